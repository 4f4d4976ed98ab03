/*
 * Shows a bottom-anchored, non-cancelable review dialog that lists one row per RationalUseInfosRes
 * entry and collects an optional reason plus a required confirmation checkbox. The constructor
 * only stores the context and list, and onCreate builds the views, sizes the window from the
 * measured content and wires the buttons. DrugAdapter shares the same list instance as the outer
 * dialog, so both the row display and the next-step visibility rule read identical data. Results
 * leave only through PretrialListener, which must be set with setListener before the user taps
 * modify or next step.
 */
package com.wellebex.prescription.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.response.prescription.RationalUseInfosRes;
import com.wellebex.core.util.PixValue;
import com.wellebex.prescription.R;

import java.util.List;

/**
 * Describe:处方点评弹出框
 */
public class PretrialDialog extends AlertDialog {

    private Context context;
    private TextView cancelView;
    private TextView modifyView;
    private EditText reasonEdit;
    private CheckBox sessionCheckBox;
    private TextView nextStepView;
    private ListView drugListView;
    /**
     * Set through setListener and read only inside the click handlers, so it may still be null
     * while the dialog is built but must be set before those buttons are tapped.
     */
    PretrialListener listener;
    /**
     * The same list is handed to DrugAdapter, so changes to it show up in both the rows and
     * measureHeight; it must not be null because initViews calls size() on it.
     */
    private List<RationalUseInfosRes> useInfos;

    private RelativeLayout titleLayout;
    private LinearLayout bottomLayout;
    DrugAdapter adapter;

    public PretrialDialog(Context context, List<RationalUseInfosRes> infos) {
        super(context, R.style.WellebexStyleAlertDialog);
        // Only stored here; views are created later in onCreate, so the list can still be changed
        // before show().
        this.useInfos = infos;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup is delayed to onCreate because getWindow and the inflated layout are only
        // usable once the dialog is being created.
        initViews();

    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.wellebex_dialog_prescription_pretrial, null);
        setContentView(view);
        // With back press and outside touches disabled, the cancel view is the only path inside
        // this class that closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing this flag lets the reason EditText take input focus and raise the soft keyboard
        // inside the dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelView = (TextView) view.findViewById(R.id.cancleView);
        modifyView = (TextView) view.findViewById(R.id.modifyPrescaiptionTV);
        reasonEdit = (EditText) view.findViewById(R.id.addDrugReasonET);
        sessionCheckBox = (CheckBox) view.findViewById(R.id.patSessionCheckBox);
        nextStepView = (TextView) view.findViewById(R.id.nextStepTV);
        drugListView = (ListView) view.findViewById(R.id.drugPretrialListView);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottomLL);
        titleLayout = (RelativeLayout) view.findViewById(R.id.titleRL);
        // The adapter has to exist before measureHeight runs, because measureHeight returns 0
        // while adapter is null.
        adapter = new DrugAdapter(context, useInfos);
        RelativeLayout dialogContentRL = (RelativeLayout) view.findViewById(R.id.dialogContentRL);
        drugListView.setAdapter(adapter);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The height is capped at 400 px less than the screen: with a 1920 px screen, a 1700 px
        // measurement becomes 1520, while 900 stays 900; measureHeight runs again in each branch.
        if (measureHeight() > PixValue.height() - 400) {
            lp.height = PixValue.height() - 400;
        } else {
            lp.height = measureHeight();
        }
        lp.width = PixValue.m.widthPixels;
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //修改按钮
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              listener.onModifyClick();
            }
        });
        //根据重要性显示不同按钮
        boolean isNeedRectify = false;
        for (int i = 0; i < useInfos.size(); i++) {
            if (useInfos.get(i).getSeverityValue() != 1) {
                isNeedRectify = true;
                break;
            }
        }
        if (isNeedRectify) {
            nextStepView.setVisibility(View.VISIBLE);
        } else {
            nextStepView.setVisibility(View.GONE);
        }
        //下一步提交按钮
        nextStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting requires the checkbox; an empty reason is passed as null rather than
                // an empty string, and an unchecked box only shows a toast.
                if (sessionCheckBox.isChecked()) {
                    listener.onSubmit(TextUtils.isEmpty(reasonEdit.getText()) ? null : reasonEdit.getText().toString());
                } else {
                    ToastHelper.show(context.getResources().getString(R.string.hs_prescription_review_sumbit_tips_check_lable));
                }
            }
        });
    }


    /**
     * Estimates content height by measuring each row with unspecified specs, then adding the title
     * and bottom bars; with two 150 px rows, a 120 px title and a 200 px bottom it returns 620. It
     * relies on titleLayout and bottomLayout already being found, so it must run after initViews
     * looks them up.
     */
    protected int measureHeight() {
        int totalHeight = 0;
        if (adapter == null) {
            return totalHeight;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes getView inflate a fresh row for every item, so
            // measuring costs one inflation per entry.
            View listItem = adapter.getView(i, null, drugListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        titleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        totalHeight += titleLayout.getMeasuredHeight();
        bottomLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        totalHeight += bottomLayout.getMeasuredHeight();
        // A single-row list gets 100 px extra on top of the summed heights, so one row with those
        // example sizes would give 570.
        if (adapter.getCount() == 1) {
            totalHeight += 100;
        }
        return totalHeight;
    }

    public void setListener(PretrialListener listener) {
        this.listener = listener;
    }

    public interface PretrialListener {
        void onModifyClick();
        void onSubmit(String remark);
    }

    /**
     * Adapter over the dialog's list; rows are never filtered, so count and positions match the
     * list directly.
     */
    public class DrugAdapter extends BaseAdapter {

        private Context context;
        private List<RationalUseInfosRes> useInfos;

        protected DrugAdapter(Context context, List<RationalUseInfosRes> useInfos) {
            this.context = context;
            this.useInfos = useInfos;
        }

        @Override
        public int getCount() {
            return useInfos.size();
        }

        @Override
        public RationalUseInfosRes getItem(int position) {
            return useInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its three TextViews are cached in a ViewHolder tag;
            // recycled rows reuse the cached views instead of searching again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.wellebex_item_prescription_pretrial_dialog, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.drugName);
                viewHolder.severityView = (TextView) convertView.findViewById(R.id.severityDrugTV);
                viewHolder.reasonView = (TextView) convertView.findViewById(R.id.severityDrugReasonTV);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RationalUseInfosRes res = useInfos.get(i);
            // A null entry leaves the row's views untouched, so a recycled row keeps the previous
            // item's text.
            if (res != null) {
                viewHolder.nameView.setText(res.getDrugName());
                viewHolder.reasonView.setText(res.getMessage());
                viewHolder.severityView.setText(res.getSeverity());
                // The colour rule mirrors the next-step check: value 1 gets the emphasis colour
                // and every other value gets the stop colour.
                if (res.getSeverityValue() == 1) {
                    viewHolder.severityView.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_emphasis));
                } else {
                    viewHolder.severityView.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_pretrial_dialog_stop_color));
                }
            }
            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
            TextView severityView;
            TextView reasonView;
        }
    }
}
