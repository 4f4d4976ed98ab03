/*
 * Collects the medical-record step of a group consultation: the consultation purpose, diagnoses,
 * condition text, record photos and an expiry choice, all tied to ctId. Photos come from the
 * camera or a gallery picker. Each one is watermarked and uploaded, and once a batch settles, the
 * builder's resource JSON is posted so the server can return ticket data. ReferralRequestBuilder
 * is the shared state: diagnosis results, condition text and ticket additions or deletions are
 * written to it, and both validation and the back check read its tickets. Expiry options load from
 * a system enum at start; "next" validates the form, posts the order ticket, opens the submit
 * screen and finishes.
 */
package com.wellebex.referral.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.ReferralFlowFinishEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.ReferralEnums;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 贴上病历
 */
public class GroupConsultMedicalRecordActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {

	@InjectView
	private CustomDetailInfoView diagnosisHintTxt;
	@InjectView
	private TagCloudEditView diagnosisTcv;
	@InjectView
	private View diagnosisContainer;
	@InjectView
	private TextView diagnosisHintText;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ImageView referralStepOneImage;
	@InjectView
	private ImageView referralStepTwoImage;
	@InjectView
	private ImageView referralStepThreeImage;
	@InjectView
	private TextView referralStepOneText;
	@InjectView
	private TextView referralStepTwoText;
	@InjectView
	private TextView referralStepThreeText;
	@InjectView
	private View consultTargetLayout;
	@InjectView
	private TextView consultTargetText;
	@InjectView
	private CustomDetailInfoView consultTargetView;
	@InjectView
	private View conditionContainer;
	@InjectView
	private CustomDetailInfoView conditionHintTxt;
	@InjectView
	private TextView conditionTxt;
	@InjectView
	private CustomDetailInfoView expiryDateView;
	@InjectView
	private View expiryDateLayout;
	@InjectView
	private CustomRadioGroupView expiryDateRadioGroup;
	@InjectView
	private TextView expiryDateDesText;
	@InjectView
	private View medReportContainer;
	/**
	 * Not injected; initViewData takes it from conditionHintTxt's content view and hides it.
	 */
	private TextView referralGuideText;
	@InjectView
	private ReferralImageGridView medicalRecordGridView;
	@InjectView
	private TextView medicalRecordNextStepText;
	/**
	 * 适配器
	 */
	private ReferralImageAdapter imageAdapter;
	/**
	 * File path the camera writes to. selectPhoto sets it from BitmapUtils.getWatermarkDir()
	 * before each capture, and it is read back when result 64 arrives. onSaveInstanceState saves
	 * it so it survives recreation while the camera app is in front.
	 */
	private String takePhotoPath;
	/**
	 * Consultation id sent with the requests here; -1 when neither the bundle nor the intent
	 * supplies it.
	 */
	private long ctId;
	/**
	 * Enum code of the chosen expiry option; stays null until the radio group reports a selection,
	 * and checkFromDataVerify refuses to submit while it is empty.
	 */
	private String validity;
	/**
	 * Last diagnosis list returned by the picker (result 97); it is handed back to the picker so
	 * earlier choices reappear, and it is the list validation and the back check inspect.
	 */
	private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;
	/**
	 * 要上传的图片数量
	 */
	private int uploadImageNum;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_group_consult_medical_record;
	}

	/**
	 * Reads the camera path and ctId under the same keys onSaveInstanceState writes, then defers
	 * to the base class.
	 */
	@Override
	protected void initBundle(Bundle bundle) {
		takePhotoPath = bundle.getString("MED_TAKE_PHOTO_PATH");
		ctId = bundle.getLong("ctId", -1);
		super.initBundle(bundle);
	}

	/**
	 * Order matters: Confirm back-away mode pairs with the backConfirmEvent override, both
	 * listener registrations are undone in onDestroy, getBundleData sets ctId before any click
	 * listener can send it, and initViewData clears the builder's resources before the expiry
	 * request starts.
	 */
	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		setBackAwayMode(BackAwayContants.Confirm);
		initWholeView();
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);
		getBundleData();
		initViewData();
		initViewListener();
		getSystemParamHttp();
	}

	/**
	 * Results are ignored unless RESULT_OK. Request codes: 97 diagnosis picker, 20 condition
	 * editor, 19 purpose editor, 64 camera, 80 gallery. Only the camera branch accepts null data,
	 * because the photo was already written to takePhotoPath through EXTRA_OUTPUT.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 97 && data != null) {// 诊断结果
				ArrayList<PrescriptionDiagnosisListRes> diagnosisList = data.getParcelableArrayListExtra("diagnosisList");
				doDianosisResult(diagnosisList);
			} else if (requestCode == 20 && data != null) {// 主要病情变更
				String editContent = data.getStringExtra("editContent");
				conditionTxt.setText(editContent);
				// The condition text is stored in the builder as well as shown, while the purpose
				// (19) is only kept in its view and read back at validation.
				ReferralRequestBuilder.getInstance().setConditionDesc(editContent);
			} else if (requestCode == 19 && data != null) {// 会诊目的
				String editContent = data.getStringExtra("editContent");
				consultTargetText.setText(editContent);
			} else if (requestCode == 64) {// 拍照完成
				dealTakePhotoPath(takePhotoPath, ReferralEnums.ReportType.MED.getCode());
			} else if (requestCode == 80 && data != null) {// 选择图库
				doPhotoListResult(data.getStringArrayListExtra("picker_result"), ReferralEnums.ReportType.MED.getCode());
			}
		}
	}

	/**
	 * Rebuilds the tag cloud from the picker's list. LinkedHashMap keeps pick order and merges
	 * repeated ICD names, so [A, B, A] shows two tags and the hint is formatted with 2 and 5. A
	 * null or empty list restores the placeholder and clears the builder's diagnoses.
	 */
	private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagnosisList) {
		diagListTmp = diagnosisList;
		if (!InputValidator.isListEmpty(diagnosisList)) {
			LinkedHashMap<String, Boolean> tagMaps = new LinkedHashMap<>();
			for (PrescriptionDiagnosisListRes res : diagnosisList) {
				tagMaps.put(res.getIcdName(), false);
			}
			diagnosisTcv.setTags(tagMaps);
			diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, tagMaps.size(), 5));
			diagnosisTcv.setVisibility(View.VISIBLE);
			diagnosisHintText.setVisibility(View.GONE);
			ReferralRequestBuilder.getInstance().fillDiagnoses(diagnosisList);
		} else {
			diagnosisHintTxt.getContentView().setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
			diagnosisTcv.setVisibility(View.GONE);
			diagnosisHintText.setVisibility(View.VISIBLE);
			ReferralRequestBuilder.getInstance().fillDiagnoses((ArrayList<PrescriptionDiagnosisListRes>) null);
		}
	}

	/**
	 * Sets the pending-upload counter to the batch size before any upload starts, so the callbacks
	 * can tell when the last image has settled; a null or empty list does nothing.
	 */
	private void doPhotoListResult(ArrayList<String> pathList, int type) {
		if (InputValidator.isListEmpty(pathList)) {
			return;
		}
		uploadImageNum = pathList.size();
		for (String path : pathList) {
			addPhoto(path, type);
		}
	}

	/**
	 * Loads the image, stamps a watermark, saves it as a new file and uploads that file. Every
	 * outcome decrements uploadImageNum once: success, failure, error, an unreadable bitmap or an
	 * exception.
	 */
	private synchronized void addPhoto(final String path, final Integer resType) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		// A progress dialog is shown per image; it is closed either by saveImageHttp or by the
		// failure branches once the counter reaches zero.
		showProgressDialog(GroupConsultMedicalRecordActivity.this);
		try {
			final BitmapDrawable loadBitmapDrawable = BitmapUtils.loadBitmapDrawable(path);
			if (loadBitmapDrawable != null) {
				final String watermarkPath = BitmapUtils.saveWatermarkPicture(BitmapUtils.addWatermark(loadBitmapDrawable.getBitmap()));
				ChatManager.getInstance().uploadFile(new File(watermarkPath), new FileDownloadCallback() {

					@Override
					public void onFileResult(File arg0, Object result) {
						// The result is the uploaded file's URL; it becomes a ticket of the
						// requested type, added to both the grid and the builder.
						uploadImageNum--;
						if (result != null) {
							final ReferralTicketRes ticket = new ReferralTicketRes();
							ticket.setResType(resType);
							ticket.setResUrl((String) result);
							updataImageList(ticket, true);
						} else {
							ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
						}
						// The test is <= rather than == because a camera shot reaches addPhoto
						// without doPhotoListResult resetting the counter, so it can go from 0 to
						// -1. With three gallery images the counter goes 3, 2, 1, 0, and only the
						// third callback posts the tickets.
						if (uploadImageNum <= 0) {
							saveImageHttp();
						}
					}

					@Override
					public void onFileFailed(File arg0) {
						// Failure paths skip saveImageHttp and only close the dialog once the
						// batch is done; a toast appears for each failed image.
						uploadImageNum--;
						if (uploadImageNum <= 0) {
							cancelProgressDialog();
						}
						ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
					}

					@Override
					public void onFileError(File arg0, Throwable arg1) {
						uploadImageNum--;
						if (uploadImageNum <= 0) {
							cancelProgressDialog();
						}
						ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
					}
				});
			} else {
				// BitmapUtils returned no drawable, so the image counts as settled without any
				// upload.
				uploadImageNum--;
				if (uploadImageNum <= 0) {
					cancelProgressDialog();
				}
				ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
			}
		} catch (Exception e) {
			// An exception from loading, watermarking or saving is handled like a failed upload.
			uploadImageNum--;
			if (uploadImageNum <= 0) {
				cancelProgressDialog();
			}
			ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
		}
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Saves the camera output path and ctId under the keys initBundle reads.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("MED_TAKE_PHOTO_PATH", takePhotoPath);
		outState.putLong("ctId", ctId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onUserLogin() {// 用户登录
	}

	/**
	 * Leaves the screen when the user manager reports a logout.
	 */
	@Override
	public void onUserLogout() {// 用户失效退出
		GroupConsultMedicalRecordActivity.this.finish();
	}

	/**
	 * Takes ctId from the launching intent, overwriting what initBundle read; -1 if the extra is
	 * absent.
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			ctId = intent.getLongExtra("ctId", -1);
		}
	}

	/**
	 * Sets the starting view state: all three step markers on, the diagnosis hint at count 0 with
	 * the tag cloud hidden, and the guide text under the condition title hidden.
	 */
	private void initViewData() {
		referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralStepTwoImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralStepThreeImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralStepOneText.setText(R.string.wellebex_referral_select_expert_doctor_hint);
		expiryDateView.setTitleText(getString(R.string.wellebex_group_consult_valid_date_hint));

		TextView tv_not_ok = diagnosisHintTxt.getContentView();
		tv_not_ok.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		tv_not_ok.setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
		diagnosisHintText.setVisibility(View.VISIBLE);
		diagnosisTcv.setVisibility(View.GONE);

		referralGuideText = conditionHintTxt.getContentView();
		referralGuideText.setVisibility(View.INVISIBLE);
		//病历图片适配器
		imageAdapter = new ReferralImageAdapter(this, null, 12);
		// The adapter starts with no items and is wired to the grid with the tap and long-press
		// listeners. The builder's resources are cleared next, so tickets left over from an
		// earlier screen can't satisfy validation here.
		initAdapterData(imageAdapter, medicalRecordGridView);
		// 清除暂存的资源
		ReferralRequestBuilder.getInstance().clearResources();

		expiryDateDesText.setText(R.string.wellebex_group_consult_expiry_date_des_hint);
	}

	/**
	 * A null adapter or grid leaves the grid without adapter or listeners.
	 */
	private void initAdapterData(ReferralImageAdapter adapter, ReferralImageGridView report) {
		if (adapter != null && report != null) {
			report.setAdapter(adapter);
			report.setOnItemClickListener(itemImageClickListener);
			report.setOnItemLongClickListener(itemImageLongClickListener);
		}
	}

	/**
	 * One SafeClickListener serves all five clickable views and dispatches by view identity.
	 */
	private void initViewListener() {
		diagnosisHintText.setOnClickListener(viewOnClickListener);
		diagnosisTcv.setOnClickListener(viewOnClickListener);
		consultTargetText.setOnClickListener(viewOnClickListener);
		conditionTxt.setOnClickListener(viewOnClickListener);
		medicalRecordNextStepText.setOnClickListener(viewOnClickListener);
	}

	/**
	 * Acts only when the item id equals the grid's view id; 64 and 80 become the camera and
	 * gallery request codes, which onActivityResult routes to the upload path.
	 */
	AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (id == R.id.medicalRecordGridView) {// 贴病历
				dealOnItemClick(view, 64, 80);
			}
		}
	};
	/**
	 * Returning true consumes the long press, so a normal item click is not delivered as well.
	 */
	AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			dealOnItemLongClick(view);
			return true;
		}
	};

	SafeClickListener viewOnClickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// The current diagnosis list is passed along so the picker opens with it; the result
			// returns as code 97.
			if (v == diagnosisHintText || v == diagnosisTcv) {// 选择诊断
				Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
				intent.putExtra("source", 2001);
				intent.putExtra("ctId", ctId);
				intent.putParcelableArrayListExtra("diagnosisList", diagListTmp);
				startActivityForResult(intent, 97);
			} else if (v == conditionTxt) {// 病情描述
				// Condition passes min words 0, so openCommonEditActivity omits that extra; the
				// result returns as code 20.
				openCommonEditActivity(conditionHintTxt.getTitleView().getText().toString(), conditionTxt.getText().toString(), getString(R.string.wellebex_referral_condition_empty_hint), 0, "conditionDesc", 20);
			} else if (v == consultTargetText) {// 会诊目的
				// Purpose passes min words 1 and uses the text view's hint as the editor hint; the
				// result returns as code 19.
				openCommonEditActivity(consultTargetView.getTitleView().getText().toString(), consultTargetText.getText().toString(), consultTargetText.getHint().toString(), 1, "ctPurpose", 19);
			} else if (v == medicalRecordNextStepText) {// 下一步
				// Only a fully valid form posts the order; each failed check shows its own toast.
				if (checkFromDataVerify()) {// 校验输入框有效性
					saveOrderInfoHttp();
				}
			}
		}
	};

	/**
	 * A cell tagged with a ReferralTicketRes is an uploaded image and opens the zoom view with its
	 * URL; any other cell is the add slot and offers camera or gallery.
	 */
	private void dealOnItemClick(View view, int takePhotoCode, int pickPhotoCode) {
		if (view.getTag() instanceof ReferralTicketRes) {// 查看照片
			final ReferralTicketRes referralTicketRes = (ReferralTicketRes) view.getTag();
			RequestParams2 requestParams = new RequestParams2();
			requestParams.put("imageUrl", referralTicketRes.getResUrl());
			openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), requestParams);
		} else {// 添加照片
			showGetPictureDialog(takePhotoCode, pickPhotoCode);
		}
	}

	/**
	 * Only uploaded-image cells can be deleted; the confirm button runs deleteReportImage, and
	 * cancel just dismisses.
	 */
	private void dealOnItemLongClick(View view) {
		if (view != null && view.getTag() instanceof ReferralTicketRes) {
			final ReferralTicketRes ticket = (ReferralTicketRes) view.getTag();
			MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
			dialogBuilder.theme(Theme.LIGHT);
			dialogBuilder.content(R.string.wellebex_image_delete_hint);
			dialogBuilder.positiveText(R.string.wellebex_common_sure_hint);
			dialogBuilder.negativeText(R.string.wellebex_common_cancel_hint);
			dialogBuilder.positiveColor(getResources().getColor(R.color.wellebex_app_color_text));
			dialogBuilder.negativeColor(getResources().getColor(R.color.wellebex_app_color_text));
			dialogBuilder.callback(new MaterialDialog.ButtonCallback() {

				@Override
				public void onPositive(MaterialDialog dialog) {
					deleteReportImage(ticket);
					super.onPositive(dialog);
				}
			});
			dialogBuilder.show();
		}
	}

	/**
	 * 提交校验
	 */
	private boolean checkFromDataVerify() {
		// Checks run in order and stop at the first failure: purpose text, at least one diagnosis,
		// then condition text or at least one uploaded record (either is enough), then an expiry
		// choice.
		if (TextUtils.isEmpty(consultTargetText.getText().toString().trim())) {
			ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_group_consult_target_empty_hint);
			return false;
		} else if (InputValidator.isListEmpty(diagListTmp)) {
			ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_referral_diagnosis_empty_must_hint);
			return false;
		} else if (TextUtils.isEmpty(conditionTxt.getText().toString().trim())
				&& InputValidator.isListEmpty(ReferralRequestBuilder.getInstance().getTickets())) {
			ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_referral_up_condition_empty_hint);
			return false;
		} else if (TextUtils.isEmpty(validity)) {
			ToastHelper.show(GroupConsultMedicalRecordActivity.this, R.string.wellebex_group_consult_valid_date_empty_hint);
			return false;
		}
		return true;
	}

	/**
	 * 处理图片路径
	 */
	private void dealTakePhotoPath(String takePhotoPath, Integer resType) {
		// Camera shots go through the same watermark-and-upload path as gallery picks, using the
		// stored capture path.
		addPhoto(takePhotoPath, resType);
	}

	/**
	 * 保存图片到服务器
	 */
	private void saveImageHttp() {
		// Posts the builder's resource JSON for ctId after a batch of uploads. Returned tickets go
		// to mergeCtrIds on the builder, and deletion later sends ticket.getCtrId(). Either
		// outcome closes the progress dialog.
		ReferralRequest.fetchReferralTicket(this, ReferralRequestBuilder.getInstance().buildCtJson(ctId), new IHttpRequestListener<ReferralTicketRes>() {

			@Override
			public void onSuccess(ReferralTicketRes mResult, List<ReferralTicketRes> ticketList, String msg) {
				cancelProgressDialog();
				ReferralRequestBuilder.getInstance().mergeCtrIds(ticketList);
			}

			@Override
			public void onFail(String errorCode, String msg) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 保存订单信息
	 */
	private void saveOrderInfoHttp() {
		// Requests the order ticket for ctId and the chosen expiry code. On success the result
		// goes to the submit-complete screen and this screen closes; a failure only closes the
		// dialog and leaves the form as it is.
		showProgressDialog(GroupConsultMedicalRecordActivity.this);
		ReferralRequest.fetchOrderTicket(this, ctId, validity, new IHttpRequestListener<OrderTicketRes>() {
			@Override
			public void onSuccess(final OrderTicketRes checkPatient, List<OrderTicketRes> dataList, String msg) {
				cancelProgressDialog();
				RequestParams2 requestParams = new RequestParams2();
				requestParams.put("source", 2001);
				requestParams.put("orderTicket", checkPatient);
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_SUBMIT_OVER.val(), requestParams);
				GroupConsultMedicalRecordActivity.this.finish();
			}

			@Override
			public void onFail(String errorCode, String msg) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 删除照片
	 */
	private void deleteReportImage(final ReferralTicketRes ticket) {
		// Deletion goes straight to the server call, since the long-press dialog already asked for
		// confirmation.
		deleteImageHttp(ticket);
	}

	/**
	 * 删除图片
	 */
	private void deleteImageHttp(final ReferralTicketRes ticket) {
		showProgressDialog(GroupConsultMedicalRecordActivity.this);
		// The call sends ctId and the ticket's ctrId. Only its success callback removes the image
		// from the grid and the builder, so a failed call leaves the image in place.
		ReferralRequest.checkConsultDoctorState(this, ctId, ticket.getCtrId(), new IHttpRequestListener<Boolean>() {

			@Override
			public void onSuccess(Boolean mResult, List<Boolean> dataList, String msg) {
				cancelProgressDialog();
				updataImageList(ticket, false);
			}

			@Override
			public void onFail(String errorCode, String msg) {
				cancelProgressDialog();
			}
		});
	}

	/**
	 * 更新图片列表
	 */
	private synchronized void updataImageList(ReferralTicketRes ticket, boolean select) {
		// Only tickets of the MED report type touch this grid; others are ignored. The builder's
		// ticket list is updated together with the adapter, and checkFromDataVerify and
		// backConfirmEvent read that list.
		if (ticket.getResType().intValue() == ReferralEnums.ReportType.MED.getCode()) {
			if (select) {
				imageAdapter.addItem(ticket);// 添加图片
			} else {
				imageAdapter.removeItem(ticket);// 删除图片
			}
			imageAdapter.notifyDataSetChanged();
			ReferralRequestBuilder.getInstance().updateTickets(ticket, select);
		}
	}

	/**
	 * 跳转公共编辑页面
	 */
	private void openCommonEditActivity(String mEditTitle, String mEditContent, String mEditHint, int mEditMinWords, String feildName, int requestCode) {
		// Every editor launch carries source 2001 and ctId; editMinWords is sent only when
		// positive.
		RequestParams2 requestParams = new RequestParams2();
		requestParams.put("source", 2001);
		requestParams.put("ctId", ctId);
		requestParams.put("fieldName", feildName);
		requestParams.put("editTitle", mEditTitle);
		requestParams.put("editContent", mEditContent);
		requestParams.put("editHint", mEditHint);
		if (mEditMinWords > 0) {
			requestParams.put("editMinWords", mEditMinWords);
		}
		openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), requestCode, requestParams);
	}

	/**
	 * 获取单选系统枚举
	 */
	private void getSystemParamHttp() {
		// Loads the expiry options. An empty result shows the empty view, and a failure shows the
		// fail view, whose tap repeats this request. Only a non-empty result builds the radio
		// group.
		startProgress();
		AppSystemRequestManager.loadEnumText(this, SystemEnums.EnumType.PRP_CONS_EXPIRE_TIME.getEnumType(),
				new IHttpRequestListener<String>() {

					@Override
					public void onSuccess(String mResult, List<String> dataList, String msg) {
						endProgress();
						if (TextUtils.isEmpty(mResult)) {
							setViewByStatus(EMPTY_VIEW);
						} else {
							setViewByStatus(SUCCESS_VIEW);
							setExpireTime(mResult);
						}
					}

					@Override
					public void onFail(String errorCode, String msg) {
						endProgress();
						setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {

							@Override
							public void onSingleClick(View v) {
								getSystemParamHttp();
							}
						});
					}
				});
	}

	/**
	 * 设置失效日期
	 */
	private void setExpireTime(String mResult) {
		// Each key/value pair parsed from the enum text becomes one option, with the key as the
		// code and the value as the label, in the order the parsed map yields.
		List<SysParamEntity> list = new ArrayList<SysParamEntity>();
		for (Map.Entry<String, String> entry : CommonUtils.parseStringToMap(mResult).entrySet()) {
			SysParamEntity entity = new SysParamEntity();
			entity.setEnumCode(entry.getKey());
			entity.setEnumText(entry.getValue());
			list.add(entity);
		}
		expiryDateRadioGroup.setDataList(list);
		expiryDateRadioGroup.setNeedMore(true);// 其他
		expiryDateRadioGroup.setRadioButtonListener(new CustomRadioGroupView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(SysParamEntity entity) {
				// Storing the code here is what satisfies the expiry check at submit time.
				validity = entity.getEnumCode();
			}
		});
		expiryDateRadioGroup.updateView();
	}

	/**
	 * 选择图片提示框
	 */
	private void showGetPictureDialog(final int takePhotoCode, final int pickPhotoCode) {
		// The index of the chosen photo method is passed to selectPhoto together with both request
		// codes.
		DialogUtils.showSelectItems(this, getResources().getStringArray(R.array.wellebex_get_photo_methods),
				DialogEnums.DialogBizType.Photo, new ResultListener() {

					@Override
					public void onResult(String item, int which) {
						// which is the index in wellebex_get_photo_methods. selectPhoto treats 0 as
						// camera and 1 as gallery.
						selectPhoto(which, takePhotoCode, pickPhotoCode);
					}
				});
	}

	/**
	 * 照相权限
	 */
	private int mTakeCode;

	/**
	 * Camera requests use code 1103. A grant opens the camera; a denial that names permissions
	 * sends the user toward app settings with this same listener; an empty denial list is ignored.
	 */
	private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {

		@Override
		public void onPermissionGranted(int requestCode, boolean isAllGranted) {
			if (requestCode == 1103) {
				getPhotoByCamera();
			}
		}

		@Override
		public void onPermissionDenied(int requestCode, List<String> permissions) {
			if (InputValidator.isListEmpty(permissions)) {
				return;
			}
			if (requestCode == 1103) {
				PermissionUtils.openAppSettings(
						GroupConsultMedicalRecordActivity.this,
						PermissionUtils.describePermissionNames(permissions),
						requestCode, mPermissionGrant);
			}
		}

		@Override
		public void onPermissionIsNull(int requestCode) {
		}
	};

	/**
	 * Starts the camera permission request; the system's answer arrives through
	 * onRequestPermissionsResult.
	 */
	public void showCameraPermission() {
		PermissionUtils.requestPermissions(this,
				1103,
				mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
	}

	/**
	 * Forwards the system result to PermissionUtils, which calls back into mPermissionGrant.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions, @NonNull int[] grantResults) {
		PermissionUtils.handleRequestResult(this, requestCode, permissions,
				grantResults, mPermissionGrant);
	}

	/**
	 * 从相机获取照片
	 */
	private void getPhotoByCamera() {
		Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= 24) {
			intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
					GroupConsultMedicalRecordActivity.this,
					getPackageName() + ".provider", new File(takePhotoPath.toString())));
		} else {
			intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(takePhotoPath)));
		}
		intentPhoto.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		// mTakeCode holds the camera code selectPhoto stored, 64 for this grid, so the result
		// lands in the camera branch of onActivityResult.
		startActivityForResult(intentPhoto, mTakeCode);
	}

	/**
	 * 选择照片
	 */
	private void selectPhoto(int which, int type, int requestCode) {
		// type is the camera request code and requestCode the gallery one. Index 0 sets
		// takePhotoPath and asks for the camera permission before capturing. Index 1 opens the
		// picker in mode 1, capped at the adapter's remaining count. Any other index does nothing.
		mTakeCode = type;
		if (which == 0) {// 拍照
			takePhotoPath = BitmapUtils.getWatermarkDir();
			//判断权限是否开启
			showCameraPermission();
		} else if (which == 1) {// 图库
			Intent intent = new Intent(this, PhotoPickerActivity.class);
			intent.setPackage(getPackageName());
			intent.putExtra("select_mode", 1);
			intent.putExtra("is_show_camera", true);
			intent.putExtra("max_num", imageAdapter.getRemainingCount());
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Exit confirmation: the positive button leaves the flow the same way an untouched form does,
	 * while the negative button only dismisses.
	 */
	private void showWarningDialog(String message) {
		MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
		dialogBuilder.theme(Theme.LIGHT);
		dialogBuilder.content(message);
		dialogBuilder.positiveText(getString(R.string.wellebex_common_exit_hint));
		dialogBuilder.negativeText(getString(R.string.wellebex_common_cancel_hint));
		dialogBuilder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
		dialogBuilder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
		dialogBuilder.callback(new MaterialDialog.ButtonCallback() {

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				super.onPositive(dialog);
				RequestParams2 requestParams = new RequestParams2();
				requestParams.put("rtId", ctId);
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val(), requestParams);
				// EventBus delivers the event to every registered subscriber, including this
				// activity's onEventMainThread, and finish is also called directly.
				EventBus.getDefault().post(new ReferralFlowFinishEvent());
				finish();
			}
		});
		dialogBuilder.show();
	}

	/**
	 * Any entered data (condition, purpose, diagnoses, uploaded records or an expiry choice)
	 * triggers the exit warning; an untouched form leaves at once. Leaving opens the group-consult
	 * list with ctId under rtId and ends the flow through ReferralFlowFinishEvent.
	 */
	@Override
	protected void backConfirmEvent() {
		int state = 0;
		// 判断每个功能去进行不同的状态处理
		if (!TextUtils.isEmpty(conditionTxt.getText().toString()) ||// 病历描述
				!TextUtils.isEmpty(consultTargetText.getText().toString()) ||// 会诊目的
				!InputValidator.isListEmpty(diagListTmp) || // 诊断
				!InputValidator.isListEmpty(ReferralRequestBuilder.getInstance().getTickets()) ||// 贴病历
				!TextUtils.isEmpty(validity)// 失效日期
				) {
			state = 1;
		}
		if (state != 0) {
			showWarningDialog(getString(R.string.wellebex_common_exit_warning_hint));
		} else {
			RequestParams2 requestParams = new RequestParams2();
			requestParams.put("rtId", ctId);
			openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val(), requestParams);
			EventBus.getDefault().post(new ReferralFlowFinishEvent());
			finish();
		}
	}

	/**
	 * EventBus calls this on the main thread for each posted ReferralFlowFinishEvent, so this
	 * screen closes whenever any part of the flow ends it.
	 */
	public void onEventMainThread(ReferralFlowFinishEvent finishEvent) {
		finish();
	}
}
