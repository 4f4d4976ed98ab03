/*
 * Binds a group row: the group content as the name, the formatted creation time, the description,
 * a top line shown only on the first row and a bottom line painted in the divide color.
 */
package com.wellebex.message.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.group.GroupRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.message.R;

public class MessageGroupListViewHolder extends ViewHolder<GroupRes> {

    private TextView nameText;

    private TextView dateText;

    private TextView summaryText;

    private View topLine;

    private View bottomLine;

    private Context context;

    public MessageGroupListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.wellebex_item_message_group, null);
        nameText = (TextView) convertView.findViewById(R.id.mesIdentityTvName);
        dateText = (TextView) convertView.findViewById(R.id.mesIdentityTvDate);
        summaryText = (TextView) convertView.findViewById(R.id.mesIdentityTvSummary);
        topLine = convertView.findViewById(R.id.mesIdentityTopLine);
        bottomLine = convertView.findViewById(R.id.mesIdentityBottomLine);
        return convertView;
    }

    @Override
    public void bindView(int index, GroupRes groupRes, View convertView) {
        nameText.setText(groupRes.getContent());
        // A null creation time shows empty text; otherwise getCreateTime goes straight to
        // formatMessageTime.
        String groupTime = groupRes.getCreateTime() != null ? CommonUtils.formatMessageTime(context, groupRes.getCreateTime()) : "";
        dateText.setText(groupTime);
        summaryText.setText(groupRes.getDescribe());
        // Only index 0 shows the top line; both branches set visibility so a reused view at
        // another index hides it, and INVISIBLE keeps its layout space.
        if(index == 0){
            topLine.setVisibility(View.VISIBLE);
        }else{
            topLine.setVisibility(View.INVISIBLE);
        }
        // Set on every bind, so a reused view always carries the divide color.
        bottomLine.setBackgroundColor(context.getResources().getColor(R.color.wellebex_app_color_divide));
    }
}
