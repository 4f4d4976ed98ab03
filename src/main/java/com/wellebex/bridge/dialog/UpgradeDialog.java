/*
 * Shows a centred, non-cancelable dialog with a title, scrollable text, and confirm and cancel
 * buttons that report to an OnUpgradeListener. When mandatory is set, the cancel button is hidden
 * and its handler also skips onCancel. Neither button dismisses the dialog itself, so closing it
 * is left to the listener.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.core.util.PixValue;

/**
 * 升级Dialog
 *
 */
public class UpgradeDialog extends AlertDialog {

    /**
     * Called without a null check from both button handlers, so it must be non-null whenever a
     * button is tapped.
     */
    private OnUpgradeListener listener;
    private StringBuffer title;
    private TextView titleView;
    private TextView contentView;
    private CharSequence content;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * When true, the user cannot leave through the cancel button, the back key or an outside
     * touch.
     */
    private boolean mandatory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.hs_dialog_main_upgrade, null);
        this.setContentView(view);
        // Both are disabled, so the dialog closes only through listener code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Only the width is changed, set to the full screen width. The height keeps the window's
        // default.
        layoutParams.width = PixValue.m.widthPixels;

        titleView = (TextView) view.findViewById(R.id.dialogTitleTV);
        contentView = (TextView) view.findViewById(R.id.dialogContentTV);
        confirmView = (TextView) view.findViewById(R.id.sureUpGradeTV);
        cancelView = (TextView) view.findViewById(R.id.cancleUpgradeTV);

        titleView.setText(title);
        // Lets long content scroll inside the TextView instead of enlarging the dialog.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setText(content);


        // Only notifies the listener. The dialog stays open unless the listener dismisses it.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        if(mandatory){
            cancelView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again here as well as by hiding the button, so onCancel never fires for
                // a mandatory upgrade.
                if(!mandatory){
                    listener.onCancel();
                }
            }
        });


    }

    /**
     * Only stores the values. The views are filled in onCreate.
     */
    public UpgradeDialog(Context context, StringBuffer title, CharSequence content, OnUpgradeListener listener, boolean mandatory) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.mandatory = mandatory;
    }

    public interface OnUpgradeListener {
        public void onConfirm();
        public void onCancel();
    }
}
