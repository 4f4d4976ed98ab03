/*
 * Shows a centered service notice with two buttons, each of which records a choice and then closes
 * the dialog. The confirm button stores a notice record for the patient id through
 * OrderNoticeDbHelper. The other button stores a true flag in CacheHelper under a fixed key.
 * Outside touches are ignored, so no record is written by a tap outside the dialog.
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
import android.widget.TextView;

import com.wellebex.base.support.CacheHelper;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.OrderNoticeDbHelper;

public class ServiceNoticeDialog extends AlertDialog {

    private String content;
    private long patId;

    public ServiceNoticeDialog(Context context, String content ,long patId) {
        super(context, R.style.ThemeDialog);
        this.content = content;
        this.patId = patId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.wellebex_dialog_onlinetreat_service_notice);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = PixValue.width() * 4 / 5;
        mWindow.setAttributes(lp);
        //居中显示
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView contentTV = (TextView)findViewById(R.id.contentTV);
        contentTV.setText(content);

        findViewById(R.id.sureTV).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the patient id given at construction.
                OrderNoticeDbHelper.saveOrderNotice(patId);
                dismiss();
            }
        });

        findViewById(R.id.donotNoticeTV).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The key does not include patId, so this flag applies to every patient, unlike
                // the confirm path.
                CacheHelper.put("shareferenceServiceNoticeRemind", true);
                dismiss();
            }
        });
    }
}
