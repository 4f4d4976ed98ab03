/*
 * Lists recently used drugs, with an optional footer view after the last row. Each row shows the
 * chemical name, the trade name in brackets, the spec, the price per packing unit, the
 * manufacturer, tips and an add button. Out-of-stock rows are greyed out, lose the add button and
 * get "(缺货)" appended. A row tap reports to OnRecentItemClickListener and an add tap reports to
 * OnItemAddListener; both receive the position and the drug. Only content and footer view types
 * are produced, so positions before the footer equal list indices.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 最近使用药品列表Adapter
 */
public class RecentUsedDrugListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    private List<PrescriptionDrugsListRes> listData;

    /**
     * ItemClick
     */
    private OnRecentItemClickListener mOnItemClickListener = null;

    /**
     * ItemAdd
     */
    private OnItemAddListener mOnItemAddListener = null;

    /**
     * context
     */
    private Context mContext;

    /**
     * FooterView
     */
    private View mFooterView;


    /**
     * listData has no initializer, so this check always creates the empty list that
     * refreshDataList later refills.
     */
    public RecentUsedDrugListAdapter(Context context) {
        mContext = context;
        if (listData == null) {
            listData = new ArrayList<>();
        }
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * The position is a listData index; it must not be the footer position.
     */
    public PrescriptionDrugsListRes getItem(int position) {
        return listData.get(position);
    }


    @Override
    public int getItemCount() {
        // The list size, plus one when a footer is set.
        if (mFooterView != null) {
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

    /**
     * The footer position reports TYPE_FOOTER; every other position reports TYPE_CONTENT.
     */
    @Override
    public int getItemViewType(int position) {
        // getItemCount already includes the footer, so the last index is the footer slot.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    /**
     * The name is the chemical name, followed by the trade name wrapped in the two curve string
     * resources when a trade name exists. For example, chemical name A and trade name B give A,
     * the left resource, B, then the right resource. Either part is skipped when empty.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RecentDrugHolder) {
            final PrescriptionDrugsListRes drug = listData.get(position);
            final RecentDrugHolder drugHolder = (RecentDrugHolder) holder;

            StringBuffer nameTextString = new StringBuffer();
            if (!TextUtils.isEmpty(drug.getDrugChemName())) {
                nameTextString.append(drug.getDrugChemName());
            }
            if (!TextUtils.isEmpty(drug.getDrugTradeName())) {
                nameTextString.append(mContext.getString(R.string.wellebex_common_en_left_curves_hint));
                nameTextString.append(drug.getDrugTradeName());
                nameTextString.append(mContext.getString(R.string.wellebex_common_en_right_curves_hint));
            }

            drugHolder.nameTextView.setText(nameTextString.toString());

            // 如果是缺货则字体颜色为26%黑色
            if (drug.getLackStatus() != null && drug.getLackStatus() == 1) {
                // The null check comes first so that comparing with 1 never unboxes a null
                // Integer. Both branches set every colour and the add button's visibility because
                // holders are recycled between in-stock and out-of-stock drugs.
                drugHolder.specTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_26_black));
                drugHolder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_26_black));
                drugHolder.priceTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_26_black));
                drugHolder.manufacturerTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_26_black));
                drugHolder.remarkTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_26_black));
                drugHolder.addTextView.setVisibility(View.GONE);
                // Appends to the same buffer and replaces the name text set just above.
                drugHolder.nameTextView.setText(nameTextString.append("(缺货)").toString());
            } else {
                drugHolder.specTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_54_black));
                drugHolder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_87_black));
                drugHolder.priceTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_54_black));
                drugHolder.manufacturerTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_54_black));
                drugHolder.remarkTextView.setTextColor(mContext.getResources().getColor(R.color.wellebex_app_color_secondary));
                drugHolder.addTextView.setVisibility(View.VISIBLE);
            }


            // The spec line is hidden when empty; otherwise it shows the label followed by the
            // spec.
            if (!StringUtils.isEmpty(drug.getDrugSpec())) {
                drugHolder.specTextView.setVisibility(View.VISIBLE);
                drugHolder.specTextView.setText(mContext.getString(R.string.wellebex_prescription_drug_spec_label) + drug.getDrugSpec());
            } else {
                drugHolder.specTextView.setVisibility(View.GONE);
            }

            // For example, a price of 12.5 with packing unit U gives "￥12.5/U". Without a price
            // the text is cleared but the view stays visible.
            if (drug.getDrugPrice() != null) {
                drugHolder.priceTextView.setText("￥" + drug.getDrugPrice().toString() + "/" + drug.getDrugPackingUnit());
            } else {
                drugHolder.priceTextView.setText("");
            }

            // Manufacturer and tips are each shown only when non-empty and hidden otherwise.
            if (!StringUtils.isEmpty(drug.getDrugManufaturer())) {
                drugHolder.manufacturerTextView.setVisibility(View.VISIBLE);
                drugHolder.manufacturerTextView.setText(drug.getDrugManufaturer());
            } else {
                drugHolder.manufacturerTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(drug.getTips())) {
                drugHolder.remarkTextView.setVisibility(View.VISIBLE);
                drugHolder.remarkTextView.setText(drug.getTips());
            } else {
                drugHolder.remarkTextView.setVisibility(View.GONE);
            }
            
            // The label is set again on every bind, so the button's text does not depend on what a
            // recycled holder showed before.
            drugHolder.addTextView.setText(R.string.wellebex_prescription_drug_add_label);

            // position is captured at bind time. Because the footer is last, it equals the drug's
            // list index.
            drugHolder.addTextView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnItemAddListener != null) {
                        mOnItemAddListener.addListener(position, drug);
                    }
                }
            });

            // A row tap passes the same position and drug as the add button does.
            drugHolder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, drug);
                    }
                }
            });
        }
    }


    /**
     * Any view type other than TYPE_CONTENT or TYPE_FOOTER yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.wellebex_item_recent_used_drugs_list, parent, false);
                return new RecentDrugHolder(view);
            case TYPE_FOOTER:
                return new RecyclerView.ViewHolder(mFooterView) {
                };
        }

        return null;
    }


    /**
     * 加载新数据
     */
    public void refreshDataList(List<PrescriptionDrugsListRes> list) {

        // The given list's elements are copied into the adapter's own list. An input that
        // InputValidator.isListEmpty reports as empty leaves only the footer, if one is set.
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
        // is its position.
        this.mFooterView = mFooterView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 最近使用药品项
     */
    private class RecentDrugHolder extends RecyclerView.ViewHolder {

        /**
         * 药品名称
         */
        private TextView nameTextView;

        /**
         * 药品添加按钮
         */
        private TextView addTextView;

        /**
         * 药品规格
         */
        private TextView specTextView;

        /**
         * 药品生产厂家
         */
        private TextView manufacturerTextView;

        /**
         * 药品备注
         */
        private TextView remarkTextView;

        /**
         * 药品价格
         */
        private TextView priceTextView;

        /**
         * Looks up every child view once so that onBindViewHolder can restyle and refill them on
         * each bind.
         */
        public RecentDrugHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.drugNameTv);
            addTextView = (TextView) itemView.findViewById(R.id.drugAddTv);
            specTextView = (TextView) itemView.findViewById(R.id.drugSpecTv);
            manufacturerTextView = (TextView) itemView.findViewById(R.id.drugManufaturerTv);
            remarkTextView = (TextView) itemView.findViewById(R.id.drugRemarkText);
            priceTextView = (TextView) itemView.findViewById(R.id.drugPriceTv);
        }
    }

    /**
     * 外部类访问该接口设置点击事件
     */
    public interface OnRecentItemClickListener {
        void onItemClick(int position, PrescriptionDrugsListRes prescriptionDrugsItem);
    }

    /**
     * 外部类访问该接口设置添加事件
     */
    public interface OnItemAddListener {
        /**
         * Called from the add button with the list index and the drug in that row.
         */
        void addListener(int position, PrescriptionDrugsListRes prescriptionDrugsItem);
    }


    public void setOnItemClickListener(OnRecentItemClickListener mOnItemListener) {
        this.mOnItemClickListener = mOnItemListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.mOnItemAddListener = onItemAddListener;
    }
}
