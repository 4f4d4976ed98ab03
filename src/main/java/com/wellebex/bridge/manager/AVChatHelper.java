/*
 * Keeps one shared instance holding an Android context, an enabled flag and a list of integer ids;
 * initChat passes the stored context to HsAVChatManager.init, so setContext must run first or init
 * receives null.
 */
package com.wellebex.bridge.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频通话辅助类
 */
public class AVChatHelper {
    private Context context;
    /**
     * Filled during class initialization by calling getInstance, which finds the field still null
     * and creates the object.
     */
    private static AVChatHelper instance = getInstance();

    private boolean enabled = false;
    private List<Integer> ids = new ArrayList<Integer>();

    public static AVChatHelper getInstance() {
        if (instance == null) {
            synchronized (AVChatHelper.class) {
                if (instance == null) {
                    instance = new AVChatHelper();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void initChat() {
        HsAVChatManager.getInstance();
        HsAVChatManager.init(context);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addId(int id) {
        ids.add(id);
    }
}
