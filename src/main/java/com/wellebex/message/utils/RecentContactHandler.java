/*
 * Handles the recent-contact list: for each contact it loads the newest custom message by the
 * contact's UUID, turns the unread count into saved message-list entries, then clears that
 * contact's unread count. System-type messages are fetched again as history from "sysmanager" and
 * saved through HistoryMessageHandler, while other types are saved once per unread message.
 * Context and manager are package-visible fields so that HistoryMessageHandler can reach them
 * through its owner reference.
 */
package com.wellebex.message.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback2.RecentContactCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.RecentContactEntity;
import com.wellebex.multimedia.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.entity.im.ConsDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.PatReportNumMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionReviewMsgEntity;
import com.wellebex.multimedia.entity.im.ReferralDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class RecentContactHandler implements RecentContactCallback {

    /**
     * Read by HistoryMessageHandler as well as by this class for saveCustomMessage.
     */
    final Context context;

    final NotificationManager manager;

    RecentContactHandler(Context context, NotificationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * 1.根据userUUID拉取自定义消息
     * 2.判断未读消息的类型：
     * SystemMessageEntity：系统消息 AssistantMessageEntity：健康助手 ReferralDynamicMessageEntity：预约转诊动态
     * ConsDynamicMessageEntity：会诊动态 PatReportNumMessageEntity：检查单 PrescriptionReviewMsgEntity：处方审核
     * 这些类型从"sysmanager"拉取历史消息，其他类型按未读数量逐条保存
     * 3.保存自定义消息到消息列表
     * 4.清除该联系人单聊会话的未读数
     *
     * @param recentContactEntityList 最近联系人列表
     */
    @Override
    public void onRecentContacts(List<RecentContactEntity> recentContactEntityList) {
        // A null or empty contact list does nothing, not even clearUnreadCount.
        if (!InputValidator.isListEmpty(recentContactEntityList)) {
            for (RecentContactEntity contactEntity : recentContactEntityList) {
                //根据userUUID获取自定义消息
                List<String> strings = new ArrayList<>();
                strings.add(contactEntity.getUuId());
                // loadMessages takes a list of ids, so the single UUID is wrapped in a one-element
                // list; only the first result is used below.
                List<BaseCustomMessageEntity> customMessageEntityList = ChatManager.getInstance().loadMessages(strings);
                if (!InputValidator.isListEmpty(customMessageEntityList)) {
                    BaseCustomMessageEntity customMessageEntity = customMessageEntityList.get(0);
                    // The original id is kept here because the loop below overwrites the id on
                    // this same object.
                    String customMmessageUUID = customMessageEntity.getMsgId();
                    if (contactEntity.getUnReadCount() > 0) {
                        //判断未读消息的类型
                        if (customMessageEntity instanceof SystemMessageEntity
                                || customMessageEntity instanceof AssistantMessageEntity
                                || customMessageEntity instanceof ReferralDynamicMessageEntity
                                || customMessageEntity instanceof ConsDynamicMessageEntity
                                || customMessageEntity instanceof PatReportNumMessageEntity
                                || customMessageEntity instanceof PrescriptionReviewMsgEntity) {

                            // Requests up to unReadCount messages between time 0 and now from
                            // "sysmanager" in a single chat; on this path the message loaded above
                            // is not saved, only what reaches HistoryMessageHandler.
                            ChatManager.getInstance().loadHistoryMessagesFrom(0L, System.currentTimeMillis(), contactEntity.getUnReadCount(), "sysmanager", true, MultimediaChatTypeEnum.SINGLE, new HistoryMessageHandler(this));
                        } else {
                            //将具有多个未读消息的消息按未读消息数量分别保存到消息列表
                            for (int i = 0; i < contactEntity.getUnReadCount(); i++) {
                                // For an unread count of 3, iterations 0 and 1 save with fresh
                                // random UUIDs and iteration 2 saves with the original id, so the
                                // last save keeps the real id.
                                if (i != contactEntity.getUnReadCount() - 1) {
                                    // get(0) is the same object as customMessageEntity, so every
                                    // save passes that one instance with a changed id and source
                                    // type LEFT.
                                    BaseCustomMessageEntity singleMessageEntity = customMessageEntityList.get(0);
                                    singleMessageEntity.setMsgId(UUID.randomUUID().toString());
                                    singleMessageEntity.setMessageSourceType(MessageSourceType.LEFT);
                                    com.wellebex.bridge.utils.MessageUtils.saveCustomMessage(context, manager, singleMessageEntity, false);
                                } else {
                                    customMessageEntity.setMsgId(customMmessageUUID);
                                    customMessageEntity.setMessageSourceType(MessageSourceType.LEFT);
                                    com.wellebex.bridge.utils.MessageUtils.saveCustomMessage(context, manager, customMessageEntity, false);
                                }
                            }
                        }
                    } else {
                        // With no unread messages, the message is saved with the flag true only
                        // when MessageDao finds no record under its id, so an already stored id is
                        // not saved again.
                        if (MessageDao.findMessageByUuId(customMmessageUUID) == null) {
                            com.wellebex.bridge.utils.MessageUtils.saveCustomMessage(context, manager, customMessageEntity, true);
                        }
                    }
                }
                //清除该联系人单聊会话的未读数
                ChatManager.getInstance().clearUnreadCount(contactEntity.getContactId());
            }
        }
    }
}
