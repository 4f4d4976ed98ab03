/*
 * Shows a centered confirmation dialog with a title and an HTML-formatted message. Cancel closes
 * it silently, while the confirm button reports to ConfirmListener and then closes. Title and
 * message are stored at construction and only applied in onCreate.
 */
package com.wellebex.onlinetreat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.onlinetreat.R;

public class NoticeDialog extends AlertDialog {

    private String title;
    private String message;
    private boolean checked;
    private ConfirmListener listener;

    public NoticeDialog(Context context, String title, String message, ConfirmListener listener) {
        super(context, R.style.ThemeDialog);
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.wellebex_dialog_onlinetreat_notice_a1);

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Four fifths of the screen width, e.g. 1080 px gives 864 px.
        lp.width = PixValue.width() * 4 / 5;
        mWindow.setAttributes(lp);
        //居中显示
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTv = (TextView)findViewById(R.id.noticeTvTitle);
        TextView contentTv = (TextView)findViewById(R.id.noticeTvContent);
        // A null or empty title is shown as an empty string.
        titleTv.setText(StringUtils.isEmpty(title) ? "" : title);
        if( !StringUtils.isEmpty(message) ) {
            try {
                // If HTML parsing throws, the exception is dropped and the content view keeps its
                // layout text.
                contentTv.setText( Html.fromHtml(message) );
            } catch (Exception e) {
            }
        }

        findViewById(R.id.noticeTvCancel).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancel();
            }
        });

        findViewById(R.id.noticeTvSure).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With a null listener the confirm button neither reports nor closes the dialog,
                // so only cancel closes it in that case.
                if(listener != null) {
                    listener.onConfirm(checked);
                    cancel();
                }
            }
        });
    }

    /**
     * Callback for the confirm button; isChecked receives the dialog's checked field.
     */
    public interface ConfirmListener {
        void onConfirm( boolean isChecked );
    }
}
