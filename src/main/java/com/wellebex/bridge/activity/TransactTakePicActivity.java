/*
 * Shows a full-screen camera preview, takes one JPEG photo and saves it to the file path passed in
 * the launching intent. initLayout reads the "bizType" and "picFileName" extras, picks an overlay
 * image and wires the surface callbacks and the buttons. The camera is opened in onResume, and the
 * preview starts either there or in surfaceCreated, whichever finds both the camera and a valid
 * surface. Tapping capture autofocuses and then takes a picture; the JPEG callback decodes it into
 * capturedBitmap and swaps the controls to retake and use. "Use" rotates portrait shots, shrinks
 * large ones to 480x320, writes the file and sets RESULT_OK, while pause, surface loss and destroy
 * release the camera through setViewAvaliable(false).
 */
package com.wellebex.bridge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.R;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TransactTakePicActivity extends WellebexBaseActivity implements IUserStatusListener, SurfaceHolder.Callback {


    @InjectView
    private ImageView closeIvBtn; //关闭按钮

    @InjectView
    private LinearLayout viewContainner;

    @InjectView
    private ImageView takePicIvBg; //拍照图片

    @InjectView
    private TextView takePicAgainTvBtn; //重拍按钮

    @InjectView
    private TextView usePicTvBtn; //使用照片

    @InjectView
    private ImageView switchCameraIvBtn; //转换摄像头按钮

    @InjectView
    private ImageView takePicIvBtn; //拍照按钮

    @InjectView
    private SurfaceView surfaceView;

    /**
     * Taken from the "bizType" extra; 1 and 2 select an overlay drawable, and -1 means the extra
     * was missing.
     */
    private int source;
    /**
     * Target path from the "picFileName" extra; the use-photo branch deletes this file and
     * recreates it.
     */
    private String fileName;
    /**
     * Set only in initLayout when the intent data is valid, so it stays null otherwise and
     * onResume never starts a preview.
     */
    private SurfaceHolder surfaceHolder = null;
    /**
     * Null whenever the camera is released; initCamera reopens it through getCameraInstance using
     * cameraPosition.
     */
    private Camera myCamera = null;
    /**
     * Decoded in the JPEG callback and recycled on retake, after saving, and in onDestroy.
     */
    private Bitmap capturedBitmap;
    /**
     * Filled in initCamera before getCameraFocusable reads its supported focus modes, so it must
     * be fetched first.
     */
    private Parameters myParameters;
    /**
     * Also passed directly to Camera.open as the camera id.
     */
    private int cameraPosition = 0;//0代表后置摄像头,1代表前置摄像头

    /**
     * 检测设备是否存在Camera硬件
     */
    public static boolean checkCameraHardware(Context context) {

        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            return true;
        } else {
            // 不存在摄像头
            return false;
        }
    }

    /**
     * getCameraInstance calls Camera.open only when the camera feature exists and at least one
     * camera id is reported.
     */
    private boolean checkCamera() {

        if (!checkCameraHardware(this)) {

            return false;
        } else if (Camera.getNumberOfCameras() <= 0)
            return false;

        return true;
    }

    /**
     * 判断聚焦模式
     *
     * @return 聚焦模式
     */
    private String getCameraFocusable() {

        // Prefers continuous picture focus and falls back to auto focus; null means neither is
        // supported, and initCamera then leaves the focus mode unchanged.
        List<String> focusMode = myParameters.getSupportedFocusModes();

        // AF = Auto Focus , 相机在对焦的时候需要转动镜头进行调焦
        if (focusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {

            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        } else if (focusMode.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return Camera.Parameters.FOCUS_MODE_AUTO;

        }
        return null;
    }

    /**
     * A single listener serves all five buttons and dispatches on the view id.
     */
    private SafeClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {

            if (v.getId() == R.id.closeIvBtn) {
                finish();
            } else if (v.getId() == R.id.takePicIvBtn) {

                //自动对焦监听
                myCamera.autoFocus(new AutoFocusCallback() {
                    // A picture is taken only when focus succeeds; a failed focus leaves the
                    // screen unchanged until the user taps again.
                    public void onAutoFocus(boolean success, Camera camera) {

                        //成功
                        if (success) {
                            // 第1个参数是ShutterCallback，在快门被闭时回调 camera.takePicture(shutter,

                            // 第2个参数是PictureCallback，接收到未压缩的原始图像数据 raw,
                            // 第3个参数是PictureCallback,接收到压缩后的图像数据 jpeg);
                            myCamera.takePicture(shutterCallback, rawCallback, pictureCalback);
                        }
                    }
                });
            } else if (v.getId() == R.id.switchCameraIvBtn) {

                // 获取摄像机数量
                Camera.CameraInfo info = new Camera.CameraInfo();

                // With one camera nothing happens; otherwise the loop finds the first camera
                // facing the other way, releases the current one, flips cameraPosition, reopens it
                // and restarts the preview.
                int cameraCount = Camera.getNumberOfCameras();

                // 存在多个摄像头的情况下，切换摄像头
                if (cameraCount > 1) {

                    for (int i = 0; i < cameraCount; i++) {

                        Camera.getCameraInfo(i, info);

                        if (cameraPosition == 0) {

                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                                // 释放Camera对象
                                myCamera.stopPreview();
                                myCamera.release();
                                myCamera = null;
                                cameraPosition = 1;
                                initCamera();
                                setViewAvaliable(true);
                                break;
                            }
                        } else {

                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

                                // 释放Camera对象
                                myCamera.stopPreview();
                                myCamera.release();
                                myCamera = null;
                                cameraPosition = 0;
                                initCamera();
                                setViewAvaliable(true);
                                break;
                            }
                        }
                    }
                }
            } else if (v.getId() == R.id.takePicAgainTvBtn) {
                // Restores the capture controls that the JPEG callback hid and frees the previous
                // shot before restarting the preview.
                takePicIvBg.setVisibility(View.VISIBLE);
                takePicAgainTvBtn.setVisibility(View.GONE); //重拍按钮
                usePicTvBtn.setVisibility(View.GONE); //使用照片
                closeIvBtn.setVisibility(View.VISIBLE);
                takePicIvBtn.setVisibility(View.VISIBLE);
                switchCameraIvBtn.setVisibility(View.VISIBLE);

                if (capturedBitmap != null) {
                    capturedBitmap.recycle();
                    capturedBitmap = null;
                }

                // The camera may have been released, for example by onPause between the shot and
                // the retake.
                if (myCamera == null) {
                    initCamera();
                }

                try {
                    //重新显示预览
                    myCamera.setPreviewDisplay(surfaceHolder);
                    myCamera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            } else if (v.getId() == R.id.usePicTvBtn) {
                // When nothing was captured, the dialog closes and the activity finishes without
                // setting a result.
                showProgressDialog(TransactTakePicActivity.this);

                File fileImage = new File(fileName);
                if (capturedBitmap != null) {
                    try {
                        if (fileImage.exists()) {
                            fileImage.delete();
                        }
                        fileImage.createNewFile();

                        FileOutputStream fos = new FileOutputStream(fileImage); // 文件输出流
                        BufferedOutputStream bos = new BufferedOutputStream(fos); // 用bos来写入

                        int oldWidth = capturedBitmap.getWidth(); //旧的宽度
                        int oldHeight = capturedBitmap.getHeight(); //旧的高度
                        // The target size is a fixed 480x320, so the scale keeps the aspect ratio
                        // only for 3:2 sources.
                        int newWidth = 480; //新的宽度
                        int newHeight = 320; //新的高度
                        if (oldWidth <= oldHeight) {
                            // Turned to landscape, so it keeps the landscape 480x320 above.
                            capturedBitmap = BitmapUtils.rotateBitmap(capturedBitmap, 270);
                        }

                        // getBitmapsize truncates to whole megabytes, so only bitmaps of at least
                        // 3 MB are scaled; at 4 bytes per pixel, 1024x768 gives exactly 3 and is
                        // scaled, while 800x600 gives 1,920,000 bytes, which is 1, and is kept.
                        if (getBitmapsize(capturedBitmap) >= 3L) {
                            capturedBitmap = Bitmap.createScaledBitmap(capturedBitmap, newWidth, newHeight, true);
                        }

                        capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos); // 把数据写入文件
                        bos.flush();
                        bos.close();
                        fos.close();

                        capturedBitmap.recycle();
                        capturedBitmap = null;
                        // RESULT_OK is set only after the file is written; an exception leaves the
                        // result unset, but the activity still finishes below.
                        setResult(Activity.RESULT_OK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cancelProgressDialog();
                finish();
            }
        }
    };

    /**
     * 拍照需要下面三个回调变量
     */
    private ShutterCallback shutterCallback = new ShutterCallback() {
        public void onShutter() {
        }
    };

    private PictureCallback rawCallback = new PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };

    /**
     * On non-null data, switches to review mode: the overlay and capture controls are hidden, and
     * retake and use are shown.
     */
    private PictureCallback pictureCalback = new PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {

            if (data != null) {
                capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                takePicIvBg.setVisibility(View.GONE);
                takePicAgainTvBtn.setVisibility(View.VISIBLE); //重拍按钮
                usePicTvBtn.setVisibility(View.VISIBLE); //使用照片
                closeIvBtn.setVisibility(View.GONE);
                takePicIvBtn.setVisibility(View.GONE);
                switchCameraIvBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * true attaches the preview to surfaceHolder, starts it and enables the capture controls; any
     * exception, including one from a null camera, is swallowed and leaves the controls disabled.
     * false stops and releases an open camera and disables the controls, so they work only while a
     * preview runs.
     */
    private void setViewAvaliable(boolean isAvaliable) {

        if (isAvaliable) {

            try {
                myCamera.setPreviewDisplay(surfaceHolder);
                myCamera.startPreview();

                closeIvBtn.setClickable(true);
                takePicIvBtn.setClickable(true);
                switchCameraIvBtn.setClickable(true);

            } catch (Exception e) {
            }
        } else {

            if (myCamera != null) {
                // 释放Camera对象
                myCamera.stopPreview();
                myCamera.release();
                myCamera = null;
            }

            closeIvBtn.setClickable(false);
            takePicIvBtn.setClickable(false);
            switchCameraIvBtn.setClickable(false);
        }

    }

    /**
     * Computes rowBytes times height in whole megabytes using integer division; for example,
     * 2,000,000 bytes gives 1.
     */
    public long getBitmapsize(Bitmap bitmap) { // 获取bitmap 大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024 / 1024;
    }

    /**
     * Returns null when no camera exists or Camera.open throws, logging the exception; initCamera
     * then shows an error toast.
     */
    public Camera getCameraInstance() {
        Camera c = null;

        try {
            if (!checkCamera()) {
                return c;
            }

            c = Camera.open(cameraPosition);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError("getCameraInstance:" + e.toString());
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Both a bizType other than -1 and a non-empty picFileName are required, and initLayout skips
     * all setup when either is missing.
     */
    public boolean getIntentData() {
        Intent dataBundle = getIntent();
        if (dataBundle != null) {
            source = dataBundle.getIntExtra("bizType", -1);
            fileName = dataBundle.getStringExtra("picFileName");
        }

        return -1 != source && !StringUtils.isEmpty(fileName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_transact_take_pic;
    }

    /**
     * Opens the camera only when none is held, then sets JPEG output, the best focus mode, and a
     * 90-degree rotation for both the saved picture and the on-screen preview.
     */
    public void initCamera() {
        if (myCamera == null) {
            myCamera = getCameraInstance();
        }

        if (myCamera != null) {
            myParameters = myCamera.getParameters(); // 获取各项参数

            myParameters.setPictureFormat(ImageFormat.JPEG); // 设置图片格式

            if (getCameraFocusable() != null) {
                myParameters.setFocusMode(getCameraFocusable());
            }


            myParameters.setRotation(90);
            myCamera.setDisplayOrientation(90);
            myCamera.setParameters(myParameters);
        } else {
            ToastHelper.show(this, "相机错误！");
        }
    }

    @Override
    protected void initLayout() {

        setNoToolbar(viewContainner);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registration happens even when the intent data is invalid, so onUserLogout can close the
        // screen; onDestroy unregisters.
        WellebexUserManager.getInstance().register(this);

        if (getIntentData()) {

            // Other source values keep the overlay defined in the layout.
            switch (source) {
                case 1:

                    takePicIvBg.setImageResource(R.drawable.wellebex_transact_take_pic_face_bg);
                    break;
                case 2:

                    takePicIvBg.setImageResource(R.drawable.wellebex_transact_take_pic_back_bg);
                    break;
            }

            surfaceView.setZOrderOnTop(false);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT); //设置surface为透明
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // The capture controls stay disabled until setViewAvaliable(true) starts the preview.
            closeIvBtn.setClickable(false);
            takePicIvBtn.setClickable(false);
            switchCameraIvBtn.setClickable(false);

            closeIvBtn.setOnClickListener(viewClickListener);
            takePicIvBtn.setOnClickListener(viewClickListener);
            switchCameraIvBtn.setOnClickListener(viewClickListener);
            takePicAgainTvBtn.setOnClickListener(viewClickListener);
            usePicTvBtn.setOnClickListener(viewClickListener);

        }

    }

    @Override
    protected void onDestroy() {
        // Releases the camera again in case onPause did not, and frees any picture that was not
        // saved.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();

        setViewAvaliable(false);

        if (capturedBitmap != null) {
            capturedBitmap.recycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 释放Camera对象
        if (myCamera != null) {
            // Releasing here frees the camera while in the background; onResume reopens it.
            setViewAvaliable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When returning from the background the surface already exists, so the preview starts
        // here; on first launch surfaceCreated starts it instead.
        if (myCamera == null) {
            initCamera();
        }

        if (myCamera != null && surfaceHolder != null && surfaceHolder.getSurface() != null
                && surfaceHolder.getSurface().isValid()) {
            setViewAvaliable(true);
        }

    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        this.finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // No camera means onResume failed to open one, so there is nothing to preview.
        if (myCamera == null) return;

        setViewAvaliable(true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        setViewAvaliable(false);
    }
}
