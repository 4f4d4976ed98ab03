/*
 * Checks individual pieces that the home screens rely on, calling each directly under Robolectric
 * rather than through the app's screens. The pieces are the QR and barcode drawing task, the
 * WeChat sign-in callback screen, the SSL trust store and socket factory, and the face verifier's
 * failure messages. Asynchronous results are collected into local lists by anonymous listeners.
 * The main looper is then idled, so the queued callbacks run before the assertions read those
 * lists. RPSDK keeps its outcome in a static setting, so the face check puts it back to "-1" after
 * each use.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.security.rp.RPSDK;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wellebex.bridge.enums.SystemEnums.QRCodeTypeEnum;
import com.wellebex.faceverify.callback2.VerifyCallback;
import com.wellebex.faceverify.entity.FaceCertEntity;
import com.wellebex.faceverify.provider.RpFaceVerifier;
import com.wellebex.hospitalcloud.bj.sdeys.doctor.wxapi.WXEntryActivity;
import com.wellebex.net.factory.WellebexSSLSocketFactory;
import com.wellebex.qrcode.QrCodeTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the home part's jobs rest on, tested directly: QR codes, the WeChat callback, the trust store. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void qrCodeTaskDrawsTheQrTheBarcodeOrBothStacked() {
        // The 200 passed to the task is the QR side length, so the QR bitmap must come out exactly
        // 200 x 200.
        Bitmap qr = draw("http://127.0.0.1:18080/qr/doc/200001", QRCodeTypeEnum.QR.getCodeType());
        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
        Bitmap bar = draw("200001", QRCodeTypeEnum.BAR.getCodeType());
        // The barcode is drawn 300 px wide. Its 60 px bar height plus the text printed under it
        // must give a total height above 60.
        assertEquals(300, bar.getWidth());
        assertTrue("the barcode, then its text", bar.getHeight() > 60);
        Bitmap both = draw("200001", QRCodeTypeEnum.QR_AND_BAR.getCodeType());
        assertEquals(300, both.getWidth());
        // Stacking adds the heights. If the barcode with its text is 90 px tall, the combined
        // bitmap must be 90 + 1 + 200 = 291 px, at the barcode's 300 px width.
        assertEquals("barcode and text, a divider, the QR code", bar.getHeight() + 1 + 200, both.getHeight());
        // A null format must produce the same stacked layout as QR_AND_BAR, which shows up as an
        // equal height.
        assertEquals("no format: both", both.getHeight(), draw("200001", null).getHeight());
        assertNull("CODE_128 can't hold Chinese: nothing drawn", draw("张明", QRCodeTypeEnum.BAR.getCodeType()));
    }

    /** Runs the task as the QR screens do (QR 200 px, barcode 300 x 60 px); the bitmap, or null on failure. */
    private static Bitmap draw(String content, String format) {
        // Receives either the Bitmap from onQrTaskSuccess or the string "fail" from onQrTaskFail.
        // It must be a final local because the anonymous listener captures it.
        final List<Object> result = new ArrayList<>();
        new QrCodeTask(RuntimeEnvironment.getApplication(), new QrCodeTask.QrTaskListener() {
            @Override
            public void onQrTaskStart() {
            }

            @Override
            public void onQrTaskSuccess(Bitmap bitmap) {
                result.add(bitmap);
            }

            @Override
            public void onQrTaskFail() {
                result.add("fail");
            }
        }, content, content, format, 200, 60, 300, 0).execute(0);
        // Polls up to 500 rounds of 10 ms, about 5 s in all. Each round idles the main looper so
        // the task's result callback can run there, then sleeps to give the background work time.
        // If nothing arrives in that time, get(0) below throws and the test fails.
        for (int i = 0; i < 500 && result.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
        }
        // Maps the "fail" marker to null, so callers can test the failure case with assertNull.
        return result.get(0) instanceof Bitmap ? (Bitmap) result.get(0) : null;
    }

    @Test
    public void weChatCallbackHandsASignInOnToTheWaitingListener() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Installing a package under WeChat's package name makes the share API treat WeChat as
        // present, so the sign-in is started instead of being refused.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        final List<String> heard = new ArrayList<>();
        UMAuthListener listener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                heard.add(platform + " " + data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                heard.add("error");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                heard.add("cancel");
            }
        };
        // Starts a WeChat sign-in with this listener waiting. The next line checks that the
        // started activity targets WeChat's package.
        UMShareAPI.get(screen).doOauthVerify(screen, SHARE_MEDIA.WEIXIN, listener);
        assertEquals("com.tencent.mm", shadowOf(screen).getNextStartedActivity().getPackage());
        // errCode 0 together with an openid must reach onComplete as "WEIXIN wx-openid-1".
        answer(new Intent().putExtra("errCode", 0).putExtra("openid", "wx-openid-1"));
        // A second sign-in makes the listener wait again, so the next answer has somewhere to go.
        UMShareAPI.get(screen).doOauthVerify(screen, SHARE_MEDIA.WEIXIN, listener);
        // errCode -2 must end up in onCancel.
        answer(new Intent().putExtra("errCode", -2));
        answer(new Intent().putExtra("errCode", 0).putExtra("openid", "late")); // nothing waits any more
        // The list must hold exactly these two entries, in order. This proves the late answer from
        // the earlier line reached neither onComplete nor onError.
        assertEquals(java.util.Arrays.asList("WEIXIN wx-openid-1", "cancel"), heard);
    }

    /** WeChat starts the app's callback screen with its answer; the screen closes at once. */
    private static void answer(Intent result) {
        // Points the bare intent at WXEntryActivity, the way WeChat addresses the app's callback
        // screen.
        result.setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName());
        // Only create() is run. The screen must already be finishing at that point, which means it
        // handles the answer inside onCreate.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, result).create().get().isFinishing());
    }

    @Test
    public void trustStoreHoldsTheShippedCertificate() throws Exception {
        // With the default resources, building the factory must succeed and return an instance of
        // its own class.
        assertTrue(WellebexSSLSocketFactory.getWellebexSSLSocketFactory(RuntimeEnvironment.getApplication()) instanceof WellebexSSLSocketFactory);
        // getTrustKeyStore is not public, so it is called by reflection with the application
        // context as its only argument.
        KeyStore trust = ReflectionHelpers.callStaticMethod(WellebexSSLSocketFactory.class, "getTrustKeyStore",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication()));
        // The certificate is looked up under the alias "trust", and its subject X.500 name is
        // compared with the one expected in the shipped certificate.
        assertEquals("O=backend stand-in,CN=127.0.0.1", ((X509Certificate) trust.getCertificate("trust")).getSubjectX500Principal().getName());
    }

    @Test
    public void mutualAuthenticationWithoutAClientCertificateGivesNoTrustAllFactory() {
        final Context app = RuntimeEnvironment.getApplication();
        // Wraps the application so that every getResources call returns a Resources whose
        // getBoolean answers true for the mutual-SSL flag.
        Context mutual = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Only the mutual flag's id is forced to true. Every other boolean falls
                        // through to the real resources.
                        return id == com.wellebex.net.R.bool.wellebex_app_net_ssl_mutual || super.getBoolean(id);
                    }
                };
            }
        };
        // With mutual authentication turned on and no client certificate to load, the factory
        // method must return null.
        assertNull(WellebexSSLSocketFactory.getWellebexSSLSocketFactory(mutual));
    }

    @Test
    public void faceVerifierNamesEachNotPassedCode() {
        assertEquals("3104 认证已通过，重复提交。", notPassed("3104"));
        assertEquals("3208 公安网无底照。", notPassed("3208"));
    }

    /** The message the face verifier hands on when the SDK reports "not passed" with this code. */
    private static String notPassed(String code) {
        // Makes the SDK report AUDIT_NOT with the given code for the next verification.
        RPSDK.setOutcome(RPSDK.AUDIT.AUDIT_NOT, code);
        final List<FaceCertEntity> heard = new ArrayList<>();
        // The token provider answers at once with "token", so the verifier goes straight on to the
        // SDK.
        new RpFaceVerifier(RuntimeEnvironment.getApplication(), callback -> callback.onResult("token")).start(new VerifyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(FaceCertEntity entity) {
                heard.add(entity);
            }
        });
        // Runs the verifier's queued main-thread callbacks so that onFailed fires before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Puts the static outcome back to the "-1" default, so later tests are not affected by
        // this code.
        RPSDK.setOutcome(RPSDK.AUDIT.AUDIT_NOT, "-1");
        // Joins code and message with a space. For "3208" the result starts "3208 " and is
        // followed by the verifier's message text.
        return heard.get(0).getCode() + " " + heard.get(0).getMsg();
    }
}
