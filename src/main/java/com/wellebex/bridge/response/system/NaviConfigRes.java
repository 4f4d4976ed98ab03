/*
 * Describes one navigation entry as flat fields with plain getters and setters and no logic. The
 * subAppset list holds more entries of this same type, so entries form a tree that a caller walks
 * by recursing into getSubAppset. A leaf may carry null or an empty list, and nothing here stops a
 * list from containing an ancestor. The Integer fields are boxed and read back as null when unset.
 */
package com.wellebex.bridge.response.system;

import java.util.List;

public class NaviConfigRes {

    /**
     * A boxed Integer, so null means not set. Compare it with equals, or unbox it only after a
     * null check.
     */
    private Integer active;
    private String appCode;
    private String dcbId;
    private Integer groupby;
    private String img;
    private String link;
    private Integer linkType;
    private String minImg;
    /**
     * minImgStime and minImgEtime are plain strings that this class never parses or compares. Any
     * time window they describe has to be checked by the caller.
     */
    private String minImgEtime;
    private String minImgStime;
    private Integer serviceType;
    private String site;
    /**
     * A list of child entries of this same type. The setter stores the given reference, so later
     * changes to that list show through getSubAppset.
     */
    private List<NaviConfigRes> subAppset;
    private String subTitle;
    private String title;

    public Integer getActive() {
        return active;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDcbId() {
        return dcbId;
    }

    public Integer getGroupby() {
        return groupby;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getMinImg() {
        return minImg;
    }

    public String getMinImgEtime() {
        return minImgEtime;
    }

    public String getMinImgStime() {
        return minImgStime;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getSite() {
        return site;
    }

    public List<NaviConfigRes> getSubAppset() {
        return subAppset;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setGroupby(Integer groupby) {
        this.groupby = groupby;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setMinImg(String minImg) {
        this.minImg = minImg;
    }

    public void setMinImgEtime(String minImgEtime) {
        this.minImgEtime = minImgEtime;
    }

    public void setMinImgStime(String minImgStime) {
        this.minImgStime = minImgStime;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSubAppset(List<NaviConfigRes> subAppset) {
        this.subAppset = subAppset;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
