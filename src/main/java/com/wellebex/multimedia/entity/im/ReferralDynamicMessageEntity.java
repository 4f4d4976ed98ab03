/*
 * Carries a referral update message with a title, abstract text, transfer direction and two ids,
 * and flattens it through toJson into a flat key-value object for the local message table. Every
 * field is nullable and set through a plain setter. toJson reads whatever is set at the moment it
 * runs, including the inherited classType, so all fields should be filled before it is called.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 名医转诊最新动态
 */
public class ReferralDynamicMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String abstractxt;
    /**
     * Boxed Integer, so a missing direction stays null instead of reading as 0.
     */
    private Integer transDirection;
    private Long rtId;
    private Long rrId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractxt() {
        return abstractxt;
    }

    public void setAbstractxt(String abstractxt) {
        this.abstractxt = abstractxt;
    }

    public Integer getTransDirection() {
        return transDirection;
    }

    public void setTransDirection(Integer transDirection) {
        this.transDirection = transDirection;
    }

    public Long getRtId() {
        return rtId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public Long getRrId() {
        return rrId;
    }

    public void setRrId(Long rrId) {
        this.rrId = rrId;
    }

    /**
     * 保存到本地消息表的内容
     */
    public RequestParams2 toJson() {
        // Each key is spelled exactly like its field, including abstractxt, so code that reads the
        // stored record back must use the same spellings; null fields are handed to put unchanged.
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        result.put("title", title);
        result.put("abstractxt", abstractxt);
        result.put("transDirection", transDirection);
        result.put("rtId", rtId);
        result.put("rrId", rrId);
        return result;
    }
}
