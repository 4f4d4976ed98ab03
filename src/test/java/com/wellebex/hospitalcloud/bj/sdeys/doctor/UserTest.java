package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The doctor's own screens, each job from the app's start against the backend stand-in: signed
 * in, then the My tab, its menu or the screen the code opens the job from.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
        DocInfoManager.clearDocInfo();
        NIMClient.getService(AuthService.class).logout();
    }

    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /** Signed in, on the My tab. */
    static Activity myTab() {
        return SignIn.tab(SignIn.toMain(), 3);
    }

    /** Taps the My tab's menu entry with that title. */
    static void menu(Activity main, String title) {
        ListView list = (ListView) SignIn.find(main.getWindow().getDecorView(), "userMenuListView");
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getChildAt(i);
            if (row != null && title.equals(((TextView) SignIn.find(row, "menuTitle")).getText().toString())) {
                sleep(600); // the app drops a tap within 500 ms of the last
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                AppRunner.pass(500);
                return;
            }
        }
        throw new IllegalStateException("no menu entry " + title);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // ---------------------------------------------------------------- 1. My tab

    @Test
    public void myTabAssistantCopiesWeChatIdAndDialsThePhone() {
        Activity main = myTab();
        menu(main, "医生助手");
        ViewGroup items = (ViewGroup) SignIn.find(dialogView(), "dialogLlContent");
        AppRunner.tap(items.getChildAt(0));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wellebex_doctor", clipboard.getText().toString());

        menu(main, "医生助手");
        items = (ViewGroup) SignIn.find(dialogView(), "dialogLlContent");
        AppRunner.tap(items.getChildAt(2));
        AppRunner.tap(SignIn.find(dialogView(), "dialogSure"));
        Intent dial = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());
    }

    @Test
    public void myTabEntriesOpenTheirScreens() {
        Activity main = myTab();
        menu(main, "邀请同行");
        Intent invite = AppRunner.awaitStart("DoctorInviteActivity", 3000);
        assertNotNull(invite);
        assertEquals("http://127.0.0.1:18080/web/invite", invite.getStringExtra("articleUrl"));

        menu(main, "医生保险");
        assertNotNull("insurance not yet received: the result screen", AppRunner.awaitStart("DoctorInsuranceResultActivity", 3000));

        menu(main, "处方签名");
        assertNotNull("CA service open, not applied: the apply screen", AppRunner.awaitStart("ApplyCASignActivity", 3000));

        menu(main, "我的余额");
        assertNotNull(AppRunner.awaitStart("AccountBalanceActivity", 3000));
    }
}
