// Stand-in for the NetEase IM SDK (not served by any registry): online status of the IM connection.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT;

    /** True for a status the SDK does not recover from by logging in again itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
