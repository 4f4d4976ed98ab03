// Stand-in for the repackaged android-wheel library: told each time the current item changes.
package com.wellebex.ui.wheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
