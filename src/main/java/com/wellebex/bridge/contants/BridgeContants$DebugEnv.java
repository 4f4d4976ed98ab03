package com.wellebex.bridge.contants;

/**
 * 调试环境
 */
public enum BridgeContants$DebugEnv {
	/**
	 * The values are explicit, so reordering the constants keeps each getEnvVal result.
	 */
	PRODUCT(0), TEST(1), PRE(2);
	private int envVal;

	BridgeContants$DebugEnv(int value) {
		this.envVal = value;
	}

	public int getEnvVal() {
		return envVal;
	}

}
