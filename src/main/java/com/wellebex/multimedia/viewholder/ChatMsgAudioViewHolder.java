/*
 * Shows a voice message as a VoiceView bubble, with a small red-dot badge marking incoming clips
 * that are still unplayed. createItemView runs from the base init and builds both the badge and
 * the VoiceView. showItemData picks the play source and the side styling, sizes the bubble from
 * the clip length, and wires a click that clears the unread mark before handing playback to the
 * chat callback. The uiListener field links unread state to the badge's visibility.
 */
package com.wellebex.multimedia.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.BooleanCallback;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

public class ChatMsgAudioViewHolder extends ChatMsgBaseViewHolder {
    private VoiceView voiceView;
    private BadgeView badgeV;

    public ChatMsgAudioViewHolder(ViewGroup _parent) {
        super(_parent);
    }

    @Override
    protected View createItemView() {
        // Badge Red Point
        FrameLayout redPointFL = (FrameLayout) itemView.findViewById(R.id.redPointFL);
        // The badge hangs on redPointFL from the shared container layout. It is 10 by 10 and
        // starts hidden until showItemData reports an unread clip.
        badgeV = new BadgeView(layoutInflater.getContext(), redPointFL);
        badgeV.setWidth(10, true);
        badgeV.setHeight(10, true);
        badgeV.hide();

        // The VoiceView gets two thirds of the screen width and a 60dp height at construction. The
        // middle spacing is then used as both horizontal padding and icon gap.
        int width = PixValue.width()*2 / 3;
        int height = AndroidUtils.dpToPx(60.0F);
        final int px = resources.getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);

        voiceView = new VoiceView(mParent, width, height);
        voiceView.setMinHeight(resources.getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing));
        voiceView.setGravity(Gravity.CENTER_VERTICAL);
        voiceView.setCompoundDrawablePadding(px);
        voiceView.setPadding(px,0,px,0);

        // Edit mode collapses voice rows to zero height. checkMsg also hides them in showItemData.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return voiceView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> item, int position) {
        if (checkMsg(isEdit, item.getMessageInfo(), MultimediaChatAudioEntity.class)) {
            return;
        }

        final MultimediaChatAudioEntity audioEntity = (MultimediaChatAudioEntity)item.getMessageInfo();

        // A non-empty uri wins, and the local path is the fallback when the uri is empty. The same
        // string is used for display and for playback.
        String path;
        if (StringUtils.isEmpty(audioEntity.getUri())) {
            path = audioEntity.getPath();
        } else {
            path = audioEntity.getUri();
        }

        MessageSourceType type = item.getMessageSourceType();
        switch (type) {
            // Only incoming clips can show the badge, driven by isRead. Outgoing clips, and any
            // other side through the default case, always hide it.
            case LEFT:
                voiceView.setCurrentDraw(R.drawable.hs_drawable_chat_msg_voice_left);
                voiceView.setUri(path);
                // Layout type 0 is set for incoming clips, and 1 for the RIGHT and default cases.
                voiceView.setLayoutType(0);
                if (uiListener != null) {
                    uiListener.onUnreadChanged(!audioEntity.isRead());
                }
                break;
            case RIGHT:
            default:
                voiceView.setCurrentDraw(R.drawable.hs_drawable_chat_msg_voice_right);
                voiceView.setUri(path);
                voiceView.setLayoutType(1);
                badgeV.hide();
                break;
        }

        final long duration = audioEntity.getDuration();
        final String playUri = path;
        // The duration is treated as milliseconds and clamped to at least one second. For example,
        // 2500 gives 2 and the label "2''", while 400 gives 1.
        int second = duration >= 1000L ? (int)Math.floor(duration / 1000L) : 1;
        voiceView.setWidth(second);
        voiceView.setText(second+"''");
        // The listener is re-created on every bind so that it captures this item's entity, path
        // and duration.
        voiceView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    // Each tap while the entity is still unread posts it on the EventBus and hides
                    // the badge. Nothing runs when mListener is null.
                    if(!audioEntity.isRead() && uiListener != null){
                        EventBus.getDefault().post(audioEntity);
                        uiListener.onUnreadChanged(false); //新语音类型消息未播放标记
                    }
                    // The play path is stored as the view's tag before the callback receives the
                    // VoiceView.
                    v.setTag(playUri);
                    mListener.onVoiceClick(playUri, (VoiceView) v, duration);
                }
            }
        });
    }

    /**
     * This listener is created with the holder and never reassigned, so the null checks in
     * showItemData and the click handler always pass.
     */
    private BooleanCallback uiListener = new BooleanCallback() {
        @Override
        public void onUnreadChanged(boolean isUnread) {
            if (isUnread) {
                badgeV.show();
            } else {
                badgeV.hide();
            }
        }
    };
}
