/*
 * Shows one common list row: the label's text is the entity's enum text, drawn in the primary
 * color when the entity is tagged and in the 54-black color otherwise. Resources come from the
 * application at construction, and the label is found in createView, so createView must run before
 * bindView.
 */
package com.wellebex.bridge.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;

/**
 * 描述: 公共模块ListView项视图控制器类
 */

public class SysParamViewHolder extends ViewHolder<SysParamEntity> {

    private Resources resources;
    private TextView labelView;

    public SysParamViewHolder() {
        super();
        resources = AppManager.getInstance().getApplication().getResources();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.hs_item_common_listview, null);
        labelView = (TextView) contentView.findViewById(R.id.itemLabelTV);
        return contentView;
    }

    @Override
    public void bindView(int position, SysParamEntity data, View contentView) {
        // This writes to the label found in createView, not to the passed contentView, so each
        // holder only updates the row it inflated.
        labelView.setText(data.getEnumText());
        labelView.setTextColor(data.isTag() ? resources.getColor(R.color.wellebex_app_color_primary) : resources.getColor(R.color.wellebex_app_color_54_black));

    }

}
