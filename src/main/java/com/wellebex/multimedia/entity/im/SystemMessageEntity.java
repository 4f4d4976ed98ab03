/*
 * System notification message with display text (title, abstract and notification content), a
 * numeric subtype, an ignore flag, and a business type, id and content triple used for list
 * navigation. toJson copies every field plus the inherited classType into a flat RequestParams2
 * for the local message table, so the stored record mirrors the object's state at the moment of
 * the call.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 系统消息：标题、摘要、通知文字、子类型，ignore 为 1 时不保存；bizType/bizId/bizContent 供消息列表跳转
 */
public class SystemMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String abstractxt;
    private String notiContent;
    /**
     * sysType is a primitive int, so an unset subtype reads as 0 rather than null, and toJson
     * always writes a number for it.
     */
    private int sysType;
    /**
     * Boxed, so this flag stays null when it was not sent; this class stores it without acting on
     * it.
     */
    private Integer ignore;
    private String bizType;
    private Long bizId;
    private String bizContent;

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

    public String getNotiContent() {
        return notiContent;
    }

    public void setNotiContent(String notiContent) {
        this.notiContent = notiContent;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public Integer getIgnore() {
        return ignore;
    }

    public void setIgnore(Integer ignore) {
        this.ignore = ignore;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    /**
     * 保存到本地消息表的内容
     */
    public RequestParams2 toJson() {
        // Keys equal the field names, so a reader of the stored record must use the same
        // spellings, including abstractxt; a null boxed field is passed to put as null.
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        result.put("title", title);
        result.put("abstractxt", abstractxt);
        result.put("notiContent", notiContent);
        result.put("sysType", sysType);
        result.put("ignore", ignore);
        result.put("bizType", bizType);
        result.put("bizId", bizId);
        result.put("bizContent", bizContent);
        return result;
    }
}
