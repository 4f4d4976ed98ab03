/*
 * Lets the user get a portrait image by taking a photo with the camera or by picking one from the
 * gallery, and hands its file path back to the caller as the "PortraitSelectPath" extra with
 * RESULT_OK before finishing. The camera path first asks for camera permission under request code
 * 1103. Once that is granted, it launches a capture intent (code 1001) that writes to
 * takePhotoPath. The gallery path launches a pick intent (code 1002) and turns the returned Uri
 * into a path. The activity listens for user status between initLayout and onDestroy, and a logout
 * closes it.
 */
package com.wellebex.user.activity;

import android.content.Intent;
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
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.util.NavigationHelper;

import java.io.File;
import java.util.List;

public class UserUploadPortraitActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView picTakeBtn;

    @InjectView
    private TextView picChooseBtn;

    /**
     * File path the camera app is told to write to. On a successful capture this path, not the
     * result intent, is returned. It is kept in the saved instance state under
     * "CAMERA_PHOTO_PATH".
     */
    private String takePhotoPath;

    /**
     * Routes clicks from both buttons by view id. The camera button goes through the permission
     * check, and the gallery button opens the picker directly.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            int id = view.getId();
            if (id == R.id.picTakeBtn) {
                showCameraPermission();
            } else if (id == R.id.picChooseBtn) {
                // Picks from external image media, and the result comes back to onActivityResult
                // under code 1002.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1002);
            }
        }
    };
    /**
     * Shared with PermissionUtils for the request, for the system result and for the settings
     * fallback. Only request code 1103 is acted on.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean hasPermission) {
            switch (requestCode) {
                case 1103:
                    getHeaderByCamera();
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedPermissionlist) {
            // An empty or absent denied list leaves the screen unchanged.
            if (InputValidator.isListEmpty(deniedPermissionlist)) {
                return;
            }

            switch (requestCode) {
                case 1103:
                    String permissionNamelist = PermissionUtils.describePermissionNames(deniedPermissionlist);
                    // Passes the same code and listener, so the outcome after the settings step
                    // comes back through this listener.
                    PermissionUtils.openAppSettings(UserUploadPortraitActivity.this, permissionNamelist, 1103, mPermissionGrant);
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_upload_portrait_a1;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Reads the path stored by onSaveInstanceState under the same key.
        takePhotoPath = bundle.getString("CAMERA_PHOTO_PATH");
        super.initBundle(bundle);
    }

    @Override
    protected void initLayout() {
        this.setToolBar(wellebexToolBar);
        takePhotoPath = BitmapUtils.getWatermarkDir();
        // Paired with unRegister in onDestroy, so onUserLogout can only reach this activity while
        // it is alive.
        WellebexUserManager.getInstance().register(this);
        initListener();
    }

    private void initListener() {
        picTakeBtn.setOnClickListener(clickListener);
        picChooseBtn.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture intent carries EXTRA_OUTPUT, so the photo is read from takePhotoPath rather
        // than from data. An empty path shows a failure toast and sets no result.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //拍照成功的返回
            if (!StringUtils.isEmpty(takePhotoPath)) {
                dealPicPath(takePhotoPath);
            } else {
                ToastHelper.show(this, R.string.wellebex_user_modify_head_photo_take_fail_hint);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            //相册兼容处理
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String path = CommonUtils.getPathFromUri(this, uri);
            dealPicPath(path);
        }
    }

    /**
     * Packs the chosen path into the result intent and closes the screen, so each successful
     * branch ends the activity.
     */
    private void dealPicPath(String photoPath) {
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putString("PortraitSelectPath", photoPath);
        i.putExtras(b);
        this.setResult(RESULT_OK, i);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's grant results to PermissionUtils, which reports back through
        // mPermissionGrant.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    private void getHeaderByCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(takePhotoPath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoPath)));
        }
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // 优先使用前置相机，两个相机都不可用时提示
        if (NavigationHelper.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else if (!NavigationHelper.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK)) {
            ToastHelper.show(this, R.string.wellebex_user_camera_not_use);
            return;
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the target path if the activity is recreated while the camera app is in front.
        outState.putString("CAMERA_PHOTO_PATH", takePhotoPath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * 检测相机权限
     */
    public void showCameraPermission() {
        // Under code 1103, a grant leads to getHeaderByCamera, and a denial leads to the
        // app-settings prompt.
        PermissionUtils.requestPermissions(this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }
}
