/*
 * Converts dp or sp values to pixels with the system display metrics, and exposes screen size and
 * density.
 */
package com.wellebex.core.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public enum PixValue {
	dip {
		@Override
		public float valueOf(float value) {
			// For 10 dip at density 2.0 this gives 20 px.
			return value * m.density;
		}
	},
	sp {
		@Override
		public float valueOf(float value) {
			return value * m.scaledDensity;
		}
	};

	public abstract float valueOf(float value);

	/**
	 * Read once when the enum loads, unless m is reassigned later.
	 */
	public static DisplayMetrics m = Resources.getSystem().getDisplayMetrics();

	public static int height() {
		return m.heightPixels;
	}

	public static float scale() {
		return m.density;
	}

	public static int width() {
		return m.widthPixels;
	}
}
