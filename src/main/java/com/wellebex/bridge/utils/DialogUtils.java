/*
 * Builds and shows modal AlertDialogs themed with ThemeDialog, each filling its window with a
 * custom layout and wiring clicks to caller-supplied listeners. Every method follows the same
 * order: create, show, then take the window and set its content view, a 0.5 dim behind it, gravity
 * and a null title. The content is set only after show(), because AlertDialog installs its own
 * layout when first shown and would replace anything set earlier. Results go back through
 * ResultListener (item text and index), ToggleListener (true for confirm, false for cancel) or
 * DualToggleListener (which confirm button). No state is kept between calls; each dialog lives
 * only in a local and the click handlers that capture it.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.callback.ActionListener;
import com.wellebex.bridge.callback.DualToggleListener;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;

public class DialogUtils {

    /**
     * 选项对话框
     */
    public static void showSelectDialog(
            Context context,
            String[] items,
            DialogEnums.DialogBizType dialogBizType,
            ResultListener listener) {
        // A String[] is passed on as the Object[] parameter through array covariance, so every
        // item takes the plain-String branch below.
        showSelectItems(context, items, dialogBizType, listener);
    }


    /**
     * 选项对话框
     */
    public static void showSelectItems(
            Context context,
            Object[] items,
            DialogEnums.DialogBizType dialogBizType,
            ResultListener listener) {
        // Wrapping the context in ThemeDialog gives the dialog its window style without a theme id
        // on the builder.
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.ThemeDialog)).create();
        // show() must run before the window is configured, since the custom content would
        // otherwise be replaced when the dialog first shows.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_select_info);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        // Full screen width and one third of the screen height make a bottom sheet; with its
        // bottom gravity and the slide animation it rises from the screen edge.
        lp.width = PixValue.width();
        lp.height = PixValue.height() / 3;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogsShowAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setTitle(null);
        // The cancel text only closes the sheet; the listener is not told about a cancel.
        window.findViewById(R.id.dialogCancelText).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView textView;
        LinearLayout content = (LinearLayout) window.findViewById(R.id.dialogLlContent);
        // Each item becomes one inflated row; an empty array leaves the list empty with just the
        // cancel text.
        for (int i = 0; i < items.length; i++) {
            // Inflating with a null root drops the layout params from the row XML, so the params
            // given to addView below decide the row's size.
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.wellebex_dialog_item_select_textview, null, false);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the row text and the view id, which is the item's index
                    // set further down; tapping the third item reports id 2. The listener is
                    // called without a null check, so it must not be null.
                    listener.onResult(((TextView) v).getText().toString(), v.getId());
                    dialog.cancel();
                }
            });
            // A SpannableString keeps its styling, a String is shown plain, and anything else
            // shows an empty row that is still tappable.
            if (items[i] instanceof SpannableString) {
                textView.setText((SpannableString) items[i]);
            } else if (items[i] instanceof String) {
                textView.setText((String) items[i]);
            } else {
                textView.setText("");
            }
            // Only the first row is styled by biz type; the rest keep the inflated layout's look.
            if (i == 0) {
                if (dialogBizType == DialogEnums.DialogBizType.Logout) {
                    textView.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_emphasis));
                } else if (dialogBizType == DialogEnums.DialogBizType.Hotline) {
                    textView.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    textView.setTextSize(14f);
                    int dip = (int) PixValue.dip.valueOf(10f);
                    textView.setPadding(0, dip, 0, dip);
                    textView.setEnabled(false);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
                }
            }

            // The index is used as the view id so the click handler can report which position was
            // chosen without another lookup.
            textView.setId(i);
            content.addView(textView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            // Dividers go between rows only, not after the last; three items give two 1-pixel
            // dividers.
            if (i != items.length - 1) {
                View divider = new View(context);
                divider.setBackgroundResource(R.drawable.wellebex_dialog_indicator_divider);
                content.addView(divider, new LayoutParams(LayoutParams.FILL_PARENT, 1));
            }
        }
    }

    /**
     * 显示信息的对话框
     *
     * @param activity
     * @param contentId
     */
    public static void showMessageDialog(Activity activity, int contentId) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        // Touching outside does not close it; only the button below does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_confirm_common_a1);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);
        Button btnConfirm = (Button) window.findViewById(R.id.dialogSure);
        // contentId is a string resource id, so the int overload of setText resolves it.
        tvContent.setText(contentId);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no result is reported.
                dialog.cancel();
            }
        });
    }

    /**
     * @param activity
     * @param listener
     * @param content
     */
    public static void showConfirmDialog(Activity activity, final ToggleListener listener, String content, String confirmText) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_common_a1);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);
        Button btnConfirm = (Button) window.findViewById(R.id.dialogSure);
        Button btnCancel = (Button) window.findViewById(R.id.dialogCancel);
        tvContent.setText(content);
        // An empty or null confirmText falls back to the shared default confirm label; the cancel
        // button keeps its layout text.
        btnConfirm.setText(StringUtils.isEmpty(confirmText) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is optional; confirm reports true and cancel reports false, and
                    // both then close the dialog.
                    listener.onToggle(true);
                }
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(false);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * 显示图片对话框
     *
     * @param activity
     * @param imageId
     * @param content
     */
    public static void showImageDialog(Activity activity, int imageId, String content) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        // There are no buttons, so the dialog is closed by touching outside it or by the back key.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_show_image);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        ImageView ivshow = (ImageView) window.findViewById(R.id.dialogImage);
        TextView tvText = (TextView) window.findViewById(R.id.dialogText);
        tvText.setText(content);
        ivshow.setImageResource(imageId);
    }

    /**
     * 显示更新说明
     *
     * @param activity
     * @param introductionURL
     */
    public static void showUpdateIntroDialog(Activity activity, String introductionURL) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_update_intro);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        final CustomWebView webView = (CustomWebView) window.findViewById(R.id.dialogContent);
        TextView tvEnter = (TextView) window.findViewById(R.id.dialogEnterBtn);
        ImageButton ibClose = (ImageButton) window.findViewById(R.id.dialogCloseBtn);
        // The update notes are loaded from the given URL into the custom web view shown inside the
        // dialog.
        webView.loadNorUrl(introductionURL);
        // The key combines the activity's class key with a fixed suffix, giving one flag per
        // activity class.
        final String key = CommonUtils.buildClassKey(activity) + "update";
        tvEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both enter and close store true under the key, so either way of leaving marks
                // the notes as dismissed, and the web view is torn down before the dialog closes.
                CacheHelper.put(key, true);
                webView.onDestroy();
                dialog.cancel();
            }
        });
        ibClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheHelper.put(key, true);
                webView.onDestroy();
                dialog.cancel();
            }
        });
    }

    /**
     * 确定取消对话框
     *
     * @param activity
     * @param listener
     */
    public static void showDoubleButtonDialog(Activity activity, String title, String content, String leftText, String rightText, ToggleListener listener, int titleColor, int contentColor) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_common_double_button);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvTitle = (TextView) window.findViewById(R.id.dialogTitle);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);
        Button btnConfirm = (Button) window.findViewById(R.id.dialogSure);
        Button btnCancel = (Button) window.findViewById(R.id.dialogCancel);
        // With a title the content is shown secondary (54% black, middle size); without one the
        // title is hidden and the content becomes the main text (87% black, large size).
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvContent.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_54_black));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_text));
        } else {
            tvTitle.setVisibility(View.GONE);
            tvContent.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_87_black));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_text));
        }

        // titleColor and contentColor are color resource ids, with 0 meaning keep the colors
        // chosen above; they are applied afterwards so they override those defaults.
        if (titleColor != 0) {
            tvTitle.setTextColor(activity.getResources().getColor(titleColor));
        }
        if (contentColor != 0) {
            tvContent.setTextColor(activity.getResources().getColor(contentColor));
        }
        tvContent.setText(content);
        // The right button is the confirm action and reports true; an empty rightText falls back
        // to the default confirm label.
        btnConfirm.setText(TextUtils.isEmpty(rightText) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : rightText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(true);
                }
                dialog.cancel();
            }
        });

        // The left button is the cancel action and reports false; an empty leftText falls back to
        // the default cancel label.
        btnCancel.setText(TextUtils.isEmpty(leftText) ? activity.getResources().getString(R.string.wellebex_common_cancel_hint) : leftText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(false);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * 隐私政策
     */
    public static void showPrivacyPolicyDialog(Activity activity, String content,
                                               final ToggleListener toggleListener, final ActionListener actionListener) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        // setCancelable(false) runs after this call, which leaves the dialog not cancelable, so
        // neither the back key nor an outside touch closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hs_dialog_user_privacy_policy);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.contentTV);
        TextView tvEnter = (TextView) window.findViewById(R.id.sureTV);
        TextView tvClose = (TextView) window.findViewById(R.id.cancleTV);
        if (!TextUtils.isEmpty(content)) {
            // Only the first 《 and the first 》 are located, so content must contain both, with 《
            // before 》; when the brackets sit at 3 and 8, the span covers indexes 3 to 8, brackets
            // included.
            int booklinkLeft = content.indexOf("《");
            int booklinkRight = content.indexOf("》");
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // The span only colors the bracketed title; there is no clickable span, so the color
            // marks where to tap.
            style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.hs_prescription_btn_blue_color)), booklinkLeft, booklinkRight + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(style);
            // A transparent highlight hides the press color that LinkMovementMethod would
            // otherwise draw on the text.
            tvContent.setHighlightColor(android.graphics.Color.TRANSPARENT);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // A click anywhere on the content text, not only on the colored title, fires the
            // action listener.
            tvContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction();
                    }
                }
            });
        }
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree reports true and closes the dialog, the only way the dialog closes itself.
                if (toggleListener != null) {
                    toggleListener.onToggle(true);
                }
                dialog.cancel();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline reports false but leaves the dialog open, so closing it or taking other
                // action is up to the listener.
                if (toggleListener != null) {
                    toggleListener.onToggle(false);
                }
            }
        });
    }

    /**
     * 确定对话框
     *
     * @param activity
     * @param listener
     * @param rightText
     */
    public static void showSingleButtonDialog(Activity activity, String title, String content, String rightText, ToggleListener listener) {
        // Passing 0 as the color keeps the confirm button's layout text color.
        showSingleButtonWithColor(activity, title, content, rightText, 0, listener);
    }


    /**
     * 确定对话框
     *
     * @param activity
     * @param listener
     * @param rightText
     */
    public static void showSingleButtonWithColor(Activity activity, String title, String content, String rightText, int rightTextColor, ToggleListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hs_dialog_common_single_button);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvTitle = (TextView) window.findViewById(R.id.dialogTitle);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);
        Button btnConfirm = (Button) window.findViewById(R.id.dialogSure);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvContent.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_54_black));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_text));
        } else {
            tvTitle.setVisibility(View.GONE);
            tvContent.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_87_black));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_text));
        }

        tvContent.setText(content);
        if (rightTextColor != 0) {
            // Unlike showDoubleButtonDialog, rightTextColor is a color value passed straight to
            // setTextColor, not a resource id; 0 leaves the layout color.
            btnConfirm.setTextColor(rightTextColor);
        }
        // An empty rightText falls back to the default confirm label; the click reports true and
        // closes the dialog.
        btnConfirm.setText(StringUtils.isEmpty(rightText) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : rightText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(true);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * 确定对话框
     *
     * @param activity
     * @param message
     * @param listener
     */
    public static void showStyledSingleButtonDialog(Activity activity, String message, String buttonText, final ToggleListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hs_dialog_common_single_button);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);
        Button btnConfirm = (Button) window.findViewById(R.id.dialogSure);
        // The confirm button is restyled as a filled, rounded button with white text, instead of
        // the flat button the single-button layout uses.
        btnConfirm.setBackgroundResource(R.drawable.wellebex_selector_btn_corner_all);
        btnConfirm.setTextColor(activity.getResources().getColor(android.R.color.white));
        // The cast needs the button's parent in the layout to be a LinearLayout; setting the
        // params again afterwards is what makes the new margins take effect.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) btnConfirm.getLayoutParams();
        int margin = activity.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);
        lineParams.topMargin = margin;
        lineParams.rightMargin = margin;
        lineParams.bottomMargin = margin;
        lineParams.leftMargin = margin;
        btnConfirm.setLayoutParams(lineParams);
        // The divider and title are hidden so only the message and the padded button remain.
        View divider = window.findViewById(R.id.divideV);
        divider.setVisibility(View.GONE);
        TextView tvTitle = (TextView) window.findViewById(R.id.dialogTitle);
        tvTitle.setVisibility(View.GONE);
        // With no title, the message takes the primary style: 87% black at the large text size.
        tvContent.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_87_black));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_text));
        tvContent.setText(message);
        btnConfirm.setText(StringUtils.isEmpty(buttonText) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : buttonText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle(true);
                }
                dialog.cancel();
            }
        });
    }

    /**
     * @param activity
     * @param listener 三按钮消息框
     * @param content
     */
    public static void showTripleButtonDialog(Activity activity,String content,String confirmText,final DualToggleListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hs_dialog_common_triple_button);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);

        Button btnSureOne = (Button) window.findViewById(R.id.sureOneBtn);
        Button btnSureTwo = (Button) window.findViewById(R.id.sureTwoBtn);
        Button btnCancel = (Button) window.findViewById(R.id.cancelBtn);
        tvContent.setText(content);
        // An empty confirmText falls back to the default confirm label; the cancel button keeps
        // its layout text.
        btnSureOne.setText(StringUtils.isEmpty(confirmText) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : confirmText);
        btnSureOne.setOnClickListener(v -> {
            if (listener != null) {
                // The first confirm reports (true, false) and cancel reports (false, false); both
                // close the dialog.
                listener.onToggle(true, false);
            }
            dialog.cancel();
        });

        // The second confirm button is hidden, so this dialog shows one confirm and one cancel and
        // never reports (true, true).
        btnSureTwo.setVisibility(View.GONE);

        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggle(false, false);
            }
            dialog.cancel();
        });
    }


    /**
     * @param activity
     * @param listener 三按钮消息框
     * @param content
     */
    public static void showTripleButtonWithTextDialog(Activity activity, String content, String confirmTextOne, String confirmTextTwo, final DualToggleListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.ThemeDialog)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hs_dialog_common_triple_button);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        window.setTitle(null);
        TextView tvContent = (TextView) window.findViewById(R.id.dialogContent);

        Button btnSureOne = (Button) window.findViewById(R.id.sureOneBtn);
        Button btnSureTwo = (Button) window.findViewById(R.id.sureTwoBtn);
        Button btnCancel = (Button) window.findViewById(R.id.cancelBtn);
        tvContent.setText(content);
        // Both confirm labels fall back to the same default, so when both texts are empty the two
        // buttons read the same.
        btnSureOne.setText(StringUtils.isEmpty(confirmTextOne) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : confirmTextOne);
        btnSureOne.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToggle(true, false);
            }
            dialog.cancel();
        });

        btnSureTwo.setText(StringUtils.isEmpty(confirmTextTwo) ? activity.getResources().getString(R.string.wellebex_common_sure_hint) : confirmTextTwo);
        btnSureTwo.setOnClickListener(v -> {
            if (listener != null) {
                // The second confirm reports (true, true), which is what tells the listener it was
                // chosen over the first, which reports (true, false).
                listener.onToggle(true, true);
            }
            dialog.cancel();
        });

        btnCancel.setOnClickListener(v -> {
            if (listener != null) {
                // Cancel reports (false, false) and keeps its layout text.
                listener.onToggle(false, false);
            }
            dialog.cancel();
        });
    }
}
