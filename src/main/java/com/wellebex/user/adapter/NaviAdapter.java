/*
 * Fills an adapter view with navigation tiles from NaviConfigRes entries, reporting 4 or 8 tiles
 * however many entries exist. getItem returns null for positions beyond the list, and getView
 * draws those as blank white tiles, while an empty list shows the default logo on every tile
 * instead. Each real tile loads its image through the shared ImageLoader and shows an on or off
 * label from the active flag, hidden when the resolved action for the entry's app code maps "s" to
 * "false".
 */
package com.wellebex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.user.R;
import com.wellebex.user.navi.NaviActionResolver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的首页使用绘制Navi Adapter
 * 
 *
 */
public class NaviAdapter extends ArrayAdapter<NaviConfigRes> {

	// 显示Item
	private int itemCount = 8;

	// Context
	private Context context;

	// Navi 配置数据
	private List<NaviConfigRes> navis;

	private DisplayImageOptions displayOptions;

	public NaviAdapter(Context context, List<NaviConfigRes> navis) {
		super(context, 0, navis);

		this.context = context;

		// A null or empty list is replaced with an empty one, so getItem's size check never meets
		// null.
		if (InputValidator.isListEmpty(navis)) {
			this.navis = new ArrayList<NaviConfigRes>();
		} else {
			this.navis = navis;
		}

	}
	
	/**
	 * These options are passed to every later image load, so they should be set before the tiles
	 * are shown.
	 */
	public void setDisplayOptions(DisplayImageOptions displayOptions) {
		this.displayOptions = displayOptions;
	}

	@Override
	public int getCount() {
		return this.itemCount;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(this.context);
		// A new view is inflated on each call; convertView is not reused.
		View view = inflater.inflate(R.layout.wellebex_item_user_navi, null);
		ImageView naviLogo = (ImageView) view.findViewById(R.id.naviLogo);
		TextView naviName = (TextView) view.findViewById(R.id.naviName);
		TextView naviSet = (TextView) view.findViewById(R.id.naviSet);

		NaviConfigRes naviConfig = getItem(position);

		if (InputValidator.isListEmpty(navis)) {
			naviLogo.setImageResource(R.drawable.wellebex_user_navi_default);
			naviName.setVisibility(View.GONE);
			naviSet.setVisibility(View.GONE);
			return view;
		}

		if (naviConfig != null) {
			// The image URL appends the active value and ".png" to the base, so base "x/" with
			// active 1 gives "x/1.png".
			String img = naviConfig.getImg() + naviConfig.getActive() + ".png";
			ImageLoader.getInstance().displayImage(img, naviLogo, this.displayOptions);
			naviName.setText(naviConfig.getTitle());
			Integer active = naviConfig.getActive();
			// Only an active value of exactly 1 enables the label with the on hint; null or any
			// other value shows the off hint disabled.
			if (active != null && naviConfig.getActive() == 1) {
				naviSet.setText(R.string.wellebex_user_funcation_on_hint);
				naviSet.setEnabled(true);
			} else {
				naviSet.setText(R.string.wellebex_user_funcation_off_hint);
				naviSet.setEnabled(false);
			}
			
			// 如果Action中包含了隐藏的配置，则过滤掉
			Map<String, String> resolveAction = NaviActionResolver.resolveAction(
					this.context, naviConfig.getAppCode());
			boolean showNavi = resolveAction == null
					|| !"false".equals(resolveAction.get("s"));
			naviSet.setVisibility(showNavi ? View.VISIBLE : View.GONE);

		} else {
			naviSet.setVisibility(View.INVISIBLE);
			naviLogo.setVisibility(View.INVISIBLE);
			naviName.setVisibility(View.INVISIBLE);
			view.setBackgroundResource(android.R.color.white);
		}

		return view;
	}

	/**
	 * 设置显示的Navi Item Count
	 * 
	 * @param count
	 *            不大于4时显示4个，否则显示8个
	 */
	public void setItemCount(int count) {
		// For example 3 gives 4 tiles and 5 gives 8; zero or a negative count also gives 4.
		if (count <= 4) {
			this.itemCount = 4;
		} else {
			this.itemCount = 8;
		}
	}

	@Override
	public NaviConfigRes getItem(int position) {
		// Positions past the list, such as 6 with five entries and 8 tiles, return null, which
		// getView draws as a blank tile.
		if (position >= 0 && position < this.navis.size()) {
			return this.navis.get(position);
		}
		return null;
	}

}
