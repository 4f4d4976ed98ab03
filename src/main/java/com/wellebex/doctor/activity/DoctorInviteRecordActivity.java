/*
 * Shows how many doctors of each of four levels have been invited, as counts with a unit suffix.
 * initLayout sets the toolbar, registers with the user manager and requests the invite records
 * once. A successful reply switches to the success view and fills the four detail views. A failure
 * switches to the fail view, and clicking it repeats the same request. The registration is undone
 * in onDestroy, and a logout closes the screen.
 */
package com.wellebex.doctor.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocInviteRecordRes;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.List;

/**
 * 医生邀请统计  Activity
 */
public class DoctorInviteRecordActivity extends WellebexBaseActivity  implements IUserStatusListener{

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private CustomDetailInfoView docDirectorView;      //主任
	@InjectView
	private CustomDetailInfoView docViceDirectorView;  //副主任
	@InjectView
	private CustomDetailInfoView docAttendingView;     //主治
	@InjectView
	private CustomDetailInfoView docResidentView;      //住院
	
	/**
	 * Suffix appended to every count; a missing count is shown as "0" plus this suffix.
	 */
	private final String unit = "人";
	@Override
	protected int getLayoutId() {
		
		return R.layout.wellebex_activity_doctor_invite_record;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// Paired with unRegister in onDestroy so logout callbacks stop once the screen is gone.
		WellebexUserManager.getInstance().register(this);
		//初始化界面
		initWholeView();
		//获取医生邀请记录 
		getDocInviteRecordHttp();
	}
	
	/**
	 * 获取医生邀请记录 
	 */
	private void getDocInviteRecordHttp(){
		startProgress();
		// No request parameters are passed, and only the single bean of the reply is used; the
		// list and raw response are ignored.
		DoctorRequestManager.getInviteRecords(DoctorInviteRecordActivity.this, null, new IHttpRequestListener<DocInviteRecordRes>() {

			@Override
			public void onSuccess(DocInviteRecordRes bean, List<DocInviteRecordRes> beans, String response) {
				endProgress();
				setViewByStatus(SUCCESS_VIEW);
				//设置界面加载数据
				setViewData(bean);
			}

			@Override
			public void onFail(String response, String error) {
				endProgress();
				//设置要加载的失败界面，并添加点击刷新事件
				setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						//重新请求获取数据
						getDocInviteRecordHttp();
					}
				});
			}
		});
	}
	
	/**
	 * Level 4 maps to the director view, level 3 to vice-director, 2 to attending and 1 to
	 * resident; for example, a level-2 count of 5 gives "5人", and null gives "0人".
	 */
	private void setViewData(DocInviteRecordRes bean){
		docDirectorView.setContentText(bean.getMediLevel4Num()==null ? "0"+unit : bean.getMediLevel4Num()+unit);
		docViceDirectorView.setContentText(bean.getMediLevel3Num()==null ? "0"+unit : bean.getMediLevel3Num()+unit);
		docAttendingView.setContentText(bean.getMediLevel2Num()==null?"0"+unit:bean.getMediLevel2Num()+unit);
		docResidentView.setContentText(bean.getMediLevel1Num()==null?"0"+unit:bean.getMediLevel1Num()+unit);
	}
	
	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {
		
	}


}
