/*
 * Shows a read-only list of prescription drugs for confirmation, with an optional footer view at
 * the end. There is no header, so every position before the footer is also a list index. Entries
 * with a non-empty item title render as title rows. The title "药品" also shows a "预览" button that
 * calls PrescriptionReviewListener.reviewPrescription. Drug rows show the name, spec, quantity,
 * unit and a usage summary, built the same way as in the editing list but without quantity or
 * delete controls.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.PrescriptionReviewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 处方药品列表Adapter
 */
public class PrescriptionDrugListComfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 排序带标题的药品
     */
    private static final int TYPE_TITLE = 0;

    /**
     * 普通内容的药品
     */
    private static final int TYPE_CONTENT = 1;

    /**
     * FooterView
     */
    private static final int TYPE_FOOTER = 2;

    /**
     * 数据
     */
    private List<PrescriptionDrugUsageBackRes> listData;

    /**
     * context
     */
    private Context mContext;

    /**
     * FooterView
     */
    private View mFooterView;

    /**
     * 处方点击预览监听
     */
    private PrescriptionReviewListener onDrugReviewListener;


    /**
     * listData has no initializer, so this check always creates the empty list that
     * refreshDataList later refills. onDrugReviewListener is called without a null check when the
     * preview button is tapped.
     */
    public PrescriptionDrugListComfirmAdapter(Context context, PrescriptionReviewListener onDrugReviewListener) {
        mContext = context;
        if (listData == null) {
            listData = new ArrayList<>();
        }
        this.onDrugReviewListener = onDrugReviewListener;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public PrescriptionDrugUsageBackRes getItem(int position) {
        return listData.get(position);
    }

    /**
     * The list size, plus one when a footer is set.
     */
    @Override
    public int getItemCount() {
        if (mFooterView != null) {
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The footer check comes first because the last position has no list entry when a footer
        // exists.
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (!TextUtils.isEmpty(listData.get(position).getItemTitle())) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Both branches set the preview button's visibility because title views are recycled between
     * different titles. The click listener is attached to every title row but can only be tapped
     * where the button is visible.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ComfirmTitleHolder) {
            ComfirmTitleHolder titleHolder = ((ComfirmTitleHolder) holder);
            titleHolder.titleTextView.setText(listData.get(position).getItemTitle());
            if ("药品".equals(listData.get(position).getItemTitle())) {
                titleHolder.reviewTextView.setVisibility(View.VISIBLE);
            } else {
                titleHolder.reviewTextView.setVisibility(View.GONE);
            }
            titleHolder.reviewTextView.setText("预览");
            titleHolder.reviewTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDrugReviewListener.reviewPrescription();
                }
            });
            return;
        }

        if (holder instanceof ComfirmContentHolder) {
            final PrescriptionDrugUsageBackRes drug = listData.get(position);
            final ComfirmContentHolder drugHolder = (ComfirmContentHolder) holder;
            // Reset on each bind because the else branch below may have hidden this recycled view.
            drugHolder.usageTextView.setVisibility(View.VISIBLE);
            drugHolder.nameTextView.setText(drug.getDrugName());
            drugHolder.numTextView.setText(drug.getTotal());

            // The spec text is the label resource followed by the spec, or only the label when the
            // spec is empty.
            StringBuffer drugSpecText = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_spec_label));
            if (!StringUtils.isEmpty(drug.getDrusSpec())) {
                drugSpecText.append(drug.getDrusSpec());
            }
            drugHolder.specTextView.setText(drugSpecText.toString());

            // 西药用法组成：用药天数+每次用量+频次
            if (drug.getType() != null && !TextUtils.isEmpty(drug.getUseDay()) && !TextUtils.isEmpty(drug.getUsage())) {
                // Reached only when the type is non-null and both the use days and the frequency
                // are non-empty. Otherwise only the unit is set and the usage line is hidden.
                drugHolder.unitTextView.setText(drug.getDrugPackingUnit());

                // The line is built as the label, then "用药" + days + "天，" + frequency + "，" + the
                // dose form name. For example, days "3", frequency F and form D append "用药3天，F，D".
                StringBuffer drugUsage = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_usage_label));
                // 添加：用药天数
                drugUsage.append("用药");
                drugUsage.append(drug.getUseDay()).append("天，");
                // 添加：频次
                drugUsage.append(drug.getUsage()).append("，");
                // 添加：用法
                drugUsage.append(drug.getDfName());

                // Appends eachDosage divided by drugDosageNum with totalUnit. For example, "1"
                // divided by 2 appends "，每次0.5" followed by the unit. The > 0 check keeps the
                // divisor non-zero, and a parse failure is caught so binding continues.
                if (drug.getDrugDosageNum() != null && drug.getDrugDosageNum() > 0) {
                    try {
                        // 添加：每次用量
                        drugUsage.append("，每次");
                        double eachDosageSum = Double.valueOf(drug.getEachDosage()).doubleValue()
                                / drug.getDrugDosageNum().doubleValue();
                        drugUsage.append(eachDosageSum).append(drug.getTotalUnit());
                    } catch (Exception e) {
                        //吞掉异常
                    }
                }

                // The use remark and then the remark are each appended after a full-width comma,
                // and only when non-empty.
                if (!StringUtils.isEmpty(drug.getUseRemark())) {
                    // 备注
                    drugUsage.append("，").append(drug.getUseRemark());
                }

                if (!StringUtils.isEmpty(drug.getRemark())) {
                    // 推荐
                    drugUsage.append("，").append(drug.getRemark());
                }

                drugHolder.usageTextView.setText(drugUsage.toString());

            } else {
                // The unit is set here too so that a recycled row does not show the previous
                // drug's unit.
                drugHolder.unitTextView.setText(drug.getDrugPackingUnit());
                drugHolder.usageTextView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The title layout is the same one the editing list uses, while drug rows use a separate
     * confirmation layout. The footer holder wraps the stored view as it is, and an unknown type
     * yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_FOOTER:
                return new ComfirmFooterHolder(mFooterView);
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_drug_list_item_title, parent, false);
                return new ComfirmTitleHolder(view);
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_drug_list_comfirm_item_content, parent, false);
                return new ComfirmContentHolder(view);
        }

        return null;
    }


    /**
     * 加载新数据
     */
    public void refreshDataList(List<PrescriptionDrugUsageBackRes> list) {

        // The given list's elements are copied into the adapter's own list. An input that
        // InputValidator.isListEmpty reports as empty leaves no rows except the footer.
        listData.clear();

        if (!InputValidator.isListEmpty(list)) {
            listData.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * 设置Footer
     */
    public void setFooterView(View mFooterView) {
        // The field is set first, so getItemCount already counts the footer and getItemCount() - 1
        // is where it was inserted.
        this.mFooterView = mFooterView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 预览项
     */
    private class ComfirmContentHolder extends RecyclerView.ViewHolder {

        /**
         * 药品名称
         */
        private TextView nameTextView;

        /**
         * 药品规格
         */
        private TextView specTextView;

        /**
         * 单位
         */
        private TextView unitTextView;

        /**
         * 药品数量
         */
        private TextView numTextView;

        /**
         * 药品使用方法
         */
        private TextView usageTextView;

        /**
         * Looks up the row's text views once for reuse across binds.
         */
        public ComfirmContentHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.drugNameTV);
            unitTextView = (TextView) itemView.findViewById(R.id.drugUnitTV);
            numTextView = (TextView) itemView.findViewById(R.id.drugNumTV);
            specTextView = (TextView) itemView.findViewById(R.id.drugSpecTV);
            usageTextView = (TextView) itemView.findViewById(R.id.drugUsageTV);
        }
    }

    /**
     * 预览标题项
     */
    private class ComfirmTitleHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        private TextView titleTextView;

        /**
         * 预览
         */
        private TextView reviewTextView;

        /**
         * Besides the title, holds the preview button that onBindViewHolder shows only for the
         * "药品" title.
         */
        public ComfirmTitleHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.drugTitleTV);
            reviewTextView = (TextView) itemView.findViewById(R.id.drugTitleReviewTV);

        }
    }

    /**
     * Footer项
     */
    private class ComfirmFooterHolder extends RecyclerView.ViewHolder {

        public ComfirmFooterHolder(View itemView) {
            super(itemView);
        }
    }
}
