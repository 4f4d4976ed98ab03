/*
 * Shows a grid of doctor head photos and marks the doctor whose creator flag is "Y" with a sponsor
 * tag. Counts and items come from the docs list given at construction, not from ArrayAdapter's own
 * storage, which is created with layout resource 0 because getView inflates its own layout.
 */
package com.wellebex.onlinetreat.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.onlinetreat.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 医生网格adapter
 */

public class DocGridAdapter extends ArrayAdapter<ConsDocRes> {
    private final DisplayImageOptions imageOptions;

    /**
     * Held by reference and never replaced, since there is no setter; the grid shows whatever the
     * caller's list holds the next time it is redrawn.
     */
    private List<ConsDocRes> docs;

    public DocGridAdapter(Context context, List<ConsDocRes> docs) {
        super(context, 0);
        this.docs = docs;
        imageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public int getCount() {
        return InputValidator.isListEmpty(docs) ? 0 : docs.size();
    }


    @Override
    public ConsDocRes getItem(int position) {
        return InputValidator.isListEmpty(docs) ? null : docs.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_item_onlinetreat_doc_grid_a1, null);
            holder.photo = (RoundedImageView) convertView.findViewById(R.id.docPhotoIv);
            holder.sponsorTag = (TextView) convertView.findViewById(R.id.sponsorTagTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConsDocRes item = getItem(position);
        if (item != null) {
            ImageLoader.getInstance().displayImage(item.getHeadPhoto(), holder.photo, imageOptions);
            // Exact, case-sensitive match; GONE, unlike INVISIBLE, also frees the tag's space in
            // cells without it.
            if ("Y".equals(item.getCreatorFlag())) {
                holder.sponsorTag.setVisibility(View.VISIBLE);
            } else {
                holder.sponsorTag.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        RoundedImageView photo;
        TextView sponsorTag;
    }
}
