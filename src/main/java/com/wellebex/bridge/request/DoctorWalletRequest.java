/*
 * Wraps the doctor wallet's server calls: income and withdrawal history pages, the bound bank
 * card, bank card and WeChat binding, and applying for or cancelling a withdrawal. Every method is
 * static and follows one pattern: it resolves a URL through getHsytMedBusUrl with the shared first
 * code "40080" and a per-operation second code, then fills a RequestParams2 with the keys the
 * server expects. It then posts via CloudUtil.ajaxPost with the header and security config
 * inherited from BaseRequestManager. Results reach the caller only through the listener wrapped in
 * a CommonCallBack, and no method returns a value or keeps state between calls.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.doctor.DocBindCardRes;
import com.wellebex.bridge.response.doctor.DocIncomeDetailListRes;
import com.wellebex.bridge.response.doctor.DocWithdrawListRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 医护 - 我的钱包Request
 */
public class DoctorWalletRequest extends BaseRequestManager {

    /**
     * 查询收益流水列表
     * 
     * @param activity
     * @param pageSize
     * @param pageNum
     * @param listener
     */
    public static void getIncomeDetailList(final Context activity, Integer pageSize, Integer pageNum,
                                           IHttpRequestListener<DocIncomeDetailListRes> listener) {

        // Parameter order here is pageSize then pageNum, the reverse of getWithdrawList, and both
        // are Integer, so a caller who swaps the positional arguments still compiles and silently
        // sends the wrong page values.
        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "110");
        RequestParams2 params = new RequestParams2();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                DocIncomeDetailListRes.class, getBaseSecurityConfig());
    }

    /**
     * 提现流水列表查询
     *
     * @param activity
     * @param pageNum
     * @param pageSize
     * @param listener
     */
    public static void getWithdrawList(final Context activity, Integer pageNum, Integer pageSize,
                                           IHttpRequestListener<DocWithdrawListRes> listener) {

        // Second code "150" selects the withdrawal list, and DocWithdrawListRes is given as the
        // result class.
        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "150");
        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                DocWithdrawListRes.class, getBaseSecurityConfig());
    }


    /**
     * 查看绑定的银行卡
     *
     * @param activity
     * @param listener
     */
    public static void getBindCard(final Context activity,
                                           IHttpRequestListener<DocBindCardRes> listener) {

        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "120");
        // null is passed in place of a RequestParams2, as this query takes no input fields from
        // the caller.
        CloudUtil.ajaxPost(url, null, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                DocBindCardRes.class, getBaseSecurityConfig());
    }


    /**
     * 绑定银行卡
     * @param activity
     * @param bankCardNo
     * @param idCardNo
     * @param phoneNo
     * @param idCardType
     * @param listener
     */
    public static void bindBankCard(final Context activity,String bankCardNo,String idCardNo,String phoneNo,String idCardType,
                                           IHttpRequestListener<DocBindCardRes> listener) {

        // Binding hands back the same DocBindCardRes type as getBindCard, so a caller can reuse
        // one handler for both.
        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "130");
        RequestParams2 params = new RequestParams2();
        params.put("bankCardNo", bankCardNo);
        params.put("idCardNo", idCardNo);
        params.put("phoneNo", phoneNo);
        params.put("idCardType", idCardType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                DocBindCardRes.class, getBaseSecurityConfig());
    }


    /**
     * 申请提现
     * @param activity
     * @param withdrawAmount
     * @param recordId
     * @param listener
     */
    public static void applyWithdraw(final Context activity,Double withdrawAmount,Long recordId,
                                           IHttpRequestListener<Boolean> listener) {

        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "140");
        RequestParams2 params = new RequestParams2();
        params.put("withdrawAmount", withdrawAmount);
        params.put("recordId", recordId);
        // Here and in cancelWithdraw, null is passed in place of a result class, while the
        // listener is typed Boolean.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                null, getBaseSecurityConfig());
    }

    /**
     * 取消提现
     * @param activity
     * @param recordId
     * @param listener
     */
    public static void cancelWithdraw(final Context activity,Long recordId,
                                           IHttpRequestListener<Boolean> listener) {

        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "170");
        RequestParams2 params = new RequestParams2();
        // recordId is the only field and uses the same key name that applyWithdraw sends.
        params.put("recordId", recordId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                null, getBaseSecurityConfig());
    }


    /**
     * 医生绑定微信
     *
     * @param activity   当前页面activity
     * @param code       微信code
     * @param openid     微信openid
     * @param irhl       网络请求回调
     */
    public static void bindWechat(final Context activity, String code, String openid,
                                           IHttpRequestListener<DocBindCardRes> irhl) {

        String url = WellebexUrlManager.getHsytMedBusUrl("40080", "180");
        RequestParams2 params = new RequestParams2();
        params.put("code", code);
        params.put("openid", openid);
        // The listener parameter is named irhl here but is wrapped in CommonCallBack the same way,
        // and the reply is typed as DocBindCardRes like the bank card calls.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(irhl),
                DocBindCardRes.class, getBaseSecurityConfig());
    }

}
