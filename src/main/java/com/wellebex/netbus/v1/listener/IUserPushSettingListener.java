package com.wellebex.netbus.v1.listener;

import android.content.Context;

/**
 * 用户推送设置更新回调
 */

public interface IUserPushSettingListener {

    /**
     * 更新用户推送设置
     * @param context 上下文
     */
    void updateUserPushSetting(Context context);
}
