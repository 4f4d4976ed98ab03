/*
 * Shows a Baidu map in one of two modes, chosen by whether the starting intent carries a
 * LocationInfo parcelable. With one, a marker built from that location's address view is drawn at
 * its point and the map is centred there. Without one, the location client reports the device
 * position every scan, the first fix centres the map and fills the address, and each finished pan
 * reverse-geocodes the new centre into the shared lastInfo, which onPause clears. The map is set
 * up only after the fine-location permission request with code 1102 is granted, and the SDK
 * broadcast receiver lives from initLayout to onDestroy.
 */
package com.wellebex.onlinetreat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.entity.LocationInfo;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.List;

/**
 * 地图
 */
public class OnlineChatMapActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {
    // 定位相关
    private LocationClient locClient;
    /**
     * Zoom level applied both at start-up and in every animated recentre below.
     */
    private static float ZOOM_SCALE = 17;//本app默认的地图缩放比例

    @InjectView
    private TextView addressTV;

    /**
     * Non-null only when the intent carried a LocationInfo, which switches the map into
     * display-only mode.
     */
    private LocationInfo locationInfo;
    @InjectView
    private MapView mapView;
    /**
     * Assigned in initBaiduMapView, so it stays null until the location permission is granted.
     */
    private BaiduMap baiduMap;
    private LatLng currentLL;
    /**
     * Created only in picker mode; onDestroy null-checks it because display mode never creates it.
     */
    private GeoCoder mSearch;
    @InjectView
    private TextView bottomAddrInfo;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View locationIcon;

    /**
     * Point and address last shown; null means the next location fix may recentre the map, and
     * reverse-geocode results are dropped while it is null.
     */
    private PoiInfo lastInfo;

    private MaterialDialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_map_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        getBundleData();

        // Map setup waits for this request: initBaiduMapView runs from mPermissionGrant only when
        // event 1102 is granted.
        PermissionUtils.requestPermissions(this, 1102, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_ACCESS_FINE_LOCATION);

        IntentFilter filter = new IntentFilter();
        filter.addAction("permission check error");
        filter.addAction("network error");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);
    }

    /**
     * Leaves locationInfo null when the intent or the extra is absent, which selects picker mode.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if ( intent != null ) {
            locationInfo = (LocationInfo) intent.getParcelableExtra(LocationInfo.class.getName());
        }
    }

    private void initBaiduMapView() {
        baiduMap = mapView.getMap();
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(ZOOM_SCALE);
        baiduMap.setMapStatus(u);

        mapView.setLongClickable(true);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        addressTV.setVisibility(View.GONE);

        // Picker mode: show the device's own location and translate the map centre into an address
        // after each pan.
        if (locationInfo == null) {
            mSearch = GeoCoder.newInstance();
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
            baiduMap.setMyLocationConfigeration(config);
            baiduMap.setMyLocationEnabled(true);
            showMapWithLocationClient();
            baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener());
            mSearch.setOnGetGeoCodeResultListener(new GeoCodeResultListener());
        } else {//只显示定位，不获取地址信息
            // Display mode hides the centre pin and both address views, so only the overlay marker
            // carries text.
            addressTV.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
            bottomAddrInfo.setVisibility(View.GONE);
            showLocationInfo();
        }
    }
    /**
     * 地图状态改变监听
     */
    private class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param mapStatus 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            // Hides the stale address and shows a refreshing text until the reverse geocode for
            // the new centre arrives.
            addressTV.setVisibility(View.GONE);
            bottomAddrInfo.setText(R.string.wellebex_online_chat_map_refreshing);
        }

        /**
         * 地图状态变化中
         * @param mapStatus 当前地图状态
         */
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        /**
         * 地图状态改变结束
         * @param mapStatus 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LatLng current = mapStatus.target;
            if (current == null) {
                return;
            }
            // String.valueOf prints doubles below 1e-3 or at least 1e7 in scientific notation, so
            // a centre such as latitude 0.0005 ("5.0E-4") shows the dialog instead of geocoding.
            if (isContainsE(current.latitude) || isContainsE(current.longitude)) {
                //如果经纬度信息含有E,需要弹框提示开启定位权限
                showNoPermissionDialog();
                return;
            }
            currentLL = current;
            // Asynchronous; GeoCodeResultListener receives the answer.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentLL));
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

    }
    /**
     * 地址译码监听
     */
    private class GeoCodeResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Results that arrive before the first fix, or after onPause cleared lastInfo, are
            // ignored.
            if (lastInfo != null) {
                // A failed or null result leaves the previous address and the refreshing text in
                // place.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    lastInfo.address = result.getAddress();
                    lastInfo.location = result.getLocation();
                    setAddress(lastInfo.address);
                }
            }
        }

    }



    /*************************************************
     * @action 定位 start
     *************************************************/
    private boolean isContainsE(double d){
        // Lower-cases so both "E" and "e" match; 0.0 prints as "0.0" and does not match.
        return String.valueOf(d).toLowerCase().contains("e");
    }
    /**
     * 定位成功后将定位到的位置显示到地图上
     * @param location
     */
    private void receiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // The first fix ends the progress dialog shown by showMapWithLocationClient.
        cancelProgressDialog();
        // The my-location layer moves on every fix, even when the map centre is not changed.
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build());
        // Only the first fix after start-up or after onPause recentres the map; later periodic
        // fixes leave the user's panning alone.
        if (lastInfo != null) {//防止重复显示到地图中心
            return;
        }
        lastInfo = new PoiInfo();
        // Removes any overlays before the map is recentred.
        baiduMap.clear();
        // The centre is placed 0.0002 degrees south of the reported latitude, for example 30.0000
        // becomes 29.9998.
        LatLng ll = new LatLng(location.getLatitude()-0.0002, location.getLongitude());
        lastInfo.location = ll;
        // Available because showMapWithLocationClient sets setIsNeedAddress(true); may be empty,
        // which hides addressTV in setAddress.
        String addrStr = location.getAddrStr();//地址信息
        lastInfo.address = addrStr;

        setAddress(addrStr);

        // The animation ends in onMapStatusChangeFinish, which reverse-geocodes the centre and may
        // replace this address.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, ZOOM_SCALE);
        baiduMap.animateMapStatus(u);
    }

    /**
     * Writes the same text to the bottom bar and the floating label, showing the label only for
     * non-empty text.
     */
    private void setAddress(String addr) {
        bottomAddrInfo.setText(addr);
        addressTV.setVisibility(TextUtils.isEmpty(addr) ? View.GONE : View.VISIBLE);
        addressTV.setText(addr);
    }


    //实现BDLocationListener
    private void showMapWithLocationClient() {
        // The dialog stays up until receiveLocation gets its first non-null fix.
        showProgressDialog(this);
        LocationClientOption option = null;

        locClient = new LocationClient(this);
        locClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                receiveLocation(location);
            }
        });
        // Requests Baidu BD-09 latitude/longitude, matching the coordinates the map draws in.
        String tempcoor="bd09ll";

        option = new LocationClientOption();

        option.setOpenGps(true);
        option.setCoorType(tempcoor);
        option.setIsNeedAddress(true);
        // A scan span of 10000 ms gives repeated fixes rather than one, so receiveLocation keeps
        // moving the my-location layer.
        option.setScanSpan(10000);

        locClient.setLocOption(option);
        // Also stopped in onPause and restarted in onResume.
        locClient.start();
    }
    /*************************************************
     * @action 定位 end
     *************************************************/


    //显示在地图上的位置
    private void showLocationInfo() {
        // Display mode only; locationInfo is non-null on this path.
        LatLng locPoint = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        View addressView = View.inflate(this, R.layout.wellebex_view_online_chat_loaction_overlay, null);
        // This local addressTV is the overlay layout's own view, not the activity field, which
        // stays hidden.
        TextView addressTV = (TextView) addressView.findViewById(R.id.addressTV);
        addressTV.setText(locationInfo.getAddress());

        try {
            // Any failure while rendering or adding the marker is only logged; the map is still
            // centred on the point below.
            BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(addressView));
            MarkerOptions option = new MarkerOptions().icon(bd).position(locPoint);
            baiduMap.addOverlay(option);
            builder.include(locPoint);
            // Released after addOverlay has taken the descriptor.
            bd.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(locPoint, ZOOM_SCALE);
        baiduMap.animateMapStatus(u);

    }


    /**
     * Renders a view that was never attached to a window, so it must be measured and laid out by
     * hand first.
     */
    public Bitmap getBitmapFromView(View view) {
        // Drops any cached bitmap so the returned one reflects the current text.
        view.destroyDrawingCache();
        // UNSPECIFIED lets the view take its natural content size, for example the width of the
        // address text.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache(true);
    }

    @Override
    protected void onDestroy() {
        if (locClient != null) {
            locClient.stop();
        }

        // Matches registerReceiver in initLayout, which runs before the permission outcome, so it
        // is registered in either mode.
        unregisterReceiver(receiver);
        // Null in display mode, where no GeoCoder was created.
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        if (locClient != null) {
            locClient.stop();
        }
        super.onPause();
        // Clearing lastInfo makes the first fix after resume recentre the map and fill the address
        // again.
        lastInfo = null;
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        // The client exists only in picker mode after permission; isStarted avoids a second start.
        if (locClient != null && !locClient.isStarted()) {
            locClient.start();
        }
        super.onResume();
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }


    /**
     * Routes permission results by event code; only 1102 is handled.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {

        @Override
        public void onPermissionGranted(int eventType, boolean isGranted) {
            switch (eventType) {
                // Map initialisation runs here, so every map field is null until permission is
                // granted.
                case 1102:
                    initBaiduMapView();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int eventType, List<String> permissionsName) {
            // With no denied names there is nothing to describe, so no settings prompt appears.
            if (InputValidator.isListEmpty(permissionsName)) {
                return;
            }
            switch (eventType) {
                // Sends the user to the app settings with a description of the denied permissions,
                // passing this listener for the later result.
                case 1102:
                    // 使用未被授予的权限提示用户如何为app授权
                    PermissionUtils.openAppSettings(OnlineChatMapActivity.this, PermissionUtils.describePermissionNames(permissionsName), 1102, this);

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int eventType) {

        }

    };


    /**
     * Hands the system result to PermissionUtils, which calls back into mPermissionGrant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    /** 构造广播监听类，监听 SDK key 验证以及网络异常广播 */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions registered in initLayout arrive here; each shows a toast.
            String action = intent.getAction();
            if ("permission check error".equals(action)) {
                ToastHelper.show(OnlineChatMapActivity.this, "请检查你的开发SHA1是否与百度地图配置的一致");
            } else if ("network error".equals(action)) {
                ToastHelper.show(OnlineChatMapActivity.this, "无网络");
            }
        }
    };

    private void showNoPermissionDialog() {
        // Prevents stacking dialogs when several pans finish while one is open.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // Not cancelable, so the only way out is the positive button.
        builder.cancelable(false);
        builder.theme(Theme.LIGHT);
        String appLabel = AndroidUtils.getAppLabel();
        // The app label fills both placeholders of the hint string.
        builder.content(getString(R.string.wellebex_online_chat_open_permission_hint, appLabel, appLabel));
        builder.positiveText(R.string.wellebex_online_chat_dialog_iknow_hint);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(@NonNull MaterialDialog dialog) {
                // Acknowledging the hint closes the map screen.
                finish();
            }
        });
        permissionDialog = builder.show();
    }


}
