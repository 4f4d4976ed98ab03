/*
 * Grid adapter for referral ticket images that can append an add cell while fewer than maxCount
 * images are present. It shows its own items list, not ArrayAdapter's internal storage, so
 * getCount, getItem and getView are overridden to read that list. addItem and removeItem change
 * the list in place and refresh the view. Each image cell loads through ImageLoader and prefers a
 * local path over the server URL.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊单图片适配器，可选择是否在末尾显示添加按钮
 */
public class ReferralImageAdapter extends ArrayAdapter<ReferralTicketRes> {
    /**
     * The list passed in by the caller, changed in place; both constructors replace null with an
     * empty list.
     */
    private List<ReferralTicketRes> items;
    private final DisplayImageOptions displayOptions;
    private final int maxCount;
    /**
     * Paths without an http or https scheme are wrapped with this pattern so ImageLoader reads
     * them as files.
     */
    private String localUrlFormat = "file:///%s";
    private String httpPrefix = "http://";
    private String httpsPrefix = "https://";
    private boolean showAddButton = true;

    public ReferralImageAdapter(Context context, List<ReferralTicketRes> objects, int maxChoiceCount) {
        // Passing no objects to the superclass leaves its storage empty; the overrides below
        // supply the data.
        super(context, 0);
        this.items = objects;
        this.maxCount = maxChoiceCount;
        displayOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_image_default_pic);
        if (items == null) {
            items = new ArrayList<ReferralTicketRes>();
        }
    }

    public ReferralImageAdapter(Context context, List<ReferralTicketRes> objects, int maxChoiceCount, boolean showAddButton) {
        super(context, 0);
        this.items = objects;
        this.maxCount = maxChoiceCount;
        displayOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_image_default_pic);
        if (items == null) {
            items = new ArrayList<ReferralTicketRes>();
        }
        this.showAddButton = showAddButton;
    }

    public void addItem(ReferralTicketRes referralTicketRes) {
        if (items == null) {
            items = new ArrayList<ReferralTicketRes>();
        }
        items.add(referralTicketRes);
        notifyDataSetChanged();
    }

    public void removeItem(ReferralTicketRes referralTicketRes) {
        if (!InputValidator.isListEmpty(this.items)) {
            this.items.remove(referralTicketRes);
            notifyDataSetChanged();
        }
    }

    public int getSize() {
        if (InputValidator.isListEmpty(this.items)) {
            return 0;
        }
        return this.items.size();
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * With maxCount 9 and 4 items this gives 5; an empty list gives the full maxCount.
     */
    public int getRemainingCount(){
        if(InputValidator.isListEmpty(this.items)){
            return this.maxCount;
        } else {
            return this.maxCount - this.items.size();
        }
    }

    @Override
    public int getCount() {
        int count;
        if (InputValidator.isListEmpty(items)) {
            count = 0;
        } else {
            count = items.size();
        }
        // With maxCount 3 and the button shown, 2 items give 3 cells with the last one as the add
        // cell, and 3 items give 3 cells with no add cell.
        return showAddButton ? (count < maxCount ? count + 1 : count) : count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        View view;
        if (convertView == null) {
            imageView = (ImageView) View.inflate(parent.getContext(),
                    R.layout.wellebex_item_image_view, null);
            view = imageView;
        } else {
            imageView = (ImageView) convertView;
            view = convertView;
        }

        // The last cell is the add cell only when the list is below maxCount and the button is
        // enabled, which matches the extra cell counted by getCount.
        if (position == getCount() - 1 && items.size() < maxCount && showAddButton) {
            // A null tag marks the add cell, while image cells carry their ticket object, so the
            // two kinds of cell can be told apart from the view tag.
            imageView.setTag(null);
            imageView.setImageResource(R.drawable.wellebex_picture_add);
            imageView.setBackgroundResource(R.drawable.wellebex_shape_btn_dash);

            int dimen = imageView.getResources()
                    .getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);
            imageView.setPadding(dimen, dimen, dimen, dimen);
        } else {
            // Clearing the image first keeps a recycled view from showing its previous picture
            // while the new one loads.
            imageView.setImageResource(android.R.color.transparent);
            imageView.setTag(getItem(position));
            imageView.setPadding(0, 0, 0, 0);
            String imageUrl;
            // A local path, when set, is used instead of the server URL.
            if (!TextUtils.isEmpty(getItem(position).getLocalResUrl())) {
                imageUrl = getItem(position).getLocalResUrl();
            } else {
                imageUrl = getItem(position).getResUrl();
            }
            if (!imageUrl.startsWith(httpPrefix) && !imageUrl.startsWith(httpsPrefix)) {
                imageUrl = String.format(localUrlFormat, imageUrl);
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    displayOptions);
        }
        return view;
    }

    @Override
    public ReferralTicketRes getItem(int position) {
        return items.get(position);
    }


}
