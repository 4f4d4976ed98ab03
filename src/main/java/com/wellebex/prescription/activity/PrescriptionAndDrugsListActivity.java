/*
 * Shows a two-column grid of menu entries taken from the "naviItemSon" extra and routes each tap.
 * The entry with native code "3-146-1" is removed from the grid and shown instead as a bottom
 * quick-prescription button, which opens patient-info editing with a bizType chosen from consType.
 * Two native codes start an asynchronous CA-signing check: getCAStyle either shows the password
 * dialog, whose checkSucess callback opens the signature-image screen, or calls
 * checkDocOpenCASign, which picks the update, apply or menu-action screen. Other entries open
 * their own action with drugLookFlag and historyPresFlag.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.dialog.CASignPassWordDialog;
import com.wellebex.bridge.entity.UserMenuEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.bridge.response.casign.CAOpenStyleVO;
import com.wellebex.bridge.response.casign.DocCAInfo;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.NaviAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class PrescriptionAndDrugsListActivity extends WellebexBaseActivity implements IUserStatusListener, CASignPassWordDialog.OnCheckSuccessListener {

	@InjectView
	private GridView prescriptionMenuGv;
	@InjectView
	private LinearLayout prpFastBottomLayout;
	@InjectView
	private TextView prpFastNewText;
	@InjectView
	private Toolbar wellebexToolBar;
	private List<UserMenuEntity> userMenuList;
	/**
	 * 共有的预览图
	 **/
	private DisplayImageOptions imageOption;
	private CASignPassWordDialog caDialog;
	/**
	 * consType
	 */
	private String consType;
	/** 业务类型 **/
	private BizTypeEnums bizType;

	/* 菜单栏点击事件 */
	SafeItemClickListener onItemClickEffectiveListener = new SafeItemClickListener() {
		@Override
		public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The item at the tapped position may be null, and then the tap does nothing.
			Object menu = parent.getItemAtPosition(position);
			if (null != menu) {
				RequestParams2 params2 = new RequestParams2();
				// The CA entries return before using these params, because checkDocOpenCASign
				// builds its own set, which adds SET_PRP_SIGN.
				params2.put("drugLookFlag", true);
				params2.put("historyPresFlag", true);
				UserMenuEntity entity = (UserMenuEntity) menu;
				params2.put("activityTtitle", entity.getTitle());
				if ("3-134-1".equals(entity.getNativeCode()) || "3-144-1".equals(entity.getNativeCode())) {
					getCAStyle(menu);
					return;
				}
				openNewActivity(entity.getAction(), params2);
			}
		}
	};

	private void getBundleData() {
		Intent intent = getIntent();
		if (null != intent) {
			// Either extra may be absent; a missing consType makes the quick button use
			// FAST_PRP_FROM_NAVI.
			userMenuList = intent.getParcelableArrayListExtra("naviItemSon");
			consType = intent.getStringExtra("consType");
		}
	}

	/**
	 * 获取配置数据
	 */
	private void initConfigDrugData() {
		if (!InputValidator.isListEmpty(userMenuList)) {
			for (int i = 0; i < userMenuList.size(); i++) {
				// Only the first matching entry is removed, and the break stops the loop right
				// after the removal shifts later indices. If no entry matches, the bottom layout
				// keeps the visibility set in the layout file.
				if ("3-146-1".equals(userMenuList.get(i).getNativeCode())) {
					userMenuList.remove(i);
					prpFastBottomLayout.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		NaviAdapter menuAdapter = new NaviAdapter(PrescriptionAndDrugsListActivity.this, userMenuList);
		prescriptionMenuGv.setAdapter(menuAdapter);
		prescriptionMenuGv.setOnItemClickListener(onItemClickEffectiveListener);
		prescriptionMenuGv.setNumColumns(2);
		prescriptionMenuGv.setBackgroundColor(Color.TRANSPARENT);
		prescriptionMenuGv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		prescriptionMenuGv.setCacheColorHint(Color.TRANSPARENT);
		prescriptionMenuGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		prescriptionMenuGv.setGravity(Gravity.CENTER);

		prpFastNewText.setText(R.string.wellebex_prescription_fast_new_prp_hint);
		prpFastNewText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Calling equals on the constant handles a null consType. A matching FAST_GOODS
				// code gives FAST_GOODS_FROM_NAVI, and any other value gives FAST_PRP_FROM_NAVI.
				BizTypeEnums typeEnums = UserEnums.ConsType.FAST_GOODS.getCodeName().equals(consType) ? BizTypeEnums.FAST_GOODS_FROM_NAVI : BizTypeEnums.FAST_PRP_FROM_NAVI;
				RequestParams2 params3 = new RequestParams2();
				params3.put("bizType", typeEnums);
				openNewActivity(PrescriptionActionContants.ACTION_PATIENT_INFO_EDIT.val(), params3);
			}
		});
		// The dialog is created here with this activity as its callback, so a successful password
		// check reaches checkSucess.
		caDialog = new CASignPassWordDialog(this);
		caDialog.setCallback(this);

	}

	private void getCAStyle(final Object menu) {
		CaSignRequest.getCAOpenStyle(this, new IHttpRequestListener<CAOpenStyleVO>() {
			@Override
			public void onSuccess(CAOpenStyleVO entity, List<CAOpenStyleVO> resultList, String traceId) {
				// Signing model 5 shows the password dialog; a null response or any other model
				// goes on to check the doctor's CA service state.
				if (null != entity && entity.getDocSignModel() == 5) {
					if (null == caDialog) {
						caDialog = new CASignPassWordDialog(PrescriptionAndDrugsListActivity.this);
					}
					caDialog.show();
				} else {
					checkDocOpenCASign(menu);
				}
			}

			@Override
			public void onFail(String s, String s1) {
			}
		});
	}

	private void checkDocOpenCASign(final Object menu) {
		CaSignRequest.getDocCAInfo(this, new IHttpRequestListener<DocCAInfo>() {
			@Override
			public void onSuccess(DocCAInfo result, List<DocCAInfo> resultList, String traceId) {
				// The service is open and committed leads to the update screen, and open but not
				// committed leads to the apply screen. A null result or a closed service opens the
				// menu entry's own action with bizType SET_PRP_SIGN.
				if (null != result && (result.getIsOpenService() && result.getIsCommited())) {
					openNewActivity(UserActionContants.ACTION_USER_UPDATE_CASIGN.val());
				} else if (null != result && (result.getIsOpenService() && !result.getIsCommited())) {
					openNewActivity(UserActionContants.ACTION_USER_APPLY_CASIGN.val());
				} else {
					RequestParams2 params2 = new RequestParams2();
					params2.put("drugLookFlag", true);
					params2.put("historyPresFlag", true);
					UserMenuEntity entity = (UserMenuEntity) menu;
					params2.put("activityTtitle", entity.getTitle());
					params2.put("bizType", BizTypeEnums.SET_PRP_SIGN);
					openNewActivity(entity.getAction(), params2);
				}
			}

			@Override
			public void onFail(String s, String s1) {

			}
		});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_drugandprescription_list;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		getBundleData();
		initConfigDrugData();
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void checkSucess(String stampBase64, String str) {
		// An empty stamp opens nothing; the second value is forwarded as the image, without any
		// check.
		if (!TextUtils.isEmpty(stampBase64)) {
			RequestParams2 params2 = new RequestParams2();
			params2.put("authenticationCode", stampBase64);
			params2.put("cAImageBase64", str);
			openNewActivity(UserActionContants.ACTION_USER_CASIGN_SIGNATURE_IMAGE.val(), params2);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering here balances the register call in initLayout.
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

}
