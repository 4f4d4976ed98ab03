/*
 * Shows a picture chat message. In the doctor app it hides pictures with a high deprecated value,
 * and it dims outgoing pictures that are still uploading while showing progress. It rounds one top
 * corner according to the message side, loads the image with Universal Image Loader and sizes the
 * view from the picture's own width and height. A tap opens the image through the listener, and a
 * long press on RIGHT-side messages asks the listener for message actions.
 */
package com.wellebex.multimedia.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.ui.variableImageView.VariableImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class ChatMsgPicViewHolder extends ChatMsgBaseViewHolder {

    private View convertView;
    private VariableImageView imageVIV;
    private ProgressBar uploadPb;
    private TextView frontTv;
    public ChatMsgPicViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_pic, null);
        imageVIV = convertView.findViewById(R.id.picIv);
        uploadPb = convertView.findViewById(R.id.uploadPb);
        frontTv = convertView.findViewById(R.id.frontTv);
        return convertView;
    }

    @Override
    protected void showItemData(final MultimediaChatMsgEntity<Object> entity, int position) {
        Object messageInfo = entity.getMessageInfo();
        // Pictures pass false instead of isEdit to checkMsg, so the edit flag does not affect
        // them.
        if (checkMsg(false, messageInfo, MultimediaChatPicEntity.class)) {
            return;
        }
        final MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) messageInfo;

        // In the doctor app, a picture whose deprecated value is 21 or more is collapsed to zero
        // height and hidden, and the bind stops.
        if (appType == AppTypeEnum.DOC && picEntity.getDeprecated() != null && picEntity.getDeprecated() >= 21) {
            itemView.getLayoutParams().height = 0;
            itemView.setVisibility(View.GONE);
            return;
        } else {
            // Restored explicitly because a recycled row may have been hidden by the branch above.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
        }

        sendLL.setTag(picEntity.getMsgId());
        //发送中的图片半透明并显示上传进度
        if (picEntity.getIsSend()) {
            // Only an outgoing picture whose id the observer reports as uploading is drawn at 0.26
            // alpha with progress. Every other case resets alpha and hides the overlays, which
            // recycled rows need.
            if (messageObserver.isUploading(picEntity.getMsgId())) {
                imageVIV.setAlpha(0.26f);
                uploadPb.setVisibility(View.VISIBLE);
                frontTv.setVisibility(View.VISIBLE);
            } else {
                imageVIV.setAlpha(1.0f);
                uploadPb.setVisibility(View.GONE);
                frontTv.setVisibility(View.GONE);
            }
        } else {
            imageVIV.setAlpha(1.0f);
            uploadPb.setVisibility(View.GONE);
            frontTv.setVisibility(View.GONE);
        }

        // LEFT messages round the top-right corner and clear the top-left; all others do the
        // opposite.
        if (entity.getMessageSourceType() == MessageSourceType.LEFT) {
            imageVIV.setRightTopRadius(resources.getDimension(R.dimen.wellebex_dimen_middle_spacing));
            imageVIV.setLeftTopRadius(0);
        } else {
            imageVIV.setLeftTopRadius(resources.getDimension(R.dimen.wellebex_dimen_middle_spacing));
            imageVIV.setRightTopRadius(0);
        }
        // A non-blank local path is preferred over the remote image URL.
        final String imageUrl = ChatMsgUtils.formatImageUrl(StringUtils.isBlank(picEntity.getPath()) ? picEntity.getImageUrl() : picEntity.getPath());

        ImageLoader.getInstance().displayImage(imageUrl, imageVIV, DisplayOptionsFactory.createOptions(R.drawable.wellebex_app_small_image_loading));

        int viewWidth;
        // Portrait pictures are capped at a quarter of the screen width and others at a third;
        // smaller ones keep their own width. On a 1080 px screen, a 600x800 picture gets 270 px
        // and a 200x100 picture keeps 200 px.
        if (picEntity.getHeight() > picEntity.getWidth()) {
            if (picEntity.getWidth() < PixValue.width() * 1 / 4) {
                viewWidth = picEntity.getWidth();
            } else {
                viewWidth = PixValue.width() * 1 / 4;
            }
        } else {
            if (picEntity.getWidth() < PixValue.width() * 1 / 3) {
                viewWidth = picEntity.getWidth();
            } else {
                viewWidth = PixValue.width() * 1 / 3;
            }
        }

        // Height over width, rounded half up to two places; zero width gives a ratio of 0 and so a
        // zero-height view. For 600x800, 1.333 becomes 1.33, and the height becomes (int)(1.33 *
        // 270) = 359 px.
        double ratio = picEntity.getWidth() == 0 ? 0 : (float) (picEntity.getHeight()) / picEntity.getWidth();
        ratio = new BigDecimal(ratio).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        imageVIV.setMinimumWidth(viewWidth);
        imageVIV.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, (int) (ratio * viewWidth)));

        imageVIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null) {
                    mListener.onImageClick(imageUrl);
                }
            }
        });

        imageVIV.setOnLongClickListener(v -> onPicLongClick(entity, picEntity, v));
    }

    private boolean onPicLongClick(MultimediaChatMsgEntity entity, MultimediaChatPicEntity picEntity, View v) {
        // Only RIGHT messages report the long press. ChatActionCallback also receives the source
        // type and is checked before ChatExtendedCallback.
        if (entity.getMessageSourceType() == MessageSourceType.RIGHT) {
            if (mListener instanceof ChatActionCallback) {
                ((ChatActionCallback) mListener).onMessageViewSourceAction(v, "", picEntity, entity.getMessageDetailType(), entity.getMessageSourceType());
            } else if (mListener instanceof ChatExtendedCallback ) {
                ((ChatExtendedCallback) mListener).onMessageViewAction(v, "", picEntity, entity.getMessageDetailType());
            }
        }
        // Returning true consumes every long press, including on LEFT messages where nothing is
        // reported.
        return true;
    }
}
