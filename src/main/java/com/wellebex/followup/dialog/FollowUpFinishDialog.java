/*
 * Shows a fixed-layout prompt once a follow-up is completed. The constructor inflates the layout,
 * caches the title, content and two button views, and sizes the window. Callers then fill the text
 * and attach click handlers through the setters before showing it. The class never dismisses
 * itself, so the handlers decide what each button does.
 */
package com.wellebex.followup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.followup.R;

/**
 * 完成随访后提示弹窗
 */
public class FollowUpFinishDialog extends Dialog {

    private TextView cancelButton;

    private TextView confirmButton;

    private TextView contentText;
    private TextView titleText;

    public FollowUpFinishDialog(Context context) {
        super(context, R.style.ThemeDialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.wellebex_followup_finish_dialog);
        contentText = (TextView) findViewById(R.id.contentTV);
        titleText = (TextView) findViewById(R.id.titleTV);
        cancelButton = (TextView) findViewById(R.id.cancelBtn);
        confirmButton = (TextView) findViewById(R.id.confirmBtn);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 4320 / 5 =
        // 864 pixels.
        params.width = PixValue.width() * 4 / 5;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence), and it
     * writes the layout's title view, not the window title.
     */
    public void setTitle(String content) {
        titleText.setText(content);
    }

    public void setCancelListener(SafeClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setConfirmListener(SafeClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
