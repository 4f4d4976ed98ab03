/*
 * Binds a notice row: the notice text, a creation time parsed from its string form and formatted
 * for display, a top line shown only on the first row and a bottom line painted in the divide
 * color.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.notice.NoticeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.message.R;

public class MessageNoticeViewHolder extends ViewHolder<NoticeRes> {

    private TextView contentText;

    private TextView dateText;

    private View topLine;

    private View bottomLine;

    private Context context;

    public MessageNoticeViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.wellebex_item_message_notice, null);
        contentText = (TextView) convertView.findViewById(R.id.noticeContentText);
        dateText = (TextView) convertView.findViewById(R.id.noticeDateText);
        topLine = convertView.findViewById(R.id.noticeTopLine);
        bottomLine = convertView.findViewById(R.id.noticeBottomLine);
        return convertView;
    }

    @Override
    public void bindView(int index, NoticeRes noticeRes, View convertView) {
        contentText.setText(noticeRes.getNotice());
        // An empty creation time clears dateText, so it keeps no earlier text.
        if (!TextUtils.isEmpty(noticeRes.getCreateTime())) {
            // CalendarDate parses the creation string into milliseconds, which formatMessageTime
            // then turns into display text.
            long timeMillis = CalendarDate.parse(noticeRes.getCreateTime()).getTimeMillis();
            String timeStr = CommonUtils.formatMessageTime(context, timeMillis);
            dateText.setText(timeStr);
        } else {
            dateText.setText("");
        }
        // Both branches set visibility, so a reused view at a later index loses the top line while
        // INVISIBLE keeps its space.
        if (index == 0) {
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.INVISIBLE);
        }
        // Set on every bind, so a reused view always carries the divide color.
        bottomLine.setBackgroundColor(context.getResources().getColor(R.color.wellebex_app_color_divide));
    }
}
