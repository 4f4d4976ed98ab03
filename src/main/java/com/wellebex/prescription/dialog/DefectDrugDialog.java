/*
 * Shows a modal, non-cancellable notice listing drugs from a pre-check result, with each row
 * showing the trade name followed by the chemical name in brackets. The single button's tap goes
 * to a ConfirmListener. Views are built in onCreate, where the inner adapter is created over the
 * given list and then measured through getContentHeight to size the window. The adapter keeps the
 * same list reference that the dialog received in its constructor.
 */
package com.wellebex.prescription.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.CheckPreDrugVO;
import com.wellebex.core.util.PixValue;
import com.wellebex.prescription.R;

import java.util.List;

public class DefectDrugDialog extends AlertDialog {

    private TextView modifyView;
    private ListView drugListView;
    private List<CheckPreDrugVO> drugs;
    private LinearLayout bottomLayout;
    private RelativeLayout titleLayout;
    private TextView titleView;
    /**
     * Must be set through setConfirmListener before the button is tapped, because the click
     * handler calls it without a null check.
     */
    ConfirmListener listener;
    DefectDrugAdapter adapter;

    private Context context;

    public DefectDrugDialog(Context context, List<CheckPreDrugVO> drugs) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.drugs = drugs;
        this.context = context;
    }

    private void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(
                R.layout.hs_dialog_defect_drug_dialog, null);
        setContentView(view);
        // Back key and outside touches are both disabled, so the button is the only way to act on
        // the dialog. The button does not dismiss the dialog itself; that is left to the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        modifyView = (TextView) view.findViewById(R.id.modifyPrescaiptionTV);
        drugListView = (ListView) view.findViewById(R.id.drugPretrialListView);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottomLL);
        titleLayout = (RelativeLayout) view.findViewById(R.id.titleRL);
        titleView=(TextView)view.findViewById(R.id.titleView);
        titleView.setText("以下药品暂不供应，请选择药品目录中其他药品，并及时与患者沟通");
        // The adapter is created before the height calculation below, because getContentHeight
        // returns 0 while the adapter is null.
        adapter = new DefectDrugAdapter(context, drugs);
        RelativeLayout dialogRLayout=(RelativeLayout)view.findViewById(R.id.dialogContentRL);

        modifyView.setText("确定");
        drugListView.setAdapter(adapter);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is the content plus 200 px, capped at screen height minus 200. On a 1920 px
        // screen, content of 1000 gives 1200, while content of 1600 exceeds 1520 and gives 1720.
        if(getContentHeight()> PixValue.height()-400) {
            lp.height = PixValue.height()+200-400;
        }else {
            lp.height = getContentHeight()+200;
        }
        lp.width = PixValue.m.widthPixels;
        // Leaves a 30 px gap on the left and right of the dialog.
        window.getDecorView().setPadding(30, 0, 30, 0);
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onConfirm();
            }
        });
    }

    /**
     * Inflates each row through the adapter and measures it with unspecified specs, then adds the
     * divider gaps and scales the list part by 3/2 in integer math. The measured title and bottom
     * bar heights are added last. Example: three 100 px rows with 2 px dividers give (300 + 2*2) *
     * 3 / 2 = 456, plus title and bottom. Must run after the list view has its adapter, since the
     * divider count comes from drugListView.getCount().
     */
    protected int getContentHeight() {
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, drugListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        int drugListHeight=(totalHeight + (drugListView.getDividerHeight() * (drugListView.getCount() - 1)))*3/2;
        //标题布局高度
        titleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleHeight=titleLayout.getMeasuredHeight();
        //底部布局高度
        bottomLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int bottomHeight=bottomLayout.getMeasuredHeight();
        return drugListHeight+titleHeight+bottomHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * 设置确定按钮点击回调
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        public void onConfirm();
    }

    public class DefectDrugAdapter extends BaseAdapter {

        private Context context;
        private List<CheckPreDrugVO> drugs;

        protected DefectDrugAdapter(Context context,
                                    List<CheckPreDrugVO> drugs) {
            this.context = context;
            this.drugs = drugs;
        }

        @Override
        public int getCount() {
            return drugs.size();
        }

        @Override
        public CheckPreDrugVO getItem(int position) {
            return drugs.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.hs_item_defect_drug_dialog, null);

                holder.nameView = (TextView) convertView
                        .findViewById(R.id.drugName);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckPreDrugVO drugVO=drugs.get(position);
            if(drugVO!=null){

                // For trade name "A" and chemical name "B" the row reads "A(B)". A null entry
                // leaves the row text untouched.
                holder.nameView.setText(drugVO.getDrugTradeName()+"("+ drugVO.getDrugChemName()+")");
            }

            return convertView;
        }

        private class ViewHolder {
            TextView nameView;
        }

    }
}
