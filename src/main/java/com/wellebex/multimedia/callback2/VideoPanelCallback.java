package com.wellebex.multimedia.callback2;

/**
 * Panel events raised from the video side. VideoEventCallback extends this interface.
 */
public interface VideoPanelCallback {

    /**
     * 视频监听事件, 医生选择点击音频发起音频接听, 患者接听完成事件
     *
     * @return boolean true收起面板，关闭视频播放，除医生选择音频接听事件
     */
    boolean onGetClosePanelFromVideo();

    /**
     * 视频事件监听, 医生选择点击音频发起音频接听, 关闭麦克风事件
     */
    void onGetClosePlayAudio();

}
