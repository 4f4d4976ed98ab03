/*
 * Fills one tag-member row with avatar text and a patient info line from a TagDetailRes, and picks
 * the row background by position. createView caches the two text views that bindView writes.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.patient.R;

public class PatientTagMemberViewHolder extends ViewHolder<TagDetailRes> {

    private TextView headText;
    private TextView nameText;

    private Context context;

    public PatientTagMemberViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_patient_tag_member, null);

        headText = (TextView) root.findViewById(R.id.patHeadText);
        nameText = (TextView) root.findViewById(R.id.patNameText);

        return root;
    }

    @Override
    public void bindView(int position, TagDetailRes entity, View root) {

        // A null entity returns before any view is touched, leaving the reused row's previous
        // content and background.
        if (entity == null) {
            return;
        }

        // 设置背景
        if (position == 0) {
            root.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else if (position == (this.position - 1)) {
            root.setBackgroundResource(R.drawable.wellebex_shape_bottom_line);
        } else {
            root.setBackgroundResource(android.R.color.white);
        }

        //1.设置名称
        String patName = entity.getPatName();
        // An empty name skips the avatar update, so the earlier text stays.
        if (!TextUtils.isEmpty(patName)) {

            String avatarText = CommonUtils.getAvatarText(patName);
            headText.setText(avatarText);
        }

        //2.设置 病人基础信息
        String patInfo = CommonUtils.buildPatientInfo(context, patName, entity.getPatSex(), entity.getPatAgeStr());
        nameText.setText(patInfo);
    }
}
