/*
 * Binds a reward mission to a menu row showing its name and, when both an amount and a unit are
 * present, a rate built from formatNumber(0, amount), the money suffix string, the slash string
 * and the unit.
 */
package com.wellebex.doctor.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.doctor.DctRewardMissionRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;

// 医生奖金任务菜单列表ViewHolder
public class DoctorBonusMissionMenuViewHolder extends ViewHolder<DctRewardMissionRes> {

    private TextView titleText;
    private TextView contentText;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_doctor_bonus_mission_menu, null);
        titleText = (TextView) view.findViewById(R.id.menuTitle);
        contentText = (TextView) view.findViewById(R.id.menuContent);
        return view;
    }

    /**
     * createView must run first, since the text views are captured there. Without an amount or a
     * unit the content is set to an empty string, which also clears text left over from a reused
     * row.
     */
    @Override
    public void bindView(int index, DctRewardMissionRes res, View view) {
        titleText.setText(res.getName());
        StringBuffer sb = new StringBuffer();
        if (res.getMissionAmount() != null && !TextUtils.isEmpty(res.getUnit())) {
            sb.append(CommonUtils.formatNumber(0, res.getMissionAmount().doubleValue()));
            sb.append(contentText.getContext().getString(R.string.wellebex_common_money_suffix_china_hint));
            sb.append(contentText.getContext().getString(R.string.wellebex_common_slash_hint));
            sb.append(res.getUnit());
        }
        contentText.setText(sb.toString().trim());
    }
}
