/*
 * Drives the doctor app's message handling under Robolectric, from the user's side. Each test
 * saves or delivers custom and plain IM messages through the NIM MsgService, then lets time pass
 * with AppRunner.pass so the app's observers can act. It then checks unread counts in MessageDao,
 * the texts on screen, badges, notifications and the intents that taps start. Setup starts a
 * backend on port 18080 and resets the user, the IM store, login state, the chat queue, the
 * foreground monitor, the IM observers and two app tables; teardown closes the screens and stops
 * the backend. Every deliver helper builds one JSON shape (event, classType, and data as a nested
 * JSON string) with a remote-extension map. The finder helpers match exact, trimmed text in the
 * view tree; the tap helpers climb from that text to a clickable row or an AdapterView item.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.wellebex.app.AppManager;
import com.wellebex.base.support.AppStateMonitor;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.db.table.Table;
import com.wellebex.main.activity.MainActivity;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.viewbadger.BadgeView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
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

/** The message jobs from the app's start: incoming IM messages, the home message list, the message screens, notification taps. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The order matters. The backend must be listening before any screen makes requests, and
     * freshInstall empties the IM store and the tables before focus reporting is hooked in. Each
     * test then reaches the main screen itself, through SignIn.toMain.
     */
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        // No user is signed in at the start of a test.
        WellebexUserManager.clearUserInfo(false);
        freshInstall();
        focusAsOnDevice();
    }

    @After
    public void stop() {
        // Screens are closed while the backend can still answer them; only then does the backend
        // stop.
        AppRunner.closeAll();
        BackendServer.stop();
    }

    @Test
    public void incomingMessagesLandWithNotificationAndBadges() {
        // appIconBadge reads BADGE_COUNT_UPDATE broadcasts. This gives that action a resolvable
        // launcher receiver before the main screen comes up.
        launcherWithBadges();
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        // sysType 0 with no bizType is a plain system notice. It is one unread message, shown
        // under the system-message row with the count "1".
        deliverSystem(0, "审核通过", "您的执业资质审核已通过", null, null);
        AppRunner.pass(1500);
        assertEquals(1, MessageDao.countUnreadMessages());
        assertShows(main, "系统消息", "您的执业资质审核已通过", "1");
        // messageBadge is a private field of the main screen, read by reflection; it is the tab
        // badge and must be on show.
        View tabBadge = ReflectionHelpers.getField(main, "messageBadge");
        assertTrue(tabBadge.isShown());

        // in the background a patient's message raises a notification, the grid badge and the app icon badge
        toBackground();
        // The extension carries the order id as a string and the patient id as a long. The app
        // copies these into the chat intent, as the next test checks.
        Map<String, Object> ext = ext("NML", "500001", "王小明");
        ext.put("patId", 300001L);
        // A plain P2P text from the patient's own account, with no attachment.
        im().deliverMessage("pat300001", SessionTypeEnum.P2P, "pat300001", "医生您好，头痛两天了", null, ext);
        AppRunner.pass(3000);
        // The count is 2: the earlier system notice plus this message.
        assertEquals(2, MessageDao.countUnreadMessages());
        List<String> notices = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            notices.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        // The notification text joins patName and the message body with a full-width colon.
        assertTrue(notices.toString(), notices.contains("王小明：医生您好，头痛两天了"));
        // The badge on the photo-text consultation entry is the naviMsgTag view inside that
        // entry's parent, so the badge is found next to its label.
        TextView gridBadge = (TextView) ((View) find(main, "图文问诊").getParent()).findViewById(id("naviMsgTag"));
        assertEquals("1", gridBadge.getText().toString());
        // The icon badge is the total unread, 2. appIconBadge takes the count from the last
        // broadcast sent.
        assertEquals(2, appIconBadge());
    }

    /**
     * Both messages are saved before sign-in. The home list has to build its rows from what the IM
     * store already holds once the app logs in.
     */
    @Test
    public void homeListSyncsRecentContactsAndOpensRows() {
        // while the app was closed: an assistant article and a patient's message
        deliverCustom("CHA", 1000, article("春季流感防治指南", "流感高发季的接诊要点", "http://127.0.0.1:18080/web/article/1.html"));
        Map<String, Object> ext = ext("MYP", "600001", "王小明");
        ext.put("patId", 300001L);
        im().deliverMessage("pat300001", SessionTypeEnum.P2P, "pat300001", "检查结果出来了，麻烦帮我看看", null, ext);

        Activity main = SignIn.toMain();
        AppRunner.pass(2000);
        // The assistant row shows the article's summary, not its title. The patient row shows the
        // patName from the extension, with the message text.
        assertShows(main, "医生助手", "流感高发季的接诊要点", "王小明", "检查结果出来了，麻烦帮我看看");
        assertEquals(2, MessageDao.countUnreadMessages());

        // The label itself takes no taps; row climbs to the first ancestor that has a click
        // listener.
        AppRunner.tap(row(find(main, "医生助手")));
        Activity assistant = AppRunner.follow(main, 1500);
        assertEquals("MessageAssistantListActivity", assistant.getClass().getSimpleName());
        assertShows(assistant, "春季流感防治指南", "流感高发季的接诊要点");
        assistant.finish();
        AppRunner.pass(500);
        // Opening the assistant list marks its message read: unread goes from 2 to 1, and one
        // badge is left on the home list.
        assertEquals(1, MessageDao.countUnreadMessages());
        assertEquals(1, badges(main));

        AppRunner.tap(row(find(main, "王小明")));
        // Only the start intent is checked here. The consultation id and class come from the
        // extension's orderId and classType, and patId comes from the long put into the extension.
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1500);
        assertNotNull(chat);
        assertEquals("600001", chat.getStringExtra("consId"));
        assertEquals("MYP", chat.getStringExtra("classType"));
        assertEquals(300001L, chat.getLongExtra("patId", -1));
        assertTrue(chat.getBooleanExtra("isFromPatFrom", false));
        // referral and consultation news share one row, which opens their list
        JSONObject news = new JSONObject();
        news.put("abstractxt", "李医生已接收您转出的患者王小明");
        deliverCustom("REFERRAL", 1000, news);
        AppRunner.pass(1500);
        AppRunner.tap(row(find(main, "会诊动态")));
        assertNotNull(AppRunner.awaitStart("ReferralDynamicListActivity", 1500));
    }

    @Test
    public void systemMessagesOpenWhatTheyName() {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        JSONObject order = new JSONObject();
        order.put("orderId", 500001L);
        order.put("classType", "NML");
        order.put("consType", "PHOTO_TEXT");
        // sysType 9 with bizType SERVICE_UNANSWERED and the order as bizContent is a service
        // reminder. The other two are sysType 0 notices, one of them with a biz type.
        deliverSystem(9, "患者等待回复", "王小明的图文问诊已等待2小时", "SERVICE_UNANSWERED", order);
        deliverSystem(0, "随访提醒", "今天有3位患者待随访", "VISIT_PLAN_REMIND", null);
        deliverSystem(0, "平台公告", "系统将于今晚22:00升级维护", null, null);
        AppRunner.pass(1500);

        AppRunner.tap(row(find(main, "系统消息")));
        Activity types = AppRunner.follow(main, 1500);
        assertEquals("MessageSysTypeListActivity", types.getClass().getSimpleName());
        // Messages are grouped by type, each with its latest summary and count. Service reminders:
        // 1. System notices: 2. The patient and wallet types show even with no messages.
        assertShows(types, "服务提醒", "王小明的图文问诊已等待2小时", "1", "系统通知", "系统将于今晚22:00升级维护", "2", "我的患者", "我的钱包");

        tapItem(find(types, "服务提醒"));
        Activity service = AppRunner.follow(types, 1500);
        assertEquals("MessageSysListActivity", service.getClass().getSimpleName());
        tapItem(find(service, "患者等待回复"));
        Intent chat = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertNotNull(chat);
        // orderId was put into bizContent as the long 500001; the chat intent carries it as the
        // string "500001".
        assertEquals("500001", chat.getStringExtra("consId"));
        assertEquals("NML", chat.getStringExtra("classType"));
        back(service, types);
        assertShows(types, "服务提醒", "系统通知", "2");
        // No "1" is left on the type list, so the service reminder's count went away once its only
        // message was opened.
        assertFalse(AppRunner.visibleTexts(types).contains("1"));

        tapItem(find(types, "系统通知"));
        Activity other = AppRunner.follow(types, 1500);
        assertShows(other, "系统通知", "随访提醒", "平台公告");
        tapItem(find(other, "随访提醒"));
        // bizType VISIT_PLAN_REMIND opens the follow-up task screen instead of a detail.
        assertNotNull(AppRunner.awaitStart("FollowUpTaskActivity", 1000));
        tapItem(find(other, "平台公告"));
        Activity detail = AppRunner.follow(other, 1500);
        assertEquals("MessageSysDetailActivity", detail.getClass().getSimpleName());
        // The detail shows the notice body after two ideographic spaces (U+3000), which indent the
        // first line.
        assertShows(detail, "平台公告", "\u3000\u3000系统将于今晚22:00升级维护");
        back(detail, other);
        back(other, types);
        back(types, main);
        // Every message has been read by now, so nothing is unread and the home list shows no
        // badge.
        assertEquals(0, MessageDao.countUnreadMessages());
        assertEquals(0, badges(main));
    }

    @Test
    public void assistantListTakesNewArticlesAndOpensThem() {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        // This article has no link. Tapping it later must start nothing.
        deliverCustom("CHA", 1000, article("春季流感防治指南", "流感高发季的接诊要点", null));
        AppRunner.pass(1500);
        AppRunner.tap(row(find(main, "医生助手")));
        Activity assistant = AppRunner.follow(main, 1500);
        assertShows(assistant, "春季流感防治指南");

        // This article arrives while the assistant list is open. It is added to the list without
        // reopening the screen.
        deliverCustom("CHA", 1000, article("互联网诊疗新规解读", "处方流转与随访要求", "http://127.0.0.1:18080/web/article/2.html"));
        AppRunner.pass(2500);
        // the newest at the bottom, on show
        AdapterView<?> list = first(assistant.getWindow().getDecorView(), AdapterView.class);
        assertEquals(2, list.getCount());
        assertShows(assistant, "互联网诊疗新规解读", "处方流转与随访要求");
        // Zero unread: the first article was read when the list opened, and the second arrived
        // while the list was on show.
        assertEquals(0, MessageDao.countUnreadMessages());

        tapItem(find(assistant, "互联网诊疗新规解读"));
        Intent page = AppRunner.awaitStart("ModuleAdvertActivity", 1000);
        assertNotNull(page);
        assertEquals("http://127.0.0.1:18080/web/article/2.html", page.getStringExtra("articleUrl"));
        // The view scrolls back to the top so that the first article's row is laid out and
        // visible. find skips views that are not visible.
        list.setSelection(0);
        AppRunner.pass(300);
        tapItem(find(assistant, "春季流感防治指南"));
        // An article with a null link opens nothing within 500 ms.
        assertNull(AppRunner.awaitStart("ModuleAdvertActivity", 500));
    }

    @Test
    public void noticePublishedShowsAndDeletedIsGone() {
        Activity main = SignIn.toMain();
        AppRunner.pass(1000);
        tapItem(find(main, "通知公告"));
        Activity notices = AppRunner.follow(main, 2000);
        assertEquals("MessageNoticeActivity", notices.getClass().getSimpleName());
        // A notice is already there when the list opens, before any is published.
        assertShows(notices, "通知公告", "群发消息", "本周六上午门诊暂停一次，线上问诊照常。");

        AppRunner.tap(find(notices, "发布通知"));
        Activity edit = AppRunner.follow(notices, 1500);
        assertEquals("MessageNoticeEditActivity", edit.getClass().getSimpleName());
        // The new notice is typed into noticeEdit and sent with the toolbar's submit button. The
        // edit screen finishes once the request has gone.
        SignIn.type(edit.getWindow().getDecorView(), "noticeEdit", "下周一起上午门诊改为8:30开始");
        AppRunner.tap(SignIn.find(edit.getWindow().getDecorView(), "toolbarSubmitBtn"));
        AppRunner.pass(1500);
        assertTrue(edit.isFinishing());
        // lastParams returns the parameters of the last request the backend got on that path. The
        // text is sent under the key "notice".
        assertEquals("下周一起上午门诊改为8:30开始", BackendServer.lastParams("/rest/90280/100").getString("notice"));
        back(edit, notices);
        // After going back, the list shows the new notice next to the old one.
        assertShows(notices, "下周一起上午门诊改为8:30开始", "本周六上午门诊暂停一次，线上问诊照常。");

        tapItem(find(notices, "下周一起上午门诊改为8:30开始"));
        Activity opened = AppRunner.follow(notices, 1500);
        assertShows(opened, "通知详情", "删除");
        // Opening a notice reuses the edit layout with noticeEdit disabled, and the toolbar button
        // now deletes.
        assertFalse(SignIn.find(opened.getWindow().getDecorView(), "noticeEdit").isEnabled());
        AppRunner.tap(SignIn.find(opened.getWindow().getDecorView(), "toolbarSubmitBtn"));
        // The delete asks for confirmation. The latest dialog is the app's MaterialDialog, and its
        // positive button confirms.
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        AppRunner.pass(1500);
        assertTrue(opened.isFinishing());
        back(opened, notices);
        assertFalse(AppRunner.visibleTexts(notices).contains("下周一起上午门诊改为8:30开始"));
        assertShows(notices, "本周六上午门诊暂停一次，线上问诊照常。");
    }

    @Test
    public void groupMessageOpensItsRoomAndRecipients() {
        // Group messages are listed on the main screen's tab at index 1.
        Activity main = SignIn.tab(SignIn.toMain(), 1);
        AppRunner.tap(find(main, "群发消息"));
        assertNotNull(AppRunner.awaitStart("PatientSendGroupMsgActivity", 1000));

        tapItem(find(main, "复诊提醒：请按时服药，每周测量两次血压。"));
        Activity room = AppRunner.follow(main, 1500);
        assertEquals("MessageGroupRoomActivity", room.getClass().getSimpleName());
        assertShows(room, "高血压随访组", "复诊提醒：请按时服药，每周测量两次血压。");
        // toolbarGroupBtn on the room opens the list of recipients.
        AppRunner.tap(SignIn.find(room.getWindow().getDecorView(), "toolbarGroupBtn"));
        Activity detail = AppRunner.follow(room, 1500);
        assertEquals("MessageGroupDetailActivity", detail.getClass().getSimpleName());
        // The detail screen requests its recipients with the group message's id.
        assertEquals(7001L, (long) BackendServer.lastParams("/med/40150/120").getLong("msgId"));
        assertShows(detail, "发送对象（1）", "高血压随访组");
    }

    @Test
    public void notificationTapBringsTheAppForwardAtItsTarget() throws Exception {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        toBackground();
        // The running-task list now shows the app's task with the main screen on top. The
        // notification tap reads it to decide where to go.
        appTaskOnTop(main);

        // a patient's message: the app comes back where it was
        Map<String, Object> ext = ext("NML", "500001", "王小明");
        im().deliverMessage("pat300001", SessionTypeEnum.P2P, "pat300001", "医生，药吃完了", null, ext);
        AppRunner.pass(2500);
        // A plain patient message starts only the main screen, bringing the task back where it
        // was.
        List<Intent> started = tapNotification(main, "王小明：医生，药吃完了");
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());

        // a referral's news: its detail opens over the screen on top
        JSONObject referral = new JSONObject();
        referral.put("title", "转诊已接收");
        referral.put("abstractxt", "李医生已接收您转出的患者王小明");
        referral.put("transDirection", 0);
        referral.put("rtId", 8101L);
        referral.put("rrId", 8102L);
        // The fourth argument is the push content, and it becomes the notification's text.
        deliverCustom("REFERRAL", 1000, referral, "转诊动态：李医生已接收您转出的患者");
        AppRunner.pass(1500);
        started = tapNotification(main, "转诊动态：李医生已接收您转出的患者");
        // Two intents: the main screen, brought forward with FLAG_ACTIVITY_SINGLE_TOP, and the
        // referral detail on top of it.
        assertEquals(2, started.size());
        // The order in which the two start is not fixed. The main-screen intent has an explicit
        // component; the detail is started by action only.
        Intent forward = started.get(started.get(0).getComponent() != null ? 0 : 1);
        Intent detail = started.get(started.get(0).getComponent() != null ? 1 : 0);
        assertEquals(MainActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue((forward.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), detail.getAction());
        // rtId 8101 from the message data reaches the detail intent as a long extra.
        assertEquals(8101L, detail.getLongExtra("rtId", -1));
    }

    @Test
    public void backToForegroundReplaysAPendingVideoInvite() {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        toBackground();
        appTaskOnTop(main);
        JSONObject invite = new JSONObject();
        invite.put("roomNo", "room-500001");
        invite.put("key", "key-500001");
        invite.put("docName", "王小明");
        // Event 5001 in a consultation session is a video invite. It starts the calling screen
        // even while the app is in the background.
        deliverConsultation(5001, invite);
        AppRunner.pass(1500);
        Intent ringing = AppRunner.awaitStart("OnlineChatVideoCallingActivity", 500);
        assertNotNull(ringing);

        // the doctor comes back to the app: the invite still stands, its screen opens again
        toForeground(main);
        ringing = AppRunner.awaitStart("OnlineChatVideoCallingActivity", 1000);
        assertNotNull(ringing);
        assertEquals("room-500001", ringing.getStringExtra("roomNo"));
        assertEquals("key-500001", ringing.getStringExtra("videoKey"));

        // the patient hangs up: away and back, nothing rings
        deliverConsultation(5002, new JSONObject());
        AppRunner.pass(1500);
        toBackground();
        toForeground(main);
        assertNull(AppRunner.awaitStart("OnlineChatVideoCallingActivity", 1000));
    }

    @Test
    public void messagesTheServerRetiresAreNotKept() {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        Map<String, Object> deprecated = ext("SYS", null, null);
        // An extension with a "deprecated" entry marks a message the server has retired. The full
        // overload is used so this extension can be passed in.
        deprecated.put("deprecated", "21");
        deliverCustom("sysmanager", "SYS", 1000, system(0, "旧版通知", "请升级到新版本", null, null), null, System.currentTimeMillis(), deprecated);
        JSONObject ignored = system(0, "静默通知", "仅用于同步", null, null);
        // The "ignore" flag in the data marks a message that syncs state and is not kept.
        ignored.put("ignore", 1);
        deliverCustom("SYS", 1000, ignored);
        JSONObject invite = new JSONObject();
        invite.put("roomNo", "room-500001");
        invite.put("key", "key-500001");
        // This invite is stamped 16 minutes in the past (16 * 60 * 1000 = 960000 ms before now),
        // and it does not ring.
        deliverCustom("pat300001", "NML", 5001, invite, null, System.currentTimeMillis() - 16 * 60 * 1000, ext("NML", "500001", "王小明"));
        deliverSystem(0, "平台公告", "系统将于今晚22:00升级维护", null, null);
        AppRunner.pass(2000);

        assertNull(AppRunner.awaitStart("OnlineChatVideoCallingActivity", 500));
        // Of the four messages, only the platform notice is kept: one unread and one stored system
        // message.
        assertEquals(1, MessageDao.countUnreadMessages());
        assertEquals(1, MessageDao.querySysMessages(0, 0, 15).size());
        assertFalse(AppRunner.visibleTexts(main).contains("请升级到新版本"));
    }

    @Test
    public void notificationTapWithTheAppGoneOpensTheMainScreen() throws Exception {
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        // Unlike the earlier notification test, no running task is set up with appTaskOnTop here.
        toBackground();
        JSONObject referral = new JSONObject();
        referral.put("abstractxt", "李医生已接收您转出的患者王小明");
        referral.put("transDirection", 0);
        referral.put("rtId", 8101L);
        deliverCustom("REFERRAL", 1000, referral, "转诊动态：李医生已接收您转出的患者");
        AppRunner.pass(1500);
        List<Intent> started = tapNotification(main, "转诊动态：李医生已接收您转出的患者");
        assertEquals(1, started.size());
        // With no task of the app listed, the tap starts a single intent with the main action
        // instead of the detail.
        assertEquals(MainActionContants.ACTION_MAIN_MAIN.val(), started.get(0).getAction());
    }

    // ---------------------------------------------------------------- helpers

    /** The IM server of the stand-in without messages and logged out; the app's tables empty. */
    private static void freshInstall() {
        // The IM service's stored messages and unread map are cleared by reflection, so nothing
        // from an earlier test shows up as recent contacts.
        ReflectionHelpers.<List<?>>getField(im(), "messages").clear();
        ReflectionHelpers.<Map<?, ?>>getField(im(), "unread").clear();
        NIMClient.setLoginState(StatusCode.UNLOGIN, null);
        // A null pending-message queue means the chat manager has no video invite left to replay.
        ReflectionHelpers.setField(ChatManager.getInstance(), "pendingMessages", null);
        // the foreground monitor watches the application it was first installed on
        ReflectionHelpers.setStaticField(AppStateMonitor.class, "instance", null);
        // a new process: nothing observes the IM server until the app has logged in
        ReflectionHelpers.<List<?>>getField(ReflectionHelpers.getField(NIMClient.getService(MsgServiceObserve.class), "receive"), "observers").clear();
        // Only these two tables are emptied. A table that does not exist yet throws, and that
        // table is left alone.
        for (Class<?> table : new Class<?>[]{MessageResDB.class, RoleResDB.class}) {
            try {
                AppManager.getInstance().getDefaultDb().execNonQuery("DELETE FROM " + Table.get(table).getTableName());
            } catch (Exception noTableYet) {
            }
        }
    }

    /**
     * A resumed screen's focused view is its current focus, as the window reports it on a device
     * (the test runner's activities report none unless told).
     */
    private static void focusAsOnDevice() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // findFocus can return null, which leaves the screen reporting no focus.
                shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The home key: every screen on show is paused and stopped. */
    private static void toBackground() {
        // Every resumed screen is paused and then stopped, in lifecycle order, through its
        // Robolectric controller, which is read by reflection.
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(shown), "controller");
            controller.pause().stop();
        }
        // The 2.5 s pause gives the app time to notice that it has gone to the background before
        // the next delivery.
        AppRunner.pass(2500);
    }

    /** The system's list of running tasks: the app's, with this screen on top. */
    static void appTaskOnTop(Activity screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The task's base is the splash screen and its top is the screen given. setTasks replaces
        // any list set earlier.
        task.baseActivity = new ComponentName(screen, "com.wellebex.main.activity.SplashActivity");
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Taps the notification with this text, as the notification shade would; the screens it starts. */
    private static List<Intent> tapNotification(Activity screen, String text) throws PendingIntent.CanceledException {
        // When several notifications have the same text, the last one listed is tapped, because
        // the loop does not stop at a match.
        Notification tapped = null;
        for (Notification n : shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                tapped = n;
            }
        }
        assertNotNull("no notification " + text, tapped);
        // Empties the queue of started activities, so the result holds only what this tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before the tap
        }
        // Sending the content intent is what a tap in the shade does. The half-second pause lets
        // whatever it triggers start its screens.
        tapped.contentIntent.send();
        AppRunner.pass(500);
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    /** The app's task comes back with this screen on top. */
    private static void toForeground(Activity screen) {
        // The screen is restarted and resumed, as when its task returns. The pause gives the app
        // time to react to being in the foreground.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.restart().resume();
        AppRunner.pass(2500);
    }

    /** A home screen that shows badges on app icons, as the app's badge library asks for. */
    private static void launcherWithBadges() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        // The package name is set on both the activity info and the resolve info, and the intent
        // is tied to the BADGE_COUNT_UPDATE action.
        launcher.activityInfo.packageName = launcher.resolvePackageName = "com.android.launcher3";
        launcher.activityInfo.name = "com.android.launcher3.BadgeReceiver";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    /** The count of the app icon's badge the home screen was last told, or -1. */
    private static int appIconBadge() {
        int count = -1;
        // Every matching broadcast overwrites the count, so the last one wins: broadcasts of 1 and
        // then 2 give 2. A broadcast without the extra gives -1.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    private static MsgService im() {
        return NIMClient.getService(MsgService.class);
    }

    private static Map<String, Object> ext(String classType, String orderId, String patName) {
        // classType is always put, even when it is null. The order id and patient name are left
        // out when null, so ext("SYS", null, null) is just {classType=SYS}.
        Map<String, Object> ext = new HashMap<>();
        ext.put("classType", classType);
        if (orderId != null) {
            ext.put("orderId", orderId);
        }
        if (patName != null) {
            ext.put("patName", patName);
        }
        return ext;
    }

    /** A custom message of the server's account, as the IM server delivers it. */
    private static IMMessage deliverCustom(String classType, int event, JSONObject data) {
        // A null push means the message carries no push text.
        return deliverCustom(classType, event, data, null);
    }

    /** As above, with the text the IM server pushes with it. */
    private static IMMessage deliverCustom(String classType, int event, JSONObject data, String push) {
        // The session is the server's account, the time is now, and the extension holds only the
        // classType.
        return deliverCustom("sysmanager", classType, event, data, push, System.currentTimeMillis(), ext(classType, null, null));
    }

    /** A custom message of a session, sent at that time, with that remote extension. */
    private static IMMessage deliverCustom(String session, String classType, int event, JSONObject data, String push, long time, Map<String, Object> ext) {
        JSONObject json = new JSONObject();
        json.put("event", event);
        json.put("classType", classType);
        // data goes in as a nested JSON string, not an object, as it does in fromServer.
        json.put("data", data.toJSONString());
        // The summary is copied into the caller's own map, which changes it. An absent abstractxt
        // becomes an empty string.
        ext.put("abstractxt", data.getString("abstractxt") == null ? "" : data.getString("abstractxt"));
        MsgAttachment attachment = im().parseAttachment(json.toJSONString());
        IMMessage message = new IMMessage(session, SessionTypeEnum.P2P, session, MsgTypeEnum.custom, null, attachment);
        message.setRemoteExtension(ext);
        message.setPushContent(push);
        // The true flag asks the service to notify its observers, so the app handles the saved
        // message as if it had just been received. time sets when the message was sent.
        im().saveMessageToLocalEx(message, true, time);
        return message;
    }

    /** A custom message of a patient's consultation (王小明's, 500001), as the IM server delivers it. */
    private static void deliverConsultation(int event, JSONObject data) {
        // Always the same patient session and order, so a later event such as 5002 applies to the
        // same consultation.
        deliverCustom("pat300001", "NML", event, data, null, System.currentTimeMillis(), ext("NML", "500001", "王小明"));
    }

    private static JSONObject article(String title, String summary, String link) {
        JSONObject article = new JSONObject();
        article.put("title", title);
        article.put("abstractxt", summary);
        // The notification content is the title; the summary goes in abstractxt.
        article.put("notiContent", title);
        // A null link is stored as null, and such an article opens nothing.
        article.put("link", link);
        return article;
    }

    /** The server's 患者等待回复 reminder of that order, then 系统消息 → 服务提醒 → 患者等待回复: the room it opens. */
    static Activity waitingRoom(Activity main, String summary, JSONObject order) {
        // The same route the system-message test takes: type list, then service reminders, then
        // the reminder item. The room that opens is returned for other tests to use.
        deliverSystem(9, "患者等待回复", summary, "SERVICE_UNANSWERED", order);
        AppRunner.pass(1500);
        AppRunner.tap(row(find(main, "系统消息")));
        Activity types = AppRunner.follow(main, 1500);
        tapItem(find(types, "服务提醒"));
        Activity service = AppRunner.follow(types, 1500);
        tapItem(find(service, "患者等待回复"));
        return ChatTest.roomFrom(service);
    }

    static IMMessage deliverSystem(int sysType, String title, String summary, String bizType, JSONObject bizContent) {
        // Every system message uses classType SYS and event 1000.
        return deliverCustom("SYS", 1000, system(sysType, title, summary, bizType, bizContent));
    }

    private static JSONObject system(int sysType, String title, String summary, String bizType, JSONObject bizContent) {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("abstractxt", summary);
        data.put("notiContent", title);
        data.put("sysType", sysType);
        data.put("bizType", bizType);
        // bizContent is nested as a JSON string; a null one stays null.
        data.put("bizContent", bizContent == null ? null : bizContent.toJSONString());
        return data;
    }

    /** The unread badges shown on the home message list. */
    private static int badges(Activity main) {
        // Counts the visible BadgeView instances under the home message list, one for each row
        // with unread messages.
        return count(main.findViewById(id("messageContainerLv")), BadgeView.class);
    }

    private static <T> T first(View view, Class<T> type) {
        // A pre-order, depth-first search: a match found on the view itself beats anything among
        // its children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Views that are not groups have no children, so the instanceof check in the condition
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int count(View view, Class<?> type) {
        // Counts each matching view whose own visibility is VISIBLE, and adds the counts found
        // under its children.
        int n = type.isInstance(view) && view.getVisibility() == View.VISIBLE ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    private static int id(String name) {
        // Looks up the id by name in the app's package. getIdentifier returns 0 for a name it does
        // not know.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The visible text view showing exactly this text. */
    static View find(Activity screen, String text) {
        View found = find(screen.getWindow().getDecorView(), text);
        // On failure, the message lists every visible text, so the missing label can be compared
        // with what is actually shown.
        assertNotNull(text + " not on " + AppRunner.visibleTexts(screen), found);
        return found;
    }

    private static View find(View view, String text) {
        // A view that is INVISIBLE or GONE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the exact text after trimming, so labels with spaces around them still
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list item a text is shown in, as a finger would. */
    static void tapItem(View text) {
        View item = text;
        // The text must sit inside an AdapterView. The climb stops at the list's direct child,
        // which getPositionForView then maps to an adapter position.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        try {
            // The sleep lasts 600 ms, longer than the 500 ms window.
            Thread.sleep(600); // the app drops a tap within 500 ms of the last
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // performItemClick runs the list's item-click listener with the item's view, position and
        // id, as a real tap would.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        AppRunner.pass(500);
    }

    /** Back from a screen: it closes and the one under it shows again. */
    private static void back(Activity from, Activity to) {
        // The screen below is paused and resumed again, so whatever it refreshes on resume
        // (counts, lists) runs before the next check.
        from.finish();
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(to), "controller");
        controller.pause().resume();
        AppRunner.pass(1000);
    }

    /** The row a text is shown in: its nearest ancestor that takes taps. */
    static View row(View text) {
        View view = text;
        // Some ancestor of the text must have a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = AppRunner.visibleTexts(screen);
        // Each text must be among the visible texts, exactly. Order and any other texts on screen
        // are not checked.
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    @Test
    public void consultationNewsNotifiesWithItsPushContent() {
        SignIn.toMain();
        AppRunner.pass(1500);
        toBackground();
        JSONObject news = new JSONObject();
        news.put("abstractxt", "孙立已接受您的会诊邀请");
        // This message goes through the delivering call, not a local save. The notification must
        // show the push content as its text.
        fromServer("CONS_DYNAMIC", 1000, news, "会诊动态：孙立已接受您的会诊邀请");
        AppRunner.pass(1500);
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(texts.toString(), texts.contains("会诊动态：孙立已接受您的会诊邀请"));
    }

    /** A custom message of the server's account through the IM stand-in's delivering call, with the text pushed with it. */
    static IMMessage fromServer(String classType, int event, JSONObject data, String push) {
        JSONObject json = new JSONObject();
        json.put("event", event);
        json.put("classType", classType);
        json.put("data", data.toJSONString());
        // This builds the same JSON as deliverCustom, but there is no message text, the extension
        // holds only classType, and the push text is the last argument of deliverMessage.
        return im().deliverMessage("sysmanager", SessionTypeEnum.P2P, "sysmanager", null, im().parseAttachment(json.toJSONString()), ext(classType, null, null), push);
    }
}
