/*
 * Pairs a Base64 picture string with a userToken. Both are stored and returned as given, and the
 * Base64 text is not decoded or checked here.
 */
package com.wellebex.bridge.response.casign;

public class CertExportVo {
    private String picBase64;
    private String userToken;

    public String getPicBase64() {
        return picBase64;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setPicBase64(String picBase64) {
        this.picBase64 = picBase64;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
