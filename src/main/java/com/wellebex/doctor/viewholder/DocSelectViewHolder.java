/*
 * Shows one doctor as a checkable list row. createView inflates the row and keeps its child views
 * in fields, and bindView fills those fields from a DocVoRes, so createView must have run on the
 * same holder first. Toggling the box writes the new state onto the bound doctor, then calls the
 * DocClickListener if one was given, passing the doctor and the checkbox.
 */
package com.wellebex.doctor.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.doctor.listener.DocClickListener;
import com.wellebex.referral.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 选择医生列表的一项：头像、姓名、职称、医院和勾选框。勾选变化写回医生并通知监听者
 */
public class DocSelectViewHolder extends ViewHolder<DocVoRes> {

    private final DisplayImageOptions imageOptions;
    private final DocClickListener listener;

    private CheckBox checkBox;
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView levelText;
    private TextView hospitalText;

    /**
     * The Context argument is not kept, and listener may be null because it is checked before each
     * callback.
     */
    public DocSelectViewHolder(Context context, DisplayImageOptions imageOptions, DocClickListener listener) {
        this.imageOptions = imageOptions;
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_group_consult_start_doc_view_holder, null);
        checkBox = (CheckBox) view.findViewById(R.id.doctorCheckBox);
        headImage = (RoundedImageView) view.findViewById(R.id.doctorRoundHeadImage);
        nameText = (TextView) view.findViewById(R.id.doctorNameText);
        levelText = (TextView) view.findViewById(R.id.doctorMedlevelText);
        hospitalText = (TextView) view.findViewById(R.id.doctorHosNameText);
        // This row layout has a fee area, and it is hidden so the row shows no fee.
        view.findViewById(R.id.doctorConFeeRL).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void bindView(int position, final DocVoRes doc, View view) {
        ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), headImage, imageOptions);
        nameText.setText(doc.getDocName());
        levelText.setText(doc.getMediLevelName());
        hospitalText.setText(doc.getHosName());
        // Remove the old listener first, or setChecked on a reused row would fire it and write
        // this doctor's state onto the previously bound doctor.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(doc.isChecked());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            doc.setChecked(isChecked);
            if (listener != null) {
                listener.onDocClick(doc, buttonView);
            }
        });
    }
}
