/*
 * Sends the request triggered by the chat page's phone button and shows a progress dialog until a
 * response arrives. The ids decide which fields reach ClassOrderRequest.createClassOrder. A
 * productId of -666 means order id, classOrderId and productIdType are sent, while any other
 * productId is sent on its own. On success the dialog closes and a hint toast is shown; on failure
 * only the dialog closes.
 */
package com.wellebex.bridge.utils;

import android.view.Gravity;

import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.request.ClassOrderRequest;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 点击电话按钮发送电话请求
 */
public class ChatPhoneUtils {
    
    /**
     * 发送CHat页面点击电话请求
     * 
     * @param activity BaseActivity
     * @param productId 产品Id
     * @param orderId 订单Id
     * @param classOrderId 客服Id
     * @param productIdType 产品Id类型
     * @param customPhoneNum 自定义电话号码
     */
    public static void sendChatPhoneRequest(final BaseActivity activity, Long productId, String orderId,
            Long classOrderId, Long productIdType, String customPhoneNum) {
        
        activity.showProgressDialog(activity);
        try {
            // 客服Id
            Long id = null;
            // 订单Id
            Long idchatss = null;
            // 产品Id
            Long classid = null;
            // 产品Idtype
            Long idtype = null;
            
            // -666 marks the product id as absent, which switches to the order-based fields.
            if (productId == -666) {
                
                try {
                    // An empty or non-numeric orderId leaves the order field null, and a parse
                    // error is only logged.
                    if (!StringUtils.isEmpty(orderId)) {
                        idchatss = Long.parseLong(orderId);
                    }
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().error(e);
                }
                
                // -666 in either argument is sent as null.
                id = classOrderId == -666 ? null : classOrderId;
                idtype = productIdType == -666 ? null : productIdType;
            } else {
                
                // With a real product id, all three order-related fields stay null.
                classid = productId;
            }
            
            // 发送点击电话号的http请求
            ClassOrderRequest.createClassOrder(activity, idchatss, id, idtype, customPhoneNum, classid,
                    new IHttpRequestListener<Boolean>() {
                        
                        @Override
                        public void onSuccess(Boolean t, List<Boolean> e, String dataName) {
                            
                            activity.cancelProgressDialog();
                            ToastHelper.show(activity, R.string.wellebex_onlinechat_phone_hint, Gravity.CENTER, 0, 0);
                        }
                        
                        @Override
                        public void onFail(String errorCode, String errordesc) {
                            
                            activity.cancelProgressDialog();
                        }
                    });
            
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        
    }
}
