/*
 * Dialog button callback that, on confirmation, calls modifyReport on the activity it was built
 * with; the negative button does nothing, so cancelling leaves the report unchanged.
 */
package com.wellebex.report.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 确认后修改报告的对话框回调
 */
class ModifyReportCallback extends MaterialDialog.ButtonCallback{

    final OpenReportDetailActivity activity;

    ModifyReportCallback(OpenReportDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.modifyReport();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
