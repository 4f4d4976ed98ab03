/*
 * Renders one editable drug line for building a prescription, bound to a
 * PrescriptionDrugUsageBackRes. bindView fills the name, spec, count, manufacturer and unit. It
 * also attaches minus and plus listeners that change the item's pack count in place and refresh
 * the count text, so the item object itself holds the chosen quantity. The unit shown depends on
 * the item's dismounting flag.
 */
package com.wellebex.prescription.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 处方用量列表holder
 */
public class DrugUsageViewHolder extends ViewHolder<PrescriptionDrugUsageBackRes> {

    private TextView drugNameText;
    private TextView drugSpecText;
    private TextView reduceText;
    private TextView numText;
    private TextView addText;
    private TextView manufacturerText;
    private TextView unitText;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_drug_order_create,null);
        drugNameText = view.findViewById(R.id.drugNameText);
        drugSpecText = view.findViewById(R.id.drugSpecText);
        reduceText = view.findViewById(R.id.drugNumReduceText);
        numText = view.findViewById(R.id.drugNumText);
        addText = view.findViewById(R.id.drugNumAddText);
        manufacturerText = view.findViewById(R.id.drugManufaturerText);
        unitText = view.findViewById(R.id.drugUnitText);
        return view;
    }

    @Override
    public void bindView(int index, PrescriptionDrugUsageBackRes item, View view) {
        if(item == null) return;
        drugNameText.setText(item.getDrugName());
        drugSpecText.setText(drugSpecText.getContext().getString(R.string.wellebex_prescription_drug_spec_label)+item.getDrusSpec());
        numText.setText(String.valueOf(item.getPackNum()));
        manufacturerText.setText(item.getDrugManufaturer());
        //厂家为空时隐藏
        manufacturerText.setVisibility(TextUtils.isEmpty(item.getDrugManufaturer())? View.GONE:View.VISIBLE);

        //数量减1
        reduceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已经只有1盒则不处理
                if(item.getPackNum() == 1){
                    return;
                }
                // Starting from 3, one press sets the count to 2; at 1, further presses change
                // nothing.
                item.setPackNum(item.getPackNum()-1);
                numText.setText(String.valueOf(item.getPackNum()));
            }
        });

        //数量加1
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已经到达最大量则不处理
                if(item.getPackNum() == 50){
                    return;
                }
                item.setPackNum(item.getPackNum()+1);
                numText.setText(String.valueOf(item.getPackNum()));
            }
        });

        //按dismounting选择显示的单位
        if(item.getDismounting() != null && item.getDismounting() == 1){
            // A dismounting value of 1 shows the appearance unit. Any other value, or none (a drug
            // picked without usage), shows the packing unit.
            unitText.setText(item.getDrugApperanceUnit());
        }else{
            unitText.setText(item.getDrugPackingUnit());
        }

    }
}
