/*
 * Drives a RecyclerView of prescription drugs in which the adapter's own list holds section
 * titles, patient header markers and drug rows, optionally followed by one footer view.
 * getItemViewType classifies each position and onCreateViewHolder builds the matching holder:
 * title and content rows are inflated, while header and footer rows wrap views the host supplies
 * through setHeaderView and setFooterView. Data enters through refreshDataList, which copies into
 * the internal list. The review listener given to the constructor is called when the title row's
 * review link is tapped.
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
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.PrescriptionReviewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <处方药品的适配器><br>
 * <p>
 */

public class SimpleDrugListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_HEADER = 3;

    private List<PrescriptionDrugInfoRes> listData;
    private Context mContext;

    private PrescriptionReviewListener onDrugReviewListener;


    public SimpleDrugListAdapter(Context context, PrescriptionReviewListener listener) {
        this.mContext = context;
        // The list field has no initializer, so this check is always true and each adapter starts
        // with its own empty list.
        if (listData == null) {
            this.listData = new ArrayList<PrescriptionDrugInfoRes>();
        }
        onDrugReviewListener = listener;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public PrescriptionDrugInfoRes getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // The footer, when set, adds one position after the last list entry; e.g. 4 drugs plus a
        // footer give 5 positions, with the footer at index 4.
        if (mFooterView != null) {
            return listData.size() + 1;
        } else {
            return listData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because the footer position has no list entry; list rows
        // are then ranked title, header marker, content, so an entry with both a title and the
        // header flag renders as a title.
        if (position == getItemCount() - 1
                && mFooterView != null) {
            return TYPE_FOOTER;
        }

        if (!TextUtils.isEmpty(listData.get(position).getItemTitle())){
            return TYPE_TITLE;
        } else if (listData.get(position).isShowHeadPatInfo()){
            return TYPE_HEADER;
        } else {
            return  TYPE_CONTENT;
        }
    }

    public View getmHeaderView() {
        return mHeaderView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.titleView.setText(listData.get(position).getItemTitle());
            // The review link shows only for a title equal to the literal in this check and when
            // the prescription is not shared; its text and click handler are set on every bind,
            // and a tap requires a non-null listener.
            if ("药品".equals(listData.get(position).getItemTitle()) && !listData.get(position).isSharePre()) {
                titleHolder.reviewView.setVisibility(View.VISIBLE);
            } else {
                titleHolder.reviewView.setVisibility(View.GONE);
            }
            titleHolder.reviewView.setText("查看处方笺");
            titleHolder.reviewView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDrugReviewListener.reviewPrescription();
                }
            });
        }else if (holder instanceof ContentViewHolder) {
            PrescriptionDrugInfoRes drugInfo = listData.get(position);
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.drugNameView.setText(drugInfo.getDrugChemName());
            contentHolder.drugNumView.setText(String.valueOf(drugInfo.getMinPackNum()));

            // Dismounting equal to 1 shows the appearance unit; any other value, including null,
            // shows the minimum pack unit.
            if (drugInfo.getDismounting() != null && drugInfo.getDismounting().intValue() == 1) {
                contentHolder.drugUnitView.setText(drugInfo.getDrugApperanceUnit());
            } else {
                contentHolder.drugUnitView.setText(drugInfo.getMinPackUnit());
            }

            StringBuffer sb = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_spec_label));
            if (!TextUtils.isEmpty(drugInfo.getDrugSpec())) {
                sb.append(drugInfo.getDrugSpec());
            }
            contentHolder.drugSpecView.setText(sb.toString());

            // Entries with a type get the usage label plus usage text; entries without one show
            // the manufacturer on that line instead.
            if (drugInfo.getType() != null) {
                StringBuffer sb1 = new StringBuffer(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_usage_label));
                if (!TextUtils.isEmpty(drugInfo.getUsageDesc())) {
                    sb1.append(drugInfo.getUsageDesc());
                }
                contentHolder.drugUsageView.setText(sb1.toString());
            } else {
                contentHolder.drugUsageView.setText(drugInfo.getDrugManufaturer());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(mFooterView);
            case TYPE_HEADER:
                // Every header holder wraps the same host-supplied view, and the ViewHolder
                // constructor rejects a null view, so setHeaderView must be called before any
                // entry flagged as header is shown.
                return new HeaderViewHolder(mHeaderView);
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_simple_drug_list_item_content, parent, false);
                return new ContentViewHolder(contentView);
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(mContext).inflate(R.layout.wellebex_prescription_drug_list_item_title, parent, false);
                return new TitleViewHolder(titleView);
        }

        return null;
    }

    public void refreshDataList(List<PrescriptionDrugInfoRes> drugList) {
        // The incoming entries are copied into the adapter's own list, so later changes to the
        // caller's list are not seen; a null or empty argument leaves the adapter empty.
        listData.clear();
        if (!InputValidator.isListEmpty(drugList)) {
            listData.addAll(drugList);
        }
        notifyDataSetChanged();
    }

    private View mFooterView;
    public void setFooterView(View footerView){
        this.mFooterView = footerView;
        // After the assignment the count already includes the footer, so the last index is the
        // footer's slot; e.g. with 4 drugs the insertion is reported at index 4.
        notifyItemInserted(getItemCount() - 1);
    }

    private View mHeaderView;
    public void setHeaderView(View mHeaderView)    {
        this.mHeaderView = mHeaderView;
        notifyDataSetChanged();
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        //药品名称
        private TextView drugNameView;
        //药品数量
        private TextView drugNumView;
        //药品单位
        private TextView drugUnitView;
        //药品规格
        private TextView drugSpecView;
        //药品用法
        private TextView drugUsageView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            this.drugNameView = (TextView) itemView.findViewById(R.id.drugNameTV);
            this.drugNumView = (TextView) itemView.findViewById(R.id.drugNumTV);
            this.drugUnitView = (TextView) itemView.findViewById(R.id.drugUnitTV);
            this.drugSpecView = (TextView) itemView.findViewById(R.id.drugSpecTV);
            this.drugUsageView = (TextView) itemView.findViewById(R.id.drugUsageTV);
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView reviewView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.drugTitleTV);
            this.reviewView = (TextView) itemView.findViewById(R.id.drugTitleReviewTV);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
