/*
 * Renders an audio or video call record as one text bubble in the chat list. During the base init,
 * createItemView inflates the TextView that the base class nests inside its send-status row.
 * showItemData then picks a call icon from the message side and call type, and sets the label from
 * the call state.
 */
package com.wellebex.multimedia.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.multimedia.R;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class ChatMsgAVChatViewHolder extends ChatMsgBaseViewHolder {
    private TextView convertView;

    public ChatMsgAVChatViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        // It is inflated with no parent because the base createView adds it into sendLL, so it
        // must not already belong to another view.
        convertView = (TextView) layoutInflater.inflate(R.layout.hs_item_chat_msg_duration, null);

        // Edit mode collapses the row to zero height. showItemData also returns early in edit
        // mode, because checkMsg hides the row then.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> item, int position) {
        final BaseCustomMessageEntity messageData = (BaseCustomMessageEntity) item.getMessageInfo();
        // checkMsg compares exact classes, so a subclass of MultimediaChatAVChatEntity is hidden
        // just like a wrong or null payload.
        if (checkMsg(isEdit, messageData, MultimediaChatAVChatEntity.class)) {
            return;
        }
        MultimediaChatAVChatEntity avChatEntity = (MultimediaChatAVChatEntity) messageData;
        MessageSourceType messageSourceType = item.getMessageSourceType();

        Drawable drawable;
        // An incoming (LEFT) record puts its icon before the text. Any other side puts it after,
        // using the right-hand icon. For example, an incoming VIDEO call shows
        // hs_chat_msg_icon_duration_left on the left, and an outgoing audio call shows
        // hs_chat_msg_icon_audio_right on the right.
        if (messageSourceType == MessageSourceType.LEFT) {
            // From API 21 the two-argument getDrawable takes a theme, passed as null here. Older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = resources.getDrawable(avChatEntity.getType() == AVChatType.VIDEO ? R.drawable
                        .hs_chat_msg_icon_duration_left : R.drawable.hs_chat_msg_icon_audio_left, null);
            } else {
                drawable = resources.getDrawable(avChatEntity.getType() == AVChatType.VIDEO ? R.drawable
                        .hs_chat_msg_icon_duration_left : R.drawable.hs_chat_msg_icon_audio_left);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            convertView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = resources.getDrawable(avChatEntity.getType() == AVChatType.VIDEO ? R.drawable
                        .hs_chat_msg_icon_duration_right : R.drawable.hs_chat_msg_icon_audio_right, null);
            } else {
                drawable = resources.getDrawable(avChatEntity.getType() == AVChatType.VIDEO ? R.drawable
                        .hs_chat_msg_icon_duration_right : R.drawable.hs_chat_msg_icon_audio_right);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            convertView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // Missed and Canceled share the same no-pick-up text. Rejected is worded by side, and only
        // Success shows a length.
        switch (avChatEntity.getState()) {
            case Missed:
                convertView.setText(resources.getString(R.string
                        .hs_chat_msg_avchat_no_pick_up));
                break;
            case Rejected:
                int rejectStringId;
                // An incoming rejected call uses has_reject, while an outgoing one uses
                // be_rejected.
                if (messageSourceType == MessageSourceType.LEFT) {
                    rejectStringId = R.string.hs_chat_msg_avchat_has_reject;
                } else {
                    rejectStringId = R.string.hs_chat_msg_avchat_be_rejected;
                }
                convertView.setText(resources.getString(rejectStringId));
                break;
            case Canceled:
                convertView.setText(resources.getString(R.string
                        .hs_chat_msg_avchat_no_pick_up));
                break;
            case Success:
                // The call length is formatted by ChatMsgUtils.formatDuration from the entity's
                // duration.
                convertView.setText(ChatMsgUtils.formatDuration(avChatEntity.getDuration()));
                break;
            // Any other state leaves the TextView's text unchanged.
            default:
                break;
        }
    }
}
