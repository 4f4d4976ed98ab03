/*
 * Static helpers for a chat room screen. They turn chat message entities and consultation doctors
 * into upload records and senders, store chat images in the local image table, and map visit and
 * class type codes to labels or parameter codes. They also size, shift and set margins on video
 * window views. Only showFunctionBadges and clearFunctionBadge share state, through CacheHelper: a
 * click stores the function id under a prefixed key, and a later showFunctionBadges call clears
 * the new flag of any function whose key was stored.
 */
package com.wellebex.onlinetreat.message2;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.app.AppManager;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.consult.ConsulationRecordRes;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.OnlineChatImageDbUtils;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.Sender;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.MenuAdapter;
import com.wellebex.onlinetreat.listener.FunctionClickListener;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.switchbtn.CustomSwitchButton;

import java.util.List;

/**
 * 聊天室界面的公共处理：视频窗口大小、功能红点、会话开关、图片记录、聊天记录转换等。
 */
public class ChatUiUtils {

    /** 聊天记录的消息类型：文字、图片、语音、其它（自定义消息的json） */
    public static final int RECORD_TYPE_TEXT = 1;
    public static final int RECORD_TYPE_IMAGE = 2;
    public static final int RECORD_TYPE_AUDIO = 3;
    /**
     * Catch-all type that toRecordRes uses for any message that is not text, picture or audio; its
     * content is the message's own JSON.
     */
    public static final int RECORD_TYPE_CUSTOM = 4;

    /** 聊天记录的发送方：医生、患者 */
    public static final int RECORD_SOURCE_DOC = 1;
    /**
     * toRecordRes picks this for every source type other than RIGHT, so a null source type also
     * counts as patient.
     */
    public static final int RECORD_SOURCE_PAT = 2;

    /** 记录已看过的功能，看过后不再显示“新”标记 */
    private static final String FUNCTION_SEEN_KEY = "wellebexChatFunctionSeen";

    /** 视频邀请须同时带房间号和key */
    public static boolean checkVideoParams(Activity activity, String roomNo, String key) {
        // The activity is not used; a null or empty value in either argument fails the check.
        return !TextUtils.isEmpty(roomNo) && !TextUtils.isEmpty(key);
    }

    /** 会话开关：状态0为开启(选中)，其它为关闭 */
    public static void applySwitchState(Activity activity, CustomSwitchButton switchBtn, Integer status) {
        // A null status counts as off; the null check comes first, so unboxing for == 0 cannot
        // throw.
        boolean on = status != null && status == 0;
        switchBtn.setInitToggleValue(on);
        // The toggle content is aligned right when on and left when off.
        switchBtn.getToggleBackground().setGravity((on ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The 8 dp padding goes on the same side the content is aligned to, so it stays 8 dp
        // inside that edge: on gives right padding, off gives left padding.
        switchBtn.getToggleBackground().setPadding(on ? 0 : AndroidUtils.dpToPx(8.0F), 0, on ? AndroidUtils.dpToPx(8.0F) : 0, 0);
    }

    /** 多人视频：上报本人在房间中的动作（0拒绝、1接听、2挂断） */
    public static void sendConsultRequest(String roomNo, Long orderId, int action) {
        // Fire-and-forget: success is ignored and a failure is only logged, so the caller gets no
        // result and nothing waits on it.
        ReferralRequest.updateRoomAction(AppManager.getInstance().getApplication(), roomNo, orderId, action, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
            }

            @Override
            public void onFail(String code, String message) {
                AppManager.getInstance().getLogger().logMessage("updateRoomAction " + code + " " + message);
            }
        });
    }

    /** 会诊医生作为消息发送人 */
    public static Sender toSender(ConsDocRes doc) {
        // Copies the doctor fields one by one into a new Sender; doc must not be null.
        Sender sender = new Sender();
        sender.setDocId(doc.getDocId());
        sender.setDocName(doc.getDocName());
        sender.setHeadPhoto(doc.getHeadPhoto());
        sender.setHosName(doc.getHosName());
        sender.setDocMidiLevel(doc.getDocMidiLevel());
        sender.setCreatorFlag(doc.getCreatorFlag());
        sender.setUid(doc.getUid());
        return sender;
    }

    /** 选中的消息转为上传的聊天记录 */
    public static ConsulationRecordRes toRecordRes(BaseCustomMessageEntity message, MessageSourceType sourceType) {
        ConsulationRecordRes record = new ConsulationRecordRes();
        record.setSendTime(message.getTime());
        // Messages on the RIGHT side are recorded as doctor, every other side as patient.
        record.setMsgSource(sourceType == MessageSourceType.RIGHT ? RECORD_SOURCE_DOC : RECORD_SOURCE_PAT);
        if (message instanceof MultimediaChatTextEntity) {
            record.setMsgType(RECORD_TYPE_TEXT);
            record.setMsgContent(message.getContent());
        } else if (message instanceof MultimediaChatPicEntity) {
            MultimediaChatPicEntity pic = (MultimediaChatPicEntity) message;
            record.setMsgType(RECORD_TYPE_IMAGE);
            // The remote URL is used when present; when it is empty, ChatMsgUtils turns the local
            // path into an image URL.
            record.setMsgContent(TextUtils.isEmpty(pic.getImageUrl()) ? ChatMsgUtils.toImageUrl(pic.getPath()) : pic.getImageUrl());
        } else if (message instanceof MultimediaChatAudioEntity) {
            MultimediaChatAudioEntity audio = (MultimediaChatAudioEntity) message;
            record.setMsgType(RECORD_TYPE_AUDIO);
            record.setMsgContent(audio.getUri());
            // msgContent already holds the audio URI, so the length travels separately as JSON
            // text in ext under videoTime.
            RequestParams2 ext = new RequestParams2();
            ext.put("videoTime", audio.getDuration() / 1000);
            record.setExt(ext.toString());
        } else {
            record.setMsgType(RECORD_TYPE_CUSTOM);
            // Any other subtype, including ones not known here, is stored as its own JSON string.
            record.setMsgContent(message.toJsonString());
        }
        return record;
    }

    /**
     * Only sets the patient name on the entity; nothing is saved.
     */
    public static void bindPatName(MultimediaChatPicEntity picEntity, String patName) {
        picEntity.setPatName(patName);
    }

    /** 聊天图片存入本地图片记录：患者的图片带患者姓名，医生的带医生头像 */
    public static void saveChatImage(MultimediaChatPicEntity picEntity, String patName) {
        // Anything not on the RIGHT counts as the left (patient) side, including a null source
        // type.
        boolean isLeft = picEntity.getMessageSourceType() != MessageSourceType.RIGHT;
        String imageUrl = TextUtils.isEmpty(picEntity.getImageUrl()) ? ChatMsgUtils.toImageUrl(picEntity.getPath()) : picEntity.getImageUrl();
        // Left-side images store an avatar text built from the patient name; right-side images
        // store the current doctor's head photo from DocInfoManager.
        String head = isLeft ? CommonUtils.getAvatarText(patName) : DocInfoManager.getInstance().getHeadPhoto();
        // A database failure is logged and swallowed, so a failed save never reaches the caller.
        try {
            OnlineChatImageDbUtils.saveImageRes(new OnlineChatImageResDB(head, imageUrl, isLeft));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /** 初复诊：1初诊，2复诊 */
    public static String getVisitTypeName(String fvSvType) {
        // The constant comes first in each comparison, so a null code returns null without an
        // exception.
        if ("1".equals(fvSvType)) {
            return AppManager.getInstance().getApplication().getString(R.string.hs_medical_record_first_reg_flag);
        } else if ("2".equals(fvSvType)) {
            return AppManager.getInstance().getApplication().getString(R.string.hs_medical_record_second_reg_flag);
        }
        return null;
    }

    /** 音视频通话是否录制的系统参数，只有这几类会话有 */
    public static String getAvRecordParamCode(String classType) {
        // Any class type not listed here, or null, falls through to null.
        if (MessageClassType.TRIAGE.getClassType().equals(classType)) {
            return "TRIAGE_CONSULT_AV_RECORD";
        } else if (MessageClassType.INTERNET.getClassType().equals(classType)) {
            return "INTERNET_TREATMENT_AV_RECORD";
        } else if (MessageClassType.OLT.getClassType().equals(classType)) {
            return "OLT_AV_RECORD";
        } else if (MessageClassType.PHA_NML.getClassType().equals(classType)) {
            return "PHA_PHOTO_TEXT_AV_RECORD";
        }
        return null;
    }

    /** 已看过的功能去掉“新”标记 */
    public static void showFunctionBadges(Activity activity, ChatInputWidget widget, List<ChatFunctionRes> functions) {
        // A null list is ignored; activity and widget are not used.
        if (functions == null) {
            return;
        }
        for (ChatFunctionRes function : functions) {
            // Only flags that are still set get checked, and only a key written by
            // clearFunctionBadge clears them, so functions never clicked keep their flag.
            if (function.isNewFlag() && CacheHelper.getBoolean(FUNCTION_SEEN_KEY + function.getFunId())) {
                function.setNewFlag(false);
            }
        }
    }

    /** 点击过的功能记为已看过 */
    public static void clearFunctionBadge(Activity activity, ChatInputWidget widget, View view, ChatFunctionRes function) {
        // Clears the flag in memory for the current list and stores the id, so later
        // showFunctionBadges calls clear it too.
        function.setNewFlag(false);
        CacheHelper.put(FUNCTION_SEEN_KEY + function.getFunId(), true);
    }

    /** 聊天室顶部的功能菜单，一行排开 */
    public static void showTopMenu(Activity activity, List<ChatFunctionRes> functions, RecyclerView recyclerView, FunctionClickListener listener) {
        // One column per function puts all items on one row; Math.max keeps the span count at 1 or
        // more, because GridLayoutManager rejects 0 for an empty list. functions must not be null.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, Math.max(1, functions.size())));
        recyclerView.setAdapter(new MenuAdapter(functions, listener));
    }

    /** 视频窗口：small为右上角小窗（屏宽四分之一，宽高3:4），否则铺满 */
    public static void setVideoWindowSize(Activity activity, boolean small, View window) {
        ViewGroup.LayoutParams params = window.getLayoutParams();
        if (small) {
            // Example: a 1080 px wide screen gives width 270 and height 270 * 4 / 3 = 360; integer
            // division drops any remainder.
            params.width = activity.getResources().getDisplayMetrics().widthPixels / 4;
            params.height = params.width * 4 / 3;
        } else {
            // Full size uses MATCH_PARENT on both sides instead of pixel sizes.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Setting the params back is what applies the new size to the view.
        window.setLayoutParams(params);
    }

    /**
     * Same as setVideoWindowSize: the small flag picks the new size, and nothing is read from the
     * current size.
     */
    public static void toggleVideoWindow(Activity activity, boolean small, View window) {
        setVideoWindowSize(activity, small, window);
    }

    /** 设置上边距(top为true)或下边距 */
    public static void adjustMargin(View view, boolean top, int margin) {
        // The cast needs layout params that support margins; otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (top) {
            params.topMargin = margin;
        } else {
            params.bottomMargin = margin;
        }
        view.setLayoutParams(params);
    }

    /** 视频控制栏隐藏时小窗上移distance，显示时移回 */
    public static void shiftVideoWindow(View window, boolean up, int distance) {
        // Adds to the current translation instead of setting it, so up and down calls must
        // alternate. Example with distance 100: up gives -100, another up gives -200, and down
        // then gives -100.
        window.setTranslationY(window.getTranslationY() + (up ? -distance : distance));
    }
}
