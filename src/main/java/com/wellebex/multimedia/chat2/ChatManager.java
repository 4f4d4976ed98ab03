/*
 * Contract for the IM chat layer: it initialises IM, logs in, opens a chat with patient and doctor
 * details, sends text, file, audio and custom messages, and loads history and recent
 * conversations. Outcomes are reported through the callback2 interfaces rather than through return
 * values, except that the send methods return a message uuid. Resume, pause and destroy are meant
 * to follow the lifecycle of the host screen.
 */
package com.wellebex.multimedia.chat2;

import android.content.Context;

import com.wellebex.multimedia.callback2.CompletionCallback;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.RecentContactCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.upload.UploadManager;

import java.io.File;
import java.util.List;

public interface ChatManager {

    /**
     * 初始化IM
     */
    void initialize(Context context);

    /**
     * 设置监听器
     */
    void setMessageListener(UploadManager listener);

    /**
     * Takes a list of session ids; the outcome is known only from onSuccess or onFailed on the
     * CompletionCallback.
     */
    void prepareChat(final List<String> sessionIds, CompletionCallback completionCallback);

    void startVideo();

    void logout2();

    /**
     * 生命周期
     */
    void resume();

    void pause();

    void destroy();


    /**
     * 构建文本消息
     *
     * @param text     发送内容
     * @param userInfo 用户信息
     */
    void buildText(String text, IMUserInfoEntity userInfo, CustomMessageSendCallback callback);

    /**
     * 发送文本消息
     *
     * @param text             发送内容
     * @param userInfo         用户信息
     * @param sendMsgCallback: 发送消息回调
     * @return uuid: 消息唯一标记
     */
    String sendTextMessage(String text,
                           IMUserInfoEntity userInfo, CustomMessageSendCallback sendMsgCallback);


    /**
     * 构建自定义消息
     *
     * @param entity:   自定义消息对象
     * @param userInfo: 用户信息
     */
    String buildMessageJson(BaseCustomMessageEntity entity, IMUserInfoEntity userInfo);


    /**
     * 发送文件消息
     *
     * @param sendMsgCallback: 发送消息回调
     * @return uuid: 消息唯一标记
     */
    String sendFileMessage(File file, IMUserInfoEntity userInfo,
                           CustomMessageSendCallback sendMsgCallback);


    /**
     * 发送自定义消息
     *
     * @param entity:          自定义消息对象
     * @param userInfo:        用户信息
     * @param sendMsgCallback: 发送消息回调
     * @return uuid: 消息唯一标记
     */
    String sendCustomMessage(BaseCustomMessageEntity entity, IMUserInfoEntity userInfo,
                             CustomMessageSendCallback sendMsgCallback);


    /**
     * 发送语音消息
     *
     * @param path:            文件路径
     * @param durtion:         语音长度
     * @param userInfo:        用户信息
     * @param sendMsgCallback: 发送消息回调
     * @return uuid: 消息唯一标记
     */
    String sendAudioMessage(String path, long durtion, IMUserInfoEntity userInfo,
                            CustomMessageSendCallback sendMsgCallback);


    /**
     * Synchronous lookup that returns the entities for the given uuids directly instead of through
     * a callback, unlike the other loaders.
     */
    List<BaseCustomMessageEntity> loadMessages(List<String> uuIds);

    /**
     * 上传文件
     */
    void upload2(String path, UploadCallback callback);

    /**
     * Uses FileDownloadCallback from the older callback package, while upload2 reports through
     * UploadCallback.
     */
    void uploadFile(final File file, final FileDownloadCallback callback);

    /**
     * Lets callers check login state before calling loginIM or sending.
     */
    boolean isLoggedIn();

    /**
     * 登录
     */
    void loginIM(String key);

    /**
     * The result arrives through the success flag and message of ResultCallback rather than as a
     * return value.
     */
    void queryAccount(String userPhone, String token, ResultCallback resultCallback);


    /**
     * patId and docId are boxed Long, so callers may pass null; the other fields mirror those
     * carried by IMUserInfoEntity.
     */
    void startChat(String senderId,
                   boolean isCustomerService,
                   Long patId,
                   String patName,
                   Long docId,
                   String docName,
                   String docPhoto,
                   String hosName,
                   String catId,
                   String classType,
                   String orderId,
                   boolean isBigTeamMode,
                   MultimediaChatTypeEnum chatType);


    void clearHistory();

    /**
     * 查询会话记录
     */
    void queryRecentContacts2(RecentContactCallback callback);


    /**
     * 已读消息通知
     */
    void markMessagesRead(long sendTotal, List<String> sessionIds, CompletionCallback
            completionCallback);

    /**
     * 查询群聊信息
     */
    void queryGroup(String groupId, boolean forceFetch, UploadProgressCallback successCallback);

    /**
     * The parameters pass straight to the implementation; the loaded page and the isNext flag come
     * back only through HistoryMessageCallback.
     */
    void loadHistoryMessages(long time,
                             int limit,
                             String beginId,
                             boolean reverse,
                             MultimediaChatTypeEnum chatTypeEnum,
                             HistoryMessageCallback
                                     callback);

    /**
     * Same delivery as loadHistoryMessages, but bounded by both fromTime and toTime instead of by
     * a single time.
     */
    void loadHistoryMessagesFrom(long fromTime,
                                 long toTime,
                                 int limit,
                                 String beginId,
                                 boolean reverse,
                                 MultimediaChatTypeEnum chatTypeEnum,
                                 HistoryMessageCallback callback);

    void closeSession();


}
