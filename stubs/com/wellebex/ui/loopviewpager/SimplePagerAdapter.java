// Stand-in for the repackaged loop view pager library: the adapter of the real pages, which
// LoopPagerAdapter repeats.
package com.wellebex.ui.loopviewpager;

import android.support.v4.view.PagerAdapter;

public abstract class SimplePagerAdapter extends PagerAdapter {
}
