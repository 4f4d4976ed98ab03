/*
 * Builds outgoing chat message entities for a consultation session, hands them to ChatManager and
 * reports the outcome on the default EventBus. Each send path fills an entity from an
 * IMUserInfoEntity and either calls a fresh send or calls resendMessage with an existing msgId. It
 * then stamps that msgId on the entity and posts a PositionedMessageHolderAlt for the history
 * list. The send callbacks post a PositionedMessageHolder and notify MessageSender on success, or
 * post a CustomMessageHolder on failure. Image paths first fix EXIF rotation and add a watermark;
 * the prescription path uploads the image, attaches its URL to the order, then sends a custom
 * prescription message.
 */
package com.wellebex.onlinetreat.message2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.ListDataListener;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.onlinetreat.message.UploadCache;
import com.wellebex.onlinetreat.model.CustomMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolderAlt;
import com.wellebex.ui.supertoasts.SuperToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; the application context and logger come from the AppManager
 * singleton, and session data comes from the passed user info.
 */
public class ChatMessageHelper {
    /**
     * Resend entry point: it dispatches on the entity's runtime type and forwards the entity's own
     * msgId with isResend true, so ChatManager re-sends the existing message rather than creating
     * a new one. Only text, audio, scheduling and education-article entities are handled; any
     * other type, including picture entities, falls through with no action.
     */
    public static void send(BaseCustomMessageEntity msg, IMUserInfoEntity extra){
        if(msg instanceof MultimediaChatTextEntity){
            sendText(msg.getContent(),extra,true,msg.getMsgId());
        }else if(msg instanceof MultimediaChatAudioEntity){
            MultimediaChatAudioEntity audioEntity=(MultimediaChatAudioEntity)msg;
            sendAudio(audioEntity.getPath(),audioEntity.getDuration(),extra,true,msg.getMsgId());
        }else if(msg instanceof SchedulingMessageEntity){
            // No stored scheduling fields are read back; sendScheduling rebuilds them from
            // userInfo and DocInfoManager.
            sendScheduling(extra,true,msg.getMsgId());
        }else if(msg instanceof PatEducationArticleEntity){
            PatEducationArticleEntity patEducaiotn=(PatEducationArticleEntity)msg;
            // The article fields are copied out of the stored entity, and sendPatEducationArticle
            // builds a new entity with the current time, keeping only the msgId.
            sendPatEducationArticle(patEducaiotn.getArticleId(),patEducaiotn.getTitle(),patEducaiotn.getUrl(),patEducaiotn.getPicUrl(),patEducaiotn.getSummary(),extra,true,msg.getMsgId());
        }
    }
    /**
     * Sends or resends a text message. An empty or null text only shows a red toast for 4500 ms
     * and returns before any entity, callback or history event exists. The callback captures text
     * and userInfo, so MessageSender receives the literal text, while the audio, scheduling,
     * article and picture paths pass a localized type label instead.
     */
    public static void sendText(final String text, final IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        if (TextUtils.isEmpty(text)) {
            ToastHelper.show(AppManager.getInstance().getApplication().getApplicationContext(), AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_onlinetreat_chat_msg_notnull),
                    SuperToast.Background.RED, 4500);
            return;
        }
        CustomMessageSendCallback imCallback = new CustomMessageSendCallback() {
            @Override
            public void onSent(BaseCustomMessageEntity customMessage) {
                // On success this posts the entity handed back by ChatManager, then forwards the
                // text and the session fields to MessageSender.
                EventBus.getDefault().post(new PositionedMessageHolder(customMessage));
                // A null patId is passed as 0; the same rule applies to every entity built below.
                MessageSender.sendCustomMessage(AppManager.getInstance().getApplication().getApplicationContext(),
                        userInfo.getClassType(), userInfo.getAccount(), userInfo.getPatName(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatPhone(),
                        text, userInfo.getOrderId(), true);
            }

            @Override
            public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                // On failure only the failed entity is posted; nothing reaches MessageSender, and
                // resending goes back through send.
                EventBus.getDefault().post(new CustomMessageHolder(customMessage));
            }
        };
        // This local entity mirrors what was sent and is used only for the history event;
        // sendTextMessage receives the raw text, not this object.
        BaseCustomMessageEntity customMessage = new MultimediaChatTextEntity();
        customMessage.setSessionId(userInfo.getAccount());
        customMessage.setClassType(userInfo.getClassType());
        customMessage.setOrderId(userInfo.getOrderId());
        customMessage.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
        // The time is taken when this method runs, so a resend produces a history entry with the
        // new time and the old msgId.
        customMessage.setTime(System.currentTimeMillis());
        customMessage.setIsSend(true);
        customMessage.setMessageSourceType(MessageSourceType.RIGHT);
        ((MultimediaChatTextEntity) customMessage).setContent(text);
        // The chat type is reduced to an int: SINGLE gives 0, and every other value gives 1.
        customMessage.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
        /*发送消息*/
        if(isResend){
            // Resend hands ChatManager only the old msgId and the user info; the text is used only
            // for the local entity and for MessageSender.
            ChatManager.getInstance().resendMessage(msgId, userInfo, imCallback);
        }else{
            // A fresh send returns the new msgId, which overwrites the parameter, so the passed
            // msgId is ignored when isResend is false.
            msgId=ChatManager.getInstance().sendTextMessage(text, userInfo, imCallback);
        }
        // This is set after the send call, so both branches end with an id ChatManager knows; on
        // resend it is the caller's msgId unchanged.
        customMessage.setMsgId(msgId);

        /*添加历史消息*/
        EventBus.getDefault().post(new PositionedMessageHolderAlt(customMessage));
    }



    /**
     * Prepares an image file and routes it by type. Type 1008 or 1009 uploads it for a
     * prescription through the activity, and 1004 or 1005 sends it as a picture message. Any other
     * type produces the watermarked file but sends nothing. Every exception, including file write
     * failures, is caught by the outer block and only logged, so callers get no error signal.
     */
    public static void sendImageFile(WellebexBaseActivity activity, final int type, final long usId, String path, final IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        try {
            // A non-zero EXIF rotation sends the picture through decode, rotate and rewrite; zero
            // skips straight to loading and watermarking.
            int rotate = BitmapUtils.getExifRotation(path);
            if (rotate != 0) {
                Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                if (bitmap != null) {
                    // The original file at path is overwritten with the rotated JPEG at quality
                    // 60, so the source image changes on disk even if later steps fail.
                    FileOutputStream fos = new FileOutputStream(path);
                    try {
                        // 旋转图片
                        bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    } finally {
                        // Closing in finally releases the stream when rotation or compression
                        // throws; that exception then reaches the outer catch.
                        fos.close();
                    }
                    // The watermark goes onto the rotated in-memory bitmap, and
                    // saveWatermarkPicture returns a separate path; the width and height passed on
                    // are those of the watermarked bitmap.
                    Bitmap watermarkBitmapFake = com.wellebex.bridge.utils.BitmapUtils.addWatermark(bitmap);
                    String pathFake = com.wellebex.bridge.utils.BitmapUtils.saveWatermarkPicture(watermarkBitmapFake);
                    if (type == 1008 || type == 1009) {
                        //开处方
                        uploadPrescription(activity, userInfo, usId, pathFake, watermarkBitmapFake.getWidth(), watermarkBitmapFake.getHeight(), type);
                    }else if(type==1004 ||type==1005){
                        sendPicMessage(type,userInfo,isResend,msgId,pathFake,watermarkBitmapFake.getWidth(), watermarkBitmapFake.getHeight());
                    }
                } else {
                    // A null decode aborts with a send-failure toast; no callback or event is
                    // posted.
                    ToastHelper.show(AppManager.getInstance().getApplication().getApplicationContext(), R.string.wellebex_onlinetreat_msg_send_fail);
                }
            } else {
                BitmapDrawable result = null;
                try {
                    // A load failure is logged and leaves result null, which then skips sending
                    // with no toast, unlike the rotated branch.
                    result = BitmapUtils.loadBitmapDrawable(path);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().error(e);
                }
                if (result != null) {
                    Bitmap watermarkBitmap = com.wellebex.bridge.utils.BitmapUtils.addWatermark(result.getBitmap());
                    String newPath = com.wellebex.bridge.utils.BitmapUtils.saveWatermarkPicture(watermarkBitmap);
                    int width = watermarkBitmap.getWidth();
                    int height = watermarkBitmap.getHeight();
                    if (type == 1008 || type == 1009) {
                        //开处方
                        uploadPrescription(activity, userInfo, usId, newPath, width, height, type);
                    }else if(type==1004 ||type==1005){
                        sendPicMessage(type,userInfo,isResend,msgId,newPath,width, height);
                    }
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }
    /**
     * Sends or resends a picture from an already watermarked file. It carries type into both
     * holder events, unlike the text and audio paths, which post holders without a type. On
     * success MessageSender receives the localized image label as content.
     */
    private static void sendPicMessage(final int type,final IMUserInfoEntity userInfo,boolean isResend,String msgId,String newPath,int width, int height){
        CustomMessageSendCallback imCallback = new CustomMessageSendCallback() {
            @Override
            public void onSent(BaseCustomMessageEntity customMessage) {
                EventBus.getDefault().post(new PositionedMessageHolder(type,customMessage));
                MessageSender.sendCustomMessage(AppManager.getInstance().getApplication().getApplicationContext(),
                        userInfo.getClassType(), userInfo.getAccount(), userInfo.getPatName(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatPhone(),
                        AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image),
                        userInfo.getOrderId(), true);
            }
            @Override
            public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                EventBus.getDefault().post(new CustomMessageHolder(customMessage));
            }
        };
        // The same local path fills both path arguments of the constructor and is set again
        // through setPath; width and height come from the watermarked bitmap.
        MultimediaChatPicEntity customMessage = new MultimediaChatPicEntity(newPath, newPath, width, height);
        customMessage.setPath(newPath);
        customMessage.setSessionId(userInfo.getAccount());
        customMessage.setClassType(userInfo.getClassType());
        customMessage.setOrderId(userInfo.getOrderId());
        customMessage.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
        customMessage.setTime(System.currentTimeMillis());
        customMessage.setIsSend(true);
        customMessage.setMessageSourceType(MessageSourceType.RIGHT);
        customMessage.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);

        // On resend, the file is not uploaded again; resendMessage re-sends by msgId.
        if(isResend){
            ChatManager.getInstance().resendMessage(msgId, userInfo, imCallback);
        }else{
            // A fresh send uploads the file itself and returns the new msgId.
            msgId=ChatManager.getInstance().sendFile(new File(newPath), userInfo, imCallback);
        }
        customMessage.setMsgId(msgId);
        /*添加历史消息*/
        EventBus.getDefault().post(new PositionedMessageHolderAlt(type,customMessage));
    }

    /**
     * Uploads one image for a prescription, attaches its URL to the consultation order and opens
     * prescription creation. The steps are chained through callbacks: resolveUrls, then
     * ConsultationRequest.uploadImageUrls, then on success both the activity navigation and the
     * chat message. Unlike the other send paths, no history event is posted up front; the chat
     * list learns of the message only through onSent or onSendError.
     */
    public static void uploadPrescription(final WellebexBaseActivity activity, final IMUserInfoEntity userInfo, final long usId, String path, final int width, final int height, final int eventType) {
        List<String> fileList = new ArrayList<>();
        fileList.add(path);
        // The single path is wrapped in a list for resolveUrls, and only the first result is used.
        UploadCache.getInstance().resolveUrls(fileList, new ListDataListener() {
            @Override
            public void onItemsLoaded(List<Object> results) {
                // An empty result list ends the flow silently, with no toast or dialog.
                if (!InputValidator.isListEmpty(results)) {
                    final String url = results.get(0).toString();
                    // This repeats the caller's type check, so a direct call with any other
                    // eventType resolves the URL and stops there.
                    if (eventType == 1008 || eventType == 1009) {
                        try {
                            // Each activity call is guarded by isDestroyed, because these
                            // callbacks can arrive after the screen has closed.
                            if (!activity.isDestroyed()) {
                                activity.showProgressDialog(activity);
                            }
                            List<String> urls = new ArrayList<>();
                            urls.add(url);
                            // orderId is converted once and reused for the upload and the
                            // navigation params. Any exception thrown in this block, including
                            // from that conversion, goes to the catch below, which only dismisses
                            // the dialog.
                            final Long orderId = Long.valueOf(userInfo.getOrderId());
                            ConsultationRequest.uploadImageUrls(
                                    AppManager.getInstance().getApplication().getApplicationContext(),
                                    orderId, urls, new IHttpRequestListener<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean result, List<Boolean> responses, String message) {
                                            // Navigation needs a live activity; when the activity
                                            // is destroyed navigation is skipped, but the
                                            // prescription message below is still sent.
                                            if (!activity.isDestroyed()) {
                                                activity.cancelProgressDialog();
                                                RequestParams2 params = new RequestParams2();
                                                params.put("consId", orderId);
                                                params.put("patId", userInfo.getPatId());
                                                params.put("usId", usId);
                                                params.put("patName", userInfo.getPatName());
                                                // The new screen receives the order id as consId,
                                                // plus the patient id, usId and patient name.
                                                activity.openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_CREATE.val(), params);
                                            }

                                            /*发送消息*/
                                            PrescriptionOldMessageEntity message2 = new PrescriptionOldMessageEntity();
                                            // This entity carries the uploaded URL and the image
                                            // size rather than a local path.
                                            message2.setEvent(7005);
                                            message2.setClassType(userInfo.getClassType());
                                            message2.setOrderId(userInfo.getOrderId());
                                            message2.setUrl(url);
                                            message2.setWidth(width);
                                            message2.setHeight(height);
                                            message2.setDesc(AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_onlinetreat_chat_upload_prescription_hint));

                                            message2.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
                                            // The returned msgId is not kept; the entity reaches
                                            // the list only through the callback events, tagged
                                            // with eventType.
                                            ChatManager.getInstance().sendCustomMessage(message2, userInfo, new CustomMessageSendCallback() {
                                                @Override
                                                public void onSent(BaseCustomMessageEntity customMessage) {
                                                    EventBus.getDefault().post(new PositionedMessageHolder(eventType, customMessage));
                                                    MessageSender.sendCustomMessage(AppManager.getInstance().getApplication().getApplicationContext(),
                                                            userInfo.getClassType(), userInfo.getAccount(), userInfo.getPatName(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatPhone(),
                                                            AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_prescription),
                                                            userInfo.getOrderId(), true);
                                                }

                                                @Override
                                                public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                                                    EventBus.getDefault().post(new CustomMessageHolder(customMessage));
                                                }
                                            });
                                        }

                                        // An upload failure only dismisses the dialog; no toast is
                                        // shown and no message is sent.
                                        @Override
                                        public void onFail(String errorCode, String description) {
                                            if (!activity.isDestroyed()) {
                                                activity.cancelProgressDialog();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            if (!activity.isDestroyed()) {
                                activity.cancelProgressDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed() {
                // This toast covers only a failed URL resolution; later failures in
                // uploadImageUrls show none.
                ToastHelper.show(AppManager.getInstance().getApplication().getApplicationContext(),
                        R.string.wellebex_onlinetreat_chat_upload_prescription_fail);
            }
        });
    }

    /**
     * 发送语音
     */
    public static void sendAudio(String audioPath, final long seconds, final IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        // Sends or resends a voice clip with the given duration in seconds. An empty path returns
        // without a toast, unlike sendText. Both uri and path hold the local file path, and the
        // entity is marked read.
        if (!TextUtils.isEmpty(audioPath)) {
            CustomMessageSendCallback imCallback = new CustomMessageSendCallback() {
                @Override
                public void onSent(BaseCustomMessageEntity customMessage) {
                    EventBus.getDefault().post(new PositionedMessageHolder(customMessage));
                    MessageSender.sendCustomMessage(AppManager.getInstance().getApplication().getApplicationContext(),
                            userInfo.getClassType(), userInfo.getAccount(), userInfo.getPatName(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatPhone(),
                            AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_message_content_type_audio),
                            userInfo.getOrderId(), true);
                }

                @Override
                public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                    EventBus.getDefault().post(new CustomMessageHolder(customMessage));
                }
            };
            MultimediaChatAudioEntity customMessage = new MultimediaChatAudioEntity();
            customMessage.setDuration(seconds);
            customMessage.setRead(true);
            customMessage.setUri(audioPath);
            customMessage.setPath(audioPath);
            customMessage.setSessionId(userInfo.getAccount());
            customMessage.setClassType(userInfo.getClassType());
            customMessage.setOrderId(userInfo.getOrderId());
            customMessage.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
            customMessage.setTime(System.currentTimeMillis());
            customMessage.setIsSend(true);
            customMessage.setMessageSourceType(MessageSourceType.RIGHT);
            customMessage.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
              /*发送消息*/
            if (isResend) {
                ChatManager.getInstance().resendMessage(msgId, userInfo, imCallback);
            } else {
                // A fresh send passes the path and duration to ChatManager and takes the returned
                // msgId.
                msgId = ChatManager.getInstance().sendAudioMessage(audioPath, seconds, userInfo, imCallback);
            }
            customMessage.setMsgId(msgId);
            /*添加历史消息*/
            EventBus.getDefault().post(new PositionedMessageHolderAlt(customMessage));
        }
    }

    /**
     * Builds a scheduling message whose doctor and sect names are read from DocInfoManager when
     * the call runs, so a resend carries the current values rather than the originals. The shared
     * sendEntity does the send, with the localized schedule label as MessageSender content.
     */
    public static void sendScheduling(IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        SchedulingMessageEntity message = new SchedulingMessageEntity();
        message.setEvent(170);
        message.setSessionId(userInfo.getAccount());
        message.setClassType(userInfo.getClassType());
        message.setOrderId(userInfo.getOrderId());
        message.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
        message.setTime(System.currentTimeMillis());
        message.setIsSend(true);
        message.setMessageSourceType(MessageSourceType.RIGHT);
        message.setPatName(userInfo.getPatName());
        message.setDocName(DocInfoManager.getInstance().getDocName());
        message.setSectName(DocInfoManager.getInstance().getSectName());
        message.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
        sendEntity(message,userInfo,isResend,msgId,AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_message_content_type_schedule));
    }

    /**
     * 宣教文章类型消息
     */
    public static void sendPatEducationArticle(Long articleId, String title, String url, String picUrl, String summary, IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        // Builds an education-article message from the given fields and sends it through
        // sendEntity with the localized article label; null arguments are stored as given.
        PatEducationArticleEntity article = new PatEducationArticleEntity();
        article.setEvent(2100);
        article.setSessionId(userInfo.getAccount());
        article.setClassType(userInfo.getClassType());
        article.setOrderId(userInfo.getOrderId());
        article.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
        article.setTime(System.currentTimeMillis());
        article.setIsSend(true);
        article.setMessageSourceType(MessageSourceType.RIGHT);
        article.setArticleId(articleId);
        article.setTitle(title);
        article.setUrl(url);
        article.setPicUrl(picUrl);
        article.setSummary(summary);
        article.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
        sendEntity(article,userInfo,isResend,msgId,AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_message_content_type_pat_education_article));
    }

    /**
     * Shared send for custom entities. Unlike the text, audio and picture paths, the entity built
     * by the caller is itself passed to sendCustomMessage, then receives the msgId and is posted
     * as history. content is used only for MessageSender on success. On resend the entity is not
     * handed to ChatManager; it is only posted with the reused msgId.
     */
    private static void sendEntity(BaseCustomMessageEntity entity, final IMUserInfoEntity userInfo,boolean isResend,String msgId,String content) {
        CustomMessageSendCallback imCallback = new CustomMessageSendCallback() {

            @Override
            public void onSent(BaseCustomMessageEntity customMessage) {
                EventBus.getDefault().post(new PositionedMessageHolder(customMessage));
                MessageSender.sendCustomMessage(AppManager.getInstance().getApplication().getApplicationContext(),
                        userInfo.getClassType(), userInfo.getAccount(), userInfo.getPatName(), userInfo.getPatId() == null ? 0 : userInfo.getPatId(), userInfo.getPatPhone(),
                        content, userInfo.getOrderId(), true);
            }

            @Override
            public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                EventBus.getDefault().post(new CustomMessageHolder(customMessage));
            }
        };
        if(isResend){
            ChatManager.getInstance().resendMessage(msgId, userInfo, imCallback);
        }else{
            msgId=ChatManager.getInstance().sendCustomMessage(entity, userInfo, imCallback);
        }
        entity.setMsgId(msgId);
        EventBus.getDefault().post(new PositionedMessageHolderAlt(entity));
    }
    /**
     * Works like sendImageFile but takes no type or activity, so every prepared image goes to
     * sendImageEntity as a picture message. The rotation and watermark steps are the same,
     * including overwriting the source file with a quality-60 JPEG.
     */
    public static void sendImage(String path, final IMUserInfoEntity userInfo,boolean isResend,String msgId) {
        try {
            int rotate = BitmapUtils.getExifRotation(path);
            if (rotate != 0) {
                Bitmap bitmap = BitmapUtils.decodeSampledFile(path);
                if (bitmap != null) {
                    FileOutputStream fos = new FileOutputStream(path);
                    try {
                        // 旋转图片
                        bitmap = BitmapUtils.rotateBitmap(bitmap, rotate);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    } finally {
                        fos.close();
                    }
                    Bitmap watermarkBitmapFake = com.wellebex.bridge.utils.BitmapUtils.addWatermark(bitmap);
                    String pathFake = com.wellebex.bridge.utils.BitmapUtils.saveWatermarkPicture(watermarkBitmapFake);
                    sendImageEntity(userInfo,isResend,msgId,pathFake, watermarkBitmapFake.getWidth(), watermarkBitmapFake.getHeight());
                } else {
                    ToastHelper.show(AppManager.getInstance().getApplication().getApplicationContext(), R.string.wellebex_onlinetreat_msg_send_fail);
                }
            } else {
                // The inner catch covers loading, watermarking and sending, so any failure in this
                // branch is logged here. The outer catch sees only errors from the rotated branch
                // or from reading the EXIF rotation.
                try {
                    BitmapDrawable result = BitmapUtils.loadBitmapDrawable(path);
                    if (result != null) {
                        Bitmap watermarkBitmap = com.wellebex.bridge.utils.BitmapUtils.addWatermark(result.getBitmap());
                        String newPath = com.wellebex.bridge.utils.BitmapUtils.saveWatermarkPicture(watermarkBitmap);
                        int width = watermarkBitmap.getWidth();
                        int height = watermarkBitmap.getHeight();
                        sendImageEntity(userInfo, isResend,msgId, newPath, width, height);
                    }
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().error(e);
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }
    /**
     * Works like sendPicMessage but posts its events without a type. On success it stores the
     * message through MessageSender.saveMessage after replacing its content with the localized
     * image label, instead of calling sendCustomMessage with the session fields.
     */
    private static void sendImageEntity(final IMUserInfoEntity userInfo,boolean isResend,String msgId,String path, int width, int height) {
        CustomMessageSendCallback imCallback = new CustomMessageSendCallback() {
            @Override
            public void onSent(BaseCustomMessageEntity customMessage) {
                EventBus.getDefault().post(new PositionedMessageHolder(customMessage));
                // The content is set after the holder event is posted, so the image label is what
                // saveMessage stores.
                customMessage.setContent(AppManager.getInstance().getApplication().getApplicationContext().getResources().getString(R.string.wellebex_message_content_type_image));
                MessageSender.saveMessage(AppManager.getInstance().getApplication().getApplicationContext(), customMessage, true);
            }

            @Override
            public void onSendError(BaseCustomMessageEntity customMessage, int errorCode, Throwable error) {
                EventBus.getDefault().post(new CustomMessageHolder(customMessage));
            }
        };
        MultimediaChatPicEntity customMessage = new MultimediaChatPicEntity(path, path, width, height);
        customMessage.setPath(path);
        customMessage.setSessionId(userInfo.getAccount());
        customMessage.setClassType(userInfo.getClassType());
        customMessage.setOrderId(userInfo.getOrderId());
        customMessage.setPatId(userInfo.getPatId() == null ? 0 : userInfo.getPatId());
        customMessage.setTime(System.currentTimeMillis());
        customMessage.setIsSend(true);
        customMessage.setMessageSourceType(MessageSourceType.RIGHT);
        customMessage.setChatType(userInfo.getChatType() == MultimediaChatTypeEnum.SINGLE ? 0 : 1);
         /*发送消息*/
        if (isResend) {
            ChatManager.getInstance().resendMessage(msgId, userInfo, imCallback);
        } else {
            // A fresh send uploads the file at the watermarked path and returns the new msgId; on
            // resend that path is used only for the local entity.
            msgId = ChatManager.getInstance().sendFile(new File(path), userInfo, imCallback);
        }
        customMessage.setMsgId(msgId);
        /*添加历史消息*/
        EventBus.getDefault().post(new PositionedMessageHolderAlt(customMessage));
    }
}
