/*
 * Lists one section name per row. The row whose position matches the holder's inherited position
 * field is coloured with the primary colour, and all other rows with the 87-black colour.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.patient.R;

public class PatientSectionChildListViewHolder extends ViewHolder<SectionRes> {

    private TextView nameText;
    private Context context;

    public PatientSectionChildListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_patient_section_child_list_a1,null);

        // The inflated root is cast directly, so the layout's root must be a TextView or this line
        // throws ClassCastException.
        nameText = (TextView) root;

        return root;
    }

    @Override
    public void bindView(int position, SectionRes entity, View root) {

        if (entity == null) {

            return;
        }

        // Null or empty names are shown as empty text.
        nameText.setText(StringUtils.isEmpty(entity.getName()) ? "" : entity.getName());

        // Both branches set a colour, so a reused row never keeps a highlight from an earlier
        // bind.
        if (this.position == position) {

            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));

        } else {

            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
        }
    }
}
