/*
 * Binds one ReferralDocRes into an inflated list row, showing the doctor's name and medical level
 * text, and hides the divider line when the bound position equals the holder's inherited position
 * field.
 */
package com.wellebex.referral.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.referral.R;

public class AdbookDocHolder extends ViewHolder<ReferralDocRes> {
    private TextView nameText;
    private TextView medLevelText;
    private View line;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_referral_adbooks_doc_list_a1,null);
        nameText = (TextView) view.findViewById(R.id.itemDocTvName);
        medLevelText = (TextView) view.findViewById(R.id.itemDocTvMedLevel);
        line = view.findViewById(R.id.itemDocLine);

        return view;
    }

    @Override
    public void bindView(int position, ReferralDocRes data, View view) {
        nameText.setText(data.getDocName());
        medLevelText.setText(data.getDocMidiLevel());
        // Both branches set the visibility, so no divider state from an earlier bind carries over
        // to this row.
        if (position==this.position){
            line.setVisibility(View.GONE);
         }else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
