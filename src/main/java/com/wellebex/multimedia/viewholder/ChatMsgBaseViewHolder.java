/*
 * Base holder for one chat-message row, sharing a container of avatar, send status and message
 * bubble across every message kind. The init overloads all reach the full init, which stores the
 * chat settings and derives the app type from the callback's interface. It then calls createView,
 * which builds the container and asks the subclass's createItemView for the bubble. showData must
 * come after init: it lays the row out for a CENTER, LEFT or RIGHT message and then hands the
 * content to the subclass's showItemData. Because rows are recycled, showData resets padding,
 * listeners, visibility and the avatar's place on every bind.
 */
package com.wellebex.multimedia.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.callback.ChatMessageCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.enums.AppTypeEnum;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.refreshloadview.RecyclerViewHolderBase;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class ChatMsgBaseViewHolder extends RecyclerViewHolderBase<MultimediaChatMsgEntity<Object>> {
    /**
     * Key looked up in a team message's remote extension to find the sending doctor's photo URL.
     */
    private final static String BUNDLE_DATA_DOCTOR_PHOTO = "docPhoto";

    // View
    protected LinearLayout chatParentLL;  // 整体
    /**
     * Read once in createView so that each bind can restore it, since an outgoing SYSTEM message
     * sets the top padding to zero.
     */
    private int chatParentTopPadding;  // 整体原始顶部间距
    protected LinearLayout sendLL;  // 聊天 && 送达状态
    protected View headV;  // 聊天 && 头像
    protected View msgDetailV;  // 聊天 && 聊天内容

    // Data
    private MultimediaChatTypeEnum chatType;
    private LinearLayout itemSelLL;  // 单选Box
    protected ImageView itemSelIV;  //  单选Box（Eidt模式）
    private FrameLayout chatDetailFL;  // 聊天内容父类控件
    protected boolean isEdit;  // 是否编辑状态
    private boolean isGeneralDoc;  // 是否为全科医生
    protected AppTypeEnum appType;  // APP类型
    private TextView failTxt;  // 发送失败状态
    private ProgressBar sendPb;  // ProgressBar
    private TextView generalDocTV; // 全科医生
    private RoundedTextImageView nameRTIV;  // 姓名图片
    private RoundedImageView headerRIV;  // 头像图片
    protected Resources resources;
    protected LayoutInflater layoutInflater;
    protected UploadManager messageObserver;
    protected WellebexBaseActivity mParent;  // 当前Activity
    private String docPic;  // 医生头像
    private String patName;  // 患者姓名
    private Long patId;  // 患者ID
    private Long relationId;  // 配对关系
    protected ChatMessageCallback mListener;

    public ChatMsgBaseViewHolder(ViewGroup parent) {
        super(parent, R.layout.hs_item_chat_msg_list_container);
    }

    /**
     * This overload always passes false for the general-doctor flag.
     */
    public void init(WellebexBaseActivity parent, String docPic, boolean isEdit, MultimediaChatTypeEnum chatType,  final Long patientId, final Long relationId,
                     String patientName, ChatMessageCallback listener, UploadManager uploadManager) {
        init(parent, docPic, false, isEdit, chatType, patientId, relationId, patientName, listener, uploadManager);
    }

    /**
     * This overload sets up a single chat outside edit mode with no patient id, relation id or
     * name.
     */
    public void init(WellebexBaseActivity parent, String docPic, boolean isGeneralDoc, ChatMessageCallback listener, UploadManager uploadManager) {
        init(parent, docPic, isGeneralDoc, false, MultimediaChatTypeEnum.SINGLE, null,null, null, listener, uploadManager);
    }

    /**
     * @param parent
     * @param docPic 医生头像
     * @param isGeneralDoc 是否为全科医生
     * @param isEdit
     */
    public void init(WellebexBaseActivity parent,String docPic, boolean isGeneralDoc, boolean isEdit, MultimediaChatTypeEnum chatType,
                     final Long patientId, final Long relationId, String patientName, ChatMessageCallback listener, UploadManager uploadManager) {
        this.mParent = parent;
        this.docPic = docPic;
        this.isGeneralDoc = isGeneralDoc;
        this.isEdit = isEdit;
        this.chatType = chatType;
        this.patId = patientId;
        this.relationId = relationId;
        this.patName = patientName;
        this.mListener = listener;
        // The inflater and resources must be ready before createView, because subclasses use them
        // inside createItemView.
        this.layoutInflater = mParent.getLayoutInflater();
        this.messageObserver = uploadManager;

        // The app type comes from the callback's interface: ChatActionCallback means PAT and
        // ChatExtendedCallback means DOC. A listener implementing both counts as PAT because it is
        // checked first, and any other listener leaves appType null.
        if(listener instanceof ChatActionCallback){
            this.appType = AppTypeEnum.PAT;
        }else if(listener instanceof ChatExtendedCallback){
            this.appType = AppTypeEnum.DOC;
        }else {
            this.appType = null;
        }

        this.resources = mParent.getResources();
        createView();
    }

    @Override
    public void showData(final MultimediaChatMsgEntity<Object> item, final int position) {

        // Rows are skipped when data is incomplete or when createItemView gave no bubble.
        // msgDetailV also stays null if init never ran.
        if (item == null || item.getMessageSourceType() == null
                || item.getMessageDetailType() == null
                || item.getMessageInfo() == null || msgDetailV == null) {
            return;
        }

        final BaseCustomMessageEntity messageInfo = (BaseCustomMessageEntity) item.getMessageInfo();
        final MessageDetailType messageDetailType = item.getMessageDetailType();

        // The bubble's current params are reused and edited, and fresh wrap-content params are
        // made only if it has none.
        LinearLayout.LayoutParams detailParam = (LinearLayout.LayoutParams) msgDetailV.getLayoutParams();
        if (detailParam == null) {
            detailParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // This resets the top padding that the SYSTEM branch below may have zeroed on an earlier
        // bind of this recycled row.
        chatParentLL.setPadding(chatParentLL.getPaddingLeft(), chatParentTopPadding, chatParentLL.getPaddingRight(), chatParentLL.getPaddingBottom());
        // Text bubbles keep their own long-click menu, as below.
        if (!(item.getMessageInfo() instanceof MultimediaChatTextEntity)) {
            // This clears a long-click that a previous RIGHT bind may have left, so CENTER and
            // LEFT non-text bubbles have none.
            msgDetailV.setOnLongClickListener(null);
        }

        MessageSourceType sourceType = item.getMessageSourceType();
        switch (sourceType) {

            case CENTER:
                // Centered messages show no avatar and no send status, and have no side margins.
                chatDetailFL.removeView(headV);
                failTxt.setVisibility(View.GONE);
                sendPb.setVisibility(View.GONE);

                detailParam.leftMargin = 0;
                detailParam.rightMargin = 0;
                detailParam.gravity = Gravity.CENTER;
                msgDetailV.setLayoutParams(detailParam);
                break;

            case LEFT:
                // headV is removed before it is added, because a view that already has a parent
                // cannot be added again. Index 0 puts the avatar first in the frame's children.
                chatDetailFL.removeView(headV);
                chatDetailFL.addView(headV, 0, new FrameLayout.LayoutParams(mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing),
                        mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing),
                        Gravity.LEFT | Gravity.TOP));

                if (isGeneralDoc) {
                    generalDocTV.setVisibility(View.VISIBLE);
                } else {
                    generalDocTV.setVisibility(View.GONE);
                }

                // The patient app and team chats show a photo. In a doctor-app single chat, or
                // when appType is null, a colored text image of the patient's display name is
                // shown instead.
                if (appType == AppTypeEnum.PAT || chatType == MultimediaChatTypeEnum.TEAM) {
                    nameRTIV.setVisibility(View.GONE);
                    headerRIV.setVisibility(View.VISIBLE);

                    String headerUrl = docPic;
                    if(chatType == MultimediaChatTypeEnum.TEAM){  //团队聊天，显示消息中携带的医生头像
                        if (messageInfo != null && messageInfo.getRemoteExtension() != null) {
							// Team chats replace docPic with the photo carried in the message
							// extension, when an extension exists.
							headerUrl = (String) messageInfo.getRemoteExtension().get(BUNDLE_DATA_DOCTOR_PHOTO);
						}
                    }
                    ImageLoader.getInstance().displayImage(headerUrl, headerRIV, DisplayOptionsFactory.createOptions(R.drawable.hs_chat_doc_default));
                } else {  //显示患者头像
                    headerRIV.setVisibility(View.GONE);
                    nameRTIV.setVisibility(View.VISIBLE);
                    nameRTIV.setImageDrawable(null);
                    nameRTIV.setFillColorResource(R.color.wellebex_app_color_primary);

                    String name = ChatMsgUtils.getDisplayName(patName);
                    nameRTIV.setText(TextUtils.isEmpty(name) ? "" : name);
                }

                // Avatar taps in the patient app always reach onAvatarClick.
                headV.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (mListener instanceof ChatActionCallback) {
                            ((ChatActionCallback) mListener).onAvatarClick();
                        } else if(mListener instanceof ChatExtendedCallback ){
                            // In the doctor app, an avatar tap reaches onAvatarClick only outside
                            // edit mode, and only for class types other than MYDOC.
                            if (!MessageClassType.MYDOC.getClassType().equals(messageInfo.getClassType()) && !isEdit) {
                                ((ChatExtendedCallback) mListener).onAvatarClick(relationId, patId);
                            }
                        }
                    }
                });

                failTxt.setVisibility(View.GONE);
                sendPb.setVisibility(View.GONE);

                // Prescription pictures get a transparent background instead of the left bubble
                // shape.
                if(messageDetailType == MessageDetailType.PRESCRIPTION_PIC){
                    msgDetailV.setBackgroundResource(android.R.color.transparent);
                }else{
                    msgDetailV.setBackgroundResource(R.drawable.hs_shape_chat_msg_left_bg);
                }

                // The left margin is avatar size plus middle spacing, so the bubble starts just
                // past the avatar.
                detailParam.leftMargin = mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing) +
                        mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
                detailParam.rightMargin = 0;
                detailParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                msgDetailV.setLayoutParams(detailParam);
                break;

            case RIGHT:
                sendPb.setVisibility(View.GONE);
                // 发送状态
                if (messageInfo.getIsSend()) {
                    failTxt.setVisibility(View.GONE);
                    // Sent messages register sendLL with the upload manager under the message id,
                    // so it can update the status views while uploading.
                    updateView(messageInfo.getMsgId(), sendLL);
                    // For a sent message, the failure mark shows only when no upload is running
                    // and the status is FAIL. An unsent message shows it on FAIL alone.
                    if (!messageObserver.isUploading(messageInfo.getMsgId()) && messageInfo.getMsgStatus() ==  ChatMsgStatusEnum.FAIL) {
                        failTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (messageInfo.getMsgStatus() == ChatMsgStatusEnum.FAIL) {
                        failTxt.setVisibility(View.VISIBLE);
                    } else {
                        failTxt.setVisibility(View.GONE);
                    }
                }

                // Tapping the failure mark asks the callback to resend this message at its list
                // position.
                failTxt.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        mListener.onResendClick(messageInfo, position);
                    }
                });

                // Prescription pictures and system messages drop the right bubble shape.
                if (messageDetailType == MessageDetailType.PRESCRIPTION_PIC||messageDetailType == MessageDetailType.SYSTEM) {
                    msgDetailV.setBackgroundResource(android.R.color.transparent);
                } else {
                    msgDetailV.setBackgroundResource(R.drawable.hs_shape_chat_msg_right_bg);
                }

                chatDetailFL.removeView(headV);
                // Only the doctor app shows its own avatar on outgoing messages, and never on
                // SYSTEM messages. The bubble's right margin then clears the avatar plus spacing.
                if (appType == AppTypeEnum.DOC && messageDetailType != MessageDetailType.SYSTEM) {
                    chatDetailFL.addView(headV, new FrameLayout.LayoutParams(mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing),
                            mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing),
                            Gravity.RIGHT | Gravity.TOP));

                    nameRTIV.setVisibility(View.GONE);
                    headerRIV.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage(docPic, headerRIV, DisplayOptionsFactory.createOptions(R.drawable.hs_chat_doc_default));

                    detailParam.rightMargin = mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huger_spacing) +
                            mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
                } else if(messageDetailType == MessageDetailType.SYSTEM){
                    // A SYSTEM message drops the row's top padding and uses huge plus small
                    // spacing as its right margin.
                    chatParentLL.setPadding(chatParentLL.getPaddingLeft(),0,chatParentLL.getPaddingRight(),chatParentLL.getPaddingBottom());
                    detailParam.rightMargin = mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huge_spacing)+mParent.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_spacing);
                } else {
                    // Outgoing bubbles without an avatar keep a 1dp right margin.
                    detailParam.rightMargin = AndroidUtils.dpToPx(1.0F);
                }
                detailParam.leftMargin = 0;
                detailParam.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                msgDetailV.setLayoutParams(detailParam);

                // Only outgoing non-text bubbles get this long-press action.
                if (!(item.getMessageInfo() instanceof MultimediaChatTextEntity)) {
                    msgDetailV.setOnLongClickListener((v) -> handleLongClick(item,messageInfo,v));
                }
                break;

            default:
                break;
        }

        // The row's gravity follows the bubble's gravity. For an unknown side, the gravity already
        // in the reused params is kept.
        chatParentLL.setGravity(detailParam.gravity);
        // The shared layout is done before the subclass fills in the bubble content.
        showItemData(item, position);
    }

    /**
     * A long press is forwarded only for RIGHT items with a custom payload. PAT listeners get
     * onMessageViewSourceAction, DOC listeners get onMessageViewAction, and both receive an empty
     * string.
     */
    private boolean handleLongClick(MultimediaChatMsgEntity item,final BaseCustomMessageEntity messageInfo ,View v) {
        if(item.getMessageInfo() instanceof BaseCustomMessageEntity){
            if(item.getMessageSourceType()== MessageSourceType.RIGHT){
                if (mListener instanceof ChatActionCallback) {
                    ((ChatActionCallback)mListener).onMessageViewSourceAction(v, "", messageInfo, item.getMessageDetailType(), item.getMessageSourceType());
                }else if(mListener instanceof ChatExtendedCallback){
                    ((ChatExtendedCallback)mListener).onMessageViewAction(v, "", messageInfo, item.getMessageDetailType());
                }
            }
        }
        // Returning true consumes the long press even when no callback was reached.
        return true;
    }

    private void createView() {
        chatParentLL = (LinearLayout) itemView.findViewById(R.id.chatParentLL);
        chatParentTopPadding = chatParentLL.getPaddingTop();
        itemSelLL = (LinearLayout) itemView.findViewById(R.id.itemSelLL);
        itemSelIV = (ImageView) itemView.findViewById(R.id.itemSelIV);

        // In edit mode the selection box shows, and its icon view is tagged with the
        // hs_chat_btn_choose drawable id.
        if (isEdit) {
            itemSelLL.setVisibility(View.VISIBLE);
            itemSelIV.setTag(R.drawable.hs_chat_btn_choose);
        }

        // Chat Status
        chatDetailFL = (FrameLayout) itemView.findViewById(R.id.chatDetailFL);

        // headV is inflated without a parent, and showData attaches or removes it for each side.
        headV = layoutInflater.inflate(R.layout.hs_item_chat_msg_list_head, null);
        nameRTIV = (RoundedTextImageView) headV.findViewById(R.id.nameRTIV);
        headerRIV = (RoundedImageView) headV.findViewById(R.id.headerRIV);
        generalDocTV = (TextView) headV.findViewById(R.id.generalDocTV);

        // The subclass's createItemView runs only after init has set the edit flag, inflater and
        // resources.
        msgDetailV = createItemView();
        // A null bubble hides the row and skips building sendLL, and showData later returns early
        // because msgDetailV stays null.
        if (msgDetailV == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        sendLL = (LinearLayout) layoutInflater.inflate(R.layout.hs_item_chat_msg_send, null);
        failTxt = (TextView) sendLL.findViewById(R.id.failTxt);
        sendPb = (ProgressBar) sendLL.findViewById(R.id.sendPb);
        // The bubble sits inside sendLL next to the failure text and progress bar, and sendLL
        // fills the detail frame.
        sendLL.addView(msgDetailV);
        chatDetailFL.addView(sendLL);
    }

    /**
     * Hides the row and returns true in edit mode or when there is no data, so the caller can
     * return at once.
     */
    protected boolean checkMsg(boolean isEdit, Object data) {
        if (isEdit || data == null) {
            itemView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * The class test uses exact equality rather than instanceof, so subclasses of clazz also hide
     * the row.
     */
    protected boolean checkMsg(boolean isEdit, Object data, Class clazz) {
        if (isEdit || data == null || data.getClass().equals(clazz) == false) {
            itemView.setVisibility(View.GONE);
            return true;
        }

        return false;
    }

    /**
     * Delegates to the upload manager, which ties the view to the message id.
     */
    private void updateView(String uuid, View view) {
        messageObserver.bindView(uuid, view);
    }

    /**
     * Called once from createView. It returns the bubble view, or null to hide the row.
     */
    protected abstract View createItemView();

    /**
     * Called at the end of each showData after the shared layout. Subclasses usually start by
     * calling checkMsg.
     */
    protected abstract void showItemData(MultimediaChatMsgEntity<Object> item, final int position);

}
