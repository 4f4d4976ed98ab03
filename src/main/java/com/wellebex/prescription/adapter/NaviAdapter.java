/*
 * Builds navigation menu rows, each with an icon loaded asynchronously from an address and a title
 * tinted by a colour named in the menu entry. The menu list is held as given and read directly by
 * the count and item methods, so it must not be null.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.prescription.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NaviAdapter extends BaseAdapter {

	private List<UserMenuEntity> menuList;

	public NaviAdapter(Context context, List<UserMenuEntity> menuList) {
		this.menuList = menuList;
	}

	@Override
	public int getCount() {
		return menuList.size();
	}

	@Override
	public UserMenuEntity getItem(int i) {
		return menuList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		NaviViewHolder viewHolder;
		// A new row is inflated and its logo and name views cached in a holder set as the tag; a
		// reused row gets its holder back from that tag.
		if (view == null) {
			viewHolder = new NaviViewHolder();
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_prescription_navi, null);
			TextView msgTagView = (TextView) view.findViewById(R.id.naviMsgTag);
			viewHolder.logoView = (ImageView) view.findViewById(R.id.naviLogo);
			viewHolder.nameView = (TextView) view.findViewById(R.id.naviName);
			view.setTag(viewHolder);
		} else {
			viewHolder = (NaviViewHolder) view.getTag();
		}
		UserMenuEntity entity = menuList.get(i);
		if (entity != null) {
			// The icon address is the entry's icon value with a fixed suffix appended, e.g. an
			// icon of "menu/home_" loads "menu/home_1.png".
			ImageLoader.getInstance().displayImage(entity.getIcon() + "1.png", viewHolder.logoView);
			viewHolder.nameView.setText(entity.getTitle());
			// The colour is looked up by resource name. An id that is not positive falls back to
			// wellebex_app_color_54_black.
			int colorId = CommonUtils.getResourceId(entity.getContentColor(), "color");
			if (colorId > 0) {
				viewHolder.nameView.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(colorId));
			} else {
				viewHolder.nameView.setTextColor(AppManager.getInstance().getApplication().getResources()
						.getColor(R.color.wellebex_app_color_54_black));
			}
		}
		return view;
	}

	private class NaviViewHolder {
		public ImageView logoView;
		public TextView nameView;
	}
}
