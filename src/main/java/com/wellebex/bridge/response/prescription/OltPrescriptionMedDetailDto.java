/*
 * Holds seven drug attributes, six strings and one Integer pack count, as a mutable bean with no
 * validation.
 */
package com.wellebex.bridge.response.prescription;

public class OltPrescriptionMedDetailDto {

	// 药品编码
	private String drugCode;		
	// 通用名
	private String medChemName;	
	// 商品名
	private String medName;      	
	// 规格
	private String medSpecificaions;	
	// 最小包装数量
	private Integer minPackNum;		
	// 最小包装单位
	private String minPackUnit;			
	// 药品生产企业名
	private String drugManufaturer;	
	public String getDrugCode() {
		return drugCode;
	}
	public String getDrugManufaturer() {
		return drugManufaturer;
	}
	public String getMedChemName() {
		return medChemName;
	}
	public String getMedName() {
		return medName;
	}
	public String getMedSpecificaions() {
		return medSpecificaions;
	}
	/**
	 * minPackNum is a boxed Integer, so it can be null, and unboxing it then throws
	 * NullPointerException. Nothing here keeps the value positive.
	 */
	public Integer getMinPackNum() {
		return minPackNum;
	}
	/**
	 * minPackUnit is stored apart from minPackNum. Joining the two for display, such as a count of
	 * 10 with a unit string, is left to callers.
	 */
	public String getMinPackUnit() {
		return minPackUnit;
	}
	public void setDrugCode(String drugCode) {
		this.drugCode = drugCode;
	}
	public void setDrugManufaturer(String drugManufaturer) {
		this.drugManufaturer = drugManufaturer;
	}
	public void setMedChemName(String medChemName) {
		this.medChemName = medChemName;
	}
	public void setMedName(String medName) {
		this.medName = medName;
	}
	public void setMedSpecificaions(String medSpecificaions) {
		this.medSpecificaions = medSpecificaions;
	}
	public void setMinPackNum(Integer minPackNum) {
		this.minPackNum = minPackNum;
	}
	public void setMinPackUnit(String minPackUnit) {
		this.minPackUnit = minPackUnit;
	}
	
}
