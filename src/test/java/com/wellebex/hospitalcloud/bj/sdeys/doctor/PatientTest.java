/*
 * Robolectric tests that walk the patient screens the way a user would. Each test signs in, taps
 * tiles, tabs, rows and menu items, then checks three things: the params the backend recorded per
 * path, the texts the screens show, and the intents they start. The helpers at the end find views
 * by id or shown text and tap them. returnResult and backTo stand in for the system when a screen
 * started for a result finishes, because these tests create and drive each activity themselves.
 * Each test gets a fresh backend on port 18080 and no stored user, and every screen is closed
 * afterwards. The names, ids and counts asserted come from the backend's data.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The patient jobs from the app's start: the 我的患者 tab and the screens it and the others open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PatientTest {
    /**
     * Same per-test setup as the rules tests, so the data a test changes (a bind, a deleted
     * patient, a new tag group) never leaks into the next test.
     */
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    /**
     * Closes every screen before stopping the backend.
     */
    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void myPatientsListsAndOpensTheProfile() {
        // Tab 2 is the tab profile() also uses to reach the patient list.
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        AbsListView list = list(main, "patStoredListView");
        List<String> rows = AppRunner.visibleTexts(list);
        // The list must hold all four patients, including the row marked 新患者.
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("王小明", "新患者", "李娟", "赵强")));
        tapRow(list, "王小明");
        // awaitStart yields the intent that started the screen, or null if none starts within 2000
        // ms; the extras on it are checked rather than the screen itself.
        Intent detail = AppRunner.awaitStart("PatientDetailActivity", 2000);
        assertNotNull(detail);
        assertEquals(501L, detail.getLongExtra("relationId", 0));
        assertEquals(300001L, detail.getLongExtra("patId", 0));
        // Opening the profile sends relation 501 to this path. The later check, that 新患者 is gone,
        // depends on the list reflecting that request after the pass.
        assertEquals(Long.valueOf(501), BackendServer.lastParams("/rest/90130/210").getLong("relationId"));
        AppRunner.pass(1500);
        assertFalse("seen: no longer new", AppRunner.visibleTexts(list).contains("新患者"));
    }

    @Test
    public void profileShowsThePatientAndSavesTheRemark() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        // The same main screen is passed on, so the second profile() call at the end reopens the
        // profile from the same list.
        Activity detail = profile(main, "王小明");
        assertEquals("患者详情", SignIn.title(detail));
        List<String> shown = AppRunner.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王小明", "北京市海淀区", "高血压",
                "互联网记录", "病历夹", "处方记录", "转诊记录", "随访记录", "用药记录", "原发性高血压", "发消息")));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "patRemarkLL"));
        // follow returns the screen that detail started within 1000 ms.
        Activity remark = AppRunner.follow(detail, 1000);
        assertEquals("PatientRemarkEditActivity", remark.getClass().getSimpleName());
        SignIn.type(remark.getWindow().getDecorView(), "patCommonEdit", "每月复查血压");
        // tapMenu asserts the save item is enabled, so typing the remark must be what enables it.
        tapMenu(remark, "toolbarSaveBtn");
        AppRunner.pass(1500);
        // A successful save closes the editor; in PatientRulesTest a refused one keeps it open.
        assertTrue(remark.isFinishing());
        assertEquals("每月复查血压", BackendServer.lastParams("/rest/90130/150").getString("docRemark"));
        // The finished editor's result is replayed into the profile with request code 603; the
        // check that follows needs the profile to accept that code.
        returnResult(detail, remark, 603);
        assertTrue(AppRunner.visibleTexts(detail).contains("每月复查血压"));
        // Opening the profile a second time loads it again, so the remark seen there came back
        // from the backend and not from the first screen.
        assertTrue("kept by the server", AppRunner.visibleTexts(profile(main, "王小明")).contains("每月复查血压"));
    }

    @Test
    public void searchSendsTheTypedKeyAndAnEmptyKeyNone() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "searchTV"));
        Activity search = AppRunner.follow(main, 1000);
        assertEquals("PatSearchActivity", search.getClass().getSimpleName());
        // The key is typed with spaces around it and no search button is tapped; the request below
        // carries it trimmed to one character.
        SignIn.type(search.getWindow().getDecorView(), "searchET", " 李 ");
        AppRunner.pass(1500);
        assertEquals("李", BackendServer.lastParams("/rest/90130/120").getString("searchKey"));
        View results = SignIn.find(search.getWindow().getDecorView(), "patStoredLV");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(AppRunner.visibleTexts(results).contains("李娟"));
        assertFalse(AppRunner.visibleTexts(results).contains("王小明"));
        // The request count is noted so that a whitespace-only key can be shown to send no request
        // at all.
        int sent = BackendServer.requests().size();
        SignIn.type(search.getWindow().getDecorView(), "searchET", "  ");
        AppRunner.pass(1500);
        assertEquals("an empty key asks nothing", sent, BackendServer.requests().size());
        // An empty key hides the results with INVISIBLE, not GONE, so the list keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, results.getVisibility());
        // tapRow throws IllegalStateException if no child row shows that name, so this fails if
        // the hidden list has dropped its rows.
        tapRow(list(search, "patStoredLV"), "李娟");
    }

    @Test
    public void patientsTagsChangeFromTheProfile() {
        // profile(name) signs in and opens the 我的患者 tab on its own before tapping the row.
        Activity detail = profile("李娟");
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "labelLL"));
        Activity tags = AppRunner.follow(detail, 1500);
        assertEquals("PatientTagDetailActivity", tags.getClass().getSimpleName());
        // Tapping 糖尿病 in the full tag cloud adds it, and the save request lists it as tag 802 in
        // addTagIds.
        tapTag(tags, "allLabelTcv", "糖尿病");
        tapMenu(tags, "toolbarSaveBtn");
        AppRunner.pass(1500);
        assertEquals("[802]", BackendServer.lastParams("/med/40140/170").getJSONArray("addTagIds").toString());
        assertTrue(tags.isFinishing());
        // The tag editor's result goes back to the profile with request code 602, after which the
        // profile must show the new tag.
        returnResult(detail, tags, 602);
        assertTrue(AppRunner.visibleTexts(detail).contains("糖尿病"));
    }

    @Test
    public void longPressOnAPatientsTagLeavesAnotherTagsBackground() {
        Activity detail = profile("王小明");
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "labelLL"));
        Activity tags = AppRunner.follow(detail, 1500);
        tapTag(tags, "allLabelTcv", "糖尿病");
        View cloud = SignIn.find(tags.getWindow().getDecorView(), "patLabelTcv");
        TextView added = textView(cloud, "糖尿病");
        // getCreatedFromResId gives the resource id the drawable was inflated from, so comparing
        // ids before and after tells whether the background was swapped.
        int before = org.robolectric.Shadows.shadowOf(added.getBackground()).getCreatedFromResId();
        // The long press lands on a different tag, 高血压, which must leave 糖尿病's background as it
        // was.
        textView(cloud, "高血压").performLongClick();
        AppRunner.pass(500);
        assertEquals(before, org.robolectric.Shadows.shadowOf(added.getBackground()).getCreatedFromResId());
    }

    @Test
    public void visitHistoryOpensTheChatForTheDoctorsOwnVisits() {
        Activity detail = profile("王小明");
        // The visit history opens from the recordRL row of the profile.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "recordRL"));
        Activity visits = AppRunner.follow(detail, 1500);
        assertEquals("VisitRecordListActivity", visits.getClass().getSimpleName());
        AbsListView rows = list(visits, "listView");
        assertTrue(AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("原发性高血压", "血脂异常")));
        tapRow(rows, "血脂异常");
        // Passing null as the expected value means the 500 ms wait must end without any chat
        // screen starting.
        assertEquals("another doctor's visit opens nothing", null, AppRunner.awaitStart("OnlineChatRoomActivity", 500));
        tapRow(rows, "原发性高血压");
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        // The chat gets the visit's consultation id as a String and the type PHOTO_TEXT taken from
        // that visit.
        assertEquals("9001", chat.getStringExtra("consId"));
        assertEquals("PHOTO_TEXT", chat.getStringExtra("consType"));
    }

    @Test
    public void deletingThePatientUnbindsAndLeavesTheList() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        Activity detail = profile(main, "赵强");
        // The extra toolbar button opens a popup menu, read back below as the application's latest
        // popup window.
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "toolbarExtraBtn"));
        // The tap goes to the label's parent, the menu item that holds the text, not to the label
        // itself.
        AppRunner.tap((View) textView(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除患者").getParent());
        confirmDialog();
        // Deleting sends relation 503, the relation of 赵强, and the profile then finishes.
        assertEquals(Long.valueOf(503), BackendServer.lastParams("/rest/90130/140").getLong("relationId"));
        assertTrue(detail.isFinishing());
        // Switching to tab 0 and back to tab 2 is the step after which the patient list must no
        // longer show 赵强.
        SignIn.tab(SignIn.tab(main, 0), 2);
        assertFalse(AppRunner.visibleTexts(list(main, "patStoredListView")).contains("赵强"));
    }

    @Test
    public void onlineRecordsFromTheProfileMenu() {
        Activity detail = profile("王小明");
        // Menu entries on the profile are reached through the parent of their label text, as with
        // the popup above.
        AppRunner.tap((View) textView(detail.getWindow().getDecorView(), "互联网记录").getParent());
        Activity records = AppRunner.follow(detail, 1500);
        assertEquals("OnlineRecordActivity", records.getClass().getSimpleName());
        // The online records screen asks with showType 1.
        assertEquals(Integer.valueOf(1), BackendServer.lastParams("/med/40520/110").getInteger("showType"));
        AbsListView rows = list(records, "recordLV");
        assertTrue(AppRunner.visibleTexts(rows).contains("原发性高血压"));
        assertFalse("only the online records", AppRunner.visibleTexts(rows).contains("胸闷待查"));
        tapRow(rows, "原发性高血压");
        Intent record = AppRunner.awaitStart("PatientMedicalRecordActivity", 1000);
        // The record screen receives the row's record id 6101 as ctId.
        assertEquals(6101L, record.getLongExtra("ctId", 0));
    }

    @Test
    public void profileMenuOpensTheOtherPartsListsOfThePatient() {
        Activity detail = profile("王小明");
        // Each label is paired with the screen it must start, and every one of them must carry the
        // patient id 300001.
        String[][] entries = {{"处方记录", "PrpRecordListActivity"}, {"转诊记录", "ReferralRecordListActivity"}, {"随访记录", "FollowUpListDocActivity"}};
        for (String[] entry : entries) {
            AppRunner.tap((View) textView(detail.getWindow().getDecorView(), entry[0]).getParent());
            Intent opened = AppRunner.awaitStart(entry[1], 1000);
            assertNotNull(entry[0], opened);
            assertEquals(300001L, opened.getLongExtra("patId", 0));
        }
        AppRunner.tap((View) textView(detail.getWindow().getDecorView(), "用药记录").getParent());
        // 用药记录 opens a web page screen rather than a list screen.
        Intent page = AppRunner.awaitStart("ModuleAdvertActivity", 1500);
        // The page URL is the backend base plus /web/drug-use with the patient id as a query
        // parameter.
        assertEquals("http://127.0.0.1:18080/web/drug-use?patId=300001", page.getStringExtra("articleUrl"));
    }

    @Test
    public void hospitalRecordsFromTheProfileShowTheServersTabsAndTheRecordsPage() {
        Activity detail = profile("王小明");
        AppRunner.tap((View) textView(detail.getWindow().getDecorView(), "病历夹").getParent());
        Activity records = AppRunner.follow(detail, 2000);
        assertEquals("PatientMedicalRecordListActivity", records.getClass().getSimpleName());
        // The records screen takes 病历夹 as its title and shows the tabs the backend returned.
        assertEquals("病历夹", SignIn.title(records));
        List<String> shown = AppRunner.visibleTexts(records);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("门急诊病历", "住院病历", "检验报告", "检查报告", "原发性高血压")));
        // 处方 is absent because this screen was opened from the profile, not from a consultation.
        assertFalse("prescriptions only for a consultation", shown.contains("处方"));
        tapRow(list(records, "medicalRecordListView"), "原发性高血压");
        Activity page = AppRunner.follow(records, 1500);
        assertEquals("PatRecordDetailWebViewActivity", page.getClass().getSimpleName());
        // The record page puts its HTML in through loadDataWithBaseURL, so the shadow's last
        // loaded data is where the record text is checked.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) SignIn.find(page.getWindow().getDecorView(), "previewWebview"))
                .getLastLoadDataWithBaseURL().data.contains("主诉：头晕一周"));
        assertTrue(AppRunner.visibleTexts(page).contains("病历详情"));
        // A second row on the same records screen opens a new page, which must hold only that
        // row's record.
        tapRow(list(records, "medicalRecordListView"), "血脂异常");
        String other = org.robolectric.Shadows.shadowOf((android.webkit.WebView) SignIn.find(AppRunner.follow(records, 1500).getWindow().getDecorView(), "previewWebview"))
                .getLastLoadDataWithBaseURL().data;
        assertTrue("the row's own record", other.contains("主诉：体检发现血脂升高") && !other.contains("主诉：头晕一周"));
    }

    @Test
    public void emrTabsFollowTheHospitalsRequiredWriteSetting() {
        SignIn.toMain();
        Activity emr = AppRunner.start(patientScreen("PatEmrManageActivity").putExtra("patId", 300001L));
        AppRunner.pass(2000);
        // Before building its tabs the screen asks the backend for this one hospital setting.
        assertEquals("IS_EMR_DETAIL_REQUIRED_WRITE", BackendServer.lastParams("/med/40010/230").getString("paramCode"));
        List<String> shown = AppRunner.visibleTexts(emr);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("待书写", "已完成", "预约复查血脂")));
        ((android.support.v4.view.ViewPager) SignIn.find(emr.getWindow().getDecorView(), "viewPager")).setCurrentItem(1);
        AppRunner.pass(1500);
        assertTrue(AppRunner.visibleTexts(emr).contains("胸闷两天"));
    }

    @Test
    public void consultationReportSheetsOpenTheirPages() {
        SignIn.toMain();
        Activity sheets = AppRunner.start(patientScreen("PatientReportRecordListActivity").putExtra("patId", 300001L)
                .putExtra("hosId", 1L).putExtra("orderId", 9101L).putExtra("consType", "INTERNET_TREATMENT"));
        AppRunner.pass(1500);
        // The orderId extra is sent as bizId when the report sheets are listed.
        assertEquals(Long.valueOf(9101), BackendServer.lastParams("/med/40130/200").getLong("bizId"));
        AbsListView rows = list(sheets, "medicalRecordListView");
        assertTrue(AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("心脏彩超", "血常规")));
        tapRow(rows, "血常规");
        Activity page = AppRunner.follow(sheets, 1500);
        // Tapping 血常规 fetches its sheet by id JY7003, and the page shows the 检验报告 title.
        assertEquals("JY7003", BackendServer.lastParams("/med/40110/310").getString("sheetId"));
        assertTrue(AppRunner.visibleTexts(page).contains("检验报告"));
    }

    @Test
    public void consultingQueueFromTheHomeGridOpensTheChat() {
        Activity main = SignIn.toMain();
        // two messages of the consultation the patient sent, not yet read (kept in the local tables as the IM receiver keeps them)
        for (String uuId : new String[]{"m-9102-1", "m-9102-2"}) {
            // Each message is unread (isRead 0), belongs to consultation 9102 and has its own
            // uuId, so both rows are stored.
            com.wellebex.bridge.db.entity.MessageResDB message = new com.wellebex.bridge.db.entity.MessageResDB();
            message.setConsId("9102");
            message.setUuId(uuId);
            message.setUserId("0");
            message.setIsRead(0);
            message.setContent("医生您好");
            com.wellebex.bridge.utils.MessageDao.saveMessageIfAbsent(message);
        }
        // The 互联网诊疗 tile opens the queue and asks only for consultations in status CONSULTING.
        Activity queue = tile(main, "互联网诊疗");
        assertEquals("PatientListActivity", queue.getClass().getSimpleName());
        assertEquals("CONSULTING", BackendServer.lastParams("/med/40510/110").getString("consStatus"));
        assertTrue(AppRunner.visibleTexts(queue).contains("进行中的问诊"));
        AbsListView rows = list(queue, "patListView");
        assertFalse("only consultations in progress", AppRunner.visibleTexts(rows).contains("咳嗽三天，伴低热"));
        // The 2 in the row for consultation 9102 is the count of the two unread messages saved
        // above.
        assertTrue("unread count from the local tables", AppRunner.visibleTexts(row(rows, "复诊：血压控制情况")).contains("2"));
        tapRow(rows, "复诊：血压控制情况");
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertEquals("9102", chat.getStringExtra("consId"));
        // The chat receives consultation 9102 as a String and the type INTERNET_TREATMENT.
        assertEquals("INTERNET_TREATMENT", chat.getStringExtra("consType"));
    }

    @Test
    public void newOrderIsReadBeforeTheVisitThenAcceptedIntoTheChat() {
        // The 问诊服务 tile asks for orders in status NEW.
        Activity queue = tile(SignIn.toMain(), "问诊服务");
        assertEquals("NEW", BackendServer.lastParams("/med/40510/110").getString("consStatus"));
        tapRow(list(queue, "patListView"), "孕期头痛两天");
        Activity wait = AppRunner.follow(queue, 1500);
        assertEquals("WaitReceiveActivity", wait.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(wait).toString(), AppRunner.visibleTexts(wait).containsAll(java.util.Arrays.asList("李娟", "来自问诊服务", "订单号：9103")));
        // Accepting goes through the readme screen first; the accept request is only sent from its
        // do-work button.
        AppRunner.tap(SignIn.find(wait.getWindow().getDecorView(), "acceptTV"));
        Activity readme = AppRunner.follow(wait, 1500);
        assertEquals("PatientReadmeActivity", readme.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(readme).containsAll(java.util.Arrays.asList("李娟", "孕期头痛两天")));
        AppRunner.tap(SignIn.find(readme.getWindow().getDecorView(), "readmeDoWorkBtn"));
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1500);
        // The accept request carries order 9103, and the chat opens for that same order.
        assertEquals(Long.valueOf(9103), BackendServer.lastParams("/med/40510/130").getLong("consId"));
        assertEquals("9103", chat.getStringExtra("consId"));
        assertTrue(readme.isFinishing());
        // A second accept of the same order goes through both screens again, but no chat may start
        // this time.
        AppRunner.tap(SignIn.find(wait.getWindow().getDecorView(), "acceptTV"));
        AppRunner.tap(SignIn.find(AppRunner.follow(wait, 1500).getWindow().getDecorView(), "readmeDoWorkBtn"));
        assertEquals("accepted once: the order is in consultation", null, AppRunner.awaitStart("OnlineChatRoomActivity", 1000));
    }

    @Test
    public void waitReceiveRefusesWithTheChatsReasonsThenOpensTheChat() {
        Activity queue = tile(SignIn.toMain(), "问诊服务");
        tapRow(list(queue, "patListView"), "孕期头痛两天");
        Activity wait = AppRunner.follow(queue, 1500);
        assertTrue(AppRunner.visibleTexts(wait).containsAll(java.util.Arrays.asList("李娟", "订单号：9103")));
        // Refusing first loads the reasons by enum type DCT_CONSULT_RETREAT and shows them in a
        // dialog.
        AppRunner.tap(SignIn.find(wait.getWindow().getDecorView(), "refuseTV"));
        assertEquals("DCT_CONSULT_RETREAT", BackendServer.lastParams("/med/40010/160").getString("enumType"));
        // Picking a reason ends the order with endType NOT_MY_FIELD and consType TRIAGE_CONSULT,
        // then opens the chat and closes the wait screen.
        AppRunner.tap(textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "非本人擅长领域"));
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1500);
        assertEquals("NOT_MY_FIELD", BackendServer.lastParams("/med/40510/140").getString("endType"));
        assertEquals("TRIAGE_CONSULT", BackendServer.lastParams("/med/40510/140").getString("consType"));
        assertEquals("9103", chat.getStringExtra("consId"));
        assertTrue(wait.isFinishing());
    }

    @Test
    public void greatPatientsQueueFiltersByIllnessDegree() {
        Activity queue = tile(SignIn.toMain(), "重点患者");
        AbsListView rows = list(queue, "patListView");
        assertTrue(AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("胸痛待查", "慢性咳嗽复查")));
        AppRunner.tap(SignIn.find(queue.getWindow().getDecorView(), "degreeSpinner"));
        // Choosing 轻度 in the spinner's popup sends degree 1, after which only 慢性咳嗽复查 stays in the
        // list.
        AppRunner.tap((View) textView(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "轻度").getParent());
        AppRunner.pass(1500);
        assertEquals(Integer.valueOf(1), BackendServer.lastParams("/rest/90180/200").getInteger("degree"));
        assertFalse(AppRunner.visibleTexts(rows).contains("胸痛待查"));
        assertTrue(AppRunner.visibleTexts(rows).contains("慢性咳嗽复查"));
        tapRow(rows, "慢性咳嗽复查");
        Intent wait = AppRunner.awaitStart("WaitReceiveActivity", 1000);
        // A row of the filtered list opens the wait screen for order 9202.
        assertEquals(9202L, wait.getLongExtra("orderId", 0));
    }

    @Test
    public void inpatientRemarkIsSavedAndShownOnReturn() {
        Activity inpatients = tile(SignIn.toMain(), "住院患者");
        assertEquals("InpatientsListActivity", inpatients.getClass().getSimpleName());
        AbsListView rows = list(inpatients, "inpatientListLV");
        // Row texts join name, age and sex with two spaces each, and rows must match them exactly.
        assertTrue(AppRunner.visibleTexts(rows).toString(), AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("周建国  67岁  男", "心内科 12床", "吴秀英  58岁  女")));
        tapRow(rows, "周建国  67岁  男");
        Activity detail = AppRunner.follow(inpatients, 1500);
        assertEquals("InpatientHosDetailActivity", detail.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(detail).containsAll(java.util.Arrays.asList("冠心病", "高血压3级", "明日复查心电图")));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "patRemarkTV"));
        Activity edit = AppRunner.follow(detail, 1500);
        // The editor opens filled with the current remark.
        assertEquals("明日复查心电图", ((TextView) SignIn.find(edit.getWindow().getDecorView(), "inpatientRemarkET")).getText().toString());
        SignIn.type(edit.getWindow().getDecorView(), "inpatientRemarkET", "心电图已复查，明日出院");
        tapMenu(edit, "toolbarSaveBtn");
        AppRunner.pass(1500);
        assertTrue(edit.isFinishing());
        // The save request names the stay by accZyId ZY5001.
        assertEquals("ZY5001", BackendServer.lastParams("/med/40180/120").getString("accZyId"));
        // The editor was not started for a result here, so the detail screen is brought back
        // through its lifecycle instead of returnResult, and must show the new remark after that.
        backTo(detail);
        assertTrue(AppRunner.visibleTexts(detail).contains("心电图已复查，明日出院"));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "emrTV"));
        Intent records = AppRunner.awaitStart("PatientMedicalRecordListActivity", 1500);
        // The 病历夹 link passes the inpatient's accessPatId AP5001 and the record types as the
        // string 1,2,3,4,6.
        assertEquals("AP5001", records.getStringExtra("accessPatId"));
        assertEquals("1,2,3,4,6", records.getStringExtra("paramValue"));
    }

    @Test
    public void recentConsulterIsAddedAsTheDoctorsPatient() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "patAdvicedLayout"));
        Activity adviced = AppRunner.follow(main, 1500);
        assertEquals("PatientAdvicedActivity", adviced.getClass().getSimpleName());
        AbsListView rows = list(adviced, "patAdvicedListView");
        // Rows show 添加 for consulters not yet added and 已添加 for the others.
        assertTrue(AppRunner.visibleTexts(rows).toString(), AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("孙丽  42岁  女", "2024-05-02 来自互联网诊疗", "添加", "已添加")));
        // The add button inside 孙丽's row is tapped, not the row, so no chat opens at this point.
        AppRunner.tap(SignIn.find(row(rows, "孙丽  42岁  女"), "patAddText"));
        confirmDialog();
        // The bind sends both patient 304 and user 700304; 304 is the same patient the rules test
        // adds from the profile.
        assertEquals(Long.valueOf(304), BackendServer.lastParams("/rest/90130/110").getLong("patId"));
        assertEquals(Long.valueOf(700304), BackendServer.lastParams("/rest/90130/110").getLong("usId"));
        // After the bind no row still offers 添加, so 孙丽 was the only consulter left to add.
        assertFalse(AppRunner.visibleTexts(rows).contains("添加"));
        SignIn.tab(SignIn.tab(main, 0), 2);
        assertTrue(AppRunner.visibleTexts(list(main, "patStoredListView")).contains("孙丽"));
        // Tapping the row itself opens the chat of her consultation 9101.
        tapRow(rows, "孙丽  42岁  女");
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertEquals("9101", chat.getStringExtra("consId"));
    }

    @Test
    public void revisitReminderFromTheChatIsSentThenEndsTheConsultationAndReadsBack() {
        SignIn.toMain();
        // This bizType makes the reminder also end the consultation when submitted, as the
        // FINISH_REVISIT check below shows.
        Activity remind = AppRunner.start(patientScreen("ReVisitRemindActivity")
                .putExtra("bizType", com.wellebex.bridge.enums.BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH)
                .putExtra("patName", "王小明").putExtra("age", "35岁").putExtra("sex", 1).putExtra("orderId", 9102L)
                .putExtra("patId", 300001L).putExtra("consType", "INTERNET_TREATMENT").putExtra("classType", "INTERNET_TREATMENT"));
        assertTrue(AppRunner.visibleTexts(remind).containsAll(java.util.Arrays.asList("设置复诊提醒", "王小明")));
        AppRunner.tap(SignIn.find(remind.getWindow().getDecorView(), "submitBtn"));
        // With no time chosen, the submit only shows this toast and sends nothing to the reminder
        // path.
        assertEquals("a time is needed first", "请选择复诊时间", AppRunner.lastToast());
        assertEquals(null, BackendServer.lastParams("/rest/90340/110"));
        AppRunner.tap(SignIn.find(remind.getWindow().getDecorView(), "revisitTimeLayout"));
        // Closing the time picker with cancelTV still leaves a time in yyyy-MM-dd HH:mm form,
        // which the test then reuses.
        AppRunner.tap(SignIn.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "cancelTV"));
        String time = ((TextView) SignIn.find(remind.getWindow().getDecorView(), "revisitTimeText")).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        SignIn.type(remind.getWindow().getDecorView(), "remarkInputEdit", "请空腹复查血脂");
        AppRunner.tap(SignIn.find(remind.getWindow().getDecorView(), "submitBtn"));
        AppRunner.pass(1500);
        // The reminder is saved with exactly the time shown, and the consultation is then ended
        // with FINISH_REVISIT.
        assertEquals(time, BackendServer.lastParams("/rest/90340/110").getString("bizTime"));
        assertEquals("FINISH_REVISIT", BackendServer.lastParams("/med/40510/140").getString("endType"));
        assertTrue(remind.isFinishing());
        // Reopened with remindId 1001, the screen reads the saved reminder back and is read-only,
        // so the remark field is disabled.
        Activity detail = AppRunner.start(patientScreen("ReVisitRemindActivity").putExtra("remindId", 1001L).putExtra("classType", "INTERNET_TREATMENT"));
        AppRunner.pass(1500);
        List<String> shown = AppRunner.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("复诊提醒", "王小明", time, "请空腹复查血脂")));
        assertFalse(SignIn.find(detail.getWindow().getDecorView(), "remarkInputEdit").isEnabled());
    }

    @Test
    public void newTagGroupIsCreatedWithTheChosenPatients() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "patLabelLayout"));
        Activity groups = AppRunner.follow(main, 1500);
        assertEquals("PatientNewTagGroupActivity", groups.getClass().getSimpleName());
        // Group rows show the tag name, two spaces and the member count in brackets.
        assertTrue(AppRunner.visibleTexts(list(groups, "patTagListView")).containsAll(java.util.Arrays.asList("高血压  (2)", "糖尿病  (1)")));
        AppRunner.tap(SignIn.find(groups.getWindow().getDecorView(), "patNewTagLayout"));
        Activity tag = AppRunner.follow(groups, 1500);
        assertEquals("PatientTagMemberActivity", tag.getClass().getSimpleName());
        SignIn.type(tag.getWindow().getDecorView(), "patTagNameInput", "孕期随访");
        AppRunner.tap(SignIn.find(tag.getWindow().getDecorView(), "patNewTagMemberLayout"));
        Activity select = AppRunner.follow(tag, 1500);
        assertEquals("PatientSelectActivity", select.getClass().getSimpleName());
        // Patient selection is a tap on the whole row; 李娟 turns out to be patient 302 in the
        // create request.
        AppRunner.tap(row(list(select, "patRefreshListView"), "李娟  28岁  女"));
        tapMenu(select, "toolbarSureBtn");
        // The picked members come back to the tag screen with request code 601, after which the
        // member count reads 1.
        returnResult(tag, select, 601);
        assertTrue(AppRunner.visibleTexts(tag).containsAll(java.util.Arrays.asList("标签成员（1）", "李娟  28岁  女")));
        tapMenu(tag, "toolbarSaveBtn");
        AppRunner.pass(1500);
        assertEquals("孕期随访", BackendServer.lastParams("/med/40140/130").getString("tagName"));
        // The new group is created with its name and the one chosen patient id.
        assertEquals("[302]", BackendServer.lastParams("/med/40140/130").getJSONArray("patIds").toString());
        assertTrue(tag.isFinishing());
        backTo(groups);
        // After returning to the groups list, it must show the new group with a count of 1.
        assertTrue(AppRunner.visibleTexts(list(groups, "patTagListView")).contains("孕期随访  (1)"));
    }

    @Test
    public void tagMembersAreAddedAndRemoved() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "patLabelLayout"));
        Activity groups = AppRunner.follow(main, 1500);
        // The 高血压 group is tag 801, as its add request shows.
        tapRow(list(groups, "patTagListView"), "高血压  (2)");
        Activity tag = AppRunner.follow(groups, 1500);
        AbsListView members = list(tag, "patTagMemberListView");
        assertTrue(AppRunner.visibleTexts(members).containsAll(java.util.Arrays.asList("标签成员（2）", "王小明  35岁  男", "赵强  60岁  男")));
        AppRunner.tap(SignIn.find(tag.getWindow().getDecorView(), "patNewTagMemberLayout"));
        Activity select = AppRunner.follow(tag, 1500);
        AbsListView candidates = list(select, "patRefreshListView");
        // Patients already in the group are shown disabled in the picker.
        assertFalse("members are already chosen", row(candidates, "王小明  35岁  男").isEnabled());
        AppRunner.tap(row(candidates, "李娟  28岁  女"));
        tapMenu(select, "toolbarSureBtn");
        returnResult(tag, select, 601);
        assertEquals(Long.valueOf(801), BackendServer.lastParams("/med/40140/140").getLong("tagId"));
        // Adding sends the tag id and the picked patient 302; the header count then rises from 2
        // to 3.
        assertTrue(BackendServer.lastParams("/med/40140/140").getJSONArray("patIds").contains(302));
        assertTrue(AppRunner.visibleTexts(members).contains("标签成员（3）"));
        // The long-click listener is called directly, with the row's adapter position, to raise
        // the remove dialog.
        View zhao = row(members, "赵强  60岁  男");
        ((android.widget.AdapterView.OnItemLongClickListener) ((android.widget.ListView) members).getOnItemLongClickListener())
                .onItemLongClick((android.widget.ListView) members, zhao, members.getPositionForView(zhao), 0);
        confirmDialog();
        // Confirming removes only 赵强, patient 303, and the count drops back to 2.
        assertEquals("[303]", BackendServer.lastParams("/med/40140/150").getJSONArray("patIds").toString());
        assertFalse(AppRunner.visibleTexts(members).contains("赵强  60岁  男"));
        assertTrue(AppRunner.visibleTexts(members).contains("标签成员（2）"));
    }

    @Test
    public void groupMessageToATagAndToUngroupedPatientsShowsInTheGroupList() {
        // Group sending starts from tab 1.
        Activity main = SignIn.tab(SignIn.toMain(), 1);
        AppRunner.tap(SignIn.find(main.getWindow().getDecorView(), "messageGroupSendText"));
        Activity send = AppRunner.follow(main, 1500);
        assertEquals("PatientSendGroupMsgActivity", send.getClass().getSimpleName());
        SignIn.type(send.getWindow().getDecorView(), "patSendMsgEditText", "五一假期门诊时间调整，请提前预约。");
        AppRunner.tap(SignIn.find(send.getWindow().getDecorView(), "patSelectLayout"));
        Activity groups = AppRunner.follow(send, 1500);
        assertEquals("PatientTagGroupActivity", groups.getClass().getSimpleName());
        AbsListView rows = list(groups, "patTagListView");
        assertTrue(AppRunner.visibleTexts(rows).toString(), AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("高血压  (2)", "糖尿病  (1)", "未分组  (1)")));
        // Checking the box on the 高血压 row selects the whole tag, while tapping the 未分组 row opens
        // its members for single picks.
        AppRunner.tap(SignIn.find(row(rows, "高血压  (2)"), "patTagCheckBox"));
        tapRow(rows, "未分组  (1)");
        Activity members = AppRunner.follow(groups, 1500);
        assertEquals("PatientTagMemberSelectActivity", members.getClass().getSimpleName());
        AppRunner.tap(SignIn.find(row(list(members, "patTagMemberListView"), "李娟  28岁  女"), "patTagCheckBox"));
        // The member picker hands back its picks when the back key is pressed, then finishes; the
        // picks are replayed with request code 604.
        members.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(members.isFinishing());
        returnResult(groups, members, 604);
        tapMenu(groups, "toolbarSureBtn");
        returnResult(send, groups, 600);
        // 2组 counts the checked tag and the ungrouped pick.
        assertTrue(AppRunner.visibleTexts(send).contains("2组"));
        tapMenu(send, "toolbarSendBtn");
        AppRunner.pass(1500);
        // The tag goes out as tag id 801 and the single patient as relation 502, not as a patient
        // id.
        assertEquals("[801]", BackendServer.lastParams("/med/40150/100").getJSONArray("tagIds").toString());
        assertEquals("[502]", BackendServer.lastParams("/med/40150/100").getJSONArray("relationIds").toString());
        assertTrue(send.isFinishing());
        backTo(main);
        // The sent text shows on the main screen once it is back in front.
        assertTrue(AppRunner.visibleTexts(main).toString(), AppRunner.visibleTexts(main).contains("五一假期门诊时间调整，请提前预约。"));
        // its room's recipients: the tag and the patient chosen
        MessagesTest.tapItem(MessagesTest.find(main, "五一假期门诊时间调整，请提前预约。"));
        Activity room = AppRunner.follow(main, 1500);
        AppRunner.tap(SignIn.find(room.getWindow().getDecorView(), "toolbarGroupBtn"));
        List<String> recipients = AppRunner.visibleTexts(AppRunner.follow(room, 1500));
        assertTrue(recipients.toString(), recipients.containsAll(java.util.Arrays.asList("发送对象（2）", "高血压", "李娟")));
    }

    @Test
    public void chatPicksAnEducationArticleToSend() {
        SignIn.toMain();
        // Source 1002 opens the list as a picker for the chat, so the publish button is hidden.
        Activity articles = AppRunner.start(patientScreen("PatEducationListActivity").putExtra("source", 1002));
        AppRunner.pass(1500);
        AbsListView rows = list(articles, "articleListView");
        assertTrue(AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("高血压患者的日常饮食", "糖尿病足的预防")));
        assertEquals(View.GONE, SignIn.find(articles.getWindow().getDecorView(), "publishTv").getVisibility());
        tapRow(rows, "高血压患者的日常饮食");
        Activity detail = AppRunner.follow(articles, 1500);
        assertEquals("PatArticleDetailActivity", detail.getClass().getSimpleName());
        // In this mode the article page hides its share and delete bar.
        assertEquals(View.GONE, SignIn.find(detail.getWindow().getDecorView(), "articleShareDelete").getVisibility());
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "articleDetailTvSend"));
        confirmDialog();
        assertTrue(detail.isFinishing());
        // The article page's result is replayed with request code 1002, the same number as the
        // source; the list then finishes with that pick as its own result.
        returnResult(articles, detail, 1002);
        assertTrue("the pick goes back to the chat", articles.isFinishing());
        Intent picked = org.robolectric.Shadows.shadowOf(articles).getResultIntent();
        // The picked article reaches the chat as id 7701 and its web URL on the backend.
        assertEquals(7701L, picked.getLongExtra("articleId", 0));
        assertEquals("http://127.0.0.1:18080/web/article/7701", picked.getStringExtra("articleUrl"));
    }

    @Test
    public void educationArticleIsSharedCopiedAndRemoved() {
        // Opened from the home grid, the list is not in picker mode, so share and delete are
        // shown.
        Activity articles = tile(SignIn.toMain(), "患教文章");
        assertEquals("PatEducationListActivity", articles.getClass().getSimpleName());
        tapRow(list(articles, "articleListView"), "糖尿病足的预防");
        Activity detail = AppRunner.follow(articles, 1500);
        assertEquals(View.VISIBLE, SignIn.find(detail.getWindow().getDecorView(), "articleShareDelete").getVisibility());
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "articleLlShare"));
        AppRunner.tap(textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        // With no WeChat client present, sharing to a friend only shows a message.
        assertTrue(AppRunner.messages().toString(), AppRunner.messages().contains("请先安装微信客户端"));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "articleLlShare"));
        AppRunner.tap(textView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the article's web URL on the clipboard.
        assertEquals("http://127.0.0.1:18080/web/article/7702", clipboard.getText().toString());
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "articleLlDelete"));
        confirmDialog();
        // Deleting sends the article id, closes the page, and the list loses only that article.
        assertEquals(Long.valueOf(7702), BackendServer.lastParams("/rest/90250/101").getLong("articleId"));
        assertTrue(detail.isFinishing());
        backTo(articles);
        assertFalse(AppRunner.visibleTexts(list(articles, "articleListView")).contains("糖尿病足的预防"));
        assertTrue(AppRunner.visibleTexts(list(articles, "articleListView")).contains("高血压患者的日常饮食"));
    }

    @Test
    public void healthArchiveRequestIsAcceptedAndThePatientJoins() {
        Activity main = SignIn.toMain();
        Activity reports = tile(main, "健康档案");
        assertEquals("PatientReportActivity", reports.getClass().getSimpleName());
        AbsListView rows = list(reports, "patReportListView");
        // Rows offer 查看 for open requests and show 已添加 for handled ones.
        assertTrue(AppRunner.visibleTexts(rows).toString(), AppRunner.visibleTexts(rows).containsAll(java.util.Arrays.asList("孙丽  42岁  女", "查看", "李娟  28岁  女", "已添加")));
        AppRunner.tap(SignIn.find(row(rows, "孙丽  42岁  女"), "patButtonText"));
        Activity detail = AppRunner.follow(reports, 1500);
        assertEquals("PatientReportDetailActivity", detail.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(detail).containsAll(java.util.Arrays.asList("孙丽", "42岁  女", "最近就诊：2024-04-26", "慢性支气管炎", "忽略", "接受")));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "acceptText"));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) SignIn.find(ask.getWindow().getDecorView(), "patSessionCheckBox")).setChecked(true);
        AppRunner.tap(SignIn.find(ask.getWindow().getDecorView(), "sureTextView"));
        AppRunner.pass(1000);
        // Accepting sends status ADDED, and the screen then offers the chat button.
        assertEquals("ADDED", BackendServer.lastParams("/rest/90130/170").getString("status"));
        assertEquals(Integer.valueOf(1), BackendServer.lastParams("/rest/90130/170").getInteger("sessionStatus"));
        assertTrue(AppRunner.visibleTexts(detail).contains("发消息"));
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "sendMsgTV"));
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertTrue(chat.getBooleanExtra("isFromPatFrom", false));
        // The chat's consId here is the new relation id, which the 我的患者 list must later pass as
        // relationId.
        String relation = chat.getStringExtra("consId");
        backTo(reports);
        // Back on the requests list, 孙丽's row now shows 已添加.
        assertTrue(AppRunner.visibleTexts(rows).toString(), AppRunner.visibleTexts(row(rows, "孙丽  42岁  女")).contains("已添加"));
        SignIn.tab(main, 2);
        tapRow(list(main, "patStoredListView"), "孙丽");
        // The relation id travels as a String in the chat intent and as a long in the profile
        // intent, so the long is turned into text to compare.
        assertEquals(relation, String.valueOf(AppRunner.awaitStart("PatientDetailActivity", 1000).getLongExtra("relationId", 0)));
    }

    @Test
    public void ignoringAHealthArchiveRequestLeavesThePatientOut() {
        SignIn.toMain();
        // The request detail is opened straight from its intent with request id 4401.
        Activity detail = AppRunner.start(patientScreen("PatientReportDetailActivity").putExtra("priId", 4401L));
        AppRunner.pass(1500);
        AppRunner.tap(SignIn.find(detail.getWindow().getDecorView(), "ignoreText"));
        AppRunner.pass(1000);
        // Ignoring sends status IGNORE and no sessionStatus key at all.
        assertEquals("IGNORE", BackendServer.lastParams("/rest/90130/170").getString("status"));
        assertEquals(null, BackendServer.lastParams("/rest/90130/170").get("sessionStatus"));
        List<String> shown = AppRunner.visibleTexts(detail);
        // The screen then shows only 已忽略, with neither the accept nor the chat button.
        assertTrue(shown.contains("已忽略"));
        assertFalse(shown.contains("发消息"));
        assertFalse(shown.contains("接受"));
    }

    @Test
    public void headerNaviShowsThePatientTabsItemsAndOpensOne() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        // The navigation list is the first child of patHeaderLayout.
        AbsListView navi = (AbsListView) ((ViewGroup) SignIn.find(main.getWindow().getDecorView(), "patHeaderLayout")).getChildAt(0);
        // The exact list comparison checks both the three items and their order.
        assertEquals(java.util.Arrays.asList("住院患者", "健康档案", "患教文章"), AppRunner.visibleTexts(navi));
        tapRow(navi, "健康档案");
        Activity reports = AppRunner.follow(main, 2000);
        assertEquals("PatientReportActivity", reports.getClass().getSimpleName());
        // The report screen started from the header gets consType PATIENT_REPORT.
        assertEquals("PATIENT_REPORT", reports.getIntent().getStringExtra("consType"));
        assertTrue(AppRunner.visibleTexts(list(reports, "patReportListView")).contains("孙丽  42岁  女"));
    }

    // ---- helpers

    /** The screen comes back to the front, as when the one opened over it finishes. */
    static void backTo(Activity screen) {
        // Robolectric's shadow keeps the activity's controller in a private field named
        // controller; it is read by reflection, so this depends on that field name.
        org.robolectric.android.controller.ActivityController<?> controller =
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(screen), "controller");
        // Pause, stop, restart, start and resume are the steps a covered screen goes through when
        // it comes back, so anything it reloads on resume runs here.
        controller.pause().stop().restart().start().resume();
        AppRunner.pass(1500);
    }

    /** On the main screen: taps the home-grid tile with that title and follows to the screen it opens. */
    static Activity tile(Activity main, String title) {
        // The tile tap starts a screen, which follow returns if it appears within 3000 ms.
        SignIn.tapTile(main, title);
        return AppRunner.follow(main, 3000);
    }

    /** The intent another part's screen starts one of this part's screens with (action only). */
    static Intent patientScreen(String activity) {
        // Only the action is set, as the application package plus .patient. plus the activity
        // name, for example PatientDetailActivity; setPackage keeps resolution inside the app.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + ".patient." + activity)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The text view showing exactly that text under the view. */
    static TextView textView(View root, String text) {
        // Text is trimmed before an exact comparison, so a label padded with spaces still matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers that use getParent on the result get a NullPointerException when the text is
        // missing; only tapTag asserts first.
        return null;
    }

    /** Taps a tag of the tag cloud of that id. */
    static void tapTag(Activity screen, String cloud, String tag) {
        // The search is limited to the cloud of that id, since the same tag text can appear in
        // more than one cloud on the screen.
        TextView view = textView(SignIn.find(screen.getWindow().getDecorView(), cloud), tag);
        assertNotNull("no tag " + tag, view);
        AppRunner.tap(view);
    }

    /** Taps the positive button of the dialog on screen. */
    static void confirmDialog() {
        com.wellebex.ui.materialdialogs.MaterialDialog dialog = null;
        // Every shown dialog is scanned and the last MaterialDialog still showing is kept, so a
        // newer dialog wins over one behind it; other dialog types are skipped.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof com.wellebex.ui.materialdialogs.MaterialDialog && shown.isShowing()) {
                dialog = (com.wellebex.ui.materialdialogs.MaterialDialog) shown;
            }
        }
        assertNotNull("no dialog", dialog);
        // The pass after the tap gives the confirmed action's request time to reach the backend
        // before callers check it.
        AppRunner.tap(dialog.getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        AppRunner.pass(1500);
    }

    /** Signed in, on the 我的患者 tab, the patient's row tapped: the profile. */
    static Activity profile(String name) {
        // Each call signs in again and switches to tab 2 before opening the profile.
        return profile(SignIn.tab(SignIn.toMain(), 2), name);
    }

    static Activity profile(Activity main, String name) {
        // The profile opens within 2000 ms and must be PatientDetailActivity, otherwise the
        // assertion fails.
        tapRow(list(main, "patStoredListView"), name);
        Activity detail = AppRunner.follow(main, 2000);
        assertEquals("PatientDetailActivity", detail.getClass().getSimpleName());
        return detail;
    }

    /** Taps the toolbar's menu entry of that id, which must be enabled. */
    static void tapMenu(Activity screen, String id) {
        View item = SignIn.find(screen.getWindow().getDecorView(), id);
        // A disabled item fails the test here instead of being tapped silently.
        assertTrue(id + " enabled", item.isEnabled());
        AppRunner.tap(item);
    }

    /** Hands the result the finished screen set back to the screen that started it with that request code, as the system does. */
    static void returnResult(Activity caller, Activity finished, int requestCode) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(finished);
        // onActivityResult is protected, so it is called by reflection with the request code given
        // and the result code and intent the finished screen set.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(caller, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, done.getResultCode()),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, done.getResultIntent()));
        // The pass lets whatever the result starts, such as a reload, finish before the caller
        // checks the screen.
        AppRunner.pass(1500);
    }

    /** The list inside a RefreshAndMoreListView (or the list itself) of that id on the screen. */
    static AbsListView list(Activity screen, String id) {
        View view = SignIn.find(screen.getWindow().getDecorView(), id);
        // Any view that is neither a list nor a RefreshAndMoreListView fails with a
        // ClassCastException.
        return view instanceof AbsListView ? (AbsListView) view : ((com.wellebex.base.view.RefreshAndMoreListView) view).getLoadMoreView();
    }

    /** The row of the list that shows the text. */
    static View row(AbsListView list, String text) {
        // Only children already laid out are searched, so a row beyond the screen's height counts
        // as missing; the tall w400dp-h1400dp screen keeps all the rows these tests need on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every visible text, so a failure shows what the list actually held.
        throw new IllegalStateException("no row " + text + " in " + AppRunner.visibleTexts(list));
    }

    /** Taps the row of the list that shows the text, as a finger would. */
    static void tapRow(AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.visibleTexts(row).contains(text)) {
                // The adapter position is the first visible position plus the child index: with
                // position 3 at the top, child 2 is item 5.
                int position = list.getFirstVisiblePosition() + i;
                AppRunner.pass(600);
                // performItemClick goes to the list's item click listener with the row, its
                // position and its adapter id, as a touch would.
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // The passes before and after the click give the list and then the screen it
                // starts time to settle.
                AppRunner.pass(500);
                return;
            }
        }
        throw new IllegalStateException("no row " + text + " in " + AppRunner.visibleTexts(list));
    }

    @Test
    public void prescriptionRecordsFromTheProfileAreThePatientsOwn() {
        Activity main = SignIn.tab(SignIn.toMain(), 2);
        Activity detail = profile(main, "王小明");
        AppRunner.tap((View) textView(detail.getWindow().getDecorView(), "处方记录").getParent());
        Activity records = AppRunner.follow(detail, 2000);
        assertEquals("PrpRecordListActivity", records.getClass().getSimpleName());
        assertEquals("处方记录", SignIn.title(records));
        // The prescription list is asked for with the patient id 300001 of 王小明.
        assertEquals(Long.valueOf(300001), BackendServer.lastParams("/rest/90120/410").getLong("patId"));
        List<String> shown = AppRunner.visibleTexts(records);
        assertTrue(shown.toString(), shown.contains("上呼吸道感染"));
        assertFalse("not another patient's", shown.contains("急性胃炎"));
        // 李娟's profile opens from the same main screen, and her prescription list shows the empty
        // text.
        Activity none = profile(main, "李娟");
        AppRunner.tap((View) textView(none.getWindow().getDecorView(), "处方记录").getParent());
        assertTrue("none: the empty text", AppRunner.visibleTexts(AppRunner.follow(none, 2000)).contains("暂无处方记录"));
    }

    @Test
    public void roomsPatientCardOpensThePatientsProfile() {
        // 王小明 wrote to the doctor: his row on the home list opens the room, his card there his profile
        writes("pat400001", "MYP", "600001", "王小明", 300001L, "医生您好，头痛两天了");
        Activity main = SignIn.toMain();
        AppRunner.pass(2000);
        AppRunner.tap(MessagesTest.row(MessagesTest.find(main, "王小明")));
        // awaitStart only yields the intent, so the room is then started from it to get a live
        // activity.
        Activity room = AppRunner.start(AppRunner.awaitStart("OnlineChatRoomActivity", 1500));
        AppRunner.pass(3000);
        Activity detail = card(room);
        List<String> shown = AppRunner.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("王小明", "北京市海淀区")));
        // 李小红 is not among 我的患者: 系统消息 → 服务提醒 → her consultation 510001, her card on her message there her profile
        room = MessagesTest.waitingRoom(main, "李小红的互联网诊疗已等待2小时",
                com.alibaba.fastjson.JSONObject.parseObject("{\"orderId\":510001,\"classType\":\"INTERNET_TREATMENT\",\"consType\":\"INTERNET_TREATMENT\"}"));
        writes("pat400002", "INTERNET_TREATMENT", "510001", "李小红", 300002L, "医生您好，药快吃完了");
        AppRunner.pass(1000);
        detail = card(room);
        // The card asks for the profile of 300002, the patient id carried in her message.
        assertEquals(Long.valueOf(300002), BackendServer.lastParams("/med/40130/220").getLong("patId"));
        assertTrue(AppRunner.visibleTexts(detail).toString(), AppRunner.visibleTexts(detail).contains("李小红"));
    }

    /** The patient's app sends the text from that IM account, in that consultation. */
    private static void writes(String account, String classType, String orderId, String patName, long patId, String text) {
        // The extras carry the consultation type, the order id as a String, the patient's name and
        // the patient id as a long.
        java.util.Map<String, Object> ext = new java.util.HashMap<>();
        ext.put("classType", classType);
        ext.put("orderId", orderId);
        ext.put("patName", patName);
        ext.put("patId", patId);
        // The account is passed in both account positions, and the second-to-last argument is
        // null.
        com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).deliverMessage(account,
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, account, text, null, ext);
    }

    /** The patient's card (avatar) on a message in the room: the profile it opens. */
    private static Activity card(Activity room) {
        // The tap goes to the row holding the nameRTIV view.
        AppRunner.tap(MessagesTest.row(SignIn.find(room.getWindow().getDecorView(), "nameRTIV")));
        // The profile intent is started as a live activity, then given 1500 ms to load.
        Activity detail = AppRunner.start(AppRunner.awaitStart("PatientDetailActivity", 1500));
        AppRunner.pass(1500);
        return detail;
    }
}
