/*
 * Keeps a small draggable overlay window with a running call timer on screen while an audio call
 * goes on outside its call screen. onCreate builds and adds the window and registers for EventBus
 * events. onStartCommand then takes the call data, name, photo and elapsed time and starts the
 * Chronometer from that time. A tap that is not a drag, or an AVChatHangUpEvent, stops the
 * service. onDestroy then reopens the audio call screen with the current elapsed time if a call is
 * still active, removes the window and unregisters.
 */
package com.wellebex.onlinetreat.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import com.wellebex.avchat.event.AVChatHangUpEvent;
import com.wellebex.avchat.constant.AudioBizTypeEnums;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.onlinetreat.R;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import de.greenrobot.event.EventBus;

public class FloatingAVChatAudioService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    private Chronometer timeChronometer;
    // 是否为拖动操作
    private boolean dragged;
    /**
     * patName, headPhoto and avChatData are only held so they can be handed back to the call
     * screen in onDestroy.
     */
    private String patName;
    private String headPhoto;
    private AVChatData avChatData;
    /**
     * Elapsed call time in milliseconds from the start intent. It sets the Chronometer base and is
     * not updated afterwards.
     */
    private Long videoTime = 0L;

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering here and unregistering in onDestroy keeps onEventMainThread receiving events
        // for the whole life of the service.
        EventBus.getDefault().register(this);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // 设置Window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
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
        // With RIGHT|TOP gravity, x and y are offsets from the right and top edges, so the window
        // starts 60 px in from the top-right corner.
        layoutParams.x = 60;
        layoutParams.y = 60;

        rootView = LayoutInflater.from(getApplication()).inflate(R.layout.hs_onlinetreat_avchat_audio_view_background,null);
        timeChronometer = (Chronometer) rootView.findViewById(R.id.audioTimeChronometer);

        // Both listeners sit on the same view. The touch listener returns false so the click still
        // arrives, and the click handler reads dragged so the release at the end of a drag does
        // not stop the service.
        rootView.setOnTouchListener(new AudioTouchListener());
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!dragged){
                    stopSelf();
                }
            }
        });
        // 通过Window Manager 添加rooView到window
        windowManager.addView(rootView, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The audio screen is reopened only while the call is live; otherwise the window is just
        // removed.
        if(AVChatEnvironment.getInstance().isInCall()){
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_AUDIO.val());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(getPackageName());
            intent.putExtra("isResume", true);
            // The extras carry back what this service received, plus isResume and the
            // AUDIO_CALLING type, so the call screen gets the same call data.
            intent.putExtra("bizType", AudioBizTypeEnums.AUDIO_CALLING);
            intent.putExtra("avchatData", avChatData);
            intent.putExtra("patName", patName);
            intent.putExtra("headPhoto", headPhoto);
            // Elapsed time is now minus the Chronometer base. A base set 65000 ms back at start,
            // followed by 10000 ms of running, gives 75000.
            long time = SystemClock.elapsedRealtime() - timeChronometer.getBase();
            intent.putExtra("videoTime", time);
            startActivity(intent);
        }

        if (rootView != null) {
            // 移除window manager上的的rootView
            windowManager.removeViewImmediate(rootView);
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * 挂断音频
     */
    public void onEventMainThread(AVChatHangUpEvent event){
        // EventBus calls this on the main thread for each posted AVChatHangUpEvent. Stopping leads
        // into onDestroy, which removes the window.
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service. In that case the old
        // fields are kept and the Chronometer is not touched.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        avChatData = (AVChatData) intent.getSerializableExtra("avchatData");
        videoTime = intent.getLongExtra("videoTime",0);
        patName = intent.getStringExtra("patName");
        headPhoto = intent.getStringExtra("headPhoto");
        // 根据传入参数移动时间
        timeChronometer.setBase(SystemClock.elapsedRealtime() - videoTime);
        // Because the base was moved back by videoTime, the display starts at that time: 65000 ms
        // shows 01:05 and keeps counting.
        timeChronometer.start();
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
    private class AudioTouchListener implements View.OnTouchListener{

        /**
         * Raw screen coordinates of the last point at which the window was moved.
         */
        private int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                // 判断TouchEvent类型，如果是起始事件，初始化lastX，lastY,dragged
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture counts as a tap until movement passes the threshold.
                    dragged = false;
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    // dy is taken reversed, so subtracting it below moves y the same way as the
                    // finger. With TOP gravity, a finger moving 20 px down gives dy -20, y grows
                    // by 20 and the window moves down.
                    int dy = lastY - (int) event.getRawY();
                    // Only when both axes stay under 10 px is the move ignored. lastX and lastY
                    // are then kept, so small moves add up: 4 px and then 7 px more gives dx 11
                    // and one jump of 11 px.
                    if(Math.abs(dx) < 10 && Math.abs(dy) < 10){
                        // 移动距离小于10时不视为拖动
                        break;
                    }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    // With RIGHT gravity x counts from the right edge, so a finger moving right
                    // (positive dx) lowers x and the window follows it right.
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
