/*
 * Drives the app's follow-up, exam/lab order and report screens under Robolectric against a local
 * BackendServer, and checks both what each screen shows and the parameters it sent to each backend
 * path. Each test signs in, then starts a screen from a home tile or with an intent shaped like
 * the one its caller sends. It moves through the screen with AppRunner taps and timed passes of
 * the main looper. Screens opened for a result are kept in ASKED from openForResult until returnTo
 * hands the child's result back, so those two are called in pairs. Intents travel through
 * delivered, a parcel round trip, so parent and child screens hold separate copies of their
 * extras.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.view.CustomWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follow-up tasks, plans and records, exam/lab orders and the report viewers, each from where the
 * app opens it. A tall screen, so that an order's lists show all their rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FollowupTest {
    /** A signature as the signature screen leaves it: a PNG in Base64. */
    private static final String SIGNATURE = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAE0lEQVR42mNgoCb4j4YHQgF5AAAhWA/xZKmM/AAAAABJRU5ErkJggg==";
    /**
     * Extra key under which the pickers and the search screen take the order kind: "JC" as the
     * exam order uses it, "JY" for the 检验 picker. The string is a nested class's binary name,
     * hence the dollar sign.
     */
    private static final String YZ_TYPE = "com.wellebex.bridge.enums.ReportEnums$YZType";

    /**
     * Starts the backend before each test, through the same routine the sign-in tests use.
     */
    @Before
    public void backend() throws Exception {
        SignInTest.startBackend();
    }

    @After
    public void stop() {
        // After each test the open screens are closed first, and the backend is stopped after
        // them.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    // ---------------------------------------------------------------- follow-up

    @Test
    public void weeklyTasksFromTheTileShowEachDayAndATaskOpensThePatientsChat() {
        // The tile helper signs in, taps the tile and returns the screen it started.
        Activity tasks = tile("随访任务");
        assertEquals("FollowUpTaskActivity", tasks.getClass().getSimpleName());
        AppRunner.pass(1000);
        // Index of today's cell in the seven-cell week, Monday first: getValue runs from 1 for
        // Monday to 7 for Sunday, so a Wednesday gives 2 and a Sunday gives 6.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        ViewGroup week = (ViewGroup) view(tasks, "weekLayout");
        assertEquals(7, week.getChildCount());
        // Today's cell carries the day of the month and a count of 3, matching the three patients
        // listed for today just below.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), textOf(week.getChildAt(today), "monthDayTV"));
        assertEquals("3", textOf(week.getChildAt(today), "numberTV"));
        assertShows(tasks, "李娜  34岁  女", "未完成", "王强  58岁  男", "已完成", "周敏  41岁  女");

        // another day of the week, chosen as a finger on its cell gives it focus
        int other = today < 6 ? today + 1 : today - 1;
        // The neighbouring day is the next one, except on Sunday (index 6), where Saturday (5) is
        // taken. Which patient that day shows therefore depends on the weekday the test runs.
        week.getChildAt(other).requestFocus();
        AppRunner.pass(300);
        assertShows(tasks, today < 6 ? "刘伟  29岁  男" : "陈红  46岁  女");
        // Focus on the other day replaces the list rather than adding to it.
        assertFalse(AppRunner.visibleTexts(tasks).contains("李娜  34岁  女"));

        // Focus goes back to today before the tap, since the row to tap is one of today's tasks.
        week.getChildAt(today).requestFocus();
        AppRunner.pass(300);
        row(tasks, "李娜  34岁  女");
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 2000);
        assertNotNull(chat);
        // Tapping the task sends its patient id to this path, and the chat starts with
        // consultation 9101 and the from-patient flag set.
        assertEquals(8101L, BackendServer.lastParams("/rest/90040/130").getLongValue("patId"));
        assertEquals("9101", chat.getStringExtra("consId"));
        assertTrue(chat.getBooleanExtra("isFromPatFrom", false));
    }

    @Test
    public void aTaskOfAPatientNoLongerLinkedShowsSoAndOpensNoChat() {
        Activity tasks = tile("随访任务");
        AppRunner.pass(1000);
        // Message count before the tap, so that only messages shown after it are searched.
        int before = AppRunner.messages().size();
        row(tasks, "周敏  41岁  女");
        // This patient gives a message and no chat within 1.5 s of looper time.
        assertNull(AppRunner.awaitStart("OnlineChatRoomActivity", 1500));
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("该患者已删除"));
    }

    @Test
    public void aPlanSetFromTheRecordScreenOpensTheChatAndShowsInThePlanView() {
        Activity records = pharmacistRecords();
        // With no plan yet the button offers to set one. Once a plan exists, the same button reads
        // 查看随访计划 and opens the plan view.
        assertEquals("设置随访计划", textOf(records, "setPlanBtn"));
        AppRunner.tap(view(records, "setPlanBtn"));
        Activity set = open("FollowUpSetPlanActivity");
        // The set screen receives the record screen's patient id.
        assertEquals(8101L, set.getIntent().getLongExtra("patId", 0));

        // Frequency is confirmed as offered, giving 30 days. The count field confirmed as offered
        // gives 6 times. Type position 1 gives 门诊随访, which is sent as visitType 2.
        pick(set, "frequencyText", -1);
        pick(set, "timesText", -1);
        pick(set, "typeText", 1);
        assertShows(set, "30 天/次", "6 次", "门诊随访");
        AppRunner.tap(view(set, "toolbarSubmitBtn"));
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 2000);
        assertNotNull(chat);
        assertEquals("9101", chat.getStringExtra("consId"));
        // Submitting closes the set screen as well as opening the chat of consultation 9101.
        assertTrue(set.isFinishing());
        JSONObject sent = BackendServer.lastParams("/rest/90380/130");
        assertEquals(8101L, sent.getLongValue("patId"));
        assertEquals(30, sent.getIntValue("visitFrequency"));
        assertEquals(6, sent.getIntValue("visitNum"));
        assertEquals(2, sent.getIntValue("visitType"));

        // back on the record screen, which reloads the plan as it resumes
        records = AppRunner.start(pharmacistIntent());
        AppRunner.pass(1500);
        // A newly started record screen stands for the return. After 1.5 s its load finds the
        // saved plan, so the button text has changed.
        assertEquals("查看随访计划", textOf(records, "setPlanBtn"));
        AppRunner.tap(view(records, "setPlanBtn"));
        Activity plan = open("FollowUpCheckPlanActivity");
        AppRunner.pass(1000);
        // The plan view shows today's date in the yyyy-MM-dd form that LocalDate prints. Its units
        // are joined without the spaces the set screen uses.
        assertShows(plan, LocalDate.now().toString(), "30天/次", "6次", "门诊随访");
    }

    @Test
    public void aPlanCardInTheChatOpensThatPlan() {
        SignIn.toMain();
        // the chat's plan card hands over the plan's id
        Activity plan = AppRunner.start(action(".followup.FollowUpCheckPlanActivity").putExtra("dvppId", 6201L));
        AppRunner.pass(1500);
        // The id extra goes out as dvppId to load the plan, and the fields shown come from the
        // backend's reply for plan 6201.
        assertEquals(6201L, BackendServer.lastParams("/rest/90380/132").getLongValue("dvppId"));
        assertShows(plan, "随访计划", "2024-04-01", "30天/次", "6次", "电话随访");
    }

    @Test
    public void doctorsFollowUpListFromTheProfileOpensARecordPage() {
        // 我的患者 → 李娟 → 随访记录
        Activity detail = PatientTest.profile("李娟");
        // The tap goes to the parent of the 随访记录 label, the view that holds it.
        AppRunner.tap((View) PatientTest.textView(detail.getWindow().getDecorView(), "随访记录").getParent());
        Activity list = AppRunner.follow(detail, 1500);
        // The record list asks for patient 302, the profile's patient.
        assertEquals(302L, BackendServer.lastParams("/rest/90380/166").getLongValue("patId"));
        assertShows(list, "随访记录", "李娟 28岁  女", "2024-05-08", "孕期血压平稳，按期产检。");
        assertFalse(AppRunner.visibleTexts(list).contains("血糖控制欠佳，调整饮食。"));
        row(list, "孕期血压平稳，按期产检。");
        // A record row opens a web page whose URL carries that record's dvprId.
        Intent page = AppRunner.awaitStart("PatRecordDetailWebViewActivity", 2000);
        assertNotNull(page);
        assertEquals("随访记录", page.getStringExtra("articleTitle"));
        assertEquals("http://127.0.0.1:18080/web/followup/record?dvprId=7304", page.getStringExtra("articleUrl"));
    }

    @Test
    public void pharmacistRecordScreenWritesARecordInTheFormOfTheChosenType() {
        Activity records = pharmacistRecords();
        assertShows(records, "李娜", "2024-05-06", "血压控制良好，继续当前用药。");
        AppRunner.tap(view(records, "writeRecordBtn"));
        // Wheel position 2 picks 用药随访. The form URL carries it as visitType=3, together with the
        // doctor and patient ids.
        wheel(2);
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialogOK"));
        Intent form = AppRunner.awaitStart("ModuleAdvertActivity", 2000);
        assertNotNull(form);
        assertEquals("用药随访", form.getStringExtra("articleTitle"));
        assertEquals("http://127.0.0.1:18080/web/followup/form?docId=200001&patId=8101&visitType=3", form.getStringExtra("articleUrl"));

        // A record row on this screen opens its page in the same web screen, titled 随访详情 instead.
        row(records, "血压控制良好，继续当前用药。");
        Intent detail = AppRunner.awaitStart("ModuleAdvertActivity", 2000);
        assertEquals("随访详情", detail.getStringExtra("articleTitle"));
        assertEquals("http://127.0.0.1:18080/web/followup/record?dvprId=7301", detail.getStringExtra("articleUrl"));
    }

    @Test
    public void endingThePlanInForceAsksFirstThenOffersANewPlan() {
        SignIn.toMain();
        // Consultation 9102 of patient 8102 already has plan 6201 in force, so the screen opens
        // with the view button and a visible end button.
        Activity records = AppRunner.start(action(".followup.FollowUpRecordActivity").putExtra("consId", 9102L).putExtra("patId", 8102L).putExtra("hosId", 1L));
        AppRunner.pass(1500);
        assertEquals("查看随访计划", textOf(records, "setPlanBtn"));
        View finish = view(records, "toolbarFinishBtn");
        assertEquals(View.VISIBLE, finish.getVisibility());

        // with a plan in force, a record is written with the plan's own type
        AppRunner.tap(view(records, "writeRecordBtn"));
        // No type wheel appears here: the write button goes straight to the form, and awaitStart
        // gives it up to one second.
        assertTrue(AppRunner.awaitStart("ModuleAdvertActivity", 1000).getStringExtra("articleUrl").endsWith("patId=8102&visitType=1"));

        AppRunner.tap(finish);
        // The end button raises a confirm dialog. Cancel must leave the backend untouched, which
        // the null params of the end path show.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("结束随访", textOf(dialog, "titleTV"));
        AppRunner.tap(view(dialog, "cancelBtn"));
        assertNull(BackendServer.lastParams("/rest/90380/131"));
        // On the second round, confirm sends the plan's dvppId. The screen then falls back to the
        // no-plan state, with the end button hidden but still laid out (INVISIBLE, not GONE).
        AppRunner.tap(finish);
        AppRunner.tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "confirmBtn"));
        AppRunner.pass(1000);
        assertEquals(6201L, BackendServer.lastParams("/rest/90380/131").getLongValue("dvppId"));
        assertEquals("设置随访计划", textOf(records, "setPlanBtn"));
        assertEquals(View.INVISIBLE, finish.getVisibility());
    }

    @Test
    public void aPlanWithoutAllThreeChoicesIsNotSent() {
        Activity records = pharmacistRecords();
        AppRunner.tap(view(records, "setPlanBtn"));
        Activity set = open("FollowUpSetPlanActivity");
        // The count field is skipped, so only two of the three choices are made.
        pick(set, "frequencyText", -1);
        pick(set, "typeText", -1);
        int before = AppRunner.messages().size();
        AppRunner.tap(view(set, "toolbarSubmitBtn"));
        AppRunner.pass(500);
        // The screen refuses with a message, sends nothing and stays open.
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("信息为空！"));
        assertNull(BackendServer.lastParams("/rest/90380/130"));
        assertFalse(set.isFinishing());
    }

    // ---------------------------------------------------------------- exam/lab orders

    @Test
    public void anExamOrderFromTheChatTakesDiagnosisComplaintItemsAndSignature() {
        // 系统消息 → 服务提醒 → 患者等待回复 opens 王小明's consultation 500001; its 开检查单 (exam, JC) opens the diagnosis screen with the consultation
        Activity main = SignIn.toMain();
        ChatTest.function(MessagesTest.waitingRoom(main, "王小明的图文问诊已等待2小时",
                JSONObject.parseObject("{\"orderId\":500001,\"classType\":\"NML\",\"consType\":\"PHOTO_TEXT\"}")), "开检查单");
        // The dialog the chat function raises is answered with 确定, and only then does the
        // diagnosis screen open.
        ChatTest.inDialog("确定");
        Activity diagnose = open("ReportDiagnoseActivity");
        AppRunner.pass(1500);
        assertShows(diagnose, "常见诊断", "上呼吸道感染", "最近使用");
        View next = view(diagnose, "nextTV");
        // Next stays disabled until a diagnosis is chosen. Tapping 感冒 in the common list adds it
        // as a chip in the selected-diagnosis view.
        assertFalse(next.isEnabled());
        AppRunner.tap(DoctorTest.text(view(diagnose, "commonDiseaseLL"), "感冒"));
        // The chosen chip is read two levels down: the first child row of the selection view, then
        // that row's first child.
        assertEquals("感冒", ((TextView) ((ViewGroup) ((ViewGroup) view(diagnose, "diseaseSelTCEV")).getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(next.isEnabled());
        AppRunner.tap(next);

        Activity list = open("ReportListActivity");
        AppRunner.pass(1500);
        assertShows(list, "检查单", "王小明", "男", "35岁", "感冒", "检查项目", "12/20");
        // The complaint field is prefilled with the consultation's own text.
        assertEquals("最近总是头痛，想咨询一下", textOf(list, "suitET"));
        View generate = view(list, "generateCheckTV");
        assertFalse("no item yet", generate.isEnabled());

        AppRunner.tap(view(list, "addCheckTV"));
        // The add button starts the department picker for a result, and its JC kind reaches the
        // backend as yzType.
        Activity depts = openForResult(list, "ReportSelectCheckActivity");
        AppRunner.pass(1000);
        assertEquals("JC", BackendServer.lastParams("/med/40530/100").getString("yzType"));
        assertShows(depts, "选择检查项目", "放射科", "超声科", "CT室", "DR室", "已添加0项检查");
        row(depts, "CT室");
        // Tapping a department starts the item picker for a result, and the department's number
        // goes to the backend.
        Activity items = openForResult(depts, "ReportSelectItemCheckActivity");
        AppRunner.pass(1000);
        assertEquals("CT", BackendServer.lastParams("/med/40530/110").getString("deptNo"));
        assertShows(items, "头部", "胸部", "头颅CT平扫", "头颅CT增强");
        row(items, "头颅CT平扫");
        row(items, "头颅CT增强");
        // Each tapped item adds to the running count, and the sure button finishes the item picker
        // with its selection.
        assertShows(items, "已添加2项检查");
        AppRunner.tap(view(items, "sureTV"));
        // Results go back one screen at a time: from items to departments, then from departments
        // to the list.
        returnTo(depts, items);
        assertTrue("the picker closes with the items", depts.isFinishing());
        returnTo(list, depts);
        // The two items now sit on the list with their summed price of 740.00, and the generate
        // button is enabled.
        assertShows(list, "头颅CT平扫", "头颅CT增强", "￥740.00");
        assertTrue(generate.isEnabled());

        AppRunner.tap(generate);
        Activity confirm = openForResult(list, "ConfirmReportListActivity");
        AppRunner.pass(1000);
        assertShows(confirm, "确认检查单", "王小明", "感冒", "最近总是头痛，想咨询一下", "头颅CT平扫", "￥740.00", "发送");
        // Send on the confirm screen first needs a signature. So only a request for the signature
        // screen comes out, and the order path gets no call.
        AppRunner.tap(view(confirm, "generateCheckTV"));
        // not signed yet: the signature screen, which caches the drawn signature and answers OK
        IntentForResult sign = asked(confirm, "PrescriptionSignatureActivity");
        assertNull(BackendServer.lastParams("/med/40530/130"));
        CacheHelper.put("doctorSignature", SIGNATURE);
        // The signature screen's OK is delivered on the original request intent with RESULT_OK.
        // After that, with the signature cached, the order goes out.
        shadowOf(confirm).receiveResult(sign.intent, Activity.RESULT_OK, new Intent());
        AppRunner.pass(1000);

        JSONObject sent = BackendServer.lastParams("/med/40530/130");
        // The order is tied to the consultation: bizType CONS with bizId 500001 and patient
        // 300001. The diagnosis 感冒 goes out by its code J00, and the items go out in the order
        // they were tapped.
        assertEquals("CONS", sent.getString("bizType"));
        assertEquals(500001L, sent.getLongValue("bizId"));
        assertEquals(300001L, sent.getLongValue("patId"));
        assertEquals("JC", sent.getString("yzType"));
        assertEquals("最近总是头痛，想咨询一下", sent.getString("patTell"));
        assertEquals("J00", sent.getJSONArray("diagnoses").getJSONObject(0).getString("diagCode"));
        JSONArray sentItems = sent.getJSONArray("items");
        assertEquals(2, sentItems.size());
        assertEquals("CT001", sentItems.getJSONObject(0).getString("hisItemType"));
        assertEquals("头颅CT增强", sentItems.getJSONObject(1).getString("itemName"));
        // Once the order is sent, confirm closes, and its result closes the list as well.
        assertTrue(confirm.isFinishing());
        returnTo(list, confirm);
        assertTrue(list.isFinishing());
        // the order in the 检查检验单 list and its detail, with the patient's name, sex and age
        SignIn.tapTile(main, "检查检验单");
        // awaitStart returns the started intent, and AppRunner.start then opens it as a screen.
        Activity orders = AppRunner.start(AppRunner.awaitStart("ReportDocCreatListActivity", 2000));
        AppRunner.pass(1000);
        row(orders, "王小明  35岁  男");
        Activity detail = AppRunner.start(AppRunner.awaitStart("OpenReportDetailActivity", 2000));
        AppRunner.pass(1500);
        assertShows(detail, "检查单", "王小明", "男", "35岁", "头颅CT平扫");
    }

    @Test
    public void theItemPickersRefuseATwentyFirstItem() {
        SignIn.toMain();
        // chosen(20) fills the picker to the limit: a title row and 20 items, 21 entries in all.
        Intent picker = action(".report.ReportSelectItemCheckActivity").putExtra(YZ_TYPE, "JC").putExtra("deptTypeId", "FS").putExtra("deptId", "CT")
                .putParcelableArrayListExtra("recordChildList", chosen(20));
        Activity items = AppRunner.start(picker);
        AppRunner.pass(1000);
        assertShows(items, "已添加20项检查");
        int before = AppRunner.messages().size();
        row(items, "头颅CT平扫");
        // A twenty-first tap gives the limit message, and the count stays at 20.
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("最多只能添加20项"));
        assertShows(items, "已添加20项检查");

        // The search screen starts one below the limit, with 19 items. The first tap is accepted
        // and the second refused, so its result holds the title row and 20 items, 21 entries.
        Activity search = AppRunner.start(action(".report.ReportSearchActivity").putExtra(YZ_TYPE, "JC").putParcelableArrayListExtra("recordChildList", chosen(19)));
        search(search, "CT");
        AppRunner.tap(DoctorTest.text(search.getWindow().getDecorView(), "头颅CT平扫"));
        AppRunner.tap(DoctorTest.text(search.getWindow().getDecorView(), "胸部CT平扫"));
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("最多只能添加20项"));
        // The result intent is read only once the screen has finished.
        search.finish();
        assertEquals(21, shadowOf(search).getResultIntent().getParcelableArrayListExtra("recordChildList").size());
    }

    @Test
    public void searchAddsItemsByNameAndTheChosenListRemovesThem() {
        SignIn.toMain();
        // the report list hands the picker its title row and the items chosen so far
        Activity depts = AppRunner.start(action(".report.ReportSelectCheckActivity").putExtra(YZ_TYPE, "JY").putParcelableArrayListExtra("recordChildList", chosen(0)));
        AppRunner.pass(1000);
        assertShows(depts, "选择检验项目", "检验科", "生化室", "临检室");
        AppRunner.tap(view(depts, "toolbarSearchBtn"));
        Activity search = openForResult(depts, "ReportSearchActivity");
        search(search, "血");
        // Search sends the typed text as itemName and shows only the matching items under their
        // department.
        assertEquals("血", BackendServer.lastParams("/med/40530/200").getString("itemName"));
        assertShows(search, "临检室", "血常规");
        assertFalse(AppRunner.visibleTexts(search).contains("肝功能全项"));
        AppRunner.tap(DoctorTest.text(search.getWindow().getDecorView(), "血常规"));
        // Cancel closes search, yet its result still carries the tapped item, which the department
        // picker then counts.
        AppRunner.tap(view(search, "cancelTV"));
        returnTo(depts, search);
        assertShows(depts, "已添加1项检验");

        AppRunner.tap(view(depts, "addHintTV"));
        // The count text opens the chosen-items list for a result. Tapping a row there removes it,
        // and finishing returns the shorter list.
        Activity chosen = openForResult(depts, "ReportItemSelectedActivity");
        assertShows(chosen, "已选项目", "血常规");
        row(chosen, "血常规");
        assertFalse(AppRunner.visibleTexts(chosen).contains("血常规"));
        chosen.finish();
        returnTo(depts, chosen);
        assertShows(depts, "已添加0项检验");
    }

    @Test
    public void issuedOrdersTileListsTheOrdersAndOpensOne() {
        Activity list = tile("检查检验单");
        assertEquals("ReportDocCreatListActivity", list.getClass().getSimpleName());
        AppRunner.pass(1000);
        assertShows(list, "我开具的申请单", "王强  58岁  男", "检验", "2型糖尿病");
        // The issued-orders list asks the backend for pages of 15.
        assertEquals(15, BackendServer.lastParams("/med/40530/140").getIntValue("pageSize"));
        row(list, "王强  58岁  男");
        Intent detail = AppRunner.awaitStart("OpenReportDetailActivity", 2000);
        assertNotNull(detail);
        // A row hands its order id to the detail screen as osId.
        assertEquals(5301L, detail.getLongExtra("osId", 0));
    }

    @Test
    public void anOrderCardOpensTheOrderToModifyAndThenVoidIt() {
        SignIn.toMain();
        // the chat's order card hands over the order's id
        Activity detail = AppRunner.start(action(".report.OpenReportDetailActivity").putExtra("osId", 5301L));
        AppRunner.pass(1500);
        assertShows(detail, "检验单", "王强", "男", "58岁", "2型糖尿病", "口干多饮两周", "肝功能全项-血清", "空腹抽血", "￥96.00", "修改", "作废");
        // no signature yet: the signature screen is asked for, and its answer shows the signature
        IntentForResult sign = asked(detail, "PrescriptionSignatureActivity");
        CacheHelper.put("doctorSignature", SIGNATURE);
        shadowOf(detail).receiveResult(sign.intent, Activity.RESULT_OK, new Intent());
        AppRunner.pass(300);
        assertShows(detail, "医师签名");

        AppRunner.tap(view(detail, "modifyCheckReportTV"));
        Activity list = open("ReportListActivity");
        AppRunner.pass(500);
        assertShows(list, "检验单", "2型糖尿病", "肝功能全项-血清");
        ((TextView) view(list, "suitET")).setText("口干多饮伴乏力");
        // After the complaint is edited, sending through confirm again goes to the modify path
        // with the same osId, not to the new-order path. Confirm asks for no signature this time,
        // since one is cached.
        AppRunner.tap(view(list, "generateCheckTV"));
        Activity confirm = openForResult(list, "ConfirmReportListActivity");
        AppRunner.pass(500);
        AppRunner.tap(view(confirm, "generateCheckTV"));
        AppRunner.pass(500);
        JSONObject modified = BackendServer.lastParams("/med/40530/160");
        assertEquals(5301L, modified.getLongValue("osId"));
        assertEquals("口干多饮伴乏力", modified.getString("patTell"));
        assertEquals("SH001", modified.getJSONArray("items").getJSONObject(0).getString("hisItemType"));
        returnTo(list, confirm);
        assertTrue(list.isFinishing());

        // back on the order, which loads again as it resumes
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(detail), "controller");
        // The detail screen's ActivityController is read from its shadow by reflection, so that a
        // pause and resume can be driven. The resume reloads the order with the new complaint.
        controller.pause().resume();
        AppRunner.pass(1000);
        assertShows(detail, "口干多饮伴乏力");

        AppRunner.tap(view(detail, "cancleCheckReportTV"));
        // The void question is a MaterialDialog, and its positive action button is tapped to
        // confirm.
        com.wellebex.ui.materialdialogs.MaterialDialog ask = (com.wellebex.ui.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        assertShows(ask.getWindow().getDecorView(), "是否作废此检查单");
        AppRunner.tap(ask.getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        AppRunner.pass(1000);
        // Voiding sends the osId. Then the voided mark shows, and both the modify and the void
        // actions are gone from the visible texts.
        assertEquals(5301L, BackendServer.lastParams("/med/40530/170").getLongValue("osId"));
        assertEquals(View.VISIBLE, view(detail, "cancleCheckReportIM").getVisibility());
        assertFalse(AppRunner.visibleTexts(detail).contains("修改"));
        assertFalse(AppRunner.visibleTexts(detail).contains("作废"));
    }

    // ---------------------------------------------------------------- report viewers

    @Test
    public void anExamReportFromTheChatShowsItsSheetAndItsImages() {
        SignIn.toMain();
        // the chat's report card hands over the sheet's source, id and type
        Activity report = AppRunner.start(action(".report.ReportDetailActivity").putExtra("patId", 8101L).putExtra("hosId", 1L)
                .putExtra("moduleSrcType", 1).putExtra("sheetId", "JC20240501").putExtra("sheetType", 1));
        AppRunner.pass(1500);
        assertShows(report, "检查报告", "查看影像");
        // The sheet id from the extras loads the sheet. The report text reaches a web view as
        // HTML, not as views, hence the check through loaded.
        assertEquals("JC20240501", BackendServer.lastParams("/rest/90110/140").getString("sheetId"));
        assertTrue(loaded(report).contains("胸部CT检查报告"));

        AppRunner.tap(view(report, "reportEimgBtn"));
        Activity images = open("EimgWebActivity");
        // The images page lists the parameters it received. ytSheetId was never passed and shows
        // as -1.
        assertShows(images, "hosId：1\nmoduleSrcType：1\npatId：8101\nsheetId：JC20240501\nsheetType：1\nytSheetId：-1");
    }

    @Test
    public void aHospitalStayRecordFromTheChatOpensItsMenuAndTheDischargeRecord() {
        SignIn.toMain();
        // the chat's EMR card of a hospital stay (ZHUYUAN) opens the record menu
        Activity menu = AppRunner.start(action(".report.ReportMedRecMenuActivity").putExtra("diseaseCaseType", 2).putExtra("patId", 8101L)
                .putExtra("title", "李娜病历").putExtra("accessEmrId", "EMR3001").putExtra("accessVisitId", "ZY2024001"));
        // The menu shows four record kinds. The discharge entry opens the detail screen, which
        // sends the visit id to load that record.
        assertShows(menu, "电子病历", "入院记录", "门急诊记录", "手术记录", "出院记录");
        AppRunner.tap(view(menu, "menuOutHosRecView"));
        Activity record = open("ReportMedRecDetailActivity");
        AppRunner.pass(1500);
        assertShows(record, "出院记录");
        assertEquals("ZY2024001", BackendServer.lastParams("/rest/90110/220").getString("accessVisitId"));
        assertTrue(loaded(record).contains("出院诊断：社区获得性肺炎。"));

        // an outpatient EMR card opens the record directly
        Activity emr = AppRunner.start(action(".report.ReportMedRecDetailActivity").putExtra("diseaseCaseType", 1).putExtra("patId", 8101L)
                .putExtra("title", "李娜病历").putExtra("accessEmrId", "EMR3001"));
        // With diseaseCaseType 1 and no visit id, the detail screen is started directly and loads
        // the outpatient record.
        AppRunner.pass(1500);
        assertTrue(loaded(emr).contains("诊断：急性支气管炎。"));
    }

    // ---------------------------------------------------------------- helpers

    /** The pharmacist's way in (the patient profile or the chat's patient info), as those screens start it. */
    private static Intent pharmacistIntent() {
        // Consultation 9101 of patient 8101 at hospital 1 is the case with no plan in force, as
        // the set-plan button text shows.
        return action(".followup.FollowUpRecordActivity").putExtra("consId", 9101L).putExtra("patId", 8101L).putExtra("hosId", 1L);
    }

    /**
     * Signs in, opens the record screen as the pharmacist's way in does, and waits 1.5 s of looper
     * time for its records and plan to load.
     */
    private static Activity pharmacistRecords() {
        SignIn.toMain();
        Activity records = AppRunner.start(pharmacistIntent());
        AppRunner.pass(1500);
        return records;
    }

    /** Taps the field, moves its wheel to the position (-1: left as offered) and confirms. */
    private static void pick(Activity screen, String field, int position) {
        AppRunner.tap(view(screen, field));
        // A negative position leaves the wheel as it is, so the value first offered is confirmed.
        if (position >= 0) {
            wheel(position);
        }
        // dialogOK is looked up in the latest dialog, which is the wheel dialog the tap just
        // raised.
        AppRunner.tap(SignIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialogOK"));
    }

    /** The shown wheel dialog turned to the position, as a finger scrolling it would. */
    private static void wheel(int position) {
        // The wheel's current item is set, then 300 ms of looper time pass before the caller taps
        // OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.wellebex.ui.wheel.AbstractWheel) SignIn.find(dialog.getWindow().getDecorView(), "dialogCommonWheel")).setCurrentItem(position);
        AppRunner.pass(300);
    }

    /** Title row plus n chosen items, as the report list hands them to its pickers. */
    private static java.util.ArrayList<com.wellebex.bridge.response.report.ReportItemTypeRes> chosen(int n) {
        // Entry 0 is always a title-only row, so the list's size is n + 1. The items get types X0,
        // X1, … and names 项目0, 项目1, …, each with an empty note.
        java.util.ArrayList<com.wellebex.bridge.response.report.ReportItemTypeRes> list = new java.util.ArrayList<>();
        com.wellebex.bridge.response.report.ReportItemTypeRes title = new com.wellebex.bridge.response.report.ReportItemTypeRes();
        title.setItemTitle("检查项目");
        list.add(title);
        for (int i = 0; i < n; i++) {
            com.wellebex.bridge.response.report.ReportItemTypeRes item = new com.wellebex.bridge.response.report.ReportItemTypeRes();
            item.setHisItemType("X" + i);
            item.setItemName("项目" + i);
            item.setNote("");
            list.add(item);
        }
        return list;
    }

    /** The text typed into the search field and the keyboard's enter key pressed. */
    private static void search(Activity search, String key) {
        ((TextView) view(search, "searchCET")).setText(key);
        // Only a key-down of enter is dispatched, which starts the search in the tests above. Then
        // one second passes for the reply.
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        AppRunner.pass(1000);
    }

    /** The HTML a screen's report web view was given. */
    private static String loaded(Activity screen) {
        // The content view wraps a WebView. Its shadow keeps the last loadDataWithBaseURL call,
        // and that call's data is the HTML.
        CustomWebView web = (CustomWebView) view(screen, "reportTvContent");
        return shadowOf(web.getWebView()).getLastLoadDataWithBaseURL().data;
    }

    /** Signed in, the home grid's tile of this title tapped; the screen it opens. */
    private static Activity tile(String title) {
        Activity main = SignIn.toMain();
        AppRunner.pass(1000);
        SignIn.tapTile(main, title);
        // follow waits up to 2 s for the screen the main screen starts.
        return AppRunner.follow(main, 2000);
    }

    /** The next screen the app started with this activity's simple name, opened as the system would. */
    private static Activity open(String name) {
        // Polls up to ten rounds of 200 ms of looper time, 2 s in all. Each intent taken from the
        // queue that does not match is dropped, so an earlier start not asked for is lost.
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int t = 0; t < 10; t++) {
            AppRunner.pass(200);
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                if (is(next, name)) {
                    // The matching intent is opened after a parcel round trip, as the system would
                    // deliver it.
                    return AppRunner.start(delivered(next));
                }
            }
        }
        throw new AssertionError("nothing started: " + name);
    }

    /**
     * Maps each child screen opened by openForResult to the request that started it. returnTo
     * removes the entry when the child answers its parent. The map is static, so an entry not
     * removed stays on into later tests.
     */
    private static final Map<Activity, IntentForResult> ASKED = new HashMap<>();

    /** The request for a result the screen just made to this activity (simple name). */
    private static IntentForResult asked(Activity parent, String name) {
        // Same polling as open, but on the parent's own queue of for-result starts, and requests
        // that do not match are dropped.
        for (int t = 0; t < 10; t++) {
            AppRunner.pass(200);
            for (IntentForResult next; (next = shadowOf(parent).getNextStartedActivityForResult()) != null; ) {
                if (is(next.intent, name)) {
                    return next;
                }
            }
        }
        throw new AssertionError("nothing asked of " + name);
    }

    /** The screen started for a result, opened as the system would (the request itself is kept for the answer). */
    private static Activity openForResult(Activity parent, String name) {
        IntentForResult request = asked(parent, name);
        // the request's intent stays as it was sent, so that the answer finds its request code
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
        }
        // The application-wide start queue is emptied just above, since Robolectric records the
        // same start there too. Otherwise a later open could pick it up a second time.
        Activity child = AppRunner.start(delivered(request.intent));
        // The request is kept under the child for returnTo.
        ASKED.put(child, request);
        return child;
    }

    /** The finished child's result handed back to the screen that asked for it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child must have finished and must have come from openForResult. returnTo looks up
        // its request in ASKED, and a missing entry gives null there.
        assertTrue(child + " still open", child.isFinishing());
        Intent result = shadowOf(child).getResultIntent();
        // The answer goes back on the request's own intent with the child's result code. A child
        // that set no data gives null. Otherwise the data is parcelled like any delivery.
        shadowOf(parent).receiveResult(ASKED.remove(child).intent, shadowOf(child).getResultCode(), result == null ? null : delivered(result));
        AppRunner.pass(500);
    }

    /**
     * The intent as the other screen gets it from the system: written to a parcel and read back,
     * so that the two screens never share the lists it carries.
     */
    private static Intent delivered(Intent sent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            // The read position is reset to 0 after writing, or createFromParcel would start
            // reading at the end.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Extras are unparcelled lazily with this class loader, which can load the app's
            // Parcelable classes such as ReportItemTypeRes.
            copy.setExtrasClassLoader(FollowupTest.class.getClassLoader());
            return copy;
        } finally {
            // The parcel goes back to the pool whether the copy succeeded or threw.
            parcel.recycle();
        }
    }

    private static boolean is(Intent intent, String name) {
        // An action intent counts by the activity the package manager resolves it to, and no
        // resolution gives false. Matching "." + name keeps ReportListActivity from matching
        // ConfirmReportListActivity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo.name.endsWith("." + name);
    }

    /** An intent of the app's action with this suffix (".module.Activity"), limited to the app. */
    private static Intent action(String suffix) {
        // The action is the package name plus the suffix, for example
        // .report.ReportSearchActivity, and setPackage keeps resolution within the app.
        return new Intent(RuntimeEnvironment.getApplication().getPackageName() + suffix).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static View view(Activity screen, String id) {
        return SignIn.find(screen.getWindow().getDecorView(), id);
    }

    private static View view(View root, String id) {
        return SignIn.find(root, id);
    }

    /**
     * Casts to TextView, so the id must name a TextView or one of its subclasses.
     */
    private static String textOf(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    private static String textOf(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** Taps the row of a list on screen that shows this text, as a finger on the row would. */
    private static void row(Activity screen, String text) {
        // A missing label fails with the list of texts the screen does show, instead of a null
        // pointer further on.
        TextView label = DoctorTest.text(screen.getWindow().getDecorView(), text);
        if (label == null) {
            throw new IllegalStateException("no " + text + " on " + screen + ": " + AppRunner.visibleTexts(screen));
        }
        View row = label;
        // Climbs from the label to the direct child of the nearest AdapterView, the row view the
        // adapter supplied. The label must sit inside an AdapterView.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // The row's adapter position and item id are what a real click reports to the list's
        // item-click listener.
        int position = list.getPositionForView(row);
        try {
            // 600 ms of real time pass here, unlike the looper passes elsewhere. An interrupt ends
            // the wait early, and the flag is set again for the caller.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Half a second of looper time then lets the work started by the click run.
        AppRunner.pass(500);
    }

    private static void assertShows(Activity screen, String... texts) {
        assertShows(screen.getWindow().getDecorView(), texts);
    }

    private static void assertShows(View root, String... texts) {
        // Passes when every text is among the visible texts, in any order. The failure message
        // lists every text shown.
        List<String> shown = AppRunner.visibleTexts(root);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

}
