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
    public static class a_2 {
        public static final int a = 0xE6333333;
        public static final int b = 0xE6E53935;
    }

    /** Dismiss listener. */
    public interface c {
        void onDismiss(View view);
    }

    private static final List<SuperToast> SHOWING = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context context;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    private int duration = 2000;
    private c dismissListener;
    private Toast toast;

    public SuperToast(Context context) {
        this.context = context;
        textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        textView.setGravity(Gravity.CENTER);
        background.setCornerRadius(4 * density);
        background.setColor(a_2.a);
        textView.setBackground(background);
    }

    /** setAnimations: the system toast fades in and out. */
    public void a(Animations animations) {
    }

    /** setDuration in ms */
    public void b(int duration) {
        this.duration = duration;
    }

    /** setBackground colour */
    public void a(int color) {
        background.setColor(color);
    }

    /** setTextColor */
    public void c(int color) {
        textView.setTextColor(color);
    }

    /** setTextSize in sp */
    public void d(int size) {
        textView.setTextSize(size);
    }

    /** setOnDismissListener */
    public void a(c listener) {
        dismissListener = listener;
    }

    /** setText */
    public void a(CharSequence text) {
        textView.setText(text);
    }

    /** setIcon above the text, sized width x height px */
    public void a(int resId, int width, int height) {
        Drawable icon = context.getResources().getDrawable(resId);
        icon.setBounds(0, 0, width, height);
        textView.setCompoundDrawables(null, icon, null, null);
    }

    /** show */
    public void g() {
        toast = new Toast(context.getApplicationContext());
        toast.setView(textView);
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

    /** cancelAllSuperToasts */
    public static void h() {
        for (SuperToast toast : new ArrayList<>(SHOWING)) {
            toast.dismiss();
        }
    }
}
