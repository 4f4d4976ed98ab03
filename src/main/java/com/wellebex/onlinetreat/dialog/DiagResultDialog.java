/*
 * Shows a bottom-anchored, full-width dialog listing medical records, one row per EmrVO with its
 * date and diagnosis text. Tapping a row hands that diagnosis string to the TextSelectListener and
 * closes the dialog. The cancel text closes it without a callback. The list and listener come in
 * through the constructor and are only read in onCreate, where the rows are built.
 */
package com.wellebex.onlinetreat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.EmrVO;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.TextSelectListener;

import java.util.List;

public class DiagResultDialog extends AlertDialog {
    private List<EmrVO> emrList;
    private TextSelectListener listener;

    public DiagResultDialog(Context context, List<EmrVO> emrList, TextSelectListener listener) {
        super(context);
        this.emrList = emrList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored, so the user has to pick a row or tap cancel.
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.hs_onlinechat_dialog_diagresult);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5F;
        lp.width = PixValue.width();
        // With three or more records the height is fixed at two thirds of the screen, e.g. 1920 px
        // gives 1280 px; with fewer records the layout's own height is kept.
        if(this.emrList.size() >= 3) {
            lp.height = PixValue.height() * 2 / 3;
        }

        window.setAttributes(lp);
        // FLAG_DIM_BEHIND makes the 0.5 dimAmount take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogsShowAnim);
        window.setGravity(Gravity.BOTTOM);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.findViewById(R.id.dialogCancelText).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                DiagResultDialog.this.cancel();
            }
        });
        final LinearLayout contentLayout = (LinearLayout)window.findViewById(R.id.dialogLlContent);
        if(!InputValidator.isListEmpty(this.emrList)) {
            for(int i = 0; i < this.emrList.size(); ++i) {
                // Each row is inflated without a parent and gets its layout params when it is
                // added to contentLayout below.
                View diagResultItem = LayoutInflater.from(this.getContext()).inflate(R.layout.hs_onlinechat_include_diagresult_dialog, null, false);
                LinearLayout diagResultLL = (LinearLayout)diagResultItem.findViewById(R.id.dialogResultItemLL);
                TextView emrDateTar = (TextView)diagResultItem.findViewById(R.id.emrDateTV);
                final TextView textView = (TextView)diagResultItem.findViewById(R.id.diagResultTV);
                emrDateTar.setText(((EmrVO)this.emrList.get(i)).getExpectDate());
                // Captured as a final local so each row's click handler sends its own record's
                // diagnosis rather than the last one.
                final String diagResult = ((EmrVO)this.emrList.get(i)).getDiagResults();
                textView.setText(diagResult);
                diagResultItem.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The listener is called without a null check, so a non-null listener is
                        // required whenever the list has entries.
                        DiagResultDialog.this.listener.onTextSelected(diagResult);
                        DiagResultDialog.this.cancel();
                    }
                });
                contentLayout.addView(diagResultItem);
            }
        }

    }
}
