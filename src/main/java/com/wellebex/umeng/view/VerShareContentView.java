/*
 * Lays share buttons out as a vertically scrolling grid and reports which platform the user taps.
 * The constructors give the ScrollView one vertical LinearLayout. useDefaultPlatorms or
 * usePlatforms then append horizontal row layouts to it, and each row holds up to colPerRow items
 * that createItemView builds from the index-aligned arrays iconDrawables, hintStrings and viewIds.
 * When an item is tapped, onClick maps its view id back to a SHARE_MEDIA and passes it to the
 * listener from setItemClickListener.
 */
package com.wellebex.umeng.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.umeng.R;
import com.wellebex.umeng.share.ShareItemClickListener;
import com.wellebex.umeng.share.ShareResources;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VerShareContentView extends ScrollView implements View.OnClickListener, ShareResources {

    private ShareItemClickListener itemClickListener;

    private LinearLayout container;

    public VerShareContentView(Context context) {
        super(context);
        initContainer();
    }

    /**
     * A ScrollView accepts only one direct child, so every row goes into this layout. MATCH_PARENT
     * width lets each row span the full width of the scroll view.
     */
    private void initContainer() {
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(android.R.color.transparent);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        invalidate();
    }

    /**
     * resIndex must be a valid slot in all three ShareResources arrays. The id set here is what
     * onClick uses to identify the platform.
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
        // With no listener set, taps are silently ignored.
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

        // An id that matches no branch is passed on as null.
        itemClickListener.onItemClick(targetPlatfrom);
    }

    public VerShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    /**
     * The returned number indexes the ShareResources arrays directly, so it must follow their
     * order. TENCENT and any other unlisted platform yield -1.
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
     * Scales by display density and truncates toward zero.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources()
                .getDisplayMetrics());
    }

    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void useDefaultPlatorms() {

        // The column count comes from an integer resource and must be above zero, because it
        // divides the width. Each item gets an equal share of the whole screen width from
        // Resources.getSystem(), not of this view's own width. For example, a 1080px screen with 4
        // columns gives each item 270px.
        int colPerRow = getResources().getInteger(R.integer.wellebex_socialize_share_content_col);

        int colWidth =  Resources.getSystem().getDisplayMetrics().widthPixels / colPerRow;

        int itemHeight = dpToPx(80);

        // This is ceiling division. With 7 entries and 4 columns, 7/4 is 1, and the remainder of 3
        // adds a row, giving 2 rows.
        boolean fillRow = viewIds.length % colPerRow != 0;

        int rowCount = viewIds.length / colPerRow;

        if (fillRow) {
            rowCount++;
        }

        for ( int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

            LinearLayout rowLL = new LinearLayout(getContext());
            rowLL.setOrientation(LinearLayout.HORIZONTAL);

            for (int colIndex = 0; colIndex < colPerRow; colIndex++) {

                // Slots past the last entry in the final row are skipped. With 7 entries and 4
                // columns, row 1 holds indices 4 to 6, and index 7 is never built.
                int targetResIndex = rowIndex * colPerRow + colIndex;

                if (targetResIndex >= viewIds.length) {
                    continue;
                }

                rowLL.addView(createItemView(targetResIndex), colWidth, itemHeight);
            }

            // The container is never cleared, so repeated calls append more rows below the
            // existing ones.
            container.addView(rowLL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        container.invalidate();
    }

    public void usePlatforms(SHARE_MEDIA... platforms) {

        if (platforms == null || platforms.length == 0) {
            return;
        }


        // Unrecognised platforms are filtered out first, so the grid has no gaps. The accepted
        // ones keep their order, and duplicates are kept.
        List<SHARE_MEDIA> target = new ArrayList<>();

        for (int index = 0; index < platforms.length; index++) {

            int copIndex = getPlatformIndex(platforms[index]);

            if (copIndex != -1) {
                target.add(platforms[index]);
            }
        }

        int colPerRow = getResources().getInteger(R.integer.wellebex_socialize_share_content_col);
        int colWidth =  Resources.getSystem().getDisplayMetrics().widthPixels / colPerRow;
        int itemHeight = dpToPx(80);
        // Same ceiling division as the default layout. If nothing passes the filter, rowCount is 0
        // and no rows are added.
        int rowCount = target.size() % colPerRow == 0 ? target.size() / colPerRow : target.size() / colPerRow + 1;

        for ( int rowIndex = 0; rowIndex < rowCount; rowIndex++) {

            LinearLayout rowLL = new LinearLayout(getContext());
            rowLL.setOrientation(LinearLayout.HORIZONTAL);

            for (int colIndex = 0; colIndex < colPerRow; colIndex++) {

                int targetResIndex = rowIndex * colPerRow + colIndex;

                if (targetResIndex >= target.size()) {
                    continue;
                }

                // target holds platforms, not indices, so each slot is mapped back to its array
                // index again here.
                rowLL.addView(createItemView(getPlatformIndex(target.get(targetResIndex))), colWidth, itemHeight);
            }

            container.addView(rowLL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        container.invalidate();
    }
}
