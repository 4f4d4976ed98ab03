/*
 * Binds one doctor response to an expert list row showing photo, name, title, hospital, consult
 * count, fee, department and a good-at line. createView inflates the row and caches each view in a
 * field, and bindView writes a DocVoRes into them, so createView has to run first. Strings come
 * from the application context held in a field. The head photo is loaded asynchronously by the
 * Universal Image Loader singleton, using options built once for each holder.
 */
package com.wellebex.referral.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.referral.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @类功能说明：专家列表一项的ViewHolder
 * @文件名 ConsultationDoctorViewHolder
 */
public class ConsultationDoctorViewHolder extends ViewHolder<DocVoRes> {

    private Context context = AppManager.getInstance().getApplication();
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView medLevelText;
    private TextView hosNameText;
    private TextView conCountStarText;
    private TextView feeText;
    private TextView sectNameText;
    private TextView goodAtText;
    /**
     * Display options built from the default doctor drawable and shared by every bind of this
     * holder.
     */
    private DisplayImageOptions imageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_consultation_view_holder, null);
        headImage = (RoundedImageView) contentView.findViewById(R.id.doctorRoundHeadImage);
        nameText = (TextView) contentView.findViewById(R.id.doctorNameText);
        medLevelText = (TextView) contentView.findViewById(R.id.doctorMedlevelText);
        hosNameText = (TextView) contentView.findViewById(R.id.doctorHosNameText);
        conCountStarText = (TextView) contentView.findViewById(R.id.doctorConCountStarText);
        feeText = (TextView) contentView.findViewById(R.id.doctorConFeeText);
        sectNameText = (TextView) contentView.findViewById(R.id.doctorSectNameText);
        goodAtText = (TextView) contentView.findViewById(R.id.doctorGoodAtText);
        return contentView;
    }

    @Override
    public void bindView(int pos, DocVoRes bean, View contentView) {

        ImageLoader.getInstance().displayImage(bean.getHeadPhoto(), headImage, imageOptions);
        nameText.setText(bean.getDocName());
        medLevelText.setText(bean.getMediLevelName());
        hosNameText.setText(bean.getHosName());
        // getConCount fills the format argument of the count-and-star hint.
        conCountStarText.setText(context.getString(R.string.wellebex_referral_consult_count_and_star_hint, bean.getConCount()));
        // A non-null fee is shown as the currency prefix plus the value from
        // CommonUtils.formatNumber with 2. A null fee clears feeText.
        if (bean.getConFee() != null) {
            String fee = context.getString(R.string.wellebex_common_money_perffix_china_hint) + CommonUtils.formatNumber(2, bean.getConFee());
            feeText.setText(fee);
        } else {
            feeText.setText("");
        }
        sectNameText.setText(bean.getConSectName2());
        // The prefix is joined to getGoodAt even when that value is null or empty. The next line
        // hides the view in both cases, because TextUtils.isEmpty treats null as empty.
        String good = context.getString(R.string.wellebex_referral_good_at_hint) + bean.getGoodAt();
        goodAtText.setText(good);
        goodAtText.setVisibility(TextUtils.isEmpty(bean.getGoodAt()) ? View.GONE : View.VISIBLE);
    }


}
