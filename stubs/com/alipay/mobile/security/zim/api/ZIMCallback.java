// Stand-in for the Alipay ZIM face verification SDK (not served by any registry): receives the verification outcome.
package com.alipay.mobile.security.zim.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
