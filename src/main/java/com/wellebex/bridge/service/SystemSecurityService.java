/*
 * Scans this process's memory map under /proc for a set of Base64-encoded keywords and exits the
 * app through the activity manager when a line contains one. onHandleIntent runs the first scan.
 * When nothing matches, the scan is posted to a Handler to run again five minutes later. A match
 * removes any pending scan and sets detected, so no further scan is scheduled.
 */
package com.wellebex.bridge.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.core.manager.ActivityManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemSecurityService extends IntentService {
    /**
     * Built from the pid when the class loads, so it points at this process's own maps file.
     */
    private static final File mapsFile = new File("/proc/" + android.os.Process.myPid() + "/maps");
    /**
     * Created on the thread that constructs the service, which is the main thread, so the reposted
     * scans run there and not on the IntentService worker.
     */
    private Handler handler = new Handler();
    private Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            scanMaps(mapsFile);
        }
    };

    private boolean detected;

    public SystemSecurityService() {
        super(SystemSecurityService.class.getSimpleName());
    }

    private void stopScan() {
        handler.removeCallbacks(scanTask);
    }

    // Checks the process memory map for the encoded keywords; exits the app on a match, otherwise rescans later.
    private void scanMaps(File file) {
        if (!file.exists()) {
            return;
        }
        // The keyword list is decoded again on every scan and then split on the pipe character.
        byte[] bytes = Base64.decode("aGFja3xpbmplY3R8Y2FsbA==".getBytes(), Base64.DEFAULT);
        String[] keywords = new String(bytes).split("\\|");
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                search:
                for (String keyword : keywords) {
                    if (!TextUtils.isEmpty(line) && line.contains(keyword)) {
                        detected = true;
                        stopScan();

                        ActivityManager.getActivityManager().exit();
                        // The labeled break only leaves the keyword loop, and reading continues
                        // with the next line.
                        break search;
                    }
                }
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!detected) {
            // 5 * 60 * 1000 = 300000 ms, which is five minutes between scans.
            handler.postDelayed(scanTask, 5 * 60 * 1000);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        scanMaps(mapsFile);
    }

    public SystemSecurityService(String name) {
        super(name);
    }
}
