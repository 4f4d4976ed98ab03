/*
 * Shows a referral patient's details and, in edit mode, lets the user change them and submit them
 * to the server. getBundleData reads the intent extras, using -666 as the marker for missing
 * numbers, and decides whether the form gets filled. initDataView then either locks the fields
 * (source 1004) or wires pickers and a save menu (source 1003). Sex and age come from the extras,
 * from a valid ID card number or from wheel dialogs, and fee type options are fetched from the
 * server when first needed. Backing out of edit mode compares the fields with the original values
 * and asks to save when they differ; a successful save posts an event and closes the screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.dialog.DateWheelDialog;
import com.wellebex.bridge.dialog.SexWheelDialog;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralPatInfoEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 转诊就诊人信息界面类
 */
public class ReferralPatInfoActivity extends WellebexBaseActivity implements IUserStatusListener, SingleWheelDialog.OnWheelSelectListener {

    @InjectView
    private Toolbar        wellebexToolBar;
    @InjectView
    private EditText       patNameEt;
    @InjectView
    private EditText       patIdCardEt;
    @InjectView
    private TextView       patAgeTxt;
    @InjectView
    private TextView       patSexTxt;
    @InjectView
    private EditText       patPhoneEt;
    @InjectView
    private EditText       patAddressEt;
    @InjectView
    private TextView       feeTypeTxt;
    @InjectView
    private EditText       medCardEt;
    /**
     * Rows that initDataView hides or restyles depending on the mode and on which values are
     * present.
     */
    @InjectView
    private RelativeLayout userMedCardLayout, userAdressLayout, userIdEditLayout, userPayTypeLayout;
    /**
     * Holds the ID card and fee type rows; hidden when both of those rows are hidden.
     */
    @InjectView
    private View           userOptionalLayout;

    /**
     * Earliest date the age picker offers.
     */
    private static final String DATE_START_TIME = "1900-01-01";
    /**
     * Launch mode from the intent. 1003 gives the editable form with a save menu, 1004 gives a
     * read-only view, and any other value leaves the form unfilled; a missing extra gives -666.
     */
    private int                 source;
    private Long                rtId;
    private String              patName, patIdCard, patPhone, feeTypeDesc, patAddress;
    private String              medCard;
    /**
     * patSex and patAge hold -666 when the intent lacks them; feeTypeEdit stays null until a fee
     * type with a numeric code is picked.
     */
    private Integer             patSex, patAge, feeTypeEdit;
    private SexWheelDialog      sexDialog;
    private DateWheelDialog     dateDialog;
    private SingleWheelDialog   commonDialog;
    /**
     * Fee type options, filled by getPayTypeSysCofnigHttp and handed to the wheel dialog.
     */
    private List<SysParamEntity> payTypeList;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_pat_info_a1;
    }

    @Override
    protected void initLayout() {
        //初始化控件
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        WellebexUserManager.getInstance().register(this);
        //初始化数据
        if (getBundleData()) {
            initDataView();
        }
    }

    /**
     * Missing string extras become "", so backConfirmEvent can compare them with equals against
     * the trimmed field texts; feeTypeDesc is not normalised.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getIntExtra("source", -666);
            rtId = intent.getLongExtra("rtId", -666L);
            patName = intent.getStringExtra("patName");
            patIdCard = intent.getStringExtra("patIdCard");
            patSex = intent.getIntExtra("patSex", -666);
            patAge = intent.getIntExtra("patAge", -666);
            patPhone = intent.getStringExtra("patPhone");
            patAddress = intent.getStringExtra("patAddress");
            feeTypeDesc = intent.getStringExtra("feeType");
            medCard = intent.getStringExtra("medCard");
        }
        patName = TextUtils.isEmpty(patName) ? "" : patName;
        patIdCard = TextUtils.isEmpty(patIdCard) ? "" : patIdCard;
        patPhone = TextUtils.isEmpty(patPhone) ? "" : patPhone;
        patAddress = TextUtils.isEmpty(patAddress) ? "" : patAddress;
        medCard = TextUtils.isEmpty(medCard) ? "" : medCard;

        // Example: source 1003 without an rtId extra leaves rtId at -666 and returns false, while
        // source 1004 is accepted with any rtId.
        return (source == 1003 && -666L != rtId)
                || source == 1004;
    }

    private void initDataView() {
        //隐藏详细地址和就诊卡号
        userAdressLayout.setVisibility(View.GONE);
        userMedCardLayout.setVisibility(View.GONE);

        //加载数据
        patNameEt.setText(patName);
        patIdCardEt.setText(patIdCard);
        patSexTxt.setText(CommonUtils.genderToText(patSex));
        // -666 marks a missing age and is shown as empty text.
        patAgeTxt.setText(-666 == patAge ? "" : String.valueOf(patAge));
        patPhoneEt.setText(patPhone);
        feeTypeTxt.setText(feeTypeDesc);
        patAddressEt.setText(patAddress);
        medCardEt.setText(medCard);

        // In 1004 the fields become non-focusable, the picker texts lose their compound drawables
        // and get no click listener, and the fee type and ID card rows are hidden when their
        // values are empty. In 1003 the pickers are wired and the save menu submits through
        // subPatEdit.
        switch (source) {
            case 1004:
                setViewEditable(patNameEt, false);
                setViewEditable(patIdCardEt, false);
                setViewEditable(patPhoneEt, false);
                setViewEditable(patAddressEt, false);
                setViewEditable(medCardEt, false);
                patSexTxt.setCompoundDrawables(null, null, null, null);
                patAgeTxt.setCompoundDrawables(null, null, null, null);
                feeTypeTxt.setCompoundDrawables(null, null, null, null);
                if (TextUtils.isEmpty(feeTypeDesc)) {
                    userPayTypeLayout.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(patIdCard)) {
                    userIdEditLayout.setVisibility(View.GONE);
                }
                break;
            case 1003:
                patSexTxt.setOnClickListener(viewOnclickListener);
                patAgeTxt.setOnClickListener(viewOnclickListener);
                feeTypeTxt.setOnClickListener(viewOnclickListener);
                //菜单栏
                wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
                wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        subPatEdit();
                        return false;
                    }
                });
                break;
            default:
                break;
        }

        //动态添加监听
        patIdCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The watcher is added after the fields are filled, so the prefilled ID card does not
            // fire it and the sex and age from the extras are kept. A valid ID card fills sex and
            // age and disables their pickers; any other text clears both and enables them again.
            // Example: deleting one digit from a valid number empties sex and age.
            @Override
            public void afterTextChanged(Editable s) {
                String idcard = s.toString().trim();
                if (InputValidator.isIdCard(idcard)) {
                    String sex = CommonUtils.getGenderFromIdCard(idcard);
                    int age = CommonUtils.getAgeFromIdCard(idcard);
                    patSexTxt.setText(sex);
                    patSexTxt.setEnabled(false);
                    patAgeTxt.setText(age + "");
                    patAgeTxt.setEnabled(false);
                } else {
                    patSexTxt.setText("");
                    patSexTxt.setEnabled(true);
                    patAgeTxt.setText("");
                    patAgeTxt.setEnabled(true);
                }
            }
        });

        //background color 修改
        if (userIdEditLayout.getVisibility() == View.GONE && userPayTypeLayout.getVisibility() == View.GONE) {
            // Both optional rows hidden means the whole optional block is hidden.
            userOptionalLayout.setVisibility(View.GONE);
        } else if (userIdEditLayout.getVisibility() == View.VISIBLE && userPayTypeLayout.getVisibility() == View.GONE) {
            // When only the fee type row is hidden, the ID card row gets a white background.
            userIdEditLayout.setBackgroundResource(android.R.color.white);
        }

    }

    /**
     * Only toggles focusability, so the text stays readable; a null target is ignored.
     */
    private void setViewEditable(View target, boolean editable) {
        if (target != null) {
            target.setFocusable(editable);
            target.setFocusableInTouchMode(editable);
        }
    }

    /**
     * 控件点击监听
     */
    private SafeClickListener viewOnclickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // The sex dialog is built once, with the sex from the extras as its initial value, and
            // is then reused.
            if (v == patSexTxt) {
                if (sexDialog == null) {
                    sexDialog = new SexWheelDialog(ReferralPatInfoActivity.this, "",
                            CommonUtils.genderToText(patSex), sexSelectListener);
                }
                if (!sexDialog.isShowing()) {
                    sexDialog.show();
                }
            } else if (v == patAgeTxt) {
                //选择日期
                long timeStart = CalendarDate.parse(DATE_START_TIME).getTimeMillis();
                // A new dialog gets the range from the start date to now; an existing one has its
                // upper bound moved to the current time each time it opens.
                if (dateDialog == null) {
                    dateDialog = new DateWheelDialog(ReferralPatInfoActivity.this,
                            getString(R.string.wellebex_referral_date_dialog_title_hint),
                            timeStart,
                            System.currentTimeMillis(),
                            dateSelectListener);
                } else {
                    dateDialog.setRange(timeStart, System.currentTimeMillis());
                }
                if (!dateDialog.isShowing()) {
                    dateDialog.show();
                }
            } else if (v == feeTypeTxt) {
                //费用类别选择
                if (InputValidator.isListEmpty(payTypeList)) {
                    // The first tap fetches the options, and that request opens the dialog when it
                    // returns; later taps reuse the stored list.
                    getPayTypeSysCofnigHttp();
                } else {
                    showCommonDialog();
                }
            }
        }
    };

    /**
     * 日期选择结果监听
     */
    private DateWheelDialog.OnDateSelectListener dateSelectListener = new DateWheelDialog.OnDateSelectListener() {
        // Only the year of the chosen date is used, so age is computed from the birth year alone.
        @Override
        public boolean onDateSelectResult(String monthString, String dayString, String yearString) {
            if (dateDialog != null) {
                dateDialog.cancel();
            }
            CalendarDate date = CalendarDate.ofDateStrings(monthString, dayString, yearString);
            String birth = date.getYearString();
            int age = CommonUtils.getAgeFromBirthYear(birth);
            patAgeTxt.setText(age + "");
            return false;
        }
    };


    /**
     * 性别选择结果
     */
    private SexWheelDialog.OnSexSelectListener sexSelectListener = new SexWheelDialog.OnSexSelectListener() {
        // Stores the chosen text only; subPatEdit and backConfirmEvent later turn it into a code
        // with getGenderCode.
        @Override
        public boolean onSexSelectResult(String sexString) {
            if (sexDialog != null) {
                sexDialog.cancel();
            }
            patSexTxt.setText(sexString);
            return false;
        }
    };

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * The chosen text is always shown and its raw code is always stored in ReferralRequestBuilder
     * under "patPayType". feeTypeEdit changes only when that code parses as an integer, so an
     * unparsable code keeps the previous value.
     */
    @Override
    public boolean onCommonWheelSelectResult(SysParamEntity entity) {
        if (commonDialog != null) {
            commonDialog.cancel();
        }
        feeTypeTxt.setText(entity.getEnumText());
        try {
            feeTypeEdit = Integer.parseInt(entity.getEnumCode());
        } catch (Exception e) {
        }

        //记录费用类别
        ReferralRequestBuilder.getInstance().putPatientInfo("patPayType", entity.getEnumCode());
        return false;
    }

    /**
     * Shows a progress dialog until the reply arrives. On failure only the progress dialog is
     * closed, and the list stays empty, so the next tap requests it again.
     */
    private void getPayTypeSysCofnigHttp() {
        showProgressDialog(ReferralPatInfoActivity.this);
        AppSystemRequestManager.loadEnumMap(this, "PRP_PAT_PAY_TYPE", new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> responseBody, List<Map<String, String>> sourceList, String timestamp) {
                cancelProgressDialog();
                // A non-null reply replaces the options and drops the cached dialog, so
                // showCommonDialog builds a new one with the new list.
                if (responseBody != null) {
                    payTypeList = CommonUtils.toSysParamList(responseBody);
                    commonDialog = null;
                }
                showCommonDialog();
            }

            @Override
            public void onFail(String errorCode, String message) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * The dialog is created lazily and reused; this activity receives its selection.
     */
    private void showCommonDialog() {
        if (commonDialog == null) {
            commonDialog = new SingleWheelDialog(ReferralPatInfoActivity.this, null, payTypeList, this);
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * Only edit mode with an rtId compares anything; every other case closes at once.
     */
    @Override
    protected void backConfirmEvent() {
        //修改状态下如果有变化，弹出对话窗确认
        if (source == 1003 && -666L != rtId) {
            String nameEdit = patNameEt.getText().toString().trim();
            String idCardEdit = patIdCardEt.getText().toString().trim();
            Integer sexEdit = CommonUtils.getGenderCode(patSexTxt.getText().toString().trim());
            // Sex text with no code and unparsable age both become -666, the same marker used for
            // missing extras. An untouched form whose intent lacked age then compares equal: -666
            // == -666. Fee type is not part of the comparison.
            sexEdit = null == sexEdit ? -666 : sexEdit;
            String ageTemp = patAgeTxt.getText().toString().trim();
            int ageEdit;
            try {
                ageEdit = Integer.parseInt(ageTemp);
            } catch (Exception e) {
                ageEdit = -666;
            }
            String phoneEdit = patPhoneEt.getText().toString().trim();
            String addressEdit = patAddressEt.getText().toString().trim();
            String medCardEdit = medCardEt.getText().toString().trim();

            if (nameEdit.equals(patName) && idCardEdit.equals(patIdCard)
                    && sexEdit.equals(patSex) && ageEdit == patAge
                    && phoneEdit.equals(patPhone) && addressEdit.equals(patAddress) && medCardEdit.equals(medCard)) {
                finish();
                return;
            }
            // Yes submits through subPatEdit, which closes the screen only after a successful
            // save; cancel discards the edits and closes.
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content(R.string.wellebex_dialog_save_content_hint)
                    .positiveText(android.R.string.yes)
                    .negativeText(android.R.string.cancel)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                    .negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            subPatEdit();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            finish();
                        }
                    })
                    .show();
        } else {
            finish();
        }
    }

    //就诊人信息编辑提交
    private void subPatEdit() {
        // Checks name, sex, age and phone in that order; the first empty one shows a toast and
        // stops. ID card, address, medical card and fee type may be empty.
        String nameEdit = patNameEt.getText().toString().trim();
        if (StringUtils.isEmpty(nameEdit)) {
            ToastHelper.show(ReferralPatInfoActivity.this, R.string.wellebex_referral_patname_toast);
            return;
        }
        String idCardEdit = patIdCardEt.getText().toString().trim();
        String sexEdit = patSexTxt.getText().toString().trim();
        if (StringUtils.isEmpty(sexEdit)) {
            ToastHelper.show(ReferralPatInfoActivity.this, R.string.wellebex_referral_sex_toast);
            return;
        }
        Integer sexValue = CommonUtils.getGenderCode(sexEdit);
        String ageTemp = patAgeTxt.getText().toString().trim();
        if (StringUtils.isEmpty(ageTemp)) {
            ToastHelper.show(ReferralPatInfoActivity.this, R.string.wellebex_referral_age_toast);
            return;
        }
        int ageEdit;
        try {
            ageEdit = Integer.parseInt(ageTemp);
        } catch (Exception e) {
            // Non-numeric age text becomes -666 and is sent as null.
            ageEdit = -666;
        }
        String phoneEdit = patPhoneEt.getText().toString().trim();
        if (StringUtils.isEmpty(phoneEdit)) {
            ToastHelper.show(ReferralPatInfoActivity.this, R.string.wellebex_referral_phone_toast);
            return;
        }

        String addressEdit = patAddressEt.getText().toString().trim();
        // feeTypeEdit is only set by onCommonWheelSelectResult.
        Integer feeTypeValue = feeTypeEdit;
        // 未选择费用类别时按未设置处理
        feeTypeValue = (null == feeTypeValue) ? -666 : feeTypeValue;
        String medCardEdit = medCardEt.getText().toString().trim();

        showProgressDialog(ReferralPatInfoActivity.this);
        // -666 markers and an unknown sex code are sent as null. Example: sex text that
        // getGenderCode cannot map gives null, and null is sent.
        ReferralRequest2.updatePatientInfo(this,
                rtId,
                nameEdit,
                idCardEdit,
                null == sexValue || sexValue == -666 ? null : sexValue,
                phoneEdit,
                feeTypeValue == -666 ? null : feeTypeValue,
                medCardEdit,
                addressEdit,
                ageEdit == -666 ? null : ageEdit,
                new IHttpRequestListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean responseBody, List<Boolean> sourceList, String timestamp) {
                        // On success ReferralPatInfoEvent is posted and the screen closes.
                        cancelProgressDialog();
                        //发布状态变更事件
                        EventBus.getDefault().post(new ReferralPatInfoEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String message, String requestHost) {
                        // On failure only the progress dialog is closed and the form stays open,
                        // so the user can submit again.
                        cancelProgressDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes the user-status registration made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
