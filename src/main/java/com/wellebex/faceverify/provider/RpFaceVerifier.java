/*
 * Connects a token source to the RPSDK native verification flow and reports to one VerifyCallback.
 * start stores the listener and registers tokenCallback with the ResultCallbackBinder. A token
 * that reaches onResult launches RPSDK verification, and its audit outcome and code string are
 * turned into a FaceCertEntity. Binder errors and failed audits go to onFailed, and an entity
 * whose isCert() is true goes to onSuccess. The listener field is read when each callback runs, so
 * start must set it before any token arrives.
 */
package com.wellebex.faceverify.provider;

import android.content.Context;

import com.alibaba.security.rp.RPSDK;
import com.wellebex.faceverify.callback.FaceVerifyStarter;
import com.wellebex.faceverify.callback2.ResultCallback;
import com.wellebex.faceverify.callback2.ResultCallbackBinder;
import com.wellebex.faceverify.callback2.VerifyCallback;
import com.wellebex.faceverify.entity.FaceCertEntity;

/**
 * description RPSDK请求Token和认证的中间层
 */

public class RpFaceVerifier implements FaceVerifyStarter {

    private Context context;
    private VerifyCallback listener;
    private ResultCallbackBinder tokenService;

    public RpFaceVerifier(Context context, ResultCallbackBinder startDelegate) {
        this.context = context;
        this.tokenService = startDelegate;

        // RPSDK is initialized on each construction, so it is ready before any start call can
        // reach startVerifyByNative.
        RPSDK.initialize(context);
    }

    @Override
    public void start(VerifyCallback listener) {
        this.listener = listener;
        requestToken();
    }

    private void requestToken() {
        try {
            // tokenCallback is a field initializer, so it already exists when the constructor body
            // runs. An exception thrown while registering it goes through its own onError, so the
            // listener still sees a failure.
            tokenService.setResultCallback(tokenCallback);
        } catch (Exception e) {
            tokenCallback.onError(e.getMessage());
        }
    }

    private ResultCallback tokenCallback = new ResultCallback() {
        @Override
        public void onError(String errorMsg) {
            // Only this path checks listener for null, so with no listener set a token error is
            // dropped.
            if (listener != null) {
                listener.onFailed(new FaceCertEntity(0, errorMsg, false, true, true));
            }
        }

        @Override
        public void onResult(String token) {
            // The lambda receives the audit outcome and a code string. For pass and fail, the
            // string is parsed as the numeric code, and 0 is used when it is null.
            RPSDK.startVerifyByNative(token, context, (audit, s) -> {
                FaceCertEntity certResult = null;
                try {
                    if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                        //认证通过
                        certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                , "", true, false, false);
                    } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                        //认证不通过
                        certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                , "认证不通过", false, true, true);
                    } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                        // For AUDIT_NOT, known code strings pick a specific message. Any other
                        // value, including null, becomes code 0 with a generic launch-failure
                        // message. Example: "3206" yields code 3206 with the same message as
                        // "3204".
                        if ("3001".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "认证token无效或已过期。", false, true, true);
                        } else if ("3101".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "用户姓名身份证实名校验不匹配。", false, true, true);
                        } else if ("3102".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "实名校验身份证号不存在。", false, true, true);
                        } else if ("3103".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "实名校验身份证号不合法。", false, true, true);
                        } else if ("3104".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "认证已通过，重复提交。", false, true, true);
                        } else if ("3204".equals(s) || "3206".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "非本人操作。", false, true, true);
                        } else if ("3208".equals(s)) {
                            certResult = new FaceCertEntity(s != null ? Integer.parseInt(s) : 0
                                    , "公安网无底照。", false, true, true);
                        } else {
                            //认证失败
                            certResult = new FaceCertEntity(0
                                    , "人脸调起失败。", false, true, true);
                        }
                    }

                    // An audit value outside the three checked leaves certResult null, and that
                    // null is passed to onFailed.
                    if (certResult != null && certResult.isCert()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(certResult);
                    }
                } catch (Exception e) {
                    // A non-numeric code string makes parseInt throw inside the block. That
                    // exception is only printed, and the listener gets no call.
                    e.printStackTrace();
                }
            });
        }
    };

}
