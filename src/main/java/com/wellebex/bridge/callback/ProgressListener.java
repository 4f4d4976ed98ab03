/*
 * Callback reporting the position of a clicked menu item.
 */
package com.wellebex.bridge.callback;

/**
 * 类描述：气泡菜单点击回调接口
 */
public interface ProgressListener {

    void onMenuItemClick(int position);

}
