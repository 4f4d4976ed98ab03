/*
 * Shows the prompt asking a patient to complete their details, in a form that depends on appType.
 * For PAT it reuses the common card layout with fixed title, tip and action texts, and a click
 * forwards the message to ChatActionCallback.onConsummatePat. For DOC it shows a plain text bubble
 * with an unavailable notice and no click handling. createItemView and showItemData branch on the
 * same appType, so showItemData fills exactly the views inflated for that type.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;

/**
 * 完善患者信息
 */
public class ChatMsgConsummatePatViewHolder extends ChatMsgBaseViewHolder {

    private View convertView;
    private TextView titleTV;
    private TextView summaryTV;
    private TextView detailTV;
    /**
     * Set only in the DOC branch, while the three card views above are set only in the PAT branch.
     */
    private TextView msgTV;

    public ChatMsgConsummatePatViewHolder(ViewGroup container) {
        super(container);
    }

    @Override
    protected View createItemView() {
        convertView = null;
        if (appType == AppTypeEnum.PAT) {
            convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_common, null);
            convertView.setMinimumWidth(PixValue.width() * 2 / 3);
            convertView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            titleTV = (TextView) convertView.findViewById(R.id.titleTV);
            summaryTV = (TextView) convertView.findViewById(R.id.summaryTV);
            detailTV = (TextView) convertView.findViewById(R.id.detailTV);
        } else if (appType == AppTypeEnum.DOC) {
            convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_text, null);
            // The text layout's root is itself the TextView, so it is cast directly and its width
            // is capped at two thirds of PixValue.width().
            msgTV = (TextView) convertView;
            msgTV.setMaxWidth(PixValue.width() * 2 / 3);
        }
        // The same edit-mode rule as the other holders applies: zero height in edit mode,
        // otherwise wrap content.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> messageEntity, int position) {
        Object msgDetail = messageEntity.getMessageInfo();
        // checkMsg receives the expected class here. When it returns true, the method returns
        // before the cast below.
        if (checkMsg(isEdit, msgDetail, ConsummatePatMessageEntity.class)) {
            return;
        }
        if (appType == AppTypeEnum.PAT) {
            // Declared final so the anonymous listener can capture it; each bind attaches a new
            // listener tied to that message.
            final ConsummatePatMessageEntity consummatePat = (ConsummatePatMessageEntity) msgDetail;
            titleTV.setText(resources.getString(R.string.hs_chat_msg_consummate_title_label));
            summaryTV.setText(resources.getString(R.string.hs_chat_msg_consummate_content_tip));
            detailTV.setText(resources.getString(R.string.hs_chat_msg_consummate_goto_label));
            convertView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // If mListener does not implement ChatActionCallback, the click does nothing.
                    if (mListener instanceof ChatActionCallback) {
                        ((ChatActionCallback) mListener).onConsummatePat(consummatePat);
                    }
                }
            });
        } else if (appType == AppTypeEnum.DOC) {
            msgTV.setText(resources.getString(R.string.hs_chat_msg_consummate_unavailable_tip));
        }
    }
}
