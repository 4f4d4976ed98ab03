/*
 * Lets a list be reordered by long-pressing a row and releasing it over another. The long-click
 * listener set in the constructor records the pressed position in dragFrom, but only while
 * dragging is enabled. onTouchEvent then consumes events until the finger lifts or the gesture is
 * cancelled, and on lift reports the start and end positions to the DropListener. No rows are
 * moved here; the listener has to reorder the adapter.
 */
package com.wellebex.bridge.view.DragListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 可拖动排序的 ListView：长按一行开始拖动，松手时把起止位置交给 DropListener
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    private DropListener dropListener;
    private boolean dragEnabled;
    /**
     * INVALID_POSITION means no drag is in progress; any other value is the adapter position where
     * the long press started.
     */
    private int dragFrom = INVALID_POSITION;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!dragEnabled) {
                    return false;
                }
                // Returning true consumes the long press, so no item click follows. From here on,
                // touch events take the drag branch in onTouchEvent.
                dragFrom = position;
                return true;
            }
        });
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    /**
     * 此列表没有滑动删除的手势，移除监听不会被回调
     */
    public void setRemoveListener(RemoveListener removeListener) {
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pending drag, the list scrolls and handles clicks as usual.
        if (dragFrom == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int to = pointToPosition((int) ev.getX(), (int) ev.getY());
            int from = dragFrom;
            // The drag is cleared before the listener is called, so the drag ends even on cancel
            // or when drop throws.
            dragFrom = INVALID_POSITION;
            // A cancelled gesture or a release outside any row ends the drag with no drop. For
            // example, pressing row 2 and lifting over row 5 calls drop(2, 5).
            if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && dropListener != null) {
                dropListener.drop(from, to);
            }
        }
        // While a drag is in progress, move events are swallowed, so the list does not scroll
        // under the finger.
        return true;
    }
}
