/*
 * Shows report items as a flat list of section titles and selectable content rows, with no header
 * or footer. refreshDataList replaces the rows, and getItemViewType picks title or content by
 * whether itemTitle is non-empty. Content rows render itemName as HTML, with a delete icon when
 * selected and an add icon otherwise. Taps on a content row report its position to a listener of
 * the CheckListAdapter.OnItemClickListener type.
 */
package com.wellebex.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.report.R;

import java.util.ArrayList;
import java.util.List;

public class ReportItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the shown rows; with no header, adapter positions equal data indexes.
     */
    private List<ReportItemTypeRes> listData;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private Context mContext;
    private CheckListAdapter.OnItemClickListener mOnItemClickListener;

    public ReportItemListAdapter(Context context) {
        this.mContext = context;
        // listData has no initializer, so it is always null here and a fresh empty list is
        // created.
        if (null == listData) {
            listData = new ArrayList<>();
        }
    }

    public ReportItemTypeRes getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(listData.get(position).getItemTitle())) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReportTitleViewHolder) {
            ((ReportTitleViewHolder) holder).titleTextView.setText(listData.get(position).getItemTitle());
        } else if (holder instanceof ReportContentViewHolder) {
            ReportItemTypeRes item = listData.get(position);
            ReportContentViewHolder viewHolder = (ReportContentViewHolder) holder;
            // itemName is parsed as HTML here, while CheckListAdapter shows a stripped copy.
            viewHolder.contentTextView.setText(Html.fromHtml(item.getItemName()));
            // The icon reflects the item's selected flag at bind time; a change in selection shows
            // only after the row is bound again, for example through refreshDataList.
            if (item.isSelected()) {
                viewHolder.contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hs_common_blue_del, 0);
            } else {
                viewHolder.contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hs_common_blue_add, 0);
            }
            // Reports the position this row was bound with.
            viewHolder.contentTextView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(mContext).inflate(R.layout.hs_report_search_item_title, parent, false);
                return new ReportTitleViewHolder(titleView);
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.hs_report_item_second_level, parent, false);
                return new ReportContentViewHolder(contentView);
            // Any type other than title or content returns null.
            default:
                return null;
        }
    }

    public void refreshDataList(List<ReportItemTypeRes> newList) {
        listData.clear();
        // Copies the references into the adapter's own list, so later changes to the passed list
        // itself do not alter what is shown until the next refresh.
        if (!InputValidator.isListEmpty(newList)) {
            listData.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CheckListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private class ReportTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public ReportTitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTV);
        }
    }

    private class ReportContentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTextView;

        public ReportContentViewHolder(View itemView) {
            super(itemView);
            // The content layout's root is the TextView itself, so the whole row is both the text
            // and the click target.
            contentTextView = (TextView) itemView;
        }
    }

}
