/*
 * Shows a review view built by the caller inside an AlertDialog themed WellebexStyleAlertDialog.
 * The view is handed to the constructor and only attached in onCreate. There the window is also
 * centred, given a transparent background and sized to four fifths of the screen width.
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

import com.wellebex.core.util.PixValue;
import com.wellebex.prescription.R;

/**
 * Describe:处方审核弹出框，内容为调用方已绑定好的审核视图
 */
public class ReviewDialog extends AlertDialog {

    private View contentView;

    public ReviewDialog(Context context, View contentView) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Integer arithmetic, so a widthPixels of 1080 gives 1080 * 4 / 5 = 864 pixels, and any
        // remainder is dropped.
        window.getAttributes().width = PixValue.m.widthPixels * 4 / 5;
        // 审核视图含补充说明输入框，需要弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
