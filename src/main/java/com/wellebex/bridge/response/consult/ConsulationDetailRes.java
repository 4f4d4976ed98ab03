/*
 * Mutable response bean for one record's detail view: ids, pat fields, several time values, status
 * strings, display flags and a nested PatWordRecordRes. Every method is a plain getter or setter
 * of one field, so data enters only through setters and leaves only through getters. Nothing
 * validates input, supplies defaults or derives one value from another. All fields are reference
 * types, so each reads as null until set.
 */
package com.wellebex.bridge.response.consult;

public class ConsulationDetailRes {

    private Long consId;

    private String consType;

    /**
     * patAge is numeric, while patAgeStr below holds a separate text form. Nothing in this class
     * derives one from the other, so callers must set both if both are read.
     */
    private Integer patAge;

    /**
     * createTime, finishTime, expireTime and docFirstReplyTime are Strings, while msgStartTime,
     * msgEndTime and remainTime are Longs. Each is stored as given without parsing, so its format
     * depends entirely on whoever fills it.
     */
    private String createTime;

    private String finishTime;

    private Integer patSex;

    private Long patId;

    private String patName;

    private Integer consModel;

    private String patHeadPhoto;

    /**
     * 患者电话号码
     */
    private String patPhoneNo;

    /**
     * dcbId is kept as a String, unlike the other ids here, which are Longs.
     */
    private String dcbId;

    private Long msgStartTime;

    private Long msgEndTime;

    /**
     * remainTime is not computed from expireTime or any other field; it holds whatever value the
     * producer set.
     */
    private Long remainTime;

    private String excMsg;

    //用于展示是排除哪个科室
    private String excMsgTitle;

    private String expireTime;

    //会话状态
    private String consStatus;

    private String docFirstReplyTime;

    //是否保留问诊功能
    private Boolean keepOnChat;

    //问诊发起处的终端类型
    private Integer terminalType;

    private Long pcId;

    /**
     * showBottomBtn is an Integer rather than a Boolean, so it can carry more than two values or
     * null. This class attaches no meaning to any of them.
     */
    private Integer showBottomBtn;

    private Long usId;

    //问诊的开始时间
    private String startTime;

    //预约单ID
    private Long schId;

    private Long relationId;

    //申请本次问诊的最终状态 完成 拒绝 已过期 已取消
    private String applyEndStatus;

    /**
     * This plain String is separate from the patWords inside patWordRecordVo, so setting one does
     * not update the other.
     */
    private String patWords;

    /**
     * The nested object is held by reference: the getter returns the same instance that was set,
     * so changes made through it show up in this response.
     */
    private PatWordRecordRes patWordRecordVo;

    private String patAgeStr;

    /**
     * remainMsgCount is a boxed count that is null when unset, so zero and null are distinct
     * states.
     */
    private Integer remainMsgCount;

    /**
     * 用于存储上传的图片
     */
    private String uploadPics;


    public String getApplyEndStatus() {
        return applyEndStatus;
    }

    public Long getConsId() {
        return consId;
    }

    public Integer getConsModel() {
        return consModel;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public String getConsType() {
        return consType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDcbId() {
        return dcbId;
    }

    public String getDocFirstReplyTime() {
        return docFirstReplyTime;
    }

    public String getExcMsg() {
        return excMsg;
    }

    public String getExcMsgTitle() {
        return excMsgTitle;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    /**
     * The returned Boolean may be null, so unboxing it into a boolean without a check throws
     * NullPointerException when it was never set.
     */
    public Boolean getKeepOnChat() {
        return keepOnChat;
    }

    public Long getMsgEndTime() {
        return msgEndTime;
    }

    public Long getMsgStartTime() {
        return msgStartTime;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public PatWordRecordRes getPatWordRecordVo() {
        return patWordRecordVo;
    }

    public String getPatWords() {
        return patWords;
    }

    public Long getPcId() {
        return pcId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public Integer getRemainMsgCount() {
        return remainMsgCount;
    }

    public Long getRemainTime() {
        return remainTime;
    }

    public Long getSchId() {
        return schId;
    }

    public Integer getShowBottomBtn() {
        return showBottomBtn;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public String getUploadPics() {
        return uploadPics;
    }

    public Long getUsId() {
        return usId;
    }

    public void setApplyEndStatus(String applyEndStatus) {
        this.applyEndStatus = applyEndStatus;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsModel(Integer consModel) {
        this.consModel = consModel;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setDocFirstReplyTime(String docFirstReplyTime) {
        this.docFirstReplyTime = docFirstReplyTime;
    }

    public void setExcMsg(String excMsg) {
        this.excMsg = excMsg;
    }

    public void setExcMsgTitle(String excMsgTitle) {
        this.excMsgTitle = excMsgTitle;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setKeepOnChat(Boolean keepOnChat) {
        this.keepOnChat = keepOnChat;
    }

    public void setMsgEndTime(Long msgEndTime) {
        this.msgEndTime = msgEndTime;
    }

    public void setMsgStartTime(Long msgStartTime) {
        this.msgStartTime = msgStartTime;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    /**
     * Passing null clears the nested record, and a non-null argument is stored without copying.
     */
    public void setPatWordRecordVo(PatWordRecordRes patWordRecordVo) {
        this.patWordRecordVo = patWordRecordVo;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setPcId(Long pcId) {
        this.pcId = pcId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setRemainMsgCount(Integer remainMsgCount) {
        this.remainMsgCount = remainMsgCount;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public void setSchId(Long schId) {
        this.schId = schId;
    }

    public void setShowBottomBtn(Integer showBottomBtn) {
        this.showBottomBtn = showBottomBtn;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * uploadPics is a single String here, whereas PatWordRecordRes and SupplementQuestionRes hold
     * their uploadPics fields as List<String>. This class does no conversion between the two
     * forms.
     */
    public void setUploadPics(String uploadPics) {
        this.uploadPics = uploadPics;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }
}
