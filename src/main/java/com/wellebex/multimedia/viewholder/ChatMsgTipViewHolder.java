/*
 * Shows a revoke notice row whose text depends only on who revoked. A MultimediaChatTipEntity
 * whose real source type is RIGHT gets the self string, and any other source type gets the
 * other-party string.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.multimedia.R;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;

/**
 * 提示消息
 */
public class ChatMsgTipViewHolder extends ChatMsgBaseViewHolder {
    private TextView convertView;

    public ChatMsgTipViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        convertView = (TextView) layoutInflater.inflate(R.layout.hs_item_chat_msg_tip, null);
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> msgEntity, int position) {
        Object messageInfo = msgEntity.getMessageInfo();
        // checkMsg is passed false instead of isEdit, while createItemView still zeroes the row
        // height in edit mode.
        if (checkMsg(false, messageInfo, MultimediaChatTipEntity.class)) {
            return;
        }

        // The choice uses the tip entity's real source type, not the message source type of the
        // chat entity.
        if (((MultimediaChatTipEntity) messageInfo).getRealSourceType() == MessageSourceType.RIGHT) {
            convertView.setText(resources.getString(R.string.hs_chat_msg_revoke_myself));
        } else {
            convertView.setText(resources.getString(R.string.hs_chat_msg_revoke_other));
        }
    }
}
