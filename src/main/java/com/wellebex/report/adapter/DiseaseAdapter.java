/*
 * List adapter for diagnosis entries: each row shows the diagnosis text, plus an add button for
 * entries not yet marked as added. That button forwards the row's position and entry to the
 * registered listener. setDiseaseList swaps the backing list and redraws.
 */
package com.wellebex.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.report.R;

import java.util.List;

/**
 * 添加诊断适配器
 */
public class DiseaseAdapter extends BaseAdapter {

    private OnDiseaseAddClickListener onAddClickListener;
    /**
     * Held by reference, not copied, and getDiseaseList hands back the same list.
     */
    private List<ConsDiagnoseVo> diseaseList;

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return InputValidator.isListEmpty(diseaseList)? 0 : diseaseList.size();
    }

    @Override
    public ConsDiagnoseVo getItem(int i) {
        // Returns null while the list is null or empty; getView then leaves the row unfilled.
        return InputValidator.isListEmpty(diseaseList)? null : diseaseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DiseaseViewHolder holder;
        // Views are reused through the holder kept in the tag; a new view is inflated only when
        // none is passed in.
        if (view == null) {
            holder = new DiseaseViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_report_item_disease, null);
            holder.nameTextView = (TextView) view.findViewById(R.id.itemDiseaseNameTv);
            holder.addImageView = (ImageView) view.findViewById(R.id.itemDiseaseAddTv);
            view.setTag(holder);
        } else {
            holder = (DiseaseAdapter.DiseaseViewHolder)view.getTag();
        }
        final ConsDiagnoseVo diseaseVo = getItem(position);
        if (diseaseVo != null) {
            holder.nameTextView.setTextColor(parent.getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
            // Added entries hide the add button; other entries get a fresh listener that captures
            // this row's position and entry, replacing any listener left from an earlier row.
            if(diseaseVo.isAdded()) {
                holder.addImageView.setVisibility(View.GONE);
            }else {
                holder.addImageView.setVisibility(View.VISIBLE);
                holder.addImageView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (onAddClickListener != null) {
                            onAddClickListener.onAddClick(position, diseaseVo);
                        }
                    }
                });
                holder.addImageView.setEnabled(true);
            }

            holder.nameTextView.setText(diseaseVo.getDiagResult());
        }
        return view;
    }

    public void setDiseaseList(List<ConsDiagnoseVo> diseaseList){
        this.diseaseList = diseaseList;
        notifyDataSetChanged();
    }

    public List<ConsDiagnoseVo> getDiseaseList() {
        return diseaseList;
    }

    private class DiseaseViewHolder{
        private TextView nameTextView;
        private ImageView addImageView;
    }

    public void setOnAddClickListener(OnDiseaseAddClickListener addClickListener) {
        this.onAddClickListener = addClickListener;
    }

    public interface OnDiseaseAddClickListener {

        void onAddClick(int position, ConsDiagnoseVo diagnoseVo);
    }

}
