package com.wellebex.bridge.response.menu;

public class AboutMsgRes {
    /**
     * 服务号
     */
    private String refUserPrdCode;
    /**
     * APP名称
     */
    private String prdName;
    /**
     * 服务热线
     */
    private String support;
    /**
     * 条约协议
     */
    private String protocol;
    /**
     * 英文版权
     */
    private String copyrightEn;
    /**
     * 中文版权
     */
    private String copyrightCn;
    /**
     * APP LOGO地址
     */
    private String prdLogo;
    /**
     * AppStore URL
     */
    private String appStoreUrl;

    /**
     * The getters and then the setters each run in alphabetical order of property name, not in
     * field order.
     */
    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getCopyrightCn() {
        return copyrightCn;
    }

    public String getCopyrightEn() {
        return copyrightEn;
    }

    public String getPrdLogo() {
        return prdLogo;
    }

    public String getPrdName() {
        return prdName;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRefUserPrdCode() {
        return refUserPrdCode;
    }

    public String getSupport() {
        return support;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setCopyrightCn(String copyrightCn) {
        this.copyrightCn = copyrightCn;
    }

    public void setCopyrightEn(String copyrightEn) {
        this.copyrightEn = copyrightEn;
    }

    public void setPrdLogo(String prdLogo) {
        this.prdLogo = prdLogo;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRefUserPrdCode(String refUserPrdCode) {
        this.refUserPrdCode = refUserPrdCode;
    }

    public void setSupport(String support) {
        this.support = support;
    }
}
