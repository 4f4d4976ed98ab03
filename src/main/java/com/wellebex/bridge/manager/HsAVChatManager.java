/*
 * Routes incoming one-to-one and group audio/video calls from the SDK's AVChatManager to this
 * app's call screens, and keeps the shared call state in AVChatEnvironment. The static init must
 * run first: it stores the Context and registers the incoming-call observer and the group-call
 * listener. An incoming call is either refused as busy, or marked in-call, rung, announced with a
 * notification and passed to startCallActivity, which picks a screen by chat type. The object from
 * getInstance adds hang-up and no-response observers through observeCallEvents; both reset the
 * in-call flag and chat type and disable RTC.
 */
package com.wellebex.bridge.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.wellebex.avchat.constant.AudioBizTypeEnums;
import com.wellebex.avchat.entity.GroupDoc;
import com.wellebex.avchat.listener.GroupCallListener;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.avchat.manager.AVChatSoundPlayer;
import com.wellebex.avchat.manager.GroupAVChatProfile;
import com.wellebex.avchat.observer.ObserverManager;
import com.wellebex.avchat.receiver.PhoneCallStateObserver;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc app内全局音视频通话管理
 */

public class HsAVChatManager {


    /**
     * The JVM initialises SingletonHolder, and so creates the one instance, only on the first
     * getInstance call, and class initialisation is thread-safe.
     */
    private static class SingletonHolder {
        public static final HsAVChatManager instance = new HsAVChatManager();
    }

    public  static HsAVChatManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Set by init and read by the incoming-call observer, the group-call listener and
     * startCallActivity; being static, it does not belong to any one instance.
     */
    private static Context context;

    /**
     * The most recent incoming call. startCallActivity reads it, so a call must have arrived
     * before that method runs.
     */
    private static AVChatData avChatData;

    private static Observer<AVChatData> incomingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData data) {
            String extra = data.getExtra();
            // This is stored before the busy check, so a call refused as busy still replaces the
            // saved call data.
            avChatData = data;
            AppManager.getInstance().getLogger().d("Extra Message->" + extra);
            // 电话占线或已在通话中时回复忙线
            if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                    || AVChatEnvironment.getInstance().isInCall()
                    || AVChatManager.getInstance().getCurrentChatId() != 0) {
                // 9：忙线
                AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                // Returning here skips the in-call flag, ringtone, notification and call screen,
                // so the environment state of the ongoing call is left untouched.
                return;

            }

            //标记为通话中
            AVChatEnvironment.getInstance().setInCall(true);
            //记录当前通话类型
            AVChatEnvironment.getInstance().setChatType(avChatData.getChatType().getValue());
            //播放来电铃声
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);

            //通知
            String content = data.getChatType() == AVChatType.AUDIO ? "邀请你语音电话" : "邀请你视频通话";
            // An empty or unparsable extra gives an empty caller name, so the notification text then
            // starts with the separator. A non-empty extra is read as IMUserInfoEntity JSON.
            String callName = "";
            try {
                callName = StringUtils.isEmpty(extra) ? "" : JSON.parseObject(extra, IMUserInfoEntity.class).getCallerName();
            } catch (JSONException e) {
                AppManager.getInstance().getLogger().d("Extra parse failed->" + extra);
            }
            // For example, a caller name "A" on an AUDIO call gives the text "A：邀请你语音电话"; every
            // non-AUDIO type uses the video text.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            MessageUtils.showNotification(context, notificationManager, callName + "：" + content);

            // Reached only for calls that passed the busy check, after the notification has been
            // shown.
            startCallActivity();

        }
    };

    /**
     * This observer and hangUpObserver are instance fields. observeCallEvents must therefore be
     * called on the getInstance() object, so that registering and unregistering use the same
     * observers.
     */
    Observer<Integer> noResponseObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            // Stopping first ends the incoming ring before the no-response tone starts.
            AVChatSoundPlayer.getInstance().stop();// 停止播放来电铃声
            // 未响应，播放未响应铃声
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
            // 通话结束，重置状态
            AVChatEnvironment.getInstance().setInCall(false);
            // 0 is the chat-type reset value, also used by hangUpObserver. Clearing the in-call
            // flag here lets the busy check accept the next incoming call.
            AVChatEnvironment.getInstance().setChatType(0);
            AVChatManager.getInstance().disableRtc();
        }
    };

    /**
     * Performs the same reset as noResponseObserver but plays no tone, and stops the ringer last.
     */
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            AVChatEnvironment.getInstance().setInCall(false);
            AVChatEnvironment.getInstance().setChatType(0);
            AVChatManager.getInstance().disableRtc();
            AVChatSoundPlayer.getInstance().stop();// 停止播放来电铃声
        }
    };


    /**
     * Needs init to have set context and an incoming call to have set avChatData. VIDEO opens the
     * incoming-video action with isCalling false, AUDIO opens the audio action in answer mode, and
     * any other type starts nothing. setPackage keeps the implicit intent inside this app.
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
     */
    public static void startCallActivity() {
        if (avChatData.getChatType() == AVChatType.VIDEO) {
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_VIDEO_INCOMMING.val());
            intent.setPackage(context.getPackageName());
            intent.putExtra("imAccount", avChatData.getAccount());
            intent.putExtra("isCalling", false);
            intent.putExtra("avchatData", avChatData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (avChatData.getChatType() == AVChatType.AUDIO) {
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_AUDIO.val());
            intent.setPackage(context.getPackageName());
            intent.putExtra("imAccount", avChatData.getAccount());
            intent.putExtra("avchatData", avChatData);
            intent.putExtra("bizType", AudioBizTypeEnums.AUDIO_ANSWER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Replaces any earlier group-call listener. Each incoming group call opens the group call
     * screen with its room, consultation id, sender and doctor list.
     */
    private static void registerGroupCallListener() {
        GroupAVChatProfile.getInstance().setGroupCallListener(new GroupCallListener() {

            @Override
            public void onGroupCallIncoming(String roomId, List<GroupDoc> docList, GroupDoc senderDoc, Long consId) {
                Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_AVCHAT_INCOMMING.val());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(context.getPackageName());
                intent.putExtra("roomName", roomId);
                intent.putExtra("consId", consId);
                intent.putExtra("senderDocData", senderDoc);
                // This cast succeeds only if the list passed in is a Serializable implementation
                // such as ArrayList.
                intent.putExtra("videoDoctorList", (Serializable) docList);
                context.startActivity(intent);

            }
        });
    }

    /**
     * true adds and false removes the same static observer.
     */
    private static void observeIncomingCall(boolean register) {
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, register);
    }

    public static void init(Context context) {
        HsAVChatManager.context = context;
        // Removing the observer before adding it means a repeated init call does not leave it
        // registered twice.
        observeIncomingCall(false);
        observeIncomingCall(true);
        AVChatEnvironment.getInstance().init(context);
        // The group listener is set before group-call observation is switched on, so it is already
        // in place when observation begins.
        registerGroupCallListener();//注册侦听群聊
        GroupAVChatProfile.getInstance().observeGroupCall(true);
    }

    //监听通话状态
    public void observeCallEvents(boolean flag) {
        // flag true registers both observers and false unregisters them; pair each true with a
        // later false on the same instance.
        ObserverManager.getInstance().register(noResponseObserver, flag, true);
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, flag);
    }
}
