package com.wellebex.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PatientListActivity extends WellebexBaseActivity implements IUserStatusListener{

	@InjectView
    private Toolbar wellebexToolBar;

	private ArrayList<String> consTypes;

	/** 咨询类型 */
	private String consType;
	/** 咨询状态 */
	private String consStatus;
	private String dcbStatus;

	/**
	 * 消息数量提示角标
	 */
	private BadgeView messageBadge;

	@Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_consult_list;
    }

	@Override
	protected String getTag() {
        return new StringBuffer(super.getTag())
                .append("_")
                .append(System.currentTimeMillis())
                .toString();
	}

	@Override
    protected void initLayout() {
		setToolBar(wellebexToolBar);

        WellebexUserManager.getInstance().register(this);

		EventBus.getDefault().register(this);

		getBundleData();

        initViewData();
    }

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private FragmentManager fragmentManager;

	private void getBundleData(){
		Intent intent = getIntent();
		if(intent != null){
			consType = intent.getStringExtra("consType");
			consStatus = intent.getStringExtra("consStatus");
			dcbStatus = intent.getStringExtra("DcbStatus");
		}
	}

	/**
	 * 根据条件设置对应的fragment
	 * @param res 资源布局
	 * @param packageCls fragment名称
	 */
	private  void initFragment(int res, int packageCls) {
		 try {
			 String packageClz = getResources().getString(packageCls);
			if (fragmentManager == null){
                fragmentManager = getSupportFragmentManager();
            }

			// 开启一个Fragment事务
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Fragment tempFragment = (Fragment) Class.forName(packageClz).newInstance();
			Bundle bundle = new Bundle();
			consTypes = new ArrayList<>();
			consTypes.add(consType);
			bundle.putStringArrayList("consType", consTypes);
			bundle.putString("consStatus", consStatus);
			tempFragment.setArguments(bundle);
			if (tempFragment.isAdded()){
                transaction.show(tempFragment);
			} else {
				transaction.add(res, tempFragment);
			}
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			AppManager.getInstance().getLogger().log(e);
		}
	 }


	/**
	 * 根据条件设置title
	 */
	private void initViewData() {

		if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equalsIgnoreCase(consStatus)){
			setTitle(getString(R.string.wellebex_patient_consulating_list_title_name));
		} else if(MessageEnums.ConsulationStatusEnum.NEW.getStatus().equalsIgnoreCase(consStatus)){
			//绑定右上角列表按钮数据
			wellebexToolBar.inflateMenu(R.menu.wellebex_menu_message);
			wellebexToolBar.setOnMenuItemClickListener(toolBarBtnClickListener);

			ActionMenuItemView itemView = (ActionMenuItemView)wellebexToolBar.findViewById(R.id.toolbarMessageBtn);
			messageBadge = new BadgeView(this, itemView);
			messageBadge.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
			messageBadge.setGravity(Gravity.CENTER);
			messageBadge.setTextSize(10f);
			messageBadge.hide();

			//根据条数加载角标
			refreshMessageBadge();

			if(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equalsIgnoreCase(consType)){
				if(getResources().getBoolean(R.bool.wellebex_app_hos_302_config)){
					setTitle(getString(R.string.wellebex_patient_list_title_name));
				}else{
					setTitle(getString(R.string.wellebex_patient_triage_title_name));
				}
			} else if(UserEnums.ConsType.GREAT_PAT.getCodeName().equalsIgnoreCase(consType)){
				setTitle(getString(R.string.wellebex_patient_great_title_name));
			}
		}else{
			finish();
		}

		//根据条件设置对应的fragment
		if(getResources().getBoolean(R.bool.wellebex_app_hos_302_config)){
            initFragment(R.id.layout_framelayout, R.string.wellebex_fragment_patient_list);
        }else{
			if(UserEnums.ConsType.GREAT_PAT.getCodeName().equalsIgnoreCase(consType)){
				initFragment(R.id.layout_framelayout, R.string.wellebex_fragment_patient_great_list);
			}else{
				initFragment(R.id.layout_framelayout, R.string.wellebex_fragment_patient_list);
			}
		}
	}

	private void openPatientNewActivity(String status){
		RequestParams2 params = new RequestParams2();
		params.put("consType", consType);
		params.put("consStatus", status);
		openNewActivity(PatientActionContants.ACTION_PATIENT_LIST.val(), params);
	}

	/**
	 * 刷新右上角消息按钮角标
	 */
	private void refreshMessageBadge(){
		int messageCount=0;
		if (messageBadge==null){
			return;
		}
		if(UserEnums.ConsType.GREAT_PAT.getCodeName().equalsIgnoreCase(consType)){
			messageCount = MessageDao.countUnreadByRoleAndDcb(MessageClassType.GREAT.getClassType(),"");
		}else if(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equalsIgnoreCase(consType)) {
			messageCount = MessageDao.countUnreadByRoleAndDcb(MessageClassType.TRIAGE.getClassType(), "");
		}

		if (messageCount > 0 && messageCount < 100) {
			messageBadge.show();
			messageBadge.setText(messageCount +"");
		} else if (messageCount > 99){
			messageBadge.show();
			messageBadge.setText(getResources().getString(R.string.wellebex_message_num_99_more));
		} else {
			messageBadge.hide();
			messageBadge.setText("");
		}
	}

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}

	/**
	 * 工具栏按钮点击事件
	 */
	Toolbar.OnMenuItemClickListener toolBarBtnClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.toolbarMessageBtn) {
				RequestParams2 params = new RequestParams2();
				params.put("consType", consType);
				params.put("DcbStatus", dcbStatus);
				params.put("consTitle", item.getTitle());
				openNewActivity(UserActionContants.ACTION_USER_ADVICE_ORDER_RECORD.val(), params);
			}
			return false;
		}
	};


	/**
	 * 接受自定义事件，用于更新消息数量角标
	 */
	public void onEventMainThread(ClassTypeEvent classTypeEvent){
		if(null!=classTypeEvent){
			if (classTypeEvent.getClassType() == MessageClassType.TRIAGE || classTypeEvent.getClassType() == MessageClassType.GREAT) {
				refreshMessageBadge();
			}
		}
	}

}
