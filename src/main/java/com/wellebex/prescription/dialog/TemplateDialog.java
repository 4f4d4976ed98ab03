/*
 * Shows a centred, non-cancelable dialog where the user types a template name and confirms it.
 * Either constructor stores the context and ConfirmListener, and the three-argument one also
 * stores text to prefill the edit box. onCreate inflates the layout, sizes the window to four
 * fifths of the screen width, sets the texts and wires the buttons. Confirming checks that the
 * text is non-empty and at most 10 characters, then passes it to the listener and closes; failing
 * either check only shows a toast and leaves the dialog open.
 */
package com.wellebex.prescription.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * Describe:新增模板弹出框
 */
public class TemplateDialog extends AlertDialog {

    private Context context;
    private TextView titleView;
    private TextView cancelView;
    private TextView sureView;
    private CustomEditText contentEdit;
    private ConfirmListener callback;
    private String content;

    /**
     * This constructor leaves content null, so the edit box starts with no text and shows only its
     * hint.
     */
    public TemplateDialog(Context context, ConfirmListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.callback = listener;
    }

    public TemplateDialog(Context context, ConfirmListener listener, String content) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.callback = listener;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.wellebex_dialog_prescription_add_a1, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is set to four fifths of the screen: a 1080 px wide screen gives 864 px.
        window.getAttributes().width = PixValue.m.widthPixels * 4 / 5;
        // Clearing this flag lets the CustomEditText take focus and raise the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        titleView = (TextView) view.findViewById(R.id.titleView);
        cancelView = (TextView) view.findViewById(R.id.cancelTv);
        sureView = (TextView) view.findViewById(R.id.sureTv);
        contentEdit = (CustomEditText) view.findViewById(R.id.editView);
        titleView.setText(context.getString(R.string.wellebex_prescription_set_template_title));
        sureView.setText(context.getString(R.string.wellebex_common_sure_hint));
        contentEdit.setHint(context.getString(R.string.wellebex_prescription_set_template_content_hint));
        // Fills the box with the text passed to the three-argument constructor; the user may edit
        // it before confirming.
        contentEdit.setText(content);
        //取消
        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        //确定
        sureView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This local shadows the content field; the field only seeds the edit box and is
                // not updated by confirmation.
                String content = contentEdit.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastHelper.show(context, R.string.wellebex_prescription_set_template_content_hint);
                    return;
                }
                // The limit counts Java chars: a 10-character name passes, while an 11-character
                // one shows the max-length toast and keeps the dialog open.
                if (content.length() > 10) {
                    ToastHelper.show(context, R.string.wellebex_prescription_set_template_max_length_toast);
                    return;
                }
                // With no callback the dialog still closes, so the entered text is simply dropped.
                if (null != callback) {
                    callback.onConfirm(content);
                }
                dismiss();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm(String content);
    }

}
