/*
 * Describes one banner entry as a mutable bean: an archive id and name, display text, a cover
 * image path, a link with its code and type, a sort priority and an update time. The fields are
 * protected, so subclasses and classes in the same package can read and write them directly
 * without going through the accessors. Nothing here validates or derives any value.
 */
package com.wellebex.bridge.response.main;

public class BannerInfoRes {
    /**
     * 主键流水号
     */
    protected long archiveId;
    /**
     * 排序字段
     */
    protected Long priority;
    /**
     * 横幅图标路径
     */
    protected String cover;
    /**
     * 标题
     */
    protected String title;
    /**
     * 简介
     */
    protected String summary;
    /**
     * 跳转链接
     */
    protected String link;
    /**
     * 存档编码
     */
    protected String linkCode;
    /**
     * 链接类型
     */
    protected Integer linkType;
    /**
     * 最后一次跟新时间
     */
    protected String updateTime;
    /**
     * 档案名称
     */
    protected String archiveName;

    /**
     * Leaves every field at its default: archiveId at 0 and all other fields at null.
     */
    public BannerInfoRes() {
    }

    /**
     * Returns a primitive long, so an unset id reads as 0 and cannot be told apart from an id of
     * 0.
     */
    public long getArchiveId() {
        return this.archiveId;
    }

    public String getArchiveName() {
        return this.archiveName;
    }

    public String getCover() {
        return this.cover;
    }

    public String getLink() {
        return this.link;
    }

    public String getLinkCode() {
        return this.linkCode;
    }

    public Integer getLinkType() {
        return this.linkType;
    }

    /**
     * Returns the boxed Long, which may be null; code that sorts by it must handle null before
     * unboxing or comparing.
     */
    public Long getPriority() {
        return this.priority;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Kept as text; no parsing or formatting happens here.
     */
    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setArchiveId(long archiveId) {
        this.archiveId = archiveId;
    }

    public void setArchiveName(String archiveName) {
        this.archiveName = archiveName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
