/*
 * Keeps a draggable overlay window showing the remote and local video of a running call, and
 * counts the call's elapsed time. onCreate builds and adds the window and registers for EventBus.
 * Each onStartCommand takes the call data and elapsed time from the intent, starts the shared
 * Timer and binds fresh video renderers into the two areas. videoTime is changed by the Timer
 * thread and by onStartCommand and read in onDestroy, each time under the service's own lock. A
 * tap that is not a drag, or an AVChatHangUpEvent, stops the service. onDestroy then reopens the
 * video call screen if a call is still active, removes the window, unregisters and cancels the
 * Timer.
 */
package com.wellebex.onlinetreat.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellebex.avchat.event.AVChatHangUpEvent;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.onlinetreat.R;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class FloatingAVChatVideoService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    // 是否为拖动操作
    private boolean dragged;
    /**
     * Containers in the overlay layout that hold the renderers.
     */
    private LinearLayout remoteArea,localArea;
    /**
     * Created anew on every start command by setupRenderers.
     */
    private AVChatSurfaceViewRenderer remoteRenderer,localRenderer;
    private AVChatData avChatData;
    /**
     * Elapsed call time in milliseconds. Every access is inside synchronized(this) because the
     * Timer thread increments it.
     */
    private Long videoTime = 0L;
    private Timer timer;

    /**
     * Needs avChatData set, since the remote renderer is bound to its account. onStartCommand
     * assigns it just before calling this.
     */
    private void setupRenderers(){

        // 初始化流入渲染画布
        localRenderer = new AVChatSurfaceViewRenderer(this);
        remoteRenderer = new AVChatSurfaceViewRenderer(this);

        // 本地
        AVChatManager.getInstance().setupLocalVideoRender(null,false,2);
        AVChatManager.getInstance().setupLocalVideoRender(localRenderer,false,2);

        // A View can have only one parent, and addView throws if the renderer already has one, so
        // it is detached first. removeAllViews then clears any renderer left from an earlier
        // start.
        if(localRenderer.getParent() != null){
            ((ViewGroup)localRenderer.getParent()).removeView(localRenderer);
        }
        localArea.removeAllViews();
        localArea.addView(localRenderer);
        // Marking the local surface as a media overlay draws it above the remote SurfaceView
        // instead of hidden behind it.
        localRenderer.setZOrderMediaOverlay(true);

        // 对端
        AVChatManager.getInstance().setupRemoteVideoRender(avChatData.getAccount(),null,false,0);
        AVChatManager.getInstance().setupRemoteVideoRender(avChatData.getAccount(),remoteRenderer,false,2);

        if(remoteRenderer.getParent() != null){
            ((ViewGroup)remoteRenderer.getParent()).removeView(remoteRenderer);
        }
        remoteArea.removeAllViews();
        remoteArea.addView(remoteRenderer);
        // The remote surface stays a plain surface beneath the local overlay.
        remoteRenderer.setZOrderMediaOverlay(false);

    }

    /**
     * Only one Timer is ever created. A delay of 1000 means the first tick runs after one second. For
     * example, starting at 5000 ms gives 6000 after a second, then adds 1000 every second on the
     * Timer thread.
     */
    private void startVideoTimer(){
        if(timer == null){
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This lock is the same one used in onStartCommand and onDestroy, so a tick
                    // never interleaves with a reset or a read.
                    synchronized (FloatingAVChatVideoService.this) {
                        videoTime += 1000;
                    }
                }
            },1000,1000);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the service's lifetime so hang-up events reach onEventMainThread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置Window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions take TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;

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
        // Offsets from the right and top edges under RIGHT|TOP gravity, so the window starts 60 px
        // in from that corner.
        layoutParams.x = 60;
        layoutParams.y = 60;

        rootView = LayoutInflater.from(getApplication()).inflate(R.layout.hs_onlinetreat_avchat_video_view_background,null);

        remoteArea =(LinearLayout) rootView.findViewById(R.id.frame_remote_area);
        localArea =(LinearLayout) rootView.findViewById(R.id.frame_local_area);

        // The click handler checks dragged, and the touch listener returns false so clicks still
        // arrive. A release after a drag therefore does not stop the service.
        rootView.setOnTouchListener(new VideoTouchListener());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!dragged){
                    stopSelf();
                }
            }
        });

        windowManager.addView(rootView, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video screen is reopened only while a call is live. The extras carry the call data
        // and the counted time back to it.
        if(AVChatEnvironment.getInstance().isInCall()){
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_VIDEO.val());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(getPackageName());
            intent.putExtra("isResume", true);
            intent.putExtra("isCalling",false);
            intent.putExtra("avchatData", avChatData);
            // Read under the lock so a tick cannot change it mid-read. For example, started at
            // 5000 and destroyed 2.5 s later, two ticks have run and 7000 is sent.
            synchronized (this) {
                intent.putExtra("videoTime", videoTime);
            }
            startActivity(intent);
        }

        if (rootView != null) {
            // 移除window manager上的的rootView
            windowManager.removeViewImmediate(rootView);
        }

        EventBus.getDefault().unregister(this);
        // The timer is only created by a start command, so it may be null here.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 挂断通话
     */
    public void onEventMainThread(AVChatHangUpEvent event){
        // Each AVChatHangUpEvent is delivered here on the main thread, and stopping runs
        // onDestroy, which removes the window and cancels the Timer.
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // With a null intent avChatData would stay unset, so the service stops.
            // START_NOT_STICKY keeps the system from restarting it with another null intent.
            stopSelf();
            return START_NOT_STICKY;
        }
        avChatData = (AVChatData) intent.getSerializableExtra("avchatData");
        synchronized (this) {
            // Each start command resets the counter from the intent, while an already running
            // Timer keeps adding to the new value.
            videoTime = intent.getLongExtra("videoTime",0);
        }
        startVideoTimer();
        // Runs after avChatData is assigned above, because it reads the peer account.
        setupRenderers();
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
    private class VideoTouchListener implements View.OnTouchListener{

        /**
         * Raw coordinates where the window was last moved; they become the anchor for the next
         * move.
         */
        private int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                // 判断TouchEvent类型，如果是起始事件，初始化lastX，lastY,dragged
                case MotionEvent.ACTION_DOWN:
                    // A new gesture starts as a tap until a move passes the threshold.
                    dragged = false;
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    // Reversed on purpose: with TOP gravity, subtracting this dy moves the window
                    // down when the finger moves down, since 20 px down gives dy -20 and y rises
                    // by 20.
                    int dy = lastY - (int) event.getRawY();
                    // Moves under 10 px on both axes keep the old anchor, so they add up until one
                    // axis reaches 10.
                    if(Math.abs(dx) < 10 && Math.abs(dy) < 10){
                        // 移动距离小于10时不视为拖动
                        break;
                    }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // x counts from the right edge under RIGHT gravity, so a rightward finger move
                    // lowers x and shifts the window right.
                    layoutParams.x = layoutParams.x - dx;
                    layoutParams.y = layoutParams.y - dy;
                    windowManager.updateViewLayout(v,layoutParams);
                    dragged = true;
                    break;
            }
            return false;
        }
    }

}
