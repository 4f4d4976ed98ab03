/*
 * Collects a patient's base details (name, optional ID card number, sex, age, optional phone, pay
 * type, group invitation and agreement consent) and submits them to create an order ticket, then
 * opens the next page of the flow. The launch extras pick one of two modes. Caller 2001 hides the
 * ID and pay-type rows and submits through ReferralRequest.createOrderTicket. Caller 1002 fills
 * the shared ReferralRequestBuilder singleton and submits its doctors JSON through
 * ReferralRequest2.submitOrder. The pat* fields are kept current by text listeners, the picker
 * dialogs and the patient-selection result, and are copied into the builder as they change and
 * during validation. Registration with the user manager and EventBus in initLayout is undone in
 * onDestroy, and a logout or a ReferralCloseEvent finishes the page.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.dialog.SexWheelDialog;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.event.ReferralCloseEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.session.ReferralRequestBuilder;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 基本信息页面
 */


public class ReferralBaseInfoActivity extends WellebexBaseActivity implements
    IUserStatusListener,
    SexWheelDialog.OnSexSelectListener {

  @InjectView
  private Toolbar wellebexToolBar;

  //患者资料选择
  @InjectView
  private TextView patSelectTV;

  //患者姓名
  @InjectView
  private CustomEditText userNameEditText;

  //患者证件号
  @InjectView
  private View userIdEditLayout;
  /**
   * A valid ID card number typed here fills sex and age from the number and locks both pickers.
   */
  @InjectView
  private CustomEditText userIdEditText;

  //患者性别
  @InjectView
  private TextView userSexText;

  //患者年龄
  @InjectView
  private TextView userAgeText;

  //患者手机
  @InjectView
  private View userPhoneLayout;

  /**
   * The phone is optional unless the invite-to-group box is checked.
   */
  @InjectView
  private CustomEditText userPhoneEditText;

  //患者支付方式
  @InjectView
  private View userPayTypeLayout;
  /**
   * Shows the chosen pay type's text, while its code goes into the builder under "patPayType".
   */
  @InjectView
  private TextView userPayTypeText;

  //邀请入群
  @InjectView
  private CheckBox inviteJoinCB;

  @InjectView
  private View userOtherLayout;

  //协议
  @InjectView
  private CheckBox ruleTwoCheckBox;
  /**
   * Its text is set per caller in initViewData, and a tap loads the agreement page, which takes
   * its title from this text without the first and last characters.
   */
  @InjectView
  private TextView ruleTwoText;

  //步骤一图片
  @InjectView
  private ImageView referralStepOneImage;

  //步骤一内容
  @InjectView
  private TextView referralStepOneText;

  //步骤二图片
  @InjectView
  private ImageView referralStepTwoImage;

  //步骤二内容
  @InjectView
  private TextView referralStepTwoText;

  //下一步
  @InjectView
  private TextView baseInfoNextStepText;


  //数据相关
  private String patName;
  /**
   * Trimmed. An empty value passes validation, and only a non-empty value is checked with
   * isIdCard.
   */
  private String patIdCard;
  /**
   * Holds display text, which is turned into a code with CommonUtils.getGenderCode whenever it is
   * sent.
   */
  private String patSex;
  /**
   * Comes from the ID card age, the 1 to 100 wheel, or a stored patient's age string with a
   * trailing 岁 removed. getConsTicketHttp parses it with Integer.valueOf.
   */
  private String patAge;
  private String patPhoneNo;
  /**
   * Set only by the patient picker result, so it stays null until a stored patient is chosen. It
   * is passed as it stands to the picker and to the consultation request.
   */
  private Long patId;
  /**
   * Loaded on the first tap of the pay-type row. A null or empty list causes a fetch instead of
   * opening the dialog.
   */
  private List<SysParamEntity> payTypeList;

  //弹窗选择
  private SexWheelDialog sexDialog;
  /**
   * Both wheel dialogs are built on first use and then reused, so each keeps the list it was
   * constructed with.
   */
  private SingleWheelDialog ageDialog;
  private SingleWheelDialog feeTypeDialog;

  //数据传输相关
  private int referralType = BridgeContants.ReferralType.UNKNOWN.getValue();
  /**
   * Read from the "source" extra and defaults to 1002. Any value other than 2001 or 1002 skips the
   * mode-specific setup, and then "next step" does nothing after validation.
   */
  private int caller;
  /**
   * A boxed copy of the "doctorList" extra. It stays null when the extra is missing or empty, so
   * the 2001 path, which wraps it with Arrays.asList, needs a non-empty doctor list at launch.
   */
  private Long[] docIdArray;

  /**
   * 获取传递过来的参数
   */
  private void getBundleData() {
    Intent intent = getIntent();
    if (intent != null) {
      referralType = intent.getIntExtra("referralType",
          BridgeContants.ReferralType.UNKNOWN.getValue());
      caller = intent.getIntExtra("source", 1002);
      long[] docIdLongArray = intent.getLongArrayExtra("doctorList");
      if (docIdLongArray != null && docIdLongArray.length > 0) {
        // Copies each primitive into a Long so that Arrays.asList can yield a List<Long> later.
        docIdArray = new Long[docIdLongArray.length];
        for (int i = 0; i < docIdLongArray.length; i++) {
          docIdArray[i] = docIdLongArray[i];
        }
      }
    }
  }

  @Override
  protected void initLayout() {
    this.statusBarHeight = 0;
    setToolBar(wellebexToolBar);
    //注册用户监听事件
    WellebexUserManager.getInstance().register(this);
    // Required for onEventMainThread(ReferralCloseEvent) to be delivered.
    EventBus.getDefault().register(this);
    setBackAwayMode(BackAwayContants.Confirm);
    //初始话传递参数数据
    getBundleData();
    //初始化界面数据
    initViewData();
    //监听操作
    initViewListener();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.wellebex_activity_referral_base_info;
  }

  /**
   * 初始化页面数据
   */
  private void initViewData() {
    //设置两个步骤激活
    referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
    referralStepTwoImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
    //针对业务设置
    if (caller == 2001) {
      //证件号、支付方式隐藏
      userIdEditLayout.setVisibility(View.GONE);
      userPayTypeLayout.setVisibility(View.GONE);
      userPhoneLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
      //设置规则提示
      ruleTwoText.setText(R.string.wellebex_group_consult_agreement_no_check_hint);
      referralStepOneText.setText(R.string.wellebex_referral_select_expert_doctor_hint);
    } else if (caller == 1002) {
      //设置规则提示
      ruleTwoText.setText(R.string.wellebex_referral_agree_no_check_hint);
      referralStepOneText.setText(R.string.wellebex_referral_sel_hint);
      // Only a non-negative type is written into the shared builder. A negative one leaves
      // whatever type the builder already held.
      if (referralType >= 0) {
        ReferralRequestBuilder.getInstance().setReferralType(referralType);
      }
    }

    //下一步文案设置
    if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
      referralStepTwoText.setText(R.string.wellebex_referral_patient_info_hint);
      baseInfoNextStepText.setText(R.string.wellebex_referral_step_to_edit_medical_record_hint);
    } else {
      referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
      baseInfoNextStepText.setText(R.string.wellebex_referral_step_to_patient_pay_hint);
    }

    //默认不选择邀请入群
    inviteJoinCB.setChecked(false);
    //默认不选择协议按钮
    ruleTwoCheckBox.setChecked(false);
  }

  /**
   * 界面监听操作
   */
  private void initViewListener() {
    patSelectTV.setOnClickListener(onClickListener);
    // The name is kept exactly as typed (not trimmed), and only emptiness is checked later.
    userNameEditText.setAfterTextChangedListener(patName -> ReferralBaseInfoActivity.this.patName = patName);
    userSexText.setOnClickListener(onClickListener);
    userAgeText.setOnClickListener(onClickListener);
    userPhoneEditText.setAfterTextChangedListener
        (patPhoneNo -> ReferralBaseInfoActivity.this.patPhoneNo = patPhoneNo);
    userPayTypeText.setOnClickListener(onClickListener);
    ruleTwoText.setOnClickListener(onClickListener);
    baseInfoNextStepText.setOnClickListener(onClickListener);
    //根据证件号获取性别及年龄
    userIdEditText.setAfterTextChangedListener(s -> {
      // Runs on every edit, so a partial or invalid number reaches the else branch and clears sex
      // and age.
      patIdCard = s.trim();
      if (InputValidator.isIdCard(patIdCard)) {
        patSex = CommonUtils.getGenderFromIdCard(patIdCard);
        int age = CommonUtils.getAgeFromIdCard(patIdCard);
        userSexText.setText(patSex);
        // Disabling the pickers stops a manual choice from contradicting the sex and age taken
        // from the card.
        userSexText.setEnabled(false);
        userAgeText.setText(String.valueOf(age));
        userAgeText.setEnabled(false);
        patAge = String.valueOf(age);
        // Age goes into the builder as an int here, while the wheel and patient-picker paths store
        // it as a String.
        ReferralRequestBuilder.getInstance().putPatientInfo("patAge", age);
        ReferralRequestBuilder.getInstance().putPatientInfo("patSex",
            CommonUtils.getGenderCode(patSex));
      } else {
        // Any manually chosen sex or age is wiped as well. The builder's patSex and patAge entries
        // are not removed here.
        userSexText.setText("");
        userSexText.setEnabled(true);
        userAgeText.setText("");
        userAgeText.setEnabled(true);

        patSex = "";
        patAge = "";
      }
    });
  }

  SafeClickListener onClickListener = new SafeClickListener() {
    @Override
    public void onSingleClick(View view) {
      if (view == patSelectTV) {
        RequestParams2 params = new RequestParams2();
        // Request code 1 is the value onActivityResult checks for the picked patient.
        params.put("patId", patId);
        openNewActivityForResult(
            ReferralActionContants.ACTION_PATIENT_SELECT_LIST.val(), 1,
            params);
      } else if (view == userSexText) {
        //患者性别
        if (sexDialog == null) {
          //入参为空
          sexDialog = new SexWheelDialog(ReferralBaseInfoActivity.this, null, null,
              ReferralBaseInfoActivity.this);
        }
        if (!sexDialog.isShowing()) {
          sexDialog.show();
        }
      } else if (view == userAgeText) {
        //患者年龄
        showAgeDialog();
      } else if (view == userPayTypeText) {
        //支付方式
        if (InputValidator.isListEmpty(payTypeList)) {
          getPayTypeSysCofnigHttp();
        } else {
          showFeeTypeDialog();
        }
      } else if (view == ruleTwoText) {
        //协议
        getNoticeHttp();
      } else if (view == baseInfoNextStepText) {
        //下一步
        if (checkFormDataVerify()) {
          if (caller == 2001) {
            getConsTicketHttp();
          } else if (caller == 1002) {
            getReferralTicketHttp();
          }
        }
      }
    }
  };

  /**
   * 校验表单数据
   */
  private boolean checkFormDataVerify() {
    // Checks run in this order: name, ID, sex, age, phone, invite, agreement. The first failure
    // shows a toast and returns false. Fields that passed before that point have already been
    // written to the builder, so a failed check can leave partial data there.
    if (TextUtils.isEmpty(patName)) {
      ToastHelper.show(this, R.string.wellebex_referral_patname_toast);
      return false;
    } else {
      ReferralRequestBuilder.getInstance().putPatientInfo("patName", patName);
    }
    // An empty ID passes and is still stored under "patIdCardNo".
    if (!TextUtils.isEmpty(patIdCard) && !InputValidator.isIdCard(patIdCard)) {
      //验证身份证合法性
      ToastHelper.show(this, R.string.wellebex_referral_idcard_error_toast);
      return false;
    } else {
      ReferralRequestBuilder.getInstance().putPatientInfo("patIdCardNo", patIdCard);
    }
    if (TextUtils.isEmpty(patSex)) {
      ToastHelper.show(this, R.string.wellebex_referral_sex_toast);
      return false;
    }
    if (TextUtils.isEmpty(patAge)) {
      ToastHelper.show(this, R.string.wellebex_referral_age_toast);
      return false;
    }
    //验证手机合法性
    if (!TextUtils.isEmpty(patPhoneNo) && !InputValidator.isPhoneNumber(patPhoneNo)) {
      ToastHelper.show(this, R.string.wellebex_referral_phone_error_toast);
      return false;
    } else {
      ReferralRequestBuilder.getInstance().putPatientInfo("patPhoneNo", patPhoneNo);
    }
    //有入群需求必须保证患者手机非空
    if (inviteJoinCB.isChecked()) {
      if (TextUtils.isEmpty(patPhoneNo)) {
        ToastHelper.show(this, R.string.hs_referral_join_need_phone_toast);
        return false;
      } else {
        ReferralRequestBuilder.getInstance().setInvitePat(1);
      }
    } else {
      ReferralRequestBuilder.getInstance().setInvitePat(0);
    }
    // Even in caller 2001 mode the toast uses the referral agreement hint.
    if (!ruleTwoCheckBox.isChecked()) {
      ToastHelper.show(this, R.string.wellebex_referral_agree_no_check_hint);
      return false;
    }
    return true;
  }


  /**
   * 展示年龄弹窗
   */
  private void showAgeDialog() {
    List<SysParamEntity> sysParamList = new ArrayList<>();
    SysParamEntity paramEntity;
    // Builds 100 entries whose code and text are both "1" through "100".
    for (int index = 1; index <= 100; index++) {
      paramEntity = new SysParamEntity();
      paramEntity.setEnumCode(String.valueOf(index));
      paramEntity.setEnumText(String.valueOf(index));
      sysParamList.add(paramEntity);
    }
    if (ageDialog == null) {
      ageDialog = new SingleWheelDialog(this,
          this.getString(R.string.wellebex_referral_date_dialog_title_hint), sysParamList,
          new SingleWheelDialog.OnWheelSelectListener() {
            @Override
            public boolean onCommonWheelSelectResult(SysParamEntity entity) {
              if (ageDialog != null) {
                ageDialog.cancel();
              }
              patAge = entity.getEnumCode();
              userAgeText.setText(patAge);
              ReferralRequestBuilder.getInstance().putPatientInfo("patAge", patAge);
              // The age wheel stores the chosen code (for example "40") as the age.
              return false;
            }
          });
      //设置默认选中位置
      ageDialog.setIndex(39);
    }
    if (!ageDialog.isShowing()) {
      ageDialog.show();
    }
  }

  /**
   * 展示支付方式弹窗
   */
  private void showFeeTypeDialog() {
    if (feeTypeDialog == null) {
      // The title is null, and the list is whatever payTypeList holds the first time this runs.
      feeTypeDialog = new SingleWheelDialog(this, null, payTypeList,
          new SingleWheelDialog.OnWheelSelectListener() {
            @Override
            public boolean onCommonWheelSelectResult(SysParamEntity entity) {
              if (feeTypeDialog != null) {
                feeTypeDialog.cancel();
              }
              userPayTypeText.setText(entity.getEnumText());
              ReferralRequestBuilder.getInstance().putPatientInfo("patPayType",
                  entity.getEnumCode());
              return false;
            }
          });
    }
    if (!feeTypeDialog.isShowing()) {
      feeTypeDialog.show();
    }
  }

  /**
   * 获取支付方式通用配置
   */
  private void getPayTypeSysCofnigHttp() {
    showProgressDialog(this);
    // Fetches the "PRP_PAT_PAY_TYPE" enum map, which CommonUtils.toSysParamList turns into wheel
    // entries.
    AppSystemRequestManager.loadEnumMap(this, "PRP_PAT_PAY_TYPE",
        new IHttpRequestListener<Map<String, String>>() {
          @Override
          public void onSuccess(Map<String, String> enumMap, List<Map<String, String>> recordList,
                                String message) {
            cancelProgressDialog();
            if (enumMap != null) {
              payTypeList = CommonUtils.toSysParamList(enumMap);
            }
            // Opens the dialog whether or not a map came back.
            showFeeTypeDialog();
          }

          @Override
          public void onFail(String errorNo, String errorInfo) {
            // Only the progress dialog is closed on failure, so the user can tap again to retry.
            cancelProgressDialog();
          }
        });
  }

  /**
   * 获取转诊工单
   */
  private void getReferralTicketHttp() {
    showProgressDialog(this);
    // Sends the doctors JSON the builder holds, which depends on the earlier flow steps and on
    // checkFormDataVerify having filled it.
    ReferralRequest2.submitOrder(this, ReferralRequestBuilder.getInstance().buildDoctorsJson(),
        new IHttpRequestListener<OrderTicketRes>() {
          @Override
          public void onSuccess(OrderTicketRes res, List<OrderTicketRes> recordList,
                                String message) {
            cancelProgressDialog();
            // Caches the referral type under "referralType" for pages later in the flow.
            CacheHelper.put("referralType", referralType);
            Intent intent = new Intent();
            // Limiting the implicit intent to this app's package keeps the action from resolving
            // to other apps.
            intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
            // The DOWN type passes only the ticket's rtId to medical-record editing. Every other
            // type passes the whole ticket and the caller to the pay-code page.
            if (referralType == BridgeContants.ReferralType.DOWN.getValue()) {
              //跳转病历编辑界面
              intent.setAction(ReferralActionContants.ACTION_REFERRAL_MEDICAL_RECORD.val());
              intent.putExtra("rtId", res.getRtId());
            } else {
              intent.setAction(ReferralActionContants.ACTION_REFERRAL_PAY_CODE.val());
              intent.putExtra("orderTicket", res);
              intent.putExtra("source", caller);
            }
            intent.putExtra("referralType", referralType);
            startActivity(intent);
            // Finishing removes this form from the back stack once the ticket exists.
            finish();
          }

          @Override
          public void onFail(String errorNo, String errorInfo) {
            cancelProgressDialog();
          }

        });
  }

  /**
   * 获取会诊工单
   */
  private void getConsTicketHttp() {
    showProgressDialog(this);
    // The sex text becomes a code, and the age string is parsed as a decimal integer. A
    // non-numeric age would throw NumberFormatException here, because validation only checks that
    // it is non-empty.
    Integer patSex = CommonUtils.getGenderCode(this.patSex);
    Integer patAge = Integer.valueOf(this.patAge);
    // Apart from invitePat, the patient values go straight from the fields rather than through the
    // builder.
    ReferralRequest.createOrderTicket(this, ReferralRequestBuilder.getInstance().getInvitePat(),
        Arrays.asList(docIdArray),
        patId, patName, patSex, patPhoneNo, patAge,
        new IHttpRequestTimeListener<OrderTicketRes>() {
          @Override
          public void onSuccess(OrderTicketRes res, List<OrderTicketRes> recordList,
                                String message, String startTime, String endTime) {
            cancelProgressDialog();
            // Tells every subscribed page in the flow to close. This activity also receives the
            // event and finishes in onEventMainThread.
            EventBus.getDefault().post(new ReferralCloseEvent());
            Intent intent = new Intent();
            intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
            intent.setAction(ReferralActionContants.ACTION_REFERRAL_PAY_CODE.val());
            intent.putExtra("orderTicket", res);
            intent.putExtra("source", caller);
            startActivity(intent);
            finish();
          }

          @Override
          public void onFail(String errorNo, String errorInfo) {
            cancelProgressDialog();
          }
        });
  }

  /**
   * 获取转诊、会诊协议
   */
  private void getNoticeHttp() {
    showProgressDialog(this);
    // Caller 1002 loads the referral agreement, and any other caller loads the consultation
    // agreement.
    String paramTypeCode = "REFERRAL_CONS_AGREEMENT";
    if (caller == 1002) {
      paramTypeCode = "REFERRAL_REF_AGREEMENT";
    }
    AppSystemRequestManager.loadSysParam(this, false, paramTypeCode, null,
        new IHttpRequestListener<SysParamRes>() {
          @Override
          public void onSuccess(SysParamRes res, List<SysParamRes> recordList, String message) {
            cancelProgressDialog();
            RequestParams2 params = new RequestParams2();
            // Removes the first and last characters of the label, so a label such as "[Terms]"
            // gives the title "Terms". The label must be at least two characters long for
            // subSequence to succeed.
            params.put("articleTitle",
                ruleTwoText.getText().subSequence(1, ruleTwoText
                    .getText().toString().length() - 1).toString());
            params.put("articleUrl", res.getParamValue());
            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
          }

          @Override
          public void onFail(String errorNo, String errorInfo) {
            cancelProgressDialog();
          }
        });
  }


  @Override
  protected void onDestroy() {
    // Mirrors the two registrations made in initLayout.
    WellebexUserManager.getInstance().unRegister(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onUserLogin() {

  }

  @Override
  public void onUserLogout() {
    // A logout closes the form and drops anything entered.
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Request code 1 matches the patient picker launched from patSelectTV. Cancelled or empty
    // results are ignored.
    if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
      PatStoredRes patStoredRes = data.getParcelableExtra("patStoredRes");
      setPatInfo(patStoredRes);
    }
  }

  /**
   * 设置选择的患者信息
   *
   * @param patStoredRes 选择的患者
   */
  private void setPatInfo(PatStoredRes patStoredRes) {
    // A missing patient leaves the form unchanged.
    if (patStoredRes == null) {
      return;
    }
    patId = patStoredRes.getPatId();
    ReferralRequestBuilder.getInstance().putPatientInfo("patId", patId);
    //姓名
    patName = patStoredRes.getPatName();
    userNameEditText.setText(patName);
    //手机号
    patPhoneNo = patStoredRes.getPatPhoneNo();
    userPhoneEditText.setText(patPhoneNo);
    //身份证号
    patIdCard = patStoredRes.getIdCardNo();
    // For ID type "10" with a non-blank number, only the ID field is filled here, and sex and age
    // are not set by this method. Otherwise sex and age come from the stored record. patIdCard
    // keeps the record's number in both cases, even when it isn't shown, so validation still
    // checks it and sends it.
    if ("10".equals(patStoredRes.getIdCardType()) && !StringUtils.isBlank(patIdCard)) {
      userIdEditText.setText(patIdCard);
    } else {
      Integer patSex = patStoredRes.getPatSex();
      this.patSex = CommonUtils.genderToText(patSex);
      ReferralRequestBuilder.getInstance().putPatientInfo("patSex", patSex);
      userSexText.setText(this.patSex);
      String patAgeStr = patStoredRes.getPatAgeStr();
      // Strips a trailing 岁 from the stored age, so "35岁" becomes "35".
      if (patAgeStr.endsWith("岁")) {
        this.patAge = patAgeStr.substring(0, patAgeStr.length() - 1);
      } else {
        this.patAge = patAgeStr;
      }
      ReferralRequestBuilder.getInstance().putPatientInfo("patAge", this.patAge);
      userAgeText.setText(patAge);
    }

    // Hides the invite box, but its current checked state still counts during validation.
    inviteJoinCB.setVisibility(View.GONE);
  }

  /**
   * 返回事件处理
   */
  @Override
  protected void backConfirmEvent() {
    // Asks for confirmation if any value has been entered or the agreement is ticked. Otherwise it
    // finishes at once.
    if (!TextUtils.isEmpty(patName)
        || !TextUtils.isEmpty(patIdCard)
        || !TextUtils.isEmpty(patSex)
        || !TextUtils.isEmpty(patAge)
        || !TextUtils.isEmpty(patPhoneNo)
        || ruleTwoCheckBox.isChecked()) {
      showWarningDialog(getString(R.string.wellebex_common_exit_warning_hint));
    } else {
      finish();
    }
  }

  /**
   * 提示框
   *
   * @param warningStr 提示信息
   */
  private void showWarningDialog(String warningStr) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.theme(Theme.LIGHT);
    builder.content(warningStr);
    builder.positiveText(getString(R.string.wellebex_common_exit_hint));
    builder.negativeText(getString(R.string.wellebex_common_cancel_hint));
    builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
    builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
    // Cancel only dismisses the dialog, while the positive button also closes this page.
    builder.callback(new MaterialDialog.ButtonCallback() {
      @Override
      public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
      }

      @Override
      public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        finish();
      }
    });
    builder.show();
  }

  /**
   * Handles ReferralCloseEvent on the main thread, including the event this page posts itself
   * after creating a consultation ticket.
   */
  public void onEventMainThread(ReferralCloseEvent closeEvent) {
    finish();
  }

  /**
   * Stores and shows the display text, and puts its gender code into the builder.
   */
  @Override
  public boolean onSexSelectResult(String selectString) {
    if (sexDialog != null) {
      sexDialog.cancel();
    }
    patSex = selectString;
    userSexText.setText(patSex);
    ReferralRequestBuilder.getInstance().putPatientInfo("patSex", CommonUtils.getGenderCode(
        selectString));
    return false;
  }


}
