package com.wellebex.bridge.contants;

/**
 * 转诊类型：上转、平转、下转
 */
public enum BridgeContants$ReferralType {
	UNKNOWN(-1, "未知"), UP(0, "上转"), MIDDLE(1, "平转"), DOWN(2, "下转");
	private int value;
	private String name;

	BridgeContants$ReferralType(int value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * Linear scan by numeric value; anything other than -1, 0, 1 or 2 returns null, not UNKNOWN.
	 */
	public static BridgeContants$ReferralType getReferralType(int value) {
		for (BridgeContants$ReferralType t : values()) {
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
