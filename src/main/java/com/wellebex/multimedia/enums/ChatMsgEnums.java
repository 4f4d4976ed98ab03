/*
 * Defines integer-coded enums for report source modules and report kinds, and maps a stored code
 * back to its report constant, optionally swapping the first two kinds before matching.
 */
package com.wellebex.multimedia.enums;

public final class ChatMsgEnums {

    public enum ReportModuleSrcType {

        OnlineTreat(1), MyCloudDisk(2), HosCloudDisk(3);

        private int code;

        ReportModuleSrcType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum ReportType {

        JCReport(1), JYReport(2), MHReport(3);

        private int code;
        ReportType(int code) {
            this.code = code;
        }

        public static ReportType getReportTypeByCode(int code) {
    		return getReportTypeByCode(code, false);
    	}

        public int getCode() {
            return code;
        }

    	public static ReportType getReportTypeByCode(int code, boolean isInverse) {
    		// With isInverse set, codes 1 and 2 swap before matching, so code 1 yields JYReport
    		// and code 2 yields JCReport, while 3 stays MHReport.
    		if (isInverse){
    			if (code == JCReport.code) {
    				code = JYReport.code;
    			}else if (code == JYReport.code) {
    				code = JCReport.code;
    			}
    		}
    		for (ReportType enums : values()) {
    			if (enums.getCode() == code) {
    				return enums;
    			}
    		}
    		// Unmatched codes give null, so callers must check.
    		return null;
    	}
    }
}
