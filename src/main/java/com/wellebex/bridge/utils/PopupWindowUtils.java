/*
 * Shows a PopupWindow below an anchor view. The two shorter methods pass zero offsets into
 * showAsDropDownSafely. On Android N and later, a popup whose height is not WRAP_CONTENT is capped
 * to the space between the anchor's bottom edge and the visible screen height from ScreenUtils.
 */
package com.wellebex.bridge.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.wellebex.core.util.ContextUtils;

public class PopupWindowUtils {
    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
        showAsDropDownWithYOffset(popupWindow, anchor, 0);
    }
    
    public static void showAsDropDownWithYOffset(PopupWindow popupWindow, View anchor, int yoff) {
        showAsDropDownSafely(popupWindow, anchor, 0, yoff);
    }
    
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        int height = popupWindow.getHeight();
        // Android N 及以上且高度不是 WRAP_CONTENT 时，按锚点下方的可用高度限制弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && height != LayoutParams.WRAP_CONTENT) {
            int realScreenH = ScreenUtils.getVisibleHeight(ContextUtils.getActivity(anchor.getContext()));
            int[] locationAnchor = new int[2];
            anchor.getLocationOnScreen(locationAnchor);
            // Example: a visible height of 1920, an anchor top at 300 and an anchor height of 100
            // leave 1520 px.
            int dropDownH = realScreenH - locationAnchor[1] - anchor.getHeight();
            // MATCH_PARENT (-1) and heights that do not fit fall through to the else branch and
            // get the available height.
            if (height > 0 && height < dropDownH) { // 高度是大于0且小于实际可显示高度的确定值的情况下，直接显示
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            } else {
                popupWindow.setHeight(dropDownH);
                popupWindow.showAsDropDown(anchor, xoff, yoff);
            }
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
