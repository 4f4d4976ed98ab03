/*
 * Wraps a PagedRecyclerViewAdapter and appends at most one extra row after its items: an
 * empty-state view when the inner list reports empty and an empty view is set, or a progress
 * footer while a page is loading. Inner positions pass through unchanged because the extra row
 * only ever comes last, and item clicks reach a SwipeRefreshLoadView.ItemClickListener through a
 * position tag written at bind time.
 */
package com.wellebex.refreshloadview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.R;
import com.wellebex.ui.materialdesign.views.ProgressBarCircularIndeterminate;

public class LoadRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolderBase> implements View.OnClickListener {
    /**
     * These two types are checked before the inner adapter's own, so inner view types must not
     * reuse either value.
     */
    private static final int VIEW_TYPE_EMPTY = 33;
    private static final int VIEW_TYPE_FOOTER = 34;

    private View emptyView;
    private boolean isLoading = false;
    private final PagedRecyclerViewAdapter innerAdapter;
    private int loadingColor;
    private SwipeRefreshLoadView.ItemClickListener itemClickListener;
    private ViewGroup parent;

    /**
     * Puts the supplied empty view inside the container layout, replacing whatever that layout
     * inflated.
     */
    class EmptyViewHolder extends RecyclerViewHolderBase {
        public EmptyViewHolder(ViewGroup parent, View emptyView) {
            super(parent, R.layout.refreshloadview_empty_layout);
            ViewGroup container = (ViewGroup) itemView;
            container.removeAllViews();
            container.addView(emptyView);
        }
    }

    class FooterViewHolder extends RecyclerViewHolderBase {
        private final ProgressBarCircularIndeterminate progressBar;

        public FooterViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            this.progressBar = (ProgressBarCircularIndeterminate) itemView.findViewById(R.id.progressBar);
            // Applies the loading colour once when the footer is created.
            showData(null, 0);
        }

        @Override
        public void showData(Object item, int position) {
            if (loadingColor != 0) {
                progressBar.setBackgroundColor(loadingColor);
            }
        }
    }

    protected LoadRecyclerAdapter(PagedRecyclerViewAdapter adapter) {
        this.innerAdapter = adapter;
    }

    private int getFooterCount() {
        // With 10 items and loading true the count is 11 and position 10 is the footer; with an
        // empty refreshed list and an empty view the count is 1.
        if (isCanShowEmptyView() || isLoading) return 1;
        return 0;
    }

    private boolean isCanShowEmptyView() {
        return emptyView != null && innerAdapter != null && innerAdapter.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (innerAdapter != null) {
            return innerAdapter.getItemCount() + getFooterCount();
        } else {
            return getFooterCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isCanShowEmptyView()) return VIEW_TYPE_EMPTY;
        final int innerItemCount = innerAdapter == null ? 0 : innerAdapter.getItemCount();
        // With no inner items, a row that is not the empty state can only be the loading footer.
        if (innerItemCount == 0 || position >= innerItemCount) {
            return VIEW_TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener == null) return;
        // Position comes from the tag written in onBindViewHolder, parent is the view group seen
        // at the latest onCreateViewHolder call, and itemId is the clicked view's id.
        int position = (Integer) view.getTag(R.id.refreshLoadViewItemTag);
        this.itemClickListener.onItemClick(parent, view, position, view.getId());
    }

    /**
     * 设置内容为空时显示的view，会自动刷新
     */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        // Each setter refreshes the whole list so the footer or empty row appears or disappears at
        // once.
        isLoading = loading;
        notifyDataSetChanged();
    }

    public void setLoadingColor(int color) {
        loadingColor = color;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SwipeRefreshLoadView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolderBase holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_FOOTER || viewType == VIEW_TYPE_EMPTY) return;
        if (innerAdapter != null) {
            innerAdapter.onBindViewHolder(holder, position);
            if (itemClickListener != null) {
                // Click handling is attached only if a listener is set at bind time, so rows bound
                // before setOnItemClickListener stay unclickable until rebound.
                holder.itemView.setTag(R.id.refreshLoadViewItemTag, position);
                holder.itemView.setOnClickListener(this);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parent = parent;
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(parent, R.layout.refreshloadview_list_footer);
            case VIEW_TYPE_EMPTY:
                return new EmptyViewHolder(parent, emptyView);
        }
        return innerAdapter == null ? null : innerAdapter.onCreateViewHolder(parent, viewType);
    }
}
