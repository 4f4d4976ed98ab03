// Stand-in for the Baidu map SDK (not served by any registry): keeps the map status and markers (nothing is drawn); a status change is reported to the listener at once.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus status = new MapStatus(null, 12);
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private OnMapStatusChangeListener statusListener;
    private MyLocationConfiguration locationConfiguration;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    public MapStatus getMapStatus() {
        return status;
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    /**
     * Unlike Baidu's map, which reports the change as it redraws, this stub tells the listener at
     * once, on the caller's thread, with only the one-argument start and then finish;
     * onMapStatusChange never fires.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus old = status;
        status = update.applyTo(old);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(old);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /**
     * The status jumps at once, as with setMapStatus, where Baidu's map animates over time.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }
}
