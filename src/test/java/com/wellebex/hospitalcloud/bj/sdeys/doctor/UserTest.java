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


    /** Opens the screen the app starts next (within the time), as the system would. */
    static Activity next(Activity current, String activity) {
        Activity screen = AppRunner.follow(current, 3000);
        assertEquals(activity, screen.getClass().getSimpleName());
        return screen;
    }

    /** In the dialog on screen, taps the row with that text. */
    static void choose(String text) {
        View row = withText(dialogView(), text);
        if (row == null) {
            throw new IllegalStateException("no " + text + " in the dialog");
        }
        AppRunner.tap(row);
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture in the app's files, as a gallery or camera would hand it back. */
    static java.io.File picture(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The screen gets back the result of the activity it started for a result (the last started). */
    static void result(Activity screen, int resultCode, Intent data) {
        Intent started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(screen).receiveResult(started, resultCode, data);
        AppRunner.pass(1500);
    }

    /** A screen the app started for a result ends: its result goes back to the screen that started it. */
    static void back(Activity from, Activity to) {
        from.finish();
        org.robolectric.shadows.ShadowActivity child = org.robolectric.Shadows.shadowOf(from);
        Intent started = org.robolectric.Shadows.shadowOf(to).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(to).receiveResult(started, child.getResultCode(), child.getResultIntent());
        AppRunner.pass(1000);
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static String text(View root, String id) {
        return ((TextView) SignIn.find(root, id)).getText().toString();
    }

    static void shows(Activity screen, String... texts) {
        List<String> shown = AppRunner.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(texts)));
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

    // ---------------------------------------------------------------- 2. Profile

    @Test
    public void profileSummaryAndLabelsAreSaved() {
        Activity main = myTab();
        AppRunner.tap(SignIn.find(root(main), "userHeadLayout"));
        Activity info = next(main, "UserInfoActivity");
        shows(info, "张明", "互联网医院", "内科", "主任医师", "已认证");

        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userSummaryView"));
        Activity summary = next(info, "UserSummaryActivity");
        SignIn.type(root(summary), "userCeSummary", "擅长冠心病的诊治");
        SignIn.press(root(summary), "toolbarSaveBtn");
        AppRunner.pass(2000);
        assertTrue(summary.isFinishing());
        assertEquals("擅长冠心病的诊治", BackendServer.lastParams("/med/40050/160").getString("resume"));

        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userGoodAtView"));
        Activity labels = next(info, "UserGoodAtLabelActivity");
        shows(labels, "高血压", "糖尿病");
        SignIn.type(root(labels), "myLabelEt", "冠心病");
        SignIn.press(root(labels), "toolbarSaveBtn");
        AppRunner.pass(2000);
        shows(labels, "高血压", "糖尿病", "冠心病");
        withText(root(labels), "高血压").performLongClick();
        AppRunner.pass(300);
        View delete = withText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        delete.performClick();
        AppRunner.pass(2000);
        assertEquals(java.util.Arrays.asList("糖尿病", "冠心病"), tags(labels));
    }

    private static List<String> tags(Activity labels) {
        List<String> tags = new java.util.ArrayList<>();
        ViewGroup cloud = (ViewGroup) SignIn.find(root(labels), "allLabelTcv");
        for (int i = 0; i < cloud.getChildCount(); i++) {
            View tag = ((ViewGroup) cloud.getChildAt(i)).getChildAt(0);
            if (tag instanceof TextView && !(tag instanceof android.widget.EditText)) {
                tags.add(((TextView) tag).getText().toString());
            }
        }
        return tags;
    }

    @Test
    public void profileHeadPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        Activity main = myTab();
        AppRunner.tap(SignIn.find(root(main), "userHeadLayout"));
        Activity info = next(main, "UserInfoActivity");
        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userRlHeadView"));
        Activity head = next(info, "UserModifyHeadPhotoActivity");
        AppRunner.tap(SignIn.find(root(head), "userTvReUpload"));
        choose("从相册选择");
        result(head, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("gallery.png"))));
        Intent crop = org.robolectric.Shadows.shadowOf(head).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture("cropped.png").toPath(), new java.io.File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        result(head, Activity.RESULT_OK, new Intent());
        AppRunner.pass(3000);
        assertTrue(head.isFinishing());
        assertNotNull(BackendServer.lastParams("/med/40050/170").getString("headPhoto"));
        String url = org.robolectric.Shadows.shadowOf(head).getResultIntent().getStringExtra("headPhoto");
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/files/head/"));
    }

    // ---------------------------------------------------------------- 3. QR codes

    @Test
    public void qrCodeShowsTheDoctorsCodesAndSharesTheCard() {
        Activity main = SignIn.toMain();
        AppRunner.tap(SignIn.find(root(main), "mainBarCodeBtn"));
        Activity qr = next(main, "UserQRCodeActivity");
        AppRunner.pass(2000);
        View page = SignIn.shown(qr, "UserQRCodeFragment");
        shows(qr, "添加患者", "张明", "微信二维码", "支付宝二维码");
        assertEquals(View.GONE, SignIn.find(page, "smallProceduresLayout").getVisibility());
        assertNotNull("WeChat code drawn", ((android.widget.ImageView) SignIn.find(page, "userQRCode")).getDrawable());
        int selected = qr.getResources().getColor(com.wellebex.user.R.color.hs_user_share_code_tab_selected_text_color);
        AppRunner.tap(SignIn.find(page, "alipayPayTv"));
        assertEquals(selected, ((TextView) SignIn.find(page, "alipayPayTv")).getCurrentTextColor());
        assertTrue(selected != ((TextView) SignIn.find(page, "weinxinPayTv")).getCurrentTextColor());
        AppRunner.tap(SignIn.find(page, "weinxinPayTv"));
        assertEquals(selected, ((TextView) SignIn.find(page, "weinxinPayTv")).getCurrentTextColor());

        SignIn.press(root(qr), "toolbarShareBtn");
        AppRunner.pass(2000);
        assertTrue(BackendServer.requests().contains("POST /med/40050/210"));
    }
}
