/*
 * Builds, once per constant, an action string from the application's package name, then
 * ".report.", then the given screen class name, and val() reads it back. As with the other action
 * enums, AppManager must already hold the application when any constant is first used.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
*启动Activity的actionName
*/
public enum  ReportActionContants {

    //选择检验检查项目
    ACTION_REPORT_SELECT_INSPECT("ReportSelectInspectActivity"),
    //检验检查项目
    ACTION_REPORT_ITEM_SELECTED("ReportItemSelectedActivity"),
    //搜索项目检验
    ACTION_REPORT_SEARCH("ReportSearchActivity"),
    //确定查询项目,病历
    ACTION_REPORT_CONFIRM_LIST("ConfirmReportListActivity"),
    //选择侧别
    ACTION_REPORT_SELECT_ITEM_CHECK("ReportSelectItemCheckActivity"),
    //检验删除
    ACTION_REPORT_SELECT_CHECK("ReportSelectCheckActivity"),
    //报告列表
    ACTION_REPORT_LIST("ReportListActivity"),
    //诊断添加
    ACTION_REPORT_DIAGNOSE("ReportDiagnoseActivity"),
    //检查申请单详情
    ACTION_REPORT_DETAIL("ReportDetailActivity"),
    //病历菜单
    ACTION_REPORT_MEDREC_MENU("ReportMedRecMenuActivity"),
    //病历详情
    ACTION_REPORT_MEDREC_DETAIL("ReportMedRecDetailActivity"),
    ACTION_REPORT_DOC_CREAT_LIST("ReportDocCreatListActivity"),
    ACTION_REPORT_CHECK_DETAIL("OpenReportDetailActivity");

    private String actionName;

    /**
     * Example: with package com.example.app, ACTION_REPORT_CHECK_DETAIL becomes
     * com.example.app.report.OpenReportDetailActivity, so the constant name and the class name
     * need not match.
     */
    ReportActionContants(String activityName){
        actionName = new StringBuffer(AppManager.getInstance().getApplication().getPackageName()).append(".").
                append("report").append(".").append(activityName).toString();
    }

    public String val() {
        return actionName;
    }

}
