// Stand-in for the repackaged android-wheel library's click listener: a tapped item is scrolled
// to the middle and so becomes the current item.
package com.wellebex.ui.wheel.listener;

import com.wellebex.ui.wheel.AbstractWheel;

public class WheelClickHandler {

    public void onItemClicked(AbstractWheel wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex, true);
    }
}
