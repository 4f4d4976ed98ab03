/*
 * Drives the illness step of a referral flow: the user picks diagnoses, writes a present-illness
 * description and attaches report images in four categories, and each choice is pushed into the
 * shared ReferralRequestBuilder singleton. Diagnosis picking and text editing run in other screens
 * started for result, and onActivityResult routes their results by request code. Images come from
 * the camera, after a camera permission request, or from a photo picker; they are watermarked and
 * uploaded through ChatManager, and only an upload that reports a path is added to the matching
 * grid adapter. The toolbar Next item checks the description before opening the reason step, and
 * the screen closes on logout or on a ReferralFinishEvent.
 */
package com.wellebex.referral.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.adapter.ReferralImageAdapter;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.event.ReferralFinishEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.CustomDetailInfoView;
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
import com.wellebex.referral.enums.ReferralEnums.ReportType;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 转诊病情界面
 */
public class ReferralIllnessActivity extends WellebexBaseActivity implements IUserStatusListener , ActivityCompat.OnRequestPermissionsResultCallback{

	@InjectView
	private ImageView referralSelectIcon;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ImageView referralBaseInfoIcon;
	@InjectView
	private ImageView referralIllnessIcon;
	@InjectView
	private CustomDetailInfoView diagnosisHintTxt;
	@InjectView
	private TextView diagnosisHintText;
	@InjectView
	private TagCloudEditView diagnosisTcv;
	/**
	 * The last diagnosis list returned by the selector; it is sent back to the selector on the
	 * next open so earlier choices are passed in again.
	 */
	private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;
	@InjectView
	private CustomDetailInfoView conditionHintTxt;
	@InjectView
	private TextView conditionTxt;
	/**
	 * Title view of conditionHintTxt, reused to show the typed-character count against the 500
	 * limit.
	 */
	private TextView conditionCountView;//现病史计数
	//添加报告页面
	@InjectView
	private CustomDetailInfoView medReportTxt;
	@InjectView
	private ReferralImageGridView medReportIg;
	private TextView medReportView;
	@InjectView
	private CustomDetailInfoView inspectReportTxt;
	@InjectView
	private ReferralImageGridView inspectReportIg;
	private TextView inspectReportView;
	@InjectView
	private CustomDetailInfoView checkReportTxt;
	@InjectView
	private ReferralImageGridView checkReportIg;
	private TextView checkReportView;
	@InjectView
	private CustomDetailInfoView otherReportTxt;
	@InjectView
	private ReferralImageGridView otherReportIg;
	private TextView otherReportView;
	//转诊引导页
	private String referralGuideUrl;
	private TextView conditionView;
	//图片
	private ReferralImageAdapter medAdapter;
	private ReferralImageAdapter inspectAdapter;
	private ReferralImageAdapter checkAdapter;
	private ReferralImageAdapter otherAdapter;
	/**
	 * File the camera writes to, set before the capture starts and read again in onActivityResult;
	 * it is saved and restored so it survives the activity being recreated while the camera is in
	 * front.
	 */
	private String cameraPhotoPath;
	/**
	 * Holds the camera request code (64 to 67) until the permission callback runs, because that
	 * callback only carries the permission code 1103.
	 */
	private int mTakeCode;//拍照RequestCode
	/**
	 * Count of uploads still pending in a picker batch; each upload callback decrements it, and
	 * the progress dialog closes once it reaches zero or below.
	 */
	private int uploadImageNum;//上传图片数量
	
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_referral_illness;
	}
	
	@Override
	protected void initBundle(Bundle bundle) {
		// Reads the same key that onSaveInstanceState writes, so a capture that was pending keeps
		// its target path.
		cameraPhotoPath = bundle.getString("MED_TAKE_PHOTO_PATH");
		super.initBundle(bundle);
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// Both registrations are undone in onDestroy; without that, logout or finish events would
		// reach a destroyed activity.
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);
		//绑定View的数据
		initViewData();
		initViewListener();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Canceled or failed results are ignored for every request code, so the pending camera
		// path is simply left unused.
		if(resultCode == Activity.RESULT_OK){
			//选择诊断回调
			if ( requestCode == 97 && intent!= null) {
				doDianosisResult(intent.<PrescriptionDiagnosisListRes>getParcelableArrayListExtra("diagnosisList"));
			}
			//选择常用语回调
			else if (requestCode == 96 && intent!= null) {
				String content = intent.getStringExtra("editContent");
				// The text comes back from the common-phrase editor, and the counter is refreshed
				// from its length, e.g. 42 characters gives a label built from "42" and "500".
				conditionTxt.setText(content);
				//重设字数
				setCondistionHint(getString(R.string.wellebex_referral_condition_count_hint,String.valueOf(content.length()), "500"),conditionCountView);
				//绑定现病史描述
				ReferralRequestBuilder.getInstance().setConditionDesc(content);
			} else if (requestCode == 64) {
				//检验报告
				dealTakePhotoPath(cameraPhotoPath, ReportType.MED.getCode());
			} else if (requestCode == 65) {
				//体检报告
				dealTakePhotoPath(cameraPhotoPath, ReportType.INSPECT.getCode());
			}else if(requestCode == 66){
				//影像报告
				dealTakePhotoPath(cameraPhotoPath, ReportType.CHECK.getCode());
			}else if(requestCode == 67){
				//其他报告
				dealTakePhotoPath(cameraPhotoPath, ReportType.OTHER.getCode());
			}else if (requestCode == 80 && intent!= null) {
				//检验报告
				doPhotoListResult( intent.getStringArrayListExtra("picker_result"),ReportType.MED.getCode());
			}else if (requestCode == 81 && intent!= null) {
				//体检报告
				doPhotoListResult( intent.getStringArrayListExtra("picker_result"),ReportType.INSPECT.getCode());
			}else if(requestCode == 82 && intent!= null){
				//影像报告
				doPhotoListResult( intent.getStringArrayListExtra("picker_result"),ReportType.CHECK.getCode());
			}else if(requestCode == 83 && intent!= null){
				//其他报告
				doPhotoListResult( intent.getStringArrayListExtra("picker_result"),ReportType.OTHER.getCode());
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * 登录
	 */
	@Override
	public void onUserLogin() {

	}

	/**
	 * 退出登录
	 */
	@Override
	public void onUserLogout() {
		// Leaving the flow on logout stops the referral being filled in for a user who is no
		// longer signed in.
		finish();
	}

	/**
	 * 收到事件后关闭界面
	 */
	public void onEventMainThread(ReferralFinishEvent event) {
		// Delivered on the main thread by EventBus, so finish() can be called here directly.
		finish();
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written before the superclass saves its state, under the key that initBundle reads.
		outState.putString("MED_TAKE_PHOTO_PATH", cameraPhotoPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// PermissionUtils matches the request code and reports back through mPermissionGrant,
		// which starts the camera for code 1103.
		PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}
	
	/**
	 * 单击事件监听
	 * 	诊断，现病史
	 */
	SafeClickListener viewOnClickListener  = new SafeClickListener() {
		@Override
		public void onSingleClick(View view) {
			if(view == diagnosisHintText || view == diagnosisTcv){
				//选择诊断信息
				RequestParams2 params = new RequestParams2();
				params.put("source", 1007);//来源标识
				// Passing the current list lets the selector start from the diagnoses already
				// chosen; it is null before the first selection.
				params.put("diagnosisList", ReferralIllnessActivity.this.diagListTmp);//选择的诊断
				openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(), 97, params);
			}else if(view == conditionView){
				//转诊指南
				if(!TextUtils.isEmpty(referralGuideUrl)){
					// Uses the cached URL when present; otherwise it is fetched first and the
					// guide opens from the success callback.
					startReferralGuideActivity();
				}else{
					getReferralGuideHttp();
				}
                
			}else if(view == conditionTxt){
				//跳转至常用语页面
				RequestParams2 params = new RequestParams2();
				params.put("editTitle", getString(R.string.wellebex_referral_condition_hint));//标题
				// The editor receives the trimmed current text and a minimum of 10 words; its
				// result comes back under request code 96.
				params.put("editContent", ((TextView) view).getText().toString().trim());//输入框内容
				params.put("editHint", getString(R.string.wellebex_referral_condition_empty_hint));//提示信息
				params.put("editMinWords", 10);//最小字数
				
				openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_COMMON_EDIT.val(), 96, params);
			}
			
		}
	};
	
	
	/**
	 * menu点击监听
	 */
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Only the Next item is handled; the listener returns false in every case.
			if (item.getItemId() == R.id.toolbarNextBtn) {
				//进入下一步
				if(checkFromDataVerify()){
					openNewActivity(ReferralActionContants.ACTION_REFERRAL_REASON.val());
				}
			}
			return false;
		}
	};

	/**
	 * 图片 监听
	 */
	AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The id argument is compared with the grids' view ids, so this dispatch depends on
			// each grid reporting its own view id as the item id; each grid maps to a camera code
			// (64 to 67) and a picker code (80 to 83).
			if(id == R.id.medReportIg){
				dealOnItemClick(view, 64, 80);
			}else if(id == R.id.inspectReportIg){
				dealOnItemClick(view, 65, 81);
			}else if(id == R.id.checkReportIg){
				dealOnItemClick(view, 66, 82);
			}else if(id == R.id.otherReportIg){
				dealOnItemClick(view, 67, 83);
			}
		}
	};

	AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// Only images that already carry an uploaded ticket can be deleted; other cells are
			// ignored by dealOnItemLongClick.
			dealOnItemLongClick(view);
			return false;
		}
	};

	/**
	 * Handles the outcome of the camera permission request; requestCode 1103 is the only code that
	 * triggers any action here.
	 */
	private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {

		@Override
		public void onPermissionIsNull(int requestCode) {

		}

		/**
		 * 未获得的权限
		 * @param requestCode
		 */
		@Override
		public void onPermissionDenied(int requestCode, List<String> notGrantedPermissions) {
			if(InputValidator.isListEmpty(notGrantedPermissions)){
				return;
			}
			if ( requestCode == 1103) {
				// A denial sends the user to the app settings with a readable list of the missing
				// permissions, using the same code 1103 so a later grant still reaches
				// onPermissionGranted.
				PermissionUtils.openAppSettings(ReferralIllnessActivity.this, PermissionUtils.describePermissionNames(notGrantedPermissions),  1103, mPermissionGrant);
			}
		}

		/**
		 * 	获得授权
		 * @param requestCode
		 */
		@Override
		public void onPermissionGranted(int requestCode,boolean isgrant) {
			if ( requestCode == 1103) {
				// Capture starts only after the grant, using the path and mTakeCode stored by
				// selectPhoto.
				getPhotoByCamera();
			}
		}
	};

	/**
	 * 数据校验
	 */
	private boolean checkFromDataVerify()
	{
		// Whitespace-only text counts as empty because of the trim.
		String conditionTxtStr = conditionTxt.getText().toString().trim();
		if(TextUtils.isEmpty(conditionTxtStr)){
			ToastHelper.show(this, R.string.wellebex_referral_condition_empty_hint);
			return false;
		}
		
		// The description is saved again here because typing in the field itself never reaches the
		// builder; only the editor result and this check do.
		ReferralRequestBuilder.getInstance().setConditionDesc(conditionTxtStr);
		//请求参数固化资源
		ReferralRequestBuilder.getInstance().fillResources();
		return true;
	}
	
	/**
	 * 界面View的数据初始化
	 */
	private void initViewData(){
		//步骤图标
		referralSelectIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralBaseInfoIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		referralIllnessIcon.setBackgroundResource(R.drawable.wellebex_referral_step_on);
		
		//绑定menu
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_next);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
		
		//诊断
		TextView diagnosisHintView = diagnosisHintTxt.getContentView();
		diagnosisHintView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		//最大诊断个数5
		Integer maxReportCount = 5;
		diagnosisHintView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, maxReportCount));
		diagnosisHintText.setVisibility(View.VISIBLE);
		diagnosisTcv.setVisibility(View.GONE);
		
		//病情
		conditionTxt.setHint(R.string.wellebex_referral_condition_empty_hint);
		//字数计数
		conditionCountView = conditionHintTxt.getTitleView();
		setCondistionHint(getString(R.string.wellebex_referral_condition_count_hint,"0", "500"),conditionCountView);
		//转诊指南
		conditionView = conditionHintTxt.getContentView();
		conditionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		conditionView.setText(R.string.wellebex_referral_guide_hint);
		conditionView.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
		
		//检验报告
		medReportView = medReportTxt.getContentView();
		// Each of the four report grids gets its own adapter capped at 12 images, matching the
		// picker's max_num and the counts shown in updataImageList.
		int maxReportImageCount = 12;
		medReportView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, maxReportImageCount));
		medAdapter = new ReferralImageAdapter(this,null,maxReportImageCount);
		initAdapterData(medAdapter, medReportIg);
		
		//体检报告
		inspectReportView = inspectReportTxt.getContentView();
		inspectReportView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, maxReportImageCount));
		inspectAdapter = new ReferralImageAdapter(this,null,maxReportImageCount);
		initAdapterData(inspectAdapter, inspectReportIg);
		
		//影像报告
		checkReportView = checkReportTxt.getContentView();
		checkReportView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, maxReportImageCount));
		checkAdapter = new ReferralImageAdapter(this,null,maxReportImageCount);
		initAdapterData(checkAdapter, checkReportIg);
		
		//其他报告
		otherReportView = otherReportTxt.getContentView();
		otherReportView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, maxReportImageCount));
		otherAdapter = new ReferralImageAdapter(this,null,maxReportImageCount);
		initAdapterData(otherAdapter, otherReportIg);
		
		// Clears the builder's report images so a fresh screen does not submit images from an
		// earlier visit; the adapters also start empty.
		ReferralRequestBuilder.getInstance().clearResources();
	}
	
	/**
	 * 给界面按钮添加监听
	 */
	private void initViewListener(){
		//诊断
		diagnosisHintText.setOnClickListener(viewOnClickListener);
		diagnosisTcv.setOnClickListener(viewOnClickListener);
		
		//转诊指南
		conditionView.setOnClickListener(viewOnClickListener);
		//常用语
		conditionTxt.setOnClickListener(viewOnClickListener);
		
	}
	/**
	 * 设置现病史Hint
	 * @param labelStr
	 */
	private void setCondistionHint(String labelStr,TextView countHintView){
		// A null view or empty label leaves the current text in place.
		if(TextUtils.isEmpty(labelStr) ||  countHintView == null){
			return;
		}
		
		SpannableString style = new SpannableString(labelStr);
		// Colour and 14dp size apply from character index 4 to the end, so the label must be at
		// least 4 characters long or setSpan throws.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_54_black)), 4, labelStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new AbsoluteSizeSpan(14, true), 4, labelStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countHintView.setText(style); 
	}
	
	/**
	 * 诊断选择结果结果处理
	 * @param diagnosis
	 */
	private void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagnosis){
		//记录选择的诊断
		this.diagListTmp = diagnosis;

		if(! InputValidator.isListEmpty(diagnosis))
		{
			// LinkedHashMap keeps the selection order, but diagnoses with the same ICD name share
			// a key: three picks where two share a name give two tags and a count of 2.
			LinkedHashMap<String,Boolean> tagCloudMap = new LinkedHashMap<String, Boolean>();
			for(PrescriptionDiagnosisListRes icdRes : diagnosis){
				tagCloudMap.put(icdRes.getIcdName(), false);
			}
			//设置诊断
			diagnosisTcv.setTags(tagCloudMap);
			//设置TIP
			TextView diagnosisHintTxtView = diagnosisHintTxt.getContentView();
			diagnosisHintTxtView.setText(getString(R.string.wellebex_referral_out_report_hint, tagCloudMap.size(), 5));
			diagnosisTcv.setVisibility(View.VISIBLE);
			diagnosisHintText.setVisibility(View.GONE);
			
			//绑定诊断
			ReferralRequestBuilder.getInstance().fillDiagnoses(diagnosis);
		}else
		{
			//设置TIP
			TextView diagnosisHintTxtView = diagnosisHintTxt.getContentView();
			diagnosisHintTxtView.setText(getString(R.string.wellebex_referral_out_report_hint, 0, 5));
			diagnosisTcv.setVisibility(View.GONE);
			diagnosisHintText.setVisibility(View.VISIBLE);
			
			// Clearing the builder's diagnoses keeps it in step with the emptied tag cloud.
			ReferralRequestBuilder.getInstance().fillDiagnoses((ArrayList<PrescriptionDiagnosisListRes>)null);
		}

	}
	//图片
	/**
	 * 图片列表处理
	 * @param photoList
	 * @param code
	 */
	private void doPhotoListResult(ArrayList<String> photoList, int code){
		if(InputValidator.isListEmpty(photoList)){
			return;
		}
		//图片数量
		uploadImageNum = photoList.size();
		for(String photoPath : photoList){
			addPhoto(photoPath, code);
		}
	}
	/**
	 * item点击事件处理
	 * @param view
	 * @param takeCode
	 * @param pickCode
	 */
	private void dealOnItemClick(View view, int takeCode, int pickCode){
		// A ReferralTicketRes tag marks a cell holding an uploaded image, which is zoomed; any
		// other cell opens the camera-or-picker choice.
		if(view.getTag() instanceof ReferralTicketRes){
			//放大图片
			RequestParams2 params = new RequestParams2();
			params.put("imageUrl", ((ReferralTicketRes)view.getTag()).getResUrl());
			openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_IMAGE_ZOOM.val(), params);
		}else{
			//选择照片
			showGetPictureDialog(takeCode, pickCode);
		}
	}


	/**
	 * 显示获取照片方法对话框
	 * @param takeCode
	 * @param pickCode
	 */
	private void showGetPictureDialog(final int takeCode, final int pickCode) {
		String[] items = getResources().getStringArray(R.array.wellebex_get_photo_methods);
		DialogUtils.showSelectItems(this, items, DialogEnums.DialogBizType.Photo, new ResultListener() {
			/**
			 * 单选框事件
			 * @param ep
			 * @param eventResult
			 */
			@Override
			public void onResult(String ep, int eventResult) {
				// 选择获取照片方式
				selectPhoto(eventResult, takeCode, pickCode);
			}
		});
	}

	/**
	 * item长按点击事件处理
	 * @param view
	 */
	private void dealOnItemLongClick(View view){
		// Only cells tagged with an uploaded ticket can be deleted, and a null view is ignored.
		if(view == null || !(view.getTag() instanceof ReferralTicketRes))
			return;

		final ReferralTicketRes res = (ReferralTicketRes)view.getTag();
		new MaterialDialog.Builder(this)
				.theme(Theme.LIGHT)
				.content(R.string.wellebex_image_delete_hint)
				.positiveText(R.string.wellebex_common_sure_hint)
				.negativeText(R.string.wellebex_common_cancel_hint)
				.positiveColor(getResources().getColor(R.color.wellebex_app_color_text))
				.negativeColor(getResources().getColor(R.color.wellebex_app_color_text))
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						// Removal is local: it updates the adapter, the count label and the
						// builder's tickets.
						deleteReportImage(res);
						super.onPositive(dialog);
					}
				}).show();
	}

	/**
	 * 获取照片
	 * @param item 对话框单选项
	 * @param takeCode
	 * @param pickCode
	 */
	private void selectPhoto(int item, int takeCode, int pickCode){
		mTakeCode = takeCode;//记录拍照的requestCode
		if (item == 0) {
			//拍照获取图片
			cameraPhotoPath = BitmapUtils.getWatermarkDir();
			showCameraPermission();
		}else if(item == 1){
			Intent intent = new Intent(this, PhotoPickerActivity.class);
			intent.setPackage(getPackageName());
			intent.putExtra("select_mode",1);//选择模式
			intent.putExtra("is_show_camera",true);
			// The picker allows up to 12 images, and the result comes back under the grid's pick
			// code (80 to 83).
			intent.putExtra("max_num",12);//可选择图片数量
			startActivityForResult(intent, pickCode);
		}
	}

	public void showCameraPermission() {
		PermissionUtils.requestPermissions(this,  1103, mPermissionGrant,PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
	}

	/**
	 * 调用相机拍照
	 */
	private void getPhotoByCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraPhotoPath)));
		} else {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPhotoPath)));
		}
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
		// The result returns under mTakeCode, which tells onActivityResult which report type the
		// photo belongs to.
		startActivityForResult(intent, mTakeCode);
	}
	
	/**
	 * 照相完成回调
	 * @param path
	 * @param code（ReportType对应的值）
	 */
	private void dealTakePhotoPath(String path, Integer code){
		if(TextUtils.isEmpty(path)){
			return;
		}
		// The camera path does not set uploadImageNum; after a finished batch it is 0, so the
		// single upload's callback takes it to -1 and still closes the dialog.
		addPhoto(path, code);
	}
	
	/**
	 * 上传图片
	 * @param path
	 */
	private synchronized void addPhoto(final String path, final Integer code) {
		// Every branch after the dialog is shown decrements uploadImageNum exactly once, on load
		// failure, exception or upload callback, so the dialog can be closed.
		if(TextUtils.isEmpty(path)){
			return;
		}
		showProgressDialog(this);
		try {
			BitmapDrawable bitmapDrawable = BitmapUtils.loadBitmapDrawable(path);
			if(bitmapDrawable != null){
				//图片添加水印
				Bitmap bitmap = BitmapUtils.addWatermark(bitmapDrawable.getBitmap());
				//上传图片
				String uploadPath = BitmapUtils.saveWatermarkPicture(bitmap);
				// The upload is asynchronous; the watermarked copy is sent, not the file the user
				// picked.
				ChatManager.getInstance().uploadFile(new File(uploadPath),new FileDownloadCallback() {
					/**
					 * 上传结果
					 * @param fileResource
					 */
					@Override
					public void onFileResult(File fileResource, Object filePath) {
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						// A non-null filePath is the uploaded file's URL; only then does the image
						// join the grid and the builder, tagged with the report type code.
						if(filePath != null){
							//图片的上传
							ReferralTicketRes res = new ReferralTicketRes();
							res.setResType(code);
							res.setResUrl((String)filePath);

							updataImageList(res, true);
						}else{
							//上传文件失败
							ToastHelper.show(ReferralIllnessActivity.this, R.string.wellebex_image_upload_failed);
						}
					}

					@Override
					public void onFileFailed(File arg0) {
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						//上传文件失败
						ToastHelper.show(ReferralIllnessActivity.this, R.string.wellebex_image_upload_failed);
					}
					
					@Override
					public void onFileError(File fileResource, Throwable t) {
						uploadImageNum--;
						if(uploadImageNum<=0){
							cancelProgressDialog();
						}
						//上传文件失败
						ToastHelper.show(ReferralIllnessActivity.this, R.string.wellebex_image_upload_failed);
					}
				});
			}else{
				// A picture that cannot be decoded counts as a failed upload, for the counter as
				// well as the toast.
				uploadImageNum--;
				if(uploadImageNum<=0){
					cancelProgressDialog();
				}
				//上传文件失败
				ToastHelper.show(ReferralIllnessActivity.this, R.string.wellebex_image_upload_failed);
			}
		} catch (Exception e) {
			uploadImageNum--;
			if(uploadImageNum<=0){
				cancelProgressDialog();
			}
			//上传文件失败
			ToastHelper.show(ReferralIllnessActivity.this, R.string.wellebex_image_upload_failed);
		}
	}
	
	/**
	 * 添加检查报告
	 * @param res
	 */
	private synchronized void updataImageList(ReferralTicketRes res, boolean isAdd){
		//医学检验报告
		if(res.getResType() == ReportType.MED.getCode()){
			if(isAdd){
				medAdapter.addItem(res);
			}else{
				medAdapter.removeItem(res);
			}
			medAdapter.notifyDataSetChanged();
			//改变上传图片数量
			medReportView.setText(getString(R.string.wellebex_referral_out_report_hint, medAdapter.getSize(), Integer.valueOf(12)));
			
		}else if(res.getResType() == ReportType.INSPECT.getCode()){
			//健康体检
			if(isAdd){
				inspectAdapter.addItem(res);
			}else{
				inspectAdapter.removeItem(res);
			}
			inspectAdapter.notifyDataSetChanged();
			//改变上传图片数量
			inspectReportView.setText(getString(R.string.wellebex_referral_out_report_hint, inspectAdapter.getSize(), Integer.valueOf(12)));
			
		}else if(res.getResType() == ReportType.CHECK.getCode()){
			//影像报告
			if(isAdd){
				checkAdapter.addItem(res);
			}else{
				checkAdapter.removeItem(res);
			}
			checkAdapter.notifyDataSetChanged();
			//改变上传图片数量
			checkReportView.setText(getString(R.string.wellebex_referral_out_report_hint, checkAdapter.getSize(), Integer.valueOf(12)));
			
		}else if(res.getResType() == ReportType.OTHER.getCode()){
			//其他报告
			if(isAdd){
				otherAdapter.addItem(res);
			}else{
				otherAdapter.removeItem(res);
			}
			otherAdapter.notifyDataSetChanged();
			//改变上传图片数量
			otherReportView.setText(getString(R.string.wellebex_referral_out_report_hint, otherAdapter.getSize(), Integer.valueOf(12)));
		}
		//绑定检查报告
		ReferralRequestBuilder.getInstance().updateTickets(res, isAdd);
	}
	
	/**
	 * 删除图片
	 * @param res
	 */
	private void deleteReportImage(ReferralTicketRes res){
		updataImageList(res, false);
	}
	/**
	 * 初始化适配器
	 * @param adapter
	 * @param infoGrid
	 */
	private void initAdapterData(ReferralImageAdapter adapter, ReferralImageGridView infoGrid){
		if(adapter == null || infoGrid == null){
			return;
		}
		// All four grids share the same click and long-click listeners, which tell them apart by
		// id.
		infoGrid.setAdapter(adapter);
		infoGrid.setOnItemClickListener(itemImageClickListener);
		infoGrid.setOnItemLongClickListener(itemImageLongClickListener);
	}
	
	
	//转诊指南页面
	/**
	 * 获取转诊指南url
	 */
	private void getReferralGuideHttp(){
		showProgressDialog(this);
		// Loads the system parameter "REFERRAL_GUIDE_PAGE"; its value becomes the guide URL.
		AppSystemRequestManager.loadSysParam(this, false, "REFERRAL_GUIDE_PAGE", null, new IHttpRequestListener<SysParamRes>() {
			@Override
			public void onSuccess(SysParamRes response, List<SysParamRes> sysParamResList, String requestTag) {
				cancelProgressDialog();
				//跳转至转诊指南界面
				if(response != null){
					referralGuideUrl = response.getParamValue();
					startReferralGuideActivity();
				}
			}
			
			@Override
			public void onFail(String responeCode, String responeMsg) {
				// A failed load only closes the dialog; no error is shown and the URL stays empty.
				cancelProgressDialog();
			}
		});
	}
	
	/**
	 * 开启转诊指南页面
	 */
	private void startReferralGuideActivity(){
		// Does nothing when no URL is available, so a blank parameter value opens no page.
		if(!TextUtils.isEmpty(referralGuideUrl)){
			RequestParams2 params = new RequestParams2();
			params.put("articleTitle", getString(R.string.wellebex_referral_guide_hint));
			params.put("articleUrl", referralGuideUrl);
			openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
		}
	}
}
