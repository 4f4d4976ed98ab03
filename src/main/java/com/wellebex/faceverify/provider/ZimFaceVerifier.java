/*
 * Runs a face verification through the ZIM SDK in three steps: device meta info goes to a
 * VerifyStarter, the token it returns starts ZIMFacade.verify, and the SDK's response is mapped to
 * a FaceCertEntity. The object is its own ZIMCallback, so response() is where results reach the
 * listener. certResult holds only the latest mapping. An empty or null token from onStart ends the
 * flow without any listener call.
 */
package com.wellebex.faceverify.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.security.zim.api.ZIMCallback;
import com.alipay.mobile.security.zim.api.ZIMFacade;
import com.alipay.mobile.security.zim.api.ZIMFacadeBuilder;
import com.alipay.mobile.security.zim.api.ZIMResponse;
import com.wellebex.faceverify.callback.FaceVerifyStarter;
import com.wellebex.faceverify.callback2.StatusCallback;
import com.wellebex.faceverify.callback2.VerifyCallback;
import com.wellebex.faceverify.callback2.VerifyStarter;
import com.wellebex.faceverify.entity.FaceCertEntity;

/**
 * description 阿里面容SDK请求Token和认证的中间层
 */

public class ZimFaceVerifier implements FaceVerifyStarter, ZIMCallback {

    private Context context;
    private VerifyCallback listener;
    private ZIMFacade facade;
    private FaceCertEntity certResult;
    private VerifyStarter tokenService;

    public ZimFaceVerifier(Context context, VerifyStarter startDelegate) {
        this.context = context;
        this.tokenService = startDelegate;

        // install runs on each construction, before getMetaInfos needs it.
        ZIMFacade.install(context);
    }

    @Override
    public void start(VerifyCallback listener) {
        this.listener = listener;
        requestToken();
    }

    @Override
    public boolean response(ZIMResponse zimResponse) {
        buildResult(zimResponse);
        if (certResult != null && certResult.isCert()) {
            listener.onSuccess();
        } else {
            listener.onFailed(certResult);
        }
        return true;
    }

    private void requestToken() {
        try {
            String metaInfos = ZIMFacade.getMetaInfos(context);
            tokenService.startVerify(metaInfos, tokenCallback);
        } catch (Exception e) {
            // A failure while collecting meta info or calling startVerify is reported directly
            // with code 0 and the exception message. start must already have set listener.
            listener.onFailed(new FaceCertEntity(0, e.getMessage(), false, true, true));
        }
    }

    private StatusCallback tokenCallback = new StatusCallback() {
        @Override
        public void onStatusError(String errorMsg) {
            listener.onFailed(new FaceCertEntity(0, errorMsg, false, true, true));
        }

        @Override
        public void onStart(String token) {
            if (!TextUtils.isEmpty(token)) {
                verifyWithToken(token);
            }
        }
    };

    /**
     * 验证人脸识别的token
     */
    public void verifyWithToken(String token) {
        try {
            // A new facade is built for each token and replaces the previous one in the field.
            // Passing this makes response() receive the outcome.
            facade = ZIMFacadeBuilder.create(context);
            facade.verify(token, null, this);
        } catch (Throwable t) {
            // Failures here show a toast and are reported to the listener as failed.
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            listener.onFailed(new FaceCertEntity(0, t.getMessage(), false, true, true));
        }
    }

    /**
     * 根据ZIM返回码生成认证结果
     */
    private void buildResult(ZIMResponse zimResponse) {
        // Codes map to four flag combinations. 1000 is the only case with true in the third
        // position, 1004 has a combination of its own, the listed 1xxx/2xxx codes share one, and
        // any other code gets the default. Example: code 2002 with message m yields
        // FaceCertEntity(2002, m, false, true, true).
        switch (zimResponse.code) {
            case 1004:
                certResult = new FaceCertEntity(zimResponse.code, zimResponse.msg, false, true, false);
                break;
            case 1002:
            case 1001:
            case 1003:
            case 2002:
            case 2003:
            case 2001:
            case 1006:
            case 2006:
                certResult = new FaceCertEntity(zimResponse.code, zimResponse.msg, false, true, true);
                break;
            case 1000:
                // 认证通过
                certResult = new FaceCertEntity(zimResponse.code, zimResponse.msg, true, false, false);
                break;
            default:
                certResult = new FaceCertEntity(zimResponse.code, zimResponse.msg, false, false, true);
                break;
        }
    }
}
