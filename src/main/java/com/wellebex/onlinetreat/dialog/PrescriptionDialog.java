/*
 * Offers a bottom sheet with three prescription choices and a cancel entry, all routed through one
 * click listener. The listener dispatches on the clicked view id to the matching
 * PrescriptionActionListener method. It dismisses the dialog afterwards in every case. Touching
 * outside also closes the sheet without any callback.
 */
package com.wellebex.onlinetreat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.onlinetreat.R;

/**
 * 对话框提供处方的选择
 */
public class PrescriptionDialog extends AlertDialog {

    private PrescriptionActionListener actionListener;

    public PrescriptionDialog(Context context, PrescriptionActionListener actionListener) {
        super(context, R.style.ThemeDialog);
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_onlinetreat_prescription_a1);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Full screen width, so the sheet spans edge to edge at the bottom.
        lp.width = PixValue.width();
        mWindow.setAttributes(lp);
        //底部显示
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All four views share one handler. The field is initialized during construction, so it is
        // already set when onCreate runs.
        findViewById(R.id.prescriptionTvOpened).setOnClickListener(clickListener);
        findViewById(R.id.prescriptionTvNew).setOnClickListener(clickListener);
        findViewById(R.id.prescriptionTvTemplate).setOnClickListener(clickListener);
        findViewById(R.id.cancleDialogTV).setOnClickListener(clickListener);
    }

    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // A null actionListener skips dispatch, but the dialog still closes.
            if(actionListener != null) {
                if(view.getId() == R.id.prescriptionTvOpened) {
                    actionListener.onOpened();
                } else if(view.getId() == R.id.prescriptionTvNew) {
                    actionListener.onNewPrescription();
                } else if(view.getId() == R.id.prescriptionTvTemplate){
                    actionListener.onTemplate();
                }
            }
            // The cancel view matches no branch, so a tap on it only dismisses.
            dismiss();
        }
    };

    public interface PrescriptionActionListener {
        void onOpened();
        void onNewPrescription();
        void onTemplate();
    }
}
