package com.wellebex.message.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.message.R;
import com.wellebex.json.RequestParams2;

public class MessageSysListViewHolder extends ViewHolder<MessageResDB> {

    private TextView titleText;

    private TextView badgeText;

    private TextView dateText;

    private TextView summaryText;

    private View dividerLine;

    private Context context;

    public MessageSysListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.wellebex_item_message_sys_list_a1, null);
        titleText = (TextView) convertView.findViewById(R.id.msgSysTvItemTitle);
        badgeText = (TextView) convertView.findViewById(R.id.badgeTV);
        dateText = (TextView) convertView.findViewById(R.id.msgSysTvItemDate);
        summaryText = (TextView) convertView.findViewById(R.id.msgSysTvItemSummary);
        dividerLine = convertView.findViewById(R.id.msgSysTvItemLine);
        return convertView;
    }

    @Override
    public void bindView(int position, MessageResDB messageResDB, View mainView) {
        if (messageResDB != null) {
            try {
                // The content string is parsed into params. A missing "title" or "abstractxt" key
                // shows empty text, and a parse failure goes to the catch.
                RequestParams2 params = new RequestParams2(messageResDB.getContent());
                titleText.setText(params.getString("title") == null ? "" : params.getString("title"));
                // isRead 0 means unread: bold title and a visible badge. Any other value gives
                // normal weight and a badge that is INVISIBLE, so its space is kept.
                if (messageResDB.getIsRead() == 0) {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                summaryText.setText(params.getString("abstractxt") != null ? params
                        .getString("abstractxt") : "");
                dateText.setText(CommonUtils.formatMessageTime(context, messageResDB.getDate()));
                if (messageResDB.getIsRead() == 0) {
                    badgeText.setVisibility(View.VISIBLE);
                } else {
                    badgeText.setVisibility(View.INVISIBLE);
                }

                // The row whose index matches this holder's position field gets the divider
                // colour. Every other row gets white.
                if (position == this.position) {
                    dividerLine.setBackgroundColor(context.getResources().getColor(
                            R.color.wellebex_app_color_divide));
                } else {
                    dividerLine.setBackgroundColor(context.getResources().getColor(
                            android.R.color.white));
                }
            } catch (Exception er) {
                // Exceptions are only logged. Views after the failing step keep their earlier
                // content.
                AppManager.getInstance().getLogger().error(er);
            }
        }
    }
}
