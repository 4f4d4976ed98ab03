/*
 * Drives the doctor screens, the settings menu and the article pages under Robolectric, against a
 * local test backend that starts before each test and stops after it. Each test signs in or opens
 * a screen by its intent action, then taps views found by resource name or by shown text. It then
 * checks the screens that follow, the intents the app started and the parameters the backend last
 * received. The helpers at the end find views, tap list rows and grid cells, and answer screens
 * started for a result. They also play the page's side of the web bridge's queue protocol.
 */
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
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Starts the backend through the sign-in test's helper, so every test begins with it running.
     */
    @Before
    public void backend() throws Exception {
        SignInTest.startBackend();
    }

    /**
     * Runs after each test, pass or fail. It closes every screen the runner opened, then stops the
     * backend.
     */
    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    // ---------------------------------------------------------------- doctor screens

    @Test
    public void commentsFromMyTabShowThePositiveOnesAndTheirDetail() {
        // Tab index 3 is the My tab, as settings() below also uses it.
        Activity main = SignIn.tab(SignIn.toMain(), 3);
        row(main, "患者评价");
        Activity list = AppRunner.follow(main, 2000);
        assertEquals("DoctorCommentListActivity", list.getClass().getSimpleName());
        assertShows(list, "刘洋", "2024-03-02", "患者评价：医生回复很及时，讲解耐心细致。", "陈晨");
        // The list asks the backend for positive comments only, so the fixture's other comment
        // must not be listed. The parameter check below shows the filter reached the backend.
        assertFalse("negative comments stay out", AppRunner.visibleTexts(list).contains("周婷"));
        assertEquals("POSITIVE", BackendServer.lastParams("/rest/90180/212").getString("cmtLevel"));

        row(list, "刘洋");
        Activity detail = AppRunner.follow(list, 2000);
        assertEquals("DoctorCommentDetailActivity", detail.getClass().getSimpleName());
        // The detail repeats the list row and adds the comment's tags.
        assertShows(detail, "刘洋", "2024-03-02", "患者评价：医生回复很及时，讲解耐心细致。", "回复及时", "耐心细致");
    }

    @Test
    public void reviewQueueOpensNewOrdersToReceiveAndConsultingOnesInTheChat() {
        Activity queue = tile("审方");
        assertEquals("DoctorCheckPrescriptionListActivity", queue.getClass().getSimpleName());
        // Age and sex are shown as one text joined by two spaces, and an empty field shows 未填写.
        assertShows(queue, "审方", "赵磊", "45岁  男", "高血压复诊取药", "孙丽", "未填写");
        JSONObject asked = BackendServer.lastParams("/rest/90180/200");
        assertEquals("NEW", asked.getString("consStatus"));
        // The queue asks only for new orders of the MEDICINE type, and consTypes goes out as a
        // JSON array.
        assertEquals("[\"MEDICINE\"]", asked.getJSONArray("consTypes").toJSONString());

        row(queue, "赵磊");
        // A new order opens the receive screen with numeric order and patient ids. The order under
        // review below opens the chat instead, with its id as a string.
        Intent receive = started(".onlinetreat.WaitReceiveActivity");
        assertEquals(5101L, receive.getLongExtra("orderId", 0));
        assertEquals(7001L, receive.getLongExtra("patId", 0));
        assertEquals("MEDICINE", receive.getStringExtra("consType"));

        // The toolbar menu button switches the queue to the orders already under review.
        AppRunner.tap(view(queue, "toolbarMenuBtn"));
        Activity consulting = AppRunner.follow(queue, 2000);
        assertShows(consulting, "审方中", "钱刚", "糖尿病用药审核");
        row(consulting, "钱刚");
        Intent chat = started(".onlinetreat.OnlineChatRoomActivity");
        assertEquals("5103", chat.getStringExtra("consId"));
        assertEquals("MEDICINE", chat.getStringExtra("consType"));
    }

    @Test
    public void rejectingAPrescriptionNeedsTenCharactersAndTakesItOffTheQueue() {
        // 审方 → 审方中 → 钱刚's room → its end button → 驳回 opens the reason screen with the consultation
        Activity queue = tile("审方");
        AppRunner.tap(view(queue, "toolbarMenuBtn"));
        Activity consulting = AppRunner.follow(queue, 2000);
        row(consulting, "钱刚");
        AppRunner.tap(view(ChatTest.roomFrom(consulting), "endTreatBtn"));
        ChatTest.inDialog("驳回");
        Activity edit = AppRunner.start(AppRunner.awaitStart("DoctorCheckFailEditActivity", 1000));
        TextView reason = (TextView) view(edit, "checkFailEdit");
        View submit = view(edit, "toolbarSubmitBtn");
        // The test expects the surrounding spaces not to count. Seven characters inside the spaces
        // are refused. The next text has eleven characters, which reaches the limit of ten, so
        // submit is enabled.
        reason.setText("  剂量偏大不合理  ");
        assertFalse("nine characters are refused", submit.isEnabled());
        reason.setText("剂量偏大，与说明书不符");
        assertTrue(submit.isEnabled());
        // Submitting finishes the edit screen and sends the consultation id, the REJECT end type,
        // the type and the reason as typed.
        AppRunner.tap(submit);
        AppRunner.pass(1000);
        assertTrue(edit.isFinishing());
        JSONObject sent = BackendServer.lastParams("/rest/90180/203");
        assertEquals(5103L, sent.getLongValue("consId"));
        assertEquals("REJECT", sent.getString("endType"));
        assertEquals("MEDICINE", sent.getString("consType"));
        assertEquals("剂量偏大，与说明书不符", sent.getString("reason"));

        // the queue's 审方中 list, opened again, no longer holds it
        AppRunner.tap(view(queue, "toolbarMenuBtn"));
        consulting = AppRunner.follow(queue, 2000);
        // The extra wait lets the reopened list reload from the backend before the test checks
        // that the rejected order is gone.
        AppRunner.pass(1500);
        assertFalse(AppRunner.visibleTexts(consulting).contains("钱刚"));
    }

    @Test
    public void internetClinicTabsOpenOrdersAndAnIncomingMessageLiftsItsRow() {
        Activity clinic = tile("网络门诊");
        assertEquals("DoctorOnlineClinicActivity", clinic.getClass().getSimpleName());
        AppRunner.pass(1000);
        // Tab 0 lists the ongoing orders, and its request carries status 5. The count 1 shown here
        // should become 2 after the message below.
        assertShows(clinic, "进行中", "已结束", "吴芳 29岁  女", "图文", "郑强 52岁  男", "视频", "王静 34岁  女", "1");
        assertEquals(Integer.valueOf(5), BackendServer.lastParams("/med/40500/100").getInteger("status"));
        assertEquals("吴芳 29岁  女", firstRowName(clinic));

        // a patient's message arrives for 王静's order, as the message code announces it
        de.greenrobot.event.EventBus.getDefault().post(new com.wellebex.bridge.event.ClassTypeEvent(
                com.wellebex.multimedia.contants.MessageClassType.OLT, null, "6103", 1709600000000L, true, false));
        AppRunner.pass(500);
        assertEquals("王静 34岁  女", firstRowName(clinic));
        assertShows(clinic, "2");

        // rowWith matches by prefix, because each row's text also holds age and sex after the
        // name.
        rowWith(clinic, "吴芳");
        // An order not yet taken opens the receive screen. An ongoing one opens the chat with
        // SessionStatus 1, and the history row further down opens it with 2.
        Intent receive = started(".onlinetreat.WaitReceiveActivity");
        assertEquals("6101", receive.getStringExtra("orderId"));
        assertEquals("OLT", receive.getStringExtra("consType"));
        JSONObject uploaded = BackendServer.lastParams("/med/40510/180").getJSONArray("imOrderList").getJSONObject(0);
        assertEquals("6103", uploaded.getString("consId"));
        assertEquals("1709600000000", uploaded.getString("imOrderTime"));
        rowWith(clinic, "郑强");
        Intent chat = started(".onlinetreat.OnlineChatRoomActivity");
        assertEquals("6102", chat.getStringExtra("consId"));
        assertEquals(1, chat.getIntExtra("SessionStatus", 0));

        ((android.support.v4.view.ViewPager) view(clinic, "onlineClinicViewPager")).setCurrentItem(1);
        AppRunner.pass(1500);
        assertEquals(Integer.valueOf(2), BackendServer.lastParams("/med/40500/100").getInteger("status"));
        assertShows(clinic, "冯伟 47岁  男");

        // The history button opens the list of ended orders, whose rows open the chat with their
        // own session status.
        AppRunner.tap(view(clinic, "toolbarHistoryBtn"));
        Activity history = AppRunner.follow(clinic, 2000);
        assertEquals("DoctorOnlineClinicHisActivity", history.getClass().getSimpleName());
        assertShows(history, "冯伟 47岁  男");
        rowWith(history, "冯伟");
        assertEquals(2, started(".onlinetreat.OnlineChatRoomActivity").getIntExtra("SessionStatus", 0));
    }

    @Test
    public void rewardPoolShowsBalanceMissionsIntroAndItsDetail() {
        Activity pool = tile("奖金池");
        assertEquals("DoctorWorkForBonusActivity", pool.getClass().getSimpleName());
        // The balance, each mission with its rate and the intro text all come from the backend and
        // are shown on one screen.
        assertShows(pool, "128.50", "完成一次图文问诊", "5元/次", "邀请一位医生入驻", "50元/人", "奖金说明：完成任务即可获得奖金，奖金可提现。");
        // The detail layout opens the list of entries, where rewards show with a plus sign and
        // withdrawals with a minus sign.
        AppRunner.tap(view(pool, "doctorBonusDetailLayout"));
        Activity detail = AppRunner.follow(pool, 2000);
        assertEquals("DoctorBonusPoolListActivity", detail.getClass().getSimpleName());
        assertShows(detail, "奖金明细", "图文问诊奖励", "+¥5.00", "奖金提现", "-¥20.00");
    }

    @Test
    public void invitePageRecordButtonShowsInvitesPerTitle() {
        SignIn.toMain();
        // the My tab's invite entry opens the invite page with the parameter's URL
        Activity invite = AppRunner.start(action(".article.DoctorInviteActivity")
                .putExtra("articleTitle", "邀请同行").putExtra("articleUrl", "http://127.0.0.1:18080/web/invite").putExtra("articleId", 12L));
        assertEquals("http://127.0.0.1:18080/web/invite", shadowOf(webView(invite)).getLastLoadedUrl());
        AppRunner.tap(view(invite, "toolbarRecordBtn"));
        Activity record = AppRunner.follow(invite, 2000);
        assertEquals("DoctorInviteRecordActivity", record.getClass().getSimpleName());
        // Every title is listed with its invite count, including a count of zero.
        assertShows(record, "主任医师", "2人", "副主任医师", "5人", "主治医师", "8人", "住院医师", "0人");
    }

    @Test
    public void tableCardApplyShowsTheServersReply() {
        SignIn.toMain();
        // a banner of link type 1 opens the table card page with its link
        Activity card = AppRunner.start(action(".doctor.DoctorTableCardApplyActivity").putExtra("articleUrl", "http://127.0.0.1:18080/web/table-card"));
        WebView web = ((com.wellebex.bridge.view.CustomWebView) view(card, "contentWebView")).getWebView();
        assertEquals("http://127.0.0.1:18080/web/table-card", shadowOf(web).getLastLoadedUrl());
        AppRunner.tap(view(card, "applyText"));
        AppRunner.pass(1000);
        assertTrue(BackendServer.requests().contains("POST /med/40050/250"));
        // The server's reply text is shown in the latest dialog and is found by searching that
        // dialog's window.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text(dialog, "桌牌申请已提交，工作人员将在3个工作日内与您联系。"));
    }

    @Test
    public void insuranceFormPrefilledCheckedSentAndItsResultShown() {
        // My tab → 医生保险: not yet received, its page, whose button opens the form
        Activity main = UserTest.myTab();
        UserTest.menu(main, "医生保险");
        Activity page = AppRunner.follow(main, 2000);
        assertEquals("PrescriptionSendSuccessActivity", page.getClass().getSimpleName());
        // the page loads the URL of its parameter (DCT_INS_INTR_MENU)
        WebView intro = ((com.wellebex.bridge.view.CustomWebView) view(page, "prpSendSeuccessWebView")).getWebView();
        assertEquals("http://127.0.0.1:18080/web/insurance/intro", shadowOf(intro).getLastLoadedUrl());
        AppRunner.tap(view(page, "freeGetText"));
        Activity form = AppRunner.follow(page, 2000);
        assertEquals("DoctorInsuranceActivity", form.getClass().getSimpleName());
        // The form is prefilled from the signed-in user: name, phone, hospital and title.
        assertEquals("张明", text(form, "userNameEditText"));
        assertEquals("13800000001", text(form, "userPhoneEditText"));
        assertEquals("互联网医院", text(form, "userHosText"));
        assertEquals("主任医师", text(form, "userMedLevelText"));

        View send = view(form, "freeGetText");
        // Each tap on send shows the first rule not yet met, in this order: department, ID number,
        // ID format (sixteen digits are refused), then the terms checkbox. No request goes out
        // before all of them hold.
        tapShows(send, "请输入科室");
        ((TextView) view(form, "userSectEditText")).setText("心血管内科");
        tapShows(send, "请输入身份证号");
        ((TextView) view(form, "userIdEditText")).setText("1101051949123100");
        tapShows(send, "身份证号格式不正确");
        ((TextView) view(form, "userIdEditText")).setText("11010519491231002X");
        tapShows(send, "请先阅读并同意保险条款");
        assertFalse(BackendServer.requests().contains("POST /rest/90330/110"));

        // hospital and title come from the user pickers
        AppRunner.tap(view(form, "userHosText"));
        answer(form, ".user.UserSelHosActivity", new Intent().putExtra("hosName", "北京协和医院"));
        AppRunner.tap(view(form, "userMedLevelText"));
        answer(form, ".user.UserTitleShownSelectActivity", new Intent().putExtra("titleShownCode", 3).putExtra("titleShownName", "副主任医师"));
        assertEquals("北京协和医院", text(form, "userHosText"));
        assertEquals("副主任医师", text(form, "userMedLevelText"));

        // The rule link opens the clause page with its URL in the articleUrl extra.
        AppRunner.tap(view(form, "ruleText"));
        Intent terms = started(".article.ModuleAdvertActivity");
        assertEquals("http://127.0.0.1:18080/web/insurance-clause", terms.getStringExtra("articleUrl"));

        ((android.widget.CheckBox) view(form, "ruleCheckBox")).setChecked(true);
        AppRunner.tap(send);
        Activity result = AppRunner.follow(form, 2000);
        assertEquals("DoctorInsuranceResultActivity", result.getClass().getSimpleName());
        assertTrue(form.isFinishing());
        JSONObject sent = BackendServer.lastParams("/rest/90330/110");
        assertEquals("北京协和医院", sent.getString("hosName"));
        assertShows(result, "领取成功", "张明", "13800000001", "北京协和医院", "心血管内科", "副主任医师", "11010519491231002X");
        // Once the insurance is received, the same menu entry opens the result page instead of the
        // intro.
        UserTest.menu(main, "医生保险");
        assertNotNull("received: the result page", AppRunner.awaitStart("DoctorInsuranceResultActivity", 3000));
    }

    @Test
    public void collaborationHubShowsBannerBadgesAndItsLinks() {
        // an unread referral message to this doctor, as the message code stores one
        Activity main = SignIn.toMain();
        // Stores an unread referral message for the signed-in user, with its role record saved
        // first to get the identity id. The hub is expected to count it as 1 on its transfer-in
        // record.
        com.wellebex.bridge.db.entity.RoleResDB role = new com.wellebex.bridge.db.entity.RoleResDB();
        role.setRole(com.wellebex.multimedia.contants.MessageClassType.REFERRAL.getClassType());
        role.setUserId(WellebexUserManager.getInstance().getUsId());
        com.wellebex.bridge.db.entity.MessageResDB message = new com.wellebex.bridge.db.entity.MessageResDB();
        message.setIdentityId(com.wellebex.bridge.utils.MessageDao.saveRoleAndGetIdentityId(role));
        message.setUserId(WellebexUserManager.getInstance().getUsId());
        message.setUuId("referral-in-1");
        message.setContent("{\"transDirection\":1}");
        com.wellebex.bridge.utils.MessageDao.saveMessageIfAbsent(message);

        AppRunner.pass(1000);
        row(main, "医生协作");
        Activity hub = AppRunner.follow(main, 2000);
        assertEquals("DoctorCooperationActivity", hub.getClass().getSimpleName());
        // The banner fragment is looked up by the id of its container layout.
        Fragment banner = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(view(hub, "doctorBannerLayout").getId());
        assertEquals("BannerFragment", banner.getClass().getSimpleName());
        assertShows(hub, "转入记录", "1");

        // Each entry of the hub starts its own screen. Only the address book passes an extra,
        // source 1001.
        AppRunner.tap(view(hub, "doctorReferralOnText"));
        started(".referral.ReferralSelectActivity");
        AppRunner.tap(view(hub, "doctorReferralInLayout"));
        started(".referral.ReferralInListActivity");
        AppRunner.tap(view(hub, "doctorAddressBookLayout"));
        assertEquals(1001, started(".referral.ReferralHosListActivity").getIntExtra("source", 0));
        AppRunner.tap(view(hub, "doctorGroupConsultOnText"));
        started(".referral.ConsultationDocListActivity");
        AppRunner.tap(view(hub, "doctorGroupConsultOutLayout"));
        started(".referral.GroupConsultOutListActivity");

        AppRunner.tap(view(hub, "toolbarSettingBtn"));
        assertEquals("DoctorCooperationSetActivity", AppRunner.follow(hub, 2000).getClass().getSimpleName());
    }

    @Test
    public void collaborationSettingsNeedADepartmentAndAFeeAndAreSavedOnBack() {
        SignIn.toMain();
        Activity set = AppRunner.start(action(".doctor.DoctorCooperationSetActivity"));
        // Waits for the saved settings to load. The fee shows here with one decimal place and,
        // once picked, with two in the spinner.
        AppRunner.pass(1500);
        assertShows(set, "¥100.0元/次");

        // Turning referral on shows the department row. Leaving by the back arrow without a
        // department then shows a message and keeps the screen open. Only messages shown after the
        // count taken before the tap are checked.
        AppRunner.tap(view(set, "referralToggle"));
        assertEquals(View.VISIBLE, view(set, "referralOfficeLayout").getVisibility());
        int before = AppRunner.messages().size();
        back(set);
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("请选择转诊科室"));
        assertFalse(set.isFinishing());

        AppRunner.tap(view(set, "referralOfficeText"));
        android.app.Dialog sections = ShadowDialog.getLatestDialog();
        com.wellebex.ui.wheel.WheelVerticalView wheel = (com.wellebex.ui.wheel.WheelVerticalView) view(sections.getWindow().getDecorView(), "dialogCommonWheel");
        // Wheel index 1 is the second department in the dialog, whose id, 12, is saved below.
        wheel.setCurrentItem(1);
        AppRunner.tap(view(sections.getWindow().getDecorView(), "dialogOK"));
        assertEquals("内分泌科", text(set, "referralOfficeText"));

        AppRunner.tap(view(set, "groupConsultPriceSpinner"));
        View prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's option is tapped through its parent, the row view that takes the click.
        AppRunner.tap((View) DoctorTest.text(prices, "¥200元/次").getParent());
        assertEquals("¥200.00元/次", text(set, "groupConsultPriceSpinner"));
        AppRunner.tap(view(set, "chargeTB"));
        // With every rule met, back saves the settings and finishes the screen: both switches on,
        // charging on, fee 200 and department 12.
        back(set);
        AppRunner.pass(1000);
        assertTrue(set.isFinishing());
        JSONObject saved = BackendServer.lastParams("/referral/70020/180");
        assertEquals(1, saved.getIntValue("enableReferral"));
        assertEquals(1, saved.getIntValue("enableConsult"));
        assertEquals(1, saved.getIntValue("chargeAsConsult"));
        assertEquals(200.0, saved.getDoubleValue("serviceFee"), 0.001);
        assertEquals(12L, saved.getLongValue("sectId"));

        // Reopening loads the saved department and fee back from the backend.
        Activity again = AppRunner.start(action(".doctor.DoctorCooperationSetActivity"));
        AppRunner.pass(1500);
        assertEquals("内分泌科", text(again, "referralOfficeText"));
        assertShows(again, "¥200.0元/次");
    }

    @Test
    public void triageFromReadBeforeVisitAcceptsThenSendsImagesDoctorsAndOpensTheChat() {
        SignIn.toMain();
        // images the chat room stored as it showed them
        com.wellebex.bridge.utils.OnlineChatImageDbUtils.saveImageRes(new com.wellebex.bridge.entity.db.OnlineChatImageResDB("赵", "http://127.0.0.1:18080/img/chat-1.png", true));
        com.wellebex.bridge.utils.OnlineChatImageDbUtils.saveImageRes(new com.wellebex.bridge.entity.db.OnlineChatImageResDB("", "http://127.0.0.1:18080/img/chat-2.png", false));
        // the read-before-visit screen's triage button
        Activity triage = AppRunner.start(action(".doctor.DoctorTriageActivity").putExtra("consType", "PHOTO_TEXT")
                .putExtra("consId", 5201L).putExtra("patWords", "头晕三天").putExtra("triageNeedReceive", true));
        AppRunner.pass(1000);
        assertEquals("头晕三天", text(triage, "suitET"));
        // 4/20 counts the four characters of the complaint against a limit of 20, and 0/500 is the
        // second, empty field.
        assertShows(triage, "4/20", "0/500", "轻度", "中度", "重度");
        assertTrue("the first severity is chosen", DoctorTest.text(triage.getWindow().getDecorView(), "轻度").isSelected());
        assertFalse("no doctor yet", view(triage, "docTriageSendBtn").isEnabled());

        // chat images: the add cell opens the picker, which returns result 17
        cell(triage, "docImageGV", 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult askedImages = askedFor(triage, ".doctor.DoctorImageChooseActivity");
        assertEquals(9, askedImages.intent.getIntExtra("imageMaxLimit", 0));
        // The picker is started by hand from the requested intent. Its result code 17 and data are
        // then fed back to the triage screen through receiveResult.
        Activity images = AppRunner.start(new Intent(askedImages.intent));
        AppRunner.pass(1000);
        assertShows(images, "最多可选9张图片");
        AdapterView<?> imageList = (AdapterView<?>) ((com.wellebex.base.view.RefreshAndMoreListView) view(images, "imageListView")).getLoadMoreView();
        AppRunner.tap(imageList.getChildAt(0));
        imageList.performItemClick(imageList.getChildAt(0), 0, 0);
        AppRunner.tap(view(images, "imageSelSureBtn"));
        assertEquals(17, shadowOf(images).getResultCode());
        shadowOf(triage).receiveResult(askedImages.intent, 17, shadowOf(images).getResultIntent());
        AppRunner.pass(300);

        // doctors: the add cell opens the doctor picker, filtered by a department, which returns result 18
        cell(triage, "docListGV", 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult askedDoctors = askedFor(triage, ".doctor.DoctorSelectListActivity");
        Activity doctors = AppRunner.start(new Intent(askedDoctors.intent));
        AppRunner.pass(1000);
        assertShows(doctors, "李华", "王芳", "赵刚", "已选0位医生");
        AppRunner.tap(view(doctors, "docSecSpinner"));
        AppRunner.pass(1000);
        // Opening the department spinner requests the department list before the popup shows it.
        assertTrue(BackendServer.requests().contains("POST /med/40030/191"));
        View sections = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(sections, "内分泌科");
        AppRunner.pass(1000);
        // Choosing the department reloads the doctors with sectId 12, so a doctor of another
        // department drops out.
        assertEquals(12L, BackendServer.lastParams("/med/40510/202").getLongValue("sectId"));
        assertFalse(AppRunner.visibleTexts(doctors).contains("李华"));
        int checkBox = doctors.getResources().getIdentifier("doctorCheckBox", "id", doctors.getPackageName());
        // Climbs from the name text through its parents until a view holding a checkbox is found;
        // that view is the doctor's row.
        View wangRow = DoctorTest.text(doctors.getWindow().getDecorView(), "王芳");
        while (wangRow.findViewById(checkBox) == null) {
            wangRow = (View) wangRow.getParent();
        }
        ((android.widget.CheckBox) wangRow.findViewById(checkBox)).setChecked(true);
        assertShows(doctors, "已选1位医生");
        AppRunner.tap(view(doctors, "docSelSureBtn"));
        assertEquals(18, shadowOf(doctors).getResultCode());
        shadowOf(triage).receiveResult(askedDoctors.intent, 18, shadowOf(doctors).getResultIntent());
        AppRunner.pass(300);
        assertShows(triage, "王芳", "主治医师");

        // The severity 中度, the second of three, is sent as degree 2.
        AppRunner.tap(DoctorTest.text(triage.getWindow().getDecorView(), "中度"));
        View send = view(triage, "docTriageSendBtn");
        assertTrue(send.isEnabled());
        AppRunner.tap(send);
        Intent chat = started(".onlinetreat.OnlineChatRoomActivity");
        assertEquals("5201", chat.getStringExtra("consId"));
        assertTrue(triage.isFinishing());
        List<String> asked = BackendServer.requests();
        // indexOf finds the first request of each kind. The accept call must exist and come before
        // the triage submission.
        assertTrue("accepted before the triage", asked.indexOf("POST /rest/90180/202") >= 0 && asked.indexOf("POST /rest/90180/202") < asked.indexOf("POST /med/40510/201"));
        JSONObject sent = BackendServer.lastParams("/med/40510/201");
        assertEquals(5201L, sent.getLongValue("consId"));
        assertEquals("头晕三天", sent.getString("summary"));
        assertEquals("[200003]", sent.getJSONArray("docList").toJSONString());
        assertEquals("[\"http://127.0.0.1:18080/img/chat-1.png\"]", sent.getJSONArray("picList").toJSONString());
        assertEquals(2, sent.getIntValue("degree"));
    }

    @Test
    public void triageFromTheChatMenuSubmitsWithoutAcceptingAndCutsLongInput() {
        SignIn.toMain();
        // a chat room that has shown no image (the room clears the table when it opens)
        com.wellebex.bridge.utils.OnlineChatImageDbUtils.clearImageRes();
        Activity triage = AppRunner.start(action(".doctor.DoctorTriageActivity").putExtra("consId", 5202L).putExtra("patWords", "咳嗽"));
        AppRunner.pass(1000);
        TextView summary = (TextView) view(triage, "suitET");
        // The summary is cut to twenty characters as it is typed, hence 20/20.
        summary.setText("反复咳嗽两周伴低热夜间加重偶有胸闷气短需进一步检查");
        assertEquals(20, summary.getText().length());
        assertShows(triage, "20/20");
        int before = AppRunner.messages().size();
        // With no stored images, the image cell shows a message and starts no picker.
        cell(triage, "docImageGV", 0);
        assertTrue(AppRunner.messages().subList(before, AppRunner.messages().size()).contains("该会话暂无聊天图片"));
        assertNull(askedFor(triage, ".doctor.DoctorImageChooseActivity"));

        // the doctor picker hands back one doctor
        cell(triage, "docListGV", 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult askedDoctors = askedFor(triage, ".doctor.DoctorSelectListActivity");
        // The doctor result is built by hand instead of by running the picker. It holds one
        // checked doctor in the doctorList extra and uses result code 18.
        com.wellebex.doctor.entity.DocVoResBean doctor = new com.wellebex.doctor.entity.DocVoResBean();
        doctor.setDocId(200002L);
        doctor.setDocName("李华");
        doctor.setChecked(1);
        java.util.ArrayList<com.wellebex.doctor.entity.DocVoResBean> chosen = new java.util.ArrayList<>();
        chosen.add(doctor);
        shadowOf(triage).receiveResult(askedDoctors.intent, 18, new Intent().putParcelableArrayListExtra("doctorList", chosen));
        AppRunner.pass(300);
        AppRunner.tap(view(triage, "docTriageSendBtn"));
        started(".onlinetreat.OnlineChatRoomActivity");
        // Without triageNeedReceive no accept request is made, and picList goes out as an empty
        // array.
        assertFalse(BackendServer.requests().contains("POST /rest/90180/202"));
        assertEquals("[200002]", BackendServer.lastParams("/med/40510/201").getJSONArray("docList").toJSONString());
        assertEquals("[]", BackendServer.lastParams("/med/40510/201").getJSONArray("picList").toJSONString());
    }

    // ---------------------------------------------------------------- settings menu

    @Test
    public void settingsMenuOpensAboutTermsPasswordAndPrivacy() {
        Activity settings = settings();
        AppRunner.tap(view(settings, "menuAboutUsView"));
        Activity about = AppRunner.follow(settings, 2000);
        assertEquals("MenuAboutActivity", about.getClass().getSimpleName());
        assertShows(about, "医生端（医生版）", "Copyright © 互联网医院");
        // The about page asks the backend for its data when it opens.
        assertTrue(BackendServer.requests().contains("POST /rest/90010/120"));

        AppRunner.tap(view(settings, "menuTermsView"));
        Intent terms = AppRunner.awaitStart("CustomWebActivity", 2000);
        // The terms row opens the web screen with userBizType 7.
        assertEquals(7, terms.getIntExtra("userBizType", 0));
        AppRunner.tap(view(settings, "modifyPasswordTV"));
        assertNotNull(AppRunner.awaitStart("UserModifyPwdActivity", 2000));

        Activity privacy = privacyPage(settings);
        WebView web = webView(privacy);
        assertEquals("http://127.0.0.1:18080/web/privacy", shadowOf(web).getLastLoadedUrl());
        // The privacy page loads with the REST headers: a token is present, and phoneNo is the
        // signed-in number.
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
        // exitOf returns the status the app passes to System.exit. Revoking also clears the
        // consent flag and finishes both the privacy screen and the settings screen.
        assertEquals("exit status", "0", exitOf(sure));
        assertFalse(CacheHelper.getBoolean("isShowUserPrivateInfo"));
        assertTrue(privacy.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void developerSwitchSavesServersThatTheNextStartUses() {
        // a development phone: the debug companion package is installed when the app starts
        android.content.pm.PackageInfo companion = new android.content.pm.PackageInfo();
        companion.packageName = "com.wellebex.hospitalcloud.debug";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        // onCreate is called again by hand so the start-up check sees the installed package.
        RuntimeEnvironment.getApplication().onCreate();

        Activity main = SignIn.toMain();
        View toolbar = view(main, "wellebexToolBar");
        // Five taps on the toolbar, 100 ms apart, open the debug screen.
        for (int i = 0; i < 5; i++) {
            toolbar.performClick();
            AppRunner.pass(100);
        }
        Activity debug = AppRunner.follow(main, 1000);
        assertEquals("DebugSettingActivity", debug.getClass().getSimpleName());
        assertEquals("127.0.0.1", ((TextView) view(debug, "debugEtRestHost")).getText().toString());
        // While the switch is off, the host field shows the current server and cannot be edited.
        assertFalse("off: nothing to edit", view(debug, "debugEtRestHost").isEnabled());

        AppRunner.tap(view(debug, "debugTbSwitch"));
        // The preset environment row fills the host with localhost, and the path is then edited by
        // hand.
        AppRunner.tap(view(debug, "debugPreEnvLayout"));
        assertEquals("localhost", ((TextView) view(debug, "debugEtRestHost")).getText().toString());
        ((TextView) view(debug, "debugEtRestPath")).setText("/debug/rest");
        AppRunner.tap(view(debug, "debugTvHosId"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) view(dialog, "debugEtHosId")).setText("2");
        // The hospital id is entered in a dialog, and its positive button copies the value onto
        // the screen.
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        assertEquals("2", ((TextView) view(debug, "debugTvHosId")).getText().toString());
        back(debug);
        assertTrue(debug.isFinishing());

        android.content.SharedPreferences saved = debug.getSharedPreferences("wellebexServer", 0);
        assertEquals("http://localhost:18080/debug/rest", saved.getString("wellebexServerRest", null));
        assertEquals("2", saved.getString("wellebexServerHosId", null));

        // the next start reads them: the about page's request goes to the edited server
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("2", WellebexServerManager.getWellebexHosId());
        AppRunner.follow(AppRunner.start(new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".menu.MenuAboutActivity")), 2000);
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("POST /debug/rest/90010/120"));
    }

    // ---------------------------------------------------------------- article pages and their JS bridge

    @Test
    public void articlePageDialsAndOpensWhatItsPageAsks() {
        Activity page = privacyPage(settings());
        WebView web = webView(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the page injects the bridge script by loading a javascript: URL that names
        // WellebexBridge.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue("page script injected", shadowOf(web).getLastLoadedUrl().startsWith("javascript:") && shadowOf(web).getLastLoadedUrl().contains("WellebexBridge"));

        // A tel: link is handled by the app, which returns true, and it becomes an ACTION_DIAL
        // intent with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:01088886666"));
        Intent dial = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088886666", dial.getDataString());

        // callNativePage with module web opens the article screen on the URL given in param.
        JSONObject answer = callPage(web, "callNativePage", "{\"yunId\":\"1\",\"module\":\"web\",\"param\":{\"url\":\"http://127.0.0.1:18080/web/news\"}}");
        assertTrue(answer.toJSONString(), answer.getBooleanValue("success"));
        Intent opened = AppRunner.awaitStart("ModuleAdvertActivity", 1000);
        assertEquals("http://127.0.0.1:18080/web/news", opened.getStringExtra("articleUrl"));

        // getAuthInfo answers with the signed-in phone number and a token in its data object.
        JSONObject auth = callPage(web, "getAuthInfo", "{\"yunId\":\"1\"}");
        assertEquals("13800000001", auth.getJSONObject("data").getString("phoneNo"));
        assertNotNull(auth.getJSONObject("data").getString("access_token"));

        callPage(web, "callAddFriendPage", "{}");
        assertEquals(1, AppRunner.awaitStart("UserQRCodeActivity", 1000).getIntExtra("qrCodeType", 0));
        callPage(web, "callMyServicePage", "{}");
        assertNotNull(AppRunner.awaitStart("MyServiceActivity", 1000));
        callPage(web, "callMainPage", "{\"yunId\":\"1\"}");
        assertNotNull(AppRunner.awaitStart("MainActivity", 1000));

        // The share handler asks the backend for the article's share info before sharing.
        callPage(web, "callSharePage", "{\"yunId\":\"1\"}");
        assertTrue(BackendServer.requests().contains("POST /rest/90050/200"));
        assertEquals("the article's share info is asked for", "archiveShare", BackendServer.lastParams("/rest/90050/200").getString("shareType"));

        // customeBack sends no reply, so callPage returns null, and the handler finishes the page.
        assertNull("no answer", callPage(web, "customeBack", "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bannerPageShowsItsTitleAndLoadsItsLinkWithTheHeaders() {
        SignIn.toMain();
        // a banner of link type 2 opens its link
        Activity page = AppRunner.start(action(".article.BannerAdvertActvity").putExtra("articleId", 1L)
                .putExtra("articleTitle", "互联网医院上线").putExtra("articleUrl", "http://127.0.0.1:18080/web/banner/1"));
        assertShows(page, "互联网医院上线");
        WebView web = webView(page);
        assertEquals("http://127.0.0.1:18080/web/banner/1", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getLastAdditionalHttpHeaders().get("access_token"));
        // The resource id is looked up by name, and no view with it exists on this page.
        assertNull("no share button", page.findViewById(page.getResources().getIdentifier("toolbarShareBtn", "id", page.getPackageName())));
    }

    @Test
    public void bridgeRefusesAPageOfAnotherHospital() {
        Activity page = privacyPage(settings());
        WebView web = webView(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Every handler refuses yunId 99 with the same error message, while the calls below with
        // yunId 1 are accepted.
        for (String handler : new String[]{"callNativePage", "callLoginPage", "callMainPage", "callRegisterPage", "getAuthInfo"}) {
            JSONObject answer = callPage(web, handler, "{\"yunId\":\"99\",\"module\":\"web\",\"param\":{\"url\":\"http://127.0.0.1:18080/web/news\"}}");
            assertFalse(handler, answer.getBooleanValue("success"));
            assertEquals("The HosId Is Wrong", answer.getString("errmsg"));
        }
        // The suffix "Activity" matches any started screen, so null means no screen opened within
        // that second.
        assertNull("nothing opened", AppRunner.awaitStart("Activity", 1000));
        assertTrue("still signed in", WellebexUserManager.isUserRealLogined());

        // A login call with the right id signs the user out and opens the login screen.
        callPage(web, "callLoginPage", "{\"yunId\":\"1\"}");
        assertFalse(WellebexUserManager.isUserRealLogined());
        assertNotNull(AppRunner.awaitStart("UserLoginNewActivity", 1000));
    }

    @Test
    public void registerFromPageSignsOutFirst() {
        Activity page = privacyPage(settings());
        WebView web = webView(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        callPage(web, "callRegisterPage", "{\"yunId\":\"1\"}");
        // The register handler first asks in a dialog. Confirming it sends the sign-out request
        // and opens the forget screen with userBizType 4.
        com.wellebex.ui.materialdialogs.MaterialDialog asked = (com.wellebex.ui.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        AppRunner.tap(asked.getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        Intent forget = AppRunner.awaitStart("UserForgetActivity", 3000);
        assertEquals(4, forget.getIntExtra("userBizType", 0));
        assertTrue(BackendServer.requests().contains("POST /udb/10001/105"));
        assertFalse(WellebexUserManager.isUserRealLogined());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps the cell at this position of a grid on screen. */
    private static void cell(Activity screen, String grid, int position) {
        // Assumes four cells to a row, each row a child group of the grid. For example, position 5
        // is row 1, column 1.
        ViewGroup rows = (ViewGroup) view(screen, grid);
        AppRunner.tap(((ViewGroup) rows.getChildAt(position / 4)).getChildAt(position % 4));
    }


    /** Taps the view; the app then shows this message (toast or in-window). */
    private static void tapShows(View view, String message) {
        // Only messages shown after the tap count. Math.min keeps the start inside the list if the
        // list got shorter.
        int before = AppRunner.messages().size();
        AppRunner.tap(view);
        List<String> shown = AppRunner.messages();
        assertTrue(shown.toString(), shown.subList(Math.min(before, shown.size()), shown.size()).contains(message));
    }

    /** The text of a text view on screen. */
    static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** The next screen started for a result whose action ends with this suffix, or null. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult askedFor(Activity screen, String suffix) {
        // Drains the queue of screens started for a result. Entries that do not match are consumed
        // on the way, so a later call cannot see them.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult asked; (asked = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (asked.intent.getAction() != null && asked.intent.getAction().endsWith(suffix)) {
                return asked;
            }
        }
        return null;
    }

    /** The screen the activity just started for a result (action suffix) answers with RESULT_OK and this data. */
    private static void answer(Activity screen, String suffix, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = askedFor(screen, suffix);
        assertNotNull("nothing started for a result", asked);
        // started(suffix) must also find this start in the application's queue, and it removes it
        // there, before the result is delivered.
        started(suffix);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        AppRunner.pass(300);
    }


    /** Signed in, the home grid's tile of this title tapped; the screen it opens. */
    private static Activity tile(String title) {
        Activity main = SignIn.toMain();
        // Waits for the home screen to load its grid before tapping.
        AppRunner.pass(1000);
        SignIn.tapTile(main, title);
        return AppRunner.follow(main, 2000);
    }

    /** An intent of the app's action with this suffix (".module.Activity"), limited to the app. */
    private static Intent action(String suffix) {
        // For example, ".doctor.DoctorTriageActivity" becomes the package name followed by that
        // suffix. setPackage keeps the intent from resolving outside the app.
        return new Intent(RuntimeEnvironment.getApplication().getPackageName() + suffix).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The next intent the app started whose action ends with this suffix; other parts' screens are not opened. */
    private static Intent started(String suffix) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Polls ten times with a 200 ms pass each, about two seconds in all. Every intent taken in
        // that time that does not match is discarded.
        for (int t = 0; t < 10; t++) {
            AppRunner.pass(200);
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                if (next.getAction() != null && next.getAction().endsWith(suffix)) {
                    return next;
                }
            }
        }
        throw new AssertionError("nothing started with " + suffix);
    }

    /** The name text of the first order row of the clinic's current tab. */
    private static String firstRowName(Activity clinic) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view(clinic, "onlineClinicViewPager");
        // Finds the fragment whose tabPosition argument equals the pager's current page. It then
        // returns the first child row that holds a nameTV, or null if there is none.
        for (Fragment f : ((FragmentActivity) clinic).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("tabPosition") == pager.getCurrentItem()) {
                AdapterView<?> list = (AdapterView<?>) ((com.wellebex.base.view.RefreshAndMoreListView) view(f.getView(), "onlineClinicListView")).getLoadMoreView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View name = list.getChildAt(i).findViewById(list.getResources().getIdentifier("nameTV", "id", clinic.getPackageName()));
                    if (name != null) {
                        return ((TextView) name).getText().toString();
                    }
                }
            }
        }
        return null;
    }

    /** Taps the row of a list on screen whose text starts with this. */
    static void rowWith(Activity screen, String start) {
        // The first visible text in list order that starts with the prefix wins. row() then taps
        // it by its full text.
        for (String shown : AppRunner.visibleTexts(screen)) {
            if (shown.startsWith(start)) {
                row(screen, shown);
                return;
            }
        }
        throw new IllegalStateException("no " + start + " on " + screen);
    }

    /**
     * The page calls a bridge handler as the page script does: it queues the message and loads
     * wellebex://__QUEUE_MESSAGE__/, the app asks for the queue, the page hands it back as
     * wellebex://return/fetchQueue/<json>. Returns the answer the app sends back to the page, or null.
     */
    private static JSONObject callPage(WebView web, String handler, String data) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        String before = shadowOf(web).getLastEvaluatedJavascript();
        // Plays the page signalling a queued message. The app must answer by loading the
        // fetchQueue script, which the next line checks.
        client.shouldOverrideUrlLoading(web, "wellebex://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WellebexBridge.fetchQueue();", shadowOf(web).getLastLoadedUrl());
        JSONObject message = new JSONObject();
        message.put("handlerName", handler);
        message.put("data", data);
        // The callback id cb_<handler> lets the reply be matched to this call. The queue goes back
        // URL-encoded as a JSON array of one message.
        message.put("callbackId", "cb_" + handler);
        JSONArray queue = new JSONArray();
        queue.add(message);
        try {
            client.shouldOverrideUrlLoading(web, "wellebex://return/fetchQueue/" + URLEncoder.encode(queue.toJSONString(), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        AppRunner.pass(1500);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // If the last evaluated script is still the same object as before, the app sent nothing
        // back and null is returned.
        if (js == before) {
            return null;
        }
        String prefix = "javascript:WellebexBridge.handleMessageFromNative('";
        assertTrue(String.valueOf(js), js != null && js.startsWith(prefix));
        // The prefix is cut from the front and three characters, the closing quote, parenthesis
        // and semicolon, from the end. The rest is unescaped and parsed. Its responseId must echo
        // the callback id, and responseData holds the answer.
        JSONObject reply = JSON.parseObject(jsString(js.substring(prefix.length(), js.length() - 3)));
        assertEquals("cb_" + handler, reply.getString("responseId"));
        return JSON.parseObject(reply.getString("responseData"));
    }


    /** Taps the view and returns the status the app then exits its process with, or null when it doesn't. */
    @SuppressWarnings("removal")
    private static String exitOf(View view) {
        // Installs a security manager that permits everything but turns System.exit into a
        // SecurityException carrying the status, so an exit during the tap lands in the catch. The
        // previous manager is restored in every case by the finally block.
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
        // Tab 3 is the My tab. Its settings row opens the settings screen, which is checked by
        // class name.
        Activity main = SignIn.tab(SignIn.toMain(), 3);
        row(main, "设置");
        Activity settings = AppRunner.follow(main, 2000);
        assertEquals("MenuSettingActivity", settings.getClass().getSimpleName());
        return settings;
    }

    /** The settings screen's privacy row, followed to the article page it opens. */
    private static Activity privacyPage(Activity settings) {
        // The privacy row opens the article screen, which the bridge tests use as their page.
        AppRunner.tap(view(settings, "menuUserPrivateInfoView"));
        Activity privacy = AppRunner.follow(settings, 2000);
        assertEquals("ModuleAdvertActivity", privacy.getClass().getSimpleName());
        return privacy;
    }

    /** The web view of an article page. */
    private static WebView webView(Activity page) {
        // Returns the web view of the first fragment that provides one. A page without such a
        // fragment fails the test.
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewProvider) {
                return ((WebViewProvider) f).getCustomWebView();
            }
        }
        throw new IllegalStateException("no web page on " + page);
    }

    /** The text of a single-quoted JS string literal: a backslash keeps the next character, JSON's own escapes stay. */
    private static String jsString(String literal) {
        // For example, \'x\' becomes 'x'. A backslash before u, t, r or n is kept, so \n still
        // reaches the JSON parser as an escape. A lone backslash at the very end is kept as it is.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '\\' && i + 1 < literal.length()) {
                char next = literal.charAt(++i);
                if ("utrn".indexOf(next) >= 0) {
                    text.append(c);
                }
                text.append(next);
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    /** The toolbar's back arrow tapped. */
    static void back(Activity screen) {
        // The back arrow is taken to be the toolbar's first ImageButton child.
        ViewGroup toolbar = (ViewGroup) view(screen, "wellebexToolBar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                AppRunner.tap(toolbar.getChildAt(i));
                return;
            }
        }
        throw new IllegalStateException("no back arrow on " + screen);
    }

    static View view(Activity screen, String id) {
        // Looks up the id name anywhere in the screen's window.
        return SignIn.find(screen.getWindow().getDecorView(), id);
    }

    static View view(View root, String id) {
        return SignIn.find(root, id);
    }

    /** Taps the row of a list on screen that shows this text, as a finger on the row would. */
    static void row(Activity screen, String text) {
        row(screen.getWindow().getDecorView(), text);
    }

    /** Taps the row of a list under this view that shows this text. */
    static void row(View root, String text) {
        // Clicks through the list at the row's position, as a finger would, rather than tapping
        // the label. The loop climbs from the label to the child that sits directly under an
        // AdapterView.
        TextView label = text(root, text);
        if (label == null) {
            throw new IllegalStateException("no " + text + " under " + root);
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

    static TextView text(View view, String text) {
        // A depth-first search that skips hidden views and everything under them. It matches the
        // whole text after trimming, so a partial text finds nothing.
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
        // Every given text must be among the visible texts, in any order. The failure message
        // lists what was shown.
        List<String> shown = AppRunner.visibleTexts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }
}
