/*
 * Wraps a dialog business-type enum whose three constants carry int codes 0 to 2.
 */
package com.wellebex.bridge.enums;

public class DialogEnums {

	/** 弹窗的业务类型 0-操作图片 */
	public enum  DialogBizType {
		Photo(0),Logout(1),Hotline(2);
		private int code;
		private DialogBizType(int code){
			this.code = code;
		}
		public int getCode(){
			return code;
		}
	}
}
