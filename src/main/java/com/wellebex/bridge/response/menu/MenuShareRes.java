/*
 * Holds the data for one share action as a mutable bean: a share code and numeric id, a
 * target-scene string, an invitation code, a logo, and the title, content and URL to share. The
 * only field that is not a String is shareId, a Long that may be null. All values are stored and
 * returned as given, with no checks or defaults.
 */
package com.wellebex.bridge.response.menu;

public class MenuShareRes {
    /**
     * 分享编码
     */
    private String shareCode;

    /**
     * 分享ID
     */
    private Long shareId;

    /**
     * 分享到场景
     */
    private String floating;
    /**
     * 邀请码
     */
    private String invitionCode;
    /**
     * 分享图标
     */
    private String logo;
    /**
     * 分享内容
     */
    private String shareContent;
    /**
     * 分享标题
     */
    private String shareTitle;
    /**
     * 分享链接
     */
    private String shareUrl;

    public String getFloating() {
        return floating;
    }

    public String getInvitionCode() {
        return invitionCode;
    }

    public String getLogo() {
        return logo;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Boxed Long; a caller that unboxes it must handle null first, since an unset id stays null
     * rather than becoming 0.
     */
    public Long getShareId() {
        return shareId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setFloating(String floating) {
        this.floating = floating;
    }

    public void setInvitionCode(String invitionCode) {
        this.invitionCode = invitionCode;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareId(Long shareId) {
        this.shareId = shareId;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
