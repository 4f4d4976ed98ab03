/*
 * Collects a doctor's name, phone, hospital, department, title and ID card number for a
 * practising-physician insurance application and submits them to the server. On start it fetches
 * the doctor's details and fills most fields. Typed fields are copied, trimmed, into String fields
 * by after-text listeners, while hospital and title come back from picker activities through
 * onActivityResult. The submit text validates everything in a fixed order, calls registerDoctor,
 * then posts a BooleanFlag event, opens the result page and closes. With the Confirm back mode,
 * backConfirmEvent compares the form with the fetched data and asks before discarding changes.
 */
package com.wellebex.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.event.BooleanFlag;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocDetailInfoRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @description： 执业医师保险
 */
public class DoctorInsuranceActivity extends WellebexBaseActivity
        implements IUserStatusListener {

    // 医院选择请求码
    private static final int REQUEST_CODE_SELECT_HOS = 0X100;

    // 职称选择请求码
    private static final int REQUEST_CODE_SELECT_MEDLEVEL = 0X101;

    @InjectView
    private Toolbar wellebexToolBar; // 标题栏
    @InjectView
    private CustomEditText userNameEditText;
    @InjectView
    private CustomEditText userIdEditText;
    @InjectView
    private CustomEditText userPhoneEditText;
    @InjectView
    private CheckBox ruleCheckBox;
    @InjectView
    private TextView ruleText;
    @InjectView
    private TextView freeGetText;
    @InjectView
    private CustomEditText userSectEditText;
    @InjectView
    private TextView userHosText;
    @InjectView
    private TextView userMedLevelText;

    // 获取到的医生原始信息
    private DocDetailInfoRes docDetailRes;

    /**
     * Current form values: they hold whatever the listeners, setViewData or onActivityResult last
     * wrote, and they are what validation, submission and the back check read instead of the
     * views.
     */
    private String userName;
    private String userPhone;
    private String userIdCard;
    private String hosName;
    private String sectName;
    private String medLevelName;
    /**
     * Title code from the title picker; it is 0 before any choice, -1 if the picker returns no
     * code, and is sent back as "titleShownCode" when the picker is reopened.
     */
    private int medLevelCode;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_insurance;
    }

    @Override
    protected void initLayout() {
        statusBarHeight = 0;
        // 设置工具条
        setToolBar(wellebexToolBar);
        // 登录状态监听
        WellebexUserManager.getInstance().register(this);
        // 设置回退模式
        setBackAwayMode(BackAwayContants.Confirm);
        // 控件监听
        initViewListener();
        // 获取医生信息
        getDoctorDetailHttp();
    }

    /**
     * 控件监听
     */
    private void initViewListener() {
        // Each listener stores trimmed text, so a value of only spaces becomes empty and fails the
        // isEmpty checks in checkFormDataVerify.
        userNameEditText.setAfterTextChangedListener((CustomEditText.AfterTextChangedListener) userName -> {
            DoctorInsuranceActivity.this.userName = userName.toString().trim();
        });
        userIdEditText.setAfterTextChangedListener((CustomEditText.AfterTextChangedListener) userIdCard -> {
            DoctorInsuranceActivity.this.userIdCard = userIdCard.toString().trim();
        });
        userPhoneEditText.setAfterTextChangedListener((CustomEditText.AfterTextChangedListener) userPhone -> {
            DoctorInsuranceActivity.this.userPhone = userPhone.toString().trim();
        });
        userSectEditText.setAfterTextChangedListener((CustomEditText.AfterTextChangedListener) sectName -> {
            DoctorInsuranceActivity.this.sectName = sectName.toString().trim();
        });
        ruleText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The clause page opens only after the server returns the clause parameter.
                getNoticeHttp();
            }
        });
        freeGetText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Submission runs only when every check passes; a failure shows one toast and
                // sends nothing.
                if (checkFormDataVerify()) {
                    // 保存保险信息
                    saveInsuranceHttp();
                }
            }
        });
        userHosText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The hospital name comes back through onActivityResult under
                // REQUEST_CODE_SELECT_HOS.
                openNewActivityForResult(UserActionContants.ACTION_USER_SELHOS.val(), REQUEST_CODE_SELECT_HOS);
            }
        });
        userMedLevelText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                // Passes the current title code to the picker; it is still 0 if no title has been
                // chosen yet.
                params.put("titleShownCode", medLevelCode);
                openNewActivityForResult(UserActionContants.ACITON_USER_TITLE_SHOWN.val(), REQUEST_CODE_SELECT_MEDLEVEL, params);
            }
        });
    }

    /**
     * 校验所有输入框
     */
    private boolean checkFormDataVerify() {
        // Checks run in this order and stop at the first failure, so only one toast appears; for
        // example, an empty name hides a badly formatted phone number until the name is filled in.
        if (TextUtils.isEmpty(userName)) {   // 姓名校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_name_empty_hint);
            return false;
        }
        if (TextUtils.isEmpty(userPhone)) {  // 手机号校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_phone_empty_hint);
            return false;
        }
        // Format checks come after the emptiness checks, so an empty value gets the "empty" hint
        // rather than the format hint.
        if (!InputValidator.isPhoneNumber(userPhone)) { // 手机号格式校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_phone_error_hint);
            return false;
        }
        if (TextUtils.isEmpty(hosName)) {   // 医院校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_hos_empty_hint);
            return false;
        }
        // The department is not among the fetched details, so the user always has to type it.
        if (TextUtils.isEmpty(sectName)) {  // 医生科室校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_sect_empty_hint);
            return false;
        }
        if (TextUtils.isEmpty(medLevelName)) {  // 职称校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_medlevel_empty_hint);
            return false;
        }
        if (TextUtils.isEmpty(userIdCard)) {    // 身份证校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_idcard_empty_hint);
            return false;
        }
        if (!InputValidator.isIdCard(userIdCard)) { // 身份证格式校验
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_idcard_error_hint);
            return false;
        }
        // The agreement box is checked last, after every field is valid.
        if (!ruleCheckBox.isChecked()) {    // 未勾选注意事项
            ToastHelper.show(this, R.string.wellebex_doctor_insurance_agreement_not_check_hint);
            return false;
        }
        return true;
    }

    /**
     * 获取医生详细信息
     */
    private void getDoctorDetailHttp() {
        // The dialog closes in both callbacks; on failure the form stays empty and can be filled
        // in by hand.
        showProgressDialog(this);
        // 获取医生详细信息请求
        DoctorRequestManager.getDocDetailInfo(this, new IHttpRequestListener<DocDetailInfoRes>() {
            @Override
            public void onSuccess(DocDetailInfoRes res, List<DocDetailInfoRes> dataList, String retMsg) {
                // 关闭加载框
                cancelProgressDialog();
                // 设置服务器端的基础数据
                setViewData(res);
            }

            @Override
            public void onFail(String retCode, String retMsg) {
                // 关闭加载框
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取保险条款
     */
    private void getNoticeHttp() {
        showProgressDialog(this);
        // 获取保险条款参数请求
        AppSystemRequestManager.loadSysParam(this, false,
                "DCT_INS_CLAUSE", null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes res, List<SysParamRes> dataList, String retMsg) {
                        // 关闭加载框
                        cancelProgressDialog();
                        // With no value, the only effect is that the progress dialog closes.
                        if (res != null && !TextUtils.isEmpty(res.getParamValue())) {
                            // 跳转参数
                            RequestParams2 params = new RequestParams2();
                            params.put("articleTitle",
                                    DoctorInsuranceActivity.this.getString(R.string.wellebex_doctor_insurance_agreement_title_hint));
                            params.put("articleUrl", res.getParamValue());
                            // 跳转到服务协议界面
                            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                        }
                    }

                    @Override
                    public void onFail(String retCode, String retMsg) {
                        // 关闭加载框
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * @description 设置界面信息
     */
    private void setViewData(DocDetailInfoRes res) {
        // A null response leaves the fields and docDetailRes untouched, so backConfirmEvent later
        // has no fetched baseline to compare with.
        if (res == null) {
            return;
        }
        // Kept as the baseline for backConfirmEvent; sectName is not set here, so the department
        // stays empty until the user types it.
        this.docDetailRes = res;
        userName = res.getDocName();
        userNameEditText.setText(userName);
        userPhone = res.getPhoneNo();
        userPhoneEditText.setText(userPhone);
        hosName = res.getHosName();
        userHosText.setText(hosName);
        medLevelName = res.getMediLevelName();
        userMedLevelText.setText(medLevelName);
        userIdCard = res.getIdCardNo();
        userIdEditText.setText(userIdCard);
    }

    /**
     * 保存保险信息
     */
    private void saveInsuranceHttp() {
        showProgressDialog(this);
        // 保存保险信息请求
        DoctorRequestManager.registerDoctor(this, userName, userPhone, hosName, sectName,
                medLevelName, userIdCard, new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean res, List<Boolean> dataList, String retMsg) {
                        // 关闭加载框
                        cancelProgressDialog();
                        // 发送事件通知
                        BooleanFlag event = new BooleanFlag();
                        // The event goes to every EventBus subscriber of BooleanFlag, with enabled
                        // set to true.
                        event.setEnabled(true);
                        EventBus.getDefault().post(event);
                        // 跳转参数
                        RequestParams2 params = new RequestParams2();
                        // The result page shows this hint in its result text.
                        params.put("resultHint", getString(R.string.wellebex_doctor_insurance_success_hint));
                        // 跳转到保险申请结果页
                        openNewActivity(DoctorActionContants.ACTION_DOCTOR_INSURANCE_RESULT.val(), params);
                        // 关闭当前界面
                        finish();
                    }

                    @Override
                    public void onFail(String retCode, String retMsg) {
                        // 关闭加载框
                        cancelProgressDialog();
                    }
                });
    }

    @Override
    protected void backConfirmEvent() {
        // 检测编辑的信息是否发生了变动
        boolean moved = false;
        // Nothing fetched and every field empty counts as unchanged, so the page closes without
        // asking.
        if (!(docDetailRes == null && TextUtils.isEmpty(userName)
                && TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(hosName)
                && TextUtils.isEmpty(medLevelName) && TextUtils.isEmpty(sectName)
                && TextUtils.isEmpty(userIdCard))) {
            // Otherwise the form counts as changed if nothing was fetched, if any of the five
            // fetched fields differs, or if a department was entered, since the department has no
            // fetched value. Example: details fetched and only the department typed, so moved
            // becomes true and the warning shows.
            if (docDetailRes == null
                    || !isEqualStr(userName, docDetailRes.getDocName())
                    || !isEqualStr(userPhone, docDetailRes.getPhoneNo())
                    || !isEqualStr(hosName, docDetailRes.getHosName())
                    || !isEqualStr(medLevelName, docDetailRes.getMediLevelName())
                    || !isEqualStr(userIdCard, docDetailRes.getIdCardNo())
                    || !TextUtils.isEmpty(sectName)) {
                moved = true;
            }
        }
        if (moved) {
            // 显示警告框
            showWarningDialog(getString(R.string.wellebex_doctor_check_fail_edit_exit_hint));
        } else {
            finish();
        }
    }

    /**
     * 字符串是否值相同
     */
    private boolean isEqualStr(String src, String target) {
        // Null-safe equality: both null is equal, exactly one null is not. An empty string and
        // null count as different here, although TextUtils.isEmpty treats them alike.
        if ((src != null && target == null) || (src == null && target != null)) {
            return false;
        }
        if (src == null && target == null) {
            return true;
        }
        return src.equals(target);
    }

    /**
     * 显示警告提示框
     */
    private void showWarningDialog(String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(content);
        builder.positiveText(getString(R.string.wellebex_common_sure_hint));
        builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        // Cancel only closes the dialog and keeps the user on the form; confirm closes the
        // activity without saving.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returns no data, leaves the current values unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_HOS:
                    hosName = data.getStringExtra("hosName");
                    userHosText.setText(hosName);
                    break;
                case REQUEST_CODE_SELECT_MEDLEVEL:
                    // -1 is stored when the picker returns no code.
                    medLevelCode = data.getIntExtra("titleShownCode", -1);
                    medLevelName = data.getStringExtra("titleShownName");
                    userMedLevelText.setText(medLevelName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 解除登录状态监听
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        // Closes the form on logout without the unsaved-changes prompt.
        finish();
    }

    @Override
    public void onUserLogin() {

    }
}
