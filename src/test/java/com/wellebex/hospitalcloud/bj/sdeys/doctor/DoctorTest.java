package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.article.callback.WebViewProvider;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor screens, the settings menu and the article pages, each from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    @Before
    public void backend() throws Exception {
        SignInTest.startBackend();
    }

    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    // ---------------------------------------------------------------- settings menu

    @Test
    public void settingsMenuOpensAboutTermsPasswordAndPrivacy() {
        Activity settings = settings();
        AppRunner.tap(view(settings, "menuAboutUsView"));
        Activity about = AppRunner.follow(settings, 2000);
        assertEquals("MenuAboutActivity", about.getClass().getSimpleName());
        assertShows(about, "医生端（医生版）", "Copyright © 互联网医院");
        assertTrue(BackendServer.requests().contains("POST /rest/90010/120"));

        AppRunner.tap(view(settings, "menuTermsView"));
        Intent terms = AppRunner.awaitStart("CustomWebActivity", 2000);
        assertEquals(7, terms.getIntExtra("userBizType", 0));
        AppRunner.tap(view(settings, "modifyPasswordTV"));
        assertNotNull(AppRunner.awaitStart("UserModifyPwdActivity", 2000));

        Activity privacy = privacyPage(settings);
        WebView web = webView(privacy);
        assertEquals("http://127.0.0.1:18080/web/privacy", shadowOf(web).getLastLoadedUrl());
        assertNotNull("REST headers", shadowOf(web).getLastAdditionalHttpHeaders().get("access_token"));
        assertEquals("13800000001", shadowOf(web).getLastAdditionalHttpHeaders().get("phoneNo"));
    }

    @Test
    public void privacyRevokeClearsConsentAndExits() {
        Activity settings = settings();
        Activity privacy = privacyPage(settings);
        View revoke = view(privacy, "cancleRescissionTV");
        assertEquals(View.VISIBLE, revoke.getVisibility());
        AppRunner.tap(revoke);
        View sure = view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialogSure");
        assertEquals("exit status", "0", exitOf(sure));
        assertFalse(CacheHelper.getBoolean("isShowUserPrivateInfo"));
        assertTrue(privacy.isFinishing());
        assertTrue(settings.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the view and returns the status the app then exits its process with, or null when it doesn't. */
    @SuppressWarnings("removal")
    private static String exitOf(View view) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }
        });
        try {
            AppRunner.tap(view);
            return null;
        } catch (SecurityException exit) {
            return exit.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** Signed in, the My tab's 设置 entry opened. */
    private static Activity settings() {
        Activity main = SignIn.tab(SignIn.toMain(), 3);
        row(main, "设置");
        Activity settings = AppRunner.follow(main, 2000);
        assertEquals("MenuSettingActivity", settings.getClass().getSimpleName());
        return settings;
    }

    /** The settings screen's privacy row, followed to the article page it opens. */
    private static Activity privacyPage(Activity settings) {
        AppRunner.tap(view(settings, "menuUserPrivateInfoView"));
        Activity privacy = AppRunner.follow(settings, 2000);
        assertEquals("ModuleAdvertActivity", privacy.getClass().getSimpleName());
        return privacy;
    }

    /** The web view of an article page. */
    private static WebView webView(Activity page) {
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewProvider) {
                return ((WebViewProvider) f).getCustomWebView();
            }
        }
        throw new IllegalStateException("no web page on " + page);
    }

    static View view(Activity screen, String id) {
        return SignIn.find(screen.getWindow().getDecorView(), id);
    }

    static View view(View root, String id) {
        return SignIn.find(root, id);
    }

    /** Taps the row of a list on screen that shows this text, as a finger on the row would. */
    static void row(Activity screen, String text) {
        TextView label = text(screen.getWindow().getDecorView(), text);
        if (label == null) {
            throw new IllegalStateException("no " + text + " on " + screen);
        }
        View row = label;
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppRunner.pass(500);
    }

    private static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void assertShows(Activity screen, String... texts) {
        List<String> shown = AppRunner.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }
}
