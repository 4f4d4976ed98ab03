/*
 * A diagnosis-picking screen: the doctor collects diagnoses from keyword search results, a cloud
 * of diagnoses returned by an initial keyword-less search, a frequently used list, consultation
 * diagnoses or a custom entry, and then passes them on. getBundleData fills the patient fields and
 * the starting selection, either from the launch intent or from a matching record cached in
 * ConsultationManager. initViewData then wires the views. Every add or removal goes through
 * refreshDiseaseSel, which keeps diseaseSelList, diseaseSelMap, the selected tag cloud and the
 * next button in step. The next button routes on the integer source: it returns a result, submits
 * to a referral or consultation request, or opens the prescription list screen.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.event.ReferralDiagnosisChangeEvent;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.manager.PrescriptionInfo;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.DiagnosisListAdapter;
import com.wellebex.prescription.dialog.PrescriptionAddDialog;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.tageditview.TagCloudEditView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 诊断填写
 */
public class PrescriptionDiagnoseActivity extends WellebexBaseActivity implements IUserStatusListener {
    //患者姓名
    private String patName;
    //患者id
    private Long patId;
    //患者手机号
    private String patPhone;
    //诊断列表
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<>();
    /**
     * Tag map for diseaseSelList, keyed by icd name; every value put into it is false.
     * LinkedHashMap keeps tags in the order they were chosen. Entries with the same name share one
     * key, so its size can be smaller than the list's.
     */
    private LinkedHashMap<String, Boolean> diseaseSelMap = new LinkedHashMap<>();
    /**
     * Names of the first diagnoses shown in diseaseFirstTcv. refreshDiseaseSel subtracts its size
     * from maxDiseaseNum, so first diagnoses use up selection slots.
     */
    private LinkedHashMap<String, Boolean> diseaseFirstAddMap = new LinkedHashMap<String, Boolean>();
    /**
     * First diagnoses as objects. They count toward enabling the next button and are placed ahead
     * of diseaseSelList when the prescription list screen is opened.
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseFirstAddList = new ArrayList<PrescriptionDiagnosisListRes>();
    /**
     * Backs diagnosisResultLv (keyword search results); it is created in initViewData before any
     * search response can use it.
     */
    private DiagnosisListAdapter mAdapter;
    // 标题布局
    @InjectView
    private TextView titleTV;
    /**
     * Search result list; a footer row opens the custom-diagnosis dialog.
     */
    @InjectView
    private FixedListView diagnosisResultLv;
    // 搜索结果框视图
    @InjectView
    private CustomEditText diagnosisCE;

    //最大诊断数目
    private int maxDiseaseNum = 5;

    //搜索的疾病标签
    @InjectView
    private TagCloudEditView allDiseaseTcv;
    //常用的疾病标签
    @InjectView
    private TagCloudEditView usedDiseaseTcv;

    //选择的疾病标签
    @InjectView
    private TagCloudEditView diseaseSelTcv;
    //续方增加诊断
    @InjectView
    private TagCloudEditView diseaseFirstTcv;
    //进行处方填写
    @InjectView
    private TextView prescriptionBtnNext;

    // 拜访id
    private Long consId;
    //返回键
    @InjectView
    private ImageView returnIM;
    //首诊诊断结果
    private String diagResult;
    /**
     * Pieces of diagResult split on "、"; each piece becomes one first diagnosis.
     */
    private String[] diagResultArray;
    //是否返回聊天界面，带回数据
    private boolean isReturnChat;

    //返回聊天的诊断结果
    @InjectView
    private TextView returnChatTV;
    //返回聊天的左边布局
    @InjectView
    private LinearLayout hsReturnChatLL;
    /**
     * Drives both the entry check at the end of getBundleData and the branch taken by the next
     * button; on the intent path it is -666 when the extra is missing.
     */
    private int source;//获取到来自哪个界面的跳转,用于页面跳转
    /**
     * Starts true and is set false once saveDiagnoseDataForReturnChat updates an existing cached
     * record, so no duplicate record is appended; the activity finishes right after.
     */
    private boolean isAddNewInfo = true;
    //会诊诊断集合
    @InjectView
    private TagCloudEditView consDiseaseTcv;
    /**
     * Consultation diagnoses block, shown only when source is 1008.
     */
    @InjectView
    private LinearLayout consDiseaseLl;
    /**
     * Holds allDiseaseTcv; hidden while search results are listed.
     */
    @InjectView
    private LinearLayout commonDiseaseLl;
    /**
     * Holds usedDiseaseTcv; hidden while search results are listed.
     */
    @InjectView
    private LinearLayout usedDiseaseLl;
    //会诊诊断集合
    private ArrayList<PrescriptionDiagnosisListRes> consDiseaseSelList = new ArrayList<>();
    /**
     * Custom-diagnosis input dialog; created at the end of initViewData, before the footer can be
     * tapped.
     */
    private PrescriptionAddDialog addDialog;
    private Long usId;
    /**
     * Referral id, used only when source is 1006; -666L means it was not passed.
     */
    private Long rtId;
    /**
     * Consultation id, used only when source is 2001; -666L means it was not passed.
     */
    private Long ctId;
    private String idCardNo;
    private int patSex;
    private String patAge;
    private String consType;
    //是否可以删除首诊诊断
    private boolean canDeleteFirstDiag = true;
    /**
     * Handles the next button; other views do not use this listener.
     */
    private SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {

            if (v == prescriptionBtnNext) {
                // With no selected and no first diagnoses the tap does nothing. The button can
                // still be enabled at setup when only consultation diagnoses exist, because the
                // initial enable rule also counts consDiseaseSelList.
                if (InputValidator.isListEmpty(diseaseSelList) && InputValidator.isListEmpty(diseaseFirstAddList)) {
                    return;
                }

                // These sources just hand diseaseSelList back to the caller; first diagnoses are
                // not part of that result.
                if (source == 1007 ||
                        source == 1008 ||
                        source == 5) {
                    setActivityResult();
                }
                // 转诊修改诊断
                else if (source == 1006) {
                    // The progress dialog is cancelled in both the success and the failure
                    // callback.
                    showProgressDialog(PrescriptionDiagnoseActivity.this);
                    // Only diseaseSelList is submitted, under rtId. On success an event tells
                    // listeners the referral diagnosis changed, and the screen finishes without
                    // setting a result.
                    ReferralRequest2.submitDiagnosis(PrescriptionDiagnoseActivity.this, rtId, diseaseSelList, new IHttpRequestListener<String>() {
                        @Override
                        public void onSuccess(String str, List<String> strList, String responseData) {
                            cancelProgressDialog();
                            EventBus.getDefault().post(new ReferralDiagnosisChangeEvent());
                            finish();
                        }

                        @Override
                        public void onFail(String errorCode, String msg) {
                            cancelProgressDialog();
                        }
                    });
                }
                //修改会诊诊断
                else if (source == 2001) {
                    showProgressDialog(PrescriptionDiagnoseActivity.this);
                    // Saves diseaseSelList under ctId. On failure the screen stays open so the
                    // doctor can retry.
                    ReferralRequest.saveConsultDiagnosis(PrescriptionDiagnoseActivity.this, ctId, diseaseSelList, new IHttpRequestListener<String>() {
                        @Override
                        public void onSuccess(String data, List<String> resList, String responseData) {
                            cancelProgressDialog();
                            //修改会诊诊断成功，将成功的标记传到上一个界面进行更新会诊列表
                            FlagSet flagSet = new FlagSet();
                            flagSet.setSecond(true);
                            EventBus.getDefault().post(flagSet);
                            // setActivityResult also finishes this screen.
                            setActivityResult();
                        }

                        @Override
                        public void onFail(String msg, String s2) {
                            cancelProgressDialog();
                        }
                    });
                } else {
                    // 填写诊断入口
                    Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val());
                    intent.putExtra("source", source);
                    // First diagnoses come first: first [A] and selected [B, C] give [A, B, C].
                    ArrayList<PrescriptionDiagnosisListRes> diseaseParam = new ArrayList<>();
                    diseaseParam.addAll(diseaseFirstAddList);
                    diseaseParam.addAll(diseaseSelList);
                    intent.putParcelableArrayListExtra("diagnosisList", diseaseParam);
                    intent.putExtra("patName", patName);
                    intent.putExtra("phone", patPhone);
                    intent.putExtra("patId", patId);
                    intent.putExtra("age", patAge);
                    intent.putExtra("sex", patSex);
                    intent.putExtra("idCardNo", idCardNo);
                    intent.putExtra("consId", consId);
                    intent.putExtra("usId", usId);
                    intent.putExtra("consType", consType);
                    // This screen is not finished here; it closes when a PrescriptionSummaryRes
                    // event arrives, on logout, or via the back icon.
                    startActivity(intent);
                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_diagnose_a1;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Reads the same six keys that onSaveInstanceState writes; getBundleData also assigns most
        // of these fields from the intent.
        super.initBundle(bundle);

        patName = bundle.getString("patName");
        // getLong yields 0 when the key is absent, and it is boxed into the Long field.
        patId = bundle.getLong("patId");
        patPhone = bundle.getString("phone");
        consId = bundle.getLong("consId");
        usId = bundle.getLong("usId");
        source = bundle.getInt("source");
    }

    @Override
    protected void initLayout() {
        setNoToolbar(hsReturnChatLL);
        // Both registrations are undone in onDestroy; the EventBus registration is what delivers
        // onEventMainThread.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        initWholeView();
        // An entry that fails the source and id checks shows the empty view and skips all wiring.
        if (getBundleData()) {
            initViewData();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    /**
     * Loads patient data and the starting selection. It returns whether this launch is a valid
     * entry, judged from source, consId, rtId and ctId.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Chooses the data source: a cached ConsultationManager record for return-to-chat,
            // intent extras otherwise.
            isReturnChat = intent.getBooleanExtra("isReturnChat", false);
            // The default 0 is boxed, so consId is non-null from here on and 0 means no
            // consultation id.
            consId = intent.getLongExtra("consId", 0);

            if (isReturnChat) {
                // Looks for the cached record whose prescriptionId equals consId. Its fields hold
                // patient data under other names: remark is the name, instruction the age, visitId
                // the patient id, pharmacyName the phone, status the sex, orderId usId,
                // diagnosisCode consType. The save methods below must use the same mapping.
                if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getInfoList())) {
                    for (int i = 0; i < ConsultationManager.getInstance().getInfoList().size(); i++) {
                        if (consId.equals(ConsultationManager.getInstance().getInfoList().get(i).getPrescriptionId())) {
                            patName = ConsultationManager.getInstance().getInfoList().get(i).getRemark();
                            patAge = ConsultationManager.getInstance().getInfoList().get(i).getInstruction();
                            patId = ConsultationManager.getInstance().getInfoList().get(i).getVisitId();
                            patPhone = ConsultationManager.getInstance().getInfoList().get(i).getPharmacyName();
                            patSex = ConsultationManager.getInstance().getInfoList().get(i).getStatus();
                            usId = ConsultationManager.getInstance().getInfoList().get(i).getOrderId();
                            consType = ConsultationManager.getInstance().getInfoList().get(i).getDiagnosisCode();
                            // Later additions and removals act on the list object the record's
                            // getter returned.
                            diseaseSelList = ConsultationManager.getInstance().getInfoList().get(i).getDiagnosisList();
                            diseaseFirstAddList = ConsultationManager.getInstance().getInfoList().get(i).getSecondaryDiagnosisList();
                            // An empty cached list is replaced with a new one; otherwise its names
                            // are loaded into the tag map.
                            if (InputValidator.isListEmpty(diseaseSelList)) {
                                diseaseSelList = new ArrayList<>();
                            } else {
                                for (int j = 0; j < diseaseSelList.size(); j++) {
                                    diseaseSelMap.put(diseaseSelList.get(j).getIcdName(), false);
                                }
                            }
                            if (InputValidator.isListEmpty(diseaseFirstAddList)) {
                                diseaseFirstAddList = new ArrayList<>();
                            } else {
                                for (int j = 0; j < diseaseFirstAddList.size(); j++) {
                                    diseaseFirstAddMap.put(diseaseFirstAddList.get(j).getIcdName(), false);
                                }
                                // The first-diagnosis cloud is filled only when cached first
                                // diagnoses exist.
                                diseaseFirstTcv.setTags(diseaseFirstAddMap);
                            }
                            // Only the first matching record is used.
                            break;
                        }
                    }
                }

            } else {
                patName = intent.getStringExtra("patName");
                patAge = intent.getStringExtra("age");
                // -1 marks an unknown sex.
                patSex = intent.getIntExtra("sex", -1);
                patId = intent.getLongExtra("patId", 0L);
                idCardNo = intent.getStringExtra("idCardNo");
                patPhone = intent.getStringExtra("phone");
                usId = intent.getLongExtra("usId", 0);
                source = intent.getIntExtra("source", -666);
                // -666L is the sentinel the entry check tests to see whether rtId was passed.
                rtId = intent.getLongExtra("rtId", -666L);
                ctId = intent.getLongExtra("ctId", -666L);
                // A missing or empty list becomes a fresh empty list, so later code can add to it.
                diseaseSelList = intent.getParcelableArrayListExtra("diagnosisList");
                if (InputValidator.isListEmpty(diseaseSelList)) {
                    diseaseSelList = new ArrayList<>();
                } else {
                    for (int i = 0; i < diseaseSelList.size(); i++) {
                        diseaseSelMap.put(diseaseSelList.get(i).getIcdName(), false);
                    }
                }
                //会诊诊断集合
                consDiseaseSelList = intent.getParcelableArrayListExtra("consDiagnosisList");
                consType = intent.getStringExtra("consType");
                // diagResult is the first-diagnosis text.
                diagResult = intent.getStringExtra("diagResult");
                //获取定时首诊诊断结果进行将集合拆分显示
                if (!TextUtils.isEmpty(diagResult)) {
                    // Set here but never read in this class.
                    canDeleteFirstDiag = false;
                    diagResultArray = diagResult.split("、");
                    for (int j = 0; j < diagResultArray.length; j++) {
                        diseaseFirstAddMap.put(diagResultArray[j], false);
                        PrescriptionDiagnosisListRes diagnosisListRes = new PrescriptionDiagnosisListRes();
                        diagnosisListRes.setIcdName(diagResultArray[j]);
                        diseaseFirstAddList.add(diagnosisListRes);
                    }
                    diseaseFirstTcv.setTags(diseaseFirstAddMap);
                } else {
                    canDeleteFirstDiag = true;
                }
            }
        }
        // Source 1006 is valid only when a referral id came with it.
        if(source==1006&&rtId!=-666L){
            return true;
        }
        // Source 1007 needs no id.
        if(source==1007){
            return true;
        }

        //进行多种入口的判断
        return source == 2002 || 0 != consId ||
                source==1008 ||
                (source==2001&&ctId!=-666L) ||
                source==5;
    }

    /**
     * Wires all views. It runs only after getBundleData has accepted the entry, so the lists and
     * maps are already filled.
     */
    private void initViewData() {
        titleTV.setText(getResources().getString(R.string.wellebex_prescription_diagnose_title_name));
        returnIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //带回数据设置回去
        if (consId!=0L) {
            returnChatTV.setVisibility(View.VISIBLE);
            returnChatTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDiagnoseDataForReturnChat();
                }
            });
        } else {
            returnChatTV.setVisibility(View.GONE);
        }

        // If the limit resource cannot be read, the default of 5 stays.
        try {
            maxDiseaseNum = getResources().getInteger(R.integer.wellebex_prescription_disease_max_limit);
        } catch (Exception e) {
        }
        // The selected-tag cloud is hidden while nothing is selected.
        if (diseaseSelMap.size() > 0) {
            diseaseSelTcv.setVisibility(View.VISIBLE);
        } else {
            diseaseSelTcv.setVisibility(View.GONE);
        }
        diseaseSelTcv.setTags(diseaseSelMap);
        // First diagnoses cannot be removed on this screen; tapping one only shows a toast.
        diseaseFirstTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
            @Override
            public void onTagClick(View v, int tagPosition, String tagName) {
                //对于首诊诊断布门诊不允许医生删除
                ToastHelper.show(PrescriptionDiagnoseActivity.this, "患者的首诊诊断无法删除，您可以增加其他诊断结果。");
            }
        });
        // Tapping a selected tag removes every entry with that name.
        diseaseSelTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
            @Override
            public void onTagClick(View v, int tagPosition, String tagName) {
                // The first entry with the tapped name is passed on; refreshDiseaseSel then
                // removes every entry with that name.
                for (PrescriptionDiagnosisListRes diagnosisListRes : diseaseSelList) {
                    if (diagnosisListRes.getIcdName().equals(tagName)) {
                        refreshDiseaseSel(false, diagnosisListRes);
                        break;
                    }
                }
            }
        });
        // Every text change starts a new search; responses for outdated text are dropped in
        // getDiseaseHttp.
        diagnosisCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank trimmed text searches; blank text restores the tag clouds and hides
                // the result list.
                if (!StringUtils.isEmpty(diagnosisCE.getText().toString().trim())) {
                    getDiseaseHttp(false);
                } else {
                    //搜索框无信息的时候进行显示常用诊断，隐藏下边列表
                    usedDiseaseLl.setVisibility(View.VISIBLE);
                    // The consultation block is restored only for source 1008, matching where it
                    // was shown in the first place.
                    commonDiseaseLl.setVisibility(View.VISIBLE);
                    if(source==1008){
                        consDiseaseLl.setVisibility(View.VISIBLE);
                    }
                    diagnosisResultLv.setVisibility(View.GONE);
                }
            }
        });

        mAdapter = new DiagnosisListAdapter();
        // A result is marked as added and the search box cleared only if refreshDiseaseSel
        // accepted it; a duplicate code or reaching the limit leaves both unchanged.
        mAdapter.setAddListener(new DiagnosisListAdapter.OnDiagnosisAddListener() {
            @Override
            public void onAddClick(int position, PrescriptionDiagnosisListRes disease) {
                if (refreshDiseaseSel(true, disease)) {
                    mAdapter.getItem(position).setAdded(true);
                    mAdapter.notifyDataSetChanged();
                    // Clearing the text fires afterTextChanged with blank text, which brings the
                    // tag clouds back.
                    diagnosisCE.setText("");
                }
            }
        });

        // 增加footview，点击之后有自定义诊断
        final View footview = getLayoutInflater().inflate(R.layout.wellebex_view_prescription_diagnosis_list_footview_a1, null);
        // Looked up but not used further.
        TextView toAddNewTV = (TextView) footview.findViewById(R.id.toAddNewDiagnosisTv);
        footview.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog opens prefilled with the current search text; the search box is then
                // cleared, which also takes the screen back to the tag clouds.
                addDialog.setInputText(diagnosisCE.getText().toString().trim());
                addDialog.setListener(new PrescriptionAddDialog.InputListener() {
                    @Override
                    public void onInput(String content) {
                        addNewDianosis(content);
                    }
                });
                addDialog.show();
                diagnosisCE.setText("");
            }
        });
        // The footer is added before setAdapter, which older ListView versions require.
        diagnosisResultLv.addFooterView(footview);
        diagnosisResultLv.setAdapter(mAdapter);

        //初始化首次搜索框的内容
        getDiseaseHttp(true);

        //会诊诊断设置
        if (source == 1008&&!InputValidator.isListEmpty(consDiseaseSelList)) {
            consDiseaseLl.setVisibility(View.VISIBLE);
            LinkedHashMap<String, Boolean> consDiseaseHashMap = new LinkedHashMap<>();
            for (int i = 0; i < consDiseaseSelList.size(); i++) {
                consDiseaseHashMap.put(consDiseaseSelList.get(i).getIcdName(), false);
            }
            consDiseaseTcv.setTags(consDiseaseHashMap);
            consDiseaseTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
                @Override
                public void onTagClick(View v, int tagPosition, String tagName) {
                    for (PrescriptionDiagnosisListRes diagnosisListRes : consDiseaseSelList) {
                        if (diagnosisListRes.getIcdName().equals(tagName)) {
                            // Tapping a consultation tag adds that diagnosis to the selection
                            // under the same duplicate and limit rules.
                            refreshDiseaseSel(true, diagnosisListRes);
                            break;
                        }
                    }
                }
            });
        }

        prescriptionBtnNext.setOnClickListener(viewOnClickListener);
        // Initially enabled when any of the three lists has entries; after each change
        // refreshDiseaseSel applies its own rule, which ignores consultation diagnoses.
        prescriptionBtnNext.setEnabled(!InputValidator.isListEmpty(diseaseSelList)|| !InputValidator.isListEmpty(consDiseaseSelList) || !InputValidator.isListEmpty(diseaseFirstAddList));
        // Created after the footer listener is set; the listener uses it only when the footer is
        // tapped.
        addDialog = new PrescriptionAddDialog(this);
        // The used-diagnosis request runs after the initial search request, and the two responses
        // may arrive in either order.
        getUsedDiagnose();
    }

    /**
     * 返回聊天界面的动作处理，将数据拼装进集合中，带着处方id一块进行返回
     */
    private void saveDiagnoseDataForReturnChat() {

        // Updates the cached record whose prescriptionId equals consId in place, or appends a new
        // record when none matches. When the cache is empty, it is replaced with a new
        // single-record list.
        if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getInfoList())) {
            for (int i = 0; i < ConsultationManager.getInstance().getInfoList().size(); i++) {
                if (consId.equals(ConsultationManager.getInstance().getInfoList().get(i).getPrescriptionId())) {
                    isAddNewInfo = false;
                    ConsultationManager.getInstance().getInfoList().get(i).setPrescriptionId(consId);
                    ConsultationManager.getInstance().getInfoList().get(i).setRemark(patName);
                    ConsultationManager.getInstance().getInfoList().get(i).setInstruction(patAge);
                    ConsultationManager.getInstance().getInfoList().get(i).setVisitId(patId);
                    ConsultationManager.getInstance().getInfoList().get(i).setPharmacyName(patPhone);
                    ConsultationManager.getInstance().getInfoList().get(i).setStatus(patSex);
                    ConsultationManager.getInstance().getInfoList().get(i).setOrderId(usId);
                    ConsultationManager.getInstance().getInfoList().get(i).setDiagnosisCode(consType);
                    ConsultationManager.getInstance().getInfoList().get(i).setDiagnosisList(diseaseSelList);
                    ConsultationManager.getInstance().getInfoList().get(i).setSecondaryDiagnosisList(diseaseFirstAddList);
                    // Stores the diagnose action string in prescriptionName; saveDiagnoseInfoChat
                    // stores the same value.
                    ConsultationManager.getInstance().getInfoList().get(i).setPrescriptionName(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
                    break;
                }
            }
            // 列表中没有当前会话时才新增
            if (isAddNewInfo) {
                ConsultationManager.getInstance().getInfoList().add(saveDiagnoseInfoChat());
            }

        } else {
            List<PrescriptionInfo> prescriptionInfoChatList = new ArrayList<>();
            prescriptionInfoChatList.add(saveDiagnoseInfoChat());
            ConsultationManager.getInstance().setInfoList(prescriptionInfoChatList);
        }
        // 将数据返回聊天界面
        NullableBooleanHolder holder = new NullableBooleanHolder();
        holder.setValue(true);
        EventBus.getDefault().post(holder);
        finish();
    }

    /**
     * Builds a new cached record with the same field mapping as the in-place update above; both
     * must change together.
     */
    private PrescriptionInfo saveDiagnoseInfoChat() {
        PrescriptionInfo prescriptionInfoChat = new PrescriptionInfo();
        prescriptionInfoChat.setDiagnosisList(diseaseSelList);
        prescriptionInfoChat.setSecondaryDiagnosisList(diseaseFirstAddList);
        prescriptionInfoChat.setPrescriptionId(consId);
        prescriptionInfoChat.setRemark(patName);
        prescriptionInfoChat.setInstruction(patAge);
        prescriptionInfoChat.setVisitId(patId);
        prescriptionInfoChat.setPharmacyName(patPhone);
        prescriptionInfoChat.setStatus(patSex);
        prescriptionInfoChat.setOrderId(usId);
        prescriptionInfoChat.setDiagnosisCode(consType);
        prescriptionInfoChat.setPrescriptionName(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val());
        return prescriptionInfoChat;
    }

    /**
     * 获取疾病列表(他人使用的开诊断)
     *
     * @param isInit 添加此参数，从后台获取数据时候会根据未加载此进行判断，而进行初始化数据
     */
    private void getDiseaseHttp(final boolean isInit) {
        // The initial call sends a null keyword; later calls send the trimmed text, or null when
        // it is blank.
        String keyword = null;
        if (!isInit) {
            if (!StringUtils.isEmpty(diagnosisCE.getText().toString().trim())) {
                keyword = (diagnosisCE.getText().toString().trim());
            }
        }
        // Holds the keyword sent with this request so the response can be checked against the
        // box's text at arrival.
        final String searchKeyword = keyword;
        PrescriptionRequest.searchDiagnosis(this,
                keyword, new IHttpRequestListener<PrescriptionDiagnosisListRes>() {
                    @Override
                    public void onSuccess(PrescriptionDiagnosisListRes prescriptionDiagnosisListRes, List<PrescriptionDiagnosisListRes> prescriptionDiagnosisListResList, String responseData) {
                        //搜索结果与当前输入不一致时忽略
                        if (!isInit && !TextUtils.equals(searchKeyword, diagnosisCE.getText().toString().trim())) {
                            return;
                        }
                        if (!InputValidator.isListEmpty(prescriptionDiagnosisListResList)) {
                            // The initial response fills allDiseaseTcv instead of the result list.
                            if (isInit) {
                                commonDiseaseLl.setVisibility(View.VISIBLE);
                                if(source==1008){
                                    consDiseaseLl.setVisibility(View.VISIBLE);
                                }
                                diagnosisResultLv.setVisibility(View.GONE);
                                LinkedHashMap<String, Boolean> diseaseHashMap = new LinkedHashMap<>();
                                for (int i = 0; i < prescriptionDiagnosisListResList.size(); i++) {
                                    diseaseHashMap.put(prescriptionDiagnosisListResList.get(i).getIcdName(), false);
                                }
                                allDiseaseTcv.setTags(diseaseHashMap);
                                // Kept so a tapped tag name can be mapped back to its object. With
                                // no match the object stays null, and refreshDiseaseSel returns
                                // false.
                                final List<PrescriptionDiagnosisListRes> diseaseInitList = prescriptionDiagnosisListResList;
                                allDiseaseTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
                                    @Override
                                    public void onTagClick(View v, int tagPosition, String tagName) {
                                        PrescriptionDiagnosisListRes diagnosisListRes = null;
                                        for (PrescriptionDiagnosisListRes temp : diseaseInitList) {
                                            if (temp.getIcdName().equals(tagName)) {
                                                diagnosisListRes = temp;
                                                break;
                                            }
                                        }
                                        refreshDiseaseSel(true, diagnosisListRes);
                                    }
                                });
                            } else {
                                // Marks results whose icd name is already selected, so the adapter
                                // shows them as added; every pair of selected and result entries
                                // is compared.
                                for (int i = 0; i < diseaseSelList.size(); i++) {
                                    for (int j = 0; j < prescriptionDiagnosisListResList.size(); j++) {
                                        if (prescriptionDiagnosisListResList.get(j).getIcdName().equals(diseaseSelList.get(i).getIcdName())) {
                                            prescriptionDiagnosisListResList.get(j).setAdded(true);
                                        }
                                    }
                                }
                                // Results replace the clouds on screen.
                                mAdapter.setDiagnosisList(prescriptionDiagnosisListResList);
                                commonDiseaseLl.setVisibility(View.GONE);
                                consDiseaseLl.setVisibility(View.GONE);
                                usedDiseaseLl.setVisibility(View.GONE);
                                diagnosisResultLv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //如果没有输入搜索的诊断便不进行展示搜索得到的诊断结果数据
                            if (!isInit) {
                                List<PrescriptionDiagnosisListRes> diseaseList = new ArrayList<>();
                                mAdapter.setDiagnosisList(diseaseList);
                                commonDiseaseLl.setVisibility(View.GONE);
                                consDiseaseLl.setVisibility(View.GONE);
                                usedDiseaseLl.setVisibility(View.GONE);
                                diagnosisResultLv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Failures are ignored; the previous views stay as they are.
                    @Override
                    public void onFail(String s, String s2) {

                    }
                });

    }

    /**
     * 常用疾病诊断
     */
    private void getUsedDiagnose() {
        // Fills usedDiseaseTcv. Tapping a tag maps its name back to its object the same way the
        // initial search does.
        PrescriptionRequest.listDiagnoses(this,
                new IHttpRequestListener<PrescriptionDiagnosisListRes>() {
                    @Override
                    public void onSuccess(PrescriptionDiagnosisListRes prescriptionDiagnosisListRes, List<PrescriptionDiagnosisListRes> prescriptionDiagnosisListResList, String responseData) {
                        // With an empty response the used block keeps its current visibility.
                        if (!InputValidator.isListEmpty(prescriptionDiagnosisListResList)) {
                            usedDiseaseLl.setVisibility(View.VISIBLE);
                            diagnosisResultLv.setVisibility(View.GONE);
                            LinkedHashMap<String, Boolean> diseaseHashMap = new LinkedHashMap<>();
                            for (int i = 0; i < prescriptionDiagnosisListResList.size(); i++) {
                                diseaseHashMap.put(prescriptionDiagnosisListResList.get(i).getIcdName(), false);
                            }
                            usedDiseaseTcv.setTags(diseaseHashMap);
                            final List<PrescriptionDiagnosisListRes> usedDiagnosesList = prescriptionDiagnosisListResList;
                            usedDiseaseTcv.setOnTagClickListener(new TagCloudEditView.OnTagClickListener() {
                                @Override
                                public void onTagClick(View v, int tagPosition, String tagName) {
                                    PrescriptionDiagnosisListRes diagnosisListRes = null;
                                    for (PrescriptionDiagnosisListRes temp : usedDiagnosesList) {
                                        if (temp.getIcdName().equals(tagName)) {
                                            diagnosisListRes = temp;
                                            break;
                                        }
                                    }
                                    refreshDiseaseSel(true, diagnosisListRes);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String s, String s2) {

                    }
                });
    }

    /**
     * 自定义增加诊断
     */
    private void addNewDianosis(final String icdName) {
        // Looks up the typed name with searchIcd and selects the returned object, renamed to the
        // typed text. The dialog closes only when a non-null object comes back, even if
        // refreshDiseaseSel rejects it. On failure the dialog stays open.
        showProgressDialog(this);
        PrescriptionRequest.searchIcd(this, icdName, null, null, new IHttpRequestListener<PrescriptionDiagnosisListRes>() {
            @Override
            public void onSuccess(PrescriptionDiagnosisListRes prescriptionDiagnosisListRes, List<PrescriptionDiagnosisListRes> prescriptionDiagnosisListResList, String responseData) {
                cancelProgressDialog();
                if (prescriptionDiagnosisListRes != null) {
                    prescriptionDiagnosisListRes.setIcdName(icdName);
                    refreshDiseaseSel(true, prescriptionDiagnosisListRes);
                    mAdapter.notifyDataSetChanged();
                    addDialog.dismiss();
                    usedDiseaseLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String s, String s2) {
                cancelProgressDialog();
            }
        });

    }

    /**
     * 判断是否要对搜索列表进行刷新
     *
     * @param disease 刷新的疾病对象
     */
    private void checkSearchListForDelete(PrescriptionDiagnosisListRes disease) {
        // Clears the added mark on every listed search result whose icd code equals the removed
        // diagnosis's code; results with a null code are skipped.
        List<PrescriptionDiagnosisListRes> diagnosisList = mAdapter.getDiagnosisList();
        if (!InputValidator.isListEmpty(diagnosisList)) {
            for (PrescriptionDiagnosisListRes temp : diagnosisList) {
                if (temp.getIcdCode() != null && temp.getIcdCode().equals(disease.getIcdCode())) {
                    temp.setAdded(false);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * @param isAdd 是否添加 true添加 false 删除
     * @return 是否刷新了 true 刷新了 false 无操作或者无刷新
     */
    private boolean refreshDiseaseSel(boolean isAdd, PrescriptionDiagnosisListRes disease) {
        // A null diagnosis changes nothing and returns false.
        if (disease != null) {
            if (isAdd) {
                //判断选取的诊断是否与已经选取的诊断相同，如果相同不做诊断增减操作
                for (int i = 0; i < diseaseSelList.size(); i++) {
                    if (diseaseSelList.get(i).getIcdCode().equals(disease.getIcdCode())) {
                        return false;
                    }
                }
                // The limit counts first diagnoses. With a maximum of 5 and 2 first diagnoses, at
                // most 3 may be selected; trying to add a 4th shows the hint and returns false.
                if (diseaseSelList.size() >= maxDiseaseNum - diseaseFirstAddMap.size()) {    //减去已经填写的首诊诊断
                    ToastHelper.show(this, getString(R.string.wellebex_prescription_diagnosis_max_hint, maxDiseaseNum));
                    return false;
                }
                diseaseSelList.add(disease);
                diseaseSelMap.put(disease.getIcdName(), false);
            }
            else {
                // Every selected entry with the tag's name is removed, since they share one tag.
                for (int i = diseaseSelList.size() - 1; i >= 0; i--) {
                    PrescriptionDiagnosisListRes selRes = diseaseSelList.get(i);
                    if (TextUtils.equals(selRes.getIcdName(), disease.getIcdName())) {
                        diseaseSelList.remove(i);
                        checkSearchListForDelete(selRes);
                    }
                }
                // The name key is removed once, after all entries with that name are gone from the
                // list.
                diseaseSelMap.remove(disease.getIcdName());
            }

            // After any change the cloud is redrawn from the map and hidden when the map is empty.
            if (diseaseSelMap.size() > 0) {
                diseaseSelTcv.setVisibility(View.VISIBLE);
            } else {
                diseaseSelTcv.setVisibility(View.GONE);
            }
            diseaseSelTcv.setTags(diseaseSelMap);
            // The next button is enabled when selected or first diagnoses exist.
            if (InputValidator.isListEmpty(diseaseSelList) && InputValidator.isListEmpty(diseaseFirstAddList)) {
                prescriptionBtnNext.setEnabled(false);
            } else {
                prescriptionBtnNext.setEnabled(true);
            }

            return true;
        }
        return false;
    }

    /**
     * Returns only diseaseSelList under "diagnosisList" with RESULT_OK, then finishes.
     */
    private void setActivityResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("diagnosisList", diseaseSelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * EventBus delivers this on the main thread whenever a PrescriptionSummaryRes is posted; this
     * screen then closes.
     */
    public void onEventMainThread(PrescriptionSummaryRes prescriptionSummaryRes) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same six keys that initBundle reads; the Long fields are unboxed by putLong.
        outState.putString("patName", patName);
        outState.putLong("patId", patId);
        outState.putString("phone", patPhone);
        outState.putLong("consId", consId);
        outState.putLong("usId", usId);
        outState.putInt("source", source);

        super.onSaveInstanceState(outState);

    }

    @Override
    public void onUserLogin() {
    }

    // 登出时主动finish掉本页面
    @Override
    public void onUserLogout() {
        // Logging out closes this screen.
        finish();

    }
}
