package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;

/**
 * 赠送消息次数：与聊天页的同一操作一样，发 BizRequest.getBizInfo（90130/200）
 */
public class GiftRequestManager {

    /**
     * Passes its arguments unchanged to BizRequest.getBizInfo, so its behavior and callbacks are
     * exactly those of that call.
     */
    public static void requestGiftFrequency(Context context, Long consId, String consType, IHttpRequestListener<String> listener) {
        BizRequest.getBizInfo(context, consId, consType, listener);
    }
}
