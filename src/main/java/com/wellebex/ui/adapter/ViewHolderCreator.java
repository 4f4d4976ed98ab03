package com.wellebex.ui.adapter;

/**
 * 视图保持器构造器
 * 
 */
public interface ViewHolderCreator<ItemDataType> {
	/**
	 * 创建ViewHolder对象
	 */
	public ViewHolder<ItemDataType> createViewHolder(int position);
}
