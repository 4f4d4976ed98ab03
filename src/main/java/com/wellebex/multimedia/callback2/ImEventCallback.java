/*
 * Listener for events received over IM: custom messages with an end flag, video finish,
 * status-time refresh and which side started the video.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public interface ImEventCallback {


    /**
     * 初始化面板，获取安全接口返回事件
     */
    void onGetMessageFromIM(BaseCustomMessageEntity entity, boolean isEnd);

    /**
     * 视频接收到安全接口事件
     */
    void onGetFinishVideoEventFromIM(boolean isClose);

    /**
     * 未开始视频事件，主动刷新状态时间时，刷新一起UI
     */
    void onGetTimeRefreshEventFromIM();

    /**
     * 视频发起方：本端发起的视频由本端发送时长
     */
    void onGetVideoStartUserFromIM(boolean videoFromMe);


}
