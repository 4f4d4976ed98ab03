/*
 * Shows a draggable overlay window during a group video session and returns to the group video
 * screen when it is closed. onCreate prepares the layout params and inflates the view but does not
 * add it. Each onStartCommand tries to add the view, and on Android M and later only when the
 * overlay permission is granted. A tap that is not a drag stops the service. onDestroy then opens
 * the group room video screen if CallStateManager reports an active call, and removes the window
 * if it was added.
 */
package com.wellebex.onlinetreat.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.manager.CallStateManager;
import com.wellebex.onlinetreat.R;

/**
 * 创建浮窗 service
 */
public class FloatingVideoService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    //  设置是否拖动 TouchView
    private boolean dragged;

    /**
     * 功能：
     *  显示 root view 到 WindowManager
     *
     */
    private void addRootView(){
        // A view with a parent is already in the window, so repeated start commands add it at most
        // once.
        if(rootView.getParent() != null){
            return;
        }
        windowManager.addView(rootView,layoutParams);
        // The touch listener is attached once the view is in the window, because it moves the
        // window through updateViewLayout.
        rootView.setOnTouchListener(new FloatingTouchListener());
    }

    private void showRootView(){
        // From Android M an overlay needs the draw-over-apps permission. Without it nothing is
        // shown, and the service keeps running with no window.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(Settings.canDrawOverlays(this)){
                addRootView();
            }
        }else {
            addRootView();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置Window type
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        // Unlike the call overlays, this window is anchored at the bottom-right, so y counts up
        // from the bottom edge.
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        /*
            FLAG_NOT_FOCUSABLE  -- 该浮动窗不会获得焦点，但可以获得拖动
            FLAG_NOT_TOUCH_MODAL -- 除了浮动窗区域，其他区域都可以传递给后方程序
            FLAG_NOT_TOUCHABLE --该浮动窗不会获得任何触摸事件
         */
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置长宽
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置显示的初始位置
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The window starts 60 px in from the right and bottom edges.
        layoutParams.x = 60;
        layoutParams.y = 60;

        // Inflated here but added to the window only from onStartCommand.
        rootView = LayoutInflater.from(getApplication()).inflate(R.layout.hs_online_chat_view_background,null);

        // The dragged flag set by the touch listener keeps the release at the end of a drag from
        // stopping the service.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!dragged){
                    stopSelf();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The group video screen is reopened only while CallStateManager reports an active call.
        if(CallStateManager.getInstance().getActive()){
            // 跳到视频界面
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM_VIDEO.val());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(getPackageName());
            startActivity(intent);
        }

        // The parent check skips removal when the view was never added, for instance when the
        // permission was missing. removeViewImmediate throws for a view that is not attached.
        if (rootView != null && rootView.getParent() != null) {
            windowManager.removeViewImmediate(rootView);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is not read, so this also runs on a null intent.
        showRootView();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 处理touch事件，判断是否是drag操作并移动浮窗，事件继续传递
     */
    private class FloatingTouchListener implements View.OnTouchListener{

        /**
         * Raw coordinates of the last point at which the window moved.
         */
        private int lastX,lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){

                // 判断TouchEvent类型，如果是起始事件，初始化lastX，lastY,dragged
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    // Here dy is finger minus anchor. With BOTTOM gravity y grows upward, so
                    // subtracting dy makes the window follow the finger: 20 px down gives dy 20
                    // and y falls by 20.
                    int dy = (int) event.getRawY() - lastY;
                    // Both axes under 10 px keep the old anchor, so small moves add up: 6 px and
                    // then 5 px more gives one 11 px jump.
                    if(Math.abs(dx) < 10 && Math.abs(dy) < 10){
                        // 移动距离小于10时不视为拖动
                        break;
                    }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // With RIGHT gravity a rightward finger move (positive dx) lowers x, moving
                    // the window right.
                    layoutParams.x = layoutParams.x - dx;
                    layoutParams.y = layoutParams.y - dy;
                    windowManager.updateViewLayout(v,layoutParams);
                    dragged = true;
                    break;
            }
            // Returning false lets the view handle the touch too, so the click listener still runs
            // after a tap.
            return false;
        }
    }
}
