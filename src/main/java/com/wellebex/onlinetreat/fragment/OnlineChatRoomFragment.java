/*
 * Runs one chat conversation. initLayout reads the arguments and resolves the other side's IM
 * account. doSuccessEvent then registers this fragment as the IM listener, builds the adapter and
 * menus, and pulls history. Live messages are kept only when isCurrentMessage matches this
 * classType and consId; they are shown through addChatMsg and reported onward through
 * MessageSender. History batches return to onGetHistoryMessage, which adds time dividers, moves
 * the lastMsgTime cursor, and either shows the batch or asks again. EventBus events carry the
 * doctor's own sends and the reply and prescription state, and VideoInviteTimeoutTask times out
 * video invitations.
 */
package com.wellebex.onlinetreat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.wellebex.app.AppManager;
import com.wellebex.avchat.constant.AudioBizTypeEnums;
import com.wellebex.avchat.event.AVChatEvent;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.callback.DualToggleListener;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.entity.db.SysEnumDB;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.SystemEnums.EnumType;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.TerminalTypeEnums;
import com.wellebex.bridge.enums.UserEnums.ConsType;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.FlagHolder;
import com.wellebex.bridge.event.LongHolder;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.manager.PrescriptionInfo;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.request.GiftRequestManager;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.request.VideoRoomRequest;
import com.wellebex.bridge.response.consult.ConsulationEndTreatRes;
import com.wellebex.bridge.response.followup.FollowupGetPlanRes;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.response.patient.PatPreviewDetailVO;
import com.wellebex.bridge.response.prescription.MedicalRecordCompletSucessVO;
import com.wellebex.bridge.response.prescription.NetTreatmentCanPrescriptionRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.response.video.VideoRoomNoRes;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.utils.SysEnumQuery;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.controller.impl.MultimediaAudioForWellebexController;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DeleteOrResetPatMessageEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.TriageDetailMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTimeEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.image.CacheImageUtils;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.observer.MessageObserver;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.chatmenu.ChatFunctionManager;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.contants.OnlinetreatMsgPushType;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog.MultimediaChoosePicEnum;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog;
import com.wellebex.onlinetreat.dialog.SelectInfoDialog;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.onlinetreat.listener.FunctionClickListener;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.listener.TextSelectListener;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.model.CustomMessageHolder;
import com.wellebex.onlinetreat.model.IntegerHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolderAlt;
import com.wellebex.onlinetreat.model.StringHolder;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.ChatMoreClickListener;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The fragment itself is the receiver for message, video-event and history-message callbacks, so
 * those callbacks read and change the fields below.
 * Description: 聊天室Fragment
 * Chat-room screen that receives incoming messages, video events and history results. It reacts to
 * the chat menu and shows the end-of-chat state.
 * 在线问诊 聊天窗口
 * The fragment registers itself as the callback for message, video and history events, so those
 * arrive here while the chat room is open.
 * 聊天主界面
 * 医生聊天主页面
 * 在线问诊-对话界面
 * Chat room screen for one consultation. It takes live messages, video events and paged history,
 * and shows only those that match this conversation.
 * Chat room page for one conversation; incoming events are shown only when their class type and
 * order id match this page's classType and consId.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

    /**
     * Request code for the common-words screen opened by startCommWords. onActivityResult matches
     * it, appends the returned commonPhraseList text to what is already in the input box, and
     * forces the soft keyboard open.
     */
    private final int REQUEST_CODE_COMM_WORDS = 1006;

    /**
     * Request code for the education-article list opened by startArticle, which also sends 1002 as
     * its source extra. A RESULT_OK with data makes onActivityResult send the chosen article
     * through ChatMessageHelper.sendPatEducationArticle.
     */
    private static final int REQUEST_ARTICLE = 1002;

    /**
     * 病历状态
     * 聊天会话状态
     */
    String consStatus;

    /**
     * 会话状态
     */
    private Integer oltStatus;

    /**
     * 问诊类型
     */
    //聊天详情页面参数
    String consType;

    //是否已删除
    private String isDeleted;

    /**
     * When the screen was opened from patient details, either this or isDeleted equal to "Y" makes
     * setChatTextStatus hide the input and show a toast. A DeleteOrResetPatMessageEntity rewrites
     * it to "Y" or "N" as it arrives.
     */
    private String patIsDeleted;

    /**
     * 数据接口
     * */
    private ImEventCallback dataInteractionCallBack;

    /**
     * Local record found by consId in initLayout; it may be null. An isReply of 1 lets the
     * end-treatment actions proceed even when docFirstReplyTime is empty. subFirstReply sets it
     * and persists the replied mark once the first-reply request succeeds.
     */
    private ConsulationResponseResDB consulation;

    /**
     * 患者头像
     */
    private String headPhoto;

    /**
     * 会话开始时间
     * Replaced, together with msgEndTime, whenever a gift success message arrives.
     */
    // 发送消息开始时间
    private long msgStartTime;

    /**
     * 会话结束时间
     */
    /**可继续发消息的截止时间*/
    // 结束时间
    long msgEndTime;

    /**
     * IM账号
     */
    /**对方IM账号*/
    private String userImAccount;

    /**
     * Holds both top banners. setTopTipStatus decides whether it shows, and chatFinishHandle
     * always hides it once the conversation has ended.
     */
    @InjectView
    private LinearLayout topTipLayout;

    /**
     * Bottom bar offering to continue after the end. chatFinishHandle shows it for the
     * keep-on-chat, gift and record-writing cases; the continue confirmation or giftFrequencyHttps
     * hides it again when the input comes back.
     */
    @InjectView
    private LinearLayout chatContinueLL;

    /**
     * 继续咨询
     */
    @InjectView
    private TextView chatContinueTV;

    /**
     * Text inside the continue bar. chatFinishHandle puts tip2 here, or tip and tip2 joined by a
     * space when showBottomBtn is 3.
     */
    @InjectView
    private TextView chatFinishContinueTV;

    /**
     * Top banner holding endTreatBtn and endTreatContentTv. It is shown only while the
     * consultation is in progress or the online session is live, and never for patient-detail
     * chats.
     */
    @InjectView
    private LinearLayout finishTopTipLL;

    @InjectView
    private LinearLayout cancelGiftTopTipLL;

    /**
     * 收回处方笺
     */
    @InjectView
    FreeImageView returnPrecritionIV;

    /**
     * Its visibility is the single switch for whether the doctor can type. doSuccessEvent copies
     * it to returnPrecritionIV once at setup, and end, delete and restore messages flip it later.
     */
    @InjectView
    private LinearLayout inputLayout;

    /**
     * 消息输入
     */
    //输入框
    @InjectView
    private ChatInputWidget multimediaInputPanel;

    /**
     * Pull-to-load list. onLoadListener asks for older pages through it, and onGetHistoryMessage
     * removes its refresh listener and disables it once no more history can be fetched.
     */
    @InjectView
    private SwipeRefreshLoadView messageSRLV;

    /**
     * 会话状态信息
     */
    @InjectView
    private LinearLayout sessionSwitchTip;

    /**
     * 关闭会话状态提示
     */
    @InjectView
    private TextView switchTipCloseBtn;

    /**
     * IM消息
     */
    @InjectView
    private RecyclerView recyclerView;

    /**
     * 本地接受到的单聊消息
     */
    ChatMsgAdapter messageAdapter;
    //医生第一次回复时间
    private String docFirstReplyTime;

    /**
     * 存放处理结束的列表
     */
    /**字典**/
    private LinkedList<ConsulationEndTreatRes> finishTreatList;

    /**
     * 会话表ID
     */
    private long relationId;

    /**
     * 推荐医生ID
     */
    //转诊医生ID
    private long referralDocId;
    /**
     * -666 when the argument is missing. startVideo then sends a null patient id; everywhere else
     * the value is forwarded to the opened screens as it is.
     */
    private long patId;

    /**
     * 是否显示底部Button
     * 底部按钮显示方式，0不显示，2显示礼包问诊文案
     */
    /**底部连续会话按钮设置*/
    private Integer showBottomBtn;

    /**
     * -666 when the argument is missing, in which case getUserImAccount returns at once and the
     * chat is never set up. Otherwise it keys the IM account cache and is passed to image sending
     * and the prescription screens.
     */
    long usId;

    /**
     * Only forwarded to the diagnose screen in gotoDiagnoseActivity.
     */
    private long pcId;

    /**
     * 当前消息类型
     * Its class type string is sent with every summary and decides whether the refusal entry is
     * removed on end.
     *消息的消息类型
     */
    /**订单当前消息分类*/
    MessageClassType classType;

    /**
     * 当前播放的语音视图
     * 当前页面播放语音View
     */
    VoiceView currentVoiceView;

    /**
     * 录音路径
     * 拆分音频保存临时路径
     */
    private String audioPath;

    /**
     * 音频播放
     * 音频控制器
     */
    VoicePlayer audioMultimediaController;

    /**
     * Ignores pageSize and pageIndex. The cursor is the time of the item at index 0, so each pull
     * asks for messages before it. When the list is empty, or that item does not carry a
     * BaseCustomMessageEntity, nothing is requested.
     */
    LoadListener onLoadListener = new LoadListener() {

        @Override
        public void loadData(int pageSize, int pageIndex, boolean isRefresh) {
            if (messageAdapter.getDataModel().getSize() > 0) {
                MultimediaChatMsgEntity msg = messageAdapter.getDataModel().getItem(0);
                Object messageInfo = msg.getMessageInfo();
                if (messageInfo != null && BaseCustomMessageEntity.class.isAssignableFrom(messageInfo.getClass())) {
                    BaseCustomMessageEntity basemess = (BaseCustomMessageEntity) messageInfo;
                    // Stored as well as passed, so the paging branches in onGetHistoryMessage can
                    // restart from the same cursor when a batch yields nothing to show.
                    lastMsgTime = basemess.getTime();
                    pullMessageList(lastMsgTime);
                }
            }
        }
    };

    /**
     * Start time of the first history request, set in doSuccessEvent. When the local store runs
     * out and nothing has been shown yet, onGetHistoryMessage restarts the remote pull from this
     * time instead of lastMsgTime.
     */
    private long pullTime = 0;

    /**
     * sendVideoHandler and videoRunnable are kept as fields so that the same runnable instance
     * stays reachable after it is handed to the handler.
     * Created at field initialisation, so it posts to the looper of the thread that builds the
     * fragment.
     * 发送音视频通话消息Handler
     */
    private Handler sendVideoHandler = new Handler();
    /**
     * The one pending invitation task. setVideoRunnable always removes the previous instance
     * before posting a new one, so at most one retry chain is queued on sendVideoHandler.
     */
    private VideoInviteTimeoutTask videoRunnable = null;
    /**
     * Button that startVideo disables while its invitation is pending; a refusal message or
     * onGetRefuseVideoEventFromVideo enables it again. It stays null when the video starts without
     * a button.
     */
    private View videoView;

    /**
     * Time of the oldest shown message, used as the paging cursor for older history.
     * Paging cursor for the next history pull, taken from the first custom entry of each batch.
     */
    private long lastMsgTime;

    //患者想对医生说的话
    private String patWords;

    /**
     * One manager instance shared with ChatManager as its message listener and with
     * ChatMsgAdapter, so both work on the same upload state.
     */
    private com.wellebex.multimedia.upload.UploadManager messageObsever = new com.wellebex.multimedia.upload.impl.DefaultUploadManager();

    /**
     * 是否从患者病案卡界面过来
        是否从患者详情录入
     */
    /**是否从患者记录进入*/
    private Boolean isFromPatDetail = false;// 是否从患者详情进入

    Handler voiceHandler;

    /**
     * Time of the previous shown history message. A time divider is inserted when the next message
     * is more than 10 minutes later. With beforeTime 0 the first message always gets one; 10:00
     * followed by 10:05 gets none, and a following 10:20 gets one.
     */
    private long beforeTime = 0;  //用来控制时间是否需要显示

    /**
     * 治疗结束dialog
     */
    private MaterialDialog treatFinishDialog;

    /**
     * 结束问诊内容
     */
    @InjectView
    private TextView endTreatContentTv;

    @InjectView
    private TextView cancelGiftBtn;

    @InjectView
    private TextView endTreatBtn;

    @InjectView
    private TextView multimediaChatFinishTxt;

    /**
     * 属于谁的消息  绑定用户
     * */
    /**用户信息*/
    IMUserInfoEntity userInfo;

    /**
     * 是否第一次加载历史记录
     * Both flags are boxed but read as plain booleans, so they must be set before the first
     * history callback.
     */
    /** 是否是第一次拉去消息列表 */
    private Boolean isFirstPullHistory = false;// 第一次请求历史消息数据

    /**
     * True only while a first-reply request is in flight. subFirstReply returns early on it so
     * repeated doctor messages do not send duplicates, and every success, failure or exception
     * path resets it.
     */
    private Boolean isSubFirstReply = false;//是否第一次订阅回复状态

    /**
     * 选择图片启动标志
     */
    private int choosePhotoRequestCode;

    /**
     * 拍照图片并保存启动标志
     */
    private int takePhotoRequestCode;

    /**
     * Fresh name from CacheImageUtils on every choosePicHandle call. The camera writes into
     * takePhotoFile under this name, and selectPicPath holds the same file as dirpath plus name
     * for sending.
     */
    private String takePhotoImageName;

    /**
     * 拍照对象
     */
    private File takePhotoFile;

    /**
     * 已选中的图片
     */
    private String selectPicPath;

    /**
     * Image URLs. Entries that match a revoked picture message are removed in addChatMsg.
     * Collects image URLs of old-style prescriptions as they arrive.
     * Image URLs in the order they are added, covering both picture messages and old-style
     * prescription images.
     */
    ArrayList<String> picList = new ArrayList<>();

    /**权限申请结果回调*/
    private PermissionUtils.PermissionResultListener permissionGrant = new PermissionUtils.PermissionResultListener() {
        // Each grant code comes from one request site: 1106 from startVideoConnection, 1109 from
        // startAudioConnection, 1107 from choosing photos, 1104 from recording and 1105 from
        // taking a photo.
        @Override
        public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            switch (requestCode) {
                case 1106:
                    // Starts the video path whatever isAllGranted says, while 1109 and 1104 only
                    // continue when every permission was granted.
                    checkRecordSwitch(1);
                    break;
                case 1107:
                    choosePhoto();
                    break;
                case 1109:
                    if(isAllGranted){
                        checkRecordSwitch(2);
                    }
                    break;
                case 1104:
                    if (isAllGranted) {
                        // 录音
                        record();
                    }
                    break;
                //拍照
                case 1105:
                    // Android 7.0 and above need a content URI from FileProvider, with the package
                    // name plus ".provider" as authority; older versions take a plain file URI.
                    // Both point at takePhotoFile/takePhotoImageName, the file selectPicPath
                    // names, so onActivityResult can send it without reading the returned Intent.
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 如果在Android7.0以上,使用FileProvider获取Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider", new File(takePhotoFile.toString(), takePhotoImageName)));
                    } else {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoFile, takePhotoImageName)));
                    }
                    camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    // The request code set by choosePicHandle decides which flow the photo belongs
                    // to: 1004 for a chat picture, 1008 for a prescription upload. Any other value
                    // opens no camera.
                    if (takePhotoRequestCode == 1004) {
                        mParent.startActivityFromFragment(OnlineChatRoomFragment.this, camera, 1004);
                    } else if (takePhotoRequestCode == 1008) {
                        mParent.startActivityFromFragment(OnlineChatRoomFragment.this, camera, 1008);
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedList) {
            // Nothing to report when the denied list is empty.
            if (InputValidator.isListEmpty(deniedList)) {
                return;
            }
            // Only 1106, 1104 and 1105 send the user to app settings; denials for 1107 and 1109
            // fall to default and end without a message.
            switch (requestCode) {
                case 1106:
                    // Passes the same code and listener, so a grant made in settings comes back to
                    // onPermissionGranted under the original request.
                    PermissionUtils.openAppSettings(mParent, PermissionUtils.describePermissionNames(deniedList), 1106, permissionGrant);
                    break;
                case 1104:
                    PermissionUtils.openAppSettings(mParent, PermissionUtils.describePermissionNames(deniedList), 1104, permissionGrant);
                    break;
                case 1105:
                    PermissionUtils.openAppSettings(mParent, PermissionUtils.describePermissionNames(deniedList), 1105, permissionGrant);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    // 拆分音频播放完成通知
    private Boolean mAudioHasFinish = true;

    /**当前的mode*/
    private Integer currentMode;

    /**
     * Filled by getFinishTreatTipList from a JSON map keyed by end status. getEndTip prefers an
     * entry here over the built-in texts. It stays null until the request succeeds.
     */
    private LinkedHashMap<String, String> typeTipMap;//申请结束类型的提示语map

    /**
     * 上传图片提示
     */
    //上传处方说明
    private String uploadNotice;

    //重开处方说明
    private String reuseNotice;

    /**
     * 底部弹出type的dialog
     */
    private SingleWheelDialog typeDialog;

    /**
     * 加载历史记录监听
     */
    private MsgTimeListener msgTimeListener;

    /**
     * 是否已经读取了本地消息
     */
    private Boolean isReadLocalInfo = true;// 是否读取本地化消息

    //从医生详情进入
    private Boolean isFromDocDetail = false;// 是否从医生详情进入

    /**
     * 当前会话ID
     * 会话编码
     */
    String consId;

    /**
     * 是否继续聊天标识，主要用于聊天结束消息,true即继续聊天不关闭消息
     */
    /**是否保持连续聊天状态*/
    Boolean keepOnChat;

    /**
     * 邀请视频来源
     * Only -666 keeps the host open after an end, refusal or deletion is forwarded to the
     * callback.
     */
    // 视频来源
    private Integer videoSource;

    /**
     * -666 when the argument is missing; it is only forwarded to other screens.
     */
    private Integer patSex;

    private String patName;

    private String patPhone;

    /**
     * Visit type of the patient's current follow-up plan. getCurrentFollowUpPlan sets it together
     * with hasFollowUpPlan, and it becomes the visitType in the follow-up input URL.
     */
    private Integer planType;

    /**
     * 患者信息是否已完善，1表示已完善
     */
    private Integer isVerbosePat;

    /**
     * 礼包消息的礼包个数
     */
    // 打赏次数
    private Integer giftNum;

    /**
     * False until getCurrentFollowUpPlan receives a non-null plan; while false, doFollowUpChoices
     * asks the doctor to pick a type first. The plan is never loaded for chats opened from doctor
     * details.
     */
    private boolean hasFollowUpPlan;

    //获取chatmenu数据
    private IHttpRequestListener<ImButtonRes> menuResultListener = new IHttpRequestListener<ImButtonRes>() {

        // Splits the returned buttons by showType: 1 goes to the top bar, and anything else,
        // including null, goes to the input panel. Both lists are mapped to ChatFunctionRes
        // through the same raw menu config.
        @Override
        public void onSuccess(ImButtonRes response, List<ImButtonRes> responses, String jsonString) {
            if (!InputValidator.isListEmpty(responses)) {
                List<ImButtonRes> _topDatas = new ArrayList<ImButtonRes>();
                List<ImButtonRes> _optionDatas = new ArrayList<ImButtonRes>();

                for (ImButtonRes button : responses) {
                    //不可拒绝接单，或图文问诊已结束时，跳过4-0-18按钮
                    if ((!canRefuseOrder || canRefuseOrder && MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                            && (MessageEnums.ConsulationStatusEnum.FINISH.getStatus().equals(consStatus) || MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus().equals(consStatus)
                            || MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus))) && button.getCode().equalsIgnoreCase("4-0-18")) {
                        // && binds tighter than ||, so the code test applies to both halves. With
                        // canRefuseOrder false every "4-0-18" button is dropped. With it true, the
                        // button is dropped only for an NML chat whose consStatus is finished,
                        // exception-closed or expired.
                        continue;
                    }
                    if (button.getShowType() != null && button.getShowType() == 1) {
                        _topDatas.add(button);
                    } else {
                        _optionDatas.add(button);
                    }
                }
                topDataList = ChatFunctionManager.getInstance().getChatFunctionsByButtons(_topDatas, R.raw.wellebex_config_onlinechat_for_cons_menu);
                optionDataList = ChatFunctionManager.getInstance().getChatFunctionsByButtons(_optionDatas, R.raw.wellebex_config_onlinechat_for_cons_menu);
                // The top bar is made visible only when at least one top button survived;
                // otherwise recyclerView keeps its layout visibility.
                if (!InputValidator.isListEmpty(topDataList)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    setTopMenu();
                }
                ChatUiUtils.showFunctionBadges(mParent, multimediaInputPanel, optionDataList);
                multimediaInputPanel.setFunctionData(mParent, optionDataList);
                // The input is shown before setChatTextStatus, so a finished or deleted
                // consultation can hide it again in the next call.
                inputLayout.setVisibility(View.VISIBLE);
                multimediaInputPanel.setVisibility(View.VISIBLE);

                setChatTextStatus(consStatus, oltStatus, excMsgTitle, excMsg);
            } else {
                // An empty or missing list is treated like a failure and falls back to the menus
                // built in onGetImageBtnFail.
                onGetImageBtnFail();
            }
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
            onGetImageBtnFail();
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewID = view.getId();
            if (viewID == R.id.endTreatBtn) {//关闭订单
                // Branches are tried in order: OLT and MEDICINE compare consType, NML compares
                // classType, and every other type uses the finishTreatList dialog. Each path first
                // needs a doctor reply, known from docFirstReplyTime or from the local record's
                // isReply of 1.
                if (MessageClassType.OLT.getConsType().equals(consType)) {
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        finishCons(MessageEnums.ConsEndType.FINISH.getStatus(), null);
                    } else {
                        ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                    }
                } else if (MessageClassType.MEDICINE.getConsType().equals(consType)) {
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        String[] items = getResources().getStringArray(R.array.wellebex_onlinechat_examine);
                        // Index 0 ends with FINISH at once, and index 1 opens the rejection editor
                        // for this consId; other indices do nothing.
                        DialogUtils.showSelectItems(mParent, items, DialogEnums.DialogBizType.Photo, (text, which) -> {
                            if (which == 0) {
                                finishTreatHttps("FINISH", null);
                            } else if (which == 1) {
                                RequestParams2 params = new RequestParams2();
                                params.put("consId", Long.valueOf(consId)); //设置会话ID
                                mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_CHECK_FAIL_EDIT.val(), params); //跳转驳回
                            }
                        });
                    } else {
                        ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                    }
                } else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        // The NML path needs the end reasons loaded by getConsultEndListHttp;
                        // before they arrive the click does nothing.
                        if (InputValidator.isListEmpty(finishTreatList)) {
                            return;
                        }
                        String[] items = new String[finishTreatList.size()];
                        for (int i = 0; i < finishTreatList.size(); i++) {
                            items[i] = finishTreatList.get(i).getValue();
                        }
                        new SelectionDialog(mParent, getString(R.string.wellebex_onlinetreat_chat_top_tip_btn), items, (text, which) -> {
                            // Passes the reason key as the status and its display text as the
                            // second argument, which finishCons forwards as the end reason.
                            finishCons(finishTreatList.get(which).getKey(), finishTreatList.get(which).getValue());
                        }).show();
                    } else {
                        ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                    }
                } else if (!InputValidator.isListEmpty(finishTreatList)) {
                    //终止问诊选项
                    String[] values = new String[finishTreatList.size()];
                    for (int i = 0; i < finishTreatList.size(); i++) {
                        values[i] = finishTreatList.get(i).getValue();
                    }
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        new SelectInfoDialog(mParent, values, null, (text, which) -> {
                            if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)) {
                                //互联网诊疗发起终诊审核
                                finishInternetTreatCons(finishTreatList.get(which).getKey(), finishTreatList.get(which).getValue());
                                // Stored with endContent for the FlagHolder event, which later
                                // ends the treatment or opens the revisit page. The key is cut at
                                // '-': "A-B-C" gives "B", and a key with no dash is kept whole.
                                endType = finishTreatList.get(which).getKey();
                                try {
                                    String[] splitStr = endType.split("-");
                                    if (splitStr.length > 1) {
                                        endType = splitStr[1];
                                    } else {
                                        endType = splitStr[0];
                                    }
                                } catch (Exception ex) {
                                }
                                endContent = finishTreatList.get(which).getValue();
                            } else {
                                finishCons(finishTreatList.get(which).getKey(), finishTreatList.get(which).getValue());
                            }
                        }).show();
                    } else {
                        if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)) {
                            ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                        } else {
                            // Not-yet-replied chats of other types still get the dialog, with
                            // letters from the special-end array shown beside the same values.
                            String[] letters = getResources().getStringArray(R.array.wellebex_onlinechat_special_end_type);
                            new SelectInfoDialog(mParent, values, letters, (text, which) -> {
                                finishCons(finishTreatList.get(which).getKey(), finishTreatList.get(which).getValue());
                            }).show();
                        }
                    }
                    // Collapses the input's extra panel once any dialog in this branch has opened.
                    multimediaInputPanel.hideChatInputMore();
                }
            } else if (viewID == R.id.chatContinueTV) {//我要追问
                // showBottomBtn 2 means the continue button is the gift offer. Any other value
                // asks for confirmation and then reopens the input locally, without a request,
                // unless chatFinishHandle has replaced the button's listener for internet
                // treatment.
                if (showBottomBtn == 2) {
                    showGiftDialog();
                } else {
                    DialogUtils.showDoubleButtonDialog(mParent, AppManager.getInstance().getApplication().getResources().
                                    getString(R.string.wellebex_onlinechat_continue_chat_label),
                            AppManager.getInstance().getApplication().getResources().getString(
                                    R.string.wellebex_onlinechat_continue_chat_content_label),
                            null, null, result -> {
                                if (result) {
                                    inputLayout.setVisibility(View.VISIBLE);
                                    chatContinueLL.setVisibility(View.GONE);
                                }
                            }, 0, 0);
                }
            }
        }
    };

    //拒绝接诊原因枚举
    private List<SysParamEntity> refuseReasonList;

    /**
     * Set from the retreat system parameter in getRefuseOrderConfig before initInputPanel runs,
     * and read when building the menus and when an ending message arrives. It stays false for
     * types with no matching parameter and when the request fails.
     */
    private boolean canRefuseOrder = false;
    /**
     * Built on the first showRefuseDialog call from the reasons then in refuseReasonList, and
     * reused afterwards.
     */
    private SelectionDialog refuseOrderDialog;
    /**
     * Inspection-or-check chooser built once in getMenuType and reused.
     */
    private SelectionDialog reportDialog;
    //用户端类型
    private String[] terminalTypes;

    /**
     * 医生回复的话的标题，主要用于聊天结束消息
     */
    private String excMsgTitle;

    /**
     * 医生回复的话，主要用于聊天结束消息
     */
    private String excMsg;

    /**
     * Shared by all three refusal requests. Both outcomes only close the progress dialog; no
     * screen state changes here.
     */
    private IHttpRequestListener refuseOrderResultListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
            mParent.cancelProgressDialog();
        }

        @Override
        public void onFail(String s, String s1) {
            mParent.cancelProgressDialog();
        }
    };

    //患者性别与年龄
    private String patAgeStr;

    /**
     * Input-panel functions from menuResultListener. An ending message removes the entry with
     * function id 20 and applies the list to the panel again.
     */
    private List<ChatFunctionRes> optionDataList;

    /**
     * Top-bar functions from menuResultListener. setTopMenu renders them, and an ending message
     * may remove an entry.
     */
    private List<ChatFunctionRes> topDataList;

    /**
     * Display text of the chosen end reason, saved with endType for the FlagHolder event.
     */
    private String endContent;

    /**
     * 消息来源
     */
    //科室医生端类型
    private Integer terminalType;

    //切换键盘用户输入
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // Only ACTION_DOWN on the message list collapses the input's extra panel. Returning false
        // lets the list still scroll and handle clicks.
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //如果点击距离屏幕的时间不超过1秒，则收起输入面板
                    long difTime = event.getEventTime() - event.getDownTime();
                    if (difTime < 1000) {
                        if(view == messageSRLV.getRecyclerView()) {
                            multimediaInputPanel.hideChatInputMore();
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    //多媒体消息受理
    private ChatOperationListener chatOperationListener = new ChatOperationListener() {
        @Override
        public void onPhraseResult(boolean success, String errorMsg) {

        }

        // When the IM link is down, the text is sent only after a new login succeeds. A failed
        // login shows a toast and the text is not sent.
        @Override
        public void onSendText(final String text) {
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new com.wellebex.multimedia.callback2.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String errorMsg) {
                        if (success) {
                            ChatMessageHelper.sendText(text, userInfo, false, null);
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });
            } else {
                ChatMessageHelper.sendText(text, userInfo, false, null);
            }

        }

        @Override
        public void onStartRecord() {
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new com.wellebex.multimedia.callback2.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String errorMsg) {
                        if (success) {
                            requestRecordPermission();
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });
            } else {
                requestRecordPermission();
            }
        }

        // Runs only when the host is an OnlineChatBaseActivity, which forwards permission results
        // to permissionGrant. A full grant under code 1104 leads to record().
        private void requestRecordPermission() {
            if (mParent instanceof OnlineChatBaseActivity) {
                //获取读写及录音权限
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                PermissionUtils.requestPermissions(mParent, 1104, permissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO);
            }
        }

        @Override
        public void onStopRecord(long time) {
            // A zero duration means the recording was cancelled. The recording is discarded and
            // nothing is sent.
            if (time == 0L) {
                // 取消
                if (audioMultimediaController != null) {
                    audioMultimediaController.cancelRecord();
                }
                mAudioHasFinish = true;

            } else {
                // A non-zero stop sends only when record() began a take, which it marks by
                // clearing mAudioHasFinish. Setting the flag back means a second stop for the same
                // take sends nothing.
                if (!mAudioHasFinish && audioMultimediaController != null) {
                    audioMultimediaController.stopRecord();
                    mAudioHasFinish = true;
                    ChatMessageHelper.sendAudio(audioPath, time, userInfo, false, null);
                }
            }
        }

        @Override
        public void onFunctionClick(View view, final ChatFunctionRes function) {
            // Clicks without a view or a function are ignored.
            if (view == null || function == null) return;
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new com.wellebex.multimedia.callback2.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String errorMsg) {
                        if (success) {
                            // The new-badge is cleared only when the click is actually handled:
                            // after a successful re-login, or at once when already connected.
                            if (function.isNewFlag()) {
                                ChatUiUtils.clearFunctionBadge(mParent, multimediaInputPanel, view, function);
                            }
                            doMenuOnClick(view, function);
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });
            } else {
                if (function.isNewFlag()) {
                    ChatUiUtils.clearFunctionBadge(mParent, multimediaInputPanel, view, function);
                }
                doMenuOnClick(view, function);
            }
        }
    };

    private String dcbId;
    private String phaInputH5Url;
    /**
     * Click handler for list items, built around this fragment and handed to ChatMsgAdapter in
     * initViewControl.
     */
    private ChatExtendedCallback chatMsgClickListener = new ChatRoomActionListener(this);

    /**
     * End status code after the dash, stored only by the internet-treatment end dialog and read by
     * the FlagHolder event.
     */
    private String endType;

    /**剩余可发条数*/
    Integer remainMsgCount;

    //会话申请结束状态
    //申请结束医嘱状态
    private String applyEndStatus;

    /**
     * Null until the first online-state report for the peer. subResponseHttp skips its request
     * only when this is TRUE, so null and false both let it run.
     */
    private Boolean isIMOnline;
    //购买药品说明
    private String buyMedicineNotice;

    /**
     * Tip entries are never appended. They replace the message whose msgId equals their revokeId,
     * or are dropped when no such message is listed. Any other entry is added and the list scrolls
     * to the end. Null input or a missing adapter is ignored.
     */
    private void addChatMsg(MultimediaChatMsgEntity<Object> entity) {
        if (entity == null || messageAdapter==null) {
            return;
        }
        List<MultimediaChatMsgEntity<Object>> list = new ArrayList<>();

        // 撤回提示：用提示替换被撤回的原消息
        if (entity.getMessageDetailType() == MessageDetailType.TIP) {

            MultimediaChatTipEntity tipEntity = (MultimediaChatTipEntity) entity.getMessageInfo();
            // -666 marks that no revoked message has been found yet.
            int selectMsg = -666;

            // The first message whose msgId equals the tip's revokeId is the one replaced;
            // messages without a msgId never match.
            for (int i = 0; i < messageAdapter.getDataModel().getSize(); ++i) {
                MultimediaChatMsgEntity<Object> tempEntity = messageAdapter.getDataModel().getItem(i);
                if (tempEntity.getMessageInfo() instanceof BaseCustomMessageEntity) {
                    BaseCustomMessageEntity tempMsgEntity = (BaseCustomMessageEntity) tempEntity.getMessageInfo();
                    if (tempMsgEntity.getMsgId() != null
                            && tempMsgEntity.getMsgId().equals(tipEntity.getRevokeId())) {
                        if (tempMsgEntity instanceof MultimediaChatPicEntity) {
                            MultimediaChatPicEntity picMsgEntity = (MultimediaChatPicEntity) tempMsgEntity;
                            // Iterates a copy, so removing from picList inside the loop cannot
                            // disturb the iteration. Every equal URL is removed, so the revoked
                            // picture leaves the image gallery list.
                            ArrayList<String> tempPicList = new ArrayList<>();
                            tempPicList.addAll(picList);
                            for (String imageUrl : tempPicList) {
                                if (TextUtils.equals(picMsgEntity.getImageUrl(), imageUrl)) {
                                    picList.remove(imageUrl);
                                }
                            }
                        }
                        selectMsg = i;

                        break;

                    }
                }
            }

            if (selectMsg != -666) {
                // Replaced in place at the found index, with a full refresh and no scroll, so the
                // tip sits where the revoked message was.
                messageAdapter.getDataList().set(selectMsg, entity);
                messageAdapter.notifyDataSetChanged();
            }

            return;
        }


        list.add(entity);
        // Live entries go through addDataList with false, whereas history batches in
        // onGetHistoryMessage pass true.
        messageAdapter.addDataList(list, false);

        msgPositionToLast();
    }

    /**
     * 开启互联网音视频
     * @param callType 1为视频，其他为语音
     * @param recordAvailable 是否可录音
     */
    private void avchatCall(int callType, boolean recordAvailable) {
        // callType 1 opens the video screen as the caller. Any other value opens the audio screen,
        // which also gets headPhoto and the AUDIO_CALL biz type. Both screens receive this chat's
        // class type, order id, patient, dcbId and whether recording is allowed.
        if (callType == 1) {
            RequestParams2 rp = new RequestParams2();
            rp.put("imAccount", userImAccount);
            rp.put("isCalling", true);
            rp.put("avchatData", null);
            rp.put("classType", classType.getClassType());
            rp.put("orderId", consId);
            rp.put("patId", patId);
            rp.put("patName", patName);
            rp.put("dcbId", dcbId);
            rp.put("recordAvailable", recordAvailable);
            rp.put("imUserInfo", userInfo);
            mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_VIDEO.val(), rp);
        } else {
            RequestParams2 rp = new RequestParams2();
            rp.put("imAccount", userImAccount);
            rp.put("avchatData", null);
            rp.put("classType", classType.getClassType());
            rp.put("orderId", consId);
            rp.put("patId", patId);
            rp.put("patName", patName);
            rp.put("headPhoto", headPhoto);
            rp.put("dcbId", dcbId);
            rp.put("bizType", AudioBizTypeEnums.AUDIO_CALL);
            rp.put("recordAvailable", recordAvailable);
            rp.put("imUserInfo", userInfo);
            mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_AUDIO.val(), rp);
        }
    }

    /**
     * 会话结束提示
     * @param tip 结束提示
     * @param tip2 附加提示
     */
    private void chatFinishHandle(String tip, String tip2) {

        // Everything is hidden first; afterwards exactly one outcome is shown: the input, the
        // continue bar or the finished text.
        topTipLayout.setVisibility(View.GONE);
        finishTopTipLL.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);

        multimediaChatFinishTxt.setVisibility(View.GONE);
        chatContinueLL.setVisibility(View.GONE);

        // Continuing chat in mode 2 keeps the input open while messages are left and msgEndTime is
        // still ahead. For example, remainMsgCount 3 before the deadline keeps typing possible,
        // while 0 or a passed deadline shows the continue bar with tip2.
        if (keepOnChat) {
            if (currentMode == 2
                    && remainMsgCount > 0 && System.currentTimeMillis() < msgEndTime) {
                inputLayout.setVisibility(View.VISIBLE);
                chatContinueLL.setVisibility(View.GONE);
            } else {
                chatContinueLL.setVisibility(View.VISIBLE);
                chatFinishContinueTV.setText(tip2);
            }
        } else if (!isFromPatDetail && currentMode == 2 && showBottomBtn != 0) {
            // Without keep-on-chat, mode 2 still offers continuing, unless the chat was opened
            // from patient details or showBottomBtn is 0.
            chatContinueLL.setVisibility(View.VISIBLE);
            chatFinishContinueTV.setText(tip2);
        } else if (tip == null) {
            multimediaChatFinishTxt.setVisibility(View.GONE);
        } else {
            multimediaChatFinishTxt.setVisibility(View.VISIBLE);
            SpannableStringBuilder text = new SpannableStringBuilder(tip);
            if (!TextUtils.isEmpty(tip2)) {
                text.append("\n").append(tip2);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text));
                // tip2 goes on a second line in the smaller text size. For tip "Closed" (6 chars)
                // the span runs from index 7, past the newline, to the end.
                text.setSpan(span, tip.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            multimediaChatFinishTxt.setText(text);
        }


        // showBottomBtn 3 overrides all of the above: the continue bar is forced visible with a
        // record-writing button, and the finish text is hidden.
        if (showBottomBtn != null && showBottomBtn == 3) {
            chatContinueLL.setVisibility(View.VISIBLE);
            chatContinueTV.setVisibility(View.VISIBLE);
            multimediaChatFinishTxt.setVisibility(View.GONE);
            chatContinueTV.setText("补写病历");
            chatFinishContinueTV.setText(tip + " " + tip2);
        }

        // For internet-treatment chats the continue button opens the medical record page instead,
        // replacing the listener set in initViewControl. addRecordFinishFromFinish false tells
        // this entry apart from the one finishInternetTreatCons opens.
        if (consType.equals(UserEnums.ConsType.INTERNET_TREATMENT.getCodeName())) {

            chatContinueTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("finishChatByAddRecord", true);
                    requestParams2.put("addRecordFinishFromFinish", false);
                    requestParams2.put("bizId", Long.valueOf(consId));
                    requestParams2.put("bizType", consType);
                    mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), requestParams2);
                }
            });
        }

        // The input is hidden at this point, so the keyboard is closed as well.
        CommonUtils.hideSoftInput(mParent);
    }

    /**
     * 是否开启录音开关获取
     * @param callType 1为视频，其他为语音
     */
    private void checkRecordSwitch(final int callType) {

        // The parameter code depends on the class type. An empty code means recording is never
        // offered, and the call starts at once.
        String recordCode = ChatUiUtils.getAvRecordParamCode(classType.getClassType());

        if (StringUtils.isEmpty(recordCode)) {
            avchatCall(callType, false);
            return;
        }

        mParent.showProgressDialog(getContext());

        AppSystemRequestManager.loadSysParam(getContext(), false, recordCode,
                DocInfoManager.getInstance().getHosId(), new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes o, List<SysParamRes> list, String msg) {
                        mParent.cancelProgressDialog();
                        // Only a parameter value of exactly "1" enables recording. A null
                        // response, an empty or other value, or a failed request all start the
                        // call without recording.
                        if (o == null) {
                            avchatCall(callType, false);
                        } else {
                            if (StringUtils.isEmpty(o.getParamValue())) {
                                avchatCall(callType, false);
                                return;
                            }
                            if (o.getParamValue().equals("1")) {
                                avchatCall(callType, true);
                            } else {
                                avchatCall(callType, false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        mParent.cancelProgressDialog();
                        avchatCall(callType, false);
                    }
                });
    }

    private void chooseFollowUpType(List<SysParamEntity> typeList) {
        if (InputValidator.isListEmpty(typeList)) {
            return;
        }

        // The dialog is built once with the first list; later calls reopen the same dialog with
        // its original choices.
        if (typeDialog == null) {
            typeDialog = new SingleWheelDialog(mParent, "请选择随访单", typeList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity entity) {
                    if (typeDialog != null) {
                        typeDialog.cancel();
                    }
                    // Cancels the picker and opens the follow-up input page with the selected enum
                    // code as the visit type.
                    startToPhaInputActivity(entity.getEnumCode());
                    return false;
                }
            });

            typeDialog.setIndex(0);
        }

        if (!typeDialog.isShowing()) {
            typeDialog.show();
        }
    }

    private void choosePhoto() {
        // Opens the picker with at most 9 pictures and no camera tile. Results come back on
        // choosePhotoRequestCode as a picker_result path list.
        Intent intent = new Intent(mParent, PhotoPickerActivity.class);
        intent.setPackage(mParent.getPackageName());
        intent.putExtra("select_mode", 1);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("max_num", 9);
        mParent.startActivityFromFragment(this, intent, choosePhotoRequestCode);
    }

    /**
     * 选择照片或拍照事件
     * @param itemType 拍照或选择照片
     * @param chatMenu 触发的菜单
     */
    private void choosePicHandle(MultimediaChoosePicEnum itemType,
                                 OnlinetreatChatMenus chatMenu) {
        // A new target file name is prepared even when picking from the gallery, so selectPicPath
        // always names the next camera file.
        String dirpath = CacheImageUtils.getCacheDirPath(mParent);
        takePhotoFile = new File(dirpath);
        if (!takePhotoFile.exists()) {
            takePhotoFile.mkdirs();
        }
        takePhotoImageName = CacheImageUtils.generateImageName();
        selectPicPath = dirpath + takePhotoImageName;

        switch (itemType) {
            case TAKE_PHOTO:
                // Chat pictures use 1004 for the camera and 1005 for the gallery; prescription
                // uploads use 1008 and 1009. Other menus leave the previous codes in place.
                if (chatMenu == OnlinetreatChatMenus.CAMERA) {
                    takePhotoRequestCode = 1004;
                } else if (chatMenu == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION) {
                    takePhotoRequestCode = 1008;
                }
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                // The cast before this call requires the host to be an OnlineChatBaseActivity, so
                // permission results come back to permissionGrant.
                PermissionUtils.requestPermissions(mParent, 1105, permissionGrant,
                        PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                break;
            case CHOOSE_PHOTO:
                if (chatMenu == OnlinetreatChatMenus.CAMERA) {
                    choosePhotoRequestCode = 1005;
                } else if (chatMenu == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION) {
                    choosePhotoRequestCode = 1009;
                }
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                PermissionUtils.requestPermissions(mParent, 1107, permissionGrant,
                        PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
                break;

            default:
                break;

        }
    }

    /**
     * The default form also sends the end-of-session request through subResponseHttp.
     */
    private void connectSeverOperation() {
        connectSeverOperation(true);
    }

    /**
     * 删除处方图片
     * @param picPath 图片地址
     */
    final void deletePrescriptionPic(String picPath) {
        // Submits a one-item list holding the given path for this consultation. The result is
        // ignored, and a non-numeric consId or any other exception is swallowed.
        try {
            List<String> picPathList = new ArrayList<>();
            picPathList.add(picPath);
            Long bizId = Long.valueOf(consId);
            ConsultationRequest.submitConsultationUrls(mParent, bizId, picPathList, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean, List<Boolean> list, String msg) {

                }

                @Override
                public void onFail(String errCode, String msg) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * With a known plan, its visit type is used directly; otherwise the types are loaded and the
     * doctor chooses one.
     */
    private void doFollowUpChoices() {
        if (hasFollowUpPlan) {
            startToPhaInputActivity(planType.toString());
        } else {
            getFollowUpTypes();
        }
    }

    /**
     * 点击事件处理
     * @param view 被点击的视图
     * @param res 菜单项
     */
    private void doMenuOnClick(View view, ChatFunctionRes res) {
        // Dispatches on the menu id. The photo menu passes the CAMERA menu constant, so
        // choosePicHandle uses the chat-picture codes 1005 and 1004 rather than the
        // prescription-upload ones.
        if (res.getFunId() == OnlinetreatChatMenus.PHOTO.getId()) {
            choosePicHandle(MultimediaChoosePicEnum.CHOOSE_PHOTO, OnlinetreatChatMenus.CAMERA);
        } else if (res.getFunId() == OnlinetreatChatMenus.CAMERA.getId()) {
            choosePicHandle(MultimediaChoosePicEnum.TAKE_PHOTO, OnlinetreatChatMenus.CAMERA);
        } else if (res.getFunId() == OnlinetreatChatMenus.PHONE.getId()) {
            startAudioConnection();
        } else if (res.getFunId() == OnlinetreatChatMenus.VIDEO.getId()) {
            startVideoConnection();
        } else if (res.getFunId() == OnlinetreatChatMenus.REGISTER_LINK.getId()) {
            ChatMessageHelper.sendScheduling(userInfo, false, null);
        } else if (res.getFunId() == OnlinetreatChatMenus.COMMWORDS.getId()) {
            startCommWords();
        } else if (res.getFunId() == OnlinetreatChatMenus.TREAT_END.getId()) {
            startEndTreat();
        } else if (res.getFunId() == OnlinetreatChatMenus.PRESCRIPTION.getId()) {
            // The prescription menu and both report menus first ask the server, through
            // netTreatmentCanDoNothing, whether this consultation allows them.
            netTreatmentCanDoNothing(OnlinetreatChatMenus.PRESCRIPTION);
        } else if (res.getFunId() == OnlinetreatChatMenus.ARTICLE.getId()) {
            startArticle();
        } else if (res.getFunId() == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {
            // These three menus show a one-time notice before acting; see getNoticeContent.
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.GOODS.getId()) {
            openDrugOrderCreateActivity(BizTypeEnums.FAST_GOODS_FROM_IM);
        } else if (res.getFunId() == OnlinetreatChatMenus.REVISIT_REMIND.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("bizType", BizTypeEnums.REVIST_REMIND_EDIT);
            requestParams2.put("patName", patName);
            requestParams2.put("age", patAgeStr);
            requestParams2.put("sex", patSex);
            // A consId that is not a number just leaves orderId out.
            try {
                requestParams2.put("orderId", Long.valueOf(consId));
            } catch (Exception e) {

            }
            requestParams2.put("patId", patId);
            requestParams2.put("consType", consType);
            requestParams2.put("classType", classType.getClassType());
            mParent.openNewActivity(PatientActionContants.ACTION_REVISIT_REMIND.val(), requestParams2);
        } else if (res.getFunId() == OnlinetreatChatMenus.PHA_INPUT.getId()) {
            doFollowUpChoices();
        } else if (res.getFunId() == OnlinetreatChatMenus.MEDICAL_REPORT.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("bizId", Long.valueOf(consId));
            requestParams2.put("bizType", consType);
            mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), requestParams2);
        } else if (res.getFunId() == OnlinetreatChatMenus.OPEN_REPORT.getId()) {
            netTreatmentCanDoNothing(OnlinetreatChatMenus.OPEN_REPORT);
        } else if (res.getFunId() == OnlinetreatChatMenus.REPORT.getId()) {
            netTreatmentCanDoNothing(OnlinetreatChatMenus.REPORT);
        } else if (res.getFunId() == OnlinetreatChatMenus.REFUSE_ORDER.getId()) {
            refuseOrder();
            multimediaInputPanel.hideChatInputMore();
        } else if (res.getFunId() == OnlinetreatChatMenus.SERVICE_BAG.getId()) {
            // Loads the service pack URL parameter and opens it as an article page; a failed
            // request only closes the progress dialog.
            mParent.showProgressDialog(mParent);
            AppSystemRequestManager.getSysParamValue(mParent, "SERVICE_PACK_URL", new IHttpRequestListener<String>() {
                @Override
                public void onSuccess(String o, List<String> list, String msg) {
                    mParent.cancelProgressDialog();
                    RequestParams2 rp = new RequestParams2();
                    rp.put("articleUrl", o);
                    mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), rp);
                }

                @Override
                public void onFail(String errCode, String msg) {
                    mParent.cancelProgressDialog();
                }
            });

        } else if (res.getFunId() == OnlinetreatChatMenus.TRIAGE.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            try {
                requestParams2.put("consId", Long.valueOf(consId));
            } catch (Exception e) {
                AppManager.getInstance().getLogger().error(e);
            }
            requestParams2.put("patWords", patWords);
            mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_TRIAGE.val(), requestParams2);
        }
    }//菜单点击事件结束

    /**
     * Order matters here. userInfo needs classType and consId. The adapter from initViewControl
     * must exist before pullMessageList returns history. isFirstPullHistory is set before the pull
     * so the first batch gets its delete and video checks.
     */
    private void doSuccessEvent() {
        mParent.showProgressDialog(mParent);
        // Posts the resolved account so other subscribers learn which IM account this chat uses.
        EventBus.getDefault().post(new StringHolder(userImAccount));
        userInfo = new IMUserInfoEntity(
                classType.getClassType(),
                consId,
                MultimediaChatTypeEnum.SINGLE,
                userImAccount,
                DocInfoManager.getInstance().getDocName(),
                patId,
                patName,
                patPhone,
                dcbId
        );
        ChatManager.getInstance().addMessageListener(this);
        ChatManager.getInstance().setMessageListener(messageObsever);
        List<String> locations = new ArrayList<>(1);
        locations.add(userImAccount);
        // Subscribes to the peer's online state with a period of 24 * 60 * 60 = 86400 and no
        // callback; onDestroy unsubscribes the same single account.
        ChatManager.getInstance().subscribeEvent(24 * 60 * 60L, locations, null);
        ChatManager.getInstance().observeEventChanged(userImAccount, true, new UploadProgressCallback() {
            @Override
            public void onOnlineStateChanged(String account, int status) {
                // Status 1 for this peer counts as online. Any other status, or a report for
                // another account, sets it offline.
                if (userImAccount.equalsIgnoreCase(account) && status == 1) {
                    isIMOnline = true;
                } else {
                    isIMOnline = false;
                }
            }
        });
        initViewControl();
        // Host callbacks are optional; each is bound only when the host implements it.
        if (mParent instanceof ImEventCallback) {
            dataInteractionCallBack = (ImEventCallback) mParent;
        }
        if (mParent instanceof MsgTimeListener) {
            msgTimeListener = (MsgTimeListener) mParent;
        }
        audioMultimediaController = new MultimediaAudioForWellebexController(mParent);
        // The first page asks for messages before the present moment, and pullTime is kept for
        // restarting the remote pull.
        pullTime = System.currentTimeMillis();
        isFirstPullHistory = true;
        pullMessageList(pullTime);
        // 设置顶部状态
        setTopTipStatus();
        // A videoSourceFlag argument other than -666 starts a video invitation as soon as the chat
        // is ready.
        if (videoSource != -666) {
            startVideo(null);
        }

        // Overrides the prescription-task check from initViewControl: the return icon is visible
        // only when the input is.
        if (inputLayout.getVisibility() == View.VISIBLE){
            returnPrecritionIV.setVisibility(View.VISIBLE);
        }else{
            returnPrecritionIV.setVisibility(View.GONE);
        }
    }

    /**
     * Status keys may carry a prefix before a dash, and only the part after the first dash is
     * compared, so "A-B" becomes "B". The second argument is the reason's display text and reaches
     * finishTreatHttps as the end reason.
     */
    private void finishCons(String status, final String finishGift) {
        try {
            String[] split = status.split("-");
            if (split.length > 1) {
                status = split[1];
            } else {
                status = split[0];
            }
        } catch (Exception ignored) {
        }
        if (MessageEnums.ConsEndType.FINISH_REVISIT.getStatus().equals(status)) {
            // Revisit-and-finish goes to the revisit remind page, which carries the finish biz
            // type; no end request is sent here.
            goToRevisitRemindPage();
        } else {
            CharSequence endTip = getEndTip(status);
            String tipContent = endTip == null ? null : endTip.toString();
            // No tip for this status means no dialog and no request.
            if (TextUtils.isEmpty(tipContent)) {
                return;
            }
            // A plain FINISH outside Olt in mode 2 offers the gift option. The checkbox state
            // becomes isGift, which makes finishTreatHttps show the gift dialog after success.
            if (MessageEnums.ConsEndType.FINISH.getStatus().equals(status) &&
                    !UserEnums.ConsType.Olt.getCodeName().equals(consType)
                    && currentMode == 2) {
                //结束咨询会送礼物
                final String finalStatus = status;
                DialogUtils.showTripleButtonWithTextDialog(mParent, tipContent,
                        getString(R.string.wellebex_common_sure_hint), getString(R.string.hs_onlinechat_finish_gift_hint, giftNum), new DualToggleListener() {
                            @Override
                            public void onToggle(boolean isConfirm, boolean checked) {
                                if (isConfirm) {
                                    finishTreatHttps(finalStatus, finishGift, checked);
                                }
                            }
                        });
            } else {
                final String finalStatus = status;
                treatFinishDialog = new MaterialDialog.Builder(mParent)
                        .theme(Theme.LIGHT)
                        .titleGravity(GravityEnum.CENTER)
                        .title(R.string.wellebex_onlinechat_treat_finish_hint)
                        .contentGravity(GravityEnum.CENTER)
                        .content(tipContent)
                        .cancelable(false)
                        .positiveText(R.string.wellebex_common_sure_hint)
                        .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                        .negativeText(R.string.wellebex_common_cancel_hint)
                        .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // The OLT class ends without a reason code; other classes pass the
                                // normalized status.
                                if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
                                    //线上诊疗会话结束时不传结束原因
                                    finishTreatHttps(null, finishGift, false);
                                } else {
                                    finishTreatHttps(finalStatus, finishGift, false);
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * Only FINISH and FINISH_REVISIT for internet treatment check the medical record first. Any
     * other status, or any other consType, goes straight to the confirm dialog.
     */
    private void finishInternetTreatCons(String status, final String finishGift) {
        try {
            String[] split = status.split("-");
            if (split.length > 1) {
                status = split[1];
            } else {
                status = split[0];
            }
        } catch (Exception ignored) {
        }
        if ((MessageEnums.ConsEndType.FINISH_REVISIT.getStatus().equals(status)
                || MessageEnums.ConsEndType.FINISH.getStatus().equals(status)) &&
                UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)) {
            //完成复诊和结束就诊先校验时候有病历,有就发结束，没有就去开病历页面
            final String finalStatus = status;
            PrescriptionRequest.getMedicalRecordCompletion(mParent, Long.valueOf(consId), new IHttpRequestListener<MedicalRecordCompletSucessVO>() {
                @Override
                public void onSuccess(MedicalRecordCompletSucessVO medicalRecordCompletSucessVO, List<MedicalRecordCompletSucessVO> list, String s) {
                    // With no record yet, the record editor opens with addRecordFinishFromFinish
                    // true, and the end is completed from there. With a record, FINISH asks for
                    // confirmation and revisit opens the remind page.
                    if (medicalRecordCompletSucessVO == null || !medicalRecordCompletSucessVO.getIsExist()) {
                        RequestParams2 params = new RequestParams2();
                        params.put("bizId", Long.valueOf(consId));
                        params.put("bizType", consType);
                        params.put("finishChatByAddRecord", true);
                        params.put("addRecordFinishFromFinish", true);
                        mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), params);
                    } else {
                        if (MessageEnums.ConsEndType.FINISH.getStatus().equals(finalStatus)) {
                            showFinishDialog(finalStatus, finishGift);
                        } else {
                            goToRevisitRemindPage();
                        }
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    // If the record check fails, the confirm dialog is shown anyway.
                    showFinishDialog(finalStatus, finishGift);
                }
            });

        } else {
            showFinishDialog(status, finishGift);
        }
    }

    /**
     * An empty consId sends a null id. Success only switches the top banner to the waiting hint;
     * the rest of the screen changes when the end arrives as an IM message.
     */
    private void finishInternetTreatHttps(String endStatus, String finishGift) {
        mParent.showProgressDialog(mParent);
        Long consIdLong = null;
        if (!TextUtils.isEmpty(consId)) {
            consIdLong = Long.parseLong(consId);
        }
        InternetTreatmentRequest.endTreatment(mParent, consIdLong, endStatus, consType, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                mParent.cancelProgressDialog();
                endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
            }

            @Override
            public void onFail(String s, String s1) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * Shorthand that never triggers the gift dialog.
     */
    private void finishTreatHttps(String endStatus, String finishGift) {
        finishTreatHttps(endStatus, finishGift, false);
    }

    /**
     * 获取结束会话医嘱类型
     */
    private void getConsultEndListHttp(String categoryType) {
        // Each key/value pair of the parsed map becomes one end option. The list is created
        // lazily, so it stays null until a successful non-empty response, and every call appends
        // to what is already there.
        AppSystemRequestManager.loadEnumText(mParent, categoryType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String jsonString, List<String> list, String s) {
                Map<String, String> map = CommonUtils.parseStringToMap(jsonString);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    ConsulationEndTreatRes consulationEndTreatRes = new ConsulationEndTreatRes();
                    consulationEndTreatRes.setKey(entry.getKey());
                    consulationEndTreatRes.setValue(entry.getValue());
                    if (finishTreatList == null) {
                        finishTreatList = new LinkedList<ConsulationEndTreatRes>();
                    }
                    finishTreatList.add(consulationEndTreatRes);
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
    }

    /**
     * A null plan clears hasFollowUpPlan; a failed request leaves the previous value.
     */
    private void getCurrentFollowUpPlan() {
        /*获取患者当前正在执行的复诊随访方案*/
        FollowupRequestManager.getFollowupPlanByPatient(mParent, patId, new IHttpRequestListener<FollowupGetPlanRes>() {
            @Override
            public void onSuccess(FollowupGetPlanRes followupGetPlanRes, List<FollowupGetPlanRes> list, String s) {
                if (followupGetPlanRes == null) {
                    hasFollowUpPlan = false;
                } else {
                    hasFollowUpPlan = true;
                    planType = followupGetPlanRes.getVisitType();
                }
            }

            @Override
            public void onFail(String s, String s1) {
            }
        });
    }

    /**
     * Counterpart of getUserImAccount for doctor chats: -666 means no doctor id and stops setup. A
     * cached account skips the request. Otherwise the account is fetched with type "D", cached,
     * and doSuccessEvent runs. An empty account or a failure leaves the chat unset.
     */
    private void getDocImAccount() {
        if (referralDocId == -666) {
            return;
        }
        userImAccount = StringCache.getInstance().getEntry(referralDocId);
        if (!TextUtils.isEmpty(userImAccount)) {
            doSuccessEvent();
        } else {
            mParent.showProgressDialog(mParent);
            UserIMAccountRequest.getUserIMAccountRes(mParent, null, referralDocId, "D",
                    new IHttpRequestListener<UserIMAccountRes>() {
                        @Override
                        public void onSuccess(UserIMAccountRes specialistDTO, List<UserIMAccountRes> specialistDTOList, String message) {
                            mParent.cancelProgressDialog();
                            if (specialistDTO != null && !TextUtils.isEmpty(specialistDTO.getAccid())) {
                                userImAccount = specialistDTO.getAccid();
                                StringCache.getInstance().putEntry(referralDocId, userImAccount);
                                doSuccessEvent();
                            }
                        }

                        @Override
                        public void onFail(String code, String message) {
                            mParent.cancelProgressDialog();
                        }
                    });
        }
    }

    /**
     * 获取消息状态的Tip
     *
     * @param status
     */
    private CharSequence getEndTip(String status) {
        // A configured text from typeTipMap wins over the built-in FINISH text, and either is
        // parsed as HTML. Only when neither exists do the three fixed reasons map to string
        // resources. Any other status returns null, which callers treat as do nothing. The FINISH
        // status with no map entry gives the Olt or the general finish message by consType.
        String tipContent = null;
        if (MessageEnums.ConsEndType.FINISH.getStatus().equals(status)) {
            if (UserEnums.ConsType.Olt.getCodeName().equals(consType)) {
                tipContent = getString(R.string.wellebex_onlinetreat_olt_finish_msg);
            } else {
                tipContent = getString(R.string.wellebex_onlinechat_treat_finish_msg);
            }
        }
        String contentConfig = typeTipMap == null ? null : typeTipMap.get(status);
        if (!TextUtils.isEmpty(contentConfig)) {
            tipContent = contentConfig;
        }
        if (!TextUtils.isEmpty(tipContent)) {
            return Html.fromHtml(tipContent);
        }
        int id = 0;
        if (MessageEnums.ConsEndType.NOT_SYMPTOMATIC.getStatus().equals(status)) {
            //症状未得到控制
            id = R.string.wellebex_onlinechat_treat_not_symptomatic_msg;
        } else if (MessageEnums.ConsEndType.MISSING_DATA.getStatus().equals(status)) {
            //缺乏必要的检查分析资料
            id = R.string.wellebex_onlinechat_treat_missing_data_msg;
        } else if (MessageEnums.ConsEndType.COMPLEX.getStatus().equals(status)) {
            //患者病情复杂
            id = R.string.wellebex_onlinechat_treat_complex_msg;
        }
        return id == 0 ? null : getString(id);
    }

    /**
     * 从后台获取结束咨询类型的提示语
     **/
    private void getFinishTreatTipList() {
        // The pharmacist app reads a different enum category. A failed request leaves typeTipMap
        // null, so getEndTip falls back to the built-in texts.
        String categoryType = getResources().getBoolean(R.bool.wellebex_isphar_app) ? SystemEnums.EnumType.PHA_CONSULT_END_TYPE_TIP.getEnumType() : SystemEnums.EnumType.CONSULT_END_TYPE_TIP.getEnumType();
        AppSystemRequestManager.loadEnumText(mParent, categoryType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String jsonString, List<String> dateList, String type) {
                typeTipMap = CommonUtils.parseStringToMap(jsonString);
            }

            @Override
            public void onFail(String errorNo, String message) {
            }
        });
    }

    private void getFollowUpTypes() {
        startProgress();
        AppSystemRequestManager.loadEnumMap(mParent,
                SystemEnums.EnumType.PHA_DOC_VISIT_TYPE.getEnumType(),
                new IHttpRequestListener<Map<String, String>>() {
                    @Override
                    public void onSuccess(final Map<String, String> stringStringMap, List<Map<String, String>> list, String s) {
                        //获取随访类型
                        endProgress();
                        // A null map shows nothing; the progress indicator is closed on both
                        // outcomes.
                        if (stringStringMap != null) {
                            List<SysParamEntity> sysParamEntityList = CommonUtils.toSysParamList(stringStringMap);
                            chooseFollowUpType(sysParamEntityList);
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        endProgress();
                    }
                });
    }

    /**
     * -666 marks every missing number. classType comes from the entry point first (doctor details,
     * then patient details) and only otherwise from consType. With no arguments it returns false
     * and initLayout skips all setup. Missing currentMode and showBottomBtn default to 1, and
     * keepOnChat to false.
     */
    private boolean getInitData() {
        Bundle args = getArguments();
        if (args != null) {
            usId = args.getLong("usId", -666);
            pcId = args.getLong("pcId", -666);
            patId = args.getLong("patId", -666);
            patName = args.getString("patName");
            headPhoto = args.getString("headPhoto");
            patPhone = args.getString("phone");
            isFromPatDetail = args.getBoolean("isFromPatFrom", false);
            isFromDocDetail = args.getBoolean("isFromDocFrom", false);
            referralDocId = args.getLong("docId", -666);
            consId = args.getString("consId");
            consType = args.getString("consType");
            if (isFromDocDetail) {
                classType = MessageClassType.MYDOC;
            } else if (isFromPatDetail) {
                classType = MessageClassType.MYP;
            } else {
                classType = CommonUtils.getMessageClassType(consType);
            }
            consStatus = args.getString("consStatus");
            terminalType = args.getInt("terminalType", -666);
            docFirstReplyTime = args.getString("docFirstReplyTime");
            oltStatus = args.getInt("SessionStatus", -666);
            isVerbosePat = args.getInt("isVerbosePat", -666);
            dcbId = args.getString("dcbId");
            relationId = args.getLong("relationId", -666);
            videoSource = args.getInt("videoSourceFlag", -666);
            excMsgTitle = args.getString("excMsgTitle");
            excMsg = args.getString("excMsg");
            isDeleted = args.getString("isDeleted");
            patIsDeleted = args.getString("patIsDeleted");
            applyEndStatus = args.getString("applyEndStatus");
            patAgeStr = args.getString("age");
            patSex = args.getInt("sex", -666);
            keepOnChat = args.getBoolean("keepOnChat");
            //初始化聊天模式
            currentMode = args.getInt("currentMode",1);
            //初始化医生可领取礼物数量
            giftNum = args.getInt("giftNum",-666);
            showBottomBtn = args.getInt("showBottomBtn",1);
            remainMsgCount = args.getInt("remainMsgCount",-666);
            msgEndTime = args.getLong("msgEndTime",-666);
            msgStartTime = args.getLong("msgStartTime",-666);
            patWords = args.getString("patWords");//患者想对医生说的话
            return true;
        }
        return false;

    }

    /**
     * OPEN_REPORT goes straight to a check order. REPORT asks first: index 0 picks inspection and
     * any other index picks check. The chooser is built once.
     */
    private void getMenuType(OnlinetreatChatMenus menus) {
        if (menus == OnlinetreatChatMenus.OPEN_REPORT) {
            gotoDiagnoseActivity(ReportEnums.YZType.CHECK.getValue());
        } else {
            if (reportDialog == null) {
                final String[] menuStrs = getResources().getStringArray(R.array.hs_open_report_menus);
                reportDialog = new SelectionDialog(mParent, getString(R.string.hs_onlinechat_choose_report_label), menuStrs, (text, which) -> {
                    if (which == 0) {
                        gotoDiagnoseActivity(ReportEnums.YZType.INSPECT.getValue());
                    } else {
                        gotoDiagnoseActivity(ReportEnums.YZType.CHECK.getValue());
                    }
                });
            }
            if (!reportDialog.isShowing()) {
                reportDialog.show();
            }
        }
    }

    private MessageDetailType getMessageDetailType(BaseCustomMessageEntity baseCustomMessageEntity) {
        // Fallback mapping for four message types that have no branch of their own in
        // onGetCustomMessage; null means the message is not shown.
        if (baseCustomMessageEntity instanceof SelfPayMessageEntity)
            return MessageDetailType.SELF_PAY;
        else if (baseCustomMessageEntity instanceof OpenReportMessageEntity)
            return MessageDetailType.OPEN_REPORT;
        else if (baseCustomMessageEntity instanceof ServiceBagMessageEntity)
            return MessageDetailType.SERVICE_BAG;
        else if (baseCustomMessageEntity instanceof TriageDetailMessageEntity)
            return MessageDetailType.TRIAGE_DETAIL;
        return null;
    }

    final void getPatPreviewDetail() {
        // Opens the patient's pre-visit question page as HTML when a detail comes back; a null
        // detail or a failure does nothing.
        ConsultationRequest.getPatientPreviewDetail(mParent, consType, Long.valueOf(consId), consType, new IHttpRequestListener<PatPreviewDetailVO>() {
            @Override
            public void onSuccess(PatPreviewDetailVO patPreviewDetailVO, List<PatPreviewDetailVO> list, String s) {
                if (patPreviewDetailVO != null) {
                    String questionHtml = patPreviewDetailVO.getQuestionHtml();
                    RequestParams2 rp = new RequestParams2();
                    rp.put("HtmlUrl", questionHtml);
                    mParent.openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_HTML_URL.val(), rp);
                }
            }

            @Override
            public void onFail(String s, String s1) {
            }
        });
    }

    // 根据问诊类型读取是否允许退回的配置，之后加载结束列表与输入面板
    private void getRefuseOrderConfig() {
        // Branches run in order and mix consType and classType checks: PHA_NML first, then OLT,
        // NML with a dcbId, other NML, INTERNET and TRIAGE. Any other type loads no parameter, so
        // canRefuseOrder stays false.
        SystemEnums.ParamCode paramConst;
        SystemEnums.EnumType finishConst;
        if (MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
            paramConst = SystemEnums.ParamCode.YSMZ_RETREAT_STATUS;
            finishConst = SystemEnums.EnumType.PHA_CONSULT_FINISH;
        } else {
            finishConst = SystemEnums.EnumType.DCT_CONSULT_FINISH;
            if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.XXMZ_RETREAT_STATUS;
            } else if (
                    MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                            && !TextUtils.isEmpty(dcbId)) {
                paramConst = SystemEnums.ParamCode.GXHFW_RETREAT_STATUS;
            } else if (
                    MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
                paramConst = SystemEnums.ParamCode.ZJWZ_RETREAT_STATUS;
            } else if (//互联网的
                    MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.HLWZL_RETREAT_STATUS;
            } else if (//免费咨询
                    MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.MFZX_RETREAT_STATUS;
            } else {
                getConsultEndListHttp(finishConst.getEnumType());
                getFinishTreatTipList();
                initInputPanel();
                return;
            }
        }

        // Both outcomes, like the unmatched branch above, load the end reasons and tips before
        // initInputPanel, so the menus are built only after canRefuseOrder is known.
        AppSystemRequestManager.loadSysParam(mParent, false, paramConst.getParamCode(),
                DocInfoManager.getInstance().getHosId(), new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                        // Only "1", ignoring case, allows refusing; a null response or any other
                        // value disallows it.
                        if (sysParamRes != null
                                && "1".equalsIgnoreCase(sysParamRes.getParamValue())) {
                            canRefuseOrder = true;
                        } else {
                            canRefuseOrder = false;
                        }
                        getConsultEndListHttp(finishConst.getEnumType());
                        getFinishTreatTipList();
                        initInputPanel();
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        getConsultEndListHttp(finishConst.getEnumType());
                        getFinishTreatTipList();
                        initInputPanel();
                    }
                });
    }

    /**
     * Comma-separated terminal codes that support calls. Until this succeeds, a tap on the audio
     * or video menu only triggers another load and does nothing else.
     */
    private void getTerminalTypeConfigs() {
        AppSystemRequestManager.loadSysParam(mParent, false, SystemEnums.ParamCode.CALLPHONE_CHANNEL_TERMINAL_TYPES.getParamCode(),
                null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                        if (sysParamRes != null && !TextUtils.isEmpty(sysParamRes.getParamValue())) {
                            String typeString = sysParamRes.getParamValue();
                            terminalTypes = typeString.split(",");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {

                    }
                });
    }

    /**
     * -666 means no user id and stops setup. A cached account skips the request. Otherwise the
     * account is fetched with type "U", cached by usId, and doSuccessEvent runs. An empty account
     * or a failed request leaves the chat unset.
     */
    private void getUserImAccount() {
        if (usId == -666L) {
            return;
        }

        userImAccount = StringCache.getInstance().getEntry(usId);
        if (!TextUtils.isEmpty(userImAccount)) {
            doSuccessEvent();
            return;
        }

        // Local copy captured by the callbacks below.
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);

        UserIMAccountRequest.getUserIMAccountRes(mParent, usId, null, "U", new IHttpRequestListener<UserIMAccountRes>() {
            @Override
            public void onSuccess(UserIMAccountRes userIMAccountRes, List<UserIMAccountRes> list, String msg) {
                mParent.cancelProgressDialog();
                if (userIMAccountRes != null && !TextUtils.isEmpty(userIMAccountRes.getAccid())) {
                    userImAccount = userIMAccountRes.getAccid();
                    StringCache.getInstance().putEntry(usId, userImAccount);

                    doSuccessEvent();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * Success reopens the input unless the chat came from patient details; the returned string is
     * not read.
     */
    private void giftFrequencyHttps() {
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);
        GiftRequestManager.requestGiftFrequency(mParent, Long.parseLong(consId), consType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String result, List<String> list, String msg) {
                mParent.cancelProgressDialog();
                if (!isFromPatDetail) {
                    inputLayout.setVisibility(View.VISIBLE);
                    chatContinueLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
            }
        });
    }

    // 保存到云盘
    private void getMyCloudDiskSaveRes(String businessNo, Long businessTypeCode, Long documentTypeCode, Integer itemCount) {
        // Submits the document to cloud storage and reports success or failure with a toast.
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);
        ReportRequest.submitSheet(mParent, businessNo, businessTypeCode, documentTypeCode, itemCount, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String msg) {
                mParent.cancelProgressDialog();
                ToastHelper.show(mParent, getString(R.string.wellebex_onlinetreat_chat_save_success));
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
                ToastHelper.show(mParent, getString(R.string.wellebex_onlinetreat_chat_save_failed));
            }
        });

    }

    /**
     * Each of the three menus follows one pattern. Once its notice has been confirmed, a
     * CacheHelper flag sends it straight to the action. Before that the notice is shown, and its
     * parameter text is loaded only the first time and kept in a field. A null parameter shows
     * nothing.
     */
    private void getNoticeContent(final int menuType) {
        if (menuType == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {//再次复诊
            if (CacheHelper.getBoolean("shareferenceReuseNotice")) {
                openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
            } else {
                if (!TextUtils.isEmpty(reuseNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "REUSE_PRSCRPT_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            if (sysParamRes != null) {
                                reuseNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        } else if (menuType == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {//照片上传
            if (CacheHelper.getBoolean("shareferenceUploadNotice")) {
                String[] strings = getResources().getStringArray(R.array.wellebex_get_photo_methods);
                DialogUtils.showSelectItems(mParent, strings, DialogEnums.DialogBizType.Photo, new ResultListener() {
                    @Override
                    public void onResult(String text, int index) {
                        if (index == 0) {//拍照取
                            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO, OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
                        } else if (index == 1) {//使用照片
                            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO, OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
                        }
                    }
                });
            } else {
                if (!TextUtils.isEmpty(uploadNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "UPLOAD_PRSCRPT_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            if (sysParamRes != null) {
                                uploadNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        } else if (menuType == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {//购买药
            if (CacheHelper.getBoolean("shareferenceBuyMedNotice")) {
                openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
            } else {
                if (!TextUtils.isEmpty(buyMedicineNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "APOTHECARY_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            if (sysParamRes != null) {
                                buyMedicineNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        }
    }

    private void gotoDiagnoseActivity(String yzType) {
        RequestParams2 rp = new RequestParams2();
        try {
            rp.put("consId", Long.parseLong(consId));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        rp.put("consType", consType);
        rp.put("pcId", pcId);
        rp.put("patId", patId);
        rp.put("patName", patName);
        rp.put("age", patAgeStr);
        rp.put("sex", patSex);
        rp.put("patWords", patWords);

        // The order type travels under the class name of ReportEnums.YZType as its key; a
        // non-numeric consId is logged and left out above.
        rp.put(ReportEnums.YZType.class.getName(), yzType);
        mParent.openNewActivity(ReportActionContants.ACTION_REPORT_DIAGNOSE.val(), rp);
    }

    private void goToRevisitRemindPage() {
        RequestParams2 rp = new RequestParams2();
        // REVIST_REMIND_EDIT_AND_FINISH marks this entry as part of ending, unlike the menu entry,
        // which uses REVIST_REMIND_EDIT.
        rp.put("bizType", BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH);
        rp.put("patName", patName);
        rp.put("age", patAgeStr);
        rp.put("sex", patSex);
        try {
            rp.put("orderId", Long.valueOf(consId));
        } catch (Exception e) {
        }
        rp.put("patId", patId);
        rp.put("consType", consType);
        rp.put("classType", classType.getClassType());
        mParent.openNewActivity(PatientActionContants.ACTION_REVISIT_REMIND.val(), rp);
    }

    private void initInputPanel() {
        // The button set depends on the entry point. With no entry point and a null consType
        // nothing is requested, so menuResultListener never runs and neither functions nor the
        // end-state check are applied.
        if (isFromDocDetail) {
            AppSystemRequestManager.loadImButton(mParent, UserEnums.ConsType.DOC_CHAT.getCodeName(), menuResultListener);
        } else if (isFromPatDetail) {
            AppSystemRequestManager.loadImButton(mParent, UserEnums.ConsType.PAT_MANAGEMENT.getCodeName(), menuResultListener);//获取按钮 根据来源加载不同按钮
        } else {
            if (consType != null) {
                AppSystemRequestManager.loadImButton(mParent, consType, menuResultListener);//根据consType加载按钮
            }
        }

        // Listeners are attached whether or not the buttons load.
        multimediaInputPanel.setOnOperationListener(chatOperationListener);

        multimediaInputPanel.setOnMoreClickListener(new ChatMoreClickListener() {
            @Override
            public void onMoreClick() {
                msgPositionToLast();
            }
        });

    }

    /**
     * 发送拍照文件
     */
    final void sendSelectPic(int type, String path, boolean isResend, String msgId) {
        // type is the activity request code (1004, 1005, 1008 or 1009) and is passed on to
        // ChatMessageHelper.sendImageFile together with usId.
        ChatMessageHelper.sendImageFile(mParent, type, usId, path, userInfo, isResend, msgId);
    }

    /**
     * Waits the delay from SendRateLimiter, then loads up to 100 messages before time for this
     * peer, from the local store while isReadLocalInfo is true. Results come back to
     * onGetHistoryMessage. The Handler is created on the calling thread's looper.
     */
    private void pullMessageList(long time) {
        final long loadTime = time;
        Handler handler = new Handler();
        handler.postDelayed(() -> ChatManager.getInstance().loadHistoryMessagesFrom(0, loadTime, 100, userImAccount, isReadLocalInfo, MultimediaChatTypeEnum.SINGLE, OnlineChatRoomFragment.this), com.wellebex.onlinetreat.message.SendRateLimiter.getInstance().nextDelay(isReadLocalInfo));
    }

    private void initViewControl() {
        // Starts the chain that loads the refusal config, end reasons and tips, and then the
        // menus.
        getRefuseOrderConfig();
        messageSRLV.getRecyclerView().setOnTouchListener(onTouchListener);
        // A relationId of -666 is passed as null.
        messageAdapter = new ChatMsgAdapter(100, mParent, false, MultimediaChatTypeEnum.SINGLE, patId, (relationId == -666) ? null : relationId, patName, messageObsever, chatMsgClickListener);
        messageSRLV.setAdapter(messageAdapter);
        messageSRLV.setOnLoadListener(onLoadListener);

        // "DAE" as applyEndStatus shows the waiting hint from the start; any other value shows the
        // normal end prompt.
        if ("DAE".equals(applyEndStatus)) {
            endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
        } else {
            endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_tip_hint));
        }

        endTreatBtn.setOnClickListener(clickListener);
        // The button stays enabled even when it is styled as disabled; the click handler itself
        // checks for a doctor reply.
        endTreatBtn.setEnabled(true);

        if (TextUtils.isEmpty(docFirstReplyTime)) {
            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_disable);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_btn_disabled));
        } else {
            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        }

        cancelGiftBtn.setOnClickListener(clickListener);
        // showBottomBtn 0 hides the continue button, 2 labels it with the gift count, and any
        // other value gives it the plain continue text.
        if (showBottomBtn == 0) {
            chatContinueTV.setVisibility(View.GONE);
        } else {
            chatContinueTV.setVisibility(View.VISIBLE);
            if (showBottomBtn == 2) {
                chatContinueTV.setText(getString(R.string.wellebex_onlinechat_gift_chat_label, giftNum));
            } else {
                chatContinueTV.setText(R.string.wellebex_onlinechat_continue_chat_label);
            }
        }
        chatContinueTV.setOnClickListener(clickListener);

        returnPrecritionIV.setVisibility(View.GONE);
        // The return icon shows only when a prescription task exists whose prescription id equals
        // this consId.
        if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionTasks())) {
            for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionTasks().size(); i++) {
                if (Long.parseLong(consId) == ConsultationManager.getInstance().getPrescriptionTasks().get(i).getPrescriptionId()) {
                    returnPrecritionIV.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        returnPrecritionIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RequestParams2 params = new RequestParams2();
                try {
                    params.put("consId", Long.valueOf(consId));
                } catch (Exception e) {
                }
                if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionTasks())) {
                    for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionTasks().size(); i++) {
                        // Opens the first matching task's screen, using the task name as the
                        // action, with isReturnChat true.
                        if (Long.valueOf(consId).equals(ConsultationManager.getInstance().getPrescriptionTasks().get(i).getPrescriptionId())) {
                            params.put("isReturnChat",true);
                            mParent.openNewActivity(ConsultationManager.getInstance().getPrescriptionTasks().get(i).getPrescriptionName(), params);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Both values must match exactly, and the class type is compared with case. With classType
     * string "X" and consId "123", a message ("X", "123") matches while ("x", "123") does not. A
     * null in either returns false.
     */
    private boolean isCurrentMessage(String classType, String consId) {
        if (classType != null && classType.equals(this.classType.getClassType()) && consId != null && consId.equals(String.valueOf(this.consId))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否能开处方
     */
    private void netTreatmentCanDoNothing(final OnlinetreatChatMenus menu) {

        // Asks the server before prescribing or ordering reports; the menu argument decides how
        // the answer is used.
        mParent.showProgressDialog(mParent);
        PrescriptionRequest.checkNetTreatmentPrescribable(mParent, null,
                consType, Long.valueOf(consId),
                new IHttpRequestListener<NetTreatmentCanPrescriptionRes>() {
                    @Override
                    public void onSuccess(
                            NetTreatmentCanPrescriptionRes singleResponse,
                            List<NetTreatmentCanPrescriptionRes> responses, String respMsg) {
                        mParent.cancelProgressDialog();
                        if (menu == OnlinetreatChatMenus.PRESCRIPTION) {
                            // For prescriptions, fvSvType 2 shows the diagnosis list to choose
                            // from, or the prescription dialog when the list is empty.
                            // allowedRecipe 2 asks first. Otherwise a non-empty reason is shown
                            // with a retry that repeats this check.
                            if (null != singleResponse && singleResponse.getFvSvType() == 2) {
                                if (!InputValidator.isListEmpty(singleResponse.getList())) {
                                    com.wellebex.onlinetreat.dialog.DiagResultDialog dialog = new com.wellebex.onlinetreat.dialog.DiagResultDialog(mParent, singleResponse.getList(),
                                            new TextSelectListener() {
                                                @Override
                                                public void onTextSelected(String text) {

                                                    startPrescription(text);
                                                }
                                            });
                                    dialog.show();
                                } else {
                                    showPrescritonDialog();
                                }

                            } else if (singleResponse.getAllowedRecipe() == 2) {
                                //提示：是否开量子预诊单，不开预诊继续问诊
                                DialogUtils.showConfirmDialog(mParent, isYes -> {
                                    if (isYes) {
                                        showPrescritonDialog();
                                    }
                                }, mParent.getResources().getString(R.string.hs_onlinechat_open_pre_check_hint),
                                        mParent.getResources().getString(R.string.hs_onlinechat_open_pre_continue_hint));
                            } else {
                                if (!TextUtils.isEmpty(singleResponse.getReason())) {
                                    DialogUtils.showDoubleButtonDialog(mParent, null, singleResponse.getReason(), null,
                                            "重试", new ToggleListener() {
                                                @Override
                                                public void onToggle(boolean isOpen) {
                                                    if (isOpen) {
                                                        netTreatmentCanDoNothing(OnlinetreatChatMenus.PRESCRIPTION);
                                                    }
                                                }
                                            }, 0, 0);
                                }
                            }

                        } else if (menu == OnlinetreatChatMenus.REPORT || menu == OnlinetreatChatMenus.OPEN_REPORT) {
                            // For reports, fvSvType 2 proceeds at once. Anything else, including a
                            // null answer, asks the doctor to confirm a further consultation
                            // first.
                            if (null != singleResponse && singleResponse.getFvSvType() == 2) {
                                getMenuType(menu);
                            } else {
                                DialogUtils.showDoubleButtonDialog(mParent, null, getString(R.string.hs_onlinechat_further_consultation_tip), getString(R.string.wellebex_common_cancel_hint), getString(R.string.wellebex_common_sure_hint), isOpen -> {
                                    if (isOpen) {
                                        getMenuType(menu);
                                    }
                                }, R.color.wellebex_app_color_87_black, R.color.wellebex_app_color_87_black);
                            }
                        }

                    }

                    @Override
                    public void onFail(String errorNo, String errorMsg) {
                        mParent.cancelProgressDialog();
                    }
                });
    }

    /**
     * 根据会话来源与类型配置输入面板的功能菜单
     */
    private void onGetImageBtnFail() {

        // Starts from the general consultation menus and overrides them by entry point, then by
        // consType. For text, photo-text, personalized and revisit types, the prescription menus
        // are used only when the first PRESCRIPT_SWITCH entry has the value "1".
        String[] menus = mParent.getResources()
                .getStringArray(R.array.wellebex_onlinechat_cons_menus);//默认显示咨询操作
        if (isFromDocDetail) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_doc_menus);
        } else if (isFromPatDetail) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_pat_menus);
        } else if (consType != null && (consType.equals(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName())
                || consType.equals(UserEnums.ConsType.GREAT_PAT.getCodeName()))) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_triage_menus);
        } else if (consType != null && consType.equals(UserEnums.ConsType.Olt.getCodeName())) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_olt_menus);
        }else if(UserEnums.ConsType.Text.getCodeName().equals(consType)||UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(consType)||UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)||UserEnums.ConsType.REVISIT.getCodeName().equals(consType)){
            List<SysEnumDB> isCloseVO = SysEnumQuery.querySysEnums(SystemEnums.ParamCode.PRESCRIPT_SWITCH);
            if(!InputValidator.isListEmpty(isCloseVO) && "1".equals(isCloseVO.get(0).getParamValue())){
                menus = mParent.getResources().getStringArray(R.array.wellebex_onlinechat_cons_prescription_menus);
            }
        }
        List<ChatFunctionRes> functionResList = ChatFunctionManager.getInstance()
                .getChatFunctionsByIds(menus, R.raw.wellebex_config_onlinechat_for_cons_menu);

        ChatUiUtils.showFunctionBadges(mParent, multimediaInputPanel, functionResList);
        multimediaInputPanel.setFunctionData(mParent, functionResList);

        // Shown before setChatTextStatus so the end-state check can hide it again.
        inputLayout.setVisibility(View.VISIBLE);
        setChatTextStatus(consStatus, oltStatus, excMsgTitle, excMsg);
    }

    /**
     * @param type 处方制作类型
     * @功能: 开处方
     */
    private void openDrugOrderCreateActivity(BizTypeEnums type) {
        try {
            RequestParams2 params = new RequestParams2();
            params.put("consId", Long.valueOf(consId));
            params.put("patId", patId);
            params.put("usId", usId);
            params.put("patName", patName);
            params.put("bizType", type);
            params.put("consType", consType);
            mParent.openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_CREATE.val(), params);
        } catch (Exception e) {
        }
    }

    /**
     * 功能区按钮开始语音按钮
     */
    private void record() {
        try {
            // Recording stops here with the no-permission toast when there is no controller or
            // startRecord() returns false. Any Throwable from it also ends the call, without a
            // message.
            if (audioMultimediaController == null || !audioMultimediaController.startRecord()) {
                //没有录音权限
                ToastHelper.show(mParent, R.string.wellebex_onlinetreat_voice_no_permission);
                return;
            }
        } catch (Throwable ex) {
            return;
        }
        multimediaInputPanel.audioRecordReday(0);
        if (audioMultimediaController != null && mAudioHasFinish) {
            // 获取文件路径
            audioPath = audioMultimediaController.getPath();
            mAudioHasFinish = false;
        }

    }

    /**
     * 拒绝接诊
     */
    private void refuseOrder() {
        if (null == refuseReasonList) {
            String enumTypes = null;
            if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
                enumTypes = SystemEnums.EnumType.OLT_RETREAT_TYPE.getEnumType();
            } else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.INTERNET.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.PHA_NML.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.TRIAGE.getClassType().equalsIgnoreCase(classType.getClassType())) {
                enumTypes = SystemEnums.EnumType.DCT_CONSULT_RETREAT.getEnumType();
            }

            mParent.showProgressDialog(mParent);
            AppSystemRequestManager.loadEnumMap(mParent, enumTypes, new IHttpRequestListener<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> singleResponse, List<Map<String, String>> responses, String respMsg) {
                    mParent.cancelProgressDialog();
                    if (null != singleResponse) {
                        refuseReasonList = CommonUtils.toSysParamListByOrder(singleResponse, 1);
                        if (!InputValidator.isListEmpty(refuseReasonList)) {
                            showRefuseDialog();
                        }
                    }
                }

                @Override
                public void onFail(String errorNo, String errorMsg) {
                    mParent.cancelProgressDialog();
                }
            });
        } else {
            showRefuseDialog();
        }
    }

    /**
     * 配置聊天界面的按钮与文本显示状态
     */
    private void setChatTextStatus(String consStatus, int oltStatus, String excMsgTitle, String excMsg) {
        // Olt chats close, with no text, whenever oltStatus is not the online-session code. Other
        // chats close with the doctor's message when consStatus is finished, exception-closed or
        // expired. A deleted patient in a patient-detail chat only hides the input and shows a
        // toast.
        if (UserEnums.ConsType.Olt.getCodeName().equals(consType)) {
            if (OnlineSessionEnums.Online_Session.getCode() != oltStatus) {
                chatFinishHandle(null, null);
            }
        }else {
            if (isFromPatDetail && ("Y".equals(patIsDeleted)||"Y".equals(isDeleted))) {
                inputLayout.setVisibility(View.GONE);
                ToastHelper.show(mParent, R.string.wellebex_onlinechat_pat_delete_toast);
            } else if (MessageEnums.ConsulationStatusEnum.FINISH.getStatus().equals(consStatus)
                    || MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus().equals(consStatus)
                    || MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus)) {
                chatFinishHandle(excMsgTitle, excMsg);
            }

        }
        // Applied on every call, whatever the state.
        multimediaInputPanel.getEditText().setMaxLines(5);

    }

    /**
     * 配置聊天界面的上部菜单栏
     */
    private void setTopMenu() {
        // Renders the top bar from topDataList again, so it is called again after an entry is
        // removed.
        ChatUiUtils.showTopMenu(mParent, topDataList, recyclerView, new FunctionClickListener() {
            @Override
            public void onFunctionClick(final View v, final ChatFunctionRes function) {

                ChatManager chatManager = ChatManager.getInstance();
                // When isDisconnected() is true, the click waits for a fresh login and runs only if it
                // succeeds; a failed login only shows a toast.
                if (chatManager.isDisconnected()) {
                    ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                    CommonUtils.logImDisconnect();

                    ChatManager.getInstance().login(new ResultCallback() {
                        @Override
                        public void onResult(boolean success, String handleResult) {
                            if (success) {
                                doMenuOnClick(v, function);
                            } else {
                                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                            }
                        }
                    });
                } else {
                    doMenuOnClick(v, function);
                }
            }
        });
    }

    /**
     * 配置聊天界面上部提示
     */
    private void setTopTipStatus() {
        // The whole banner is skipped when the boolean hospital config is on for a triage consult,
        // or when the session is over.
        if ((!getResources().getBoolean(R.bool.wellebex_app_hos_302_config)||consType==null||!consType.equals(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName()))&&
                (oltStatus==-666||OnlineSessionEnums.Session_Over.getCode() != oltStatus)) {
            if (isFromPatDetail) {
                finishTopTipLL.setVisibility(View.GONE);
                // In patient-detail chats the switch tip shows in mode 1 until it is dismissed
                // once; closing it stores a CacheHelper flag that keeps it hidden on later visits.
                if (!CacheHelper.getBoolean("shareferenceSessionSwitchTip")
                        && currentMode == 1) {
                    topTipLayout.setVisibility(View.VISIBLE);
                    sessionSwitchTip.setVisibility(View.VISIBLE);

                    switchTipCloseBtn.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            topTipLayout.setVisibility(View.GONE);
                            sessionSwitchTip.setVisibility(View.GONE);
                            CacheHelper.put("shareferenceSessionSwitchTip", true);
                        }
                    });
                } else {
                    topTipLayout.setVisibility(View.GONE);
                    sessionSwitchTip.setVisibility(View.GONE);
                }

            } else if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)
                    || (oltStatus!=-666&&OnlineSessionEnums.Online_Session.getCode() == oltStatus)) {
                // Other chats show the end banner while consulting or while the online session is
                // live.
                topTipLayout.setVisibility(View.VISIBLE);
                finishTopTipLL.setVisibility(View.VISIBLE);
            } else {
                topTipLayout.setVisibility(View.GONE);
                finishTopTipLL.setVisibility(View.GONE);
            }
        } else {
            topTipLayout.setVisibility(View.GONE);
            finishTopTipLL.setVisibility(View.GONE);
        }
    }

	/**
	 * Cancels any queued task, then posts a new one at once. Type 1 with a
	 * VideoInNoticeMessageEntity starts the retry chain. Type 0 does nothing when run, so
	 * setVideoRunnable(0, null) just stops the previous chain.
	 */
	private void setVideoRunnable(int type, Object info) {
		if (videoRunnable != null) {
			sendVideoHandler.removeCallbacks(videoRunnable);
		}

		Message msg = new Message();
		msg.arg1 = type;
		if (info != null) {
			msg.obj = info;
		}
		videoRunnable = new VideoInviteTimeoutTask(msg);
		sendVideoHandler.postDelayed(videoRunnable, 0);
	}

	/**
	 * Confirm dialog for internet treatment; no tip for endType means no dialog. Confirming calls
	 * finishInternetTreatHttps with the same type and reason.
	 */
	private void showFinishDialog(final String endType, final String endReason) {
		final CharSequence tip = getEndTip(endType);
		if (TextUtils.isEmpty(tip)) return;
		treatFinishDialog =
				new MaterialDialog.Builder(mParent).theme(Theme.LIGHT)
						.titleGravity(GravityEnum.CENTER).title(R.string.wellebex_onlinechat_treat_finish_hint)
						.contentGravity(GravityEnum.CENTER)
						.content(tip).cancelable(false)
						.positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
						.negativeText(R.string.wellebex_common_cancel_hint).negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
						.callback(new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(MaterialDialog materialDialog) {
								finishInternetTreatHttps(endType, endReason);
							}
						})
						.show();
	}

	/**
	 * 打赏
	 */
	final void showGiftDialog() {
		// giftNum -666 means no gift count was passed, which only shows a toast. Otherwise any
		// open progress dialog is closed, since finishTreatHttps leaves it open when isGift. The
		// hint shows giftNum twice, and confirming calls giftFrequencyHttps.
		if (giftNum != -666) {
			mParent.cancelProgressDialog();
			String giftHint = "";
			if (UserEnums.ConsType.PAT_MANAGEMENT.getCodeName().equals(consType)) {
				giftHint = getString(R.string.hs_onlinechat_pat_gift_tip, giftNum, giftNum);
			} else {
				giftHint = getString(R.string.hs_onlinechat_gift_tip, giftNum, giftNum);
			}
			DialogUtils.showStyledSingleButtonDialog(mParent, giftHint, getString(
					R.string.wellebex_common_sure_hint), positive -> {
				if (positive) {
					giftFrequencyHttps();
				}
			});
		} else {
			ToastHelper.show(R.string.hs_onlinechat_gift_set_tip);
		}
	}

	/**
	 * 显示说明弹框
	 **/
	private void showNoticeDialog(final int code) {
		// Confirming any of these notices stores its CacheHelper flag, so getNoticeContent skips
		// the notice next time.
		if (code == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_reuse_notice_title), reuseNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceReuseNotice", true);
							openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
						}
					}).show();
		} else if (code == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_upload_notice_title), uploadNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceUploadNotice", true);
							String[] methods = getResources().getStringArray(R.array.wellebex_get_photo_methods);
							DialogUtils.showSelectItems(mParent, methods, DialogEnums.DialogBizType.Photo, new ResultListener() {
								@Override
								public void onResult(String result, int position) {
									if (position == 0) {
										choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO,
												OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
									} else if (position == 1) {
										choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO,
												OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
									}
								}
							});
						}
					}).show();
		} else if (code == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {
			new com.wellebex.onlinetreat.dialog.NoticeDialog(mParent, getString(
					R.string.wellebex_onlinetreat_chat_buy_medicine_notice_title), buyMedicineNotice,
					new com.wellebex.onlinetreat.dialog.NoticeDialog.ConfirmListener() {
						@Override
						public void onConfirm(boolean comfirmed) {
							CacheHelper.put("shareferenceBuyMedNotice", true);
							//跳转新建购药单界面
							openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
						}
					}).show();
		}

	}

	/**
	 * 弹出处方选择框
	 */
	private void showPrescritonDialog() {
		// New prescription opens the diagnose page with no diagnosis, template opens the template
		// list, and opened shows earlier prescriptions with useOldPrp true.
		new com.wellebex.onlinetreat.dialog.PrescriptionDialog(mParent, new com.wellebex.onlinetreat.dialog.PrescriptionDialog.PrescriptionActionListener() {
			@Override
			public void onNewPrescription() {
				startPrescription(null);
			}

			@Override
			public void onTemplate() {
				//跳转常用处方模板列表
				RequestParams2 param = new RequestParams2();
				param.put("phone", patPhone);

				param.put("patId", patId);
				param.put("patName", patName);
				param.put("age", patAgeStr);
				param.put("sex", patSex);
				try {
					param.put("consId", Long.parseLong(consId));
				} catch (Exception e) {
					AppManager.getInstance().getLogger().logException(e);
				}
				param.put("usId", usId);
				param.put("consType", consType);
				mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_TEMPLATE_LIST.val(), param);
			}

			@Override
			public void onOpened() {
				//跳转处方浏览界面
				RequestParams2 param = new RequestParams2();
				param.put("patId", patId);
				param.put("age", patAgeStr);
				param.put("sex", patSex);
				param.put("phone", patPhone);
				try {
					param.put("consId", Long.parseLong(consId));
				} catch (Exception e) {
					AppManager.getInstance().getLogger().logException(e);
				}
				param.put("usId", usId);
				param.put("useOldPrp", true);
				param.put("consType", consType);
				mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD.val(), param);
			}
		}).show();
	}

	/**
	 * 显示拒绝接诊弹框
	 */
	private void showRefuseDialog() {
		// Built once from the reasons loaded the first time; later calls reuse it.
		if (refuseOrderDialog == null) {
			String[] items = new String[refuseReasonList.size()];
			for (int i = 0; i < refuseReasonList.size(); i++) {
				items[i] = refuseReasonList.get(i).getEnumText();
			}

			refuseOrderDialog = new SelectionDialog(mParent, getString(R.string.wellebex_onlinetreat_chat_top_tip_btn),
					items, (result, position) -> {
				final SysParamEntity selectedItem = refuseReasonList.get(position);
				// An empty selection text falls back to the enum text.
				if (TextUtils.isEmpty(result)) {
					result = selectedItem.getEnumText();
				}
				final String endInfo = result;
				mParent.showProgressDialog(mParent);
				String endTypeCode = null;
				try {
					// Sends the part after the first dash. A code with no dash throws, the
					// exception is caught, and a null code is sent.
					endTypeCode = selectedItem.getEnumCode().split("-")[1];
				} catch (Exception e) {

				}
				// The request is chosen in this order: OLT; then INTERNET, PHA_NML and TRIAGE;
				// then NML. Only NML also sends the reason text. Any other class closes the
				// progress dialog without a request.
				if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
					OltOrderRequest.endOltOrder(mParent, Long.parseLong(consId),
							endTypeCode, refuseOrderResultListener);
				} else if (MessageClassType.INTERNET.getClassType().equalsIgnoreCase(classType.getClassType())
						|| MessageClassType.PHA_NML.getClassType().equalsIgnoreCase(classType.getClassType())
						|| MessageClassType.TRIAGE.getClassType().equalsIgnoreCase(classType.getClassType())) {
					//互联网接诊
					InternetTreatmentRequest.endTreatment(mParent,
							Long.parseLong(consId), endTypeCode, consType, refuseOrderResultListener);
				} else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
					ConsultationRequest.endConsultationWithReason(mParent,
							Long.parseLong(consId), endTypeCode, consType, endInfo, refuseOrderResultListener);
				} else {
					mParent.cancelProgressDialog();
				}
			});

		}
		refuseOrderDialog.show();
	}

	/**
	 * 查找宣教文章
	 */
	private void startArticle() {
		// The list is opened for a result, and onActivityResult sends the chosen article.
		Intent intent = new Intent(PatientActionContants.ACTION_PATIENT_EDUCATION_ARTICLE_LIST.val());
		intent.putExtra("source", 1002);
		mParent.startActivityFromFragment(OnlineChatRoomFragment.this, intent, REQUEST_ARTICLE);
	}

	/**
	 * 跳转语音通话
	 */
	private void startAudioConnection() {
		// Needs the terminal list first; if it is not loaded yet, the click only starts loading
		// it.
		if (terminalTypes != null && terminalTypes.length > 0) {
			boolean isTerminalType = false;
			try {
				for (String item : terminalTypes) {
					if (terminalType == Integer.valueOf(item)) {
						isTerminalType = true;
						break;
					} else {
						isTerminalType = false;
					}
				}
			} catch (Exception e) {
			}

			// Supported terminals get an in-app call after a busy check and the 1109 permission
			// request, which leads to checkRecordSwitch(2). Other terminals go through
			// ChatPhoneUtils instead.
			if (isTerminalType) {
				// A call already running blocks a new one, with a toast saying whether it is audio
				// or video.
				if (AVChatEnvironment.getInstance().isInCall()) {
					//正处于通话中
					if (AVChatEnvironment.getInstance().getChatType() == AVChatType.AUDIO.getValue()) {
						//正处于语音状态
						ToastHelper.show(mParent, this.getResources()
								.getString(R.string.hs_onlinechat_call_audio_in_audio_toast)
						);
					} else if (AVChatEnvironment.getInstance().getChatType() == AVChatType.VIDEO.getValue()) {
						//正处于视频状态
						ToastHelper.show(mParent, this.getResources()
								.getString(R.string.hs_onlinechat_call_aodio_in_video_toast)
						);
					}
					return;
				}

				((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
				PermissionUtils.requestPermissions(mParent, 1109, permissionGrant,
						PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
						PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
						PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO
				);
			} else {
				ChatPhoneUtils.sendChatPhoneRequest(mParent, referralDocId, consId, usId, patId, classType.getClassType());
			}
		} else {
			getTerminalTypeConfigs();
		}
	}

	private void startCommWords() {
		// The chosen phrase comes back through onActivityResult under REQUEST_CODE_COMM_WORDS.
		mParent.startActivityFromFragment(this,
				new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_COMMWORDS.val()),
				REQUEST_CODE_COMM_WORDS);
		multimediaInputPanel.hideChatInputMore();
	}

	/**
	 * Menu version of ending, without an internet-treatment path; nothing happens before the end
	 * reasons load. Here any non-zero isReply counts as replied, while the end button checks for
	 * exactly 1.
	 */
	private void startEndTreat() {
		if (!InputValidator.isListEmpty(finishTreatList)) {
			final String[] treatFinishStrings = new String[finishTreatList.size()];
			for (int i = 0; i < finishTreatList.size(); i++) {
				treatFinishStrings[i] = finishTreatList.get(i).getValue();
			}
			if (consulation != null && consulation.getIsReply() != 0
					|| !TextUtils.isEmpty(docFirstReplyTime)) {
				new com.wellebex.onlinetreat.dialog.SelectInfoDialog(mParent, treatFinishStrings,
						null, new ResultListener() {
					@Override
					public void onResult(String result, int position) {
						finishCons(finishTreatList.get(position).getKey(), finishTreatList.get(position).getValue());
					}
				}).show();
			} else {
				String[] finishReasonString =
						getResources().getStringArray(R.array.wellebex_onlinechat_special_end_type);
				new com.wellebex.onlinetreat.dialog.SelectInfoDialog(mParent, treatFinishStrings,
						finishReasonString, new ResultListener() {
					@Override
					public void onResult(String result, int position) {
						finishCons(finishTreatList.get(position).getKey(), finishTreatList.get(position).getValue());
					}
				}).show();
			}
			multimediaInputPanel.hideChatInputMore();
		}
	}

	/**
	 * 处方诊断
	 */
	private void startPrescription(String diagResult) {
		// Drops cached entries for this consultation and hides the return icon before opening the
		// diagnose page, so a new prescription starts fresh. diagResult is null when starting from
		// the prescription dialog.
		if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getCacheList())) {
			//本地是否已缓存
			for (int i = 0; i < ConsultationManager.getInstance().getCacheList().size(); i++) {
				if (Long.parseLong(consId) == ConsultationManager.getInstance().getCacheList().get(i).getPrescriptionId()) {
					ConsultationManager.getInstance().getCacheList().remove(ConsultationManager.getInstance().getCacheList().get(i));
					returnPrecritionIV.setVisibility(View.GONE);
				}
			}
		}
		RequestParams2 param = new RequestParams2();
		//处方需要的参数
		param.put("patName", patName);
		param.put("patId", patId);
		param.put("age", patAgeStr);
		param.put("sex", patSex);
		param.put("phone", patPhone);
		try {
			param.put("consId", Long.parseLong(consId));
		} catch (Exception e) {
			AppManager.getInstance().getLogger().logException(e);
		}
		param.put("usId", usId);
		param.put("consType", consType);
		param.put("diagResult", diagResult);//诊断结果
		mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(), param);
	}

	private void startToPhaInputActivity(final String visitType) {
		// Deferred in a Runnable so it can run at once with the cached base URL, or after the
		// parameter loads.
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				String url = phaInputH5Url;
				SharedPreferences share = AppManager.getInstance().getApplication().getSharedPreferences("wellebexDoc", Context.MODE_PRIVATE);
				long docId = share != null ? share.getLong("wellebexDocId", -1) : 0;
				// Builds the URL from the base: base U, doctor id 7, patId 42 and visit type "2"
				// give U?docId=7&patId=42&visitType=2. A missing stored doctor id gives -1.
				url = String.format("%s?docId=%d&patId=%d&visitType=%s", url, docId, patId, visitType);

				RequestParams2 params = new RequestParams2();
				params.put("articleTitle", getString(R.string.wellebex_onlinetreat_chat_choose_input_followup_label));
				params.put("articleUrl", url);
				mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
			}
		};
		// The base URL is loaded once and kept in phaInputH5Url. On failure the message is shown
		// and nothing opens.
		if (!TextUtils.isEmpty(phaInputH5Url)) {
			//如果已经存在该参数，不必重复请求
			r.run();
			return;
		}

		mParent.showProgressDialog(mParent);
		AppSystemRequestManager.loadSysParam(mParent, true, SystemEnums.ParamCode.PHA_DOC_VISIT_PAT_URL.getParamCode(),
				null, new IHttpRequestListener<SysParamRes>() {
					@Override
					public void onSuccess(SysParamRes response, List<SysParamRes> payload, String message) {
						mParent.cancelProgressDialog();
						// The base comes from the parameter's remark, not from its value.
						phaInputH5Url = response == null ? null : response.getParamRemark();
						r.run();
					}

					@Override
					public void onFail(String errorNumber, String message) {
						mParent.cancelProgressDialog();
						ToastHelper.show(mParent, message);
					}
				});

	}

    //视频逻辑(distay保存视频连接事件)
    private void startVideo(final View distay) {
        // Called with a button from the menu flow, or with null from doSuccessEvent.
        mParent.showProgressDialog(mParent);
        // 有转诊医生时只传医生ID，否则传患者ID
        Long referralId = null;
        Long patientId;
        if (referralDocId == -666L) {
            patientId = patId == -666L ? null : patId;
        } else {
            referralId = referralDocId;
            patientId = null;
        }
        IHttpRequestListener listener = new IHttpRequestListener<VideoRoomNoRes>() {
            @Override
            public void onSuccess(final VideoRoomNoRes result, List<VideoRoomNoRes> children, String msg) {
                mParent.cancelProgressDialog();
                if (result == null) {
                    return;
                }
                // The button stays disabled until a refusal enables it again. The following
                // connectSeverOperation(false) runs the first-reply and chat-time requests but not
                // subResponseHttp.
                if (distay != null) {
                    //当前按钮禁用
                    distay.setEnabled(false);
                    //记录当前按钮
                    videoView = distay;
                }
                //聊天中的按钮状态改变
                connectSeverOperation(false);


                // Builds invitation event 5001 with the room's key and number plus the doctor's
                // details, hands it to the host, then starts the 3-second retry chain.
                final VideoInNoticeMessageEntity videoEvent = new VideoInNoticeMessageEntity();
                videoEvent.setEvent(5001);
                videoEvent.setClassType(OnlineChatRoomFragment.this.classType.getClassType());
                videoEvent.setKey(result.getKey());
                videoEvent.setRoomNo(result.getRoomNo());
                videoEvent.setDocName(DocInfoManager.getInstance().getDocName());
                videoEvent.setHeadPhoto(DocInfoManager.getInstance().getHeadPhoto());
                videoEvent.setHosName(DocInfoManager.getInstance().getHosName());
                videoEvent.setMediLevelName(DocInfoManager.getInstance().getMedLevelName());
                if (dataInteractionCallBack!=null){
                    dataInteractionCallBack.onGetVideoStartUserFromIM(true);
                    dataInteractionCallBack.onGetMessageFromIM(videoEvent,true);
                }
                setVideoRunnable(1, videoEvent);
            }
            @Override
            public void onFail(String resultCode, String msg) {
                //取消加载框
                mParent.cancelProgressDialog();
            }
        };
        //分单接口的视频通话请求
        if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            // OLT consultations use the order API for the room; every other type uses the
            // video-room API.
            OltOrderRequest.getVideoRoomNo(mParent, patientId, referralId, listener);
        } else {
            //优选的视频通话请求
            VideoRoomRequest.createVideoRoom(mParent, patientId, referralId, listener);
        }
    }

    /**
     * 启动重新启动视频连接
     */
    private void startVideoConnection() {
        //判断当前消息来源是否支持视频
        if(terminalTypes != null && terminalTypes.length>0) {
            // Works like startAudioConnection: supported terminals get a busy check and the 1106
            // permission request, which leads to checkRecordSwitch(1), and unsupported ones only
            // get a toast. A non-numeric list entry throws and the click does nothing.
            try {
                boolean isSupport = false;
                for (String type : terminalTypes) {
                    if (Integer.valueOf(type).equals(terminalType)) {
                        isSupport = true;
                        break;
                    }
                }
                if(isSupport) {
                    //检查音视频通话情况
                    if (AVChatEnvironment.getInstance().isInCall()) {
                        if (AVChatEnvironment.getInstance().getChatType() == AVChatType.AUDIO.getValue()) {
                            ToastHelper.show(mParent, getResources().getString(R.string.hs_onlinechat_call_video_in_audio_toast));
                        } else if (AVChatEnvironment.getInstance().getChatType() == AVChatType.VIDEO.getValue()) {
                            ToastHelper.show(mParent, getResources().getString(R.string.hs_onlinechat_call_video_in_video_toast));
                        }
                    } else {
                        ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                        //检测视频通话的权限申请
                        PermissionUtils.requestPermissions(getActivity(), 1106, permissionGrant,
                                PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                                PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                                PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,
                                PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                    }
                } else {
                    ToastHelper.show(mParent, R.string.hs_onlinechat_call_video_not_support_toast);
                }
            }catch (Exception e){

            }
        }else{
            getTerminalTypeConfigs();
        }
    }

    /**
     * 医生接诊
     */
    private void subChatTime() {
        // Sent only in mode 1 with keepOnChat, and with no result listener.
        if (currentMode == 1 && keepOnChat) {
            ConsultationRequest.closeConsultation(mParent, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId), null);
        }
    }

    /**
     * 回复（开始计时）
     */
    private void subFirstReply() {
        // Skipped while a request is in flight or once a reply time is known. The local record's
        // consId is preferred, and the request is chosen by consType.
        if (isSubFirstReply || !TextUtils.isEmpty(docFirstReplyTime)) {
            return;
        }
        isSubFirstReply = true;
        String type = classType.getConsType();
        try {
            String consIdText = consulation != null ? consulation.getConsId() : consId;
            Long consIdLong = TextUtils.isEmpty(consIdText) ? null : Long.parseLong(consIdText);
            IHttpRequestListener listener = new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result, List<Boolean> childs, String msg) {
                    isSubFirstReply = false;
                    // The reply time is set to now, so later end clicks pass the reply check even
                    // without the local record.
                    docFirstReplyTime = CalendarDate.now().getDateString();
                    endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
                    endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
                    endTreatBtn.setEnabled(true);
                    if (consulation != null) {
                        consulation.setIsReply(1);
                        MessageDao.markConsulationReplied(consulation.getLocalId());
                    }
                }
                @Override
                public void onFail(String resultCode, String msg) {
                    isSubFirstReply = false;
                }
            };
            if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                //网络诊疗回复
                InternetTreatmentRequest.confirmTreatmentType(AppManager.getInstance().getApplication(), consIdLong, type, listener);
            } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                //分单接口回复
                OltOrderRequest.confirmOltOrder(AppManager.getInstance().getApplication(), consIdLong, listener);
            } else {
                ConsultationRequest.interceptMessages(AppManager.getInstance().getApplication(), consIdLong, type, listener);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric id, resets the flag so a later message can try
            // again.
            isSubFirstReply = false;
            AppManager.getInstance().getLogger().log(e);
        }
    }

    /**
     * 结束会话
     */
    private void subResponseHttp() {
        // Skipped only when the peer is known to be online.
        if(Boolean.TRUE.equals(isIMOnline)){
            return;
        }
        String type = null;
        Long userChecked = null;
        String consIdText = null;
        // Patient-detail chats send the FRIEND type with the patient id and no consultation id.
        // Other chats send the consultation id, with a type only for the two WEIXIN terminal
        // codes.
        if (isFromPatDetail) {
            userChecked = patId;
            type = OnlinetreatMsgPushType.FRIEND.getName();
        } else {
            //说明消息是从消息列表进来的
            consIdText = consId;
            type = null;
            if (TerminalTypeEnums.WEIXIN.getCode() == terminalType || TerminalTypeEnums.WEIXIN_PROGRAM.getCode() == terminalType) {
                if (MessageClassType.NML.getConsType().equals(consType)) {
                    type = OnlinetreatMsgPushType.ASK.getName();
                } else if (MessageClassType.GREAT.getConsType().equals(consType) || MessageClassType.TRIAGE.getConsType().equals(consType)) {
                    type = OnlinetreatMsgPushType.FREE.getName();
                }
            }
        }
        try {
            Long consIdLong = TextUtils.isEmpty(consIdText) ? null : Long.parseLong(consIdText);
            // The request is chosen by consType. No listeners are passed and exceptions are
            // swallowed, so failures go unreported.
            if (MessageClassType.INTERNET.getConsType().equals(consType)
                    || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                //网络诊疗接口结束会话
                InternetTreatmentRequest.cancelTreatment(mParent, consIdLong, null);
            } else if (MessageClassType.OLT.getConsType().equals(consType)) {
                //分单医生端结束会话接口
                OltOrderRequest.cancelOltOrder(mParent, consIdLong, null);
            } else {
                ConsultationRequest.sendMessage(mParent, consIdLong, type, userChecked, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 拍照获取图片
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Same camera intent as the 1105 grant path; a request code other than 1004 or 1008 opens
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider", new File(takePhotoFile.toString(), takePhotoImageName)));
        } else {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(takePhotoFile, takePhotoImageName)));
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        if (takePhotoRequestCode == 1004) {
            takePhotoRequestCode = 1004;
            mParent.startActivityFromFragment(OnlineChatRoomFragment.this, openCameraIntent, 1004);
        } else if (takePhotoRequestCode == 1008) {
            takePhotoRequestCode = 1008;
            mParent.startActivityFromFragment(OnlineChatRoomFragment.this, openCameraIntent, 1008);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_onlinetreat_chat_message_a1;
    }

    //初始化变量
    @Override
    protected void initLayout() {
        // EventBus registration comes first, so events posted during setup are received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        boolean isSuccess = getInitData();
        // Nothing else runs without arguments or a class type, so the chat stays empty.
        if(isSuccess && classType!=null) {
            consulation = MessageDao.findConsulationResponseByConsId(consId);
            // Doctor-detail chats resolve the doctor's account and skip the follow-up plan; all
            // others resolve the user's account and load the plan.
            if (isFromDocDetail) {
                //获取医生的imaccount
                getDocImAccount();
            } else {
                //在请求im接口
                getUserImAccount();
                //获取随访信息
                getCurrentFollowUpPlan();
            }
            //在获取termainal和date数据
            getTerminalTypeConfigs();
        }
    }

    public void msgPositionToLast() {
        // An empty list means no scroll.
        int itemCount = messageAdapter.getItemCount();
        if (itemCount > 0) {
            int position = itemCount - 1;
            msgPositionToLast(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results carry no data to read, because the picture was written to selectPicPath
        // through EXTRA_OUTPUT.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1004 || requestCode == 1008)) {
            //点击发送时发送图片
            sendSelectPic(requestCode, selectPicPath, false, null);
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 1005 || requestCode == 1009) && data != null) {
            // Gallery results send each returned path that still exists; empty paths and missing
            // files are skipped.
            ArrayList<String> selectImageList = data.getStringArrayListExtra("picker_result");
            if (!InputValidator.isListEmpty(selectImageList)) {
                for (String path : selectImageList) {
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        sendSelectPic(requestCode,path,false,null);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_COMM_WORDS && resultCode == Activity.RESULT_OK && data != null) {
            String commonPhraseList = data.getStringExtra("commonPhraseList");
            // The phrase is appended, the cursor moves to the end, and the keyboard is forced
            // open.
            String beforeMsg = multimediaInputPanel.getEditText().getText().toString();
            beforeMsg = beforeMsg + commonPhraseList;
            multimediaInputPanel.getEditText().setText(beforeMsg);
            multimediaInputPanel.getEditText().setSelection(TextUtils.isEmpty(beforeMsg) ? 0 : beforeMsg.length());
            multimediaInputPanel.getEditText().setFocusable(true);
            multimediaInputPanel.getEditText().setFocusableInTouchMode(true);
            multimediaInputPanel.getEditText().requestFocus();
            mParent.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (requestCode == REQUEST_ARTICLE && resultCode == Activity.RESULT_OK && data != null) {
            //推送知识库
            long articleId = data.getLongExtra("articleId", -666L);
            String articleTitle = data.getStringExtra("articleTitle");
            String articleUrl = data.getStringExtra("articleUrl");
            String articlePic = data.getStringExtra("articlePic");
            String articleSummary = data.getStringExtra("articleSummary");
            // A missing articleId arrives as -666 and is sent as it is.
            ChatMessageHelper.sendPatEducationArticle(articleId, articleTitle, articleUrl, articlePic, articleSummary, userInfo, false, null);
        }
    }

    @Override
    public void onDestroy() {
        // Queued invitation tasks are dropped and the handler released, so no retry runs after the
        // fragment is gone.
        if (sendVideoHandler != null) {
            sendVideoHandler.removeCallbacksAndMessages(null);
            sendVideoHandler = null;
        }
        // Stops playback only if a voice view is still current.
        if (audioMultimediaController != null && currentVoiceView != null) {
            audioMultimediaController.stopPlaying(currentVoiceView);
        }
        if (voiceHandler != null) {
            voiceHandler.removeCallbacksAndMessages(null);
            voiceHandler = null;
        }
        // The message listener is removed first so no new message arrives while the online-state
        // subscription is cancelled.
        ChatManager.getInstance().removeMessageListener(this);
        List<String> idList = new ArrayList<>();
        idList.add(userImAccount);
        ChatManager.getInstance().unSubscribeEvent(idList, null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Marks every listed unread audio with the same URI as read, both in memory and in MessageDao;
     * a null URI matches nothing.
     */
    public void onEventMainThread(MultimediaChatAudioEntity audioEntity) {
        if (audioEntity == null) {
            return;
        }
        String uri = audioEntity.getUri();
        for (MultimediaChatMsgEntity<Object> msgEntity : messageAdapter.getDataList()) {
            if (null != msgEntity) {
                if (msgEntity.getMessageInfo() instanceof MultimediaChatAudioEntity && !((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).isRead()) {
                    if (uri != null && uri.equals(((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getUri())) {
                        ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).setRead(true);
                        MessageDao.markMessagePlayed(((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getMsgId());
                    }
                }
            }
        }
    }

    /**
     * Pattern shared by the live callbacks: keep only this conversation's messages, report their
     * time to the host, add them, then send a summary text for the conversation list. Exceptions
     * are swallowed.
     */
    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity avChatEntity) {
        try {
            if (isCurrentMessage(avChatEntity.getClassType(), avChatEntity.getOrderId())) {
                msgTimeListener.onGetMsgTime(avChatEntity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<>(avChatEntity.getMessageSourceType(), MessageDetailType.AVCHAT, avChatEntity));
                // The summary text depends on whether the call was video or audio.
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(avChatEntity.getType() == AVChatType.VIDEO ? R.string.wellebex_message_content_type_avchat_video : R.string.wellebex_message_content_type_avchat_audio), consId, false);
            }
        } catch (Exception e) {}

    }

    /*
     * 音频消息
     */
    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity audioEntity) {
        try {
            if (isCurrentMessage(audioEntity.getClassType(), audioEntity.getOrderId())) {
                msgTimeListener.onGetMsgTime(audioEntity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<>(audioEntity.getMessageSourceType(), MessageDetailType.AUDIO, audioEntity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_audio), consId, false);
            }
        } catch (Exception e) {}

    }

    /*
     * 服务端结束视频通话后,通知IM取消视频
     */
    @Override
    public void onGetCancelVideoEventFromVideo(String roomNo) {
        // Stops the retry chain, then sends break event 5006 with the room number, followed by
        // cancel event 5002. Only the cancel is shown, on the right side, once it has been sent.
        if (videoRunnable != null) {
            sendVideoHandler.removeCallbacks(videoRunnable);
        }

        VideoBreakMessageEntity videoEvent = new VideoBreakMessageEntity();
        videoEvent.setEvent(5006);
        videoEvent.setClassType(classType.getClassType());
        videoEvent.setRoomNo(roomNo);
        ChatManager.getInstance().sendCustomMessage(videoEvent, userInfo);

        BaseCustomMessageEntity cancelMessage = new VideoCancelMessageEntity();
        cancelMessage.setEvent(5002);
        cancelMessage.setClassType(classType.getClassType());
        ChatManager.getInstance().sendCustomMessage(cancelMessage, userInfo, new CustomMessageSendCallback() {
            @Override
            public void onSent(BaseCustomMessageEntity custom) {
                custom.setEvent(5002);
                addChatMsg(new MultimediaChatMsgEntity<>(MessageSourceType.RIGHT, MessageDetailType.VIDEO_CANCEL, custom));
            }
            @Override
            public void onSendError(BaseCustomMessageEntity custom, int statusCode, Throwable tr) { }
        });
    }

    /**
     * 用户点击结束会话，结束会话成功时调用
     * @return true 表示不能点击结束会话，false 表示可以
     */
    @Override
    public boolean onGetClosePanelFromVideo() {
        // Closes any open finish dialog and the keyboard, and always answers false.
        if (treatFinishDialog != null && treatFinishDialog.isShowing()) {
            treatFinishDialog.dismiss();
        }
        CommonUtils.hideSoftInput(mParent);

        return false;
    }

    @Override
    public void onGetClosePlayAudio() {
        if (!(currentVoiceView == null)) {
            audioMultimediaController.stopPlaying(currentVoiceView);
            // Cleared so onDestroy does not call stopPlaying on the same view again.
            currentVoiceView = null;
        }
    }

	@Override
	public void onGetCustomMessage(BaseCustomMessageEntity customMessageEntity) {
		try {
		    // Handled in two chains. The first covers end, request, record and patient types. The
		    // second starts with its own if, so a message handled above also reaches its final
		    // else, where getMessageDetailType returns null and nothing is added twice.
		    if (isCurrentMessage(customMessageEntity.getClassType(), customMessageEntity.getOrderId())) {
				msgTimeListener.onGetMsgTime(customMessageEntity.getTime());
				if (customMessageEntity instanceof VideoRefuseMessageEntity) {// 拒绝视频
					VideoRefuseMessageEntity videoRefuseMessageEntity = (VideoRefuseMessageEntity) customMessageEntity;
					// Only a refusal with a room number is forwarded; it also closes a
					// video-started host, enables the video button again and stops the retry
					// chain.
					if (!TextUtils.isEmpty(videoRefuseMessageEntity.getRoomNo())) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(videoRefuseMessageEntity, false);
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						// Only refusals from the other side show a centred toast (17 is
						// Gravity.CENTER).
						if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {// 表示收到拒绝视频消息
							ToastHelper.show(mParent, R.string.wellebex_onlinetreat_video_refuse_msg, 17, 0, 0);
						}
						if (videoView != null)
							videoView.setEnabled(true);
						setVideoRunnable(0, null);
					}
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_video_unconnect), consId, false);
					// The bubble side is flipped: LEFT becomes RIGHT and RIGHT becomes LEFT, while
					// a CENTER source gives null.
					MessageSourceType sourceType = null;
					if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {
						sourceType = MessageSourceType.RIGHT;
					} else if (customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
						sourceType = MessageSourceType.LEFT;
					}
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(sourceType, MessageDetailType.VIDEO_REFUSE, customMessageEntity);
					addChatMsg(chatMessageEntity);
				}  else if (customMessageEntity instanceof TreatmentEndingMessageEntity) {// 对方请求结束问诊
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_request), consId, false);
				} else if (customMessageEntity instanceof TreatmentEndingResponseEntity) {// 对方回复在线医生结束问诊的请求
					TreatmentEndingResponseEntity responseEntity = (TreatmentEndingResponseEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					// Only agreement closes the chat; either answer is still shown and summarized.
					if (responseEntity.isResult()) {// 同意结束会话
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(responseEntity, false);
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						multimediaInputPanel.hideChatInputMore();
						chatFinishHandle(getString(R.string.wellebex_onlinetreat_chat_title_state_close), getString(R.string.wellebex_onlinetreat_chat_state_finished_tip));
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_yes), consId, false);
					} else {
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_no), consId, false);
					}
				} else if (customMessageEntity instanceof ConsulationEndingMessageEntity) {// 结束会话
					// The host is told first and, when the chat was opened for video, finished.
					if (dataInteractionCallBack != null) {
						dataInteractionCallBack.onGetTimeRefreshEventFromIM();
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
						if (videoSource != -666) {
							mParent.finish();
						}
					}
					multimediaInputPanel.hideChatInputMore();
					ConsulationEndingMessageEntity consulationEndingEntity = (ConsulationEndingMessageEntity) customMessageEntity;
					// A missing keepOnChat counts as false. The message's values replace the chat
					// state that chatFinishHandle reads.
					keepOnChat = consulationEndingEntity.getKeepOnChat() == null ? false : consulationEndingEntity.getKeepOnChat();
					consStatus = consulationEndingEntity.getConsStatus();
					excMsg = consulationEndingEntity.getDocExcMsg();
					excMsgTitle = consulationEndingEntity.getDocExcMsgTitle();
					showBottomBtn = consulationEndingEntity.getShowBottomBtn();
					if (showBottomBtn != null && showBottomBtn == 0) {
						chatContinueTV.setVisibility(View.GONE);
					} else {
						chatContinueTV.setVisibility(View.VISIBLE);
						if (showBottomBtn != null && showBottomBtn == 2) {
							chatContinueTV.setText(getString(R.string.wellebex_onlinechat_gift_chat_label, giftNum));
						} else {
							chatContinueTV.setText(R.string.wellebex_onlinechat_continue_chat_label);
						}
					}
					// Passing the session-over code makes Olt chats close as well.
					setChatTextStatus(consulationEndingEntity.getConsStatus(), OnlineSessionEnums.Session_Over.getCode(), consulationEndingEntity.getDocExcMsgTitle(), consulationEndingEntity.getDocExcMsg());
					// 将聊天界面更改会话已结束
					String docMsg = consulationEndingEntity.getDocMsg();
					if (!TextUtils.isEmpty(docMsg)) {// 如果医生回复的话不为空，显示出来
						MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
						addChatMsg(chatMessageEntity);
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, docMsg, consId, false);
					}
					// Prescription-list entries for this consultation are removed and the return
					// icon is hidden.
					if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionList())) {
						for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionList().size(); i++) {
							if (Long.parseLong(consId) == ((PrescriptionInfo) ConsultationManager.getInstance().getPrescriptionList().get(i)).getPrescriptionId().longValue()) {
								ConsultationManager.getInstance().getPrescriptionList().remove(ConsultationManager.getInstance().getPrescriptionList().get(i));
								returnPrecritionIV.setVisibility(View.GONE);
							}
						}
					}
					//问诊结束后，在线问诊的拒绝接诊退出去掉。
					if (canRefuseOrder && MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
						// Removes the first entry with function id 20 from the top bar and from
						// the input panel, then renders both again.
						for (ChatFunctionRes chatFunctionRes : topDataList) {
							if (chatFunctionRes.getFunId() == 20) {
								topDataList.remove(chatFunctionRes);
								break;
							}
						}
						setTopMenu();
						for (ChatFunctionRes chatFunctionRes : optionDataList) {
							if (chatFunctionRes.getFunId() == 20) {
								optionDataList.remove(chatFunctionRes);
								break;
							}
						}
						multimediaInputPanel.setFunctionData(mParent, optionDataList);
					}
				} else if (customMessageEntity instanceof CheckMessageEntity) {// 检查
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CHECK, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_check), consId, false);
				} else if (customMessageEntity instanceof InspectionMessageEntity) {// 检验
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.INSPECTION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_inspection), consId, false);
				} else if (customMessageEntity instanceof DocumentMessageEntity) {// 文档
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DOCUMENT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_document), consId, false);
				} else if (customMessageEntity instanceof CommonNoticeMessageEntity) {// 通知
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					CommonNoticeMessageEntity commonNoticeEntity = (CommonNoticeMessageEntity) customMessageEntity;
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, commonNoticeEntity.getNotification(), consId, false);
				} else if (customMessageEntity instanceof TriageMessageEntity) {// 分诊
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.TRIAGE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_triage), consId, false);
				} else if (customMessageEntity instanceof ConsPrescriptionMessageEntity) {// 新开处方
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CONS_PRESRIPTION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_prescription), consId, false);
				} else if (customMessageEntity instanceof ConsummatePatMessageEntity) {// 待完善患者信息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CONSUMMATEPAT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_pat_unavailable), consId, false);
				} else if (customMessageEntity instanceof ConsummatePatSuccessMessageEntity) {// 已完善患者信息
					// 1 marks the patient's information as completed.
					isVerbosePat = 1;
					ConsummatePatSuccessMessageEntity consummatePatSuccessEntity = (ConsummatePatSuccessMessageEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, consummatePatSuccessEntity.getMsg(), consId, false);
				} else if (customMessageEntity instanceof PatientDeleteMessageEntity) {// 删除患者或取消诊治
					PatientDeleteMessageEntity patientDeleteEntity = (PatientDeleteMessageEntity) customMessageEntity;
					// "Y" closes the chat, and "N" binds the host callbacks again and shows the
					// input; any other value changes nothing.
					if ("Y".equals(patientDeleteEntity.getDelete())) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetTimeRefreshEventFromIM();
							dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						multimediaInputPanel.hideChatInputMore();
						chatFinishHandle(null, null);
					} else if ("N".equals(patientDeleteEntity.getDelete())) {
						if (mParent instanceof ImEventCallback) {
							dataInteractionCallBack = (ImEventCallback) mParent;
						}
						if (mParent instanceof MsgTimeListener) {
							msgTimeListener = (MsgTimeListener) mParent;
						}
						inputLayout.setVisibility(View.VISIBLE);
					}
				}
				// Stops any playing voice and passes the invitation to the host without adding it
				// to the list.
				if (customMessageEntity instanceof VideoInNoticeMessageEntity) {// 视频流通知消息
					if(currentVoiceView!=null)
						audioMultimediaController.stopPlaying(currentVoiceView);
					if (dataInteractionCallBack != null) {
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity,false);
					}
				} else if (customMessageEntity instanceof VideoBreakMessageEntity) {//视频中断
					if(dataInteractionCallBack!=null){
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity,false);
					}
				} else if (customMessageEntity instanceof VideoCancelMessageEntity) {// 取消视频
					// Only a cancel from the other side is forwarded, but cancels from both sides
					// are shown.
					if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
						}
					}
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.VIDEO_CANCEL, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinetreat_chat_video_cancel_label), consId, false);
				} else if (customMessageEntity instanceof VideoOverTimeMessageEntity) {// 视频超时
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.VIDEO_OVER_TIME, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinetreat_chat_video_over_time_label), consId, false);
				} else if (customMessageEntity instanceof VideoFinishEntity) {// 视频结束
					VideoFinishEntity videoFinishEntity = (VideoFinishEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DURATION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					// The summary includes the call duration formatted by CommonUtils.
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_video_chat_time, CommonUtils.formatDuration(videoFinishEntity.getDuration())), consId, false);
				} else if (customMessageEntity instanceof ChatHistoryMessageEntity) {// 聊天记录
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CHATRECORD, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_chat_record), consId, false);
				} else if (customMessageEntity instanceof PrescriptionOldMessageEntity) {// 旧版处方
					PrescriptionOldMessageEntity prescriptionOldEntity = (PrescriptionOldMessageEntity) customMessageEntity;
					// The image URL joins picList for the picture gallery.
					picList.add(prescriptionOldEntity.getUrl());
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PRESCRIPTION_PIC, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_prescription), consId, false);
				} else if (customMessageEntity instanceof DrugOrderMessageEntity) {// 药品订单
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DRUG_ORDER, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_drug_order), consId, false);
				} else if (customMessageEntity instanceof SessionSwitchMessageEntity) {
					// 不做处理
				} else if (customMessageEntity instanceof DeleteOrResetPatMessageEntity) { // 删除或恢复患者
					DeleteOrResetPatMessageEntity patientRecoverEntity = (DeleteOrResetPatMessageEntity) customMessageEntity;
					// Also updates patIsDeleted, which setChatTextStatus reads.
					if ("Y".equals(patientRecoverEntity.getDelete())) {
						inputLayout.setVisibility(View.GONE);
						patIsDeleted = "Y";
					} else if ("N".equals((patientRecoverEntity.getDelete()))) {
						inputLayout.setVisibility(View.VISIBLE);
						patIsDeleted = "N";
					}
				} else if (customMessageEntity instanceof GoodsOrderMessageEntity) {// 商品订单
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.GOODS_ORDER, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_goods_order), consId, false);
				} else if (customMessageEntity instanceof RevisitRemindMessageEntity) {// 复诊提醒信息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.REVISITREMIND, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_revisit_remind), consId, false);
				} else if (customMessageEntity instanceof ConsSystemMessageEntity) {// 系统提醒
					ConsSystemMessageEntity consSystemEntity = (ConsSystemMessageEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, consSystemEntity.getToMe(), consId, false);
				} else if (customMessageEntity instanceof QuestionAimMessageEntity) {// 问卷系统消息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.QUESTION_AIM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					//展示继续聊天提醒
					CommonNoticeMessageEntity systemNotice = new CommonNoticeMessageEntity();
					// A local notice prompting to continue is shown after the questionnaire; it is
					// not sent.
					systemNotice.setNotification(getString(R.string.wellebex_onlinechat_continue_chat_tip_label));
					chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, systemNotice);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_questionaim), consId, false);
				} else if (customMessageEntity instanceof FollowupPlanCreateEntity) {//随访计划创建
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.FOLLOW_UP_PLAN_CREATE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_followp_plan_create), consId, false);
				} else if (customMessageEntity instanceof FollowupPlanFinishEntity) {//随访计划完成
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_followp_plan_finish), consId, false);
				} else if (customMessageEntity instanceof MedicalReportEntity) {//电子病历
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.MEDICAL_REPORT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinechat_medical_report_title_lable), consId, false);
				} else if (customMessageEntity instanceof GiftConversationMsgEntity) {//礼包问诊, 将剩余消息数置为0
					// The count is broadcast so other screens see that no messages are left.
					remainMsgCount = 0;
					EventBus.getDefault().post(new IntegerHolder(remainMsgCount));
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof GiftConversationSuccessMsgEntity) { // 礼包问诊追加消息数通知
					GiftConversationSuccessMsgEntity successMsgEntity = (GiftConversationSuccessMsgEntity) customMessageEntity;
					// The new count and sending window are stored; chatFinishHandle uses them to
					// decide whether the input stays open.
					remainMsgCount = successMsgEntity.getRemainMsgCount();
					msgStartTime = successMsgEntity.getMsgStartTime();
					msgEndTime = successMsgEntity.getMsgEndTime();
					EventBus.getDefault().post(new IntegerHolder(remainMsgCount));
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof PreChatInfoEntity) {//问诊前咨询问题问卷
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PRE_CHAT_INFO, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof PreviewExaMineMsgEntity) {//预览检查
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PREVIEW_EXAMINE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else {
					MessageDetailType messageDetailType = getMessageDetailType(customMessageEntity);
					if (messageDetailType != null) {
						MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), messageDetailType, customMessageEntity);
						addChatMsg(chatMessageEntity);
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

    @Override
    public void onGetTextMessage(final MultimediaChatTextEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.TEXT, entity));
                // The text itself is the summary.
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, entity.getContent(), consId, false);

            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetEmojiMessage(final MultimediaChatEmojiEntity entity) {
        try {
            // The match result is not used, so emoji messages are never shown or summarized.
            isCurrentMessage(entity.getClassType(), entity.getOrderId());
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetLocationMessage(final MultimediaChatLocationEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.LOCATION, entity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_location), consId, false);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetImageMessage(final MultimediaChatPicEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), MessageDetailType.PIC, entity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_image), consId, false);
                String picUrl;
                // The local path is preferred over the remote URL for picList, and the image is
                // also saved locally.
                if (StringUtils.isEmpty(entity.getPath())) {
                    picUrl = entity.getImageUrl();
                } else {
                    picUrl = entity.getPath();
                }
                picList.add(picUrl);

                ChatUiUtils.saveChatImage(entity, patName);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onGetTipMessage(final MultimediaChatTipEntity entity) {
        try {
            if (isCurrentMessage(entity.getClassType(), entity.getOrderId())) {
                msgTimeListener.onGetMsgTime(entity.getTime());
                // Tips go through addChatMsg's revoke path and send no summary.
                MultimediaChatMsgEntity<Object> message = new MultimediaChatMsgEntity<>(MessageSourceType.CENTER, MessageDetailType.TIP, entity);
                addChatMsg(message);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Walks the batch once. Every custom entry moves lastMsgTime. Only entries of this
     * conversation with a detail type other than NONE are prepared for display, with time
     * dividers, read state and image bookkeeping.
     */
    @Override
    public void onGetHistoryMessage(final List<MultimediaChatMsgEntity<Object>> listHistory, final boolean isComplete, final long time) {

        List<MultimediaChatMsgEntity<Object>> tempList = null;
        List<MultimediaChatMsgEntity<Object>> sortMsgList = null;
        if (!InputValidator.isListEmpty(listHistory)) {
            tempList = new ArrayList<>();
            sortMsgList = new ArrayList<>();
            List<BaseCustomMessageEntity> temp = new ArrayList<>();
            for (int i = 0; i < listHistory.size(); i++) {
                MultimediaChatMsgEntity<Object> msgEntity = listHistory.get(i);
                // Entries that are not custom messages are skipped entirely and do not move the
                // cursor.
                if (BaseCustomMessageEntity.class.isAssignableFrom(msgEntity.getMessageInfo().getClass())) {
                    BaseCustomMessageEntity baseCustomMessageEntity = (BaseCustomMessageEntity) msgEntity.getMessageInfo();
                    temp.add(baseCustomMessageEntity);
                    // Overwritten for each entry and then set to the first entry's time below,
                    // which is the cursor for the next pull.
                    lastMsgTime = baseCustomMessageEntity.getTime();
                    if (isCurrentMessage(baseCustomMessageEntity.getClassType(), baseCustomMessageEntity.getOrderId())
                            && msgEntity.getMessageDetailType() != MessageDetailType.NONE) {
                        if (baseCustomMessageEntity instanceof SessionSwitchMessageEntity) {
                            // 会话切换消息不显示，也不计入排序列表
                            continue;
                        }

                        Object messageInfo = msgEntity.getMessageInfo();
                        // A right-side text, audio, schedule, article, picture or old prescription
                        // means the doctor already replied, which triggers subFirstReply.
                        if (msgEntity.getMessageSourceType() == MessageSourceType.RIGHT && (messageInfo instanceof MultimediaChatTextEntity ||
                                messageInfo instanceof MultimediaChatAudioEntity || messageInfo instanceof SchedulingMessageEntity ||
                                messageInfo instanceof PatEducationArticleEntity || messageInfo instanceof MultimediaChatPicEntity ||
                                messageInfo instanceof PrescriptionOldMessageEntity)) {
                            subFirstReply();
                        }

                        long currentTime = baseCustomMessageEntity.getTime();
                        // 10 * 60 * 1000 = 600000 ms.
                        if (currentTime - beforeTime > 10 * 60 * 1000) {
                            BaseCustomMessageEntity imTimeEntity = new MultimediaChatTimeEntity();
                            imTimeEntity.setTime(baseCustomMessageEntity.getTime());
                            MultimediaChatMsgEntity<Object> message = new MultimediaChatMsgEntity<>(MessageSourceType.CENTER, MessageDetailType.TIME, imTimeEntity);
                            tempList.add(message);

                        }
                        beforeTime = currentTime;

                        // The played state of each audio is restored from MessageDao.
                        if (msgEntity.getMessageInfo() instanceof MultimediaChatAudioEntity) {
                            String msgId = ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getMsgId();
                            ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).setRead(MessageDao.isMessagePlayed(msgId));
                        }
                        tempList.add(msgEntity);

                        if (baseCustomMessageEntity instanceof MultimediaChatPicEntity) {
                            MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) baseCustomMessageEntity;
                            ChatUiUtils.saveChatImage(picEntity, patName);
                            if (!TextUtils.isEmpty(picEntity.getPath())) {
                                picList.add(ChatMsgUtils.toLocalUrl(picEntity.getPath()));
                            } else {
                                picList.add(picEntity.getImageUrl());
                            }
                        } else if (baseCustomMessageEntity instanceof PrescriptionOldMessageEntity) {
                            PrescriptionOldMessageEntity oldPrescription = (PrescriptionOldMessageEntity) baseCustomMessageEntity;
                            picList.add(oldPrescription.getUrl());
                        } else if (baseCustomMessageEntity instanceof QuestionAimMessageEntity) {
                            CommonNoticeMessageEntity notice = new CommonNoticeMessageEntity();
                            notice.setNotification(getString(R.string.wellebex_onlinechat_continue_chat_tip_label));
                            MultimediaChatMsgEntity<Object> noticeMsg = new MultimediaChatMsgEntity<>();
                            noticeMsg.setMessageInfo(notice);
                            noticeMsg.setMessageDetailType(MessageDetailType.SYSTEM);
                            noticeMsg.setMessageSourceType(MessageSourceType.CENTER);
                            tempList.add(noticeMsg);
                        }
                    }
                    // Added whether or not the entry belongs to this conversation, as long as it
                    // is not a session switch.
                    sortMsgList.add(msgEntity);
                }
            }

            if (temp.size() > 0) {
                lastMsgTime = temp.get(0).getTime();
            }
        }

        // On the first batch only, the newest collected entry is checked: a patient deletion
        // closes the chat, and a video invitation younger than 10 minutes is passed to the host.
        if (isFirstPullHistory && !InputValidator.isListEmpty(sortMsgList)) {
            Object messageInfo = sortMsgList.get(sortMsgList.size() - 1).getMessageInfo();
            if (messageInfo instanceof PatientDeleteMessageEntity) {
                PatientDeleteMessageEntity messageEntity = (PatientDeleteMessageEntity) messageInfo;
                if ("Y".equals(messageEntity.getDelete())) {
                    if (dataInteractionCallBack != null) {
                        dataInteractionCallBack.onGetTimeRefreshEventFromIM();
                        dataInteractionCallBack.onGetMessageFromIM(messageEntity, false);
                        if (videoSource.intValue() != -666) {
                            mParent.finish();
                        }
                    }
                    multimediaInputPanel.hideChatInputMore();
                    chatFinishHandle(null, null);
                }
            } else if (messageInfo instanceof VideoInNoticeMessageEntity) {
                VideoInNoticeMessageEntity messageEntity = (VideoInNoticeMessageEntity) messageInfo;
                // 显示超过十分钟则忽略
                if (dataInteractionCallBack != null && System.currentTimeMillis() - messageEntity.getTime() < 10 * 60 * 1000) {
                    dataInteractionCallBack.onGetMessageFromIM(messageEntity, false);
                }
            }
            isFirstPullHistory = false;
        }

        if (!InputValidator.isListEmpty(tempList)) {
            // With an empty list the target is the last new item, n - 1. With items already shown,
            // the target is n - 1 plus the last visible index; for example, 5 new items with last
            // visible index 19 give 23.
            int position = messageAdapter.getDataModel().getSize() + tempList.size() - 1;
            if (messageAdapter.getDataModel().getSize() != 0) { // 有现存数据，说明拉的是历史记录,找到当前最后一个可见位置
                RecyclerView.LayoutManager layoutManaget = messageSRLV.getRecyclerView().getLayoutManager();
                if (layoutManaget instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManaget;
                    position = position - messageAdapter.getDataModel().getSize() + manager.findLastVisibleItemPosition();
                }
            }

            messageAdapter.addDataList(tempList, true);
            msgPositionToLast(position);
            mParent.cancelProgressDialog();

            // 第一次拿到图片消息时保存在本地
            MultimediaChatMsgEntity<Object> msgEntity = tempList.get(tempList.size() - 1);
            if ((null == msgEntity || msgEntity.getMessageDetailType() == MessageDetailType.PIC || msgEntity.getMessageDetailType() == MessageDetailType.PRESCRIPTION_PIC) && msgEntity.getMessageInfo() instanceof MultimediaChatPicEntity) {
                MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) msgEntity.getMessageInfo();
                ChatUiUtils.saveChatImage(picEntity, patName);
            }
        } else if (isComplete && !InputValidator.isListEmpty(sortMsgList)) {
            pullMessageList(lastMsgTime);
        } else if (isComplete && 0 != time) {
            pullMessageList(time);
        } else if (!isComplete && isReadLocalInfo) {
            isReadLocalInfo = false;
            if (messageAdapter.getDataList().size() > 0 && 0 != lastMsgTime) {
                pullMessageList(lastMsgTime);
            } else {
                pullMessageList(pullTime);
            }
        } else {
            // Otherwise history is exhausted, and pull-to-load is turned off.
            mParent.cancelProgressDialog();
            messageSRLV.setOnRefreshListener(null);
            messageSRLV.setEnabled(false);
        }
    }

    /**
     * Scrolls without animation to the given index.
     */
    private void msgPositionToLast(int position) {
        messageSRLV.getRecyclerView().scrollToPosition(position);
    }

    @Override
    public void onGetRefuseVideoEventFromVideo(final String roomNo) {
        // Enables the video button again. With a room number, it sends break event 5006 and stops
        // the retry chain.
        if (videoView != null) {
            videoView.setEnabled(true);
        }
        if (!TextUtils.isEmpty(roomNo)) {
            VideoBreakMessageEntity vdEntity = new VideoBreakMessageEntity();
            vdEntity.setEvent(5006);
            vdEntity.setClassType(classType.getClassType());
            vdEntity.setRoomNo(roomNo);
            ChatManager.getInstance().sendCustomMessage(vdEntity, userInfo);
            setVideoRunnable(0, null);
        }
    }

    @Override
    public void onGetReceiveVideoEventFromVideo() {
        // The call was answered, so the invitation retries stop.
        setVideoRunnable(0, null);
    }

    @Override
    public void onGetVideoLastTimeFromVideo(final long time, final boolean isDoctor) {
        // Milliseconds are truncated to seconds: 65000 gives 65, while 999 gives 0 and sends
        // nothing. Finish event 5007 is shown on the right once sent.
        int duration = (int) (time / 1000);
        if (0 != duration) {
            VideoFinishEntity vfEntity = new VideoFinishEntity();
            vfEntity.setEvent(5007);
            vfEntity.setClassType(classType.getClassType());
            vfEntity.setDuration(duration);

            ChatManager.getInstance().sendCustomMessage(vfEntity, userInfo, new CustomMessageSendCallback() {
                @Override
                public void onSent(BaseCustomMessageEntity sendMessage) {
                    sendMessage.setEvent(5007);
                    addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.DURATION, sendMessage));
                }

                @Override
                public void onSendError(BaseCustomMessageEntity sendingMessage, int errorCode, Throwable errorInfo) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback stops whenever the screen leaves the foreground.
        if (audioMultimediaController != null && currentVoiceView != null) {
            audioMultimediaController.stopPlaying(currentVoiceView);
        }
    }

    private void connectSeverOperation(boolean isShowEnd) {
        // Runs the first-reply request, then the end request if asked, then the chat-time request.
        subFirstReply();
        if (isShowEnd) {
            subResponseHttp();
        }
        subChatTime();
    }

    /**
     * 结束就诊请求
     */
    private void finishTreatHttps(String primaryContent, final String finalEndReason, final boolean isGift) {
        // Success switches the banner to the waiting hint only when the reason text equals the
        // solution reason. With isGift, closing the progress dialog is left to showGiftDialog.
        IHttpRequestListener<Boolean> listener = new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> parseData, String msg) {
                if (getString(R.string.wellebex_onlinetreat_end_reason_solution).equals(finalEndReason)) {
                    endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
                }
                if (isGift) {
                    showGiftDialog();
                } else {
                    mParent.cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String code, String message) {
                mParent.cancelProgressDialog();
            }
        };
        mParent.showProgressDialog(mParent);
        try {
            Long consIdLong = TextUtils.isEmpty(consId) ? null : Long.parseLong(consId);
            // The request is chosen by consType. An empty consId sends null; an exception closes
            // the progress dialog and is logged.
            if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)|| MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                InternetTreatmentRequest.endTreatment(mParent, consIdLong, primaryContent, consType, listener);
            } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                OltOrderRequest.endOltOrder(mParent, consIdLong, primaryContent, listener);
            } else {
                ConsultationRequest.endConsultation(mParent, consIdLong, primaryContent, consType, listener);
            }
        } catch (Exception e) {
            mParent.cancelProgressDialog();
            AppManager.getInstance().getLogger().logError(e);
        }
    }

    public void onEventMainThread(NullableBooleanHolder holder) {

        // Shows or hides the return-prescription icon as the event says.
        if (holder.getValue()) {
            returnPrecritionIV.setVisibility(View.VISIBLE);
        } else {
            returnPrecritionIV.setVisibility(View.GONE);
        }
    }

    /**
     * 当前咨询已回复时，启用结束就诊按钮
     */
    public void onEventMainThread(LongHolder idEvent) {
        // Only an event for this consultation counts. Unlike subFirstReply, the replied mark is
        // not persisted.
        if (idEvent != null && idEvent.getValue() != null && consId.equals(String.valueOf(idEvent.getValue()))) {
            if (consulation != null) {
                consulation.setIsReply(1);
            }
            docFirstReplyTime = CalendarDate.now().getDateString();

            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
            endTreatBtn.setEnabled(true);
        }
    }

    public void onEventMainThread(VideoRefuseMessageEntity entity) {
        if (entity == null) {
            return;
        }
        // Added without a conversation check, with the side flipped as in onGetCustomMessage.
        MessageSourceType type = null;
        if (entity.getMessageSourceType() == MessageSourceType.LEFT) {
            type = MessageSourceType.RIGHT;
        } else if (entity.getMessageSourceType() == MessageSourceType.RIGHT) {
            type = MessageSourceType.LEFT;
        }
        addChatMsg(new MultimediaChatMsgEntity<Object>(type, MessageDetailType.VIDEO_REFUSE, entity));
    }

    public void onEventMainThread(FlagHolder holder) {
        if (holder == null) {
            return;
        }
        // Enabled acts on the end type saved by the internet-treatment dialog: FINISH ends the
        // treatment and FINISH_REVISIT opens the revisit page. Disabled hides the continue button.
        if (holder.getEnabled()) {
            if (MessageEnums.ConsEndType.FINISH.getStatus().equals(endType)) {
                finishInternetTreatHttps(endType, endContent);
            } else if (MessageEnums.ConsEndType.FINISH_REVISIT.getStatus().equals(endType)) {
                goToRevisitRemindPage();
            }

        } else {
            chatContinueTV.setVisibility(View.GONE);
        }
    }

	public void onEventMainThread(PositionedMessageHolderAlt positionedMessageHolderAlt) {
		if (positionedMessageHolderAlt == null || null == positionedMessageHolderAlt.getMessage()) {
			return;
		}
		BaseCustomMessageEntity message = positionedMessageHolderAlt.getMessage();
		// Sends from other conversations are ignored; unlike isCurrentMessage, both comparisons
		// ignore case.
		if (!classType.getClassType().equalsIgnoreCase(message.getClassType())
				|| !consId.equalsIgnoreCase(message.getOrderId())) {
			return;

		}
		if (message instanceof MultimediaChatPicEntity) {// 图片
			int position = positionedMessageHolderAlt.getPosition();
			// Pictures are shown only for the chat-picture codes 1004 and 1005; prescription
			// uploads come through PositionedMessageHolder. The URL is preferred over the local
			// path.
			if (position == 1004 || position == 1005) {
				MultimediaChatPicEntity pic = (MultimediaChatPicEntity) message;
				if (!TextUtils.isEmpty(pic.getImageUrl())) {
					picList.add(ChatMsgUtils.formatImageUrl(pic.getImageUrl()));
				} else {
					picList.add(ChatMsgUtils.formatImageUrl(pic.getPath()));
				}
				addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PIC, message));
			}
		} else if (message instanceof MultimediaChatTextEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.TEXT, message));

		} else if (message instanceof MultimediaChatAudioEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.AUDIO, message));

		} else if(message instanceof SchedulingMessageEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.SCHEDULE, message));
		} else if (message instanceof PatEducationArticleEntity) {// 健康宣教文章
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PATEDUCATION, message));
		}
	}

	public void onEventMainThread(PositionedMessageHolder positionedMessageHolder) {
		if (positionedMessageHolder == null || null == positionedMessageHolder.getMessage()) {
			return;
		}

		BaseCustomMessageEntity message = positionedMessageHolder.getMessage();
		// Not filtered by conversation. It reports the time and runs the reply, end and chat-time
		// requests for the doctor's sends.
		msgTimeListener.onGetMsgTime(message.getTime());
		if (message instanceof MultimediaChatPicEntity) {
			int position = positionedMessageHolder.getPosition();
			if (position == 1004 || position == 1005) {
				connectSeverOperation();
			}
		} else if (message instanceof PrescriptionOldMessageEntity) {
			int position = positionedMessageHolder.getPosition();
			// Prescription uploads from 1008 or 1009 become event 7005 and are shown as
			// prescription pictures.
			if (position == 1008 || position == 1009) {
				connectSeverOperation();
				// 处方旧样式，转化聊天消息为处方单模式
				message.setEvent(7005);
				PrescriptionOldMessageEntity chatPicEntity = (PrescriptionOldMessageEntity) message;
				picList.add(chatPicEntity.getUrl());
				addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PRESCRIPTION_PIC, message));
			}
		} else if (message instanceof MultimediaChatTextEntity
				|| message instanceof MultimediaChatAudioEntity
				|| message instanceof SchedulingMessageEntity
				|| message instanceof PatEducationArticleEntity) {
			connectSeverOperation();
		}
	}

	/**
	 * 更新原消息状态
	 * @param customMessage 自定义消息
	 */
	public void onEventMainThread(CustomMessageHolder customMessage) {
		if (customMessage == null || null == customMessage.getMessage()) {
			return;
		}
		// The first entry with the same msgId is marked FAIL; the adapter is not notified here.
		for (int i = 0; i < messageAdapter.getItemCount(); ++i) {
			MultimediaChatMsgEntity message = messageAdapter.getItemAtPosition(i);
			Object messageInfo = message.getMessageInfo();
			if (messageInfo instanceof BaseCustomMessageEntity) {
				BaseCustomMessageEntity msg = (BaseCustomMessageEntity) messageInfo;
				if (customMessage.getMessage().getMsgId() != null &&
						customMessage.getMessage().getMsgId().equals(msg.getMsgId())) {
					msg.setMsgStatus(ChatMsgStatusEnum.FAIL);
					break;
				}
			}
		}
	}

	/**
	 * 点对点通话已释放：事件带有话单时，按话单消息显示
	 */
	public void onEventMainThread(AVChatEvent event) {
		// Events carrying a call record reuse the live AV-chat path, including its conversation
		// check.
		if (event.getData() instanceof MultimediaChatAVChatEntity) {
			onGetAVChatMessage((MultimediaChatAVChatEntity) event.getData());
		}
	}

	public void onGetFinishVideoEventFromVideo(String orderId) {

	}

	/**
	 * Invitation timeout: a type 1 task reschedules itself every 3000 ms. It runs at 0, 3, ... 27
	 * s with retryCount 0 to 9; at 30 s, with retryCount 10, it gives up. It then refuses the
	 * room, tells the host, finishes a video-started host, shows a toast and sends overtime event
	 * 5003. Without a host callback it just stops.
	 */
	private class VideoInviteTimeoutTask implements Runnable {
		private Message message;
		private int retryCount = 0;

		public VideoInviteTimeoutTask(Message message) {
			this.message = message;
		}

		@Override
		public void run() {
			int messageType = message.arg1;
			if (messageType == 1) {
				Object object = message.obj;
				if (object instanceof VideoInNoticeMessageEntity) {
					if (retryCount == 10) {
						// 10次超时之后，取消发起的视频通话连接
						if (dataInteractionCallBack != null) {
							String roomNo = ((VideoInNoticeMessageEntity) message.obj).getRoomNo();
							onGetRefuseVideoEventFromVideo(roomNo);
							dataInteractionCallBack.onGetFinishVideoEventFromIM(true);
							if(videoSource != -666) mParent.finish();
							/*
							 * 对方未响应本人退出该聊天页面
							 */
							ToastHelper.show(mParent, R.string.wellebex_onlinetreat_video_finish_msg, Gravity.CENTER, 0, 0);

							/*
							 * 向对方发送超时未响应音视频通话消息
							 */
							BaseCustomMessageEntity baseCustomMessage = new VideoOverTimeMessageEntity();
							baseCustomMessage.setEvent(5003);
							baseCustomMessage.setClassType(classType.getClassType());
							ChatManager.getInstance().sendCustomMessage(baseCustomMessage, userInfo, new CustomMessageSendCallback() {
								@Override
								public void onSent(BaseCustomMessageEntity message) {
									message.setEvent(5003);//视频超时
									addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.VIDEO_OVER_TIME, message));
								}

								@Override
								public void onSendError(BaseCustomMessageEntity message, int errorCode, Throwable t) {

								}
							});
						}
					} else {
						// Posting this same instance keeps videoRunnable pointing at the queued
						// task, so removeCallbacks can cancel it.
						sendVideoHandler.postDelayed(this, 3000);
						++retryCount;
					}
				}
			}
		}
	}
}
