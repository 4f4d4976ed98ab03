/*
 * An image view that the user drags with a finger inside the screen area between the status bar
 * and any navigation bar. onMeasure records the view's size and the usable screen size.
 * onTouchEvent then moves the view with layout() by the finger's offset from the touch-down point,
 * clamped to those bounds. isDrag reports whether the current or last gesture moved beyond the
 * 3-pixel threshold.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 自由拖动View
 */
public class FreeImageView extends AppCompatImageView {

    private Context mContext;

    //控件宽高
    private int mHeight;
    private int mWidth;

    //屏幕最大高，宽
    private int maxHeight;
    private int maxWidth;

    //按下时的坐标
    private float downX, downY;
    private boolean isDrag;

    public FreeImageView(Context context) {
        super(context);
        mContext = context;
    }

    public FreeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FreeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    /**
     * 获取虚拟键盘高度 ,如果没有设置，则返回0
     */
    public int getNavigationBarHeight() {
        int result = 0;
        // Returns 0 when the platform resource is missing or reports that no navigation bar is
        // shown.
        int resourceId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0 && getResources().getBoolean(resourceId)) {
            int id = mContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = mContext.getResources().getDimensionPixelSize(id);
        }
        return result;
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    public boolean isDrag() {
        return isDrag;
    }

    /**
     * 获取屏幕高度，宽度。虚拟导航栏更新宽高。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取控件宽高
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        //获取屏幕宽高。
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        maxWidth = outMetrics.widthPixels;
        // The usable height excludes both bars, for example 1920 - 72 - 144 = 1704 px. The clamp
        // in onTouchEvent compares layout() coordinates, which are relative to the parent, against
        // these screen-sized bounds.
        maxHeight = outMetrics.heightPixels - getStatusBarHeight() - getNavigationBarHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so click and pressed-state handling still happen; its return value is
        // ignored.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    // getX and getY are relative to the view, and the view moves with the finger.
                    // The down point therefore stays under the finger, and each MOVE offset is the
                    // distance moved since the last layout.
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float xx = event.getX() - downX;
                    float yy = event.getY() - downY;
                    // Moves of 3 px or less on both axes return early, so a tap stays a click.
                    // Once isDrag is set it stays true until the next ACTION_DOWN.
                    if (Math.abs(xx) > 3 || Math.abs(yy) > 3) {
                        isDrag = true;
                    } else {
                        return true;
                    }
                    // The new bounds are the old ones shifted by the offset, and the checks below
                    // pin any edge that leaves the range. For example, left 10 moved by -25 gives
                    // l = -15, which is clamped to l = 0 and r = mWidth.
                    int l = (int) (getLeft() + xx);//left
                    int r = l + mWidth;//right
                    int t = (int) (getTop() + yy);//top
                    int b = t + mHeight;//bottom

                    //重置poi点。
                    if (l < 0) {
                        l = 0;
                        r = l + mWidth;
                    } else if (r > maxWidth) {
                        r = maxWidth;
                        l = r - mWidth;
                    }

                    // The same clamp is applied vertically. For example, maxHeight 1704, mHeight
                    // 200 and b 1750 give b = 1704 and t = 1504.
                    if (t < 0) {
                        t = 0;
                        b = t + mHeight;
                    } else if (b > maxHeight) {
                        b = maxHeight;
                        t = b - mHeight;
                    }
                    //移动
                    layout(l, t, r, b);

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            return true;
        }
        // A disabled view reports the event as unhandled, after super has still processed it.
        return false;
    }

}
