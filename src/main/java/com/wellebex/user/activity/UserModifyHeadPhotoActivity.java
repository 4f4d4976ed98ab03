/*
 * Replaces the user's head photo from the camera or the gallery: the image is cropped square,
 * uploaded as Base64, and the new URL is returned to the caller. The re-upload dialog sets
 * cameraPhotoPath. Choice 0 asks for camera permission (1103) and then captures into that path
 * (1001); choice 1 opens the gallery picker (1002). Both results go to resizeImage, which starts a
 * crop (1008) writing into the same path. The crop result then goes to dealPicPath, which uploads
 * and on success finishes with RESULT_OK and a "headPhoto" extra. cameraPhotoPath is saved in
 * onSaveInstanceState and restored in initBundle so it survives recreation. The activity registers
 * with WellebexUserManager in initLayout, unregisters in onDestroy, and finishes on logout.
 */
package com.wellebex.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocHeadPhotoRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.OnSingleClickListener;
import com.wellebex.core.util.ListUtils;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.util.NavigationHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.List;

/**
 * 修改头像页面
 **/

public class UserModifyHeadPhotoActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView userIvHeadPhoto;
    @InjectView
    private TextView userTvReUpload;
    /**
     * Single file path shared by the capture step, the crop output and the upload step.
     */
    private String cameraPhotoPath;
    /**
     * URL of the current photo, taken from the "image" extra and shown again whenever an upload
     * fails.
     */
    private String headPhoto;

    private DisplayImageOptions imageOption;//压缩图片options
    /**
     * Width and height in pixels of the square crop output, read from an integer resource in
     * initLayout.
     */
    private int photoSize;//裁剪图片的尺寸
    private String cameraPhotoBase64;
    /**
     * Request code 1103 links the camera permission request to this callback. A grant launches the
     * capture at once, and a denial that names permissions opens app settings with the same
     * listener.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean hasContact) {
            if (requestCode == 1103) {
                getHeaderByCamera();
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedList) {
            if (ListUtils.isListEmpty(deniedList)) {
                return;
            }

            if (requestCode == 1103) {
                PermissionUtils.openAppSettings(UserModifyHeadPhotoActivity.this, PermissionUtils.describePermissionNames(deniedList), 1103, mPermissionGrant);
            }
        }
    };

    /**
     * Loads the cropped file through ImageLoader with imageOption, so the bitmap that gets
     * compressed is the one decoded under those options, not necessarily the file at full size.
     */
    private void dealPicPath(final String filePath) {
        userIvHeadPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage("file://" + filePath, userIvHeadPhoto, imageOption, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // If loading fails, only a toast appears; nothing is uploaded and the preview
                // keeps the fail placeholder.
                ToastHelper.show(UserModifyHeadPhotoActivity.this, R.string.wellebex_user_modify_head_photo_fail_toast);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                try {
                    cameraPhotoBase64 = BitmapUtils.compressToBase64(bitmap);
                    // A blank Base64 result skips the network call and shows a toast instead.
                    if (!StringUtils.isBlank(cameraPhotoBase64)) {
                        showProgressDialog(UserModifyHeadPhotoActivity.this);
                        DoctorRequestManager.updateHeadPhoto(UserModifyHeadPhotoActivity.this, cameraPhotoBase64, new IHttpRequestListener<DocHeadPhotoRes>() {
                            @Override
                            public void onSuccess(DocHeadPhotoRes docHeadPhotoRes, List<DocHeadPhotoRes> list, String s) {
                                cancelProgressDialog();
                                // On a null response the dialog closes, but no result is set and
                                // the screen stays open.
                                if (docHeadPhotoRes != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("headPhoto", docHeadPhotoRes.getHeadPhotoUrl());
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(String s, String s1) {
                                cancelProgressDialog();
                                ImageLoader.getInstance().displayImage(headPhoto, userIvHeadPhoto, imageOption);
                            }
                        });
                    } else {
                        ToastHelper.show(UserModifyHeadPhotoActivity.this, R.string.wellebex_user_modify_head_photo_toast);
                    }
                } catch (Exception e) {
                    // Any exception while compressing or starting the upload restores the original
                    // photo and shows the image-too-big hint.
                    ImageLoader.getInstance().displayImage(headPhoto, userIvHeadPhoto, imageOption);
                    ToastHelper.show(UserModifyHeadPhotoActivity.this, R.string.wellebex_user_image_too_big_hint);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    //从摄像头获取图像
    private void getHeaderByCamera() {
        // Needs cameraPhotoPath to be set; the dialog callback sets it before asking for
        // permission. From Android N on, the output goes through a FileProvider URI with authority
        // packageName + ".provider"; older versions use a plain file URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraPhotoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(new File(cameraPhotoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The front camera is preferred. Without one, a back camera is required, and if neither
        // exists a toast is shown and the capture is never started.
        boolean hasFront = NavigationHelper.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (hasFront) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            boolean hasBack = NavigationHelper.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
            if (!hasBack) {
                ToastHelper.show(this, R.string.wellebex_user_camera_not_use);
                return;
            }
        }
        startActivityForResult(intent, 1001);
    }

    /**
     * 设置某个界面的图片加载配置
     */
    private DisplayImageOptions getImageOptions() {
        // Uses a gray colour as the loading, empty-URI and failure placeholder, caches in memory
        // and on disk, and honours EXIF orientation. RGB_565 with power-of-two sampling keeps the
        // decoded bitmap smaller.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.color.wellebex_app_color_little_gray_bg)
                .showImageForEmptyUri(R.color.wellebex_app_color_little_gray_bg)
                .showImageOnFail(R.color.wellebex_app_color_little_gray_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    private void initViewData() {
        imageOption = getImageOptions();
        // Shows the current photo before any change. A null headPhoto shows the empty-URI
        // placeholder.
        ImageLoader.getInstance().displayImage(headPhoto, userIvHeadPhoto, imageOption);
        userTvReUpload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String[] strings = getResources().getStringArray(R.array.wellebex_get_photo_methods);
                DialogUtils.showSelectItems(UserModifyHeadPhotoActivity.this, strings, DialogEnums.DialogBizType.Photo, new ResultListener() {
                    @Override
                    public void onResult(String obj, int position) {
                        // The path is reset on every dialog choice, before either branch runs, so
                        // both capture and crop have a target file. A position other than 0 or 1
                        // only resets the path.
                        cameraPhotoPath = BitmapUtils.getWatermarkDir();
                        if (position == 0) {
                            showCameraPermission();
                        } else if (position == 1) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 1002);
                        }
                    }
                });
            }
        });
    }

    //调整图片尺寸
    private void resizeImage(Uri uri) throws Exception {
        // Asks a crop app for a 1:1 square at photoSize by photoSize; for example, a resource
        // value of 300 gives a 300×300 output. With return-data false the result is written to the
        // EXTRA_OUTPUT file instead of being returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the crop app read a FileProvider or content URI passed as input.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", photoSize);
        intent.putExtra("outputY", photoSize);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPhotoPath)));
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", false);
        startActivityForResult(intent, 1008);
    }

    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves headPhoto null.
            headPhoto = intent.getStringExtra("image");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_modify_headphoto_a1;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Restores the capture path before the base class handles the bundle, so a result that
        // arrives after recreation still finds the file.
        cameraPhotoPath = savedInstanceState.getString("CAMERA_PHOTO_PATH");
        super.initBundle(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        getIntentData();
        // photoSize must be set before the user can reach the crop step.
        photoSize = getResources().getInteger(R.integer.wellebex_user_photo_resize_size);
        initViewData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled camera, picker or crop, fall through
        // every branch and do nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (!StringUtils.isBlank(cameraPhotoPath)) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraPhotoPath));
                        resizeImage(uri);
                    } else {
                        resizeImage(Uri.fromFile(new File(cameraPhotoPath)));
                    }
                } catch (Exception e) {
                    ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_canot_handle_hint);
                }
            } else {
                ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_take_fail_hint);
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // A null picker result is ignored without a message.
            if (data != null) {
                try {
                    Uri originalUri = data.getData();
                    resizeImage(originalUri);
                } catch (Exception e) {
                    ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_canot_handle_hint);
                }
            }
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            // The crop writes to a file, yet a non-null intent is still required here; the file
            // must also exist before it is uploaded.
            if (data != null) {
                try {
                    File f = new File(cameraPhotoPath);
                    if (f.exists()) {
                        dealPicPath(cameraPhotoPath);
                    } else {
                        ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_canot_found_hint);
                    }
                } catch (Exception e) {
                    ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_canot_handle_hint);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the path lets a recreated activity find where the camera and the crop wrote their
        // output.
        outState.putString("CAMERA_PHOTO_PATH", cameraPhotoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUserLogout() {
        this.finish();
    }

    @Override
    public void onUserLogin() {

    }

    public void showCameraPermission() {
        PermissionUtils.requestPermissions(this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }
}
