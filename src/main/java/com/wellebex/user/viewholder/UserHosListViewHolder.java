/*
 * Binds a hospital row from a HosRes. createView caches the row layout and name text, and bindView
 * shows the name, using an empty string when it is null or empty, and colors the row background.
 */
package com.wellebex.user.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.HosRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;

public class UserHosListViewHolder extends ViewHolder<HosRes> {
	private LinearLayout itemLayout;
	private TextView itemHosText;
	private Context context;

	public UserHosListViewHolder(Context context) {
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.wellebex_item_user_hos_list_a1, null);
		itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
		itemHosText = (TextView) convertView.findViewById(R.id.itemHosTv);
		return convertView;
	}

	@Override
	public void bindView(int position, HosRes item, View itemView) {
		if (item != null) {
			itemHosText.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
		}
		// This position is a field inherited from ViewHolder, not the parameter. The row whose
		// index matches it gets the click-normal color and every other row gets white, and this
		// runs even when item is null.
		if (this.position == position) {
			itemLayout.setBackgroundColor(context.getResources().getColor(R.color.wellebex_app_color_click_normal));
		} else {
			itemLayout.setBackgroundColor(context.getResources().getColor(R.color.wellebex_app_color_100_white));
		}
	}

}
