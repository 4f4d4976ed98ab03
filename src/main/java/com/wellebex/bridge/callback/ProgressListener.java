package com.wellebex.bridge.callback;

/**
 * 类描述：进度回调接口
 */
public interface ProgressListener {

    void onMenuItemClick(int position);

}
