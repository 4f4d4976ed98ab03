/*
 * Tests the doctor's own screens under Robolectric, each test starting signed out and reaching its
 * screen through real taps: the My tab's menu and grid, profile, QR codes, identity audit,
 * practice record, password, service settings, personalised services, wallet and CA signature.
 * next follows the app's next start and checks its class; result and back hand a result to a
 * screen that started another for one. Taps go through SignIn, with a real 600 ms sleep wherever
 * the app drops quick repeat taps. Outcomes come from BackendServer's recorded requests and
 * params, AppRunner's messages and visible texts, and dialog and popup views.
 */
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
        // Set before the sign-in below, so the My tab and every CA test see the service as offered
        // from their first load.
        backend.UserPart.caService(true); // this hospital offers the CA signature
        // Same reset as in SignInTest, since these managers outlive one test's application.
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
        // Index 3 is the My tab; tab waits 1.5 s for it to load.
        return SignIn.tab(SignIn.toMain(), 3);
    }

    /** Taps the My tab's menu entry with that title. */
    static void menu(Activity main, String title) {
        // Only rows that are laid out have a child view, so getChildAt is null for positions off
        // screen and those are skipped. An entry that is never laid out is reported as missing.
        ListView list = (ListView) SignIn.find(main.getWindow().getDecorView(), "userMenuListView");
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getChildAt(i);
            if (row != null && title.equals(((TextView) SignIn.find(row, "menuTitle")).getText().toString())) {
                sleep(600); // the app drops a tap within 500 ms of the last
                // performItemClick passes the row view, its adapter position and its id to the
                // list's item listener, as a finger tap would.
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                AppRunner.pass(500);
                return;
            }
        }
        throw new IllegalStateException("no menu entry " + title);
    }

    static void sleep(long millis) {
        try {
            // Sleeps on the real clock. If woken early it restores the thread's interrupt flag and
            // returns instead of throwing, so the wait may be shorter.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /** Opens the screen the app starts next (within the time), as the system would. */
    static Activity next(Activity current, String activity) {
        // 3 s is the window for the start; an activity of another class fails the assert with both
        // simple names.
        Activity screen = AppRunner.follow(current, 3000);
        assertEquals(activity, screen.getClass().getSimpleName());
        return screen;
    }

    /** In the dialog on screen, taps the row with that text. */
    static void choose(String text) {
        // The text must match exactly; a row whose text only contains it is not found.
        View row = withText(dialogView(), text);
        if (row == null) {
            throw new IllegalStateException("no " + text + " in the dialog");
        }
        AppRunner.tap(row);
    }

    static View withText(View root, String text) {
        // A depth-first search in child order, so the first matching TextView in layout order
        // wins. It returns null, not an exception, when nothing matches, and callers that use the
        // result directly fail there.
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
        // A 40 by 40 ARGB bitmap saved as PNG at quality 100 into the app's files dir, overwriting
        // any file of that name. An IOException is rethrown unchecked so the test fails.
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
        // getNext removes the latest pending for-result start from the shadow's queue, so a second
        // call answers the start after it. receiveResult then delivers the code and data to the
        // screen as a returning activity would.
        Intent started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(screen).receiveResult(started, resultCode, data);
        AppRunner.pass(1500);
    }

    /** A screen the app started for a result ends: its result goes back to the screen that started it. */
    static void back(Activity from, Activity to) {
        // The child is finished first so its result code and intent are final. The request code
        // comes from the parent's pending start, and callOnActivityResult hands the child's result
        // to the parent directly.
        from.finish();
        org.robolectric.shadows.ShadowActivity child = org.robolectric.Shadows.shadowOf(from);
        int requestCode = org.robolectric.Shadows.shadowOf(to).getNextStartedActivityForResult().requestCode;
        org.robolectric.Shadows.shadowOf(to).callOnActivityResult(requestCode, child.getResultCode(), child.getResultIntent());
        AppRunner.pass(1000);
    }

    /** Taps an enabled, clickable view as a finger would, not within 500 ms of the last tap. */
    static void press(View root, String id) {
        // The real 600 ms comes first; SignIn.press then waits 1 s more and refuses a view that is
        // disabled or not clickable.
        sleep(600);
        SignIn.press(root, id);
    }

    /** The doctor returns to a screen: it pauses and resumes, as when the screens above it close. */
    static void comeBack(Activity screen) {
        // Robolectric keeps the activity's controller in a private field. Reading it by reflection
        // lets the test pause and resume the live activity, so whatever the screen does on resume
        // runs again.
        org.robolectric.android.controller.ActivityController<?> controller =
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(screen), "controller");
        controller.pause().resume();
        AppRunner.pass(1500);
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static String text(View root, String id) {
        return ((TextView) SignIn.find(root, id)).getText().toString();
    }

    static void shows(Activity screen, String... texts) {
        // Laid out first because lists only make rows once measured; texts in list rows would be
        // missed otherwise.
        layout(screen);
        List<String> shown = AppRunner.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(texts)));
    }

    private static View dialogView() {
        // Always the dialog shown last; once another dialog opens, this no longer points at the
        // earlier one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // ---------------------------------------------------------------- 1. My tab

    @Test
    public void myTabAssistantCopiesWeChatIdAndDialsThePhone() {
        Activity main = myTab();
        menu(main, "医生助手");
        // The assistant sheet lists its rows in dialogLlContent; row 0 copies the id to the system
        // clipboard.
        ViewGroup items = (ViewGroup) SignIn.find(dialogView(), "dialogLlContent");
        AppRunner.tap(items.getChildAt(0));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wellebex_doctor", clipboard.getText().toString());

        menu(main, "医生助手");
        items = (ViewGroup) SignIn.find(dialogView(), "dialogLlContent");
        // Row 2 asks to dial, and the confirm dialog's sure button must start ACTION_DIAL with the
        // tel: URI.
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
        // The invite screen's articleUrl must point at the running server's invite page.
        assertEquals("http://127.0.0.1:18080/web/invite", invite.getStringExtra("articleUrl"));

        menu(main, "医生保险");
        assertNotNull("insurance not yet received: its page", AppRunner.awaitStart("PrescriptionSendSuccessActivity", 3000));

        menu(main, "处方签名");
        assertNotNull("CA service open, not applied: the apply screen", AppRunner.awaitStart("ApplyCASignActivity", 3000));

        menu(main, "我的余额");
        assertNotNull(AppRunner.awaitStart("AccountBalanceActivity", 3000));
    }

    // ---------------------------------------------------------------- 2. Profile

    @Test
    public void profileSummaryAndLabelsAreSaved() {
        Activity main = myTab();
        // The profile header opens the info screen, which must show the name, hospital,
        // department, title and verified mark the server returned.
        AppRunner.tap(SignIn.find(root(main), "userHeadLayout"));
        Activity info = next(main, "UserInfoActivity");
        shows(info, "张明", "互联网医院", "内科", "主任医师", "已认证");

        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userSummaryView"));
        Activity summary = next(info, "UserSummaryActivity");
        SignIn.type(root(summary), "userCeSummary", "擅长冠心病的诊治");
        // press uses the real-clock wait, since a tap made right after the previous one is
        // dropped.
        press(root(summary), "toolbarSaveBtn");
        AppRunner.pass(2000);
        assertTrue(summary.isFinishing());
        // The summary is posted as resume, and the screen closes once the save succeeds.
        assertEquals("擅长冠心病的诊治", BackendServer.lastParams("/med/40050/160").getString("resume"));

        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userGoodAtView"));
        Activity labels = next(info, "UserGoodAtLabelActivity");
        shows(labels, "高血压", "糖尿病");
        // The typed label is saved and shown after the two labels the server returned.
        SignIn.type(root(labels), "myLabelEt", "冠心病");
        press(root(labels), "toolbarSaveBtn");
        AppRunner.pass(2000);
        shows(labels, "高血压", "糖尿病", "冠心病");
        // A long press opens a popup whose delete entry removes the label. After deleting the
        // first label the other two remain, in order.
        withText(root(labels), "高血压").performLongClick();
        AppRunner.pass(300);
        View delete = withText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        delete.performClick();
        AppRunner.pass(2000);
        assertEquals(java.util.Arrays.asList("糖尿病", "冠心病"), tags(labels));
    }

    private static List<String> tags(Activity labels) {
        // Each child of the label cloud wraps its tag at index 0. The EditText used to type a new
        // label is a TextView too and is skipped, so only saved labels are listed, in order.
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

    /** My tab → profile → head photo → 重新上传: the head photo screen, its choice of source open. */
    private Activity headPhotoChoice() {
        // Returns with the source dialog still open, so the caller picks gallery or camera with
        // choose.
        Activity main = myTab();
        AppRunner.tap(SignIn.find(root(main), "userHeadLayout"));
        Activity info = next(main, "UserInfoActivity");
        AppRunner.tap(SignIn.find(SignIn.shown(info, "UserInfoFragment"), "userRlHeadView"));
        Activity head = next(info, "UserModifyHeadPhotoActivity");
        AppRunner.tap(SignIn.find(root(head), "userTvReUpload"));
        return head;
    }

    @Test
    public void profileHeadPhotoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        Activity head = headPhotoChoice();
        choose("从相册选择");
        // The gallery's answer, a file URI to a fresh picture, makes the screen start a crop for a
        // result.
        result(head, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("gallery.png"))));
        // peek leaves the crop start queued, so the next result call finds it and answers it.
        Intent crop = org.robolectric.Shadows.shadowOf(head).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The crop's output file is filled by hand with another picture, as a crop activity would
        // write it, before the crop's RESULT_OK is delivered.
        java.nio.file.Files.copy(picture("cropped.png").toPath(), new java.io.File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        result(head, Activity.RESULT_OK, new Intent());
        AppRunner.pass(3000);
        assertTrue(head.isFinishing());
        // The upload posts headPhoto. The screen finishes with the returned URL in its result
        // intent, under the server's files path.
        assertNotNull(BackendServer.lastParams("/med/40050/170").getString("headPhoto"));
        String url = org.robolectric.Shadows.shadowOf(head).getResultIntent().getStringExtra("headPhoto");
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/files/head/"));
    }

    // ---------------------------------------------------------------- 3. QR codes

    @Test
    public void qrCodeShowsTheDoctorsCodesAndSharesTheCard() {
        Activity main = SignIn.toMain();
        // The QR code button is on the main screen's bar, so this test needs no My tab.
        AppRunner.tap(SignIn.find(root(main), "mainBarCodeBtn"));
        Activity qr = next(main, "UserQRCodeActivity");
        AppRunner.pass(2000);
        View page = SignIn.shown(qr, "UserQRCodeFragment");
        shows(qr, "添加患者", "张明", "微信二维码", "支付宝二维码");
        // The small-procedures code is hidden while the WeChat code image is drawn.
        assertEquals(View.GONE, SignIn.find(page, "smallProceduresLayout").getVisibility());
        assertNotNull("WeChat code drawn", ((android.widget.ImageView) SignIn.find(page, "userQRCode")).getDrawable());
        // The selected text colour is read from the module's resources; each tap must give it to
        // the tapped tab and take it from the other.
        int selected = qr.getResources().getColor(com.wellebex.user.R.color.hs_user_share_code_tab_selected_text_color);
        AppRunner.tap(SignIn.find(page, "alipayPayTv"));
        assertEquals(selected, ((TextView) SignIn.find(page, "alipayPayTv")).getCurrentTextColor());
        assertTrue(selected != ((TextView) SignIn.find(page, "weinxinPayTv")).getCurrentTextColor());
        AppRunner.tap(SignIn.find(page, "weinxinPayTv"));
        assertEquals(selected, ((TextView) SignIn.find(page, "weinxinPayTv")).getCurrentTextColor());

        press(root(qr), "toolbarShareBtn");
        AppRunner.pass(2000);
        // Sharing the card posts its request to the server.
        assertTrue(BackendServer.requests().contains("POST /med/40050/210"));
    }

    // ---------------------------------------------------------------- 4. Identity audit

    private static final String NEW_DOCTOR = "13800000002";

    /** Signed in as the doctor with no identity yet: the app routes to the identity form. */
    private static Activity identityForm() {
        // A fresh launch instead of SignIn.toMain: this account has no audited identity, so
        // sign-in leads to the form and never to the main screen.
        Activity login = AppRunner.follow(AppRunner.launch(), 6000);
        SignIn.withPassword(login, NEW_DOCTOR, "Doctor123");
        return next(login, "UserIdentityAuditActivity");
    }

    /** A list row of the screen's list view tapped as a finger would. */
    private static void tapRow(Activity screen, String listId, String text) {
        tapRow(SignIn.find(root(screen), listId), text);
    }

    static void tapRow(View container, String text) {
        AdapterView<?> list = adapterView(container);
        // Used only in the failure message.
        String listId = String.valueOf(container.getId());
        // Measured and laid out at 1080 by 1920 so the adapter view makes its rows; before that
        // getChildCount is 0 and no row could be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                sleep(600);
                // Children are only the rows on screen, so the adapter position is the first
                // visible position plus the child index; the id passed is always 0.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                AppRunner.pass(500);
                return;
            }
        }
        throw new IllegalStateException("no row " + text + " in " + listId);
    }

    /** The list itself, or the list that a refreshing container holds. */
    static AdapterView<?> adapterView(View view) {
        // Depth-first. Returns the view itself if it is an AdapterView, else the first AdapterView
        // among its descendants in child order, or null when there is none.
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fills the identity form through its pickers: hospital, department, title, phone. */
    private static void fillIdentity(Activity form) {
        SignIn.type(root(form), "userNameEditText", "李华");
        // Each picker opens as a screen for a result. A row is tapped and the picker closed with
        // back, which delivers the choice to the form; the form must then show all three picks.
        AppRunner.tap(SignIn.find(root(form), "userWorkPointView"));
        Activity hospitals = next(form, "UserSelHosActivity");
        AppRunner.pass(2000);
        tapRow(hospitals, "hosListLv", "东城人民医院");
        back(hospitals, form);
        AppRunner.tap(SignIn.find(root(form), "userSectionView"));
        Activity sections = next(form, "UserSelSectionActivity");
        AppRunner.pass(2000);
        tapRow(sections, "userOffChildLv", "心血管内科");
        back(sections, form);
        AppRunner.tap(SignIn.find(root(form), "userMedLevelView"));
        Activity titles = next(form, "UserTitleShownSelectActivity");
        tapRow(titles, "titleShownListView", "主治医师");
        back(titles, form);
        // Area code and landline come last; their rules are stepped through in
        // identityFormRulesStopAtTheFirstMissingField.
        SignIn.type(root(form), "secAreaCodeEditText", "010");
        SignIn.type(root(form), "secAreaPhoneEditText", "88886666");
        shows(form, "东城人民医院", "心血管内科", "主治医师");
    }

    /** Adds a label on the identity form's label screen and comes back to the form. */
    private static void addGoodAtLabel(Activity form, String label) {
        // The label screen is a for-result child too; back carries its saved labels to the form.
        AppRunner.tap(SignIn.find(root(form), "userGoodAtView"));
        Activity labels = next(form, "UserGoodAtLabelActivity");
        SignIn.type(root(labels), "myLabelEt", label);
        press(root(labels), "toolbarSaveBtn");
        back(labels, form);
    }

    @Test
    public void identityWithAValidInvitationCodeSignsIn() {
        Activity form = identityForm();
        fillIdentity(form);
        // With a valid invitation code, Next signs in directly, without the licence upload the
        // next test goes through.
        SignIn.type(root(form), "userInvitationCodeCET", "YQ8888");
        AppRunner.tap(SignIn.find(root(form), "userNextStepText"));
        assertNotNull(AppRunner.awaitStart("MainActivity", 6000));
        assertNotNull(DocInfoManager.getInstance().getDocId());
        assertEquals("doc200002", NIMClient.getCurrentAccount());
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/med/40030/130");
        // The picks arrive at the server as ids: hospital 2, department 11 and title level 3.
        assertEquals(Long.valueOf(2), sent.getLong("hosId"));
        assertEquals(Long.valueOf(11), sent.getLong("consSonSectId"));
        assertEquals(Integer.valueOf(3), sent.getInteger("mediLevel"));
    }

    @Test
    public void identityAuditFailsAndIsSubmittedAgain() {
        Activity form = identityForm();
        fillIdentity(form);
        addGoodAtLabel(form, "冠心病");
        // With no invitation code, Next leads to the licence upload.
        AppRunner.tap(SignIn.find(root(form), "userNextStepText"));
        Activity licence = next(form, "UserUploadLicenceActivity");
        AppRunner.tap(SignIn.find(root(licence), "userLicenceImage"));
        choose("从相册选择");
        // The gallery picture is taken as the licence photo; the 2 s pass lets it upload before
        // submit.
        result(licence, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture("licence.png"))));
        AppRunner.pass(2000);
        press(root(licence), "userSubmitText");
        Activity auditing = next(licence, "UserAuditingActivity");
        AppRunner.pass(1000);
        // The auditing screen asks for the audit result as soon as it opens.
        assertTrue("the audit result is asked for", BackendServer.requests().contains("POST /med/40030/170"));

        // The server now holds a failed audit with a reason. Only when the auditing screen resumes
        // does it ask again and move to the fail screen.
        backend.UserPart.audit(NEW_DOCTOR, false, "执业证书照片不清晰");
        comeBack(auditing);
        Activity failed = next(auditing, "UserAuditFailActivity");
        AppRunner.pass(1500);
        shows(failed, "审核未通过，原因：执业证书照片不清晰");
        AppRunner.tap(SignIn.find(root(failed), "userReauditText"));
        // Re-audit reopens the form filled with what was sent: the name, the three picks and, on
        // the label screen, the one label.
        Activity again = next(failed, "UserIdentityAuditActivity");
        AppRunner.pass(1500);
        assertEquals("李华", text(root(again), "userNameEditText"));
        shows(again, "东城人民医院", "心血管内科", "主治医师");
        AppRunner.tap(SignIn.find(root(again), "userGoodAtView"));
        assertEquals(java.util.Arrays.asList("冠心病"), tags(next(again, "UserGoodAtLabelActivity")));
    }

    @Test
    public void identityLabelDeletedBeforeSubmitIsNotSent() {
        Activity form = identityForm();
        fillIdentity(form);
        addGoodAtLabel(form, "冠心病");
        AppRunner.tap(SignIn.find(root(form), "userGoodAtView"));
        Activity labels = next(form, "UserGoodAtLabelActivity");
        // Long press, then the popup's delete, leaves the label cloud with no tags.
        withText(root(labels), "冠心病").performLongClick();
        AppRunner.pass(300);
        withText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        assertEquals(java.util.Collections.emptyList(), tags(labels));
        back(labels, form);
        AppRunner.tap(SignIn.find(root(form), "userNextStepText"));
        next(form, "UserUploadLicenceActivity");
        // The form still submits, with an empty goodAtLabel array.
        assertEquals(0, BackendServer.lastParams("/med/40030/130").getJSONArray("goodAtLabel").size());
    }

    @Test
    public void identityFormRulesStopAtTheFirstMissingField() {
        Activity form = identityForm();
        // Each row holds the field to type (null for none), its text, and the message Next must
        // then show. Rows are applied in order, so each one clears the last fault and exposes the
        // next rule: a Latin-letter name breaks the Chinese-only rule; a two-digit area code is
        // refused and three digits pass; a six-digit landline is refused and eight digits reach
        // the hospital rule.
        String[][] steps = {
                {null, null, "请输入真实姓名"},
                {"userNameEditText", "Li Hua", "姓名只能为中文"},
                {"userNameEditText", "李华", "请输入区号"},
                {"secAreaCodeEditText", "01", "区号格式不正确"},
                {"secAreaCodeEditText", "010", "请输入座机号码"},
                {"secAreaPhoneEditText", "888866", "座机号码格式不正确"},
                {"secAreaPhoneEditText", "88886666", "请选择医院"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                SignIn.type(root(form), step[0], step[1]);
            }
            AppRunner.tap(SignIn.find(root(form), "userNextStepText"));
            assertTrue(step[2] + " in " + AppRunner.messages(), AppRunner.messages().contains(step[2]));
        }
        // No step submits, as the last one still stops at the missing hospital pick.
        assertTrue(!BackendServer.requests().contains("POST /med/40030/130"));
    }


    // ---------------------------------------------------------------- 5. Practice record

    @Test
    public void practiceRecordUploadsBothSidesThenWaitsForTheAudit() {
        Activity main = myTab();
        View row = SignIn.find(root(main), "docKeepRecordRL");
        // The keep-record row must be visible for this doctor, and the record screen's submit must
        // start disabled.
        assertEquals(View.VISIBLE, row.getVisibility());
        AppRunner.tap(row);
        Activity record = next(main, "UserKeepDocRecordActivity");
        assertTrue(!SignIn.find(root(record), "userSubmitText").isEnabled());
        String[] sides = {"userLicenceFirstRL", "userLicenceSecondRL"};
        // Front side, then back: each opens the source dialog, takes a gallery picture and uploads
        // it at once.
        for (String side : sides) {
            AppRunner.tap(SignIn.find(root(record), side));
            choose("从相册选择");
            result(record, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture(side + ".png"))));
            AppRunner.pass(2000);
        }
        // Two uploads in all, the last tagged with photoType back; only then is submit pressed.
        assertEquals("back", BackendServer.lastParams("/med/40030/151").getString("photoType"));
        assertEquals(2, java.util.Collections.frequency(BackendServer.requests(), "POST /med/40030/151"));
        press(root(record), "userSubmitText");
        assertNotNull(AppRunner.awaitStart("UserAuditingActivity", 2000));
        // Submitting opens the auditing screen and finishes the record screen.
        assertTrue(record.isFinishing());
    }

    // ---------------------------------------------------------------- 6. Password

    @Test
    public void passwordChangeShowsTheServersMessageForAWrongOldPassword() {
        Activity main = myTab();
        menu(main, "设置");
        // Only checks that the settings screen starts.
        assertNotNull(AppRunner.awaitStart("MenuSettingActivity", 2000));
        // the settings screen (another part's) opens the change by its action
        Activity change = AppRunner.start(new Intent(com.wellebex.bridge.contants.UserActionContants.ACTION_USER_MODIFY_PWD.val())
                .setPackage(main.getPackageName()));
        View page = SignIn.shown(change, "UserModifyPwdFragment");
        // A wrong old password keeps the screen open with the server's message; the same page is
        // then retyped and sent again.
        SignIn.type(page, "oldPasswordCET", "Wrong123");
        SignIn.type(page, "newPasswordCET", "Doctor456");
        press(page, "confirmBtn");
        AppRunner.pass(2000);
        assertTrue(AppRunner.messages().toString(), AppRunner.messages().contains("原密码错误"));
        assertTrue(!change.isFinishing());

        SignIn.type(page, "oldPasswordCET", "Doctor123");
        press(page, "confirmBtn");
        AppRunner.pass(2000);
        // With the right old password, the change succeeds and closes the screen.
        assertTrue(change.isFinishing());
        assertTrue(AppRunner.messages().contains("密码修改成功"));
    }

    // ---------------------------------------------------------------- 7. Service settings

    /** The toolbar's back arrow, as the doctor leaves a screen. */
    static void toolbarBack(Activity screen) {
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) SignIn.find(root(screen), "wellebexToolBar");
        // The first ImageButton child of the toolbar is taken as the back arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                AppRunner.tap(toolbar.getChildAt(i));
                return;
            }
        }
        throw new IllegalStateException("no back arrow on " + screen);
    }

    @Test
    public void serviceGridOpensAStoppedServiceThroughItsIntroduction() {
        Activity main = myTab();
        // The service grid is an adapter view inside this frame; tapRow finds it with adapterView.
        View grid = SignIn.find(root(main), "userNaviFrame");
        shows(main, "图文咨询", "分诊咨询", "个性化服务");
        tapRow(grid, "分诊咨询");
        // A stopped service opens its introduction, which asks for the service with consType
        // TRIAGE_CONSULT.
        Activity intro = next(main, "UserAdviceIntroActivity");
        AppRunner.pass(1000);
        assertEquals("TRIAGE_CONSULT", BackendServer.lastParams("/med/40060/140").getString("consType"));
        AppRunner.tap(SignIn.find(root(intro), "adviceOpenText"));
        Activity setting = next(intro, "UserAdviceSettingActivity");
        assertEquals("分诊咨询", SignIn.title(setting));
        View page = SignIn.shown(setting, "UserTriageSetFragment");
        // Switching the toggle on saves status NORMAL and closes the setting; the introduction
        // closes on the saved event too.
        AppRunner.tap(SignIn.find(page, "adviceToggleButton"));
        AppRunner.pass(1500);
        assertEquals("NORMAL", BackendServer.lastParams("/med/40060/120").getString("dcbStatus"));
        assertTrue(setting.isFinishing());
        assertTrue("the introduction closes on the saved event", intro.isFinishing());

        // The services list must then mark the triage service as open; its status text sits in the
        // same row as its title.
        Activity services = myServices(main);
        View list = SignIn.find(root(services), "myServiceListView");
        View triage = withText(list, "分诊咨询");
        assertEquals("已开通", text((View) triage.getParent(), "menuStatusText"));
    }

    @Test
    public void myServicesKeepTheirGroupHeaderWhenScrolledBack() {
        Activity main = myTab();
        Activity services = myServices(main);
        ListView list = (ListView) adapterView(SignIn.find(root(services), "myServiceListView"));
        // Scrolls to row 0, then to the last row (count − 1), then back to 0, each time laying out
        // a list only 200 px high so rows are recycled. The first row must still show its group
        // header and hide its divider line.
        for (int row : new int[] {0, list.getCount() - 1, 0}) {
            list.setSelection(row);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
        }
        // The title's grandparent is the whole row.
        View first = (View) withText(list, "分诊咨询").getParent().getParent();
        assertEquals(View.VISIBLE, SignIn.find(first, "itemTypeLL").getVisibility());
        assertEquals(View.GONE, SignIn.find(first, "menuHeadLine").getVisibility());
    }

    @Test
    public void photoTextPriceIsChosenAndSavedOnLeaving() {
        Activity main = myTab();
        Activity services = myServices(main);
        tapRow(SignIn.find(root(services), "myServiceListView"), "图文咨询");
        Activity setting = next(services, "UserAdviceSettingActivity");
        AppRunner.pass(2000);
        View page = SignIn.shown(setting, "UserPhotoTextSetFragment");
        // The price starts at 20 from the server; the picker dialog's row for 30 sets it.
        assertEquals("¥20.00/次", text(page, "advicePriceTV"));
        AppRunner.tap(SignIn.find(page, "advicePriceTV"));
        tapRow(SignIn.find(dialogView(), "listView"), "¥30.00/次");
        assertEquals("¥30.00/次", text(page, "advicePriceTV"));
        // Leaving by the back arrow saves: status NORMAL and a price of 30.0, compared with a
        // 0.001 tolerance.
        toolbarBack(setting);
        AppRunner.pass(1500);
        com.alibaba.fastjson.JSONObject saved = BackendServer.lastParams("/med/40060/120");
        assertEquals("NORMAL", saved.getString("dcbStatus"));
        assertEquals(30.0, saved.getDoubleValue("consPrice"), 0.001);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void revisitPackageIsCheckedPricedAndSaved() {
        Activity main = myTab();
        tapRow(SignIn.find(root(main), "userNaviFrame"), "复诊提醒");
        Activity intro = next(main, "UserAdviceIntroActivity");
        AppRunner.tap(SignIn.find(root(intro), "adviceOpenText"));
        Activity setting = next(intro, "UserAdviceSettingActivity");
        AppRunner.pass(1500);
        View page = SignIn.shown(setting, "UserRevisitSetFragment");
        // The toggle opens the service. The card whose label is the 3-times one is found through
        // its text's parent, checked and priced 60.
        AppRunner.tap(SignIn.find(page, "adviceToggleButton"));
        View threeTimes = (View) withText(page, "3次").getParent();
        AppRunner.tap(SignIn.find(threeTimes, "revisitCheckBox"));
        SignIn.type(threeTimes, "revisitEtPrice", "60");
        press(page, "adviceSaveText");
        AppRunner.pass(1500);
        assertTrue(setting.isFinishing());
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/rest/90060/220");
        assertEquals("NORMAL", sent.getString("dcbStatus"));
        // Only the card at index 0 of revisitSetList is inspected: it must be checked and priced
        // 60.0.
        com.alibaba.fastjson.JSONObject card = sent.getJSONArray("revisitSetList").getJSONObject(0);
        assertTrue(card.getBooleanValue("checkedStatus"));
        assertEquals(60.0, card.getDoubleValue("revisitPrice"), 0.001);

        // open now: back on the My tab the grid opens the setting itself; an unsaved card edit asks before leaving
        comeBack(main);
        tapRow(SignIn.find(root(main), "userNaviFrame"), "复诊提醒");
        Activity again = next(main, "UserAdviceSettingActivity");
        AppRunner.pass(1500);
        page = SignIn.shown(again, "UserRevisitSetFragment");
        // The card is unchecked and not saved, so back must ask in a dialog and leave the screen
        // open.
        AppRunner.tap(SignIn.find((View) withText(page, "3次").getParent(), "revisitCheckBox"));
        toolbarBack(again);
        // The failure message joins the screen's texts and the dialogs' texts.
        assertTrue(AppRunner.visibleTexts(again).toString() + dialogTexts(), dialogTexts().contains("设置尚未保存，确定返回吗？"));
        assertTrue(!again.isFinishing());
    }

    static List<String> dialogTexts() {
        List<String> texts = new java.util.ArrayList<>();
        // Every dialog still showing is walked depth first.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                collectTexts(decor, texts);
            }
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    // ---------------------------------------------------------------- 8. Personalised services

    /** Lays the screen out as on a phone, so that lists make their rows. */
    static void layout(Activity screen) {
        // 1080 by 1920 exactly, like a phone screen in pixels.
        root(screen).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root(screen).layout(0, 0, 1080, 1920);
    }

    /** Taps the row of a recycler list that shows the text (laid out as on a phone screen). */
    static void tapItem(Activity screen, String listId, String text) {
        View list = SignIn.find(root(screen), listId);
        // Laid out first, or the recycler has no item views to search.
        layout(screen);
        View view = withText(list, text);
        if (view == null) {
            throw new IllegalStateException("no " + text + " in " + listId);
        }
        // Climbs from the text view until its parent is the list itself, so the tap lands on the
        // item view the recycler binds a click to.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    private static void fillPriceRow(Activity detail, String row, String count, String days, String price) {
        // Checks the row's box, then types the count, days and price into it.
        View line = SignIn.find(root(detail), row);
        AppRunner.tap(SignIn.find(line, "freqPriceCheck"));
        SignIn.type(line, "stripNumEt", count);
        SignIn.type(line, "dayNumEt", days);
        SignIn.type(line, "costNumEt", price);
    }

    @Test
    public void personalisedServiceIsCreatedShownAndDeleted() {
        Activity main = myTab();
        tapRow(SignIn.find(root(main), "userNaviFrame"), "个性化服务");
        Activity services = next(main, "UserIndividualityActivity");
        AppRunner.pass(1500);
        shows(services, "推荐服务", "慢病管理", "快速开方");
        AppRunner.tap(SignIn.find(root(services), "addServiceTV"));
        Activity detail = next(services, "UserIndividualityDetailActivity");
        SignIn.type(root(detail), "serviceNameEt", "术后随访");
        SignIn.type(root(detail), "serviceIntroEt", "术后三个月内的复查提醒与咨询");
        // One price row: 30 items over 30 days for 66, which the list then shows as ￥66.00 under
        // the custom group.
        fillPriceRow(detail, "freqPriceContainerOne", "30", "30", "66");
        press(root(detail), "saveBtn");
        AppRunner.pass(2000);
        assertTrue(detail.isFinishing());
        shows(services, "自定义服务", "术后随访", "￥66.00");

        tapItem(services, "listRV", "术后随访");
        Activity saved = next(services, "UserIndividualityDetailActivity");
        AppRunner.pass(1500);
        assertEquals("术后随访", text(root(saved), "serviceNameEt"));
        assertEquals("30", text(SignIn.find(root(saved), "freqPriceContainerOne"), "stripNumEt"));
        // Delete asks in a dialog; after confirming, the detail screen closes and the list no
        // longer shows the service.
        press(root(saved), "toolbarDeleteBtn");
        choose("确定");
        AppRunner.pass(2000);
        assertTrue(saved.isFinishing());
        assertTrue(!AppRunner.visibleTexts(services).contains("术后随访"));
    }

    @Test
    public void personalisedServiceRulesRefuseABadPriceRow() {
        Activity main = myTab();
        tapRow(SignIn.find(root(main), "userNaviFrame"), "个性化服务");
        Activity services = next(main, "UserIndividualityActivity");
        AppRunner.pass(1500);
        AppRunner.tap(SignIn.find(root(services), "addServiceTV"));
        Activity detail = next(services, "UserIndividualityDetailActivity");
        SignIn.type(root(detail), "serviceNameEt", "用药指导");
        // A count of 5 is under the minimum of 10. Raised to 20, it passes, but 400 days then hits
        // the 365-day cap; neither save posts.
        fillPriceRow(detail, "freqPriceContainerOne", "5", "30", "20");
        press(root(detail), "saveBtn");
        assertTrue(AppRunner.messages().contains("条数不可低于10"));
        SignIn.type(SignIn.find(root(detail), "freqPriceContainerOne"), "stripNumEt", "20");
        SignIn.type(SignIn.find(root(detail), "freqPriceContainerOne"), "dayNumEt", "400");
        press(root(detail), "saveBtn");
        assertTrue(AppRunner.messages().contains("不可超过365天"));
        assertTrue(!BackendServer.requests().contains("POST /rest/90060/190"));
    }

    @Test
    public void quickPrescriptionPriceIsSetAndSavedOnLeaving() {
        Activity main = myTab();
        tapRow(SignIn.find(root(main), "userNaviFrame"), "个性化服务");
        Activity services = next(main, "UserIndividualityActivity");
        AppRunner.pass(1500);
        tapItem(services, "listRV", "快速开方");
        Activity price = next(services, "UserFastPrescriptionPriceSetActivity");
        AppRunner.pass(1500);
        // The server's price of 10 is raised to 15 through the dialog's edit field and its sure
        // button.
        assertEquals("￥10.00", text(root(price), "fastPrescriptionPriceSetTV"));
        AppRunner.tap(SignIn.find(root(price), "fastPrePriceRL"));
        SignIn.type(dialogView(), "editView", "15");
        AppRunner.tap(SignIn.find(dialogView(), "sureTv"));
        assertEquals("￥15.00", text(root(price), "fastPrescriptionPriceSetTV"));
        toolbarBack(price);
        AppRunner.pass(1500);
        assertTrue(price.isFinishing());
        // Leaving by the back arrow posts status 1 and price 15.0.
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/rest/90060/300");
        assertEquals(Integer.valueOf(1), sent.getInteger("status"));
        assertEquals(15.0, sent.getDoubleValue("price"), 0.001);
    }

    @Test
    public void consultationRecordsOpenFromTheHomeGrid() {
        Activity main = SignIn.toMain();
        // The home grid's first tile opens the records screen, which asks the server for
        // PHOTO_TEXT consultations in CONSULTING status.
        tapRow(SignIn.find(root(main), "mainNaviFrame"), "图文问诊");
        Activity records = next(main, "UserAdviceOrderRecordActivity");
        AppRunner.pass(2000);
        shows(records, "进行中", "已结束", "王小明  35岁  男", "最近总是头痛，想咨询一下");
        com.alibaba.fastjson.JSONObject asked = BackendServer.lastParams("/med/40510/110");
        assertEquals("PHOTO_TEXT", asked.getString("consType"));
        assertEquals("CONSULTING", asked.getString("consStatus"));
        // His row opens the consultation's room
        tapRow(SignIn.find(root(records), "adviceOrderRecordListView"), "最近总是头痛，想咨询一下");
        Activity room = ChatTest.roomFrom(records);
        assertEquals("OnlineChatRoomActivity", room.getClass().getSimpleName());
        // The room asks for consultation 500001, type PHOTO_TEXT, and shows the patient's name.
        asked = BackendServer.lastParams("/rest/90180/201");
        assertEquals("500001", asked.getString("consId"));
        assertEquals("PHOTO_TEXT", asked.getString("consType"));
        shows(room, "王小明");
    }

    // ---------------------------------------------------------------- 9. Wallet

    /** The My tab's 我的服务 entry: the services list, loaded. */
    private static Activity myServices(Activity main) {
        // 1.5 s lets the list load before a test reads it.
        menu(main, "我的服务");
        Activity services = next(main, "MyServiceActivity");
        AppRunner.pass(1500);
        return services;
    }

    private static Activity balance() {
        Activity main = myTab();
        menu(main, "我的余额");
        Activity balance = next(main, "AccountBalanceActivity");
        AppRunner.pass(1000);
        return balance;
    }

    @Test
    public void walletBindsACardWithdrawsAndListsTheRecords() {
        Activity balance = balance();
        // The balance is shown as the server gave it, and the income records list each
        // consultation and amount.
        assertEquals("¥1280.50", text(root(balance), "balanceTV"));
        AppRunner.tap(SignIn.find(root(balance), "incomeRecordLL"));
        Activity income = next(balance, "UserIncomeRecordActivity");
        AppRunner.pass(1500);
        shows(income, "图文咨询-王小明", "¥20.00", "视频咨询-李丽", "¥50.00");

        AppRunner.tap(SignIn.find(root(balance), "withdrawTV"));
        Activity withdraw = next(balance, "WithdrawCashActivity");
        AppRunner.pass(1500);
        // The withdraw screen shows the same balance, both ways to bind, and the service hotline
        // line.
        shows(withdraw, "¥1280.50", "添加银行卡", "绑定微信", "客服热线：4001234567    工作日 9:00-18:00");
        AppRunner.tap(SignIn.find(root(withdraw), "bankLayout"));
        Activity bind = next(withdraw, "BindBankCardActivity");
        AppRunner.pass(1000);
        assertEquals("居民身份证", text(root(bind), "cardTypeTV"));
        SignIn.type(root(bind), "cardCodeCET", "6222020200112233445");
        SignIn.type(root(bind), "idCardCET", "110101198001011234");
        SignIn.type(root(bind), "phoneCET", "13800000001");
        // The card's type defaults to ID card. With the number, ID and phone typed, next opens the
        // success screen.
        press(root(bind), "nextTV");
        Activity added = next(bind, "BindCardOrWithdrawSuccessActivity");
        shows(added, "添加成功");

        // Coming back reloads the withdraw screen, which must show the new card's bank and number.
        comeBack(withdraw);
        shows(withdraw, "中国工商银行", "6222020200112233445");
        AppRunner.tap(SignIn.find(root(withdraw), "bankCheckBox"));
        // Withdrawing 100 leaves 1180.50 (1280.50 − 100), shown on the balance screen reached
        // through the success screen, with the withdrawal in its records.
        SignIn.type(root(withdraw), "howMuchCashOutET", "100");
        press(root(withdraw), "withdrawTV");
        Activity done = next(withdraw, "BindCardOrWithdrawSuccessActivity");
        shows(done, "提现申请已提交");
        Activity after = next(done, "AccountBalanceActivity");
        AppRunner.pass(1000);
        assertEquals("¥1180.50", text(root(after), "balanceTV"));
        AppRunner.tap(SignIn.find(root(after), "cashOutRecordLL"));
        Activity records = next(after, "UserWithdrawRecordActivity");
        AppRunner.pass(1500);
        shows(records, "提现", "¥100.00");
    }

    @Test
    public void withdrawRulesAndWeChatBinding() {
        Activity balance = balance();
        AppRunner.tap(SignIn.find(root(balance), "withdrawTV"));
        Activity withdraw = next(balance, "WithdrawCashActivity");
        AppRunner.pass(1500);
        SignIn.type(root(withdraw), "howMuchCashOutET", "100");
        press(root(withdraw), "withdrawTV");
        // With neither a card nor WeChat bound, the app refuses before posting anything.
        assertTrue(AppRunner.messages().contains("请先绑定微信或银行卡"));

        // Installing a package of that name makes the app see WeChat as present, so its bind
        // starts a sign-in.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        org.robolectric.Shadows.shadowOf(withdraw.getPackageManager()).installPackage(weChat);
        AppRunner.tap(SignIn.find(root(withdraw), "weixinLayout"));
        // WeChat answers the sign-in through the app's callback screen
        org.robolectric.Robolectric.buildActivity(com.wellebex.hospitalcloud.bj.sdeys.doctor.wxapi.WXEntryActivity.class,
                new android.content.Intent().putExtra("errCode", 0).putExtra("openid", "wx-openid-200001")).create();
        AppRunner.pass(1500);
        // The openid from the callback is posted to the bind path, and the screen then offers
        // withdrawal to WeChat and unbinding.
        assertEquals("wx-openid-200001", BackendServer.lastParams("/med/40080/180").getString("openid"));
        shows(withdraw, "提现到微信", "解绑");
        AppRunner.tap(SignIn.find(root(withdraw), "weixinCheckBox"));
        // An amount of 1 is under the minimum of 2 and 20000 over the maximum of 10000, so no
        // withdrawal is posted.
        SignIn.type(root(withdraw), "howMuchCashOutET", "1");
        press(root(withdraw), "withdrawTV");
        assertTrue(AppRunner.messages().contains("单笔最少提现2元"));
        SignIn.type(root(withdraw), "howMuchCashOutET", "20000");
        press(root(withdraw), "withdrawTV");
        assertTrue(AppRunner.messages().contains("单笔最多提现10000元"));
        assertTrue(!BackendServer.requests().contains("POST /med/40080/140"));

        // Unbinding asks first; after the yes, the unbind path is posted and the bind entry shows
        // again.
        AppRunner.tap(SignIn.find(root(withdraw), "unbindWeixinTV"));
        choose("是");
        AppRunner.pass(1500);
        assertTrue(BackendServer.requests().contains("POST /med/40080/170"));
        shows(withdraw, "绑定微信");
    }

    // ---------------------------------------------------------------- 10. CA signature

    private static final String DOCTOR = "13800000001", CA_PASSWORD = "abc12345";

    /** From the My tab's signature entry, applies for the CA signature; returns the update screen it opens. */
    private static Activity applyCa(Activity main) {
        menu(main, "处方签名");
        Activity apply = next(main, "ApplyCASignActivity");
        // The apply screen is filled with the doctor's name from the profile.
        assertEquals("张明", text(root(apply), "docNameTV"));
        SignIn.type(root(apply), "docIdCardNoTV", "110101198001011234");
        AppRunner.tap(SignIn.find(root(apply), "signPassWordTV"));
        // The password screen is a for-result child; back hands the password to the apply screen.
        Activity pwd = next(apply, "UserCASignPwdSetActivity");
        SignIn.type(root(pwd), "firstSetPwdET", CA_PASSWORD);
        SignIn.type(root(pwd), "secondSetPwdET", CA_PASSWORD);
        AppRunner.tap(SignIn.find(root(pwd), "submitSignInfoTV"));
        back(pwd, apply);
        AppRunner.tap(SignIn.find(root(apply), "submitSignInfoTV"));
        AppRunner.tap(SignIn.find(root(apply), "signStyleTV"));
        Activity sign = next(apply, "PrescriptionSignatureActivity");
        PrescriptionTest.draw(sign);
        AppRunner.tap(SignIn.find(root(sign), "signatureOKButton"));
        AppRunner.pass(1000);
        // The last submit, after the ID number, password and drawn signature are in, must open the
        // update screen and finish the apply screen.
        AppRunner.tap(SignIn.find(root(apply), "submitSignInfoTV"));
        Activity update = next(apply, "UpdateCASignActivity");
        assertTrue(apply.isFinishing());
        return update;
    }

    @Test
    public void caSignatureIsAppliedForThenItsPasswordChanged() {
        Activity main = myTab();
        Activity update = applyCa(main);
        // The application posts the password as authPwd along with the doctor's name.
        com.alibaba.fastjson.JSONObject applied = BackendServer.lastParams("/rest/90120/484");
        assertEquals(CA_PASSWORD, applied.getString("authPwd"));
        assertEquals("张明", applied.getString("name"));

        AppRunner.tap(SignIn.find(root(update), "updataSignPwdTV"));
        Activity change = next(update, "UpdateCASignPwdActivity");
        // The first field here takes the old password: a wrong one is refused with the server's
        // message, and with the right old one retyped, the change closes the screen.
        SignIn.type(root(change), "firstSetPwdET", "wrong123");
        SignIn.type(root(change), "secondSetPwdET", "new12345");
        AppRunner.tap(SignIn.find(root(change), "submitSignInfoTV"));
        AppRunner.pass(1500);
        assertTrue(AppRunner.messages().contains("原密码错误"));
        SignIn.type(root(change), "firstSetPwdET", CA_PASSWORD);
        AppRunner.tap(SignIn.find(root(change), "submitSignInfoTV"));
        AppRunner.pass(1500);
        assertTrue(change.isFinishing());

        // Once applied, the signature entry opens the update screen instead of the apply screen.
        menu(main, "处方签名");
        assertNotNull("applied: the entry opens the update screen", AppRunner.awaitStart("UpdateCASignActivity", 3000));
    }

    @Test
    public void forgottenCaPasswordIsResetWithAnSmsCode() {
        Activity update = applyCa(myTab());
        AppRunner.tap(SignIn.find(root(update), "forgetSignPwdTV"));
        Activity phone = next(update, "UserCASignForgetPwdPhoneActivity");
        // Next stays disabled until a phone is typed.
        assertTrue(!SignIn.find(root(phone), "userBtnNext").isEnabled());
        SignIn.type(root(phone), "userCeAccount", DOCTOR);
        press(root(phone), "userBtnNext");
        Activity sms = next(phone, "UserCASignForgetSendSmsActivity");
        // caCode gives the code the server issued for the CA password reset of this phone.
        String code = backend.UserPart.caCode(DOCTOR);
        assertNotNull("code sent", code);
        SignIn.type(root(sms), "userCeSmsCode", code);
        press(root(sms), "userBtnNext");
        Activity reset = next(sms, "UserCASignPwdSetActivity");
        // The password screen reused for the reset labels its submit with the reset wording.
        assertEquals("找回", text(root(reset), "submitSignInfoTV"));
        SignIn.type(root(reset), "firstSetPwdET", "xyz98765");
        SignIn.type(root(reset), "secondSetPwdET", "xyz98765");
        AppRunner.tap(SignIn.find(root(reset), "submitSignInfoTV"));
        AppRunner.pass(1500);
        assertTrue(reset.isFinishing());
        assertEquals("xyz98765", BackendServer.lastParams("/rest/90120/489").getString("authPwd"));
    }

    @Test
    public void handDrawnCaSignatureIsSavedAfterThePassword() {
        Activity main = myTab();
        applyCa(main);
        // After signModel(DOCTOR, 5), the signature entry asks for the CA password in a dialog and
        // then opens the drawing screen.
        backend.UserPart.signModel(DOCTOR, 5);
        menu(main, "处方签名");
        AppRunner.pass(1000);
        SignIn.type(dialogView(), "authPwdET", CA_PASSWORD);
        AppRunner.tap(SignIn.find(dialogView(), "submitSettingTV"));
        Activity sign = next(main, "CASignatureActivity");
        // Laid out so the pad has a size. One stroke of down, move and up, 10 ms apart, gives it
        // something to save.
        layout(sign);
        View pad = SignIn.find(root(sign), "signatureView");
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 300, 160, 0));
        press(root(sign), "signatureOKButton");
        AppRunner.pass(1500);
        assertTrue(sign.isFinishing());
        com.alibaba.fastjson.JSONObject saved = BackendServer.lastParams("/rest/90120/496");
        // The save posts the CA password as authenticationCode and a non-empty base64 image.
        assertEquals(CA_PASSWORD, saved.getString("authenticationCode"));
        assertTrue(saved.getString("imgBase64").length() > 0);
    }

    @Test
    public void profileHeadPhotoFromTheCameraHandsTheCameraAContentUri() {
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front); // the phone's camera; no external storage mounted
        Activity head = headPhotoChoice();
        choose("拍照");
        Intent camera = org.robolectric.Shadows.shadowOf(head).peekNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content URI from the app's own provider under cache_image, not a
        // file URI.
        assertTrue(out.toString(), out.toString().startsWith("content://" + head.getPackageName() + ".provider/cache_image/"));
    }
}
