/*
 * End-to-end Robolectric tests of the doctor's prescription screens. Each test signs in, moves
 * through the app as a person would (tiles, list rows, dialogs, toolbar items), then checks what
 * the screens show and what requests the local BackendServer recorded, through requests() and
 * lastParams(). The static helpers build on each other: walkIn, toDiagnoses, toDrugList and
 * toConfirm each follow the screen that the previous step opened. addDrug and usageFor go through
 * the drug search and usage screens. result() hands a finished screen's result back to the screen
 * that opened it, under a request code that the caller names. walkIn stores the main screen in the
 * static field main, which later steps of a test reuse. PrescriptionRulesTest also uses these
 * helpers.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The prescription jobs from the app's start: sign in, then the tile, screen or entry that opens each (on a tall screen, so long lists show whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PrescriptionTest {
    @Before
    public void backend() throws Exception {
        // Each test gets a freshly started server and no stored user, so the sign-in and all
        // server data begin from the same state.
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    @After
    public void stop() {
        // Every screen the test opened is closed before the server is stopped.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void recordsFromHomeTileVoidAPrescription() {
        Activity main = SignIn.toMain();
        // tile() taps the home-grid tile and returns the screen it opens, waiting up to 3000 ms.
        Activity records = tile(main, "处方管理");
        assertEquals("PrescriptionRecordActivity", records.getClass().getSimpleName());
        assertEquals("处方管理", SignIn.title(records));
        // The name and age are joined by two spaces, as the list row shows them.
        assertShows(records, "王小明  35岁", "上呼吸道感染", "待支付", "王丽  28岁", "已完成");
        Activity detail = row(records, "王小明");
        assertEquals("PrescriptionRecordDetailActivity", detail.getClass().getSimpleName());
        assertShows(detail, "王小明", "阿莫西林", "规格：0.25g*24粒", "审核通过", "陈静");
        // Nullifying asks for confirmation first; positive() accepts the dialog, whichever dialog
        // type it is.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "prpNullifyTV"));
        positive();
        // Both the 001 and the 930 requests must have been made by the time the confirmation was
        // accepted.
        assertTrue(BackendServer.requests().contains("POST /rest/90120/001"));
        assertTrue(BackendServer.requests().contains("POST /rest/90120/930"));
        // The voided stamp on the detail screen appears without reopening it.
        assertEquals(View.VISIBLE, SignIn.find(detail.getWindow().getDecorView(), "prpNullifyIV").getVisibility());
        // A new records screen from the tile loads its list again, so 已作废 there shows that the
        // state change stuck.
        assertShows(tile(main, "处方管理"), "已作废");
    }

    @Test
    public void hubOpensItsEntriesAndTheNewPrescriptionButton() {
        Activity hub = tile(SignIn.toMain(), "处方与药品");
        assertEquals("PrescriptionAndDrugsListActivity", hub.getClass().getSimpleName());
        assertShows(hub, "电子签名", "处方模板", "新建处方");
        // the signature entry passes the CA check first (493, then 483: no CA service) and opens with SET_PRP_SIGN
        click(hub, "电子签名");
        // awaitStart returns the Intent of the started screen once it appears within the wait, and
        // that Intent's extras are checked.
        android.content.Intent sign = AppRunner.awaitStart("PrescriptionSignatureActivity", 3000);
        // bizType is read as a Serializable extra and compared through its string form.
        assertEquals("SET_PRP_SIGN", String.valueOf(sign.getSerializableExtra("bizType")));
        assertTrue(BackendServer.requests().containsAll(Arrays.asList("POST /rest/90120/493", "POST /rest/90120/483")));
        // The "new prescription" button of the hub leads to the walk-in patient form with its own
        // bizType.
        AppRunner.tap(SignIn.find(hub.getWindow().getDecorView(), "prpFastNewText"));
        android.content.Intent walkIn = AppRunner.awaitStart("PatientInfoEditActivity", 2000);
        assertEquals("FAST_PRP_FROM_NAVI", String.valueOf(walkIn.getSerializableExtra("bizType")));
    }

    @Test
    public void templateRenamedShowsInTheListAndDeletedIsGone() {
        Activity hub = tile(SignIn.toMain(), "处方与药品");
        // tapCell behaves like row(): it clicks the cell showing the text and follows to the new
        // screen.
        Activity list = tapCell(hub, "处方模板");
        assertEquals("PrescriptionTemplateListActivity", list.getClass().getSimpleName());
        Activity edit = row(list, "感冒常用方");
        assertEquals("PrescriptionTemplateEditActivity", edit.getClass().getSimpleName());
        assertShows(edit, "感冒常用方", "复方氨酚烷胺");
        AppRunner.tap(SignIn.find(edit.getWindow().getDecorView(), "templateNameRL"));
        // The rename dialog is the most recently shown dialog, and its view tree is searched for
        // the edit field and the confirm button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignIn.type(dialog, "editView", "感冒二号方");
        AppRunner.tap(SignIn.find(dialog, "sureTv"));
        // Saving goes through the toolbar menu item, and the edit screen finishes once saved.
        menu(edit, "toolbarSaveBtn");
        assertTrue(edit.isFinishing());
        // The template list is opened again from the hub, so the renamed entry must come from a
        // fresh load.
        list = tapCell(hub, "处方模板");
        assertShows(list, "感冒二号方");
        TextView cell = textView(list.getWindow().getDecorView(), "感冒二号方");
        // A long click has no helper. The code climbs from the matching text to the list's direct
        // child, takes that row's position, and calls the list's long-click listener with the
        // position also passed as the id.
        ListView listView = (ListView) parentOf(cell, ListView.class);
        View item = (View) cell.getParent();
        while (item.getParent() != listView) {
            item = (View) item.getParent();
        }
        int position = listView.getPositionForView(item);
        listView.getOnItemLongClickListener().onItemLongClick(listView, item, position, position);
        // The long click asks for a delete confirmation, and positive() accepts it.
        positive();
        // A new template list opened from the hub no longer contains the renamed template.
        assertEquals(null, textView(tapCell(hub, "处方模板").getWindow().getDecorView(), "感冒二号方"));
    }

    @Test
    public void walkInPatientRefusesAShortNameThenGoesToDiagnoses() throws Exception {
        // walkIn() signs in, opens the hub and taps its "new prescription" button to reach this
        // form.
        Activity edit = walkIn();
        View form = edit.getWindow().getDecorView();
        // A one-character name is entered so that the first "next step" is refused with the name
        // prompt.
        SignIn.type(form, "userNameEditText", "张");
        SignIn.type(form, "userPhoneEditText", "13900000021");
        // pickWheel takes the preset choice of each wheel. For age that choice reaches the next
        // screen as "20".
        pickWheel(edit, "userSexText");
        pickWheel(edit, "userAgeText");
        AppRunner.tap(SignIn.find(form, "nextStepText"));
        assertTrue(AppRunner.messages().contains("请输入患者姓名"));
        SignIn.type(form, "userNameEditText", "张三");
        // Only the name is retyped; the phone, sex and age entered before are kept in the form.
        AppRunner.tap(SignIn.find(form, "nextStepText"));
        android.content.Intent next = AppRunner.awaitStart("PrescriptionDiagnoseActivity", 2000);
        assertEquals("张三", next.getStringExtra("patName"));
        assertEquals("20", next.getStringExtra("age"));
        // 2002 is the source value that this walk-in path passes to the diagnosis screen.
        assertEquals(2002, next.getIntExtra("source", 0));
        // the ID-card photo is read by the server: its name, sex and age fill the form
        AppRunner.tap(SignIn.find(form, "idcardScanIdentifyLayout"));
        // The camera screen is told, through picFileName, where to write its picture.
        android.content.Intent camera = AppRunner.awaitStart("TransactTakePicActivity", 2000);
        // A few bytes are written to that path, so that a file exists there when the form handles
        // the camera result.
        java.nio.file.Files.write(new java.io.File(camera.getStringExtra("picFileName")).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The camera result is delivered to the form as RESULT_OK with an empty Intent, because
        // the form reads the file it named rather than the result's data.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new android.content.Intent());
        AppRunner.pass(1500);
        // The name, sex, age and ID number shown come from the server's answer, not from anything
        // typed in this test.
        assertShows(edit, "赵敏", "女", "42", "110101198405061228");
    }

    @Test
    public void diagnosesFromTheChatAreKeptAsADraftForTheChat() {
        SignIn.toMain();
        // fromChat() builds the Intent the chat room uses for consultation 500001 of 王小明.
        Activity diagnose = AppRunner.start(fromChat());
        assertShows(diagnose, "感冒", "上呼吸道感染", "返回聊天");
        // A diagnosis from the recently used cloud is picked before searching.
        tapTag(diagnose, "usedDiseaseTcv", "急性胃炎");
        // Typing into the search field sends a search after a short pause; the pass below waits
        // for it.
        SignIn.type(diagnose.getWindow().getDecorView(), "diagnosisCE", "慢性");
        AppRunner.pass(1500);
        // The text typed is the searchKey of the last request to 100.
        assertEquals("慢性", BackendServer.lastParams("/rest/90120/100").getString("searchKey"));
        assertShows(diagnose, "慢性胃炎");
        // Returning to the chat stores what was picked as a draft and closes the diagnosis screen.
        AppRunner.tap(SignIn.find(diagnose.getWindow().getDecorView(), "returnChatTV"));
        // The draft is the first prescription task that ConsultationManager holds.
        com.wellebex.bridge.manager.PrescriptionInfo draft = com.wellebex.bridge.manager.ConsultationManager.getInstance().getPrescriptionTasks().get(0);
        // The draft's id is 500001, the consId that fromChat() passed in.
        assertEquals(Long.valueOf(500001L), draft.getPrescriptionId());
        assertEquals("急性胃炎", draft.getDiagnosisList().get(0).getIcdName());
        // The draft records which screen to reopen; the test checks the name ends with the
        // diagnosis screen's class name.
        assertTrue(draft.getPrescriptionName().endsWith(".prescription.PrescriptionDiagnoseActivity"));
        assertTrue(diagnose.isFinishing());
    }


    @Test
    public void drugListAddsASearchedDrugAndAsksForTheSignatureFirst() {
        // toDrugList() goes from the walk-in form for 张三 through the diagnosis 感冒 to this list.
        Activity list = toDrugList();
        assertShows(list, "张三", "感冒", "普通处方", "急诊处方", "￥10.00");
        // Adds amoxicillin found with the search key 阿莫, at a dosage of 0.5 for 7 days.
        addDrug(list, "阿莫", "0.5", "7");
        assertShows(list, "阿莫西林", "规格：0.25g*24粒");
        // Going on from the list leads to the signature screen, and the 90050/240 request is
        // expected to have been made along the way.
        AppRunner.tap(SignIn.find(list.getWindow().getDecorView(), "nextStepTV"));
        assertTrue(AppRunner.awaitStart("PrescriptionSignatureActivity", 2000) != null);
        assertTrue(BackendServer.requests().contains("POST /rest/90050/240"));
    }

    @Test
    public void usageComputesTheTotalPacksFromDosageFrequencyAndDays() {
        Activity list = toDrugList();
        // usageFor() searches 阿莫 and opens the usage screen of the first result's "add" button.
        Activity usage = usageFor(list, "阿莫");
        assertShows(usage, "阿莫西林", "每日三次", "口服");
        View form = usage.getWindow().getDecorView();
        // Before anything is typed the total is 1 pack.
        assertEquals("1", ((TextView) SignIn.find(form, "usageTotalEt")).getText().toString());
        // 0.5 g three times a day for 7 days is 42 capsules of 0.25 g: 2 boxes of 24
        SignIn.type(form, "usageEachDosageEt", "0.5");
        SignIn.type(form, "usageDayAddEt", "7");
        // The total is rounded up to whole packs: 42 / 24 = 1.75 becomes 2.
        assertEquals("2", ((TextView) SignIn.find(form, "usageTotalEt")).getText().toString());
        // another frequency from the frequency search: its days reset to the frequency's period
        AppRunner.tap(SignIn.find(form, "usageFrequencyTv"));
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "searchTV"));
        Activity search = AppRunner.follow(usage, 1500);
        assertEquals("UsageSearchActivity", search.getClass().getSimpleName());
        SignIn.type(search.getWindow().getDecorView(), "searchCET", "每周");
        AppRunner.pass(1500);
        // The typed text is sent as queryKey to 504.
        assertEquals("每周", BackendServer.lastParams("/rest/90120/504").getString("queryKey"));
        // Picking the QW row finishes the search with a result.
        row(search, "QW");
        // The search result is handed back to the usage screen under request code 17.
        result(usage, 17, search);
        assertShows(usage, "每周一次");
        // Days reset to 7, the period of a weekly frequency.
        assertEquals("7", ((TextView) SignIn.find(form, "usageDayAddEt")).getText().toString());
    }

    @Test
    public void usageTotalTypedWithDecimalsIsRoundedUpToWholePacks() {
        Activity list = toDrugList();
        Activity usage = usageFor(list, "阿莫");
        View form = usage.getWindow().getDecorView();
        // A total with decimals is typed directly, with the default dosage and days left
        // unchanged.
        SignIn.type(form, "usageTotalEt", "2.5");
        AppRunner.tap(SignIn.find(form, "usageBtnSure"));
        // If the screen does not finish, the failure message lists the toasts shown, which tells
        // why the form was refused.
        assertTrue(AppRunner.messages().toString(), usage.isFinishing());
        // The usage screen's result Intent carries the usage as the parcelable drugUsageData.
        com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes back = org.robolectric.Shadows.shadowOf(usage)
                .getResultIntent().getParcelableExtra("drugUsageData");
        // 2.5 packs is rounded up to 3.
        assertEquals("3", back.getTotal());
    }

    @Test
    public void signatureDrawnIsSentKeptAndTheListGoesOnToTheCheck() {
        Activity list = toDrugList();
        // A 3-day course is used so that the list goes straight on to the confirm screen, unlike
        // the 8-day course below, which raises the check dialog.
        addDrug(list, "阿莫", "0.5", "3");
        AppRunner.tap(SignIn.find(list.getWindow().getDecorView(), "nextStepTV"));
        Activity sign = AppRunner.follow(list, 1500);
        assertEquals("PrescriptionSignatureActivity", sign.getClass().getSimpleName());
        assertEquals("医师签名", SignIn.title(sign));
        // draw() sends one down-move-up stroke to the signature pad, so the pad is not empty.
        draw(sign);
        AppRunner.tap(SignIn.find(sign.getWindow().getDecorView(), "signatureOKButton"));
        AppRunner.pass(1000);
        // The drawn signature is sent as the docSignature string of request 230.
        String sent = BackendServer.lastParams("/rest/90050/230").getString("docSignature");
        assertTrue(sent.startsWith("iVBORw0KGgo")); // a PNG
        // The same string is cached under doctorSignature.
        assertEquals(sent, com.wellebex.base.support.CacheHelper.getString("doctorSignature"));
        assertTrue(sign.isFinishing());
        // The signature screen's result goes back to the drug list under request code 4097, and
        // the list then opens the confirm screen.
        result(list, 4097, sign);
        Activity confirm = AppRunner.follow(list, 2000);
        assertEquals("PrescriptionListConfirmActivity", confirm.getClass().getSimpleName());
        // The 302 request is expected once the list goes on to the confirm screen.
        assertTrue(BackendServer.requests().contains("POST /rest/90120/302"));
    }


    @Test
    public void confirmSavesATemplatePreviewsAndSendsThePrescription() {
        // toConfirm() runs the whole path from the walk-in form to the confirm screen, with
        // amoxicillin for 3 days and a drawn signature.
        Activity confirm = toConfirm();
        assertShows(confirm, "张三", "感冒", "阿莫西林");
        menu(confirm, "toolbarPreviewBtn");
        android.content.Intent preview = AppRunner.awaitStart("PrescriptionPreviewWebViewActivity", 2000);
        // The preview screen gets the prescription as prescriptionPreviewData text, which includes
        // the patient line.
        assertTrue(preview.getStringExtra("prescriptionPreviewData").contains("患者：张三"));
        ((android.widget.CheckBox) SignIn.find(confirm.getWindow().getDecorView(), "prpSetTemplateCB")).setChecked(true);
        AppRunner.tap(SignIn.find(confirm.getWindow().getDecorView(), "prpConfirmTV"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignIn.type(dialog, "editView", "感冒快方");
        AppRunner.tap(SignIn.find(dialog, "sureTv"));
        // After the template name is confirmed, the prescription is sent and the pay-code screen
        // opens.
        android.content.Intent pay = AppRunner.awaitStart("PrescriptionPayCodeActivity", 3000);
        // The name typed in the dialog is sent to 350 as templateName.
        assertEquals("感冒快方", BackendServer.lastParams("/rest/90120/350").getString("templateName"));
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/rest/90120/301");
        assertEquals("张三", sent.getString("patName"));
        // icdCodes holds the code of the diagnosis 感冒 picked in toDrugList, checked as J00.
        assertTrue(sent.getString("icdCodes").contains("J00"));
        // The pay screen gets a WeChat payment link as its qrCode extra.
        assertTrue(pay.getStringExtra("qrCode").startsWith("weixin://"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payCodeShowsBothCodesAndSendsToThePatientOnceADayBySms() {
        Activity confirm = toConfirm();
        AppRunner.tap(SignIn.find(confirm.getWindow().getDecorView(), "prpConfirmTV"));
        // Without the template box the confirm screen goes straight to the pay-code screen.
        Activity pay = AppRunner.follow(confirm, 2000);
        assertEquals("PrescriptionPayCodeActivity", pay.getClass().getSimpleName());
        View screen = pay.getWindow().getDecorView();
        // A code image is shown as soon as the screen opens, under the WeChat prompt.
        assertTrue(((android.widget.ImageView) SignIn.find(screen, "payCodeImageView")).getDrawable() != null);
        assertShows(pay, "请患者使用微信扫码支付处方");
        // Switching to Alipay changes the prompt and draws a new code image.
        AppRunner.tap(SignIn.find(screen, "alipayPayTv"));
        AppRunner.pass(1000);
        assertShows(pay, "请患者使用支付宝扫码支付处方");
        assertTrue(((android.widget.ImageView) SignIn.find(screen, "payCodeImageView")).getDrawable() != null);
        // SMS: sent once, then refused for the rest of the day
        for (int i = 0; i < 2; i++) {
            // Each round opens the send dialog and picks its SMS entry.
            AppRunner.tap(SignIn.find(screen, "sendPrescriptionToPatientTV"));
            AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dxShareRL"));
            AppRunner.pass(1000);
        }
        // Two taps produce exactly one 306 request, because the second is refused on the phone
        // with the toast below.
        assertEquals(1, BackendServer.requests().stream().filter(r -> r.equals("POST /rest/90120/306")).count());
        assertTrue(AppRunner.messages().contains("【已发送】"));
        assertTrue(AppRunner.messages().contains("今天已发送过短信，请明天再试"));
        // WeChat: the prescription's share content goes to WeChat, whose answer comes back through the app's callback screen
        org.robolectric.Shadows.shadowOf(pay.getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        AppRunner.tap(SignIn.find(screen, "sendPrescriptionToPatientTV"));
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "wxShareRL"));
        AppRunner.pass(1500);
        // The share content is fetched with the 305 request before it goes to WeChat.
        assertTrue(BackendServer.requests().contains("POST /rest/90120/305"));
        // The WeChat answer is simulated by creating the callback screen with errCode 0.
        org.robolectric.Robolectric.buildActivity(com.wellebex.hospitalcloud.bj.sdeys.doctor.wxapi.WXEntryActivity.class,
                new android.content.Intent().putExtra("errCode", 0)).create();
        AppRunner.pass(500);
        assertTrue(AppRunner.messages().contains("分享成功"));
    }


    @Test
    public void pharmacistRejectsAWaitingPrescriptionWithAReason() {
        Activity main = SignIn.toMain();
        // The review list is reached from its home tile.
        Activity review = tile(main, "处方审核");
        assertEquals("PrescriptionReviewActivity", review.getClass().getSimpleName());
        AppRunner.pass(1500);
        Activity detail = row(review, "孙强");
        assertEquals("PrescriptionReviewDetailActivity", detail.getClass().getSimpleName());
        assertShows(detail, "孙强", "高血压", "硝苯地平");
        // The examine button opens a dialog; its fail button then opens a second dialog for the
        // reasons, which is why the latest dialog is read again.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "subExamineButton"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRunner.tap(SignIn.find(dialog, "subExamineFailButton"));
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits for the list of reasons to load into the dialog.
        AppRunner.pass(1000);
        AppRunner.tap(textView(SignIn.find(dialog, "allReasonTcv"), "重复用药"));
        // The button named subExamineSuceesButton submits the reasons picked.
        AppRunner.tap(SignIn.find(dialog, "subExamineSuceesButton"));
        AppRunner.pass(1500);
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/rest/90370/120");
        // The rejection is sent with reviewResult 1.
        assertEquals(1, sent.getIntValue("reviewResult"));
        // Each picked reason is followed by a comma, so a single reason is sent as "重复用药,".
        assertEquals("重复用药,", sent.getString("rejectReason"));
        assertTrue(detail.isFinishing());
        // the doctor's records now show the rejection
        assertShows(row(tile(main, "处方管理"), "孙强"), "审核不通过", "重复用药");
    }


    @Test
    public void sendResultFollowsTheReviewAndTakesASupplementaryReason() {
        Activity list = toDrugList();
        // An 8-day course is added, which the check after the signature flags as longer than 7
        // days.
        addDrug(list, "阿莫", "0.5", "8");
        AppRunner.tap(SignIn.find(list.getWindow().getDecorView(), "nextStepTV"));
        Activity sign = AppRunner.follow(list, 1500);
        draw(sign);
        AppRunner.tap(SignIn.find(sign.getWindow().getDecorView(), "signatureOKButton"));
        AppRunner.pass(1000);
        result(list, 4097, sign);
        // the check finds 8 days too long: the doctor confirms the warning and goes on
        View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(textView(check, "用药天数超过7天") != null);
        ((android.widget.CheckBox) SignIn.find(check, "patSessionCheckBox")).setChecked(true);
        AppRunner.tap(SignIn.find(check, "nextStepTV"));
        Activity confirm = AppRunner.follow(list, 1500);
        AppRunner.tap(SignIn.find(confirm.getWindow().getDecorView(), "prpConfirmTV"));
        // On this path confirming opens the send-result screen, which waits for the pharmacist's
        // review.
        Activity result = AppRunner.follow(confirm, 2000);
        assertEquals("PrescriptionSendResultActivity", result.getClass().getSimpleName());
        assertShows(result, "处方审核中", "已等待");
        // The number of 440 requests is taken before and after a 6.5 s wait; a higher count shows
        // that the screen polls while waiting.
        long polls = count("POST /rest/90120/440");
        AppRunner.pass(6500);
        assertTrue(count("POST /rest/90120/440") > polls);
        // the pharmacist rejects it; the next poll shows the reason and the doctor's choices
        Activity review = row(tile(main, "处方审核"), "张三");
        AppRunner.tap(SignIn.find(review.getWindow().getDecorView(), "subExamineButton"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRunner.tap(SignIn.find(dialog, "subExamineFailButton"));
        // Waits for the reasons to load before one is tapped.
        AppRunner.pass(1000);
        AppRunner.tap(textView(SignIn.find(dialog, "allReasonTcv"), "用法用量不适宜"));
        AppRunner.tap(SignIn.find(dialog, "subExamineSuceesButton"));
        // Waits long enough for the next poll to bring the rejection to the send-result screen.
        AppRunner.pass(6500);
        assertShows(result, "审核不通过", "原因：用法用量不适宜");
        // Going on after a rejection asks for a supplementary reason in a dialog.
        AppRunner.tap(SignIn.find(result.getWindow().getDecorView(), "nextStepTV"));
        View reason = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignIn.type(reason, "addUseDrugReasionCE", "患者为慢性病，需连续用药8天");
        ((android.widget.CheckBox) SignIn.find(reason, "patSessionCheckBox")).setChecked(true);
        AppRunner.tap(SignIn.find(reason, "submitReasionTV"));
        AppRunner.pass(1500);
        // The typed reason is sent as the remark of 303.
        assertEquals("患者为慢性病，需连续用药8天", BackendServer.lastParams("/rest/90120/303").getString("remark"));
        // After the reason is sent, the screen is back to waiting for review.
        assertShows(result, "处方审核中");
    }


    @Test
    public void fastPrescriptionsListByStateAndTheDetailPaysAndModifies() {
        Activity fast = tile(SignIn.toMain(), "快速处方");
        assertEquals("PrescriptionFastActivity", fast.getClass().getSimpleName());
        AppRunner.pass(1500);
        // The first list request asks for state 0.
        assertEquals(Integer.valueOf(0), BackendServer.lastParams("/rest/90120/430").getInteger("state"));
        assertShows(fast, "王小明", "未完成", "已完成");
        Activity detail = row(fast, "王小明");
        assertEquals("PrescriptionFastDetailActivity", detail.getClass().getSimpleName());
        assertShows(detail, "王小明", "阿莫西林", "未支付");
        // Tapping the payment status opens the pay-code screen with that prescription's WeChat
        // link.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "payStatusLL"));
        android.content.Intent pay = AppRunner.awaitStart("PrescriptionPayCodeActivity", 1500);
        assertEquals("weixin://wxpay/bizpayurl?pr=800001", pay.getStringExtra("qrCode"));
        // Modify reopens the drug list in modify mode, with the prescription id passed as a
        // string.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "prpModifyTV"));
        android.content.Intent modify = AppRunner.awaitStart("PrescriptionListActivity", 1500);
        assertTrue(modify.getBooleanExtra("modifyFlag", false));
        assertEquals("800001", modify.getStringExtra("pscriptId"));
        // The 001 request is expected to have been made by the end of this flow.
        assertTrue(BackendServer.requests().contains("POST /rest/90120/001"));
    }


    @Test
    public void colleaguesSharedPrescriptionChecksStockThenOpensTheList() {
        SignIn.toMain();
        // as the chat room opens a prescription a colleague shared (a message from the other side)
        android.content.Intent shared = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.PrescriptionShareDetailActivity");
        shared.putExtra("pscriptId", 800004L);
        shared.putExtra("accessVisitId", "AV800004");
        shared.putExtra("batchNo", 800004L);
        shared.putExtra("patId", 300004L);
        shared.putExtra("consType", "PHOTO_TEXT");
        shared.putExtra("usId", 100001L);
        shared.putExtra("consId", 500001L);
        // source is passed as true, with the ids and the consultation type the chat room supplies.
        shared.putExtra("source", true);
        Activity detail = AppRunner.start(shared);
        // Waits for the shared prescription to load before its content is checked.
        AppRunner.pass(2000);
        assertShows(detail, "周敏", "偏头痛", "布洛芬", "复方氨酚烷胺");
        // Continuing opens a dialog that lists drugs by their full names.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "prpContinueTV"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog lists the ibuprofen entry and leaves out the other drug of the prescription.
        assertTrue(textView(dialog, "布洛芬缓释胶囊(布洛芬)") != null);
        assertEquals(null, textView(dialog, "复方氨酚烷胺片"));
        // The dialog's modify button opens the drug list with this prescription's id and patient.
        AppRunner.tap(SignIn.find(dialog, "modifyPrescaiptionTV"));
        android.content.Intent list = AppRunner.awaitStart("PrescriptionListActivity", 1500);
        assertEquals("800004", list.getStringExtra("pscriptId"));
        assertEquals("周敏", list.getStringExtra("patName"));
    }


    @Test
    public void drugOrderFromTheChatShowsThePhotosTakesCatalogueDrugsAndIsListed() {
        SignIn.toMain();
        // as the chat room opens a drug order for its consultation
        android.content.Intent order = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.DrugOrderCreateActivity");
        order.putExtra("consId", 500001L);
        order.putExtra("patId", 300001L);
        order.putExtra("usId", 100001L);
        order.putExtra("patName", "王小明");
        order.putExtra("bizType", com.wellebex.bridge.enums.BizTypeEnums.FAST_PRP_FROM_IM);
        order.putExtra("consType", "PHOTO_TEXT");
        Activity create = AppRunner.start(order);
        AppRunner.pass(1500);
        // The order screen loads two photos into its grid.
        assertEquals(2, ((ViewGroup) SignIn.find(create.getWindow().getDecorView(), "imageGridView")).getChildCount());
        // Adding a drug opens the drug directory first.
        AppRunner.tap(SignIn.find(create.getWindow().getDecorView(), "addDrugTV"));
        Activity directory = AppRunner.follow(create, 1500);
        assertShows(directory, "抗感染药", "消化系统用药", "青霉素类");
        // an order takes drugs without usage: from the directory's search, one pack each
        AppRunner.tap(SignIn.find(directory.getWindow().getDecorView(), "drugAddTitleLayout"));
        Activity drugs = AppRunner.follow(directory, 1500);
        SignIn.type(drugs.getWindow().getDecorView(), "drugETv", "阿莫");
        AppRunner.pass(1500);
        AppRunner.tap(SignIn.find(drugs.getWindow().getDecorView(), "drugAddTv"));
        // Results go back one level at a time, both under request code 65: the drug screen to the
        // directory, then the directory to the order.
        result(directory, 65, drugs);
        result(create, 65, directory);
        assertShows(create, "阿莫西林");
        // drugAddText submits the order, which posts to 900 and finishes the screen.
        AppRunner.tap(SignIn.find(create.getWindow().getDecorView(), "drugAddText"));
        AppRunner.pass(1000);
        assertTrue(create.isFinishing());
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/rest/90120/900");
        assertTrue(sent.getString("items").contains("D0001"));
        // the order message in the chat opens the order
        android.content.Intent list = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.DrugOrderListActivity");
        // The consId is the number of posted orders plus 900000. For example, a single post gives
        // 900001.
        list.putExtra("consId", (long) count("POST /rest/90120/900") + 900000L);
        Activity orderList = AppRunner.start(list);
        AppRunner.pass(1500);
        assertShows(orderList, "王小明", "阿莫西林");
    }


    @Test
    public void medicalRecordTakesAPickedPhotoAndDiagnosesAndIsSaved() throws Exception {
        SignIn.toMain();
        // as the chat room opens the medical record of its consultation
        android.content.Intent open = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.PatientMedicalRecordActivity");
        open.putExtra("bizId", 500001L);
        open.putExtra("bizType", "PHOTO_TEXT");
        // The record screen is started the same way as the chat room starts it, and it loads this
        // consultation's patient and complaint.
        Activity record = AppRunner.start(open);
        AppRunner.pass(1500);
        assertShows(record, "王小明", "35岁", "最近总是头痛，想咨询一下");
        // a photo from the picker: watermarked and uploaded through the IM stand-in
        ViewGroup grid = (ViewGroup) SignIn.find(record.getWindow().getDecorView(), "medicalRecordGridView");
        AppRunner.tap(grid.getChildAt(0)); // the add cell (a hint follows it while the grid is empty)
        AppRunner.tap(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        assertTrue(AppRunner.awaitStart("PhotoPickerActivity", 1000) != null);
        // A 64×48 PNG is written to the cache directory to act as the picked photo.
        java.io.File photo = new java.io.File(record.getCacheDir(), "throat.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.Intent picked = new android.content.Intent();
        picked.putStringArrayListExtra("picker_result", new java.util.ArrayList<>(Arrays.asList(photo.getPath())));
        // The picker's result is delivered under request code 80 as a list of paths in
        // picker_result. onActivityResult is called by reflection because it is protected.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, record, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 80),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, picked));
        AppRunner.pass(1500);
        // diagnoses from the consultation-diagnosis screen
        AppRunner.tap(SignIn.find(record.getWindow().getDecorView(), "diagnosisRL"));
        Activity diagnose = AppRunner.follow(record, 1500);
        assertEquals("MedicalRecordDiagnoseActivity", diagnose.getClass().getSimpleName());
        tapTag(diagnose, "usedDiseaseTcv", "急性支气管炎");
        AppRunner.tap(SignIn.find(diagnose.getWindow().getDecorView(), "prescriptionBtnNext"));
        result(record, 1, diagnose);
        assertShows(record, "急性支气管炎");
        SignIn.type(record.getWindow().getDecorView(), "presentHistoryET", "咳嗽伴低热");
        AppRunner.tap(SignIn.find(record.getWindow().getDecorView(), "medicalRecordSubmitBtn"));
        AppRunner.pass(1500);
        // The record is saved to /med/40520/130 with the diagnosis code J20.9 and the image as a
        // file: path.
        com.alibaba.fastjson.JSONObject saved = BackendServer.lastParams("/med/40520/130");
        assertTrue(saved.getString("diagnoses").contains("J20.9"));
        assertTrue(saved.getString("additionalImgs").contains("file:"));
        assertTrue(record.isFinishing());
        // opened again, the record holds what was saved
        Activity again = AppRunner.start(open);
        AppRunner.pass(1500);
        assertShows(again, "咳嗽伴低热", "急性支气管炎");
    }


    @Test
    public void drugCatalogueFromTheHubShowsDirectoriesInsertsAndRegistersAMissingDrug() {
        Activity hub = tile(SignIn.toMain(), "处方与药品");
        Activity catalogue = tapCell(hub, "药品目录");
        assertEquals("AddDrugsOrGoodsActivity", catalogue.getClass().getSimpleName());
        AppRunner.pass(1500);
        // The catalogue first asks for type 0.
        assertEquals(0, BackendServer.lastParams("/rest/90120/710").getIntValue("type"));
        assertShows(catalogue, "西药", "货品", "抗感染药", "青霉素类");
        // Opening a directory row requests its drugs with that directory's code, 0101 here.
        Activity drugs = row(catalogue, "青霉素类");
        assertEquals("0101", BackendServer.lastParams("/rest/90120/800").getString("drugTypeCode"));
        assertShows(drugs, "阿莫西林", "查看");
        // In the catalogue, drugAddTv opens the drug's instructions instead of adding the drug.
        AppRunner.tap(SignIn.find(drugs.getWindow().getDecorView(), "drugAddTv"));
        Activity insert = AppRunner.follow(drugs, 1500);
        assertEquals("DrugInstructionDetailActivity", insert.getClass().getSimpleName());
        // The instructions are requested with the drug's code, D0001.
        assertEquals("D0001", BackendServer.lastParams("/rest/90120/211").getString("drugCode"));
        assertTrue(BackendServer.requests().contains("GET /drugs/D0001/direction.html")); // the insert page the web view fetches
        // a drug the catalogue lacks is registered from the catalogue's toolbar
        AppRunner.tap(SignIn.find(catalogue.getWindow().getDecorView(), "toolbarRegisterDrug"));
        Activity lack = AppRunner.follow(catalogue, 1500);
        View form = lack.getWindow().getDecorView();
        SignIn.type(form, "drugNameEt", "布洛芬缓释胶囊");
        // With only the name filled in, the form is refused with the message below.
        AppRunner.tap(SignIn.find(form, "submitDrugInfoTV"));
        assertTrue(AppRunner.messages().contains("请填写药品名称、厂家和用量"));
        SignIn.type(form, "drugManufacturerEt", "中美史克");
        SignIn.type(form, "drugUseNumEt", "20");
        AppRunner.tap(SignIn.find(form, "submitDrugInfoTV"));
        AppRunner.pass(1000);
        // Once the name, manufacturer and usage are filled in, the name is sent to 360 and the
        // form closes.
        assertEquals("布洛芬缓释胶囊", BackendServer.lastParams("/rest/90120/360").getString("drugName"));
        assertTrue(lack.isFinishing());
    }


    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void catalogueHeaderNamesTheGroupTappedAtTheTop() {
        // a phone held sideways: the group list has room for about two rows
        Activity catalogue = tapCell(tile(SignIn.toMain(), "处方与药品"), "药品目录");
        AppRunner.pass(1500);
        // The list holding the first group's text is taken as the group list.
        ListView groups = (ListView) parentOf(textView(catalogue.getWindow().getDecorView(), "抗感染药"), ListView.class);
        // The header is the third child of the group list's parent.
        TextView header = (TextView) ((ViewGroup) groups.getParent()).getChildAt(2);
        // Selecting position 1 scrolls the first group off the top, and the header takes over its
        // name.
        groups.setSelection(1); // scrolled down a row
        AppRunner.pass(500);
        assertEquals("抗感染药", header.getText().toString());
        // Tapping another group moves the header to that group's name and keeps it visible.
        click(catalogue, "消化系统用药");
        assertTrue(header.isShown());
        assertEquals("消化系统用药", header.getText().toString());
    }


    @Test
    public void patientsPrescriptionRecordsOpenTheDetailAndItsSlip() {
        SignIn.toMain();
        // as the patient profile opens its prescription records
        android.content.Intent open = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.PrpRecordListActivity");
        open.putExtra("patId", 300001L);
        Activity records = AppRunner.start(open);
        AppRunner.pass(1500);
        // The list is requested for the patient id passed in, 300001.
        assertEquals(Long.valueOf(300001L), BackendServer.lastParams("/rest/90120/410").getLong("patId"));
        assertShows(records, "上呼吸道感染", "张明", "互联网医院");
        // A diagnosis that belongs to another patient must not appear in this patient's records.
        assertEquals(null, textView(records.getWindow().getDecorView(), "急性胃炎")); // another patient's
        Activity detail = row(records, "上呼吸道感染");
        assertEquals("PrescriptionRecordDetailActivity", detail.getClass().getSimpleName());
        // The slip link is tapped as a plain text view, not as a list row.
        AppRunner.tap(textView(detail.getWindow().getDecorView(), "查看处方笺"));
        android.content.Intent slip = AppRunner.awaitStart("PrescriptionPreviewWebViewActivity", 1500);
        assertTrue(slip.getStringExtra("prescriptionPreviewData").contains("阿莫西林"));
    }


    @Test
    public void walkInPatientTakesATemplateIntoTheDrugList() {
        Activity edit = walkIn();
        View form = edit.getWindow().getDecorView();
        SignIn.type(form, "userNameEditText", "张三");
        SignIn.type(form, "userPhoneEditText", "13900000021");
        pickWheel(edit, "userSexText");
        pickWheel(edit, "userAgeText");
        // The template entry is a toolbar item on the walk-in form.
        menu(edit, "toolbarPrpTemplateBtn");
        Activity templates = AppRunner.follow(edit, 1500);
        assertEquals("PrescriptionTemplateListActivity", templates.getClass().getSimpleName());
        Activity list = row(templates, "感冒常用方");
        assertEquals("PrescriptionListActivity", list.getClass().getSimpleName());
        // Picking a template loads it into the drug list through 320, with the template's id
        // 700001.
        assertEquals("700001", BackendServer.lastParams("/rest/90120/320").getString("pscriptId"));
        assertShows(list, "张三", "感冒", "复方氨酚烷胺");
    }

    // ---- helpers: the home grid, list rows and dialogs as a person uses them

    /** On the main screen: taps the home-grid tile with that title and follows to the screen it opens. */
    static Activity tile(Activity main, String title) {
        // follow() waits up to 3000 ms for the screen the tile opens and returns it.
        SignIn.tapTile(main, title);
        return AppRunner.follow(main, 3000);
    }

    /** The main screen of the test's sign-in. */
    static Activity main;

    /**
     * Counts recorded requests that are exactly equal to the string, method and path included.
     */
    static long count(String request) {
        return BackendServer.requests().stream().filter(r -> r.equals(request)).count();
    }

    /** From the hub's "new prescription" button: the walk-in patient form. */
    static Activity walkIn() {
        // The main screen is stored in the static field so that later steps of the test can reach
        // it again.
        main = SignIn.toMain();
        Activity hub = tile(main, "处方与药品");
        AppRunner.tap(SignIn.find(hub.getWindow().getDecorView(), "prpFastNewText"));
        return AppRunner.follow(hub, 1500);
    }

    /** From the walk-in form (张三, 20) to the diagnosis screen. */
    static Activity toDiagnoses() {
        Activity edit = walkIn();
        View form = edit.getWindow().getDecorView();
        SignIn.type(form, "userNameEditText", "张三");
        SignIn.type(form, "userPhoneEditText", "13900000021");
        pickWheel(edit, "userSexText");
        pickWheel(edit, "userAgeText");
        // The 张三 form is filled with the preset sex and age, so it passes the name check that
        // walkInPatientRefusesAShortNameThenGoesToDiagnoses tests.
        AppRunner.tap(SignIn.find(form, "nextStepText"));
        return AppRunner.follow(edit, 1500);
    }

    /** From the walk-in form (张三, 20) through the diagnosis 感冒 to the drug list. */
    static Activity toDrugList() {
        Activity diagnose = toDiagnoses();
        tapTag(diagnose, "usedDiseaseTcv", "感冒");
        AppRunner.tap(SignIn.find(diagnose.getWindow().getDecorView(), "prescriptionBtnNext"));
        // The drug list can take longer to open, so it is followed for up to 2000 ms.
        return AppRunner.follow(diagnose, 2000);
    }

    /** From the drug list with amoxicillin for 3 days through the signature and the check to the confirm screen. */
    static Activity toConfirm() {
        Activity list = toDrugList();
        // A 3-day course does not raise the over-7-days check, so the list goes straight to the
        // confirm screen after the signature.
        addDrug(list, "阿莫", "0.5", "3");
        AppRunner.tap(SignIn.find(list.getWindow().getDecorView(), "nextStepTV"));
        Activity sign = AppRunner.follow(list, 1500);
        draw(sign);
        AppRunner.tap(SignIn.find(sign.getWindow().getDecorView(), "signatureOKButton"));
        AppRunner.pass(1000);
        // The signature result goes back under request code 4097, the same code used in the
        // signature tests.
        result(list, 4097, sign);
        return AppRunner.follow(list, 2000);
    }

    /** Draws a stroke on the signature pad. */
    static void draw(Activity sign) {
        View pad = SignIn.find(sign.getWindow().getDecorView(), "signatureView");
        // The three events share one down time, and their event times are t, t + 50 and t + 100,
        // which gives one stroke from (20, 20) through (120, 80) to (200, 60).
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 200, 60, 0));
    }

    static android.content.pm.PackageInfo packageInfo(String name) {
        // A PackageInfo with a matching applicationInfo, enough for the shadow package manager's
        // installPackage to list it as installed.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** On the drug list: searches the drug and opens its usage screen from the search result's "add". */
    static Activity usageFor(Activity list, String key) {
        AppRunner.tap(SignIn.find(list.getWindow().getDecorView(), "addDrugLL"));
        Activity search = AppRunner.follow(list, 1500);
        SignIn.type(search.getWindow().getDecorView(), "drugETv", key);
        // Waits for the search results before the first result's add button is tapped.
        AppRunner.pass(1500);
        AppRunner.tap(SignIn.find(search.getWindow().getDecorView(), "drugAddTv"));
        return AppRunner.follow(search, 1500);
    }

    /** Adds the searched drug to the list with that dosage and number of days, as the screens hand it back. */
    static void addDrug(Activity list, String key, String dosage, String days) {
        Activity usage = usageFor(list, key);
        View form = usage.getWindow().getDecorView();
        SignIn.type(form, "usageEachDosageEt", dosage);
        SignIn.type(form, "usageDayAddEt", days);
        AppRunner.tap(SignIn.find(form, "usageBtnSure"));
        // If the form is refused, the failure message lists the toasts that tell why.
        assertTrue(AppRunner.messages().toString(), usage.isFinishing());
        // The usage screen is not started by the list, so the still-open search screen below it is
        // looked up.
        Activity search = opener(usage);
        // The usage result goes to the search screen under 66, then the search result goes to the
        // list under 65.
        result(search, 66, usage);
        result(list, 65, search);
    }

    /** The screen that started this one (the one below it that is still open). */
    static Activity opener(Activity screen) {
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        // Every lifecycle stage is scanned, and the first search screen that is not finishing is
        // returned. The screen argument is used only in the error message.
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (Activity a : monitor.getActivitiesInStage(stage)) {
                if (a.getClass().getSimpleName().equals("PrescriptionSearchDrugsActivity") && !a.isFinishing()) {
                    return a;
                }
            }
        }
        throw new IllegalStateException("no search screen under " + screen);
    }

    /** Hands the finished screen's result to the screen that started it for that request code. */
    static void result(Activity parent, int requestCode, Activity child) {
        // The child's result code and Intent are read from its shadow, then passed to the parent's
        // protected onActivityResult by reflection, followed by a 1500 ms wait so the parent can
        // react.
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(child);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, parent, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, done.getResultCode()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, done.getResultIntent()));
        AppRunner.pass(1500);
    }

    /** The diagnosis screen as the chat room starts it for a consultation (its extras). */
    static android.content.Intent fromChat() {
        // consId 500001 becomes the draft's id in the chat-draft test. diagResult is passed empty.
        android.content.Intent intent = new android.content.Intent("com.wellebex.hospitalcloud.bj.sdeys.doctor.prescription.PrescriptionDiagnoseActivity");
        intent.putExtra("patName", "王小明");
        intent.putExtra("patId", 300001L);
        intent.putExtra("age", "35岁");
        intent.putExtra("sex", 1);
        intent.putExtra("phone", "13900000011");
        intent.putExtra("consId", 500001L);
        intent.putExtra("usId", 100001L);
        intent.putExtra("consType", "PHOTO_TEXT");
        intent.putExtra("diagResult", "");
        return intent;
    }

    /** Opens the wheel dialog of the form field and takes its preset choice. */
    static void pickWheel(Activity screen, String field) {
        AppRunner.tap(SignIn.find(screen.getWindow().getDecorView(), field));
        // The wheel dialog is the latest dialog, and its dialogOK button takes whatever choice is
        // preset.
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialogOK"));
    }

    /** Taps the tag with that text in the tag cloud. */
    static void tapTag(Activity screen, String cloud, String tag) {
        // Waits 1000 ms first so the tag clouds have loaded.
        AppRunner.pass(1000);
        AppRunner.tap(textView(SignIn.find(screen.getWindow().getDecorView(), cloud), tag));
    }

    /** Taps the grid or list cell that shows the text and follows to the screen it opens. */
    static Activity tapCell(Activity screen, String text) {
        return row(screen, text);
    }

    /** Taps the toolbar menu item with that id. */
    static void menu(Activity screen, String id) {
        // The id name is resolved to a resource id in the app package, and the support-library
        // toolbar's menu runs that item's action.
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) SignIn.find(screen.getWindow().getDecorView(), "wellebexToolBar");
        bar.getMenu().performIdentifierAction(screen.getResources().getIdentifier(id, "id", screen.getPackageName()), 0);
        AppRunner.pass(1500);
    }

    /** Taps the list row that shows the text and follows to the screen it opens. */
    static Activity row(Activity screen, String text) {
        // Follows for up to 3000 ms after the click.
        click(screen, text);
        return AppRunner.follow(screen, 3000);
    }

    /** Taps the list or grid cell that shows the text. */
    static void click(Activity screen, String text) {
        View cell = textView(screen.getWindow().getDecorView(), text);
        if (cell == null) {
            // If nothing matches, the failure message lists the texts the screen shows.
            throw new IllegalStateException("no row " + text + " in " + AppRunner.visibleTexts(screen));
        }
        AdapterView<?> list = (AdapterView<?>) parentOf(cell, AdapterView.class);
        View row = cell;
        // Climbs from the matching text to the adapter view's direct child. That row's position
        // and item id are then used for performItemClick, which runs the item listener.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppRunner.pass(500);
    }

    /** Taps the positive button of the dialog on screen. */
    static void positive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs from the materialdialogs library and platform AlertDialogs are both handled. Any
        // other dialog type fails the cast.
        if (dialog instanceof com.wellebex.ui.materialdialogs.MaterialDialog) {
            AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) dialog).getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        } else {
            AppRunner.tap(((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        AppRunner.pass(1500);
    }

    static TextView textView(View root, String text) {
        // A view that is not VISIBLE is skipped together with all of its children, so text inside
        // a hidden container is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Searches depth-first, parent before children, and returns the first TextView whose text
        // contains the string, even as part of a longer text; it returns null if none matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View parentOf(View view, Class<?> type) {
        // Starts with the view itself and walks up the parents until a parent is not a View. It
        // throws if no view of the type is found.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " around " + view);
    }

    static void assertShows(Activity screen, String... texts) {
        // Each text must be a substring of at least one text that AppRunner reports as visible,
        // and the failure message lists them all.
        List<String> shown = AppRunner.visibleTexts(screen);
        for (String text : texts) {
            boolean found = false;
            for (String s : shown) {
                found |= s.contains(text);
            }
            assertTrue(text + " not in " + shown, found);
        }
    }

    @Test
    public void patientsPaymentMessageOpensThePaySuccessScreen() {
        Activity confirm = toConfirm();
        AppRunner.tap(SignIn.find(confirm.getWindow().getDecorView(), "prpConfirmTV"));
        Activity pay = AppRunner.follow(confirm, 2000);
        assertEquals("PrescriptionPayCodeActivity", pay.getClass().getSimpleName());
        // The app task is brought to the front before the message arrives.
        MessagesTest.appTaskOnTop(pay);
        // the server's IM account tells of the payment: PRESCRIPTION, event 800, with the prescription's id
        com.alibaba.fastjson.JSONObject paid = new com.alibaba.fastjson.JSONObject();
        // The pay screen's own pscriptId extra is sent back, or -1 if it has none.
        paid.put("pscriptId", pay.getIntent().getLongExtra("pscriptId", -1));
        MessagesTest.fromServer("PRESCRIPTION", 800, paid, "患者已支付处方");
        // The payment event opens the success screen and finishes the pay screen.
        android.content.Intent started = AppRunner.awaitStart("PrescriptionPaySuccessActivity", 1500);
        assertTrue(started != null);
        assertTrue(pay.isFinishing());
        // the screen shows its title and its picture
        Activity success = ChatTest.start(started);
        assertTrue(AppRunner.visibleTexts(success).toString(), AppRunner.visibleTexts(success).contains("支付成功"));
        View icon = SignIn.find(success.getWindow().getDecorView(), "payCodeImageView");
        assertTrue(icon.isShown());
        assertNotNull(((android.widget.ImageView) icon).getDrawable());
    }

    @Test
    public void customDiagnosisTypedJoinsTheChosenDiagnoses() {
        Activity diagnose = toDiagnoses();
        // A name that is not in the lists is typed into the search field, and the pass below waits
        // for the search.
        SignIn.type(diagnose.getWindow().getDecorView(), "diagnosisCE", "功能性消化不良");
        AppRunner.pass(1500);
        // The parent of toAddNewDiagnosisTv is tapped as the clickable add row, and the dialog
        // that follows is confirmed with sureTv.
        AppRunner.tap((View) SignIn.find(diagnose.getWindow().getDecorView(), "toAddNewDiagnosisTv").getParent());
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "sureTv"));
        AppRunner.pass(1000);
        // The custom diagnosis is sent to 600 as icdName, then shown among the selected tags.
        assertEquals("功能性消化不良", BackendServer.lastParams("/rest/90120/600").getString("icdName"));
        assertNotNull(textView(SignIn.find(diagnose.getWindow().getDecorView(), "diseaseSelTcv"), "功能性消化不良"));
    }
}
