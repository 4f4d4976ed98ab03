/*
 * Holds a short message requested by page script and how long to show it.
 */
package com.wellebex.article.web.entity.request;

/**
 * JS 提示请求：内容和显示时长(毫秒)
 */
public class JsToastEntity {

    private String content;
    /**
     * Measured in milliseconds; it stays 0 unless set, because an int field defaults to zero.
     */
    private int duration;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
