/*
 * Shows a one-line status for a video call: the call duration, or a refused, cancelled or
 * timed-out label. The icon's side follows the message direction: left for LEFT-sourced messages
 * and right for all others. The text is chosen first by the payload's type and then by the
 * message's detail type.
 */
package com.wellebex.multimedia.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.multimedia.R;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;

/**
 * 类说明：视频通话时长消息
 */
public class ChatMsgDurationViewHolder extends ChatMsgBaseViewHolder {

    /**
     * The inflated root is itself a TextView, so the holder keeps it under that type.
     */
    private TextView convertView;

    public ChatMsgDurationViewHolder(ViewGroup container) {
        super(container);
    }


    @Override
    protected View createItemView() {
        convertView = (TextView) layoutInflater.inflate(R.layout.hs_item_chat_msg_duration, null);
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> messageEntity, int position) {
        // The payload is cast to BaseCustomMessageEntity before checkMsg runs.
        BaseCustomMessageEntity msgDetail = (BaseCustomMessageEntity) messageEntity.getMessageInfo();
        if (checkMsg(isEdit, msgDetail)) {
            return;
        }

        if (messageEntity.getMessageSourceType() == MessageSourceType.LEFT) {
            Drawable drawable;
            // From API 21 the two-argument getDrawable is called with a null theme; older versions
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = resources.getDrawable(R.drawable.hs_chat_msg_icon_duration_left, null);
            } else {
                drawable = resources.getDrawable(R.drawable.hs_chat_msg_icon_duration_left);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // For LEFT messages the icon goes in the start slot, in front of the text.
            convertView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = resources.getDrawable(R.drawable.hs_chat_msg_icon_duration_right, null);
            } else {
                drawable = resources.getDrawable(R.drawable.hs_chat_msg_icon_duration_right);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // For all other directions the icon goes in the end slot, after the text.
            convertView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // A VideoFinishEntity payload takes precedence over the detail type. The remaining labels
        // are chosen only by comparing getMessageDetailType with the three constants.
        if(msgDetail instanceof VideoFinishEntity){
            VideoFinishEntity videoFinishEntity=(VideoFinishEntity)msgDetail;
            // The shown text is whatever ChatMsgUtils.formatDuration returns for the entity's
            // duration.
            convertView.setText(ChatMsgUtils.formatDuration(videoFinishEntity.getDuration()));
        }else if(MessageDetailType.VIDEO_REFUSE == messageEntity.getMessageDetailType()){
            convertView.setText(resources.getString(R.string.hs_chat_msg_video_refuse_label));
        }else if(MessageDetailType.VIDEO_CANCEL == messageEntity.getMessageDetailType()){
            convertView.setText(resources.getString(R.string.hs_chat_msg_video_cancel_label));
        }else if(MessageDetailType.VIDEO_OVER_TIME == messageEntity.getMessageDetailType()){
            convertView.setText(resources.getString(R.string.hs_chat_msg_video_over_time_label));
        }
    }

}
