package com.wellebex.bridge.contants;

/**
 * 生成二维码业务类型
 */
public enum BridgeContants$UserQRCodeBizType {
	/**
	 * Codes start at 1 and stay fixed regardless of constant order.
	 */
	ADD_PATIENT(1),

	ATTENTION_TO_ME(2);

	private int code;

	private BridgeContants$UserQRCodeBizType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
