package com.wellebex.onlinetreat.fragment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.response.consult.ConsulationEndTreatRes;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The fragment itself is the receiver for message, video-event and history-message callbacks, so
 * those callbacks read and change the fields below.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

    /**
     * 病历状态
     */
    String consStatus;

    /**
     * 会话状态
     */
    private Integer oltStatus;

    /**
     * 问诊类型
     */
    String consType;

    private String isDeleted;

    private String patIsDeleted;

    private ImEventCallback dataInteractionCallBack;

    private ConsulationResponseResDB consulation;

    /**
     * 患者头像
     */
    private String headPhoto;

    /**
     * 会话开始时间
     */
    private long msgStartTime;

    /**
     * 会话结束时间
     */
    long msgEndTime;

    /**
     * IM账号
     */
    private String userImAccount;

    @InjectView
    private LinearLayout topTipLayout;

    @InjectView
    private LinearLayout chatContinueLL;

    /**
     * 继续咨询
     */
    @InjectView
    private TextView chatContinueTV;

    @InjectView
    private TextView chatFinishContinueTV;

    @InjectView
    private LinearLayout finishTopTipLL;

    @InjectView
    private LinearLayout cancelGiftTopTipLL;

    /**
     * 收回处方笺
     */
    @InjectView
    FreeImageView returnPrecritionIV;

    @InjectView
    private LinearLayout inputLayout;

    /**
     * 消息输入
     */
    @InjectView
    private ChatInputWidget multimediaInputPanel;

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
    ChatMsgAdapter messageAdapter;
    private String docFirstReplyTime;
    /**
     * 存放处理结束的列表
     */
    private LinkedList<ConsulationEndTreatRes> finishTreatList;
    /**
     * 会话表ID
     */
    private long relationId;
    /**
     * 推荐医生ID
     */
    private long referralDocId;
    private long patId;
    /**
     * 是否显示底部Button
     */
    private Integer showBottomBtn;

    long usId;

    private long pcId;

    /**
     * 当前消息类型
     */
    MessageClassType classType;
    /**
     * 当前播放的语音视图
     */
    VoiceView currentVoiceView;
    /**
     * 录音路径
     */
    private String audioPath;

    /**
     * 音频播放
     */
    VoicePlayer audioMultimediaController;

    LoadListener onLoadListener;

    private long pullTime;

    /**
     * sendVideoHandler and videoRunnable are kept as fields so that the same runnable instance
     * stays reachable after it is handed to the handler.
     */
    private Handler sendVideoHandler;
    private VideoInviteTimeoutTask videoRunnable;
    private View videoView;
    private long lastMsgTime;

    private String patWords;

    private UploadManager messageObsever;

    /**
     * 是否从患者病案卡界面过来
     */
    private Boolean isFromPatDetail;

    Handler voiceHandler;

    /**
     * beforeTime, like the other long fields, starts at 0 rather than null, so a zero value cannot
     * be told apart from a time that was never set.
     */
    private long beforeTime = 0L;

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

    IMUserInfoEntity userInfo;

    /**
     * 是否第一次加载历史记录
     */
    private Boolean isFirstPullHistory;

    /**
     * Boolean rather than boolean means this flag starts as null. Testing it directly in a
     * condition unboxes it and throws NullPointerException until it has been assigned. The same
     * holds for isFirstPullHistory, mAudioHasFinish, isReadLocalInfo, isFromDocDetail,
     * isFromPatDetail, keepOnChat and isIMOnline.
     */
    private Boolean isSubFirstReply;

    /**
     * 选择图片启动标志
     */
    private int choosePhotoRequestCode;

    /**
     * 拍照图片并保存启动标志
     */
    private int takePhotoRequestCode;

    private String takePhotoImageName;

    /**
     * 拍照对象
     */
    private File takePhotoFile;

    /**
     * 已选中的图片
     */
    private String selectPicPath;

    ArrayList<String> picList;

    private PermissionUtils.PermissionResultListener permissionGrant;

    private Boolean mAudioHasFinish;

    /**
     * Integer fields such as this one, oltStatus, showBottomBtn, terminalType and remainMsgCount
     * also start as null. Comparing them with == against an int, or doing arithmetic on them,
     * unboxes them and throws while they are still unset.
     */
    private Integer currentMode;

    /**
     * LinkedHashMap keeps insertion order, so iterating the tips returns them in the order they
     * were put in, not in key order.
     */
    private LinkedHashMap<String, String> typeTipMap;

    /**
     * 上传图片提示
     */
    private String uploadNotice;

    private String reuseNotice;

    /**
     * 底部弹出type的dialog
     */
    private SingleWheelDialog typeDialog;

    /**
     * 加载历史记录监听
     */
    private MsgTimeListener msgTimeListener;

    private Boolean isReadLocalInfo;

    private Boolean isFromDocDetail;

    /**
     * 当前会话ID
     */
    String consId;

    Boolean keepOnChat;

    /**
     * 邀请视频来源
     */
    private Integer videoSource;

    private Integer patSex;

    private String patName;

    private String patPhone;

    private Integer planType;

    private Integer isVerbosePat;

    private Integer giftNum;

    private boolean hasFollowUpPlan;

    private IHttpRequestListener<ImButtonRes> menuResultListener;

    View.OnClickListener clickListener;

    private List<SysParamEntity> refuseReasonList;

    private boolean canRefuseOrder;
    private SelectionDialog refuseOrderDialog;
    private SelectionDialog reportDialog;
    private String[] terminalTypes;
    private String excMsgTitle;
    private String excMsg;

    private IHttpRequestListener refuseOrderResultListener;

    private String patAgeStr;

    private List<ChatFunctionRes> optionDataList;

    private List<ChatFunctionRes> topDataList;

    private String endContent;

    private Integer terminalType;

    private View.OnTouchListener onTouchListener;

    private ChatOperationListener chatOperationListener;

    private String dcbId;
    private String phaInputH5Url;
    private ChatExtendedCallback chatMsgClickListener;

    private String endType;

    Integer remainMsgCount;
    private String applyEndStatus;
    /**
     * isIMOnline is a Boolean as well, so it has three states. Null means it has not been set and
     * is neither online nor offline.
     */
    private Boolean isIMOnline;
    private String buyMedicineNotice;
}
