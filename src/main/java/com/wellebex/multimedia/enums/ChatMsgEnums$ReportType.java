package com.wellebex.multimedia.enums;

public enum ChatMsgEnums$ReportType {

    JCReport(1), JYReport(2), MHReport(3);

    private int code;
    ChatMsgEnums$ReportType(int code) {
        this.code = code;
    }

    /**
     * Plain lookup with no swapping.
     */
    public static ChatMsgEnums$ReportType getReportTypeByCode(int code) {
		return getReportTypeByCode(code, false);
	}

    public int getCode() {
        return code;
    }

	/**
	 * When isInverse is true, the JCReport and JYReport codes swap before lookup. For example, 1
	 * returns JYReport. Unknown codes return null.
	 */
	public static ChatMsgEnums$ReportType getReportTypeByCode(int code, boolean isInverse) {
		if (isInverse){
			if (code == JCReport.code) {
				code = JYReport.code;
			}else if (code == JYReport.code) {
				code = JCReport.code;
			}
		}
		for (ChatMsgEnums$ReportType enums : values()) {
			if (enums.getCode() == code) {
				return enums;
			}
		}
		return null;
	}
}
