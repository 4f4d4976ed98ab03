/*
 * Groups four string-backed enums: share types, enum-type keys, system parameter codes and QR code
 * display types. Each constant stores one string in its constructor and returns it through a
 * single getter, so callers pass that string rather than the constant's name. In EnumType and
 * ParamCode the stored string matches the constant name exactly, while AppShareEnum and
 * QRCodeTypeEnum store different strings.
 */
package com.wellebex.bridge.enums;

public class SystemEnums {

    public enum  AppShareEnum {
        /**
         * The stored strings differ from the constant names; for example Article maps to
         * "archiveShare". Callers comparing against incoming share types must use getShareType().
         */
        Hos("hospitalShare"), Article("archiveShare"),KnowLedge("knowledgeShare");
        private String shareType;
        AppShareEnum(String shareType) {
            this.shareType = shareType;
        }
        public String getShareType() {
            return shareType;
        }
    }

	public enum EnumType {
		/**
		 * getEnumType hands out the constructor argument, not name(). Renaming a constant
		 * therefore keeps the outgoing string, as long as the argument stays the same.
		 */
		CONS_PT_PRICE("CONS_PT_PRICE"), SEX("SEX"),DOCTOR_MEDI_LEVEL("DOCTOR_MEDI_LEVEL"), TRIAGE_ILL_LEVEL("TRIAGE_ILL_LEVEL"), PRP_REFUSE_REASON(
				"PRP_REFUSE_REASON"), PRP_CONS_EXPIRE_TIME("PRP_CONS_EXPIRE_TIME"), PRP_ILL_STABILITY("PRP_ILL_STABILITY"), PRP_CRITICALITY(
				"PRP_CRITICALITY"), PRP_SERVICE_FEE("PRP_SERVICE_FEE"),PHA_DOC_VISIT_TYPE("PHA_DOC_VISIT_TYPE"),
		DCT_CONSULT_RETREAT("DCT_CONSULT_RETREAT"),
		OLT_RETREAT_TYPE("OLT_RETREAT_TYPE"),
		CONSULT_END_TYPE("CONSULT_END_TYPE"),
		CONSULT_END_TYPE_TIP("CONSULT_END_TYPE_TIP"),
		PHA_CONSULT_END_TYPE("PHA_CONSULT_END_TYPE"),
		PHA_CONSULT_END_TYPE_TIP("PHA_CONSULT_END_TYPE_TIP"),
		DCT_CONSULT_FINISH("DCT_CONSULT_FINISH"),
		PHA_CONSULT_FINISH("PHA_CONSULT_FINISH");


		private String enumType;

		private EnumType(String enumType) {
			this.enumType = enumType;
		}

		public String getEnumType() {
			return enumType;
		}

	}

	public enum ParamCode {
		/**
		 * Every constant here passes its own name as paramCode. A new entry should do the same
		 * unless the outgoing key really differs.
		 */
		PAT_DRUG_USE_LIST_URL("PAT_DRUG_USE_LIST_URL"),PAT_EMR_TAB("PAT_EMR_TAB"),PHOTO_TEXT_PRESENT_MSG_NUM("PHOTO_TEXT_PRESENT_MSG_NUM"),PAT_MANAGEMENT_PRESENT_MSG_NUM("PAT_MANAGEMENT_PRESENT_MSG_NUM"),SLIDER_CERTIFICATION_WEB_ADDR("SLIDER_CERTIFICATION_WEB_ADDR"),
		HOTLINE("HOTLINE"),
		PHOTO_TEXT_FWSM("PHOTO_TEXT_FWSM"),
		PHOTO_TEXT_FWJS("PHOTO_TEXT_FWJS"),
		ONLINE_SERVICE_URL("ONLINE_SERVICE_URL"),
		OLT_UNWORK_TIME_TIP("OLT_UNWORK_TIME_TIP"),
		DCT_INVITE_PAGE_URL("DCT_INVITE_PAGE_URL"),
		PRESCRIPT_SWITCH("PRESCRIPT_SWITCH"),
		VOICE_VCODE_TITLE("VOICE_VCODE_TITLE"),
		PUBLISH_ARTICLE_INTRO("PUBLISH_ARTICLE_INTRO"), REFERRAL_CSTM_SVR_PHONE_NO("REFERRAL_CSTM_SVR_PHONE_NO"),
		SELECT_HOS_AREACODE("SELECT_HOS_AREACODE"),PHA_DOC_VISIT_PAT_URL("PHA_DOC_VISIT_PAT_URL"),
		//复诊中断sysParam
		ZJWZ_RETREAT_STATUS("ZJWZ_RETREAT_STATUS"),XXMZ_RETREAT_STATUS("XXMZ_RETREAT_STATUS"),YSMZ_RETREAT_STATUS("YSMZ_RETREAT_STATUS"),
		GXHFW_RETREAT_STATUS("GXHFW_RETREAT_STATUS"),HLWZL_RETREAT_STATUS("HLWZL_RETREAT_STATUS"),MFZX_RETREAT_STATUS("MFZX_RETREAT_STATUS"),
		WECHAT_SERVICE("WECHAT_SERVICE"),
		/** 客户服务热线 */
		CONSTOMER_SERVICE_PHONE("CONSTOMER_SERVICE_PHONE"),
	    /** 问诊在线咨询权限规则*/
		TRIAGE_CONSULT_AV_RECORD("TRIAGE_CONSULT_AV_RECORD"),
	    /** 互联网诊疗在线咨询权限规则 */
		INTERNET_TREATMENT_AV_RECORD("INTERNET_TREATMENT_AV_RECORD"),
		/** 在线复诊权限规则 */
		OLT_AV_RECORD("OLT_AV_RECORD"),
		/** 问诊药师图文咨询权限规则 */
		PHA_PHOTO_TEXT_AV_RECORD("PHA_PHOTO_TEXT_AV_RECORD"),
		/** 可拨打的客服渠道 */
		CALLPHONE_CHANNEL_TERMINAL_TYPES("CALLPHONE_CHANNEL_TERMINAL_TYPES");

		/**
		 * The string returned by getParamCode; it is set once in the constructor and never
		 * changed.
		 */
		private String paramCode;

		private ParamCode(String paramCode) {
			this.paramCode = paramCode;
		}

		public String getParamCode() {
			return paramCode;
		}
	}

    /**
     * 二维码显示的类型
     * @see 1 代表二维码和条形码
     * @see 2 代表条形码
     * @see 3 代表二维码
     */
    public enum QRCodeTypeEnum {
        /**
         * The types are stored as strings, "1" for QR_AND_BAR, "2" for BAR and "3" for QR.
         * Comparisons through getCodeType() must therefore use strings, not ints.
         */
        QR_AND_BAR("1"),BAR("2"),QR("3");
        private String codeType;

        QRCodeTypeEnum(String codeType) {
            this.codeType = codeType;
        }

        public String getCodeType() {
            return this.codeType;
        }
    }
}
