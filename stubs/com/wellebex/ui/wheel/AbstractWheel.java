// Stand-in for the repackaged android-wheel library: a vertical wheel of adapter item views that
// is dragged or flung, settles on the nearest item, and reports changes, scrolling and taps.
package com.wellebex.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    /** Scroll position in px: item i sits in the middle at i * itemHeight. */
    private int position;
    private int itemHeight;
    private boolean scrolling;
    private final Scroller scroller;
    private final GestureDetector gestures;
    private final Paint linePaint = new Paint();
    private final List<View> cache = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<WheelClickHandler> clickingListeners = new ArrayList<>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                startScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moveTo(position + (int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, position, 0, (int) -vy, 0, 0, 0, maxPosition());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight == 0) return false;
                int index = currentItem + Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                if (index >= 0 && index < count()) {
                    for (WheelClickHandler listener : new ArrayList<>(clickingListeners)) {
                        listener.onItemClicked(AbstractWheel.this, index);
                    }
                }
                return true;
            }
        });
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxPosition() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        cache.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves to index (kept within the items); animated scrolls there. */
    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0) return;
        index = Math.max(0, Math.min(index, count - 1));
        if (animated && itemHeight > 0) {
            startScrolling();
            scroller.forceFinished(true);
            scroller.startScroll(0, position, 0, index * itemHeight - position);
            invalidate();
        } else {
            position = index * itemHeight;
            setCurrent(index);
            invalidate();
        }
    }

    private void setCurrent(int index) {
        if (adapter != null) adapter.setSelectedIndex(index);
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(WheelClickHandler listener) {
        clickingListeners.add(listener);
    }

    private void startScrolling() {
        if (scrolling) return;
        scrolling = true;
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void moveTo(int newPosition) {
        position = Math.max(0, Math.min(newPosition, maxPosition()));
        if (itemHeight > 0) setCurrent(Math.round((float) position / itemHeight));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) return false;
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    /** Scrolls to the nearest item, or reports the end of scrolling when already there. */
    private void settle() {
        int target = currentItem * itemHeight;
        if (target != position) {
            scroller.startScroll(0, position, 0, target - position);
            invalidate();
        } else if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            if (scroller.isFinished()) settle();
        }
    }

    private View itemView(int slot, int index) {
        while (cache.size() <= slot) cache.add(null);
        View view = adapter.getItem(index, cache.get(slot), null);
        cache.set(slot, view);
        if (view.getLayoutParams() == null) view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        int width = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void measureItemHeight() {
        if (itemHeight == 0 && count() > 0) {
            itemHeight = Math.max(itemView(0, 0).getMeasuredHeight(), 1);
            position = currentItem * itemHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureItemHeight();
        int height = itemHeight > 0 ? itemHeight * visibleItems : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureItemHeight();
        if (itemHeight == 0) return;
        float center = getHeight() / 2f;
        int first = position / itemHeight - visibleItems / 2 - 1;
        int last = position / itemHeight + visibleItems / 2 + 1;
        int slot = 0;
        for (int i = Math.max(first, 0); i <= last && i < count(); i++) {
            View view = itemView(slot++, i);
            float top = center - itemHeight / 2f + i * itemHeight - position;
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
    }
}
