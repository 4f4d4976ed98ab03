/*
 * Renders one entry of the user's own patient list (PatStoredRes): an avatar background by sex,
 * the name, age and sex text, a new-patient marker, the message-period text and the patient's
 * tags. createView caches the views and bindView fills them. When age or sex is absent, bindView
 * hides that view instead of leaving it blank. Every cached view is written on every bind, so a
 * reused row does not keep another patient's data.
 */
package com.wellebex.patient.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.core.util.InputValidator;
import com.wellebex.patient.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的患者列表
 *
 */
public class PatientMineViewHolder extends ViewHolder<PatStoredRes> {

    private RoundedImageView avatarImage;
    private TextView nameText;            //患者姓名
    private TextView ageText;             //年龄
    private TextView sexText;             //性别
    private TextView newPatText;          //是否为新增患者
    private TextView tagText;             //患者标签
    private TextView sessionSwitchText;   //消息时段设置

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_patient_mine, null);
        avatarImage = view.findViewById(R.id.patRoundImageHead);
        nameText = view.findViewById(R.id.patNameTV);
        ageText = view.findViewById(R.id.patAgeTV);
        sexText = view.findViewById(R.id.patSexTV);
        newPatText = view.findViewById(R.id.newPatTV);
        tagText = view.findViewById(R.id.patTagText);
        sessionSwitchText = view.findViewById(R.id.sessionSwitchText);
        return view;
    }

    @Override
    public void bindView(int position, PatStoredRes patStoredRes, View convertView) {
        //设置患者头像
        CommonUtils.setGenderBackground(convertView.getContext(), patStoredRes.getPatSex(), avatarImage);

        //姓名
        String patNameStr = patStoredRes.getPatName();
        // Markup in a name is detected by length. If stripping HTML changes the length, or either
        // string is empty, the raw name is rendered through Html.fromHtml, with null turned into
        // an empty string. A plain name goes through CommonUtils.truncateText with a limit of 6
        // instead.
        String noneHtmlNameStr = CommonUtils.stripHtml(patNameStr);
        if (TextUtils.isEmpty(noneHtmlNameStr) || TextUtils.isEmpty(patNameStr) || noneHtmlNameStr.length() != patNameStr.length()) {
            nameText.setText(Html.fromHtml(patNameStr == null ? "" : patNameStr));
        } else {
            nameText.setText(CommonUtils.truncateText(patNameStr, 6));
        }

        //年龄
        String patAge = patStoredRes.getPatAgeStr();

        if (TextUtils.isEmpty(patAge)) {
            ageText.setVisibility(View.GONE);
        } else {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(patAge);
        }

        Integer patSexInt = patStoredRes.getPatSex();
        // Sex is an Integer here. Null hides the view, and any other value is turned into text by
        // CommonUtils.genderToText.
        if (patSexInt == null) {
            sexText.setVisibility(View.GONE);
        } else {
            sexText.setVisibility(View.VISIBLE);
            sexText.setText(CommonUtils.genderToText(patSexInt));
        }

        //是否为新增患者
        newPatText.setVisibility(patStoredRes.getPatFlag() != null && patStoredRes.getPatFlag() ? View.VISIBLE : View.GONE);

        sessionSwitchText.setText(patStoredRes.getSessionSwitchStr());

        // When InputValidator.isListEmpty reports no tags, a placeholder string is shown in the
        // lighter colour. Otherwise the joined tags are shown in the darker colour.
        if (InputValidator.isListEmpty(patStoredRes.getTagNames())) {
            tagText.setTextColor(tagText.getResources().getColor(R.color.wellebex_app_color_26_black));
            tagText.setText(R.string.wellebex_pat_label_empty_hint);
        } else {
            // Commas inside each tag become spaces, tags are separated by two spaces, and the
            // trailing separator is trimmed. For example, tags "a,b" and "c" give "a b  c", which
            // is then parsed as HTML.
            StringBuffer tempBF = new StringBuffer();
            for (String tagStr : patStoredRes.getTagNames()) {
                tempBF.append(tagStr.replace(",", " "));
                tempBF.append("  ");
            }
            tagText.setTextColor(tagText.getResources().getColor(R.color.wellebex_app_color_54_black));
            tagText.setText(Html.fromHtml(tempBF.toString().trim()));
        }

    }

}
