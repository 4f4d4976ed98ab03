// Stand-in for the repackaged loop view pager library: the pager base and its page listener.
package com.wellebex.ui.loopviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyViewPager extends ViewPager {

    public interface PageChangeListener extends OnPageChangeListener {
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
