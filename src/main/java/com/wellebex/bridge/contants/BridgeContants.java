/*
 * Holds the app's enum constants: bridge activity actions, debug environments, referral
 * directions, section kinds and QR-code business types. Each numeric enum keeps an int code behind
 * a getter, and ReferralType can also map a code back to its constant.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

public final class BridgeContants {

    public enum BridgeActionContants {
    	ACTION_BRIDGE_TRANSACT_TAKE_PIC("TransactTakePicActivity"),
    	ACTION_BRIDGE_CUSTOM_WEB("CustomWebActivity"),
    	ACTION_BRIDGE_UPGRADE("UpgradeActivity"),
    	ACTION_BRIDGE_IMAGE_ZOOM("ImageZoomActivity"),
    	ACTION_BRIDGE_HTML_URL("UrlOrHtmlWebViewActivity");


    	private String actionName;
    	private BridgeActionContants(String actionName) {
    		// Built once, when the enum class first loads, so AppManager must already hold the
    		// application; with package "p", ACTION_BRIDGE_UPGRADE becomes
    		// "p.bridge.UpgradeActivity".
    		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
    		action.append(".").append("bridge").append(".").append(actionName);
    		this.actionName=action.toString();
    	}

    	public String val() {
    		return actionName;
    	}
    }

    /**
     * 调试环境
     */
    public enum DebugEnv {
    	PRODUCT(0), TEST(1), PRE(2);
    	private int envVal;

    	DebugEnv(int value) {
    		this.envVal = value;
    	}

    	public int getEnvVal() {
    		return envVal;
    	}

    }

    /**
     * 转诊类型：上转、平转、下转
     */
    public enum ReferralType {
    	UNKNOWN(-1, "未知"), UP(0, "上转"), MIDDLE(1, "平转"), DOWN(2, "下转");
    	private int value;
    	private String name;

    	ReferralType(int value, String name) {
    		this.value = value;
    		this.name = name;
    	}

    	/**
    	 * Scans the constants in order and returns the first whose code matches; -1 yields
    	 * UNKNOWN, while a code such as 5 yields null, so callers must check.
    	 */
    	public static ReferralType getReferralType(int value) {
    		for (ReferralType t : values()) {
    			if (t.getValue() == value) {
    				return t;
    			}
    		}
    		return null;
    	}

    	public String getName() {
    		return name;
    	}

    	public int getValue() {
    		return value;
    	}
    }

    public enum SectType {
    	HOS_SECT(0), CONSULT_SECT(1);
    	private int value;

    	SectType(int value) {
    		this.value = value;
    	}

    	public int getValue() {
    		return value;
    	}
    }

    /**
     * 生成二维码业务类型
     */
    public enum UserQRCodeBizType {
    	/**
    	 * The code passed in requests is getCode(), not the ordinal.
    	 */
    	ADD_PATIENT(1),

    	ATTENTION_TO_ME(2);

    	private int code;

    	private UserQRCodeBizType(int code) {
    		this.code = code;
    	}

    	public int getCode() {
    		return code;
    	}
    }
}
