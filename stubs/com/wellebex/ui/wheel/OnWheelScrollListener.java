// Stand-in for the repackaged android-wheel library: told when the wheel starts and stops moving.
package com.wellebex.ui.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
