/*
 * Binds a fixed list of chat history records to list rows and chooses the layout for each record.
 * Each row's side and header come from two checks. A record is a chat message when its record type
 * is null or 1, and it comes from the doctor when its source equals ChatUiUtils.RECORD_SOURCE_DOC.
 * The content is an image when the message type equals RECORD_TYPE_IMAGE. The doctor's name and
 * photo and the patient's name are fixed at construction and shared by all rows.
 */
package com.wellebex.onlinetreat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.bridge.response.consult.ChatMsgRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;

import java.util.List;

/**
 * 会话记录列表：医生的消息在右（医生头像），患者的在左（患者姓名头像），系统提示居中；图片消息显示图片。
 */
public class ChatMessageAdapter extends BaseAdapter {

    private final List<ChatMsgRes> messages;
    private final String docName;
    private final String patName;
    private final String docHeadPhoto;

    public ChatMessageAdapter(List<ChatMsgRes> messages, String docName, String patName, String docHeadPhoto) {
        this.messages = messages;
        this.docName = docName;
        this.patName = patName;
        this.docHeadPhoto = docHeadPhoto;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ChatMsgRes getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Rows are recycled, so every view below has its visibility and content set on each call;
        // skipping a branch would leave the previous record's state behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wellebex_item_onlinetreat_chat_history, parent, false);
        }
        ChatMsgRes message = getItem(position);
        RoundedTextImageView patHead = (RoundedTextImageView) convertView.findViewById(R.id.historyPatHeadTV);
        ImageView docHead = (ImageView) convertView.findViewById(R.id.historyDocHeadIV);
        LinearLayout contentLayout = (LinearLayout) convertView.findViewById(R.id.historyContentLayout);
        TextView nameText = (TextView) convertView.findViewById(R.id.historyNameTV);
        TextView contentText = (TextView) convertView.findViewById(R.id.historyContentTV);
        ImageView contentImage = (ImageView) convertView.findViewById(R.id.historyContentIV);

        ((TextView) convertView.findViewById(R.id.historyTimeTV)).setText(
                message.getSendTime() == null ? "" : CommonUtils.formatMessageTime(context, message.getSendTime()));

        // 聊天信息以外（系统提示等）居中显示，不带头像
        boolean chat = message.getRecordType() == null || message.getRecordType() == 1;
        // A null source counts as the patient. For example, recordType 2 with the doctor as source
        // gives chat false, so both heads and the name are hidden and the content is centred.
        boolean fromDoc = message.getMsgSource() != null && message.getMsgSource() == ChatUiUtils.RECORD_SOURCE_DOC;
        patHead.setVisibility(chat && !fromDoc ? View.VISIBLE : View.GONE);
        docHead.setVisibility(chat && fromDoc ? View.VISIBLE : View.GONE);
        nameText.setVisibility(chat ? View.VISIBLE : View.GONE);
        contentLayout.setGravity(!chat ? Gravity.CENTER_HORIZONTAL : fromDoc ? Gravity.RIGHT : Gravity.LEFT);
        // This runs for non-chat rows too, where these views are hidden; the patient head shows
        // text derived from patName rather than an image.
        if (fromDoc) {
            nameText.setText(docName);
            ImageLoader.getInstance().displayImage(docHeadPhoto, docHead, DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default));
        } else {
            nameText.setText(patName);
            patHead.setText(CommonUtils.getAvatarText(patName));
        }

        // A null message type counts as text. An image record passes msgContent to the image
        // loader as the image address, and a text record shows it as it is.
        boolean image = message.getMsgType() != null && message.getMsgType() == ChatUiUtils.RECORD_TYPE_IMAGE;
        contentImage.setVisibility(image ? View.VISIBLE : View.GONE);
        contentText.setVisibility(image ? View.GONE : View.VISIBLE);
        if (image) {
            ImageLoader.getInstance().displayImage(message.getMsgContent(), contentImage);
        } else {
            contentText.setText(message.getMsgContent());
        }
        return convertView;
    }
}
