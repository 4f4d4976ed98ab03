package com.wellebex.menu.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.app.AppManager;
import com.wellebex.menu.R;

/**
 * 关于
 */
public class MenuAboutActivity extends WellebexBaseActivity {

	@InjectView
	private Toolbar wellebexToolBar;

	private FragmentManager fragmentManager;

	/**
	 * The fragment class name comes from a string resource and is created by reflection, so the
	 * class needs a public no-argument constructor. A fragment already restored in the container is
	 * reused and shown; otherwise a fresh instance is added. commitAllowingStateLoss avoids an exception if state is already saved.
	 * Any failure is logged and the container stays empty.
	 */
	private void initFragment(int containerId, int fragmentNameId) {
		try {
			String fragmentName = getResources().getString(fragmentNameId);

			if (fragmentManager == null)
				fragmentManager = getSupportFragmentManager();

			Fragment fragment = fragmentManager.findFragmentById(containerId);
			if (fragment == null) {
				Class<?> clazz = Class.forName(fragmentName);
				fragment = (Fragment) clazz.newInstance();
			}

			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (fragment.isAdded()) {
				ft.show(fragment);
			} else {
				ft.add(containerId, fragment);
			}
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			AppManager.getInstance().getLogger().error(e);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_menu_about_a1;
	}

	@Override
	protected void initLayout() {
		this.setToolBar(wellebexToolBar);

		initFragment(R.id.layout_framelayout, R.string.wellebex_fragment_menu_about_a1);
	}
}
