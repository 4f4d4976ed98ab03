/*
 * Fills one patient medical-record row from a MedicalRecordListItemVO. createView caches the
 * views, and bindView writes the avatar background, the patient info line and the patient's words.
 * It also writes a time chosen by the constructor's type, and a tag cloud built from the
 * consultation purpose. The type is fixed for each holder, so one adapter shows either update
 * times or expected dates for all of its rows.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.patient.R;
import com.wellebex.ui.tagview.TagCloudView;

import java.util.ArrayList;
import java.util.List;

public class PatientEmrViewHolder extends ViewHolder<MedicalRecordListItemVO> {

    private TextView headText,
            nameText,
            tagText,
            dateTimeText;
    private TagCloudView tagCloudView;
    private LinearLayout tagLayout;
    private int type = 0;

    private Context context;

    public PatientEmrViewHolder(Context context, int type) {
        this.context = context;
        // Only 0 and 2 are acted on in bindView; any other value leaves the date view unwritten.
        this.type = type;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.hs_item_pat_emr, null);

        headText = (TextView) root.findViewById(R.id.patHeadText);
        nameText = (TextView) root.findViewById(R.id.patNameText);
        tagText = (TextView) root.findViewById(R.id.patTagText);
        dateTimeText = (TextView) root.findViewById(R.id.dateTimeText);
        tagCloudView = (TagCloudView) root.findViewById(R.id.tagTCV);
        tagLayout = (LinearLayout) root.findViewById(R.id.tagLL);

        return root;
    }

    @Override
    public void bindView(int position, MedicalRecordListItemVO entity, View root) {

        CommonUtils.setGenderBackground(context, entity.getPatSex(), headText);

        String nameStr = entity.getPatName();
        String buildPatName = CommonUtils.buildPatientInfo(context, nameStr, entity.getPatSex(), entity.getPatAge());
        nameText.setText(buildPatName);

        tagText.setText(entity.getPatWords());

        // 类型 0 显示更新时间，类型 2 显示预约日期
        if (type == 0) {
            long time = 0;
            if (entity.getUpdateTime() != null) {
                // Timestamps arrive in seconds and are multiplied by 1000 to get millis, so 1700
                // becomes 1700000. A null timestamp leaves the date view with its earlier text.
                time = CalendarDate.ofMillis(entity.getUpdateTime() * 1000).getTimeMillis();
                String timeStr = CommonUtils.formatMessageTime(context, time);
                dateTimeText.setText(timeStr);
            }
        } else if (type == 2) {

            long time = 0;
            if (entity.getExpectDate() != null) {
                time = CalendarDate.ofMillis(entity.getExpectDate() * 1000).getTimeMillis();
                String timeStr = CommonUtils.formatMessageTime(context, time);
                dateTimeText.setText(timeStr);
            }
        }

        String consPurpose = entity.getConsPurpose();

        // When the purpose is null or empty, neither the tag layout's visibility nor its tags are
        // changed.
        if (!TextUtils.isEmpty(consPurpose)) {
            // The comma-separated purpose becomes one tag per piece. String.split drops trailing
            // empty pieces, so "a,b," yields two tags and "," yields none, which hides the tag
            // layout.
            String[] split = consPurpose.split(",");
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                tagList.add(split[i]);
            }
            if (!InputValidator.isListEmpty(tagList)) {
                tagLayout.setVisibility(View.VISIBLE);
                tagCloudView.setTags(tagList);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }
    }
}
