/*
 * Shows an incoming invitation to a group video consultation: the sender, the avatars of the
 * invited doctors, and accept and refuse buttons. initLayout registers a connectivity receiver and
 * reads the order id, sender, invited list and room name from the intent. If the sender or the
 * list is missing, it shows an error toast and finishes. With valid data it keeps the screen on,
 * creates an AVChatRoomController with the room listener, fills the views, starts a 60-second
 * timer and removes the current doctor from the invited list. Accepting joins the room, and once
 * onJoined fires the data is handed to the group video screen. Refusing, the timer running out,
 * leaving the room or a room error closes the page.
 */
package com.wellebex.onlinetreat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.avchat.listener.RoomEventListener;
import com.wellebex.avchat.constant.GroupBizTypeEnums;
import com.wellebex.avchat.controller.impl.AVChatRoomController;
import com.wellebex.avchat.entity.GroupDoc;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.onlinetreat.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会诊 接收 入口
 */
public class GroupAVChatIncommingActivity extends WellebexBaseActivity {

    //超时时间60秒
    private static final int COUNT_DOWN_TIME = 60 * 1000;
    /**
     * Read from the consId extra with -666 as the default, and passed on unchanged as consId when
     * the video screen starts.
     */
    private long orderId;
    @InjectView
    private LinearLayout docListOneLayout, docListTwoLayout;
    @InjectView
    private TextView senderNameTV;
    @InjectView
    private ImageView senderPhotoIV, refuseIV, acceptIV;

    private DisplayImageOptions options;
    private CallCountDownTimer countDownTimer;
    //医生列表
    private List<GroupDoc> docList;
    //受邀请 医生
    private List<GroupDoc> docInvitedVideoList;
    //发起医生数据
    private GroupDoc senderDocData;
    //当前医生数据
    private GroupDoc docMineData;
    // 开房关房组
    private AVChatRoomController groupAVChatController;
    //房间名
    private String roomName;
    private MultimediaChatTypeEnum chatTypeEnum = MultimediaChatTypeEnum.TEAM;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_onlinechat_activity_group_video_calling;
    }

    @Override
    protected void initLayout() {
        // 监听网络状态
        registerBoradcastReceiver();
        // 初始化自定义控件
        initWholeView();
        if (getBundleData()) {
            //设置返回键点击事件
            setBackAwayMode(BackAwayContants.Confirm);
            // 获取网络状态信息，并初始化界面展示
            setNetworkStateHint();
            // 防止锁屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //初始化会诊房间
            groupAVChatController = new AVChatRoomController(GroupAVChatIncommingActivity.this, callback);
            initViewData();
            // findDocMine runs after initViewData, so the current doctor's avatar is still among
            // those drawn on the invitation even though the doctor is then removed from the list.
            findDocMine();
        } else {
            //获取数据有误
            ToastHelper.show(this, R.string.wellebex_onlinechat_group_video_error_hint);
            finish();
        }
    }

    private void findDocMine() {
        // Doctors are matched on the numeric docId value, so a different Long instance holding the
        // same id still matches.
        Long docId = DocInfoManager.getInstance().getDocId();
        for (GroupDoc doc : docInvitedVideoList) {
            if (doc.getDocId().longValue() == docId.longValue()) {
                docMineData = doc;
                // The loop breaks right after removing, because continuing a for-each over a list
                // that was just modified can throw ConcurrentModificationException. If no doctor
                // matches, docMineData stays null.
                docInvitedVideoList.remove(doc);
                break;
            }
        }
    }

    // 会诊状态监控
    private RoomEventListener callback = new RoomEventListener() {

        @Override
        public void onUserJoined(String account) {

        }

        @Override
        public void onSpeakerReport(Map<String, Integer> speakers) {

        }

        @Override
        public void onUserLeft(String account) {

        }

        @Override
        public void onLeft() {
            finish();
        }

        @Override
        public void onError(int code, String errorMsg) {
            finish();
        }

        @Override
        public void onRoomCreated(String roomName) {

        }

        @Override
        public void onJoined() {
            // Only a successful join moves on to the video screen; the accept button itself just
            // calls joinRoom.
            startVideo();
        }
    };

    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("consId", -666);
            senderDocData = (GroupDoc) intent.getSerializableExtra("senderDocData");
            docInvitedVideoList = (ArrayList<GroupDoc>) intent.getSerializableExtra("videoDoctorList");
            roomName = intent.getStringExtra("roomName");
        }
        // orderId and roomName are not checked; only a present sender and a non-empty invited list
        // count as valid.
        return senderDocData != null && !InputValidator.isListEmpty(docInvitedVideoList);
    }

    /**
     * 初始化页面数据
     */
    private void initViewData() {
        options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default_square);
        ImageLoader.getInstance().displayImage(senderDocData.getHeadPhoto(), senderPhotoIV, options);
        senderNameTV.setText(senderDocData.getDocName());
        showDocListView();
        initViewListener();
        // The timer ticks every second for 60 seconds; only onFinish acts, closing the page if
        // neither button has ended it first.
        countDownTimer = new CallCountDownTimer(COUNT_DOWN_TIME, 1000);
        countDownTimer.start();
    }

    /**
     * 添加数据
     */
    private void addItemView(int index, List<GroupDoc> docData, LinearLayout docListLayout) {
        GroupDoc item = docData.get(index);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.wellebex_onlinechat_item_group_video_calling_doc_list, null);
        ImageView avatarIV = (ImageView) view.findViewById(R.id.photoIV);
        // A null doctor adds neither an avatar nor a spacer.
        if (item != null) {
            ImageLoader.getInstance().displayImage(item.getHeadPhoto(), avatarIV, options);
            docListLayout.addView(view);
            // A spacer of the middle spacing width follows every avatar except the last one in the
            // given list, so a row of n avatars gets n-1 spacers. The index is relative to that
            // list, which is why each row ends without a spacer.
            if (index != docData.size() - 1) {
                View horizontalSpaceView = new View(this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lp.width = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
                horizontalSpaceView.setLayoutParams(lp);
                docListLayout.addView(horizontalSpaceView);
            }
        }
    }

    private void showDocListView() {
        // Up to five doctors fit on one row, and the second row is then hidden. With more than
        // five, the first five go on row one and the rest on row two.
        if (docInvitedVideoList.size() <= 5) {
            docListTwoLayout.setVisibility(View.GONE);
            for (int i = 0; i < docInvitedVideoList.size(); i++) {
                addItemView(i, docInvitedVideoList, docListOneLayout);
            }
            //一行显示(头像直径+空格间距)*个数-尾空格
            docListOneLayout.getLayoutParams().width = docInvitedVideoList.size() *
                    getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) +
                    (docInvitedVideoList.size() - 1) * getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
        } else {
            docListTwoLayout.setVisibility(View.VISIBLE);
            List<GroupDoc> docOneArr = new ArrayList<>(5);
            List<GroupDoc> docTwoArr = new ArrayList<>(docInvitedVideoList.size() - 5);
            docOneArr.addAll(docInvitedVideoList.subList(0, 5));
            docTwoArr.addAll(docInvitedVideoList.subList(5, docInvitedVideoList.size()));
            for (int i = 0; i < docOneArr.size(); i++) {
                addItemView(i, docOneArr, docListOneLayout);
            }
            for (int i = 0; i < docTwoArr.size(); i++) {
                addItemView(i, docTwoArr, docListTwoLayout);
            }

            docListOneLayout.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) * 5 +
                    getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing) * 4;
            // For eight doctors, row one gets 5 avatar widths plus 4 spacers, and row two gets 3
            // times the avatar dimension plus 2 times the spacer width, matching the spacers
            // addItemView inserted.
            docListTwoLayout.getLayoutParams().width = docTwoArr.size() * getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) +
                    (docTwoArr.size() - 1) * getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
        }
    }

    private void initViewListener() {
        refuseIV.setOnClickListener(viewClickListener);
        acceptIV.setOnClickListener(viewClickListener);
    }

    View.OnClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == refuseIV) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
            } else if (v == acceptIV) {
                // The result arrives through the room listener: onJoined starts the video screen,
                // while onLeft or onError close this page.
                groupAVChatController.joinRoom(roomName, AVChatType.VIDEO);
            }
        }
    };

    private void startVideo() {
        Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_AVCHAT_VIDEO.val());
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        // docMineData is null when the current doctor was not in the invited list, and the list
        // sent here no longer contains that doctor.
        bundle.putSerializable("docData", docMineData);
        bundle.putSerializable("senderDocData", senderDocData);
        bundle.putSerializable("videoDoctorList", (Serializable) docInvitedVideoList);
        bundle.putLong("consId", orderId);
        bundle.putString("roomName", roomName);
        intent.putExtras(bundle);
        intent.putExtra("bizType",GroupBizTypeEnums.GROUP_ANSWER);
        startActivity(intent);
        // This page finishes right after launching the video screen; onDestroy then cancels the
        // timer and detaches the room observer.
        finish();
    }

    /**
     * 超时计时器
     */
    private class CallCountDownTimer extends CountDownTimer {
        public CallCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long s) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 数据有误时未创建会诊房间
        if (groupAVChatController != null) {
            // Detaches the state observer the controller was created with, so room callbacks stop
            // reaching this finished page.
            groupAVChatController.removeStateObserver();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every connectivity change shows the matching network toast again.
            setNetworkStateHint();
        }
    };

    /**
     * 注册网络监听广播
     */
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播
        registerReceiver(receiver, myIntentFilter);
    }

    private void setNetworkStateHint() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both show the no-network
        // hint.
        if (cm == null) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
            return;
        }

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
            return;
        }

        // Wi-Fi and mobile networks each get their own hint; any other active network type is
        // reported as no network.
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_user_wifi_hint);
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_wifi_hint);
        } else {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
        }
    }
}
