/*
 * Shows one tag group row as the tag name followed by its patient count, using the inflated root
 * itself as the text view.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.patient.R;

public class PatientNewTagGroupViewHolder extends ViewHolder<TagVoRes> {

    private TextView tagText;

    public PatientNewTagGroupViewHolder(Context context) {

    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_patient_new_tag_group, null);

        // tagText is assigned only when the layout's root is a TextView.
        if (root instanceof TextView) {
            tagText = (TextView) root;
        }

        return root;
    }

    @Override
    public void bindView(int position, TagVoRes entity, View root) {

        StringBuffer tagStringBuffer = new StringBuffer();

        // Name and count are joined with two spaces: "Diabetes" with 12 patients gives "Diabetes
        // (12)". A null count leaves the name with its two trailing spaces, and an empty name
        // gives "(12)".
        if (!TextUtils.isEmpty(entity.getTagName())) {

            tagStringBuffer.append(entity.getTagName());
            tagStringBuffer.append("  ");
        }

        // 构造顺序，始终在最后
        if (entity.getPatNum() != null) {

            tagStringBuffer.append("(");
            tagStringBuffer.append(entity.getPatNum());
            tagStringBuffer.append(")");
        }

        // 显示标签组名和组内病人数量
        tagText.setText(tagStringBuffer.toString());
    }
}
