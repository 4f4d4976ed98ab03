package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Starts the app as a phone would: the backend stand-in running, the manifest's launcher
 * activity started, then every screen the app opens by itself followed; prints the first screen
 * and the one it lands on, with their visible texts. Run by the README's start command (mvn -Prun test);
 * `-Dphone=... -Dpassword=...` signs in with that account from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Before
    public void backend() throws Exception {
        BackendServer.start(18080);
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void run() {
        Activity screen = AppRunner.launch();
        print(screen);
        screen = AppRunner.follow(screen, 8000);
        print(screen);
        String phone = System.getProperty("phone");
        if (phone != null && !phone.isEmpty()) {
            screen = AppRunner.follow(SignIn.withPassword(screen, phone, System.getProperty("password", "")), 8000);
            print(screen);
            android.app.Dialog privacy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                AppRunner.tap(SignIn.find(privacy.getWindow().getDecorView(), "sureTV"));
            }
            // started again, now with the stored session
            screen.finish();
            screen = AppRunner.launch();
            print(screen);
            print(AppRunner.follow(screen, 8000));
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        for (String text : AppRunner.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
    }
}
