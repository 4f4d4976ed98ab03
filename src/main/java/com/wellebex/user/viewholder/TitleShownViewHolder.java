/*
 * Binds a titled list row from a UserTitleShownRes. Checked items get a gray background, and the
 * row at selectedIndex gets a full-width divider while other rows get one inset from the left.
 * createView caches the title, the divider and the row's original background for bindView to use.
 */
package com.wellebex.user.viewholder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.titleshown.UserTitleShownRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;

public class TitleShownViewHolder extends ViewHolder<UserTitleShownRes> {
	private int selectedIndex;
	private TextView titleText;
	private View dividerView;
	private Drawable defaultBackground;

	public TitleShownViewHolder(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.wellebex_item_user_title_shown_view_a1, null);
		titleText = (TextView) convertView.findViewById(R.id.titleShownTxt);
		dividerView = convertView.findViewById(R.id.divideView);
		// Kept so unchecked rows get back their original background after a reused view was
		// painted gray.
		defaultBackground = convertView.getBackground();
		return convertView;
	}

	@Override
	public void bindView(int position, UserTitleShownRes item, View itemView) {
		// A null item leaves the row's text, background and divider as they were.
		if (item != null) {
			titleText.setText(item.getValue());
			if (item.isChecked()) {
				itemView.setBackgroundResource(R.color.wellebex_app_color_little_gray_bg);
			} else {
				itemView.setBackgroundDrawable(defaultBackground);
			}
			// Both branches build the divider at the small divide height. Only the left margin
			// differs: zero here, the large spacing dimension otherwise.
			if (selectedIndex == position) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						(int) dividerView.getResources().getDimension(R.dimen.wellebex_dimen_small_divide));
				lp.setMargins(0, 0, 0, 0);
				dividerView.setLayoutParams(lp);
			} else {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						(int) dividerView.getResources().getDimension(R.dimen.wellebex_dimen_small_divide));
				lp.setMargins(dividerView.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing), 0, 0,
						0);
				dividerView.setLayoutParams(lp);
			}
		}
	}

}
