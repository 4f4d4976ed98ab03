/*
 * Holds the loaded pages of items in a PageList and binds them through holders made by a
 * ViewHolderCreator, which must be set before the first row is created. Callers feed each fetched
 * page back through addDataList or refreshAdapter; both record whether the load was a refresh and
 * then fire the load-complete observer before the usual change notification.
 */
package com.wellebex.refreshloadview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class PagedRecyclerViewAdapter<ItemDataType> extends RecyclerView.Adapter<RecyclerViewHolderBase<ItemDataType>> {
    private PageList<ItemDataType> dataModel;
    private boolean isRefreshed;
    private RecyclerView.AdapterDataObserver observer;
    private ViewHolderCreator<ItemDataType> viewHolderCreator;

    public PagedRecyclerViewAdapter(int pageSize) {
        dataModel = new PageList<>(pageSize);
    }

    private void notifyViewRefreshData() {
        if (observer != null) {
            observer.onChanged();
        }
        notifyDataSetChanged();
    }

    public final void addDataList(List<ItemDataType> dataList, boolean isNextPage) {
        // A refresh batch (isNextPage true) is inserted at the front as newest data, while a
        // load-more batch is appended to the end.
        isRefreshed = isNextPage;
        if (isNextPage) {
            dataModel.getItems().addAll(0, dataList);
        } else {
            dataModel.getItems().addAll(dataList);
        }
        notifyViewRefreshData();
    }

    public final List<ItemDataType> getDataList() {
        return dataModel.getItems();
    }

    public final PageList<ItemDataType> getDataModel() {
        return dataModel;
    }

    /**
     * Any failure in the lookup, such as an out-of-range position, yields null instead of
     * throwing.
     */
    public ItemDataType getItemAtPosition(int position) {
        try {
            return dataModel.getItem(position);
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataModel == null ? 0 : dataModel.getSize();
    }

    public final boolean isEmpty() {
        // Reports empty only after a refresh-kind load leaves no items, so no empty state shows
        // before the first refresh or after a load-more.
        return isRefreshed && dataModel.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolderBase<ItemDataType> holder, int position) {
        ItemDataType item = dataModel.getItem(position);
        holder.showData(item, position);
    }

    @Override
    @NonNull
    public RecyclerViewHolderBase<ItemDataType> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.viewHolderCreator.createViewHolder(parent, viewType);
    }

    public final void refreshAdapter(List<ItemDataType> dataList, int totalCount, boolean isNextPage) {
        isRefreshed = isNextPage;
        dataModel.setData(dataList, totalCount, isNextPage);
        notifyViewRefreshData();
    }

    public final void removeItem(ItemDataType item) {
        // Removal notifies the list but not the load-complete observer.
        dataModel.getItems().remove(item);
        notifyDataSetChanged();
    }

    public final void removeItem(int position) {
        dataModel.getItems().remove(position);
        notifyDataSetChanged();
    }

    public void setLoadCompleteObserver(RecyclerView.AdapterDataObserver observer) {
        this.observer = observer;
    }

    public void setRecyclerViewHolderCreator(ViewHolderCreator<ItemDataType> viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
    }
}
