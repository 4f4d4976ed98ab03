/*
 * Binds a department name to a child-list row, coloring the row that matches the inherited
 * position with the primary color and all other rows in 87-black.
 */
package com.wellebex.doctor.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.DocSectRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;

public class DoctorSectionChildListViewHolder extends ViewHolder<DocSectRes> {

    private TextView nameText;
    private Context context;

    /**
     * The context is kept only to resolve colors in bindView.
     */
    public DoctorSectionChildListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The inflated root itself is cast to TextView, so the layout's root element must be a
        // TextView.
        View viewRoot = inflater.inflate(R.layout.wellebex_item_doctor_section_child_list_a1, null);
        nameText = (TextView) viewRoot;
        return viewRoot;
    }

    @Override
    public void bindView(int index, DocSectRes sectRes, View reuseView) {
        // A null department returns without touching the row; a blank name is shown as empty text.
        if (sectRes != null) {
            nameText.setText(StringUtils.isBlank(sectRes.getSectName()) ? "" : sectRes.getSectName());
            if(position == index) {
                nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
            } else {
                nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
            }
        }
    }
}
