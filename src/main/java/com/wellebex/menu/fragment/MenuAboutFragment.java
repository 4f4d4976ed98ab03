package com.wellebex.menu.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.menu.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 
 *         菜单栏关于我们
 * 
 */
public class MenuAboutFragment extends WellebexBaseFragment{

	@InjectView
	private TextView menuAboutAppNameText;
	@InjectView
	private TextView menuAboutAppVerText;
	@InjectView
	private TextView menuAboutCopyRightText;
	@InjectView
	private RoundedImageView menuAboutLogo;
	
	private DisplayImageOptions imageOption;
	/**
	 * Last successful response; it stays null until one arrives, and displayView may only run once
	 * it is set.
	 */
	private AboutMsgRes aboutMsgRes;

	/**
	 * @Description:显示字段
	 */
	private void displayView() {
		ImageLoader.getInstance().displayImage(aboutMsgRes.getPrdLogo(),menuAboutLogo, imageOption);
		// Falls back to a string resource when the product name is empty; the doc hint resource is
		// always appended to whichever name is chosen.
		String prdName = TextUtils.isEmpty(aboutMsgRes.getPrdName()) ? getString(R.string.wellebex_menu_about_hos_name_hint) : aboutMsgRes.getPrdName();
		String appName = prdName+getString(R.string.wellebex_menu_about_doc_hint);
		menuAboutAppNameText.setText(appName);
		String version = AndroidUtils.getVersionName();
		// Debug builds replace the installed version name; an empty result clears the text, while
		// a version such as 1.2.0 shows as V1.2.0.
		if (AppManager.getInstance().isDebug()) {
			version = CommonUtils.getDebugVersionName();
		}
		menuAboutAppVerText.setText(TextUtils.isEmpty(version) ? "" :"V"+version);
		if(!TextUtils.isEmpty(aboutMsgRes.getCopyrightCn())){
			menuAboutCopyRightText.setText(aboutMsgRes.getCopyrightCn());
		}else {
			menuAboutCopyRightText.setText(aboutMsgRes.getCopyrightEn());
		}
	}

	/**
	 * @Description: 发送请求获取数据
	 */
	private void getAboutUsHttp() {
		mParent.showProgressDialog(mParent);
		AppSystemRequestManager.loadAboutMsg(mParent ,new IHttpRequestListener<AboutMsgRes>() {
			@Override
			public void onSuccess(AboutMsgRes t, List<AboutMsgRes> res, String msg) {
				mParent.cancelProgressDialog();
				if (t != null) {
					aboutMsgRes = t;
					displayView();
				}
			}
			@Override
			public void onFail(String messageCode, String resultInfo) {
				mParent.cancelProgressDialog();
				if (aboutMsgRes != null) {
					displayView();
				}
			}
		});
	}


	private void initViewData() {
		// Runs before the request so that imageOption is ready when displayView uses it; the app
		// logo drawable is passed as the options' image.
		imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_app_logo);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_menu_about_a1;
	}

	@Override
	protected void initLayout() {
		initViewData();
		getAboutUsHttp();
	}
}
