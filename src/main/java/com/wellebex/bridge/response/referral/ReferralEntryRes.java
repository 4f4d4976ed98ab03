/*
 * Holds the banner list and two pending-count values for a referral entry view, exactly as callers
 * set them. All three fields are references, so each reads null until set, and callers must handle
 * a null count rather than assume 0.
 */
package com.wellebex.bridge.response.referral;

import java.util.List;

/**
 * 描述：会诊入口
 *
 */
public class ReferralEntryRes {

    private List<ReferralBannerRes> prBanners;//	会诊banner列表
    private Integer tiCountNew;//	未处理建单会诊个数
    private Integer toCountNew;//	未处理受单会诊个数

    public List<ReferralBannerRes> getPrBanners() {
        return prBanners;
    }

    public Integer getTiCountNew() {
        return tiCountNew;
    }

    public Integer getToCountNew() {
        return toCountNew;
    }

    public void setPrBanners(List<ReferralBannerRes> prBanners) {
        this.prBanners = prBanners;
    }

    public void setTiCountNew(Integer tiCountNew) {
        this.tiCountNew = tiCountNew;
    }

    public void setToCountNew(Integer toCountNew) {
        this.toCountNew = toCountNew;
    }
}
