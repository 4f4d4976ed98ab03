/*
 * Maps each constant to a fully qualified action string made of the running application's package
 * name, the fixed segment "referral" and the screen class name passed to it. Every constant's
 * string is built once in the constructor when the enum is first initialised, and val() reads it
 * back afterwards. The application must therefore already be reachable through AppManager before
 * any constant is first touched.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

public enum ReferralActionContants {

    //转诊记录
    ACTION_REFERRAL_RECORD_LIST("ReferralRecordListActivity"),
    //选择病人
    ACTION_PATIENT_SELECT_LIST("SelectPatientListActivity"),
    //群组会诊邀请理由
    ACTION_GROUP_CONSULT_INVITE_REASON("GroupConsultInviteReasonActivity"),
    //群组会诊邀请成功
    ACTION_GROUP_CONSULT_INVITE_SUCCESS("GroupConsultInviteSuccessActivity"),
    //选择医院
    ACTION_REFERRAL_HOS_LIST("ReferralHosListActivity"),
    //选择科室
    ACTION_REFERRAL_SECTION_LIST("ReferralSectionListActivity"),
    //选择医生列表
    ACTION_REFERRAL_DOCTOR_LIST("ReferralDocListActivity"),
    //医生详情
    ACTION_REFERRAL_DOCTOR_DETAIL("ReferralDocDetailActivity"),
    //医生主页
    ACTION_REFERRAL_DOCTOR_DESCRIPTION("ReferralDocDescriptionActivity"),

    //转诊动态
    ACTION_REFERRAL_DYNAMIC_LIST("ReferralDynamicListActivity"),
    //不同意转诊
    ACTION_REFERRAL_REFUSE("ReferralRefuseActivity"),
    //同意转诊
    ACTION_REFERRAL_ACCEPT("ReferralAcceptActivity"),
    //首页->发转诊列表
    ACTION_REFERRAL_OUT_LIST("ReferralOutListActivity"),
    //首页->发转诊详情
    ACTION_REFERRAL_OUT_DETAIL("ReferralOutDetailActivity"),
    //转诊详情->转诊成功
    ACTION_REFERRAL_FORWARD_SUCESS("ReferralForwardSucessActivity"),
    //转诊详情->转诊详情
    ACTION_REFERRAL_FORWARD_TO_DETAIL("ReferralForwardToDetailActivity"),
    //转诊详情->申请理由
    ACTION_REFERRAL_FORWARD_REASION("ReferralForwardReasionActivity"),
    //转诊申请详情
    ACTION_REFERRAL_TRANSFER_OUT_DETAIL("ReferralTransferOutDetailActivity"),
    //转诊病人基本信息
    ACTION_REFERRAL_PAT_INFO("ReferralPatInfoActivity"),
    //发会诊--会诊列表
    ACTION_REFERRAL_IN_LIST("ReferralInListActivity"),
    //发会诊--会诊详情
    ACTION_REFERRAL_IN_DETAIL("ReferralInDetailActivity"),
    //指定科室、医生
    ACTION_REFERRAL_SELECT("ReferralSelectActivity"),
    //转诊基本信息
    ACTION_REFERRAL_BASE_INFO("ReferralBaseInfoActivity"),
    //转诊病情
    ACTION_REFERRAL_ILLNESS("ReferralIllnessActivity"),
    //转诊理由
    ACTION_REFERRAL_REASON("ReferralReasonActivity"),
    //转诊提交完成
    ACTION_REFERRAL_SUBMIT_OVER("ReferralSubmitOverActivity"),
    //添加病人
    ACTION_REFERRAL_COMMON_EDIT("ReferralCommonEditActivity"),
    //随访病历
    ACTION_REFERRAL_MEDICAL_RECORD("ReferralMedicalRecordActivity"),
    //群组会诊病历
    ACTION_GROUP_CONSULT_MEDICAL_RECORD("GroupConsultMedicalRecordActivity"),
    //会诊医生列表
    ACTION_REFERRAL_CONSULTATION_DOC_LIST("ConsultationDocListActivity"),
    //会诊选科
    ACTION_REFERRAL_CONSUL_SECTION_LIST("ConsultSectionListActivity"),
    //群组会诊发起界面
    ACTION_REFERRAL_GROUP_CONSULT_START("GroupConsultStartActivity"),
    //群组会诊-收-待确认
    ACTION_REFERRAL_GROUP_CONSULT_IN_LIST("GroupConsultInListActivity"),
    //群组会诊-收-待确认详情
    ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL("GroupConsultInDetailActivity"),
    //群组会诊-发-列表
    ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST("GroupConsultOutListActivity"),
    //群组会诊-发-详情
    ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL("GroupConsultOutDetailActivity"),
    //群组会诊-预入院申请单支付
    ACTION_REFERRAL_PAY_CODE("ReferralPayCodeActivity"),
    //群组会诊-拒绝加入
    ACTION_REFERRAL_GROUP_CONSULT_REFUSE("GroupConsultRefuseActivity"),
    //群组会诊-医生列表
    ACTION_REFERRAL_GROUP_CONSULT_DOC_LIST("GroupConsultDocListActivity"),
    //会诊意见报告
    ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT("ConsultOpinionReportActivity")
    ;

    /**
     * Cached result for this constant. It is assigned only in the constructor and never changed,
     * so later calls to val() do no string work.
     */
    private String actionName;

    /**
     * Runs once per constant during enum class initialisation. If the application lookup throws
     * here, the error surfaces as an ExceptionInInitializerError, and every later use of the enum
     * fails with NoClassDefFoundError. Example: with package name com.example.app,
     * ACTION_REFERRAL_PAY_CODE gets com.example.app.referral.ReferralPayCodeActivity.
     */
    ReferralActionContants(String activityName) {
        actionName = new StringBuffer(AppManager.getInstance().getApplication().getPackageName()).append(".").
                append("referral").append(".").append(activityName).toString();
    }

    /**
     * Returns the string cached by the constructor. Its package part is whatever the application
     * reported when the enum was first used.
     */
    public String val() {
        return actionName;
    }
}
