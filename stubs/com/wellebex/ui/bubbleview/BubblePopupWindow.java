// Stand-in for the repackaged bubble view library: a popup shown above (or below) an anchor view
// in a dark rounded bubble whose arrow points at the anchor.
package com.wellebex.ui.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final int arrowSize;
    private ViewGroup bubble;
    private Bubble background;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        arrowSize = (int) (8 * context.getResources().getDisplayMetrics().density);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * content goes into the bubble layout (layoutRes, or a plain frame when it gives no
     * ViewGroup); arrowX is the arrow's distance from the bubble's left edge.
     */
    public void setBubbleView(View content, int arrowX, int layoutRes) {
        View frame = layoutRes == 0 ? null : LayoutInflater.from(context).inflate(layoutRes, null);
        bubble = frame instanceof ViewGroup ? (ViewGroup) frame : new FrameLayout(context);
        bubble.addView(content);
        background = new Bubble(arrowX);
        bubble.setBackground(background);
        setContentView(bubble);
    }

    /** Shows the bubble above the anchor (Gravity.TOP) or below it, offsetX from its left. */
    public void show(View anchor, int gravity, int offsetX) {
        bubble.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        background.up = gravity != Gravity.TOP;
        bubble.setPadding(0, background.up ? arrowSize : 0, 0, background.up ? 0 : arrowSize);
        int height = bubble.getMeasuredHeight() + arrowSize;
        int offsetY = gravity == Gravity.TOP ? -(anchor.getHeight() + height) : 0;
        showAsDropDown(anchor, offsetX, offsetY);
    }

    private class Bubble extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final int arrowX;
        boolean up;

        Bubble(int arrowX) {
            this.arrowX = arrowX;
            paint.setColor(0xCC000000);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            float radius = arrowSize / 2f;
            if (up) rect.top += arrowSize; else rect.bottom -= arrowSize;
            canvas.drawRoundRect(rect, radius, radius, paint);
            float x = Math.max(arrowSize, Math.min(arrowX, rect.right - arrowSize));
            Path arrow = new Path();
            float base = up ? rect.top : rect.bottom;
            arrow.moveTo(x - arrowSize, base);
            arrow.lineTo(x, up ? base - arrowSize : base + arrowSize);
            arrow.lineTo(x + arrowSize, base);
            arrow.close();
            canvas.drawPath(arrow, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
