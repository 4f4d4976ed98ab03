package com.wellebex.bridge.contants;

public enum BridgeContants$SectType {
	/**
	 * Each value is fixed per constant and does not follow declaration order.
	 */
	HOS_SECT(0), CONSULT_SECT(1);
	private int value;

	BridgeContants$SectType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
