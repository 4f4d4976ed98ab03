/*
 * Fills one prescription drug row from a PrescriptionDrugUsageBackRes with the drug name, a
 * quantity, a labelled spec and one composed usage sentence. createView must run first, since
 * bindView writes only into the four text fields it finds. The quantity and the per-dose figure
 * are computed from the item's numbers, and each computation is wrapped so a bad value empties or
 * drops only that piece instead of failing the whole bind.
 */
package com.wellebex.prescription.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;

public class PrescriptionDrugUsageViewHolder extends ViewHolder<PrescriptionDrugUsageBackRes> {

    private TextView nameText;
    private TextView numText;
    private TextView specText;
    private TextView usageText;


    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_prescription_list_a1, null);
        nameText = (TextView) view.findViewById(R.id.drugNameTv);
        numText = (TextView) view.findViewById(R.id.drugNumTv);
        specText = (TextView) view.findViewById(R.id.drugSpecTv);
        usageText = (TextView) view.findViewById(R.id.drugUsageTv);

        return view;
    }

    @Override
    public void bindView(int i, PrescriptionDrugUsageBackRes prescriptionDrugUsageBackRes, View view) {
        if (prescriptionDrugUsageBackRes == null) {
            return;
        }
        // Blank names are shown as an empty string.
        nameText.setText(StringUtils.isBlank(prescriptionDrugUsageBackRes.getDrugName()) ? "" : prescriptionDrugUsageBackRes.getDrugName());

        //注意是处理1. Dismounting = 1 即已拆零处理,总数拆零单位+外观单位
        if (prescriptionDrugUsageBackRes.getDismounting() != null && prescriptionDrugUsageBackRes.getDismounting().intValue() == 1) {
            // For split packs the raw total is shown with the appearance unit, e.g. total "12" and
            // unit "tablet" give "x12tablet".
            numText.setText("x" + prescriptionDrugUsageBackRes.getTotal() + prescriptionDrugUsageBackRes.getDrugApperanceUnit());
        } else {
            try {
                // A null or non-numeric total throws here, and the catch clears the quantity text.
                double doubleTotal = Float.valueOf(prescriptionDrugUsageBackRes.getTotal());//总数
                double doubleApeNum = prescriptionDrugUsageBackRes.getDrugApperanceNum();//最小包装中外观单位数

                // Converts a count of appearance units into whole packs: a total of "10" with 4
                // per pack gives 2.5, which rounds up to 3 and is shown as "x3" plus the packing
                // unit.
                double calcBoxApe = doubleTotal / doubleApeNum;

                int intBoxApe = (int) Math.ceil(calcBoxApe);//向上取整
                numText.setText("x" + intBoxApe + prescriptionDrugUsageBackRes.getDrugPackingUnit());
            } catch (Exception e) {
                // 数量格式异常时不显示数量
                numText.setText("");
            }
        }

        // The spec label is always shown; the spec itself is appended only when it is not blank.
        StringBuffer drugSpec = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_spec_label));
        if (!StringUtils.isBlank(prescriptionDrugUsageBackRes.getDrusSpec()))
            drugSpec.append(prescriptionDrugUsageBackRes.getDrusSpec());
        specText.setText(drugSpec.toString());

        StringBuffer drugUsage = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_usage_label));
        // Builds, in order, the label, the day count, the usage, the dosage form name and the
        // per-dose lead-in, with full-width commas between the parts.
        drugUsage.append("用药").append(prescriptionDrugUsageBackRes.getUseDay()).append("天，").append(prescriptionDrugUsageBackRes.getUsage()).append("，").
                append(prescriptionDrugUsageBackRes.getDfName()).append("，每次");
        try {
            // The per-dose amount is each dosage divided by the drug's dosage number, e.g. "0.5"
            // over 0.25 gives 2.0, appended as "2.0". An unparsable dosage or a null divisor
            // throws, and then only the number is left out.
            double valuLabel = Double.valueOf(prescriptionDrugUsageBackRes.getEachDosage()).doubleValue() / prescriptionDrugUsageBackRes.getDrugDosageNum().doubleValue();
            drugUsage.append(valuLabel);
        } catch (Exception e) {
            // 剂量无法计算时跳过
        }

        // The unit is appended whether or not the number above was.
        drugUsage.append(prescriptionDrugUsageBackRes.getTotalUnit());
        // Each remark is added, with its own leading comma, only when it is not blank.
        if (!StringUtils.isBlank(prescriptionDrugUsageBackRes.getUseRemark())) {
            drugUsage.append("，").append(prescriptionDrugUsageBackRes.getUseRemark());
        }
        if (!StringUtils.isBlank(prescriptionDrugUsageBackRes.getRemark())) {
            drugUsage.append("，").append(prescriptionDrugUsageBackRes.getRemark());
        }
        usageText.setText(drugUsage.toString());

    }
}
