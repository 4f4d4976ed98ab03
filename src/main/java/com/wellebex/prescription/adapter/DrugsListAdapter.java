/*
 * Renders drug search results as list rows. Each row is either a real drug, showing name, spec,
 * price, maker and tips, or a placeholder row with drug id -1 that shows a lack hint and a
 * register link. Data arrives through setDrugs, which triggers a redraw. Taps go to the
 * DrugActionListener given to setListener: as add or look, depending on the mode chosen at
 * construction, or as the lack registration tap on the placeholder. Out-of-stock drugs are greyed
 * out and lose their action button.
 */
package com.wellebex.prescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.DrugActionListener;

import java.util.List;

public class DrugsListAdapter extends BaseAdapter{

    private List<PrescriptionDrugsListRes> drugs;

    private DrugActionListener listener;

    private boolean lookMode;//true-查看处方单列表

    /**
     * Whether the placeholder row shows its hint area; when false, that row shows neither the drug
     * layout nor the hint.
     */
    private boolean showLackHint;

    private Context context;

    /**
     * isLock becomes lookMode, which decides both the button label and which listener method a tap
     * calls.
     */
    public DrugsListAdapter(Context context, boolean isLock, boolean showLackHint) {
        this.lookMode = isLock;
        this.showLackHint = showLackHint;
        this.context = context;
    }

    public int getCount() {
        return InputValidator.isListEmpty(drugs) ? 0:drugs.size();
    }

    public Object getItem(int i) {
        return InputValidator.isListEmpty(drugs) ? null:drugs.get(i);
    }

    /**
     * Every row reports id 0, so item ids do not tell rows apart.
     */
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A view is inflated and its children cached in a tag only when no recycled view is passed
        // in.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_prescription_drugs_list_a1,null);
            holder.drugLayout = (LinearLayout) view.findViewById(R.id.drugLayout);
            holder.drugNameTv = (TextView) view.findViewById(R.id.drugNameTv);
            holder.addTv = (TextView) view.findViewById(R.id.drugAddTv);
            holder.drugSpecTv = (TextView)view.findViewById(R.id.drugSpecTv);
            holder.manufacturerTv = (TextView)view.findViewById(R.id.drugManufaturerTv);
            holder.noDataLayout = (LinearLayout)view.findViewById(R.id.drugNoDataTv);
            holder.remarkTv = (TextView)view.findViewById(R.id.drugRemarkText);
            holder.priceTv = (TextView)view.findViewById(R.id.drugPriceTv);
            holder.registerTv = (TextView)view.findViewById(R.id.lackDrugRegisterTV);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        final PrescriptionDrugsListRes drug = (PrescriptionDrugsListRes) getItem(i);
        if(drug != null){
            // Drug id -1 marks the placeholder: the drug layout is hidden, leaving only the hint
            // area (when showLackHint is set) and its register link.
            if(drug.getDrugId() == -1){
                holder.drugLayout.setVisibility(View.GONE);
                if(showLackHint){
                    holder.noDataLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.noDataLayout.setVisibility(View.GONE);
                }
                // The register link reports only the tap, with no position or drug.
                holder.registerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.lackListener();
                    }
                });
            }else{
                holder.drugLayout.setVisibility(View.VISIBLE);
                holder.noDataLayout.setVisibility(View.GONE);
                // The name is the chemical name followed by the trade name wrapped in the two
                // bracket strings from resources; a blank part is skipped, so a drug with only a
                // trade name shows just the bracketed trade name.
                StringBuffer sb = new StringBuffer();
                if(!StringUtils.isBlank(drug.getDrugChemName())){
                    sb.append(drug.getDrugChemName());
                }
                if(!StringUtils.isBlank(drug.getDrugTradeName())){
                    sb.append(viewGroup.getContext().getString(R.string.wellebex_common_en_left_curves_hint)).append(drug.getDrugTradeName()).append(viewGroup.getContext().getString(R.string.wellebex_common_en_right_curves_hint));
                }
                holder.drugNameTv.setText(sb.toString());
                // The spec is prefixed with its label string and hidden when blank.
                if(!StringUtils.isBlank(drug.getDrugSpec())){
                    holder.drugSpecTv.setVisibility(View.VISIBLE);
                    holder.drugSpecTv.setText(viewGroup.getContext().getString(R.string.wellebex_prescription_drug_spec_label) + drug.getDrugSpec());
                }else{
                    holder.drugSpecTv.setVisibility(View.GONE);
                }
                // The price reads as currency sign, price, slash and packing unit, so a price of
                // 12.5 with unit box gives ￥12.5/box. With no price the text is cleared rather
                // than hidden, so a recycled row never keeps another drug's price.
                if (drug.getDrugPrice() != null) {
                    holder.priceTv.setText("￥"+drug.getDrugPrice().toString()+"/"+drug.getDrugPackingUnit());
                }else{
                    holder.priceTv.setText("");
                }
                if(!StringUtils.isBlank(drug.getDrugManufaturer())){
                    holder.manufacturerTv.setVisibility(View.VISIBLE);
                    holder.manufacturerTv.setText(drug.getDrugManufaturer());
                }else{
                    holder.manufacturerTv.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(drug.getTips())){
                    holder.remarkTv.setVisibility(View.VISIBLE);
                    holder.remarkTv.setText(drug.getTips());
                }else{
                    holder.remarkTv.setVisibility(View.GONE);
                }
                if(lookMode){
                    holder.addTv.setText(R.string.wellebex_prescription_drug_look_label);
                }else{
                    holder.addTv.setText(R.string.wellebex_prescription_drug_add_label);
                }
                // A new listener is attached on every bind, so the captured position and drug
                // match the row now shown; lookMode is read at click time, and no listener means
                // the tap does nothing.
                holder.addTv.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(listener != null){
                            if (lookMode) {
                                listener.lookListener(i, drug);
                            } else {
                                listener.addListener(i, drug);
                            }
                        }
                    }
                });
                //缺货
                if(drug.getLackStatus() != null && drug.getLackStatus() == 1){
                    // Lack status 1 means out of stock; a null status counts as in stock. All
                    // texts turn the faint colour, the action button is hidden, and the
                    // out-of-stock marker is appended to the name built above, so the name text is
                    // set a second time.
                    holder.drugSpecTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    holder.drugNameTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    holder.priceTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    holder.manufacturerTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    holder.remarkTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_26_black));
                    holder.addTv.setVisibility(View.GONE);
                    holder.drugNameTv.setText(sb.append("(缺货)").toString());
                }else {
                    // The in-stock branch restores every colour and the button, since a recycled
                    // row may last have shown an out-of-stock drug.
                    holder.drugSpecTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
                    holder.drugNameTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
                    holder.priceTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
                    holder.manufacturerTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
                    holder.remarkTv.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_secondary));
                    holder.addTv.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    public void setListener(DrugActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list reference itself and redraws; a null or empty list shows no rows.
     */
    public void setDrugs(List<PrescriptionDrugsListRes> drugs){
        this.drugs = drugs;
        this.notifyDataSetChanged();
    }

    private class ViewHolder{
        private LinearLayout drugLayout;
        private LinearLayout noDataLayout;
        private TextView drugNameTv;
        private TextView priceTv;
        private TextView drugSpecTv;
        private TextView manufacturerTv;
        private TextView remarkTv;
        private TextView addTv;
        private TextView registerTv;
    }
}
