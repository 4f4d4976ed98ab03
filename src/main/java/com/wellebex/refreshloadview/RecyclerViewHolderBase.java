/*
 * Base holder for the paged list: inflates an item layout against its parent without attaching it,
 * and leaves showData empty for subclasses to fill views from an item.
 */
package com.wellebex.refreshloadview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerViewHolderBase<ItemDataType> extends RecyclerView.ViewHolder {
    public RecyclerViewHolderBase(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public RecyclerViewHolderBase(View itemView) {
        super(itemView);
    }

    public void showData(ItemDataType item, int position) {
    }
}
