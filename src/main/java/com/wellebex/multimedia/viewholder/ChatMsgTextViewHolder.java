/*
 * Shows a plain text chat message in a SelectableTextView that is built in code rather than from a
 * layout. On each bind, a DOC-app message whose deprecated value is 21 or more is hidden.
 * Otherwise the content is set, and RIGHT messages get copy and revoke operations, with save added
 * for some DOC messages. A chosen operation is passed to mListener together with the message and
 * its detail type.
 */
package com.wellebex.multimedia.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.view.selecttext.SelectTextOperation;
import com.wellebex.multimedia.view.selecttext.SelectableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字消息
 */
public class ChatMsgTextViewHolder extends ChatMsgBaseViewHolder {
    private SelectableTextView convertView;

    public ChatMsgTextViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        convertView = new SelectableTextView(mParent);

        convertView.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertView.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_text));
        convertView.setTextColor(convertView.getResources().getColor(R.color.wellebex_app_color_87_black));
        // Padding is 20 raw pixels on each side, not a dimension resource. The max width below
        // caps the view at two thirds of the screen, for example 720 px on a 1080 px screen.
        convertView.setPadding(20, 20, 20, 20);
        convertView.setMinHeight(convertView.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing));
        convertView.setGravity(Gravity.CENTER_VERTICAL);
        convertView.setMaxWidth(PixValue.width() * 2 / 3);
        return convertView;
    }

    @Override
    protected void showItemData(final MultimediaChatMsgEntity<Object> msgEntity, final int position) {
        Object messageInfo = msgEntity.getMessageInfo();
        // checkMsg is passed false rather than isEdit here.
        if (checkMsg(false, messageInfo, MultimediaChatTextEntity.class)) {
            return;
        }

        final MultimediaChatTextEntity message = (MultimediaChatTextEntity) messageInfo;

        // In the DOC app, a deprecated value of 20 is shown and 21 is hidden. A null value is
        // shown, and so is every message in the PAT app.
        if (appType == AppTypeEnum.DOC && message.getDeprecated() != null && message.getDeprecated() >= 21) {
            itemView.getLayoutParams().height = 0;
            itemView.setVisibility(View.GONE);
        } else {
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);

            if (msgEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
                // The operation ids are 4 for save, 1 for copy and 5 for revoke, listed in that
                // order. Save needs a chatType of 0 as well as the DOC app.
                List<SelectTextOperation> opList = new ArrayList<>();
                // 医生端增加保存菜单
                if (appType == AppTypeEnum.DOC && message.getChatType() == 0) {
                    opList.add(new SelectTextOperation(mParent.getResources().getString(R.string.hs_chat_menu_save_label), 4));
                }
                opList.add(new SelectTextOperation(mParent.getResources().getString(R.string.hs_chat_menu_copy_label), 1));
                opList.add(new SelectTextOperation(mParent.getResources().getString(R.string.hs_chat_menu_revoke_label), 5));
                convertView.setOperationList(opList);
            } else {
                convertView.setOperationList(new ArrayList<>());
            }

            convertView.setText(message.getContent());
            // The listener is replaced on every bind, so it reports this bind's message and
            // entity.
            convertView.setOperationClickListener(operation -> notifyOperation(message, msgEntity, operation));
        }
    }

    /**
     * 通知操作
     */
    private void notifyOperation(MultimediaChatTextEntity message, MultimediaChatMsgEntity msgEntity, SelectTextOperation operation) {
        // Does nothing when mListener is null. Otherwise the chat entity's message detail type is
        // sent along with the operation.
        if (mListener != null) {
            mListener.onCustomMessageSelected(message, msgEntity.getMessageDetailType(), operation);
        }
    }
}
