/*
 * Backs a grid of image paths for triage with a trailing add tile shown while below the cap. Image
 * tiles load their path through ImageLoader and carry the path as the view's tag, while the add
 * tile's tag is null, so the tag separates the two kinds of tile.
 */
package com.wellebex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TriageImageAdapter extends ArrayAdapter<String>{

    private ArrayList<String> imagePaths;
    private final int maxImageCount;
    private final DisplayImageOptions defaultOptions;

    public TriageImageAdapter(Context context, ArrayList<String> paths, int maxCount) {
        super(context, 0);
        this.imagePaths = paths;
        // As with the doctor grid, the cap is two above maxCount: maxCount 4 keeps the add tile
        // until there are 6 paths.
        this.maxImageCount = maxCount+2;
        this.defaultOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_doctor_default_hospital);
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (!InputValidator.isListEmpty(imagePaths)) {
            count = imagePaths.size();
        }
        // Below the cap one extra row is counted for the add tile, so 2 paths give 3 rows.
        return count < maxImageCount ? count + 1 : count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = (ImageView) View.inflate(parent.getContext(), R.layout.wellebex_item_doctor_triage_image_a1, null);
        } else {
            imageView = (ImageView) convertView;
        }

        // 未满时最后一项为添加按钮
        if (position == getCount() - 1 && (imagePaths == null || imagePaths.size() < maxImageCount)){
            // The tag is cleared because a recycled view may still carry a path from an earlier
            // bind.
            imageView.setTag(null);
            imageView.setImageResource(R.drawable.wellebex_doctor_picture_add);
        } else {
            imageView.setTag(getItem(position));
            ImageLoader.getInstance().displayImage(getItem(position), imageView, defaultOptions);
        }

        return imageView;
    }

    @Override
    public String getItem(int position) {
        if (InputValidator.isListEmpty(imagePaths)) {
            return null;
        }
        // Unlike getCount, this has no bounds check, so an index must name an actual path; getView
        // only calls it for non-add rows.
        return imagePaths.get(position);
    }
}
