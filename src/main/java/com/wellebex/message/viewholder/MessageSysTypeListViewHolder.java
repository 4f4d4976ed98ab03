/*
 * Binds a system-message category row: the sysType code picks an icon and a title, the content's
 * abstract becomes the summary, an unread badge capped at 99 is shown, and a line is colored by
 * comparing the row index with the holder's position. createView restyles the view with the date
 * id once as a badge, so bindView only sets its text and visibility. Codes that match none of the
 * four SystemMsgTypeEnum entries fall back to the history icon and title.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.db.entity.SysMsgTypeResDB;
import com.wellebex.message.R;
import com.wellebex.message.enums.SystemMsgTypeEnum;
import com.wellebex.json.RequestParams2;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;

public class MessageSysTypeListViewHolder extends ViewHolder<SysMsgTypeResDB> {

    /**
     * Its drawable is chosen by the sysType branch in bindView.
     */
    private RoundedTextImageView logoImage;

    private TextView nameText;

    private TextView badgeText;

    private TextView summaryText;

    private View lineView;

    private Context context;

    public MessageSysTypeListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.wellebex_item_message_common_a1, null);

        logoImage = (RoundedTextImageView) convertView.findViewById(R.id.mesIdentityTvLogo);

        nameText = (TextView) convertView.findViewById(R.id.mesIdentityTvName);

        // The view with the date id is reused as the unread badge and restyled in createView.
        badgeText = (TextView) convertView.findViewById(R.id.mesIdentityTvDate);

        summaryText = (TextView) convertView.findViewById(R.id.mesIdentityTvSummary);

        lineView = convertView.findViewById(R.id.mesIdentityVLine);

        // Styled once per inflated view: size 10 white text on the oval badge drawable, at least
        // the large-spacing dimension wide and high, centered.
        badgeText.setTextSize(10);
        badgeText.setTextColor(context.getResources().getColor(android.R.color.white));
        badgeText.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
        badgeText.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_spacing));
        badgeText.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_spacing));
        badgeText.setGravity(Gravity.CENTER);

        return convertView;
    }

    @Override
    public void bindView(int index, SysMsgTypeResDB msgTypeResDB, View convertView) {
        if (msgTypeResDB != null) {
            // sysType is compared with each enum code in turn; the first match picks the icon and
            // title, and any other code gets the history pair.
            if (msgTypeResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PAT.getCode()) {
                logoImage.setImageDrawable(context.getResources().getDrawable(R.drawable
                        .wellebex_message_icon_msg_pat));
                nameText.setText(context.getResources().getString(R.string.wellebex_message_type_pat));
            } else if (msgTypeResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_ACCOUNT.getCode()) {
                logoImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wellebex_message_icon_msg_account));
                nameText.setText(context.getResources().getString(R.string.wellebex_message_type_account));
            } else if (msgTypeResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_PRESCRIPTION.getCode()) {
                logoImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wellebex_message_icon_msg_prescription));
                nameText.setText(context.getResources().getString(R.string.wellebex_message_type_prescription));
            } else if (msgTypeResDB.getSysType() == SystemMsgTypeEnum.SYSTEM_MSG_TYPE_SERVICE.getCode()) {
                logoImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wellebex_message_icon_msg_service_remind));
                nameText.setText(context.getResources().getString(R.string.wellebex_message_type_service_remind));
            } else {
                logoImage.setImageDrawable(context.getResources().getDrawable(R.drawable.wellebex_message_icon_msg_history));
                nameText.setText(context.getResources().getString(R.string.wellebex_message_type_history));
            }
            // The summary is the abstractxt value from the parsed content; empty content or a
            // parse exception shows empty text.
            if (!TextUtils.isEmpty(msgTypeResDB.getContent())) {
                try {
                    RequestParams2 params = new RequestParams2(msgTypeResDB.getContent());
                    summaryText.setText(params.getString("abstractxt"));
                } catch (Exception e) {
                    summaryText.setText("");
                }
            } else {
                summaryText.setText("");
            }
            // A count from 1 to 99 shows the number, so 42 shows "42"; 100 or more shows the
            // 99-more string; otherwise the badge is INVISIBLE and keeps its space in the row.
            if (msgTypeResDB.getUnReadNum() > 0 && msgTypeResDB.getUnReadNum() < 100) {
                badgeText.setVisibility(View.VISIBLE);
                badgeText.setText(msgTypeResDB.getUnReadNum() + "");
            } else if (msgTypeResDB.getUnReadNum() >= 100) {
                badgeText.setVisibility(View.VISIBLE);
                badgeText.setText(context.getResources().getString(R.string.wellebex_message_num_99_more));
            } else {
                badgeText.setVisibility(View.INVISIBLE);
                badgeText.setText("");
            }
            // position is inherited from ViewHolder; the row whose index equals it gets the divide
            // color, and every other row gets a white line.
            if (index == this.position) {
                lineView.setBackgroundColor(context.getResources().getColor(R.color.wellebex_app_color_divide));
            } else {
                lineView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }
}
