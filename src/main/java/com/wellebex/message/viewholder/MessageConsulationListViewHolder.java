/*
 * Binds a consultation-order row: the patient line is built from name, age and gender, and the row
 * also shows a triage label, a consultation count, an unread badge capped at 99, the patient's
 * words, purpose tags and either the remaining time or the creation time. bindView resets the
 * row's views before filling them inside one try block. createView must run first because it
 * caches the views that bindView uses.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.message.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.tagview.TagCloudView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊订单列表项
 */
public class MessageConsulationListViewHolder extends ViewHolder<ConsulationOrderRes> {

    private RoundedImageView avatarImage;

    private TextView badgeText;

    private TextView nameText;

    //分诊标签
    private TextView triageText;

    private TextView timesText;

    private TextView summaryText;

    private TextView dateText;

    private TagCloudView tagCloud;

    private LinearLayout tagContainer;

    /**
     * Used for the gender background, string resources and time formatting.
     */
    private Context context;

    public MessageConsulationListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Views found here are cached in fields and reused by each bindView call.
        View convertView = layoutInflater.inflate(R.layout.hs_message_item_cons_order_list, null);
        avatarImage = (RoundedImageView) convertView.findViewById(R.id.logoRTIV);
        badgeText = (TextView) convertView.findViewById(R.id.badgeTV);
        nameText = (TextView) convertView.findViewById(R.id.nameTV);
        triageText = (TextView) convertView.findViewById(R.id.triageTV);
        timesText = (TextView) convertView.findViewById(R.id.timesTV);
        summaryText = (TextView) convertView.findViewById(R.id.summaryTV);
        dateText = (TextView) convertView.findViewById(R.id.dateTV);
        tagCloud = (TagCloudView) convertView.findViewById(R.id.tagTCV);
        tagContainer = (LinearLayout) convertView.findViewById(R.id.tagLayout);
        return convertView;
    }

    @Override
    public void bindView(int index, ConsulationOrderRes consulationOrderRes, View convertView) {
        if (consulationOrderRes != null) {
            // The row's views are cleared first, so an exception that ends binding (it is logged)
            // leaves the views after it empty rather than showing the previous item's content.
            nameText.setText("");
            triageText.setVisibility(View.GONE);
            timesText.setVisibility(View.GONE);
            badgeText.setVisibility(View.GONE);
            badgeText.setText("");
            summaryText.setText("");
            tagContainer.setVisibility(View.INVISIBLE);
            dateText.setText(null);
            try {
                CommonUtils.setGenderBackground(context, consulationOrderRes.getPatSex(), avatarImage);

                // A null name becomes empty text, so the buffer always starts from a string.
                String nameStr = consulationOrderRes.getPatName() == null ? "" : consulationOrderRes.getPatName();

                StringBuffer stringBuffer = new StringBuffer(nameStr);
                // The branches join only the parts present: for name A, age 30 and a gender, the
                // line reads A, one space, 30, two spaces, then the gender text; with age only it
                // is A and 30 split by one space; with gender only, one space then the gender;
                // with neither, just the name.
                if (!TextUtils.isEmpty(consulationOrderRes.getPatAgeStr()) && consulationOrderRes.getPatSex() != null) {
                    //姓名后加个空格
                    stringBuffer.append(" ");
                    //加年龄
                    stringBuffer.append(consulationOrderRes.getPatAgeStr());
                    //加两个空格
                    stringBuffer.append("  ");

                    //加性别
                    stringBuffer.append(CommonUtils.genderToText(consulationOrderRes.getPatSex()));
                } else if (!TextUtils.isEmpty(consulationOrderRes.getPatAgeStr()) && consulationOrderRes.getPatSex() == null) {
                    //姓名后加个空格
                    stringBuffer.append(" ");
                    //加年龄
                    stringBuffer.append(consulationOrderRes.getPatAgeStr());
                } else if (TextUtils.isEmpty(consulationOrderRes.getPatAgeStr()) && consulationOrderRes.getPatSex() != null) {
                    //姓名后加个空格
                    stringBuffer.append(" ");
                    //加性别
                    stringBuffer.append(CommonUtils.genderToText(consulationOrderRes.getPatSex()));
                }
                nameText.setText(stringBuffer.toString());

                //设置分诊标签
                if (consulationOrderRes.getTriageFlag() != null && consulationOrderRes.getTriageFlag()) {
                    triageText.setVisibility(View.VISIBLE);
                } else {
                    triageText.setVisibility(View.GONE);
                }

                if (consulationOrderRes.getConsNum() != null) {
                    timesText.setVisibility(View.VISIBLE);
                    // The count is formatted into the hs_message_cons_times_label string; a null
                    // count hides the view.
                    timesText.setText(context.getResources().getString(R.string.hs_message_cons_times_label, consulationOrderRes.getConsNum()));
                } else {
                    timesText.setVisibility(View.GONE);
                }

                // A count from 1 to 99 shows the number, so 7 shows "7"; 100 or more shows the
                // 99-more string; 0 or less hides the badge.
                if (consulationOrderRes.getUnReadNum() > 0 && consulationOrderRes.getUnReadNum() < 100) {
                    badgeText.setVisibility(View.VISIBLE);
                    badgeText.setText(consulationOrderRes.getUnReadNum() + "");
                } else if (consulationOrderRes.getUnReadNum() >= 100) {
                    badgeText.setVisibility(View.VISIBLE);
                    badgeText.setText(context.getString(R.string.wellebex_message_num_99_more));
                } else {
                    badgeText.setVisibility(View.GONE);
                    badgeText.setText("");
                }
                // A null or empty patient text is replaced by the content-null hint string.
                summaryText.setText((consulationOrderRes.getPatWords() == null || consulationOrderRes
                        .getPatWords().equals(""))
                        ? context
                        .getResources()
                        .getString(R.string.wellebex_message_content_null_hint) : consulationOrderRes
                        .getPatWords());

                // A new list is passed to tagCloud on every bind, so a row without purposes gets
                // an empty tag set instead of the previous row's tags; INVISIBLE keeps the tag
                // area's space.
                List<String> tagList = new ArrayList<>();
                if (!InputValidator.isListEmpty(consulationOrderRes.getConsPurposes())) {
                    tagList.addAll(consulationOrderRes.getConsPurposes());
                    tagContainer.setVisibility(View.VISIBLE);
                } else {
                    tagContainer.setVisibility(View.INVISIBLE);
                }

                tagCloud.setTags(tagList);

                String remainTimeStr = null;
                // A positive remaining time wins; otherwise a non-empty creation string is parsed
                // and formatted; with neither, dateText is set to null, which a TextView shows as
                // empty.
                if (consulationOrderRes.getRemainTime() != null && consulationOrderRes.getRemainTime() > 0L) {
                    remainTimeStr = CommonUtils.formatLeftTime(consulationOrderRes.getRemainTime());
                } else if (!StringUtils.isEmpty(consulationOrderRes.getCreateTime())) {
                    long createTime = CalendarDate.parse(consulationOrderRes.getCreateTime()).getTimeMillis();
                    remainTimeStr = CommonUtils.formatMessageTime(context, createTime);
                }
                dateText.setText(remainTimeStr);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().error(e);
            }
        }
    }
}
