/*
 * Base activity for an online consultation that moves between a text chat view and a two-way video
 * call. initLayout registers with the user manager and EventBus, then relies on the subclass hook
 * getIntentData; a RECEIVE source joins video at once, and any other source shows the chat view
 * and calls doOrderOperation. joinVideo requests permissions under code 1106, and the grant
 * callback creates the video controller, joins the channel and attaches the local preview. The
 * first decoded remote frame records startTime and attaches the remote view. The end paths (end
 * button, lost connection, remote offline, confirm dialog) set isMe, call backCallDuration and
 * then leaveVideo; the hang-up event calls leaveVideo alone.
 */
package com.wellebex.onlinetreat.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.IntHolder;
import com.wellebex.bridge.event.VideoHangUpEvent;
import com.wellebex.bridge.manager.CallStateManager;
import com.wellebex.bridge.utils.MessageNotificationUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.animation.ViewAnimator;
import com.wellebex.multimedia.callback.AnimationEndListener;
import com.wellebex.multimedia.controller.impl.MultimediaVideoForAgoreController;
import com.wellebex.multimedia.errcode.MultimediaVideoErrorCode;
import com.wellebex.multimedia.callback2.VideoEventListener;
import com.wellebex.multimedia.chat2.ChatLayoutHelper;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.CustomSwitchButton;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Receives call events from the video controller, login and logout from the user manager, and
 * permission results, which are forwarded to PermissionUtils.
 */
public abstract class OnlineChatBaseActivity extends WellebexBaseActivity implements VideoEventListener, IUserStatusListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    @InjectView protected Toolbar wellebexToolBar;
    @InjectView private Button onlineBtnVideoEndses;
    @InjectView private LinearLayout onlineVideoSuperRootLayout;
    @InjectView private View onlineShrinkSwitchLayout;
    @InjectView private View onlineCarSwitchLayout;
    @InjectView private View onlineVideoLayout;
    @InjectView private LinearLayout frame_local_area;
    /**
     * Its tag holds the remote uid set in onFirstRemoteVideoDecoded, so a tap can rebuild the
     * remote view later.
     */
    @InjectView private LinearLayout frame_remote_area;
    @InjectView protected CustomSwitchButton onlineSwitchBtn;
    @InjectView protected RelativeLayout onlineTopBtnLayout;
    @InjectView protected FrameLayout multimediaChatFrameLayout;
    @InjectView
    protected TextView giftTV;
    /**
     * The listener that onRequestPermissionsResult passes results to; joinVideo sets it to
     * permissionGrant.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant;
    protected boolean videoFromMe = false;
    /**
     * Set to true when the local side ends the call and false when the remote user goes offline,
     * always before backCallDuration runs, so subclasses can read it there.
     */
    protected boolean isMe = false;
    /**
     * Null outside a call; created when permissions are granted and set back to null by leaveVideo
     * and onDestroy, so every use outside the grant path checks for null.
     */
    protected ChatLayoutHelper videoController;
    /**
     * Both channel and key are passed to the controller when permissions are granted, key to init
     * and channel to joinChannel, and leaveVideo clears both.
     */
    protected String channel;
    protected String key;
    /**
     * Compared with the RECEIVE code in initLayout and with -666 in initLayout and leaveVideo.
     */
    protected int videoSource;
    /**
     * Null or 0 until the first remote frame is decoded, so the end button can tell an unanswered
     * call from a connected one.
     */
    protected Long startTime;
    /**
     * This callback and isSend are stored by joinVideo and read only after permissions are
     * granted.
     */
    private OpenVideoCallBack mOpenVideoCallBack;
    private boolean isSend;
    protected FragmentManager fragmentManager;
    /**
     * One handler for all clickable views, dispatched by view id.
     */
    protected SafeClickListener onClickEffectListener = new SafeClickListener() {
        @Override public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.onlineBtnVideoEndses) {
                // With no remote frame yet the call is cancelled; once connected it is hung up.
                // Both cases then go through the same end sequence.
                if (startTime == null || startTime == 0) {
                    cancelVideo();
                } else {
                    hangUpVideo();
                }
                isMe = true;
                backCallDuration();
                leaveVideo();
            } else if (id == R.id.onlineCarSwitchLayout) {
                if (videoController != null) {
                    videoController.switchCamera();
                }
            } else if (id == R.id.onlineShrinkSwitchLayout) {
                // Minimizing keeps the remote view, now enabled as a tap target, and sizes it with
                // true, while the local preview is removed.
                showIMView(true);
                ChatUiUtils.setVideoWindowSize(OnlineChatBaseActivity.this, true, frame_remote_area);
            } else if (id == R.id.onlineVideoSuperRootLayout) {
                if (onlineVideoLayout.getVisibility() == View.VISIBLE) {
                    // Toggles the video controls overlay. The shift is the overlay height minus
                    // the status-bar dimension, e.g. 300px − 60px = 240px. On fade-out the overlay
                    // is hidden before shifting; on fade-in it is shown first and shifted when the
                    // animation ends.
                    new ViewAnimator(OnlineChatBaseActivity.this, R.anim.wellebex_anim_fade_out,
                            new AnimationEndListener() {
                                @Override public void onAnimationEnd(Animation animation) {
                                    onlineVideoLayout.setVisibility(View.GONE);
                                    // getHeight still gives the last measured height here, because
                                    // no layout pass has run since the view was set to GONE.
                                    ChatUiUtils.shiftVideoWindow(frame_local_area, true,
                                            onlineVideoLayout.getHeight() - (int) getResources().getDimension(
                                                    R.dimen.wellebex_onlinetreat_dimen_status_height));
                                }
                            }).startAnimation(onlineVideoLayout);
                } else {
                    onlineVideoLayout.setVisibility(View.VISIBLE);
                    new ViewAnimator(OnlineChatBaseActivity.this, R.anim.wellebex_anim_fade_in,
                            new AnimationEndListener() {
                                @Override public void onAnimationEnd(Animation animation) {
                                    ChatUiUtils.shiftVideoWindow(frame_local_area, false,
                                            onlineVideoLayout.getHeight() - (int) getResources().getDimension(
                                                    R.dimen.wellebex_onlinetreat_dimen_status_height));
                                    onlineVideoLayout.setVisibility(View.VISIBLE);
                                }
                            }).startAnimation(onlineVideoLayout);
                }
            } else if (id == R.id.frame_remote_area) {
                // Reached only while the remote area is enabled, which is after the shrink action.
                // It restores full video by rebuilding both views.
                closeIMPannel();
                if (videoController != null) {
                    // Both branches clear and re-add the local and remote views. On API 26 and
                    // above the remote view goes first; below that the local view goes first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 8.0系统
                        //清除画面，重新添加
                        frame_remote_area.removeAllViews();
                        if (frame_remote_area.getTag() != null) {
                            // The tag holds the uid as an Integer, and toString plus parseInt
                            // turns it back into an int. With no tag (no remote frame decoded
                            // yet), only the local view is rebuilt.
                            int nUid = Integer.parseInt(frame_remote_area.getTag().toString());
                            videoController.setupRemoteVideo(frame_remote_area, nUid);
                        }
                        frame_local_area.removeAllViews();
                        videoController.setupLocalVideo(frame_local_area);
                    } else {
                        frame_local_area.removeAllViews();
                        videoController.setupLocalVideo(frame_local_area);
                        frame_remote_area.removeAllViews();
                        if (frame_remote_area.getTag() != null) {
                            int nUid = Integer.parseInt(frame_remote_area.getTag().toString());
                            videoController.setupRemoteVideo(frame_remote_area, nUid);
                        }
                    }
                    // Passes false here, the opposite of the true used by the shrink branch.
                    ChatUiUtils.setVideoWindowSize(OnlineChatBaseActivity.this, false, frame_remote_area);
                }
                // showVideoView disables both frames again, so the remote area stops acting as the
                // restore button.
                showVideoView();
            }
        }
    };

    @Override protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_chat_a1;
    }

    protected void initFragment(int containerViewId, Fragment fragment, Bundle bundle) {
        // A null fragment does nothing. The manager is fetched lazily on first use, and arguments
        // are set again on each call.
        if (fragment == null) return;
        try {
            FragmentTransaction transaction;
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            transaction = fragmentManager.beginTransaction();
            fragment.setArguments(bundle);
            // A fragment that is already added is shown; otherwise it is added to the container,
            // so repeated calls do not add it twice.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            }else {
                transaction.add(containerViewId, fragment);
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after state has
            // been saved.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any exception from the transaction is logged instead of propagated, so the activity
            // keeps running.
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    @Override protected void initLayout() {
        // statusBarHeight is set to zero only while setToolBar runs and restored afterwards, so
        // the toolbar setup sees a height of 0.
        int mStatusHeight = statusBarHeight;
        statusBarHeight = 0;
        // 设置标题
        setToolBar(wellebexToolBar);
        statusBarHeight = mStatusHeight;
        // 注册自身
        WellebexUserManager.getInstance().register(this);
        // 注册事件bus
        EventBus.getDefault().register(this);
        // 填充数据，如果为空return，不进行操作。
        if (!getIntentData()) { return; }
        initListener();
        // Any source other than -666 hides the shrink control, so minimizing to chat is offered
        // only when videoSource is -666.
        if (videoSource != -666) {
            onlineShrinkSwitchLayout.setVisibility(View.GONE);
        }
        // A received call joins immediately with no open-video callback. Other sources start in
        // chat and leave the next step to the subclass.
        if (videoSource == VideoEnums.VideoSourceFlag.RECEIVE.getCode()) {
            joinVideo(false, null);
        } else {
            showIMView(false);
            doOrderOperation();
        }
        // The early return above skips this call, as well as listener setup and joining, while
        // registration has already happened, which onDestroy undoes.
        MessageNotificationUtils.checkNotificationSwitch(this);
    }

    protected boolean getIntentData() {
        // Returning false makes initLayout stop right after registering, so a subclass must
        // override this and return true to go on.
        return false;
    }

    /**
     * Called by initLayout only when videoSource is not the RECEIVE code.
     */
    protected abstract void doOrderOperation();

    /**
     * 初始化点击事件
     */
    protected void initListener() {
        // All five views share onClickEffectListener, which tells them apart by id.
        onlineBtnVideoEndses.setOnClickListener(onClickEffectListener);
        onlineCarSwitchLayout.setOnClickListener(onClickEffectListener);
        frame_remote_area.setOnClickListener(onClickEffectListener);
        onlineShrinkSwitchLayout.setOnClickListener(onClickEffectListener);
        onlineVideoSuperRootLayout.setOnClickListener(onClickEffectListener);
    }

    /**
     * 加入或拨打视频方法
     *
     * @param isSend 是否在打开视频后回调
     * @param mOpenVideoCallBack permissionGrant方法中的回调
     */
    protected void joinVideo(boolean isSend, OpenVideoCallBack mOpenVideoCallBack) {
        // The grant callback runs later and reads these two fields, so they must be stored before
        // the request is made.
        this.isSend = isSend;
        this.mOpenVideoCallBack = mOpenVideoCallBack;
        setmPermissionGrant(permissionGrant);
        // Request code 1106 must match the cases in permissionGrant. Results come back through
        // onRequestPermissionsResult to mPermissionGrant.
        PermissionUtils.requestPermissions(this, 1106, mPermissionGrant,
                PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,
                PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }

    /**
     * Handles results for request 1106 only; other codes fall through the switches without effect.
     */
    PermissionUtils.PermissionResultListener permissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
            // An empty or missing denied list ends here with no prompt.
            if (InputValidator.isListEmpty(deniedPermissions)) {
                return;
            }
            switch (requestCode) {
                case 1106:
                    // Sends the user to app settings with the names of the denied permissions,
                    // using the same code and listener so a later result comes back here.
                    PermissionUtils.openAppSettings(OnlineChatBaseActivity.this,
                            PermissionUtils.describePermissionNames(deniedPermissions),
                            1106, mPermissionGrant);
                    break;
            }
        }

        @Override public void onPermissionGranted(int requestCode, boolean isAllGranted) {
            switch (requestCode) {
                case 1106: {
                    // Marks the call active, shows the video layout and sizes the local (true) and
                    // remote (false) windows before the controller exists.
                    CallStateManager.getInstance().setActive(true);
                    showVideoView();
                    // 初始化视频窗口尺寸
                    ChatUiUtils.setVideoWindowSize(OnlineChatBaseActivity.this, true, frame_local_area);
                    // 初始化视频窗口尺寸
                    ChatUiUtils.setVideoWindowSize(OnlineChatBaseActivity.this, false, frame_remote_area);
                    // 加入视频房间
                    videoController = new MultimediaVideoForAgoreController(OnlineChatBaseActivity.this, OnlineChatBaseActivity.this);
                    // init with the key runs before joinChannel. The uid that joinChannel returns
                    // is only logged.
                    videoController.init(key);
                    int nUid = videoController.joinChannel(channel);
                    AppManager.getInstance().getLogger().logDebug(String.valueOf(nUid));
                    // Only the local preview is attached here. The remote view waits for
                    // onFirstRemoteVideoDecoded.
                    videoController.setupLocalVideo(frame_local_area);
                    // The open-video callback fires only when joinVideo was called with isSend
                    // true and a non-null callback.
                    if (isSend && mOpenVideoCallBack != null) {
                        mOpenVideoCallBack.onOpenVideo();
                    }
                }
                break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    /**
     * 离开视频房间
     */
    protected void leaveVideo() {
        // Clears the active flag even when no controller exists. Leaving the channel and nulling
        // the controller prevents a second leave from onDestroy.
        CallStateManager.getInstance().setActive(false);
        if (videoController != null) {
            videoController.leaveChannel();
            videoController = null;
        }

        if(channel != null) {
            channel = null;
        }
        if(key != null) {
            key = null;
        }
        // An empty IntHolder is posted on EventBus to notify other subscribers that the call has
        // ended.
        EventBus.getDefault().post(new IntHolder());
        // With source -666 the activity stays open and returns to the chat view with both video
        // areas cleared; any other source closes it.
        if (videoSource == -666) {
            showIMView(false);
        } else {
            finish();
        }
    }

    protected abstract void cancelVideo();

    @Override public void onJoinVideo(String channel, int uid, int elapsed) {
    }

    @Override public void onLeaveVideo() {
    }

    @Override public void onConnectionInterrupted() {
    }

    /**
     * runOnUiThread puts the view changes on the main thread, whichever thread delivers the
     * callback.
     */
    @Override public void onConnectionLost() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // Goes through onError, which only logs, then ends the call as a local end with
                // isMe set to true.
                onError(MultimediaVideoErrorCode.ERR_NETWORK_LOST.getCode());
                isMe = true;
                backCallDuration();
                leaveVideo();
            }
        });
    }

    /**
     * The remote side leaving calls breakVideo and ends the call with isMe set to false.
     */
    @Override public void onUserOffline(int uid, final int reason) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                breakVideo();
                isMe = false;
                backCallDuration();
                leaveVideo();
            }
        });
    }

    @Override public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // Setting startTime here makes the end button hang up from now on instead of
                // cancelling.
                startTime = System.currentTimeMillis();
                connectVideoSuccess();
                // The uid is stored as the tag so the restore click can attach the remote view
                // again.
                frame_remote_area.setTag(uid);
                videoController.setupRemoteVideo(frame_remote_area, uid);
                // On API 26 and above the local preview is re-added after the remote view, the
                // same order the restore click uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    frame_local_area.removeAllViews();
                    videoController.setupLocalVideo(frame_local_area);
                }
            }
        });
    }

    protected abstract void hangUpVideo();

    protected abstract void breakVideo();

    protected abstract void connectVideoSuccess();

    protected abstract void backCallDuration();

    protected abstract void closeIMPannel();

    @Override protected void onDestroy() {
        // Undoes both registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        // Covers a destroy during a live call that never went through leaveVideo. The active flag
        // is cleared only when a controller still exists.
        if (videoController != null) {
            CallStateManager.getInstance().setActive(false);
            videoController.leaveChannel();
            videoController = null;
        }
        super.onDestroy();
    }

    /**
     * Logs a localized message for six known error codes; any other code is ignored, and nothing
     * is shown to the user.
     */
    @Override public void onError(int err) {
        if (err == MultimediaVideoErrorCode.ERR_INVALID_VENDOR_KEY.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_invalid_vendor_key));
        } else if (err == MultimediaVideoErrorCode.ERR_INVALID_CHANNEL_NAME.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_invalid_channel_name));
        } else if (err == MultimediaVideoErrorCode.ERR_LOAD_MEDIA_ENGINE.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_load_media_engine));
        } else if (err == MultimediaVideoErrorCode.ERR_LOOKUP_CHANNEL_REJECTED.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_lookup_channel_rejected));
        } else if (err == MultimediaVideoErrorCode.ERR_OPEN_CHANNEL_REJECTED.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_open_channel_rejected));
        } else if (err == MultimediaVideoErrorCode.ERR_START_CAMERA.getCode()) {
            AppManager.getInstance().getLogger().logError(getString(R.string.wellebex_onlinetreat_err_start_camera));
        }
    }

    /**
     * The greenrobot EventBus delivers this handler on the main thread because of its name. It
     * leaves the call without calling backCallDuration and without changing isMe.
     */
    public void onEventMainThread(VideoHangUpEvent videoHangUp) {
        leaveVideo();
    }

    @Override public void onUserLogout() {
        // Logging out closes the activity; onDestroy then leaves any active call.
        OnlineChatBaseActivity.this.finish();
    }

    @Override public void onUserLogin() {

    }

    public void setmPermissionGrant(PermissionUtils.PermissionResultListener mPermissionGrant) {
        this.mPermissionGrant = mPermissionGrant;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils turns the raw result into calls on mPermissionGrant, which joinVideo
        // must have set beforehand.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    protected void showVideoView() {
        // Both video frames are shown but disabled, so taps on the remote area do nothing while
        // the full video view is up.
        onlineVideoSuperRootLayout.setVisibility(View.VISIBLE);
        onlineVideoLayout.setVisibility(View.VISIBLE);
        frame_remote_area.setVisibility(View.VISIBLE);
        frame_remote_area.setEnabled(false);
        frame_local_area.setVisibility(View.VISIBLE);
        frame_local_area.setEnabled(false);
    }

    /**
     * @param isShowBottom 为true时保留远端画面并使其可点击，否则清除并隐藏
     */
    protected void showIMView(boolean isShowBottom) {
        // The local preview is always removed. With isShowBottom true the remote view stays and
        // becomes clickable, so a tap brings back full video.
        onlineVideoSuperRootLayout.setVisibility(View.GONE);
        frame_local_area.removeAllViews();
        frame_local_area.setVisibility(View.GONE);
        if (isShowBottom) {
            frame_remote_area.setEnabled(true);
        } else {
            frame_remote_area.removeAllViews();
            frame_remote_area.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the channel is joined and the local preview attached, only for calls started
     * with isSend true.
     */
    public interface OpenVideoCallBack {
        void onOpenVideo();
    }

    protected void showIsHangUpDialog() {
        new MaterialDialog.Builder(OnlineChatBaseActivity.this).theme(Theme.LIGHT)
                .content(R.string.wellebex_onlinetreat_video_confirm_back_toast)
                .positiveText(android.R.string.yes).negativeText(android.R.string.cancel)
                .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                .callback(new MaterialDialog.ButtonCallback() {
                    // Runs the same end sequence as the end button without cancelVideo or
                    // hangUpVideo. The explicit finish also closes the activity when source -666
                    // makes leaveVideo return to chat instead.
                    @Override public void onPositive(MaterialDialog dialog) {
                        isMe = true;
                        backCallDuration();
                        leaveVideo();
                        OnlineChatBaseActivity.this.finish();
                    }
                })
                .show();
    }
}
