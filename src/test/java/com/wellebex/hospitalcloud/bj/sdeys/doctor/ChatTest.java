package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.util.PreferenceUtils;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.activity.ApplyQuestDetailActivity;
import com.wellebex.onlinetreat.activity.OnlineChatBigImageActivity;
import com.wellebex.onlinetreat.activity.OnlineChatHistoryActivity;
import com.wellebex.onlinetreat.activity.OnlineChatMapActivity;
import com.wellebex.onlinetreat.activity.OnlineChatRoomActivity;
import com.wellebex.onlinetreat.activity.PreChatResultActivity;
import com.wellebex.onlinetreat.dialog.ServiceNoticeDialog;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The consultation chat room, from a signed-in doctor, the patient played through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
        // a phone's shared storage, where the chat keeps its camera pictures
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /** Runs the system-configuration service the splash screen starts, as the system would: the app's settings cached. */
    static void runConfigService() {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getAction() != null && started.getAction().endsWith(".system.config.service")) {
                Robolectric.buildIntentService(com.wellebex.bridge.service.SystemConfigService.class, started).create().handleIntent();
            }
        }
        AppRunner.pass(1000);
    }

    /** Opens the room as a consultation-queue row does: consId, consType and the session status. */
    static Activity openRoom(String consId, String consType) {
        SignIn.toMain();
        runConfigService();
        return start(room().putExtra("consId", consId).putExtra("consType", consType).putExtra("SessionStatus", 1));
    }

    /** The intent that opens the chat room. */
    static Intent room() {
        return new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    static Activity start(Intent intent) {
        Activity screen = AppRunner.start(intent);
        AppRunner.pass(3000);
        return screen;
    }

    /** The messages of the conversation with that account, oldest first, as the IM server keeps them. */
    static List<IMMessage> conversation(String account) {
        final List<IMMessage> found = new ArrayList<>();
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), 100, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        found.addAll(result);
                    }
                });
        AppRunner.pass(200);
        Collections.reverse(found);
        return found;
    }

    /** The remote extension the patient's app puts on a message of that consultation (each test has its own, so conversations don't mix). */
    static Map<String, Object> fromPatient(String consId) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("classType", "NML");
        extension.put("orderId", consId);
        extension.put("patId", 300001L);
        extension.put("patName", "王小明");
        return extension;
    }

    /** The dialog of that class the screen shows now, or null. */
    static <T extends android.app.Dialog> T shownDialog(Class<T> type) {
        T found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** The next intent the app started with that action (a screen of another part, perhaps not registered yet). */
    static Intent started(String action) {
        AppRunner.pass(500);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new IllegalStateException("not started: " + action);
    }

    /** The doctor leaves the room with the back key, as before opening another. */
    static void leave(Activity room) {
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.pass(1500);
    }

    static View view(Activity screen, String id) {
        return SignIn.find(screen.getWindow().getDecorView(), id);
    }

    /** Job 1: the room loads the consultation, the patient's IM account, the server's menu and the one-time service notice; leaving reports the order's message time. */
    @Test
    public void roomOpensWithTheConsultationItsMenuAndTheServiceNotice() {
        Activity room = openRoom("500001", "PHOTO_TEXT");
        assertEquals(OnlineChatRoomActivity.class, room.getClass());
        ServiceNoticeDialog notice = shownDialog(ServiceNoticeDialog.class);
        assertEquals("请在24小时内回复患者，超时订单将自动退款。", ((TextView) SignIn.find(notice.getWindow().getDecorView(), "contentTV")).getText().toString());
        AppRunner.tap(SignIn.find(notice.getWindow().getDecorView(), "sureTV"));
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("王小明", "问诊进行中，解答完毕后可结束问诊", "开处方", "病历")));
        AppRunner.tap(view(room, "chatMoreBtn"));
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("照片", "拍照", "常用回复", "患教文章", "退诊")));
        // the patient's messages reach the room: the account is the one the server gave for the consultation's user
        NIMClient.getService(MsgService.class).deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", "医生您好", null, fromPatient("500001"));
        AppRunner.pass(500);
        AppRunner.tap(view(room, "chatMoreBtn"));
        assertTrue(AppRunner.visibleTexts(room).contains("医生您好"));
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.pass(1500);
        assertTrue(room.isFinishing());
        assertTrue(BackendServer.lastParams("/med/40510/180").toJSONString(), BackendServer.lastParams("/med/40510/180").toJSONString().contains("500001"));

        // the notice is shown once per order; the conversation so far comes from the IM server's history
        room = start(room().putExtra("consId", "500001").putExtra("consType", "PHOTO_TEXT"));
        assertEquals(null, shownDialog(ServiceNoticeDialog.class));
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains("医生您好"));
    }

    /** The 互联网诊疗 tile's row (9102) opens its room with the patient's IM account: the doctor's text reaches the patient, the reply shows. */
    @Test
    public void internetTreatmentRowOpensARoomWithThePatientsAccount() {
        Activity queue = PatientTest.tile(SignIn.toMain(), "互联网诊疗");
        DoctorTest.row(queue, "复诊：血压控制情况");
        Activity room = start(AppRunner.awaitStart("OnlineChatRoomActivity", 1000));
        assertEquals("9102", BackendServer.lastParams("/med/40510/120").getString("consId"));
        talk(room, "pat400001", "血压最近测了吗", "早上130/85");
    }

    /** The doctor's text reaches the account; the reply from it, in the consultation the sent text names, shows in the room. */
    static void talk(Activity room, String account, String text, String reply) {
        type(room, text);
        AppRunner.tap(view(room, "chatSendBtn"));
        IMMessage sent = last(account);
        assertEquals(text, sent.getContent());
        NIMClient.getService(MsgService.class).deliverMessage(account, SessionTypeEnum.P2P, account, reply, null, sent.getRemoteExtension());
        AppRunner.pass(1000);
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains(reply));
    }

    /** Types the text into the room's text box, which shows. */
    static void type(Activity room, String text) {
        assertTrue("the room's text box is not shown", view(room, "chatInputEdit").isShown());
        SignIn.type(room.getWindow().getDecorView(), "chatInputEdit", text);
    }

    /** Taps the entry of the input panel's function grid that shows that name. */
    static void function(Activity room, String name) {
        View more = view(room, "chatMoreLayout");
        if (more.getVisibility() != View.VISIBLE) {
            AppRunner.tap(view(room, "chatMoreBtn"));
        }
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view(room, "chatFuctionViewpager");
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            AppRunner.pass(300);
            for (int i = 0; i < pager.getChildCount(); i++) {
                android.widget.GridView grid = (android.widget.GridView) pager.getChildAt(i);
                for (int j = 0; j < grid.getChildCount(); j++) {
                    if (name.equals(((TextView) grid.getChildAt(j).findViewById(room.getResources().getIdentifier("chatFunctionText", "id", room.getPackageName()))).getText().toString())) {
                        try {
                            Thread.sleep(600);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        grid.performItemClick(grid.getChildAt(j), grid.getFirstVisiblePosition() + j, 0);
                        AppRunner.pass(1000);
                        return;
                    }
                }
            }
        }
        throw new IllegalStateException("no function " + name);
    }

    /** The last message of the conversation with that account. */
    static IMMessage last(String account) {
        List<IMMessage> all = conversation(account);
        return all.get(all.size() - 1);
    }

    /** A small image file in the app's cache, as a gallery or the camera leaves one. */
    static File image(File file) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The doctor's local summary of the consultation's conversation, as the message list reads it. */
    static String summary(String consId) {
        try {
            List<MessageResDB> rows = AppManager.getInstance().getDefaultDb().findAll(Selector.from(MessageResDB.class)
                    .where("consId", "=", consId).and("userId", "=", WellebexUserManager.getInstance().getUsId()));
            return rows.isEmpty() ? null : com.alibaba.fastjson.JSON.parseObject(rows.get(rows.size() - 1).getContent()).getString("abstractxt");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Job 2: text, a gallery photo, a camera photo, scheduling and an article reach the patient, each also kept as the list's summary. */
    @Test
    public void doctorSendsTextPhotosSchedulingAndArticle() throws Exception {
        Activity room = openRoom("500011", "PHOTO_TEXT");
        type(room, "您好，请描述一下症状");
        AppRunner.tap(view(room, "chatSendBtn"));
        assertEquals("您好，请描述一下症状", last("pat400001").getContent());
        assertTrue(AppRunner.visibleTexts(room).contains("您好，请描述一下症状"));
        assertEquals("您好，请描述一下症状", summary("500011"));

        function(room, "照片");
        Intent picker = AppRunner.awaitStart("PhotoPickerActivity", 1000);
        File picked = image(new File(room.getCacheDir(), "gallery/a.jpg"));
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        AppRunner.pass(1500);
        ImageAttachment photo = (ImageAttachment) last("pat400001").getAttachment();
        assertTrue(photo.getUrl(), photo.getUrl().startsWith("file:") && !photo.getPath().equals(picked.getPath()));
        assertEquals("[图片]", summary("500011"));

        function(room, "拍照");
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        image(new File(android.os.Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())));
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, null);
        AppRunner.pass(1500);
        assertTrue(last("pat400001").getAttachment() instanceof ImageAttachment);
        assertTrue(((ImageAttachment) last("pat400001").getAttachment()).getUrl() != photo.getUrl());

        function(room, "预约挂号");
        assertTrue(last("pat400001").getAttachment().toJson(true).contains("\"event\":170"));
        assertEquals("[排班]", summary("500011"));

        function(room, "患教文章");
        Intent articles = AppRunner.awaitStart("PatEducationListActivity", 1000);
        assertEquals(1002, articles.getIntExtra("source", 0));
        shadowOf(room).receiveResult(articles, Activity.RESULT_OK, new Intent().putExtra("articleId", 700001L)
                .putExtra("articleTitle", "高血压的日常护理").putExtra("articleUrl", "http://127.0.0.1:18080/web/article/700001"));
        AppRunner.pass(1500);
        String article = last("pat400001").getAttachment().toJson(true);
        assertTrue(article, article.contains("\"event\":2100") && article.contains("高血压的日常护理"));
        assertEquals("[患教文章]", summary("500011"));

        // voice: held for three seconds on the speech button
        AppRunner.tap(view(room, "chatAudioOrKeyboardBtn"));
        View speak = view(room, "chatAudioImage");
        Thread.sleep(600); // the panel drops a touch within 500 ms of the last one
        long down = android.os.SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppRunner.pass(3000);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 3000, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        AppRunner.pass(1000);
        assertEquals(3000, ((AudioAttachment) last("pat400001").getAttachment()).getDuration());
        assertEquals("[语音]", summary("500011"));
    }
    /** The shown text view with exactly that text. */
    static TextView text(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Long-presses the bubble that shows that text and picks that entry of its menu. */
    static void bubbleMenu(Activity room, String bubble, String entry) {
        text(room.getWindow().getDecorView(), bubble).performLongClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (entry.equals(menu.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                AppRunner.pass(1500);
                return;
            }
        }
        throw new IllegalStateException("no " + entry + " for " + bubble);
    }

    /** Job 2: a message the server didn't take is resent from its bubble; a sent one is revoked to a tip or kept as a common phrase. */
    @Test
    public void failedMessageIsResentRevokedOrSavedAsPhrase() {
        Activity room = openRoom("500012", "PHOTO_TEXT");
        MsgService im = NIMClient.getService(MsgService.class);
        im.setUnreachable(true);
        try {
            type(room, "请稍等");
            AppRunner.tap(view(room, "chatSendBtn"));
        } finally {
            im.setUnreachable(false);
        }
        assertEquals(MsgStatusEnum.fail, last("pat400001").getStatus());
        TextView resend = text(room.getWindow().getDecorView(), "重发");
        AppRunner.tap(resend);
        assertEquals("请稍等", last("pat400001").getContent());
        assertEquals(MsgStatusEnum.success, last("pat400001").getStatus());
        assertEquals(null, text(room.getWindow().getDecorView(), "重发"));

        bubbleMenu(room, "请稍等", "保存");
        assertEquals("请稍等", BackendServer.lastParams("/med/40160/120").getString("chatValue"));
        assertTrue(AppRunner.messages().toString(), AppRunner.messages().contains("已保存到常用语"));

        bubbleMenu(room, "请稍等", "撤回");
        assertTrue(AppRunner.visibleTexts(room).contains("你撤回了一条消息"));
        assertEquals(null, text(room.getWindow().getDecorView(), "请稍等"));
        for (IMMessage message : conversation("pat400001")) {
            assertTrue(!"请稍等".equals(message.getContent()));
        }
    }
    /** A custom message of the patient's app: its JSON parsed by the parser the app registered. */
    static IMMessage deliverCustom(String consId, String json) {
        MsgService im = NIMClient.getService(MsgService.class);
        return im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, im.parseAttachment(json), fromPatient(consId));
    }

    /** Job 3: the patient's text, image and a prescription card show in the room; a revoked message turns into the tip. */
    @Test
    public void patientMessagesShowAndARevokedOneTurnsIntoTheTip() throws Exception {
        Activity room = openRoom("500013", "PHOTO_TEXT");
        MsgService im = NIMClient.getService(MsgService.class);
        IMMessage text = im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", "头痛三天了", null, fromPatient("500013"));
        // the same patient writing in another of the doctor's consultations stays out of this room
        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", "另一单的消息", null, fromPatient("500012"));
        AppRunner.pass(1000);
        assertTrue(AppRunner.visibleTexts(room).contains("头痛三天了"));
        assertTrue(!AppRunner.visibleTexts(room).contains("另一单的消息"));
        ImageAttachment picture = new ImageAttachment(image(new File(room.getCacheDir(), "patient/b.jpg")));
        picture.setUrl("http://127.0.0.1:18080/web/upload/b.jpg");
        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, picture, fromPatient("500013"));
        AppRunner.pass(1000);
        RecyclerView list = ((com.wellebex.refreshloadview.SwipeRefreshLoadView) view(room, "messageSRLV")).getRecyclerView();
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(last.findViewById(room.getResources().getIdentifier("picIv", "id", room.getPackageName())).isShown());
        deliverCustom("500013", "{\"event\":207,\"classType\":\"NML\",\"data\":{\"pscriptId\":800001,\"diagResult\":\"偏头痛\",\"rp\":\"布洛芬缓释胶囊\",\"dateStr\":\"2026-12-15\"}}");
        AppRunner.pass(1000);
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("处方笺", "偏头痛", "布洛芬缓释胶囊", "查看处方")));

        im.deliverRevoke(text.getUuid());
        AppRunner.pass(1000);
        list.scrollToPosition(0);
        AppRunner.pass(500);
        List<String> shown = AppRunner.visibleTexts(room);
        assertTrue(shown.toString(), shown.contains("对方撤回了一条消息") && !shown.contains("头痛三天了"));
    }
    /** Taps the entry with that text in the dialog shown last that holds it. */
    static void inDialog(String entry) {
        List<android.app.Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            View found = dialog.isShowing() ? text(dialog.getWindow().getDecorView(), entry) : null;
            if (found != null) {
                // the row that takes the tap may hold the text
                while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
                    found = (View) found.getParent();
                }
                AppRunner.tap(found);
                AppRunner.pass(1000);
                return;
            }
        }
        throw new IllegalStateException("no dialog entry " + entry);
    }

    /** Job 4: the doctor ends a consultation with the reason picked from the server's dictionary; the room then shows it ended. */
    @Test
    public void doctorEndsAConsultation() {
        Activity room = openRoom("500014", "PHOTO_TEXT");
        inDialog("我知道了");
        AppRunner.tap(view(room, "endTreatBtn"));
        inDialog("问题已解决");
        // the tip of the server's dictionary for that end type, then the request
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("结束后患者将不能继续发送消息，确定结束本次问诊吗？"));
        inDialog("确定");
        assertEquals("FINISH", BackendServer.lastParams("/rest/90180/203").getString("endType"));
        assertTrue(AppRunner.visibleTexts(room).contains("已申请结束，等待患者确认"));
        room.finish();
        room = start(room().putExtra("consId", "500014").putExtra("consType", "PHOTO_TEXT"));
        assertTrue(AppRunner.visibleTexts(room).contains("问诊已结束"));
        assertTrue(!view(room, "inputLayout").isShown());
    }

    /**
     * Job 4 rules: a refusal carries the reason from the server's dictionary; an internet treatment is ended
     * only with its medical record written (else the record screen opens); an online-clinic order ends with
     * no end type (a drug review's rejection: reviewQueueRowOpensTheRoomAndItsRejection).
     */
    @Test
    public void eachKindEndsOrIsRefusedByItsRule() {
        Activity room = openRoom("500015", "PHOTO_TEXT");
        inDialog("我知道了");
        function(room, "退诊");
        inDialog("需要线下就诊");
        JSONObject refusal = BackendServer.lastParams("/rest/90180/203");
        assertEquals("NEED_OFFLINE", refusal.getString("endType"));
        assertEquals("需要线下就诊", refusal.getString("reason"));
        room.finish();
        room = start(room().putExtra("consId", "500015").putExtra("consType", "PHOTO_TEXT"));
        assertEquals("医生已退诊\n需要线下就诊", ((TextView) view(room, "multimediaChatFinishTxt")).getText().toString());

        room = start(room().putExtra("consId", "510002").putExtra("consType", "INTERNET_TREATMENT"));
        AppRunner.tap(view(room, "endTreatBtn"));
        inDialog("问题已解决");
        Intent record = AppRunner.awaitStart("PatientMedicalRecordActivity", 2000);
        assertEquals(510002L, record.getLongExtra("bizId", 0));
        assertTrue(record.getBooleanExtra("finishChatByAddRecord", false));
        assertEquals(null, BackendServer.lastParams("/med/40510/140"));
        room = start(room().putExtra("consId", "510001").putExtra("consType", "INTERNET_TREATMENT"));
        AppRunner.tap(view(room, "endTreatBtn"));
        inDialog("问题已解决");
        inDialog("确定");
        assertEquals("FINISH", BackendServer.lastParams("/med/40510/140").getString("endType"));
        assertTrue(AppRunner.visibleTexts(room).contains("已申请结束，等待患者确认"));

        room = start(room().putExtra("consId", "530001").putExtra("consType", "OLT").putExtra("SessionStatus", 1));
        AppRunner.tap(view(room, "endTreatBtn"));
        inDialog("确定");
        assertEquals("530001", BackendServer.lastParams("/med/40500/310").getString("regId"));
        assertEquals(null, BackendServer.lastParams("/med/40500/310").getString("endType"));
    }

    /** Job 4: a finished consultation in gift mode offers the patient more messages, or one kept open goes on, which reopens the input; a profile room switches the session. */
    @Test
    public void finishedConsultationGivesMessagesOrGoesOnAndProfileRoomSwitchesSession() {
        Activity room = openRoom("500002", "PHOTO_TEXT");
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("患者可购买追问", "赠送3条消息")));
        assertTrue(!view(room, "inputLayout").isShown());
        AppRunner.tap(text(room.getWindow().getDecorView(), "赠送3条消息"));
        inDialog("确定");
        assertEquals("500002", BackendServer.lastParams("/rest/90130/200").getString("bizId"));
        assertTrue(view(room, "inputLayout").isShown());
        assertTrue(!view(room, "chatContinueLL").isShown());

        // a finished consultation kept open goes on once the doctor confirms
        room = start(room().putExtra("consId", "500004").putExtra("consType", "PHOTO_TEXT"));
        assertTrue(!view(room, "inputLayout").isShown());
        AppRunner.tap(text(room.getWindow().getDecorView(), "继续沟通"));
        inDialog("确定");
        assertTrue(view(room, "inputLayout").isShown());

        room = start(room().putExtra("consId", "600001").putExtra("isFromPatFrom", true));
        AppRunner.tap(view(room, "onlineSwitchBtn"));
        assertEquals(Integer.valueOf(1), BackendServer.lastParams("/rest/90130/180").getInteger("status"));
        room.finish();
        room = start(room().putExtra("consId", "600001").putExtra("isFromPatFrom", true));
        AppRunner.tap(view(room, "onlineSwitchBtn"));
        assertEquals(Integer.valueOf(0), BackendServer.lastParams("/rest/90130/180").getInteger("status"));
    }

    /** Taps the entry of the room's top menu row that shows that name (the row takes one tap a second). */
    static void topMenu(Activity room, String name) throws InterruptedException {
        Thread.sleep(500);
        AppRunner.tap((View) text(view(room, "recyclerView"), name).getParent());
        AppRunner.pass(1000);
    }

    /** Job 5: prescribing checks the consultation first, then opens the diagnosis, template or record screen; an uploaded prescription photo opens the drug order and reaches the patient. */
    @Test
    public void menuPrescribesAndOrdersDrugs() throws Exception {
        Activity room = openRoom("500016", "PHOTO_TEXT");
        inDialog("我知道了");
        topMenu(room, "开处方");
        assertEquals("500016", BackendServer.lastParams("/med/40520/150").getString("bizId"));
        inDialog("偏头痛");
        Intent diagnose = AppRunner.awaitStart("PrescriptionDiagnoseActivity", 1000);
        assertEquals("偏头痛", diagnose.getStringExtra("diagResult"));
        assertEquals(500016L, diagnose.getLongExtra("consId", 0));

        function(room, "上传处方");
        inDialog("确定");
        inDialog("从相册选择");
        Intent picker = AppRunner.awaitStart("PhotoPickerActivity", 1000);
        File picked = image(new File(room.getCacheDir(), "gallery/prescription.jpg"));
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        Intent order = AppRunner.awaitStart("DrugOrderCreateActivity", 2000);
        assertEquals(500016L, order.getLongExtra("consId", 0));
        String url = BackendServer.lastParams("/rest/90180/000").getJSONArray("urls").getString(0);
        JSONObject card = com.alibaba.fastjson.JSON.parseObject(last("pat400001").getAttachment().toJson(true));
        assertEquals(7005, card.getIntValue("event"));
        assertEquals(url, card.getJSONObject("data").getString("url"));

        function(room, "复诊开方");
        inDialog("确定");
        assertEquals("FAST_PRP_FROM_IM", String.valueOf(AppRunner.awaitStart("DrugOrderCreateActivity", 1000).getSerializableExtra("bizType")));
        function(room, "商品");
        assertEquals("FAST_GOODS_FROM_IM", String.valueOf(AppRunner.awaitStart("DrugOrderCreateActivity", 1000).getSerializableExtra("bizType")));

        leave(room);
        room = start(room().putExtra("consId", "500004").putExtra("consType", "PHOTO_TEXT"));
        topMenu(room, "开处方");
        inDialog("处方模板");
        assertEquals(500004L, AppRunner.awaitStart("PrescriptionTemplateListActivity", 1000).getLongExtra("consId", 0));
        topMenu(room, "开处方");
        inDialog("已开处方");
        assertTrue(AppRunner.awaitStart("PrescriptionRecordActivity", 1000).getBooleanExtra("useOldPrp", false));
    }

    /** Job 5: the menu opens the revisit reminder, the report and triage screens, the service pack page and the medical record; a triage card opens its detail. */
    @Test
    public void menuOpensWhatItNamesAndTriageCardShowsItsDetail() throws Exception {
        Activity room = openRoom("500017", "PHOTO_TEXT");
        inDialog("我知道了");
        function(room, "复诊提醒");
        Intent remind = AppRunner.awaitStart("ReVisitRemindActivity", 1000);
        assertEquals(500017L, remind.getLongExtra("orderId", 0));
        assertEquals("REVIST_REMIND_EDIT", String.valueOf(remind.getSerializableExtra("bizType")));
        function(room, "查看报告");
        inDialog("检验报告");
        Intent inspect = started(ReportActionContants.ACTION_REPORT_DIAGNOSE.val());
        assertEquals(ReportEnums.YZType.INSPECT.getValue(), inspect.getStringExtra(ReportEnums.YZType.class.getName()));
        function(room, "开检查单");
        assertEquals(ReportEnums.YZType.CHECK.getValue(), started(ReportActionContants.ACTION_REPORT_DIAGNOSE.val()).getStringExtra(ReportEnums.YZType.class.getName()));
        function(room, "分诊");
        Intent triage = AppRunner.awaitStart("DoctorTriageActivity", 1000);
        assertEquals("最近总是头痛，想咨询一下", triage.getStringExtra("patWords"));
        function(room, "服务包");
        assertEquals("http://127.0.0.1:18080/web/service-pack", AppRunner.awaitStart("ModuleAdvertActivity", 1000).getStringExtra("articleUrl"));
        topMenu(room, "病历");
        assertEquals(500017L, AppRunner.awaitStart("PatientMedicalRecordActivity", 1000).getLongExtra("bizId", 0));

        deliverCustom("500017", "{\"event\":8315,\"classType\":\"NML\",\"data\":{\"triageId\":900001,\"title\":\"分诊单\",\"patName\":\"王小明\",\"summary\":\"反复头痛三天\"}}");
        AppRunner.tap(view(room, "chatMoreBtn")); // the panel closes
        AppRunner.tap((View) text(room.getWindow().getDecorView(), "查看详情").getParent().getParent());
        Activity detail = AppRunner.follow(room, 2000);
        assertEquals("DocTriageDetailActivity", detail.getClass().getSimpleName());
        assertTrue(AppRunner.visibleTexts(detail).toString(), AppRunner.visibleTexts(detail).containsAll(Arrays.asList("分诊详情", "偏头痛", "反复头痛三天，夜间加重", "2")));
    }

    /** Taps the bubble that shows that text: the nearest view around it that takes taps. */
    static void tapBubble(Activity room, String shown) {
        View view = text(room.getWindow().getDecorView(), shown);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    /** The screen the app opens from here, as the system would start it. */
    static Activity opened(Activity from, Class<? extends Activity> screen) {
        Activity next = AppRunner.follow(from, 2000);
        assertEquals(screen, next.getClass());
        AppRunner.pass(1500);
        return next;
    }

    /** Job 6: a picture opens large, a location on the map, a chat-record card the earlier conversation, a question card its detail, a pre-consultation card its record. */
    @Test
    public void bubbleTapsOpenTheirScreens() throws Exception {
        Activity room = openRoom("500018", "PHOTO_TEXT");
        inDialog("我知道了");
        MsgService im = NIMClient.getService(MsgService.class);
        ImageAttachment picture = new ImageAttachment(image(new File(room.getCacheDir(), "patient/c.jpg")));
        picture.setUrl("http://127.0.0.1:18080/web/upload/c.jpg");
        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, picture, fromPatient("500018"));
        AppRunner.pass(1000);
        RecyclerView list = ((com.wellebex.refreshloadview.SwipeRefreshLoadView) view(room, "messageSRLV")).getRecyclerView();
        AppRunner.tap(list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1).findViewById(room.getResources().getIdentifier("picIv", "id", room.getPackageName())));
        Activity big = opened(room, OnlineChatBigImageActivity.class);
        assertTrue(AppRunner.visibleTexts(big).contains("1/1"));
        big.finish();

        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", null, new LocationAttachment(39.91, 116.40, "北京市东城区东长安街"), fromPatient("500018"));
        AppRunner.pass(1000);
        tapBubble(room, "北京市东城区东长安街");
        Activity map = opened(room, OnlineChatMapActivity.class);
        com.baidu.mapapi.map.BaiduMap baiduMap = ((com.baidu.mapapi.map.MapView) view(map, "mapView")).getMap();
        assertEquals(39.91, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.40, baiduMap.getMapStatus().target.longitude, 1e-9);
        map.finish();

        deliverCustom("500018", "{\"event\":402,\"classType\":\"NML\",\"data\":{\"oriConsId\":490001,\"docTitle\":\"上次问诊记录\",\"body\":{\"patName\":\"王小明\",\"docName\":\"张明\"}}}");
        AppRunner.pass(1000);
        tapBubble(room, "王小明与张明医生的聊天记录");
        Activity history = opened(room, OnlineChatHistoryActivity.class);
        assertTrue(AppRunner.visibleTexts(history).toString(), AppRunner.visibleTexts(history).containsAll(Arrays.asList("上次问诊记录", "上次的药吃完了", "继续按原方服用一周")));
        history.finish();

        deliverCustom("500018", "{\"event\":8200,\"classType\":\"NML\",\"data\":{\"questionId\":910001,\"purpose\":\"复诊开药\",\"problemDesc\":\"想确认药量\"}}");
        AppRunner.pass(1000);
        tapBubble(room, "补充问题");
        Activity question = opened(room, ApplyQuestDetailActivity.class);
        assertTrue(AppRunner.visibleTexts(question).toString(), AppRunner.visibleTexts(question).containsAll(Arrays.asList("复诊开药", "想确认药量是否需要调整")));
        question.finish();

        deliverCustom("500018", "{\"event\":8318,\"classType\":\"NML\",\"data\":{\"ctId\":920001,\"title\":\"问诊单\",\"patTell\":\"头痛三天\"}}");
        AppRunner.pass(1000);
        tapBubble(room, "问诊单");
        Activity record = opened(room, PreChatResultActivity.class);
        assertTrue(AppRunner.visibleTexts(record).toString(), AppRunner.visibleTexts(record).containsAll(Arrays.asList("王小明", "男", "神经内科", "三天前出现头痛，夜间加重", "青霉素过敏")));
    }

    /** Taps a toolbar menu entry of the screen. */
    static void toolbarMenu(Activity screen, String id) {
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) view(screen, "wellebexToolBar");
        AppRunner.pass(300);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        bar.getMenu().performIdentifierAction(screen.getResources().getIdentifier(id, "id", screen.getPackageName()), 0);
        AppRunner.pass(1000);
    }

    /** The screen closes with its result, which goes back to the screen that asked for it, as the system hands it. */
    static void returnResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRunner.pass(1000);
    }

    /** Job 8: common phrases: the list from the server, a phrase added, changed, removed and moved; the one picked goes into the input. */
    @Test
    public void commonPhrasesAreKeptAndPickedIntoTheInput() {
        Activity room = openRoom("500019", "PHOTO_TEXT");
        inDialog("我知道了");
        function(room, "常用回复");
        Intent listRequest = AppRunner.awaitStart("OnlineChatCommonPhraseActivity", 1000);
        Activity list = start(new Intent(listRequest));
        assertTrue(AppRunner.visibleTexts(list).containsAll(Arrays.asList("您好，请详细描述一下您的症状。", "请按时服药，注意休息。")));

        toolbarMenu(list, "toolbarEditBtn");
        Intent editRequest = AppRunner.awaitStart("OnlineChatCommonPhraseEditActivity", 1000);
        Activity edit = start(new Intent(editRequest));
        AppRunner.tap(view(edit, "addBtn"));
        Intent addRequest = AppRunner.awaitStart("OnlineChatCommonPhraseAddOrAlterActivity", 1000);
        Activity add = start(new Intent(addRequest));
        SignIn.type(add.getWindow().getDecorView(), "CommonPhraseEt", "明天上午来院复查");
        AppRunner.tap(view(add, "submitLL"));
        assertEquals("明天上午来院复查", BackendServer.lastParams("/med/40160/120").getString("chatValue"));
        returnResult(add, edit, addRequest);
        assertTrue(AppRunner.visibleTexts(edit).contains("明天上午来院复查"));

        // change the first phrase
        AppRunner.tap(text(edit.getWindow().getDecorView(), "您好，请详细描述一下您的症状。"));
        Intent alterRequest = AppRunner.awaitStart("OnlineChatCommonPhraseAddOrAlterActivity", 1000);
        Activity alter = start(new Intent(alterRequest));
        SignIn.type(alter.getWindow().getDecorView(), "CommonPhraseEt", "您好，请描述症状和持续时间。");
        AppRunner.tap(view(alter, "submitLL"));
        returnResult(alter, edit, alterRequest);
        // remove the second
        AppRunner.tap(((View) text(edit.getWindow().getDecorView(), "请按时服药，注意休息。").getParent()).findViewById(edit.getResources().getIdentifier("deleteIm", "id", edit.getPackageName())));
        inDialog("确定");
        assertEquals(Arrays.asList("您好，请描述症状和持续时间。", "明天上午来院复查"), phraseRows(edit));
        // move the added one to the top, then leave: the order is saved
        ListView rows = (ListView) view(edit, "commonPhraseLv");
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(1), 1, 0);
        View top = rows.getChildAt(0);
        rows.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, top.getLeft() + 10, top.getTop() + 10, 0));
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.pass(1000);
        returnResult(edit, list, editRequest);
        List<String> shown = AppRunner.visibleTexts(list);
        assertTrue(shown.toString(), shown.indexOf("明天上午来院复查") >= 0 && shown.indexOf("明天上午来院复查") < shown.indexOf("您好，请描述症状和持续时间。"));

        tapRow(text(list.getWindow().getDecorView(), "明天上午来院复查"));
        returnResult(list, room, listRequest);
        assertEquals("明天上午来院复查", ((TextView) view(room, "chatInputEdit")).getText().toString());
    }

    /** Taps the list row that holds the view. */
    static void tapRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AppRunner.pass(1000);
    }

    static List<String> phraseRows(Activity edit) {
        List<String> rows = new ArrayList<>();
        ListView list = (ListView) view(edit, "commonPhraseLv");
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(edit.getResources().getIdentifier("chatValueMoveTxt", "id", edit.getPackageName()))).getText().toString());
        }
        return rows;
    }

    /**
     * Job 9: the patient's card in the room opens the order's wait-receive screen (the patient part's) with
     * the order; the patient-info screen itself has no way in.
     */
    @Test
    public void patientCardOpensTheOrdersWaitReceiveScreen() throws Exception {
        SignIn.toMain();
        runConfigService();
        // the card the patient's form sent before the doctor came in: the room shows it from the history
        deliverCustom("500020", "{\"event\":401,\"classType\":\"NML\",\"data\":{\"userTitle\":\"患者资料\",\"patName\":\"王小明\",\"patAge\":\"35岁\",\"patSex\":\"男\",\"patWords\":\"最近总是头痛\"}}");
        Activity room = start(room().putExtra("consId", "500020").putExtra("consType", "PHOTO_TEXT").putExtra("SessionStatus", 1));
        inDialog("我知道了");
        tapBubble(room, "患者资料");
        Intent wait = started(OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE.val());
        assertEquals(500020L, wait.getLongExtra("orderId", 0));
        assertEquals("PHOTO_TEXT", wait.getStringExtra("consType"));
        leave(room);
    }

    /**
     * Job 7: this build is not the 302-hospital one (wellebex_app_hos_302_config off), so a triage room's
     * toolbar entry opens the patient's profile; the pool-in screen, opened as the 302 entry opens it
     * (request 277), sends the picked messages and the room then leaves.
     */
    @Test
    public void pickedMessagesArePooledIn() {
        SignIn.toMain();
        runConfigService();
        Map<String, Object> triage = fromPatient("510003");
        triage.put("classType", "TRIAGE");
        triage.put("orderId", "510003");
        MsgService im = NIMClient.getService(MsgService.class);
        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", "我该挂哪个科", null, triage);
        im.deliverMessage("pat400001", SessionTypeEnum.P2P, "pat400001", "最近总是头晕", null, triage);
        Activity room = start(room().putExtra("consId", "510003").putExtra("consType", "TRIAGE_CONSULT"));
        AppRunner.pass(2000); // a triage room asks its detail after two seconds
        toolbarMenu(room, "toolbarRightBtn");
        Intent profile = started(PatientActionContants.ACTION_PATIENT_DETAIL.val());
        assertEquals(300001L, profile.getLongExtra("patId", 0));
        assertTrue(profile.getBooleanExtra("isHideFollowUp", false));

        RequestParams2 entry = new RequestParams2();
        entry.put("patId", 300001L);
        entry.put("usId", 400001L);
        entry.put("consId", "510003");
        entry.put("patName", "王小明");
        entry.put("consType", "TRIAGE_CONSULT");
        entry.put("isReadLocalInfo", true);
        ((com.wellebex.base.activity.base.BaseActivity) room).openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_HISTORY_SEL.val(), 277, entry);
        Intent request = AppRunner.awaitStart("OnlineChatHistorySelActivity", 1000);
        Activity pick = start(new Intent(request));
        assertTrue(AppRunner.visibleTexts(pick).containsAll(Arrays.asList("我该挂哪个科", "最近总是头晕")));
        RecyclerView list = ((com.wellebex.refreshloadview.SwipeRefreshLoadView) view(pick, "messageSRLV")).getRecyclerView();
        AppRunner.tap(rowOf(list, text(pick.getWindow().getDecorView(), "最近总是头晕")));
        toolbarMenu(pick, "toolbarSureBtn");
        inDialog("确定");
        JSONObject pooled = BackendServer.lastParams("/rest/90180/206");
        assertEquals("510003", pooled.getString("consId"));
        assertEquals(1, pooled.getJSONArray("orderChatMsg").size());
        assertTrue(pooled.getJSONArray("orderChatMsg").toJSONString().contains("最近总是头晕"));
        returnResult(pick, room, request);
        assertTrue(room.isFinishing());
    }

    /** The row of a recycler list that holds the view. */
    static View rowOf(RecyclerView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The texts a dialog shows. */
    static List<String> texts(android.app.Dialog dialog) {
        List<String> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        return all;
    }

    static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The room the screen opened, as the system opens it. */
    static Activity roomFrom(Activity screen) {
        Intent room = AppRunner.awaitStart("OnlineChatRoomActivity", 1500);
        assertTrue("no room from " + screen, room != null);
        return start(room);
    }

    /** 我的患者 → 王小明 → 发消息 opens the room of relation 501 with the patient's account. */
    @Test
    public void profileMessageButtonOpensTheRelationsRoom() {
        Activity profile = PatientTest.profile("王小明");
        assertEquals("发消息", ((TextView) view(profile, "patBtnTV")).getText().toString());
        AppRunner.tap(view(profile, "patBtnTV"));
        Activity room = roomFrom(profile);
        assertEquals("501", BackendServer.lastParams("/rest/90130/130").getString("relationId"));
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains("王小明"));
        talk(room, "pat400001", "最近血压怎么样", "还算平稳");
    }

    /** The 随访任务 tile's task (李娜, relation 9101) opens the patient's room. */
    @Test
    public void followupTaskOpensThePatientsRoom() {
        Activity tasks = PatientTest.tile(SignIn.toMain(), "随访任务");
        AppRunner.pass(1000);
        DoctorTest.row(tasks, "李娜  34岁  女");
        Activity room = roomFrom(tasks);
        assertEquals("9101", BackendServer.lastParams("/rest/90130/130").getString("relationId"));
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains("李娜"));
        talk(room, "pat708101", "今天该复查了", "好的，明天去");
    }

    /** 审方 → 审方中 → 钱刚 (5103) opens the consultation's room, whose end button offers 驳回. */
    @Test
    public void reviewQueueRowOpensTheRoomAndItsRejection() {
        Activity queue = PatientTest.tile(SignIn.toMain(), "审方");
        AppRunner.tap(view(queue, "toolbarMenuBtn"));
        Activity consulting = AppRunner.follow(queue, 2000);
        DoctorTest.row(consulting, "钱刚");
        Activity room = roomFrom(consulting);
        assertEquals("5103", BackendServer.lastParams("/rest/90180/201").getString("consId"));
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains("钱刚"));
        talk(room, "pat707003", "二甲双胍每日几次？", "每日两次");
        AppRunner.tap(view(room, "endTreatBtn"));
        inDialog("驳回");
        assertEquals(5103L, AppRunner.awaitStart("DoctorCheckFailEditActivity", 1000).getLongExtra("consId", 0));
    }

    /** On the 网络门诊 screen a message from 郑强 (order 6102) lifts the order's row, which opens its room. */
    @Test
    public void onlineClinicMessageLiftsItsRowIntoTheRoom() {
        Activity clinic = PatientTest.tile(SignIn.toMain(), "网络门诊");
        Map<String, Object> extension = new HashMap<>();
        extension.put("classType", "OLT");
        extension.put("orderId", "6102");
        NIMClient.getService(MsgService.class).deliverMessage("pat707102", SessionTypeEnum.P2P, "pat707102", "胸口又闷了", null, extension);
        AppRunner.pass(1500);
        assertEquals("6102", BackendServer.lastParams("/med/40500/330").getString("regId"));
        List<String> shown = AppRunner.visibleTexts(clinic);
        int lifted = shown.indexOf("郑强 52岁  男");
        assertTrue(shown.toString(), lifted >= 0 && lifted < shown.indexOf("吴芳 29岁  女"));
        DoctorTest.row(clinic, "郑强 52岁  男");
        Activity room = roomFrom(clinic);
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).containsAll(Arrays.asList("郑强", "胸口又闷了")));
        talk(room, "pat707102", "请描述一下胸闷的时间", "多在晚上");
    }

    /** Each sign-out forgets the IM account the chat logged in with, the second as the first. */
    @Test
    public void everySignOutForgetsTheImAccount() {
        SignIn.toMain();
        for (int signOut = 0; signOut < 2; signOut++) {
            if (signOut > 0) {
                AppRunner.follow(SignIn.withPassword(AppRunner.follow(AppRunner.launch(), 6000), "13800000001", "Doctor123"), 8000);
            }
            assertTrue(PreferenceUtils.getObject("wellebexDocIMXml", "wellebexDocIMAccount") != null);
            WellebexUserManager.clearUserInfo();
            AppRunner.pass(500);
            assertEquals("sign-out " + signOut, null, (String) PreferenceUtils.getObject("wellebexDocIMXml", "wellebexDocIMAccount"));
            AppRunner.closeAll();
        }
    }
}
