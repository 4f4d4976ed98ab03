/*
 * Holds one row of a hospital address book, either a city heading or a hospital entry, depending
 * on which constructor builds it, plus a mutable checked flag.
 */
package com.wellebex.referral.entity;

/**
 * 医院通讯录的一行：城市/片区标题行(只有城市名)或医院行(医院 id 和名称)
 */
public class ReferralAdBooksHosLocalRes {

    private String cityCode;
    private String cityName;
    private Long hosId;
    private String hosName;
    /**
     * Starts false for both row kinds, and only setChecked changes it.
     */
    private boolean checked;

    /**
     * Builds a heading row, so hosId and hosName stay null. A call with a null literal first
     * argument matches both constructors and will not compile without a cast.
     */
    public ReferralAdBooksHosLocalRes(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public ReferralAdBooksHosLocalRes(Long hosId, String hosName) {
        this.hosId = hosId;
        this.hosName = hosName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
