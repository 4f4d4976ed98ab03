/*
 * Bottom sheet that asks for a written reason for supplementary drug use together with an
 * acknowledgement checkbox, then passes the reason to a ReasonListener on submit. Views and click
 * handlers are set up in onCreate. Back key and outside taps are disabled, so only cancel or a
 * valid submit closes it.
 */
package com.wellebex.prescription.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.prescription.R;

public class ReasonsForSupplementaryDrugUseDialog extends Dialog {
    private TextView submitView;
    private TextView cancelView;
    private CheckBox checkBox;
    private EditText reasonEdit;
    private ReasonListener listener;
    private Context context;

    public ReasonsForSupplementaryDrugUseDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.hs_dialog_add_use_drug_reason, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Stretches the sheet to full screen width, with its height following the content.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the soft keyboard reach the reason field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        submitView = (TextView) view.findViewById(R.id.submitReasionTV);
        cancelView = (TextView) view.findViewById(R.id.cancleView);
        checkBox = (CheckBox) view.findViewById(R.id.patSessionCheckBox);
        reasonEdit = (EditText) view.findViewById(R.id.addUseDrugReasionCE);
        bindListeners();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, acknowledgement first and then length. An unchecked box
                // is therefore reported even when the reason is also empty.
                if (!checkBox.isChecked()) {
                    ToastHelper.show("请勾选已知晓处方警示信息，并继续提交处方");
                    return;
                }
                // Length is counted on the raw, untrimmed text, so whitespace counts: 1 to 300
                // characters pass, while 0 or 301 are rejected.
                if (TextUtils.isEmpty(reasonEdit.getText()) || reasonEdit.getText().toString().length() >
                        300) {
                    ToastHelper.show(context, "请输入1~300字的补充用药理由");
                    return;
                }
                String reason = reasonEdit.getText().toString();
                // The listener must have been set, and the dialog closes only after it has been
                // called.
                listener.onReasonEntered(reason);
                dismiss();
            }
        });
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    public interface ReasonListener {
        void onReasonEntered(String str);
    }
}
