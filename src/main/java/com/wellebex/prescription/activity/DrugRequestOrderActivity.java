/*
 * Fetches a consultation detail record for the ID and type passed in the launching intent and
 * shows the patient's avatar text, name, age and sex, plus any uploaded pictures as a grid of
 * square tiles. initLayout registers for login status, reads the intent extras and then starts the
 * request, so consId and consType are set before getConsDetailHttp uses them. A successful
 * response goes through setViewData, which builds the grid with createImageView. Each tile carries
 * an ImageClickListener that opens the image viewer with that tile's URL. Logging out finishes the
 * screen, and the registration is dropped in onDestroy.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.consult.PatWordRecordRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.prescription.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONObject;

public class DrugRequestOrderActivity extends WellebexBaseActivity implements IUserStatusListener{
	
	@InjectView
	private Toolbar wellebexToolBar;					//主导航栏
	@InjectView
	private TextView patRoundImageHead;				//患者头像
	@InjectView
	private TextView patNameText;					//患者姓名
	@InjectView
	private TextView patAgeSexText;					//患者年龄信息
	@InjectView
	private TextView imageTitleText;				//图片提示文本
	@InjectView
	private LinearLayout imageLayout;				//图片显示布局
	
	private int column = 4;							//每行显示几列
	private long consId;							//获取用到的会话ID
	private String consType;						//获取用到的会话类型
	private ConsulationDetailRes detailRes; 		//会话详情数据类

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_drug_request_order;
	}	
	
	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		//注册用户登陆登出监听器
		WellebexUserManager.getInstance().register(this);
		initWholeView();
		// 获取页面传递数据
		getBundleData();
		//初始化显示数据
		initViewData();
	}
	
	@Override
	protected void onDestroy() {
		// 取消监听器注册
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	
	/**
	 * 创建图片并排列显示图片
	 * @param imgList 图片地址列表
	 */
	private void createImageView(List<String> imgList){
		// An empty or null list returns before the existing tiles are cleared, so the layout is
		// left unchanged.
		if (InputValidator.isListEmpty(imgList)) return;
		//先将图片清空
		imageLayout.removeAllViews();
		//计算每张图片的边长（(屏宽-间距)/规定每行显示的图片数）
		int mDiv = (PixValue.width() - getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_spacing)) / column ;
		//计算显示图片的行数
		int countRow = imgList.size() % column == 0 ? (imgList.size() / column) : (imgList.size() / column +1);
		//根据显示行数循环画每一行
		for (int i=0; i<countRow; i++) {
			LinearLayout newLayout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_spacing));
			newLayout.setLayoutParams(params);
			newLayout.setOrientation(LinearLayout.HORIZONTAL);
			//根据每行的显示图片列数循环画每一列
			for (int j=0; j<column; j++) {
				// Slots past the end of the list are skipped, so the last row may hold fewer
				// tiles; with 6 pictures the second row holds only indexes 4 and 5.
				if (i*column + j < imgList.size()) {
					View newView = getLayoutInflater().inflate(R.layout.wellebex_item_drug_request_order_image, null);
					ImageView imageView = (ImageView) newView.findViewById(R.id.naviLogo);
					//设置图片高度和宽度为计算好的边长
					newView.setLayoutParams(new ViewGroup.LayoutParams(mDiv,mDiv));
					//设置图片点击监听
					newView.setOnClickListener(new ImageClickListener(imgList.get(i*column + j)));
					//显示图片
					ImageLoader.getInstance().displayImage(imgList.get(i*column + j), imageView);
					//加入一行
					newLayout.addView(newView);
					
				}
			}
			//把每一行加到横排图片上
			imageLayout.addView(newLayout);
		}
		//让横排图片显示界面重绘
		imageLayout.invalidate();
	}
	
	
	private class ImageClickListener extends SafeClickListener{
		
		private String imageUrl;
		
		public ImageClickListener(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		
		@Override
		public void onSingleClick(View v) {
			//构造传递给图片浏览页的数据
			JSONObject animInfo = new JSONObject();
			try {
				// The JSON object gets one entry whose key and value are both the tile URL, and a
				// null URL becomes an empty string.
				String thumbnailUrl = imageUrl == null  ? "" : imageUrl;
				String originUrl = imageUrl != null  ? imageUrl : "";
				animInfo.put(thumbnailUrl, originUrl);
			} catch (Exception e) {
				AppManager.getInstance().getLogger().logException(e);
			}
			//将页面中一些变量传递到下一页面
			RequestParams2 params = new RequestParams2();
			//传递图片URL数据
			params.put("image", animInfo.toString());
			openNewActivity(UserActionContants.ACTION_USER_IMAGE_SHOWER.val(), params);
			overridePendingTransition(R.anim.wellebex_anim_head_in, R.anim.wellebex_anim_stick);
		}
	}
	
	/**
	 * 获取页面传递的数据
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			//获取会话ID
			consId = intent.getLongExtra("consId", 0);
			//获取会话类型
			consType = intent.getStringExtra("consType");
		}
	}
	
	/**
	 * 获取会话详情信息Http方法
	 */
	private void getConsDetailHttp() {
		//显示进度对话框
		startProgress();
		// Every call shows the progress dialog, and both outcomes end it before changing the page
		// state.
		ConsultationRequest.queryConsultationDetail(this, consId, consType, new IHttpRequestTimeListener<ConsulationDetailRes>() {
			
			@Override
			public void onSuccess(ConsulationDetailRes newEntity, List<ConsulationDetailRes> newList, String msgCode, String userResume, String sysTime) {
				//取消进度对话框
				endProgress();
				// A null entity on success counts as no data and shows the empty page instead of
				// the content.
				if (newEntity != null) {
					//显示数据
					setViewData(newEntity);
				}else {
					//显示空页
					setViewByStatus(WellebexBaseActivity.EMPTY_VIEW);
				}
			}
			
			@Override
			public void onFail(String msgCode, String msgInfo) {
				//取消进度对话框
				endProgress();
				//显示失败页
				setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						//点击重新获取数据
						getConsDetailHttp();
					}
				});
			}
		});
	}
	
	/**
	 * 初始页面数据设置
	 */
	private void initViewData() {
		//获取会话详情数据
		getConsDetailHttp();
	}
	
	/**
	 * 设置页面数据
	 * @param mData 会话详情数据
	 */
	private void setViewData(ConsulationDetailRes mData) {
		detailRes = mData;
		//显示成功页
		setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
		// With an empty name, the avatar text and name views keep whatever they showed before.
		if (!TextUtils.isEmpty(mData.getPatName())) {
			//设置患者头像
			String nicName = CommonUtils.getAvatarText(mData.getPatName());
			patRoundImageHead.setText(nicName);
			//设置患者姓名
			patNameText.setText(mData.getPatName());
		}
		//取到性别名
		String genderStr = mData.getPatSex() < 0 ? null : CommonUtils.genderToText(mData.getPatSex()) ;
		StringBuffer patInfo = new StringBuffer();
		//设置患者年龄和性别
		if (TextUtils.isEmpty(mData.getPatAgeStr()) && TextUtils.isEmpty(genderStr)) {
			patInfo.append(getString(R.string.wellebex_common_unnknow_hint));
		}else if(TextUtils.isEmpty(mData.getPatAgeStr())){
			patInfo.append(getString(R.string.wellebex_common_unnknow_hint));
			patInfo.append("  ");
			patInfo.append(genderStr);
		}else if (TextUtils.isEmpty(genderStr)) {
			patInfo.append(mData.getPatAgeStr());
			patInfo.append("  ");
			patInfo.append(getString(R.string.wellebex_common_unnknow_hint));
		}else {
			patInfo.append(mData.getPatAgeStr());
			patInfo.append("  ");
			patInfo.append(genderStr);
		}
		//显示患者年龄和性别信息
		patAgeSexText.setText(patInfo.toString().trim());
		
		// The picture title and grid start hidden and are shown only when the record holds at
		// least one uploaded picture.
		imageTitleText.setVisibility(View.GONE);
		imageLayout.setVisibility(View.GONE);
		
		PatWordRecordRes record = mData.getPatWordRecordVo();
		if (record != null) {
			if (!InputValidator.isListEmpty(record.getPatUploadPics())) {
				imageTitleText.setVisibility(View.VISIBLE);
				imageLayout.setVisibility(View.VISIBLE);
				//创建图片及排列显示
				createImageView(record.getPatUploadPics());
			}
		}
		
	}


	@Override
	public void onUserLogout() {
		// Closes this screen when the user logs out; login needs no action here.
		finish();
	}

	@Override
	public void onUserLogin() {
	}
}
