/*
 * Binds one entry of a triage doctor list: photo, name, price, medical level, hospital and
 * speciality. createView inflates the item and caches its child views in fields, and bindView
 * fills them from a TriageDoctorEntity. Optional fields are hidden when empty and made visible
 * again otherwise, so a reused row never keeps another doctor's visibility state.
 */
package com.wellebex.multimedia.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.entity.im.TriageDoctorEntity;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 类说明：医生列表项
 */
public class ChatMsgDocListViewHolder extends ViewHolder<TriageDoctorEntity> {

    /**
     * Used only to build the good-at prefix; the price prefix comes from the row's own context
     * instead.
     */
    private Context context;
    private RoundedImageView pictureIV;
    private TextView nameTV;
    private TextView titleTV;
    private TextView hosTV;
    private TextView goodAtTV;
    private TextView priceTV;

    public ChatMsgDocListViewHolder(Context context){
        this.context=context;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_doc, null);
        pictureIV= (RoundedImageView) convertView.findViewById(R.id.docPicLl);
        nameTV= (TextView) convertView.findViewById(R.id.docNameTv);
        priceTV= (TextView) convertView.findViewById(R.id.priceTv);
        titleTV= (TextView) convertView.findViewById(R.id.docTitleTv);
        hosTV= (TextView) convertView.findViewById(R.id.docHosTv);
        goodAtTV= (TextView) convertView.findViewById(R.id.docGooaAtTv);
        return convertView;
    }

    @Override
    public void bindView(int position, TriageDoctorEntity itemEntity, View convertView) {

        // The same default drawable is passed for all three placeholder arguments.
        ImageLoader.getInstance().displayImage(itemEntity.getHeadPhoto(),pictureIV, DisplayOptionsFactory.createOptionsWithPlaceholders(R.drawable.hs_chat_doc_default,R.drawable.hs_chat_doc_default,R.drawable.hs_chat_doc_default));
        // A null or empty name is shown as an empty string.
        nameTV.setText(StringUtils.isEmpty(itemEntity.getName())?"":itemEntity.getName());

        String priceStr =convertView.getContext().getString(R.string.hs_chat_msg_money_unit_hint);
        String price=itemEntity.getPrice();
        // Only a null price hides the view; an empty string still shows the prefix by itself.
        if(price!=null){
            priceTV.setVisibility(View.VISIBLE);
            // Everything from the first 元 onward is dropped, so "30元/次" becomes "30". A price
            // without 元 is used as it is.
            if(price.indexOf("元")>=0){
                price=price.split("元")[0];
            }
            SpannableString moneyStr =new SpannableString(priceStr+price);
            // The prefix is colored with wellebex_app_color_54_black and the amount opaque red.
            // With a 3-character prefix and price "30", the spans cover 0–3 and 3–5.
            moneyStr.setSpan(new ForegroundColorSpan(priceTV.getResources().getColor(R.color.wellebex_app_color_54_black)), 0, priceStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            moneyStr.setSpan(new ForegroundColorSpan(0xFFFF0000), priceStr.length(), moneyStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            priceTV.setText(moneyStr);
        }else {
            priceTV.setVisibility(View.GONE);
        }

        // The level, hospital and speciality each toggle visibility in both branches, because the
        // views keep the state from their previous binding.
        if(StringUtils.isEmpty(itemEntity.getMediLevelName())){
            titleTV.setVisibility(View.GONE);
        }else{
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(itemEntity.getMediLevelName());
        }

        if(StringUtils.isEmpty(itemEntity.getHosName())){
            hosTV.setVisibility(View.GONE);
        }else{
            hosTV.setVisibility(View.VISIBLE);
            hosTV.setText(itemEntity.getHosName());
        }

        if(StringUtils.isEmpty(itemEntity.getGoodAt())){
            goodAtTV.setVisibility(View.GONE);
        }else {
            // The text is the hint string followed directly by the speciality, with no separator
            // added.
            goodAtTV.setText(context.getString(R.string.hs_chat_msg_good_at_hint)+itemEntity.getGoodAt());
            goodAtTV.setVisibility(View.VISIBLE);
        }
    }
}
