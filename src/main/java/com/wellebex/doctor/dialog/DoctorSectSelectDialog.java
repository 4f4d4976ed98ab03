/*
 * Dialog anchored to the bottom of the screen, showing one wheel of sections. OK passes the
 * section at the wheel's current index to the listener, and the listener's return value decides
 * whether the dialog closes. Cancel simply dismisses. Window size, gravity and animation are set
 * in onCreate after setContentView.
 */
package com.wellebex.doctor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.core.util.PixValue;
import com.wellebex.doctor.adapter.ReferralSectionWheelAdapter;
import com.wellebex.ui.wheel.WheelVerticalView;

import java.util.List;

/**
 * 科室单列选择弹出框，点确定时回调当前选中的科室
 */
public class DoctorSectSelectDialog extends AlertDialog implements View.OnClickListener {

    /**
     * 返回 true 时关闭弹框
     */
    public interface OnSectSelectListener {
        boolean onSectSelected(ReferralSectionRes section);
    }

    private final String title;
    private final List<ReferralSectionRes> sections;
    private final OnSectSelectListener listener;
    private WheelVerticalView wheel;

    public DoctorSectSelectDialog(Context context, String title, List<ReferralSectionRes> sections, OnSectSelectListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.title = title;
        this.sections = sections;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_common_single_wheel);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Removes the decor padding so the content can span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
        LayoutParams lp = window.getAttributes();
        // Two fifths of the screen height, divided first: for example, 1920 px gives 1920/5*2 =
        // 768 px.
        lp.height = PixValue.m.heightPixels / 5 * 2;
        lp.width = PixValue.m.widthPixels;

        ((TextView) findViewById(R.id.dialogTitle)).setText(title);
        wheel = (WheelVerticalView) findViewById(R.id.dialogCommonWheel);
        findViewById(R.id.dialogCancel).setOnClickListener(this);
        findViewById(R.id.dialogOK).setOnClickListener(this);
        wheel.setViewAdapter(new ReferralSectionWheelAdapter(getContext(), sections));
        // Starts on the first section and shows five rows at once.
        wheel.setCurrentItem(0);
        wheel.setVisibleItems(5);
    }

    @Override
    public void onClick(View v) {
        // OK with no listener or no sections only dismisses; the isEmpty check avoids get on an
        // empty list.
        if (v.getId() == R.id.dialogOK && listener != null && !sections.isEmpty()) {
            ReferralSectionRes section = sections.get(wheel.getCurrentItem());
            // A listener returning false keeps the dialog open.
            if (!listener.onSectSelected(section)) {
                return;
            }
        }
        // Reached by Cancel, by OK with nothing to report, and after the listener accepts.
        dismiss();
    }
}
