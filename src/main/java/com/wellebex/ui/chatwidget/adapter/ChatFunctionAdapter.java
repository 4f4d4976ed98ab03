/*
 * Supplies the grid cells for a list of ChatFunctionRes entries. Each cell shows the entry's icon,
 * which ImageLoader loads from its picture address, along with its name and a marker that appears
 * only when the entry's new flag is set. Once the default binding is done, an optional listener
 * can adjust the cell further.
 */
package com.wellebex.ui.chatwidget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.ChatFunInflateListener;

import java.util.List;

/**
 * 其它功能面板一页的网格：图标、名称和“新”标记。
 */
public class ChatFunctionAdapter extends BaseAdapter {

	private final Context context;
	private final List<ChatFunctionRes> functions;
	private final ChatFunInflateListener inflateListener;

	public ChatFunctionAdapter(Context context, List<ChatFunctionRes> functions, ChatFunInflateListener inflateListener) {
		this.context = context;
		this.functions = functions;
		this.inflateListener = inflateListener;
	}

	@Override
	public int getCount() {
		return functions.size();
	}

	@Override
	public ChatFunctionRes getItem(int position) {
		return functions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and every field below is rebound, so nothing from
		// the item it showed before survives.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wellebex_chat_function_item, parent, false);
		}
		ChatFunctionRes function = getItem(position);
		ImageLoader.getInstance().displayImage(function.getFunPicName(), (ImageView) convertView.findViewById(R.id.chatFunctionImage));
		((TextView) convertView.findViewById(R.id.chatFunctionText)).setText(function.getFunName());
		// GONE rather than INVISIBLE, so a cell without the flag gives up the marker's space.
		convertView.findViewById(R.id.chatFunctionNewFlag).setVisibility(function.isNewFlag() ? View.VISIBLE : View.GONE);
		// This runs after the default binding, so any change the listener makes overrides it.
		if (inflateListener != null) {
			inflateListener.onFunInflated(convertView, function);
		}
		return convertView;
	}
}
