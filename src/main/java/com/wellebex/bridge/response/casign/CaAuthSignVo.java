/*
 * Mutable bean holding a caId with its name, IdCardNo, two Integer counts, a face-verification
 * flag and authPwd. Each accessor just reads or writes one field.
 */
package com.wellebex.bridge.response.casign;

public class CaAuthSignVo {

    private Long caId;
    private String caName;
    /**
     * The field name starts with a capital letter, but the accessors are getIdCardNo and
     * setIdCardNo, so bean-based tools see the property as idCardNo.
     */
    private String IdCardNo;
    private Integer timeoutPscUnpassAuth;
    private Integer normalPscUnpassAuth;
    /**
     * This is a boxed Boolean, so it has three states: true, false, and null when never set. Under
     * JavaBeans naming, the pair getOpenFaceVerfy and setOpenFaceVerfy exposes it as property
     * openFaceVerfy, not isOpenFaceVerfy.
     */
    private Boolean isOpenFaceVerfy;
    /**
     * 用户密码认证产生的密文
     */
    private String authPwd;

    public String getAuthPwd() {
        return authPwd;
    }

    public Long getCaId() {
        return caId;
    }

    public String getCaName() {
        return caName;
    }

    public String getIdCardNo() {
        return IdCardNo;
    }

    public Integer getNormalPscUnpassAuth() {
        return normalPscUnpassAuth;
    }

    public Boolean getOpenFaceVerfy() {
        return isOpenFaceVerfy;
    }

    public Integer getTimeoutPscUnpassAuth() {
        return timeoutPscUnpassAuth;
    }

    public void setAuthPwd(String authPwd) {
        this.authPwd = authPwd;
    }

    public void setCaId(Long caId) {
        this.caId = caId;
    }

    public void setCaName(String caName) {
        this.caName = caName;
    }

    public void setIdCardNo(String idCardNo) {
        IdCardNo = idCardNo;
    }

    public void setNormalPscUnpassAuth(Integer normalPscUnpassAuth) {
        this.normalPscUnpassAuth = normalPscUnpassAuth;
    }

    public void setOpenFaceVerfy(Boolean openFaceVerfy) {
        isOpenFaceVerfy = openFaceVerfy;
    }

    public void setTimeoutPscUnpassAuth(Integer timeoutPscUnpassAuth) {
        this.timeoutPscUnpassAuth = timeoutPscUnpassAuth;
    }
}
