/*
 * A GridView that measures as tall as all of its rows need, so inside a scrolling parent it shows
 * every item instead of scrolling itself.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FixedGridView extends GridView {
	public FixedGridView(Context context) {
		super(context);

	}
	
	public FixedGridView(Context context, AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
	}
	
	public FixedGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	   
	}
	@Override

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits, and AT_MOST lets the grid take
		// its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
