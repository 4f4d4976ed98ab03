/*
 * Binds an already-picked report item to the shared second-level row. The row shows the item's
 * name run through CommonUtils.stripHtml and a red delete icon on the left.
 */
package com.wellebex.report.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.report.R;
import com.wellebex.ui.adapter.ViewHolder;

public class SelectedItemViewHolder extends ViewHolder<ReportItemTypeRes> {
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.hs_report_item_second_level, null);
    }

    @Override
    public void bindView(int position, ReportItemTypeRes element, View rootView) {
        if (rootView instanceof TextView) {
            TextView tv = (TextView) rootView;
            tv.setText(CommonUtils.stripHtml(element.getItemName()));
            // The padding is given in dp and converted to pixels. The left icon is set on every
            // bind, whatever the item's selected flag is.
            tv.setCompoundDrawablePadding(AndroidUtils.dpToPx(10.0F));
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hs_common_red_circle_del, 0, 0, 0);
        }
    }
}
