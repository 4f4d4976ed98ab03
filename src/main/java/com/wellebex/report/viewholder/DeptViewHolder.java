/*
 * Binds a department to the shared second-level row layout, showing only its name.
 */
package com.wellebex.report.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.report.DeptRes;
import com.wellebex.report.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 二级科室
 */

public class DeptViewHolder extends ViewHolder<DeptRes> {

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.hs_report_item_second_level, null);
    }

    @Override
    public void bindView(int position, DeptRes element, View rootView) {
        // The name is set only when the inflated root is a TextView; otherwise the row is left as
        // inflated.
        if (rootView instanceof TextView) {
            TextView tv = (TextView) rootView;
            tv.setText(element.getDeptName());
        }
    }
}
