/*
 * Exercises the client request path under Robolectric against a local BackendServer that every
 * test starts and stops. parse pushes a hand-built body through JsonParser as if it had arrived,
 * so the envelope tests never touch the server. note builds listeners that append "ok …" or "fail
 * …" to the shared outcome list, which lets the replay tests check that the caller hears back only
 * once. signIn drives the real sign-in screens before the session and token tests. The last test
 * round-trips each security factory with keys read from app resources.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.wellebex.net.factory.AesDataSecurityFactory;
import com.wellebex.net.factory.Base64DataSecurityFacyory;
import com.wellebex.net.factory.DesDataSecurityFactory;
import com.wellebex.net.encryptor.RSAEncryptor;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.parser.JsonParser;
import com.wellebex.net.signature.RSASignature;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the request path: the response envelope, what ErrorCodeDispatcher does with each
 * kind, session loss, token expiry with refresh and replay, device registration with replay, and
 * the security factories with the shipped settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test object for each test method, so this list starts empty in every test.
     */
    private final List<String> outcome = new ArrayList<>();

    @Before
    public void backend() throws Exception {
        // Each test begins with the backend set up the way SignInTest starts it.
        SignInTest.startBackend();
    }

    @After
    public void stop() {
        // Launched screens are closed before the server stops.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /**
     * Status is preset to RES_SUCCESS, and the parser then judges the body's result field; a body
     * with result false comes back as RES_FAIL. The null factory means data is never decrypted,
     * unlike the call at 204.
     */
    private ResponseEntity parse(String body, Class<?> type) {
        ResponseEntity res = new ResponseEntity();
        res.setContext(app);
        res.setNetStatus(ResponseEntity.ResponseStatus.RES_SUCCESS);
        res.setResponseString(body);
        RequestEntity req = new RequestEntity();
        req.setClassBean(type);
        JsonParser.getInstace(app).parserJson(res, req, null);
        return res;
    }

    /**
     * Only the first argument of onSuccess is recorded, so "ok " followed by its toString is what
     * the tests match on.
     */
    private <T> IHttpRequestListener<T> note() {
        return new IHttpRequestListener<T>() {
            @Override
            public void onSuccess(T result, List<T> list, String raw) {
                outcome.add("ok " + result);
            }

            @Override
            public void onFail(String kind, String message) {
                outcome.add("fail " + kind + " " + message);
            }
        };
    }

    private void signIn() {
        // Follows the launched app for up to 6000 ms and signs in, then allows 8000 ms for
        // MainActivity to start.
        SignIn.withPassword(AppRunner.follow(AppRunner.launch(), 6000), "13800000001", "Doctor123");
        assertNotNull(AppRunner.awaitStart("MainActivity", 8000));
    }

    @Test
    public void envelopeDataBecomesObjectListOrText() {
        // An object in data is bound to the class bean set on the request.
        Object one = parse("{\"result\":true,\"kind\":\"0\",\"data\":{\"usId\":\"7\",\"phoneNo\":\"13800000009\"}}", UserInfoRes.class).getResult();
        assertEquals("13800000009", ((UserInfoRes) one).getPhoneNo());
        // An array becomes a List of beans; index 1 is the second element, whose usId is "8".
        Object many = parse("{\"result\":true,\"kind\":\"0\",\"data\":[{\"usId\":\"7\"},{\"usId\":\"8\"}]}", UserInfoRes.class).getResult();
        assertEquals("8", ((UserInfoRes) ((List<?>) many).get(1)).getUsId());
        // A plain string in data stays a String and is not bound to UserInfoRes.
        assertEquals("3", parse("{\"result\":true,\"kind\":\"0\",\"data\":\"3\"}", UserInfoRes.class).getResult());
    }

    @Test
    public void envelopeFailureCarriesKindMessageAndData() {
        // On failure the kind and msg are copied across, and data is still kept as the result, in
        // text form containing interceptUrl.
        ResponseEntity res = parse("{\"result\":false,\"kind\":\"600010000100036\",\"msg\":\"请输入图形验证码\",\"data\":{\"interceptUrl\":\"/x\"}}", UserInfoRes.class);
        assertEquals(ResponseEntity.ResponseStatus.RES_FAIL, res.getNetStatus());
        assertEquals("600010000100036", res.getKind());
        assertEquals("请输入图形验证码", res.getMessage());
        assertTrue(String.valueOf(res.getResult()).contains("interceptUrl"));
        // A kind that is not numeric, such as "E12", comes back as "0".
        assertEquals("0", parse("{\"result\":false,\"kind\":\"E12\",\"msg\":\"x\"}", UserInfoRes.class).getKind());
    }

    @Test
    public void dispatcherMapsKindsAndShowsMessages() {
        SessionManager dispatcher = SessionManager.getInstance(app);
        // Each row pairs a kind with the value needOperation must return; "1001" and "12" both
        // expect 0.
        String[][] table = {{"600010000100010", "4101"}, {"610010000100003", "4102"}, {"610010000100028", "4103"},
                {"610010000100017", "4104"}, {"600010000100035", "4105"}, {"600010000100036", "4106"},
                {"600390030001001", "4107"}, {"611011111100011", "4111"}, {"610060000000004", "4112"}, {"1001", "0"}, {"12", "0"}};
        for (String[] row : table) {
            ResponseEntity res = new ResponseEntity();
            res.setContext(app);
            res.setNetStatus(ResponseEntity.ResponseStatus.RES_FAIL);
            res.setKind(row[0]);
            res.setMessage("msg " + row[0]);
            // row[0] is the assertion message, so a failure names the kind that broke.
            assertEquals(row[0], Integer.parseInt(row[1]), dispatcher.needOperation(res));
        }
        List<String> toasts = new ArrayList<>();
        // Messages shown to the user are observed as broadcast intents carrying a "msg" extra.
        // Kinds that map to 0 or to 4106 are shown, while the 611… kind and "12" are not.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            toasts.add(sent.getStringExtra("msg"));
        }
        assertTrue(toasts.contains("msg 1001"));
        assertTrue(toasts.contains("msg 600010000100036"));
        assertFalse("61… kinds are handled, not toasted", toasts.contains("msg 611011111100011"));
        assertFalse(toasts.contains("msg 12"));
    }

    @Test
    public void unknownDeviceIsRegisteredThenTheRequestReplayed() {
        // The explicit type witness fixes the listener's type parameter to the response class.
        UserRequestManager.getPasswordAccessTokenRes(app, "13800000001", "Doctor123", this.<UserAccessTokenRes>note());
        AppRunner.pass(3000);
        List<String> seen = BackendServer.requests();
        // Only the last three requests are compared, so earlier calls do not matter. The device
        // registration call must sit between the two token requests.
        assertEquals(List.of("POST /udb/oauth/token", "POST /udb/10001/100", "POST /udb/oauth/token"), seen.subList(seen.size() - 3, seen.size()));
        // The replayed token request must carry the app's unique code as unicode.
        assertEquals(WellebexUserManager.getAppUniCode(), BackendServer.lastParams("/udb/oauth/token").getString("unicode"));
        // Exactly one outcome, and a success, means the first attempt never reached the caller's
        // listener.
        assertEquals(1, outcome.size());
        assertTrue(outcome.get(0), outcome.get(0).startsWith("ok "));
    }

    @Test
    public void lostSessionClearsTheUserAndOpensSignIn() throws Exception {
        signIn();
        BackendServer.stop();
        BackendServer.start(18080); // the server forgot every session
        // After the restart this request goes to a server that no longer holds the signed-in
        // session.
        UserRequestManager.getUserInfoRes(app, this.<UserInfoRes>note());
        assertNotNull(AppRunner.awaitStart("UserLoginNewActivity", 3000));
        // The caller still receives the failure, with the kind and the server's message.
        assertEquals(List.of("fail 600010000100010 登录已失效，请重新登录"), outcome);
        // Losing the session also drops the logged-in flag and the stored token.
        assertFalse(WellebexUserManager.isUserRealLogined());
        assertNull(WellebexUserManager.getInstance().getToken());
    }

    @Test
    public void expiredTokenIsRefreshedThenTheRequestReplayed() {
        signIn();
        String before = WellebexUserManager.getInstance().getToken();
        // Moves the server clock forward 3 × 3600 × 1000 = 10,800,000 ms, three hours, before the
        // next call.
        BackendServer.passTime(3 * 3600 * 1000L);
        UserRequestManager.getUserInfoRes(app, this.<UserInfoRes>note());
        AppRunner.pass(3000);
        List<String> seen = BackendServer.requests();
        // The user-info call, a token refresh, then the same call again.
        assertEquals(List.of("POST /udb/10007/100", "POST /udb/oauth/token", "POST /udb/10007/100"), seen.subList(seen.size() - 3, seen.size()));
        assertEquals("refresh_token", BackendServer.lastParams("/udb/oauth/token").getString("grant_type"));
        assertEquals(1, outcome.size());
        assertTrue(outcome.get(0), outcome.get(0).startsWith("ok "));
        // The replay succeeds with a new token, and the user stays logged in.
        assertNotEquals(before, WellebexUserManager.getInstance().getToken());
        assertTrue(WellebexUserManager.isUserRealLogined());
    }

    @Test
    public void securityFactoriesRoundTripWithShippedSettings() throws Exception {
        String text = "{\"docName\":\"张明\",\"docId\":200001}";
        Base64DataSecurityFacyory base64 = new Base64DataSecurityFacyory();
        assertEquals(text, base64.decryptionData(base64.encryptData(text)));

        // The AES key is taken straight from the string resource.
        AesDataSecurityFactory aes = new AesDataSecurityFactory(app.getString(R.string.hs_signal_aes_key));
        assertEquals(text, aes.decryptionData(aes.encryptData(text)));
        String signal = BaseRequestManager.getRestRequestHeader(true).get("signal");
        // Decrypting the signal header with the same key must give text that begins with the
        // package name.
        assertTrue("signal header opens with the shipped AES key", aes.decryptionData(signal).startsWith(app.getPackageName()));

        // The DES key is stored Base64-encoded, so the Base64 factory decodes it before the DES
        // factory gets it.
        DesDataSecurityFactory des = new DesDataSecurityFactory(base64.decryptionData(app.getString(R.string.wellebex_app_net_des_key)), app);
        String sealed = des.encryptData(text);
        assertNotEquals(text, sealed);
        assertEquals(text, des.decryptionData(sealed));
        // an encrypted `data` of a successful response is opened by the parser with that factory
        des.setDecryptionEnable(true);
        ResponseEntity res = new ResponseEntity();
        res.setContext(app);
        res.setNetStatus(ResponseEntity.ResponseStatus.RES_SUCCESS);
        // Line breaks are stripped because a JSON string literal cannot hold a raw newline.
        res.setResponseString("{\"result\":true,\"kind\":\"0\",\"data\":\"" + sealed.replace("\n", "") + "\"}");
        RequestEntity req = new RequestEntity();
        req.setClassBean(UserInfoRes.class);
        JsonParser.getInstace(app).parserJson(res, req, des);
        // Only a non-null result is required after decryption through the factory.
        assertNotNull(res.getResult());

        // RSA as the app uses it: the signature header and the password, sealed with the shipped
        // public key, open with the shipped private key; the device registration is signed with it
        String privateKey = app.getString(R.string.wellebex_app_udb_auth_rsa_private_key);
        String publicKey = app.getString(R.string.wellebex_app_udb_auth_rsa_public_key);
        // getSignature is Base64 text of an RSA-encrypted millisecond timestamp. Decrypting it
        // with the private key must give a parseable long.
        long sent = Long.parseLong(new String(new RSAEncryptor().decrypt(privateKey,
                Base64.decode(BaseRequestManager.getSignature(), Base64.DEFAULT))));
        // The timestamp must lie within 60,000 ms of the current time.
        assertTrue(Math.abs(System.currentTimeMillis() - sent) < 60000);
        Signature check = Signature.getInstance("SHA1WithRSA");
        // The public key resource is Base64 of an X.509 key spec.
        check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        check.update("{\"terminalTime\":1}".getBytes("UTF-8"));
        // A SHA1WithRSA signature made by RSASignature with the private key must verify against
        // the public key for the same text.
        assertTrue(check.verify(RSASignature.sign("{\"terminalTime\":1}", privateKey)));
    }
}
