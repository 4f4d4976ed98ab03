package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

public enum BridgeContants$BridgeActionContants {
	ACTION_BRIDGE_TRANSACT_TAKE_PIC("TransactTakePicActivity"),
	ACTION_BRIDGE_CUSTOM_WEB("CustomWebActivity"),
	ACTION_BRIDGE_UPGRADE("UpgradeActivity"),
	ACTION_BRIDGE_IMAGE_ZOOM("ImageZoomActivity"),
	ACTION_BRIDGE_HTML_URL("UrlOrHtmlWebViewActivity");

	
	private String actionName;
	private BridgeContants$BridgeActionContants(String actionName) {
		// Evaluated once at enum load; the application must already be set in AppManager, and the
		// result stays fixed afterward.
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		// For package x.y, ACTION_BRIDGE_UPGRADE yields x.y.bridge.UpgradeActivity.
		action.append(".").append("bridge").append(".").append(actionName);
		this.actionName=action.toString();
	}

	public String val() {
		return actionName;
	}
}
