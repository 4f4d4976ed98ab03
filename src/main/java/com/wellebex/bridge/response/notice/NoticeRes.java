/*
 * Carries one notice record as four nullable values: the notice text, its creation time kept as an
 * unparsed string, and two Long ids. Each getter returns exactly what the matching setter last
 * stored, or null if none was set.
 */
package com.wellebex.bridge.response.notice;

public class NoticeRes {
    /**
    * 公告创建的时间
    */
    private String createTime;
    /**
    * 医生id
    */
    private Long docId;
    /**
    * 公告消息
    */
    private String notice;
    /**
    * 通知id
    */
    private Long noticeId;
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns a boxed Long, so unboxing it to long throws NullPointerException when no id was set.
     */
    public Long getDocId() {
        return docId;
    }

    public String getNotice() {
        return notice;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

}
