/*
 * Holds a short summary of one consultation as a mutable bean: ids, status and type, patient name
 * and phone, terminal type and three times. Unlike the other consultation beans, it stores the
 * start, expire and finish times as Strings. They are carried as text already in whatever form the
 * producer chose, and nothing here parses, formats or checks them.
 */
package com.wellebex.bridge.response.internettreatment;

public class RecentInternetTreatmentRes {
    private Long consId;
    private String consStatus;
    private String patPhoneNo;
    private Long patId;
    private String patName;
    private String consType;
    /**
     * As Strings these can be null or empty, which are distinct states, and comparing them orders
     * them as text rather than by time.
     */
    private String startTime;
    private String expireTime;
    private String finishTime;
    /**
     * Boxed Integer, so it reads as null until set; no mapping of its values exists here.
     */
    private Integer terminalType;

    public Long getConsId() {
        return consId;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public String getConsType() {
        return consType;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }
}
