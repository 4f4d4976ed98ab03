/*
 * Shows one patient medical record, loaded by ctId or by bizId plus bizType from the launching
 * intent, either as an editable form or as a read-only summary. After the detail request succeeds,
 * initViewListener picks the mode from the record status, builds the image adapter and wires
 * listeners, and only then does setViewData fill the views, since it relies on that adapter.
 * Photos from the camera or the picker are watermarked and uploaded, and each returned URL is
 * added both to the adapter and to the shared ReferralTicketCache, which the zoom viewer and the
 * submit step read. Diagnoses come from the record, from the latest report, or from the diagnosis
 * picker (request code 1). Submitting checks the required fields, saves the record, finishes the
 * activity and may post a FlagHolder on EventBus.
 */
package com.wellebex.prescription.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.event.FlagHolder;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.prescription.MedicalRecordDetailVO;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.report.LatelyReportDetail;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.FileDownloadCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.prescription.R;
import com.wellebex.prescription.cache.ReferralTicketCache;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 患者病历页面
 */
public class PatientMedicalRecordActivity extends WellebexBaseActivity{
	
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private RelativeLayout wellebexWholeView;
	private ActionMenuItemView toolbarMREditBtn;
	
	/**病历模块“添加补充信息” 病历表单呈现模块与添加图片模块容器*/
	@InjectView
	private LinearLayout addInfoLL;
	
	/**病历模块 显示来自详情接口信息*/
	@InjectView
	private LinearLayout showMedicalRecordLL;
	/**病历模块 显示来自详情接口的信息内容-就诊类型 */
	@InjectView
	private LinearLayout visitTypeLL;
	@InjectView
	private TextView visitTypeTV;
	/**病历模块 显示来自详情接口的信息内容-首诊医院 */
	@InjectView
	private LinearLayout firstVisitHosLL;
	@InjectView
	private TextView firstVisitHosTV;
	/**病历模块 显示来自详情接口的信息内容-当前就诊医院 */
	@InjectView
	private LinearLayout currentVisitHosLL;
	@InjectView
	private TextView currentVisitHosTV;
	@InjectView
	private LinearLayout currentVisitSectLL;
	/**病历模块 显示来自详情接口的信息内容-当前就诊科室 */
	@InjectView
	private TextView currentVisitSectTV;
	@InjectView
	private LinearLayout currentVisitDocLL;
	/**病历模块 显示来自详情接口的信息内容-当前就诊医生 */
	@InjectView
	private TextView currentVisitDocTV;
	@InjectView
	private LinearLayout currentVisitTimeLL;
	/**病历模块 显示来自详情接口的信息内容-当前就诊时间 */
	@InjectView
	private TextView currentVisitTimeTV;
	
	/**病历模块 显示来自详情接口的信息内容-现在史 */
	@InjectView
	private TextView presentHistoryTV;
	@InjectView
	private TextView presentHistoryMoreTV;
	
	/**病历模块 显示来自详情接口的信息内容-主诉 */
	@InjectView
	private TextView chiefCompliantTV;
	@InjectView
	private TextView chiefCompliantMoreTV;
	
	/**病历模块 显示来自详情接口的信息内容-过敏史 */
	@InjectView
	private TextView allergyHistoryTV;
	@InjectView
	private TextView allergyHistoryMoreTV;
	
	/**病历模块 显示来自详情接口的信息内容-诊断信息 */
	@InjectView
	private TextView diagnosticInfoTV;
	@InjectView
	private TextView diagnosticInfoMoreTV;
	
	/**病历模块 显示来自详情接口的信息内容-既往史 */
	@InjectView
	private TextView pastHistoryTV;
	@InjectView
	private TextView pastHistoryMoreTV;
	
	/**病历模块 显示来自详情接口的信息内容-处理意见 */
	@InjectView
	private TextView handlingOpinionsTV;
	@InjectView
	private TextView handlingOpinionsMoreTV;
	
	
	/**病历模块 患者病历展示列表*/
	@InjectView
	private ReferralImageGridView medicalRecordShowGridView;
	
	/**病历模块 编辑病历容器**/
	@InjectView
	private LinearLayout edittingMedicalRecordLL;
	
	/**病历模块 患者信息*/
	@InjectView
	private TextView patInfoTV;
	
	/**病历模块 温馨提示文字*/
	@InjectView
	private TextView medicalRecordNoticeTV;
	/**病历模块 主诉元素容器*/
	@InjectView
	private EditText chiefCompliantET;
	/**主诉可编写字符计算器*/
	@InjectView
	private TextView chiefCompliantCountTV;
	@InjectView
	private EditText presentHistoryET;
	@InjectView
	private TextView presentHistoryCountTV;
	@InjectView
	private RadioGroup pastHistoryRG;
	@InjectView
	private RadioButton pastHistoryHaveNoneRB;
	@InjectView
	private RadioButton pastHistoryHaveRB;
	@InjectView
	private EditText pastHistoryET;
	@InjectView
	private TextView pastHistoryCountTV;
	@InjectView
	private RadioGroup allergyHistoryRG;
	@InjectView
	private RadioButton allergyHistoryHaveNoneRB;
	@InjectView
	private RadioButton allergyHistoryHaveRB;
	@InjectView
	private EditText allergyHistoryET;
	@InjectView
	private TextView allergyHistoryCountTV;
	@InjectView
	private EditText handlingOpinionsET;
	@InjectView
	private TextView handlingOpinionsCountTV;
	@InjectView
	private TextView diagnosticInfoTxt;
	@InjectView
	private RelativeLayout diagnosisRL;
	@InjectView
	private TextView diagnosisDrawableRightTV;
	/**病历模块 患者病历添加上传图片*/
	@InjectView
	private ReferralImageGridView medicalRecordGridView;
	/**病历提交按钮TV*/
	@InjectView
	private TextView medicalRecordSubmitBtn;
	
	/**
	 * Created again in initViewListener over imagePaths, with capacity 9 and an edit flag taken
	 * from the record status; it stays null until the detail response arrives, and adding,
	 * removing and the remaining slot count all go through it.
	 */
	private ReferralImageAdapter imageViewAdaper;
	
	/**
	 * Scratch list that is rebuilt from ReferralTicketCache just before the zoom viewer opens or
	 * the record is saved.
	 */
	private List<String> imageUrl = new ArrayList<String>();
	/**
	 * Backing list handed to the adapter; setViewData appends the server's additional images to it
	 * and registers it with ReferralTicketCache.
	 */
	private List<ReferralTicketRes> imagePaths = new ArrayList<ReferralTicketRes>();
		
	/**
	 * Set to true only when an editable (status 0) record is shown; it gates both the
	 * picture-source dialog and long-press deletion.
	 */
	private boolean isInputPic = false;
	/**
	 * Request code used for the camera intent, copied from takeCode in selectPhoto (64 from item
	 * clicks) so that onActivityResult can match it.
	 */
	private int mTakeCode; // 拍照code
	/**
	 * File path handed to the camera as its output; onActivityResult reads it back for request
	 * code 64.
	 */
	private String cameraPhotoPath;
	
	/**
	 * Number of uploads still pending; each finished attempt decrements it and the progress dialog
	 * closes at zero or below. For example, a picker batch of 3 sets it to 3, and the dialog
	 * closes after the third callback.
	 */
	private int uploadImageNum;/** 上传图片数量 */
	
	/**
	 * 0 from the intent means absent and is sent as null; setViewData overwrites it with the ctId
	 * in the response.
	 */
	private Long ctId;
	/**
	 * Passed as the enabled value of the FlagHolder posted after a successful save.
	 */
	private boolean addRecordFinishFromFinish = false;
	/**
	 * When true, a successful save posts a FlagHolder on EventBus after finishing.
	 */
	private boolean finishChatByAddRecord;
	
	/**
	 * Filled by setMedicalRecordInfo from pastHistoryET when "have" is checked, and null
	 * otherwise.
	 */
	private String pastHistoryStr = null;
	/**
	 * Filled by setMedicalRecordInfo from allergyHistoryET when "have" is checked, and null
	 * otherwise.
	 */
	private String allergyHistoryStr = null;
	
	/**
	 * Diagnoses submitted with the record; they come from the detail response, are replaced by the
	 * latest report's diagnoses, or are rebuilt from the diagnosis picker result.
	 */
	private List<ConsDiagnoseVo> diagnoses;//病人的诊断字段
	
	/**
	 * Together with bizType, an alternative key to ctId; 0 is sent as null.
	 */
	private Long bizId;
	private String bizType;
	
	/**
	 * Preselection handed to the diagnosis picker; entries are added from the latest report and
	 * from the record's diagnoses on each row click.
	 */
	ArrayList<PrescriptionDiagnosisListRes> diseaseSelList=	new ArrayList<PrescriptionDiagnosisListRes>();//跳转携带的诊断字段
	
	@Override
	protected int getLayoutId() {
		return R.layout.hs_activity_pat_medical_record;
	}
	
	/**
	 * The detail request starts only when the intent carries a usable key; otherwise the views
	 * stay empty.
	 */
	@Override
	protected void initLayout() {
		this.setToolBar(wellebexToolBar);
		this.initWholeView(R.id.wellebexWholeView);
		if(getBunldeData()){
			getMedicalRecordDetail();
		}
	}
	
	/**
	 * Returns true when ctId is nonzero, or when bizId is nonzero and bizType is non-empty. For
	 * example, ctId 0, bizId 5 and bizType null give false.
	 */
	private boolean getBunldeData() {
		Intent intent = getIntent();
		if(intent!=null){
			ctId = intent.getLongExtra("ctId", 0);
			bizId = intent.getLongExtra("bizId", 0);
			bizType = intent.getStringExtra("bizType");
			addRecordFinishFromFinish= intent.getBooleanExtra("addRecordFinishFromFinish", false);
			finishChatByAddRecord = intent.getBooleanExtra("finishChatByAddRecord", false);
			if(ctId!=0||(bizId!=0&&!TextUtils.isEmpty(bizType))){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	// 接收选择诊断及获取图片的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the diagnosis picker opened from diagnosisRL; its result replaces the
		// current diagnoses completely.
		if (requestCode == 1&&resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// A null diagnoses list from the detail response is replaced by an empty one.
				if (diagnoses == null) {
					diagnoses = new ArrayList<ConsDiagnoseVo>();
				}
				diagnoses.clear();
				// The empty list is replaced by the extra on the next line, which may be null;
				// isListEmpty guards the loop that follows.
				List<PrescriptionDiagnosisListRes> diseaseSeList = new ArrayList<PrescriptionDiagnosisListRes>();
				diseaseSeList = data.getParcelableArrayListExtra("diseaseSelList");
				if(!InputValidator.isListEmpty(diseaseSeList)){
					for (int i = 0; i < diseaseSeList.size(); i++) {
						ConsDiagnoseVo consDiagnoseVo = new ConsDiagnoseVo();
						// ICD code and name map onto the diagnosis code and result fields that
						// saveMedicalRecord sends.
						consDiagnoseVo.setDiagCode(diseaseSeList.get(i).getIcdCode());
						consDiagnoseVo.setDiagResult(diseaseSeList.get(i).getIcdName());
						diagnoses.add(consDiagnoseVo);
					}
				}
				if (!InputValidator.isListEmpty(diagnoses)) {
					// Joins the results with "、", so diagnoses A and B show as "A、B".
					StringBuffer str = new StringBuffer();
					for (int i = 0; i < diagnoses.size(); i++) {
						if (i != 0) {
							str.append("、"+diagnoses.get(i).getDiagResult());
						} else {
							str.append(diagnoses.get(i).getDiagResult());
						}
					}
					diagnosticInfoTxt.setText(str);
				}
			}
		} else if (requestCode == 64&&resultCode == Activity.RESULT_OK) {
			// 从相机取照片
			dealTakePhotoPath(cameraPhotoPath);
		}else if (requestCode == 80&&data!=null) {
			// Request code 80 is the photo picker (choiceCode); resultCode is not checked here, so
			// only a non-null data intent leads to uploads.
			ArrayList<String> photos = data.getStringArrayListExtra("picker_result");
			doPhotoListResult(photos);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// PermissionUtils reports back through mPermissionGrant, which handles only request code
		// 1103.
		PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}

	/**
	 * Item点击事件，
	 */
	AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
		// Attached to both grids; 64 and 80 are the camera and picker request codes that
		// onActivityResult checks.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// ReferralImageGridView passes a null parent and its own view id as the id.
			if (id == R.id.medicalRecordGridView||id==R.id.medicalRecordShowGridView) {
				dealOnItemClick(view, 64, 80, position);
			}
		}
	};
	
	/**
	 * Item长按事件，
	 */
	AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(
				AdapterView<?> parent, View view, int position, long id) {
			// In read-only mode the long press does nothing.
			if (isInputPic) {
				dealOnItemLongClick(view);
			}
			// In edit mode the long press is consumed.
			return isInputPic;
		}
	};
	
	/**
	 * Handles only request code 1103 (camera): a grant opens the camera, and a denial opens the
	 * app-settings prompt listing the denied permissions.
	 */
	private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
		@Override
		public void onPermissionIsNull(int requestCode) {

		}
		/**
		 * 如果申请失败，显示dialog框
		 * @param deniedPermissions 申请失败的权限集合
		 */
		@Override
		public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
			// Nothing to report when the denied list is null or empty.
			if (InputValidator.isListEmpty(deniedPermissions))
				return;

			if (requestCode == 1103) {
				//权限申请失败，显示弹窗
				PermissionUtils.openAppSettings(PatientMedicalRecordActivity.this, PermissionUtils.describePermissionNames(deniedPermissions), 1103, mPermissionGrant);
			}
		}

		@Override
		public void onPermissionGranted(int requestCode, boolean isRetry) {
			// The camera launch depends on cameraPhotoPath, which selectPhoto sets before it asks
			// for permission.
			if (requestCode == 1103) {
				getPhotoByCamera();
				//拍照
			}
		}
	};

	/**
	 * 照相机权限
	 */
	public void showCameraPermission() {
		// 1103 is the code that mPermissionGrant matches in both its granted and denied callbacks.
		PermissionUtils.requestPermissions(this, 1103, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
	}

	/**
	 * 调用相机，完成拍照
	 */
	private void getPhotoByCamera() {
		// Requires cameraPhotoPath to be set already; selectPhoto does this before the permission
		// request.
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 调用照相功能之前 设置拍照保存的存放路径
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			camera.putExtra(MediaStore.EXTRA_OUTPUT,
					FileProvider.getUriForFile(this, getPackageName()+".provider",
							new File(cameraPhotoPath.toString())));
		}else{
			// Older versions accept a plain file URI for the camera output.
			camera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(cameraPhotoPath)));
		}
		camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		// The captured photo comes back in onActivityResult under mTakeCode, which is 64 for taps
		// on grid items.
		startActivityForResult(camera, mTakeCode);
	}

	/**
	 * An empty path is ignored; otherwise the photo goes through the same watermark-and-upload
	 * path as picker results.
	 */
	private void dealTakePhotoPath(String file) {
		if (TextUtils.isEmpty(file)) {
			return;
		}
		addPhoto(file);
	}
	
	/**
	 * The counter is set to the batch size before any upload starts, so the progress dialog stays
	 * up until the last upload of the batch reports back.
	 */
	private void doPhotoListResult(ArrayList<String> data) {
		if (InputValidator.isListEmpty(data))
			return;
		
		uploadImageNum = data.size();
		for (String path : data) {
			addPhoto(path);
		}
	}
	
	/**
	 * Removes the image from both the adapter and ReferralTicketCache, so it no longer reaches the
	 * zoom viewer or the saved record.
	 */
	private void deleteReportImage(ReferralTicketRes dis) {
		updataImageList(dis,false);
	}
	
	/**
	 * 添加图片
	 * 
	 * @param filePath
	 */
	private synchronized void addPhoto(String filePath) {
		// Loads the image, adds a watermark, saves the watermarked copy and uploads that copy; on
		// success the returned URL becomes a new ReferralTicketResult entry in the adapter and
		// cache. Every outcome decrements uploadImageNum, and every failure shows a toast.
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		// Shown for each photo; it is closed only when uploadImageNum falls to zero or below in
		// one of the outcome branches.
		showProgressDialog(this);

		try {
			BitmapDrawable drawable = BitmapUtils.loadBitmapDrawable(filePath);
			if (drawable != null) {
				Bitmap bitmap = BitmapUtils.addWatermark(drawable.getBitmap());
				String path = BitmapUtils.saveWatermarkPicture(bitmap);
				// The uploaded file is the watermarked copy, not the original at filePath.
				ChatManager.getInstance().uploadFile(new File(path),new FileDownloadCallback() {
					@Override
					public void onFileResult(File file, Object result) {
						// All three callbacks decrement the counter, so success, failure and error
						// each count as one finished upload.
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						// The result is cast to String and stored as the resource URL; a null
						// result is handled as a failure.
						if (result != null) {
							ReferralTicketRes ticket = new ReferralTicketRes();
							ticket.setResUrl((String) result);
							updataImageList(ticket,true);
						} else {
							ToastHelper.show(PatientMedicalRecordActivity.this,
									R.string.wellebex_image_upload_failed);
						}
					}
					@Override
					public void onFileFailed(File file) {
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						ToastHelper.show(PatientMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
					}
					@Override
					public void onFileError(File file, Throwable e) {
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						ToastHelper.show(PatientMedicalRecordActivity.this, R.string.wellebex_image_upload_failed);
					}
				});
			} else {
				// Reached when the bitmap could not be loaded; this counts as a finished upload so
				// the dialog can still close.
				uploadImageNum--;
				if(uploadImageNum<=0){
					cancelProgressDialog();
				}
				ToastHelper.show(this, R.string.wellebex_image_upload_failed);
			}
		} catch (Exception e) {
			// Any exception while loading, watermarking or saving counts as a finished upload and
			// shows the same failure toast.
			uploadImageNum--;
			if(uploadImageNum<=0){
				cancelProgressDialog();
			}
			ToastHelper.show(this, R.string.wellebex_image_upload_failed);
		}
	}

	/**
	 * 更新image列表和缓存
	 * 
	 * @param bean
	 * @param isAdd
	 *            是否是添加(否为删除)
	 */
	private synchronized void updataImageList(ReferralTicketRes bean,
			boolean isAdd) {
		// The adapter and ReferralTicketCache are changed together because the zoom viewer and
		// setMedicalRecordInfo read URLs from the cache, not from the adapter.
		if (isAdd) {
			imageViewAdaper.addItem(bean);	
		} else {
			imageViewAdaper.removeItem(bean);
		}
		ReferralTicketCache.getInstance()
				.updateTicket(bean, isAdd);
	}
	
	/**
	 * 点击事件，已有图片时查看大图，否则弹出照片选取框
	 * @param takeCode 拍照请求码
	 * @param choiceCode 选图请求码
	 * @param resType 点击的图片位置
	 */
	private void dealOnItemClick(View view,int takeCode,int choiceCode,int resType) {
		// A cell tagged with a ReferralTicketRes is an existing image: the zoom viewer opens with
		// every cached URL and resType, the clicked position, as the starting index.
		if (view.getTag() instanceof ReferralTicketRes) {// 查看
			
			List<ReferralTicketRes> tickets = ReferralTicketCache.getInstance().getReferralTickets();
			imageUrl.clear();
			if(!InputValidator.isListEmpty(tickets)){
				for(int i = 0;i<tickets.size();i++){
					imageUrl.add(tickets.get(i).getResUrl());
				}
			}
			RequestParams2 rp = new RequestParams2();
			rp.put("img_url_list", imageUrl);
			rp.put("position", resType);
			openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val(), rp);
			
		} else {// 输入
			// Other cells are the add slot, which opens the source dialog only in edit mode.
			if (isInputPic) {
				showGetPictureDialog(takeCode,choiceCode);
			}
		}
	}
	
	/**
	 * 长按事件，弹出删除框
	 */
	private void dealOnItemLongClick(View view) {
		// Ignores long presses on the add slot or on untagged cells.
		if (view == null || !(view.getTag() instanceof ReferralTicketRes)) {
			return;
		}
		final ReferralTicketRes dis = (ReferralTicketRes) view.getTag();

		new MaterialDialog.Builder(this).theme(Theme.LIGHT)
				.content(R.string.wellebex_image_delete_hint).positiveText(R.string.wellebex_common_sure_hint)
				.negativeText(R.string.wellebex_common_cancel_hint)
				.positiveColor(getResources().getColor(R.color.wellebex_app_color_text))
				.negativeColor(getResources().getColor(R.color.wellebex_app_color_text))
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						// The image is removed only after the positive button is pressed;
						// cancelling keeps it.
						deleteReportImage(dis);
						super.onPositive(dialog);
					}
				}).show();
	}
	

	/**
	 * 弹出获取图片方式选择框
	 */
	private void showGetPictureDialog(final int takeCode, final int choiceCode) {
		// The index of the chosen item is passed to selectPhoto, which maps it to camera or
		// picker.
		DialogUtils.showSelectItems(this,
				getResources().getStringArray(R.array.wellebex_get_photo_methods), DialogEnums.DialogBizType.Photo, new ResultListener() {
					@Override
					public void onResult(String text, int index) {
						selectPhoto(index, takeCode,choiceCode);
					}
				});
	}
	
	private void selectPhoto(int index,int takeCode,int choiceCode){
		// index is the position picked in R.array.wellebex_get_photo_methods: 0 means camera, 1
		// means picker.
		if (index == 0) {
			// 拍照
			mTakeCode = takeCode;
			// The returned path becomes the camera's output file and is read back in
			// onActivityResult.
			cameraPhotoPath = BitmapUtils.getWatermarkDir();
			// The camera opens only after the permission callback reports a grant.
			showCameraPermission();
		} else if (index == 1) {
			// 选图
			Intent intent = new Intent(PatientMedicalRecordActivity.this,
					PhotoPickerActivity.class);
			// Restricts the intent to this app's own package.
			intent.setPackage(getPackageName());
			intent.putExtra("select_mode", 1);
			intent.putExtra("is_show_camera", true);
			// Caps the picker at the adapter's remaining count so a batch cannot exceed the grid's
			// capacity of 9.
			intent.putExtra("max_num", imageViewAdaper.getRemainingCount());
			// Results come back under choiceCode (80 from grid taps) with the paths in
			// "picker_result".
			startActivityForResult(intent, choiceCode);
		}
	}
	
	/**
	 * 
	 * 初始化监听
	 */
	private void initViewListener(final MedicalRecordDetailVO vo) {
		// Status 0 means the record is still editable; any other status shows the read-only
		// summary. This must run before setViewData because it creates imageViewAdaper. Both
		// branches clear the singleton ReferralTicketCache so that it holds only this record's
		// images.
		if(vo.getStatus()==0){
			edittingMedicalRecordLL.setVisibility(View.VISIBLE);
			showMedicalRecordLL.setVisibility(View.GONE);
			// The diagnosis row can be clicked only when the record has no diagnoses yet;
			// otherwise it is locked and its arrow is hidden.
			if(InputValidator.isListEmpty(vo.getDiagnoses())){
				diagnosisRL.setEnabled(true);
				diagnosisRL.setClickable(true);
				diagnosisDrawableRightTV.setVisibility(View.VISIBLE);
			}else{
				diagnosisRL.setEnabled(false);
				diagnosisRL.setClickable(false);
				diagnosisDrawableRightTV.setVisibility(View.GONE);
			}
			medicalRecordNoticeTV.setVisibility(View.VISIBLE);
			chiefCompliantET.setEnabled(true);
			presentHistoryET.setEnabled(true);
			medicalRecordSubmitBtn.setVisibility(View.VISIBLE);
			isInputPic = true;
			
			ReferralTicketCache.getInstance().clear();
			// The edit adapter (flag true) goes on the input grid, medicalRecordGridView.
			imageViewAdaper = new ReferralImageAdapter(this, imagePaths, 9, true);
			medicalRecordGridView.setAdapter(imageViewAdaper);
			medicalRecordGridView.setOnItemClickListener(itemImageClickListener);
			medicalRecordGridView.setOnItemLongClickListener(itemImageLongClickListener);
			
			// Prefills the form from the latest report. When its response arrives with data, it
			// overwrites the chief complaint and, if the report has diagnoses, the diagnoses and
			// their label.
			getLatelyReportDetail();
			
		}else{
			edittingMedicalRecordLL.setVisibility(View.GONE);
			showMedicalRecordLL.setVisibility(View.VISIBLE);
			medicalRecordNoticeTV.setVisibility(View.GONE);
			medicalRecordSubmitBtn.setVisibility(View.GONE);
			
			ReferralTicketCache.getInstance().clear();
			// The read-only adapter (flag false) goes on the display grid,
			// medicalRecordShowGridView.
			imageViewAdaper = new ReferralImageAdapter(this, imagePaths, 9, false);
			medicalRecordShowGridView.setAdapter(imageViewAdaper);
			medicalRecordShowGridView.setOnItemClickListener(itemImageClickListener);
			medicalRecordShowGridView.setOnItemLongClickListener(itemImageLongClickListener);
			
			// Each empty field shows "--"; initShowMoreMsg decides per field whether a "more" link
			// is needed.
			initShowMoreMsg(pastHistoryTV,pastHistoryMoreTV, TextUtils.isEmpty(vo.getPastHistory())?"--":vo.getPastHistory(),getString(R.string.hs_medical_record_past_history_lable));
			initShowMoreMsg(presentHistoryTV,presentHistoryMoreTV,TextUtils.isEmpty(vo.getPresentHistory())?"--":vo.getPresentHistory(),getString(R.string.hs_medical_record_present_history_lable));
			initShowMoreMsg(chiefCompliantTV,chiefCompliantMoreTV, TextUtils.isEmpty(vo.getPatTell())?"--":vo.getPatTell(),getString(R.string.hs_medical_record_chief_complaint_lable));
			initShowMoreMsg(allergyHistoryTV,allergyHistoryMoreTV, TextUtils.isEmpty(vo.getAllergic())?"--":vo.getAllergic(),getString(R.string.hs_medical_record_allergy_history_lable));
			if(!InputValidator.isListEmpty(vo.getDiagnoses())){
				// Joins the diagnosis results with "、" between entries and none after the last
				// one, e.g. "A、B".
				StringBuffer buffer = new StringBuffer();
				for(int i=0;i<vo.getDiagnoses().size();i++){
					buffer.append(vo.getDiagnoses().get(i).getDiagResult());
					if(i!=vo.getDiagnoses().size()-1){
						buffer.append("、");
					}
				}
				initShowMoreMsg(diagnosticInfoTV,diagnosticInfoMoreTV, TextUtils.isEmpty(buffer)?"--":buffer.toString(),getString(R.string.hs_medical_record_diagnostic_info_lable));
			}else{
				// With no diagnoses the field shows "--" and no "more" link is set up.
				diagnosticInfoTV.setText("--");
			}
			
			initShowMoreMsg(handlingOpinionsTV,handlingOpinionsMoreTV, !TextUtils.isEmpty(vo.getTreatmentSuggestion())?vo.getTreatmentSuggestion():"--",getString(R.string.hs_medical_record_handling_opinions_lable));
		}
		
		// Builds the picker's preselection from the record's diagnoses and opens the picker with
		// request code 1, which onActivityResult handles.
		diagnosisRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RequestParams2 rp = new RequestParams2();
				if(!InputValidator.isListEmpty(vo.getDiagnoses())){
					for(int i = 0;i<vo.getDiagnoses().size();i++){
						PrescriptionDiagnosisListRes prescriptionDiagnosisListRes = new PrescriptionDiagnosisListRes();
						prescriptionDiagnosisListRes.setIcdCode(vo.getDiagnoses().get(i).getDiagCode());
						prescriptionDiagnosisListRes.setIcdName(vo.getDiagnoses().get(i).getDiagResult());
						diseaseSelList.add(prescriptionDiagnosisListRes);
					}
				}
				rp.put("diseaseSelList",diseaseSelList);
				openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD_DIAGNOSE.val(),1,rp);
			}
		});
		
		// The chief complaint and present history are checked here; setMedicalRecordInfo checks
		// the remaining fields before saving.
		medicalRecordSubmitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(TextUtils.isEmpty(chiefCompliantET.getText())){
					ToastHelper.show(PatientMedicalRecordActivity.this,R.string.hs_medical_record_chiefcompliant_empty_lable);
					return;
				}
				if(TextUtils.isEmpty(presentHistoryET.getText())){
					ToastHelper.show(PatientMedicalRecordActivity.this,R.string.hs_medical_record_presenthistory_empty_lable);
					return;
				}
				setMedicalRecordInfo();
			}
			
		});
		
		// The counter shows the current length against 20, e.g. "7/20" for seven characters, and
		// just "20" when the field is empty.
		chiefCompliantET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(chiefCompliantET.getText())) {
					chiefCompliantCountTV.setText(chiefCompliantET.getText().length() + "/20");
				} else {
					chiefCompliantCountTV.setText("20");
				}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		// Same counter pattern as the chief complaint, with a limit of 500; the three text
		// watchers below follow it as well.
		presentHistoryET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(presentHistoryET.getText())) {
					presentHistoryCountTV.setText(presentHistoryET.getText().length() + "/500");
				} else {
					presentHistoryCountTV.setText("500");
				}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		pastHistoryET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(pastHistoryET.getText())) {
					pastHistoryCountTV.setText(pastHistoryET.getText().length() + "/500");
				} else {
					pastHistoryCountTV.setText("500");
				}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		allergyHistoryET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(allergyHistoryET.getText())) {
					allergyHistoryCountTV.setText(allergyHistoryET.getText().length() + "/500");
				} else {
					allergyHistoryCountTV.setText("500");
				}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		handlingOpinionsET.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(handlingOpinionsET.getText())) {
					handlingOpinionsCountTV.setText(handlingOpinionsET.getText().length() + "/500");
				} else {
					handlingOpinionsCountTV.setText("500");
				}
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		
		// Hides or shows the past-history input and its counter; setMedicalRecordInfo reads the
		// text only when "have" is checked.
		pastHistoryRG
		.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.pastHistoryHaveNoneRB) {
					pastHistoryET.setVisibility(View.GONE);
					pastHistoryCountTV.setVisibility(View.GONE);
				}else if(checkedId == R.id.pastHistoryHaveRB) {
					pastHistoryET.setVisibility(View.VISIBLE);
					pastHistoryCountTV.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Hides or shows the allergy input and its counter, following the same rule as past
		// history.
		allergyHistoryRG
		.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.allergyHistoryHaveNoneRB) {
					allergyHistoryET.setVisibility(View.GONE);
					allergyHistoryCountTV.setVisibility(View.GONE);
				}else if(checkedId == R.id.allergyHistoryHaveRB) {
					allergyHistoryET.setVisibility(View.VISIBLE);
					allergyHistoryCountTV.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * The pre-draw listener is added before setText, so the first pre-draw after layout sees the
	 * line count of the new content. It removes itself so it runs only once, and it returns false,
	 * which cancels that one draw pass while visibility changes. The "more" link appears only
	 * above 4 lines and opens a dialog with the full content and the given title.
	 */
	private void initShowMoreMsg(final TextView txt,final TextView moreTxt,final String content,final String title) {
		txt.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						txt.getViewTreeObserver().removeOnPreDrawListener(this);
							if (txt.getLineCount() > 4) {
								moreTxt.setVisibility(View.VISIBLE);
							} else {
								moreTxt.setVisibility(View.GONE);
							}
							return false;
						}
					});
			txt.setText(content);
			moreTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtils.showSingleButtonWithColor(
							PatientMedicalRecordActivity.this, title,
							content, "关闭",
							getResources().getColor(R.color.wellebex_app_color_primary_dark),
							null);
				}
			});
	}
	
	/**
	 * Requests the latest report for bizType and bizId; failures are ignored, so the form keeps
	 * what setViewData filled in.
	 */
	private void getLatelyReportDetail(){
		ReportRequest.queryLatelyReport(this, bizType, bizId, new IHttpRequestListener<LatelyReportDetail>() {
			@Override
			public void onSuccess(LatelyReportDetail vo, List<LatelyReportDetail> list, String msg) {
				if(vo!=null){
					chiefCompliantET.setText(vo.getPatTell());
					if(!InputValidator.isListEmpty(vo.getDiagnoses())){
						StringBuffer str = new StringBuffer();
						// Replaces diagnoses with a new list built from the report, and appends
						// the same entries to diseaseSelList as the picker's preselection.
						diagnoses = new ArrayList<ConsDiagnoseVo>();
						for(int i=0;i<vo.getDiagnoses().size();i++){
							if(i!=0){
								str.append("、");
							}
							str.append(vo.getDiagnoses().get(i).getDiagResult());
							PrescriptionDiagnosisListRes prescriptionDiagnosisListRes = new PrescriptionDiagnosisListRes();
							prescriptionDiagnosisListRes.setIcdCode(vo.getDiagnoses().get(i).getDiagCode());
							prescriptionDiagnosisListRes.setIcdName(vo.getDiagnoses().get(i).getDiagResult());
							diseaseSelList.add(prescriptionDiagnosisListRes);
							ConsDiagnoseVo consDiagnoseVo = new ConsDiagnoseVo();
							consDiagnoseVo.setDiagCode(vo.getDiagnoses().get(i).getDiagCode());
							consDiagnoseVo.setDiagResult(vo.getDiagnoses().get(i).getDiagResult());
							diagnoses.add(consDiagnoseVo);
						}
						diagnosticInfoTxt.setText(str);
					}
				}
			}
			@Override
			public void onFail(String error, String detail) {

			}
		});
	}
	
	/**
	 * 
	 * 病历详情
	 */
	private void getMedicalRecordDetail(){
		showProgressDialog(this);
		// Zero ids are sent as null so that only the keys actually received are used.
		PrescriptionRequest.getMedicalRecordDetail(this,
				ctId != 0 ? ctId : null,
				bizType, bizId != 0 ? bizId
				: null, new IHttpRequestListener<MedicalRecordDetailVO>() {
					@Override
					public void onSuccess(final MedicalRecordDetailVO vo, List<MedicalRecordDetailVO> list, String msg) {
						if (vo != null) {
							cancelProgressDialog();
							// initViewListener must come first because it creates imageViewAdaper,
							// which setViewData notifies.
							initViewListener(vo);
							setViewData(vo);
						}
					}

					@Override
					public void onFail(String error, String detail) {
						cancelProgressDialog();
					}
				});
	}
	private void setViewData(MedicalRecordDetailVO vo) {
		// Taking ctId from the response means a later save carries it even when the page was
		// opened by bizId and bizType.
		ctId = vo.getCtId();

		// The supplement section is hidden only when neither the server nor the local list has any
		// images.
		if (InputValidator.isListEmpty(vo.getAdditionalImgs())) {
			if (InputValidator.isListEmpty(imagePaths)) {
				addInfoLL.setVisibility(View.GONE);
			}
		} else {
			for (int i = 0; i < vo.getAdditionalImgs().size(); i++) {
				ReferralTicketRes referralTicketRes = new ReferralTicketRes();
				referralTicketRes.setResUrl(vo.getAdditionalImgs().get(i));
				imagePaths.add(referralTicketRes);
			}
			// Registers imagePaths with the cache so the zoom viewer and the save include the
			// server's images.
			ReferralTicketCache.getInstance().setReferralTickets(imagePaths);
			// imageViewAdaper was built over imagePaths in initViewListener; this call asks it to
			// redraw with the appended entries.
			imageViewAdaper.notifyDataSetChanged();
		}
		
		StringBuffer strBuf=new StringBuffer();
		if(!TextUtils.isEmpty(vo.getPatName())){
			strBuf.append(vo.getPatName());
		}
		if(!TextUtils.isEmpty(vo.getPatSex())){
			// The sex string is parsed as an integer code before genderToText maps it to text.
			strBuf.append("  "+CommonUtils.genderToText(Integer.valueOf(vo.getPatSex())));
		}
		if(!TextUtils.isEmpty(vo.getPatAge())){
			strBuf.append("  "+vo.getPatAge());
		}
		patInfoTV.setText(strBuf);
		
		// Visit type 1 shows the hospital from DocInfoManager as the first-visit hospital; type 2
		// shows the record's first-visit hospital or "--"; other values leave both rows unchanged.
		// A null type hides both rows.
		if(vo.getFvSvType()!=null){
			if (vo.getFvSvType()==1) {
				visitTypeTV.setText(getResources().getString(R.string.hs_medical_record_first_reg_flag));
				firstVisitHosTV.setText(DocInfoManager.getInstance().getHosName());
			}else if(vo.getFvSvType()==2){
				visitTypeTV.setText(getResources().getString(R.string.hs_medical_record_second_reg_flag));
				if(!TextUtils.isEmpty(vo.getFvHosName())){
					firstVisitHosTV.setText(vo.getFvHosName());
				}else{
					firstVisitHosTV.setText("--");
				}
			}
		}else{
			visitTypeLL.setVisibility(View.GONE);
			firstVisitHosLL.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(vo.getHosName())){
			currentVisitHosTV.setText(vo.getHosName());
		}else{
			currentVisitHosLL.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(vo.getConsSectName())){
			currentVisitSectTV.setText(vo.getConsSectName());
		}else{
			currentVisitSectLL.setVisibility(View.GONE);
		}
		StringBuffer buffer = new StringBuffer();
		if(!TextUtils.isEmpty(vo.getDocName())){
			// Shows the doctor's name, two spaces, then the medical level name.
			StringBuffer append = buffer.append(vo.getDocName()).append("  ").append(vo.getMediLevelName());
			currentVisitDocTV.setText(append);
		}else{
			currentVisitDocLL.setVisibility(View.GONE);
		}
		
		if(vo.getExpectDate()!=null){
			// expectDate is in seconds and is multiplied by 1000 for milliseconds, so 60 becomes
			// 60000; the result is formatted as "yyyy-MM-dd HH:mm:ss" in the default time zone.
			String dateToStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(CalendarDate.ofMillis(vo.getExpectDate()*1000).getTimeMillis()));
			currentVisitTimeTV.setText(dateToStr);
		}else{
			currentVisitTimeLL.setVisibility(View.GONE);
		}
		
		// Fills the edit fields in both modes; in read-only mode their container is hidden.
		chiefCompliantET.setText(vo.getPatTell());
		presentHistoryET.setText(vo.getPresentHistory());
		
		// diagnoses now refers to the response's own list, which a later picker result clears and
		// refills.
		diagnoses = vo.getDiagnoses();
		if (!InputValidator.isListEmpty(diagnoses)) {
			StringBuffer str = new StringBuffer();
			for (int i = 0; i < diagnoses.size(); i++) {
				if (i != 0) {
					str.append("、"+diagnoses.get(i).getDiagResult());
				} else {
					str.append(diagnoses.get(i).getDiagResult());
				}
			}
			diagnosticInfoTxt.setText(str);
			// Hides the arrow when diagnoses exist, matching the locked diagnosis row in
			// initViewListener.
			diagnosisDrawableRightTV.setVisibility(View.GONE);
		}
	}
	
	private void setMedicalRecordInfo() {
		// The allergy text is read only when "have" is checked and must then be non-empty.
		// Otherwise allergyHistoryStr is set to null.
		if(allergyHistoryHaveRB.isChecked()){
			if(TextUtils.isEmpty(allergyHistoryET.getText())){
				ToastHelper.show("请填写过敏史");
				return;
			}else{
				allergyHistoryStr = allergyHistoryET.getText().toString();
			}
		}else{
			allergyHistoryStr = null;
		}
		// Past history follows the same rule as allergy: text is required only when "have" is
		// checked, and the field is null otherwise.
		if(pastHistoryHaveRB.isChecked()){
			if(TextUtils.isEmpty(pastHistoryET.getText())){
				ToastHelper.show("请填写既往史");
				return;
			}else{
				pastHistoryStr = pastHistoryET.getText().toString();
			}
		}else{
			pastHistoryStr = null;
		}
		
		// A diagnosis is required, and the check reads the label text rather than the diagnoses
		// list.
		if (TextUtils.isEmpty(diagnosticInfoTxt.getText())) {
			ToastHelper.show("请填写诊断");
			return;
		}
		
		// Handling opinions are optional and sent as null when the field is empty.
		String handlingOpinions = null;
		if(!TextUtils.isEmpty(handlingOpinionsET.getText())){
			handlingOpinions = handlingOpinionsET.getText().toString();
		}
		
		
		// Image URLs come from ReferralTicketCache, so both server images and newly uploaded ones
		// are included.
		List<ReferralTicketRes> tickets = ReferralTicketCache.getInstance().getReferralTickets();
		imageUrl.clear();
		if(!InputValidator.isListEmpty(tickets)){
			for(int i = 0;i<tickets.size();i++){
				imageUrl.add(tickets.get(i).getResUrl());
			}
		}
		startProgress();
		// Zero ids and empty text are sent as null rather than as 0 or an empty string.
		PrescriptionRequest.saveMedicalRecord(this, bizType,
				bizId != 0 ? bizId : null, ctId != 0 ? ctId : null,
				TextUtils.isEmpty(chiefCompliantET.getText()) ? null : chiefCompliantET.getText().toString(),
				!TextUtils.isEmpty(presentHistoryET.getText()) ? presentHistoryET.getText().toString() : null,
				imageUrl,diagnoses,pastHistoryStr,allergyHistoryStr,handlingOpinions,
				new IHttpRequestListener<Boolean>() {
					@Override
					public void onSuccess(Boolean vo, List<Boolean> list, String msg) {
						// On success the page closes, and only when finishChatByAddRecord is set
						// is a FlagHolder posted carrying addRecordFinishFromFinish.
						endProgress();
						finish();
						if (finishChatByAddRecord){
							FlagHolder flagHolder = new FlagHolder();
							flagHolder.setEnabled(addRecordFinishFromFinish);
							EventBus.getDefault().post(flagHolder);
						}
					}
					@Override
					public void onFail(String error, String detail) {
						// On failure only the progress indicator closes, and the form keeps its
						// input so the user can resubmit.
						endProgress();
					}
				});
	}

}
