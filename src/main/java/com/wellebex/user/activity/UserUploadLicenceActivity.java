/*
 * Collects a photo of the user's doctor licence, encodes it in Base64 and submits it with the
 * account id for verification. Tapping the licence image or the change text opens a picker. The
 * camera path first requests permission (code 1103), then captures into cameraPhotoPath (code
 * 1001); the gallery path uses code 1002. onActivityResult passes the resulting file path to
 * handlePhotoPath, which previews the image in imageViewTemp and, once it has loaded, stores the
 * encoded image in licenceBase64 and enables submit. A successful submit posts BooleanHolder(true)
 * on EventBus, opens the auditing action and closes. backConfirmEvent asks before leaving when an
 * encoded image exists. The activity registers as a user-status listener in initLayout and
 * unregisters in onDestroy, and a logout closes it.
 */
package com.wellebex.user.activity;

import com.wellebex.bridge.enums.DialogEnums;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.DialogEnums.DialogBizType;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.wellebex.user.event.BooleanHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class UserUploadLicenceActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private ImageView userLicenceImage;

	@InjectView
	private TextView userLicenceChangeText;

	@InjectView
	private TextView userAuditText;

	@InjectView
	private TextView userSubmitText;

	@InjectView
	private ImageView imageDemoRight;

	@InjectView
	private ImageView imageDemoLeft;

	/**
	 * Target view for the next loaded photo, set by showImageDialog before the picker opens and
	 * read by handlePhotoPath when the result arrives.
	 */
	private ImageView imageViewTemp;

	private DisplayImageOptions imageOption;

	/**
	 * 医师执业证书Base64编码
	 */
	private String licenceBase64;

	/**
	 * 用户账户ID
	 */
	private long acId;

	/**
	 * 拍照路径
	 */
	private String cameraPhotoPath;

	/**
	 * 权限监听器
	 */
	private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
		@Override
		public void onPermissionGranted(final int requestCode, boolean isAllGranted) {
			// Only 1103, the code used by showCameraPermission, is handled; granting it goes
			// straight to launching the camera.
			switch (requestCode) {
			case 1103:
				getCameraPic();
				break;
			default:
				break;
			}
		}

		@Override
		public void onPermissionDenied(final int requestCode, List<String> deniedPersstions) {
			// An empty or missing denied list ends here without opening settings.
			if (InputValidator.isListEmpty(deniedPersstions)) {
				return;
			}

			switch (requestCode) {
			case 1103:
				// Sends the user to the app settings, naming the denied permissions and keeping
				// the same code and listener, so a later grant still reaches getCameraPic.
				PermissionUtils.openAppSettings(UserUploadLicenceActivity.this, PermissionUtils.describePermissionNames(deniedPersstions), 1103, mPermissionGrant);
				break;
			default:
				break;
			}
		}

		@Override
		public void onPermissionIsNull(int requestCode) {

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_upload_licence;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		setBackAwayMode(BackAwayContants.Confirm);
		// 注册用户状态监听器
		WellebexUserManager.getInstance().register(this);

		getBundleData();
		initViewData();
		initViewListener();
	}

	/**
	 * 获取传递过来的数据
	 */
	private void getBundleData() {
		Intent intent = this.getIntent();
		if (intent == null) {
			return;
		}

		this.acId = intent.getLongExtra("acid", -1);
	}

	/**
	 * 初始化View数据
	 */
	private void initViewData() {
		// Both actions start disabled; submit is enabled only after an image has been encoded in
		// handlePhotoPath.
		userAuditText.setEnabled(false);
		userSubmitText.setEnabled(false);

		imageOption = getImageOptions();
	}

	/**
	 * 获取图片加载配置
	 */
	private DisplayImageOptions getImageOptions() {
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and power-of-two sampling
		// decodes a smaller bitmap. Transparent placeholders leave the view blank while loading,
		// on an empty URI or on failure, and EXIF orientation is applied.
		return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(android.R.color.transparent).showImageForEmptyUri(android.R.color.transparent).showImageOnFail(android.R.color.transparent)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * 初始化控件监听
	 */
	private void initViewListener() {
		userSubmitText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				getUploadLicenceHttp();
			}
		});

		imageDemoLeft.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				DialogUtils.showImageDialog(UserUploadLicenceActivity.this, R.drawable.wellebex_user_licence_demo_left, getString(R.string.wellebex_user_doctor_licence_demo_hint));
			}
		});

		imageDemoRight.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				DialogUtils.showImageDialog(UserUploadLicenceActivity.this, R.drawable.wellebex_user_licence_demo_right, getString(R.string.wellebex_user_doctor_job_card_demo_hint));
			}
		});

		userLicenceImage.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				showImageDialog(userLicenceImage);
			}
		});

		userLicenceChangeText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				showImageDialog(userLicenceImage);
			}
		});
	}

	/**
	 * 选择照片方式
	 */
	private void showImageDialog(ImageView imageView) {
		// Must be set before the picker is shown, because the photo callbacks put the image in
		// whichever view this field holds.
		this.imageViewTemp = imageView;
		DialogUtils.showSelectItems(UserUploadLicenceActivity.this, getResources().getStringArray(R.array.wellebex_get_photo_methods), DialogEnums.DialogBizType.Photo, new ResultListener() {
			@Override
			public void onResult(String result, int selectIndex) {
				handlePhotoMethod(selectIndex);
			}
		});
	}

	/**
	 * 选择获取照片方式处理逻辑
	 */
	private void handlePhotoMethod(int selectIndex) {
		// Index 0 leads to the camera and 1 to the gallery; any other index does nothing.
		if (selectIndex == 0) {
			// 照相获取
			showCameraPermission();
		} else if (selectIndex == 1) {
			// 从相册选取
			getLocalPic();
		}
	}

	/**
	 * 提交医师执业证认证
	 */
	private void getUploadLicenceHttp() {
		// The submit button starts disabled, but this check still stops a request with no encoded
		// image and shows a hint.
		if (TextUtils.isEmpty(licenceBase64)) {
			ToastHelper.show(UserUploadLicenceActivity.this, R.string.wellebex_user_doctor_licence_empty_hint);
			return;
		}

		showProgressDialog(UserUploadLicenceActivity.this);
		UserIdentityRequestManager.submitIdCardVerify(UserUploadLicenceActivity.this, acId, licenceBase64, null, null, new IHttpRequestListener<Boolean>() {

			@Override
			public void onSuccess(Boolean result, List<Boolean> list, String toastContent) {
				cancelProgressDialog();
				// The event is posted before the auditing screen opens and this activity finishes.
				EventBus.getDefault().post(new BooleanHolder(true));
				openNewActivity(UserActionContants.ACITON_USER_AUDITING.val());
				finish();
			}

			@Override
			public void onFail(String errcode, String errmsg) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 从相册选取照片
	 */
	private void getLocalPic() {
		// 选择Intent
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 1002);
	}

	/**
	 * 显示摄像头权限申请
	 */
	public void showCameraPermission() {
		PermissionUtils.requestPermissions(UserUploadLicenceActivity.this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
	}

	/**
	 * 拍照获取图片
	 */
	private void getCameraPic() {
		// 创建File对象，用于存储拍照后的图片
		String filePath = CommonUtils.getCacheImageDir(UserUploadLicenceActivity.this);
		File fileDir = new File(filePath);
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		String tempFileName = CommonUtils.generateImageFileName();
		// The camera writes to new File(fileDir, tempFileName), while this path is built by plain
		// concatenation. The two match only when getCacheImageDir returns a path ending in a
		// separator.
		cameraPhotoPath = filePath + tempFileName;

		// 启动相机程序
		Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(UserUploadLicenceActivity.this, getPackageName() + ".provider", new File(
					fileDir.toString(), tempFileName)));
		} else {
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileDir, tempFileName)));
		}
		intentFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		startActivityForResult(intentFromCapture, 1001);
	}

	/**
	 * 显示加载照片
	 */
	private void handlePhotoPath(final String picPath) {
		// FIT_XY stretches the photo to fill the view regardless of its aspect ratio.
		imageViewTemp.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage("file://" + picPath, imageViewTemp, imageOption, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// The change text is hidden while loading and shown again once the image has
				// loaded.
				userLicenceChangeText.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				try {
					showProgressDialog(UserUploadLicenceActivity.this);
					// 压缩文件获取Base64编码
					Bitmap loadBitmap = BitmapUtils.loadScaledBitmap(picPath);
					String base64String = BitmapUtils.compressToBase64(loadBitmap);
					cancelProgressDialog();

					// Only the licence image view stores its encoding; for any other target view
					// the image is shown but not kept.
					if (imageViewTemp == userLicenceImage) {
						licenceBase64 = base64String;
					}

					userLicenceChangeText.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(licenceBase64)) {
						userSubmitText.setEnabled(true);
					}
				} catch (Exception e) {
					// On any error the stack trace is logged, and licenceBase64 keeps its previous
					// value.
					AppManager.getInstance().getLogger().logStackTrace(e.getStackTrace());
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});
	}

	/**
	 * page的requestCode值，可以在intent中携带返回给前一个页面 resultCode：通常情况下，code的值有两种
	 * RESULT_CANCELED和RESULT_OK data：通常携带的返回值数据都包含在data中，所以在此获取
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A camera result is read from cameraPhotoPath rather than from data, since the image was
		// written to the EXTRA_OUTPUT file.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			handlePhotoPath(cameraPhotoPath);
		} else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
			// The gallery returns a content URI, which is resolved to a file path for the loader
			// and the encoder.
			String picPath = CommonUtils.getPathFromUri(UserUploadLicenceActivity.this, data.getData());
			handlePhotoPath(picPath);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwards the system result to PermissionUtils, which reports the outcome through
		// mPermissionGrant.
		PermissionUtils.handleRequestResult(UserUploadLicenceActivity.this, requestCode, permissions, grantResults, mPermissionGrant);
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {

	}

	/**
	 * 返回提示
	 */
	@Override
	protected void backConfirmEvent() {
		// Asks before leaving only when an image has been encoded. The positive button finishes;
		// the negative button closes the dialog and stays on the screen. With nothing encoded,
		// back closes at once.
		if (!TextUtils.isEmpty(licenceBase64)) {
			MaterialDialog.Builder builder = new MaterialDialog.Builder(UserUploadLicenceActivity.this);
			builder.theme(Theme.LIGHT);
			builder.content(getString(R.string.wellebex_user_doctor_licence_back_warning));
			builder.positiveText(getString(R.string.wellebex_common_sure_hint));
			builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
			builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
			builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onNegative(MaterialDialog materialdialog) {
					super.onNegative(materialdialog);
				}

				@Override
				public void onPositive(MaterialDialog materialdialog) {
					super.onPositive(materialdialog);
					finish();
				}
			});
			builder.show();
		} else {
			finish();
		}
	}
}
