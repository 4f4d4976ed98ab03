/*
 * Declares a factory that builds a view holder for ItemDataType items, given the parent ViewGroup
 * and a view type.
 */
package com.wellebex.refreshloadview;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public interface ViewHolderCreator<ItemDataType> {

    /**
     * 创建 ViewHolder
     */
    RecyclerViewHolderBase<ItemDataType> createViewHolder(@NonNull ViewGroup parent, int viewType);
}
