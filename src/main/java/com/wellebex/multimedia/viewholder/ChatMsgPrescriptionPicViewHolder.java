/*
 * Binds a prescription image message into a chat row. The image view is sized from the message's
 * stored width and height, or else from the w and h query parameters of the image URL, and the
 * image is then loaded with Universal Image Loader. When a load completes and the stored size was
 * missing, the bitmap's size is written back into the message entity, and a ListView parent's
 * adapter is told to refresh so a later bind can use the real aspect ratio. Each bind also sets
 * the description line and a click handler that passes the URL to mListener.
 */
package com.wellebex.multimedia.viewholder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.ui.variableImageView.VariableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.math.BigDecimal;

/**
 * 处方图片消息
 */
public class ChatMsgPrescriptionPicViewHolder extends ChatMsgBaseViewHolder {
    private View convertView;
    private VariableImageView preIvPic;
    private TextView picTvDesc;

    public ChatMsgPrescriptionPicViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        // The layout is inflated without a parent. itemView, the holder's outer view, gets height
        // 0 when isEdit is set and WRAP_CONTENT otherwise, so in edit mode the row takes no space.
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_pre_pic, null);
        preIvPic = convertView.findViewById(R.id.preIvPic);
        picTvDesc = convertView.findViewById(R.id.picTvDesc);

        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> msgEntity, final int position) {
        Object messageInfo = msgEntity.getMessageInfo();
        MessageSourceType mst = msgEntity.getMessageSourceType();
        // Binding stops when checkMsg returns true. The cast below relies on messageInfo being a
        // PrescriptionOldMessageEntity once it passes.
        if (checkMsg(isEdit, messageInfo, PrescriptionOldMessageEntity.class)) {
            return;
        }

        // LEFT messages round the top-right corner and all others round the top-left. The opposite
        // corner is set to 0 so that a radius left from an earlier bind of this view does not
        // stay.
        if (mst == MessageSourceType.LEFT) {
            preIvPic.setRightTopRadius(resources.getDimension(R.dimen.wellebex_dimen_middle_spacing));
            preIvPic.setLeftTopRadius(0);
        } else {
            preIvPic.setLeftTopRadius(resources.getDimension(R.dimen.wellebex_dimen_middle_spacing));
            preIvPic.setRightTopRadius(0);
        }

        final PrescriptionOldMessageEntity oldPrescription = (PrescriptionOldMessageEntity) messageInfo;
        final String url = oldPrescription.getUrl();

        // If either stored value is 0, both are read from the URL. A missing or non-numeric
        // parameter throws and is swallowed, so a valid w with a missing h leaves the width set
        // and the height at 0.
        int height = oldPrescription.getHeight();
        int width = oldPrescription.getWidth();
        if (height == 0 || width == 0) {
            try {
                Uri uri = Uri.parse(url);
                // 从链接参数 w、h 中读取宽高
                width = Integer.parseInt(uri.getQueryParameter("w"));
                height = Integer.parseInt(uri.getQueryParameter("h"));
            } catch (Throwable t) {
                // nothing
            }
        }

        BigDecimal bigDecimal;
        int imgWidth;
        // A size that is still unknown falls back to a ratio of 1.3 at a quarter of the screen
        // width. For example, a 1080 px screen gives a 270 x 351 box.
        if (width == 0 || height == 0) {
            bigDecimal = new BigDecimal(1.3);
            imgWidth = PixValue.width() * 1 / 4;
        } else {
            // Orientation is taken from the entity's stored values, not the locals. When the size
            // came only from the URL, both stored values are 0, so the one-third width is chosen.
            if (oldPrescription.getHeight() > oldPrescription.getWidth()) {
                imgWidth = PixValue.width() * 1 / 4;
            } else {
                imgWidth = PixValue.width() * 1 / 3;
            }
            // The ratio is height over width, rounded half-up to two places. For example, w 800
            // and h 600 give 0.75, which on a 1080 px screen makes a 360 x 270 box, with the
            // height truncated to int below.
            bigDecimal = new BigDecimal((float) height / width);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        preIvPic.setMinimumWidth(imgWidth);
        preIvPic.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, (int) (bigDecimal.doubleValue() * imgWidth)));
        // The entity is tagged on the view so that the load listener reads it back from the view
        // rather than from this bind's locals.
        preIvPic.setTag(oldPrescription);

        DisplayImageOptions options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_app_small_image_null);

        ImageLoader.getInstance().displayImage(url, preIvPic, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // do nothing
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // do nothing
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                PrescriptionOldMessageEntity opEntity = (PrescriptionOldMessageEntity) view.getTag();
                if (opEntity == null) {
                    return;
                }

                if (loadedImage == null || loadedImage.isRecycled()) {
                    return;
                }

                // The bitmap's size is taken only by an entity with a missing width or height. An
                // entity with both values set is left unchanged.
                if (opEntity.getWidth() != 0 && opEntity.getHeight() != 0) {
                    return;
                }

                opEntity.setWidth(loadedImage.getWidth());
                opEntity.setHeight(loadedImage.getHeight());

                // The refresh runs only when the image view's direct parent is a ListView whose
                // adapter is a BaseAdapter. Otherwise the stored size is picked up on the next
                // bind.
                if (view.getParent() instanceof ListView) {
                    ListView listView = (ListView) view.getParent();
                    if (listView.getAdapter() instanceof BaseAdapter) {
                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // do nothing
            }
        }, null);

        // An empty description clears the text view.
        if(!TextUtils.isEmpty(oldPrescription.getDesc())) {
            picTvDesc.setText(oldPrescription.getDesc());
        } else {
            picTvDesc.setText("");
        }

        // A tap forwards the URL to mListener, but only when the listener is set and the URL is
        // non-empty.
        convertView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mListener != null && !TextUtils.isEmpty(url)) {
                    mListener.onImageClick(url);
                }
            }
        });
    }
}
