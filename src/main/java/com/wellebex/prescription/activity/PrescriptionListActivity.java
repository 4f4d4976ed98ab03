/*
 * Builds a prescription as a list, shown as a RecyclerView with a patient header, a horizontal
 * prescription-type picker and a footer for adding drugs, setting the fast-prescription price and
 * typing the medical order. Patient and drug data come from intent extras, or from the
 * PrescriptionInfo records held by ConsultationManager when returning to a chat, and can be
 * replaced by a server detail loaded by template id or by visit id plus batch number. Items are
 * kept in three section lists (drugs, goods, health products); each starts with a title row, and
 * medList is rebuilt from the non-empty sections after every change. The next-step button checks
 * for a doctor signature when drugs are present, then runs the rational-use check and opens the
 * confirm screen with every collected value. Returning to chat writes the current state back into
 * ConsultationManager, and EventBus events close this screen.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.dialog.FastPrescriptionAddPriceDialog;
import com.wellebex.bridge.event.NullableBooleanHolder;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.manager.PrescriptionInfo;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.doctor.OpmDocPscriptBiz;
import com.wellebex.bridge.response.prescription.CheckPreDrugVO;
import com.wellebex.bridge.response.prescription.PrescriptionDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.response.prescription.RationalUseSummaryRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.usage.DrugUsageListAgent;
import com.wellebex.prescription.adapter.PrescriptionDrugListAdapter;
import com.wellebex.prescription.listener.DeleteDrugListener;
import com.wellebex.prescription.dialog.PretrialDialog;
import com.wellebex.prescription.entity.PrescriptionTypeRes;
import com.wellebex.prescription.viewholder.PrescriptionTypeViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.ui.horizontallistview.HorizontalListView;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方清单
 */
public class PrescriptionListActivity extends WellebexBaseActivity implements
        IUserStatusListener , DeleteDrugListener, FastPrescriptionAddPriceDialog.OnAddListener{

    // Nested scroll view
    @InjectView
    private NestedScrollView scrollView;

    //Title
    @InjectView
    private TextView titleTV;

    /**
     * Back arrow; its click finishes the activity without the unsaved-changes prompt that the
     * hardware back key shows.
     */
    @InjectView
    private ImageView returnIM;

    /**
     * Shown only when a nonzero consultation id arrived; its click stores the list for the chat
     * and closes this screen.
     */
    @InjectView
    private TextView returnChatTV;

    //右下角再回聊天
    @InjectView
    private LinearLayout hsReturnChatLL;

    //下一步
    @InjectView
    private TextView nextStepTV;

    // Header
    private View header;
    //姓名
    private TextView patNameTV;
    /**
     * Patient fields are filled from intent extras or from a cached PrescriptionInfo, are sent to
     * the rational-use check, and are forwarded to the confirm screen.
     */
    private String patName;
    //性别
    private TextView patSexTV;
    /**
     * Numeric gender code, turned into display text by CommonUtils.genderToText; it is -1 when the
     * "sex" extra is absent.
     */
    private int patSex;
    //年龄
    private TextView patAgeTV;
    private String patAge;
    //诊断结果
    private TextView resultTV;
    /**
     * Diagnosis names, kept index-aligned with icdCodes; both lists are filled together in
     * getBundleData and replaced together in convertDataBean.
     */
    private ArrayList<String> results = new ArrayList<>();
    //处方类型
    private HorizontalListView precriptionTypeListView;

    // FOOTER
    private View footer;
    //添加药品
    private LinearLayout addDrugLL;
    //急速处方费用
    private RelativeLayout fastPrescriptionPriceRL;
    //医生设置费用
    private TextView fastPrescriptionPriceSetTV;
    //医嘱
    private EditText medicalOrderCET;
    private LinearLayout medicalOrderLL;
    //病人手机号
    private String patPhone;
    //是否修改处方
    private boolean modifyPresFlag = false;
    //处方类型标示
    private String typeCode;
    //处方类型
    private String precriptionClass;
    //处方类型列表选中的index
    private int currposition = 0;
    /**
     * Type options parsed from the PRSCRPT_CLASS enum text; currposition indexes the selected
     * entry in this list.
     */
    private List<PrescriptionTypeRes> prescriptionTypeDatas = new ArrayList<>();
    /**
     * Created only after the type enum loads, so it stays null until the success callback of
     * getPrescriptionDetail runs.
     */
    private ListDataAdapter<PrescriptionTypeRes> preTypeListAdapter;

    @InjectView
    private LinearLayout prescriptionTypeLL;

    //返回聊天的参数
    //聊天队列号
    private Long consId;
    //是否返回聊天
    private boolean isReturnChat;
    //是否新加入的参数
    private boolean isAddNewInfo = true;
    //来源
    private int source;

    /**
     * Text of the medical order; it is restored from the chat cache or a loaded detail and read
     * back from medicalOrderCET before leaving the screen.
     */
    private String medicalOrder;

    //个人信息
    private long patId;
    //个人信息
    private String idCardNo;
    //个人信息
    private String consType;
    /**
     * Template id; when it is non-empty, initViewData loads the prescription detail by this id
     * instead of by visit and batch.
     */
    private String pscriptId;
    /**
     * Passed unchanged to the rational-use check and to the confirm screen, and cached in the chat
     * record as orderId.
     */
    private long usId;

    //就诊流水号
    private String accessVisitId;
    //处方批次号
    private long  batchNo;

    //初始诊断结果对象
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList;

    //初始列表（默认几个头，用来判断处方药品小于等于1）
    private ArrayList<PrescriptionDrugUsageBackRes> medList = new ArrayList<>();
    //经过筛选后的第一个列表（药品）
    private ArrayList<PrescriptionDrugUsageBackRes> drugTmpList = new ArrayList<>();
    //经过筛选后的第二个列表（商品）
    private ArrayList<PrescriptionDrugUsageBackRes> goodsTmpList = new ArrayList<>();
    //经过筛选后的第三个列表（保健品）
    private ArrayList<PrescriptionDrugUsageBackRes> healthProducts = new ArrayList<>();
    //药品列表
    private PrescriptionDrugListAdapter mAdapter;

    //UI资源
    private LinearLayoutManager mLayoutManager;
    @InjectView
    private RecyclerView drugListRV;

    /**
     * Fast-prescription fee. It is null on the return-to-chat path and -1 when the "showFastPrice"
     * extra is absent, and both values mean no fee was given.
     */
    private Double prescriptionFee;

    /**
     * Created lazily on the first tap of the price row and reused afterwards, with this activity
     * as its OnAddListener.
     */
    private FastPrescriptionAddPriceDialog setPriceDialog;

    /**
     * Does the insert, update and remove work on the three section lists; loadMedList is always
     * called afterwards to rebuild medList.
     */
    private DrugUsageListAgent drugUsageListAgent;

    private String fastPrice = null;

    //检验检查返回的缺少药品
    private List<CheckPreDrugVO> defectDrugList = new ArrayList<>();

    /**
     * 获取处方默认价格
     */
    private void getFastPrescriptionPrice() {

        // The server price is used only when the business status is 1; any other status or a null
        // response hides the price row.
        DoctorRequestManager.getDocPscriptBiz(this, new IHttpRequestListener<OpmDocPscriptBiz>() {
            @Override
            public void onSuccess(OpmDocPscriptBiz opmDocPscriptBiz, List<OpmDocPscriptBiz> list, String message) {
                if (opmDocPscriptBiz != null && opmDocPscriptBiz.getStatus() == 1) {
                    // No fee came in through the intent: the row is shown only when source is 2002
                    // or patId is negative, and it is hidden again if the server has no price.
                    if (prescriptionFee == null || prescriptionFee == -1) {
                        if (source == 2002
                                || patId < 0) {

                            fastPrescriptionPriceRL.setVisibility(View.VISIBLE);
                            if (opmDocPscriptBiz.getPrice() != null) {
                                // The server price becomes the fee, so it is sent to the confirm
                                // screen as fastPrePrice.
                                prescriptionFee =  opmDocPscriptBiz.getPrice();
                                String price = CommonUtils.formatNumber(2, opmDocPscriptBiz.getPrice().doubleValue());
                                fastPrescriptionPriceSetTV.setText("￥" + price);
                            } else {
                                fastPrescriptionPriceRL.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A fee was passed in, but a non-null server price still replaces it. For
                        // example, an extra of 30 with a server price of 25 leaves the fee at 25
                        // and shows the formatted 25.
                        if (opmDocPscriptBiz.getPrice() != null) {
                            prescriptionFee =  opmDocPscriptBiz.getPrice();
                            String price = CommonUtils.formatNumber(2, opmDocPscriptBiz.getPrice().doubleValue());
                            fastPrescriptionPriceSetTV.setText("￥" + price);
                        }
                        fastPrescriptionPriceRL.setVisibility(View.VISIBLE);
                        if (opmDocPscriptBiz.getPrice() != null) {
                            String price = CommonUtils.formatNumber(2, opmDocPscriptBiz.getPrice().doubleValue());
                            fastPrescriptionPriceSetTV.setText("￥" + price);
                        }
                    }

                } else {
                    // A status other than 1 hides the row, so the doctor cannot set a fast price
                    // on this screen.
                    fastPrescriptionPriceRL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorCode, String message) {
                // Only the progress dialog is dismissed on failure; the price row keeps the GONE
                // state set in initListAdapter.
                cancelProgressDialog();
            }
        });

    }

    /**
     * 获取处方列表详细数据
     */
    private void getTemplateDetailHttp() {
        // Loads a saved template by pscriptId; the result goes to the shared getDetailResult
        // callback.
        startProgress();
        PrescriptionRequest.getPrescriptionDetail(this,
                pscriptId, getDetailResult);
    }

    /**
     * 回调 获取处方详情
     */
    private IHttpRequestListener<PrescriptionDetailRes> getDetailResult = new IHttpRequestListener<PrescriptionDetailRes>() {

        // Handles the detail from both loaders, the template loader and the visit/batch loader.
        @Override
        public void onSuccess(PrescriptionDetailRes item, List<PrescriptionDetailRes> list, String message) {
            endProgress();
            if (item != null) {
                // A non-null detail shows the content view; a null detail shows the empty view
                // instead.
                setViewByStatus(SUCCESS_VIEW);
                // Must run before setViewData, because it fills the section lists and the
                // diagnosis names that setViewData then displays.
                convertDataBean(item);
                //设置病人基本信息和初始化数据
                setViewData();

                medicalOrder = item.getMedicalOrder();
                medicalOrderCET.setText(medicalOrder);
                //初始处方类型
                precriptionClass = item.getPscriptClass();
                // The loop finds nothing while the type list is still empty. In that case the type
                // callback later selects the matching entry through precriptionClass.
                if (precriptionClass != null) {
                    for (int i = 0; i < prescriptionTypeDatas.size(); i++) {
                        if (precriptionClass.equals(prescriptionTypeDatas.get(i).getTypeCode())) {
                            precriptionClass = prescriptionTypeDatas.get(i).getTypeCode();
                            // Clears the old selection before marking the new one, so at most one
                            // type stays highlighted; setItems then redraws the picker.
                            prescriptionTypeDatas.get(currposition).setSelected(false);
                            prescriptionTypeDatas.get(i).setSelected(true);
                            currposition = i;
                            preTypeListAdapter.setItems(prescriptionTypeDatas);
                            break;
                        }
                    }
                }
            } else {
                setViewByStatus(EMPTY_VIEW);
            }
        }

        @Override
        public void onFail(String errorCode, String errorMsg) {
            endProgress();
            // The failure view retries the same template request on click; the visit/batch path
            // retries through this same listener.
            setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getTemplateDetailHttp();
                }
            });
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_list;
    }

    @Override
    protected void initLayout() {
        // Registers for user status changes and for EventBus events; onDestroy removes both
        // registrations.
        setNoToolbar(hsReturnChatLL);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        //初始化页面
        initWholeView();
        //数据Bundle
        getBundleData();
        //药品列表初始化（添加几个头）
        initListAdapter();
        //获取处方类型
        getPrescriptionDetail();
        //界面初始化
        initViewData();
    }

    /**
     * Bundle赋值
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When returning to chat, the patient data comes from the ConsultationManager cache,
            // and the fee and source extras are not read.
            isReturnChat = intent.getBooleanExtra("isReturnChat", false);
            consId = intent.getLongExtra("consId", 0);
            if (isReturnChat) {
                //判断ConsultationManager返回列表是否已经有数据
                if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionInfos())) {
                    for (int i=0; i< ConsultationManager.getInstance().getPrescriptionInfos().size(); i++) {
                        // Finds the cached record whose prescriptionId equals this consultation
                        // id. Its generic fields hold this screen's values in the same mapping
                        // that savePrescriptionDataForReturnChat writes: remark holds the name,
                        // instruction the age, visitId the patient id, pharmacyName the phone,
                        // status the sex, and totalCount the type index.
                        if (consId.equals(ConsultationManager.getInstance().getPrescriptionInfos().get(i).getPrescriptionId())) {
                            patName = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getRemark();
                            patAge = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getInstruction();
                            patId = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getVisitId();
                            patPhone = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getPharmacyName();
                            patSex = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getStatus();
                            usId = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getOrderId();
                            consType = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getDiagnosisCode();
                            diseaseSelList = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getDiagnosisList();
                            medList = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getDrugUsageList();
                            medicalOrder = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getFrequency();
                            // Restores the selected type index. getPrescriptionDetail uses it as
                            // the selection when no precriptionClass matches.
                            currposition = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getTotalCount();
                            modifyPresFlag = ConsultationManager.getInstance().getPrescriptionInfos().get(i).getSigned();
                            break;
                        }
                    }
                }
            } else {
                // -1 means no fast fee was passed in; getFastPrescriptionPrice and
                // goToConfirmActivity both treat it the same as null.
                prescriptionFee = intent.getDoubleExtra("showFastPrice", -1);
                // -666 is only the fallback when no "source" extra exists;
                // getFastPrescriptionPrice compares source with 2002.
                source = intent.getIntExtra("source", -666);

                patName = intent.getStringExtra("patName");
                patId = intent.getLongExtra("patId", 0);
                patAge = intent.getStringExtra("age");
                patSex = intent.getIntExtra("sex", -1);
                //身份id号
                idCardNo = intent.getStringExtra("idCardNo");
                //手机号
                patPhone = intent.getStringExtra("phone");
                usId = intent.getLongExtra("usId", 0);

                //模板id
                pscriptId = intent.getStringExtra("pscriptId");
                //是否修改处方
                modifyPresFlag = intent.getBooleanExtra("modifyFlag", false);
                //诊断结果 ICD 编码
                diseaseSelList = intent.getParcelableArrayListExtra("diagnosisList");

                accessVisitId = intent.getStringExtra("accessVisitId");
                // The batch number defaults to -1, and initViewData loads by batch only when it is
                // positive and accessVisitId is non-empty.
                batchNo = intent.getLongExtra("batchNo", -1);
                consType = intent.getStringExtra("consType");
                //检验检查返回的缺少药品
                defectDrugList = intent.getParcelableArrayListExtra("drugDataList");
            }
        }

        // Fills results and icdCodes in the same order, so index i of each list describes the same
        // diagnosis.
        if (!InputValidator.isListEmpty(diseaseSelList)) {
            for (PrescriptionDiagnosisListRes item : diseaseSelList) {
                results.add(item.getIcdName() );
                icdCodes.add(item.getIcdCode());
            }
        }

    }

    /**
     * Diagnosis codes, parallel to results. Both lists are sent to the rational-use check and to
     * the confirm screen.
     */
    private ArrayList<String> icdCodes = new ArrayList<>();

    /**
     * 药品列表初始化
     */
    private void initListAdapter() {

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The activity is passed twice: once as the context and once as the DeleteDrugListener
        // that receives deleteDrug calls.
        mAdapter = new PrescriptionDrugListAdapter(this, this);
        mAdapter.setOnItemClickListener(itemOnClickListener);
        mAdapter.setOnItemLongClickListener(itemOnLongClickListener);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);

        //Header(患者信息)
        header = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_include_list_header, null);
        patNameTV = (TextView) header.findViewById(R.id.patNameTV);
        patSexTV = (TextView) header.findViewById(R.id.patSexTV);
        patAgeTV = (TextView) header.findViewById(R.id.patAgeTV);
        resultTV = (TextView) header.findViewById(R.id.resultTV);
        //初始化处方类型列表
        precriptionTypeListView = (HorizontalListView) header.findViewById(R.id.precriptionTypeListView);
        // The header holds the patient fields and the type picker; the adapter shows it above the
        // drug rows.
        mAdapter.setHeaderView(header);

        //Footer
        footer = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_list_drug_footer, drugListRV, false);

        //添加药品
        addDrugLL = (LinearLayout) footer.findViewById(R.id.addDrugLL);
        // Request code 65 marks a returned drug from the search screen; onActivityResult upserts
        // it into the section that matches its type.
        addDrugLL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                //跳转到药品添加页面
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(), 65);
            }
        });

        //急速处方费用
        fastPrescriptionPriceRL = (RelativeLayout) footer.findViewById(R.id.fastPrescriptionPriceRL);
        // Starts hidden; getFastPrescriptionPrice decides whether it is shown.
        fastPrescriptionPriceRL.setVisibility(View.GONE);
        fastPrescriptionPriceSetTV = (TextView) footer.findViewById(R.id.fastPrescriptionPriceSetTV);
        //设置急速处方费用
        fastPrescriptionPriceRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once with this activity as listener, so onAdd receives the
                // entered price.
                if (setPriceDialog == null) {
                    setPriceDialog = new FastPrescriptionAddPriceDialog(PrescriptionListActivity.this);
                    setPriceDialog.setListener(PrescriptionListActivity.this);
                }
                setPriceDialog.show();
            }
        });

        //处方列表实时数据初始化
        //医嘱
        medicalOrderCET = (EditText) footer.findViewById(R.id.medicalOrderCET);
        medicalOrderCET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.medicalOrderCET) {
                    // 解决scrollview和内嵌edittext的滑动冲突问题
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                medicalOrderCET.requestFocus();
                // 光标移到文本末尾
                if (!TextUtils.isEmpty(medicalOrderCET.getText()))
                    medicalOrderCET.setSelection(medicalOrderCET.getText().length());
                else
                    medicalOrderCET.setSelection(0);
                // Returning false lets the EditText handle the touch itself, so typing and cursor
                // placement keep working.
                return false;
            }
        });
        medicalOrderLL = (LinearLayout) footer.findViewById(R.id.medicalOrderLL);
        mAdapter.setFooterView(footer);

        // 初始化：先添加几个头
        PrescriptionDrugUsageBackRes drugTitle = new PrescriptionDrugUsageBackRes();
        // Each section list starts with one title row. That is why a size greater than 1 means the
        // section holds at least one real item.
        drugTitle.setItemTitle(getString(R.string.wellebex_prescription_item_type_drug_label));
        drugTmpList.add(drugTitle);

        PrescriptionDrugUsageBackRes goodsTitle = new PrescriptionDrugUsageBackRes();
        goodsTitle.setItemTitle(getString(R.string.wellebex_prescription_item_type_goods_label));
        goodsTmpList.add(goodsTitle);

        PrescriptionDrugUsageBackRes healthTitle = new PrescriptionDrugUsageBackRes();
        healthTitle.setItemTitle(getString(R.string.wellebex_prescription_item_type_health_label));
        healthProducts.add(healthTitle);

        // Cached chat items are sorted back into sections by type: 0 drugs, 1 goods, 2 health
        // products. Rows with an itemTitle are skipped because each section already has its own
        // title row.
        if (isReturnChat) {
            for (int i = 0; i < medList.size(); i++) {
                if (medList.get(i).getItemTitle() == null) {
                    if (medList.get(i).getType() == 0) {
                        drugTmpList.add(medList.get(i));
                    } else if (medList.get(i).getType() == 1) {
                        goodsTmpList.add(medList.get(i));
                    } else if (medList.get(i).getType() == 2) {
                        healthProducts.add(medList.get(i));
                    }
                }
            }
        }
        // Created last, but nothing reads it before the first list change.
        drugUsageListAgent = new DrugUsageListAgent();
    }

    /**
     * 界面初始化
     */
    private void initViewData() {

        titleTV.setText(getResources().getString(R.string.wellebex_prescription_list_title_name));
        returnIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // consId is 0 when the extra was absent, and then no return-to-chat option is shown.
        if (consId != 0) {
            returnChatTV.setVisibility(View.VISIBLE);
            returnChatTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the list and finishes. The posted PrescriptionSummaryRes also reaches
                    // onEventMainThread of any other open screen that listens for it.
                    savePrescriptionDataForReturnChat();
                    //通知处方界面返回
                    EventBus.getDefault().post(new PrescriptionSummaryRes());
                }
            });
        } else {
            returnChatTV.setVisibility(View.GONE);
        }

        //加载footer,下一步按钮，但是需要处理规则
        footer.setVisibility(View.VISIBLE);
        addDrugLL.setVisibility(View.VISIBLE);
        nextStepTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 没有选择药品时弹出提示
                // 有药品时先走医生签名接口，否则有商品或保健品时直接走点评接口
                if (InputValidator.isListEmpty(medList)) {
                    // medList is empty whenever no section holds an item, because loadMedList adds
                    // only non-empty sections, title rows included.
                    ToastHelper.show(PrescriptionListActivity.this, getString(R.string.wellebex_prescription_no_drug_hint));
                    return;
                }
                // If drugs are present, the signature is checked before the review. A list with
                // only goods or health products goes straight to the review.
                if (drugTmpList.size() > 1) {
                    getDocSignatureHttp();
                } else {
                    if (goodsTmpList.size() > 1 || healthProducts.size() > 1) {
                        //走点评接口
                        getPrescriptionPretrialInfo();
                    }
                }
            }
        });

        //模板查看
        if (!TextUtils.isEmpty(pscriptId)) {
            // Detail source priority: a template id first, then visit id plus a positive batch
            // number, otherwise only the local data. Each detail callback calls setViewData
            // itself.
            getTemplateDetailHttp();
        } else if (!TextUtils.isEmpty(accessVisitId) && batchNo > 0) {
            getPrescriptionDetailHttp();
        } else {
            setViewData();
        }
        // Runs on every path, whatever the detail source.
        getFastPrescriptionPrice();
    }

    /**
     * 设置患者基本信息和药品列表数据
     */
    private void setViewData() {
        //聊天可以直接赋值
        if (isReturnChat) {
            // On the chat path, medList is shown at once. loadMedList then clears it and rebuilds
            // it from the section lists filled in initListAdapter.
            medicalOrderCET.setText(medicalOrder);
            mAdapter.refreshDataList(medList);
        }

        patNameTV.setText(patName);
        patSexTV.setText(CommonUtils.genderToText(patSex));
        patAgeTV.setText(patAge);
        //诊断结果
        if (!InputValidator.isListEmpty(results)) {
            // Joins the names with spaces and cuts the trailing one. For example, ["A","B"] gives
            // "A B " and then "A B".
            StringBuffer sb = new StringBuffer();
            for (String result : results) {
                sb.append(result).append(" ");
            }
            String inspectionResultStr = sb.toString();
            inspectionResultStr = inspectionResultStr.substring(0, inspectionResultStr.length() - 1);
            resultTV.setText(inspectionResultStr);
        }
        //处理数据
        loadMedList();
    }

    // 拼接药品列表数据
    private void loadMedList() {
        // Rebuilds medList in a fixed order: drugs, then goods, then health products. Each
        // non-empty section keeps its title row in front.
        medList.clear();
        if (drugTmpList.size() > 1) {
            medList.addAll(drugTmpList);
        }
        if (goodsTmpList.size() > 1) {
            medList.addAll(goodsTmpList);
        }
        if (healthProducts.size() > 1) {
            medList.addAll(healthProducts);
        }
        addDrugLL.setVisibility(View.VISIBLE);
        footer.setVisibility(View.VISIBLE);
        mAdapter.refreshDataList(medList);
    }

    /**
     * 获取处方类型
     */
    public void getPrescriptionDetail() {
        // Loads the prescription-type options. The same request runs again from the failure view.
        startProgress();
        // Types are appended to prescriptionTypeDatas, and the first one is selected unless
        // currposition was restored or a loaded detail already set the type.
        AppSystemRequestManager.loadEnumText(this, "PRSCRPT_CLASS", new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String paramobject, List<String> paramList, String jsonData) {
                endProgress();
                if (TextUtils.isEmpty(paramobject)) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    try {
                        // The text is parsed as a JSON object first, so invalid text falls into
                        // the catch block. It is then split on commas and colons, with braces and
                        // quotes stripped. For example, {"A":"B","C":"D"} gives the codes A and C
                        // with the names B and D.
                        JSONObject jsonObject2 = new JSONObject(paramobject.toString().replaceAll("", ""));
                        String tempStr = jsonObject2.toString();
                        String[] tempReadingInfo = tempStr.split(",");

                        for (int i = 0; i < tempReadingInfo.length; i++) {
                            PrescriptionTypeRes bean = new PrescriptionTypeRes();
                            String[] valueReadingInfo = tempReadingInfo[i].toString().split(":");
                            String key = valueReadingInfo[0].replace("}", "").replace("{", "").replace("\"", "");
                            String value = valueReadingInfo[1].replace("}", "").replace("{", "").replace("\"", "");
                            bean.setTypeCode(key);
                            bean.setTypeName(value);
                            prescriptionTypeDatas.add(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The adapter is built per successful load, and each row is drawn by a
                    // PrescriptionTypeViewHolder.
                    preTypeListAdapter = new ListDataAdapter<>(new ViewHolderCreator<PrescriptionTypeRes>() {
                        @Override
                        public ViewHolder<PrescriptionTypeRes> createViewHolder(int position) {
                            return new PrescriptionTypeViewHolder();
                        }
                    });
                    precriptionTypeListView.setAdapter(preTypeListAdapter);

                    if (!InputValidator.isListEmpty(prescriptionTypeDatas)) {
                        if (precriptionClass != null) {
                            for (int i = 0; i < prescriptionTypeDatas.size(); i++) {
                                if (precriptionClass.equals(prescriptionTypeDatas.get(i).getTypeCode())) {
                                    currposition = i;
                                    break;
                                }
                            }
                        }
                        // Without a matching precriptionClass, currposition keeps its current
                        // value: 0 by default, or the index restored from the chat cache. That
                        // entry is selected and its code becomes precriptionClass.
                        prescriptionTypeDatas.get(currposition).setSelected(true);
                        precriptionClass = prescriptionTypeDatas.get(currposition).getTypeCode();
                    }
                    preTypeListAdapter.setItems(prescriptionTypeDatas);

                    precriptionTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Moves the selection to the tapped type: the old entry is cleared,
                            // the new one is marked, and the list is redrawn. precriptionClass is
                            // what the review and the confirm screen receive.
                            precriptionClass = prescriptionTypeDatas.get(position).getTypeCode();
                            prescriptionTypeDatas.get(currposition).setSelected(false);
                            prescriptionTypeDatas.get(position).setSelected(true);
                            currposition = position;
                            preTypeListAdapter.setItems(prescriptionTypeDatas);
                            typeCode = prescriptionTypeDatas.get(position).getTypeCode();
                        }
                    });
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                endProgress();
                // A failure replaces the content with the failure view; clicking it requests the
                // type list again.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPrescriptionDetail();
                    }
                });
            }
        });

    }

    /**
     * 删除药品
     */
    @Override
    public void deleteDrug(PrescriptionDrugUsageBackRes item) {
        // Called by the adapter's delete action; it removes the item from whichever section holds
        // it and then rebuilds medList.
        drugUsageListAgent.removeDrugUsage(item, drugTmpList, goodsTmpList, healthProducts);
        loadMedList();
    }

    /**
     * 获取医生签名
     */
    private void getDocSignatureHttp() {
        // Looks up the current doctor's profile by the id from DocInfoManager.
        showProgressDialog(this);
        //请求医生签名信息
        DoctorRequestManager.getDocById(this, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<DocVo>() {
            @Override
            public void onSuccess(DocVo res, List<DocVo> list, String message) {
                cancelProgressDialog();
                //已设置签名则直接走点评，否则跳转设置签名
                if (res != null && !TextUtils.isEmpty(res.getDocSignature())) {
                    // The signature is cached under "doctorSignature" before the review continues.
                    CacheHelper.put("doctorSignature", res.getDocSignature());
                    getPrescriptionPretrialInfo();
                } else {
                    // Request code 4097: when the signature screen returns RESULT_OK with data,
                    // onActivityResult starts the review.
                    openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SIGNATURE.val(), 4097);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                cancelProgressDialog();
            }
        });
    }


    private void getPrescriptionDetailHttp() {
        // Loads a prescription by visit id and batch number into the same callback the template
        // loader uses.
        startProgress();
        PrescriptionRequest.getPrescriptionDetailByBatch(this, accessVisitId, batchNo, getDetailResult);
    }

    /**
     * 将处方详情转换为列表数据
     */
    private void convertDataBean(PrescriptionDetailRes item) {
        //姓名
        patName = TextUtils.isEmpty(patName) ? item.getPatName() : patName;
        // Replaces the diagnosis names and codes with the server lists. diseaseSelList is rebuilt
        // by pairing the two lists by index, and only when their sizes match; otherwise the
        // earlier diagnosis objects stay.
        results = (ArrayList<String>) item.getResults();
        icdCodes = (ArrayList<String>) item.getIcdCodes();
        if (results.size() == icdCodes.size()) {
            diseaseSelList = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                PrescriptionDiagnosisListRes diagnosis = new PrescriptionDiagnosisListRes();
                diagnosis.setIcdCode(icdCodes.get(i));
                diagnosis.setIcdName(results.get(i));
                diseaseSelList.add(diagnosis);
            }
        }
        // A detail with no drug rows keeps the section lists as they are, leaving only their title
        // rows unless items were already there.
        if (InputValidator.isListEmpty(item.getDetailList()))
            return;
        //正常列表展示
        List<PrescriptionDrugInfoRes> tempList = new ArrayList<>();
        tempList = item.getDetailList();
        //如果是检验检查返回的则排除缺少的药品
        if (!InputValidator.isListEmpty(defectDrugList)) {
            // Removes drugs whose code is in defectDrugList. The i-- after each removal makes the
            // loop re-check the element that moved into slot i; without it, that element would be
            // skipped.
            for (int i = 0; i < tempList.size(); i++) {
                for (int j = 0; j < defectDrugList.size(); j++) {
                    if (defectDrugList.get(j).getDrugCode().equals(tempList.get(i).getDrugCode())) {
                        tempList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        // Copies each server row into a usage item. The frequency text fills both dfName and
        // dfExecuteTime, and the appearance unit fills both totalUnit and drugApperanceUnit.
        for (PrescriptionDrugInfoRes drugInfoRes : tempList) {
            PrescriptionDrugUsageBackRes drugUsageItem = new PrescriptionDrugUsageBackRes();
            drugUsageItem.setDpId(drugInfoRes.getDpId());
            drugUsageItem.setDrugCode(drugInfoRes.getDrugCode());
            drugUsageItem.setDrugName(drugInfoRes.getDrugChemName());
            drugUsageItem.setDrugApperanceNum(drugInfoRes.getDrugApperanceNum());
            drugUsageItem.setDrusSpec(drugInfoRes.getDrugSpec());
            if (drugInfoRes.getUseDay() != null) {
                drugUsageItem.setUseDay(String.valueOf(drugInfoRes.getUseDay()));
            }
            drugUsageItem.setUsage(drugInfoRes.getUsageText());
            drugUsageItem.setDfCode(drugInfoRes.getFrequencyCode());
            drugUsageItem.setDfName(drugInfoRes.getFrequencyText());
            drugUsageItem.setDfDayNum(drugInfoRes.getDfDayNum());
            drugUsageItem.setEachDosage(drugInfoRes.getOneDosage());
            drugUsageItem.setEachDosageUnit(drugInfoRes.getDrugDosageUnit());
            drugUsageItem.setDrugDosageNum(drugInfoRes.getDrugDosageNum());
            drugUsageItem.setUsageCode(drugInfoRes.getUsageCode());
            drugUsageItem.setUseRemark(drugInfoRes.getUseRemarkText());
            drugUsageItem.setTotalUnit(drugInfoRes.getDrugApperanceUnit());
            drugUsageItem.setRemark(drugInfoRes.getOtherRemark());
            if (!TextUtils.isEmpty(drugInfoRes.getFrequencyQty())) {
                // The frequency quantity is parsed only when present; an empty value leaves
                // dfExecuteNum unset.
                drugUsageItem.setDfExecuteNum(Integer.parseInt(drugInfoRes.getFrequencyQty()));
            }
            drugUsageItem.setDfExecuteTime(drugInfoRes.getFrequencyText());
            drugUsageItem.setDrugApperanceUnit(drugInfoRes.getDrugApperanceUnit());
            drugUsageItem.setDrugPackingUnit(drugInfoRes.getDrugPackingUnit());
            drugUsageItem.setDismounting(drugInfoRes.getDismounting());
            drugUsageItem.setDrugManufaturer(drugInfoRes.getDrugManufaturer());
            drugUsageItem.setType(drugInfoRes.getType());
            // 按类型添加到各自group
            if (drugUsageItem.getType() != null && drugUsageItem.getType() == 1) {
                drugUsageItem.setTotal(drugInfoRes.getMinPackNum().toString());
                goodsTmpList.add(drugUsageItem);
            } else if (drugUsageItem.getType() != null && drugUsageItem.getType() == 0) {
                drugUsageItem.setTotal(drugInfoRes.getMinPackNum().toString());
                drugTmpList.add(drugUsageItem);
            } else {
                drugUsageItem.setTotal(drugInfoRes.getMinPackNum().toString());
                healthProducts.add(drugUsageItem);
            }
        }
    }

    /**
     * item点击事件，跳转用法页面
     */
    PrescriptionDrugListAdapter.OnItemClickListener itemOnClickListener = new PrescriptionDrugListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            PrescriptionDrugUsageBackRes bean = mAdapter.getItem(position);
            // Title rows are created in initListAdapter without a type, so tapping them does
            // nothing. Real items open the usage screen with request code 66.
            if (bean.getType() != null) {
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
                intent.putExtra("drugUsageData", bean);
                startActivityForResult(intent, 66);
            }
        }
    };

    /**
     * 长按事件，删除
     */
    PrescriptionDrugListAdapter.OnItemLongClickListener itemOnLongClickListener = new PrescriptionDrugListAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, final PrescriptionDrugUsageBackRes bean) {
            new MaterialDialog.Builder(PrescriptionListActivity.this)
                    .theme(Theme.LIGHT)
                    .content(R.string.wellebex_prescription_delete_drug_hint)
                    .positiveText(R.string.wellebex_common_yes_hint)
                    .negativeText(R.string.wellebex_common_no_hint)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Deletes only after the doctor confirms, then rebuilds the list so
                            // the section headers and footer update.
                            drugUsageListAgent.removeDrugUsage(bean, drugTmpList, goodsTmpList, healthProducts);
                            loadMedList();
                        }
                    }).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when they are RESULT_OK and carry data; a cancelled screen
        // leaves the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 4097:
                    getPrescriptionPretrialInfo();
                    break;
                case 66://选择用法用量添加
                    PrescriptionDrugUsageBackRes prescriptionDrug = data.getParcelableExtra("drugUsageData");
                    // An edited usage is saved across the three sections, because the agent
                    // receives all of them.
                    drugUsageListAgent.saveDrugUsage(prescriptionDrug, drugTmpList, goodsTmpList, healthProducts);
                    loadMedList();
                    break;
                case 65: //添加药品
                    PrescriptionDrugUsageBackRes addDrugToList = data.getParcelableExtra("drugUsageData");
                    if (addDrugToList != null) {
                        // A new item goes into the section that matches its type. An item with an
                        // unknown or null type is ignored, but the list is still reloaded.
                        if (addDrugToList.getType() != null && addDrugToList.getType() == 1) {
                            drugUsageListAgent.upsertDrugUsage(addDrugToList, goodsTmpList);
                        } else if (addDrugToList.getType() != null && addDrugToList.getType() == 0) {
                            drugUsageListAgent.upsertDrugUsage(addDrugToList, drugTmpList);
                        } else if (addDrugToList.getType() != null && addDrugToList.getType() == 2) {
                            drugUsageListAgent.upsertDrugUsage(addDrugToList, healthProducts);
                        }
                        loadMedList();
                    }
                    break;
            }
        }
    }

    /**
     * 处方点评
     */
    private void getPrescriptionPretrialInfo() {
        showProgressDialog(this);
        // Sends the patient data, the selected type, the diagnoses, the visit id and the drug rows
        // built from medList to the rational-use check.
        PrescriptionRequest.checkRationalUse(this, usId, null, patId, patName, patPhone, null, patAge, patSex, null, precriptionClass, results,
                icdCodes, accessVisitId, setOltPrescriptionMedDetailDto(true), new IHttpRequestListener<RationalUseSummaryRes>() {
                    @Override
                    public void onSuccess(final RationalUseSummaryRes item, List<RationalUseSummaryRes> list, String message) {
                        cancelProgressDialog();
                        if (item != null) {
                            // A review result of 0 passes. The item is marked successful and goes
                            // to the confirm screen with no remark.
                            if (item.getSysReviewResult() == 0) {//没问题
                                ToastHelper.show(PrescriptionListActivity.this, R.string.wellebex_prescription_pretrial_sucess_hint);
                                item.setDrugReviewSucess(true);
                                goToConfirmActivity(item, null);
                            } else {//点不过
                                // A failed review lists the issues. "Modify" only closes the
                                // dialog so the doctor can edit; "submit" continues with the
                                // warning text as addDrugReason and the review marked failed.
                                final PretrialDialog dialog = new PretrialDialog(PrescriptionListActivity.this, item.getRationalUseInfos());
                                dialog.show();
                                dialog.setListener(new PretrialDialog.PretrialListener() {
                                    @Override
                                    public void onModifyClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onSubmit(String warningRationalUseDesc) {
                                        item.setDrugReviewSucess(false);
                                        goToConfirmActivity(item, warningRationalUseDesc);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        // On failure, only the progress dialog closes and the doctor stays on this
                        // screen.
                        cancelProgressDialog();
                    }
                });
    }

    private void goToConfirmActivity(RationalUseSummaryRes item, String remark) {
        // Passes every collected value to the confirm screen, which is started without waiting for
        // a result.
        Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST_CONFIRM.val());

        intent.putExtra("addDrugReason", remark); //点评备注信息
        intent.putExtra("source", source);
        intent.putExtra("isDrugReviewSucess", item.getDrugReviewSucess());
        intent.putExtra("patName", patName);
        intent.putExtra("phone", patPhone);
        intent.putExtra("age", patAge);
        intent.putExtra("sex", patSex);
        intent.putExtra("patId", patId);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("consId", consId);
        intent.putExtra("modifyFlag", modifyPresFlag);
        intent.putExtra("pscriptId", pscriptId);
        // The displayed price text is put first. A set prescriptionFee then overwrites the same
        // key with its string value, so for a fee of 25.0 the extra becomes "25.0".
        if (!TextUtils.isEmpty(fastPrescriptionPriceSetTV.getText())) {
            intent.putExtra("fastPrePrice", fastPrescriptionPriceSetTV.getText());
        }
        intent.putExtra("usId", usId);
        intent.putExtra("prescriptionType", precriptionClass);
        // A signature is required only when the drugs section holds an item; isHaveDrug below
        // follows the same rule.
        intent.putExtra("needDoctorSignature", drugTmpList.size() > 1);
        intent.putStringArrayListExtra("results", results);
        intent.putStringArrayListExtra("icdCodes", icdCodes);
        intent.putParcelableArrayListExtra("diagnosisList", diseaseSelList);
        intent.putParcelableArrayListExtra("drugDataList", medList);
        intent.putExtra("consType", consType);
        if (prescriptionFee != null && prescriptionFee != -1)
            intent.putExtra("fastPrePrice", String.valueOf(prescriptionFee));

        //医嘱
        if (TextUtils.isEmpty(medicalOrderCET.getText())) {
            medicalOrder = "  ";
        } else {
            medicalOrder = medicalOrderCET.getText().toString();
        }
        intent.putExtra("sysReviewId", item.getSysReviewId());
        intent.putExtra("sysReviewResult", item.getSysReviewResult());
        intent.putExtra("medicalOrderCET", medicalOrder);
        if (drugTmpList.size() > 1) {
            intent.putExtra("isHaveDrug", true);
        } else {
            intent.putExtra("isHaveDrug", false);
        }

        startActivity(intent);
    }

    /**
     * 点评接口的药品参数
     */
    private JSONArray setOltPrescriptionMedDetailDto(boolean flag) {
        // Builds one JSON object per real item in medList and skips the title rows. The flag
        // parameter is not read.
        JSONArray jsonArray = new JSONArray();
        for (PrescriptionDrugUsageBackRes bean : medList) {
            if (!TextUtils.isEmpty(bean.getItemTitle()))//跳过头
                continue;
            RequestParams2 params = new RequestParams2();
            params.put("drugCode", bean.getDrugCode());
            params.put("type", bean.getType());
            params.put("minPackNum", bean.getTotal());
            params.put("oneDosage", bean.getEachDosage());
            params.put("drugDosageUnit", bean.getEachDosageUnit());
            params.put("frequencyCode", bean.getDfCode());
            try {
                // useDay divided by dfDayNum; for example, useDay "6" with dfDayNum 2 gives 3. Any
                // exception in parsing or dividing is swallowed, and the key is then left out.
                params.put("frequencyQty", Integer.valueOf(bean.getUseDay()) / bean.getDfDayNum());
            } catch (Exception e) {
            }
            params.put("totalDosage", bean.getTotal());
            params.put("usageCode", bean.getUsageCode());
            // An empty useDay is sent as 0.
            params.put("useDay", StringUtils.isEmpty(bean.getUseDay()) ? 0 : Integer.valueOf(bean.getUseDay()).intValue());
            // Joins both remarks with a comma when both exist, sends the one that exists
            // otherwise, and omits the key when both are empty.
            if (!StringUtils.isEmpty(bean.getUseRemark()) && !StringUtils.isEmpty(bean.getRemark())) {
                params.put("remark", bean.getUseRemark() + "," + bean.getRemark());
            } else if (!StringUtils.isEmpty(bean.getUseRemark()) && StringUtils.isEmpty(bean.getRemark())) {
                params.put("remark", bean.getUseRemark());
            } else if (StringUtils.isEmpty(bean.getUseRemark()) && !StringUtils.isEmpty(bean.getRemark())) {
                params.put("remark", bean.getRemark());
            }
            jsonArray.put(params);
        }
        return jsonArray;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so a held key does not open the
        // prompt again. An empty list finishes at once; otherwise the doctor must confirm leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (InputValidator.isListEmpty(medList)) {
                finish();
            } else {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(PrescriptionListActivity.this);
                builder.theme(Theme.LIGHT);
                builder.content(getString(R.string.wellebex_prescription_back_hint));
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
        }
        return false;
    }

    /**
     * 设置急速处方收费
     */
    @Override
    public void onAdd(String price, boolean preferentialPrice) {
        // An empty price leaves the fee and the label unchanged. Otherwise the parsed fee replaces
        // any server or intent value, and goToConfirmActivity sends it.
        if (!TextUtils.isEmpty(price)) {
            prescriptionFee = Double.valueOf(price);
            fastPrescriptionPriceSetTV.setText("￥" + CommonUtils.formatNumber(2, prescriptionFee));
        }
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * 注销登录
     */
    @Override
    public void onUserLogout() {
        // Logging out closes this screen.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 保存处方列表数据
     */
    private void savePrescriptionDataForReturnChat() {
        // Updates the cached record whose prescriptionId equals consId. If none matches, a new
        // record is added; if the cache is empty, a new list holding one record is set.
        if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionInfos())) {
            for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionInfos().size(); i++) {
                if (consId.equals(ConsultationManager.getInstance().getPrescriptionInfos().get(i).getPrescriptionId())) {
                    isAddNewInfo = false;
                    // These fields use the mapping that getBundleData reads back, so the two
                    // methods must change together.
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setSigned(modifyPresFlag);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setPrescriptionId(consId);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setRemark(patName);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setInstruction(patAge);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setVisitId(patId);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setPharmacyName(patPhone);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setStatus(patSex);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setOrderId(usId);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setDiagnosisCode(consType);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setDiagnosisList(diseaseSelList);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setPrescriptionName(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val());
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setDrugUsageList(medList);
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setTotalCount(currposition);
                    if (TextUtils.isEmpty(medicalOrderCET.getText())) {
                        medicalOrder = "";
                    } else {
                        medicalOrder = medicalOrderCET.getText().toString();
                    }
                    ConsultationManager.getInstance().getPrescriptionInfos().get(i).setFrequency(medicalOrder);
                    break;
                }
            }
            // isAddNewInfo starts true and becomes false only when a matching record was updated
            // above.
            if (isAddNewInfo) {
                ConsultationManager.getInstance().getPrescriptionInfos().add(savePrescriptionInfoChat());
            }
        } else {
            List<PrescriptionInfo> prescriptionInfos = new ArrayList<>();
            prescriptionInfos.add(savePrescriptionInfoChat());
            ConsultationManager.getInstance().setPrescriptionInfos(prescriptionInfos);
        }
        // Posts true in a NullableBooleanHolder before finishing, so listeners learn that the list
        // was saved for the chat.
        NullableBooleanHolder holder = new NullableBooleanHolder();
        holder.setValue(true);
        EventBus.getDefault().post(holder);
        finish();
    }

    /**
     * 聊天急速处方数据保存
     */
    private PrescriptionInfo savePrescriptionInfoChat() {

        // Builds a new cache record with the same field mapping as the in-place update in
        // savePrescriptionDataForReturnChat.
        PrescriptionInfo prescriptionInfo = new PrescriptionInfo();
        prescriptionInfo.setSigned(modifyPresFlag);
        prescriptionInfo.setDiagnosisList(diseaseSelList);
        prescriptionInfo.setPrescriptionId(consId);
        prescriptionInfo.setRemark(patName);
        prescriptionInfo.setInstruction(patAge);
        prescriptionInfo.setVisitId(patId);
        prescriptionInfo.setPharmacyName(patPhone);
        prescriptionInfo.setStatus(patSex);
        prescriptionInfo.setOrderId(usId);
        prescriptionInfo.setDiagnosisCode(consType);
        prescriptionInfo.setTotalCount(currposition);
        prescriptionInfo.setPrescriptionName(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val());
        prescriptionInfo.setDrugUsageList(medList);
        if (TextUtils.isEmpty(medicalOrderCET.getText())) {
            medicalOrder = "";
        } else {
            medicalOrder = medicalOrderCET.getText().toString();
        }
        prescriptionInfo.setFrequency(medicalOrder);
        return prescriptionInfo;
    }

    /**
     * EventBus 通知关闭界面
     */
    public void onEventMainThread(PrescriptionSummaryRes item) {
        // Under EventBus's onEventMainThread convention, this runs on the main thread whenever any
        // PrescriptionSummaryRes is posted, including the one posted by the return-to-chat click.
        finish();
    }

}
