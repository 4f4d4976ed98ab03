/*
 * Binds one doctor income record row from a DocIncomeDetailRes. The row shows a name built from
 * consultation type and patient, the getJsTime string as given, and an amount only when a price is
 * present.
 */
package com.wellebex.user.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.doctor.DocIncomeDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;

public class UserIncomeRecordViewHolder extends ViewHolder<DocIncomeDetailRes> {
	private Context context;
	private TextView incomeNameText;
	private TextView incomeDateText;
	private TextView incomeMoneyText;

	public UserIncomeRecordViewHolder(Context context) {
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.wellebex_item_user_income_record_a1, null);
		incomeNameText = (TextView) convertView.findViewById(R.id.incomeNameText);
		incomeDateText = (TextView) convertView.findViewById(R.id.incomeDateText);
		incomeMoneyText = (TextView) convertView.findViewById(R.id.incomeMoneyText);
		return convertView;
	}

	@Override
	public void bindView(int position, DocIncomeDetailRes item, View itemView) {
		// A null item returns early and leaves the views as they were.
		if (item == null) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		// The type name and patient name are joined with a hyphen only when the patient name is
		// non-empty, so "A" and "B" give "A-B" while "A" and "" give "A".
		buffer.append(item.getConsTypeName());
		if (!TextUtils.isEmpty(item.getPatName())) {
			buffer.append("-");
			buffer.append(item.getPatName());
		}
		incomeNameText.setText(buffer.toString());

		incomeDateText.setText(item.getJsTime());
		Double income = item.getConsPrice();
		// A null price hides the amount. Any other value, zero included, is shown as the money
		// prefix string followed by the result of CommonUtils.formatNumber.
		if (item.getConsPrice() == null) {
			incomeMoneyText.setVisibility(View.GONE);
		} else {
			incomeMoneyText.setVisibility(View.VISIBLE);
			incomeMoneyText.setText(context.getString(R.string.wellebex_common_money_perffix_china_hint)
					+ CommonUtils.formatNumber(2, income.doubleValue()));
		}

	}
}
