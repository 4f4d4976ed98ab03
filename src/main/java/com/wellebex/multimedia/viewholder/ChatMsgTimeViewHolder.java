/*
 * Shows a time separator row. The entity's long time value is formatted by ChatMsgUtils.formatTime
 * into the text view inflated from the time layout, and in edit mode the outer row gets zero
 * height.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.multimedia.R;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTimeEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;

/**
 * 时间消息
 */
public class ChatMsgTimeViewHolder extends ChatMsgBaseViewHolder {

    private TextView convertView;

    public ChatMsgTimeViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        convertView = (TextView) layoutInflater.inflate(R.layout.hs_item_chat_msg_time, null);
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        return convertView;
    }

    @Override
    protected void showItemData(final MultimediaChatMsgEntity<Object> msgEntity, int position) {

        BaseCustomMessageEntity messageInfo = (BaseCustomMessageEntity) msgEntity.getMessageInfo();
        // Binding stops when checkMsg returns true. The cast below relies on messageInfo being a
        // MultimediaChatTimeEntity once it passes.
        if (checkMsg(isEdit, messageInfo, MultimediaChatTimeEntity.class)) {
            return;
        }
        long time = ((MultimediaChatTimeEntity) messageInfo).getTime();
        convertView.setText(ChatMsgUtils.formatTime(time));
    }
}
