/*
 * Holds the source side of a referral: the reason, the referring doctor's name and the department
 * name. All three are plain strings, set and read through paired accessors with no checks, so any
 * of them may be null.
 */
package com.wellebex.bridge.response.referral;

/**
 * 保存转诊来源信息的实体
 * 
 */
public class ForwardFromInfo {
	/**
	 * 转诊原因
	 */
	private String forwardReason;

	/**
	 * 转诊医生
	 */
	private String fromDocName;

	/**
	 * 转诊科室
	 */
	private String fromSectName;
	
	public String getForwardReason() {
		return forwardReason;
	}

	public String getFromDocName() {
		return fromDocName;
	}

	public String getFromSectName() {
		return fromSectName;
	}

	public void setForwardReason(String forwardReason) {
		this.forwardReason = forwardReason;
	}

	public void setFromDocName(String fromDocName) {
		this.fromDocName = fromDocName;
	}

	public void setFromSectName(String fromSectName) {
		this.fromSectName = fromSectName;
	}
}
