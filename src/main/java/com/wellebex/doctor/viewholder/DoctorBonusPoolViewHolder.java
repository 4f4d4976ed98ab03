/*
 * Binds one bonus account entry to a row with its name, creation date and a signed amount in the
 * money format.
 */
package com.wellebex.doctor.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.doctor.DctRewardAccountRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;

// 医生奖金池ViewHolder
public class DoctorBonusPoolViewHolder extends ViewHolder<DctRewardAccountRes> {

    private TextView nameText;
    private TextView dateText;
    private TextView moneyText;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_doctor_bonus_pool, null);
        nameText = (TextView) view.findViewById(R.id.itemNameText);
        dateText = (TextView) view.findViewById(R.id.itemDateText);
        moneyText = (TextView) view.findViewById(R.id.itemMoneyText);
        return view;
    }

    /**
     * A null entry returns early and leaves whatever a reused row last showed. An empty createTime
     * gives an empty date instead of calling CalendarDate.parse.
     */
    @Override
    public void bindView(int index, DctRewardAccountRes res, View view) {
        if(res == null) {
            return;
        }
        nameText.setText(res.getName());
        String timeText = TextUtils.isEmpty(res.getCreateTime()) ? "" : CalendarDate.parse(res.getCreateTime()).getDateString();
        dateText.setText(timeText);
        // A null amount hides the money text; the VISIBLE branch is needed because a reused row
        // may have been hidden earlier.
        if (res.getAmount() == null) {
            moneyText.setVisibility(View.GONE);
        } else {
            moneyText.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            // Type 0 gets the add prefix and type 1 the reduce prefix; any other type, or null,
            // gets no sign. The null checks come first because comparing the boxed type with 0
            // unboxes it. Example: type 1 with amount 8 yields the reduce prefix, then the money
            // prefix, then formatNumber(2, 8.0).
            if(res.getType() != null && res.getType() == 0) {
                sb.append(moneyText.getContext().getString(R.string.wellebex_common_perffix_add_hint));
            } else if(res.getType() != null && res.getType() == 1) {
                sb.append(moneyText.getContext().getString(R.string.wellebex_common_perffix_reduce_hint));
            }
            sb.append(moneyText.getContext().getString(R.string.wellebex_common_money_perffix_china_hint));
            sb.append(CommonUtils.formatNumber(2, res.getAmount().doubleValue()));
            moneyText.setText(sb.toString());
        }
    }
}
