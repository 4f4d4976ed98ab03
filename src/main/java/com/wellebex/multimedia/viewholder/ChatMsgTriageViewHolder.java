/*
 * Shows a triage chat message as a card two-thirds of the screen wide, with a title, an optional
 * coupon tip whose coupon word is drawn in red, and a list of doctors. createItemView inflates the
 * layout and keeps its child views in fields, and showItemData fills those fields, so it relies on
 * createItemView having run first. Each bind builds a fresh adapter for the message's doctors and
 * then hands the list to ChatMsgUtils.setListViewHeight. The app type picks how the list reacts.
 * In the patient app a click sends the doctor and the message's consultation and triage ids to
 * mListener. In the doctor app a long press is passed up to the list's parent view.
 */
package com.wellebex.multimedia.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.entity.im.TriageDoctorEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.image.ChatMsgUtils;

public class ChatMsgTriageViewHolder extends ChatMsgBaseViewHolder {
    private ListView docListLV;
    private TextView titleTV;
    private LinearLayout couponTipsLL;
    private TextView couponTipsTV;
    private View convertView;

    public ChatMsgTriageViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * The type argument is ignored, so every doctor row gets a ChatMsgDocListViewHolder built on
     * mParent.
     */
    private ViewHolder createDocListViewHolder(int type){
        return new ChatMsgDocListViewHolder(mParent);
    }

    @Override
    protected View createItemView() {
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_triage, null);
        // The card is two-thirds of PixValue.width(). For example, 1080 gives 720.
        convertView.setMinimumWidth(PixValue.width() * 2 / 3);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTV = (TextView) convertView.findViewById(R.id.titleTxt);
        couponTipsLL = (LinearLayout) convertView.findViewById(R.id.couponTipsContainer);
        couponTipsTV = (TextView) convertView.findViewById(R.id.couponTipsTxt);
        docListLV = (ListView) convertView.findViewById(R.id.docListLv);
        // The list is the card width minus two small spacings. For example, with a width of 1080
        // and a spacing of 16, that is 720 - 32 = 688.
        docListLV.setLayoutParams(new LinearLayout.LayoutParams((PixValue.m.widthPixels * 2 / 3 - resources.getDimensionPixelSize(R.dimen.wellebex_dimen_small_spacing) * 2),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        //编辑状态中，需要设置消息项高度为0
        if (isEdit) {
            // This changes itemView's existing layout params, so itemView must already have them
            // when createItemView runs.
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> data, int position) {
        // When checkMsg returns true, nothing below is bound.
        if (checkMsg(isEdit, data.getMessageInfo(), TriageMessageEntity.class)) {
            return;
        }

        final TriageMessageEntity entity = (TriageMessageEntity)data.getMessageInfo();
        titleTV.setText(entity.getTitle());
        if(entity.isCouponTips()){
            couponTipsLL.setVisibility(View.VISIBLE);
            // The text comes from the tip view itself and must contain the coupon string, since
            // indexOf returning -1 would make setSpan throw. toString drops the spans from earlier
            // binds, so the text is colored afresh each time.
            String text = couponTipsTV.getText().toString().trim();
            String tempStr = mParent.getString(R.string.hs_chat_msg_coupon);
            Spannable span = new SpannableString(text);
            // Only the first occurrence is colored. For example, with "Use coupon now" and
            // "coupon", the span covers 4 to 10.
            span.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf(tempStr), text.indexOf(tempStr)+tempStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            couponTipsTV.setText(span);
        }else{
            couponTipsLL.setVisibility(View.GONE);
        }
        // A new adapter per bind keeps a recycled holder from showing the doctors of its previous
        // message.
        ListDataAdapter<TriageDoctorEntity> adapter = new ListDataAdapter<>();
        adapter.setHolderCreator(this::createDocListViewHolder);
        adapter.setItems(entity.getDocs());
        docListLV.setAdapter(adapter);
        //设置列表高度
        ChatMsgUtils.setListViewHeight(docListLV);
        if (appType == AppTypeEnum.PAT) {
            // The ids are copied into locals, so the click lambda keeps this message's values.
            Long consID = entity.getConsId();
            Long triageId = entity.getTriageId();
            docListLV.setOnItemClickListener((adapterView, view, which, id) -> onDocItemClick(consID, triageId, adapterView, view, which, id));
        } else if (appType == AppTypeEnum.DOC){
            docListLV.setOnItemLongClickListener((adapterView, view, which, id) -> onDocItemLongClick(adapterView, view, which, id));
        }
    }

    /**
     * The click is dropped when the row is not a TriageDoctorEntity or when mListener is not a
     * ChatActionCallback.
     */
    private void onDocItemClick(Long consID, Long triageId, AdapterView<?> adapterView, View view, int which, long id) {
        Object itemObj = adapterView.getItemAtPosition(which);
        if (itemObj instanceof TriageDoctorEntity && mListener instanceof ChatActionCallback) {
            TriageDoctorEntity doctor = (TriageDoctorEntity) itemObj;
            ((ChatActionCallback)mListener).onTriageDoctor(doctor, consID, triageId);
        }
    }

    /**
     * The long press is re-raised on the ListView's parent, so the message's own long-click
     * handling runs. Returning false reports the press as not consumed. Any failure, such as the
     * parent not being a View, is logged.
     */
    private static boolean onDocItemLongClick(AdapterView<?> adapterView, View view, int which, long id) {
        try {
            ((View) adapterView.getParent()).performLongClick();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        return false;
    }
}
