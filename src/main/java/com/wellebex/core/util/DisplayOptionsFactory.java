/*
 * Builds image loader display options with RGB_565 bitmaps, exact scaling, memory and disk caching
 * and EXIF orientation.
 */
package com.wellebex.core.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class DisplayOptionsFactory {

	@SuppressWarnings("deprecation")
	public static DisplayImageOptions createOptions(int defaultImgResId) {
		// One resource serves as the loading, empty-URI and failure image.
		return createOptionsWithPlaceholders(defaultImgResId, defaultImgResId, defaultImgResId);
	}

	@SuppressWarnings("deprecation")
	public static DisplayImageOptions createOptionsWithPlaceholders(int loadingImgResId, int emptyUriImgResId,
			int failImgResId) {
		// RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of transparency.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(
				ImageScaleType.EXACTLY);
		// A negative id leaves that placeholder unset, so pass -1 to omit it.
		if (loadingImgResId >= 0) {
			builder.showImageOnLoading(loadingImgResId);
		}
		if (emptyUriImgResId >= 0) {
			builder.showImageForEmptyUri(emptyUriImgResId);
		}
		if (failImgResId >= 0) {
			builder.showImageOnFail(failImgResId);
		}
		return builder.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}
}
