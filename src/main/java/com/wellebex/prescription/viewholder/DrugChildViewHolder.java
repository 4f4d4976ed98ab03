/*
 * Shows one drug subcategory as a single line. The root of the inflated layout is itself the
 * TextView, so createView casts the root instead of looking up a child, and bindView writes the
 * category type name into it.
 */
package com.wellebex.prescription.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectorySecondRes;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 子分类显示ViewHolder
 */
@SuppressLint("InflateParams")
public class DrugChildViewHolder extends ViewHolder<PrescriptionDrugDirectorySecondRes> {
    private TextView nameText;
    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_drug_child_list,null);
        nameText = (TextView)view;
        return view;
    }

    @Override
    public void bindView(int index, PrescriptionDrugDirectorySecondRes item, View view) {
        nameText.setText(item.getDrugTypeName());
    }
}
