/*
 * Lets the user supply two licence photos, a front and a back, each taken with the camera or
 * picked from the gallery, shows each in its slot, encodes it to base64 and uploads each side on
 * its own. Tapping a slot records its ImageView in imageViewTemp, and that field is read again
 * when the photo result returns, so the slot decides which side the photo belongs to. Camera use
 * passes through a permission request first, and the photo path then comes back through
 * onActivityResult into handlePhotoPath. Submit is enabled once both sides are encoded; it posts
 * an event and opens the auditing screen.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.wellebex.user.event.LicenceSubmitEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class UserKeepDocRecordActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RelativeLayout userLicenceFirstRL;
    @InjectView
    private ImageView userLicenceFirstImage;
    @InjectView
    private RelativeLayout userLicenceSecondRL;
    @InjectView
    private ImageView userLicenceSecondImage;
    @InjectView
    private TextView userSubmitText;
    @InjectView
    private ImageView imageDemoLeft;
    @InjectView
    private ImageView imageDemoRight;
    /**
     * The slot chosen by the last tap, set in showImageDialog; handlePhotoPath draws into it and
     * compares it with the two slot views to choose "front" or "back".
     */
    private ImageView imageViewTemp;
    private long acId;
    /**
     * Built before the camera starts and read back when request 1001 returns, because the camera
     * writes to the EXTRA_OUTPUT file instead of returning a path.
     */
    private String cameraPhotoPath;
    private DisplayImageOptions imageOption;
    /**
     * A non-empty value means that side has been encoded; both fields drive the submit button's
     * state and whether going back asks for confirmation.
     */
    private String licenceBase64First;
    private String licenceBase64Second;

    /**
     * Request code 1103 links this request to mPermissionGrant, which opens the camera when the
     * permission is granted.
     */
    public void showCameraPermission() {
        PermissionUtils.requestPermissions(this, 1103,
                mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
    }

    /**
     * RGB_565 takes 2 bytes per pixel instead of ARGB_8888's 4, and power-of-2 subsampling decodes
     * large photos at reduced size; the loading, empty and failed states all stay transparent, and
     * EXIF orientation is applied so rotated photos show upright.
     */
    private DisplayImageOptions getImageOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(android.R.color.transparent)
                .showImageForEmptyUri(android.R.color.transparent)
                .showImageOnFail(android.R.color.transparent)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    //显示图片获取方式对话框
    private void showImageDialog(ImageView imageViewTemp){
        // Stored before the dialog opens, because the result callback only receives the chosen
        // index, not the slot.
        this.imageViewTemp = imageViewTemp;
        DialogUtils.showSelectItems(this, getResources().getStringArray(R.array.wellebex_get_photo_methods), DialogEnums.DialogBizType.Photo, new ResultListener() {
            @Override
            public void onResult(String s, int which) {
                handlePhotoMethod(which);
            }
        });
    }

    //处理图片方法
    private void handlePhotoMethod(int which) {
        // Index 0 is the camera and 1 is the gallery, following the order of
        // wellebex_get_photo_methods; other indexes do nothing.
        if(which == 0) {
            showCameraPermission();
        } else if(which == 1) {
            getLocalPic();
        }
    }

    //从相机获取照片
    private void getCameraPic() {
        // The cache directory is created if it is missing so the camera app has somewhere to write
        // the file.
        String fileDir = CommonUtils.getCacheImageDir(this);
        File dirFile = new File(fileDir);
        if(!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String fileName = CommonUtils.generateImageFileName();
        cameraPhotoPath =  fileDir + fileName;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(dirFile.toString(), fileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dirFile, fileName)));
        }
        intent.putExtra("android.intent.extra.videoQuality", 0);
        startActivityForResult(intent, 1001);
    }

    //从本地获取照片
    private void getLocalPic() {
        // The gallery result comes back as request 1002 carrying a content URI in data, which
        // onActivityResult turns into a file path.
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picture, 1002);
    }

    private void handlePhotoPath(String path) {
        imageViewTemp.setScaleType(ImageView.ScaleType.FIT_XY);
        final String finalPath = path;
        // Encoding and upload happen only in onLoadingComplete, so a failed or cancelled display
        // leaves both base64 fields and the submit button unchanged.
        ImageLoader.getInstance().displayImage("file://" + path, imageViewTemp, imageOption, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    showProgressDialog(UserKeepDocRecordActivity.this);
                    // The file is read again from disk and scaled separately, instead of reusing
                    // loadedImage, before it is compressed to base64.
                    Bitmap bitmap = BitmapUtils.loadScaledBitmap(finalPath);
                    String base64 = BitmapUtils.compressToBase64(bitmap);
                    cancelProgressDialog();

                    // The slot is matched by reference: the first slot uploads as "front", the
                    // second as "back", and any other view only gets the image drawn.
                    if(imageViewTemp == userLicenceFirstImage) {
                        licenceBase64First = base64;
                        getUploadLicenceHttp("front", licenceBase64First);
                    } else if(imageViewTemp == userLicenceSecondImage){
                        licenceBase64Second = base64;
                        getUploadLicenceHttp("back", licenceBase64Second);
                    }
                    // Submit is enabled only once both sides hold data; nothing here disables it
                    // again, so replacing a photo keeps it enabled.
                    if(!TextUtils.isEmpty(licenceBase64First) && !TextUtils.isEmpty(licenceBase64Second)) {
                        userSubmitText.setEnabled(true);
                    }
                } catch (Exception e) {
                    // Any exception is only logged; if it happens before the assignment, that
                    // side's field keeps its previous value.
                    AppManager.getInstance().getLogger().printStackTrace(e.getStackTrace());
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    //上传医师执业证照片
    private void getUploadLicenceHttp(String side, String photoStr) {
        // Both handlers are empty, so the server's answer does not affect the submit button, which
        // depends only on local encoding.
        UserIdentityRequestManager.verifyPhotoUpload(this, side, photoStr, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean obj, List<Boolean> list, String tag) {

            }

            @Override
            public void onFail(String error, String tag) {

            }
        });
    }

    /**
     * The same listener serves the first request, the forwarded system result and the app-settings
     * fallback, so request code 1103 always leads back to getCameraPic.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean hasPermissionDismiss) {
            switch (requestCode) {
                case 1103:
                    getCameraPic();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> permission) {
            // An empty or missing list of denied permissions ends the handling with no prompt.
            if (InputValidator.isListEmpty(permission)) return;
            if (requestCode == 1103) {
                // When the camera is denied, the user is sent to app settings with readable
                // permission names, reusing code 1103 and this listener so a later grant still
                // opens the camera.
                PermissionUtils.openAppSettings(UserKeepDocRecordActivity.this, PermissionUtils.describePermissionNames(permission), 1103, mPermissionGrant);
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system's permission answer so PermissionUtils can call mPermissionGrant
        // with the matching request code.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void backConfirmEvent() {
        // If neither side has been encoded, back closes at once; otherwise a dialog asks first,
        // where the positive button finishes and the negative one only closes the dialog.
        if(TextUtils.isEmpty(licenceBase64First) && TextUtils.isEmpty(licenceBase64Second)) {
            finish();
        } else {
            MaterialDialog.Builder warningDialog = new MaterialDialog.Builder(this);
            warningDialog.theme(Theme.LIGHT);
            warningDialog.content(getString(R.string.wellebex_user_doctor_licence_back_warning));
            warningDialog.positiveText(getString(R.string.wellebex_common_sure_hint));
            warningDialog.negativeText(getString(R.string.wellebex_common_cancel_hint));
            warningDialog.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            warningDialog.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            warningDialog.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    finish();
                }
            });
            warningDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A camera result is handled by the stored path, since data may be null when EXTRA_OUTPUT
        // is set; a gallery result also needs data to resolve its URI.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //相机拍照
            handlePhotoPath(cameraPhotoPath);
        } else if(requestCode == 1002 && resultCode == RESULT_OK && data != null){
            //从相册选择照片
            String picturePath = CommonUtils.getPathFromUri(this, data.getData());
            handlePhotoPath(picturePath);
        }
        // The superclass still receives every result after this handling, including request codes
        // this screen ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_user_keep_doc_record;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        initViewData();
        initViewListener();
    }

    private void initViewData() {
        // Starts disabled until both photos are encoded in handlePhotoPath.
        userSubmitText.setEnabled(false);
        imageOption = getImageOptions();
    }

    private void initViewListener() {
        userSubmitText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The event carries no data, because each side was already uploaded when its photo
                // was processed; this screen then finishes so going back skips it.
                EventBus.getDefault().post(new LicenceSubmitEvent());
                openNewActivity(UserActionContants.ACITON_USER_AUDITING.val());
                finish();
            }
        });
        imageDemoLeft.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shows a sample image of how the first side should look; the right-hand demo
                // shows the second side.
                DialogUtils.showImageDialog(UserKeepDocRecordActivity.this, R.drawable.wellebex_user_licence_demo_first, null);
            }
        });
        imageDemoRight.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogUtils.showImageDialog(UserKeepDocRecordActivity.this, R.drawable.wellebex_user_licence_demo_second, null);
            }
        });
        userLicenceFirstRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each slot passes its own ImageView so the returned photo is matched to the right
                // side.
                showImageDialog(userLicenceFirstImage);
            }
        });
        userLicenceSecondRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showImageDialog(userLicenceSecondImage);
            }
        });
    }
}
