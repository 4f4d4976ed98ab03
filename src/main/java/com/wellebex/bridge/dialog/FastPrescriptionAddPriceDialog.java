/*
 * Shows a centered dialog that takes either a price or, when inputType is 1, an authorization
 * code, and hands the result with the caller's addFlag to OnAddListener. Title, hint and mode come
 * from the constructors and are applied once in initView. The same two-decimal InputFilter is
 * attached in both modes. In price mode the text is parsed, checked to lie in the range 0 to 200
 * inclusive and formatted to two decimals, and the dialog closes. In code mode the raw trimmed
 * text is passed on and the dialog stays open.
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

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.edittext.CustomEditText;

import java.text.DecimalFormat;

/**
 * describe :  快捷处方价格输入对话框
 */
public class FastPrescriptionAddPriceDialog extends Dialog {

    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private String title;
    private String hint;
    /**
     * Any value other than 1 selects price mode.
     */
    private int inputType = 0; //1为授权码输入
    /**
     * This flag is passed unchanged to every onAdd call. It is false unless the five-argument
     * constructor sets it.
     */
    private boolean addFlag;
    private Context context;
    private CustomEditText editView;

    private OnAddListener listener;

    public FastPrescriptionAddPriceDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.hs_dialog_fast_prescription_add_price, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup.LayoutParams attributes = view.getLayoutParams();
        // On a 1080 px wide display the dialog is 864 px wide (1080 * 4 / 5).
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        titleView = findViewById(R.id.titleView);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        editView = findViewById(R.id.editView);
        if (!TextUtils.isEmpty(hint)) {
            editView.setHint(hint);
        }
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
                    // Unlike the filter in EditDialog, this one has no rule against a leading
                    // "00"; only a leading dot is rewritten, to "0.".
                    return "0.";
                }
                //限制只能输入两位小数
                String dValue = dest.toString();
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    if (dotValue.length() == 2) {
                        // With two digits already after the dot, an insertion where dest.length()
                        // - dstart is below 3 is rejected. For "9.99", dstart 4, 3 or 2 is
                        // refused, while dstart 1 (before the dot) is allowed.
                        if (dest.length() - dstart < 3)
                            return "";
                    }
                }
                return null;
            }
        };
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
                // Clearing the field on cancel means a reused instance opens empty.
                editView.setText("");
                dismiss();
            }
        });

        sureView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                String input = editView.getText().toString().trim();

                if (inputType != 1) {
                    if (StringUtils.isEmpty(input)) {
                        return;
                    }
                    // The value is parsed only after the empty check, so blank input in price mode
                    // returns silently with no toast.
                    Double priceDouble = Double.valueOf(input);
                    java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00");
                    // The pattern "#0.00" always gives at least one integer digit and exactly two
                    // decimals: "5" becomes "5.00" and "0.5" becomes "0.50".
                    String priceStr = df.format(priceDouble);
                    if (listener != null) {
                        // The range is inclusive: "200" is sent as "200.00", while "200.01" shows
                        // the limit toast and keeps the dialog open. With no listener set, neither
                        // the callback nor the toast happens.
                        if (priceDouble >= 0 && priceDouble <= 200) {
                            listener.onAdd(priceStr, addFlag);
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
                        } else {
                            ToastHelper.show(context, context.getResources().getString(R.string.hs_user_fast_prescription_price_set_top_hint));
                        }
                    }
                } else {
                    if (inputType == 1) {
                        if (StringUtils.isEmpty(input)) {
                            // Unlike price mode, code mode reports an empty entry with a toast.
                            ToastHelper.show(context, "请输入授权码");
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        //隐藏软键盘
                        if (imm.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        // The trimmed code is sent without formatting, and the dialog is left open
                        // for the listener to close. A listener must be set before confirm is
                        // tapped in this mode.
                        listener.onAdd(input, addFlag);
                    }
                }
            }
        });
    }

    /**
     * Title, hint and inputType must be assigned before initView runs, because it reads them only
     * once.
     */
    public FastPrescriptionAddPriceDialog(Context context, String title, String hint, int inputType) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.inputType = inputType;
        initView();
    }

    public FastPrescriptionAddPriceDialog(Context context, String title, String hint, int inputType, boolean addFlag) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.inputType = inputType;
        this.addFlag = addFlag;
        initView();
    }

    public void setListener(OnAddListener listener) {
        this.listener = listener;
    }

    public interface OnAddListener {
        void onAdd(String value, boolean addFlag);
    }

}
