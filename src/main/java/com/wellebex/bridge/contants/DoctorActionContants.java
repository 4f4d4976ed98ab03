/*
 * Maps each doctor page constant to a full action string made of the application package name, the
 * segment "doctor" and the constant's activity name, joined by dots. The strings are built once,
 * when the enum class is initialized, so the package name read at that moment is kept for the life
 * of the class.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 医生相关页面的Action
 */
public enum DoctorActionContants {
	ACTION_DOCTOR_TRIAGE_DETAIL("DocTriageDetailActivity"),
	ACTION_DOCTOR_TABLE_CARD_APPLY("DoctorTableCardApplyActivity"),
	ACTION_DOCTOR_SEL_DOCTOR("DoctorSelectListActivity"),
	ACTION_DOCTOR_TRIAGE("DoctorTriageActivity"),
	ACTION_DOCTOR_IMAGE_CHOOSE("DoctorImageChooseActivity"),
	ACTION_DOCTOR_ONLINE_CLINIC("DoctorOnlineClinicActivity"),
	ACTION_DOCTOR_ONLINE_CLINIC_HIS("DoctorOnlineClinicHisActivity"),
	ACTION_DOCTOR_COMMENT_LIST("DoctorCommentListActivity"),
	ACTION_DOCTOR_COMMENT_DETAIL("DoctorCommentDetailActivity"),
    ACTION_DOCTOR_INVITE_RECORD("DoctorInviteRecordActivity"),
	ACTION_DOCTOR_COOPERATION("DoctorCooperationActivity"),
	ACTION_DOCTOR_COOPERATION_SET("DoctorCooperationSetActivity"),
	ACTION_DOCTOR_WORK_FOR_BONUS("DoctorWorkForBonusActivity"),
	ACTION_DOCTOR_BONUS_POOL_LIST("DoctorBonusPoolListActivity"),
	ACTION_DOCTOR_CHECK_PRESCRIPTION_LIST("DoctorCheckPrescriptionListActivity"),
	ACTION_DOCTOR_CHECK_FAIL_EDIT("DoctorCheckFailEditActivity"),
	ACTION_DOCTOR_INSURANCE("DoctorInsuranceActivity"),
	ACTION_DOCTOR_INSURANCE_RESULT("DoctorInsuranceResultActivity"),;

	private String actionName;

	private DoctorActionContants(String actionName) {
		// Runs for every constant during class initialization, so AppManager must already supply
		// the application when any constant is first touched.
		StringBuffer action = new StringBuffer(AppManager.getInstance()
				.getApplication().getPackageName());
		action.append(".").append("doctor").append(".").append(actionName);
		this.actionName = action.toString();
	}

	public String val() {
		return actionName;
	}

}
