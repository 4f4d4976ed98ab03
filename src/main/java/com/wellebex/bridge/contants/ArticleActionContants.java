/*
 * Gives each constant a dotted action string built from the application package name, the fixed
 * segment "article" and the constant's activity name; val() returns it.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 文章相关页面的Action
 */
public enum ArticleActionContants {
    ACTION_ARTICLE_BANNER("BannerAdvertActvity"),
    ACTION_ARTICLE_MODULE("ModuleAdvertActivity"),
    ACTION_ARTICLE_DOCTOR_INVITE("DoctorInviteActivity");
	
	private String actionName;
	private ArticleActionContants(String actionName) {
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		// With package name pkg, ACTION_ARTICLE_MODULE becomes pkg.article.ModuleAdvertActivity.
		action.append(".").append("article").append(".").append(actionName);
		this.actionName=action.toString();
	}

	public String val() {
		return actionName;
	}
}
