/*
 * Builds and shows a bottom-anchored share sheet on demand through one static method, with no
 * state kept between calls. The dialog is shown first and its window is then given the share
 * layout, full screen width, a 0.5 dim and an entry animation. Each of the two share rows reports
 * a fixed code to the caller's ResultListener and then cancels the dialog, while the cancel text
 * only closes it.
 */
package com.wellebex.prescription.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.prescription.R;

/**
 * Describe:处方分享弹出框
 */
public class ShareDialog {

    public static void showShareDialog(Context context, final ResultListener listener){
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.ThemeDialog)).create();
        // show() comes before the window setup because the window content and attributes set below
        // then replace what the builder created.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.wellebex_dialog_prescription_share);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        lp.width = PixValue.width();
        // The width and dim amount are changed on the attribute object and only take effect once
        // written back here.
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.DialogsShowAnim);
        window.setGravity(Gravity.BOTTOM);
        window.setTitle(null);
        window.findViewById(R.id.dialogCancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        RelativeLayout wxLayout = (RelativeLayout) window.findViewById(R.id.wxShareRL);
        RelativeLayout dxLayout = (RelativeLayout) window.findViewById(R.id.dxShareRL);
        // SafeClickListener delivers onSingleClick; this row reports code 0, the other row reports
        // 1, both with null data, and listener must not be null.
        wxLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                listener.onResult(null, 0);
                dialog.cancel();
            }
        });
        dxLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                listener.onResult(null, 1);
                dialog.cancel();
            }
        });
    }
}
