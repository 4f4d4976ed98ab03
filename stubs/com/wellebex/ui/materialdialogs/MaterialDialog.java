// Stand-in for the repackaged material-dialogs library: a dialog with title, content, custom
// view, item list or progress bar, and positive/negative buttons, built in code.
package com.wellebex.ui.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog implements View.OnClickListener {

    /** Button callback. */
    public static abstract class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    /** Item selection callback. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private final TextView positiveButton, negativeButton;
    private View customView;
    private ProgressBar progressBar;

    protected MaterialDialog(Builder b) {
        super(b.context);
        builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        boolean dark = b.theme == Theme.DARK;
        int textColor = dark ? Color.WHITE : 0xDE000000;
        int pad = dp(24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? 0xFF424242 : Color.WHITE);
        bg.setCornerRadius(dp(2));
        root.setBackground(bg);
        if (b.title != null) {
            TextView title = text(b.title, 20, textColor, b.titleGravity);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, dp(16));
            root.addView(title);
        }
        if (b.content != null) {
            ScrollView scroll = new ScrollView(c);
            scroll.addView(text(b.content, 16, dark ? 0xB3FFFFFF : 0x8A000000, b.contentGravity));
            root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        if (b.customViewRes != 0) {
            customView = LayoutInflater.from(c).inflate(b.customViewRes, root, false);
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(customView);
                root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
            } else {
                root.addView(customView);
            }
        }
        if (b.items != null) {
            LinearLayout list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < b.items.length; i++) {
                TextView item = text(b.items[i], 16, textColor, GravityEnum.START);
                item.setPadding(0, dp(12), 0, dp(12));
                item.setTag(i);
                item.setOnClickListener(this);
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(c);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        if (b.progressMax >= 0) {
            progressBar = b.indeterminate ? new ProgressBar(c)
                    : new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(b.progressMax);
            // Only a determinate bar takes widgetColor here; the library tints the indeterminate
            // spinner with it as well.
            if (b.widgetColor != 0 && !b.indeterminate) {
                progressBar.getProgressDrawable().setColorFilter(b.widgetColor, PorterDuff.Mode.SRC_IN);
            }
            root.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);
        negativeButton = button(b.negativeText, b.negativeColor, textColor, buttons);
        positiveButton = button(b.positiveText, b.positiveColor, textColor, buttons);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(c.getResources().getDisplayMetrics().widthPixels * 5 / 6, -2));
        setCancelable(b.cancelable);
        setOnCancelListener(b.cancelListener);
        setOnDismissListener(b.dismissListener);
    }

    private int dp(int v) {
        return (int) (v * builder.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(CharSequence s, int sp, int color, GravityEnum gravity) {
        TextView tv = new TextView(builder.context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(gravity.gravity);
        return tv;
    }

    private TextView button(CharSequence label, int color, int textColor, LinearLayout parent) {
        TextView tv = text(label, 15, 0, GravityEnum.CENTER);
        int enabled = color != 0 ? color : textColor;
        tv.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{0x42000000 | (enabled & 0xFFFFFF), enabled}));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setPadding(dp(12), dp(10), dp(12), dp(10));
        tv.setOnClickListener(this);
        tv.setVisibility(label == null ? View.GONE : View.VISIBLE);
        parent.addView(tv);
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton) {
            if (builder.callback != null) builder.callback.onPositive(this);
        } else if (v == negativeButton) {
            if (builder.callback != null) builder.callback.onNegative(this);
        } else if (builder.itemsCallback != null) {
            int which = (Integer) v.getTag();
            builder.itemsCallback.onSelection(this, v, which, builder.items[which]);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public final View getActionButton(DialogAction action) {
        return action == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    public final View getCustomView() {
        return customView;
    }

    /**
     * A dialog built without progress silently ignores this here, whereas the library throws
     * IllegalStateException.
     */
    public final void setProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public static class Builder {
        final Context context;
        Theme theme = Theme.LIGHT;
        CharSequence title, content, positiveText, negativeText;
        GravityEnum titleGravity = GravityEnum.START, contentGravity = GravityEnum.START;
        int positiveColor, negativeColor, widgetColor, customViewRes, progressMax = -1;
        boolean cancelable = true, autoDismiss = true, wrapInScroll, indeterminate;
        ButtonCallback callback;
        CharSequence[] items;
        ListCallback itemsCallback;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder contentGravity(GravityEnum gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** autoDismiss: false keeps the dialog open after a button or item click. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        /** widgetColor: colour of the progress bar. */
        public Builder widgetColor(int color) {
            widgetColor = color;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder items(CharSequence[] items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            itemsCallback = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScroll) {
            customViewRes = layoutRes;
            this.wrapInScroll = wrapInScroll;
            return this;
        }

        /**
         * showMinMax is ignored here, while the library then shows the current value and the
         * maximum as text with the bar.
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
