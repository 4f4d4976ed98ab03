/*
 * Lets the page get a photo from the camera or the gallery. A request with no type shows a cached
 * two-item chooser, while "take" and "select" skip it. Both paths meet in onChoosePicMethod, which
 * prepares the cache directory and file name, hands the callback and target path to the activity,
 * and asks for permissions. The permission listener then starts the camera or gallery activity.
 * The activity holds the callback and path, so the later result can be sent to the page. The
 * fields file and imageName carry state from onChoosePicMethod to capturePhoto, so they must be
 * set first.
 */
package com.wellebex.article.web.handler.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.wellebex.article.activity.base.ArticleDetailActivity;
import com.wellebex.article.callback.ArticlePhotoCallback;
import com.wellebex.article.util.ArticleFileUtils;
import com.wellebex.article.web.entity.request.JsPhotoEntity;
import com.wellebex.article.web.handler.base.BaseBridgeHandler;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.io.File;
import java.util.List;

public class CallPhotoBridgeHandler extends BaseBridgeHandler {

    private static final String JS_PHOTO_SELECT = "select";//js photo 直接从相册选择照片
    private static final String JS_PHOTO_TAKE = "take";//js photo 直接打开相机拍照
    /**
     * Built once on the first untyped request and reused after that, until onDestroy drops it.
     */
    private Dialog selectPhotoDialog = null;

    /**
     * File name of the next camera shot, created fresh by each onChoosePicMethod call.
     */
    private String imageName;
    /**
     * Cache image directory, not the photo itself; capturePhoto joins it with imageName.
     */
    private File file;
    /**
     * Callback of the latest untyped request. The cached dialog's listeners read this field, not
     * a captured parameter.
     */
    private WellebexCallBackFunction function = null;

    public CallPhotoBridgeHandler(CustomWebView mWebView, WellebexBaseActivity parent) {
        super(mWebView, parent);
    }

    @Override
    public void handler(String s, final WellebexCallBackFunction callBackFunction) {
        try {
            super.checkHosId(s, callBackFunction);
            JsPhotoEntity photoEntity = JSON.parseObject(s, JsPhotoEntity.class);
            // A missing type means the user picks the source. Any other value must match "take" or
            // "select" exactly.
            if (photoEntity.getType() == null) {//没有传type
                // Assigned here because the dialog's listeners are built only once. Reading the
                // field lets them reach the current caller.
                function = callBackFunction;
                // If a second untyped request arrives while the dialog is showing, the dialog is
                // not shown again, but function now points to the newer callback. Only that caller
                // will hear the selection or the cancel.
                if (selectPhotoDialog == null) {
                    selectPhotoDialog = new MaterialDialog.Builder(mParent)
                            .theme(Theme.LIGHT)
                            .items(new CharSequence[]{"拍照", "从相册中选择"})
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                                    // The item index is passed straight through, so list order
                                    // matters: index 0 is the camera and index 1 is the gallery,
                                    // matching the cases in onChoosePicMethod.
                                    onChoosePicMethod(which, function);
                                }
                            }).cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    callBackFail(function, "用户主动取消");
                                }
                            }).build();
                }

                if (selectPhotoDialog != null && !selectPhotoDialog.isShowing()) {
                    selectPhotoDialog.show();
                }

            } else {
                // Typed requests use the same indexes the chooser would give: "take" maps to 0 and
                // "select" maps to 1.
                if (JS_PHOTO_TAKE.equals(photoEntity.getType())) {
                    onChoosePicMethod(0, callBackFunction);
                } else if (JS_PHOTO_SELECT.equals(photoEntity.getType())) {
                    onChoosePicMethod(1, callBackFunction);
                } else {
                    throw new IllegalArgumentException("Wrong Type");
                }
            }
        } catch (Exception e) {
            // The stored callback is cleared only if it belongs to this failed request, so the
            // dialog listeners can't answer a request that already failed. A newer caller's
            // callback is left in place.
            if (function == callBackFunction) {
                function = null;
            }
            super.callBackFail(callBackFunction, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the handler. The field is then
        // dropped so a later request would build a new one.
        if (selectPhotoDialog != null) {
            if (selectPhotoDialog.isShowing()) {
                selectPhotoDialog.dismiss();
            }
            selectPhotoDialog = null;
        }
        function = null;
        super.onDestroy();
    }


    /**
     * The parameter shadows the field. Whichever callback the caller passes is handed to the
     * activity together with the full target path, directory plus file name.
     */
    private void onChoosePicMethod(int which, WellebexCallBackFunction function) {
        String picPath = ArticleFileUtils.getCacheImageDirectory(mParent);
        file = new File(picPath);
        // The directory is created on first use. mkdirs' result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        imageName = ArticleFileUtils.generatePhotoFileName();
        //activity回调js接口传入
        if (mParent instanceof ArticlePhotoCallback) {
            ((ArticlePhotoCallback) mParent).setArticlePhotoCallBack(function, picPath + imageName);
        }
        // Both cases require mParent to be an ArticleDetailActivity, so the activity can route
        // permission results to permissionGrant. Request code 1105 asks for storage and camera,
        // and 1107 asks for storage only. An index other than 0 or 1 does nothing after the path
        // is stored.
        switch (which) {
            case 0:
                //拍照
                ((ArticleDetailActivity) mParent).setmPermissionGrant(permissionGrant);
                PermissionUtils.requestPermissions(mParent, 1105, permissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                break;
            case 1:
                //从本地选择照片
                ((ArticleDetailActivity) mParent).setmPermissionGrant(permissionGrant);
                PermissionUtils.requestPermissions(mParent, 1107, permissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    /**
     * 拍照
     */
    private void capturePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, the output location goes through a FileProvider whose authority is
        // the package name plus ".provider". Older versions pass a file Uri, and only when a name
        // was generated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider", new File(file.toString(), imageName)));
        } else {
            if (imageName != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file, imageName)));
            }
        }
        // set the video image quality to low
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // Result code 3002 marks the camera shot. The photo is written to the path given as
        // EXTRA_OUTPUT.
        mParent.startActivityForResult(cameraIntent, 3002);
    }


    /**
     * 从相册选择
     */
    private void choosePhoto() {
        Intent getAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Result code 3003 marks a gallery pick. It has no output path, because the chosen image
        // comes back as data.
        mParent.startActivityForResult(getAlbumIntent, 3003);
    }

    /**
     * Shared by both permission requests. Its request codes must stay in step with the codes
     * passed in onChoosePicMethod.
     */
    private PermissionUtils.PermissionResultListener permissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionIsNull(int requestCode) {
        }

        @Override
        public void onPermissionGranted(int requestCode, boolean isOldPermission) {
            // A grant for 1105 opens the camera, and a grant for 1107 opens the gallery. Other
            // codes are ignored.
            switch (requestCode) {
                case 1105:
                    capturePhoto();
                    break;
                case 1107:
                    choosePhoto();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> declineList) {
            // An empty or missing denial list ends handling with no prompt, and nothing is sent to
            // the page from here.
            if (InputValidator.isListEmpty(declineList)) {
                return;
            }
            switch (requestCode) {
                case 1105:
                    // The denied permissions are described by name, and the settings prompt reuses
                    // the same request code and listener, so a later grant can still lead to the
                    // camera or the gallery.
                    PermissionUtils.openAppSettings(mParent, PermissionUtils.describePermissionNames(declineList), 1105, permissionGrant);
                    break;
                case 1107:
                    PermissionUtils.openAppSettings(mParent, PermissionUtils.describePermissionNames(declineList), 1107, permissionGrant);
                    break;
                default:
                    break;
            }
        }
    };


}
