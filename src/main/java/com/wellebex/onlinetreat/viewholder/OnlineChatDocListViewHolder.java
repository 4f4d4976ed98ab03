/*
 * Binds one doctor card in a chat doctor list. The avatar is loaded through Universal Image
 * Loader, and the card also shows the name, title, hospital, a two-colour price line and an
 * optional specialty line. createView caches the child views, and bindView, which must follow it,
 * fills them from a TriageDoctorEntity. The constructor's context supplies the specialty prefix,
 * while the price prefix comes from the bound view's own context.
 */
package com.wellebex.onlinetreat.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.multimedia.entity.im.TriageDoctorEntity;
import com.wellebex.onlinetreat.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OnlineChatDocListViewHolder extends ViewHolder<TriageDoctorEntity> {
    /** 头像 **/
    private RoundedImageView headImageView;
    /** 姓名 **/
    private TextView nameView;
    /** 医生职称姓名 **/
    private TextView titleView;
    /** 所在医院 **/
    private TextView hospitalView;
    /** 擅长 **/
    private TextView goodAtView;
    /** 咨询费用 **/
    private TextView priceView;

    /**
     * Used only to build the specialty-line prefix.
     */
    private Context context;

    public OnlineChatDocListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_onlinetreat_chat_message_list_doc_a1, null);
        headImageView = (RoundedImageView) view.findViewById(R.id.docPicLl);
        nameView = (TextView) view.findViewById(R.id.docNameTv);
        priceView = (TextView) view.findViewById(R.id.priceTv);
        titleView = (TextView) view.findViewById(R.id.docTitleTv);
        hospitalView = (TextView) view.findViewById(R.id.docHosTv);
        goodAtView = (TextView) view.findViewById(R.id.docGooaAtTv);

        return view;
    }

    @Override
    public void bindView(int index, TriageDoctorEntity entity, View view) {

        // The entity must be non-null because it is dereferenced at once. The same default avatar
        // drawable is passed for all three placeholder arguments.
        ImageLoader.getInstance().displayImage(entity.getHeadPhoto(), headImageView, DisplayOptionsFactory.createOptionsWithPlaceholders(R.drawable.hs_chat_doc_default, R.drawable.hs_chat_doc_default, R.drawable.hs_chat_doc_default));
        nameView.setText(StringUtils.isBlank(entity.getName()) ? "" : entity.getName());

        String moneyHint = view.getContext().getString(R.string.wellebex_money_unit_hint);
        String price = entity.getPrice();
        // Only a null price hides the view, so an empty string still shows the currency prefix
        // alone. Text from the first "元" onward is dropped: "30元/次" becomes "30" before the prefix
        // is added.
        if (price != null) {
            priceView.setVisibility(View.VISIBLE);
            String fee = price;
            if (fee.contains("元")) {
                fee = fee.split("元")[0];
            }
            // The prefix is coloured 54% black and the fee red. For example, a 3-character hint
            // and fee "30" give chars 0–2 grey and 3–4 red.
            SpannableString textcolor = new SpannableString(moneyHint + fee);
            textcolor.setSpan(new ForegroundColorSpan(priceView.getResources().getColor(R.color.wellebex_app_color_54_black)), 0, moneyHint.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textcolor.setSpan(new ForegroundColorSpan(Color.RED), moneyHint.length(), textcolor.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            priceView.setText(textcolor);
        } else {
            priceView.setVisibility(View.GONE);
        }
        titleView.setText(StringUtils.isBlank(entity.getMediLevelName()) ? "" : entity.getMediLevelName());
        hospitalView.setText(StringUtils.isBlank(entity.getHosName()) ? "" : entity.getHosName());
        // A blank specialty hides the line. Otherwise the line is set to prefix plus text and made
        // visible again, since an earlier bind may have hidden it.
        if (StringUtils.isBlank(entity.getGoodAt())) {
            goodAtView.setVisibility(View.GONE);
        } else {
            goodAtView.setText(context.getString(R.string.wellebex_common_goodat_hint) + entity.getGoodAt());
            goodAtView.setVisibility(View.VISIBLE);
        }

    }
}
