/*
 * Lets the doctor draw a handwritten signature and submit it as a base64 PNG together with the
 * authentication code passed in the intent. A signature passed in as base64 is shown until drawing
 * starts. Setup only happens when the "authenticationCode" extra is present; otherwise no button
 * listeners are attached. Whether docSignatureTmp is empty decides if a save goes straight out or
 * asks for confirmation, and which prompt the back press shows. A save the server reports as
 * successful finishes the screen.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.response.casign.SaveDocBase64ImageVo;
import com.wellebex.bridge.view.LinePathView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 手写签名提交CA，只显示CA手写签名图片
 */
public class CASignatureActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;               //顶部
	@InjectView
	private TextView signatureClearButton;       //清除按钮
	@InjectView
	private TextView signatureOKButton;          //完成按钮
	@InjectView
	private LinePathView signatureView;          //手写区域
	@InjectView
	private ImageView oldSignIV;                 //显示原签名图片
	/**
	 * The value saveDocSignatureHttp sends: the old image once it is displayed, the new drawing
	 * after OK is pressed, and null after Clear.
	 */
	private String docSignature;       //签名
	private String authenticationCode;    //校验码
	/**
	 * Non-empty means an earlier signature exists; Clear does not reset it, so the later prompts
	 * still treat the save as a replacement.
	 */
	private String docSignatureTmp;       //原签名

	/**
	 * 手写区域监听
	 */
	private LinePathView.LinePathDrawListener linePathDrawListener = new LinePathView.LinePathDrawListener() {
		@Override
		public void onDrawStart() {
			// The first stroke enables OK and hides the old image, so the new drawing is not seen
			// on top of it.
			signatureOKButtonEnable(true);
			oldSignIV.setVisibility(View.GONE);
		}

		@Override
		public void onDrawEnd() {

		}

		@Override
		public void onDrawReset() {

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.hs_user_activity_casignatuer_commit;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// In Confirm mode, back presses are sent to backConfirmEvent instead of closing the screen
		// at once.
		setBackAwayMode(BackAwayContants.Confirm);
		// Without an authentication code, nothing below runs and the buttons get no listeners.
		if (getBundleData()) {
			initViewListener();
			if (!TextUtils.isEmpty(docSignatureTmp)) {
				displayDoctorSignature(docSignatureTmp);
			}
		}
	}

	/**
	 * 显示医生原有签名图片
	 */
	private void displayDoctorSignature(final String img) {
		if (!TextUtils.isEmpty(img)) {
			docSignature = img;
			docSignatureTmp = img;
			byte[] bitmapArray;
			// Base64.decode uses DEFAULT flags; if the bytes are not an image, decodeByteArray
			// returns null and the image view shows nothing.
			bitmapArray = Base64.decode(img, Base64.DEFAULT);
			Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
			oldSignIV.setVisibility(View.VISIBLE);
			oldSignIV.setImageBitmap(bitmap);
		}
	}

	/**
	 * 获取上一页传过来的参数
	 */
	private boolean getBundleData() {
		Intent intent = getIntent();
		docSignatureTmp = intent.getStringExtra("cAImageBase64");
		authenticationCode = intent.getStringExtra("authenticationCode");//获取校验码
		return authenticationCode != null;
	}

	/**
	 * 初始化界面监听
	 */
	private void initViewListener() {
		signatureView.setLinePathDrawListener(linePathDrawListener);
		//完成按钮
		signatureOKButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				// The drawing is exported only when the pad reports that it was touched; otherwise
				// docSignature keeps whatever it last held.
				if (signatureView.getTouched()) {
					Bitmap bitmap = signatureView.getBitmap();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value of 100 has no effect on the result.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
					byte[] b = baos.toByteArray();
					// Base64.DEFAULT wraps its output with line breaks, and removing them sends
					// the image as a single line.
					docSignature = (Base64.encodeToString(b, Base64.DEFAULT)).replaceAll("\\n", "");
					// When an old signature exists, overwriting it asks for confirmation first;
					// otherwise the drawing is saved at once.
					if (!TextUtils.isEmpty(docSignatureTmp)) {
						showSaveConfirmDialog();
					} else {
						saveDocSignatureHttp();
					}
				} else {
					// Nothing drawn: if an old signature exists, the confirm dialog still offers
					// to save the current docSignature; otherwise a toast says nothing has been
					// signed yet.
					if (!TextUtils.isEmpty(docSignatureTmp)) {
						showSaveConfirmDialog();
					} else {
						ToastHelper.show(CASignatureActivity.this, "尚未签名");
					}
				}
			}
		});
		//清除按钮
		signatureClearButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {
				// Clearing resets the pad and the sent value and disables OK until the next stroke
				// begins.
				signatureView.clear();
				docSignature = null;
				oldSignIV.setVisibility(View.GONE);
				signatureOKButtonEnable(false);
			}
		});
	}

	/**
	 * 保存签名
	 */
	private void saveDocSignatureHttp() {
		// A failure shows the server's message or a fallback text; a success finishes the screen
		// only when the response reports success, and otherwise leaves the user here.
		CaSignRequest.saveDocBase64Image(this, authenticationCode, docSignature, new IHttpRequestListener<SaveDocBase64ImageVo>() {

			@Override
			public void onFail(String errorNo, String errorInfo) {
				ToastHelper.show(CASignatureActivity.this, TextUtils.isEmpty(errorInfo) ? "保存失败" : errorInfo);
			}

			@Override
			public void onSuccess(SaveDocBase64ImageVo saveDocBase64ImageVo, List<SaveDocBase64ImageVo> saveDocBase64ImageVoList, String errorInfo) {
				if (saveDocBase64ImageVo != null) {
					if (saveDocBase64ImageVo.isSuccess()) {
						finish();
					}
				}
			}
		});
	}

	@Override
	protected void backConfirmEvent() {
		// A prompt appears only if something was drawn, and its text depends on whether an old
		// signature exists; with an untouched pad the screen simply finishes.
		if (TextUtils.isEmpty(docSignatureTmp) && signatureView.getTouched()) {
			showBackConfirmDialog(getString(R.string.hs_user_back_hint));
		} else if (!TextUtils.isEmpty(docSignatureTmp) && signatureView.getTouched()) {
			showBackConfirmDialog(getString(R.string.hs_user_use_old_prp_sign_tip));
		} else {
			finish();
		}
	}

	/**
	 * 展示退出确认弹框
	 */
	private void showBackConfirmDialog(String content) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.theme(Theme.LIGHT);
		builder.content(content);
		builder.positiveText(R.string.wellebex_common_sure_hint);
		builder.negativeText(R.string.wellebex_common_cancel_hint);
		builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// Only the positive button leaves the screen; cancel keeps the user on it.
				finish();
			}
		});
		builder.show();
	}


	/**
	 * 提示是否保存确认弹框
	 */
	private void showSaveConfirmDialog() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.theme(Theme.LIGHT);
		builder.content(getString(R.string.hs_user_save_prp_sign_tip));
		builder.positiveText(R.string.wellebex_common_sure_hint);
		builder.negativeText(R.string.wellebex_common_cancel_hint);
		builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// The save is sent only after the user confirms.
				saveDocSignatureHttp();
			}
		});
		builder.show();
	}

	/**
	 * 完成按钮的状态
	 */
	private void signatureOKButtonEnable(boolean enable) {
		// Background, enabled state and text colour change together, so the button's look matches
		// whether it can be clicked.
		signatureOKButton.setBackgroundResource(enable ? R.drawable.wellebex_shape_corner_all_primary : R.drawable.wellebex_shape_corner_all_stroke_gray_solid_white);
		signatureOKButton.setEnabled(enable);
		signatureOKButton.setTextColor(enable ? getResources().getColor(android.R.color.white) : getResources().getColor(R.color.wellebex_app_color_54_black));
	}
}
