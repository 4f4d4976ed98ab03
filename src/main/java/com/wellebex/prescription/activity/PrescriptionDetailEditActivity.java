/*
 * Loads one prescription, by its id or by visit id plus batch number, and turns its drugs into
 * editable usage items held in medList. medList then drives the list, the add, edit and delete
 * actions, and what is sent onward. The main button first makes sure the doctor has a signature on
 * record. In view mode it then saves the drugs as a draft and closes. Otherwise it passes the
 * patient, diagnoses and drugs to the next screen. initLayout must read the intent before
 * initViewData, because the flags it reads decide the button text, the footer and the request
 * path.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.doctor.InsVo;
import com.wellebex.bridge.response.prescription.PrescriptionDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSaveRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.PrescriptionDrugUsageViewHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 转入再次开方、编辑处方并保存草稿箱界面.
 *
 * @deprecated 该类已弃用 不做使用
 */
@Deprecated
public class PrescriptionDetailEditActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Batch number used with accessVisitId to fetch the detail when no prescription id is given;
     * it defaults to -1 when the intent lacks it.
     */
    private long batchNo;//批次号
    private String accessVisitId;

    private long patId;

    private long consId;

    private long usId;

    /**
     * Prescription id kept as a string. When it is not blank it selects the fetch-by-id request,
     * and it is parsed to a Long for the draft save; a blank value is sent as null.
     */
    private String pscriptId;

    private int patSex;

    /**
     * Editable drug items shared by the adapter, the draft request and the next screen. List
     * positions map one-to-one to adapter rows, so the usage screen's returned position can index
     * this list directly.
     */
    private ArrayList<PrescriptionDrugUsageBackRes> medList = new ArrayList<>();

    /**
     * Diagnosis list forwarded as-is to the next screen in goToConfirmActivity.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<>();

    /**
     * Diagnosis texts from the detail. They are replaced only when the server sends a non-empty
     * list, so an empty reply keeps the earlier values.
     */
    private ArrayList<String> results = new ArrayList<>();

    /**
     * ICD codes from the detail, replaced under the same non-empty rule as results.
     */
    private ArrayList<String> icdCodes = new ArrayList<>();

    private String patName;//患者姓名

    private String idCardNo;//证件号

    private String patPhoneNo;//电话号码

    private String patAge;//年龄

    private String consType;

    private int source;//跳转来源

    private boolean drugLookFlag = false;//是否是查看处方

    private boolean historyPresFlag = false;//是否是历史处方

    /**
     * Set only when an add or edit result comes back. When it is still false, backConfirmEvent
     * closes the screen without asking.
     */
    private boolean drugModifyFlag = false;//是否是处方是否有改变 用于返回时提示

    @InjectView
    private LinearLayout prescriptionPatLayout;

    @InjectView
    private View prescriptionPatLine;

    @InjectView
    private TextView prescriptionTvPatient;

    @InjectView
    private TextView prescriptionTvDisease;

    @InjectView
    private TextView prescriptionBtnAddMed;

    @InjectView
    private ListView prescriptionLvMed;

    private ListDataAdapter<PrescriptionDrugUsageBackRes> mAdapter;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Reads every launch extra. Missing longs and ints fall back to -1 for batchNo, patId, sex and
     * source, and to 0 for consId and usId. A null intent leaves all fields at their initial
     * values.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            accessVisitId = intent.getStringExtra("accessVisitId");
            batchNo = intent.getLongExtra("batchNo", -1);
            patId = intent.getLongExtra("patId", -1);
            consId = intent.getLongExtra("consId", 0);
            usId = intent.getLongExtra("usId", 0);
            pscriptId = intent.getStringExtra("pscriptId");
            patName = intent.getStringExtra("patName");
            patPhoneNo = intent.getStringExtra("phone");
            patAge = intent.getStringExtra("age");
            patSex = intent.getIntExtra("sex", -1);
            idCardNo = intent.getStringExtra("idCardNo");
            source = intent.getIntExtra("source", -1);
            drugLookFlag = intent.getBooleanExtra("drugLookFlag", false);
            historyPresFlag = intent.getBooleanExtra("historyPresFlag", false);
            consType = intent.getStringExtra("consType");
        }
    }

    private void initViewData() {
        // View mode labels the button as save. A non-history prescription labels it as next. A
        // history prescription keeps the layout's own text.
        if (drugLookFlag) {
            prescriptionBtnAddMed.setText(R.string.wellebex_toolbar_savebtn_hint);
        } else if (!historyPresFlag) {
            prescriptionBtnAddMed.setText(R.string.wellebex_common_next_hint);
        }
        prescriptionBtnAddMed.setOnClickListener(viewOnClickListener);

        initAdapter();
        // Adapter and footer must exist before the request starts, because the success callback
        // fills the list through mAdapter.
        getPrescriptionDetailHttp();
    }

    /**
     * Sets up the drug list. It adds an add-drug footer unless the prescription is historical. A
     * long press asks before deleting a row, and a tap opens that row's usage screen.
     */
    private void initAdapter() {
        mAdapter = new ListDataAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionDrugUsageBackRes>() {
            @Override
            public ViewHolder<PrescriptionDrugUsageBackRes> createViewHolder(int index) {
                return new PrescriptionDrugUsageViewHolder();
            }
        });

        if (!historyPresFlag) {
            //历史处方没有添加药品
            LayoutInflater inflater = LayoutInflater.from(this);
            // The add-drug footer opens the drug picker with request 65. Its result is appended to
            // medList in onActivityResult.
            View view = inflater.inflate(R.layout.wellebex_prescription_list_drug_footer, null);
            view.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_ADD_DRUGS.val(),
                            65);
                }
            });
            prescriptionLvMed.addFooterView(view);
        }
        prescriptionLvMed.setAdapter(mAdapter);
        prescriptionLvMed.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                new MaterialDialog.Builder(PrescriptionDetailEditActivity.this)
                        .theme(Theme.LIGHT)
                        .content(R.string.wellebex_prescription_delete_drug_hint)
                        .positiveText(R.string.wellebex_common_yes_hint)
                        .negativeText(R.string.wellebex_common_no_hint)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // The footer row sits at position medList.size(), so this bound
                                // keeps a long press outside the drug rows from removing anything.
                                if (position < medList.size()) {
                                    medList.remove(position);
                                    loadMedList();
                                }
                            }
                        }).show();
                return true;
            }
        });
        prescriptionLvMed.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is sent with the item and returned by the usage screen with request
                // 66. onActivityResult uses it to replace the same entry.
                PrescriptionDrugUsageBackRes itemDetail = medList.get(position);
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
                intent.putExtra("drugUsageData", itemDetail);
                intent.putExtra("drugPosition", position);
                startActivityForResult(intent, 66);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Confirm mode sends back presses through backConfirmEvent, which uses drugModifyFlag to
        // decide whether to ask first.
        setBackAwayMode(BackAwayContants.Confirm);

        // Both registrations are undone in onDestroy. They make the screen close on logout or on a
        // prescription summary event.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);

        // The whole view is set up before the bundle is read. setViewData calls it again later
        // with the list as content once the detail arrives.
        initWholeView();
        getBundleData();

        initViewData();
    }

    /**
     * Switches to the content view only when there are drugs. An empty list leaves the current
     * view state as it is, but the adapter still gets the list.
     */
    private void loadMedList() {
        if (!InputValidator.isListEmpty(medList)) {
            setViewByStatus(SUCCESS_VIEW);
        }
        mAdapter.setItems(medList);
    }

    private SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == prescriptionBtnAddMed) {
                // Blocks the action with a toast when no drug is listed. Otherwise it goes on to
                // the signature check.
                if (InputValidator.isListEmpty(medList)) {
                    ToastHelper.show(PrescriptionDetailEditActivity.this, getString(R.string.wellebex_prescription_no_drug_hint));
                    return;
                }
                getDocSignatureHttp();
            }
        }
    };

    @Override
    protected void backConfirmEvent() {
        // When no add or edit result has come back, back closes at once. Otherwise a dialog asks
        // first, and only the positive button closes.
        if (!drugModifyFlag) {
            finish();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.content(getString(R.string.wellebex_prescription_back_hint));
            builder.positiveText(R.string.wellebex_common_sure_hint);
            builder.negativeText(R.string.wellebex_common_cancel_hint);
            builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
            builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    PrescriptionDetailEditActivity.this.finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Fetches the current doctor by the id held in DocInfoManager. A non-empty signature is cached
     * under "doctorSignature" and the flow goes on, to the draft save in view mode or to the next
     * screen otherwise. Without a signature the signature screen opens with request 4097, which
     * calls this method again on return. A failure only hides the progress dialog.
     */
    private void getDocSignatureHttp() {
        showProgressDialog(this);
        DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo docVo, List<DocVo> list, String s) {
                cancelProgressDialog();
                if (docVo != null && !TextUtils.isEmpty(docVo.getDocSignature())) {
                    CacheHelper.put("doctorSignature", docVo.getDocSignature());
                    if (drugLookFlag) {
                        submitPrescriptionHttp();
                    } else {
                        goToConfirmActivity();
                    }
                } else {
                    openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(),
                            4097);
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    private void submitPrescriptionHttp() {
        showProgressDialog(this);

        // Builds one JSON object per drug. Items whose itemTitle is non-empty are skipped, so only
        // entries with an empty title are sent.
        JSONArray drugInfo = new JSONArray();
        for (PrescriptionDrugUsageBackRes drugs : medList) {
            if (!TextUtils.isEmpty(drugs.getItemTitle())) {
                continue;
            }
            RequestParams2 param = new RequestParams2();
            param.put("drugCode", drugs.getDrugCode());
            param.put("type", drugs.getType());
            // The total is sent both as minPackNum and as totalDosage.
            param.put("minPackNum", drugs.getTotal());

            param.put("oneDosage", drugs.getEachDosage());
            param.put("drugDosageUnit", drugs.getEachDosageUnit());

            param.put("frequencyCode", drugs.getDfCode());
            try {
                // Executions are the use days divided by the frequency's day count, with integer
                // division. For example, useDay "14" and dfDayNum 7 give 2. Any exception here,
                // such as a non-numeric useDay, leaves frequencyQty out of that drug.
                param.put("frequencyQty", Integer.valueOf(drugs.getUseDay()) / drugs.getDfDayNum());
            } catch (Exception e) {
            }

            param.put("totalDosage", drugs.getTotal());
            param.put("usageCode", drugs.getUsageCode());

            // Joins the two remarks with a comma when both are present, for example "after
            // meals,shake well". Only one is sent if the other is blank, and no remark key is
            // added when both are blank.
            if (!StringUtils.isBlank(drugs.getUseRemark()) && !StringUtils.isBlank(drugs.getRemark())) {
                param.put("remark", drugs.getUseRemark() + "," + drugs.getRemark());
            } else if (!StringUtils.isBlank(drugs.getUseRemark()) && StringUtils.isBlank(drugs.getRemark())) {
                param.put("remark", drugs.getUseRemark());
            } else if (StringUtils.isBlank(drugs.getUseRemark()) && !StringUtils.isBlank(drugs.getRemark())) {
                param.put("remark", drugs.getRemark());
            }
            drugInfo.put(param);
        }

        // Saves only the drug list with the prescription id. The other arguments are null. On
        // success the screen closes, and on failure only the progress dialog is hidden.
        PrescriptionRequest.savePrescriptionDraft(this,
                StringUtils.isBlank(pscriptId) ? null : Long.valueOf(pscriptId), null, null,
                null, drugInfo, null, new IHttpRequestListener<PrescriptionSaveRes>() {
                    @Override
                    public void onSuccess(PrescriptionSaveRes prescriptionSaveRes, List<PrescriptionSaveRes> list, String msg) {
                        cancelProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Passes the patient data, diagnoses, ICD codes and current drug list to the type-choice
     * screen. This screen stays open under it.
     */
    private void goToConfirmActivity() {
        Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_CHOOSETYPE.val());
        intent.putExtra("source", source);
        intent.putExtra("patName", patName);
        intent.putExtra("phone", patPhoneNo);
        intent.putExtra("age", patAge);
        intent.putExtra("sex", patSex);
        intent.putExtra("patId", patId);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("consId", consId);
        intent.putExtra("usId", usId);
        intent.putStringArrayListExtra("results", results);
        intent.putStringArrayListExtra("icdCodes", icdCodes);
        intent.putParcelableArrayListExtra("diagnosisList", diseaseSelList);
        intent.putParcelableArrayListExtra("drugDataList", medList);
        intent.putExtra("consType", consType);
        startActivity(intent);
    }

    /**
     * Uses the prescription id when one was given, and otherwise the visit id and batch number.
     * Both paths report to getDetailResult.
     */
    private void getPrescriptionDetailHttp() {
        startProgress();
        if (!StringUtils.isBlank(pscriptId)) {
            PrescriptionRequest.getPrescriptionDetail(this, pscriptId, getDetailResult);
        } else {
            PrescriptionRequest.getPrescriptionDetailByBatch(this, accessVisitId, batchNo, getDetailResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK with data is handled. A cancelled picker, usage screen or signature
        // screen leaves the list and the flag unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 65:
                    PrescriptionDrugUsageBackRes drugUsageBack = data.getParcelableExtra("drugUsageData");
                    if (drugUsageBack != null) {
                        drugModifyFlag = true;
                        // Request 65 is the add-drug footer. The returned item is appended and
                        // marks the prescription as changed.
                        medList.add(drugUsageBack);
                        loadMedList();
                    }
                    break;
                case 66:
                    PrescriptionDrugUsageBackRes drugUsage = data.getParcelableExtra("drugUsageData");
                    // Request 66 is an edit. The replacement happens only when both the item and
                    // its position come back, and the position must be the one sent with the item.
                    int drugPosition = data.getIntExtra("drugPosition", -1);
                    if (drugUsage != null && -1 != drugPosition) {
                        drugModifyFlag = true;
                        medList.set(drugPosition, drugUsage);
                        loadMedList();
                    }
                    break;
                // Request 4097 is the signature screen opened when the doctor has no signature
                // yet. Returning with RESULT_OK checks and caches the signature again, then saves
                // the draft in view mode or continues to the confirmation screen.
                case 4097:
                    getDocSignatureHttp();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null result shows the empty view. A failure shows the fail view, and its click retries the
     * same request.
     */
    private IHttpRequestListener<PrescriptionDetailRes> getDetailResult = new IHttpRequestListener<PrescriptionDetailRes>() {
        @Override
        public void onSuccess(PrescriptionDetailRes result, List<PrescriptionDetailRes> list, String msg) {
            endProgress();
            if (result != null) {
                setViewByStatus(SUCCESS_VIEW);
                setViewData(result);
            } else {
                setViewByStatus(EMPTY_VIEW);
            }
        }

        @Override
        public void onFail(String errcode, String errmsg) {
            endProgress();
            setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getPrescriptionDetailHttp();
                }
            });
        }
    };

    private void setViewData(PrescriptionDetailRes data) {
        // Re-inits the page with the drug list as content and an empty-list text, then recolors
        // that text.
        initWholeView(R.id.prescriptionLvMed, R.string.wellebex_prescription_no_list, false);
        getEmptyTextView().setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        // A patient name from the intent wins, and the server's name is used only when the extra
        // was blank.
        if (StringUtils.isBlank(patName)) {
            patName = data.getPatName();
        }
        // View mode hides the patient row and its divider. Other modes show them with the name.
        if (drugLookFlag) {
            prescriptionPatLayout.setVisibility(View.GONE);
            prescriptionPatLine.setVisibility(View.GONE);
        } else {
            prescriptionPatLayout.setVisibility(View.VISIBLE);
            prescriptionPatLine.setVisibility(View.VISIBLE);
            prescriptionTvPatient.setText(patName);
        }

        prescriptionTvDisease.setText(data.getResult());
        if (!InputValidator.isListEmpty(data.getResults())) {
            results.clear();
            results.addAll(data.getResults());
        }
        if (!InputValidator.isListEmpty(data.getIcdCodes())) {
            icdCodes.clear();
            icdCodes.addAll(data.getIcdCodes());
        }

        // Conversion fills medList before loadMedList hands it to the adapter and switches to the
        // content view.
        convertDataBean(data);
        loadMedList();
    }

    /**
     * 处方详情 药品对象转换成 药品用法对象数据 供编辑使用.
     *
     * @param data 详情数据
     */
    private void convertDataBean(PrescriptionDetailRes data) {
        // Maps each server drug into the usage object the list and the editing screens work with,
        // appending to medList. A null or empty detail list adds nothing.
        if (InputValidator.isListEmpty(data.getDetailList())) {
            return;
        }
        for (PrescriptionDrugInfoRes drugInfo : data.getDetailList()) {
            PrescriptionDrugUsageBackRes tempDrugInfo = new PrescriptionDrugUsageBackRes();
            tempDrugInfo.setDrugCode(drugInfo.getDrugCode());
            tempDrugInfo.setDrugName(drugInfo.getDrugChemName());
            tempDrugInfo.setTotal(drugInfo.getTotalDosage());
            tempDrugInfo.setDrugApperanceNum(drugInfo.getDrugApperanceNum());
            tempDrugInfo.setDrusSpec(drugInfo.getDrugSpec());
            // The use day count is stored as text. A null day count leaves the field unset rather
            // than writing "null".
            if (drugInfo.getUseDay() != null) {
                tempDrugInfo.setUseDay(String.valueOf(drugInfo.getUseDay()));
            }
            tempDrugInfo.setUsage(drugInfo.getUsageText());
            tempDrugInfo.setDfCode(drugInfo.getFrequencyCode());

            tempDrugInfo.setDfName(drugInfo.getFrequencyText());
            tempDrugInfo.setDfDayNum(drugInfo.getDfDayNum());
            tempDrugInfo.setEachDosage(drugInfo.getOneDosage());
            tempDrugInfo.setEachDosageUnit(drugInfo.getDrugDosageUnit());
            tempDrugInfo.setDrugDosageNum(drugInfo.getDrugDosageNum());
            tempDrugInfo.setUsageCode(drugInfo.getUsageCode());
            tempDrugInfo.setUseRemark(drugInfo.getUseRemarkText());
            tempDrugInfo.setTotalUnit(drugInfo.getDrugApperanceUnit());
            tempDrugInfo.setRemark(drugInfo.getOtherRemark());
            //设置每日执行数
            if (!TextUtils.isEmpty(drugInfo.getFrequencyQty())) {
                tempDrugInfo.setDfExecuteNum(Integer.parseInt(drugInfo.getFrequencyQty()));
            }
            // The frequency text fills both the frequency name and the execution time. The
            // appearance unit likewise fills both totalUnit and drugApperanceUnit.
            tempDrugInfo.setDfExecuteTime(drugInfo.getFrequencyText());
            tempDrugInfo.setDrugApperanceUnit(drugInfo.getDrugApperanceUnit());
            tempDrugInfo.setDrugPackingUnit(drugInfo.getDrugPackingUnit());
            tempDrugInfo.setDismounting(drugInfo.getDismounting());

            medList.add(tempDrugInfo);
        }
    }

    private void checkMedInsHttp() {
        DoctorRequestManager.getInsVoList(PrescriptionDetailEditActivity.this, new IHttpRequestListener<InsVo>() {
            @Override
            public void onSuccess(InsVo insVo, List<InsVo> list, String s) {
                cancelProgressDialog();
                if (null != insVo && insVo.isResult()) {
                    RequestParams2 params = new RequestParams2();
                    params.put("activityTtitle", getString(R.string.wellebex_prescription_send_success_name));
                    params.put("paramCode", "DCT_INS_INTR_PRES_SUCCESS");
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SEND_SUCCESS.val(), params);
                }
                finish();
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
                finish();
            }
        });
    }

    @Override
    public void onUserLogout() {
        // Closes the screen on logout. onDestroy then removes both registrations.
        super.finish();
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * 收到处方总览事件后退出当前页面.
     *
     * @param data 返回对象
     */
    public void onEventMainThread(PrescriptionSummaryRes data) {
        // EventBus calls this on the main thread for any posted PrescriptionSummaryRes while the
        // screen is registered.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in initLayout, so a destroyed screen no longer
        // receives logout or summary events.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
