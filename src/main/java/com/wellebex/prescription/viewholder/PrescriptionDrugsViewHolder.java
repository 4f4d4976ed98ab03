/*
 * Renders one drug in a selectable drug list from a PrescriptionDrugsListRes. bindView builds the
 * display name from the generic and trade names and shows the price per packing unit. It also
 * shows optional spec, manufacturer and remark lines, and wires the action button to the
 * DrugActionListener given at construction. An out-of-stock item greys out all text, hides the
 * button and appends a marker to the name.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.DrugActionListener;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 处方药品列表holder
 */
public class PrescriptionDrugsViewHolder extends ViewHolder<PrescriptionDrugsListRes> {

    private TextView nameText;
    private TextView addText;
    private TextView specText;
    private TextView priceText;
    private Context context;
    private TextView manufacturerText;
    private TextView remarkText;
    private DrugActionListener listener;
    private View headLine;
    private View bottomLine;
    /**
     * When true, the button shows the look label and a tap calls lookListener; when false, it
     * shows the add label and a tap calls addListener.
     */
    private boolean look;

    public PrescriptionDrugsViewHolder(Context context, DrugActionListener listener, boolean look) {
        this.context = context;
        this.listener = listener;
        this.look = look;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_prescription_drugs_list_a1, null);
        nameText = view.findViewById(R.id.drugNameTv);
        addText = view.findViewById(R.id.drugAddTv);
        specText = view.findViewById(R.id.drugSpecTv);
        priceText = view.findViewById(R.id.drugPriceTv);
        manufacturerText = view.findViewById(R.id.drugManufaturerTv);
        remarkText = view.findViewById(R.id.drugRemarkText);
        headLine = view.findViewById(R.id.headLine);
        bottomLine = view.findViewById(R.id.bottomLine);
        return view;
    }

    @Override
    public void bindView(int index, PrescriptionDrugsListRes drugsRes, View view) {
        if (drugsRes == null) return;
        //设置分隔线段
        updateBottomLine(index);
        //设置通用名+商品名
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(drugsRes.getDrugChemName())) {
            sb.append(drugsRes.getDrugChemName());
        }
        if (!StringUtils.isEmpty(drugsRes.getDrugTradeName())) {
            sb.append(context.getString(R.string.wellebex_common_en_left_curves_hint));
            sb.append(drugsRes.getDrugTradeName());
            sb.append(context.getString(R.string.wellebex_common_en_right_curves_hint));
        }
        nameText.setText(sb.toString());
        //价格+单位
        if (drugsRes.getDrugPrice() != null) {
            // The price and the packing unit are joined with a slash after the price label from
            // resources; for example, price 12.5 with unit box gives the label, then 12.5/box.
            priceText.setText(context.getString(R.string.wellebex_prescription_drug_price_unit) + drugsRes.getDrugPrice().toString() + "/" + drugsRes.getDrugPackingUnit());
        }
        //规格
        if (!StringUtils.isEmpty(drugsRes.getDrugSpec())) {
            specText.setVisibility(View.VISIBLE);
            specText.setText(context.getString(R.string.wellebex_prescription_drug_spec_label) + drugsRes.getDrugSpec());
        } else {
            specText.setVisibility(View.GONE);
        }
        //厂家
        if (!StringUtils.isEmpty(drugsRes.getDrugManufaturer())) {
            manufacturerText.setVisibility(View.VISIBLE);
            manufacturerText.setText(drugsRes.getDrugManufaturer());
        } else {
            manufacturerText.setVisibility(View.GONE);
        }
        //备注
        if (!TextUtils.isEmpty(drugsRes.getTips())) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(drugsRes.getTips());
        } else {
            remarkText.setVisibility(View.GONE);
        }
        //设置按钮操作
        if (look) {
            addText.setText(R.string.wellebex_prescription_drug_look_label);
        } else {
            addText.setText(R.string.wellebex_prescription_drug_add_label);
        }
        // The listener is replaced on each bind and captures index and drugsRes, so a tap reports
        // the item bound at that moment through onSingleClick.
        addText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A null listener turns taps into no-ops.
                if (listener == null) return;
                if (look) {
                    listener.lookListener(index, drugsRes);
                } else {
                    listener.addListener(index, drugsRes);
                }
            }
        });

        //缺货状态
        if(drugsRes.getLackStatus() != null && drugsRes.getLackStatus() == 1){
            specText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            priceText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            manufacturerText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            remarkText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
            addText.setVisibility(View.GONE);
            // The marker is appended after any trade-name parenthesis, and setText runs again so
            // it replaces the name set above.
            nameText.setText(sb.append("(缺货)").toString());
        }else{
            specText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
            priceText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
            manufacturerText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
            remarkText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_secondary));
            addText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制线段显示
     * 头部线段始终显示，底部线段仅在最后一项或唯一一项时显示
     *
     * @param position 当前项下标
     */
    private void updateBottomLine(int position) {
        // Only the bottom line varies. With the inherited position field at 1, index 0 shows it;
        // with position 3, only index 2 shows it.
        headLine.setVisibility(View.VISIBLE);

        if (position == 0 && this.position == 1) {
            bottomLine.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            bottomLine.setVisibility(View.GONE);
        } else if (position == this.position - 1) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }

    }
}
