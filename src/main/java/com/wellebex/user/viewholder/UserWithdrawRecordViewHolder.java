/*
 * Binds one doctor withdrawal record row from a DocWithdrawRes, showing a fixed label, the
 * withdrawal time text and the amount when it is positive.
 */
package com.wellebex.user.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.doctor.DocWithdrawRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;

public class UserWithdrawRecordViewHolder extends ViewHolder<DocWithdrawRes> {
	private Context context;
	private TextView withdrawNameText;
	private TextView withdrawDateText;
	private TextView withdrawMoneyText;

	public UserWithdrawRecordViewHolder(Context context) {
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.wellebex_item_user_withdraw_record_a1, null);
		withdrawNameText = (TextView) convertView.findViewById(R.id.withdrawNameText);
		withdrawDateText = (TextView) convertView.findViewById(R.id.withdrawDateText);
		withdrawMoneyText = (TextView) convertView.findViewById(R.id.withdrawMoneyText);
		return convertView;
	}

	@Override
	public void bindView(int position, DocWithdrawRes item, View itemView) {
		// A null item returns early and leaves the views as they were.
		if (item == null) {
			return;
		}
		// Every row gets the same label string resource, and only the date and amount come from
		// the item.
		withdrawNameText.setText(context.getString(R.string.wellebex_user_roll_out_hint));
		withdrawDateText.setText(item.getWithdrawTime());
		// A null amount counts as 0.0, so null, zero and negative amounts all hide the money text.
		// For example, -5.0 is hidden and 12.5 is shown as the prefix string plus the formatted
		// number.
		double withdraw = item.getWithdrawAmount() == null ? 0.0 :item.getWithdrawAmount();
		if (withdraw <= 0.0) {
			withdrawMoneyText.setVisibility(View.GONE);
		} else {
			withdrawMoneyText.setVisibility(View.VISIBLE);
			withdrawMoneyText.setText(context.getString(R.string.wellebex_common_money_perffix_china_hint)
					+ CommonUtils.formatNumber(2, withdraw));
		}
	}

}
