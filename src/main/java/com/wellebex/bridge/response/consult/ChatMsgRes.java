/*
 * Holds one chat message: its content, send time, type, source, a free-form ext string and a
 * recordType.
 */
package com.wellebex.bridge.response.consult;

public class ChatMsgRes {
    private String msgContent;
    /**
     * sendTime is a Long and is returned exactly as set, with no unit conversion applied in this
     * class.
     */
    private Long sendTime;
    private Integer msgType;
    private Integer msgSource;
    /**
     * payType 3 微信支付
     * videoTime 视频消息的时长 单位s
     * imgSize 图片消息的大小 单位byte 一般为10M
     */
    private String ext;

    public String getExt() {
        return ext;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Integer getMsgSource() {
        return msgSource;
    }

    public Integer getMsgType() {
        return msgType;
    }

    /**
     * 	聊天内容类别： 1 聊天信息 2 系统提示框4 自动提醒消息5支付提示消息6 处方消息7 资料申请消息 8 满意度调查消息
     */
    private Integer recordType;
    /**
     * recordType is declared among the methods, which Java allows. Its getter and setter behave
     * like the others and return null until set.
     */
    public Integer getRecordType() {
        return recordType;
    }

    public Long getSendTime() {
        return sendTime;
    }

    /**
     * ext is kept as one opaque string, so any keys inside it must be parsed by whoever reads it.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgSource(Integer msgSource) {
        this.msgSource = msgSource;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }
}
