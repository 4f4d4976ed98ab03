/*
 * Builds a horizontally scrolling row of share buttons and reports which platform the user taps.
 * Each constructor creates one transparent LinearLayout child. useDefaultPlatorms or usePlatforms
 * then fill that child with 80dp square items, which createItemView inflates from the
 * index-aligned arrays iconDrawables, hintStrings and viewIds. An item's view id is the key back
 * to its platform: onClick maps the tapped id to a SHARE_MEDIA and forwards it to the listener set
 * through setItemClickListener.
 */
package com.wellebex.umeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.umeng.R;
import com.wellebex.umeng.share.ShareItemClickListener;
import com.wellebex.umeng.share.ShareResources;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HorShareContentView extends HorizontalScrollView implements View.OnClickListener, ShareResources {

    private ShareItemClickListener itemClickListener;

    private LinearLayout container;

    public HorShareContentView(Context context) {
        super(context);
        initContainer();
    }

    /**
     * A HorizontalScrollView holds a single direct child, so all items go into this one layout
     * rather than into the scroll view itself. Both constructors call this before any items can be
     * added.
     */
    private void initContainer() {
        container = new LinearLayout(getContext());
        container.setBackgroundResource(android.R.color.transparent);
        addView(container, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        invalidate();
    }


    /**
     * resIndex selects the same slot in all three ShareResources arrays, so it must lie within
     * their bounds. The id set here is what onClick later reads to tell the platforms apart.
     */
    private View createItemView(int resIndex) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_socialize_shareboard_item, null);

        ImageView icV = (ImageView) contentView.findViewById(R.id.wellebex_socialize_shareboard_image);
        TextView hintTv = (TextView) contentView.findViewById(R.id.wellebex_socialize_shareboard_pltform_name);

        icV.setImageResource(iconDrawables[resIndex]);
        hintTv.setText(hintStrings[resIndex]);
        contentView.setId(viewIds[resIndex]);
        contentView.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {

        // With no listener set, taps are ignored instead of failing on a null call.
        if (itemClickListener == null) {
            return;
        }

        int viewId = v.getId();
        SHARE_MEDIA targetPlatfrom = null;
        if (viewId == R.id.wellebex_socialize_wx) {
//            微信
            targetPlatfrom = SHARE_MEDIA.WEIXIN;
        } else if (viewId == R.id.wellebex_socialize_wxcircle) {
//            微信朋友圈
            targetPlatfrom = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (viewId == R.id.wellebex_socialize_qqzone) {
//            QQ空间
            targetPlatfrom = SHARE_MEDIA.QZONE;
        } else if (viewId == R.id.wellebex_socialize_tx) {
//            腾讯微博
            targetPlatfrom = SHARE_MEDIA.TENCENT;
        } else if (viewId == R.id.wellebex_socialize_sina) {
//            新浪微博
            targetPlatfrom = SHARE_MEDIA.SINA;
        } else if (viewId == R.id.wellebex_socialize_sms) {
//            短信
            targetPlatfrom = SHARE_MEDIA.SMS;
        } else if (viewId == R.id.wellebex_socialize_qq) {
//            QQ平台
            targetPlatfrom = SHARE_MEDIA.QQ;
        }

        // An id that matches none of the branches reaches the listener as null.
        itemClickListener.onItemClick(targetPlatfrom);
    }

    public HorShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    /**
     * The returned number is used directly as a slot in the ShareResources arrays, so these values
     * must follow the order of those arrays. Any platform not listed here, TENCENT included,
     * yields -1 and is skipped by usePlatforms.
     */
    private int getPlatformIndex(SHARE_MEDIA platform) {

        if (platform == SHARE_MEDIA.WEIXIN) {
//            微信
            return 0;
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
//            微信朋友圈
            return 1;
        } else if (platform == SHARE_MEDIA.QZONE) {
//            QQ空间
            return 2;
        } else if (platform == SHARE_MEDIA.SINA) {
//            新浪微博
            return 3;
        } else if (platform == SHARE_MEDIA.SMS) {
//            短信
            return 4;
        } else if (platform == SHARE_MEDIA.QQ) {
//            QQ平台
            return 5;
        }

        return -1;
    }

    /**
     * Scales by display density and truncates the result: 80dp gives 120px at density 1.5 and
     * 220px at density 2.75.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources()
                .getDisplayMetrics());
    }

    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Adds one item per viewIds entry, in array order. The container is never cleared, so calling
     * this twice, or after usePlatforms, appends a second set of items.
     */
    public void useDefaultPlatorms() {

        int width = dpToPx(80);

        for (int index = 0; index < viewIds.length; index++) {
            container.addView( createItemView(index), width, width);
        }

        container.invalidate();
    }

    /**
     * Items appear in argument order, and a repeated platform gets a repeated item. Null or empty
     * input adds nothing.
     */
    public void usePlatforms(SHARE_MEDIA... platforms) {

        if (platforms == null || platforms.length == 0) {
            return;
        }


        int width = dpToPx(80);

        for (int index = 0; index < platforms.length; index++) {

            int copIndex = getPlatformIndex(platforms[index]);

            if (copIndex != -1) {
                container.addView(createItemView(copIndex), width, width);
            }
        }

        container.invalidate();
    }
}
