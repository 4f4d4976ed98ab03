/*
 * Builds a display string by cutting the input at the given bounds, replacing masked segments with
 * asterisks when showStar is set and joining segments with single spaces.
 */
package com.wellebex.ui.textview;

import android.support.annotation.NonNull;

/**
 * 隐藏卡号格式化，对于需要在n段文本中使部分文本隐藏的地书，可使用次类
 */
public class MaskFormatter {

    /**
     * @param input    输入的单词
     * @param segments 分段
     * @param masks    具体哪些段需要隐藏
     * @param showStar 隐藏时是否真实隐藏
     * @param spaceSplit 总体是否以空格分割
     * @return
     */
    public static String formatSegments(@NonNull CharSequence input, @NonNull int[] segments, @NonNull boolean[] masks, boolean showStar, boolean spaceSplit) {
        StringBuilder sb = new StringBuilder();
        // segments needs masks.length + 1 entries; segment i spans segments[i] to segments[i+1].
        for (int index = 0; index < masks.length; index++) {
            int start = segments[index];
            int end = segments[index + 1];

            //是否要隐藏
            if (masks[index] && showStar) {
                sb.append(stars(end - start));
            } else {
                sb.append(input, segments[index], segments[index + 1]);
            }
            if (index != masks.length - 1 && spaceSplit) {
                // For 123456789012345678 with bounds 0,6,10,14,18 and the middle two masked, the
                // output is 123456 ******** 5678.
                if(!showStar || !masks[index] || !masks[index + 1]){//连续隐藏的段之间不加空格
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }

    private static StringBuffer stars(int count) {
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < count; index++) {
            sb.append("*");
        }
        return sb;
    }
}
