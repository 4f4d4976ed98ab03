/*
 * Feeds system parameter entities to a wheel picker and shows each entity's enum text in the
 * shared row layout. Each row is tagged with the entity itself, so the whole object can be read
 * back from the row view, and getEntity gives the same object by position.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class SysParamWheelAdapter extends WheelViewAdapter {

    private List<SysParamEntity> entities;

    public SysParamWheelAdapter(Context context, List<SysParamEntity> entities) {
        super(context, R.layout.threelink_picker_data_layout, 0);
        this.entities = entities;
        setItemTextViewId(R.id.country_name);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        String text = entities.get(index).getEnumText();
        // Text longer than four characters gets size 13 before the base class builds the row.
        if (text != null && text.length() > 4) {
            setTextSize(13);
        }
        View view = super.getItemView(index, cachedView, parent);
        view.setTag(entities.get(index));
        return view;
    }

    public SysParamEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no wheel rows.
        if (InputValidator.isListEmpty(entities))
            return 0;
        return entities.size();
    }

    @Override
    public CharSequence getItemText(int i) {
        return entities.get(i).getEnumText();
    }
}
