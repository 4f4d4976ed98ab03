/*
 * Holds one message's content, send time, type, source and ext, and toJson renders these as an
 * org.json JSONObject.
 */
package com.wellebex.bridge.response.consult;

import org.json.JSONObject;

public class ConsulationRecordRes {

    private String msgContent;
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

    public Long getSendTime() {
        return sendTime;
    }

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

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Builds a new JSONObject on each call with the keys msgContent, msgType, msgSource, sendTime
     * and ext. In org.json, putting a null value removes the key, so unset fields are simply
     * absent from the result.
     */
    public JSONObject toJson()
    {
        JSONObject object = new JSONObject();

        try {
            object.put("msgContent",this.msgContent);
            object.put("msgType",this.msgType);
            object.put("msgSource",this.msgSource);
            object.put("sendTime",this.sendTime);
            object.put("ext",this.ext);
        }catch (Exception err)
        {

        }

        // Both paths reach this return. If a put threw, the exception was dropped and the object
        // holds only the keys added before it.
        return object;
    }

}
