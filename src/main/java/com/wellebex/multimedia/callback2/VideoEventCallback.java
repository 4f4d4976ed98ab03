package com.wellebex.multimedia.callback2;

/**
 * Adds the call lifecycle events (answer, refuse, end, cancel) to the panel callbacks.
 */
public interface VideoEventCallback extends VideoPanelCallback {

    /**
     * 收到视频接听事件
     */
    void onGetReceiveVideoEventFromVideo();

    /**
     * 视频事件监听, 收到视频拒接事件
     */
    void onGetRefuseVideoEventFromVideo(String reason);

    /**
     * 视频事件监听, 收到视频结束或失败事件
     *
     * @param minutes 结束的分钟数
     */
    void onGetVideoLastTimeFromVideo(long minutes, boolean isSuccess);

    /**
     * 视频事件监听, 医生或病人取消视频请求
     */
    void onGetCancelVideoEventFromVideo(String accid);


}
