/*
 * Holds four string fields for one record entry: two identifiers, a diagnosis text and an expected
 * date. The date is kept as a String, unlike the Long expectDate in the medical record classes, so
 * no date parsing happens here.
 */
package com.wellebex.bridge.response.prescription;

public class EmrVO {

	/**
	 * 电子病历标识
	 */
	
	private String accessEmrId;

	/**
	 * 就诊ID
	 */
	private String accessVisitId;

	/**
	 * 诊断结论
	 */
	private String diagResults;

	/**
	 * 预计就诊时间
	 */
	private String expectDate;

	public String getAccessEmrId() {
		return accessEmrId;
	}

	public String getAccessVisitId() {
		return accessVisitId;
	}

	public String getDiagResults() {
		return diagResults;
	}

	public String getExpectDate() {
		return expectDate;
	}

	public void setAccessEmrId(String accessEmrId) {
		this.accessEmrId = accessEmrId;
	}

	public void setAccessVisitId(String accessVisitId) {
		this.accessVisitId = accessVisitId;
	}

	public void setDiagResults(String diagResults) {
		this.diagResults = diagResults;
	}

	public void setExpectDate(String expectDate) {
		this.expectDate = expectDate;
	}

}
