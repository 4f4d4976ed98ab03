package com.wellebex.bridge.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.response.olt.OltOrderRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.core.util.CalendarDate;
import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorOnlineClinicViewHolder extends ViewHolder<OltOrderRes> {

    private RoundedImageView logoView;
    private TextView badgeView;
    private TextView nameView;
    private TextView statusView;
    private TextView summaryView;
    private TextView dateView;

    private Context context;

    /**
     * 构造
     *
     * @param context
     */
    public DoctorOnlineClinicViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_doctor_online_clinic, null);
        logoView = (RoundedImageView) contentView.findViewById(R.id.logoRTIV);
        badgeView = (TextView) contentView.findViewById(R.id.badgeTV);
        nameView = (TextView) contentView.findViewById(R.id.nameTV);
        TextView timesView = (TextView) contentView.findViewById(R.id.timesTV);
        statusView = (TextView) contentView.findViewById(R.id.statusTV);
        summaryView = (TextView) contentView.findViewById(R.id.summaryTV);
        dateView = (TextView) contentView.findViewById(R.id.dateTV);
        return contentView;
    }

    @Override
    public void bindView(int position, OltOrderRes orderRes, View contentView) {
        if (null == orderRes) {
            return;
        }
        if (null != orderRes) {
            try {
                // 性别设置
                CommonUtils.setGenderBackground(context, orderRes.getPatSex(), logoView);

                // 名称
                String name = null == orderRes.getPatName() ? "" : orderRes.getPatName();
                StringBuffer nameBuffer = new StringBuffer(name);
                if (!TextUtils.isEmpty(orderRes.getPatAgeStr()) && null != orderRes.getPatSex()) {
                    nameBuffer.append(" ").append(orderRes.getPatAgeStr()).append("  ").append(CommonUtils.genderToText(orderRes.getPatSex()));
                } else if (!TextUtils.isEmpty(orderRes.getPatAgeStr()) && null == orderRes.getPatSex()) {
                    nameBuffer.append(" ").append(orderRes.getPatAgeStr());
                } else if (TextUtils.isEmpty(orderRes.getPatAgeStr()) && null != orderRes.getPatSex()) {
                    nameBuffer.append(" ").append(CommonUtils.genderToText(orderRes.getPatSex()));
                }
                nameView.setText(nameBuffer.toString());

                // 类型
                String mediaTypeInfo = CommonUtils.getConsultTypeText(orderRes.getExpectChatType());
                if (!TextUtils.isEmpty(mediaTypeInfo)) {
                    if (orderRes.getExpectChatType() != 2) {
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(mediaTypeInfo);
                        statusView.setTextColor(context.getResources().getColor(R.color.hs_doctor_online_type_text_color));
                        statusView.setBackgroundResource(R.drawable.hs_doctor_online_shape_type_background);
                    } else {
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(mediaTypeInfo);
                        statusView.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
                        statusView.setBackgroundResource(R.drawable.hs_message_shape_order_status_consulating);
                    }
                } else {
                    statusView.setVisibility(View.GONE);
                }

                // 红点
                if (orderRes.getUnReadNum() > 0 && orderRes.getUnReadNum() < 100) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setText("" + orderRes.getUnReadNum());
                } else if (orderRes.getUnReadNum() >= 100) {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setText(context.getString(R.string.wellebex_message_num_99_more));
                } else {
                    badgeView.setVisibility(View.GONE);
                    badgeView.setText("");
                }

                // 摘要
                summaryView.setText(orderRes.getPatWords());
                if (!TextUtils.isEmpty(orderRes.getCreateTime())) {
                    long messageTime = CalendarDate.parse(orderRes.getCreateTime()).getTimeMillis();
                    String messageTimeString = CommonUtils.formatMessageTime(context, messageTime);
                    dateView.setText(messageTimeString);
                }
            } catch (Exception e) {
            }
        }
    }

}
