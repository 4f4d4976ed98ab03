// Stand-in for the repackaged system bar tint library: a coloured view of the status bar's height
// laid over the top of a translucent-status activity.
package com.wellebex.widget.tint;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusBarTinter {

    public static class Config {
        private final int statusBarHeight;

        Config(Activity activity) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }

    private final Config config;
    private final View tintView;

    public StatusBarTinter(Activity activity) {
        config = new Config(activity);
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight(), Gravity.TOP));
    }

    public Config getConfig() {
        return config;
    }

    public void setTinted(boolean tinted) {
        tintView.setVisibility(tinted ? View.VISIBLE : View.GONE);
    }

    /** Takes a colour resource id, as the app passes. */
    public void setTintColor(int colorRes) {
        tintView.setBackgroundColor(tintView.getResources().getColor(colorRes));
    }
}
