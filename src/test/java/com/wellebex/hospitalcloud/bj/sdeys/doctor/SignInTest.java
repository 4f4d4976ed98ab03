/*
 * Drives each sign-in path of the doctor app under Robolectric, from the launcher to the screen
 * that opens next, and checks what the screens post and what the app keeps. Each test first resets
 * to a signed-out state in startBackend, and afterwards closes every activity and stops the
 * server, so no session carries from one test to the next. Screens are filled through the SignIn
 * helpers. Results are read from three places: the requests and params BackendServer recorded, the
 * messages and activity starts AppRunner saw, and the user, doctor and IM managers.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each sign-in job from the app's start against the backend stand-in: the requests the screens
 * send, the session kept, and the screen opened next (the main screen is only awaited, not opened).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The account the backend accepts with the password Doctor123; assertSignedIn expects it to
     * load doctor 200001 and the IM account doc200001.
     */
    private static final String DOCTOR = "13800000001";

    /** The backend on its port (waiting while another build on this machine holds it); signed out, as after a fresh install. */
    static void startBackend() throws Exception {
        // StartTest and UserTest start the server on this same port, and every @After stops it, so
        // the port is free for the next test's start.
        BackendServer.start(18080);
        // The user and doctor managers are app singletons that outlive one test's application, so
        // both are cleared and the IM client is logged out; a session left by an earlier test
        // would otherwise skip the sign-in screen.
        WellebexUserManager.clearUserInfo(false);
        DocInfoManager.clearDocInfo();
        NIMClient.getService(AuthService.class).logout();
    }

    @Before
    public void backend() throws Exception {
        startBackend();
    }

    @After
    public void stop() {
        // Activities are closed while the server still answers them, and only then is the port
        // released.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    private static Activity signInScreen() {
        // Launch opens the splash screen, and follow waits up to 6 s for the screen it starts
        // next; on a signed-out state that must be the sign-in screen.
        Activity screen = AppRunner.follow(AppRunner.launch(), 6000);
        assertEquals("UserLoginNewActivity", screen.getClass().getSimpleName());
        return screen;
    }

    /** Signed in: main screen opened, token kept, doctor loaded, IM logged in with the account's IM id. */
    private static void assertSignedIn(String imAccount, long docId) {
        // awaitStart gives null when no start of that activity is seen in time, so a sign-in that
        // never reaches the main screen fails here instead of hanging.
        assertNotNull("main screen opened", AppRunner.awaitStart("MainActivity", 8000));
        assertTrue(WellebexUserManager.isUserRealLogined());
        assertNotNull(WellebexUserManager.getInstance().getToken());
        // getDocId returns a boxed Long, so the expected value is boxed too for equals to match.
        assertEquals(Long.valueOf(docId), DocInfoManager.getInstance().getDocId());
        assertEquals(imAccount, NIMClient.getCurrentAccount());
    }

    @Test
    public void passwordSignsIn() {
        SignIn.withPassword(signInScreen(), DOCTOR, "Doctor123");
        assertSignedIn("doc200001", 200001);
        // lastParams gives the form the app posted last to the token path, which here is the
        // password grant.
        JSONObject token = BackendServer.lastParams("/udb/oauth/token");
        assertEquals("password", token.getString("grant_type"));
        // Only checks that the password is not sent as typed; the encoding itself is not asserted.
        assertFalse("password goes encrypted", "Doctor123".equals(token.getString("password")));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        SignIn.withPassword(signInScreen(), DOCTOR, "Wrong123");
        // Four seconds with no main-screen start counts as a refusal, and the message shown must
        // be the server's own text.
        assertNull(AppRunner.awaitStart("MainActivity", 4000));
        assertTrue(AppRunner.messages().contains("账号或密码错误"));
        assertFalse(WellebexUserManager.isUserRealLogined());
    }

    @Test
    public void smsCodeSignsIn() {
        Activity login = signInScreen();
        View page = SignIn.requestCode(login, DOCTOR);
        // The code request needs time to reach the server; until it does, smsCode has no code for
        // this phone and the assert below fails.
        AppRunner.pass(2000);
        String code = BackendServer.smsCode(DOCTOR);
        assertNotNull("code sent", code);
        SignIn.withCode(page, code);
        assertSignedIn("doc200001", 200001);
        // The SMS path posts to the same token path as the password path, told apart by login_type
        // "7".
        assertEquals("7", BackendServer.lastParams("/udb/oauth/token").getString("login_type"));
    }

    @Test
    public void emptyPhoneShowsTheScreensMessage() {
        // The voice-code link is pressed with no phone typed. The screen must show its own prompt
        // and must not post to the voice-code path.
        View page = SignIn.tab(signInScreen(), 0, "UserCodeLoginFragment");
        SignIn.press(page, "userTvVoiceCode");
        AppRunner.pass(500);
        assertTrue(AppRunner.messages().contains("请输入手机号"));
        assertFalse(BackendServer.requests().contains("POST /udb/10001/104"));
    }

    @Test
    public void imageCheckAfterRepeatedWrongPasswords() {
        Activity splash = AppRunner.launch();
        HomeTest.runStartedServices(); // the splash screen's services, as the app starts them
        Activity login = AppRunner.follow(splash, 6000);
        // Three wrong passwords, each given 2 s to fail. After them, the fourth attempt is met by
        // the image check instead of a sign-in, even though its password is right.
        for (int i = 0; i < 3; i++) {
            SignIn.withPassword(login, DOCTOR, "Wrong" + i);
            AppRunner.pass(2000);
        }
        SignIn.withPassword(login, DOCTOR, "Doctor123");
        Activity check = AppRunner.follow(login, 3000);
        assertEquals("ImageVerificationActivity", check.getClass().getSimpleName());
        assertTrue(BackendServer.requests().contains("POST /udb/10006/105"));
        String shown = BackendServer.lastImageCode();
        // Picks an answer that cannot match: "0000" unless that is the shown code, in which case
        // "1111".
        SignIn.answerImageCode(check, shown.equals("0000") ? "1111" : "0000");
        AppRunner.pass(2000);
        assertFalse("a wrong answer keeps the check open", check.isFinishing());
        assertTrue(AppRunner.messages().contains("图形验证码错误"));
        // A wrong answer makes the check fetch a new image, so the image path has been posted
        // twice in all.
        assertEquals("a new image is fetched", 2, java.util.Collections.frequency(BackendServer.requests(), "POST /udb/10006/105"));
        // lastImageCode now gives the second image's code, which is the right answer.
        SignIn.answerImageCode(check, BackendServer.lastImageCode());
        AppRunner.pass(2000);
        assertTrue("check passed, screen closed", check.isFinishing());
        // Passing the check only closes it; the sign-in has to be sent again to reach the main
        // screen.
        SignIn.withPassword(login, DOCTOR, "Doctor123");
        assertSignedIn("doc200001", 200001);
    }

    @Test
    public void frozenAccountShowsSecurityNotice() {
        Activity login = signInScreen();
        // Five rounds of wrong passwords. Whenever the image check opens, it is answered correctly
        // and the same wrong password is sent again, so every round still counts as one wrong
        // attempt.
        for (int i = 0; i < 5; i++) {
            SignIn.withPassword(login, DOCTOR, "Wrong" + i);
            Activity screen = AppRunner.follow(login, 2500);
            if (screen.getClass().getSimpleName().equals("ImageVerificationActivity")) {
                SignIn.answerImageCode(screen, BackendServer.lastImageCode());
                AppRunner.pass(1500);
                SignIn.withPassword(login, DOCTOR, "Wrong" + i);
                screen = AppRunner.follow(login, 2500);
            }
            // Only the fifth round (i == 4) must open the security screen with the frozen-account
            // notice; its back button must close it.
            if (i == 4) {
                assertEquals("SecurityVerifyActivity", screen.getClass().getSimpleName());
                assertTrue(AppRunner.visibleTexts(screen).contains("账号已冻结"));
                SignIn.press(screen.getWindow().getDecorView(), "backTV");
                assertTrue(screen.isFinishing());
            }
        }
        assertFalse(WellebexUserManager.isUserRealLogined());
    }

    @Test
    public void forgottenPasswordResetsAndSignsIn() {
        Activity login = signInScreen();
        // tab switches the sign-in pager to the password page and returns that page's view; tap
        // waits 1 s before it clicks.
        SignIn.tap(SignIn.tab(login, 1, "UserPasswordLoginFragment"), "userForgetPasswordText");
        Activity forget = AppRunner.follow(login, 1500);
        assertTrue(AppRunner.visibleTexts(forget).contains("找回密码"));
        // Each step is a fragment of the same activity; shown picks the one that is added and not
        // hidden.
        View step = SignIn.shown(forget, "UserInputPhoneFragment");
        SignIn.type(step, "userCeAccount", DOCTOR);
        SignIn.press(step, "userBtnNext");
        AppRunner.pass(1500);
        step = SignIn.shown(forget, "UserSendSmsFragment");
        // No send button is pressed on this step: pressing Next on the phone step must already
        // have made the server issue a code for this phone.
        SignIn.type(step, "userCeSmsCode", BackendServer.smsCode(DOCTOR));
        SignIn.press(step, "userBtnNext");
        AppRunner.pass(1500);
        step = SignIn.shown(forget, "UserSetPasswordFragment");
        SignIn.type(step, "userCePassword", "Renewed123");
        SignIn.type(step, "userCePasswordConfirm", "Renewed123");
        SignIn.press(step, "userBtnNext");
        assertSignedIn("doc200001", 200001);
        // After the reset, the app signs in on its own with login_type "8".
        assertEquals("8", BackendServer.lastParams("/udb/oauth/token").getString("login_type"));
    }

    @Test
    public void firstSignInWithVoiceCodeSetsPassword() {
        Activity login = signInScreen();
        // The forgotten-password action opened with the Register biz type in its params gives the
        // first-sign-in flow, whose title is checked next.
        RequestParams2 register = new RequestParams2();
        register.put("userBizType", UserEnums.UserBizType.Register.getCode());
        ((WellebexBaseActivity) login).openNewActivity(UserActionContants.ACTION_USER_FORGET.val(), register);
        Activity first = AppRunner.follow(login, 1500);
        assertTrue(AppRunner.visibleTexts(first).contains("首次登录"));
        View step = SignIn.shown(first, "UserInputPhoneFragment");
        SignIn.type(step, "userCeAccount", "13800000003");
        SignIn.press(step, "userBtnNext");
        // Until the countdown ends, the voice-code link on the SMS step is not offered.
        AppRunner.pass(62000); // no SMS came: the voice code can be asked for once the countdown ends
        step = SignIn.shown(first, "UserSendSmsFragment");
        SignIn.press(step, "userTvRegVoiceCode");
        AppRunner.pass(1500);
        assertTrue(BackendServer.requests().contains("POST /udb/10005/110"));
        SignIn.type(step, "userCeSmsCode", BackendServer.smsCode("13800000003"));
        SignIn.press(step, "userBtnNext");
        AppRunner.pass(1500);
        step = SignIn.shown(first, "UserSetPasswordFragment");
        SignIn.type(step, "userCePassword", "First1234");
        SignIn.type(step, "userCePasswordConfirm", "First1234");
        SignIn.press(step, "userBtnNext");
        // The third account signs in as its own doctor, 200003, with its own IM account.
        assertSignedIn("doc200003", 200003);
    }

    @Test
    public void unauditedDoctorIsSentToIdentityAudit() {
        // An account with no audited identity is routed to the audit screen instead of the main
        // screen. Its phone is passed in the userAccount extra and a prompt is shown.
        SignIn.withPassword(signInScreen(), "13800000002", "Doctor123");
        Intent audit = AppRunner.awaitStart("UserIdentityAuditActivity", 6000);
        assertNotNull(audit);
        assertEquals("13800000002", audit.getStringExtra("userAccount"));
        assertTrue(AppRunner.messages().contains("请先完成身份认证"));
    }
}
