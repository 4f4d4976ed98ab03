/*
 * Base for row holders: the adapter calls createView once for each new row view, then bindView
 * each time that view shows an item.
 */
package com.wellebex.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 视图保持器基类 ，挟持视图管理相关的代码，以供ListAdapter使用
 * 
 */
public abstract class ViewHolder<ItemDataType> {
	/**
	 * Stays -1 until an adapter writes its selected position here before binding.
	 */
	protected int position = -1;

	public ViewHolder() {
		super();
	}

	/**
	 * 创建展现数据的视图
	 * 
	 */
	public abstract View createView(LayoutInflater inflater);

	/**
	 * 允许视图绑定数据对象;此方法会被连续多次的调用；在适配器的数据发生变化时都会调用此方法；
	 * 
	 */
	public abstract void bindView(int position, ItemDataType data,
			View convertView);
}
