/*
 * Binds a patient comment row: the date, a short avatar text derived from the patient name, the
 * name, optional label tags, and the comment text behind a fixed prefix.
 */
package com.wellebex.doctor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.doctor.DocCommentRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.tageditview.TagCloudEditView;

// 患者评论列表ViewHolder
public class DoctorCommentViewHolder extends ViewHolder<DocCommentRes> {

    private TextView dateText;
    private TextView nameText;
    private TextView summaryText;
    private TextView logoText;
    private TagCloudEditView labelView;

    public DoctorCommentViewHolder(Context context) {
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_doctor_comment, null);
        logoText = (TextView) view.findViewById(R.id.patLogo);
        nameText = (TextView) view.findViewById(R.id.patNameText);
        dateText = (TextView) view.findViewById(R.id.patDateText);
        summaryText = (TextView) view.findViewById(R.id.patSummaryText);
        labelView = (TagCloudEditView) view.findViewById(R.id.patLabelView);
        return view;
    }

    /**
     * Returns early on a null comment, so the row keeps its previous content.
     */
    @Override
    public void bindView(int index, DocCommentRes commentRes, View view) {
        if (commentRes == null) {
            return;
        }
        dateText.setText(commentRes.getCmtDate());
        String patName = commentRes.getPatName();
        // With an empty name the avatar view is cleared.
        if (!TextUtils.isEmpty(patName)) {
            String logoName = CommonUtils.getAvatarText(patName);
            logoText.setText(logoName);
        } else {
            logoText.setText("");
        }
        nameText.setText(patName);
        // An empty label list hides the tag view; otherwise the labels go through
        // CommonUtils.toBooleanMap before setTags.
        if (InputValidator.isListEmpty(commentRes.getCmtLabelList())) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setTags(CommonUtils.toBooleanMap(commentRes.getCmtLabelList()));
        }
        // Set on every bind so the tag view does not take focus inside the list row; on Android, a
        // focusable child can keep the row from receiving item clicks.
        labelView.setFocusable(false);
        // Visibility depends only on whether the comment content is empty. The text is set either
        // way, always starting with the "患者评价：" prefix.
        summaryText.setVisibility(TextUtils.isEmpty(commentRes.getCmtContent()) ? View.GONE : View.VISIBLE);
        StringBuffer sb = new StringBuffer("患者评价：").append(commentRes.getCmtContent());
        summaryText.setText(sb.toString());
    }
}
