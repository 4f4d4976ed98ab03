/*
 * Sends the CA signing calls for the signed-in doctor: reading CA and signature info, adding an
 * auth signature, and managing the authorization password. It also covers SMS verify codes, saving
 * a base64 image, the PSC settings and certificate export. Every method is static and keeps no
 * state. Each builds a URL from group code "90120" plus its own code, optionally fills a
 * RequestParams2 body, and hands both to CloudUtil.ajaxPost. That call also gets the rest header,
 * a CommonCallBack wrapping the listener, the class to parse the reply into, and the base security
 * config. Every method returns void, so results reach the caller only through the listener.
 * Nothing here forces an order between calls.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.casign.AddCaAuthSignVO;
import com.wellebex.bridge.response.casign.CAOpenStyleVO;
import com.wellebex.bridge.response.casign.CaAuthSignVo;
import com.wellebex.bridge.response.casign.CertExportVo;
import com.wellebex.bridge.response.casign.DocCAInfo;
import com.wellebex.bridge.response.casign.SaveDocBase64ImageVo;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * CA签名请求类
 * 处理CA签名相关的API请求
 */
public class CaSignRequest extends BaseRequestManager {

    /**
     * 获取医生CA信息
     * @param context 上下文
     * @param httpRequestListener 请求监听器
     */
    public static void getDocCAInfo(Context context, IHttpRequestListener<DocCAInfo> httpRequestListener) {
        // No body is built here. This uses the ajaxPost form without a RequestParams2, so only the
        // URL and headers make up the request.
        String url = WellebexUrlManager.getRestBusUrl("90120", "483");

        // DocCAInfo.class is the same type the listener is declared with. Keep the two in step
        // when changing the reply type.
        CloudUtil.ajaxPost(url, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), DocCAInfo.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取CA认证签名
     * @param context 上下文
     * @param httpRequestListener 请求监听器
     */
    public static void getCaAuthSign(Context context, IHttpRequestListener<CaAuthSignVo> httpRequestListener) {
        // Same body-less form as getDocCAInfo. Only the call code and the reply class,
        // CaAuthSignVo, differ.
        String url = WellebexUrlManager.getRestBusUrl("90120", "482");

        CloudUtil.ajaxPost(url, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CaAuthSignVo.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 添加CA认证签名
     * @param context 上下文
     * @param name 姓名
     * @param authPwd 认证密码
     * @param idCard 身份证号
     * @param httpRequestListener 请求监听器
     */
    public static void addCaAuthSign(Context context, String name, String authPwd, String idCard, IHttpRequestListener<AddCaAuthSignVO> httpRequestListener) {
        // All three inputs are Strings. A caller who swaps name, authPwd or idCard still compiles
        // but sends the wrong value under each key.
        String url = WellebexUrlManager.getRestBusUrl("90120", "484");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("name", name);
        requestParams.put("authPwd", authPwd);
        requestParams.put("idCard", idCard);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), AddCaAuthSignVO.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 更新认证密码
     * @param context 上下文
     * @param authPwd 新密码
     * @param oldAuthPwd 原密码
     * @param httpRequestListener 请求监听器
     */
    public static void updateAuthPwd(Context context, String authPwd, String oldAuthPwd, IHttpRequestListener<Boolean> httpRequestListener) {
        // The signature takes the new password before the old one, while the body is filled old
        // first. Each value is stored under its own key, so the put order does not pair them.
        String url = WellebexUrlManager.getRestBusUrl("90120", "485");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("oldAuthPwd", oldAuthPwd);
        requestParams.put("authPwd", authPwd);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 验证认证密码
     * @param context 上下文
     * @param authPwd 认证密码
     * @param httpRequestListener 请求监听器
     */
    public static void verifyAuthPwd(Context context, String authPwd, IHttpRequestListener<Boolean> httpRequestListener) {
        // Only the password goes in the body, and the reply is parsed as Boolean.
        String url = WellebexUrlManager.getRestBusUrl("90120", "486");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("authPwd", authPwd);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 重置认证密码
     * @param context 上下文
     * @param authPwd 新密码
     * @param phoneNo 手机号
     * @param verifyCode 验证码
     * @param httpRequestListener 请求监听器
     */
    public static void resetAuthPwd(Context context, String authPwd, String phoneNo, String verifyCode, IHttpRequestListener<Boolean> httpRequestListener) {
        // This method takes authPwd, phoneNo, verifyCode, but verifyPhoneCode takes phoneNo,
        // verifyCode. Since all of them are Strings, mixing up the two orders still compiles.
        String url = WellebexUrlManager.getRestBusUrl("90120", "489");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("authPwd", authPwd);
        requestParams.put("verifyCode", verifyCode);
        requestParams.put("phoneNo", phoneNo);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 验证手机验证码
     * @param context 上下文
     * @param phoneNo 手机号
     * @param verifyCode 验证码
     * @param httpRequestListener 请求监听器
     */
    public static void verifyPhoneCode(Context context, String phoneNo, String verifyCode, IHttpRequestListener<Boolean> httpRequestListener) {
        // The same two keys as in resetAuthPwd are sent, without the password.
        String url = WellebexUrlManager.getRestBusUrl("90120", "488");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        requestParams.put("verifyCode", verifyCode);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 请求验证码
     * @param context 上下文
     * @param phoneNo 手机号
     * @param type 验证码类型
     * @param httpRequestListener 请求监听器
     */
    public static void requestVerifyCode(Context context, String phoneNo, int type, IHttpRequestListener<Boolean> httpRequestListener) {
        // type is sent unchecked as an int. No range rule for it is applied in this method.
        String url = WellebexUrlManager.getRestBusUrl("90120", "487");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        requestParams.put("type", type);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取CA开通方式
     * @param context 上下文
     * @param httpRequestListener 请求监听器
     */
    public static void getCAOpenStyle(Context context, IHttpRequestListener<CAOpenStyleVO> httpRequestListener) {
        // Body-less like getDocCAInfo, with the reply parsed into CAOpenStyleVO.
        String url = WellebexUrlManager.getRestBusUrl("90120", "493");

        CloudUtil.ajaxPost(url, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CAOpenStyleVO.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 保存base64图片
     * @param context 上下文
     * @param authenticationCode 授权码
     * @param imgBase64 图片base64字符串
     * @param httpRequestListener 请求监听器
     */
    public static void saveDocBase64Image(Context context, String authenticationCode, String imgBase64, IHttpRequestListener<SaveDocBase64ImageVo> httpRequestListener) {
        // imgBase64 goes into the body whole, so the request grows with the image. No size or
        // format check happens here.
        String url = WellebexUrlManager.getRestBusUrl("90120", "496");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("authenticationCode", authenticationCode);
        requestParams.put("imgBase64", imgBase64);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), SaveDocBase64ImageVo.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 设置PSC未通过认证
     * @param context 上下文
     * @param authPwd 认证密码
     * @param normalPscUnpassAuth 普通PSC未通过认证
     * @param timeoutPscUnpassAuth 超时PSC未通过认证
     * @param httpRequestListener 请求监听器
     */
    public static void setPscUnpassAuth(Context context, String authPwd, Integer normalPscUnpassAuth, Integer timeoutPscUnpassAuth, IHttpRequestListener<Boolean> httpRequestListener) {
        // authPwd travels in the same body as both settings. The two settings are boxed Integers
        // passed through unchanged.
        String url = WellebexUrlManager.getRestBusUrl("90120", "492");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("authPwd", authPwd);
        requestParams.put("normalPscUnpassAuth", normalPscUnpassAuth);
        requestParams.put("timeoutPscUnpassAuth", timeoutPscUnpassAuth);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 导出证书
     * @param context 上下文
     * @param authenticationCode 授权码
     * @param isRequestFrom 来源类型
     * @param httpRequestListener 请求监听器
     */
    public static void exportCert(Context context, String authenticationCode, int isRequestFrom, IHttpRequestListener<CertExportVo> httpRequestListener) {
        // authenticationCode and the int isRequestFrom are sent together, and the reply is parsed
        // into CertExportVo.
        String url = WellebexUrlManager.getRestBusUrl("90120", "491");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("authenticationCode", authenticationCode);
        requestParams.put("isRequestFrom", isRequestFrom);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CertExportVo.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
