package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 类的说明：多学科劝退页面
 * 
 */
public class GroupConsultRefuseActivity extends WellebexBaseActivity implements IUserStatusListener{
	
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private EditText refuseReasonEdit;
	
	private long ctId;
	private long ctrId;
	private String refuseReason;
	
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_group_consultl_refuse;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		getBundleData();
		setToolBarMenu();
	}
	
	private void setToolBarMenu() {
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_submit);
		wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
	 
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				if (item.getItemId() == R.id.toolbarSubmitBtn) {
					subRefuseReasonHttp();
				}
				return false;
			}
	 
		});
	}
	
	private void subRefuseReasonHttp(){
		// The dialog is shown before the request, and both callbacks close it.
		showProgressDialog(this);
		// The reason is trimmed and sent as it is, even when empty.
		refuseReason = refuseReasonEdit.getText().toString().trim();
		
		ReferralRequest.refuseConsult(this, ctId, ctrId, refuseReason, new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean result, List<Boolean> resultList,String message) {
				cancelProgressDialog();
				ToastHelper.show(GroupConsultRefuseActivity.this, getString(R.string.wellebex_group_consult_refuse_success_hint));
				FlagSet flagSet = new FlagSet();
				// Posts a FlagSet with the first flag set for subscribers before this page closes.
				flagSet.setFirst(true);
				EventBus.getDefault().post(flagSet);
				
				finish();
			}
	 
			@Override
			public void onFail(String url, String message) {
				// On failure the page stays open with the text kept, so the user can submit again.
				cancelProgressDialog();
			}
		});
	}
	
	public void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras leave -666 in both ids; a null intent leaves both at 0.
			ctId = intent.getLongExtra("ctId", -666L);
			ctrId = intent.getLongExtra("ctrId", -666L);
		}
	}
	
	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	
	//如果在此页面退出登录，需关闭次页面
	@Override
	public void onUserLogin() {
		
	}
	
	@Override
	public void onUserLogout() {
		finish();
	}
}
