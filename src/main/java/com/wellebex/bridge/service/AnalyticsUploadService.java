/*
 * Runs an analytics upload on the IntentService worker thread. The static helper starts the
 * service, and onHandleIntent installs an uploader built on the application context and then
 * triggers the upload.
 */
package com.wellebex.bridge.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.wellebex.log.AnalyticsManager;
import com.wellebex.bridge.analytics.CustomLogReportUploader;
import com.wellebex.app.AppManager;

public class AnalyticsUploadService extends IntentService {

    public AnalyticsUploadService() {
        super(AnalyticsUploadService.class.getSimpleName());
    }

    public static void runAnalyticsUploadService(Context context) {
        try {
            Intent startIntent = new Intent(context, AnalyticsUploadService.class);
            // Setting the package keeps the intent within this app. Any Throwable from building or
            // starting it is logged, so callers never get an exception.
            startIntent.setPackage(context.getPackageName());
            context.startService(startIntent);
        } catch (Throwable e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context appCtx = this.getApplicationContext();
        // The uploader is set before upload() on every run, and it is tied to the application
        // context rather than to this short-lived service.
        AnalyticsManager.getInstance().setUploader(new CustomLogReportUploader(appCtx));
        AnalyticsManager.getInstance().upload();
    }
}
