/*
 * Turns a system message into text for a chat row. The text is chosen by the message's class and
 * by appType, which tells the doctor app (DOC) from the patient app (PAT). A consultation-ending
 * message in the DOC app is shown in a separate end view. Every other type goes through one chain
 * of instanceof checks, which leaves str null when the type or app does not match. The row is then
 * hidden with zero height when str is empty, or shown with str rendered as HTML. Click handling is
 * cleared on each bind and set again only for the DOC gift-conversation prompt.
 */
package com.wellebex.multimedia.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DeleteOrResetPatMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.QueueStatusMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;

public class ChatMsgSystemViewHolder extends ChatMsgBaseViewHolder {

    private View systemV;
    private View endMsgV;
    private TextView endMsgTV;
    private TextView msgTV;


    public ChatMsgSystemViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        systemV = layoutInflater.inflate(R.layout.hs_item_chat_msg_system_all, null);
        endMsgV = systemV.findViewById(R.id.endMsgV);
        endMsgTV = systemV.findViewById(R.id.endMsgTV);
        msgTV = systemV.findViewById(R.id.msgTV);

        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        return systemV;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> msgEntity, int position) {
        Object messageInfo = msgEntity.getMessageInfo();
        // Click state is reset before each bind because only the gift prompt sets a listener.
        // Without this reset, a row bound earlier to that prompt would keep its listener.
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
        // checkMsg is called without an expected class, and the message type is sorted out by the
        // instanceof chain below.
        if (checkMsg(isEdit, messageInfo)) {
            return;
        }

        // This branch applies only in the DOC app. The doctor text goes to endMsgTV as plain text,
        // not HTML, and the row is forced visible at wrap height.
        if (messageInfo instanceof ConsulationEndingMessageEntity && appType == AppTypeEnum.DOC) {
            endMsgV.setVisibility(View.VISIBLE);
            endMsgTV.setVisibility(View.VISIBLE);
            endMsgTV.setText(((ConsulationEndingMessageEntity) messageInfo).getDocMsg());
            msgTV.setVisibility(View.GONE);
            itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            msgTV.setVisibility(View.VISIBLE);
            endMsgV.setVisibility(View.GONE);
            endMsgTV.setVisibility(View.GONE);
            // str stays null for any type and app combination not handled below, and a null str
            // hides the row.
            String str = null;
            if (messageInfo instanceof String) {
                str = messageInfo.toString();
            } else if (messageInfo instanceof TreatmentEndingMessageEntity) {
                // Only a class type that ChatMsgUtils.isEndConsRequest accepts gets the request
                // text. Any other class type leaves str null.
                boolean isEndConsRequest = ChatMsgUtils.isEndConsRequest(((TreatmentEndingMessageEntity) messageInfo).getClassType());
                if (isEndConsRequest) {
                    str = resources.getString(R.string.hs_chat_msg_type_system_end_cons_request);
                }
            } else if (messageInfo instanceof TreatmentEndingResponseEntity) {
                // The result picks the yes string for true and the no string for false, so this
                // type always shows a line.
                boolean isEndConsRequest = ((TreatmentEndingResponseEntity) messageInfo).isResult();
                if (isEndConsRequest) {
                    str = resources.getString(R.string.hs_chat_msg_type_system_end_cons_yes);
                } else {
                    str = resources.getString(R.string.hs_chat_msg_type_system_end_cons_no);
                }
            } else if (messageInfo instanceof QueueStatusMessageEntity) {
                str = resources.getString(R.string.hs_chat_msg_summary_begin_threat);
            } else if (messageInfo instanceof CommonNoticeMessageEntity) {
                CommonNoticeMessageEntity entity = (CommonNoticeMessageEntity) messageInfo;
                // showType empty or "1" targets the DOC app, and showType empty or "2" targets the
                // PAT app; in both cases the notification must be non-empty. For example, showType
                // "2" in the DOC app matches neither branch, and the row is hidden.
                if ((TextUtils.isEmpty(entity.getShowType()) || "1".equalsIgnoreCase(entity.getShowType()))
                        && !TextUtils.isEmpty(entity.getNotification()) && appType == AppTypeEnum.DOC) {
                    str = ((CommonNoticeMessageEntity) messageInfo).getNotification();
                } else if ((TextUtils.isEmpty(entity.getShowType()) || "2".equalsIgnoreCase(entity.getShowType()))
                        && !TextUtils.isEmpty(entity.getNotification()) && appType == AppTypeEnum.PAT) {
                    str = ((CommonNoticeMessageEntity) messageInfo).getNotification();
                }
            } else if (messageInfo instanceof PatientDeleteMessageEntity) {
                // This text is used only in the PAT app. An empty excMsg becomes an empty string
                // rather than staying null.
                if (appType == AppTypeEnum.PAT) {
                    if (!TextUtils.isEmpty(((PatientDeleteMessageEntity) messageInfo).getExcMsg())) {
                        str = ((PatientDeleteMessageEntity) messageInfo).getExcMsg();
                    } else {
                        str = "";
                    }
                }
            } else if (messageInfo instanceof SessionSwitchMessageEntity) {
                // Only an isOpen value of exactly "N" yields the user text. Any other value,
                // including null, leaves str null.
                if ("N".equals(((SessionSwitchMessageEntity) messageInfo).getIsOpen())) {
                    str = ((SessionSwitchMessageEntity) messageInfo).getUserContent();
                }
            } else if (messageInfo instanceof DeleteOrResetPatMessageEntity) {
                // Both branches need delete equal to "Y". The DOC app then shows docContent and
                // the PAT app shows userContent, each only when it is non-empty.
                if ("Y".equals(((DeleteOrResetPatMessageEntity) messageInfo).getDelete()) && !TextUtils.isEmpty(((DeleteOrResetPatMessageEntity) messageInfo).getDocContent()) && appType == AppTypeEnum.DOC) {
                    str = ((DeleteOrResetPatMessageEntity) messageInfo).getDocContent();
                } else if ("Y".equals(((DeleteOrResetPatMessageEntity) messageInfo).getDelete()) && !TextUtils.isEmpty(((DeleteOrResetPatMessageEntity) messageInfo).getUserContent()) && appType == AppTypeEnum.PAT) {
                    str = ((DeleteOrResetPatMessageEntity) messageInfo).getUserContent();
                }
            } else if (messageInfo instanceof ConsSystemMessageEntity) {
                ConsSystemMessageEntity entity = (ConsSystemMessageEntity) messageInfo;
                // A RIGHT message in the DOC app shows toMe, and every other case shows toOther.
                // If toMe is empty in that first case, toOther is not tried.
                if (entity.getMessageSourceType() == MessageSourceType.RIGHT && appType == AppTypeEnum.DOC) {
                    if (!TextUtils.isEmpty(entity.getToMe())) {
                        str = entity.getToMe();
                    }
                } else if (!TextUtils.isEmpty(entity.getToOther())) {
                    str = entity.getToOther();
                }
            } else if (messageInfo instanceof ConsOverTimeMessageEntity) {
                // Same choice as for ConsSystemMessageEntity: toMe for a RIGHT message in the DOC
                // app, toOther otherwise.
                ConsOverTimeMessageEntity entity = (ConsOverTimeMessageEntity) messageInfo;
                if (entity.getMessageSourceType() == MessageSourceType.RIGHT && appType == AppTypeEnum.DOC) {
                    if (!TextUtils.isEmpty(entity.getToMe())) {
                        str = entity.getToMe();
                    }
                } else if (!TextUtils.isEmpty(entity.getToOther())) {
                    str = entity.getToOther();
                }
            } else if (messageInfo instanceof FollowupPlanFinishEntity) {
                str = resources.getString(R.string.hs_chat_msg_followup_plan_finish);
            } else if (messageInfo instanceof ConsummatePatSuccessMessageEntity) {
                str = ((ConsummatePatSuccessMessageEntity) messageInfo).getMsg();
            } else if (messageInfo instanceof GiftConversationMsgEntity) {
                // Only the DOC app gets this prompt and its click handler. In the PAT app str
                // stays null, and the row is hidden.
                if (appType == AppTypeEnum.DOC) {
                    // Html.fromHtml parses this below: <br> breaks the line and the gift count is
                    // underlined in colour. Tapping calls onGiftConversation on mListener through a
                    // ChatExtendedCallback cast.
                    str = "患者的咨询条数已用完，如咨询未完成您可点此向患者<br><font color='#38ADFF'><u>赠送" + ((GiftConversationMsgEntity) messageInfo).getNum() + "次免费会话</u></font>";
                    itemView.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            ((ChatExtendedCallback) mListener).onGiftConversation();
                        }
                    });

                }
            } else if (messageInfo instanceof GiftConversationSuccessMsgEntity) {
                GiftConversationSuccessMsgEntity entity = ((GiftConversationSuccessMsgEntity) messageInfo);
                if (appType == AppTypeEnum.PAT) {
                    // The remaining message count is formatted into a PAT or DOC resource string.
                    // Any other appType leaves str null.
                    str = resources.getString(R.string.hs_chat_msg_gift_success_for_pat_hint, entity.getRemainMsgCount());
                } else if (appType == AppTypeEnum.DOC) {
                    str = resources.getString(R.string.hs_chat_msg_gift_success_for_doc_hint, entity.getRemainMsgCount());
                }
            } else if (messageInfo instanceof ServiceBagMessageEntity) {
                str = ((ServiceBagMessageEntity) messageInfo).getContent();
            }

            // 没有可显示的内容时隐藏条目
            if (StringUtils.isEmpty(str)) {
                itemView.getLayoutParams().height = 0;
                itemView.setVisibility(View.GONE);
            } else {
                // Height and visibility are set on both paths, so a row hidden by an earlier bind
                // is shown again when it has text.
                itemView.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                itemView.setVisibility(View.VISIBLE);
                // Every text goes through Html.fromHtml, so tags inside entity text are rendered
                // rather than shown literally.
                msgTV.setText(Html.fromHtml(str));
            }
        }
    }
}
