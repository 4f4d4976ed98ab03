/*
 * Collects a patient's name and phone and, in the prescription flow, also sex and age, then passes
 * them to the next screen. The bizType extra picks the mode and defaults to FAST_PRP_FROM_NAVI.
 * That mode adds the template menu and requires sex and age. FAST_GOODS_FROM_NAVI hides the
 * ID-card scan and the fields taken from the card. For a scan, a photo screen is opened for a
 * result and writes to a path kept in fileName. The photo is then base64-encoded and sent for
 * recognition, which either fills the fields or falls back to a typed name. Each change updates
 * the pat* fields, then refreshes both buttons.
 */
package com.wellebex.prescription.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.dialog.SexWheelDialog;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.PatientEnums;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.prescription.PrescriptionPatientInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.utils.BitmapUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.ui.edittext.CustomEditText;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the user manager and EventBus in initLayout and unregistered in onDestroy; it
 * also serves as the sex dialog's listener.
 */
public class PatientInfoEditActivity extends WellebexBaseActivity implements IUserStatusListener, SexWheelDialog.OnSexSelectListener {
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * 展示页面的toolbar菜单
     */
    private ActionMenuItemView toolbarPrpTemplateBtn;

    /**
     * 请求身份认证
     */
    @InjectView
    private RelativeLayout idcardScanIdentifyLayout;

    /**
     * 患者姓名edittext
     */
    @InjectView
    private CustomEditText userNameEditText;

    /**
     * 患者姓名textview
     */
    @InjectView
    private TextView userNameText;

    /**
     * 患者电话
     */
    @InjectView
    private CustomEditText userPhoneEditText;

    /**
     * 性别控件
     */
    @InjectView
    private RelativeLayout userSexLayout;

    @InjectView
    private TextView userSexText;

    /**
     * 表单年龄控件
     */
    @InjectView
    private RelativeLayout userAgeLayout;

    @InjectView
    private TextView userAgeText;

    /**
     * 身份证控件
     */
    @InjectView
    private RelativeLayout userIdcardLayout;

    @InjectView
    private TextView userIdcardText;

    /**
     * 下一步编辑
     */
    @InjectView
    private TextView nextStepText;

    /**
     * 资源图片名
     */
    private String fileName;

    /***************************
     * 启动参数
     ****************************/
    private String consType;

    private BizTypeEnums bizType;

    /*****************
     * 页面数据
     ****************/
    private String patName;

    private String patPhoneNo;

    private String patSex;

    private String patAge;

    private String idCardNo;

    /**
     * 校验数据
     */
    private boolean checkFormDataVerify(boolean isCheckNow) {

        // isCheckNow true makes a silent check for button state, while false toasts the first
        // failing rule. The name must be 2 to 7 characters and the phone at least 11 characters,
        // with no upper bound. For example, a 10-character phone fails even with a valid name. Sex
        // and age are required only in the prescription flow.
        if (TextUtils.isEmpty(patName) || patName.length() < 2 || patName.length() > 7) {
            if (!isCheckNow) {
                ToastHelper.show(PatientInfoEditActivity.this, R.string.wellebex_prescription_patient_name_empty_hint);
            }
            return false;
        } else if (TextUtils.isEmpty(patPhoneNo) || patPhoneNo.length() < 11) {
            if (!isCheckNow) {
                ToastHelper.show(PatientInfoEditActivity.this, R.string.wellebex_prescription_patient_phone_empty_hint);
            }
            return false;
        }
        if (bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {
            if (TextUtils.isEmpty(patSex)) {
                if (!isCheckNow) {
                    ToastHelper.show(PatientInfoEditActivity.this, R.string.wellebex_prescription_select_sex_toast);
                }
                return false;
            } else if (TextUtils.isEmpty(patAge)) {
                if (!isCheckNow) {
                    ToastHelper.show(PatientInfoEditActivity.this, R.string.wellebex_prescription_select_age_toast);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 身份证失败,显示输入框
     **/
    private void doFailedEvent() {
        // Falls back to typing the name by hand and hides the rows that only a card fills.
        userNameText.setVisibility(View.GONE);
        userNameEditText.setVisibility(View.VISIBLE);
        userSexLayout.setVisibility(View.GONE);
        userAgeLayout.setVisibility(View.GONE);
        userIdcardLayout.setVisibility(View.GONE);
        // idCardNo is set only by a successful scan, so sex and age are cleared only when they
        // came from an earlier patient's card; values picked by hand stay.
        if (idCardNo != null) {
            patSex = null;
            userSexText.setText("");
            patAge = null;
            userAgeText.setText("");
        }
        // idCardNo is cleared only after the check above, which depends on its old value.
        idCardNo = null;
        userIdcardText.setText("");
        // Both buttons are refreshed because sex and age may just have been cleared.
        refreshNextStepState();
        refreshTemplateBtnState();
    }

    /***************************************************************
     * 获取启动参数
     ******************************************************************/
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            consType = intent.getStringExtra("consType");
        }
        // A missing bizType falls back to the prescription flow, so every later branch sees a
        // non-null value.
        bizType = bizType == null ? BizTypeEnums.FAST_PRP_FROM_NAVI : bizType;
    }

    /**
     * 进行身份证识别
     */
    private void getPatientForPreHttps(String cardType, String base64Pic, String cardSide) {
        // The progress dialog is cancelled in both callbacks.
        showProgressDialog(this);
        PatientRequest.recognizeIdCard(this, cardType, base64Pic, cardSide, new IHttpRequestListener<PrescriptionPatientInfoRes>() {
            @Override
            public void onSuccess(PrescriptionPatientInfoRes prescriptionPatientInfoRes, List<PrescriptionPatientInfoRes> dataList, String jsonStr) {
                cancelProgressDialog();
                // A null result is handled the same way as a failed request.
                if (prescriptionPatientInfoRes == null) {
                    doFailedEvent();
                } else {
                    userNameEditText.setVisibility(View.GONE);
                    userNameText.setVisibility(View.VISIBLE);

                    // Each field turns null into "", is shown, and is then read back trimmed from
                    // the view, so the stored value matches the displayed text.
                    userNameText.setText(prescriptionPatientInfoRes.getName() == null ? "" : prescriptionPatientInfoRes.getName());
                    patName = userNameText.getText().toString().trim();

                    userSexLayout.setVisibility(View.VISIBLE);
                    userSexText.setText(prescriptionPatientInfoRes.getSex() == null ? "" : prescriptionPatientInfoRes.getSex());
                    patSex = userSexText.getText().toString().trim();

                    userAgeLayout.setVisibility(View.VISIBLE);
                    userAgeText.setText(prescriptionPatientInfoRes.getAge() == null ? "" : prescriptionPatientInfoRes.getAge());
                    patAge = userAgeText.getText().toString().trim();

                    userIdcardLayout.setVisibility(View.VISIBLE);
                    userIdcardText.setText(prescriptionPatientInfoRes.getIdCardNo() == null ? "" : prescriptionPatientInfoRes.getIdCardNo());
                    // Even a missing number becomes "" rather than null, so a later doFailedEvent
                    // still clears the sex and age that came from this card.
                    idCardNo = userIdcardText.getText().toString().trim();
                    refreshNextStepState();
                    refreshTemplateBtnState();
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
                doFailedEvent();
            }
        });
    }

    /**
     * 初始化页面数据
     */
    private void initViewData() {
        //1.隐藏身份证识别布局
        if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI) {
            // In the goods flow there is no scan, and only the name and phone are typed.
            idcardScanIdentifyLayout.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
            userNameEditText.setVisibility(View.VISIBLE);
            userSexLayout.setVisibility(View.GONE);
            userAgeLayout.setVisibility(View.GONE);
            userIdcardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_info_edit;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        // bizType must be read before initViewData and initViewListener, because both of them
        // branch on it.
        getBundleData();
        initViewData();
        initViewListener();
    }

    /**
     * 初始化页面控件监听
     */
    private void initViewListener() {
        if (bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {
            // The menu is inflated only in the prescription flow, so toolbarPrpTemplateBtn stays
            // null otherwise, and refreshTemplateBtnState relies on that.
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_prp_template);
            toolbarPrpTemplateBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarPrpTemplateBtn);
            // The button starts grey and unclickable until the form passes the silent check.
            toolbarPrpTemplateBtn.setClickable(false);
            toolbarPrpTemplateBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
            //1.注册TOOLBAR监听
            wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.toolbarPrpTemplateBtn) {
                        // Checks again with toasts, because the menu item can still be selected.
                        if (checkFormDataVerify(false)) {
                            RequestParams2 params = new RequestParams2();
                            params.put("patName", patName);
                            params.put("phone", patPhoneNo);
                            params.put("idCardNo", idCardNo);
                            // Sex is sent as the code from CommonUtils, while age is sent as the
                            // string taken from the wheel or the card.
                            params.put("sex", CommonUtils.getGenderCode(patSex));
                            params.put("age", patAge);
                            params.put("source", 2002);
                            params.put("consType", consType);
                            openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_TEMPLATE_LIST.val(), params);
                        }
                    }
                    return false;
                }
            });
        }

        //2.身份认证
        idcardScanIdentifyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("bizType", 1);
                // The cache directory is created if missing so the photo screen can write into it.
                // The full path is kept in fileName for onActivityResult.
                String cachePath = BitmapUtils.getCacheImageDir(PatientInfoEditActivity.this);
                File file = new File(cachePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                fileName = cachePath + BitmapUtils.createImageFileName();
                params.put("picFileName", fileName);
                // Request code 67 must match the check in onActivityResult.
                openNewActivityForResult(BridgeContants.BridgeActionContants.ACTION_BRIDGE_TRANSACT_TAKE_PIC.val(),
                        67, params);
            }
        });
        //3.姓名监听
        userNameEditText.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String content) {
                // The text is trimmed, so a name made only of spaces counts as empty.
                patName = content.trim();
                refreshNextStepState();
                refreshTemplateBtnState();
            }
        });
        //4.手机号监听
        userPhoneEditText.setAfterTextChangedListener(new CustomEditText.OnAfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(String content) {
                patPhoneNo = content.trim();
                refreshNextStepState();
                refreshTemplateBtnState();
            }
        });
        //5.下一步处理
        nextStepText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The shared parameters are built first. The prescription flow adds idCardNo and
                // source and opens diagnosis, while the goods flow adds bizType and opens order
                // creation.
                if (checkFormDataVerify(false)) {
                    RequestParams2 params = new RequestParams2();
                    params.put("patName", patName);
                    params.put("phone", patPhoneNo);
                    params.put("sex", CommonUtils.getGenderCode(patSex));
                    params.put("age", patAge);
                    params.put("consType", consType);
                    if (bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {
                        params.put("idCardNo", idCardNo);
                        params.put("source", 2002);
                        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(), params);
                    } else if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI) {
                        params.put("bizType", bizType);
                        openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_CREATE.val(), params);
                    }
                }
            }
        });
        //6.选择性别
        userSexText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is created once and reused, and the isShowing check stops a second
                // show on repeated taps.
                if (sexDialog == null) {
                    sexDialog = new SexWheelDialog(PatientInfoEditActivity.this,
                            null, null, PatientInfoEditActivity.this);
                }
                if (!sexDialog.isShowing()) {
                    sexDialog.show();
                }
            }
        });
        //7.选择年龄
        userAgeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAgeDialog();
            }
        });
    }

    /***
     * 刷新下一步按钮状态
     */
    private void refreshNextStepState() {
        if (bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {
            // Only non-emptiness is checked here, which is looser than checkFormDataVerify. For
            // example, in the goods flow the name "A" with phone "123" enables the button, but
            // tapping it shows the name toast.
            nextStepText.setEnabled(TextUtils.isEmpty(patName) || TextUtils.isEmpty(patPhoneNo)
                    || TextUtils.isEmpty(patSex) || TextUtils.isEmpty(patAge) ? false : true);
        } else {
            nextStepText.setEnabled(TextUtils.isEmpty(patName) || TextUtils.isEmpty(patPhoneNo) ? false : true);
        }
    }

    private void refreshTemplateBtnState() {
        // 菜单按钮只在快速开方时存在
        if (toolbarPrpTemplateBtn == null) {
            return;
        }
        // The check is silent so that each keystroke does not raise a toast. The 87 and 26 black
        // colours mark the enabled and disabled looks.
        if (checkFormDataVerify(true)) {
            toolbarPrpTemplateBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
            toolbarPrpTemplateBtn.setClickable(true);
        } else {
            toolbarPrpTemplateBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
            toolbarPrpTemplateBtn.setClickable(false);
        }
    }

    //性别选择器
    private SexWheelDialog sexDialog;

    //年龄滚定器
    private SingleWheelDialog ageDialog;

    /***
     * 展示年龄滚定器
     */
    private void showAgeDialog() {
        // The list has 101 entries whose code and text are both 0 to 100. It is used only when the
        // dialog is first created.
        List<SysParamEntity> paramEntityList = new ArrayList<SysParamEntity>();
        for (int i = 0; i <= 100; i++) {
            SysParamEntity paramEntity = new SysParamEntity();
            paramEntity.setEnumCode(String.valueOf(i));
            paramEntity.setEnumText(String.valueOf(i));
            paramEntityList.add(paramEntity);
        }
        if (ageDialog == null) {
            ageDialog = new SingleWheelDialog(PatientInfoEditActivity.this, null, paramEntityList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity sysParamEntity) {
                    if (ageDialog != null) {
                        ageDialog.cancel();
                    }
                    // patAge is the selected entry's code, the age as a decimal string.
                    patAge = sysParamEntity.getEnumCode();
                    userAgeText.setText(patAge);
                    refreshNextStepState();
                    refreshTemplateBtnState();
                    return false;
                }
            });
            // The start position is set only on creation. Since entry i holds age i, index 20 is
            // age 20.
            ageDialog.setIndex(20);
        }
        if (!ageDialog.isShowing()) {
            ageDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // fileName is saved so that the photo path survives if the activity is recreated while the
        // camera screen is open.
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A saved value is used only when the field is still null.
        if (savedInstanceState != null && fileName == null) {
            fileName = savedInstanceState.getString("fileName");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 67 is handled. The photo at fileName is sent as the
        // FACE side of an ID card.
        if (requestCode == 67 && resultCode == Activity.RESULT_OK) {
            String base64Image = BitmapUtils.encodeFileToBase64(fileName);
            getPatientForPreHttps(PatientEnums.IdCardType.ID_CARD.getCode(), base64Image, PatientEnums.IdCardSide.FACE.getName());
        }
        // super still receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // These calls undo the two registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any LongIntHolder posted on EventBus closes the screen, and its content is not read.
     */
    public void onEventMainThread(LongIntHolder holder) {
        PatientInfoEditActivity.this.finish();
    }

    /**
     * 监听用户状态
     */
    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen.
        PatientInfoEditActivity.this.finish();
    }

    //选择性别
    @Override
    public boolean onSexSelectResult(String content) {
        // The chosen text is stored as it is shown, and CommonUtils converts it to a code only
        // when the form is submitted.
        if (sexDialog != null) {
            sexDialog.cancel();
        }
        this.patSex = content;
        userSexText.setText(this.patSex);

        refreshNextStepState();
        refreshTemplateBtnState();
        return false;
    }

    public void onEventMainThread(PrescriptionSummaryRes prescriptionSummaryRes) {
        // A posted PrescriptionSummaryRes also closes the screen, and its content is not read.
        PatientInfoEditActivity.this.finish();
    }
}
