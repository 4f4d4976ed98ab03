/*
 * Edits a prescription template. It loads a prescription's detail from the server, sorts its items
 * into three category lists (Western/patent drugs, non-drug goods and health products), shows them
 * in one RecyclerView whose footer holds the add-drug entry and the medical-order field, and saves
 * everything as a draft. initLayout runs getBundleData first, because the detail request needs the
 * Intent ids, and then initViewData, which builds the adapter before it requests the detail. The
 * search, usage and diagnosis screens report back to onActivityResult under request codes 65, 66
 * and 3. Each path edits the lists or the diagnosis state and then rebuilds medList, which is also
 * the list that saving walks.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugInfoRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSaveRes;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.usage.DrugUsageListAgent;
import com.wellebex.prescription.adapter.PrescriptionDrugListAdapter;
import com.wellebex.prescription.listener.DeleteDrugListener;
import com.wellebex.prescription.dialog.TemplateDialog;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 处方模板编辑页面
 */
public class PrescriptionTemplateEditActivity extends WellebexBaseActivity implements IUserStatusListener, DeleteDrugListener {
    /**
     * Made the activity's toolbar in initLayout; initViewData inflates the save menu into it.
     */
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Tapping this row opens TemplateDialog, pre-filled with the current templateName.
     */
    @InjectView
    private View templateNameRL;

    @InjectView
    private TextView templateNameTV;

    /**
     * Tapping this row opens the diagnosis screen with the current diseaseSelList; the result
     * returns under request code 3.
     */
    @InjectView
    private View diseaseRL;

    @InjectView
    private TextView diseaseNameTV;

    @InjectView
    private RecyclerView drugListRV;

    /**
     * This field lives in the list footer, not in the activity layout, so it is null until
     * initAdapter runs; setViewData and submitPrescriptionHttp depend on that order.
     */
    private EditText medicalOrderCET;

    private LinearLayout addDrugLL;

    /**
     * 快捷处方逻辑价格条目
     */
    private RelativeLayout fastPrescriptionPriceRL;
    /**
     * 药品adapter
     */
    private PrescriptionDrugListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * 诊断list
     */
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList;

    /**
     * 当前展示的药品列表
     */
    private ArrayList<PrescriptionDrugUsageBackRes> medList = new ArrayList<PrescriptionDrugUsageBackRes>();

    /**
     * Diagnosis names sent on save, kept index-aligned with icdCodes; the detail response replaces
     * them only when its list is non-empty, and resetDiseaseName rebuilds them from the diagnosis
     * screen's result.
     */
    private ArrayList<String> results = new ArrayList<String>();

    /**
     * ICD codes paired one-to-one with results by index.
     */
    private ArrayList<String> icdCodes = new ArrayList<String>();

    /**
     * Set true only when a drug returns from search (65) or from usage edit (66); backConfirmEvent
     * reads it to decide whether to ask before leaving.
     */
    private boolean drugModifyFlag = false;

    /**
     * Index 0 is the title row added in initAdapter, so loadMedList treats a size above 1 as
     * having real items; convertDataBean and onActivityResult route type 0 here.
     */
    private List<PrescriptionDrugUsageBackRes> drugTmpList = new ArrayList<PrescriptionDrugUsageBackRes>();//可用的西药中药集合

    /**
     * Same layout as drugTmpList (title row first), holding items of type 1.
     */
    private List<PrescriptionDrugUsageBackRes> goodsTmpList = new ArrayList<PrescriptionDrugUsageBackRes>();//可用的非药品集合

    /**
     * Same layout, holding every item whose type is neither 0 nor 1, including a null type.
     */
    private ArrayList<PrescriptionDrugUsageBackRes> healthProducts = new ArrayList<PrescriptionDrugUsageBackRes>();

    /**
     * Used with batchNo to fetch the detail only when pscriptId is empty.
     */
    private String accessVisitId;

    /**
     * Defaults to -1 when the Intent has no batchNo extra.
     */
    private long batchNo;

    private String consType;

    /**
     * Chooses which detail request runs; on save it becomes a Long, and Long.valueOf throws if it
     * is not numeric.
     */
    private String pscriptId;

    /**
     * Starts from the Intent extra, is overwritten by TemplateDialog and is sent as the template
     * name on save.
     */
    private String templateName;

    private LinearLayout medicalOrderLL;



    /**
     * Created at the end of initAdapter; every add, edit and delete of list items goes through it
     * before loadMedList redraws.
     */
    private DrugUsageListAgent drugUsageListAgent;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_prescription_activity_template_edit;
    }

    @Override
    protected void initLayout() {
        // getBundleData must precede initViewData, since the detail request reads pscriptId,
        // accessVisitId and batchNo; both registrations below are undone in onDestroy.
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        initWholeView();
        getBundleData();
        initViewListener();
        initViewData();
    }

    /**
     * 处理返回键事件
     */
    @Override
    protected void backConfirmEvent() {
        // With no drug change the screen closes at once; otherwise a dialog asks first, and cancel
        // leaves the user on the page.
        if (!drugModifyFlag) {
            //没更新处方信息直接返回
            finish();
        } else {//有更新，则提示关闭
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
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * 初始化药品列表
     */
    private void initAdapter() {
        // Must run before the detail request completes, because setViewData writes to mAdapter and
        // to the footer's medicalOrderCET.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new PrescriptionDrugListAdapter(this, this);
        mAdapter.setOnItemClickListener(itemOnClickListener);
        mAdapter.setOnItemLongClickListener(itemOnLongClickListener);

        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mAdapter);

        //Footer
        View footerView = LayoutInflater.from(this).inflate(R.layout.wellebex_prescription_list_drug_footer, drugListRV, false);
        // The footer tap opens drug search; the chosen drug comes back under request code 65.
        footerView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(),
                        65);
            }
        });

        fastPrescriptionPriceRL = (RelativeLayout) footerView.findViewById(R.id.fastPrescriptionPriceRL);
        // The footer's price row is hidden on this template screen.
        fastPrescriptionPriceRL.setVisibility(View.GONE);

        medicalOrderCET = (EditText) footerView.findViewById(R.id.medicalOrderCET);
        // Focuses the order field and puts the caret after any existing text.
        medicalOrderCET.requestFocus();
        medicalOrderCET.setSelection(medicalOrderCET.getText().length());
        //输入框解决列表嵌套editText上下滑动事件冲突
        medicalOrderCET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the field the parent may not intercept, so the
                // EditText scrolls its own text; ACTION_UP lifts the block so the list can scroll
                // again.
                if (v.getId() == R.id.medicalOrderCET) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                medicalOrderCET.requestFocus();
                // Returning false lets the EditText still handle the touch normally, such as
                // placing the cursor.
                return false;
            }
        });
        addDrugLL = (LinearLayout) footerView.findViewById(R.id.addDrugLL);
        medicalOrderLL = (LinearLayout) footerView.findViewById(R.id.medicalOrderLL);
        mAdapter.setFooterView(footerView);
        ///////////////////西成药按类别[类别,药品1,药品2,...]///////////////////////////////////////////////////
        /////////////////////////////////////公共类别///////////////////////////////////////////////////////
        //西成药类别
        PrescriptionDrugUsageBackRes itemTypeEntity = new PrescriptionDrugUsageBackRes();
        // Title rows carry only itemTitle and no type: onItemClick ignores them because their type
        // is null, and submitPrescriptionHttp skips them because their title is set.
        itemTypeEntity.setItemTitle(getString(R.string.wellebex_prescription_item_type_drug_label));
        drugTmpList.add(itemTypeEntity);

        //非药品类别
        PrescriptionDrugUsageBackRes goodItemTypeEntity = new PrescriptionDrugUsageBackRes();
        goodItemTypeEntity.setItemTitle(getString(R.string.wellebex_prescription_item_type_goods_label));
        goodsTmpList.add(goodItemTypeEntity);

        //保健品类别
        PrescriptionDrugUsageBackRes healthItemTypeEntity = new PrescriptionDrugUsageBackRes();
        healthItemTypeEntity.setItemTitle(getString(R.string.wellebex_prescription_item_type_health_label));
        healthProducts.add(healthItemTypeEntity);
        drugUsageListAgent=new DrugUsageListAgent();
    }

    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_save);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the save item triggers submission; returning false leaves the event
                // unconsumed.
                if (item.getItemId() == R.id.toolbarSaveBtn) {
                    submitPrescriptionHttp();
                }
                return false;
            }
        });
        // The adapter and footer views must exist before getPrescriptionDetailHttp, whose success
        // path fills them.
        initAdapter();

        getPrescriptionDetailHttp();
    }

    /**
     * 初始化控件监听事件
     */
    private void initViewListener() {
        //输入模板名称
        templateNameRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // On confirm, both the shown name and the templateName used on save are updated.
                new TemplateDialog(PrescriptionTemplateEditActivity.this, new TemplateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        templateNameTV.setText(inputText);
                        templateName = inputText;
                    }
                }, templateName).show();
            }
        });

        //跳转诊断
        diseaseRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                // The diagnosis screen receives source 5 and the current selection, so it can show
                // what is already chosen.
                params.put("source", 5);
                params.put("diagnosisList", diseaseSelList);
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_DIAGNOSE.val(),
                        3, params);
            }
        });
    }

    /**
     * 获取传递参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            accessVisitId = intent.getStringExtra("accessVisitId");
            batchNo = intent.getLongExtra("batchNo", -1);
            pscriptId = intent.getStringExtra("pscriptId");
            templateName = intent.getStringExtra("prescriptionTemplateName");
            consType = intent.getStringExtra("consType");
        }
    }

    /**
     * 拉取处方详情
     */
    private void getPrescriptionDetailHttp() {
        startProgress();
        // A non-empty pscriptId takes precedence; otherwise the detail is looked up by visit id
        // and batch number.
        if (!StringUtils.isEmpty(pscriptId)) {
            PrescriptionRequest.getPrescriptionDetail(this, pscriptId, getDetailResult);
        } else {
            PrescriptionRequest.getPrescriptionDetailByBatch(this, accessVisitId, batchNo, getDetailResult);
        }
    }

    /**
     * A null body shows the empty view; a failure shows the fail view, and tapping it repeats the
     * request.
     */
    private IHttpRequestListener<PrescriptionDetailRes> getDetailResult = new IHttpRequestListener<PrescriptionDetailRes>() {
        @Override
        public void onSuccess(PrescriptionDetailRes prescriptionDetailRes, List<PrescriptionDetailRes> list, String s) {
            endProgress();
            if (prescriptionDetailRes != null) {
                setViewByStatus(SUCCESS_VIEW);
                setViewData(prescriptionDetailRes);
            } else {
                setViewByStatus(EMPTY_VIEW);
            }
        }

        @Override
        public void onFail(String code, String errorMsg) {
            endProgress();
            setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getPrescriptionDetailHttp();
                }
            });
        }
    };

    PrescriptionDrugListAdapter.OnItemClickListener itemOnClickListener = new PrescriptionDrugListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // A null type marks a category title row, which has no usage to edit.
            PrescriptionDrugUsageBackRes drugInfo = mAdapter.getItem(position);
            if (drugInfo.getType() != null) {
                //类型不为空的条目才可以单击修改用法用量
                Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
                intent.putExtra("drugUsageData", drugInfo);
                // The edited item returns under request code 66 and is merged by saveDrugUsage.
                startActivityForResult(intent, 66);
            }
        }
    };

    PrescriptionDrugListAdapter.OnItemLongClickListener itemOnLongClickListener = new PrescriptionDrugListAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, final PrescriptionDrugUsageBackRes drug) {
            // Long-press asks for confirmation before removing the item.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(PrescriptionTemplateEditActivity.this);
            builder.theme(Theme.LIGHT);
            builder.content(R.string.wellebex_prescription_delete_drug_hint);
            builder.positiveText(R.string.wellebex_common_yes_hint);
            builder.negativeText(R.string.wellebex_common_no_hint);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Deleting from the dialog and deleting through deleteDrug both go through
                    // removeDrugUsage and then rebuild medList, so the adapter always shows the
                    // category lists as they now stand.
                    drugUsageListAgent.removeDrugUsage(drug, drugTmpList, goodsTmpList, healthProducts);
                    loadMedList();
                }
            });
            builder.show();

        }
    };

    /**
     * 展示药品信息
     */
    private void setViewData(PrescriptionDetailRes bean) {
        // Sets up the empty-state view for drugListRV with the no-list text, then fills the fields
        // from the response.
        initWholeView(R.id.drugListRV, R.string.wellebex_prescription_no_list, false);
        getEmptyTextView().setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        medicalOrderCET.setText(bean.getMedicalOrder());
        medicalOrderCET.requestFocus();
        medicalOrderCET.setSelection(medicalOrderCET.getText().length());
        // The name shown comes from the Intent or the dialog, not from the response.
        templateNameTV.setText(templateName);
        diseaseNameTV.setText(bean.getResult());
        // Clears diseaseSelList or creates it, so createDiagnosisList appends into an empty list.
        if (diseaseSelList != null) {
            diseaseSelList.clear();
        } else {
            diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();
        }
        // When the response has no names or codes, the previous results and icdCodes are kept as
        // they were.
        if (!InputValidator.isListEmpty(bean.getResults())) {
            results.clear();
            results.addAll(bean.getResults());
        }
        if (!InputValidator.isListEmpty(bean.getIcdCodes())) {
            icdCodes.clear();
            icdCodes.addAll(bean.getIcdCodes());
        }
        // Rebuilds diseaseSelList from the parallel name and code lists, so the diagnosis screen
        // opens with them selected.
        createDiagnosisList(bean.getResults(), bean.getIcdCodes());
        // Appends the response items to the three category lists; loadMedList then flattens them
        // for display.
        convertDataBean(bean);
        //更新UI
        loadMedList();

    }

    /**
     * Any PrescriptionSummaryRes posted on the EventBus closes this screen; the onEventMainThread
     * name makes EventBus deliver it on the UI thread.
     */
    public void onEventMainThread(PrescriptionSummaryRes event) {
        finish();
    }

    @Override
    public void onUserLogout() {
        // On logout the screen closes straight away through super.finish.
        super.finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results without data, are ignored for all three request codes.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 65://返回结果为药品信息

                    PrescriptionDrugUsageBackRes spgBean = data.getParcelableExtra("drugUsageData");
                    if (spgBean != null) {
                        drugModifyFlag = true;
                        // Routing by type: 1 goes to goods, 0 to drugs, anything else (for example
                        // null or 2) to health products; upsertDrugUsage works only on the chosen
                        // list.
                        if (spgBean.getType() != null && spgBean.getType() == 1) {
                            drugUsageListAgent.upsertDrugUsage(spgBean, goodsTmpList);
                        } else if (spgBean.getType() != null && spgBean.getType() == 0) {

                            drugUsageListAgent.upsertDrugUsage(spgBean, drugTmpList);
                        } else {

                            drugUsageListAgent.upsertDrugUsage(spgBean, healthProducts);
                        }
                        loadMedList();

                    }

                    break;
                case 66://用法用量修改页面返回结果
                    PrescriptionDrugUsageBackRes updateBean = data.getParcelableExtra("drugUsageData");
                    if (updateBean != null) {
                        drugModifyFlag = true;
                        // All three lists are passed, since the edited item may sit in any
                        // category.
                        drugUsageListAgent.saveDrugUsage(updateBean, drugTmpList, goodsTmpList, healthProducts);
                        loadMedList();
                    }
                    break;
                case 3://诊断页面返回
                    //更新实体类
                    diseaseSelList = data.getParcelableArrayListExtra("diagnosisList");
                    //更新UI
                    resetDiseaseName();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 重置诊断信息
     */
    private void resetDiseaseName() {
        // A null or empty selection leaves results, icdCodes and the label unchanged.
        if (!InputValidator.isListEmpty(diseaseSelList)) {
            results.clear();
            icdCodes.clear();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < diseaseSelList.size(); i++) {
                PrescriptionDiagnosisListRes bean = diseaseSelList.get(i);
                results.add(bean.getIcdName());
                icdCodes.add(bean.getIcdCode());
                // Names are joined by single spaces; for example A, B and C give "A B C", with no
                // trailing space.
                sb.append(bean.getIcdName());
                if (i != diseaseSelList.size() - 1 && diseaseSelList.size() > 1) {
                    sb.append(" ");
                }
            }
            diseaseNameTV.setText(sb.toString());
        }
    }

    /**
     * 更新药品列表
     */
    private void loadMedList() {
        //把原先的数据清空
        medList.clear();
        // A size above 1 means the category has items beyond its title row; for example [title]
        // adds nothing, while [title, drugX] adds both, so the title heads its items.
        if (drugTmpList.size() > 1) {
            //如果第二项不为空，说明有药品，加入
            medList.addAll(drugTmpList);
        }
        if (goodsTmpList.size() > 1) {
            medList.addAll(goodsTmpList);
        }
        if (healthProducts.size() > 1) {
            medList.addAll(healthProducts);
        }
        // The adapter gets the rebuilt flat list in fixed order: drugs, then goods, then health
        // products.
        mAdapter.refreshDataList(medList);
    }

    /**
     * 把诊断信息接口的数据转化成实体数据
     */
    private void createDiagnosisList(List<String> results, List<String> icdCodes) {
        // A missing list or a length mismatch adds nothing; for example two names and one code
        // leave diseaseSelList empty.
        if (InputValidator.isListEmpty(results) || InputValidator.isListEmpty(icdCodes)
                || results.size() != icdCodes.size()) {
            return;
        }
        for (int i = 0; i < results.size(); i++) {
            PrescriptionDiagnosisListRes infoBean = new PrescriptionDiagnosisListRes();
            infoBean.setIcdName(results.get(i));
            infoBean.setIcdCode(icdCodes.get(i));
            diseaseSelList.add(infoBean);
        }
    }

    /**
     * 把接口返回的详情信息转换成搜索的处方实体
     */
    private void convertDataBean(PrescriptionDetailRes bean) {
        // A response with no detail items leaves the category lists holding only their title rows.
        if (InputValidator.isListEmpty(bean.getDetailList()))
            return;
        for (PrescriptionDrugInfoRes drugInfo : bean.getDetailList()) {
            PrescriptionDrugUsageBackRes drugBean = new PrescriptionDrugUsageBackRes();
            drugBean.setDpId(drugInfo.getDpId());
            drugBean.setDrugCode(drugInfo.getDrugCode());
            // The chemical name is used as the display drug name.
            drugBean.setDrugName(drugInfo.getDrugChemName());
            drugBean.setDrugApperanceNum(drugInfo.getDrugApperanceNum());
            drugBean.setDrusSpec(drugInfo.getDrugSpec());
            if (drugInfo.getUseDay() != null)
                drugBean.setUseDay(String.valueOf(drugInfo.getUseDay()));
            drugBean.setUsage(drugInfo.getUsageText());
            drugBean.setDfCode(drugInfo.getFrequencyCode());
            drugBean.setDfName(drugInfo.getFrequencyText());
            drugBean.setDfDayNum(drugInfo.getDfDayNum());
            drugBean.setEachDosage(drugInfo.getOneDosage());
            drugBean.setEachDosageUnit(drugInfo.getDrugDosageUnit());
            drugBean.setDrugDosageNum(drugInfo.getDrugDosageNum());
            drugBean.setUsageCode(drugInfo.getUsageCode());
            drugBean.setUseRemark(drugInfo.getUseRemarkText());
            drugBean.setTotalUnit(drugInfo.getDrugApperanceUnit());
            drugBean.setRemark(drugInfo.getOtherRemark());
            // frequencyQty is parsed only when non-empty; Integer.parseInt throws on non-numeric
            // text.
            if (!TextUtils.isEmpty(drugInfo.getFrequencyQty()))
                drugBean.setDfExecuteNum(Integer.parseInt(drugInfo.getFrequencyQty()));
            drugBean.setDfExecuteTime(drugInfo.getFrequencyText());
            drugBean.setDrugApperanceUnit(drugInfo.getDrugApperanceUnit());
            drugBean.setDrugPackingUnit(drugInfo.getDrugPackingUnit());
            drugBean.setDismounting(drugInfo.getDismounting());
            drugBean.setDrugManufaturer(drugInfo.getDrugManufaturer());
            drugBean.setType(drugInfo.getType());
            // Every branch sets total from minPackNum; routing by type matches request code 65 in
            // onActivityResult.
            if (drugBean.getType() != null && drugBean.getType() == 1) {
                //非药品
                drugBean.setTotal(drugInfo.getMinPackNum().toString());
                goodsTmpList.add(drugBean);
            } else if (drugBean.getType() != null && drugBean.getType() == 0) {
                //西成药
                drugBean.setTotal(drugInfo.getMinPackNum().toString());
                drugTmpList.add(drugBean);
            } else {
                //保健品
                drugBean.setTotal(drugInfo.getMinPackNum().toString());
                healthProducts.add(drugBean);
            }
        }
    }

    /**
     * 转换成需要保存的处方信息
     */
    private void submitPrescriptionHttp() {
        // medList is empty only when no category has real items, since loadMedList adds a title
        // row only together with its items.
        if (InputValidator.isListEmpty(medList)) {
            ToastHelper.show(this, getString(R.string.wellebex_prescription_no_drug_hint));
            return;
        }
        showProgressDialog(this);
        JSONArray drugDetailJqData = new JSONArray();
        for (PrescriptionDrugUsageBackRes bean : medList) {
            // Title rows are skipped, so only real items become JSON entries.
            if (!TextUtils.isEmpty(bean.getItemTitle()))
                continue;
            RequestParams2 params = new RequestParams2();
            params.put("drugCode", bean.getDrugCode());
            params.put("type", bean.getType());
            params.put("minPackNum", bean.getTotal());
            params.put("oneDosage", bean.getEachDosage());
            params.put("drugDosageUnit", bean.getEachDosageUnit());
            params.put("frequencyCode", bean.getDfCode());
            try {
                // frequencyQty is useDay divided by dfDayNum; for example "7" and 2 give 3 when
                // the division is integer. If parsing or dividing throws, the key is left out.
                params.put("frequencyQty", Integer.valueOf(bean.getUseDay()) / bean.getDfDayNum());
            } catch (Exception e) {
            }
            // totalDosage and minPackNum both carry the item's total.
            params.put("totalDosage", bean.getTotal());
            params.put("usageCode", bean.getUsageCode());
            // An empty useDay is sent as 0.
            params.put("useDay", StringUtils.isEmpty(bean.getUseDay()) ? 0 : Integer.valueOf(bean.getUseDay()));
            // Usage remark and other remark are joined by a comma when both exist; for example
            // "after meals" and "x" give "after meals,x". With neither, no remark key is sent.
            if (StringUtils.isEmpty(bean.getUseRemark()) == false && StringUtils.isEmpty(bean.getRemark()) == false) {
                params.put("remark", bean.getUseRemark() + "," + bean.getRemark());
            } else if (StringUtils.isEmpty(bean.getUseRemark()) == false && StringUtils.isEmpty(bean.getRemark())) {
                params.put("remark", bean.getUseRemark());
            } else if (StringUtils.isEmpty(bean.getUseRemark()) && StringUtils.isEmpty(bean.getRemark()) == false) {
                params.put("remark", bean.getRemark());
            }
            drugDetailJqData.put(params);
        }

        //修改时才传，新建时不需要传该值
        Long pscriptIdLong = StringUtils.isEmpty(pscriptId) == true ? null : Long.valueOf(pscriptId);
        // An empty medical order is sent as a single space instead of an empty string.
        String medicalOrderStr = TextUtils.isEmpty(medicalOrderCET.getText()) == true ? " " : medicalOrderCET.getText().toString();
        // On success the screen closes; on failure the server message is shown in a toast and the
        // user can edit and save again.
        PrescriptionRequest.savePrescriptionDraft(this, pscriptIdLong, templateName,
                results, icdCodes, drugDetailJqData, medicalOrderStr, new IHttpRequestListener<PrescriptionSaveRes>() {

                    @Override
                    public void onSuccess(PrescriptionSaveRes res, List<PrescriptionSaveRes> resList, String msg) {
                        cancelProgressDialog();
                        finish();
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        cancelProgressDialog();
                        ToastHelper.show(PrescriptionTemplateEditActivity.this, errorMsg);
                    }
                });
    }

    @Override
    public void deleteDrug(PrescriptionDrugUsageBackRes drugInfo) {
        drugUsageListAgent.removeDrugUsage(drugInfo, drugTmpList, goodsTmpList, healthProducts);
        loadMedList();
    }
}
