/*
 * Shows a tabbed pager of referral record lists, with one fragment per title in a string-array
 * resource, for the patient and hospital ids passed in the launching intent. The fragment class is
 * loaded by name from a string resource, and each page gets its tab position and both ids as
 * arguments. Page changes are broadcast on EventBus as an IntStringPair carrying the position, so
 * the fragments can tell which tab is showing. One extra delayed post follows creation of the last
 * page.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.referral.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * 转诊记录列表（已发转诊单、已收转诊信...）
 */
public class ReferralRecordListActivity extends WellebexBaseActivity {

	private final static int INIT_POSITION = 0;

	@InjectView
	private Toolbar wellebexToolBar; // 标题栏

	@InjectView
	private RelativeLayout emptyRL;

	@InjectView
	private PagerSlidingTabStrip tabIndicator;

	@InjectView
	private JazzyViewPager viewPager;

	private String[] tabTitlesLocal; // 导航Tab
	private Long patId; // 病人ID
	private Long hosId; // 医院ID

	@Override
	protected int getLayoutId() {
		return R.layout.hs_referral_activity_record_list;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		// 导航数据初始化
		if( getBundleData() ) {
			if( initTabDatas() ) {
				initViewPager();
			}
		} else {
			emptyRL.setVisibility( View.VISIBLE );
			tabIndicator.setVisibility( View.GONE );
			viewPager.setVisibility( View.GONE );
		}
	}

	private boolean getBundleData() {
		Intent intent = getIntent();
		// Missing extras fall back to -666L, and the pages receive that value.
		if( intent != null ) {
			patId = intent.getLongExtra( "patId"
					, -666L );
			hosId = intent.getLongExtra( "hosId"
					, -666L );
			return true;
		}
		return false;
	}

	private boolean initTabDatas() {
		tabTitlesLocal = getResources().getStringArray( R.array.hs_referral_record_tab_titles );
		return tabTitlesLocal != null && tabTitlesLocal.length != 0;
	}

	private void initViewPager() {
		viewPager.setFadeEnabled( true );
		viewPager.setTransitionEffect( JazzyViewPager.TransitionEffect.Standard );//风格
		viewPager.setPageMargin( 0 );
		viewPager.setAdapter( new RecordPagerAdapter( getSupportFragmentManager() ) );//适配器
		// A limit equal to the tab count keeps every page alive, so all fragments are created at
		// start-up and the last-page check in getItem fires then.
		viewPager.setOffscreenPageLimit( tabTitlesLocal.length );//页面限制
		tabIndicator.setViewPager( viewPager );
		tabIndicator.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled( int i, float v, int i2 ) {

			}

			@Override
			public void onPageSelected( int position ) {
				EventBus.getDefault().post( new IntStringPair( position ) );
			}

			@Override
			public void onPageScrollStateChanged( int i ) {

			}
		} );
		//设置tab宽度一样
		setTabSpacing();
		//注意，初始选中位置必须在以上setViewPager之后
		tabIndicator.setCurrentItem( INIT_POSITION );
	}

	private void setTabSpacing() {
		//设置tab间距
		LinearLayout tabsContainer = tabIndicator.getTabsContainer();
		if( tabsContainer == null ) {
			return;
		}
		int tabCount = tabsContainer.getChildCount();

		// Each tab gets half the screen width with weight 1. Example: a 1080-pixel display gives
		// 540 pixels per tab, so two tabs span the screen.
		for( int i = 0; i < tabCount; i++ ) {
			View tab_view = tabsContainer.getChildAt( i );
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab_view.getLayoutParams();
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics( dm );
			int width = dm.widthPixels;

			layoutParams.width = width / 2;
			layoutParams.weight = 1;
			tab_view.setLayoutParams( layoutParams );
		}
	}

	/**
	 * JazzyViewPaer的Adapter
	 **/
	private class RecordPagerAdapter extends FragmentPagerAdapter {
		public RecordPagerAdapter( FragmentManager fm ) {
			super( fm );
		}

		@Override
		public void destroyItem( ViewGroup container, int position, Object object ) {
			// Removes the page view that JazzyViewPager maps to this position, instead of calling
			// the base implementation.
			container.removeView( viewPager.findViewFromObject( position ) );
		}

		@Override
		public int getCount() {
			return tabTitlesLocal.length;
		}

		@Override
		public Fragment getItem( int position ) {
			Fragment item = getFragment();
			Bundle bundle = new Bundle();
			bundle.putInt( "tabPosition", position );
			bundle.putLong( "patId", patId );
			bundle.putLong( "hosId", hosId );
			item.setArguments( bundle );

			// Once the last page is created, the initial position is posted after 50 ms so the
			// fragments made in this pass can react to it.
			if( position == getCount() - 1 ) {
				// 最后一页创建后，延迟通知初始tab
				new Handler().postDelayed( () -> EventBus.getDefault().post( new IntStringPair( INIT_POSITION ) ), 50 );
			}
			return item;
		}

		@Override
		public CharSequence getPageTitle( int position ) {
			// The modulo keeps the index inside the title array.
			return tabTitlesLocal[ position % tabTitlesLocal.length ];
		}

		@Override
		public Object instantiateItem( ViewGroup container, int position ) {
			Object obj = super.instantiateItem( container, position );
			// Registers each created object by position, which the lookup in destroyItem uses.
			viewPager.setObjectForPosition( obj, position );
			return obj;
		}

		@Override
		public boolean isViewFromObject( View view, Object object ) {
			// A page may arrive wrapped in an OutlineContainer; then the fragment's view is
			// compared with its first child.
			if( view instanceof OutlineContainer ) {
				return object != null && ((OutlineContainer) view).getChildAt( 0 ) == ((Fragment) object).getView();
			} else {
				return object != null && ((Fragment) object).getView() == view;
			}
		}
	}

	/**
	 * Creates the fragment class named by a string resource through its no-arg constructor; any
	 * reflection error is logged and null is returned.
	 */
	private Fragment getFragment() {
		try {
			return (Fragment) Class.forName( getString( R.string.hs_fragment_referral_record_fragment ) ).newInstance();
		} catch( Exception e ) {
			AppManager.getInstance().getLogger().logError( e );
		}
		return null;
	}

}
