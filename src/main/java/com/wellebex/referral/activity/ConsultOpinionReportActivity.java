/*
 * Runs one screen in one of several modes, chosen from intent extras by getIntentData and applied
 * in initLayout: writing a consultation report, writing a consultation opinion, viewing a report,
 * or viewing an opinion. The view modes load their content either from the network (getConsReport,
 * getConsOpinion) or from extras, and render it through handlerDetailView. In the write modes,
 * diagnoses are picked in a separate diagnosis screen launched with request code 97, and
 * onActivityResult writes the picks back into diseaseSelList and diseaseSelMap. The submit button
 * checks the input, asks for confirmation and sends it through ReferralRequest or
 * ReferralOpinionRequest, then finishes. In view-opinion mode an optional modify menu can move the
 * screen into edit mode (sourceType 6) once the server allows it.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.GroupConsultRefreshEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralOpinionRequest;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.groupconsultation.AllowModifyOpinionRes;
import com.wellebex.bridge.response.groupconsultation.ConsultOpinionRes;
import com.wellebex.bridge.response.groupconsultation.ConsultReportDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.ChatPhoneUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.contact.ReferralContactLoader;
import com.wellebex.referral.dialog.ReferralContactDialog;
import com.wellebex.referral.entity.ReferralContactEntity;
import com.wellebex.ui.edittext.EditTextWatcher;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会诊意见/报告页面，总共三个功能
 *
 * 1、填写会诊报告
 *
 * 2、填写会诊意见
 *
 * 3、查看会诊意见或会诊报告
 *
 * <p>
 * 使用还需要一个sourceType的标识参数来区分使用哪个功能
 */
public class ConsultOpinionReportActivity extends WellebexBaseActivity implements IUserStatusListener {


    /**
     * 会诊意见报告的标题控件
     */
    @InjectView
    private TextView consOpinionReportTitleTv;

    /**
     * 联系对话框中显示的医生名称
     */
    private String docName;

    /**
     * 标题栏
     */
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * 诊断为空时候的提示语
     */
    @InjectView
    private TextView firstDiagnosisHintTv;
    /**
     * 选择诊断的布局
     */
    @InjectView
    private LinearLayout firstDiagnosisLayout;

    /**
     * 诊断选择列表控件
     */
    @InjectView
    private TagCloudEditView diseaseSelTcv;

    /**
     * 会诊意见填写控件
     */
    @InjectView
    private EditText consOpinionReportEv;

    /**
     * 会诊报告显示控件
     */
    @InjectView
    private TextView consOpinionReportTV;

    /**
     * 提交按钮
     */
    @InjectView
    private RoundCornerButton subBtn;

    /**
     * 诊断选择的集合，用于控件显示
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<>();

    /**
     * 诊断选择列表,用于数据的存储，传递
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();


    //***************************意见有改动的判断*****************************//

    /**
     * 修改菜单的点击：查询是否允许修改，允许则切换到编辑会诊意见的状态
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu is inflated only in view-opinion mode when the editable extra is true, so
            // this is the only item handled.
            int itemId = item.getItemId();
            if (itemId == R.id.toolbarModifyMenu) {
                showProgressDialog(ConsultOpinionReportActivity.this);
                // Asks the server whether the opinion for ctId may still be changed, and does so
                // before any view is switched to editing.
                ReferralRequest.fetchAllowModifyOpinion(ConsultOpinionReportActivity.this, ctId,
                        new IHttpRequestListener<AllowModifyOpinionRes>() {
                            @Override
                            public void onSuccess(AllowModifyOpinionRes result, List<AllowModifyOpinionRes> resultBakList, String flag) {
                                cancelProgressDialog();
                                // Only a value of exactly 1 allows the change; a null result, a
                                // null flag or any other value shows the refusal dialog.
                                if (result != null && result.getAllowModifyOpinion() != null && result.getAllowModifyOpinion() == 1) {
                                    // Sets 6, the edit-existing-opinion mode that the submit
                                    // branch of onClickListener checks for; initLayout never
                                    // selects it itself.
                                    sourceType = 6;
                                    opinionBottomLayout.setVisibility(View.VISIBLE);
                                    // Tags become deletable and clickable again, reversing what
                                    // the view-opinion branch of initLayout turned off.
                                    diseaseSelTcv.setmCanDelete(true);
                                    diseaseSelTcv.setmCanTagClick(true);
                                    subBtn.setButtonText(getResources().getString(R.string.wellebex_group_consult_group_cons_opinion_sub_hint));
                                    firstDiagnosisLayout.setOnClickListener(onClickListener);
                                    subBtn.setOnClickListener(onClickListener);
                                    // Hides the menu so that the permission check cannot be
                                    // started a second time while the screen is editing.
                                    modifyMenu.setVisibility(View.GONE);
                                    consOpinionReportEv.setVisibility(View.VISIBLE);
                                    consOpinionReportTV.setVisibility(View.GONE);
                                    // Copies the displayed opinion into the editor so the doctor
                                    // edits the current text instead of starting from an empty
                                    // field.
                                    consOpinionReportEv.setText(consOpinionReportTV.getText().toString());
                                } else {
                                   showCannotModifyConsOpinionDialog();
                                }
                            }

                            @Override
                            public void onFail(String errCode, String errMsg) {
                                // On failure only the progress dialog is closed, and the screen
                                // stays in read-only view mode.
                                cancelProgressDialog();
                            }
                        }
                );

            }

            // Returns false in every case, including the modify item after its request has
            // started.
            return false;
        }
    };


    //**************************************业务代码*********************************************//

    /**
     * 会诊意见的底部布局
     */
    @InjectView
    private LinearLayout opinionBottomLayout;


    /**
     * 获取写意见页面的提示语
     */
    private void getFriendlyTipHttp() {
        // Loads the system parameter with this key, whose value holds the tip text shown above the
        // opinion editor.
        AppSystemRequestManager.loadSysParam(this, false,
                "REFERRAL_REF_CONS_OPINION_TIPS",
                null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes result, List<SysParamRes> resultBakList, String flag) {
                        // The tip layout stays hidden unless the value is non-empty, and the value
                        // is rendered as HTML markup.
                        if (result != null && !TextUtils.isEmpty(result.getParamValue())) {
                            opinionTipLayout.setVisibility(View.VISIBLE);
                            opinionTipText.setText(Html.fromHtml(result.getParamValue()));
                        }
                    }

                    // A failed load is ignored and the tip layout simply stays hidden.
                    @Override
                    public void onFail(String errCode, String errMsg) {

                    }
                });
    }

    /**
     * 填写意见时候，写一些提示语
     */
    @InjectView
    private LinearLayout opinionTipLayout;
    @InjectView
    private TextView opinionTipText;


    /**
     * 显示会诊意见或会诊报告的详情（诊断和内容）
     */
    private void handlerDetailView(String content) {
        // Switches the diagnosis area from the empty hint to the tag list, and the content area
        // from the editor to the read-only text view.
        firstDiagnosisHintTv.setVisibility(View.GONE);
        diseaseSelTcv.setVisibility(View.VISIBLE);
        // A null or empty list is replaced with a new empty list, so that later submit code and
        // the diagnosis picker get a non-null list.
        if (InputValidator.isListEmpty(diseaseSelList)) {
            diseaseSelList = new ArrayList<>();
        } else {
            for (int i = 0; i < diseaseSelList.size(); i++) {
                // Tags are keyed by ICD name with the value false, so two diagnoses with the same
                // name appear as a single tag.
                diseaseSelMap.put(diseaseSelList.get(i).getIcdName(), false);
            }
        }
        diseaseSelTcv.setTags(diseaseSelMap);
        consOpinionReportEv.setVisibility(View.GONE);
        consOpinionReportTV.setVisibility(View.VISIBLE);
        consOpinionReportTV.setText(content);
    }

    /**
     * 显示会诊意见中会诊意见底部信息布局
     */
    private void setAcceptBottomLayout() {
        // -666 is the default getIntentData uses when no docId extra was passed, so the contact
        // bar appears only for a real doctor id.
        if (docId != null && docId.longValue() != -666L) {
            acceptBottomLayout.setVisibility(View.VISIBLE);
            messageContainer.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A doctor cannot message themselves; the check compares against the logged-in
                    // doctor's id and shows a toast instead.
                    if (docId.equals(DocInfoManager.getInstance().getDocId())) {
                        ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_referral_doc_contact_toast);
                        return;
                    }
                    // Opens the doctor chat screen for docId, passing the isFromDocFrom flag as a
                    // parameter.
                    RequestParams2 params = new RequestParams2();
                    params.put("docId", docId);
                    params.put("isFromDocFrom", true);
                    openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
                }
            });
            telContainer.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Contacts are read from the asset file named by the string resource on every
                    // click, but only the first read reaches the dialog, because the dialog is
                    // built once and then reused.
                    List<ReferralContactEntity> entities = ReferralContactLoader.loadContactsFromAssets(ConsultOpinionReportActivity.this, getString(R.string.wellebex_referral_contact_json));
                    if (contactDialog == null) {
                        contactDialog = new ReferralContactDialog(ConsultOpinionReportActivity.this, docName, entities, contactItemClickListener);
                    }
                    // Prevents a second show call while the dialog is already on screen.
                    if (!contactDialog.isShowing()) {
                        contactDialog.show();
                    }
                }
            });
        }
    }


    /**
     * 显示不能修改会诊意见的对话框
     */
    private void showCannotModifyConsOpinionDialog() {
        // A single-button notice whose only button returns; it has no callback, so the screen
        // state does not change.
        DialogUtils.showSingleButtonDialog(this, null,
                getResources().getString(R.string.hs_group_con_opinion_modify_refuse_hint),
                getResources().getString(R.string.wellebex_security_verify_back_label),
                null);
    }

    /**
     * 显示意见要修改的提示弹窗,用于修改意见确认的直接提交。
     *
     * @param opinion :修改意见时的传递参数
     */
    private void showModifyConsOpinionDialog(final String opinion) {
        // Confirmation before sending an opinion; only the left button (leftToggle true) submits,
        // and the other button just closes the dialog.
        DialogUtils.showDoubleButtonDialog(this,
                getResources().getString(R.string.wellebex_group_consult_group_sub_opinion_hint),
                getResources().getString(R.string.wellebex_group_consult_group_sub_opinion_content_hint),
                null, null,
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean leftToggle) {
                        if (leftToggle) {
                            subConsOpinion(opinion);
                        }
                    }
                },
                0, 0);
    }

    /**
     * 提交会诊意见的方法
     */
    private void subConsOpinion(String opinion) {
        // caller 1002 sends the opinion through the submitOpinion endpoint, and every other caller
        // updates it through updateConsultOpinion; both send the current diseaseSelList.
        showProgressDialog(this);
        if (caller == 1002) {
            ReferralOpinionRequest.submitOpinion(ConsultOpinionReportActivity.this, ctId, ctrId, opinion, diseaseSelList, new IHttpRequestListener<Map<String, Boolean>>() {
                @Override
                public void onSuccess(Map<String, Boolean> result, List<Map<String, Boolean>> resultBakList, String flag) {
                    // The refresh event is posted before finishing so that screens subscribed to
                    // GroupConsultRefreshEvent reload their lists.
                    EventBus.getDefault().post(new GroupConsultRefreshEvent());
                    cancelProgressDialog();
                    finish();
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    // The refresh event is also posted on failure, while the screen stays open so
                    // the doctor can try again.
                    EventBus.getDefault().post(new GroupConsultRefreshEvent());
                    cancelProgressDialog();
                }
            });
        } else {
            ReferralRequest.updateConsultOpinion(ConsultOpinionReportActivity.this, ctId, ctrId, opinion, diseaseSelList, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result, List<Boolean> resultBakList, String flag) {
                    cancelProgressDialog();
                    // Result code 1 tells the calling screen that an opinion was updated;
                    // subConsReport uses 2 for a report.
                    setResult(1);
                    finish();
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    cancelProgressDialog();
                }
            });
        }
    }

    /**
     * 提交会诊报告的方法
     */
    private void subConsReport(final String reportStr) {
        // Sends the report text and the selected diagnoses for consultation ctId; it is reached
        // only after the confirm dialog in onClickListener.
        showProgressDialog(this);
        ReferralRequest.updateConsultContent(ConsultOpinionReportActivity.this, ctId, reportStr, diseaseSelList, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultBakList, String flag) {
                cancelProgressDialog();
                // Posts the refresh event on both success and failure, matching the submitOpinion
                // path.
                EventBus.getDefault().post(new GroupConsultRefreshEvent());
                // Result code 2 marks a report submission for the calling screen.
                setResult(2);
                finish();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                cancelProgressDialog();
                EventBus.getDefault().post(new GroupConsultRefreshEvent());
            }
        });
    }

    /**
     * 页面传入的会诊诊断列表
     */
    private ArrayList<PrescriptionDiagnosisListRes> diagnosis;


    /**
     * 通过网络请求 来获取会诊意见
     */
    public void getConsOpinion() {
        // Fetches the opinion by ctrId and shows the success, empty or failure state of the base
        // activity depending on the outcome.
        startProgress();
        ReferralRequest.fetchConsultOpinion(this, ctrId, new IHttpRequestListener<ConsultOpinionRes>() {
            @Override
            public void onSuccess(ConsultOpinionRes result, List<ConsultOpinionRes> resultBakList, String flag) {
                endProgress();
                if (result != null) {
                    setViewByStatus(SUCCESS_VIEW);
                    // Ids from the response replace the intent values only when they are present,
                    // so later modify checks and submissions use the server's ctId and ctrId.
                    ctId = result.getCtId() == null ? ctId : result.getCtId();
                    ctrId = result.getCtrId() == null ? ctrId : result.getCtrId();
                    // The diagnoses are appended, not assigned, so anything already in
                    // diseaseSelList is kept in front of them.
                    diseaseSelList.addAll(result.getDiagnosis());
                    handlerDetailView(result.getOpinion());
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                endProgress();
                // The failure view retries by calling this same method again when tapped.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getConsOpinion();
                    }
                });
            }
        });
    }

    /**
     * 通过网络请求 来获取会诊报告
     */
    public void getConsReport() {
        startProgress();
        // Fetches the report by crId; this is the read-only report mode, so no id is copied back
        // from the response.
        ReferralRequest.fetchConsultReportDetail(this, crId, new IHttpRequestListener<ConsultReportDetailRes>() {
            @Override
            public void onSuccess(ConsultReportDetailRes result, List<ConsultReportDetailRes> resultBakList, String flag) {
                endProgress();
                if (result != null) {
                    setViewByStatus(SUCCESS_VIEW);
                    diseaseSelList.addAll(result.getDiagnosis());
                    handlerDetailView(result.getContent());
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getConsReport();
                    }
                });
            }
        });
    }

    /**
     * 读取页面传入的参数
     *
     * @return 参数是否足够打开其中一个功能
     */
    public boolean getIntentData() {
        // Every numeric id defaults to -666 and caller defaults to 2001; later code treats -666 as
        // "not supplied".
        Intent intent = getIntent();
        if (intent != null) {
            caller = intent.getIntExtra("source", 2001);
            sourceType = intent.getIntExtra("opinionReportType", -666);
            ctId = intent.getLongExtra("ctId", -666L);
            crId = intent.getLongExtra("crId", -666L);
            ctrId = intent.getLongExtra("ctrId", -666L);
            docId = intent.getLongExtra("docId", -666L);
            docName = intent.getStringExtra("docName");
            diagnosis = intent.getParcelableArrayListExtra("diagnosisList");
            consultOpinion = intent.getStringExtra("opinionContent");
            editable = intent.getBooleanExtra("editable", false);
        }
        // The clauses match the initLayout branches. For example, sourceType 1 with ctId -666 and
        // ctrId 55 fails the third clause but passes the fourth, which opens view-opinion mode. A
        // passed-in opinion plus a non-empty diagnosis list is enough whatever the sourceType.
        return ((2 == sourceType && -666L != ctId.longValue())
                || (2 == sourceType && -666L != crId.longValue())
                || (1 == sourceType && -666L != ctId.longValue() && -666L != ctrId.longValue())
                || (1 == sourceType && -666L != ctrId.longValue())
                || (!TextUtils.isEmpty(consultOpinion) && !InputValidator.isListEmpty(diagnosis)));
    }

    @Override
    protected int getLayoutId() {
        // The layout id the base activity inflates; the InjectView fields are resolved against it.
        return R.layout.wellebex_activity_consult_opinion_report_a1;
    }

    @Override
    protected void initLayout() {
        // Registers for user status callbacks so a logout closes this screen; onDestroy removes
        // the registration.
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        if (getIntentData()) {
            // Attached in every mode, even those that hide the editor.
            consOpinionReportEv.addTextChangedListener(new EditTextWatcher(consOpinionReportEv));
            // Branch order matters: sourceType 2 with both ctId and crId opens report writing, and
            // sourceType 1 with ctId and ctrId opens opinion writing rather than viewing.
            if (2 == sourceType && -666L != ctId.longValue()) {
                setTitle(R.string.wellebex_group_consult_group_cons_report_hint);
                consOpinionReportTitleTv.setText(R.string.wellebex_group_consult_group_cons_report_hint);
                consOpinionReportEv.setHint(R.string.wellebex_group_consult_group_cons_report_content_hint);
                subBtn.setButtonText(getResources().getString(R.string.wellebex_group_consult_group_cons_report_sub_hint));
                firstDiagnosisLayout.setOnClickListener(onClickListener);
                subBtn.setOnClickListener(onClickListener);
            } else if (1 == sourceType && -666L != ctId.longValue() && -666L != ctrId.longValue()) {
                setTitle(R.string.wellebex_group_consult_group_cons_opinion_hint);
                consOpinionReportTitleTv.setText(R.string.wellebex_group_consult_group_cons_opinion_hint);
                consOpinionReportEv.setHint(R.string.wellebex_group_consult_group_cons_opinion_content_hint);
                subBtn.setButtonText(getResources().getString(R.string.wellebex_group_consult_group_cons_opinion_sub_hint));
                firstDiagnosisLayout.setOnClickListener(onClickListener);
                subBtn.setOnClickListener(onClickListener);
                // In write-opinion mode the tags can be neither deleted nor clicked; the diagnosis
                // list can change only through the picker.
                diseaseSelTcv.setmCanDelete(false);
                diseaseSelTcv.setmCanTagClick(false);
                // Only caller 1002 shows the confirmation checkbox that submit requires, and loads
                // the tip text.
                if (caller == 1002) {
                    opinionCheckLayout.setVisibility(View.VISIBLE);
                    getFriendlyTipHttp();
                }
            } else if (2 == sourceType && -666L != crId.longValue()) {
                setTitle(R.string.wellebex_group_consult_group_cons_report_hint);
                // Viewing a report has no submit button, and its tags are read-only.
                subBtn.setVisibility(View.GONE);
                consOpinionReportTitleTv.setText(R.string.wellebex_group_consult_group_cons_report_hint);
                diseaseSelTcv.setmCanDelete(false);
                diseaseSelTcv.setmCanTagClick(false);
                getConsReport();
            } else if ((1 == sourceType && -666L != ctrId.longValue()) ||
                    (!TextUtils.isEmpty(consultOpinion) && !InputValidator.isListEmpty(diagnosis))) {
                setTitle(R.string.wellebex_group_consult_group_cons_opinion_hint);
                // Hides the opinion input bar; the modify flow shows it again after the server
                // allows editing.
                opinionBottomLayout.setVisibility(View.GONE);
                setAcceptBottomLayout();
                consOpinionReportTitleTv.setText(R.string.wellebex_group_consult_group_cons_opinion_hint);
                diseaseSelTcv.setmCanDelete(false);
                diseaseSelTcv.setmCanTagClick(false);
                if (editable) {
                    wellebexToolBar.inflateMenu(R.menu.hs_menu_modify);
                    // Looks up the inflated menu view so the modify flow can later hide it.
                    modifyMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarModifyMenu);
                    wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
                }
                // Extras with both an opinion and diagnoses are shown directly without a network
                // call; otherwise the opinion is fetched by ctrId.
                if (!TextUtils.isEmpty(consultOpinion) && !InputValidator.isListEmpty(diagnosis)) {
                    diseaseSelList.addAll(diagnosis);
                    handlerDetailView(consultOpinion);
                } else {
                    getConsOpinion();
                }
            }
        } else {
            // Extras that fit no mode leave the screen in its empty state.
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * 点击监听的操作
     * <p>
     * 跳转诊断页，并提交会诊意见对话框
     */
    private SafeClickListener onClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (view == firstDiagnosisLayout) {
                // Opens the diagnosis picker with the current selection and the consultation's own
                // diagnoses; code 97 matches the check in onActivityResult.
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
                intent.putExtra("source", 1008);
                intent.putParcelableArrayListExtra("diagnosisList", diseaseSelList);
                intent.putParcelableArrayListExtra("consDiagnosisList", diagnosis);
                startActivityForResult(intent, 97);
            } else if (view == subBtn) {
                // At least one diagnosis is required in every mode before the text is checked.
                if (InputValidator.isListEmpty(diseaseSelList)) {
                    ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_group_consult_first_diagnosis_content_hint);
                } else {
                    final String content = consOpinionReportEv.getText().toString().trim();
                    if (2 == sourceType && -666L != ctId.longValue()) {
                        // The trimmed text must have at least 10 characters; for example "  abc  "
                        // becomes "abc" with length 3 and is rejected with a toast.
                        if (StringUtils.isEmpty(content) || content.length() < 10) {
                            ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_group_consult_group_no_cons_report_hint);
                        } else {
                            // Reports go through a confirmation dialog, and only the positive
                            // button submits.
                            new MaterialDialog.Builder(ConsultOpinionReportActivity.this)
                                    .theme(Theme.LIGHT)
                                    .content(R.string.wellebex_group_consult_group_sub_report_hint)
                                    .positiveText(R.string.wellebex_common_sure_hint)
                                    .negativeText(R.string.wellebex_common_cancel_hint)
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            subConsReport(content);
                                        }
                                    })
                                    .show();
                        }
                    } else if (1 == sourceType && -666L != ctId.longValue() && -666L != ctrId.longValue()) {
                        // Same 10-character rule as reports, but with the opinion-specific toast.
                        if (TextUtils.isEmpty(content) || content.length() < 10) {
                            ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_group_consult_group_no_cons_opinion_hint);
                        } else {
                            // For caller 1002 the confirmation checkbox must be ticked before the
                            // confirm dialog appears.
                            if ((1002 == caller) && !opinionCheckBox.isChecked()) {
                                ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_referral_opinion_check_not_checked_hint);
                            } else {
                                showModifyConsOpinionDialog(content);
                            }
                        }
                    } else if (6 == sourceType) {
                        if (TextUtils.isEmpty(content) || content.length() < 10) {
                            ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_group_consult_group_no_cons_opinion_hint);
                        } else {
                            // 提交前再次查询是否允许修改会诊意见
                                showProgressDialog(ConsultOpinionReportActivity.this);
                                // Checks the permission again just before submitting, since the
                                // permission received on entering edit mode may no longer hold.
                                ReferralRequest.fetchAllowModifyOpinion(ConsultOpinionReportActivity.this, ctId,
                                        new IHttpRequestListener<AllowModifyOpinionRes>() {
                                            @Override
                                            public void onSuccess(AllowModifyOpinionRes result, List<AllowModifyOpinionRes> resultBakList, String flag) {
                                                cancelProgressDialog();
                                                if (result != null && result.getAllowModifyOpinion() != null && result.getAllowModifyOpinion() == 1) {
                                                    showModifyConsOpinionDialog(content);
                                                } else {
                                                    showCannotModifyConsOpinionDialog();
                                                }
                                            }

                                            @Override
                                            public void onFail(String errCode, String errMsg) {
                                                // On failure nothing is submitted and the typed text
                                                // stays in the editor.
                                                cancelProgressDialog();
                                            }
                                        }
                                );

                        }
                    }
                }
            }
        }
    };
    /**
     * Created on the first phone-bar click and reused afterwards.
     */
    private ReferralContactDialog contactDialog;
    private ReferralContactDialog.ContactSelectListener contactItemClickListener = new ReferralContactDialog.ContactSelectListener() {
        @Override
        public void onContactSelected(int position, ReferralContactEntity contact) {
            // The same self-contact check as the message bar, guarded against a null docId.
            if (docId != null && docId.equals(DocInfoManager.getInstance().getDocId())) {
                ToastHelper.show(ConsultOpinionReportActivity.this, R.string.wellebex_referral_doc_contact_toast);
                return;
            }
            // Positions map to entries of the contact list by index: 0 sends a chat-phone request,
            // 1 opens video chat, and any other position does nothing.
            if (position == 0) {
                // 微聊
                ChatPhoneUtils.sendChatPhoneRequest(ConsultOpinionReportActivity.this, docId, null, null, null, MessageClassType.MYDOC.getClassType());
            } else if (position == 1) {
                // 视频
                RequestParams2 params = new RequestParams2();
                params.put("docId", docId);
                params.put("isFromDocFrom", true);
                // The SEND video flag makes the chat screen start as a video call sent to docId.
                params.put("videoSourceFlag", VideoEnums.VideoSourceFlag.SEND.getCode());
                openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
            }
        }
    };
    /**
     * 下面是写意见界面的选择参数和控件
     */
    private int caller = 2001;//调用来源，为1002时需勾选确认并显示提示语
    /**
     * 1 means opinion, 2 means report, and 6 means editing an existing opinion, which only the
     * modify menu sets.
     */
    private int sourceType;//显示什么样子的数据
    private Long ctId;//会诊单的ID
    private Long ctrId;//会诊意见的单号
    private Long crId;//会诊报告的单号
    /**
     * Doctor shown in the contact bar; -666 when no id was passed.
     */
    private Long docId;
    /**
     * Set only when the modify menu was inflated, and hidden once editing starts.
     */
    private ActionMenuItemView modifyMenu;
    private String consultOpinion;//某些特殊的页面可以传递进来的会诊意见
    private boolean editable;//某些特殊的页面，传递是否有权限修改会诊意见的参数
    @InjectView
    private LinearLayout opinionCheckLayout;
    @InjectView
    private CheckBox opinionCheckBox;
    @InjectView
    private LinearLayout acceptBottomLayout;
    @InjectView
    private LinearLayout messageContainer;
    @InjectView
    private LinearLayout telContainer;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the diagnosis picker counts; a cancelled picker or null
        // data leaves the current selection unchanged.
        if (requestCode == 97 && resultCode == RESULT_OK) {
            if (data != null) {
                // The returned list replaces the old selection completely, so diagnoses removed in
                // the picker are dropped here as well.
                diseaseSelList = data.getParcelableArrayListExtra("diagnosisList");
                // Clearing the map first keeps removed diagnoses from staying as tags.
                diseaseSelMap.clear();
                if (InputValidator.isListEmpty(diseaseSelList)) {
                    // With an empty selection the hint prompting the doctor to pick diagnoses
                    // comes back and the tag list is hidden.
                    firstDiagnosisHintTv.setVisibility(View.VISIBLE);
                    diseaseSelTcv.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < diseaseSelList.size(); i++) {
                        diseaseSelMap.put(diseaseSelList.get(i).getIcdName(), false);
                    }
                    firstDiagnosisHintTv.setVisibility(View.GONE);
                    diseaseSelTcv.setVisibility(View.VISIBLE);
                }
                // The tags are redrawn from the rebuilt map in both the empty and non-empty cases.
                diseaseSelTcv.setTags(diseaseSelMap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so a later logout callback cannot reach a destroyed
        // activity.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        // 不用实现
    }

    @Override
    public void onUserLogout() {
        // A logout closes this screen without submitting any unsent text.
        finish();
    }
}
