/*
 * Carries the parameters of one referral, such as status, request id, target section, doctor,
 * hospital and parallel arrays of doctor ids and names. It is a plain mutable holder with no
 * checks: callers fill it through setters and read it back through getters.
 */
package com.wellebex.referral.event;

/**
 *
 * 转诊的一些参数设置类
 *
 **/
public class ReferralForm {
	/**
	 * A primitive int, so it reads 0 until set, while the boxed fields start as null.
	 */
	private int status;
	private Long reqId;
	private Long sectionId;
	private String sectionName;
	private Long doctorId;
	private String doctorName;
	private Long hosId;
	private String hosName;
	/**
	 * docIds and docNames are kept as separate arrays, and nothing here makes their lengths match.
	 */
	private Long[] docIds;
	private String[] docNames;

	/**
	 * Stores the caller's array reference itself, so later changes to that array show through the
	 * getter.
	 */
	public void setDocIds(Long[] docIds) {
		this.docIds = docIds;
	}

	public Long getHosId() {
		return hosId;
	}

	public void setReqId(Long reqId) {
		this.reqId = reqId;
	}

	public void setSectionId(Long sectionId) {
		this.sectionId = sectionId;
	}

	public Long[] getDocIds() {
		return docIds;
	}

	public String[] getDocNames() {
		return docNames;
	}

	public Long getReqId() {
		return reqId;
	}

	public Long getSectionId() {
		return sectionId;
	}

	public String getSectionName() {
		return sectionName;
	}

	public int getStatus() {
		return status;
	}

	public void setDocNames(String[] docNames) {
		this.docNames = docNames;
	}

	public void setHosId(Long hosId) {
		this.hosId = hosId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public Long getDoctorId()
	{
		return doctorId;
	}

	public void setHosName(String hosName)
	{
		this.hosName = hosName;
	}
	public String getHosName()
	{
		return hosName;
	}

	public void setDoctorId(Long doctorId)
	{
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName)
	{
		this.doctorName = doctorName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void reset(String id) {
	}
}
