/*
 * Binds a section row from a SectionRes as a single text whose color marks the highlighted row.
 */
package com.wellebex.user.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.user.R;

public class UserOfficeChildListViewHolder extends ViewHolder<SectionRes> {
    private Context context;
    private TextView titleText;

    public UserOfficeChildListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.wellebex_item_user_area_list_a1, null);
        // The layout's root view is itself the TextView, so it is cast directly, and a root of any
        // other type would fail this cast.
        titleText = (TextView) convertView;
        return convertView;
    }

    @Override
    public void bindView(int position, SectionRes item, View itemView) {
        if (item != null) {
            titleText.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
            // Compares against the position field inherited from ViewHolder. A match gets the
            // primary color and other rows get wellebex_app_color_87_black.
            if (this.position == position) {
                titleText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
            } else {
                titleText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
            }
        }
    }

}
