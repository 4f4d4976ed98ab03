/*
 * Custom chat message sent when a consultation ends. It carries doctor-side text, an
 * abnormal-ending title and body, a status string, and two display switches. It holds data only:
 * the getters and setters add no logic, and the inherited base supplies the common message fields.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 结束问诊通知：给医生的提示、异常结束说明、会话状态和底部按钮
 */
public class ConsulationEndingMessageEntity extends BaseCustomMessageEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible as long as the field layout
     * stays the same.
     */
    private static final long serialVersionUID = 1L;

    private String docMsg;
    /**
     * Shown together with docExcMsgTitle; both are plain Strings and may be null when the ending
     * was normal.
     */
    private String docExcMsg;
    private String docExcMsgTitle;
    /**
     * Kept as text, not as an enum, so any status value arrives unchanged.
     */
    private String consStatus;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the payload omits it.
     */
    private Boolean keepOnChat;
    /**
     * Integer, not boolean, so it can carry more than two values, or null when absent.
     */
    private Integer showBottomBtn;

    public String getDocMsg() {
        return docMsg;
    }

    public void setDocMsg(String docMsg) {
        this.docMsg = docMsg;
    }

    public String getDocExcMsg() {
        return docExcMsg;
    }

    public void setDocExcMsg(String docExcMsg) {
        this.docExcMsg = docExcMsg;
    }

    public String getDocExcMsgTitle() {
        return docExcMsgTitle;
    }

    public void setDocExcMsgTitle(String docExcMsgTitle) {
        this.docExcMsgTitle = docExcMsgTitle;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public Boolean getKeepOnChat() {
        return keepOnChat;
    }

    public void setKeepOnChat(Boolean keepOnChat) {
        this.keepOnChat = keepOnChat;
    }

    public Integer getShowBottomBtn() {
        return showBottomBtn;
    }

    public void setShowBottomBtn(Integer showBottomBtn) {
        this.showBottomBtn = showBottomBtn;
    }
}
