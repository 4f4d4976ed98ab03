/*
 * Shows a centered, non-cancelable dialog that collects one line of text and passes the trimmed
 * value to an OnSureListener. The views are inflated and wired in the constructor, so they are
 * ready before show().
 */
package com.wellebex.bridge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * describe :  新增诊断对话框
 */
public class DiagnoseAddDialog extends Dialog {

    private TextView cancelView;
    private TextView sureView;
    private CustomEditText editView;

    private OnSureListener listener;

    public DiagnoseAddDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.hs_dialog_diagnose_add, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // setContentView gave the root view layout params, so this changes them in place. For a
        // 1080 px wide display the width becomes 1080 * 4 / 5 = 864 px; multiplying before
        // dividing means integer division truncates only once.
        ViewGroup.LayoutParams attributes = view.getLayoutParams();
        attributes.width = Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        editView = findViewById(R.id.editView);
        cancelView = findViewById(R.id.cancelTv);
        sureView = findViewById(R.id.sureTv);

        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        sureView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Whitespace-only input trims to empty and is ignored without feedback.
                String input = editView.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    return;
                }
                // The confirm button never dismisses the dialog, so a listener that wants it
                // closed must call dismiss itself. With no listener set, the tap has no effect.
                if (listener != null) {
                    listener.onSure(input);
                }
            }
        });
    }


    public void setOnSureListener(OnSureListener listener) {
        this.listener = listener;
    }

    public interface OnSureListener {
        void onSure(String value);
    }

}
