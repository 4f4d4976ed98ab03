/*
 * Handles the security challenges a server response can raise and resumes the request that
 * triggered them. Each entry method stores that request's RequestEntity, ResponseEntity, listener
 * and DataSecurityFactory in this single shared instance, then shows a dialog, opens a
 * verification screen or starts a device-token fetch. Face checks run through FaceVerifyController
 * with either provider; the result, or a device token, is submitted through
 * UserSecurityRequestManager. After that submission the stored request is resent with
 * CloudUtil.ajax or reported as failed. Slider and image-captcha results are held until read once
 * as request headers, and an entry method must run before any method that reads responseEntity.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.deviceid.DeviceTokenClient;
import com.wellebex.json.RequestParams2;
import com.wellebex.faceverify.callback2.ResultCallback;
import com.wellebex.faceverify.callback2.StatusCallback;
import com.wellebex.faceverify.callback2.VerifyCallback;
import com.wellebex.faceverify.entity.FaceCertEntity;
import com.wellebex.faceverify.manager.FaceVerifyController;
import com.wellebex.faceverify.provider.RpFaceVerifier;
import com.wellebex.faceverify.provider.ZimFaceVerifier;
import com.wellebex.net.encryptor.AESEncryptor;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.contants.SecurityActionContants;
import com.wellebex.netbus.v1.entity.SecurityVerifyInfoEntity;
import com.wellebex.netbus.v1.enums.SecurityVerifyTypeEnum;
import com.wellebex.netbus.v1.event.FinishActivityEvent;
import com.wellebex.netbus.v1.event.SliderVerifyEvent;
import com.wellebex.netbus.v1.listener.IDialogOnClickListener;
import com.wellebex.netbus.v1.request.UserSecurityRequestManager;
import com.wellebex.netbus.v1.response.face.FaceVerifyInfoRes;
import com.wellebex.netbus.v1.util.UdbUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.List;

public class WellebexSecurityManager {

    private static WellebexSecurityManager instance;

    /**
     * These four fields describe the pending request. Every entry method overwrites them, so only
     * the most recent challenge can be resumed or cancelled.
     */
    private RequestEntity requestEntity;
    private ResponseEntity responseEntity;
    private IHttpResponseListener callBack;
    private DataSecurityFactory securityFactory;
    /**
     * imageToken and sessionCode are single-use: getHeaderOfImageToken clears both after building
     * its header.
     */
    private String imageToken;
    private String sessionCode;
    private SliderVerifyEvent sliderVerifyData;
    /**
     * Filled by the face-verify init responses and read by verifyFaceSecurity to choose the verify
     * type and build its parameters.
     */
    private FaceVerifyInfoRes faceVerifyInfo;
    private static final String SAFE_UNIQUE_CODE = "safeUniqueCode";
    /**
     * Set when a device-token fetch starts and cleared only in getLastRequestHttp, so repeated
     * getDeviceId calls are ignored until the request is resent.
     */
    private boolean isGettingDeviceId = false;
    private boolean wb360Init;

    /**
     * Creates the single shared instance lazily, taking the class lock only while it is still
     * null.
     */
    public static WellebexSecurityManager getInstance() {
        if (instance == null) {
            synchronized (WellebexSecurityManager.class) {
                if (instance == null) {
                    instance = new WellebexSecurityManager();
                }
            }
        }
        return instance;
    }

    private WellebexSecurityManager() {
    }

    /**
     * 完善用户信息
     */
    public void consummateUserInfo(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
        // Kept so that either dialog button can act on the original request later.
        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = callBack;
        this.securityFactory = securityFactory;

        ResponseEntity entity = new ResponseEntity();
        entity.setContext(responseEntity.getContext());
        entity.setMessage("根据医院规定，需要账号完成实名认证后才能进行该操作，请进行实名认证。");
        // The dialog uses a fresh entity carrying only the context and the fixed message.
        // Confirming opens the real-name page, and cancelling fails the original request through
        // its listener.
        UdbUtil.showConfirmDialog(entity, new IDialogOnClickListener() {
            @Override
            public void onPositiveClick() {
                openConsummateUserInfoActivity();
            }

            @Override
            public void onNegativeClick() {

                cancelCallBack();
            }
        });

    }

    /**
     * 360
     *
     * @param requestEntity
     * @param responseEntity
     * @param callBack
     * @param securityFactory
     */
    public void get360Security(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener callBack, DataSecurityFactory securityFactory) {


        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = callBack;
        this.securityFactory = securityFactory;


    }

    /**
     * 人脸识别
     *
     * @param requestEntity
     * @param responseEntity
     * @param callBack
     * @param securityFactory
     */
    public void goToFaceVerify(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = callBack;
        this.securityFactory = securityFactory;
        // Passing null leaves the name of the verify info null on the confirm page.
        openFaceVerifyComfrimActivity(null);
    }

    public void initAliYunFaceVerify() {

        // The provider calls the lambda when it needs a token, and the lambda fetches it from the
        // server. Its final outcome reaches resultListener, and responseEntity must already be
        // set.
        FaceVerifyController.getInstance().setListener(new RpFaceVerifier(responseEntity.getContext(), callback -> startTokenVerify(callback)));
        FaceVerifyController.getInstance().verify(resultListener);


    }

    public void initAliYidunFaceVerify() {


        // The ZIM provider hands over its zimId and a status callback, which are forwarded to the
        // server init request in getFaceVerifyZimId.
        FaceVerifyController.getInstance().setListener(new ZimFaceVerifier(responseEntity.getContext(), (String zimId,
                                                                                                         StatusCallback callback) -> startZimIdVerify(zimId, callback)));
        FaceVerifyController.getInstance().verify(resultListener);
    }

    /**
     * Shared by both providers. Each outcome first posts FinishActivityEvent so the verification
     * screen can close, then normally submits the result to the server.
     */
    VerifyCallback resultListener = new VerifyCallback() {
        @Override
        public void onSuccess() {
            EventBus.getDefault().post(new FinishActivityEvent());
            verifyFaceSecurity();
        }

        @Override
        public void onFailed(FaceCertEntity entity) {
            EventBus.getDefault().post(new FinishActivityEvent());
            int code = entity.getCode();
            // With code 1003 only the screen is closed: nothing is submitted and the listener is
            // not called here.
            if (code != 1003) {
                verifyFaceSecurity();
            }
        }
    };

    /**
     * 提交安全验证信息，成功后重新发送上一次请求
     */
    private void verifySecurity(String userId, String safetyType, String swhProtectInfo) {


        // A successful submission always resends the stored request, whatever the safetyType.
        UserSecurityRequestManager.verifySecurityRes(responseEntity.getContext(), userId, safetyType, swhProtectInfo, new IHttpRequestListener<FaceVerifyInfoRes>() {
            @Override
            public void onSuccess(FaceVerifyInfoRes response, List<FaceVerifyInfoRes> objects, String appendInfo) {

                getLastRequestHttp();
            }

            @Override
            public void onFail(String errNo, String errMsg) {
                // Only device checks resend the original request after a failed submission. A
                // failed face submission reports the failure to the listener instead.
                if (SecurityVerifyTypeEnum.YD_DEVICE.val().equals(safetyType) || SecurityVerifyTypeEnum.DEVICE_360.val().equals(safetyType)) {
                    getLastRequestHttp();
                } else {
                    cancelCallBack();
                }

            }
        });

    }

    public void setWb360Init(boolean wb360Init) {
        this.wb360Init = wb360Init;
    }

    public boolean isWb360Init() {
        return wb360Init;
    }


    /**
     * 重新请求一次网络
     */
    private void getLastRequestHttp() {

        // Clears the device-fetch guard. This is reached on every success and on device-type
        // failures.
        instance.isGettingDeviceId = false;
        if (requestEntity != null && responseEntity != null) {
            // Assumes the stored JSON data is a RequestParams2. Sets its safeUniqueCode entry to
            // null before the resend.
            RequestParams2 jsonData = (RequestParams2) responseEntity.getJsonData();
            jsonData.put(SAFE_UNIQUE_CODE, null);

            // Resends to the same URL with the stored entities, so the original caller's listener
            // receives the retried response.
            CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(), requestEntity, responseEntity.getContext(), callBack, securityFactory);
        }
    }

    /**
     * 取消请求网络请求
     */
    public void cancelCallBack() {

        // Needs callBack and responseEntity from an earlier entry method. The caller sees the
        // original response as a failure.
        callBack.onResFail(responseEntity);
    }


    /**
     * 获取滑块数据
     *
     * @param requestEntity
     * @param responseEntity
     * @param callBack
     * @param securityFactory
     */
    public void initYidunSlideData(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = callBack;
        this.securityFactory = securityFactory;
    }


    /**
     * 滑块验证成功后，重新发送网络
     */

    //需要通知调用网络，否则没有再次请求网络
    public void setSliderVerifyData(SliderVerifyEvent sliderVerifyData, boolean startHttp) {
        // With startHttp false the data is only stored, to be read later by getHeaderOfYidunSlide.
        this.sliderVerifyData = sliderVerifyData;
        if (startHttp) {//更新数据的网络请求
            if (requestEntity != null && responseEntity != null) {
                // The context's showProgressDialog(Context) is looked up and called by reflection.
                // Any exception is swallowed and the request goes ahead either way.
                String progressClassName = "com.wellebex.base.activity.base.BaseActivity";
                try {
                    Class progressClass = Class.forName(progressClassName);
                    Method method = progressClass.getMethod("showProgressDialog", Context.class);
                    Object activity = responseEntity.getContext();
                    method.invoke(activity, responseEntity.getContext());
                } catch (Exception e) {
                }
                // Reading the header consumes the slider data. If none is stored or it was not
                // successful, the header value is null.
                requestEntity.getHeader().put("yidunSlide", getHeaderOfYidunSlide());
                CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(), requestEntity, responseEntity.getContext(), callBack, securityFactory);
            }
        }

    }

    public void setSliderVerifyData(SliderVerifyEvent sliderVerifyData) {
        this.sliderVerifyData = sliderVerifyData;
    }


    /**
     * 获取滑块验证的对象
     *
     * @return
     */
    public SliderVerifyEvent getSliderVerifyData() {
        return sliderVerifyData;
    }

    /**
     * 获取滑块参数
     *
     * @return
     */
    public String getHeaderOfYidunSlide() {
        String header = null;
        if (sliderVerifyData != null && sliderVerifyData.isSuccess()) {

            // The JSON is built by concatenation from the slider value, session id and signature.
            // It adds the current user id and a fixed platform value of "1".
            String slideStr = "{\"icToken\":\"" + sliderVerifyData.getValue() + "\",\"icSessionId\":\"" + sliderVerifyData.getCsessionid() + "\",\"icSig\":\"" + sliderVerifyData.getSig() + "\",\"userId\":\"" + WellebexUserManager.getInstance().getUsId() + "\",\"icPlatform\":\"1\"}";
            // With the boolean resource off, the JSON is AES-encrypted with the key resource and
            // Base64-encoded. Newlines are stripped because Base64.DEFAULT wraps its output. With
            // the switch on, the plain JSON is sent.
            if (!responseEntity.getContext().getResources().getBoolean(R.bool.hs_app_360wb_switch)) {
                header = Base64.encodeToString(new AESEncryptor().signalEncrypt(slideStr, responseEntity.getContext().getResources().getString(R.string.hs_signal_aes_key)), Base64.DEFAULT).replaceAll("\\n", "");
            } else {
                header = slideStr;
            }
            // Cleared so that one slider result is used once; a second call returns null.
            sliderVerifyData = null;
            return header;


        }
        return header;
    }

    /**
     * 设置后再次发送网络请求
     *
     * @param imageToken
     */
    public void setImageToken(String sessionCode, String imageToken, boolean startHttp) {
        // Both values are stored even when startHttp is false, for a later getHeaderOfImageToken
        // call.
        this.sessionCode = sessionCode;

        this.imageToken = imageToken;
        if (startHttp) {//更新数据的网络请求
            if (requestEntity != null && responseEntity != null) {

                String progressClassName = "com.wellebex.base.activity.base.BaseActivity";
                try {
                    Class progressClass = Class.forName(progressClassName);

                    Method method = progressClass.getMethod("showProgressDialog", Context.class);
                    Object activity = responseEntity.getContext();
                    method.invoke(activity, responseEntity.getContext());
                } catch (Exception e) {
                }


                // Reading the header clears both tokens, so a later retry carries no image header
                // unless new tokens are set.
                requestEntity.getHeader().put("image_auth_info", getHeaderOfImageToken());
                CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(), requestEntity, responseEntity.getContext(), callBack, securityFactory);
            }
        }

    }

    /**
     * 设置到请求头
     *
     * @return
     */
    public String getHeaderOfImageToken() {

        // Returns null only when both are empty. If one is set, string concatenation writes the
        // other as null, e.g. sessionCode "s1" with no token gives
        // {"sessionCode":"s1","imageToken":"null"}.
        if (TextUtils.isEmpty(imageToken) && TextUtils.isEmpty(sessionCode)) {
            return null;
        }

        String header = "{\"sessionCode\":\"" + sessionCode + "\",\"imageToken\":\"" + imageToken + "\"}";

        // Single use, like the slider data.
        imageToken = null;
        sessionCode = null;
        return header;
    }

    /**
     * 安全验证
     */
    public void gotoSecurityVerifyActivity(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = callBack;
        this.securityFactory = securityFactory;
        // Stores the request first, because the no-argument overload reads responseEntity.
        gotoSecurityVerifyActivity();
    }

    /**
     * 跳转安全验证页
     */
    public void gotoSecurityVerifyActivity() {
        Intent intent = new Intent();
        // The action is the app's package name plus a constant suffix, so the screen is reached
        // through an implicit intent.
        intent.setAction(responseEntity.getContext().getPackageName() + SecurityActionContants.ACTION_SECURITY_VERIFY.val());
        // The verify details are parsed from the message of the response that raised the
        // challenge.
        intent.putExtra(SecurityVerifyInfoEntity.class.getName(), UdbUtil.getSecurityVerifyInfo(responseEntity.getMessage()));
        responseEntity.getContext().startActivity(intent);

    }


    /**
     * 完善用户信息页
     */
    private void openConsummateUserInfoActivity() {
        Intent intent = new Intent();
        intent.setAction(responseEntity.getContext().getPackageName() + SecurityActionContants.ACTION_SECURITY_UPDATE_USER.val());
        responseEntity.getContext().startActivity(intent);

    }

    /**
     * 跳转人脸识别确认页
     */
    public void openFaceVerifyComfrimActivity(String faceRecordId) {
        Intent intent = new Intent();
        intent.setAction(responseEntity.getContext().getPackageName() + SecurityActionContants.ACTION_SECURITY_FACE_VERIFY.val());

        SecurityVerifyInfoEntity securityVerifyInfoEntity = UdbUtil.getSecurityVerifyInfo(responseEntity.getMessage());
        // The faceRecordId argument travels to the confirm page in the name field.
        securityVerifyInfoEntity.setName(faceRecordId);

        intent.putExtra(SecurityVerifyInfoEntity.class.getName(), securityVerifyInfoEntity);
        responseEntity.getContext().startActivity(intent);

    }

    /**
     * 人脸识别验证
     */
    private void verifyFaceSecurity() {
        RequestParams2 faceVerifyParam = new RequestParams2();
        String swhProtectInfo;
        String safetyType;

        // Only ids that are non-null and non-empty are added. If faceVerifyInfo is empty, neither
        // is added.
        if (!UdbUtil.isEmpty(faceVerifyInfo)) {
            String bizId = faceVerifyInfo.getBizId();
            if (bizId != null && !"".equals(bizId)) {
                faceVerifyParam.put("bizId", bizId);
            }
            String zimId = faceVerifyInfo.getZimId();
            if (zimId != null && !"".equals(zimId)) {
                faceVerifyParam.put("zimId", zimId);
            }
        }
        swhProtectInfo = faceVerifyParam.toString();

        // E.g. a bizId of "b1" with no zimId gives YD_FACE with that bizId in swhProtectInfo. No
        // ids at all gives ALI_YUN_FACE.
        if ("{}".equals(swhProtectInfo)) {//没有 bizId 和 zimId 时按阿里云人脸验证
            safetyType = SecurityVerifyTypeEnum.ALI_YUN_FACE.val();
        } else {
            safetyType = SecurityVerifyTypeEnum.YD_FACE.val();
        }

        // The user id comes from the original request's JSON data, not from the user manager.
        String userId = UdbUtil.getUniqueCode(responseEntity.getJsonData());
        verifySecurity(userId, safetyType, swhProtectInfo);


    }

    /**
     * 获取设备安全id
     *
     * @param requestEntity
     * @param responseEntity
     * @param response
     * @param securityFactory
     */
    public void getDeviceId(RequestEntity requestEntity, ResponseEntity responseEntity, IHttpResponseListener response, DataSecurityFactory securityFactory) {
        // A call made while a fetch is running returns before storing its entities, so only the
        // first caller's request is resumed.
        if (instance.isGettingDeviceId) {//防止重复请求
            return;
        }
        instance.isGettingDeviceId = true;
        this.requestEntity = requestEntity;
        this.responseEntity = responseEntity;
        this.callBack = response;
        this.securityFactory = securityFactory;


        Context context = responseEntity.getContext();

        // The client name and key come from string resources. initToken reports its token
        // asynchronously to handleApdidTokeResult.
        String name = context.getString(R.string.wellebex_yiduan_device_name);
        String key = context.getString(R.string.wellebex_yiduan_device_key);
        final DeviceTokenClient tokenClient = DeviceTokenClient.getInstance(context);
        tokenClient.initToken(name, key, new DeviceTokenClient.InitResultListener() {
            @Override
            public void onResult(String token, int resultCode) {
                handleApdidTokeResult(token, resultCode);
            }
        });

    }

    /**
     * Re-runs the fetch for the stored request. It does nothing if no request has been stored yet.
     */
    public void getDeviceId() {
        if (responseEntity == null) {
            return;
        }
        getDeviceId(requestEntity, responseEntity, callBack, securityFactory);
    }

    /**
     * deviceid的获取
     *
     * @param apdidToken
     * @param resultCode
     */
    private void handleApdidTokeResult(String apdidToken, int resultCode) {
        RequestParams2 faceVerifyParam = new RequestParams2();
        // The token is submitted as apdidToken with the YD_DEVICE type. A failed submission still
        // resends the original request, as verifySecurity shows.
        faceVerifyParam.put("apdidToken", apdidToken);

        String swhProtectInfo = faceVerifyParam.toString();
        String safetyType = SecurityVerifyTypeEnum.YD_DEVICE.val();
        String userId = UdbUtil.getUniqueCode(responseEntity.getJsonData());
        verifySecurity(userId, safetyType, swhProtectInfo);

    }

    /**
     * 阿里云人脸服务token请求
     */
    private void startTokenVerify(ResultCallback verify) {


        // Called by RpFaceVerifier through the lambda in initAliYunFaceVerify.
        getFaceVerifyToken(verify);


    }

    /**
     * 易盾zim方式请求
     *
     * @param zimId   zimId
     * @param callback
     */
    private void startZimIdVerify(String zimId, StatusCallback callback) {
        getFaceVerifyZimId(zimId, callback);

    }

    /**
     * 获取faceVerifyToEken对象
     */
    private void getFaceVerifyToken(ResultCallback callback) {

        // The response is saved in faceVerifyInfo before the provider gets its token, so
        // verifyFaceSecurity can later read its bizId and zimId. A null response leaves the
        // callback uncalled.
        UserSecurityRequestManager.initFaceVerifyRes(responseEntity.getContext(), UdbUtil.getUniqueCode(responseEntity.getJsonData()), new IHttpRequestListener<FaceVerifyInfoRes>() {
            @Override
            public void onSuccess(FaceVerifyInfoRes response, List<FaceVerifyInfoRes> objects, String appendInfo) {
                faceVerifyInfo = response;
                if (response != null) {
                    if (callback != null) {
                        callback.onResult(faceVerifyInfo.getToken());
                    }
                }

            }

            @Override
            public void onFail(String errNo, String errMsg) {

                if (callback != null) {
                    // The server's error message goes to the provider, which decides how to end
                    // the flow.
                    callback.onError(errMsg);
                }
            }
        });

    }

    /**
     * zimId方式初始化
     */
    private void getFaceVerifyZimId(String zimId, StatusCallback callback) {

        // Same as getFaceVerifyToken, but the provider's zimId is sent with the request. The zimId
        // from the response starts the provider.
        UserSecurityRequestManager.initFaceVerifyRes(responseEntity.getContext(), UdbUtil.getUniqueCode(responseEntity.getJsonData()), zimId, new IHttpRequestListener<FaceVerifyInfoRes>() {
            @Override
            public void onSuccess(FaceVerifyInfoRes response, List<FaceVerifyInfoRes> objects, String appendInfo) {
                faceVerifyInfo = response;
                if (response != null) {
                    if (callback != null) {
                        callback.onStart(faceVerifyInfo.getZimId());
                    }
                }
            }

            @Override
            public void onFail(String errNo, String errMsg) {
                if (callback != null) {
                    // The server's error message goes to the provider's status callback.
                    callback.onStatusError(errMsg);
                }

            }
        });

    }
}
