/*
 * Maps each custom IM message to the entity class its payload is read into, keyed by the decimal
 * event number followed directly by the class-type string. A static initializer fills one shared
 * map when the class first loads: eleven class types each receive the same table of events, and
 * then a few pairs that belong to single class types are added. parserCustomMessage builds the key
 * the same way from its arguments and looks up the class. It then either creates an empty instance
 * or has fastjson deserialize the data string into that class. It returns null when the class type
 * is null or when anything fails.
 */
package com.wellebex.multimedia.parser.mapping;

import com.alibaba.fastjson.JSON;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.im.ArticleMsgEntity;
import com.wellebex.multimedia.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsCanSubReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DeleteOrResetPatMessageEntity;
import com.wellebex.multimedia.entity.im.DiscoverMsgEntity;
import com.wellebex.multimedia.entity.im.DocAdviceMsgEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.EmrTimeOutMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.GroupMessageEntity;
import com.wellebex.multimedia.entity.im.GroupRoomRefreshMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoHangupMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoInMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoOverTimeMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoRefuseMsgEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.MeetingLiveShareMsgEntity;
import com.wellebex.multimedia.entity.im.NewFriendMsgEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.OrderAcceptedMessageEntity;
import com.wellebex.multimedia.entity.im.PastNumMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatReportAcceptMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoNewMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportNumMessageEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.entity.im.PersonalServiceEntity;
import com.wellebex.multimedia.entity.im.PreChatConsummatePatEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionReviewMsgEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.QuestionnaireMsgEntity;
import com.wellebex.multimedia.entity.im.QueueStatusMessageEntity;
import com.wellebex.multimedia.entity.im.ReferralDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.ReferralPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.RegInfoMsgEntity;
import com.wellebex.multimedia.entity.im.RevisitCardMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.SubjectMsgEntity;
import com.wellebex.multimedia.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.entity.im.TrainingCourseMsgEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.TriageDetailMessageEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoReceiveResolutionEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息解析映射类(规则：event+classType)
 * 
 */
public class CustomMessageParserMapping {
    /**
     * Each key is String.valueOf(event) + classType, exactly as parserCustomMessage concatenates
     * it. A key put twice keeps only the class from the later put. The map is written only in the
     * static block below and is read afterwards.
     */
    private static HashMap<String, Class<? extends BaseCustomMessageEntity>> messageParserMap = new HashMap<String, Class<? extends BaseCustomMessageEntity>>();
    static {
        // Every class type in this list shares one event table, so event 5001 decodes to
        // VideoInNoticeMessageEntity whichever of them carried it. A class type left out of this
        // list only gets the events registered after the loop.
        List<String> otherClassTypes = new ArrayList<String>();
        // getClassType() supplies the string half of every key; if two constants returned the same
        // string, their entries would land on the same keys instead of staying apart.
        otherClassTypes.add(MessageClassType.NML.getClassType());
        otherClassTypes.add(MessageClassType.MYP.getClassType());
        otherClassTypes.add(MessageClassType.GREAT.getClassType());
        otherClassTypes.add(MessageClassType.TRIAGE.getClassType());
        otherClassTypes.add(MessageClassType.OLT.getClassType());
        otherClassTypes.add(MessageClassType.MYDOC.getClassType());
        otherClassTypes.add(MessageClassType.CONS.getClassType());
        otherClassTypes.add(MessageClassType.MEDICINE.getClassType());
        otherClassTypes.add(MessageClassType.DOC_GROUP.getClassType());
        otherClassTypes.add(MessageClassType.PHA_NML.getClassType());
        otherClassTypes.add(MessageClassType.INTERNET.getClassType());
        // Each pass writes one key per event for the current class type; for example, event 150
        // with the CONS string becomes "150" followed by that string. Events 110 and 111 both
        // resolve to TreatmentEndingMessageEntity.
        for (String classType : otherClassTypes) {
            // 批准开始
            messageParserMap.put("110" + classType, TreatmentEndingMessageEntity.class);
            // 批准结束
            messageParserMap.put("111" + classType, TreatmentEndingMessageEntity.class);
            // 结束回复
            messageParserMap.put("112" + classType, TreatmentEndingResponseEntity.class);
            // 排队
            messageParserMap.put("150" + classType, QueueStatusMessageEntity.class);
            // 坐诊排班
            messageParserMap.put("170" + classType, SchedulingMessageEntity.class);
            // 号源
            messageParserMap.put("180" + classType, PastNumMessageEntity.class);
            // 订单被接单
            messageParserMap.put("190" + classType, OrderAcceptedMessageEntity.class);
            // This key is built the same way as the commented entries, and any event added to this
            // loop is registered for every class type in the list, not just one.
            messageParserMap.put("204" + classType, PrescriptionMessageEntity.class);
            // 完善资料
            messageParserMap.put("205" + classType, ConsummatePatMessageEntity.class);
            // 完善资料成功
            messageParserMap.put("206" + classType, ConsummatePatSuccessMessageEntity.class);
            // Under the same class type, 207 resolves to a different class than 204, so which
            // fields are read from the data depends on the event number.
            messageParserMap.put("207" + classType, ConsPrescriptionMessageEntity.class);
            // 患者挂药消息
            messageParserMap.put("208" + classType, DrugOrderMessageEntity.class);
            // 处方咨询二诊消息
            messageParserMap.put("209" + classType, SessionSwitchMessageEntity.class);
            // 删除或重新填写资料
            messageParserMap.put("210" + classType, DeleteOrResetPatMessageEntity.class);
            // 商城订单状态变更通知
            messageParserMap.put("211" + classType, GoodsOrderMessageEntity.class);
            // 复诊卡消息
            messageParserMap.put("212" + classType, RevisitCardMessageEntity.class);
            // 强删除患者消息
            messageParserMap.put("301" + classType, PatientDeleteMessageEntity.class);
            // 发送患者个人诊断和慢病信息
            messageParserMap.put("401" + classType, PatientMessageEntity.class);
            // 聊天记录自定义消息
            messageParserMap.put("402" + classType, ChatHistoryMessageEntity.class);
            // 指定某位会诊医生查看会诊意见
            messageParserMap.put("751" + classType, ConsOpinionMessageEntity.class);
            // 指定某位会诊医生查看会诊报告
            messageParserMap.put("752" + classType, ConsReportMessageEntity.class);
            // 会诊系统消息
            messageParserMap.put("753" + classType, ConsSystemMessageEntity.class);
            // 会诊超时
            messageParserMap.put("754" + classType, ConsOverTimeMessageEntity.class);
            // 会诊中:可提交报告
            messageParserMap.put("755" + classType, ConsCanSubReportMessageEntity.class);
            // 会诊房间刷新
            messageParserMap.put("756" + classType, GroupRoomRefreshMsgEntity.class);
            // 结束问诊
            messageParserMap.put("1001" + classType, ConsulationEndingMessageEntity.class);
            // 文章推送消息
            messageParserMap.put("2100" + classType, PatEducationArticleEntity.class);
            // 号别信息推送
            messageParserMap.put("4001" + classType, RegInfoMsgEntity.class);
            // 视频邀请消息
            messageParserMap.put("5001" + classType, VideoInNoticeMessageEntity.class);
            // 视频取消消息
            messageParserMap.put("5002" + classType, VideoCancelMessageEntity.class);
            // 视频超时消息
            messageParserMap.put("5003" + classType, VideoOverTimeMessageEntity.class);
            // 视频拒绝消息
            messageParserMap.put("5005" + classType, VideoRefuseMessageEntity.class);
            // 视频挂断消息
            messageParserMap.put("5006" + classType, VideoBreakMessageEntity.class);
            // 视频完成消息
            messageParserMap.put("5007" + classType, VideoFinishEntity.class);
            // 收到视频通话结论消息
            messageParserMap.put("5010" + classType, VideoReceiveResolutionEntity.class);
            // 群视频邀请消息
            messageParserMap.put("5012" + classType, GroupVideoInMsgEntity.class);
            // 群视频拒绝消息
            messageParserMap.put("5013" + classType, GroupVideoRefuseMsgEntity.class);
            // 群视频挂断消息
            messageParserMap.put("5014" + classType, GroupVideoHangupMsgEntity.class);
            // 群视频超时消息
            messageParserMap.put("5015" + classType, GroupVideoOverTimeMsgEntity.class);
            // 系统推送更新群消息
            messageParserMap.put("6001" + classType, GroupMessageEntity.class);
            // 问诊咨询申请与回复
            messageParserMap.put("6006" + classType, TriageMessageEntity.class);
            // Only the event number separates this entry from 6006, because both cover the same
            // class types; a message carrying 6007 is read as CommonNoticeMessageEntity instead of
            // TriageMessageEntity.
            messageParserMap.put("6007" + classType, CommonNoticeMessageEntity.class);
            // 检查报告消息
            messageParserMap.put("7001" + classType, CheckMessageEntity.class);
            // 检验报告消息
            messageParserMap.put("7002" + classType, InspectionMessageEntity.class);
            // 文档消息
            messageParserMap.put("7003" + classType, DocumentMessageEntity.class);
            // Lookup is an exact string match, so neighbouring numbers such as 7001 to 7005 share
            // nothing unless each one is put on its own; here each one maps to its own class.
            messageParserMap.put("7004" + classType, PrescriptionDemoMessageEntity.class);
            // 旧处方
            messageParserMap.put("7005" + classType, PrescriptionOldMessageEntity.class);
            // 三方药房处方收到礼物消息
            messageParserMap.put("7204" + classType, GiftConversationMsgEntity.class);
            // 三方药房处方支付状态变更消息
            messageParserMap.put("7205" + classType, GiftConversationSuccessMsgEntity.class);
            // 系统推送检查、检验
            messageParserMap.put("8001" + classType, DocAdviceMsgEntity.class);
            // 推送咨询意向
            messageParserMap.put("8200" + classType, QuestionAimMessageEntity.class);
            // 用户点击按钮会话切换消息
            messageParserMap.put("8303" + classType, ServiceBagMessageEntity.class);
            // There is no fallback for nearby numbers: 8305, for instance, is never put, so a
            // message with that event finds no class under any class type.
            messageParserMap.put("8304" + classType, EmrTimeOutMessageEntity.class);
            // 推送图文导诊信息
            messageParserMap.put("8315" + classType, TriageDetailMessageEntity.class);
            // 开放检验
            messageParserMap.put("8316" + classType, OpenReportMessageEntity.class);
            // 通知客户端完善资料
            messageParserMap.put("8317" + classType, PreChatConsummatePatEntity.class);
            // 推送预问诊信息
            messageParserMap.put("8318" + classType, PreChatInfoEntity.class);
            // 推送个人信息给患者医助的消息
            messageParserMap.put("8319" + classType, PersonalServiceEntity.class);
            // 推送医助补充的检查检验消息
            messageParserMap.put("8400" + classType, PreviewExaMineMsgEntity.class);
            // 复诊提醒消息
            messageParserMap.put("20001" + classType, RevisitRemindMessageEntity.class);
            // 问卷消息
            messageParserMap.put("20002" + classType, QuestionnaireMsgEntity.class);
            // 文章消息
            messageParserMap.put("20004" + classType, ArticleMsgEntity.class);
            // 专题消息
            messageParserMap.put("20005" + classType, SubjectMsgEntity.class);
            // 名医转诊首页课程消息
            messageParserMap.put("20007" + classType, TrainingCourseMsgEntity.class);
            // 发现中心各种提醒消息
            messageParserMap.put("20008" + classType, DiscoverMsgEntity.class);
            // 直播分享消息
            messageParserMap.put("20009" + classType, MeetingLiveShareMsgEntity.class);
            // This entry sits after the 2000x events, but the order of puts in this loop has no
            // effect because every event key written in the loop is distinct.
            messageParserMap.put("8302" + classType, MedicalReportEntity.class);
            // 自费
            messageParserMap.put("9100" + classType, SelfPayMessageEntity.class);
        }

        // 医助消息
        messageParserMap.put("1000" + MessageClassType.CHA.getClassType(), AssistantMessageEntity.class);
        // 系统消息
        messageParserMap.put("1000" + MessageClassType.SYS.getClassType(), SystemMessageEntity.class);
        // 名医转诊最新消息
        messageParserMap.put("1000" + MessageClassType.REFERRAL.getClassType(), ReferralDynamicMessageEntity.class);
        // 会诊最新消息
        messageParserMap.put("1000" + MessageClassType.CONS_DYNAMIC.getClassType(), ConsDynamicMessageEntity.class);

        // 名医支付结果消息
        messageParserMap.put("700" + MessageClassType.REFERRAL.getClassType(), ReferralPaySuccessMessageEntity.class);
        // 会诊支付结果消息
        messageParserMap.put("750" + MessageClassType.CONS_DYNAMIC.getClassType(), ConsPaySuccessMessageEntity.class);
        // 报告订单消息
        messageParserMap.put("7101" + MessageClassType.MYP_NOTIFY.getClassType(), PatReportNumMessageEntity.class);
        // 处方审核消息
        messageParserMap.put("7102" + MessageClassType.PHA_REVIEW.getClassType(), PrescriptionReviewMsgEntity.class);
        // 报告超时
        messageParserMap.put("7201" + MessageClassType.MYP.getClassType(), PatReportInfoMsgEntity.class);
        // 报告被接单
        messageParserMap.put("7202" + MessageClassType.MYP.getClassType(), PatReportAcceptMsgEntity.class);
        // 新报告提醒消息
        messageParserMap.put("7203" + MessageClassType.MYP.getClassType(), PatReportInfoNewMsgEntity.class);
        // 免费处方支付成功消息
        messageParserMap.put("800" + MessageClassType.PRESCRIPTION.getClassType(),
                PrescriptionPaySuccessMessageEntity.class);
        // 新粉丝消息
        messageParserMap.put("20003" + MessageClassType.ADDFRIEND.getClassType(), NewFriendMsgEntity.class);
        // Events 7210 and 7211 are registered only for the MYP class type, unlike the loop
        // entries, so under any other class type they find no class.
        messageParserMap.put("7210" + MessageClassType.MYP.getClassType(), FollowupPlanCreateEntity.class);
        // Like 7201 to 7203 above, this MYP-only entry sits next to the loop's 7204 and 7205 keys
        // without overwriting them, because the event numbers differ.
        messageParserMap.put("7211" + MessageClassType.MYP.getClassType(), FollowupPlanFinishEntity.class);
    }

    /**
     * 解析对应的自定义消息实体
     */
    public static BaseCustomMessageEntity parserCustomMessage(String classType, int event, String data) {
        // Every failure, whether from reflection or from JSON parsing, becomes a null return,
        // which CustomAttachParser treats as no attachment.
        try {
            // A null classType skips the lookup and reaches the final null. Event has no such
            // check: 0 forms a key starting with "0", and no put registers such a key because
            // every registered event starts with a digit from 1 to 9.
            if (classType != null) {
                if (data == null) {
                    // Without a data payload the entity comes from its no-argument constructor, so
                    // all its fields keep their defaults. For an unregistered key, get returns
                    // null and this call throws a NullPointerException, which the catch turns into
                    // null.
                    return messageParserMap.get(event + classType).newInstance();
                } else {
                    // fastjson fills a new instance of the registered class from matching fields
                    // of the data JSON; for example, event 7001 with a class type from the loop
                    // list is read into CheckMessageEntity.
                    return JSON.parseObject(data, messageParserMap.get(event + classType));
                }
            }
        } catch (Exception e) {
            return null;
        }
        // This line is reached only when classType is null.
        return null;
    }
}
