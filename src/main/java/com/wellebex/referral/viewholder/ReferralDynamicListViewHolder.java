package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.referral.R;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Row for one dynamic message: abstract text, formatted time, an unread dot and a divider.
 */
public class ReferralDynamicListViewHolder extends ViewHolder<MessageResDB> {
	
	private LinearLayout badgeContainer;
	private TextView contentText;
	private TextView dateText;
	private View lineView;
	private BadgeView badgeView;
	private Context context;

	public ReferralDynamicListViewHolder(Context context){
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View contentView = inflater.inflate(R.layout.wellebex_item_referral_dynamic_list_a1, null);
		
		badgeContainer = (LinearLayout) contentView.findViewById(R.id.dynamicBadgeContainer);
		contentText = (TextView) contentView.findViewById(R.id.dynamicTvContent);
		dateText = (TextView) contentView.findViewById(R.id.dynamicTvDate);
		lineView = contentView.findViewById(R.id.dynamicVLine);
		
		
		// The badge is attached to badgeContainer once per inflated view. It is sized 10 by 10
		// with empty text so it shows as a dot, and it starts hidden.
		badgeView = new BadgeView(inflater.getContext(), badgeContainer);
		badgeView.setWidth(10, true);
		badgeView.setHeight(10, true);
		badgeView.setText("");
		badgeView.hide();

		return contentView;
	}
	
	@Override
	public void bindView(int pos, MessageResDB bean, View contentView) {
		if (bean != null) {
			try {
				// The message content is parsed into RequestParams2. Any exception from here on
				// ends the binding of this row at that point.
				RequestParams2 bizContent = new RequestParams2(bean.getContent());
				// A missing abstractxt value shows as empty text.
				contentText.setText(bizContent.getString("abstractxt") == null ? "" : bizContent.getString("abstractxt"));
				dateText.setText(CommonUtils.formatMessageTime(context, bean.getDate()));
				badgeView.setText("");
				// isRead 0 shows the dot and any other value hides it, so a reused view drops the
				// old state.
				if (bean.getIsRead() == 0) {
					badgeView.show();
				} else {
					badgeView.hide();
				}
				// The divider is visible only on the row matching the inherited position field.
				// INVISIBLE keeps its space on the other rows.
				if (pos == this.position) {
					lineView.setVisibility(View.VISIBLE);
				} else {
					lineView.setVisibility(View.INVISIBLE);
				}
			} catch (Exception exception) {

			}
		}
	}
}
