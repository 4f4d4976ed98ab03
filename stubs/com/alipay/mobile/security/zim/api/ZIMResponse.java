// Stand-in for the Alipay ZIM face verification SDK (not served by any registry): the verification outcome.
package com.alipay.mobile.security.zim.api;

public class ZIMResponse {

    public int code;
    public String msg;
}
