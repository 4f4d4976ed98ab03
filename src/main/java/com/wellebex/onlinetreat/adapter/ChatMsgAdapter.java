/*
 * Turns a paged list of chat messages into rows, choosing one view holder class per message detail
 * type. getItemViewType reports each item's detail type code, and onCreateViewHolder maps that
 * code back to a holder class, with several codes sharing one holder. Every new holder is
 * initialised with the same context this adapter captured at construction: parent activity, the
 * doctor's head photo, edit flag, chat type, patient and relation ids, patient name, click
 * callback and upload manager. Binding is left to the paged base adapter.
 */
package com.wellebex.onlinetreat.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.multimedia.viewholder.ChatMsgAVChatViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgAudioViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgBaseViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgCommonMultiViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgCommonViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgConsummatePatViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgDurationViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgLocationViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgMedRecordViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgPatInfoViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgPicViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgPrescriptionPicViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgSystemViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgTextViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgTimeViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgTipViewHolder;
import com.wellebex.multimedia.viewholder.ChatMsgTriageViewHolder;
import com.wellebex.refreshloadview.PagedRecyclerViewAdapter;
import com.wellebex.refreshloadview.RecyclerViewHolderBase;

/**
 * Item type is generic over Object so one adapter can hold every message kind; the holder chosen
 * for each row decides how the entity is shown.
 */
public class ChatMsgAdapter extends PagedRecyclerViewAdapter <MultimediaChatMsgEntity<Object>> {

    /**
     * This field and the ones below are set only in the constructor and are read only when they
     * are passed to each holder's init in onCreateViewHolder.
     */
    private WellebexBaseActivity mParent;
    private UploadManager messageObserver;
    private ChatExtendedCallback chatMessageOnClickListener;
    private boolean isEdit;
    private MultimediaChatTypeEnum chatType;
    /**
     * Patient id, relation id and patient name are boxed or reference values that may be null;
     * this adapter passes them on without checking.
     */
    private Long patId;
    private Long relationId;
    private String patName;

    /**
     * baseItemLayoutId goes to the paged base adapter; every other argument is only stored for
     * holder initialisation.
     */
    public ChatMsgAdapter(int baseItemLayoutId,
                          WellebexBaseActivity parent,
                          boolean isEdit,
                          MultimediaChatTypeEnum chatType,
                          Long patId,
                          Long relationId,
                          String patName,
                          UploadManager messageObserver,
                          ChatExtendedCallback chatMessageOnClickListener) {
        super(baseItemLayoutId);
        this.mParent = parent;
        this.isEdit = isEdit;
        this.chatType = chatType;
        this.patId = patId;
        this.relationId = relationId;
        this.patName = patName;
        this.messageObserver = messageObserver;
        this.chatMessageOnClickListener = chatMessageOnClickListener;
    }

    /**
     * getItemCount, getItemId, getItemAtPosition and onBindViewHolder only delegate to the paged
     * base class and change nothing.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the item at this position and its detail type are non-null; a missing detail
        // type fails here, before any holder is chosen.
        MultimediaChatMsgEntity<Object> data = getItemAtPosition(position);
        // The code returned here is the viewType later passed to onCreateViewHolder, so any code
        // produced here that has no branch there ends up with the empty fallback holder.
        return data.getMessageDetailType().getCode();
    }

    @Override
    public MultimediaChatMsgEntity<Object> getItemAtPosition(int position) {
        return super.getItemAtPosition(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolderBase holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Compares viewType against detail type codes in order and takes the first match; for example,
     * a VIDEO_REFUSE code lands in the duration branch, the same holder used for DURATION,
     * VIDEO_CANCEL and VIDEO_OVER_TIME.
     */
    @Override
    public RecyclerViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Declared as the common base type so that the single init call after the chain works for
        // every branch.
        ChatMsgBaseViewHolder holder;
        if (viewType == MessageDetailType.TEXT.getCode()){
            holder = new ChatMsgTextViewHolder(parent);

        }else if (viewType == MessageDetailType.TIP.getCode()){
            holder = new ChatMsgTipViewHolder(parent);

        }else if (viewType == MessageDetailType.AUDIO.getCode()){
            holder = new ChatMsgAudioViewHolder(parent);

        }else if (viewType == MessageDetailType.PIC.getCode()){
            holder = new ChatMsgPicViewHolder(parent);

        }else if (viewType == MessageDetailType.AVCHAT.getCode()){
            holder = new ChatMsgAVChatViewHolder(parent);

        }else if (viewType == MessageDetailType.DURATION.getCode() ||
                  viewType == MessageDetailType.VIDEO_REFUSE.getCode() ||
                  viewType == MessageDetailType.VIDEO_CANCEL.getCode() ||
                  viewType == MessageDetailType.VIDEO_OVER_TIME.getCode()){
            // Call durations and refused, cancelled or timed-out video calls all render through
            // the duration holder.
            holder = new ChatMsgDurationViewHolder(parent);

        }else if (viewType == MessageDetailType.LOCATION.getCode()){
            holder = new ChatMsgLocationViewHolder(parent);

        }else if (viewType == MessageDetailType.TIME.getCode()){
            holder = new ChatMsgTimeViewHolder(parent);

        }else if (viewType == MessageDetailType.SYSTEM.getCode()){
            holder = new ChatMsgSystemViewHolder(parent);

        } else if (viewType == MessageDetailType.CHECK.getCode() ||
                              viewType == MessageDetailType.INSPECTION.getCode() ||
                              viewType == MessageDetailType.DOCUMENT.getCode() ||
                              viewType == MessageDetailType.SELF_PAY.getCode()){
            // Check, inspection, document and self-pay records are matched here first and share
            // ChatMsgMedRecordViewHolder.
            holder = new ChatMsgMedRecordViewHolder(parent);
        }else if (viewType == MessageDetailType.CONSUMMATEPAT.getCode()){
            holder = new ChatMsgConsummatePatViewHolder(parent);
        }else if (viewType == MessageDetailType.PATIENT_INFO.getCode()){
            holder = new ChatMsgPatInfoViewHolder(parent);
        }else if (viewType == MessageDetailType.TRIAGE.getCode()){
            holder = new ChatMsgTriageViewHolder(parent);
        }else if (viewType == MessageDetailType.PRESCRIPTION_PIC.getCode()){
            holder = new ChatMsgPrescriptionPicViewHolder(parent);
        } else if (viewType == MessageDetailType.SCHEDULE.getCode() ||
                viewType == MessageDetailType.CONSREPORT.getCode() ||
                viewType == MessageDetailType.CONSOPINION.getCode() ||
                viewType == MessageDetailType.MEDICAL_REPORT.getCode() ||
                viewType == MessageDetailType.FOLLOW_UP_PLAN_CREATE.getCode() ||
                viewType == MessageDetailType.PAT_REPORT_INFO.getCode() ||
                viewType == MessageDetailType.QUESTION_AIM.getCode() ||
                viewType == MessageDetailType.REVISITREMIND.getCode() ||
                viewType == MessageDetailType.CONS_PRESRIPTION.getCode() ||
                viewType == MessageDetailType.TRIAGE_DETAIL.getCode() ||
                viewType == MessageDetailType.SERVICE_BAG.getCode() ||
                viewType == MessageDetailType.OPEN_REPORT.getCode() ||
                viewType == MessageDetailType.SELF_PAY.getCode()
                 ){
            // Schedule, consultation report and opinion, medical report, follow-up plan and the
            // other listed card codes share ChatMsgCommonMultiViewHolder.
            holder = new ChatMsgCommonMultiViewHolder(parent);
        } else if (viewType == MessageDetailType.REVISIT_CARD.getCode() ||
                   viewType == MessageDetailType.GOODS_ORDER.getCode() ||
                   viewType == MessageDetailType.DRUG_ORDER.getCode() ||
                   viewType == MessageDetailType.CHATRECORD.getCode() ||
                   viewType == MessageDetailType.PATEDUCATION.getCode() ||
                   viewType == MessageDetailType.PRE_CHAT_INFO.getCode() ||
                   viewType == MessageDetailType.PREVIEW_EXAMINE.getCode() ){

            // Revisit cards, goods and drug orders, chat records, patient education, pre-chat info
            // and examine previews use ChatMsgCommonViewHolder.
            holder = new ChatMsgCommonViewHolder(parent);

        } else {
            // Any code not matched above gets an anonymous holder that builds no item view and
            // shows no data, so an unknown message kind still receives a holder object from this
            // method.
            holder = new ChatMsgBaseViewHolder(parent) {
                @Override
                protected View createItemView() {
                    return null;
                }

                @Override
                protected void showItemData(MultimediaChatMsgEntity<Object> data, int position) {

                }
            };
        }

        // The doctor's head photo is read from DocInfoManager each time a holder is created rather
        // than stored in this adapter; the arguments follow init's parameter order, with the click
        // callback before the upload manager.
        holder.init(mParent,
                DocInfoManager.getInstance().getHeadPhoto(),
                isEdit,
                chatType,
                patId,
                relationId,
                patName,
                chatMessageOnClickListener,
                messageObserver);



        // Returned as RecyclerViewHolderBase, the type that the paged base adapter binds.
        return holder;
    }


}
