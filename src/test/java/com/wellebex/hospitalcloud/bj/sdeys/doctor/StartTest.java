/*
 * Launches the app from its launcher under Robolectric and checks where it goes: the sign-in
 * screen with no session, and the main screen with a stored one, each of whose four tabs is
 * checked by texts only that tab shows. A last test signs out from the My tab and must land back
 * on sign-in. Every test starts signed out, and afterwards all activities are closed and the
 * server stopped.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.main.activity.MainActivity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.activity.UserLoginNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start from the launcher: sign-in on a clean install, the main screen with a stored session, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        // the app's singletons outlive a test's application: start each test signed out
        WellebexUserManager.clearUserInfo(false);
    }

    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void cleanInstallReachesSignIn() {
        Activity screen = AppRunner.follow(AppRunner.launch(), 6000);
        assertEquals(UserLoginNewActivity.class, screen.getClass());
        // Both sign-in tabs must show their labels.
        assertTrue(AppRunner.visibleTexts(screen).containsAll(Arrays.asList("验证码登录", "密码登录")));
    }

    @Test
    public void storedSessionReachesMainScreenWithItsTabs() {
        // One sign-in stores the session; the main screen is then finished and the app launched
        // again, and with no sign-in step the launcher must reach the main screen.
        SignIn.toMain().finish();
        Activity main = AppRunner.follow(AppRunner.launch(), 8000);
        assertEquals(MainActivity.class, main.getClass());
        // The home tab shows the four bottom-tab labels and the home grid's tiles.
        assertShows(main, "工作站", "消息", "我的患者", "我的", "图文问诊", "视频问诊", "处方管理", "随访任务");
        // tab taps the bottom bar's child at that index and waits 1.5 s; each of tabs 1 to 3 is
        // checked by a text only it shows.
        assertShows(SignIn.tab(main, 1), "群发消息");
        assertShows(SignIn.tab(main, 2), "搜索患者", "标签管理");
        assertShows(SignIn.tab(main, 3), "张明", "我的服务", "设置", "退出登录");
    }

    @Test
    public void signOutFromMyTabReturnsToSignIn() {
        Activity main = SignIn.tab(SignIn.toMain(), 3);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "userLogoutView"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first row of the sign-out sheet confirms; the app must then open sign-in and finish
        // the main screen.
        AppRunner.tap(((ViewGroup) SignIn.find(sheet, "dialogLlContent")).getChildAt(0));
        Activity screen = AppRunner.follow(main, 3000);
        assertEquals(UserLoginNewActivity.class, screen.getClass());
        assertTrue(main.isFinishing());
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = AppRunner.visibleTexts(screen);
        // The message lists every visible text, so a failure shows what the screen had instead.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }
}
