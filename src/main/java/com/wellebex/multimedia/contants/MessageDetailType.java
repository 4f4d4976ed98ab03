package com.wellebex.multimedia.contants;

/**
 * 聊天消息详细类型定义
 */
public enum MessageDetailType {
    /**
     * 未知消息
     */
    NONE(-1),
    /**
     * 未知消息
     */
    UNKNOWN(0),
    /**
     * 普通文本消息
     */
    TEXT(1),
    /**
     * 图片消息
     */
    PIC(2),
    /**
     * 视频消息
     */
    AVCHAT(3),
    /**
     * 语音消息
     */
    AUDIO(4),
    /**
     * 医生系统提示
     */
    TIP(5),
    /**
     * 地理位置消息
     */
    LOCATION(6),
    /**
     * 语音消息持续时间
     */
    DURATION(7),
    /**
     * 会诊预约
     */
    SCHEDULE(8),
    /**
     * 视频拒绝
     */
    VIDEO_REFUSE(9),
    /**
     * 视频取消
     */
    VIDEO_CANCEL(10),
    /**
     * 视频超时
     */
    VIDEO_OVER_TIME(11),
    /**
     * 完整病历
     */
    PATIENT_INFO(12),
    /**
     * 处方
     */
    PRESRIPTION(13),
    /**
     * 处方预览
     */
    PRESRIPTION_DEMO(14),
    /**
     * 会诊处方
     */
    CONS_PRESRIPTION(15),
    /**
     * 完善病人信息
     */
    CONSUMMATEPAT(16),
    /**
     * 检查
     */
    CHECK(17),
    /**
     * 检验
     */
    INSPECTION(18),
    /**
     * 文档
     */
    DOCUMENT(19),
    /**
     * 患者宣教
     */
    PATEDUCATION(20),
    /**
     * 预问诊
     */
    QUESTION_AIM(21),
    /**
     * 时间
     */
    TIME(22),
    /**
     * 系统消息
     */
    SYSTEM(23),
    /**
     * 聊天记录
     */
    CHATRECORD(24),
    /**
     * 悬赏专家下发意见
     */
    CONSOPINION(25),
    /**
     * 会诊报告
     */
    CONSREPORT(26),
    /**
     * 处方图片
     */
    PRESCRIPTION_PIC(27),
    /**
     * 医嘱会话
     */
    DRUG_ORDER(28),
    /**
     * 复诊卡
     */
    REVISIT_CARD(29),
    /**
     * 消息中的商品编码
     */
    GOODS_ORDER(30),
    /**
     * 分诊
     */
    TRIAGE(31),
    /**
     * 复诊提醒
     */
    REVISITREMIND(32),
    /**
     * 问卷
     */
    QUESTIONNAIRE(33),
    /**
     * 课程
     */
    SUBJECT(34),
    /**
     * 文章
     */
    ARTICLE(35),
    /**
     * 培训进度课程
     */
    TRAINING_COURSE(36),
    /**
     * 发现
     */
    DISCOVER(37),
    /**
     * 会议直播
     */
    MEETING_LIVE(38),
    /**
     * 群视频1 创建连接
     */
    GROUP_VIDEO_IN(39),
    /**
     * 群视频1 拒接
     */
    GROUP_VIDEO_REFUSE(40),
    /**
     * 群视频1 挂断、取消
     */
    GROUP_VIDEO_HANGUP(41),
    /**
     * 群视频1 超时未接通
     */
    GROUP_VIDEO_OVER_TIME(42),
    /**
     * 健康档案已授权情况下，下发的报告及指标详情消息
     */
    PAT_REPORT_INFO(43),
    /**
     * 健康档案医生主动接入
     */
    PAT_REPORT_ACCEPT(44),
    /**
     * OLT 随访创建
     */
    FOLLOW_UP_PLAN_CREATE(45),
    /**
     * OLT 随访/出院通知
     */
    FOLLOW_UP_PLAN_FINISH(46),

    /**
     * 医学知识库引用的完整病历：跟完整病历不一样，只是借用它的数据结构拼接的json，展示为普通文本消息
     */
    MEDICAL_REPORT(47),

    /**
     * 分诊详情页
     */
    TRIAGE_DETAIL(48),

    /**
     * 套餐包信息
     */
    SERVICE_BAG(49),

    /**
     * 引用检查详细，稍为特别；展示端直接作为文本消息展示
     */
    OPEN_REPORT(50),

    /**
     * 医嘱超时未填写电子病历提醒
     */
    ORDER_TIMEOUT_NO_EMR(51),

    /**
     * 用药提醒消息
     */
    DOC_ADVICE(52),

    /**
     * 完善服务对象信息
     */
    PRE_CHAT_CONSUMMATE_PAT(53),
    /**
     * 取消预订信息
     */
    PRE_CHAT_INFO(54),

    /**
     * 服务中个人服务消息
     */
    PERSONAL_SERVICE(55),


    /**
     * 自费申请
     */
    SELF_PAY(100),

    /**
     * 临床检查预览消息
     */
    PREVIEW_EXAMINE(56),
    /**
     * 预约信息
     */
    REG_INFO(57);

    /**
     * Codes are not ordinals. NONE is -1, and SELF_PAY (100) is declared between 55 and 56, so
     * PREVIEW_EXAMINE has ordinal 58 but code 56. Always map through getCode.
     */
    MessageDetailType(int code) {
        this.code = code;
    }

    int code;

    /**
     * Codes are not checked for uniqueness; a new constant must take an unused value.
     */
    public int getCode() {
        return code;
    }

}
