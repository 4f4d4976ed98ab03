/*
 * Fills one consultation order row from an InternetTreatmentRes. createView inflates the row
 * layout and caches its child views in fields, and bindView writes into those cached views, so
 * createView must run first. A bound row shows patient details over a sex-based header background
 * and a service name for one consultation type only. It also shows one time line, either time left
 * or creation time, plus the patient's words and an unread badge.
 */
package com.wellebex.user.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.user.R;

public class AdviceOrderRecordViewHolder extends ViewHolder<InternetTreatmentRes> {
    private Context context;
    /**
     * This is the list-level consultation type passed in by the creator. Unlike
     * item.getConsType(), it is used only to decide whether remainTime is multiplied by 1000.
     */
    private String consType;
    private RoundedImageView headerImage;
    private TextView badgeText;
    private TextView patInfoText;
    private TextView serviceNameText;
    private TextView patDateTimeText;
    private TextView patDesText;

    public AdviceOrderRecordViewHolder(Context context, String consType) {
        this.context = context;
        this.consType = consType;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View retView = inflater.inflate(R.layout.wellebex_item_user_advice_order_record_a1, null);
        headerImage = (RoundedImageView) retView.findViewById(R.id.headerRIV);
        badgeText = (TextView) retView.findViewById(R.id.badgeTV);
        patInfoText = (TextView) retView.findViewById(R.id.patInfoTV);
        serviceNameText = (TextView) retView.findViewById(R.id.serviceNameText);
        patDateTimeText = (TextView) retView.findViewById(R.id.patDateTimeText);
        patDesText = (TextView) retView.findViewById(R.id.patDesText);

        return retView;
    }

    @Override
    public void bindView(int position, InternetTreatmentRes item, View itemView) {
        CommonUtils.setGenderBackground(context, item.getPatSex(), headerImage);
        String patInfo = CommonUtils.buildPatientInfo(context, item.getPatName(), item.getPatSex(), item.getPatAge());
        patInfoText.setText(patInfo);
        // The service name shows only when the item has a type name and its own consType equals
        // the personalized-service code. The else branch hides it again, because the same row view
        // can be bound to another item.
        if (!StringUtils.isEmpty(item.getConsTypeName()) && UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(item.getConsType())) {
            serviceNameText.setVisibility(View.VISIBLE);
            serviceNameText.setText(item.getConsTypeName());
        }else{
            serviceNameText.setVisibility(View.GONE);
        }
        // Sources are tried in order: a positive remaining time, then the numeric createTime, then
        // the string creation time. When none applies, dateTime stays null and the TextView shows
        // no text.
        String dateTime = null;
        if (item.getRemainTime() != null && item.getRemainTime() > 0) {
            // For these four list types, remainTime is multiplied by 1000 before formatting, so 90
            // becomes formatLeftTime(90000), while any other type passes 90 unchanged.
            // REVISIT_RECIPE is matched case-sensitively and the other three ignoring case.
            if ("REVISIT_RECIPE".equals(consType) || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType) ||
                    MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType) || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                dateTime = CommonUtils.formatLeftTime(item.getRemainTime() * 1000);
            } else {
                dateTime = CommonUtils.formatLeftTime(item.getRemainTime());
            }
        } else if (item.getCreateTime() != null) {//秒转成ms
            dateTime = CommonUtils.formatMessageTime(context, item.getCreateTime() * 1000);
        } else if (item.isStringCreatTime()){
            CalendarDate calendarDate = CalendarDate.parse(item.getCreatTimeStr());
            long time = calendarDate.getTimeMillis();
            dateTime = CommonUtils.formatMessageTime(context, time);
        }
        patDateTimeText.setText(dateTime);
        patDesText.setText(StringUtils.isBlank(item.getPatWords()) ? "未填写" : item.getPatWords());
        // Counts from 1 to 99 show as digits, so 42 gives "42". Counts of 100 or more show a fixed
        // string resource, and zero or less hides the badge and clears its text.
        if (item.getUnReadNum() > 0 && item.getUnReadNum() < 100) {
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(item.getUnReadNum() + "");
        } else if (item.getUnReadNum() >= 100) {
            badgeText.setVisibility(View.VISIBLE);
            badgeText.setText(context.getString(R.string.wellebex_message_num_99_more));
        } else {
            badgeText.setVisibility(View.GONE);
            badgeText.setText("");
        }
    }
}
