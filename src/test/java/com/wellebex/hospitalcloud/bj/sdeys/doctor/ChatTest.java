package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.activity.OnlineChatRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The consultation chat room, from a signed-in doctor, the patient played through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
        WellebexUserManager.clearUserInfo(false);
    }

    @After
    public void stop() {
        AppRunner.closeAll();
        BackendServer.stop();
    }

    /** Opens the room as a consultation-queue row does: consId, consType and the session status. */
    static Activity openRoom(String consId, String consType) {
        SignIn.toMain();
        Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("consId", consId).putExtra("consType", consType).putExtra("SessionStatus", 1);
        Activity room = AppRunner.start(intent);
        AppRunner.pass(3000);
        return room;
    }

    @Test
    public void roomOpensAndLoadsTheConsultation() {
        Activity room = openRoom("500001", "PHOTO_TEXT");
        assertEquals(OnlineChatRoomActivity.class, room.getClass());
        System.out.println(AppRunner.visibleTexts(room));
    }
}
