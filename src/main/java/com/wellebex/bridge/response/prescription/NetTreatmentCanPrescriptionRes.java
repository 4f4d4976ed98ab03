/*
 * Carries an Integer allowedRecipe with a reason string, an Integer fvSvType and a list of EmrVO
 * entries, all set and read without checks.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

public class NetTreatmentCanPrescriptionRes {

	/**
	 * 不允许开药原因
	 */

	private String reason;

	/**
	 * 电子病历列表
	 */
	private List<EmrVO> list;

	/**
	 * 允不允许开处方
	 */
	private Integer allowedRecipe;

	/**
	 * 咨询类型
	 */
	private Integer fvSvType;

	/**
	 * This is a boxed Integer, so it is null when absent. This class gives its values no meaning,
	 * so callers decide what each number allows.
	 */
	public Integer getAllowedRecipe() {
		return allowedRecipe;
	}

	public Integer getFvSvType() {
		return fvSvType;
	}

	public List<EmrVO> getList() {
		return list;
	}

	public String getReason() {
		return reason;
	}

	public void setAllowedRecipe(Integer allowedRecipe) {
		this.allowedRecipe = allowedRecipe;
	}

	public void setFvSvType(Integer fvSvType) {
		this.fvSvType = fvSvType;
	}

	public void setList(List<EmrVO> list) {
		this.list = list;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}


}
