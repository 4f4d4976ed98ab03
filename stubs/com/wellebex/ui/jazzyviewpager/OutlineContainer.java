// Stand-in for the repackaged JazzyViewPager library's page wrapper. The app only tests for it
// and reads its first child; this pager never wraps pages.
package com.wellebex.ui.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
