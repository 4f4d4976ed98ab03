/*
 * Hosts a tabbed pager whose titles come from a string-array resource, with one page per title.
 * Every page is a new instance of a fragment class named in a string resource, created by
 * reflection and given its tab index as the "tabPosition" argument. Page selections are broadcast
 * as IntHolder events on the default EventBus, and the initial index is posted 50 ms after the
 * last page's fragment is built. The toolbar's history item opens the history screen. The
 * user-status registration is undone in onDestroy, and a logout finishes the activity.
 */
package com.wellebex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.app.AppManager;
import com.wellebex.doctor.R;
import com.wellebex.doctor.holder.IntHolder;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * 医生在线诊疗，按配置的标签页切换子页面
 */
public class DoctorOnlineClinicActivity extends WellebexBaseActivity implements IUserStatusListener {
	/**
	 * Tab selected at start-up; it is also the index posted once the last page exists.
	 */
	private static final int INIT_POSITION = 0;
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private PagerSlidingTabStrip onlineClinicTabIndicator;
	@InjectView
	private JazzyViewPager onlineClinicViewPager;
	
	private String[] tabTitles; 

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_doctor_online_clinic;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		//初始化界面数据
		initViewData();
		//ViewPage加载
		if(initTabDatas()){
			initViewPager();
		}
	}

	/**
	 * 获取初始化的数据
	 */
	private boolean initTabDatas(){
		//数据
		try{
			// On any exception the error is logged and tabTitles stays null, so the method returns
			// false.
			tabTitles=getResources().getStringArray(R.array.wellebex_online_clinic_tab_titles);
		}catch(Exception ex){
			//记录系统异常日志
			AppManager.getInstance().getLogger().error(ex);
		}
		return !(tabTitles==null || tabTitles.length==0);
	}
	
	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if(item.getItemId() == R.id.toolbarHistoryBtn){
				openNewActivity(DoctorActionContants.ACTION_DOCTOR_ONLINE_CLINIC_HIS.val());
			}
			// Returns false for every item, so clicks are reported as not consumed even after the
			// history screen is opened.
			return false;
		}
	};
	/**
	 * 初始化界面数据
	 * <li>初始化header数据
	 */
	private void initViewData(){
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_history);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
	}
	/**
	 *  ViewPage加载
	 */
	private void initViewPager(){
		onlineClinicViewPager.setFadeEnabled(true);
		onlineClinicViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
		onlineClinicViewPager.setPageMargin(30);
		onlineClinicViewPager.setAdapter(new ClinicPagerAdapter(getSupportFragmentManager()));
		// A limit equal to the tab count keeps every page alive once created, so switching tabs
		// does not rebuild fragments.
		onlineClinicViewPager.setOffscreenPageLimit(tabTitles.length);
		onlineClinicTabIndicator.setViewPager(onlineClinicViewPager);
		onlineClinicTabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
		//监听ViewPage滚动
		onlineClinicTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int postion) {
				//发送选中位置
				EventBus.getDefault().post(new IntHolder(postion));
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			
			}
		});
		//加载初始化位置
		onlineClinicTabIndicator.setCurrentItem(INIT_POSITION);
	}
	
	/**
	 *  通过反射实例化 子Fragment
	 */
	private Fragment getFragment(){
		// Stays null if the class cannot be found, is not a Fragment, or has no public no-arg
		// constructor; the exception is logged instead of thrown.
		Fragment fragment = null;
		try{
			//根据相应配置实例化子Fragment
			String className = this.getString(R.string.wellebex_doctor_config_fragment_online_clinic);
			Class<?> cl = Class.forName(className);
			fragment = (Fragment) cl.newInstance();
		}catch(Exception ex){
			//记录系统异常日志
			AppManager.getInstance().getLogger().error(ex);
		}
		return fragment;
	}
	

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}
	
	/**
	 * 多页面切换 ViewPage 的数据适配器
	 * <p>
	 *  负责页面切换时数据的处理
	 */
	private class ClinicPagerAdapter extends FragmentPagerAdapter {

		public ClinicPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes only the view that instantiateItem recorded for this position in
			// JazzyViewPager; it does not call super.
			container.removeView(onlineClinicViewPager.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Every tab uses the same configured class; only the "tabPosition" argument tells the
			// instances apart.
			Fragment fragment=getFragment();
			Bundle bundle=new Bundle();
			bundle.putInt("tabPosition", position);
			fragment.setArguments(bundle);
			//最后一个Tab,延迟发送初始化消息
			if(position == getCount()-1){
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBus.getDefault().post(new IntHolder(INIT_POSITION));
					}
				}, 50);
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index within the array; with three titles, position 4 would
			// read title 1.
			return tabTitles[position % tabTitles.length];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
			// Records the object for its position so JazzyViewPager can find the page's view
			// later, as destroyItem does.
			onlineClinicViewPager.setObjectForPosition(obj, position);
			return obj;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page view may be wrapped in an OutlineContainer; in that case its first child is
			// compared with the fragment's view.
			if (view instanceof OutlineContainer && object != null) {
				return ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();
			}
			if (object != null) {
				return ((Fragment) object).getView() == view;
			}
			return false;
		}
		
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {
		
	}
}
