/*
 * Binds one doctor response to a group-consultation expert row with photo, name, title, hospital
 * and fee. createView caches the views of the row layout, and bindView, which reads those fields,
 * fills them from a DocVoRes. Unlike the plain expert row, it shows no consult count, department
 * or good-at text.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.referral.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @类功能说明：会诊专家列表一项的ViewHolder
 * @文件名 GroupConsultDoctorViewHolder
 */
public class GroupConsultDoctorViewHolder extends ViewHolder<DocVoRes> {

    /**
     * Application context, used here only to read the money prefix string.
     */
    private Context context = AppManager.getInstance().getApplication();
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView medLevelText;
    private TextView hosNameText;
    private TextView feeText;
    /**
     * Options built once from the default doctor drawable and reused for every photo this holder
     * loads.
     */
    private DisplayImageOptions imageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_group_consult_doc_view_holder, null);
        headImage = (RoundedImageView) contentView.findViewById(R.id.doctorRoundHeadImage);
        nameText = (TextView) contentView.findViewById(R.id.doctorNameText);
        medLevelText = (TextView) contentView.findViewById(R.id.doctorMedlevelText);
        hosNameText = (TextView) contentView.findViewById(R.id.doctorHosNameText);
        feeText = (TextView) contentView.findViewById(R.id.doctorConFeeText);
        return contentView;
    }

    @Override
    public void bindView(int pos, DocVoRes bean, View contentView) {

        ImageLoader.getInstance().displayImage(bean.getHeadPhoto(), headImage, imageOptions);
        nameText.setText(bean.getDocName());
        medLevelText.setText(bean.getMediLevelName());
        hosNameText.setText(bean.getHosName());
        // The fee text is the money prefix followed by getConFee, joined by plain string
        // concatenation with no number formatting.
        String fee = context.getString(R.string.wellebex_common_money_perffix_china_hint) + bean.getConFee();
        feeText.setText(fee);
    }


}
