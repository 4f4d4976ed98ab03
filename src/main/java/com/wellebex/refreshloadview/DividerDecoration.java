/*
 * Draws a horizontal divider under list items of a RecyclerView. getItemOffsets reserves a gap of
 * the divider height beneath every item, and onDraw paints the divider drawable into that gap for
 * all visible children except the last, so the final item gets blank space but no line.
 */
package com.wellebex.refreshloadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable drawable;
    private int dividerHeight;
    private final Rect mBounds = new Rect();

    /**
     * A zero resource id yields a transparent drawable, so the decoration then only adds spacing
     * of dividerHeight pixels.
     */
    public DividerDecoration(Context context, int dividerResId, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        if (dividerResId == 0) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
        } else {
            drawable = context.getResources().getDrawable(dividerResId);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The save and restore pair keeps the padding clip from leaking into later drawing on the
        // same canvas.
        canvas.save();

        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        final int dividerHeight = getDividerHeight();
        for (int i = 0; i < childCount; i++) {
            // no divider below the last child
            if (i == childCount - 1) {
                break;
            }
            final View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // The divider sits at the bottom of the reserved gap and follows item animations: for
            // a child whose decorated bottom is 300 with translationY 0 and a height of 2, it
            // covers 298 to 300.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - dividerHeight;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    public int getDividerHeight() {
        // An explicit height wins; zero falls back to the drawable's own intrinsic height.
        return dividerHeight != 0 ? dividerHeight : drawable.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int bottom = getDividerHeight();
        outRect.set(0, 0, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            drawVertical(c, parent);
        }
    }
}
