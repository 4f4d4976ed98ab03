/*
 * Receives batches of IM messages, turns each into an app entity according to its message type,
 * and passes it to the MessageCallback given at construction. A batch whose uuid list matches the
 * last one stored in StringCache is dropped as a repeat. For each message, the business fields
 * (classType, patient ids, orderId, revokeId, deprecated) are first loaded into instance fields.
 * They come from the avchat attachment's extend JSON or from the remote extension map. Direction,
 * chat type, status, session id and push title are then set, and fillEntity copies all of them
 * onto the entity. These fields hold values only for the message being converted and are
 * overwritten by the next one.
 */
package com.wellebex.multimedia.observer;

import com.alibaba.fastjson.JSON;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.parser.attach.CustomAttachMent;
import com.wellebex.multimedia.parser.attach.StickerAttachMent;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息接收观察者
 *
 */
public class ChatMessageObserver implements Observer<List<IMMessage>> {

    private static final long serialVersionUID = -5874309098517852087L;

    /**
     * Receives every converted message. While it is null, onEvent ignores all batches.
     */
    private MessageCallback observered;

    /**
     * LEFT for incoming messages and RIGHT for outgoing ones. A tip message uses this to pick its
     * revoke wording.
     */
    private MessageSourceType messageSourceType;

    /**
     * 0 for point-to-point sessions and 1 for team sessions, the only two session types that get
     * this far.
     */
    private int chatType;

    private String orderId;

    private String pushTitle;

    private String revokeId;

    private String sessionId;

    /**
     * The SDK status mapped to the app's enum. Read and any other status become OTHER.
     */
    ChatMsgStatusEnum msgStatus;

    // 患者姓名
    private String patName;

    private String dcbId;

    /**
     * The raw "patId" value as a string, kept alongside the parsed long patId.
     */
    private String patIdStr;

    /**
     * 用户id
     */
    private long patId;

    /**
     * 业务类型
     */
    private String classType;

    /** 是否过期 */
    private Integer deprecated;

    public ChatMessageObserver(MessageCallback observered) {
        this.observered = observered;
    }

    /**
     * 提取语音和视频自定义扩展的IMUserInfoEntity
     */
    private void extractUserInfo(MsgAttachment msgAttachment) {
        // Called only for avchat messages, and assumes the attachment is an AVChatAttachment whose
        // extend message is IMUserInfoEntity JSON. It has no revokeId or deprecated, so they are
        // cleared rather than kept from the previous message. The literal "extra_data" counts as
        // an empty extend message.
        String extend = ((AVChatAttachment) msgAttachment).getExtendMessage();
        // When no entity is produced, loadFromMap(null) resets the shared fields, including patId
        // to 0 and orderId to "0". Values from the previous message therefore do not carry over.
        IMUserInfoEntity imUserInfoEntity = "extra_data".equals(extend) ? null : JSON.parseObject(extend, IMUserInfoEntity.class);
        if (imUserInfoEntity == null) {
            // 无扩展信息时按空扩展处理
            loadFromMap(null);
            return;
        }
        classType = imUserInfoEntity.getClassType();
        // For calls, the patient name is taken from the caller name in the extend data.
        patName = imUserInfoEntity.getCallerName();
        dcbId = imUserInfoEntity.getDcbId();
        patId = imUserInfoEntity.getPatId();
        orderId = imUserInfoEntity.getOrderId();
        revokeId = null;
        patIdStr = imUserInfoEntity.getPatIdStr();
        deprecated = null;
    }

    @Override
    public void onEvent(List<IMMessage> imMessages) {

        // 空消息不处理
        if (InputValidator.isListEmpty(imMessages) || observered == null) {
            return;
        }

        // The uuids in delivery order form the key for the duplicate check.
        List<String> list = new ArrayList<String>();
        for (IMMessage m : imMessages) {
            list.add(m.getUuid());
        }

        // 重复的消息不做处理
        if (StringCache.getInstance().isSameList(list)) {
            return;
        }

        // The stored list is replaced before any message is converted, so the next batch is
        // compared against this one.
        StringCache.getInstance().replaceList(list);

        for (IMMessage imMessage : imMessages) {

            // 只接受点对点和群消息
            if (imMessage == null || (imMessage.getSessionType() != SessionTypeEnum.P2P && imMessage.getSessionType() != SessionTypeEnum.Team)) {
                continue;
            }

            // A null type must be filtered out here, because switching on a null enum throws
            // NullPointerException.
            if (imMessage.getMsgType() == null) {
                continue;
            }

            // This must run before the entity is built, because fillEntity reads the fields it
            // sets. extractUserInfo casts the attachment to AVChatAttachment.
            if (imMessage.getMsgType() == MsgTypeEnum.avchat) {
                // 取AVChatAttachment中扩展字段的信息
                extractUserInfo(imMessage.getAttachment());
            } else {
                // 取remoteExtension中的字段信息
                loadFromMap(imMessage.getRemoteExtension());
            }

            if (imMessage.getDirect() == MsgDirectionEnum.In) {
                messageSourceType = MessageSourceType.LEFT;
            } else {
                messageSourceType = MessageSourceType.RIGHT;
            }

            chatType = (imMessage.getSessionType() == SessionTypeEnum.P2P) ? 0 : 1;

            // For example, a message with status read maps to OTHER here. Only the audio branch
            // looks at read, setting its own read flag.
            MsgStatusEnum status = imMessage.getStatus();
            if (status == MsgStatusEnum.success) {// 消息发送成功
                msgStatus = ChatMsgStatusEnum.SUCCESS;
            } else if (status == MsgStatusEnum.fail) {// 消息发送失败
                msgStatus = ChatMsgStatusEnum.FAIL;
            } else if (status == MsgStatusEnum.sending) {// 消息正在发送
                msgStatus = ChatMsgStatusEnum.SENDING;
            } else {
                msgStatus = ChatMsgStatusEnum.OTHER;
            }
            // 对方的包括自己在PC登陆时发出的消息
            sessionId = imMessage.getSessionId();
            // The push content is forwarded as the push title on every entity.
            pushTitle = imMessage.getPushContent();

            // Logs the loaded business fields for each received message.
            ChatMsgUtils.logDebug("接收消息：classType=" + classType + " --> pushTitle=" + pushTitle + " --> orderId=" + orderId + " --> time=" + imMessage.getTime() +
                    " --> patId=" + patId + " --> patIdStr=" + patIdStr + " --> dcbId=" + dcbId + " --> msgId=" + imMessage.getUuid() +
                    " --> 对方IM账号=" + sessionId + "\n");

            // Message types without a case here produce no callback.
            switch (imMessage.getMsgType()) {
                case text:
                    // 文本消息
                    MultimediaChatTextEntity chatTextEntity = new MultimediaChatTextEntity();
                    chatTextEntity.setContent(imMessage.getContent());
                    fillEntity(imMessage, chatTextEntity);
                    observered.onGetTextMessage(chatTextEntity);
                    break;
                case image:// 图片消息
                    // An image message whose attachment is missing or of another class is dropped
                    // without a callback.
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof ImageAttachment) {
                        ImageAttachment image = (ImageAttachment) imMessage.getAttachment();
                        MultimediaChatPicEntity chatMagePicEntity = new MultimediaChatPicEntity();
                        // thumbUrl takes the attachment's thumb path, and imageUrl takes its url.
                        chatMagePicEntity.setThumbUrl(image.getThumbPath());
                        chatMagePicEntity.setImageUrl(image.getUrl());
                        chatMagePicEntity.setWidth(image.getWidth());
                        chatMagePicEntity.setHeight(image.getHeight());
                        chatMagePicEntity.setSize(image.getSize());
                        chatMagePicEntity.setMd5(image.getMd5());
                        // The content is a localized type label, not the message text.
                        chatMagePicEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_image));
                        fillEntity(imMessage, chatMagePicEntity);
                        observered.onGetImageMessage(chatMagePicEntity);
                    }
                    break;
                case audio:
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof AudioAttachment) {
                        AudioAttachment audio = (AudioAttachment) imMessage.getAttachment();
                        MultimediaChatAudioEntity chatAudioEntity = new MultimediaChatAudioEntity();
                        // The audio url is converted into a Uri for playback.
                        chatAudioEntity.setUri(ChatMsgUtils.toUri(audio.getUrl()));
                        chatAudioEntity.setDuration(audio.getDuration());
                        chatAudioEntity.setMd5(audio.getMd5());
                        chatAudioEntity.setSize(audio.getSize());
                        // The read flag is true only when the SDK status is read.
                        chatAudioEntity.setRead(imMessage.getStatus() == MsgStatusEnum.read);
                        chatAudioEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_audio));
                        fillEntity(imMessage, chatAudioEntity);
                        observered.onGetAudioMessage(chatAudioEntity);
                    }
                    break;
                case location:
                    if (imMessage.getAttachment() != null && imMessage.getAttachment() instanceof LocationAttachment) {
                        LocationAttachment attachment = (LocationAttachment) imMessage.getAttachment();
                        MultimediaChatLocationEntity chatLocationEntity = new MultimediaChatLocationEntity();
                        chatLocationEntity.setLatitude(attachment.getLatitude());
                        chatLocationEntity.setLongitude(attachment.getLongitude());
                        chatLocationEntity.setAddress(attachment.getAddress());
                        chatLocationEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_location));
                        fillEntity(imMessage, chatLocationEntity);
                        observered.onGetLocationMessage(chatLocationEntity);
                    }
                    break;
                case custom:
                    // Stickers are checked first. Other CustomAttachMent payloads come next, and
                    // any other attachment class is ignored.
                    if (imMessage.getAttachment() != null) {
                        if (imMessage.getAttachment() instanceof StickerAttachMent) {
                            StickerAttachMent attachment = (StickerAttachMent) imMessage.getAttachment();
                            MultimediaChatEmojiEntity chatEmojiEntity = new MultimediaChatEmojiEntity();
                            chatEmojiEntity.setCatalog(attachment.getCatalog());
                            chatEmojiEntity.setChartlet(attachment.getChartlet());
                            chatEmojiEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_emoji));
                            fillEntity(imMessage, chatEmojiEntity);
                            observered.onGetEmojiMessage(chatEmojiEntity);
                        } else if (imMessage.getAttachment() instanceof CustomAttachMent) {
                            // The attachment's own custom message object is filled and passed on,
                            // with no new entity created. The fields mirror fillEntity, except
                            // that patName is overwritten only when the loaded value is non-empty.
                            // A name already inside the custom message is kept otherwise.
                            CustomAttachMent mCustomAttachMent = (CustomAttachMent) imMessage.getAttachment();
                            // 取使用者自定义的远程扩展字段中的信息
                            mCustomAttachMent.getCustomMessage().setMsgId(imMessage.getUuid());
                            mCustomAttachMent.getCustomMessage().setClassType(classType);
                            mCustomAttachMent.getCustomMessage().setOrderId(orderId);
                            mCustomAttachMent.getCustomMessage().setPatId(patId);
                            mCustomAttachMent.getCustomMessage().setPatIdStr(patIdStr);
                            if (!StringUtils.isEmpty(patName)) {
                                mCustomAttachMent.getCustomMessage().setPatName(patName);
                            }
                            mCustomAttachMent.getCustomMessage().setDcbId(dcbId);
                            mCustomAttachMent.getCustomMessage().setDeprecated(deprecated);
                            mCustomAttachMent.getCustomMessage().setRevokeId(revokeId);
                            mCustomAttachMent.getCustomMessage().setRemoteExtension(imMessage.getRemoteExtension());
                            mCustomAttachMent.getCustomMessage().setSessionId(sessionId);
                            mCustomAttachMent.getCustomMessage().setPushTitle(pushTitle);
                            mCustomAttachMent.getCustomMessage().setTime(imMessage.getTime());
                            mCustomAttachMent.getCustomMessage().setMessageSourceType(messageSourceType);
                            // When the message has no config, notification is enabled by default.
                            mCustomAttachMent.getCustomMessage().setShowNotification(imMessage.getConfig() == null ? true : imMessage.getConfig().enablePush);
                            mCustomAttachMent.getCustomMessage().setChatType(chatType);
                            mCustomAttachMent.getCustomMessage().setMsgStatus(msgStatus);
                            observered.onGetCustomMessage(mCustomAttachMent.getCustomMessage());
                        }
                    }
                    break;
                case tip:
                    // 撤回消息
                    MultimediaChatTipEntity chatTipEntity = new MultimediaChatTipEntity();
                    // 撤回消息发送者的方向
                    chatTipEntity.setRealSourceType(messageSourceType);
                    // 灰色提示条居中
                    chatTipEntity.setMessageSourceType(MessageSourceType.CENTER);
                    // A tip is treated as a revoke notice. An outgoing tip, from this account,
                    // gets the "revoked by myself" text, and any other gets the "revoked by the
                    // other side" text.
                    if (messageSourceType == MessageSourceType.RIGHT) {
                        // 自己撤回
                        chatTipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_myself));
                    } else {
                        // 对方撤回
                        chatTipEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.hs_chat_msg_revoke_other));
                    }
                    fillEntity(imMessage, chatTipEntity);
                    observered.onGetTipMessage(chatTipEntity);
                    break;
                case avchat:
                    // 视频和音频
                    AVChatAttachment avchatAttach = (AVChatAttachment) imMessage.getAttachment();
                    MultimediaChatAVChatEntity chatAVChatEntity = new MultimediaChatAVChatEntity();
                    chatAVChatEntity.setType(avchatAttach.getType());
                    // Audio and video calls get their own labels, and any other call type gets the
                    // unknown label.
                    if (avchatAttach.getType() == AVChatType.AUDIO) {
                        chatAVChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_avchat_audio));
                    } else if (avchatAttach.getType() == AVChatType.VIDEO) {
                        chatAVChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_type_video));
                    } else {
                        chatAVChatEntity.setContent(AppManager.getInstance().getApplication().getResources().getString(R.string.wellebex_message_content_unknow));
                    }
                    chatAVChatEntity.setDuration(avchatAttach.getDuration());
                    chatAVChatEntity.setState(avchatAttach.getState());
                    fillEntity(imMessage, chatAVChatEntity);
                    observered.onGetAVChatMessage(chatAVChatEntity);
                    break;
            }
        }
    }

    /**
     * Reads the business fields from a remote extension map, and accepts a null map. The revoke id
     * is read under the key "reokeId". patIdStr keeps the raw "patId" string while patId is parsed
     * to a long.
     */
    private void loadFromMap(Map<String, Object> map) {
        classType = ChatMsgUtils.getMapString(map, "classType");
        patName = ChatMsgUtils.getMapString(map, "patName");
        dcbId = ChatMsgUtils.getMapString(map, "dcbId");
        revokeId = ChatMsgUtils.getMapString(map, "reokeId");
        patIdStr = ChatMsgUtils.getMapString(map, "patId");

        try {
            // For example, "123" gives 123. An absent value gives 0, and a non-numeric value gives
            // 0 through the catch.
            patId = map == null || map.get("patId") == null ? 0 : Long.parseLong(String.valueOf(map.get("patId")));
        } catch (Exception e) {
            patId = 0;
        }
        try {
            // A missing orderId becomes the string "0", not null.
            orderId = map == null || map.get("orderId") == null ? "0" : String.valueOf(map.get("orderId"));
        } catch (Exception e) {
            orderId = "0";
        }
        // An empty value leaves deprecated null, and a non-integer value also ends as null.
        String deprecatedStr = ChatMsgUtils.getMapString(map, "deprecated");
        if (!StringUtils.isEmpty(deprecatedStr)) {
            try {
                deprecated = Integer.parseInt(deprecatedStr);
            } catch (Exception e) {
                deprecated = null;
            }
        } else {
            deprecated = null;
        }
    }

    /**
     * Copies the shared fields plus per-message values onto the entity. It must be called after
     * the fields were loaded for this same message.
     */
    private void fillEntity(IMMessage imMessage, BaseCustomMessageEntity entity) {
        entity.setMsgId(imMessage.getUuid());
        entity.setClassType(classType);
        entity.setOrderId(orderId);
        entity.setPatId(patId);
        entity.setPatIdStr(patIdStr);
        entity.setPatName(patName);
        entity.setDcbId(dcbId);
        entity.setDeprecated(deprecated);
        entity.setRevokeId(revokeId);
        entity.setRemoteExtension(imMessage.getRemoteExtension());
        entity.setSessionId(sessionId);
        entity.setPushTitle(pushTitle);
        entity.setTime(imMessage.getTime());
        entity.setMessageSourceType(messageSourceType);
        entity.setShowNotification(imMessage.getConfig() == null ? true : imMessage.getConfig().enablePush);
        entity.setChatType(chatType);
        entity.setMsgStatus(msgStatus);
    }
}
