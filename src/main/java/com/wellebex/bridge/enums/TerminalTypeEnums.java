package com.wellebex.bridge.enums;

/**
 * 终端类型
 *
 * @see #IOS    IOS终端
 * @see #ANDROID  Android终端
 * @see #PC  居民web终端
 * @see #ALIPAY  支付宝小程序
 * @see #WEIXIN  微信公众号
 * @see #WEIXIN_PROGRAM  微信小程序
 */
public enum TerminalTypeEnums {
	/**
	 * Codes are not contiguous: 4 to 7 and 10 to 18 are unused.
	 */
	ANDROID(1),

	IOS(2),

	PC(3),

	ALIPAY(8),

	WEIXIN(9),

	WEIXIN_PROGRAM(19);

	private int code;

	TerminalTypeEnums(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	/**
     * 通过code获取TerminalTypeEnums枚举,不存在时返回默认 ANDROID.
     * 
     * @param code 码值
     * @return {@link TerminalTypeEnums}
     */
    public TerminalTypeEnums getTerminalType(int code) {
        switch (code) {
        case 1:
            return ANDROID;
        case 2:
            return IOS;
        case 3:
            return PC;
        case 8:
            return ALIPAY;
        case 9:
            return WEIXIN;
        case 19:
            return WEIXIN_PROGRAM;
        default:
            return ANDROID;
        }

    }
}
