/*
 * Single-method callback that passes one boolean, isValidState, to onUnreadChanged.
 */
package com.wellebex.multimedia.callback;

public interface BooleanCallback {

    /**
     * 状态变更
     *
     * @param isValidState
     */
    void onUnreadChanged(boolean isValidState);
}
