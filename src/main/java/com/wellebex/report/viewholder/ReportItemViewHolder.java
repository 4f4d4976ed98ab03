/*
 * Binds a selectable report item to the shared second-level row, showing its name run through
 * CommonUtils.stripHtml. A right-side icon reflects the item's selected flag, which
 * ReportSelectInspectFragment flips before calling notifyDataSetChanged.
 */
package com.wellebex.report.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.report.R;
import com.wellebex.ui.adapter.ViewHolder;

public class ReportItemViewHolder extends ViewHolder<ReportItemTypeRes> {

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.hs_report_item_second_level, null);
    }

    @Override
    public void bindView(int position, ReportItemTypeRes element, View rootView) {
        if (rootView instanceof TextView) {
            TextView tv = (TextView) rootView;
            tv.setText(CommonUtils.stripHtml(element.getItemName()));
            // Selected items show the delete icon and unselected items show the add icon, so the
            // icon shows what a tap will do.
            if (element.isSelected()) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hs_common_blue_del, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hs_common_blue_add, 0);
            }
        }
    }
}
