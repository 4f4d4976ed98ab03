/*
 * Shows one tag group (TagVoRes) as a row with a check image and a label combining the tag name
 * and its patient count. The checked flag is kept on the TagVoRes itself. bindView draws the image
 * from that flag, and tapping the image flips it, redraws the image and passes the tag to the
 * TagClickListener. A group whose count is null or 0 is shown in grey with the row disabled.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.TagClickListener;

/**
 * @className:com.wellebex.patient.viewholder.TagGroupViewHolder.java
 */
public class TagGroupViewHolder extends ViewHolder<TagVoRes> {
    private ImageView checkImage;
    private TextView groupText;

    private TagClickListener listener;
    private Context context;

    public TagGroupViewHolder(Context context, TagClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_patient_tag_group, null);
        checkImage = view.findViewById(R.id.patTagCheckBox);
        groupText = view.findViewById(R.id.patTagGroupText);
        return view;
    }

    @Override
    public void bindView(int position, final TagVoRes tagVoRes, View convertView) {
        checkImage.setBackgroundResource(tagVoRes.isChecked() ? R.drawable.wellebex_patient_tag_group_item_sel : R.drawable.wellebex_patient_tag_group_item_nor);
        // The label is the name followed by two spaces, then the count in parentheses, so a tag
        // named Diabetes with 4 patients reads "Diabetes  (4)". A missing name leaves just "(4)",
        // and a null count leaves the name with its two trailing spaces.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(tagVoRes.getTagName())) {
            sb.append(tagVoRes.getTagName());
            sb.append("  ");
        }
        if (tagVoRes.getPatNum() != null) {
            sb.append("(");
            sb.append(tagVoRes.getPatNum());
            sb.append(")");
        }
        // Null is checked first, so the comparison with 0 never unboxes a null Integer. Disabling
        // applies to convertView only, while the tap handler below is attached to checkImage.
        if (tagVoRes.getPatNum() == null || tagVoRes.getPatNum() == 0) {
            convertView.setEnabled(false);
            groupText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
        } else {
            convertView.setEnabled(true);
            groupText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
        }
        groupText.setText(sb.toString());

        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the model's flag, and not just the image, keeps the selection when the
                // row is rebound after scrolling.
                if (tagVoRes.isChecked()) {
                    tagVoRes.setChecked(false);
                } else {
                    tagVoRes.setChecked(true);
                }
                checkImage.setBackgroundResource(tagVoRes.isChecked() ? R.drawable.wellebex_patient_tag_group_item_sel : R.drawable.wellebex_patient_tag_group_item_nor);
                if (listener != null) {
                    listener.onTagClicked(tagVoRes, v);
                }
            }
        });
    }

}
