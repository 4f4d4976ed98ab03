/*
 * Bundles what a prescription share needs: an icon, a title, a body, separate SMS text and a
 * target address. All five are strings with no validation or defaults, so any of them may be null,
 * and callers must check each one before building a share message.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 处方分享接口返回
 */
public class PrescriptionShareVO {
    //处方分享的图标icon
    private String logo;
    //分享内容
    private String shareContent;
    //短信分享内容
    private String shareSmsContent;
    //分享标题
    private String shareTitle;
    //分享地址
    private String shareUrl;

    public String getLogo() {
        return logo;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareSmsContent() {
        return shareSmsContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Kept separate from shareContent, so the SMS body can differ from the general share text.
     */
    public void setShareSmsContent(String shareSmsContent) {
        this.shareSmsContent = shareSmsContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
