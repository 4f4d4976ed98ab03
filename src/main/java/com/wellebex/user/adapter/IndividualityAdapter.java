/*
 * Displays a RecyclerView list of IndividualServiceRes items in which rows with a non-empty item
 * title are headers and all other rows are service entries. getItemViewType makes that choice,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the name, price,
 * summary, frequency and a status label whose text and colour depend on the dcb status. Content
 * rows hide their top divider when they start the list or follow a header. Clicks on service rows
 * are reported by adapter position to the listener given to setOnItemClickListener, and the list
 * can be replaced, inserted into or removed from, with matching change notifications.
 */
package com.wellebex.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.bridge.response.individual.IndividualServiceRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性服务项目Adapter。
 *
 */
public class IndividualityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int TYPE_TITLE = 0;
    private final static int TYPE_CONTENT = 1;
    // 设置中
    private final static String DCB_STATUS_NORMAL = "NORMAL";
    // 停止设置
    private final static String DCB_STATUS_STOPPED = "STOPPED";

    private Context mContext;
    private List<IndividualServiceRes> listData;

    private ItemClickListener mOnItemClickListener;
    // 内容数量
    private int contentCount;

    public IndividualityAdapter(Context context) {
        super();
        mContext = context;
        // listData is always null at this point, so an empty list is always created; the adapter
        // owns this list and later fills it by copying.
        if (listData == null) {
            listData = new ArrayList<IndividualServiceRes>();
        }
    }

    public void addItem(IndividualServiceRes item, int position) {
        listData.add(position, item);
        // The position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException
        // before any notification is sent.
        notifyItemInserted(position);
    }

    public IndividualServiceRes getItem(int position){
      return   listData.get(position);
    }

    @Override
    public int getItemCount() {
        return InputValidator.isListEmpty(listData) ? 0 : listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The title alone decides the type, so an item with a title becomes a header row even if
        // it also carries service fields; a null or empty title gives a content row.
        if (!TextUtils.isEmpty(listData.get(position).getItemTitle())) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ServiceTitleHolder) {
            // Resets the run counter. The divider check below looks at the previous row's type,
            // so it does not rely on rows being bound in list order.
            contentCount = 0;
            ((ServiceTitleHolder) holder).titleView.setText(listData.get(position).getItemTitle());
        } else if (holder instanceof ServiceContentHolder) {
            contentCount++;
            IndividualServiceRes item = listData.get(position);
            ((ServiceContentHolder) holder).nameView.setText(item.getServiceName());
            // A null lowest price shows an empty price; otherwise the value is formatted by
            // CommonUtils.formatNumber with 2 as its first argument and prefixed with the yuan
            // sign.
            if (item.getLowestServicePrice() != null) {
                ((ServiceContentHolder) holder).priceView.setText("￥"
                        + CommonUtils.formatNumber(2,item.getLowestServicePrice().doubleValue()));
            } else {
                ((ServiceContentHolder) holder).priceView.setText("");
            }

            ((ServiceContentHolder) holder).summaryView.setText(item.getServiceIntroduction());
            ((ServiceContentHolder) holder).priceDayView.setText(item.getLowestFrequency());

            // Only the exact status "NORMAL" shows the set hint in the online-type colour; null,
            // "STOPPED" or any other value shows the open hint in the primary colour.
            if (item.getDcbStatus() == null || !DCB_STATUS_NORMAL.equals(item.getDcbStatus())) {
                ((ServiceContentHolder) holder).setView.setText(R.string.wellebex_user_service_open_hint);
                ((ServiceContentHolder) holder).setView.setTextColor(mContext.getResources()
                        .getColor(R.color.wellebex_app_color_primary));
            } else {
                ((ServiceContentHolder) holder).setView.setText(R.string.wellebex_user_service_set_hint);
                ((ServiceContentHolder) holder).setView.setTextColor(mContext.getResources()
                        .getColor(R.color.hs_doctor_online_type_text_color));
            }

            // The first row, or a service row right after a header, shows no divider above it.
            if (position == 0 || getItemViewType(position - 1) == TYPE_TITLE) {
                ((ServiceContentHolder) holder).dividerView.setVisibility(View.GONE);
            } else {
                ((ServiceContentHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }

            ((ServiceContentHolder) holder).itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is read at click time rather than captured at bind time,
                    // because inserts or removals after binding shift rows; NO_POSITION is
                    // ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(adapterPosition);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than the two codes leaves the holder null.
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(mContext)
                        .inflate(R.layout.wellebex_user_individuality_service_item_title, parent, false);
                holder = new ServiceTitleHolder(titleView);
                break;
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(mContext)
                        .inflate(R.layout.wellebex_user_individuality_service_item_content, parent, false);
                holder = new ServiceContentHolder(contentView);
                break;
        }
        return holder;
    }

    /**
     * 刷新数据列表
     *
     * @param data
     */
    public void refreshDataList(List<IndividualServiceRes> data) {
        // A null or empty list leaves the current data in place but still notifies, so the old
        // rows stay rather than being cleared.
        if (!InputValidator.isListEmpty(data)) {
            listData.clear();
            listData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The same index rule as addItem applies; later rows shift down and notifyItemRemoved
        // updates only that row.
        listData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        // Passing null turns off click reporting, because the click handler checks for it.
        mOnItemClickListener = listener;
    }

    /**
     * Receives the adapter position of a clicked service row; header rows never report clicks.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Title Holder
     *
     */
    private class ServiceTitleHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ServiceTitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.serviceTitleTV);
        }
    }

    /**
     * 内容项 Holder
     *
     */
    private class ServiceContentHolder extends RecyclerView.ViewHolder {
        // 服务名称
        private TextView nameView;
        // 内容价格
        private TextView priceView;
        // 内容简介
        private TextView summaryView;
        // 每天费用
        private TextView priceDayView;
        // 设置
        private TextView setView;
        // 分割线
        private View dividerView;

        public ServiceContentHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.serviceNameTV);
            TextView statusView = (TextView) itemView.findViewById(R.id.serviceStatusTV);
            priceView = (TextView) itemView.findViewById(R.id.servicePriceTV);
            summaryView = (TextView) itemView.findViewById(R.id.serviceSummaryTV);
            priceDayView = (TextView) itemView.findViewById(R.id.servicePriceDayTV);
            setView = (TextView) itemView.findViewById(R.id.serviceSetTV);
            dividerView = itemView.findViewById(R.id.itemDivider);
            View setLL = itemView.findViewById(R.id.serviceSetLL);
        }
    }
}
