/*
 * Shows one web page in a CustomWebView, chosen from the fragment arguments. The page is either a
 * given article URL or one of four fixed pages picked by a business-type code. initLayout prepares
 * the view with a no-cache header and a URL-intercepting client, reads the arguments, then loads
 * the page. The web view is destroyed together with the fragment.
 */
package com.wellebex.bridge.fragment;

import android.os.Bundle;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.R;
import com.wellebex.bridge.web.UrlInterceptClient;
import com.wellebex.bridge.enums.UserEnums.UserBizType;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.util.StringUtils;

import java.util.HashMap;

/**
 * 显示帮助信息等网页的界面
 * 
 */
public class CustomWebFragment extends WellebexBaseFragment {

	@InjectView
	private CustomWebView contentWebview;

	private int bizType;

	private String bizUrl;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_custom_web_a1;
	}

	/**
	 * Order matters: the header and client must be in place before any load, and the arguments
	 * must be read before processBizType chooses what to load.
	 */
	@Override
	protected void initLayout() {
		initWholeView(R.id.contentWebview, null, 0, true);
		setCustomWebView();
		getBundleData();
		processBizType();
	}

	@Override
	public void onDestroy() {
		contentWebview.onDestroy();
		super.onDestroy();
	}

	/**
	 * A non-empty articleUrl wins over any type code. For example, an empty articleUrl with
	 * userBizType equal to UseHelp's code loads the help page. If no code matches, nothing is
	 * loaded.
	 */
	private void processBizType() {
		if (!StringUtils.isEmpty(bizUrl)) {
			contentWebview.loadUrl(bizUrl);
		} else if (bizType == UserBizType.Statement.getCode()) {
			getStatementMsgHttp();
		} else if (bizType == UserBizType.UseHelp.getCode()) {
			getHelpMsgHttp();
		} else if (bizType == UserBizType.Agreement.getCode()) {
			getAgreementHttp();
		} else if (bizType == UserBizType.LEGALPRIVACYPOLICY.getCode()) {
			getPrivacyPolicyHttp();
		}
	}

	private void setCustomWebView() {
		HashMap<String, String> head = new HashMap<String, String>();
		head.put("Cache-Control", "no-cache");
		contentWebview.setHeader(head);
		contentWebview.setWebViewClient(new UrlInterceptClient());
	}

	/**
	 * With no arguments both fields keep their defaults, 0 and null, so only a type code equal to
	 * 0 could still load a page.
	 */
	private void getBundleData() {
		Bundle bundle = getArguments();
		if(bundle!=null){
			bizType = bundle.getInt("userBizType", 0);
			bizUrl = bundle.getString("articleUrl");
		}
	}

	// 获取免责声明
	private void getStatementMsgHttp() {
		// The product code string is formatted into the URL resource, and the other three fixed
		// pages are built the same way.
		String demo_Url = getString(R.string.wellebex_menu_url_statement_a1, getString(R.string.wellebex_app_prdcode));
		contentWebview.loadNorUrl(demo_Url);
	}

	// 获取使用帮助
	private void getHelpMsgHttp() {
		String demo_Url = getString(R.string.wellebex_menu_url_help_a1, getString(R.string.wellebex_app_prdcode));
		contentWebview.loadNorUrl(demo_Url);
	}

	// 获取用户协议
	private void getAgreementHttp() {
		String demo_Url = getString(R.string.wellebex_menu_url_protocol_a1, getString(R.string.wellebex_app_prdcode));
		contentWebview.loadNorUrl(demo_Url);
	}

	// 获取隐私政策
	private void getPrivacyPolicyHttp() {
		String demo_Url = getString(R.string.wellebex_menu_url_privacy_policy_a1,
				getString(R.string.wellebex_app_prdcode));
		contentWebview.loadNorUrl(demo_Url);
	}
}
