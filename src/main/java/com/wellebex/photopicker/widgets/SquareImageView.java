/*
 * Draws an ImageView as a fixed square whose side is one third of the screen width minus 4 dp,
 * ignoring the measure specs it is given.
 */
package com.wellebex.photopicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wellebex.photopicker.utils.PhotoUtils;

/**
 * 正方形ImageView
 *
 */
public class SquareImageView extends ImageView {

    Context mContext;
    int mWidth;
	public SquareImageView(Context context) {
		this(context, null);
	}
	public SquareImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        mContext = context;
	    // Integer division drops any remainder: on a 1080 px screen where dip2px gives 12 for 4
	    // dp, (1080 - 12) / 3 = 356 px per side.
	    mWidth = (PhotoUtils.getScreenWidth(mContext) - PhotoUtils.dip2px(mContext, 4)) / 3;
	}
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mWidth, mWidth);

    }
}
