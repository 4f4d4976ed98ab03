/*
 * Drives the app's referral and group-consultation screens under Robolectric against a local
 * BackendServer. The server is started on port 18080 before each test and stopped after all
 * screens are closed. Tests move between screens in three ways: open starts a screen by intent
 * action, next starts whatever a screen launched last, and back hands a finished screen's result
 * to the screen that asked. The asked map links next and back, so only screens recorded by next
 * can be handed back. Assertions read visible texts, the extras of captured intents, and the last
 * parameters the server received on an endpoint path. AppRunner.pass spaces the steps so posted
 * work and server replies land first.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each referral and group-consultation job from where the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    /** Screens opened for a result: the screen, the intent that opened it, the screen that asked. */
    private final Map<Activity, Object[]> asked = new HashMap<>();

    @Before
    public void backend() throws Exception {
        // Port 18080 is also the port in the agreement and upload URLs the tests assert. Bodies
        // sent to paths such as /referral/70010/220 are read back through
        // BackendServer.lastParams.
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    @After
    public void stop() {
        // Screens are closed while the server still runs, and only then is the server stopped.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void startReferralPicksHospitalSectionAndDoctor() {
        SignIn.toMain();
        // the collaboration hub opens the referral start by its action
        Activity select = open(ReferralActionContants.ACTION_REFERRAL_SELECT.val());
        // The referral type is tapped before any hospital is chosen. This test uses the up type;
        // the toBaseInfo callers pass referralDownText or referralMiddleText instead.
        AppRunner.tap(view(select, "referralUpText"));
        AppRunner.tap(view(select, "referralHosLayout"));
        Activity hospitals = next(select);
        assertShows(hospitals, "选择医院", "北京医联体 (3)", "东城区", "北京协和医院", "已选择0家医院");
        // The check box inside the row is tapped rather than the row, so the hospital is ticked
        // and the counter goes from 0 to 1 instead of a hospital page opening.
        AppRunner.tap(child(row(hospitals, "hosListView", "北京协和医院"), "itemCheckBox"));
        assertShows(hospitals, "已选择1家医院");
        menu(hospitals, "toolbarCompleteBtn");
        // The hospital list was opened for a result, so once its complete entry finishes it, back
        // delivers that result to the start screen and resumes it.
        back(hospitals);
        assertShows(select, "北京协和医院", "已选择1家转诊医院");

        AppRunner.tap(view(select, "referralSecLayout"));
        Activity sections = next(select);
        assertShows(sections, "北京协和医院", "内科", "心血管内科", "2位医生");
        // tapRow goes through the list's item click with the row's position, the way a finger tap
        // on a row is reported.
        tapRow(sections, "sectionChildListView", "心血管内科");
        Activity doctors = next(sections);
        assertShows(doctors, "北京协和医院-心血管内科", "李华", "王强");
        AppRunner.tap(child(row(doctors, "docLvList", "李华"), "itemDocCheckImage"));
        assertShows(doctors, "已选择1位医生，可多选");
        menu(doctors, "toolbarCompleteBtn");
        // Completing the doctor choice finishes both the doctor list and the section list, so no
        // back call follows. The start screen shows the chosen section and doctor by itself.
        assertTrue(doctors.isFinishing() && sections.isFinishing());
        assertShows(select, "北京协和医院", "心血管内科", "李华");

        menu(select, "toolbarNextBtn");
        // awaitStart waits up to a second for an intent naming this screen. Only the intent's
        // extras are checked; the screen itself is never started.
        Intent baseInfo = AppRunner.awaitStart("ReferralBaseInfoActivity", 1000);
        assertNotNull(baseInfo);
        assertEquals(1002, baseInfo.getIntExtra("source", 0));
        assertEquals(0, baseInfo.getIntExtra("referralType", -1));
        // The doctor list was loaded with the chosen section's id, and it is the last value sent
        // to that endpoint.
        assertEquals("1101", BackendServer.lastParams("/referral/70020/140").getString("sectId"));
    }

    @Test
    public void patientDetailsAndAgreementLeadToPayment() {
        // toBaseInfo picks the same hospital, section and doctor every time; only the type tab
        // changes between callers.
        Activity baseInfo = toBaseInfo("referralUpText");
        assertShows(baseInfo, "选择转入医院", "患者信息及支付", "下一步：患者支付", "《转诊服务协议》");
        AppRunner.tap(view(baseInfo, "ruleTwoText"));
        // The agreement link opens a web article screen whose URL uses the same local server port.
        Intent agreement = AppRunner.awaitStart("ModuleAdvertActivity", 2000);
        assertNotNull(agreement);
        assertEquals("转诊服务协议", agreement.getStringExtra("articleTitle"));
        assertEquals("http://127.0.0.1:18080/web/referral/agreement", agreement.getStringExtra("articleUrl"));

        // the patient is picked from the doctor's patients (the picker hands back its choice)
        AppRunner.tap(view(baseInfo, "patSelectTV"));
        // The patient picker is not driven. A patient object is built here and returned as that
        // picker's result through answer, which also consumes the picker's start.
        com.wellebex.bridge.response.patient.PatStoredRes patient = new com.wellebex.bridge.response.patient.PatStoredRes();
        patient.setPatId(700002L);
        patient.setPatName("李四");
        patient.setPatSex(1);
        patient.setPatAgeStr("56岁");
        patient.setPatPhoneNo("13900000002");
        answer(baseInfo, "SelectPatientListActivity", new Intent().putExtra("patStoredRes", patient));
        // The age string 56岁 is shown as the number 56, and sex 1 as 男.
        assertShows(baseInfo, "李四", "男", "56", "13900000002");
        // The agreement must be ticked before the next step proceeds;
        // patientFormRefusesWhatIsMissingOrWrong covers what happens without it.
        AppRunner.tap(view(baseInfo, "ruleTwoCheckBox"));
        AppRunner.tap(view(baseInfo, "baseInfoNextStepText"));
        // follow waits up to three seconds for the screen baseInfo starts and returns it running.
        // The base info screen finishes as payment opens.
        Activity pay = AppRunner.follow(baseInfo, 3000);
        assertEquals("ReferralPayCodeActivity", pay.getClass().getSimpleName());
        assertTrue(baseInfo.isFinishing());
        assertShows(pay, "未支付，可进行下一步", "¥50.0", "请患者扫码支付转诊费用");
        // A drawable on the payment image means the QR code was generated from the server's reply.
        assertNotNull("QR code drawn", ((android.widget.ImageView) view(pay, "payCodeImage")).getDrawable());

        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/referral/70010/220");
        assertEquals("李四", sent.getJSONObject("patInfo").getString("patName"));
        assertEquals(700002L, sent.getJSONObject("patInfo").getLongValue("patId"));
        assertEquals("56", sent.getJSONObject("patInfo").getString("patAge"));
        assertEquals("13900000002", sent.getJSONObject("patInfo").getString("patPhoneNo"));
        assertEquals(300001L, sent.getJSONArray("toDoctors").getJSONObject(0).getJSONArray("toDocs").getJSONObject(0).getLongValue("docId"));
    }

    @Test
    public void medicalRecordIsFilledAndSubmitted() throws Exception {
        // The down type uses a different next-step label. Name and ID number are typed by resource
        // id name through SignIn.type.
        Activity record = toBaseInfo("referralDownText");
        SignIn.type(record.getWindow().getDecorView(), "userNameEditText", "王小明");
        SignIn.type(record.getWindow().getDecorView(), "userIdEditText", "110101199003074528");
        AppRunner.tap(view(record, "ruleTwoCheckBox"));
        assertShows(record, "下一步：填写病历");
        AppRunner.tap(view(record, "baseInfoNextStepText"));
        record = AppRunner.follow(record, 3000);
        assertEquals("ReferralMedicalRecordActivity", record.getClass().getSimpleName());
        // (0/5) counts chosen diagnoses against a limit of five. After one diagnosis is handed
        // back it reads (1/5).
        assertShows(record, "治疗小结", "病情稳定程度", "稳定", "24小时", "(0/5)");

        // diagnoses come from the diagnosis screen
        AppRunner.tap(view(record, "diagnosisHintText"));
        com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes diagnosis = new com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes();
        diagnosis.setIcdCode("I10");
        diagnosis.setIcdName("高血压");
        ArrayList<com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes> chosen = new ArrayList<>();
        chosen.add(diagnosis);
        // answer returns the intent that asked for the diagnosis, so the source extra the record
        // sent can be checked.
        Intent asked = answer(record, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", chosen));
        assertEquals(1007, asked.getIntExtra("source", 0));
        assertShows(record, "高血压", "(1/5)");

        // the summary is written on the edit screen and saved on the server
        AppRunner.tap(view(record, "conditionTxt"));
        Activity edit = next(record);
        assertShows(edit, "治疗小结");
        SignIn.type(edit.getWindow().getDecorView(), "commonEdit", "血压控制平稳，转回社区随访");
        menu(edit, "toolbarSubmitBtn");
        // The edit screen finished on submit and is handed back here. The saved summary then shows
        // on the record, and the server received treatSummary as the field name.
        back(edit);
        assertShows(record, "血压控制平稳，转回社区随访");
        assertEquals("treatSummary", BackendServer.lastParams("/referral/70010/140").getString("fieldName"));

        // a picture from the album, uploaded and attached
        java.io.File photo = java.io.File.createTempFile("record", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // With no pictures yet, the grid's only child is the add cell, and tapping it opens the
        // source dialog. After one upload the grid holds two children: the picture and the add
        // cell.
        AppRunner.tap(((ViewGroup) view(record, "medicalRecordGridView")).getChildAt(0));
        tapText(dialog(), "从相册选择");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        answer(record, "PhotoPickerActivity", new Intent().putStringArrayListExtra("picker_result", paths));
        // Two seconds give the upload and the attach request time to finish before the request
        // body and the grid are checked.
        AppRunner.pass(2000);
        assertEquals(1, BackendServer.lastParams("/referral/70010/145").getJSONArray("refResources").size());
        assertEquals(2, ((ViewGroup) view(record, "medicalRecordGridView")).getChildCount());
        // a long press removes it again, by the id the server gave it
        ((ViewGroup) view(record, "medicalRecordGridView")).getChildAt(0).performLongClick();
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        // Removal sends the same rtId the attach request used, plus an rtrId, which the delete
        // request must carry.
        assertEquals(BackendServer.lastParams("/referral/70010/145").getString("rtId"), BackendServer.lastParams("/referral/70010/143").getString("rtId"));
        assertNotNull(BackendServer.lastParams("/referral/70010/143").getString("rtrId"));
        // With the picture gone, the empty grid's upload hint shows again.
        assertShows(record, "最多可上传12张图片");

        // the reason from the server's list, then submit
        AppRunner.tap(view(record, "reasonLayout"));
        // OK takes the wheel's current entry without moving it. That gives the reason shown and
        // the code 201 that is sent.
        AppRunner.tap(child(dialog(), "dialogOK"));
        assertShows(record, "病情稳定转回基层");
        AppRunner.tap(view(record, "medicalRecordNextStepText"));
        Activity over = AppRunner.follow(record, 3000);
        assertEquals("ReferralSubmitOverActivity", over.getClass().getSimpleName());
        assertShowsPart(over, "转诊单已提交，等待对方医生接收");
        assertShowsPart(over, "转诊单号：RT");
        // The submit request carries the reason code, stability 0 and validity 24 from the record
        // screen's defaults, and the diagnosis that was handed back earlier.
        com.alibaba.fastjson.JSONObject sent = BackendServer.lastParams("/referral/70010/230");
        assertEquals("201", sent.getString("referralReason"));
        assertEquals("0", sent.getString("illStability"));
        assertEquals("24", sent.getString("validity"));
        assertEquals("I10", sent.getJSONArray("diagnosis").getJSONObject(0).getString("icdCode"));
    }

    @Test
    public void outgoingReferralIsTrackedEditedSubmittedAndWithdrawn() {
        SignIn.toMain();
        Activity list = open(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val());
        assertShows(list, "王小明", "待提交", "转出：北京协和医院-心血管内科-李华", "赵六", "会诊成功");
        tapRow(list, "outListLv", "王小明");
        Activity detail = AppRunner.follow(list, 2000);
        assertEquals("ReferralOutDetailActivity", detail.getClass().getSimpleName());
        // The detail shows number, status, direction with hospital count, diagnosis, payment state
        // and the first timeline entry, all from the server's record for that referral.
        assertShows(detail, "单号：RT202612034003", "状态：待提交", "上转-1家医院", "高血压", "血压控制不佳", "待支付", "张明 发起转诊");

        // a field edited on the edit screen comes back from the server
        AppRunner.tap(view(detail, "remarksLayout"));
        Activity edit = next(detail);
        assertShows(edit, "转诊说明");
        SignIn.type(edit.getWindow().getDecorView(), "commonEdit", "患者需家属陪同");
        menu(edit, "toolbarSubmitBtn");
        // The edit screen is not handed back here. The detail shows the new text only after it
        // reloads from the server, so time is allowed for that round trip.
        AppRunner.pass(1500);
        assertShows(detail, "患者需家属陪同");

        // diagnoses: the diagnosis screen (source 1006) saves them and tells the detail
        AppRunner.tap(view(detail, "diagnosisContainer"));
        Intent diagnose = AppRunner.awaitStart("PrescriptionDiagnoseActivity", 1000);
        assertEquals(1006, diagnose.getIntExtra("source", 0));
        assertEquals(4003L, diagnose.getLongExtra("rtId", 0));
        com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes diagnosis = new com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes();
        diagnosis.setIcdCode("I11");
        diagnosis.setIcdName("高血压性心脏病");
        // The diagnosis screen is not run. The request it would send is made directly, and on
        // success the same change event is posted; the assertion below checks that the detail
        // reacts by showing the new diagnosis.
        com.wellebex.bridge.request.ReferralRequest2.submitDiagnosis(detail, 4003L, java.util.Collections.singletonList(diagnosis),
                new com.wellebex.net.listener.IHttpRequestListener<String>() {
                    @Override
                    public void onSuccess(String s, List<String> list, String msg) {
                        de.greenrobot.event.EventBus.getDefault().post(new com.wellebex.bridge.event.ReferralDiagnosisChangeEvent());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
        // The pause covers the submit request, the event, and the detail's reload.
        AppRunner.pass(2500);
        assertShows(detail, "高血压性心脏病");

        // the pay row opens the payment code without the next step
        AppRunner.tap(view(detail, "referralPayStatusLayout"));
        Intent pay = AppRunner.awaitStart("ReferralPayCodeActivity", 1000);
        // The payment intent asks for showBottom false, the extra that separates this view-only
        // opening from the one in the creation flow.
        assertEquals(false, pay.getBooleanExtra("showBottom", true));

        // submit: unpaid, it waits for the patient to pay; then withdrawn
        AppRunner.tap(view(detail, "detailNextStepText"));
        Activity over = AppRunner.follow(detail, 2000);
        assertEquals("ReferralSubmitOverActivity", over.getClass().getSimpleName());
        assertShowsPart(over, "转诊单已提交，等待患者支付");
        // Submitting the unpaid referral sends criticality 3 with it and lands on the "waiting for
        // payment" screen.
        assertEquals("3", BackendServer.lastParams("/referral/70010/230").getString("criticality"));
        // The detail is reopened by action with the same rtId to show the status and timeline the
        // server now holds.
        Activity again = open(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), "rtId", 4003L);
        assertShows(again, "状态：待支付", "张明 提交了转诊单");
        menu(again, "toolbarCancelBtn");
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        // Confirming the cancel dialog's positive button closes the detail. A freshly opened list
        // then shows the cancelled state.
        assertTrue(again.isFinishing());
        Activity list2 = open(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val());
        assertShows(list2, "已取消");
    }

    @Test
    public void incomingReferralIsListedEditedAndAccepted() {
        SignIn.toMain();
        Activity list = open(ReferralActionContants.ACTION_REFERRAL_IN_LIST.val());
        assertShows(list, "转入的转诊", "吴十", "待接收", "转入：朝阳区社区卫生服务中心-全科-周平");
        // The row starts off screen, so the list is scrolled until the name is visible; row and
        // tapRow only see rows that are laid out.
        list = scrollTo(list, "outListLv", "孙七");
        tapRow(list, "outListLv", "孙七");
        Activity detail = AppRunner.follow(list, 2000);
        assertEquals("ReferralInDetailActivity", detail.getClass().getSimpleName());
        assertShows(detail, "状态：待接收", "单号：RT202612106001", "上转", "朝阳区社区卫生服务中心-全科-周平", "孙七", "脑梗死", "右侧肢体无力两天", "病情需上级医院诊治");

        // the patient's details are corrected (1003) and shown again from the server
        AppRunner.tap(view(detail, "patInfoContainer"));
        Activity patient = next(detail);
        // The patient edit screen is opened with source 1003, and the check reads it from the
        // started screen's own intent.
        assertEquals(1003, patient.getIntent().getIntExtra("source", 0));
        SignIn.type(patient.getWindow().getDecorView(), "patNameEt", "孙七一");
        menu(patient, "toolbarSaveBtn");
        AppRunner.pass(1500);
        assertTrue(patient.isFinishing());
        assertShows(detail, "孙七一");
        // Only the name was edited, yet the whole patient record is sent again, including the
        // unchanged phone number.
        assertEquals("13900000007", BackendServer.lastParams("/referral/70010/142").getString("patPhoneNo"));

        // accepted with the admission date, place and contact
        menu(detail, "toolbarAcceptBtn");
        Activity accept = next(detail);
        assertShows(accept, "接收转诊", "请携带身份证、医保卡及既往病历按时就诊。");
        AppRunner.tap(view(accept, "acceptTvDate"));
        // OK keeps the date the picker opened on, so the test can only assert that some admission
        // date was sent.
        AppRunner.tap(child(dialog(), "dialogOK"));
        SignIn.type(accept.getWindow().getDecorView(), "acceptEtAddress", "门诊楼三层神经内科");
        menu(accept, "toolbarSubmitBtn");
        AppRunner.pass(1500);
        assertTrue(accept.isFinishing());
        assertShows(detail, "状态：已接收");
        assertNotNull(BackendServer.lastParams("/referral/70010/160").getString("rcptAdmissionDate"));
        assertEquals("门诊楼三层神经内科", BackendServer.lastParams("/referral/70010/160").getString("rcptRegistrationPlace"));
        // After acceptance, findItem returns null for the accept entry; it is no longer in the
        // detail's toolbar menu.
        assertEquals(null, ((Toolbar) view(detail, "wellebexToolBar")).getMenu().findItem(
                detail.getResources().getIdentifier("toolbarAcceptBtn", "id", detail.getPackageName())));
    }

    @Test
    public void incomingReferralIsRefusedOrForwarded() {
        // 医生协作 → 转入记录 → 周九 (rtId 6003)
        Activity list = toInRecords();
        tapRow(scrollTo(list, "outListLv", "周九"), "outListLv", "周九");
        Activity refused = AppRunner.follow(list, 2000);
        assertEquals(6003L, refused.getIntent().getLongExtra("rtId", 0));
        assertShows(refused, "周九", "状态：待接收", "患者需进一步行胸部CT检查，请安排呼吸科门诊。");
        assertShows(refused, "23小时"); // its 24 hours, sent as the stand-in started
        // the referring doctor: a message opens the chat with her, a call asks the server to call back
        tapText(refused.getWindow().getDecorView(), "发消息");
        Activity room = next(refused);
        assertEquals(300103L, room.getIntent().getLongExtra("docId", 0));
        assertShowsPart(room, "郑洁");
        tapText(refused.getWindow().getDecorView(), "联系医生");
        // Choosing phone in the contact dialog sends a callback request with the referring
        // doctor's id, the same docId the chat room opened with.
        tapRow(dialog(), "dialogLv", "电话");
        AppRunner.pass(1000);
        assertEquals(300103L, BackendServer.lastParams("/rest/90100/100").getLongValue("toDocId"));
        assertTrue(AppRunner.messages().contains("已为您发起回拨，请留意来电"));
        // Submitting the refusal with no reason chosen keeps the screen open and only shows a
        // message.
        menu(refused, "toolbarRefuseBtn");
        Activity refuse = next(refused);
        menu(refuse, "toolbarSubmitBtn");
        assertTrue(AppRunner.messages().contains("请选择拒绝原因"));
        AppRunner.tap(view(refuse, "refuseLlReason"));
        // Confirming the wheel without moving it picks its first reason, which is sent as code 1
        // and shown on the form.
        AppRunner.tap(child(dialog(), "dialogTvSure"));
        assertShows(refuse, "床位已满");
        SignIn.type(refuse.getWindow().getDecorView(), "refuseEtReason", "本周病床紧张");
        menu(refuse, "toolbarSubmitBtn");
        AppRunner.pass(1500);
        assertShows(refused, "状态：已拒绝");
        assertEquals("1", BackendServer.lastParams("/referral/70010/170").getString("refuseReason"));

        // forwarded: this hospital's sections, a doctor (1009), the forward detail, then success
        tapRow(scrollTo(list, "outListLv", "吴十"), "outListLv", "吴十");
        Activity forwarded = AppRunner.follow(list, 2000);
        AppRunner.tap(view(forwarded, "forwardReferralCDI"));
        Activity sections = next(forwarded);
        assertShows(sections, "转发转诊", "互联网医院", "请选择转发的科室");
        tapRow(sections, "sectionChildListView", "心血管内科");
        Activity doctors = next(sections);
        assertShows(doctors, "只能选择一位医生");
        AppRunner.tap(child(row(doctors, "docLvList", "李华"), "itemDocCheckImage"));
        menu(doctors, "toolbarCompleteBtn");
        // Here completing the doctor choice opens the forward detail instead of returning to the
        // sections, so next is taken from the doctor list.
        Activity forward = next(doctors);
        assertEquals("ReferralTransferOutDetailActivity", forward.getClass().getSimpleName());
        assertShows(forward, "吴十", "心房颤动");
        menu(forward, "toolbarSubmitBtn");
        Activity success = AppRunner.follow(forward, 2000);
        assertEquals("ReferralForwardSucessActivity", success.getClass().getSimpleName());
        assertShows(success, "转发成功，等待对方医生接收", "转诊单号：RT202612136004");
        assertShows(forwarded, "状态：已转发");
        assertEquals(200002L, BackendServer.lastParams("/referral/70010/270").getJSONObject("forwardTo").getJSONObject("toDoc").getLongValue("docId"));
    }

    @Test
    public void hospitalDirectoryLeadsToDoctorPage() {
        SignIn.toMain();
        // the hub's hospital book: source 1001
        Activity hospitals = open(ReferralActionContants.ACTION_REFERRAL_HOS_LIST.val(), "source", 1001);
        assertShows(hospitals, "转诊医院", "北京医联体 (3)", "北京朝阳医院");
        // the other hospital group
        AppRunner.tap(view(hospitals, "hosGroupNameText"));
        // Tapping the group name opens a popup of groups, and the group picked there reloads the
        // list with that group's hospitals and count.
        tapText(popup(), "区域协作医院");
        assertShows(hospitals, "区域协作医院 (1)", "北京大学第三医院");
        AppRunner.tap(view(hospitals, "hosGroupNameText"));
        tapText(popup(), "北京医联体");
        tapRow(hospitals, "hosListView", "北京协和医院");
        Activity sections = next(hospitals);
        // Opening the sections from the directory sends queryType 0.
        assertEquals("0", BackendServer.lastParams("/referral/70020/200").getString("queryType"));
        tapRow(sections, "sectionChildListView", "心血管内科");
        Activity doctors = next(sections);
        assertShows(doctors, "医生列表", "北京协和医院-心血管内科", "李华", "王强");
        tapRow(doctors, "docLvList", "李华");
        Activity page = next(doctors);
        // The doctor page shows title, hospital, certification, accepted count, fee and
        // specialties, all from the server's doctor record.
        assertShows(page, "李华医生", "主任医师", "北京协和医院", "已认证", "接收转诊12次", "¥50.00元/次", "冠心病、高血压、心力衰竭");

        AppRunner.tap(view(page, "docLlIntroductionMore"));
        Activity bio = next(page);
        assertShowsPart(bio, "从事心血管内科临床工作三十年");

        // contact: the menu's message entry opens the chat with the doctor
        menu(page, "toolbarContactBtn");
        // The contact entry in the toolbar opens a popup, and its message item starts the chat
        // with this doctor's id.
        tapText(popup(), "发消息");
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertNotNull(chat);
        assertEquals(300001L, chat.getLongExtra("docId", 0));

        // a referral to this doctor starts with the doctor already chosen
        AppRunner.tap(view(page, "docLlInitiateReferral"));
        // Starting a referral from the doctor page opens the start screen with hospital, section
        // and doctor already filled.
        Activity select = next(page);
        assertShows(select, "北京协和医院", "心血管内科", "李华");
    }

    @Test
    public void patientReferralHistoryAndMessageFeed() throws Exception {
        SignIn.toMain();
        // the patient profile opens the history with the patient's id
        Activity history = open(ReferralActionContants.ACTION_REFERRAL_RECORD_LIST.val(), "patId", 700002L);
        assertShows(history, "转诊记录", "会诊记录", "接收", "心力衰竭", "吴敏", "发出", "心绞痛", "李华", "上转1v1");
        assertEquals("700002", BackendServer.lastParams("/referral/70010/290").getString("patId"));
        // Tapping an outgoing record starts the outgoing detail with that record's rtId.
        tapRow(history, "referralRecordLV", "心绞痛");
        Intent out = AppRunner.awaitStart("ReferralOutDetailActivity", 1000);
        assertEquals(4001L, out.getLongExtra("rtId", 0));

        // a referral message the app kept opens the referral it is about
        com.wellebex.bridge.db.entity.RoleResDB role = new com.wellebex.bridge.db.entity.RoleResDB();
        role.setRole(com.wellebex.multimedia.contants.MessageClassType.REFERRAL.getClassType());
        role.setId("referral");
        com.wellebex.bridge.db.entity.MessageResDB message = new com.wellebex.bridge.db.entity.MessageResDB();
        message.setIdentityId(com.wellebex.bridge.utils.MessageDao.saveRoleAndGetIdentityId(role));
        message.setUserId("0");
        message.setUuId("referral-8001");
        message.setDate(System.currentTimeMillis());
        // The content is JSON. abstractxt is the text the feed shows, and rrId is the value the
        // tapped feed row passes on to the incoming detail.
        message.setContent("{\"abstractxt\":\"周平向您发起了转诊\",\"transDirection\":1,\"rtId\":6001,\"rrId\":8001}");
        // The save must report true, so this uuid must not already be stored before the feed
        // opens.
        assertTrue(com.wellebex.bridge.utils.MessageDao.saveMessageIfAbsent(message));
        Activity feed = open(ReferralActionContants.ACTION_REFERRAL_DYNAMIC_LIST.val());
        assertShows(feed, "周平向您发起了转诊");
        tapRow(feed, "dynamicLvList", "周平向您发起了转诊");
        Intent in = AppRunner.awaitStart("ReferralInDetailActivity", 1000);
        assertEquals(8001L, in.getLongExtra("rrId", 0));
    }

    @Test
    public void groupConsultationIsStartedFromTheExperts() throws Exception {
        SignIn.toMain();
        Activity experts = open(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val());
        // The expert list shows the consultation allowance and each expert's count and fee before
        // any filter is set.
        assertShows(experts, "会诊津贴（元）：", "50", "李华", "会诊5次", "¥50.00", "赵敏");
        // filters: the consulting hospitals, then a section
        AppRunner.tap(view(experts, "consultHosText"));
        Activity hospitals = next(experts);
        assertShows(hospitals, "远程会诊中心 (3)", "北京协和医院");
        // Two consulting hospitals are ticked before completing. Both experts still show
        // afterwards, so the hospital filter alone keeps them.
        AppRunner.tap(child(row(hospitals, "hosListView", "北京朝阳医院"), "itemCheckBox"));
        AppRunner.tap(child(row(hospitals, "hosListView", "北京协和医院"), "itemCheckBox"));
        menu(hospitals, "toolbarCompleteBtn");
        back(hospitals);
        assertShows(experts, "李华", "赵敏");
        AppRunner.tap(view(experts, "consultSectText"));
        Activity sections = next(experts);
        AppRunner.tap(child(row(sections, "sectionChildListView", "心血管内科"), "sectionChildCheckBox"));
        assertShows(sections, "已选择1个科室");
        menu(sections, "toolbarCompleteBtn");
        back(sections);
        assertShows(experts, "心血管内科", "李华");
        // The section filter leaves only one expert, and the ticked section is sent as a
        // one-element array.
        assertTrue(!AppRunner.visibleTexts(experts).contains("赵敏"));
        assertEquals("[2101]", BackendServer.lastParams("/referral/70030/100").getJSONArray("conSectId2").toJSONString());

        // the expert's page starts the consultation with the expert chosen
        tapRow(experts, "consultDocListView", "李华");
        Activity page = next(experts);
        AppRunner.tap(view(page, "docGroupConsultLayout"));
        // The expert page's consultation entry opens the start screen with that expert already
        // counted as chosen.
        Activity start = AppRunner.follow(page, 2000);
        assertEquals("GroupConsultStartActivity", start.getClass().getSimpleName());
        assertShows(start, "已选择1位专家", "李华");
        AppRunner.tap(view(start, "nextStepTV"));
        Activity baseInfo = AppRunner.follow(start, 2000);
        assertShows(baseInfo, "选择会诊专家", "《会诊服务协议》");
        SignIn.type(baseInfo.getWindow().getDecorView(), "userNameEditText", "周小红");
        SignIn.type(baseInfo.getWindow().getDecorView(), "userIdEditText", "110101198805064521");
        AppRunner.tap(view(baseInfo, "ruleTwoCheckBox"));
        AppRunner.tap(view(baseInfo, "baseInfoNextStepText"));
        // The patient form posts to the consultation create endpoint, and the next screen shows
        // the consultation fee's code.
        Activity pay = AppRunner.follow(baseInfo, 3000);
        assertEquals("ReferralPayCodeActivity", pay.getClass().getSimpleName());
        assertShows(pay, "¥50.0", "请患者扫码支付会诊费用");
        com.alibaba.fastjson.JSONObject created = BackendServer.lastParams("/referral/70030/200");
        // The create request lists the chosen expert id in docIds, with the name and the patSex
        // value the form sent.
        assertEquals("[300001]", created.getJSONArray("docIds").toJSONString());
        assertEquals("周小红", created.getString("patName"));
        assertEquals(Integer.valueOf(0), created.getInteger("patSex"));

        // the record: purpose, diagnoses, condition and validity, then submitted
        AppRunner.tap(view(pay, "payCodeNextStepText"));
        Activity record = AppRunner.follow(pay, 2000);
        assertEquals("GroupConsultMedicalRecordActivity", record.getClass().getSimpleName());
        AppRunner.tap(view(record, "consultTargetText"));
        Activity edit = next(record);
        SignIn.type(edit.getWindow().getDecorView(), "commonEdit", "明确诊断并给出用药建议");
        menu(edit, "toolbarSubmitBtn");
        back(edit);
        // The purpose edit saves its text under the field name ctPurpose on the consultation edit
        // endpoint.
        assertEquals("ctPurpose", BackendServer.lastParams("/referral/70030/210").getString("fieldName"));
        AppRunner.tap(view(record, "diagnosisHintText"));
        com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes diagnosis = new com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes();
        diagnosis.setIcdCode("I10");
        diagnosis.setIcdName("高血压");
        ArrayList<com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes> chosen = new ArrayList<>();
        chosen.add(diagnosis);
        Intent asked = answer(record, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", chosen));
        assertEquals(2001, asked.getIntExtra("source", 0));
        AppRunner.tap(view(record, "conditionTxt"));
        edit = next(record);
        SignIn.type(edit.getWindow().getDecorView(), "commonEdit", "血压波动明显");
        menu(edit, "toolbarSubmitBtn");
        back(edit);
        // The first submit, with no validity chosen, only shows a message. The radio button whose
        // text is 48小时 is then tapped, and the second submit goes through with validity 48.
        AppRunner.tap(view(record, "medicalRecordNextStepText"));
        assertTrue(AppRunner.messages().contains("请选择会诊单有效期"));
        AppRunner.tap(text(view(record, "expiryDateRadioGroup"), "48小时"));
        AppRunner.tap(view(record, "medicalRecordNextStepText"));
        Activity over = AppRunner.follow(record, 2000);
        assertEquals("ReferralSubmitOverActivity", over.getClass().getSimpleName());
        assertShowsPart(over, "会诊单已提交，等待患者支付");
        assertEquals("48", BackendServer.lastParams("/referral/70030/260").getString("validity"));
    }

    @Test
    public void outgoingConsultationIsTrackedEditedAndSubmitted() {
        SignIn.toMain();
        Activity list = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val());
        assertShows(list, "黄五", "待提交", "李四", "进行中");
        tapRow(list, "groupConsultOutListView", "李四");
        Activity ongoing = next(list);
        // An ongoing consultation's detail lists its experts joined in one text and the opening
        // entry of its timeline.
        assertShows(ongoing, "单号：CT202612087001", "状态：进行中", "李华、赵敏", "多学科会诊", "心绞痛", "明确胸痛原因并制定治疗方案", "张明 发起会诊");
        // the experts, then the consultation room
        AppRunner.tap(view(ongoing, "doctorLayout"));
        Activity experts = next(ongoing);
        assertShows(experts, "已选择2位专家", "李华", "赵敏");
        // For an ongoing consultation the detail's submit button opens the group room, started
        // with consId 7001 and source 4.
        AppRunner.tap(view(ongoing, "outDetailSubmitText"));
        Intent room = AppRunner.awaitStart("OnlineChatGroupRoomActivity", 1000);
        assertEquals(7001L, room.getLongExtra("consId", 0));
        assertEquals(4, room.getIntExtra("source", 0));

        // one waiting to be submitted: edited, paid through its code, then submitted
        Activity waiting = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), "ctId", 7002L);
        assertShows(waiting, "状态：待提交", "孙立", "单学科会诊", "待支付", "胆石症");
        AppRunner.tap(view(waiting, "conditionTxt"));
        Activity edit = next(waiting);
        SignIn.type(edit.getWindow().getDecorView(), "commonEdit", "右上腹间断疼痛半年");
        menu(edit, "toolbarSubmitBtn");
        // The edit screen is not handed back here. The detail reloads the condition text from the
        // server, so time is allowed for that.
        AppRunner.pass(1500);
        assertShows(waiting, "右上腹间断疼痛半年");
        AppRunner.tap(view(waiting, "consultPayStatusLayout"));
        Intent pay = AppRunner.awaitStart("ReferralPayCodeActivity", 1000);
        assertEquals(2001, pay.getIntExtra("source", 0));
        // The validity is chosen on the detail itself. The submit then sends 72 and opens the
        // submitted screen.
        AppRunner.tap(text(view(waiting, "expiryDateRadioGroup"), "72小时"));
        AppRunner.tap(view(waiting, "outDetailSubmitText"));
        Activity over = AppRunner.follow(waiting, 2000);
        assertEquals("ReferralSubmitOverActivity", over.getClass().getSimpleName());
        assertEquals("72", BackendServer.lastParams("/referral/70030/260").getString("validity"));
        Activity again = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), "ctId", 7002L);
        // Reopened, the consultation shows that it is waiting for payment, and the timeline shows
        // the submission.
        assertShows(again, "状态：待支付", "张明 提交了会诊单");
    }

    @Test
    public void incomingConsultationIsAcceptedOrRefused() {
        // collaboration walks from sign-in through the main screen to the hub entry named here,
        // and returns the list that entry opens.
        Activity list = collaboration("doctorGroupConsultInLayout");
        assertShows(list, "马六", "未接单", "刘二", "已接单");
        tapRow(list, "groupConsultInListView", "马六");
        Activity detail = next(list);
        assertShows(detail, "状态：未接单", "发起医生", "中日友好医院-普通外科-孙立", "腹痛", "腹痛原因待查", "孙立 邀请您参加会诊");
        // Accepting asks for confirmation through a MaterialDialog, and its positive button is
        // tapped directly.
        menu(detail, "toolbarAcceptBtn");
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        Intent room = AppRunner.awaitStart("OnlineChatGroupRoomActivity", 1500);
        assertEquals(9003L, room.getLongExtra("consId", 0));
        // The room intent carries both the consultation id and this doctor's record id for it, and
        // the detail finishes.
        assertEquals(9503L, room.getLongExtra("ctrId", 0));
        assertTrue(detail.isFinishing());
        // the room is open: its input shows, and a text sent reaches the consultation's team
        Activity chat = AppRunner.start(room);
        AppRunner.pass(2000);
        assertTrue(view(chat, "chatInputPanel").isShown());
        ChatTest.type(chat, "请提供近两周的胃镜报告");
        AppRunner.tap(view(chat, "chatSendBtn"));
        // CallsTest.team returns the messages held for that team id. The last one must be the text
        // just sent.
        List<com.netease.nimlib.sdk.msg.model.IMMessage> team = CallsTest.team("room9003");
        assertEquals("请提供近两周的胃镜报告", team.get(team.size() - 1).getContent());
        // Reopened with both ids, the accepted consultation shows its new status and the entry
        // into the room.
        Activity accepted = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(), "ctId", 9003L, "ctrId", 9503L);
        assertShows(accepted, "状态：已接单", "进入会诊室");

        Activity refused = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(), "ctId", 9001L, "ctrId", 9501L);
        menu(refused, "toolbarRefuseBtn");
        Activity refuse = next(refused);
        SignIn.type(refuse.getWindow().getDecorView(), "refuseReasonEdit", "近期出差无法参加");
        menu(refuse, "toolbarSubmitBtn");
        AppRunner.pass(1500);
        assertTrue(refuse.isFinishing());
        // The refusal text typed on the refuse screen is sent as refuseReason, and the detail then
        // shows it as refused.
        assertEquals("近期出差无法参加", BackendServer.lastParams("/referral/70030/420").getString("refuseReason"));
        assertShows(refused, "状态：已拒绝");
    }

    @Test
    public void moreExpertsAreInvitedFromTheRoom() {
        SignIn.toMain();
        // the consultation room's "invite experts" opens the expert list for its consultation
        Activity experts = open(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val(),
                "bizType", com.wellebex.bridge.enums.BizTypeEnums.INVITE_DOC_TO_GROUP_CONS, "ctId", 7001L, "ctrId", 0L,
                "hosName", "互联网医院", "doctorHimself", true);
        assertShows(experts, "孙立");
        assertTrue("experts already in it are left out", !AppRunner.visibleTexts(experts).contains("李华"));
        // The expert list for an invitation is loaded with the consultation's id, sent as text
        // 7001.
        assertEquals("7001", BackendServer.lastParams("/referral/70030/130").getString("ctId"));
        tapRow(experts, "consultDocListView", "孙立");
        Activity page = next(experts);
        AppRunner.tap(view(page, "invateToConsultLL"));
        // The invite entry on the expert page opens the start screen with that expert. Its next
        // step leads to the outgoing detail where the reason is typed.
        Activity start = AppRunner.follow(page, 2000);
        assertShows(start, "发起会诊", "孙立");
        AppRunner.tap(view(start, "nextStepTV"));
        Activity detail = AppRunner.follow(start, 2500);
        assertEquals("GroupConsultOutDetailActivity", detail.getClass().getSimpleName());
        assertShows(detail, "邀请原因");
        SignIn.type(detail.getWindow().getDecorView(), "inviteReasonET", "需要外科意见");
        menu(detail, "toolbarSubmitBtn");
        Activity success = AppRunner.follow(detail, 2000);
        assertEquals("GroupConsultInviteSuccessActivity", success.getClass().getSimpleName());
        assertShows(success, "邀请成功", "会诊单号：CT202612087001");
        // The typed reason is sent as inviteDesc. Reopening the consultation then shows the
        // invited expert after the two already in it.
        assertEquals("需要外科意见", BackendServer.lastParams("/referral/70030/270").getString("inviteDesc"));
        Activity again = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), "ctId", 7001L);
        assertShows(again, "李华、赵敏、孙立");

        // an invited expert sees who invited them and why
        Activity invited = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(), "ctId", 9002L, "ctrId", 9502L);
        assertShows(invited, "由呼吸内科-赵敏医生邀请");
        // The invitation row opens a screen with the inviting doctor's reason.
        AppRunner.tap(view(invited, "inviteResonFromRL"));
        Activity reason = next(invited);
        assertShows(reason, "邀请原因", "患者合并肺部感染，需要您评估抗感染方案");
    }

    @Test
    public void reportAndOpinionAreWrittenViewedAndModified() {
        // the consultation's starter writes the report from its room
        Activity list = collaboration("doctorGroupConsultOutLayout");
        tapRow(list, "groupConsultOutListView", "李四");
        Activity detail = next(list);
        // intoRoom taps the detail's submit button and returns the room that is started.
        Activity room = intoRoom(detail);
        menu(room, "toolbarConsOpinionBtn");
        Activity report = next(room);
        assertShows(report, "会诊报告", "提交报告");
        AppRunner.tap(view(report, "firstDiagnosisLayout"));
        // The report asks for diagnoses with source 1008. diagnoses builds the one-item list that
        // is handed back.
        Intent asked = answer(report, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", diagnoses("I20", "心绞痛")));
        assertEquals(1008, asked.getIntExtra("source", 0));
        SignIn.type(report.getWindow().getDecorView(), "consOpinionReportEv", "冠状动脉供血不足，建议冠脉造影检查");
        AppRunner.tap(view(report, "subBtn"));
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        assertTrue(report.isFinishing());
        // The report was opened from the room for a result, so it is handed back once the
        // confirmed submit finishes it.
        back(report);
        // the room, told of the report by the server's IM message, opens it from the menu
        menu(room, "toolbarConsOpinionBtn");
        Activity readReport = next(room);
        assertShows(readReport, "冠状动脉供血不足，建议冠脉造影检查", "心绞痛");

        // an invited expert writes an opinion, reads it back and changes it while the consultation goes on
        Activity opinion = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), "opinionReportType", 1, "ctId", 9002L, "ctrId", 9502L);
        assertShows(opinion, "会诊意见", "提交意见");
        AppRunner.tap(view(opinion, "subBtn"));
        // Submitting with no diagnosis only shows a message.
        assertTrue(AppRunner.messages().contains("请填写初步诊断"));
        AppRunner.tap(view(opinion, "firstDiagnosisLayout"));
        answer(opinion, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", diagnoses("J44", "慢性阻塞性肺病")));
        SignIn.type(opinion.getWindow().getDecorView(), "consOpinionReportEv", "建议加用吸入激素并复查血气分析");
        AppRunner.tap(view(opinion, "subBtn"));
        // This confirmation is the app's own dialog, so its dialogSure view is tapped rather than
        // a MaterialDialog action.
        AppRunner.tap(child(dialog(), "dialogSure"));
        assertTrue(opinion.isFinishing());
        // Reopened with editable true and only ctrId, it shows the saved opinion for reading until
        // the modify entry is used.
        Activity readOpinion = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), "opinionReportType", 1, "ctrId", 9502L, "editable", true);
        assertShows(readOpinion, "建议加用吸入激素并复查血气分析", "慢性阻塞性肺病");
        // The modify entry sends a request with ctId 9002, although this screen was opened without
        // a ctId extra.
        menu(readOpinion, "toolbarModifyMenu");
        assertEquals("9002", BackendServer.lastParams("/referral/70030/441").getString("ctId"));
        SignIn.type(readOpinion.getWindow().getDecorView(), "consOpinionReportEv", "建议加用吸入激素，一周后复查血气分析");
        AppRunner.tap(view(readOpinion, "subBtn"));
        AppRunner.tap(child(dialog(), "dialogSure"));
        // The changed text is sent as opinion to the save endpoint after the dialog is confirmed.
        assertEquals("建议加用吸入激素，一周后复查血气分析", BackendServer.lastParams("/referral/70030/440").getString("opinion"));
    }

    @Test
    public void longPressOnAChangedOpinionsDiagnosisOpensOneDeleteBubble() {
        SignIn.toMain();
        // An opinion is first written and saved, then reopened, switched to modify, and given its
        // diagnosis again, so the tag tested below belongs to a modified opinion.
        Activity opinion = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), "opinionReportType", 1, "ctId", 9002L, "ctrId", 9502L);
        AppRunner.tap(view(opinion, "firstDiagnosisLayout"));
        answer(opinion, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", diagnoses("J44", "慢性阻塞性肺病")));
        SignIn.type(opinion.getWindow().getDecorView(), "consOpinionReportEv", "建议加用吸入激素并复查血气分析");
        AppRunner.tap(view(opinion, "subBtn"));
        AppRunner.tap(child(dialog(), "dialogSure"));
        Activity modified = open(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), "opinionReportType", 1, "ctrId", 9502L, "editable", true);
        menu(modified, "toolbarModifyMenu");
        AppRunner.tap(view(modified, "firstDiagnosisLayout"));
        answer(modified, "PrescriptionDiagnoseActivity", new Intent().putParcelableArrayListExtra("diagnosisList", diagnoses("J44", "慢性阻塞性肺病")));
        // a finger held on the diagnosis tag, then lifted
        TextView tag = text(view(modified, "diseaseSelTcv"), "慢性阻塞性肺病");
        // The two touch events share one down time, and the up event comes 1000 ms later. The
        // pause between them lets the long press show its bubble, which is captured before the
        // finger lifts.
        long down = android.os.SystemClock.uptimeMillis();
        tag.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppRunner.pass(1000);
        android.widget.PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tag.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        AppRunner.pass(300);
        // Tapping delete in the latest popup removes the tag. The bubble captured on the long
        // press must be dismissed by then.
        tapText(popup(), "删除");
        assertFalse("a delete bubble stays shown", bubble.isShowing());
    }

    @Test
    public void finishedReferralShowsReceiptAndOpinion() {
        SignIn.toMain();
        // accepted: the receipt (read-only), with chat, phone or video to the receiving doctor
        Activity accepted = open(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), "rtId", 4001L);
        // An accepted referral's detail shows the receiving doctor, phone and contact from its
        // receipt.
        assertShows(accepted, "转诊详情", "状态：转诊成功", "北京协和医院-心血管内科", "李华", "01065295000", "刘护士");
        AppRunner.tap(view(accepted, "agreeContainer"));
        Activity receipt = next(accepted);
        assertShows(receipt, "接诊回执", "门诊楼二层心内科分诊台", "刘护士", "01065295000", "请携带身份证、医保卡及既往病历按时就诊。");
        AppRunner.tap(view(receipt, "telContainer"));
        List<String> choices = new ArrayList<>();
        // collect gathers every visible text of the contact dialog, so its title and both choices
        // can be checked together.
        collect(dialog(), choices);
        assertTrue(choices.toString(), choices.containsAll(java.util.Arrays.asList("联系李华医生", "电话", "视频")));
        tapRow(dialog(), "dialogLv", "视频");
        Intent video = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertEquals(300001L, video.getLongExtra("docId", 0));
        // The video choice starts the chat with the receiving doctor's id and a videoSourceFlag
        // extra; only its presence is checked.
        assertTrue(video.hasExtra("videoSourceFlag"));

        // answered by a consultation: the expert's opinion
        Activity consulted = open(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), "rtId", 4002L);
        assertShows(consulted, "状态：会诊成功", "建议规律吸入治疗，两周后复查肺功能。");
        // A referral answered by consultation opens the expert's opinion from its receipt row.
        AppRunner.tap(view(consulted, "consultReceiptLayout"));
        Activity opinion = next(consulted);
        assertShows(opinion, "会诊意见", "建议规律吸入治疗，两周后复查肺功能。", "慢性阻塞性肺病");
    }

    @Test
    public void startRefusesMissingChoices() {
        SignIn.toMain();
        Activity select = open(ReferralActionContants.ACTION_REFERRAL_SELECT.val());
        // nothing chosen yet
        menu(select, "toolbarNextBtn");
        // assertDialogShows also dismisses the dialog, so the next dialog() lookup does not find
        // it again.
        assertDialogShows("请选择转入的医院、科室和医生");
        // a section or doctor before a hospital
        AppRunner.tap(view(select, "referralSecLayout"));
        AppRunner.tap(view(select, "referralDocLayout"));
        assertTrue(AppRunner.messages().contains("请先选择医院"));
        // two hospitals, a doctor chosen for one only
        AppRunner.tap(view(select, "referralHosLayout"));
        Activity hospitals = next(select);
        AppRunner.tap(child(row(hospitals, "hosListView", "北京协和医院"), "itemCheckBox"));
        AppRunner.tap(child(row(hospitals, "hosListView", "北京朝阳医院"), "itemCheckBox"));
        menu(hospitals, "toolbarCompleteBtn");
        back(hospitals);
        // With two hospitals the start screen has a row for each. Entries are tapped inside the
        // row of one hospital, leaving the other without a section or doctor.
        AppRunner.tap(child(row(select, "referralSelectListView", "北京协和医院"), "referralDocLayout"));
        assertTrue(AppRunner.messages().contains("请先选择科室"));
        AppRunner.tap(child(row(select, "referralSelectListView", "北京协和医院"), "referralSecLayout"));
        Activity sections = next(select);
        tapRow(sections, "sectionChildListView", "心血管内科");
        Activity doctors = next(sections);
        AppRunner.tap(child(row(doctors, "docLvList", "李华"), "itemDocCheckImage"));
        menu(doctors, "toolbarCompleteBtn");
        assertShows(select, "李华");
        menu(select, "toolbarNextBtn");
        assertDialogShows("请为已选医院选择科室和医生");
        // awaitStart returns null when nothing naming that screen starts within half a second,
        // which shows the next entry was refused.
        assertEquals(null, AppRunner.awaitStart("ReferralBaseInfoActivity", 500));
    }

    @Test
    public void patientFormRefusesWhatIsMissingOrWrong() {
        Activity form = toBaseInfo("referralMiddleText");
        View root = form.getWindow().getDecorView();
        // Each step types into one field, or types nothing when the id is empty, then taps next
        // and expects the message. Typed values stay between steps, so step four has a name and a
        // full 18-digit ID but no ticked agreement, and expects the agreement title.
        String[][] steps = {
                {"", "", "请填写患者姓名"},
                {"userNameEditText", "王小明", "请选择患者性别"},
                {"userIdEditText", "11010119900307", "身份证号格式不正确"},
                {"userIdEditText", "110101199003074518", "《转诊服务协议》"},
                {"userPhoneEditText", "1390000", "手机号格式不正确"},
        };
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                SignIn.type(root, step[0], step[1]);
            }
            AppRunner.tap(view(form, "baseInfoNextStepText"));
            // The failure message lists every message shown so far, not just the one that was
            // expected.
            assertTrue(step[2] + " in " + AppRunner.messages(), AppRunner.messages().contains(step[2]));
        }
        // joining the patient group needs the phone
        SignIn.type(root, "userPhoneEditText", "");
        AppRunner.tap(view(form, "inviteJoinCB"));
        AppRunner.tap(view(form, "ruleTwoCheckBox"));
        AppRunner.tap(view(form, "baseInfoNextStepText"));
        assertTrue(AppRunner.messages().contains("请先填写患者手机号"));
        // requests() holds method and path strings. The create request must be absent after all
        // the refused taps.
        assertTrue("nothing sent", !BackendServer.requests().contains("POST /referral/70010/220"));
    }

    @Test
    public void reasonIsScrolledToInAnotherGroupWhenTheTypeHasNone() throws Exception {
        // The server is started again with only these reasons, before any screen loads them.
        reasonsAre("{\"101\": \"病情需上级医院诊治\", \"102\": \"需进一步检查\", \"301\": \"患者要求\"}");
        Activity record = toMedicalRecord();
        AppRunner.tap(view(record, "reasonLayout"));
        // The up tab shows the group holding 101 and 102. Wheel index 1 is the second of them, the
        // text asserted below.
        AppRunner.tap(child(dialog(), "dialogUpText"));
        ((com.wellebex.ui.wheel.AbstractWheel) child(dialog(), "dialogCommonWheel")).setCurrentItem(1);
        AppRunner.tap(child(dialog(), "dialogOK"));
        assertShows(record, "需进一步检查");
    }

    @Test
    public void reasonDialogOfAnEmptyGroupClosesOnOk() throws Exception {
        // Only 101 and 301 are listed, so the group the down record opens on has no entry. OK must
        // still close the dialog.
        reasonsAre("{\"101\": \"病情需上级医院诊治\", \"301\": \"患者要求\"}");
        Activity record = toMedicalRecord();
        AppRunner.tap(view(record, "reasonLayout"));
        AppRunner.tap(child(dialog(), "dialogOK"));
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consultPictureRemovedToTheLastIsNotSentAgain() throws Exception {
        // The builder is exercised directly, with no screen. updateTickets adds the picture when
        // passed true and removes it when passed false.
        com.wellebex.referral.session.ReferralRequestBuilder builder = new com.wellebex.referral.session.ReferralRequestBuilder();
        com.wellebex.bridge.response.referral.ReferralTicketRes picture = new com.wellebex.bridge.response.referral.ReferralTicketRes();
        picture.setResUrl("http://127.0.0.1:18080/web/upload/a.jpg");
        picture.setResType(com.wellebex.referral.enums.ReferralEnums.ReportType.MED.getCode());
        builder.updateTickets(picture, true);
        // buildCtJson for consultation 5001 lists the added picture once under refResources. After
        // the removal the array must be empty.
        assertEquals(1, builder.buildCtJson(5001L).getJSONArray("refResources").length());
        builder.updateTickets(picture, false);
        assertEquals(0, builder.buildCtJson(5001L).getJSONArray("refResources").length());
    }

    @Test
    public void pictureGridOfTwoColumnsIsMeasuredWithAllItsRows() {
        // Two columns with 10 px spacing in both directions are set through the view's own
        // attributes.
        android.util.AttributeSet attrs = org.robolectric.Robolectric.buildAttributeSet()
                .addAttribute(com.wellebex.bridge.R.attr.numColumns, "2")
                .addAttribute(com.wellebex.bridge.R.attr.horizontalSpacing, "10px")
                .addAttribute(com.wellebex.bridge.R.attr.verticalSpacing, "10px").build();
        com.wellebex.bridge.view.ReferralImageGridView grid = new com.wellebex.bridge.view.ReferralImageGridView(RuntimeEnvironment.getApplication(), attrs);
        // The adapter takes no initial list and a limit of 9, so four pictures leave room for its
        // add cell.
        com.wellebex.bridge.adapter.ReferralImageAdapter adapter = new com.wellebex.bridge.adapter.ReferralImageAdapter(grid.getContext(), null, 9);
        for (int i = 0; i < 4; i++) {
            com.wellebex.bridge.response.referral.ReferralTicketRes picture = new com.wellebex.bridge.response.referral.ReferralTicketRes();
            picture.setResUrl("http://127.0.0.1:18080/web/upload/" + i + ".jpg");
            adapter.addItem(picture);
        }
        grid.setAdapter(adapter);
        // UNSPECIFIED in both directions lets the grid report the full size of its rows instead of
        // a size it was handed.
        grid.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // four pictures and the add cell: three rows of two
        int cell = grid.getResources().getDimensionPixelSize(com.wellebex.bridge.R.dimen.wellebex_dimen_big_pic);
        // Worked numbers: 4 pictures plus the add cell make 5 cells, which is 3 rows of 2. The
        // width is 2 cells plus 3 gaps (both edges and the middle). The height is 3 cells plus 4
        // gaps.
        assertEquals(3 * 10 + 2 * cell, grid.getMeasuredWidth());
        assertEquals(4 * 10 + 3 * cell, grid.getMeasuredHeight());
    }

    // ---------------------------------------------------------------- helpers

    private static void assertDialogShows(String text) {
        // The latest dialog's visible texts are collected trimmed and compared whole. It is then
        // dismissed and given time to close.
        List<String> shown = new ArrayList<>();
        collect(dialog(), shown);
        assertTrue(text + " not in " + shown, shown.contains(text));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        AppRunner.pass(300);
    }

    /**
     * Builds the one-diagnosis list that the diagnosis screen would hand back, given an ICD code
     * and name.
     */
    private static ArrayList<com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes> diagnoses(String code, String name) {
        com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes diagnosis = new com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes();
        diagnosis.setIcdCode(code);
        diagnosis.setIcdName(name);
        ArrayList<com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes> list = new ArrayList<>();
        list.add(diagnosis);
        return list;
    }

    /** Scrolls a list on screen until the text shows. */
    private static Activity scrollTo(Activity screen, String list, String text) {
        // The list is scrolled half its height at a time, up to 10 times, until the text shows.
        // The screen is returned even if the text never shows, and the row lookup that follows
        // then fails.
        AbsListView listView = list(screen, list);
        for (int i = 0; i < 10 && !AppRunner.visibleTexts(screen).contains(text); i++) {
            listView.scrollListBy(listView.getHeight() / 2);
            AppRunner.pass(300);
        }
        return screen;
    }

    /** From the hub's referral start: the type, the first hospital, its first section and doctor, then "next". */
    private Activity toBaseInfo(String type) {
        SignIn.toMain();
        Activity select = open(ReferralActionContants.ACTION_REFERRAL_SELECT.val());
        AppRunner.tap(view(select, type));
        AppRunner.tap(view(select, "referralHosLayout"));
        Activity hospitals = next(select);
        AppRunner.tap(child(row(hospitals, "hosListView", "北京协和医院"), "itemCheckBox"));
        menu(hospitals, "toolbarCompleteBtn");
        back(hospitals);
        AppRunner.tap(view(select, "referralSecLayout"));
        Activity sections = next(select);
        tapRow(sections, "sectionChildListView", "心血管内科");
        Activity doctors = next(sections);
        AppRunner.tap(child(row(doctors, "docLvList", "李华"), "itemDocCheckImage"));
        menu(doctors, "toolbarCompleteBtn");
        // The start screen's next entry opens the patient form, which is taken with next rather
        // than follow.
        menu(select, "toolbarNextBtn");
        return next(select);
    }

    /** From the sign-in, the main screen's 医生协作 and the hub's entry of that id: the list it opens. */
    private Activity collaboration(String entry) {
        // DoctorTest.row on the main screen leads to the hub, which follow waits up to two seconds
        // for.
        Activity main = SignIn.toMain();
        DoctorTest.row(main, "医生协作");
        Activity hub = AppRunner.follow(main, 2000);
        AppRunner.tap(view(hub, entry));
        return next(hub);
    }

    /** A consultation's detail, its "enter the room" button: the group room it opens. */
    private Activity intoRoom(Activity detail) {
        AppRunner.tap(view(detail, "outDetailSubmitText"));
        Activity room = next(detail);
        // The extra second lets the room finish loading before its menu is used.
        AppRunner.pass(1000);
        return room;
    }

    /** Opens a screen by its action, as the app's own screens do, with the given extras (name, value ...). */
    private static Activity open(String action, Object... extras) {
        // The intent carries only the action and the app's package, so it resolves to whichever
        // app screen declares that action.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Extras come in name, value pairs. Types are checked in order: Long, Integer, Boolean,
        // then non-String Serializable; anything else goes in as String.valueOf(value). For
        // example, rtId with 4003L becomes a long extra, and an enum goes in as Serializable.
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Long) {
                intent.putExtra((String) extras[i], (Long) value);
            } else if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else if (value instanceof java.io.Serializable && !(value instanceof String)) {
                intent.putExtra((String) extras[i], (java.io.Serializable) value);
            } else {
                intent.putExtra((String) extras[i], String.valueOf(value));
            }
        }
        // The pause after start lets the screen's first server requests answer before the caller
        // reads it.
        Activity screen = AppRunner.start(intent);
        AppRunner.pass(1500);
        return screen;
    }

    /** Opens the screen the given one started last; a screen opened for a result hands it back through back(). */
    private Activity next(Activity from) {
        // The short pause lets a click's posted work start the next screen before the check.
        AppRunner.pass(300);
        // the screen started last
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen started from " + from, forResult);
        // the app-wide list of started screens holds it too: it is taken here
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        Activity screen = AppRunner.start(new Intent(forResult.intent));
        // Only screens started for a result are recorded for back. A screen started plainly cannot
        // be handed back.
        if (forResult.requestCode >= 0) {
            asked.put(screen, new Object[]{forResult.intent, from});
        }
        AppRunner.pass(1500);
        return screen;
    }

    /** Hands a finished screen's result to the screen that asked for it. */
    private void back(Activity screen) {
        // The screen must already be finishing; its result code and intent are read from its
        // shadow.
        assertTrue(screen + " still open", screen.isFinishing());
        Object[] ask = asked.remove(screen);
        // receiveResult runs the asking screen's result callback with the original request, as
        // returning from that screen would.
        shadowOf((Activity) ask[1]).receiveResult((Intent) ask[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // the screen that asked is in front again
        org.robolectric.android.controller.ActivityController<?> controller =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf((Activity) ask[1]), "controller");
        controller.pause().resume();
        AppRunner.pass(500);
    }

    private static View view(Activity screen, String id) {
        return SignIn.find(screen.getWindow().getDecorView(), id);
    }

    private static View child(View root, String id) {
        return SignIn.find(root, id);
    }

    /** Taps a toolbar menu entry (as a finger would: a disabled entry takes no tap). */
    private static void menu(Activity screen, String id) {
        Toolbar toolbar = (Toolbar) view(screen, "wellebexToolBar");
        int res = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
        // The item must be in the toolbar's menu, even when it has no view, for example when it
        // sits in the overflow.
        assertNotNull(id + " not in the menu", toolbar.getMenu().findItem(res));
        View entry = toolbar.findViewById(res);
        // A laid-out entry that is disabled fails the test rather than being tapped. An entry with
        // no view is tapped through the menu.
        assertTrue(id + " can't be tapped now", entry == null || entry.isEnabled());
        AppRunner.pass(600);
        // performIdentifierAction runs the menu item's handler as a tap would, and the pause lets
        // the handler's requests and screen starts happen.
        toolbar.getMenu().performIdentifierAction(res, 0);
        AppRunner.pass(1000);
    }

    /** The text view under the root that shows the text. */
    private static TextView text(View root, String text) {
        // Fails with the missing text rather than returning null.
        TextView found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no " + text + " shown");
        }
        return found;
    }

    /**
     * Depth-first and exact: the first TextView whose whole text equals the given text, in child
     * order. Unlike collect, it also finds views that are not visible.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the view that takes the tap is the text's nearest clickable holder. */
    private static void tapText(View root, String text) {
        View view = text(root, text);
        // If no ancestor has a click listener, the climb stops at the top view and that view is
        // tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    /** The pop-up menu shown last. */
    private static View popup() {
        // Only the most recent popup window is returned. A popup shown earlier is not reachable
        // here.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The dialog shown last. */
    private static View dialog() {
        // The latest dialog's decor view, so dialog views can be found by id or text like screen
        // views.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Answers the screen the given one started for a result, as that screen's own code does. */
    private static Intent answer(Activity screen, String started, Intent result) {
        AppRunner.pass(500);
        ShadowActivity.IntentForResult forResult;
        // Earlier starts are skipped until one whose action or component class name ends with "."
        // plus the given name. The skipped ones are consumed, and the test fails when the queue
        // runs out.
        do {
            forResult = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull(started + " not started", forResult);
        } while (!(forResult.intent.getAction() != null && forResult.intent.getAction().endsWith("." + started)
                || forResult.intent.getComponent() != null && forResult.intent.getComponent().getClassName().endsWith("." + started)));
        // The app-wide queue is drained for the same reason as in next.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // The result always comes back as RESULT_OK with the given intent, for the request that
        // started the named screen.
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        AppRunner.pass(1500);
        return forResult.intent;
    }

    /** The list view of a list on screen (the list itself, or the one a refresh wrapper holds). */
    private static AbsListView list(Activity screen, String list) {
        return list(screen.getWindow().getDecorView(), list);
    }

    private static AbsListView list(View root, String list) {
        // The id may name a refresh wrapper, so the first AbsListView at or under that view is
        // used.
        AbsListView found = find(SignIn.find(root, list));
        assertNotNull("no list in " + list, found);
        return found;
    }

    /**
     * Depth-first: the view itself if it is a list, otherwise the first list found among its
     * children in order.
     */
    private static AbsListView find(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list on screen that shows the text. */
    private static View row(Activity screen, String list, String text) {
        return row(screen.getWindow().getDecorView(), list, text);
    }

    private static View row(View root, String list, String text) {
        AbsListView listView = list(root, list);
        // Only the rows currently laid out are searched, which is why off-screen rows need
        // scrollTo first.
        for (int i = 0; i < listView.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(listView.getChildAt(i), texts);
            // A row matches when any of its visible trimmed texts equals the text exactly.
            if (texts.contains(text)) {
                return listView.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    /** Taps a row of a list on screen as a finger would (the list reports the row). */
    private static void tapRow(Activity screen, String list, String text) {
        tapRow(screen.getWindow().getDecorView(), list, text);
    }

    private static void tapRow(View root, String list, String text) {
        View row = row(root, list, text);
        AbsListView listView = list(root, list);
        // The row's adapter position and item id are passed to performItemClick, so the list's
        // item click listener gets the same values a real tap would give.
        int position = listView.getPositionForView(row);
        AppRunner.pass(600);
        listView.performItemClick(row, position, listView.getItemIdAtPosition(position));
        AppRunner.pass(500);
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are trimmed, so padding spaces in a label do not affect exact matches.
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Some text on screen holds each of the parts. */
    private static void assertShowsPart(Activity screen, String... parts) {
        // Substring match: each part must appear inside at least one visible text. A timeline line
        // with extra text around it still matches.
        List<String> shown = AppRunner.visibleTexts(screen);
        for (String part : parts) {
            boolean found = false;
            for (String text : shown) {
                found |= text.contains(part);
            }
            assertTrue(part + " not in " + shown, found);
        }
    }

    private static void assertShows(Activity screen, String... texts) {
        // Exact match: each given text must equal a whole visible text.
        List<String> shown = AppRunner.visibleTexts(screen);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    @Test
    public void referralPaymentMessageShowsThePaidResult() {
        Activity hub = toHub();
        AppRunner.tap(view(hub, "doctorReferralOutLayout"));
        Activity list = AppRunner.follow(hub, 2000);
        tapRow(list, "outListLv", "王小明");
        Activity detail = AppRunner.follow(list, 2000);
        AppRunner.tap(view(detail, "referralPayStatusLayout"));
        Activity pay = AppRunner.follow(detail, 2000);
        assertEquals("ReferralPayCodeActivity", pay.getClass().getSimpleName());
        // The app task is brought to the front before the server message arrives, so the payment
        // screen is the one that receives it.
        MessagesTest.appTaskOnTop(pay);
        // the server's IM account tells of the payment: REFERRAL, event 700
        MessagesTest.fromServer("REFERRAL", 700, new com.alibaba.fastjson.JSONObject(), "患者已支付转诊费用");
        AppRunner.pass(1500);
        assertEquals(View.GONE, view(pay, "payCodeLayout").getVisibility());
        assertEquals(View.VISIBLE, view(pay, "payCodeResultLayout").getVisibility());
    }

    @Test
    public void incomingReferralsShowTheTimeLeft() {
        Activity list = toInRecords();
        assertEquals("ReferralInListActivity", list.getClass().getSimpleName());
        // both sent as the stand-in started: 周九's referral runs 24 hours, 吴十's 48
        assertTrue(AppRunner.visibleTexts(list).toString(), AppRunner.visibleTexts(row(list, "outListLv", "周九")).contains("剩余时间：23小时"));
        assertTrue(AppRunner.visibleTexts(list).toString(), AppRunner.visibleTexts(row(list, "outListLv", "吴十")).contains("剩余时间：1天23小时"));
    }

    /** The hub's 转入记录: the incoming referrals. */
    private static Activity toInRecords() {
        Activity hub = toHub();
        // The incoming entry of the hub is tapped, and follow returns the list it starts.
        AppRunner.tap(view(hub, "doctorReferralInLayout"));
        return AppRunner.follow(hub, 2000);
    }

    /** From a down referral's patient form, filled in: the medical record screen. */
    private Activity toMedicalRecord() {
        Activity form = toBaseInfo("referralDownText");
        SignIn.type(form.getWindow().getDecorView(), "userNameEditText", "王小明");
        SignIn.type(form.getWindow().getDecorView(), "userIdEditText", "110101199003074528");
        AppRunner.tap(view(form, "ruleTwoCheckBox"));
        AppRunner.tap(view(form, "baseInfoNextStepText"));
        // The ID number and agreement are enough for a down referral to go on, with no phone
        // typed.
        return AppRunner.follow(form, 3000);
    }

    /** The backend starts again with its records, the referral reasons being these. */
    private static void reasonsAre(String json) throws Exception {
        // The record files are read from this path relative to the working directory, and the test
        // fails if they are not there.
        java.nio.file.Path from = java.nio.file.Paths.get("stubs/backend/records");
        java.nio.file.Path to = java.nio.file.Files.createTempDirectory("records");
        // Files.walk visits each directory before its contents, so copying a directory first
        // creates it empty in the new tree before its files are copied in.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                if (!file.equals(from)) {
                    java.nio.file.Files.copy(file, to.resolve(from.relativize(file).toString()));
                }
            }
        }
        // TRUNCATE_EXISTING requires the reasons file to exist in the copied tree, and it replaces
        // that file's content with the given JSON.
        java.nio.file.Files.write(to.resolve("med/40010/160/PRP_REF_REASON.json"), json.getBytes("UTF-8"),
                java.nio.file.StandardOpenOption.TRUNCATE_EXISTING);
        // The property is set only for the start call and cleared in finally, even when start
        // fails, so later starts use the default records.
        System.setProperty("backend.records", to.toString());
        try {
            BackendServer.start(18080);
        } finally {
            System.clearProperty("backend.records");
        }
    }

    /** The main screen's 医生协作 entry: the collaboration hub. */
    private static Activity toHub() {
        Activity main = SignIn.toMain();
        // The main screen gets an extra second to load before its collaboration row is used.
        AppRunner.pass(1000);
        DoctorTest.row(main, "医生协作");
        return AppRunner.follow(main, 2000);
    }
}
