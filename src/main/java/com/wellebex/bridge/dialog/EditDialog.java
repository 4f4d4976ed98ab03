/*
 * Provides a general single-field input dialog whose title, hint and input mode are fixed when it
 * is built, because initView reads them once from the constructor. A custom InputFilter limits the
 * field to decimals with at most two fractional digits. Cancel hides the soft keyboard and closes
 * the dialog. Confirm trims the text, ignores empty input and hands the value to OnInputListener;
 * it closes the dialog afterwards in normal mode but leaves it open in password mode.
 */
package com.wellebex.bridge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * describe :  通用输入对话框
 */
public class EditDialog extends Dialog {

    private CustomEditText editView;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private String title;
    private String hint;
    /**
     * Only 1 changes behavior: it masks the field and keeps the dialog open after confirm. Every
     * other value takes the normal path.
     */
    private int inputType = 0; //1为密码输入
    private Context context;

    private OnInputListener listener;

    /**
     * With this constructor, title and hint stay null and inputType stays 0, so the layout's own
     * title and hint show.
     */
    public EditDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.hs_dialog_common_edit, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup.LayoutParams attributes = view.getLayoutParams();
        // For a 1080 px wide display this gives 1080 * 6 / 7 = 6480 / 7 = 925 px after integer
        // truncation.
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels * 6 / 7;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        titleView = findViewById(R.id.titleTV);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        editView = findViewById(R.id.editView);
        if (!TextUtils.isEmpty(hint)) {
            editView.setHint(hint);
        }
        // Both the transformation method and the input type are set, so the text is masked and the
        // keyboard offers password entry.
        if (inputType == 1) {
            editView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        cancelView = findViewById(R.id.cancelTv);
        sureView = findViewById(R.id.sureTv);

        //只允许输入两位小数的Filter
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // "."不能作为首位
                if (dest.length() == 0 && source.equals(".")) {
                    // Typing "." into an empty field inserts "0." instead, so the value never
                    // starts with a dot.
                    return "0.";
                }
                // "0"不能作为首位
                if (dest.length() == 1 && dest.toString().equals("0") && source.equals("0")) {
                    // When the field holds just "0", another "0" is dropped so "00" cannot form.
                    // "0." and "05" are not blocked here.
                    return "";
                }
                //限制只能输入两位小数
                String dValue = dest.toString();
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    if (dotValue.length() == 2) {
                        // Example: dest "12.34" has the fractional part "34". Inserting at dstart
                        // 5 or 3 gives 0 or 2, which is below 3, so the insertion is rejected;
                        // dstart 2, before the dot, gives 3 and is allowed. Deletions have an
                        // empty source, so returning "" still lets them through.
                        if (dest.length() - dstart < 3)
                            return "";
                    }
                }

                // Returning null keeps the source text unchanged.
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so this filter is the only one on
        // it.
        editView.setFilters(new InputFilter[]{filter});

        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                dismiss();
            }
        });

        sureView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                String input = editView.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    return;
                }
                if (inputType != 1) {
                    if (listener != null) {
                        // The listener is called before the keyboard is hidden and the dialog
                        // dismissed. With no listener set, the tap does nothing and the dialog
                        // stays open.
                        listener.onInput(input);
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        if (imm.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        dismiss();
                    }
                } else {
                    if (inputType == 1) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        if (imm.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        // In password mode the keyboard is hidden first and the dialog is not
                        // dismissed, which is left to the listener. A listener must be set before
                        // confirm is tapped in this mode.
                        listener.onInput(input);
                    }
                }
            }
        });
    }

    public EditDialog(Context context, String title, String hint, int inputType) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.inputType = inputType;
        initView();
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public interface OnInputListener {
        void onInput(String value);
    }

}
