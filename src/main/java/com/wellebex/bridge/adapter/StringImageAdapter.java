/*
 * Grid adapter for images given as URL or file path strings that always appends an add cell while
 * fewer than maxCount images are present. Its data lives in its own items list rather than
 * ArrayAdapter's storage, so getCount, getItem and getView read that list directly. getView turns
 * the extra last position into the add cell and loads every other position through ImageLoader.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.wellebex.bridge.R;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表适配器，未达到最大数量时末尾显示添加按钮
 */
public class StringImageAdapter extends ArrayAdapter<String> {
    private List<String> items;
    private final DisplayImageOptions displayOptions;
    private final int maxCount;
    private String localUrlFormat = "file:///%s";
    private String httpPrefix = "http://";
    private String httpsPrefix = "https://";
    public StringImageAdapter(Context context, List<String> objects, int maxChoiceCount){
        super(context, 0);
        this.items = objects;
        this.maxCount=maxChoiceCount;
        displayOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_image_default_pic);
        if (items == null) {
            items = new ArrayList<String>();
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    
    @Override
    public int getCount() {
        int count;
        if(InputValidator.isListEmpty(items)){
            count=0;
        } else {
            count=items.size();
        }
        // With maxCount 3, two items give 3 cells with the third as the add cell; three items give
        // 3 cells and no add cell.
        return count<maxCount?count+1:count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ImageView imageView;
    	View view;
        if (convertView == null) {
        	imageView = (ImageView) View.inflate(parent.getContext(),
                    R.layout.wellebex_item_image_view, null);
            view=imageView;
        } else {
        	imageView = (ImageView) convertView;
            view=convertView;
        }

        // Matches the extra cell added by getCount; a null tag marks it, while image cells are
        // tagged with their string.
        if (position == getCount() - 1&&items.size()<maxCount) {
            imageView.setTag(null);
            imageView.setImageResource(R.drawable.wellebex_picture_add);
            imageView.setBackgroundResource(R.drawable.wellebex_shape_btn_dash);
            
            int dimen = imageView.getResources()
                    .getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);
            imageView.setPadding(dimen, dimen, dimen, dimen);
        } else {
            // Clears a recycled view's old picture before the new load starts.
            imageView.setImageResource(android.R.color.transparent);
            imageView.setTag(getItem(position));
            imageView.setPadding(0, 0, 0, 0);
            String imageUrl = getItem(position);
            if(!imageUrl.startsWith(httpPrefix) && !imageUrl.startsWith(httpsPrefix)) {
                imageUrl = String.format(localUrlFormat, getItem(position));
            }
            ImageLoader.getInstance().displayImage(imageUrl, imageView,
                    displayOptions);
        }
        return view;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }
}
