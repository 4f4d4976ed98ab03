// Stand-in for the repackaged loop view pager library: the running and paused flags of the
// automatic turning.
package com.wellebex.ui.loopviewpager;

public class LoopPagerState {
    public boolean running;
    public boolean paused;

    public static LoopPagerState create() {
        return new LoopPagerState();
    }
}
