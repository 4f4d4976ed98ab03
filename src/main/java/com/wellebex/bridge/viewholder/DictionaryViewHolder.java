/*
 * Inflates one dictionary list row and shows an entry's value, with a white background for the
 * selected entry and the app background color otherwise. Styling only happens when the inflated
 * root is itself a TextView; any other view is left as it is.
 */
package com.wellebex.bridge.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.response.base.DictionaryBaseRes;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 描述：  常量字典视图控制器类
 */

public class DictionaryViewHolder<T extends DictionaryBaseRes> extends ViewHolder<T> {
    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.hs_item_dictionary, null);
        return contentView;
    }

    @Override
    public void bindView(int position, T data, View itemView) {
        if (itemView instanceof TextView) {
            TextView textView = (TextView) itemView;
            // Both branches set a background, so whatever the view showed for an earlier entry is
            // always replaced.
            if (data.isSelected()) {
                textView.setBackgroundResource(android.R.color.white);
            } else {
                textView.setBackgroundResource(R.color.wellebex_app_color_bg);
            }
            textView.setText(data.getValue());
        }
    }
}
