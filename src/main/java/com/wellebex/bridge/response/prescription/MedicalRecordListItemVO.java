/*
 * Holds the summary of one consultation record as a list row: ids, hospital, time, department,
 * doctor, patient data, complaint, purpose, diagnosis text and update time. It is a plain mutable
 * bean whose boxed numbers stay null until they are set.
 */
package com.wellebex.bridge.response.prescription;

public class MedicalRecordListItemVO {

	/**
	 * 诊疗编号
	 */
	private Long ctId;

	/**
	 * 就诊医院
	 */
	private String hosName;

	/**
	 * 预约问诊时间
	 */
	private Long expectDate;

	/**
	 * 咨询科室
	 */
	private String consSectName;

	/**
	 * 医生姓名
	 */
	private String docName;

	/**
	 * 病人姓名
	 */
	private String patName;

	/**
	 * 年龄
	 */
	private String patAge;

	/**
	 * 性别
	 */
	private Integer patSex;

	/**
	 * 手机号码
	 */
	private String patTell;

	/**
	 * 主诉
	 */
	private String patWords;

	/**
	 * 就诊目的
	 */
	private String consPurpose;

	/**
	 * 诊断结论
	 */
	private String diagResults;

	/**
	 * 更新时间
	 */
	private Long updateTime;

	public String getConsPurpose() {
		return consPurpose;
	}

	public String getConsSectName() {
		return consSectName;
	}

	public Long getCtId() {
		return ctId;
	}

	/**
	 * diagResults is a single string, unlike the ConsDiagnoseVo list in MedicalRecordDetailVO, and
	 * no parsing links the two.
	 */
	public String getDiagResults() {
		return diagResults;
	}

	public String getDocName() {
		return docName;
	}

	public Long getExpectDate() {
		return expectDate;
	}

	public String getHosName() {
		return hosName;
	}

	public String getPatAge() {
		return patAge;
	}

	public String getPatName() {
		return patName;
	}

	/**
	 * patSex is an Integer here but a String in MedicalRecordDetailVO, so a value cannot move
	 * between the two classes without conversion.
	 */
	public Integer getPatSex() {
		return patSex;
	}

	public String getPatTell() {
		return patTell;
	}

	public String getPatWords() {
		return patWords;
	}

	/**
	 * updateTime and expectDate are raw Long values returned exactly as stored; this class does no
	 * time conversion.
	 */
	public Long getUpdateTime() {
		return updateTime;
	}

	public void setConsPurpose(String consPurpose) {
		this.consPurpose = consPurpose;
	}

	public void setConsSectName(String consSectName) {
		this.consSectName = consSectName;
	}

	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}

	public void setDiagResults(String diagResults) {
		this.diagResults = diagResults;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public void setExpectDate(Long expectDate) {
		this.expectDate = expectDate;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public void setPatAge(String patAge) {
		this.patAge = patAge;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	/**
	 * Accepts any Integer, including null; no range of valid codes is checked.
	 */
	public void setPatSex(Integer patSex) {
		this.patSex = patSex;
	}

	public void setPatTell(String patTell) {
		this.patTell = patTell;
	}

	public void setPatWords(String patWords) {
		this.patWords = patWords;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

}
