/*
 * Binds one sub-department entry to a row that shows its name and a checkbox, and reports each
 * checkbox tap to the listener given at construction. createView inflates the shared child-section
 * layout and caches its views in fields, so it must run before bindView, which reads those fields.
 * The check state lives on the ReferralSectionEntity: bindView copies it into the box, and a tap
 * copies the box back into the entity before the listener is called with it.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralSectionEntity;
import com.wellebex.referral.listener.ConsultSectionSelectListener;

/**
 * @类功能说明：科室下的子科室列表(可勾选)
 * @文件名 ConsultSectionChildCheckViewHolder
 */
public class ConsultSectionChildCheckViewHolder extends ViewHolder<ReferralSectionEntity> {

    private TextView nameText;
    private TextView summaryText;
    private CheckBox checkBox;
    /**
     * Application context, used only to read the two name colours.
     */
    private Context context = AppManager.getInstance().getApplication();
    private ConsultSectionSelectListener listener;

    public ConsultSectionChildCheckViewHolder(ConsultSectionSelectListener listener){

        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_referral_section_child, null);

        nameText = (TextView)contentView.findViewById(R.id.sectionChildNameText);
        summaryText = (TextView)contentView.findViewById(R.id.sectionChildSummaryText);
        checkBox = (CheckBox)contentView.findViewById(R.id.sectionChildCheckBox);
        return contentView;
    }

    @Override
    public void bindView(int pos, final ReferralSectionEntity entity, View contentView) {

        nameText.setText(entity.getChildSectionName());
        // The name turns primary-coloured only when pos equals the inherited position field; other
        // rows get the 87-black colour.
        if(position == pos){
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
        }else{
            nameText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_87_black));
        }
        // The plain list holder uses the same layout; this holder hides the summary and shows the
        // checkbox.
        summaryText.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(entity.isChecked());
        // Each bind replaces the earlier click listener, so a tap acts on the entity bound last.
        // isChecked is read after the box has already toggled.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entity.setChecked(checkBox.isChecked());
                if(listener != null){
                    listener.onConsultSectionSelect(entity);
                }
            }
        });
    }
}
