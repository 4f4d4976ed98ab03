/*
 * Shows a shared-location chat message. createItemView inflates the common message layout at two
 * thirds of the screen width and keeps its title and summary views. showItemData fills those
 * cached views from a location entity and connects the detail area to the listener.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;

public class ChatMsgLocationViewHolder extends ChatMsgBaseViewHolder {

    private TextView titleTV;
    private TextView summaryTV;

    public ChatMsgLocationViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        View view = layoutInflater.inflate(R.layout.hs_item_chat_msg_common, null);
        // Two thirds of the screen width, multiplied before dividing, so a 1080 px screen gives
        // 720 px; the value is both the minimum and the fixed layout width.
        view.setMinimumWidth(PixValue.width() * 2 / 3);
        view.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleTV = view.findViewById(R.id.titleTV);
        summaryTV = view.findViewById(R.id.summaryTV);
        return view;
    }

    @Override
    protected void showItemData(final MultimediaChatMsgEntity<Object> entity, int position) {
        BaseCustomMessageEntity messageInfo = (BaseCustomMessageEntity) entity.getMessageInfo();
        // When checkMsg returns true the bind stops here, before the cast below, and the row keeps
        // whatever text it showed before.
        if (checkMsg(isEdit, messageInfo, MultimediaChatLocationEntity.class)) {
            return;
        }
        final MultimediaChatLocationEntity location = (MultimediaChatLocationEntity) messageInfo;

        // The title is a fixed resource string; only the summary depends on the message.
        titleTV.setText(resources.getString(R.string.hs_chat_msg_location_share_hint));
        summaryTV.setText(location.getAddress());

        // The listener is replaced on every bind, so a recycled row reports its current location,
        // latitude first as onLocationClick declares.
        msgDetailV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    mListener.onLocationClick(location.getLatitude(), location.getLongitude(), location.getAddress());
                }
            }
        });
    }
}
