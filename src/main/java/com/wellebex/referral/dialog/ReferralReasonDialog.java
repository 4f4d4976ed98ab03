/*
 * Wheel dialog for picking a referral reason, optionally narrowed to one group through three tabs.
 * The constructor counts the reasons whose enum codes start with 1, 2 or 3. The tab methods slice
 * the list by those counts, so they rely on the list being ordered as all 1-codes, then 2-codes,
 * then the rest. showReasons rebuilds the wheel for a slice and selects the entry at
 * selectedIndex, and a wheel listener tracks the current entity. OK hands that entity to
 * OnReasonSelectListener, whose return value decides whether the dialog closes.
 */
package com.wellebex.referral.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.bridge.adapter.SysParamWheelAdapter;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.util.PixValue;
import com.wellebex.referral.R;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;
import com.wellebex.ui.wheel.listener.WheelClickHandler;

import java.util.List;

/**
 * 获取原因dialog
 *
 */
public class ReferralReasonDialog extends AlertDialog implements View.OnClickListener {
    private WheelVerticalView reasonWheel;
    private TextView upText;
    private TextView downText;
    private TextView otherText;
    private Context context;
    private List<SysParamEntity> reasons;
    /**
     * Group sizes by the first digit of the code. Codes starting with anything else count in none
     * of the three groups.
     */
    private int upCount;
    private int downCount;
    private int otherCount;
    private SysParamEntity selectedReason;
    /**
     * Never assigned in this class, so it stays 0 and each slice opens at its first reason.
     */
    private int selectedIndex;
    private OnReasonSelectListener listener;
    private String title;
    private WheelClickHandler clickListener = new WheelClickHandler();
    private BridgeContants.ReferralType referralType;
    private boolean initialized = false;

    public ReferralReasonDialog(Context context,
                                String title,
                                @NonNull List<SysParamEntity> reasons,
                                OnReasonSelectListener listener) {
        this(context, title, null, reasons, listener);
    }

    public ReferralReasonDialog(Context context,
                                String title,
                                BridgeContants.ReferralType referralType,
                                @NonNull List<SysParamEntity> reasons,
                                OnReasonSelectListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.referralType = referralType;
        this.reasons = reasons;

        // Example: codes 101, 102, 201, 301 give upCount 2, downCount 1 and otherCount 1, so the
        // slices are [0,2), [2,3) and [3,4).
        for (int i = 0; i < reasons.size(); i++) {
            String code = reasons.get(i).getEnumCode();
            if (code.startsWith("1")) {
                upCount++;
            } else if (code.startsWith("2")) {
                downCount++;
            } else if (code.startsWith("3")) {
                otherCount++;
            }
        }
    }

    /**
     * Shows the first upCount reasons and highlights this tab in the primary colour, greying the
     * other two.
     */
    private void showUpReasons() {
        showReasons(reasons.subList(0, upCount));
        upText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
        downText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
        otherText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
    }

    private void showDownReasons() {
        showReasons(reasons.subList(upCount, upCount + downCount));
        upText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
        downText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
        otherText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
    }

    private void showOtherReasons() {
        // Takes everything after the up and down groups, including any codes that fall in no group
        // if they sit at the end.
        showReasons(reasons.subList(upCount + downCount, reasons.size()));
        upText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
        downText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
        otherText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialogCancel) {
            dismiss();
        } else if (view.getId() == R.id.dialogOK) {
            // With both a listener and a selection, the listener decides: true closes the dialog
            // and false keeps it open. If either is missing, OK just closes.
            if (null != listener && null != selectedReason) {
                if (listener.onReferralReasonSelectResult(selectedReason)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        } else if (view.getId() == R.id.dialogOtherText) {
            showOtherReasons();
        } else if (view.getId() == R.id.dialogUpText) {
            showUpReasons();
        } else if (view.getId() == R.id.dialogDownText) {
            showDownReasons();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_dialog_referral_reason_wheel);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Divides before multiplying, so e.g. 1801 px gives 1801 / 5 = 360, times 2 = 720.
        lp.height = PixValue.m.heightPixels / 5 * 2;
        lp.width = PixValue.m.widthPixels;

        ((TextView) findViewById(R.id.dialogTitle)).setText(title);

        // 隐藏转诊类型上下转标题
        findViewById(R.id.dialogReferralTypeLayout).setVisibility(View.GONE);

        reasonWheel = (WheelVerticalView) findViewById(R.id.dialogCommonWheel);
        upText = (TextView) findViewById(R.id.dialogUpText);
        downText = (TextView) findViewById(R.id.dialogDownText);
        otherText = (TextView) findViewById(R.id.dialogOtherText);

        findViewById(R.id.dialogCancel).setOnClickListener(this);
        findViewById(R.id.dialogOK).setOnClickListener(this);
        findViewById(R.id.dialogUpText).setOnClickListener(this);
        findViewById(R.id.dialogDownText).setOnClickListener(this);
        findViewById(R.id.dialogOtherText).setOnClickListener(this);

        // A tab is enabled only when its group has at least one reason.
        upText.setEnabled(upCount > 0);
        downText.setEnabled(downCount > 0);
        otherText.setEnabled(otherCount > 0);
        // With no type, the whole list is shown. A type whose group is empty sets no adapter, so
        // selectedReason stays null and OK simply closes.
        if (referralType == null) {
            showReasons(reasons);
        } else {
            if (referralType == BridgeContants.ReferralType.UP && upCount > 0) {
                showUpReasons();
            } else if (referralType == BridgeContants.ReferralType.DOWN && downCount > 0) {
                showDownReasons();
            } else if (referralType == BridgeContants.ReferralType.MIDDLE && otherCount > 0) {
                showOtherReasons();
            }
        }
    }

    private void showReasons(List<SysParamEntity> subReasons) {
        try {
            // An empty slice makes get throw. The catch swallows it and leaves the wheel and the
            // previous selection unchanged.
            selectedReason = subReasons.get(selectedIndex);
            WheelViewAdapter textWheelAdapter = new SysParamWheelAdapter(context,
                    subReasons);
            textWheelAdapter.setCurrentIndex(selectedIndex);
            reasonWheel.setViewAdapter(textWheelAdapter);
            reasonWheel.setCurrentItem(selectedIndex);
            reasonWheel.setVisibleItems(5);
            // Adds the listeners on the first successful call only, then sets initialized so that
            // tab switches only swap the adapter.
            if (!initialized) {
                reasonWheel.addClickingListener(clickListener);
                reasonWheel.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {

                        // Only SysParamWheelAdapter entities are tracked, and a null entity leaves
                        // the previous selection in place.
                        if (wheel.getViewAdapter() instanceof SysParamWheelAdapter) {
                            SysParamWheelAdapter adapter = ((SysParamWheelAdapter) wheel
                                    .getViewAdapter());
                            if (adapter.getEntity(wheel.getCurrentItem()) != null) {
                                selectedReason = adapter.getEntity(wheel.getCurrentItem());
                            }
                        }
                    }
                });
                initialized = true;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Called only with a non-null reason.
     */
    public interface OnReasonSelectListener {
        /**
         * 原因选择
         *
         * @param item
         * @return 如果返回true 则dialog消失，否则不消失
         */
        boolean onReferralReasonSelectResult(SysParamEntity item);
    }
}
