// Stand-in for the repackaged loop view pager library: a pager over a LoopPagerAdapter that starts
// in the middle of the repeated pages. A touch stops the handler's automatic turning (message 0);
// lifting the finger restarts it (message 1).
package com.wellebex.ui.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InfiniteLoopViewPager extends MyViewPager {

    private Handler handler;

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInfinateAdapter(Handler handler, final LoopPagerAdapter adapter) {
        this.handler = handler;
        setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Moves to the middle once there is more than one page, so both directions turn.
                int real = adapter.getRealCount();
                if (real > 1 && getCurrentItem() < real) {
                    setCurrentItem(LoopPagerAdapter.LOOP_COUNT / 2 / real * real, false);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (handler != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeMessages(0);
                handler.removeMessages(1);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.sendEmptyMessage(1);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
