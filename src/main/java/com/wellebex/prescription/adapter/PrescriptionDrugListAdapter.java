/*
 * Feeds a RecyclerView with prescription drug rows for editing, optionally framed by a header view
 * and a footer view supplied from outside. When a header is set, every adapter position is one
 * past its list index, so getItemViewType and onBindViewHolder subtract one before reading
 * listData; the footer always takes the last position. Entries with a non-empty item title render
 * as section titles. All other entries render as drug cards with a usage summary, plus and minus
 * buttons that edit the drug's total in place, and a delete button that passes the drug to
 * DeleteDrugListener. Data is replaced as a whole through refreshDataList.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.DeleteDrugListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择药品详情Adapter
 */
public class PrescriptionDrugListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
     * HeaderView
     */
    public static final int TYPE_HEADER = 3;

    /**
     * 数据
     */
    private List<PrescriptionDrugUsageBackRes> listData;

    /**
     * ItemClick
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * ItemLongClick
     */
    private OnItemLongClickListener mOnItemLongClickListener = null;

    /**
     * context
     */
    private Context mContext;

    /**
     * headerView
     */
    private View mHeaderView;

    /**
     * FooterView
     */
    private View mFooterView;

    /**
     * 处方药品更改监听
     */
    private DeleteDrugListener deleteDrugListener;

    /**
     * listData has no initializer, so this check always creates the empty list. refreshDataList
     * later clears and refills this same list rather than swapping it. deleteDrugListener is
     * called on every delete tap without a null check, so it must be non-null.
     */
    public PrescriptionDrugListAdapter(Context context, DeleteDrugListener deleteDrugListener) {
        mContext = context;
        this.deleteDrugListener = deleteDrugListener;
        if (listData == null) {
            listData = new ArrayList<>();
        }
    }

    public View getFooterView() {
        return mFooterView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }


    /**
     * The count is the list size plus one for each extra view that is set. For example, 5 drugs
     * with both a header and a footer give 7.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return listData.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return listData.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return listData.size() + 1;
        } else {
            return listData.size() + 2;
        }
    }

    /**
     * The footer and header checks must run before the list lookup, because pos is -1 at the
     * header slot and past the end at the footer slot. Example with a header, 3 drugs and a
     * footer: the count is 5, position 0 is the header, positions 1 to 3 map to indices 0 to 2,
     * and position 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 有头部的情况，position需要减一
        int pos = mHeaderView == null ? position : position - 1;

        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }

        // A non-empty item title marks the entry as a section heading rather than a drug.
        if (!TextUtils.isEmpty(listData.get(pos).getItemTitle())) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Header and footer holders match
     * neither check and keep the views exactly as supplied.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // 有头部的情况，position需要减一
        final int pos = mHeaderView == null ? position : position - 1;
        if (holder instanceof DrugTitleHolder) {
            ((DrugTitleHolder) holder).titleTextView.setText(listData.get(pos).getItemTitle());
            return;
        }

        if (holder instanceof DrugContentHolder) {
            final PrescriptionDrugUsageBackRes drug = listData.get(pos);
            final DrugContentHolder drugHolder = (DrugContentHolder) holder;
            // Holders are recycled and the else branch below hides usageTextView, so each bind
            // first resets these views to visible and then decides again.
            drugHolder.addLayout.setVisibility(View.VISIBLE);
            drugHolder.unitTextView.setVisibility(View.VISIBLE);
            drugHolder.deleteTextView.setVisibility(View.VISIBLE);
            drugHolder.usageTextView.setVisibility(View.VISIBLE);

            drugHolder.nameTextView.setText(drug.getDrugName());

            // The spec text is the label resource followed by the spec, or only the label when the
            // spec is empty.
            StringBuffer drugSpecText = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_spec_label));
            if (!StringUtils.isEmpty(drug.getDrusSpec())) {
                drugSpecText.append(drug.getDrusSpec());
            }
            drugHolder.specTextView.setText(drugSpecText.toString());

            drugHolder.numTextView.setText(drug.getTotal());


            // 西药用法组成：用药天数+每次用量+频次
            if (drug.getType() != null && !TextUtils.isEmpty(drug.getUseDay()) && !TextUtils.isEmpty(drug.getUsage())) {
                // This branch runs only when the type is non-null and both the use days and the
                // frequency are non-empty. Any other drug gets its unit set but its usage line
                // hidden.
                drugHolder.unitTextView.setText(drug.getDrugPackingUnit());


                // The line is built as the label, then "用药" + days + "天，" + frequency + "，" + the
                // dose form name. For example, days "7", frequency F and form D append "用药7天，F，D".
                StringBuffer drugUsage = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_usage_label));
                // 添加：用药天数
                drugUsage.append("用药");
                drugUsage.append(drug.getUseDay()).append("天，");
                // 添加：频次
                drugUsage.append(drug.getUsage()).append("，");
                // 添加：用法
                drugUsage.append(drug.getDfName());

                // The per-dose amount is eachDosage parsed as a double, divided by drugDosageNum.
                // For example, "2" divided by 4 appends "，每次0.5" followed by totalUnit. The > 0
                // guard keeps the divisor non-zero, and a parse failure is caught so the row still
                // renders.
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
                // The unit is still set here so that a recycled card does not keep the previous
                // drug's unit.
                drugHolder.unitTextView.setText(drug.getDrugPackingUnit());
                drugHolder.usageTextView.setVisibility(View.GONE);
            }

            // pos is captured at bind time and is already a list index with the header removed, so
            // it can be passed to getItem.
            drugHolder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(pos);
                    }
                }
            });

            // Returning true consumes the long press even when no listener is set.
            drugHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(pos, drug);
                    }
                    return true;
                }
            });


            // A null total counts as 1. The total drops only while it is above 1, so "3" becomes
            // "2" and "1" stays. The drug object and the text view are changed directly, without
            // notifying the adapter.
            drugHolder.reduceTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    if (drug.getTotal() != null) {
                        //防止不必要的异常
                        num = Integer.parseInt(drug.getTotal());
                    }
                    if (num > 1) {
                        num--;
                        String reduceNum = String.valueOf(num);
                        drug.setTotal(reduceNum);
                        drugHolder.numTextView.setText(reduceNum);
                    }
                }
            });

            // A null total counts as 1, so the first tap stores "2". Otherwise the total simply
            // goes up by one, for example "2" to "3".
            drugHolder.addTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 1;
                    if (drug.getTotal() != null) {
                        //防止不必要的异常
                        num = Integer.parseInt(drug.getTotal());
                    }

                    num++;
                    String addNum = String.valueOf(num);
                    drug.setTotal(String.valueOf(addNum));
                    drugHolder.numTextView.setText(addNum);
                }
            });

            drugHolder.deleteTextView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The adapter does not remove the drug itself. listData changes only through
                    // refreshDataList, so the row stays until the caller supplies a new list.
                    deleteDrugListener.deleteDrug(drug);
                }
            });
        }
    }


    /**
     * Header and footer holders wrap the stored views as they are. Title and content rows are
     * inflated with attachToRoot false because RecyclerView attaches them itself. An unknown view
     * type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(mHeaderView);
            case TYPE_FOOTER:
                return new FooterHolder(mFooterView);
            case TYPE_TITLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_drug_list_item_title, parent, false);
                return new DrugTitleHolder(view);
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_drug_list_item_content, parent, false);
                return new DrugContentHolder(view);
        }

        return null;
    }


    /**
     * 加载新数据
     */
    public void refreshDataList(List<PrescriptionDrugUsageBackRes> list) {

        // The given list's elements are copied into the adapter's own list. If
        // InputValidator.isListEmpty reports the input as empty, the adapter ends up with no
        // drugs. The full refresh also redraws the header and footer.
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
        // The field is set before notifying, so getItemCount already counts the footer and
        // getItemCount() - 1 is its new position.
        this.mFooterView = mFooterView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 设置headerView
     */
    public void setHeaderView(View mHeaderView) {
        // Inserting at 0 moves every drug row down by one adapter position.
        this.mHeaderView = mHeaderView;
        notifyItemInserted(0);
    }

    /**
     * 普通项-内容项
     */
    private class DrugContentHolder extends RecyclerView.ViewHolder {

        /**
         * 药品名称
         */
        private TextView nameTextView;

        /**
         * 药品规格
         */
        private TextView specTextView;

        /**
         * 药品使用方法
         */
        private TextView usageTextView;

        /**
         * 药品加减按钮
         */
        private LinearLayout addLayout;

        /**
         * 药品数量
         */
        private TextView numTextView;

        /**
         * 药品一次减的按钮
         */
        private TextView reduceTextView;

        /**
         * 药品一次加的按钮
         */
        private TextView addTextView;

        /**
         * 删除药品
         */
        private TextView deleteTextView;

        /**
         * 单位
         */
        private TextView unitTextView;

        /**
         * Looks up every child view once so that each bind can reuse them.
         */
        public DrugContentHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.drugNameTV);
            unitTextView = (TextView) itemView.findViewById(R.id.drugUnitTV);
            reduceTextView = (TextView) itemView.findViewById(R.id.drugNumReduceTV);
            numTextView = (TextView) itemView.findViewById(R.id.drugNumTV);
            addTextView = (TextView) itemView.findViewById(R.id.drugNumAddTV);
            specTextView = (TextView) itemView.findViewById(R.id.drugSpecTV);
            usageTextView = (TextView) itemView.findViewById(R.id.drugUsageTV);
            deleteTextView = (TextView) itemView.findViewById(R.id.deleteDrugBtn);
            addLayout = (LinearLayout) itemView.findViewById(R.id.drugAddLL);
        }
    }

    /**
     * 普通项-标题项
     */
    private class DrugTitleHolder extends RecyclerView.ViewHolder {

        /**
         * 标题
         */
        private TextView titleTextView;

        public DrugTitleHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.drugTitleTV);

        }
    }

    /**
     * Footer项
     */
    private class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 头部项
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 外部类访问该接口设置点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 外部类访问该接口设置长按点击事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, PrescriptionDrugUsageBackRes drug);
    }


    /**
     * Takes a listData index, not an adapter position. It is the same index that the click and
     * long-click listeners receive.
     */
    public PrescriptionDrugUsageBackRes getItem(int position) {
        return listData.get(position);
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemListener) {
        this.mOnItemClickListener = mOnItemListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

}
