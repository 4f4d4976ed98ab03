/*
 * Renders one drug row of a prescription list. createView inflates the row and caches its two text
 * views, and bindView fills them from each entity, so createView must run first. The holder
 * receives the total row count up front so bindView can recognise the last index and drop that
 * row's bottom margin.
 */
package com.wellebex.onlinetreat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.emr.EmrRpDrugRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.onlinetreat.R;

public class DrugItemViewHolder extends ViewHolder<EmrRpDrugRes> {

    /** 药品名称 **/
    private TextView nameView;
    /** 药品规格 **/
    private TextView specifyView;

    /**
     * Total rows in the enclosing list, fixed at construction and compared with the bind index. If
     * the list size changes without new holders, the wrong row loses its margin.
     */
    private int itemCount;

    public DrugItemViewHolder(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_onlinetreat_out_med_order_a1, null);
        nameView = (TextView) view.findViewById(R.id.medNameTxt);
        specifyView = (TextView) view.findViewById(R.id.specifyTxt);

        return view;
    }

    @Override
    public void bindView(int index, EmrRpDrugRes entity, View view) {

        if (entity == null) {
            return;
        }
        nameView.setText(StringUtils.isEmpty(entity.getDrugName()) ? "" : entity.getDrugName());
        // The spec text is spec and amount on the first line and usage on a second line. For
        // example, "10mg", "x2" and "daily" give "10mg x2\ndaily". An empty spec with an amount
        // yields a leading space.
        StringBuffer specifyString = new StringBuffer("");
        if (!StringUtils.isEmpty(entity.getDrugSpec())) {
            specifyString.append(entity.getDrugSpec());
        }
        if (!StringUtils.isEmpty(entity.getDrugAmount())) {
            specifyString.append(" ");
            specifyString.append(entity.getDrugAmount());
        }
        if (!StringUtils.isEmpty(entity.getUsAge())) {
            specifyString.append("\n");
            specifyString.append(entity.getUsAge());
        }
        String specify = specifyString.toString();
        specifyView.setText(StringUtils.isEmpty(specify) ? "" : specify);

        // The large-spacing dimension is the bottom margin of every row except the last. The
        // params are cast to LinearLayout.LayoutParams, so the spec view's parent must be a
        // LinearLayout.
        int paddingBottom = specifyView.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) specifyView
                .getLayoutParams();

        // the last item gets no bottom margin
        if (itemCount - 1 == index) {
            // Both branches set the bottom margin, so a view bound again never keeps the value
            // from its previous position.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        } else {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, paddingBottom);
        }
        specifyView.setLayoutParams(params);
    }
}
