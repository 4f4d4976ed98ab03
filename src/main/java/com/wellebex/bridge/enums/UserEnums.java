package com.wellebex.bridge.enums;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.bridge.R;

public class UserEnums {

	/**
	 * 服务类型枚举
	 *
	 * @see #Text  图文服务类型enum=1
	 * @see #Tel  电话服服务类型enum=2
	 * @see #Vedio  视频服务类型enum=3
	 * @see #Olt  复诊服务类型enum=4
	 * @see #TRIAGE_CONSULT 问诊服务类型enum=6
	 * @see #GREAT_PAT 推荐病人服务enum=7
	 * @see #SEND_GROUP_MSG 群发消息服务类型enum=8
	 * @see #PERSONALIZED_SERVICE 个性化关怀服务类型enum=9
	 * @see #REVISIT 复诊提醒服务类型enum=10
	 * @see #COOPERATION 合作服务服务类型enum=11
	 * @see #EDUCATIONN 科普服务服务类型enum=12
	 * @see #PAT_MANAGEMENT 患者管理服务enum=13
	 * @see #CONS 会诊服务类型enum=14
	 * @see #DOC_CHAT 医生咨询enum=15
	 * @see #MEDICINE  取药服务类型enum=16
	 * @see #FAST_PRP  快速处方服务类型enum=17
	 * @see #FAST_GOODS  快捷收费服务类型enum=18
	 * @see #PHA_PHOTO_TEXT  问诊药师图文咨询服务类型enum=19
	 * @see #DRUG_PRESCRIPTION  问诊处方服务类型enum=20
	 * @see #PRESCRIPTION_REVIEW  处方审核服务类型enum=21
	 * @see #INTERNET_TREATMENT 互联网诊疗咨询服务类型enum=22
	 * @see #FOLLOW_UP 随访服务类型enum=23
	 * @see #EMR_MANAGE 电子病历管理服务类型enum=24
	 */
	public enum ConsType {
		/**
		 * Codes skip 5. codeName usually matches the constant name; PERSONALIZED_SERVICE maps to
		 * "PERSONAL_SERVICE".
		 */
		Text(1, "PHOTO_TEXT"),

		Tel(2, "TELEPHONE"),

		Vedio(3, "VIDEO"),

		Olt(4, "OLT"),

		TRIAGE_CONSULT(6, "TRIAGE_CONSULT"),

		GREAT_PAT(7, "GREAT_PAT"),

		SEND_GROUP_MSG(8, "SEND_GROUP_MSG"),

		PERSONALIZED_SERVICE(9, "PERSONAL_SERVICE"),

		REVISIT(10, "REVISIT"),

		COOPERATION(11, "COOPERATION"),

		EDUCATIONN(12, "EDUCATIONN"),

		PAT_MANAGEMENT(13, "PAT_MANAGEMENT"),

		CONS(14, "CONS"),

		DOC_CHAT(15, "DOC_CHAT"),

		MEDICINE(16, "MEDICINE"),

		FAST_PRP(17, "FAST_PRP"),

		FAST_GOODS(18, "FAST_GOODS"),
		//问诊药师图文
		PHA_PHOTO_TEXT(19, "PHA_PHOTO_TEXT"),

		DRUG_PRESCRIPTION(20, "DRUG_PRESCRIPTION"),

		PRESCRIPTION_REVIEW(21, "PRESCRIPTION_REVIEW"),

		INTERNET_TREATMENT(22, "INTERNET_TREATMENT"),

		FOLLOW_UP(23, "FOLLOW_UP"),

		EMR_MANAGE(24, "EMR_MANAGE");

		private int code;

		private String codeName;

		ConsType(int code, String codeName) {
			this.code = code;
			this.codeName = codeName;
		}

		public int getCode() {
			return code;
		}

		public String getCodeName() {
			return codeName;
		}

		/**
		 * Returns -1 for a null or empty name and for no match. The match is case-sensitive, so
		 * "photo_text" gives -1 while "PHOTO_TEXT" gives 1.
		 */
		public static int getCodeByName(String name) {
			if (TextUtils.isEmpty(name)) {
				return -1;
			}
			for (ConsType consType : ConsType.values()) {
				if (consType.codeName.equals(name)) {
					return consType.code;
				}
			}
			return -1;
		}

		/**
		 * Returns null for an unused code such as 5 or 0. Callers must check for null before using
		 * the name.
		 */
		public static String getNameByCode(int code) {
			for (ConsType consType : ConsType.values()) {
				if (consType.code == code) {
					return consType.codeName;
				}
			}
			return null;
		}

		/**
		 * Case-insensitive, and null gives false, because the call is made on the constant's own
		 * name. Matches both Text and PHA_PHOTO_TEXT.
		 */
		public static boolean isPhotoTextType(String consType) {
			return Text.getCodeName().equalsIgnoreCase(consType) ||
					PHA_PHOTO_TEXT.getCodeName().equalsIgnoreCase(consType);
		}

		/**
		 * The boolean resource wellebex_isphar_app decides which photo-text type applies. The
		 * context must be able to reach app resources.
		 */
		public static ConsType getPhotoTextType(Context context) {
			return context.getResources().getBoolean(R.bool.wellebex_isphar_app) ? PHA_PHOTO_TEXT : Text;
		}
	}

    /**
     * Status strings equal the constant names.
     */
    public enum  DcbStatus {
        /**
         * 未开通功能
         * */
        NOTHING("NOTHING"),
        /**
         * 正常使用
         * */
        NORMAL("NORMAL"),
        /**
         * 暂停可以重新
         * */
        PAUSE("PAUSE"),
        /**
         * 停止需要重新签约
         * */
        STOPPED("STOPPED"),
        /**
         * 冻结
         * */
        FREEZE("FREEZE");

        private String status;

        private DcbStatus(String code){
            this.status = code;
        }

        public String getStatus() {
            return status;
        }
    }

	public enum  RegForpswFlowStep {
		/**
		 * Codes 0 to 2 follow the order of the registration and password-reset steps.
		 */
		InputPhone(0), SendSms(1), SetPassword(2);

		private int code;

		RegForpswFlowStep(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * 用户服务类型枚举
	 *
	 * @see #DocSummary  医生简介
	 * @see #DocGoodAt  擅长
	 * @see #ModifyPwd  修改密码
	 * @see #Register  注册
	 * @see #Forget  忘记密码
	 * @see #UseHelp  使用帮助
	 * @see #Statement  声明
	 * @see #BindCard  绑定银行卡
	 * @see #Withdraw  提现
	 * @see #Agreement  协议
	 * @see #PUBLISH  发布文章
	 * @see #LEGALPRIVACYPOLICY  隐私政策
	 */
	public enum UserBizType {
		/**
		 * Codes run 1 to 12 in declaration order. Add new entries at the end with code 13 onward
		 * so existing codes stay unchanged.
		 */
		DocSummary(1), DocGoodAt(2), ModifyPwd(3), Register(4), Forget(5), UseHelp(6), Statement(7), BindCard(8), Withdraw(9), Agreement(10),PUBLISH(11),LEGALPRIVACYPOLICY(12);

		private int code;

		private UserBizType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
