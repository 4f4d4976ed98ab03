/*
 * Builds and sends the POST requests for registration, login and password-reset verification
 * codes, password changes, image and slide verification, invitation codes and the voice hotline,
 * each as a static call that returns at once and reports through the given listener. Every method
 * follows one path: a URL from WellebexUrlManager.getUdbBusUrl with a fixed pair of codes, a
 * RequestContent holding the form fields, then CloudUtil.ajaxPost with getUdbRequestHeader(true),
 * the shared security config and a CommonCallBack around the listener. Methods that expect a
 * parsed body name its response class, and those with Boolean listeners pass null instead. The
 * class holds no fields, so nothing ties one call to another on the client side. Passwords go
 * through getPublicKeySignature before they are put into the content.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.wellebex.core.content.RequestContent;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserImageCodeRes;
import com.wellebex.netbus.v1.response.user.UserInvitationCodeRes;
import com.wellebex.netbus.v1.response.user.UserInvitationNumRes;
import com.wellebex.netbus.v1.response.user.UserRegProRes;
import com.wellebex.netbus.v1.response.user.UserResetPswRes;
import com.wellebex.netbus.v1.response.user.UserResultRes;
import com.wellebex.netbus.v1.response.user.UserVoiceHotlineRes;

import java.util.List;

/**
 * 用户中心模块
 *
 */
public class UserCenterRequestManager extends BaseRequestManager {

    /**
     * 校验修改、找回密码的验证码
     * @param context
     * @param phoneNo
     * @param verifyCode
     * @param listener
     */
    public static void checkForPswSmsRes(Context context, String phoneNo, String verifyCode, IHttpRequestListener<Boolean> listener) {
        // Fixed code pair; checkRegisterSmsRes sends the same two fields under a different pair,
        // so on the client side only the URL tells a password-reset code check from a registration
        // one.
        String url = WellebexUrlManager.getUdbBusUrl("10005", "101");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        content.put("verifyCode", verifyCode);
        // Passes null as the response class, unlike the UserResultRes calls, so no body type is
        // named for CommonCallBack; the listener is typed Boolean.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 校验就诊人是否存在
     * @param context
     * @param phoneNo
     * @param listener
     */
    public static void checkHasPatientRes(Context context, String phoneNo, IHttpRequestListener<UserResultRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "112");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        // UserResultRes.class lets CommonCallBack hand the listener a parsed object; phoneIsReged
        // uses the same type with another code pair.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserResultRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 校验图形验证码
     * @param context
     * @param imageCode 用户输入的图形验证码
     * @param busiNo 校验类型
     * @param interceptUrl 校验的url
     * @param listener
     */
    public static void checkImageCodeRes(Context context, String imageCode, UserImageCodeEnum busiNo, String interceptUrl, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10006","102");
        RequestContent content = new RequestContent();
        content.put("imageCode", imageCode);
        // busiNo is optional: when it is null the key is left out rather than sent, so a null
        // busiNo gives content holding only imageCode and interceptUrl.
        if (busiNo != null) {
            content.put("busiNo", busiNo.val());
        }
        // interceptUrl is put without a null check, unlike busiNo just above.
        content.put("interceptUrl", interceptUrl);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 邀请码是否在有效期
     * @param context
     * @param invitedCode
     * @param isInterceptMsg
     * @param listener
     */
    public static void checkInviteCodeValidityRes(Context context, String invitedCode, boolean isInterceptMsg, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10008", "100");
        RequestContent content = new RequestContent();
        content.put("invitedCode", invitedCode);
        // Here isInterceptMsg is always sent, true or false; the three-argument
        // getInvitationNumRes instead sends it only when it is true.
        content.put("isInterceptMsg", isInterceptMsg);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 注册验证码校验
     * @param context
     * @param phoneNo
     * @param verifyCode
     * @param listener
     */
    public static void checkRegisterSmsRes(Context context, String phoneNo, String verifyCode, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "102");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        content.put("verifyCode", verifyCode);
        // Same fields as checkForPswSmsRes; only the code pair differs.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 校验就诊人信息
     * @param context
     * @param phoneNo
     * @param patientName
     * @param listener
     */
    public static void checkUserPatientRes(Context context, String phoneNo, String patientName, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "113");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        content.put("patientName", patientName);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 找回密码 电话语音验证码
     * @param context
     * @param phoneNo
     * @param listener
     */
    public static void findBackPasswordVoiceCodeRes(Context context, String phoneNo, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "108");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 初次登陆获取验证码 短信验证码
     * @param context
     * @param phoneNo 手机号
     * @param isInterceptMsg 是否拦截短信，true拦截，false不拦截
     * @param listener
     */
    public static void getForPswSmsForFirstLoginRes(Context context, String phoneNo, boolean isInterceptMsg, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "109");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        // The first-login SMS request always carries isInterceptMsg, whereas getForPswSmsRes sends
        // phoneNo alone.
        content.put("isInterceptMsg", isInterceptMsg);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取修改、找回密码的验证码
     * @param context
     * @param phoneNo
     * @param listener
     */
    public static void getForPswSmsRes(Context context, String phoneNo, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "100");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 初次登陆获取验证码 电话语音验证码
     * @param context
     * @param phoneNo
     * @param listener
     */
    public static void getForPswVoiceForFirstLoginRes(Context context, String phoneNo, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "110");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取图形验证码
     * @param context
     * @param busiNo 验证码类型
     * @param width 生成的图片的宽度
     * @param height 生成的图片的高度
     * @param codeLength 验证码的字符个数
     * @param fontSize 文字的字体大小
     * @param listener
     */
    public static void getGifImageCodeRes(Context context, UserImageCodeEnum busiNo, Integer width, Integer height, Integer codeLength, Integer fontSize, IHttpRequestListener<UserImageCodeRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10006","105");
        RequestContent content = new RequestContent();
        // Same optional busiNo handling as getImageCodeRes; the boxed width, height, codeLength
        // and fontSize are put as given, null included.
        if (busiNo != null) {
            content.put("busiNo", busiNo.val());
        }
        content.put("width", width);
        content.put("height", height);
        content.put("codeLength", codeLength);
        content.put("fontSize", fontSize);
        // The parsed UserImageCodeRes goes straight to the listener, whereas getImageCodeRes turns
        // the same type into a Bitmap first.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserImageCodeRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取图形验证码
     * @param context
     * @param busiNo 验证码类型
     * @param width 生成的图片的宽度
     * @param height 生成的图片的高度
     * @param codeLength 验证码的字符个数
     * @param fontSize 文字的字体大小
     * @param listener
     */
    public static void getImageCodeRes(Context context, UserImageCodeEnum busiNo, Integer width, Integer height, Integer codeLength, Integer fontSize, IHttpRequestListener<Bitmap> listener) {
        // Same request fields as getGifImageCodeRes but a different code pair, and the caller
        // receives a Bitmap built from the response rather than the raw UserImageCodeRes.
        String url = WellebexUrlManager.getUdbBusUrl("10006","101");
        RequestContent content = new RequestContent();
        if (busiNo != null) {
            content.put("busiNo", busiNo.val());
        }
        content.put("width", width);
        content.put("height", height);
        content.put("codeLength", codeLength);
        content.put("fontSize", fontSize);
        // Wraps an adapter typed UserImageCodeRes so CommonCallBack can parse the body, then
        // converts it before calling the caller's Bitmap listener. The request is sent even when
        // listener is null; the null checks sit inside the callbacks, so in that case the reply is
        // simply dropped.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(new IHttpRequestListener<UserImageCodeRes>() {
            @Override
            public void onSuccess(UserImageCodeRes response, List<UserImageCodeRes> totalResponse, String rawResponse) {
                if (listener == null) {
                    return;
                }
                Bitmap bitmap = null;
                try {
                    //把base64字符串转成图片
                    byte[] bytes = Base64.decode(response.getImg(), Base64.DEFAULT);
                    // BitmapFactory.decodeByteArray returns null for bytes it cannot decode rather
                    // than throwing, so the null check below covers that case as well as the
                    // caught exceptions.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                }
                // Any failure while converting, including a null response, a null img or data
                // that is no image, is reported through onFail.
                if (bitmap == null) {
                    // No errorCode or errorMsg exists for a local conversion failure, so both are
                    // passed as null; listeners must cope with null values here.
                    listener.onFail(null, null);
                    return;
                }
                // Only the bitmap is delivered; totalResponse and rawResponse are passed as null,
                // so callers of this method never see the list or the raw text.
                listener.onSuccess(bitmap, null, null);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (listener == null) {
                    return;
                }

                // Failures reported by CommonCallBack pass through with errorCode and errorMsg
                // unchanged.
                listener.onFail(errorCode, errorMsg);
            }
        }), UserImageCodeRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取邀请码
     * @param context
     * @param listener
     */
    public static void getInvitationCodeRes(Context context, IHttpRequestListener<UserInvitationCodeRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10008", "102");
        // Uses the ajaxPost overload without RequestContent because this request has no fields;
        // getUserRegisterProRes and getVoiceHotlineRes do the same.
        CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserInvitationCodeRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取邀请数量 默认不拦截短信
     * @param context
     * @param listener
     */
    public static void getInvitationNumRes(Context context, IHttpRequestListener<UserInvitationNumRes> listener) {
        // Delegates with false, which makes the three-argument version post a RequestContent with
        // no isInterceptMsg key at all.
        getInvitationNumRes(context, false, listener);
    }

    /**
     * 获取注册验证码 短信验证码
     * @param context
     * @param phoneNo 手机号
     * @param listener
     */
    public static void getRegisterSmsRes(Context context, String phoneNo, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "101");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取滑块验证码
     * @param context
     * @param type 验证码类型
     * @param verifyContent verifyContent
     * @param interceptUrl interceptUrl
     * @param listener
     */
    public static void getSlideVerification(Context context, Integer type, String verifyContent, String interceptUrl, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10009","109");
        RequestContent content = new RequestContent();
        // type and verifyContent are sent as given with no client-side check; a null type is put
        // as null.
        content.put("type", type);
        content.put("verifyContent", verifyContent);
        content.put("interceptUrl", interceptUrl);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取注册协议
     * @param context
     */
    public static void getUserRegisterProRes(Context context, IHttpRequestListener<UserRegProRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "105");
        // No fields are needed, so the content-less ajaxPost overload is used with UserRegProRes
        // as the parsed type.
        CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserRegProRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取平台语音热线
     * @param context
     * @param listener
     */
    public static void getVoiceHotlineRes(Context context, IHttpRequestListener<UserVoiceHotlineRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10009","102");
        // Same content-less form as getInvitationCodeRes, parsed into UserVoiceHotlineRes.
        CloudUtil.ajaxPost(url, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserVoiceHotlineRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 检查手机号是否已注册
     * @param context
     * @param phone 手机号
     * @param listener
     */
    public static void phoneIsReged(Context context, String phone, IHttpRequestListener<UserResultRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "100");
        RequestContent content = new RequestContent();
        // The parameter is named phone but is sent under the key phoneNo, matching the other
        // phone-based requests.
        content.put("phoneNo", phone);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserResultRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 注册获取验证码 电话语音验证码
     * @param context
     * @param phoneNo
     * @param listener
     */
    public static void registerVoiceCodeRes(Context context, String phoneNo, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "104");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        // Same phoneNo-only content as getRegisterSmsRes; only the code pair selects a voice code
        // instead of an SMS.
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 设置新密码 找回密码
     * @param context
     * @param phoneNo 手机号
     * @param newPassword 新密码
     * @param verifyCode 验证码
     * @param listener
     */
    public static void setModifyPswGetBackRes(Context context, String phoneNo, String newPassword, String verifyCode, IHttpRequestListener<UserResetPswRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "111");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        content.put("verifyCode", verifyCode);
        // The new password is replaced by the result of getPublicKeySignature under the key
        // password; the plain value is never put into the content.
        content.put("password", getPublicKeySignature(newPassword));
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserResetPswRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 设置新密码  携带就诊人 找回密码
     * @param context
     * @param phoneNo 手机号
     * @param newPassword 新密码
     * @param verifyCode 验证码
     * @param patientName 就诊人
     * @param listener
     */
    public static void setModifyPswGetBackWithPatRes(Context context, String phoneNo, String newPassword, String verifyCode, String patientName, IHttpRequestListener<UserResetPswRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10005", "114");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phoneNo);
        content.put("verifyCode", verifyCode);
        // Same transformation as setModifyPswGetBackRes, with patientName added as an extra field
        // under its own code pair.
        content.put("password", getPublicKeySignature(newPassword));
        content.put("patientName", patientName);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserResetPswRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 设置新密码  设置原密码
     * @param context
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param listener
     */
    public static void setOldModifyPswRes(Context context, String oldPassword, String newPassword, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10003", "100");
        RequestContent content = new RequestContent();
        // Old and new passwords each go through getPublicKeySignature separately, under two
        // different keys; phoneNo and verifyCode are not sent here.
        content.put("oldPassword", getPublicKeySignature(oldPassword));
        content.put("password", getPublicKeySignature(newPassword));
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 用户注册
     * @param context
     * @param phone 手机号
     * @param psw 密码
     * @param verifyCode 验证码
     * @param invitedCode 邀请码
     * @param listener
     */
    public static void userRegisterRes(Context context, String phone, String psw, String verifyCode, String invitedCode, IHttpRequestListener<UserResetPswRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10002", "103");
        RequestContent content = new RequestContent();
        content.put("phoneNo", phone);
        content.put("password", getPublicKeySignature(psw));
        // terminalType is always the Integer 1 on every registration; callers cannot change it.
        content.put("terminalType", Integer.valueOf(1));
        content.put("verifyCode", verifyCode);
        // invitedCode is put as given; a null value is not filtered out, unlike busiNo in the
        // image code requests.
        content.put("invitedCode", invitedCode);
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserResetPswRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取邀请数量
     * @param context
     * @param isInterceptMsg 是否拦截消息
     * @param listener
     */
    public static void getInvitationNumRes(Context context, boolean isInterceptMsg, IHttpRequestListener<UserInvitationNumRes> listener) {
        String url = WellebexUrlManager.getUdbBusUrl("10008", "101");
        RequestContent content = new RequestContent();
        // Only a true flag is sent: with false the content stays empty, so the two-argument
        // overload always posts no fields.
        if (isInterceptMsg) {
            content.put("isInterceptMsg", isInterceptMsg);
        }
        CloudUtil.ajaxPost(url, content, getUdbRequestHeader(true), context, new CommonCallBack(listener), UserInvitationNumRes.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
