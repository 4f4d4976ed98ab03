/*
 * Shows text with an optional icon placed on the left or right, whose width is scaled between a
 * minimum and maximum, and keeps a path string. When the icon is an AnimationDrawable, playHorn
 * places it on the chosen side and starts it, and stopHorn stops it and shows its first frame. A
 * drawable loaded by the constructor or setCurrentDraw appears only once setLayoutType or playHorn
 * places it.
 */
package com.wellebex.multimedia.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class VoiceView extends TextView {

	private Drawable currentDrawable;

	private Context context;
	/**
	 * 0:左
	 * 1:右 
	 */
	private int layoutType = 0;
	/**
	 * Only stored and returned; nothing in this class reads it.
	 */
	private String uri;
	private int maxWidth;
	private int minWidth;

	public VoiceView(Context context) {
		super(context);
		this.context = context;
		Resources res = context.getResources();
		int color = res.getColor(android.R.color.black);
		setTextColor(color); // 默认情况下字体是黑色的
	}

	public VoiceView(Context context, int max, int min) {
		this(context);
		this.maxWidth = max;
		this.minWidth = min;
	}

	public VoiceView(Context context, int max, int min, int res, String filePath) {
		this(context, max, min);
		currentDrawable = loadDrawable(res);
		uri = filePath;
	}

	/**
	 * 加载一个图片资源
	 * 
	 * @return Drawable
	 */
	private Drawable loadDrawable(int res) {
		Resources resources = context.getResources();
		return resources.getDrawable(res);
	}

	@Override
	public void setWidth(int width) {
		// Treats the argument as a value on a 0 to 60 scale mapped onto minWidth to maxWidth; max
		// 300, min 100 and 30 give 30 * 200 / 60 + 100 = 200. With the one-argument constructor
		// both bounds are 0, so every width becomes 0.
		width = width * (maxWidth - minWidth) / 60 + minWidth;// 计算View的宽度
		super.setWidth(width);
	}

	public void setCurrentDraw(int res) {
		currentDrawable = loadDrawable(res);
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void playHorn() {
		if (currentDrawable instanceof AnimationDrawable) {
			setLayoutDrawable(currentDrawable);
			AnimationDrawable animationDrawable = (AnimationDrawable) currentDrawable;
			animationDrawable.start();
		}
	}

	public void stopHorn() {
		if (currentDrawable instanceof AnimationDrawable) {
			AnimationDrawable rocketAnimation = (AnimationDrawable) currentDrawable;
			rocketAnimation.stop();
			setLayoutDrawable(rocketAnimation.getFrame(0));
		}
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
		// Type 0 puts the icon on the left with left gravity; any other value uses the right.
		if (layoutType == 0) {
			this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			setLayoutLeft(currentDrawable);
		} else {
			this.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			setLayoutRight(currentDrawable);
		}
	}

	private void setLayoutDrawable(Drawable drawable) {
		if (layoutType == 0) {
			setLayoutLeft(drawable);
		} else {
			setLayoutRight(drawable);
		}
	}

	private void setLayoutLeft(Drawable drawable) {
		setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	private void setLayoutRight(Drawable drawable) {
		setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
	}
}
