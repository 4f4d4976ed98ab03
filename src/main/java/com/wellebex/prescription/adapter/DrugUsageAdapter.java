/*
 * Shows drug usage strings as one text row each and highlights the row whose position equals the
 * stored selected index. The owner sets the list through the constructor or setUsages and moves
 * the highlight with setSelectedIndex. getView reads both each time it binds a row.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.core.util.InputValidator;
import com.wellebex.prescription.R;

import java.util.List;

public class DrugUsageAdapter extends BaseAdapter {

    private Context context;

    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;

    private List<String> usages;

    public DrugUsageAdapter(Context context, int selectedIndex, List<String> usages, BizTypeEnums billType) {
        this.context = context;
        this.usages = usages;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Only stores the index; rows already on screen keep their old styling until the list binds
     * them again, whereas setUsages asks for a redraw itself.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setUsages(List<String> usages) {
        this.usages = usages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getItem is not asked for any position.
        return !InputValidator.isListEmpty(usages) ? usages.size():0;
    }

    @Override
    public String getItem(int i) {
        return !InputValidator.isListEmpty(usages) ? usages.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Rows are recycled: a view is inflated and its TextView cached in the tag only when no
        // old view is passed in.
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.wellebex_item_prescription_drugusage,null);
            viewHolder.usageText = (TextView) view.findViewById(R.id.drugUsageTV);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        String selectValue = getItem(i);
        // Both branches set background and text colour, so a recycled row drops the look of the
        // position it showed before; with selectedIndex 2, row 2 gets the filled primary shape and
        // white text and the rest get the grey-stroked white shape and dark text.
        if(!TextUtils.isEmpty(selectValue)){
            if(selectedIndex == i){
                viewHolder.usageText.setBackgroundResource(R.drawable.wellebex_shape_corner_all_primary);
                viewHolder.usageText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_100_white));
            }else{
                viewHolder.usageText.setBackgroundResource(R.drawable.wellebex_shape_corner_all_stroke_gray_solid_white);
                viewHolder.usageText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
            }
            viewHolder.usageText.setText(selectValue);
        }
        return view;
    }
    private class ViewHolder{
        TextView usageText;
    }
}
