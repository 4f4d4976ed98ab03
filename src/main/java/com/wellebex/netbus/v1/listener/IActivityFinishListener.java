/*
 * Serializable callback reporting a Boolean state and a guid when an Activity finishes.
 */
package com.wellebex.netbus.v1.listener;

import java.io.Serializable;

/**
 * Activity前后跳转回调接口
 */

public interface IActivityFinishListener extends Serializable {
    long serialVersionUID = 1L;

    /**
    * 回调，状态和mGuid
    */
    void onFinish(Boolean state, String mGuid);
}
