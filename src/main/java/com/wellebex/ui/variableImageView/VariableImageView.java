/*
 * Image view that clips its drawing to a rectangle whose four corner radii can differ. The
 * constructor reads the radii once from layout attributes, defaulting to zero, and the setters may
 * change them later, each one invalidating the view. onDraw rebuilds the rounded path from the
 * current radii on every draw and clips the canvas before the image is painted.
 */
package com.wellebex.ui.variableImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.wellebex.R;

/**
 * 四个角圆角可以不相同
 */
public class VariableImageView extends android.support.v7.widget.AppCompatImageView {

    private float[] rids;    // 上左，上右，下右，下左
    private float leftTopRadius;
    private float rightTopRadius;
    private float leftBottomRadius;
    private float rightBottomRadius;

    public VariableImageView(Context context) {
        this(context, null);
    }

    public VariableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension converts the attribute values to pixels, so the radius fields are in
        // pixels.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VariableImageView, defStyleAttr, defStyleAttr);
        leftTopRadius = typedArray.getDimension(R.styleable.VariableImageView_leftTopRadius, 0);
        rightTopRadius = typedArray.getDimension(R.styleable.VariableImageView_rightTopRadius, 0);
        leftBottomRadius = typedArray.getDimension(R.styleable.VariableImageView_leftBottomRadius, 0);
        rightBottomRadius = typedArray.getDimension(R.styleable.VariableImageView_rightBottomRadius, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // Path.addRoundRect takes x and y radius pairs clockwise from top-left, so each corner
        // value is repeated to give circular corners.
        rids = new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius};  // 上左，上右，下右，下左

        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping must happen before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Radius in pixels; the new value takes effect on the next draw, which invalidate triggers.
     */
    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        invalidate();
    }

    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        invalidate();
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        invalidate();
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        invalidate();
    }
}
