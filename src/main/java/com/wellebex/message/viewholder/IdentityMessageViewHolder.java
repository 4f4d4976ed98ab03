/*
 * Binds an InternetTreatmentRes to one row of a consultation list. createView inflates the layout
 * and keeps its child views in fields. bindView fills those fields for each item, so createView
 * has to run first. The consType passed to the constructor decides whether the triage label may
 * show. Any exception thrown while binding is logged, and the row is left partly filled.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.message.R;
import com.wellebex.multimedia.contants.MessageClassType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.tagview.TagCloudView;

import java.util.ArrayList;
import java.util.List;

public class IdentityMessageViewHolder extends ViewHolder<InternetTreatmentRes> {

    /**
     * logo
     */
    private RoundedImageView avatarView;

    /**
     * 角标
     */
    private TextView badgeView;

    /**
     * 姓名
     */
    private TextView nameView;

    /**
     * 导诊
     */
    private TextView triageView;

    /**
     * 主诉
     */
    private TextView summaryView;

    /**
     * 接诊日期/剩余时间
     */
    private TextView dateView;

    /**
     * 服务内容
     */
    private TagCloudView tagView;
    private LinearLayout tagLayout;

    /**
     * The context supplies string resources and the gender helpers. consType is compared, ignoring
     * case, with the consult type of MessageClassType.TRIAGE.
     */
    private Context context;
    private String consType;

    public IdentityMessageViewHolder(Context context, String consType) {
        this.context = context;
        this.consType = consType;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout_* attributes of the XML root are not
        // resolved against any parent.
        View rootView = inflater.inflate(R.layout.wellebex_item_message_identity_a1, null);

        avatarView = (RoundedImageView) rootView.findViewById(R.id.logoRTIV);
        badgeView = (TextView) rootView.findViewById(R.id.badgeTV);
        nameView = (TextView) rootView.findViewById(R.id.nameTV);
        triageView = (TextView) rootView.findViewById(R.id.triageTV);
        summaryView = (TextView) rootView.findViewById(R.id.summaryTV);
        dateView = (TextView) rootView.findViewById(R.id.dateTV);
        tagView = (TagCloudView) rootView.findViewById(R.id.tagTCV);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.tagLayout);


        return rootView;
    }

    @Override
    public void bindView(int position, InternetTreatmentRes data, View rootView) {
        if (data == null) {
            return;
        }
        try {
            // 性别
            CommonUtils.setGenderBackground(context, data.getPatSex(), avatarView);
            // 姓名
            String name = "";
            if (data.getPatName() != null) {
                name = data.getPatName();
            }
            // Builds the name line, putting two spaces before each part that is present. A missing
            // age or a null sex is simply dropped. With both present the result is name, two
            // spaces, age, two spaces, gender text. With neither, the line is the name alone. A
            // null name gives an empty start.
            StringBuffer triageBuf = new StringBuffer(name);
            if (!TextUtils.isEmpty(data.getPatAge()) && data.getPatSex() != null) {
                triageBuf.append("  ");
                triageBuf.append(data.getPatAge());
                triageBuf.append("  ");
                triageBuf.append(CommonUtils.genderToText(data.getPatSex()));
            } else if (!TextUtils.isEmpty(data.getPatAge()) && data.getPatSex() == null) {
                triageBuf.append("  ");
                triageBuf.append(data.getPatAge());
            } else if (TextUtils.isEmpty(data.getPatAge()) && data.getPatSex() != null) {
                triageBuf.append("  ");
                triageBuf.append(CommonUtils.genderToText(data.getPatSex()));
            }
            nameView.setText(triageBuf.toString());
            // 导诊
            if (data.getTriageFlag() != null && data.getTriageFlag() && !MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)) {
                triageView.setVisibility(View.VISIBLE);
            } else {
                triageView.setVisibility(View.GONE);
            }
            // 角标显示
            if (data.getUnReadNum() > 0 && data.getUnReadNum() < 100) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(data.getUnReadNum() + "");
            } else if (data.getUnReadNum() >= 100) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(context.getString(R.string.wellebex_message_num_99_more));
            } else {
                badgeView.setVisibility(View.GONE);
            }
            // 主诉
            summaryView.setText(TextUtils.isEmpty(data.getPatWords()) ? context.getResources().getString(R.string.wellebex_message_content_null_hint) : data.getPatWords());

            // 服务内容
            List<String> tags = new ArrayList<>();
            if (!InputValidator.isListEmpty(data.getConsPurposes())) {
                tags.addAll(data.getConsPurposes());
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            tagView.setTags(tags);

            /**
             * 接诊日期/剩余时间
             */
            String date = null;
            // A positive remainTime is scaled by 1000 into milliseconds and shown as time left;
            // for example, 90 becomes 90000 ms. Otherwise createTime, scaled the same way, is
            // formatted as a message time. If neither is set, date stays null and the view's old
            // text is cleared.
            if (data.getRemainTime() != null && data.getRemainTime() > 0) {
                long closeTime = data.getRemainTime() * 1000;
                date = CommonUtils.formatLeftTime(closeTime);
            } else if (data.getCreateTime() != null) {
                long startTime = data.getCreateTime() * 1000;
                long triageTime = CalendarDate.ofMillis(startTime).getTimeMillis();
                date = CommonUtils.formatMessageTime(context, triageTime);
            }
            dateView.setText(date);

        } catch (Exception e) {
            // Failures are only logged, so a bad item cannot stop the list from binding.
            AppManager.getInstance().getLogger().logException(e);
        }
    }
}
