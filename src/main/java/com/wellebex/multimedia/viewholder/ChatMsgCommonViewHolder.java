/*
 * Renders several kinds of card-style chat messages (revisit cards, goods and drug orders, chat
 * history, education articles, pre-chat info and completion prompts, personal services and exam
 * previews) into one shared layout. That layout has a title, a summary, a divider and a detail
 * row. createItemView inflates the layout once and keeps its child views in fields. showItemData
 * then chooses the title, summary and detail text by testing the message's runtime type in a fixed
 * order. The bound message is stored in msgDetail, and the click listener reads it when tapped to
 * route the tap to the matching callback method on mListener.
 */
package com.wellebex.multimedia.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PersonalServiceEntity;
import com.wellebex.multimedia.entity.im.PreChatConsummatePatEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.RevisitCardMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;

/**
 * 类说明：普通消息
 */
public class ChatMsgCommonViewHolder extends ChatMsgBaseViewHolder {

    private View convertView;
    private TextView titleTV;
    private TextView summaryTV;
    private View divideV;
    private TextView detailTV;
    /**
     * Last bound message, shared by showItemData and onClickListener, so a click acts on whichever
     * message was bound most recently.
     */
    private Object msgDetail;
    /**
     * Colored summary that only PreChatInfoEntity builds; null means the plain summary string is
     * shown instead.
     */
    private SpannableString spanText;

    public ChatMsgCommonViewHolder(ViewGroup container) {
        super(container);
    }

    @Override
    protected View createItemView() {
        // The view is inflated without a parent, so its layout params are set explicitly on the
        // next lines.
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_common, null);
        // Both the minimum width and the fixed width are two thirds of PixValue.width(); a value
        // of 1080 gives 720.
        convertView.setMinimumWidth(PixValue.width() * 2 / 3);
        convertView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width() * 2 / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTV = (TextView) convertView.findViewById(R.id.titleTV);
        summaryTV = (TextView) convertView.findViewById(R.id.summaryTV);
        divideV = convertView.findViewById(R.id.divideV);
        detailTV = (TextView) convertView.findViewById(R.id.detailTV);
        // In edit mode the enclosing itemView is collapsed to zero height; otherwise it wraps its
        // content. This is decided once at creation, not on each bind.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> messageEntity, int position) {
        msgDetail = messageEntity.getMessageInfo();
        // When checkMsg returns true, nothing is bound and the views keep their previous contents.
        if (checkMsg(isEdit, msgDetail)) {
            return;
        }

        // maxLines acts as a flag: 1 caps the summary at two lines with an end ellipsis, and 0
        // allows unlimited lines. Only PreChatConsummatePatEntity sets it to 0.
        int maxLines = 1;
        // These resets undo what an earlier bind may have changed: PersonalServiceEntity hides the
        // divider and detail row for DOC, PreChatConsummatePatEntity swaps the detail icon, and
        // PreChatInfoEntity sets spanText.
        spanText = null;
        divideV.setVisibility(View.VISIBLE);
        detailTV.setVisibility(View.VISIBLE);
        detailTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hs_chat_msg_icon_detail, 0, 0, 0);

        String title = null;
        String summary = null;
        String detail = null;

        // Types are tested in this order. A message that matches none of them leaves title,
        // summary and detail null, which clears all three texts.
        if (msgDetail instanceof RevisitCardMessageEntity) {
            RevisitCardMessageEntity entity = (RevisitCardMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_revisit_card_label);
            summary = entity.getMsg();
            detail = resources.getString(R.string.hs_chat_msg_goto_know_label);
        } else if (msgDetail instanceof GoodsOrderMessageEntity) {
            title = resources.getString(R.string.hs_chat_msg_drug_order_label);
            summary = resources.getString(R.string.hs_chat_msg_drug_order_summary_label);
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        } else if (msgDetail instanceof DrugOrderMessageEntity) {
            title = resources.getString(R.string.hs_chat_msg_drug_order_label);
            summary = resources.getString(R.string.hs_chat_msg_drug_order_summary_label);
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        } else if (msgDetail instanceof ChatHistoryMessageEntity) {
            ChatHistoryMessageEntity entity = (ChatHistoryMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_record_title_label);
            // Without a body the summary stays null, so the summary view is cleared.
            if (entity.getBody() != null) {
                summary = resources.getString(R.string.hs_chat_msg_record_hint, entity.getBody().getPatName(), entity.getBody().getDocName());
            }
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        } else if (msgDetail instanceof PatEducationArticleEntity) {
            PatEducationArticleEntity entity = (PatEducationArticleEntity) msgDetail;
            title = entity.getTitle();
            summary = entity.getSummary();
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        } else if (msgDetail instanceof PreChatConsummatePatEntity) {
            PreChatConsummatePatEntity entity = (PreChatConsummatePatEntity) msgDetail;
            title = entity.getTitle();
            summary = entity.getReminder();
            detail = resources.getString(R.string.hs_chat_msg_consummate_label);
            detailTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hs_chat_msg_icon_consummate, 0, 0, 0);
            maxLines = 0;
        } else if (msgDetail instanceof PreChatInfoEntity) {
            PreChatInfoEntity entity = (PreChatInfoEntity) msgDetail;
            title = entity.getTitle();
            summary = resources.getString(R.string.hs_chat_msg_suit_title1_label) + " " + entity.getPatTell();
            spanText = new SpannableString(summary);
            // The span covers characters 0 to 3 of the combined summary, because the end index 4
            // is exclusive.
            spanText.setSpan(new ForegroundColorSpan(resources.getColor(R.color.wellebex_app_color_54_black)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        } else if (msgDetail instanceof PersonalServiceEntity) {
            PersonalServiceEntity entity = (PersonalServiceEntity) msgDetail;
            title = entity.getServiceName();
            summary = entity.getServiceIntroduction();
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
            // Only the doctor app hides the divider and detail row for personal services; the
            // other app types keep them visible.
            if (appType == AppTypeEnum.DOC) {
                divideV.setVisibility(View.GONE);
                detailTV.setVisibility(View.GONE);
            }
        } else if (msgDetail instanceof PreviewExaMineMsgEntity) {
            PreviewExaMineMsgEntity entity = (PreviewExaMineMsgEntity) msgDetail;
            title = entity.getTitle();
            summary = entity.getContent();
            detail = resources.getString(R.string.hs_chat_msg_detail_label);
        }


        titleTV.setText(title);
        // TextUtils.isEmpty is true for a null spanText, so every type except PreChatInfoEntity
        // falls back to the plain summary.
        if (!TextUtils.isEmpty(spanText)) {
            summaryTV.setText(spanText);
        } else {
            summaryTV.setText(summary);
        }
        if (maxLines != 0) {
            summaryTV.setMaxLines(2);
            summaryTV.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            summaryTV.setMaxLines(Integer.MAX_VALUE);
            summaryTV.setEllipsize(null);
        }

        detailTV.setText(detail);
        // The same listener instance is reattached on each bind. It reads msgDetail at click time
        // rather than capturing the message.
        convertView.setOnClickListener(onClickListener);
    }

    /**
     * Created once per holder. The first chain calls methods on mListener itself, and the second
     * part needs one of two callback interfaces. Because ChatActionCallback is tested first, a
     * listener that implements both interfaces receives only the ChatActionCallback calls.
     */
    SafeClickListener onClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (mListener != null) {
                if (msgDetail instanceof GoodsOrderMessageEntity) {
                    mListener.onGoodsOrder((GoodsOrderMessageEntity) msgDetail);
                } else if (msgDetail instanceof ChatHistoryMessageEntity) {
                    // For chat history, only the original consultation id and the doctor title are
                    // passed, not the entity.
                    mListener.onChatHistory(((ChatHistoryMessageEntity) msgDetail).getOriConsId(), ((ChatHistoryMessageEntity) msgDetail).getDocTitle());
                } else if (msgDetail instanceof PreChatInfoEntity) {
                    mListener.onPreChatInfo((PreChatInfoEntity) msgDetail);
                }

                if (mListener instanceof ChatActionCallback) {
                    if (msgDetail instanceof RevisitCardMessageEntity) {
                        ((ChatActionCallback) mListener).onRevisitCard((RevisitCardMessageEntity) msgDetail);
                    } else if (msgDetail instanceof DrugOrderMessageEntity) {
                        ((ChatActionCallback) mListener).onDrugOrder((DrugOrderMessageEntity) msgDetail);
                    } else if (msgDetail instanceof PatEducationArticleEntity) {
                        PatEducationArticleEntity messageEntity = (PatEducationArticleEntity) msgDetail;
                        ((ChatActionCallback) mListener).onEducationArticle(messageEntity.getArticleId(), messageEntity.getUrl(), messageEntity.getTitle(), messageEntity.getPicUrl());
                    } else if (msgDetail instanceof PreChatConsummatePatEntity) {
                        ((ChatActionCallback) mListener).onPreChatConsummatePat((PreChatConsummatePatEntity) msgDetail);
                    } else if (msgDetail instanceof PersonalServiceEntity) {
                        ((ChatActionCallback) mListener).onPersonalService((PersonalServiceEntity) msgDetail);
                    }
                } else if (mListener instanceof ChatExtendedCallback) {
                    // ChatExtendedCallback receives only the prescription id for drug orders,
                    // whereas ChatActionCallback receives the whole entity.
                    if (msgDetail instanceof DrugOrderMessageEntity) {
                        DrugOrderMessageEntity orderMessageEntity = (DrugOrderMessageEntity) msgDetail;
                        if (orderMessageEntity != null) {
                            ((ChatExtendedCallback) mListener).onDrugOrder(orderMessageEntity.getPscriptId());
                        }
                    } else if (msgDetail instanceof PatEducationArticleEntity) {
                        // Argument order differs from the ChatActionCallback branch: here the title comes
                        // before the url, there the url comes before the title.
                        PatEducationArticleEntity messageEntity = (PatEducationArticleEntity) msgDetail;
                        ((ChatExtendedCallback) mListener).onEducationArticle(messageEntity.getArticleId(), messageEntity.getTitle(), messageEntity.getUrl(), messageEntity.getPicUrl(), messageEntity.getSummary());
                    } else if (msgDetail instanceof PreviewExaMineMsgEntity) {
                        // Exam previews are routed only through ChatExtendedCallback. Revisit
                        // cards, completion prompts and personal services are routed only through
                        // ChatActionCallback.
                        PreviewExaMineMsgEntity messageEntity = (PreviewExaMineMsgEntity) msgDetail;
                        ((ChatExtendedCallback) mListener).onPreviewExamine(messageEntity);
                    }
                }

            }


        }
    };
}
