/*
 * Describes one stored phrase with its id, refId, level, text and sort position, plus a selected
 * mark for the caller to set.
 */
package com.wellebex.bridge.response.commonphrase;

public class CommonPhraseRes {

    private Long chatId;//常用语ID
    private Long refId;//关联对象ID
    private String chatLevel;//检查检验结果1：正常2：警示
    private String chatValue;//文字内容
    /**
     * chatSeq is only carried here, and no method in this class sorts or compares by it.
     */
    private Integer chatSeq;//排序
    /**
     * Unlike the boxed fields, this is a primitive boolean, so it defaults to false and can never
     * be null. isSelected exposes it as property selected.
     */
    private boolean selected;

    public Long getChatId() {
        return chatId;
    }

    public String getChatLevel() {
        return chatLevel;
    }

    public Integer getChatSeq() {
        return chatSeq;
    }

    public String getChatValue() {
        return chatValue;
    }

    public Long getRefId() {
        return refId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public void setChatLevel(String chatLevel) {
        this.chatLevel = chatLevel;
    }

    public void setChatSeq(Integer chatSeq) {
        this.chatSeq = chatSeq;
    }

    public void setChatValue(String chatValue) {
        this.chatValue = chatValue;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
