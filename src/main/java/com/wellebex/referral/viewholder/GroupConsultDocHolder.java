/*
 * Renders a selectable doctor row for a group consultation: avatar, name, medical level, hospital,
 * an optional fee and a check box. The constructor fixes the select listener, business type,
 * application context and avatar image options. createView must run before bindView, since
 * bindView writes into the views that createView looks up. Each bind restores the check box from
 * the doc's checked flag and reports later toggles to the listener with that doc. The fee block is
 * hidden only when the business type is INVITE_DOC_TO_GROUP_CONS.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.referral.R;
import com.wellebex.referral.listener.ConsultDoctorSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GroupConsultDocHolder extends ViewHolder<DocVoRes> {
    private ConsultDoctorSelectListener listener;
    private DisplayImageOptions imageOptions;
    private Context context;
    /**
     * Only compared against INVITE_DOC_TO_GROUP_CONS in bindView, to decide whether the fee block
     * is shown.
     */
    private BizTypeEnums bizType;

    private CheckBox checkBox;
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView levelText;
    private TextView hospitalText;
    private TextView feeText;//服务费用
    private View feeLayout;

    /**
     * l may be null; toggling the check box then changes only the box itself and reports nothing.
     */
    public GroupConsultDocHolder(ConsultDoctorSelectListener l, BizTypeEnums bizType){
        listener = l;
        this.bizType = bizType;
        // The application context is used here only to read the currency prefix string for the
        // fee.
        context = AppManager.getInstance().getApplication();
        // Built once per holder from the default doctor drawable and reused for every avatar load
        // in bindView.
        imageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_group_consult_start_doc_view_holder, null);
        checkBox = (CheckBox)view.findViewById(R.id.doctorCheckBox);
        headImage = (RoundedImageView) view.findViewById(R.id.doctorRoundHeadImage);
        nameText = (TextView)view.findViewById(R.id.doctorNameText);
        levelText = (TextView)view.findViewById(R.id.doctorMedlevelText);
        hospitalText = (TextView)view.findViewById(R.id.doctorHosNameText);
        feeText = (TextView)view.findViewById(R.id.doctorConFeeText);
        feeLayout = view.findViewById(R.id.doctorConFeeRL);
        return view;
    }

    @Override
    public void bindView(int position, final DocVoRes doc,View view) {
        // Each bind starts a new load into the same image view, so a reused row gets the avatar of
        // the doc it now shows.
        ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), headImage,imageOptions);
        nameText.setText(doc.getDocName());
        levelText.setText(doc.getMediLevelName());
        hospitalText.setText(doc.getHosName());
        StringBuilder builder = new StringBuilder();
        // When a fee is set, the fee text is the currency prefix resource followed by the fee,
        // formatted by CommonUtils.formatNumber with 2 as its first argument; otherwise it is empty.
        if (doc.getConFee() != null) {
            builder.append(context.getString(R.string.wellebex_common_money_perffix_china_hint)).append(CommonUtils.formatNumber(2, doc.getConFee().doubleValue()));
        }
        feeText.setText(builder.toString());
        // GONE removes the fee block from the layout for invites; the fee text is still filled in,
        // just not visible.
        feeLayout.setVisibility(BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType? View.GONE:View.VISIBLE);
        // The recycled box's listener (for the doc bound before) is removed first, so restoring
        // the state reports no selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(doc.isChecked());
        // A new listener is made on each bind and captures this bind's doc, so a toggle reports
        // the doc the row currently shows, not an earlier one.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener != null){
                    listener.onConsultDoctorSelect(doc, isChecked);
                }
            }
        });
    }
}
