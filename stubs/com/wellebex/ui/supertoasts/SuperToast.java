// Stand-in for the repackaged SuperToasts library: a toast with its own background, text colour
// and size, optional icon and a dismiss callback, shown through android.widget.Toast.
package com.wellebex.ui.supertoasts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SuperToast {

    public enum Animations {
        FADE
    }

    /** Background colours. */
    public static class Background {
        public static final int GRAY = 0xE6333333;
        public static final int RED = 0xE6E53935;
    }

    /** Dismiss listener. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    private static final List<SuperToast> SHOWING = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int duration = 2000;
    private OnDismissListener dismissListener;
    private Toast toast;

    public SuperToast(Context context) {
        this.context = context;
        textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        textView.setGravity(Gravity.CENTER);
        background.setCornerRadius(4 * density);
        background.setColor(Background.GRAY);
        textView.setBackground(background);
    }

    /** The system toast fades in and out. */
    public void setAnimations(Animations animations) {
    }

    /** Duration in ms. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Background colour. */
    public void setBackground(int color) {
        background.setColor(color);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        textView.setTextSize(size);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Icon above the text, sized width x height px */
    public void setIcon(int resId, int width, int height) {
        Drawable icon = context.getResources().getDrawable(resId);
        icon.setBounds(0, 0, width, height);
        textView.setCompoundDrawables(null, icon, null, null);
    }

    public void show() {
        toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
        // The system toast here takes only its short or long length, and the delayed dismiss below
        // cancels it at duration ms, while SuperToasts itself keeps its view on screen for exactly
        // the set duration.
        toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        SHOWING.add(this);
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, duration);
    }

    private void dismiss() {
        if (!SHOWING.remove(this)) return;
        toast.cancel();
        if (dismissListener != null) dismissListener.onDismiss(textView);
    }

    public static void cancelAllSuperToasts() {
        for (SuperToast toast : new ArrayList<>(SHOWING)) {
            toast.dismiss();
        }
    }
}
