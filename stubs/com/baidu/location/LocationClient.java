// Stand-in for the Baidu location SDK (not served by any registry): while started, reports on the main thread the location last set by setStandInLocation (nothing while none is set), again every scan span of 1 s or more.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static volatile BDLocation standInLocation;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** Sets the location every LocationClient reports (and GeoCoder answers from); null for none. */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location;
    }

    public static BDLocation getStandInLocation() {
        return standInLocation;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.removeCallbacksAndMessages(null);
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = standInLocation;
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
            }
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };
}
