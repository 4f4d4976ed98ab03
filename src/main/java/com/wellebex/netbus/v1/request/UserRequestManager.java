/*
 * Sends the user-account requests: profile and phone-number changes, avatar upload, SMS and voice
 * codes, token requests, device info and logout. Each public method resolves a URL from a code
 * pair through WellebexUrlManager and fills a RequestParams2 with its fields. It hands these to
 * CloudUtil.ajaxPost along with a header map, the shared security config, a CommonCallBack around
 * the caller's listener and, when a body is parsed, the response class. Results reach the caller
 * only through that listener, since every method returns void. The four public token methods all
 * go through the private getAccessToken and differ only in the credential, grant type and login
 * type they pass.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;
import android.util.Base64;

import com.wellebex.json.RequestParams2;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.signature.RSASignature;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.net.util.RequestParamUtil;
import com.wellebex.netbus.v1.enums.UserInfoSexEnum;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserEquipmentRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.response.user.UserLoginCountRes;
import com.wellebex.netbus.v1.response.user.UserPhotoRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理器—用户管理中心
 *
 */
public class UserRequestManager extends BaseRequestManager {

    /**
     * 密码授权类型
     */
    private static final String GRANT_TYPE_PSW = "password";
    /**
     * 刷新登录
     */
    private static final String GRANT_TYPE_REFRESH = "refresh_token";

    /**
     * 获取AccessToken
     */
    private static final String SUB_CODE_AUTH = "token";

    /**
     * 用户绑定邮箱
     *
     * @param context
     * @param mail                메일 주소
     * @param httpRequestListener
     */
    public static void bindingMailRes(Context context, String mail,
                                      IHttpRequestListener<Boolean>      httpRequestListener) {
        // Group "10007" serves the profile, avatar and phone-change calls in this class, while
        // "10001" serves the login-code, device, login-count and logout calls; the second code
        // picks the operation, here "103".
        String url        = WellebexUrlManager.getUdbBusUrl("10007", "103");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("email", mail);
        // The listener is typed Boolean and no response class is passed, the same pattern every
        // Boolean method in this class follows.
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 用户检查短信验证码用于修改手机号
     *
     * @param context
     * @param phone               사용자 휴대폰 번호
     * @param verifyCode          인증번호
     * @param httpRequestListener
     */
    public static void checkSmsCodeForChangePhoneRes(Context context, String phone, String verifyCode,
                                                     IHttpRequestListener<Boolean>      httpRequestListener) {
        // Operation "108" sends the phone number together with the code the user received;
        // updateUserPhoneRes later sends a code again, along with the password.
        String url        = WellebexUrlManager.getUdbBusUrl("10007", "108");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phone);
        requestParams.put("verifyCode", verifyCode);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 获取AccessToken
     * @param context
     * @param account 사용자 계정
     * @param password 비밀번호
     * @param refreshToken 새로고침 토큰、새로고침 토큰을 사용하여 로그인할 때 사용
     * @param verifyCode 인증번호
     * @param autoLoginToken 免密登录Token、免密登录时使用
     * @param grantType 授权类型
     * @param loginType 登录类型
     * @param httpRequestListener
     */
    private static void getAccessToken(Context context, String account, String password, String refreshToken,String verifyCode, String autoLoginToken, String grantType,
                                       Integer loginType, IHttpRequestListener<UserAccessTokenRes> httpRequestListener) {
        // Every slot is put whichever grant is used; each public wrapper passes null for the
        // credentials its grant does not need, e.g. getRefreshAccessTokenRes fills only
        // refresh_token and sets grant_type to "refresh_token".
        RequestParams2 requestParams = new RequestParams2();
        // client_id, client_secret and unicode come from BaseRequestManager, not from the caller,
        // and are the same for all four token grants.
        requestParams.put("client_id", getClientId());
        requestParams.put("client_secret", getClientSecret());
        requestParams.put("unicode", getUnicode());
        requestParams.put("username", account);
        // The password goes through getPublicKeySignature before it is sent, as in
        // updateUserPhoneRes; for the auto-login, refresh and verification-code grants the
        // argument is null.
        requestParams.put("password", getPublicKeySignature(password));
        requestParams.put("refresh_token", refreshToken);
        requestParams.put("verifyCode",verifyCode);
        requestParams.put("autoLogin_token", autoLoginToken);
        requestParams.put("grant_type", grantType);
        // login_type is 8 for auto-login, 7 for verification-code login and null for the password
        // and refresh grants, as set by the public wrappers.
        requestParams.put("login_type", loginType);
        // RequestParamUtil.jsonToParams also serializes the same parameters into the query string
        // after "?", and requestParams is still passed to ajaxPost, so the values travel both in
        // the URL and in the request params; the base is getUdbAuthUrl("token"), not a bus code
        // pair.
        String url = new StringBuffer(WellebexUrlManager.getUdbAuthUrl(SUB_CODE_AUTH)).append("?").append(RequestParamUtil.jsonToParams(requestParams).toString()).toString();
        // Every grant type parses its reply into UserAccessTokenRes.
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserAccessTokenRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取Auto登入的AccessToken
     * @param context
     * @param account 사용자 계정
     * @param autoLoginToken 免密登录Token
     * @param httpRequestListener
     */
    public static void getAutoLoginAccessTokenRes(Context context, String account, String autoLoginToken, IHttpRequestListener<UserAccessTokenRes> httpRequestListener){
        // Auto-login reuses the "password" grant and differs only by login_type 8 and the
        // autoLogin_token; it sends no password or code.
        getAccessToken(context, account, null, null,null, autoLoginToken, GRANT_TYPE_PSW, 8, httpRequestListener);
    }

    /**
     * 获取设备信息
     */
    public static void getEquipmentInfoRes(Context context, String devModel, String imei, String mac, String ipAddress,
                                           IHttpRequestListener<UserEquipmentRes> httpRequestListener) {
        // Unlike the other calls, this request builds its own header map instead of using
        // getUdbRequestHeader.
        String url      =    WellebexUrlManager.getUdbBusUrl("10001", "100");
        // The timestamp is read once and used both in the params and in the signed string, so the
        // signature covers exactly the terminalTime that is sent.
        long nowtime = System.currentTimeMillis();
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("terminalTime", nowtime);
        requestParams.put("devModel", devModel);
        requestParams.put("imei", imei);
        // terminalType is fixed at 1 in the params, in the signed string and in the header.
        requestParams.put("terminalType", 1);
        requestParams.put("mac", mac);
        requestParams.put("ipAddress", ipAddress);

        // sysinfo rebuilds the same fields as a JSON string by hand, in the fixed order
        // terminalTime, devModel, imei, terminalType, mac, ipAddress, and leaves out any null
        // field; e.g. time 1000 with devModel "X1" and the rest null gives
        // {"terminalTime":1000,"devModel":"X1","terminalType":1}. Changing the order or the
        // quoting changes the signed bytes.
        String sysinfo = "{";
        sysinfo += "\"terminalTime\":" + nowtime;
        if (devModel != null)
            sysinfo += ",\"devModel\":" + "\"" + devModel + "\"";
        if (imei != null)
            sysinfo += ",\"imei\":" + "\"" + imei + "\"";
        sysinfo += ",\"terminalType\":" + 1;
        if (mac != null)
            sysinfo += ",\"mac\":" + "\"" + mac + "\"";
        if (ipAddress != null)
            sysinfo += ",\"ipAddress\":" + "\"" + ipAddress + "\"";
        sysinfo += "}";
        // The header map is built from scratch: no-cache, JSON accept, terminalType, client_id and
        // the signature.
        HashMap<String, String> raws = new HashMap<String, String>();
        raws.put("Cache-Control", "no-cache");
        raws.put("Accept", "application/json");
        raws.put("terminalType", "1");
        raws.put("client_id", getClientId());
        // RSASignature.sign signs sysinfo with the private key from BaseRequestManager;
        // Base64.DEFAULT wraps its output in lines, so the newlines are stripped to keep the
        // header value on one line.
        raws.put("signature", Base64.encodeToString(RSASignature.sign(sysinfo, getPrivateKey()), Base64.DEFAULT).replaceAll("\\n", ""));
        CloudUtil.ajaxPost(url, requestParams, raws, context, new CommonCallBack(httpRequestListener), UserEquipmentRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取登录用户的手机号登录总数
     *
     * @param context
     * @param phoneNo             사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void getLoginCountRes(Context context, String phoneNo,
                                        IHttpRequestListener<UserLoginCountRes> httpRequestListener) {
        // Delegates to the overload further down with clientId set to null.
        getLoginCountRes(context, phoneNo, null, httpRequestListener);
    }

    /**
     * 通过密码获取AccessToken
     * @param context
     * @param account 사용자 계정
     * @param password 비밀번호
     * @param httpRequestListener
     */
    public static void getPasswordAccessTokenRes(Context context, String account, String password, IHttpRequestListener<UserAccessTokenRes> httpRequestListener){
        // Password grant: only the account and the encrypted password are set, and login_type
        // stays null.
        getAccessToken(context, account, password, null,null, null, GRANT_TYPE_PSW, null, httpRequestListener);
    }

    /**
     * 通过refreshToken获取AccessToken
     * @param context
     * @param refreshToken 새로고침 토큰
     * @param httpRequestListener
     */
    public static void getRefreshAccessTokenRes(Context context, String refreshToken,IHttpRequestListener<UserAccessTokenRes> httpRequestListener){
        // Refresh grant: no account is sent, only the refresh token with grant_type
        // "refresh_token".
        getAccessToken(context, null, null, refreshToken,null, null, GRANT_TYPE_REFRESH, null, httpRequestListener);
    }

    /**
     * 获取短信验证码用于修改手机号
     *
     * @param context
     * @param phone               사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void getSmsForChangePhoneRes(Context context, String phone,
                                               IHttpRequestListener<Boolean>      httpRequestListener) {
        // Operation "105" requests an SMS code for the phone change; getVoiceCodeForChangePhoneRes
        // is the voice variant on "106", and both send only phoneNo.
        String url        = WellebexUrlManager.getUdbBusUrl("10007", "105");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phone);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param httpRequestListener
     */
    public static void getUserInfoRes(Context context, IHttpRequestListener<UserInfoRes> httpRequestListener) {
        // No RequestParams2 is built here; this uses the ajaxPost overload without params, as
        // userLogout does, and parses the reply into UserInfoRes.
        String url        = WellebexUrlManager.getUdbBusUrl("10007", "100");
        CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 通过验证码获取AccessToken
     * @param context
     * @param account 사용자 계정
     * @param verifyCode 인증번호
     * @param httpRequestListener
     */
    public static void getVerificationAccessTokenRes(Context context, String account, String verifyCode, IHttpRequestListener<UserAccessTokenRes> httpRequestListener){
        // Verification-code login also uses the "password" grant, with verifyCode set and
        // login_type 7.
        getAccessToken(context, account, null, null, verifyCode, null, GRANT_TYPE_PSW, 7, httpRequestListener);
    }

    /**
     * 获取语音验证码用于修改手机号
     *
     * @param context
     * @param phone               사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void getVoiceCodeForChangePhoneRes(Context context, String phone,
                                                     IHttpRequestListener<Boolean>      httpRequestListener) {
        String url        = WellebexUrlManager.getUdbBusUrl("10007", "106");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phone);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 用于登录的短信验证码
     *
     * @param context
     * @param phoneNo             사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void sendSmsCodeForLogin(Context context, String phoneNo,
                                           IHttpRequestListener<Boolean> httpRequestListener) {
        // Login codes use group "10001" ("103" for SMS, "104" for voice), while the phone-change
        // codes use group "10007".
        String url = WellebexUrlManager.getUdbBusUrl("10001", "103");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 用于登录的语音验证码
     *
     * @param context
     * @param phoneNo             사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void sendVoiceCodeForLogin(Context context, String phoneNo,
                                             IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getUdbBusUrl("10001", "104");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 修改用户头像
     *
     * @param context
     * @param file                头像图片文件
     * @param httpRequestListener
     */
    public static void updateUserHeadRes(Context context, File file,
                                         IHttpRequestListener<UserPhotoRes> httpRequestListener) {
        String url = WellebexUrlManager.getUdbBusUrl("10007", "104");
        RequestParams2 requestParams = new RequestParams2();
        // fis and buffer are declared outside the try so the finally can reach the stream and the
        // upload still runs when reading fails.
        FileInputStream fis = null;
        byte[] buffer = null;
        try {
            fis = new FileInputStream(file);
            // The array is sized from file.length() cast to int.
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            fis.close();
            // only keep the content once it was read completely
            buffer = data;
        } catch (Exception e) {
        } finally {
            // On the failure path the finally closes the stream; on success it was already closed
            // inside the try.
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // If reading failed, buffer is still null; an exception from encoding skips the put, is
        // swallowed here, and the request is still posted without base64ImageContent. Newlines
        // from Base64.DEFAULT are removed, as for the device signature.
        try {
            requestParams.put("base64ImageContent", Base64.encodeToString(buffer, Base64.DEFAULT).replaceAll("\\n", ""));
        } catch (Exception e1) {

        }
        // The reply is parsed into UserPhotoRes.
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserPhotoRes.class, getBaseSecurityConfig());

    }

    /**
     * 修改用户信息,选择指定参数传递
     *
     * @param context
     * @param isMarry             혼인 상태
     * @param sex                 성별
     * @param nickName            닉네임
     * @param address             거주지 주소
     * @param workUnit            근무처
     * @param phoneNo             사용자 휴대폰 번호
     * @param httpRequestListener
     */
    public static void updateUserInfoRes(Context context, Integer isMarry, UserInfoSexEnum sex, String nickName, String address,
                                         String workUnit, String phoneNo,
                                         IHttpRequestListener<Boolean> httpRequestListener) {
        // Operation "101" of group "10007" is shared with the longer overload at the end, which
        // also sends idCardNo and realName.
        String url                    = WellebexUrlManager.getUdbBusUrl("10007", "101");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("isMarry", isMarry);
        // sex is guarded because val() needs a non-null enum; the other fields are put as given,
        // null included.
        if (sex != null) {
            requestParams.put("sex", sex.val());
        }
        requestParams.put("nickname", nickName);
        requestParams.put("address", address);
        requestParams.put("workUnit", workUnit);
        requestParams.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 用户修改手机号
     *
     * @param context
     * @param phoneNo             사용자 휴대폰 번호
     * @param smsCode             인증번호
     * @param password            비밀번호
     * @param httpRequestListener
     */
    public static void updateUserPhoneRes(Context context, String phoneNo, String smsCode, String password,
                                          IHttpRequestListener<Boolean> httpRequestListener) {
        // Operation "109" takes the new number, the received code and the password, which goes
        // through getPublicKeySignature like the login password.
        String url = WellebexUrlManager.getUdbBusUrl("10007", "109");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        requestParams.put("verifyCode", smsCode);
        requestParams.put("password", getPublicKeySignature(password));
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }


    /**
     * 用户退出登录
     *
     * @param context
     * @param httpRequestListener
     */
    public static void userLogout(Context context,
                                  IHttpRequestListener<Boolean> httpRequestListener) {
        // Logout sends no parameters and uses the overload without RequestParams2.
        String url = WellebexUrlManager.getUdbBusUrl("10001", "105");
        CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 获取登录用户的手机号登录总数
     *
     * @param context
     * @param phoneNo             사용자 휴대폰 번호
     * @param clientId
     * @param httpRequestListener
     */
    public static void getLoginCountRes(Context context, String phoneNo,
                                        String clientId, IHttpRequestListener<UserLoginCountRes> httpRequestListener) {
        // clientId may be null, since the two-argument overload passes it that way.
        String url                    = WellebexUrlManager.getUdbBusUrl("10001", "109");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("phoneNo", phoneNo);
        requestParams.put("clientId", clientId);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), UserLoginCountRes.class, getBaseSecurityConfig());
    }


    /**
     * 修改用户信息,选择指定参数传递
     *
     * @param context
     * @param isMarry             혼인 상태
     * @param sex                 성별
     * @param nickName            닉네임
     * @param address             거주지 주소
     * @param workUnit            근무처
     * @param phoneNo             사용자 휴대폰 번호
     * @param idCardNo            身份证号
     * @param realName            身份证姓名
     * @param httpRequestListener
     */
    public static void updateUserInfoRes(Context context, Integer isMarry, UserInfoSexEnum sex, String nickName, String address, String workUnit, String phoneNo, String idCardNo, String realName,
                                         IHttpRequestListener<Boolean> httpRequestListener) {
        // Uses the same endpoint and field handling as the shorter overload, plus idCardNo and
        // realName.
        String url                    = WellebexUrlManager.getUdbBusUrl("10007", "101");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("isMarry", isMarry);
        if (sex != null) {
            requestParams.put("sex", sex.val());
        }
        requestParams.put("nickname", nickName);
        requestParams.put("address", address);
        requestParams.put("workUnit", workUnit);
        requestParams.put("phoneNo", phoneNo);
        requestParams.put("idCardNo", idCardNo);
        requestParams.put("realName", realName);
        CloudUtil.ajaxPost(url, requestParams, getUdbRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

}
