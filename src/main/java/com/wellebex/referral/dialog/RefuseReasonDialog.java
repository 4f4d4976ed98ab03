/*
 * Bottom sheet wheel for choosing a refusal reason, opening on a preselected one when one is
 * given. setupReasonWheel resolves the starting index, installs an inner adapter that shows each
 * reason's name, and tracks the selection when scrolling stops. Confirm passes the current reason
 * to RefuseReasonSelectListener and closes; cancel only closes.
 */
package com.wellebex.referral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.bridge.entity.ReferralRefuseReasonEntity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.referral.R;
import com.wellebex.referral.listener.RefuseReasonSelectListener;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelScrollListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class RefuseReasonDialog extends Dialog {

    private TextView cancelView;
    private TextView confirmView;
    private WheelVerticalView reasonWheel;
    private Context context;
    private List<ReferralRefuseReasonEntity> reasons;
    /**
     * Passed in by the caller and replaced by the wheel's pick. A null value is resolved to the
     * first reason in setupReasonWheel.
     */
    private ReferralRefuseReasonEntity selectedReason;
    private int selectedIndex;
    private RefuseReasonSelectListener listener;

    public RefuseReasonDialog(Context context, ReferralRefuseReasonEntity selectedReason, List<ReferralRefuseReasonEntity> list, RefuseReasonSelectListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.reasons = list;
        this.selectedReason = selectedReason;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.wellebex_dialog_referral_refuse_reason_a1, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);
        // Only the width is forced to full screen; the height is left to the window and layout.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PixValue.m.widthPixels;

        cancelView = (TextView) view.findViewById(R.id.dialogTvCancel);
        confirmView = (TextView) view.findViewById(R.id.dialogTvSure);
        reasonWheel = (WheelVerticalView) view.findViewById(R.id.reasonViewStreet);

        setupReasonWheel();
        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                //选择原因
                if (null != listener) {
                    // Sends the reason last settled by the scroll listener, or the initial one if
                    // the wheel was never scrolled. The dialog closes even when there is no
                    // listener.
                    listener.onSelected(selectedReason);
                }
                dismiss();
            }
        });

    }


    /**
     * 设置原因控件
     */
    private void setupReasonWheel() {
        // 如果没有选中原因，则默认选中第一个
        if (selectedReason != null) {
            // Matches by code with ==. If several match, the last one wins. If none match,
            // selectedIndex stays 0 while selectedReason keeps the passed object until the wheel
            // is scrolled.
            for (int i = 0; i < reasons.size(); i++) {
                if (reasons.get(i).getCode() == selectedReason.getCode()) {
                    selectedIndex = i;
                }
            }
        } else {
            selectedIndex = 0;
            // Needs a non-empty list; with none, get throws here.
            selectedReason = reasons.get(selectedIndex);
        }

        reasonWheel.setViewAdapter(new ReasonWheelAdapter(context, reasons));
        reasonWheel.setVisibleItems(5);
        reasonWheel.setCurrentItem(selectedIndex);
        reasonWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                // The selection is read only when a scroll settles, not on every intermediate
                // change.
                int currentItem = reasonWheel.getCurrentItem();
                selectedReason = reasons.get(currentItem);
            }
        });
    }

    /**
     * 用于显示原因的adapter
     */
    private class ReasonWheelAdapter extends WheelViewAdapter {
        /**
         * getItem, getItemText and getItemsCount all read this reference rather than the dialog's
         * field.
         */
        private List<ReferralRefuseReasonEntity> reasons;

        // Constructors
        protected ReasonWheelAdapter(Context context, List<ReferralRefuseReasonEntity> reasons) {
            super(context, R.layout.threelink_picker_data_layout, 0);
            this.reasons = reasons;
            setTextViewResourceId(R.id.country_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Names longer than four characters switch the adapter's text size to 13 before the
            // row is built. Nothing resets it, so later rows keep that size.
            if (reasons.get(index).getName().length() > 4) {
                setTextSize(13);
            }
            View view = super.getItem(index, cachedView, parent);
            // Tags the row with its entity so code holding the view can recover the reason.
            view.setTag(reasons.get(index));
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // A null or empty list yields empty text and a count of 0, so the wheel shows nothing
            // instead of indexing into the list.
            return InputValidator.isListEmpty(reasons) ? "" : reasons.get(index).getName();
        }

        @Override
        public int getItemsCount() {
            return InputValidator.isListEmpty(reasons) ? 0 : reasons.size();
        }
    }
}
