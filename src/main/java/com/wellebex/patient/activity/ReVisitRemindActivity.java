/*
 * Shows a patient's follow-up visit reminder and, in edit modes, lets the user pick a visit time
 * and write a remark before saving it. initLayout reads the launch extras through getBundleData,
 * wires the listeners and then lets initViewData pick the mode from bizType: edit modes fill the
 * header from the extras, and the other modes load the saved reminder from the server and show it
 * read-only. The time picker and the remark watcher write the shared fields bizTime and remark,
 * which getRemindParams, checkDataValid and backConfirmEvent read. After a successful save in
 * REVIST_REMIND_EDIT_AND_FINISH mode, finishTreatHttp also ends the consultation before the screen
 * closes. A user logout closes the screen.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.RemindRequest;
import com.wellebex.bridge.request.entity.RemindParams;
import com.wellebex.bridge.response.patient.RemindVoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.dialog.DateTimeWheelDialog;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 复诊提醒
 */
public class ReVisitRemindActivity extends WellebexBaseActivity implements IUserStatusListener {
    /*用户头像*/
    @InjectView
    private RoundedImageView patHeadRIV;
    /*用户姓名*/
    @InjectView
    private TextView patNameText;
    /*用户年龄性别*/
    @InjectView
    private TextView patAgeSexText;
    /*复诊时间*/
    @InjectView
    private TextView revisitTimeText;
    /*复诊时间布局*/
    @InjectView
    private View revisitTimeLayout;
    /*日期选择器*/
    private DateTimeWheelDialog dateDialog;

    /*备注信息编辑输入框*/
    @InjectView
    private EditText remarkInputEdit;

    /*提交事件*/
    @InjectView
    private Button submitBtn;

    /* 导航栏 */
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Order the reminder belongs to; it is -1 when the launch intent lacks "orderId", and only
     * positive values reach the request.
     */
    private long orderId;

    /**
     * Chooses the mode: REVIST_REMIND_EDIT and REVIST_REMIND_EDIT_AND_FINISH are editable, and any
     * other value is read-only. It falls back to REVIST_REMIND_DETAIL when no value is supplied,
     * so it is never null after setup.
     */
    private BizTypeEnums bizType;
    /**
     * Reminder fetched in read-only mode; a non-positive value is sent as null.
     */
    private long remindId;
    private long patId;
    private String patName;
    private String patAge;
    /**
     * Sex from the launch extras, -1 when absent; the read-only view also uses it when the server
     * reply has no sex.
     */
    private int patSex;
    private String consType;
    /**
     * Visit time built by the picker as "date HH:mm"; while it is empty, submitting is refused.
     */
    private String bizTime;
    /**
     * Trimmed remark text, kept current by the text watcher.
     */
    private String remark;
    private String classType;

    /* 复诊提醒View点击事件  */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // Only the submit button is handled, and initViewData attaches this listener only in
            // edit modes.
            if (view.getId() == R.id.submitBtn) {
                if (checkDataValid()) {
                    submitRevisitRemindHttp();
                }
            }
        }
    };

    /**
     * 验证数据有效性
     *
     * @return 复诊时间已选择时返回 true
     */
    private boolean checkDataValid() {
        // Only the visit time is required; an empty remark is accepted.
        if (TextUtils.isEmpty(bizTime)) {
            Toast.makeText(this, R.string.wellebex_patient_revisit_remind_time_empty_hint, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 执行结束问诊请求
     */
    private void finishTreatHttp() {

        // Success closes the screen; failure only hides the progress dialog and leaves the screen
        // open.
        IHttpRequestListener cancelHttpCallback = new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> arrays, String respInfo) {
                cancelProgressDialog();
                finish();
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                cancelProgressDialog();
            }
        };

        showProgressDialog(this);
        // The end request is chosen by consType. A null consType fails the first three equals
        // checks and the equalsIgnoreCase check, so it reaches the generic endConsultation branch.
        if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType) ||
                UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(consType) ||
                UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)) {
            InternetTreatmentRequest.endTreatment(this, orderId,
                    MessageEnums.ConsEndType.FINISH_REVISIT.getStatus(),consType, cancelHttpCallback);
        } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            OltOrderRequest.endOltOrder(this, Long.valueOf(orderId), null, cancelHttpCallback);
        } else {
            ConsultationRequest.endConsultation(this, orderId, MessageEnums.ConsEndType.FINISH_REVISIT.getStatus(),consType,cancelHttpCallback);
        }
    }

    /**
     * 获取外界传递的参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null here, which the last line of this method replaces with
            // the default.
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            consType = intent.getStringExtra("consType");
            patName = intent.getStringExtra("patName"); //用户姓名
            patAge = intent.getStringExtra("age");         //用户年龄
            patSex = intent.getIntExtra("sex", -1);         //用户性别
            remindId = intent.getLongExtra("remindId", -1);     //复诊提醒单--标识
            orderId = intent.getLongExtra("orderId", -1);      //订单--标识
            patId = intent.getLongExtra("patId", -1);      //病人--标识
            classType = intent.getStringExtra("classType");
        }
        // Keeps bizType non-null so that getRemindParams and the mode checks can dereference and
        // compare it.
        bizType = bizType == null ? BizTypeEnums.REVIST_REMIND_DETAIL : bizType;
    }

    /**
     * 设置 请求参数对象
     *
     * @return 复诊提醒提交参数
     */
    private RemindParams getRemindParams() {
        RemindParams remindParams = new RemindParams();

        // Ids that are not positive become null; for example, the default -1 from a missing extra
        // is sent as null.
        remindParams.setOrderId(orderId > 0 ? orderId : null);
        remindParams.setPatId(patId > 0 ? patId : null);
        // Safe to dereference only because getBundleData or initBundle has defaulted bizType.
        remindParams.setBizType(bizType.getBizType());
        remindParams.setBizTime(bizTime);
        remindParams.setRemark(remark);
        remindParams.setClassType(classType);
        return remindParams;
    }

    /**
     * 查询复诊提醒单详情请求
     */
    private void getRevisitRemindDetailHttp() {
        startProgress();
        // With no valid remindId, null is passed instead of -1.
        RemindRequest.queryRemind(this, remindId > 0 ? remindId : null, new IHttpRequestListener<RemindVoRes>() {
            @Override
            public void onSuccess(RemindVoRes remindVoRes, List<RemindVoRes> lists, String respInfo) {
                endProgress();
                // A successful call with no body shows the empty-state view instead of the form.
                if (remindVoRes == null) {
                    setViewByStatus(EMPTY_VIEW);
                    return;
                }
                setViewByStatus(SUCCESS_VIEW);
                setViewData(remindVoRes);
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                endProgress();
                // The failure view acts as a retry button that runs this same query again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getRevisitRemindDetailHttp();
                    }
                });
            }
        });
    }

    /**
     * 初始化 view 数据
     * 查看 view 还是  编辑 view
     */
    private void initViewData() {
        // Edit modes show and wire the submit button and fill only the patient header from the
        // extras. Read-only modes hide the button and fill every field from the server.
        if (bizType == BizTypeEnums.REVIST_REMIND_EDIT || bizType == BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH) {
            setTitle(R.string.wellebex_set_revisit_remind_title_name);
            submitBtn.setVisibility(View.VISIBLE);
            submitBtn.setOnClickListener(clickListener);
            setViewData();
        } else {
            setTitle(R.string.wellebex_revisit_remind_title_name);
            submitBtn.setVisibility(View.GONE);
            getRevisitRemindDetailHttp();
        }
    }

    /**
     * 初始化view 点击事件
     */
    private void initViewListener() {

        //复诊时间
        revisitTimeLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps on the time row do nothing in read-only modes.
                if (bizType == BizTypeEnums.REVIST_REMIND_EDIT || bizType == BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH) {
                    // The picker is created on first use and then reused, so it keeps its state
                    // between openings.
                    if (dateDialog == null) {
                        // 初始化时间选择
                        dateDialog = new DateTimeWheelDialog(ReVisitRemindActivity.this,
                                new DateTimeWheelDialog.OnDateTimeSelectedListener() {

                                    @Override
                                    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
                                        // A selection is applied only when all five parts are
                                        // non-empty; otherwise bizTime keeps its previous value.
                                        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) &&
                                                !TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour) && !TextUtils.isEmpty(minute)) {
                                            submitBtn.setEnabled(true);
                                            // Dashes are removed from the year and month strings
                                            // and the day is trimmed before the date is built.
                                            CalendarDate date = CalendarDate.ofDateStrings(year.replace("-", ""),
                                                    month.replace("-", ""), day.trim());
                                            // Only the hour is padded: "9" becomes "09". The
                                            // minute is used exactly as the picker gives it.
                                            if (hour.length() != 2) {
                                                hour = "0" + hour;
                                            }
                                            // For example, a date string followed by hour "9" and
                                            // minute "30" gives bizTime "<date> 09:30", and the
                                            // same text appears in the time row.
                                            bizTime = date.getDateString() + " " + hour + ":" + minute;
                                            revisitTimeText.setText(bizTime);
                                        }
                                    }
                                });
                    }
                    // Prevents a second show() while the picker is already open.
                    if (!dateDialog.isShowing()) {
                        dateDialog.show();
                    }
                }
            }
        });

        //备注
        remarkInputEdit.addTextChangedListener(new EditTextWatcher(remarkInputEdit));
        // Registered after EditTextWatcher; it copies the text into remark after every change.
        remarkInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input becomes an empty remark, which backConfirmEvent treats as
                // nothing entered.
                remark = editable.toString().trim();
            }
        });

    }

    /**
     * 按复诊提醒单详情设置界面数据（只读）
     *
     * @param remindVoRes 复诊提醒单详情
     */
    private void setViewData(@NonNull RemindVoRes remindVoRes) {

        //用户头像
        CommonUtils.setGenderBackground(this, remindVoRes.getPatSex(), patHeadRIV);

        // 用户姓名
        patNameText.setText(remindVoRes.getPatName());

        //用户年龄
        String joinCheck = CommonUtils.joinNameAndGender(this, remindVoRes.getPatSex() != null ? remindVoRes.getPatSex() : patSex, remindVoRes.getPatAge());
        // The sex comes from the server reply when present and otherwise from the launch extras.
        patAgeSexText.setText(joinCheck);

        //复诊时间
        revisitTimeText.setText(remindVoRes.getBizTime());
        // Removes the drawables around the time text in the read-only view.
        revisitTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Makes the remark read-only; setting its text still runs the watcher, so remark takes the
        // server value.
        remarkInputEdit.setEnabled(false);
        //备注
        remarkInputEdit.setText(remindVoRes.getRemark());
    }


    /**
     * 按传入的患者信息设置界面数据
     */
    private void setViewData() {

        //用户头像
        CommonUtils.setGenderBackground(this, patSex, patHeadRIV);

        // 用户姓名
        patNameText.setText(patName);

        //用户年龄
        String joinCheck = CommonUtils.joinNameAndGender(this, patSex, patAge);
        // Only the header is filled; the time and remark stay empty until the user enters them.
        patAgeSexText.setText(joinCheck);
    }

    /**
     * 提交复诊提醒
     */
    private void submitRevisitRemindHttp() {
        showProgressDialog(this);
        RemindRequest.saveRemind(this, getRemindParams(), new IHttpRequestListener<RemindVoRes>() {
            @Override
            public void onSuccess(RemindVoRes remindVoRes, List<RemindVoRes> list, String s) {
                cancelProgressDialog();
                // Only REVIST_REMIND_EDIT_AND_FINISH chains the end-consultation request, which
                // shows its own progress dialog and closes the screen when it succeeds.
                if (bizType == BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH) {
                    finishTreatHttp();
                } else {
                    finish();
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                // On failure the screen stays open with the user's input, and nothing more is
                // shown here.
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_revisit_remind;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Reads the same keys that onSaveInstanceState writes.
        orderId =  bundle.getLong("orderId");     //订单--标识
        patId =  bundle.getLong("patId");   //病人--标识
        remindId =  bundle.getLong("remindId"); //复诊提醒单--标识

        patName =  bundle.getString("patName");      //用户姓名
        patAge =  bundle.getString("age");        //用户年龄
        patSex =  bundle.getInt("sex");        //用户性别

        consType = bundle.getString("consType");
        bizType = (BizTypeEnums) bundle.getSerializable("bizType");

        // Same default as getBundleData, so bizType is non-null on this path too.
        bizType = bizType == null ? BizTypeEnums.REVIST_REMIND_DETAIL : bizType;
        // The superclass is called only after every field has been restored.
        super.initBundle(bundle);
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Paired with unRegister in onDestroy; while registered, onUserLogout closes this screen.
        WellebexUserManager.getInstance().register(this);      //注册监听
        setBackAwayMode(BackAwayContants.Confirm);
        initWholeView();
        // Must run before initViewListener and initViewData, because the mode checks and the
        // header depend on the fields it sets.
        getBundleData();
        initViewListener();
        initViewData();
    }

    @Override
    protected void backConfirmEvent() {
        // The screen closes without asking in read-only mode, or when both the remark and the time
        // text are empty. Otherwise a confirmation dialog opens, and only its positive button
        // closes the screen.
        if (bizType == BizTypeEnums.REVIST_REMIND_DETAIL || (TextUtils.isEmpty(remark) && TextUtils.isEmpty(revisitTimeText.getText()))) {
            finish();
            return;
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(ReVisitRemindActivity.this);
        builder.theme(Theme.LIGHT);
        builder.content(getString(R.string.wellebex_common_edit_back_hint));
        builder.positiveText(R.string.wellebex_common_sure_hint);
        builder.negativeText(R.string.wellebex_common_cancel_hint);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the user manager no longer calls this activity.
        WellebexUserManager.getInstance().unRegister(this);      //注销监听
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the keys that initBundle reads back when the activity is recreated.
        outState.putLong("patId",patId);
        outState.putLong("orderId", orderId);

        outState.putLong("remindId", remindId);
        outState.putString("patName", patName);
        outState.putString("age", patAge);
        outState.putInt("sex", patSex);

        outState.putSerializable("bizType", bizType);
        outState.putString("consType", consType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // A logout ends this screen whatever mode it is in.
        finish();
    }

    @Override
    public void finish() {
        // Every exit path here goes through finish, so the keyboard is always hidden before the
        // activity closes.
        CommonUtils.hideSoftInput(this);              //隐藏键盘
        super.finish();
    }
}
