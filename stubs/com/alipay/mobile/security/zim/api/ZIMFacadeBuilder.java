// Stand-in for the Alipay ZIM face verification SDK (not served by any registry): builds a ZIMFacade.
package com.alipay.mobile.security.zim.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
