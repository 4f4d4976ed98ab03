/*
 * Binds one sub-department entry to a row that shows its name and, when the count is known, a
 * doctor-count summary. createView caches the name and summary views from the shared child-section
 * layout. bindView needs those views, so it must run after createView, and it reads colours and
 * strings through the Context passed to the constructor.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralSectionEntity;

/**
 * @类功能说明：科室下的子科室列表
 * @文件名 ConsultSectionChildListViewHolder
 */
public class ConsultSectionChildListViewHolder extends ViewHolder<ReferralSectionEntity> {

    private TextView nameText;
    private TextView summaryText;
    private Context context;

    public ConsultSectionChildListViewHolder(Context context){
        this.context = context;
    }
    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_referral_section_child, null);

        nameText = (TextView)contentView.findViewById(R.id.sectionChildNameText);
        summaryText = (TextView)contentView.findViewById(R.id.sectionChildSummaryText);
        return contentView;
    }

    @Override
    public void bindView(int pos, ReferralSectionEntity entity, View contentView) {

        nameText.setText(entity.getChildSectionName());
        // Primary colour marks the row whose pos equals the inherited position field; every other
        // row gets the 87-black colour.
        if(position == pos){
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
        }else{
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
        }
        // When the doc count is null, the summary text is cleared.
        if(entity.getDocNum()!= null){
            // getDocNum fills the format argument of the doc-count string resource.
            summaryText.setText(context.getString(R.string.wellebex_referral_section_doc_count, entity.getDocNum()));
        }else{
            summaryText.setText("");
        }
    }
}
