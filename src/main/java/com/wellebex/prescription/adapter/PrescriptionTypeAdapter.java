/*
 * Shows prescription types as selectable tiles, each with a name and a check image. The tile at
 * the selected index gets a blue-stroked background, a visible check and accent text. The owner
 * passes the list at construction and moves the mark with setSelectedIndex. getView applies the
 * mark each time it binds a tile.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.prescription.R;
import com.wellebex.prescription.entity.PrescriptionTypeRes;

import java.util.List;

public class PrescriptionTypeAdapter extends BaseAdapter {

    private List<PrescriptionTypeRes> types;
    private Context context;
    /**
     * -1 means no tile is marked until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public PrescriptionTypeAdapter(List<PrescriptionTypeRes> types, Context context) {
        this.types = types;
        this.context = context;
    }

    /**
     * Stores the index only; tiles show the new mark the next time the list binds them.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return types.size();
    }

    @Override
    public PrescriptionTypeRes getItem(int i) {
        // Positions come from the list view, so they stay within 0 to getCount minus one.
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_prescription_type,null);
            viewHolder.typeLayout = (RelativeLayout) view.findViewById(R.id.prescripTypeLayout);
            viewHolder.typeImage = (ImageView) view.findViewById(R.id.presTypeIV);
            viewHolder.typeText = (TextView) view.findViewById(R.id.presTypeTV);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        PrescriptionTypeRes prescTypeRes = getItem(i);
        // Each branch sets image visibility, background and text colour together, so a recycled
        // tile loses any earlier selection; with selectedIndex 0, tile 0 shows the check and every
        // other tile hides it.
        if(prescTypeRes != null){
            viewHolder.typeText.setText(prescTypeRes.getTypeName());
            if (i == selectedIndex) {
                viewHolder.typeImage.setVisibility(View.VISIBLE);
                viewHolder.typeLayout.setBackgroundResource(R.drawable.wellebex_shape_corner_prestype_white_stroke_blue);
                viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_adddrug_word_bg));
            } else {
                viewHolder.typeImage.setVisibility(View.GONE);
                viewHolder.typeLayout.setBackgroundResource(R.drawable.wellebex_shape_corner_prestype_white_stroke_grey);
                viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
            }
        }
        return view;
    }

    private class ViewHolder{
        public ImageView typeImage;
        public TextView typeText;
        public RelativeLayout typeLayout;
    }
}
