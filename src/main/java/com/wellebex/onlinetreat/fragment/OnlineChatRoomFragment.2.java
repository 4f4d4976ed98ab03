package com.wellebex.onlinetreat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.consult.ConsulationEndTreatRes;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.dialog.SelectInfoDialog;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.chatmenu.ChatFunctionManager;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 聊天室Fragment
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback,
        HistoryMessageCallback {

    @InjectView
    private SwipeRefreshLoadView messageSRLV;
    @InjectView
    private RecyclerView recyclerView;

    @InjectView
    private LinearLayout inputLayout;
    @InjectView
    private ChatInputWidget multimediaInputPanel;

    @InjectView
    private TextView endTreatBtn;

    @InjectView
    private TextView chatContinueTV;

    @InjectView
    private LinearLayout chatContinueLL;

    ChatMsgAdapter messageAdapter;
    //聊天详情页面参数
    String consType;
    String consId;
    MessageClassType classType;
    String consStatus;
    IMUserInfoEntity userInfo;

    private Boolean isSubFirstReply = false;//是否第一次订阅回复状态
    VoicePlayer audioMultimediaController;

    /**
     * Time of the oldest shown message, used as the paging cursor for older history.
     */
    private long lastMsgTime;
    private Boolean mAudioHasFinish = true;
    private Boolean isReadLocalInfo = true;// 是否读取本地化消息

    private Boolean isFromPatDetail = false;// 是否从患者详情进入
    private Boolean isFromDocDetail = false;// 是否从医生详情进入
    private Boolean isFirstPullHistory = false;// 第一次请求历史消息数据
    private String excMsg;
    private String excMsgTitle;

    private List<ChatFunctionRes> topDataList;
    private List<ChatFunctionRes> optionDataList;

    private File takePhotoFile;
    private String takePhotoImageName;
    private int takePhotoRequestCode;
    private ConsulationResponseResDB consulation;
    private String docFirstReplyTime;//医生第一次回复时间

    private String audioPath;

    private String endType;

    private String endContent;

    private Integer oltStatus;
    private Integer showBottomBtn;
    /**
     * Created at field initialisation, so it posts to the looper of the thread that builds the
     * fragment.
     */
    private Handler sendVideoHandler = new Handler();
    private VideoInviteTimeoutTask videoRunnable = null;

    private long pullTime = 0;

    private LinkedList<ConsulationEndTreatRes> finishTreatList;

    ArrayList<String> picList = new ArrayList<>();

    private com.wellebex.multimedia.upload.UploadManager messageObsever = new com.wellebex.multimedia.upload.impl.DefaultUploadManager();

    private boolean canRefuseOrder = false;


    LoadListener onLoadListener = new LoadListener() {

        @Override
        public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
            // History is paged by time. The first adapter item is the oldest shown, and its time
            // is the cursor for the next older page. An empty list, or a first item that is not a
            // custom message, requests nothing.
            if (messageAdapter.getDataModel().getCount() > 0) {
                MultimediaChatMsgEntity msg = messageAdapter.getDataModel().getItem(0);
                Object obj = msg.getMessageInfo();
                if (obj != null && BaseCustomMessageEntity.class.isAssignableFrom(obj.getClass())) {
                    BaseCustomMessageEntity basemess = (BaseCustomMessageEntity) obj;
                    lastMsgTime = basemess.getTime();
                    pullMessageList(lastMsgTime);
                }
            }
        }
    };

    //获取chatmenu数据
    private IHttpRequestListener<ImButtonRes> menuResultListener = new IHttpRequestListener<ImButtonRes>() {

        @Override
        public void onSuccess(ImButtonRes response, List<ImButtonRes> responses, String jsonString) {
            if (!InputValidator.isListEmpty(responses)) {
                List<ImButtonRes> _topDatas = new ArrayList<ImButtonRes>();
                List<ImButtonRes> _optionDatas = new ArrayList<ImButtonRes>();

                // A button with code "4-0-18" is dropped when refusing orders is off, or when it
                // is on for an NML chat whose status is FINISH, EXC_CLOSE or EXPIRED. classType is
                // read only when refusing is on, and a button's code is read only when the first
                // part holds, so a null code there throws.
                for (ImButtonRes button : responses) {
                    //不可拒绝接单，或图文问诊已结束时，跳过4-0-18按钮
                    if ((!canRefuseOrder || canRefuseOrder && MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                            && (MessageEnums.ConsulationStatusEnum.FINISH.getStatus().equals(consStatus) || MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus().equals(consStatus)
                            || MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus))) && button.getCode().equalsIgnoreCase("4-0-18")) {
                        continue;
                    }
                    // showType 1 goes to the top menu row. Null or any other value goes to the
                    // input panel's option grid.
                    if (button.getShowType() != null && button.getShowType() == 1) {
                        _topDatas.add(button);
                    } else {
                        _optionDatas.add(button);
                    }
                }
                topDataList = ChatFunctionManager.getInstance().getChatFunctionsByButtons(_topDatas, R.raw.wellebex_config_onlinechat_for_cons_menu);
                optionDataList = ChatFunctionManager.getInstance().getChatFunctionsByButtons(_optionDatas, R.raw.wellebex_config_onlinechat_for_cons_menu);
                // The top row is made visible only when at least one top button maps to a
                // function. Otherwise its visibility is left as it was.
                if (!InputValidator.isListEmpty(topDataList)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    setTopMenu();
                }
                ChatUiUtils.showFunctionBadges(mParent, multimediaInputPanel, optionDataList);
                multimediaInputPanel.setFunctionData(mParent, optionDataList);
                inputLayout.setVisibility(View.VISIBLE);
                multimediaInputPanel.setVisibility(View.VISIBLE);

                setChatTextStatus(consStatus, oltStatus, excMsgTitle, excMsg);
            } else {
                // An empty button list is handled the same way as a failed request.
                onGetImageBtnFail();
            }
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
            onGetImageBtnFail();
        }
    };

    private IHttpRequestListener refuseOrderResultListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
            // The progress dialog is dismissed on both success and failure; the result itself is
            // not read.
            mParent.cancelProgressDialog();
        }

        @Override
        public void onFail(String s, String s1) {
            mParent.cancelProgressDialog();
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewID = view.getId();
            if (viewID == R.id.endTreatBtn) {//关闭订单
                if (MessageClassType.OLT.getConsType().equals(consType)) {
                    // Closing needs a doctor reply, shown either by a recorded first reply time or
                    // by isReply == 1. consulation is null-checked before it is read. The same
                    // test guards each close branch below.
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        finishCons(MessageEnums.ConsEndType.FINISH.getStatus(), null);
                    } else {
                        ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                    }
                } else if (MessageClassType.MEDICINE.getConsType().equals(consType)) {
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        String[] items = getResources().getStringArray(R.array.wellebex_onlinechat_examine);
                        DialogUtils.showSelectItems(mParent, items, DialogEnums.DialogBizType.Photo, (text, which) -> {
                            if (which == 0) {
                                finishTreatHttps("FINISH", null);
                            } else if (which == 1) {
                                RequestParams2 params = new RequestParams2();
                                // consId is parsed as a Long, so a null or non-numeric id throws
                                // NumberFormatException here.
                                params.put("consId", Long.valueOf(consId)); //设置会话ID
                                mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_CHECK_FAIL_EDIT.val(), params); //跳转驳回
                            }
                        });
                    } else {
                        ToastHelper.show(mParent, R.string.hs_onlinechat_close_order_fail_toast);
                    }
                } else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
                    if (!TextUtils.isEmpty(docFirstReplyTime) || consulation != null && consulation.getIsReply() == 1) {
                        // Labels are built in list order, so the chosen index maps straight back
                        // to the same entry's key and value.
                        String[] items = new String[finishTreatList.size()];
                        for (int i = 0; i < finishTreatList.size(); i++) {
                            items[i] = finishTreatList.get(i).getValue();
                        }
                        new SelectionDialog(mParent, getString(R.string.wellebex_onlinetreat_chat_top_tip_btn), items, (text, which) -> {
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
                                endType = finishTreatList.get(which).getKey();
                                try {
                                    // Only the segment after the first "-" is kept. "A-3" gives
                                    // "3", "A-3-B" gives "3", and a key with no "-" is kept whole.
                                    // The request above has already been sent with the full key.
                                    // The catch also absorbs a null key, which leaves endType
                                    // null.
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
                            String[] letters = getResources().getStringArray(R.array.wellebex_onlinechat_special_end_type);
                            new SelectInfoDialog(mParent, values, letters, (text, which) -> {
                                finishCons(finishTreatList.get(which).getKey(), finishTreatList.get(which).getValue());
                            }).show();
                        }
                    }
                    // The extra input panel is collapsed after the end-treatment dialog is opened,
                    // in this branch only.
                    multimediaInputPanel.hideChatInputMore();
                }
            } else if (viewID == R.id.chatContinueTV) {//我要追问
                // showBottomBtn is unboxed here, so it must be set before this button is clicked.
                // A value of 2 opens the gift dialog. Any other value asks for confirmation, and
                // only a confirmed answer reopens the input bar and hides the continue bar.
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

    //多媒体消息受理
    private ChatOperationListener chatOperationListener = new ChatOperationListener() {
        @Override
        public void onRecordResult(boolean success, String errorMsg) {

        }

        @Override
        public void onSendText(final String text) {
            // When the IM link is down, a login is tried first and the text is sent once from its
            // callback on success. On failure the text is dropped with a toast. The record and
            // menu handlers below follow the same pattern.
            if (ChatManager.getInstance().isDisconnected()) {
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
        public void onRecordRequested() {
            if (ChatManager.getInstance().isDisconnected()) {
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

        private void requestRecordPermission() {
            if (mParent instanceof OnlineChatBaseActivity) {
                //获取读写及录音权限
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                // The listener is registered on the activity before the request, so the result is
                // routed back to permissionGrant. Code 1104 must match the case there that starts
                // recording only when all three permissions are granted. A parent that is not
                // OnlineChatBaseActivity gets no request.
                PermissionUtils.requestPermissions(mParent, 1104, permissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO);
            }
        }

        @Override
        public void onAudioFinished(long time) {
            // A zero duration means the recording was cancelled. The player is released and
            // nothing is sent.
            if (time == 0L) {
                // 取消
                if (audioMultimediaController != null) {
                    audioMultimediaController.release();
                }
                mAudioHasFinish = true;

            } else {
                // A non-zero duration is sent only while a recording is in progress. The flag is
                // set before sending, so a second finish call for the same recording sends
                // nothing.
                if (!mAudioHasFinish && audioMultimediaController != null) {
                    audioMultimediaController.stop();
                    mAudioHasFinish = true;
                    ChatMessageHelper.sendAudio(audioPath, time, userInfo, false, null);
                }
            }
        }

        @Override
        public void onFunctionClick(View view, final ChatFunctionRes function) {
            // A new-item badge is cleared before the menu action runs, on both the direct path and
            // the re-login path.
            if (view == null || function == null) return;
            if (ChatManager.getInstance().isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new com.wellebex.multimedia.callback2.ResultCallback() {
                    @Override
                    public void onResult(boolean success, String errorMsg) {
                        if (success) {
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

    //切换键盘用户输入
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //如果点击距离屏幕的时间不超过1秒，则收起输入面板
                    long difTime = event.getEventTime() - event.getDownTime();
                    if (difTime < 1000) {
                        // Only touches on the message list collapse the extra input panel.
                        if(view == messageSRLV.getRecyclerView()) {
                            multimediaInputPanel.hideChatInputMore();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // clicks.
            return false;
        }
    };

    private ChatExtendedCallback chatMsgClickListener = new ChatRoomActionListener(this);

    private PermissionUtils.PermissionResultListener permissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            // 1106 and 1107 act even when only some permissions were granted, while 1104 and 1109
            // require all of them.
            switch (requestCode) {
                case 1106:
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
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 如果在Android7.0以上,使用FileProvider获取Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider", new File(takePhotoFile.toString(), takePhotoImageName)));
                    } else {
                        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoFile, takePhotoImageName)));
                    }
                    camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                    // Only 1004 and 1008 launch the camera, and the result comes back to this
                    // fragment under the same code. Any other takePhotoRequestCode does nothing.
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
            // An empty denied list is ignored. Only 1104, 1105 and 1106 lead to the app settings
            // prompt; denials for 1107 and 1109 get no follow-up.
            if (InputValidator.isListEmpty(deniedList)) {
                return;
            }
            switch (requestCode) {
                case 1106:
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
}
