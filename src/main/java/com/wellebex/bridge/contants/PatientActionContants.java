/*
 * Builds patient page action strings as package name, "patient" and activity name, joined by dots,
 * once per constant at enum class initialization. The segment comes from this enum, not from the
 * constant's prefix, so the in-hospital constants share it.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 我的病人相关页面的Action
 */
public enum PatientActionContants {
	/**
	 * Although it has no PATIENT prefix, this constant yields pkg.patient.OnlineRecordActivity.
	 */
	ACTION_ONLINE_RECORD("OnlineRecordActivity"),
	ACTION_PATIENT_SEARCH("PatSearchActivity"),	
	ACTION_REVISIT_REMIND("ReVisitRemindActivity"),
	ACTION_PATIENT_DETAIL("PatientDetailActivity"),
	ACTION_PATIENT_ADVICED("PatientAdvicedActivity"),
	ACTION_PATIENT_TAG_GROUP("PatientTagGroupActivity"),
	ACTION_PATIENT_SEND_GROUP_MSG("PatientSendGroupMsgActivity"),
	ACTION_PATIENT_NEW_TAG_GROUP("PatientNewTagGroupActivity"),
	ACTION_PATIENT_TAG_MEMBER("PatientTagMemberActivity"),
	ACTION_PATIENT_SELECT("PatientSelectActivity"),
	ACTION_PATIENT_TAG_DETAIL("PatientTagDetailActivity"),
	ACTION_PATIENT_LIST("PatientListActivity"),
	ACTION_PATIENT_README("PatientReadmeActivity"),
	ACTION_PATIENT_REMARK_EDIT("PatientRemarkEditActivity"),
	ACTION_PATIENT_EDUCATION_ARTICLE_LIST("PatEducationListActivity"),
	ACTION_PATIENT_ARTICLE_DETAIL("PatArticleDetailActivity"),
	ACTION_PATIENT_REPORT("PatientReportActivity"),
	ACTION_PATIENT_REPORT_DETAIL("PatientReportDetailActivity"),
	ACTION_PATIENT_TAG_MEMBER_SELECT("PatientTagMemberSelectActivity"),
	ACTION_PATIENT_MEDICAL_RECORD("PatientMedicalRecordListActivity"),
	ACTION_PATIENT_RECORD_DETAIL_WV("PatRecordDetailWebViewActivity"),
	ACTION_PATIENT_REPORT_LIST("PatientReportRecordListActivity"),
	ACTION_PATIENT_EMR_LIST("PatEmrManageActivity"),
	/**
	 * ACTION_INHOS_PATIENT_LIST gives pkg.patient.InpatientsListActivity; the INHOS constants sit
	 * under the same segment.
	 */
	ACTION_INHOS_PATIENT_LIST("InpatientsListActivity"),
	ACTION_INHOS_PATIENT_DETAIL("InpatientHosDetailActivity"),
	ACTION_INHOS_PATIENT_REMARK_EDIT("InHosPatientRemarkEditActivity"),
	ACTION_PATIENT_VISIT_RECORD_LIST("VisitRecordListActivity");
	
	private String actionName;
	private PatientActionContants(String actionName) {
		// Reads the package name through AppManager for each constant, so AppManager must hold the
		// application before the first constant is used.
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		action.append(".").append("patient").append(".").append(actionName);
		this.actionName=action.toString();
	}

	/**
	 * Returns the stored dotted string.
	 */
	public String val() {
		return actionName;
	}

}
