/*
 * Fills one selectable tag-member row from a TagDetailRes: a check image, avatar text and a
 * patient info line. The checked flag lives on the TagDetailRes itself. bindView draws the image
 * from that flag, and the click listener flips the flag and redraws the image, so the choice stays
 * with the item when views are reused.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.patient.R;

public class PatientTagMemberSelectViewHolder extends ViewHolder<TagDetailRes> {

    private ImageView checkBox;
    private TextView headText;
    private TextView nameText;

    private Context context;

    public PatientTagMemberSelectViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_patient_tag_member_select, null);

        checkBox = (ImageView) root.findViewById(R.id.patTagCheckBox);

        headText = (TextView) root.findViewById(R.id.patHeadText);
        nameText = (TextView) root.findViewById(R.id.patNameText);

        return root;
    }

    @Override
    public void bindView(int position, final TagDetailRes res, View root) {

        if (res == null) {

            return;
        }

        // 设置选择框
        checkBox.setBackgroundResource(res.isChecked() ?
                R.drawable.wellebex_patient_tag_group_item_sel : R.drawable.wellebex_patient_tag_group_item_nor);

        // 设置背景
        if (position == 0) {
            root.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else if (position == (this.position - 1)) {
            root.setBackgroundResource(R.drawable.wellebex_shape_bottom_line);
        } else {
            root.setBackgroundResource(android.R.color.white);
        }

        //1.设置名称
        String patName = res.getPatName();
        // An empty name leaves the avatar text from any earlier bind.
        if (!TextUtils.isEmpty(patName)) {

            String avatarText = CommonUtils.getAvatarText(patName);
            headText.setText(avatarText);
        }

        //2.设置 病人基础信息
        String patInfo = CommonUtils.buildPatientInfo(context, patName, res.getPatSex(), res.getPatAgeStr());
        nameText.setText(patInfo);

        // 点击切换选中状态
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The toggle writes back to the data item, so the selection is held in the list's
                // TagDetailRes objects rather than in the views.
                if (res.isChecked()) {

                    res.setChecked(false);

                } else {

                    res.setChecked(true);
                }

                // 设置选择框
                checkBox.setBackgroundResource(res.isChecked() ?
                        R.drawable.wellebex_patient_tag_group_item_sel : R.drawable.wellebex_patient_tag_group_item_nor);
            }
        });
    }
}
