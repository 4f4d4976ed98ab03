/*
 * Drives the doctor app's one-to-one calls and group consultation rooms under Robolectric. Each
 * test reaches a screen through SignIn, ChatTest, DoctorTest or the helpers below, plays the other
 * side by delivering IM messages, custom notifications and call events, and lets time pass with
 * AppRunner.pass. Outcomes are read from three places: the custom notices and team messages kept
 * in the IM conversations, the parameters BackendServer last received on a path, and the texts,
 * toasts and finishing state of the screens. A screen the app starts is opened only when a test
 * passes the intent found by AppRunner.awaitStart to AppRunner.start or ChatTest.start.
 */
package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.service.FloatingAVChatAudioService;
import com.wellebex.onlinetreat.service.FloatingVideoService;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import backend.BackendServer;
import io.agora.rtc.RtcEngine;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls and the group consultation room, from a signed-in doctor, the other side played through the IM and call stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * Runs before each test. BackendServer listens on 18080, the same port AppStart uses, and
     * every media source reports fixed media info, so the app's ringtones and call sounds can be
     * prepared.
     */
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        // Clears the stored user so a session from an earlier test cannot carry into this one;
        // each test signs in again through SignIn or a helper that calls it.
        WellebexUserManager.clearUserInfo(false);
        // the phone plays the app's ringtones and call sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * Runs after each test. All activities are ended first, so the next test's screens run alone
     * on the app's event bus, as AppRunner.closeAll describes. Then the backend stops, freeing
     * port 18080 for the next test's start.
     */
    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /** Job 1: a colleague's page starts a video inside the chat; the colleague joins, the doctor hangs up and the duration goes out. */
    @Test
    public void videoInsideTheChatIsAnsweredAndHungUp() {
        // Signs in and walks the hospital book to the colleague's page; book does the taps.
        Activity doctor = colleague("李华");
        // notices lists only custom notices, oldest first, so the invite this test causes is at
        // index before and the later notices are at before + 1 and before + 2.
        int before = notices("doc300001").size();
        // Opens the chat room from the colleague's contact menu. By the time the checks below run,
        // the room has sent the video invite and joined the channel.
        Activity room = videoToColleague(doctor);
        // The request recorded for that path names 300001 as the colleague's doctor id, the number
        // in the account doc300001.
        assertEquals("300001", BackendServer.lastParams("/rest/90090/110").getString("toDocId"));
        JSONObject invite = notices("doc300001").get(before);
        assertEquals(5001, invite.getIntValue("event"));
        // The invite's room number is the channel name. The RtcEngine checks and the hang-up
        // notice below are matched against it.
        String roomNo = invite.getJSONObject("data").getString("roomNo");
        assertEquals("张明", invite.getJSONObject("data").getString("docName"));
        assertTrue("the doctor waits in the channel", RtcEngine.isJoined(roomNo));
        assertTrue(AppRunner.visibleTexts(room).contains("挂断"));

        // the colleague joins: the invite stops counting down, so no timeout after 30 s
        RtcEngine.deliverUserJoined(roomNo, 7001);
        // 31 s runs past the 30 s invite countdown. Had the join not stopped it, a timeout notice
        // would be added and the count would read before + 2 instead of before + 1.
        AppRunner.pass(31000);
        assertEquals(before + 1, notices("doc300001").size());
        // ChatTest.view finds a view by its resource name. AppRunner.tap waits 600 ms so the app
        // keeps the tap, then runs the looper for 500 ms so the hang-up notices are sent before
        // they are read.
        AppRunner.tap(ChatTest.view(room, "onlineBtnVideoEndses"));
        List<JSONObject> sent = notices("doc300001");
        // An answered call ends with two notices in order: 5006 with the room number at before +
        // 1, then 5007 with the call's duration at before + 2.
        assertEquals(5006, sent.get(before + 1).getIntValue("event"));
        assertEquals(roomNo, sent.get(before + 1).getJSONObject("data").getString("roomNo"));
        assertEquals(5007, sent.get(before + 2).getIntValue("event"));
        assertTrue(sent.get(before + 2).getJSONObject("data").getIntValue("duration") > 0);
        // After the hang-up the doctor is out of the channel, and the room, opened only for this
        // video, is finishing.
        assertFalse(RtcEngine.isJoined(roomNo));
        assertTrue("a room opened for the video closes with it", room.isFinishing());
    }

    /** Job 1: an invite nobody answers ends after 30 s with 5003; one the doctor cancels first sends 5002. */
    @Test
    public void videoInviteTimesOutOrIsCancelled() {
        // Same start as the answered case: the colleague's page, then the notice count that the
        // indices below are measured from.
        Activity doctor = colleague("李华");
        int before = notices("doc300001").size();
        Activity room = videoToColleague(doctor);
        // The first room's notices are at before, before + 1 and before + 2. The second room's
        // notices follow at before + 3, before + 4 and before + 5.
        String roomNo = notices("doc300001").get(before).getJSONObject("data").getString("roomNo");
        // the invite went out while the room opened (within its first 3 s)
        AppRunner.pass(25000);
        // After 25 s the 30 s countdown has not run out, so the room is still open.
        assertFalse(room.isFinishing());
        // 6 s more makes 31 s of running after the room opened, and the test expects the countdown
        // to have ended by then.
        AppRunner.pass(6000);
        List<JSONObject> sent = notices("doc300001");
        // An unanswered invite ends with 5006 at before + 1 and 5003 at before + 2. The room then
        // closes and leaves the channel.
        assertEquals(5006, sent.get(before + 1).getIntValue("event"));
        assertEquals(5003, sent.get(before + 2).getIntValue("event"));
        assertTrue(room.isFinishing());
        assertFalse(RtcEngine.isJoined(roomNo));

        // A second video from the same colleague page. Its invite comes right after the first
        // room's three notices, at before + 3.
        room = videoToColleague(doctor);
        roomNo = notices("doc300001").get(before + 3).getJSONObject("data").getString("roomNo");
        // Ending the call before anyone joins sends 5006 at before + 4, then the cancel, 5002, at
        // before + 5.
        AppRunner.tap(ChatTest.view(room, "onlineBtnVideoEndses"));
        sent = notices("doc300001");
        assertEquals(5006, sent.get(before + 4).getIntValue("event"));
        assertEquals(5002, sent.get(before + 5).getIntValue("event"));
        // Six notices since the count, and no more. Neither room added a late 5003, so the
        // cancelled invite's countdown stopped along with it.
        assertEquals(before + 6, sent.size());
        assertFalse(RtcEngine.isJoined(roomNo));
    }

    /** Job 2: the patient's video invite in the room rings (request 276); answered, the room joins the video; the patient's hang-up brings the chat back. */
    @Test
    public void incomingVideoIsAnsweredIntoTheRoom() {
        // Opens the chat of consultation 500101, type PHOTO_TEXT, through ChatTest, before any
        // call exists.
        Activity room = ChatTest.openRoom("500101", "PHOTO_TEXT");
        // Delivers the patient's 5001 invite for channel 880101 into that consultation's chat as a
        // custom message; invite builds the JSON.
        ChatTest.deliverCustom("500101", invite("880101", "王小明"));
        AppRunner.pass(1000);
        // The room starts the ringing screen for a result. So the intent is taken from the room's
        // own result queue, not from awaitStart, and must carry request code 276.
        ShadowActivity.IntentForResult ringing = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(276, ringing.requestCode);
        // Started from a copy because AppRunner.start sets the component on the intent it gets.
        // The original goes to receiveResult below exactly as the room started it.
        Activity calling = AppRunner.start(new Intent(ringing.intent));
        assertTrue(AppRunner.visibleTexts(calling).containsAll(Arrays.asList("王小明", "主任医师", "北京协和医院", "接听", "拒绝")));
        // Answering finishes the ringing screen with a result code. That code, read from the
        // shadow, is what gets handed back to the room.
        AppRunner.tap(ChatTest.view(calling, "receiveIv"));
        assertTrue(calling.isFinishing());
        // Robolectric does not return the result by itself; receiveResult plays that return to the
        // room. The next second lets the room join channel 880101 and show its video layout.
        shadowOf(room).receiveResult(ringing.intent, shadowOf(calling).getResultCode(), null);
        AppRunner.pass(1000);
        assertTrue(RtcEngine.isJoined("880101"));
        assertTrue(ChatTest.view(room, "onlineVideoSuperRootLayout").isShown());
        // The patient's side joins channel 880101 as uid 9001 before it hangs up.
        RtcEngine.deliverUserJoined("880101", 9001);
        AppRunner.pass(1000);

        // the patient hangs up: the room leaves the channel and shows the chat again
        ChatTest.deliverCustom("500101", "{\"event\":5006,\"classType\":\"NML\",\"data\":{\"roomNo\":\"880101\"}}");
        // The 5006 hang-up ends the video but keeps the room. The channel is left, the video
        // layout hidden, and the activity stays alive.
        AppRunner.pass(1000);
        assertFalse(RtcEngine.isJoined("880101"));
        assertFalse(ChatTest.view(room, "onlineVideoSuperRootLayout").isShown());
        assertFalse(room.isFinishing());
    }

    /** Job 2: an invite reaching the main screen rings on its own; refused, 5005 goes back; answered, the room opens straight into the video. */
    @Test
    public void incomingVideoOutsideTheRoomIsRefusedOrAnswered() {
        // Reaches the main screen, so no chat room is open to take the invite.
        SignIn.toMain();
        // The refusal is read at before + 1, so exactly one custom notice must land in the
        // conversation with pat400001 between this count and the refusal.
        int before = notices("pat400001").size();
        ChatTest.deliverCustom("500102", invite("880102", "王小明"));
        // The main screen starts the ringing screen itself. awaitStart returns that intent without
        // opening it, or null after 1.5 s.
        Intent ringing = AppRunner.awaitStart("OnlineChatVideoCallingActivity", 1500);
        assertNotNull(ringing);
        Activity calling = AppRunner.start(ringing);
        AppRunner.tap(ChatTest.view(calling, "refuseIv"));
        assertTrue(calling.isFinishing());
        // Refusing closes the ringing screen and sends 5005 with the room number 880102 back to
        // the patient's account.
        JSONObject refusal = notices("pat400001").get(before + 1);
        assertEquals(5005, refusal.getIntValue("event"));
        assertEquals("880102", refusal.getJSONObject("data").getString("roomNo"));

        // A second invite, for channel 880103, is answered this time.
        ChatTest.deliverCustom("500102", invite("880103", "王小明"));
        // If the start were missed, awaitStart's null would fail inside AppRunner.start rather
        // than at an assertion.
        calling = AppRunner.start(AppRunner.awaitStart("OnlineChatVideoCallingActivity", 1500));
        AppRunner.tap(ChatTest.view(calling, "receiveIv"));
        // Answering starts the consultation's chat room, not a bare video screen. The test expects
        // the extras videoSourceFlag 2 and consId 500102 on that intent.
        Intent room = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertEquals(2, room.getIntExtra("videoSourceFlag", 0));
        assertEquals("500102", room.getStringExtra("consId"));
        // The room, opened with those extras, joins channel 880103 right away.
        Activity video = ChatTest.start(room);
        assertTrue(RtcEngine.isJoined("880103"));
        // the patient leaves the channel: the video closes with its room
        RtcEngine.deliverUserJoined("880103", 9002);
        AppRunner.pass(500);
        // The patient's uid goes offline after joining. That ends the video and finishes its room
        // too.
        RtcEngine.deliverUserOffline("880103", 9002, 0);
        AppRunner.pass(500);
        assertFalse(RtcEngine.isJoined("880103"));
        assertTrue(video.isFinishing());
    }

    /** Job 3: the chat's phone entry calls the patient through NIM (recorded, as the hospital sets it); the patient answers, the doctor minimises to the floating window, comes back and hangs up. */
    @Test
    public void audioCallFromTheChatIsAnsweredMinimisedAndHungUp() {
        // Consultation 510101, INTERNET_TREATMENT, has a patient whose app takes NIM calls. 510103
        // in a later test has one whose app does not.
        Activity room = ChatTest.openRoom("510101", "INTERNET_TREATMENT");
        // ChatTest.function taps the chat's function entry with that label, here the phone entry.
        ChatTest.function(room, "电话");
        // Opens the call screen awaitStart found. It shows the patient's name, the waiting text
        // and a cancel button.
        Activity audio = AppRunner.start(AppRunner.awaitStart("AVChatAudioActivity", 1500));
        assertTrue(AppRunner.visibleTexts(audio).containsAll(Arrays.asList("李小红", "正在等待对方接受邀请…", "取消")));
        // The call manager's current id is non-zero while the call to the patient rings. The same
        // id is used to answer the call and is checked against the record request.
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        assertTrue("the call rings the patient's account", chatId != 0);

        // the patient answers: the call runs, and the hospital records it
        AVChatManager.getInstance().deliverCalleeAck(chatId, AVChatEventType.CALLEE_ACK_AGREE);
        // A second after the agree ack, the screen shows the in-call controls. The app has also
        // sent the record request, with channelId equal to the chat id and the consultation id.
        AppRunner.pass(1000);
        assertTrue(AppRunner.visibleTexts(audio).containsAll(Arrays.asList("免提", "挂断", "最小化")));
        assertEquals(String.valueOf(chatId), BackendServer.lastParams("/im/92040/103").getString("channelId"));
        assertEquals("510101", BackendServer.lastParams("/im/92040/103").getString("consId"));

        // minimised to the floating window (the doctor allowed it to draw over other apps), then back
        ShadowSettings.setCanDrawOverlays(true);
        // With drawing over other apps allowed, the shrink button finishes the call screen and
        // asks for FloatingAVChatAudioService.
        AppRunner.tap(ChatTest.view(audio, "onlineShrinkSwitchView"));
        assertTrue(audio.isFinishing());
        // The app only asks for the service. startedService creates and starts it, and
        // floatingWindow then takes the last window added.
        ServiceController<FloatingAVChatAudioService> floating = startedService(FloatingAVChatAudioService.class);
        // A tap on the floating window asks to reopen the call screen. The service is destroyed
        // afterwards, and the reopened screen's intent carries isResume true.
        AppRunner.tap(floatingWindow());
        floating.destroy();
        Intent back = AppRunner.awaitStart("AVChatAudioActivity", 500);
        assertTrue(back.getBooleanExtra("isResume", false));
        // The reopened screen goes straight to the running call, showing the hang-up button
        // instead of the waiting state.
        audio = AppRunner.start(back);
        assertTrue(AppRunner.visibleTexts(audio).contains("挂断"));

        // Hanging up finishes the screen and resets the call manager's current id to 0.
        AppRunner.tap(ChatTest.view(audio, "refuseTV"));
        assertTrue(audio.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        // the call's record shows in the room
        AppRunner.tap(ChatTest.view(room, "chatMoreBtn"));
        List<IMMessage> all = ChatTest.conversation("pat400002");
        assertEquals(MsgTypeEnum.avchat, all.get(all.size() - 1).getMsgType());
        // The room's last visible text must be the call's length as mm:ss under ten seconds, such
        // as 00:03. The whole text list serves as the failure message.
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).get(AppRunner.visibleTexts(room).size() - 1).matches("00:0\\d"));
    }

    /** Job 3: the chat's video entry calls the patient by NIM video; answered, the patient's picture fills the screen and the call is recorded; hung up, its record shows in the room. */
    @Test
    public void videoCallFromTheChatIsAnsweredAndHungUp() {
        // Same consultation type as the audio case; the video entry opens the NIM video screen.
        Activity room = ChatTest.openRoom("510102", "INTERNET_TREATMENT");
        ChatTest.function(room, "视频");
        Activity video = AppRunner.start(AppRunner.awaitStart("AVChatVideoActivity", 1500));
        assertTrue(AppRunner.visibleTexts(video).contains("正在等待对方接受邀请…"));
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        // The same agree ack as the audio test, sent for the video call's chat id.
        AVChatManager.getInstance().deliverCalleeAck(chatId, AVChatEventType.CALLEE_ACK_AGREE);
        AppRunner.pass(1000);
        assertFalse(AppRunner.visibleTexts(video).contains("正在等待对方接受邀请…"));
        // Exactly one child in the remote frame, the patient's video view, added once the call is
        // accepted.
        assertEquals(1, ((ViewGroup) ChatTest.view(video, "frame_remote_area")).getChildCount());
        assertEquals(String.valueOf(chatId), BackendServer.lastParams("/im/92040/102").getString("channelId"));
        // The video record request must carry recordFrom 2 besides the channel id. The audio test
        // checks its request only for channelId and consId.
        assertEquals("2", BackendServer.lastParams("/im/92040/102").getString("recordFrom"));

        // Hanging up finishes the screen, clears the current call, and leaves an avchat record at
        // the end of the patient's conversation.
        AppRunner.tap(ChatTest.view(video, "onlineVideoHangUpTV"));
        assertTrue(video.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        List<IMMessage> all = ChatTest.conversation("pat400002");
        assertEquals(MsgTypeEnum.avchat, all.get(all.size() - 1).getMsgType());
    }

    /** Job 3: a patient whose app takes no calls is called back through the server instead; a refused call ends the call screen. */
    @Test
    public void callsThePatientCannotTakeGoThroughTheServerAndRefusalsEndTheCall() {
        Activity room = ChatTest.openRoom("510103", "INTERNET_TREATMENT");
        ChatTest.function(room, "电话");
        // For 510103 no call screen starts within a second. Instead the server gets a call-back
        // request carrying the order id.
        assertEquals(null, AppRunner.awaitStart("AVChatAudioActivity", 1000));
        assertEquals("510103", BackendServer.lastParams("/rest/90100/100").getString("orderId"));
        // AppRunner.messages holds the texts added to the window plus the last toast, so the
        // call-back notice is found either way.
        assertTrue(AppRunner.messages().contains("已为您发起回拨，请留意来电"));

        // A fresh room for 510101 built from ChatTest.room with the consultation extras. This
        // patient's app takes the call.
        room = ChatTest.start(ChatTest.room().putExtra("consId", "510101").putExtra("consType", "INTERNET_TREATMENT"));
        ChatTest.function(room, "电话");
        Activity audio = AppRunner.start(AppRunner.awaitStart("AVChatAudioActivity", 1500));
        // The patient refuses. Half a second later the screen is finishing and the current chat id
        // is back to 0.
        AVChatManager.getInstance().deliverCalleeAck(AVChatManager.getInstance().getCurrentChatId(), AVChatEventType.CALLEE_ACK_REJECT);
        AppRunner.pass(500);
        assertTrue(audio.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        // After the more button is tapped, the room shows the refusal as 对方已拒绝.
        AppRunner.tap(ChatTest.view(room, "chatMoreBtn"));
        assertTrue(AppRunner.visibleTexts(room).contains("对方已拒绝"));
    }

    /** Job 4: a patient's NIM voice call rings the answer screen; a second caller meanwhile gets a busy reply; answered, the call runs until the patient hangs up. */
    @Test
    public void incomingAudioCallIsAnsweredAndABusyReplyGoesToASecondCaller() {
        SignIn.toMain();
        // deliverIncomingCall rings the doctor with an audio call from pat400002, carrying
        // patientCall's JSON as its extra. The returned data's chat id is checked after answering.
        AVChatData call = AVChatManager.getInstance().deliverIncomingCall("pat400002", AVChatType.AUDIO, patientCall("李小红", "510101"));
        // The answer screen takes the caller name from the extra and offers refuse and answer.
        Activity audio = AppRunner.start(AppRunner.awaitStart("AVChatAudioActivity", 1000));
        assertTrue(AppRunner.visibleTexts(audio).containsAll(Arrays.asList("李小红", "邀请您进行语音通话", "拒绝", "接听")));

        // A video call from a second account arrives while the first still rings.
        AVChatData other = AVChatManager.getInstance().deliverIncomingCall("pat400001", AVChatType.VIDEO, patientCall("王小明", "500103"));
        AppRunner.pass(500);
        // The second call gets back the command byte this test expects as the busy reply, and no
        // video answer screen starts for it.
        assertEquals(Byte.valueOf((byte) 9), AVChatManager.getInstance().receivedCommand(other.getChatId()));
        assertEquals(null, AppRunner.awaitStart("AVChatVideoIncommingActivity", 500));

        // Answering makes the first call current, with its chat id, not the second caller's.
        AppRunner.tap(ChatTest.view(audio, "answerTV"));
        assertEquals(call.getChatId(), AVChatManager.getInstance().getCurrentChatId());
        assertTrue(AppRunner.visibleTexts(audio).containsAll(Arrays.asList("李小红", "挂断", "免提")));
        // The patient's hang-up closes the screen and clears the current call.
        AVChatManager.getInstance().deliverHangUp(call.getChatId());
        AppRunner.pass(500);
        assertTrue(audio.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    /** Job 4: a second caller who got the busy reply hangs up; the ringing call stays and is answered. */
    @Test
    public void busyCallerHangingUpLeavesTheRingingCall() {
        SignIn.toMain();
        AVChatData call = AVChatManager.getInstance().deliverIncomingCall("pat400002", AVChatType.AUDIO, patientCall("李小红", "510101"));
        Activity audio = AppRunner.start(AppRunner.awaitStart("AVChatAudioActivity", 1000));
        // While the first call rings, a second caller gets the busy reply and then hangs up.
        AVChatData other = AVChatManager.getInstance().deliverIncomingCall("pat400001", AVChatType.VIDEO, patientCall("王小明", "500103"));
        AppRunner.pass(500);
        // That hang-up must not touch the ringing call: its screen stays open and the call can
        // still be answered.
        AVChatManager.getInstance().deliverHangUp(other.getChatId());
        AppRunner.pass(500);
        assertFalse(audio.isFinishing());
        AppRunner.tap(ChatTest.view(audio, "answerTV"));
        assertEquals(call.getChatId(), AVChatManager.getInstance().getCurrentChatId());
        AVChatManager.getInstance().deliverHangUp(call.getChatId());
        AppRunner.pass(500);
        assertTrue(audio.isFinishing());
    }

    /** Job 4: a video call reaching the app in the background shows a notification whose tap opens the answer screen; answered, the video runs; another call is refused. */
    @Test
    public void incomingVideoCallFromTheNotificationIsAnsweredOrRefused() throws Exception {
        // The main screen gets 1.5 s of running to finish starting before it goes to the
        // background.
        Activity main = SignIn.toMain();
        AppRunner.pass(1500);
        // toBackground pauses and stops the resumed screens, as the home key would.
        toBackground();
        // appTaskOnTop makes the system's running-task list show the app with the main screen on
        // top.
        appTaskOnTop(main);
        AVChatData call = AVChatManager.getInstance().deliverIncomingCall("pat400002", AVChatType.VIDEO, patientCall("李小红", "510102"));
        // The answer screen's start is taken off the queue here. The intent the test opens comes
        // from the notification instead.
        assertNotNull(AppRunner.awaitStart("AVChatVideoIncommingActivity", 500));
        // tapNotification drains leftover starts, sends the notification's content intent and
        // returns the screen that intent started.
        Intent ringing = tapNotification("李小红：邀请你视频通话");
        // The notification carries the same call: its avchatData extra has the delivered call's
        // chat id.
        assertEquals(call.getChatId(), ((AVChatData) ringing.getSerializableExtra("avchatData")).getChatId());
        Activity incoming = AppRunner.start(ringing);
        assertTrue(AppRunner.visibleTexts(incoming).containsAll(Arrays.asList("李小红", "主任医师", "北京协和医院")));
        AppRunner.tap(ChatTest.view(incoming, "answerTV"));
        assertTrue(incoming.isFinishing());
        // Answering starts the video screen, which is found and opened here.
        Activity video = AppRunner.start(AppRunner.awaitStart("AVChatVideoActivity", 500));
        // The patient joins the call, which adds one view to the remote frame.
        AVChatManager.getInstance().deliverUserJoined("pat400002");
        AppRunner.pass(500);
        assertEquals(1, ((ViewGroup) ChatTest.view(video, "frame_remote_area")).getChildCount());
        AppRunner.tap(ChatTest.view(video, "onlineVideoHangUpTV"));
        assertTrue(video.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());

        // Another video call from the same patient, refused this time from the answer screen.
        AVChatData refused = AVChatManager.getInstance().deliverIncomingCall("pat400002", AVChatType.VIDEO, patientCall("李小红", "510102"));
        incoming = AppRunner.start(AppRunner.awaitStart("AVChatVideoIncommingActivity", 500));
        AppRunner.tap(ChatTest.view(incoming, "refuseTV"));
        assertTrue(incoming.isFinishing());
        List<IMMessage> all = ChatTest.conversation("pat400002");
        // The refusal is written into the conversation with pat400002 as a call attachment. Its
        // state is Rejected and its extension is the call's extra JSON.
        com.netease.nimlib.sdk.avchat.model.AVChatAttachment record = (com.netease.nimlib.sdk.avchat.model.AVChatAttachment) all.get(all.size() - 1).getAttachment();
        assertEquals(com.netease.nimlib.sdk.avchat.constant.AVChatRecordState.Rejected, record.getState());
        assertEquals(refused.getExtra(), record.getExtendMessage());
    }

    /** Job 5: the consultation's detail opens its room: the patient, the experts, the team's messages both ways, the report menu and the expert invitation. */
    @Test
    public void groupRoomShowsTheConsultationAndCarriesTheTeamsMessages() {
        SignIn.toMain();
        // groupRoom opens consultation 7001's detail and enters its room. The room asked the
        // server for that consultation by ctId.
        Activity room = groupRoom(7001L);
        assertEquals("7001", BackendServer.lastParams("/referral/70030/500").getString("ctId"));
        // The room's header shows the patient line, the diagnosis, the goal and a member count of
        // three.
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("会诊室", "会诊报告", "李四 56岁 男", "心绞痛", "明确胸痛原因并制定治疗方案", "会诊成员（3人）")));

        // ChatTest.type fills the input box, and the send button posts the text to team room7001.
        ChatTest.type(room, "请各位专家发表意见");
        AppRunner.tap(ChatTest.view(room, "chatSendBtn"));
        // team pulls the team's history, oldest first. Its last entry is this message, whose
        // orderId String.valueOf compares whether it is stored as text or as a number.
        IMMessage sent = team("room7001").get(team("room7001").size() - 1);
        assertEquals("请各位专家发表意见", sent.getContent());
        assertEquals("7001", String.valueOf(sent.getRemoteExtension().get("orderId")));
        // An expert's reply, delivered into the team with the same classType and orderId extension
        // that the room's own messages carry.
        Map<String, Object> ext = new HashMap<>();
        ext.put("classType", "CONS");
        ext.put("orderId", "7001");
        NIMClient.getService(MsgService.class).deliverMessage("room7001", SessionTypeEnum.Team, "doc300001", "建议先做冠脉造影", null, ext);
        AppRunner.pass(1000);
        // Both messages show in the room after a second.
        assertTrue(AppRunner.visibleTexts(room).containsAll(Arrays.asList("请各位专家发表意见", "建议先做冠脉造影")));

        // the starter writes the report from the room's menu
        menu(room, "toolbarConsOpinionBtn");
        // The report screen is started for a result with the opinion-report action, request code 2
        // and ctId as a long extra.
        ShadowActivity.IntentForResult report = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), report.intent.getAction());
        assertEquals(2, report.requestCode);
        assertEquals(7001L, report.intent.getLongExtra("ctId", 0));
        // and invites more experts
        ChatTest.function(room, "邀请专家");
        // Inviting experts starts the doctor list with ctId 7001 and doctorHimself set to true.
        Intent invite = AppRunner.awaitStart("ConsultationDocListActivity", 500);
        assertEquals(7001L, invite.getLongExtra("ctId", 0));
        assertTrue(invite.getBooleanExtra("doctorHimself", false));
    }

    /** Job 5: the room's phone consultation calls the chosen experts (never the doctor); a finished consultation offers the customer-service hotline. */
    @Test
    public void groupPhoneCallsTheChosenExpertsAndAFinishedRoomOffersTheHotline() {
        SignIn.toMain();
        Activity room = groupRoom(7001L);
        // The phone consultation entry opens the expert picker. It lists the colleagues but not
        // the signed-in doctor, with 0 of 7 chosen.
        ChatTest.function(room, "电话会诊");
        Activity invite = AppRunner.start(AppRunner.awaitStart("InvitePhoneDocListActivity", 500));
        assertTrue(AppRunner.visibleTexts(invite).containsAll(Arrays.asList("李华", "赵敏", "已选择0/7人")));
        assertFalse(AppRunner.visibleTexts(invite).contains("张明"));
        // Confirming with nobody picked only shows the 请选择专家 toast.
        AppRunner.tap(ChatTest.view(invite, "confirmTV"));
        assertTrue(AppRunner.messages().contains("请选择专家"));
        // tapText taps the row that holds the name, and the count becomes 1 of 7.
        tapText(invite.getWindow().getDecorView(), "李华");
        assertTrue(AppRunner.visibleTexts(invite).contains("已选择1/7人"));
        AppRunner.tap(ChatTest.view(invite, "confirmTV"));
        // Confirming opens a dialog. This class's collect gathers its texts, keeping every visible
        // text view, before the sure button is tapped.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> asked = new ArrayList<>();
        collect(dialog, asked);
        assertTrue(asked.contains("将为您和所选专家接通电话会议，请留意来电"));
        AppRunner.tap(SignIn.find(dialog, "dialogSure"));
        AppRunner.pass(1000);
        // The phone request lists only the picked expert, 300001, and the picker closes.
        assertEquals("[300001]", BackendServer.lastParams("/referral/70030/840").getJSONArray("docIds").toJSONString());
        assertTrue(invite.isFinishing());

        // Consultation 7002 is finished. Its room is opened directly with the group room action,
        // the app's package, consId 7002 and classType CONS.
        Activity finished = AppRunner.start(new Intent(com.wellebex.bridge.contants.OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM.val())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("consId", 7002L).putExtra("classType", "CONS"));
        // Two seconds let the finished room load. It then shows the finish hint and hides its
        // input panel.
        AppRunner.pass(2000);
        TextView hint = (TextView) ChatTest.view(finished, "chatFinishTv");
        assertEquals("会诊已结束，如有疑问请联系客服", hint.getText().toString());
        assertFalse(ChatTest.view(finished, "chatInputPanel").isShown());
        // The hint holds a clickable span; clicking the first one opens the hotline dialog.
        android.text.style.ClickableSpan[] link = ((android.text.Spanned) hint.getText()).getSpans(0, hint.length(), android.text.style.ClickableSpan.class);
        link[0].onClick(hint);
        AppRunner.pass(1000);
        List<String> items = new ArrayList<>();
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), items);
        assertTrue(items.toString(), items.containsAll(Arrays.asList("拨打客服电话", "4008101010")));
        // Tapping the number in the dialog starts a dial intent with the number as tel: data. It
        // is read straight from the application's started activities.
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "4008101010");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008101010", dial.getDataString());
    }

    /** Job 6: the room's video consultation invites the chosen experts into an Agora channel; one joins; mute, speaker and camera switch; hanging up tells the team (5014) and the server. */
    @Test
    public void groupVideoIsStartedAndHungUp() {
        SignIn.toMain();
        // groupVideoWith picks one expert in the video entry's picker and opens the group video.
        Activity video = groupVideoWith("李华");
        // The start request names only the picked expert and gives the channel's room number,
        // which the doctor has joined.
        assertEquals("[300001]", BackendServer.lastParams("/referral/70030/800").getJSONArray("docIds").toJSONString());
        String roomNo = BackendServer.lastParams("/referral/70030/800").getString("roomNo");
        assertTrue(RtcEngine.isJoined(roomNo));
        assertTrue("the invited expert's tile waits with the name", AppRunner.visibleTexts(video).contains("李华"));

        // The expert joins as uid 300001, the same as the doc id. The join toast names the expert,
        // and the tile's name gives way to video.
        RtcEngine.deliverUserJoined(roomNo, 300001);
        AppRunner.pass(500);
        assertTrue(AppRunner.messages().contains("李华加入了视频会诊"));
        assertFalse("the tile shows the expert's video", AppRunner.visibleTexts(video).contains("李华"));
        // Each control, mute, speaker and camera, confirms itself with its own toast.
        AppRunner.tap(ChatTest.view(video, "muteIV"));
        assertTrue(AppRunner.messages().contains("已静音"));
        AppRunner.tap(ChatTest.view(video, "hangsFreeIV"));
        assertTrue(AppRunner.messages().contains("已开启免提"));
        AppRunner.tap(ChatTest.view(video, "switchCameraIV"));
        assertTrue(AppRunner.messages().contains("已切换摄像头"));

        // Hang-up asks first, and the dialog's positive button confirms it.
        AppRunner.tap(ChatTest.view(video, "hangUpIV"));
        AppRunner.tap(((com.wellebex.ui.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE));
        AppRunner.pass(500);
        assertTrue(video.isFinishing());
        assertFalse(RtcEngine.isJoined(roomNo));
        List<IMMessage> all = team("room7001");
        // The team's last message is the 5014 hang-up with the signed-in doctor, 200001, as
        // currentDoc. In this class, action on that path is 0 for a refusal, 1 for an accept and 2
        // for a hang-up.
        JSONObject hangUp = JSON.parseObject(all.get(all.size() - 1).getAttachment().toJson(false));
        assertEquals(5014, hangUp.getIntValue("event"));
        assertEquals(200001L, hangUp.getJSONObject("data").getJSONObject("currentDoc").getLongValue("docId"));
        assertEquals("2", BackendServer.lastParams("/referral/70030/830").getString("action"));
        assertEquals(roomNo, BackendServer.lastParams("/referral/70030/830").getString("roomNo"));
    }

    /** Job 6: in the video, more experts are invited (those in it can't be picked again) and the call goes to a floating window and back. */
    @Test
    public void groupVideoReinvitesAndShrinksToAFloatingWindow() {
        SignIn.toMain();
        Activity video = groupVideoWith("李华");
        String roomNo = BackendServer.lastParams("/referral/70030/800").getString("roomNo");
        // The add button opens the re-invite picker, which sends the channel's room number to the
        // server. The expert already in the video is pre-chosen, so the count reads 1 of 8.
        AppRunner.tap(ChatTest.view(video, "addDocIV"));
        Activity reinvite = AppRunner.start(AppRunner.awaitStart("InviteVideoDocListActivity", 500));
        assertEquals(roomNo, BackendServer.lastParams("/referral/70030/810").getString("roomNo"));
        assertTrue(AppRunner.visibleTexts(reinvite).contains("已选择1/8人"));
        // Tapping that expert leaves the count at 1 of 8. Confirming with no new pick shows 请选择专家.
        tapText(reinvite.getWindow().getDecorView(), "李华");
        assertTrue("one already in the video stays chosen", AppRunner.visibleTexts(reinvite).contains("已选择1/8人"));
        AppRunner.tap(ChatTest.view(reinvite, "confirmTV"));
        assertTrue(AppRunner.messages().contains("请选择专家"));
        // After the second expert is picked, only the new doc id, 300003, goes to the server.
        tapText(reinvite.getWindow().getDecorView(), "赵敏");
        AppRunner.tap(ChatTest.view(reinvite, "confirmTV"));
        AppRunner.pass(500);
        assertEquals("[300003]", BackendServer.lastParams("/referral/70030/820").getJSONArray("docIds").toJSONString());
        assertTrue(reinvite.isFinishing());
        // The video screen asks to come back. awaitStart only consumes that intent, so toFront
        // resumes the existing screen instead of opening a new one.
        assertNotNull("the video comes back to the front", AppRunner.awaitStart("GroupRoomVideoActivity", 300));
        toFront(video);
        // Both invited experts show as named tiles.
        assertTrue(AppRunner.visibleTexts(video).containsAll(Arrays.asList("李华", "赵敏")));
        // 赵敏 refuses (5013): the tile says so, then goes
        JSONObject refusal = JSON.parseObject("{\"event\":5013,\"classType\":\"CONS\",\"data\":{\"roomNo\":\"" + roomNo
                + "\",\"currentDoc\":{\"docId\":300003,\"docName\":\"赵敏\"}}}");
        // The 5013 refusal JSON is parsed into an IM attachment and delivered to the team from
        // doc300003, with the consultation's extension.
        Map<String, Object> ext = new HashMap<>();
        ext.put("classType", "CONS");
        ext.put("orderId", "7001");
        MsgService im = NIMClient.getService(MsgService.class);
        im.deliverMessage("room7001", SessionTypeEnum.Team, "doc300003", null, im.parseAttachment(refusal.toJSONString()), ext);
        AppRunner.pass(500);
        assertTrue(AppRunner.messages().contains("赵敏拒绝了视频会诊邀请"));
        // The refused tile shows 已拒绝 for a while; 2.5 s later it is gone.
        assertTrue(AppRunner.visibleTexts(video).contains("已拒绝"));
        AppRunner.pass(2500);
        assertFalse(AppRunner.visibleTexts(video).contains("赵敏"));

        // The same floating-window path as the audio call, here through the group video's own
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        AppRunner.tap(ChatTest.view(video, "backgroundIV"));
        ServiceController<FloatingVideoService> floating = startedService(FloatingVideoService.class);
        AppRunner.tap(floatingWindow());
        floating.destroy();
        // Tapping the window brings back the video screen, and the channel stays joined
        // throughout.
        assertNotNull("a tap on the window brings the video back", AppRunner.awaitStart("GroupRoomVideoActivity", 300));
        assertTrue(RtcEngine.isJoined(roomNo));
    }

    /** Job 6: a colleague's group video invite (5012) rings for 60 s: refused, 5013 goes to the team; answered, the doctor joins the video; unanswered, 5015. */
    @Test
    public void groupVideoInviteIsRefusedAnsweredOrLeftToTimeOut() {
        SignIn.toMain();
        // The team size before the invite. The invite delivered next sits at index before, so the
        // refusal reply is expected at before + 1.
        int before = team("room7001").size();
        groupVideoInvite("881001");
        // The ringing screen names the inviting colleague.
        Activity calling = AppRunner.start(AppRunner.awaitStart("GroupVideoCallingActivity", 1000));
        assertTrue(AppRunner.visibleTexts(calling).containsAll(Arrays.asList("李华", "邀请您参加视频会诊")));
        // Refusing sends 5013 to the team with the signed-in doctor as currentDoc, and reports
        // action 0 to the server.
        AppRunner.tap(ChatTest.view(calling, "refuseIV"));
        assertTrue(calling.isFinishing());
        JSONObject refusal = JSON.parseObject(team("room7001").get(before + 1).getAttachment().toJson(false));
        assertEquals(5013, refusal.getIntValue("event"));
        assertEquals(200001L, refusal.getJSONObject("data").getJSONObject("currentDoc").getLongValue("docId"));
        assertEquals("0", BackendServer.lastParams("/referral/70030/830").getString("action"));

        groupVideoInvite("881002");
        calling = AppRunner.start(AppRunner.awaitStart("GroupVideoCallingActivity", 1000));
        // Accepting reports action 1 and starts the group video, which joins channel 881002. The
        // video is finished before the third invite.
        AppRunner.tap(ChatTest.view(calling, "acceptIV"));
        assertEquals("1", BackendServer.lastParams("/referral/70030/830").getString("action"));
        Activity video = AppRunner.start(AppRunner.awaitStart("GroupRoomVideoActivity", 500));
        AppRunner.pass(500);
        assertTrue(RtcEngine.isJoined("881002"));
        video.finish();
        AppRunner.pass(500);

        // The third invite goes to index sent, so the timeout reply is at sent + 1.
        int sent = team("room7001").size();
        groupVideoInvite("881003");
        calling = AppRunner.start(AppRunner.awaitStart("GroupVideoCallingActivity", 1000));
        // 55 s of ringing keeps the screen open. 6 s more crosses the 60 s limit, the screen
        // closes and 5015 goes to the team.
        AppRunner.pass(55000);
        assertFalse(calling.isFinishing());
        AppRunner.pass(6000);
        assertTrue(calling.isFinishing());
        JSONObject timeout = JSON.parseObject(team("room7001").get(sent + 1).getAttachment().toJson(false));
        assertEquals(5015, timeout.getIntValue("event"));
    }

    /** Job 7: a colleague's NIM group video invite rings: refused, the screen closes; answered, the doctor joins the room and sees the members; hung up, leaves it. */
    @Test
    public void nimGroupVideoInviteIsRefusedOrAnsweredAndHungUp() {
        SignIn.toMain();
        // nimGroupInvite sends the invite as a custom notification built by the app's own
        // GroupAVChatProfile.
        nimGroupInvite("nimroom1");
        Activity incoming = AppRunner.start(AppRunner.awaitStart("GroupAVChatIncommingActivity", 1000));
        assertTrue(AppRunner.visibleTexts(incoming).contains("李华"));
        // Refusing closes the screen without starting a call, so the current chat id stays 0.
        AppRunner.tap(ChatTest.view(incoming, "refuseIV"));
        assertTrue(incoming.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());

        nimGroupInvite("nimroom2");
        incoming = AppRunner.start(AppRunner.awaitStart("GroupAVChatIncommingActivity", 1000));
        // Accepting joins NIM room nimroom2 and starts the group video, which shows the members'
        // names.
        AppRunner.tap(ChatTest.view(incoming, "acceptIV"));
        assertTrue(incoming.isFinishing());
        assertEquals("nimroom2", AVChatManager.getInstance().currentRoom());
        Activity video = AppRunner.start(AppRunner.awaitStart("GroupAVChatVideoActivity", 500));
        assertTrue(AppRunner.visibleTexts(video).containsAll(Arrays.asList("李华", "赵敏")));
        // The sender's account joins, and its video takes the place of its name.
        AVChatManager.getInstance().deliverUserJoined("doc300001");
        AppRunner.pass(300);
        assertFalse("the sender's video replaces the name", AppRunner.visibleTexts(video).contains("李华"));
        // Hanging up leaves the room, and currentRoom is null again.
        AppRunner.tap(ChatTest.view(video, "hangUpIV"));
        assertTrue(video.isFinishing());
        assertEquals(null, AVChatManager.getInstance().currentRoom());
    }

    // ---------------------------------------------------------------- helpers

    /** 李华's app invites this doctor and 赵敏 to a NIM group video of the consultation 7001, as a custom notification. */
    private static void nimGroupInvite(String roomId) {
        // The sender is the colleague 300001. The invited list holds the signed-in doctor, 200001,
        // and expert 300003.
        com.wellebex.avchat.entity.GroupDoc sender = groupDoc(300001L, "李华");
        List<com.wellebex.avchat.entity.GroupDoc> invited = Arrays.asList(groupDoc(200001L, "张明"), groupDoc(300003L, "赵敏"));
        com.netease.nimlib.sdk.msg.model.CustomNotification notification = new com.netease.nimlib.sdk.msg.model.CustomNotification();
        // The session is the signed-in doctor's account, doc200001. buildInviteContent writes the
        // content for consultation 7001 in the app's own format, so the app reads it as it would a
        // real invite.
        notification.setSessionId("doc200001");
        notification.setContent(com.wellebex.avchat.manager.GroupAVChatProfile.getInstance().buildInviteContent(roomId, invited, sender, 7001L));
        NIMClient.getService(MsgService.class).deliverCustomNotification(notification);
    }

    /**
     * The IM account is doc followed by the id; for example, 300001 gives doc300001, the account
     * other tests deliver from.
     */
    private static com.wellebex.avchat.entity.GroupDoc groupDoc(long docId, String name) {
        com.wellebex.avchat.entity.GroupDoc doc = new com.wellebex.avchat.entity.GroupDoc();
        doc.setDocId(docId);
        doc.setDocName(name);
        doc.setImAccount("doc" + docId);
        return doc;
    }


    /** 李华 starts a group video in the consultation 7001's team (channel roomNo) and invites this doctor and 赵敏. */
    private static void groupVideoInvite(String roomNo) {
        // Each doctor's uid equals the doc id, so an RtcEngine join under that uid matches the
        // doctor's tile.
        JSONObject sender = new JSONObject();
        sender.put("docId", 300001L);
        sender.put("docName", "李华");
        sender.put("uid", 300001);
        JSONObject me = new JSONObject();
        me.put("docId", 200001L);
        me.put("docName", "张明");
        me.put("uid", 200001);
        JSONObject other = new JSONObject();
        other.put("docId", 300003L);
        other.put("docName", "赵敏");
        other.put("uid", 300003);
        JSONObject data = new JSONObject();
        data.put("roomNo", roomNo);
        data.put("key", "key-" + roomNo);
        data.put("imChatRoomId", "room7001");
        data.put("sender", sender);
        data.put("currentDoc", me);
        data.put("participators", Arrays.asList(sender, me, other));
        data.put("consDoctors", Arrays.asList(sender, me, other));
        JSONObject invite = new JSONObject();
        // The data names the channel, the key key-roomNo, team room7001, the sender, the signed-in
        // doctor as currentDoc and all three as participators and consDoctors. It is wrapped as
        // event 5012 with classType CONS.
        invite.put("event", 5012);
        invite.put("classType", "CONS");
        invite.put("data", data);
        Map<String, Object> ext = new HashMap<>();
        ext.put("classType", "CONS");
        ext.put("orderId", "7001");
        MsgService im = NIMClient.getService(MsgService.class);
        im.deliverMessage("room7001", SessionTypeEnum.Team, "doc300001", null, im.parseAttachment(invite.toJSONString()), ext);
    }

    /** The consultation's detail (one the doctor started), its "enter the room" entry: the room it opens. */
    private static Activity groupRoom(long ctId) {
        // Started by action with the app's package set, so AppRunner.start resolves it to the
        // app's own detail screen. 1.5 s of running loads the detail before its submit entry is
        // tapped.
        Intent detail = new Intent(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("ctId", ctId);
        Activity screen = AppRunner.start(detail);
        AppRunner.pass(1500);
        AppRunner.tap(ChatTest.view(screen, "outDetailSubmitText"));
        // The room's intent is awaited and opened, then given two seconds to load the consultation
        // before callers read it.
        Activity room = AppRunner.start(AppRunner.awaitStart("OnlineChatGroupRoomActivity", 1000));
        AppRunner.pass(2000);
        return room;
    }

    /** What the patient's app puts on a call: the caller and the consultation. */
    private static String patientCall(String name, String orderId) {
        // Serialized to a JSON string. The answer screens show callerName, docDuty and hosName
        // from it, and orderId ties the call to a consultation.
        JSONObject extra = new JSONObject();
        extra.put("callerName", name);
        extra.put("classType", "INTERNET_TREATMENT");
        extra.put("orderId", orderId);
        extra.put("docDuty", "主任医师");
        extra.put("hosName", "北京协和医院");
        return extra.toJSONString();
    }

    /** The home key: every screen on show is paused and stopped. */
    private static void toBackground() {
        // Each resumed screen's Robolectric controller is read from its shadow and moved through
        // pause and stop. 2.5 s of running then lets the app react to being in the background.
        for (Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(shown), "controller");
            controller.pause().stop();
        }
        AppRunner.pass(2500);
    }

    /** The system's list of running tasks: the app's, with this screen on top. */
    private static void appTaskOnTop(Activity screen) {
        // One task, based on the splash screen with this screen on top. setTasks replaces the
        // whole list, so code that reads the running tasks sees only the app's.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = new android.content.ComponentName(screen, "com.wellebex.main.activity.SplashActivity");
        task.topActivity = screen.getComponentName();
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
    }

    /** Taps the notification with this text, as the notification shade would; the screen it starts. */
    private static Intent tapNotification(String text) throws android.app.PendingIntent.CanceledException {
        // Keeps the last notification whose text equals the given one. String.valueOf turns a
        // missing text into null, which never equals a real label.
        android.app.Notification tapped = null;
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                tapped = n;
            }
        }
        assertNotNull("no notification " + text, tapped);
        // Drains the started-activity queue, so the intent read after the send is the one the
        // notification started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // send runs the notification's pending intent. After half a second the screen it started
        // is returned, not opened.
        tapped.contentIntent.send();
        AppRunner.pass(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The patient's app's video invite (5001) for that channel. */
    private static String invite(String roomNo, String name) {
        // roomNo sets both the channel and key-roomNo. The title and hospital are fixed to what
        // the answer-screen checks expect.
        return "{\"event\":5001,\"classType\":\"NML\",\"data\":{\"roomNo\":\"" + roomNo + "\",\"key\":\"key-" + roomNo
                + "\",\"docName\":\"" + name + "\",\"mediLevelName\":\"主任医师\",\"hosName\":\"北京协和医院\"}}";
    }

    /** The colleague's page (李华, from the hospital book), its contact menu's video entry: the chat room it opens. */
    private static Activity videoToColleague(Activity doctor) {
        // The contact menu opens a popup. Its 视频通话 entry starts the chat room, which is awaited
        // for a second and then opened with ChatTest.start.
        menu(doctor, "toolbarContactBtn");
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "视频通话");
        Intent room = AppRunner.awaitStart("OnlineChatRoomActivity", 1000);
        assertNotNull(room);
        return ChatTest.start(room);
    }

    /** Signed in: 医生协作 → the hospital book → 北京协和医院 → 心血管内科 → the colleague's page. */
    private static Activity colleague(String name) {
        // A fixed path: the hospital, then the section, then the named colleague.
        return book("北京协和医院", "心血管内科", name);
    }

    /** Signed in: 医生协作 → the hospital book, then these rows in turn: the screen the last opens. */
    private static Activity book(String... rows) {
        // Each row is tapped on the screen that follow lands on after 2 s. follow opens every app
        // screen started in that time, so screen is the last one opened.
        Activity main = SignIn.toMain();
        AppRunner.pass(1000);
        DoctorTest.row(main, "医生协作");
        Activity screen = AppRunner.follow(main, 2000);
        AppRunner.tap(ChatTest.view(screen, "doctorAddressBookLayout"));
        for (String row : rows) {
            screen = AppRunner.follow(screen, 2000);
            DoctorTest.row(screen, row);
        }
        return AppRunner.follow(screen, 2000);
    }

    /** From the consultation's room (7001): its video entry, the experts with that name picked: the group video that opens. */
    private static Activity groupVideoWith(String name) {
        // Opens consultation 7001's room and taps its 视频会诊 entry, which starts the video picker.
        Activity room = groupRoom(7001L);
        ChatTest.function(room, "视频会诊");
        Activity invite = AppRunner.start(AppRunner.awaitStart("InviteVideoDocListActivity", 1000));
        // The picker lists the colleagues but not the signed-in doctor, with 0 of 8 chosen.
        assertTrue(AppRunner.visibleTexts(invite).containsAll(Arrays.asList("李华", "赵敏", "已选择0/8人")));
        assertFalse(AppRunner.visibleTexts(invite).contains("张明"));
        tapText(invite.getWindow().getDecorView(), name);
        AppRunner.tap(ChatTest.view(invite, "confirmTV"));
        AppRunner.pass(500);
        // The video screen starts within half a second of the confirm; once opened, it gets one
        // more second to join its channel.
        Activity video = AppRunner.start(AppRunner.awaitStart("GroupRoomVideoActivity", 1000));
        AppRunner.pass(1000);
        return video;
    }

    /** The screen comes back to the front (its task brought forward). */
    private static void toFront(Activity screen) {
        // pause then resume plays a return to the front for a screen that stayed alive, and 300 ms
        // let it redraw.
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(screen), "controller");
        controller.pause().resume();
        AppRunner.pass(300);
    }

    /** The team conversation's messages, oldest first, as the IM server keeps them. */
    static List<IMMessage> team(String teamId) {
        // Pulls up to 100 of the team's messages from an empty anchor message, newest first. The
        // callback runs while AppRunner.pass(200) turns the looper; if it has not run by then, the
        // list is empty. The list is then reversed so it reads oldest first.
        final List<IMMessage> found = new ArrayList<>();
        NIMClient.getService(MsgService.class).pullMessageHistory(MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, 0), 100, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        found.addAll(result);
                    }
                });
        AppRunner.pass(200);
        java.util.Collections.reverse(found);
        return found;
    }

    /**
     * Unlike AppRunner's collect, this one keeps every visible text view's trimmed text, empty
     * ones too, in layout order.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The service the app started last of that class, created and started as the system would. */
    private static <T extends android.app.Service> ServiceController<T> startedService(Class<T> type) {
        // Takes started-service intents off the queue until one names the class; earlier ones are
        // dropped. startCommand(0, 1) passes no flags and start id 1, and the test fails if no
        // such start is found.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                ServiceController<T> service = Robolectric.buildService(type, started).create().startCommand(0, 1);
                AppRunner.pass(300);
                return service;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** The window a floating-window service added over the screens. */
    private static View floatingWindow() {
        // The window manager's views are listed in the order they were added, and the floating
        // window is the last one.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        return views.get(views.size() - 1);
    }

    /** The custom notices of the conversation with that account (as its JSON), oldest first. */
    private static List<JSONObject> notices(String account) {
        // Only custom messages count, so the notice indices in the tests skip text messages and
        // call records.
        List<JSONObject> found = new ArrayList<>();
        for (IMMessage message : ChatTest.conversation(account)) {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                found.add(JSON.parseObject(message.getAttachment().toJson(false)));
            }
        }
        return found;
    }

    /** Taps a toolbar menu entry. */
    private static void menu(Activity screen, String id) {
        // A menu action does not go through AppRunner.tap, and the app drops taps within 500 ms of
        // the last one, so this waits 600 ms itself. The menu id is looked up by name in the app's
        // package; an unknown name gives 0.
        Toolbar toolbar = (Toolbar) ChatTest.view(screen, "wellebexToolBar");
        AppRunner.pass(600);
        toolbar.getMenu().performIdentifierAction(screen.getResources().getIdentifier(id, "id", screen.getPackageName()), 0);
        AppRunner.pass(1000);
    }

    /** Taps the text as a finger would: the view that takes the tap is the text's nearest clickable holder. */
    private static void tapText(View root, String text) {
        // Climbs from the text to the nearest ancestor with a click listener. If none has one, the
        // climb stops at the root, and the root is tapped.
        View view = findText(root, text);
        assertNotNull("no " + text + " shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    /**
     * Depth first, exact and untrimmed, with visibility ignored; the first match wins.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * 医生协作 → the hospital book → 中日友好医院 lists its own section
     * (普通外科, not 北京协和医院's 心血管内科) and doctor (孙立, not 互联网医院's 周杰); 孙立 → 联系 → 发消息
     * opens the chat with his IM account.
     */
    @Test
    public void hospitalBookColleagueMessageOpensTheChat() {
        // A hospital's book lists only its own sections, and each section lists only its own
        // doctors.
        Activity sections = book("中日友好医院");
        List<String> shown = AppRunner.visibleTexts(sections);
        assertTrue(shown.toString(), shown.contains("普通外科") && !shown.contains("心血管内科"));
        DoctorTest.row(sections, "普通外科");
        Activity doctors = AppRunner.follow(sections, 2000);
        shown = AppRunner.visibleTexts(doctors);
        assertTrue(shown.toString(), shown.contains("孙立") && !shown.contains("周杰"));
        DoctorTest.row(doctors, "孙立");
        Activity doctor = AppRunner.follow(doctors, 2000);
        // The contact menu's 发消息 entry opens the chat. ChatTest.roomFrom opens it from the
        // doctor's page, and ChatTest.talk exchanges a message with doc300005.
        menu(doctor, "toolbarContactBtn");
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发消息");
        Activity room = ChatTest.roomFrom(doctor);
        assertTrue(AppRunner.visibleTexts(room).toString(), AppRunner.visibleTexts(room).contains("孙立"));
        ChatTest.talk(room, "doc300005", "这位患者想转诊到您那里", "可以，请发转诊单");
    }
}
