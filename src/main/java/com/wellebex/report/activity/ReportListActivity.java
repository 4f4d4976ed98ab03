/*
 * Screen for building a check or inspection report order. Patient and visit data, the chosen
 * diagnoses and any items already chosen arrive as intent extras. When no prescription number is
 * supplied, the latest record for the visit is fetched first so its patient complaint can prefill
 * the form. initViewData then builds a list with a header (patient, diagnoses, complaint) and a
 * footer (add button, price total). Diagnosis selection, item selection and the confirm step are
 * child screens. Their results rewrite the shared lists and totals, and checkDataCanSubmit
 * re-evaluates the generate button after every change.
 */
package com.wellebex.report.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.report.LatelyReportDetail;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.ListUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.report.R;
import com.wellebex.report.adapter.CheckListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查列表（生成检查/检验报告）
 */

public class ReportListActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    // 处方号
    private long osId;
    // 接诊流水号
    private long consId;
    // 接诊类型
    private String consType;
    // 患者就诊流水号
    private long pcId;
    // 患者ID
    private long patId;
    // 入口参数
    private String yzType;
    // 患者姓名
    private String patName;
    // 患者性别
    private int patSex;
    // 患者年龄
    private String patAge;
    // 患者主诉
    private String patWords;
    // 诊断Result结果
    private ArrayList<String> results = new ArrayList<>();
    // 诊断的ICD编码
    private ArrayList<String> icdCodes = new ArrayList<>();
    // item
    private ArrayList<ReportItemTypeRes> itemList;
    // 选中的诊断列表
    private ArrayList<ConsDiagnoseVo> diagnoseSelList;

    @InjectView
    private RecyclerView checkListRV;

    // 检查列表适配器
    private CheckListAdapter mAdapter;
    // 检查列表布局管理器
    private LinearLayoutManager mLayoutManager;

    /**
     * These views are not injected; initViewData looks them up in the inflated header and footer.
     * They stay null until it runs, so checkDataCanSubmit and the click handler depend on it
     * having run.
     */
    private LinearLayout diagnoseLL;
    private TextView resultTV;
    private EditText suitET;
    private RelativeLayout sumRL;
    private TextView sumPriceTV;
    private TextView addCheckTV;
    @InjectView
    private TextView generateCheckTV;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_check_list;
    }

    @Override
    protected void initLayout() {
        // Registering here is paired with unRegister in onDestroy so that logout can close the
        // screen.
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // getBundleData returns false only when there is no intent, and then nothing else is
        // built.
        if (getBundleData()) {
            if (ReportEnums.YZType.INSPECT.getValue().equals(yzType)) {
                setTitle(R.string.hs_report_inspect_title);
                generateCheckTV.setText(R.string.hs_generate_inspect_report_label);
            } else {
                setTitle(R.string.hs_report_check_title);
                generateCheckTV.setText(R.string.hs_generate_check_report_label);
            }
            // -666 is the default getBundleData uses when the osId extra is absent. In that case
            // the screen loads the latest record before building the views.
            if (osId != -666) {
                initViewData();
            } else {
                getNewRecordDetail();
            }
        }
    }

    /**
     * Copies every extra into fields, with -666 as the default for missing numbers. It returns
     * true whenever an intent exists, even if some extras are absent.
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            osId = intent.getLongExtra("osId", -666L);
            consId = intent.getLongExtra("consId", -666L);
            consType = intent.getStringExtra("consType");
            pcId = intent.getLongExtra("pcId", -666L);
            patId = intent.getLongExtra("patId", -666L);
            patName = intent.getStringExtra("patName");
            patAge = intent.getStringExtra("age");
            patSex = intent.getIntExtra("sex", -666);
            patWords = intent.getStringExtra("patWords");
            yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
            diagnoseSelList = intent.getParcelableArrayListExtra("diagnosisList");
            if (!ListUtils.isEmpty(diagnoseSelList)) {
                for (ConsDiagnoseVo p : diagnoseSelList) {
                    results.add(p.getDiagResult());
                    icdCodes.add(p.getDiagCode());
                }
            }
            // May be null or empty; initViewData then seeds the list with a heading row.
            itemList = intent.getParcelableArrayListExtra("recordChildList");
            return true;
        }
        return false;
    }

    /**
     * On success, initViewData runs whether or not a record came back. On failure, a retry view
     * calls this method again.
     */
    private void getNewRecordDetail() {
        startProgress();
        // A consId still at the -666 default is sent as null rather than as the sentinel.
        ReportRequest.queryLatelyReport(this, consType, consId != -666 ? consId : null, new IHttpRequestListener<LatelyReportDetail>() {
            @Override
            public void onSuccess(LatelyReportDetail respectObj, List<LatelyReportDetail> respectList, String extra) {
                endProgress();
                setViewByStatus(SUCCESS_VIEW);
                if (respectObj != null) {
                    String patTell = respectObj.getPatTell();
                    // An empty patTell keeps the complaint passed in the intent.
                    if (!StringUtils.isEmpty(patTell)) {
                        patWords = patTell;
                    }
                }
                initViewData();
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getNewRecordDetail();
                    }
                });
            }
        });
    }

    /**
     * Must run once before any click or result handling, because it creates the adapter, the
     * header and footer views, and itemList.
     */
    private void initViewData() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new CheckListAdapter(this);
        // Row click asks for confirmation and then deletes the item at pos from itemList.
        mAdapter.setOnItemClickListener(pos -> {
            DialogUtils.showTripleButtonDialog(this, "确定要删除该项吗？", getString(R.string.wellebex_common_sure_hint),
                    (isCancel, event) -> {
                        // Removal happens only when the dialog callback reports isCancel true.
                        if (isCancel) {
                            itemList.remove(pos);
                            mAdapter.refreshDataList(itemList);
                            // One remaining entry is treated as only the heading row, so the total
                            // is hidden.
                            if (itemList.size() <= 1) {
                                sumRL.setVisibility(View.GONE);
                            } else {
                                sumRL.setVisibility(View.VISIBLE);
                                // Null prices are skipped. For example, items priced 12.5, null
                                // and 30 sum to 42.5, which is formatted with scale 2.
                                Double totalPrice = 0.0;
                                for (ReportItemTypeRes p : itemList) {
                                    if (p.getItemPrice() != null) {
                                        totalPrice += p.getItemPrice();
                                    }
                                }
                                sumPriceTV.setText("￥" + StringUtils.formatDecimal(totalPrice, 2));
                            }
                            checkDataCanSubmit();
                        }
                    });

        });
        checkListRV.setLayoutManager(mLayoutManager);
        checkListRV.setAdapter(mAdapter);

        // The header is inflated without a parent and handed to the adapter at setHeaderView.
        View headerView = LayoutInflater.from(this).inflate(R.layout.hs_report_view_check_list_header, null);
        ((TextView) headerView.findViewById(R.id.patNameTV)).setText(patName);
        ((TextView) headerView.findViewById(R.id.patSexTV)).setText(CommonUtils.genderToText(patSex));
        ((TextView) headerView.findViewById(R.id.patAgeTV)).setText(patAge);
        diagnoseLL = (LinearLayout) headerView.findViewById(R.id.diagnoseLL);
        diagnoseLL.setOnClickListener(clickListener);
        resultTV = (TextView) headerView.findViewById(R.id.resultTV);
        setDiagnoseResult();
        suitET = (EditText) headerView.findViewById(R.id.suitET);
        suitET.setText(patWords);
        TextView suitNumTV = (TextView) headerView.findViewById(R.id.suitNumTV);
        int length = !StringUtils.isEmpty(patWords) ? patWords.length() : 0;
        // The counter shows the current length against 20. For example, a complaint "abc" shows 3
        // with 20.
        suitNumTV.setText(getString(R.string.hs_common_input_number_label, length, 20));
        suitET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // patWords follows the edit box, so the generate step sends the edited complaint
                // rather than the original extra.
                patWords = s.toString();
                int length = !StringUtils.isEmpty(patWords) ? patWords.length() : 0;
                suitNumTV.setText(getString(R.string.hs_common_input_number_label, length, 20));
                checkDataCanSubmit();
            }
        });
        mAdapter.setHeaderView(headerView);
        // Unlike the header, the footer is inflated against the RecyclerView without attaching, so
        // its layout params resolve.
        View footerView = LayoutInflater.from(this).inflate(R.layout.hs_report_view_check_list_footer, checkListRV, false);
        addCheckTV = (TextView) footerView.findViewById(R.id.addCheckTV);
        if (ReportEnums.YZType.INSPECT.getValue().equals(yzType)) {
            addCheckTV.setText(R.string.hs_report_add_inspect_label);
        }
        addCheckTV.setOnClickListener(clickListener);
        sumRL = (RelativeLayout) footerView.findViewById(R.id.sumRL);
        sumPriceTV = (TextView) footerView.findViewById(R.id.sumPriceTV);
        // The total is computed before any heading row is added. It is shown only when items came
        // from the intent.
        if (!ListUtils.isEmpty(itemList)) {
            Double totalPrice = 0.0;
            for (ReportItemTypeRes p : itemList) {
                if (p.getItemPrice() != null) {
                    totalPrice += p.getItemPrice();
                }
            }
            sumPriceTV.setText("￥" + StringUtils.formatDecimal(totalPrice, 2));
            sumRL.setVisibility(View.VISIBLE);
        } else {
            sumRL.setVisibility(View.GONE);
        }
        mAdapter.setFooterView(footerView);

        // An empty list gets one item carrying only a title. This heading row is why later checks
        // treat size 1 as "no items".
        if (ListUtils.isEmpty(itemList)) {
            itemList = new ArrayList<>();
            ReportItemTypeRes itemType = new ReportItemTypeRes();
            if (ReportEnums.YZType.INSPECT.getValue().equals(yzType)) {
                itemType.setItemTitle(getString(R.string.hs_report_item_type_inspect_label));
            } else {
                itemType.setItemTitle(getString(R.string.hs_report_item_type_check_label));
            }
            itemList.add(itemType);
        }
        mAdapter.refreshDataList(itemList);
        generateCheckTV.setOnClickListener(clickListener);
        checkDataCanSubmit();
    }

    /**
     * Joins the results with single spaces and drops the trailing one. For example, "A" and "B"
     * give "A B". With no results, the view is cleared.
     */
    private void setDiagnoseResult() {
        if (!ListUtils.isEmpty(results)) {
            StringBuffer sbResult = new StringBuffer();
            for (String p : results) {
                sbResult.append(p).append(" ");
            }
            String s = sbResult.toString();
            s = s.substring(0, s.length() - 1);
            resultTV.setText(s);
        } else {
            resultTV.setText("");
        }
    }

    /**
     * Dispatches by comparing the clicked view's identity with the fields set in initViewData. The
     * request codes 1, 3 and 4 are matched in onActivityResult.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == diagnoseLL) {
                RequestParams2 param = new RequestParams2();
                param.put("diagnosisList", diagnoseSelList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_DIAGNOSE.val(), 1, param);
            } else if (v == addCheckTV) {
                // With the heading row counted, 21 entries is the limit. At that size a toast is
                // shown and the selection screen is not opened.
                if (itemList.size() == 21) {
                    ToastHelper.show(R.string.hs_report_not_over_20_toast);
                    return;
                }
                RequestParams2 param = new RequestParams2();
                param.put(ReportEnums.YZType.class.getName(), yzType);
                param.put("recordChildList", itemList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_SELECT_CHECK.val(), 3, param);
            } else if (v == generateCheckTV) {
                // Forwards every entry field, plus the current complaint, diagnoses and items, to
                // the confirm screen.
                RequestParams2 param = new RequestParams2();
                param.put(ReportEnums.YZType.class.getName(), yzType);
                param.put("osId", osId);
                param.put("consId", consId);
                param.put("consType", consType);
                param.put("pcId", pcId);
                param.put("patId", patId);
                param.put("patName", patName);
                param.put("age", patAge);
                param.put("sex", patSex);
                param.put("patWords", patWords);
                param.put("diagnosisList", diagnoseSelList);
                param.put("recordChildList", itemList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_CONFIRM_LIST.val(), 4, param);
            }
        }
    };

    /**
     * Generate is enabled only with at least one diagnosis, non-empty complaint text and more than
     * one list entry. For example, a heading row plus one chosen item (size 2) is enough.
     */
    private void checkDataCanSubmit() {
        if (ListUtils.isEmpty(diagnoseSelList)
                || StringUtils.isEmpty(suitET.getText().toString())
                || ListUtils.isEmpty(itemList)
                || itemList.size() <= 1) {
            generateCheckTV.setEnabled(false);
        } else {
            generateCheckTV.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // The list is replaced even when the result is empty or null. results is then
                // cleared and generate is disabled.
                diagnoseSelList = data.getParcelableArrayListExtra("diagnosisList");
                results.clear();
                icdCodes.clear();
                if (!ListUtils.isEmpty(diagnoseSelList)) {
                    for (ConsDiagnoseVo p : diagnoseSelList) {
                        results.add(p.getDiagResult());
                        icdCodes.add(p.getDiagCode());
                    }
                }
                setDiagnoseResult();
                checkDataCanSubmit();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<ReportItemTypeRes> recordChildList = data.getParcelableArrayListExtra("recordChildList");
                // An empty selection result leaves the current items and total untouched.
                if (!ListUtils.isEmpty(recordChildList)) {
                    itemList.clear();
                    itemList.addAll(recordChildList);
                    mAdapter.refreshDataList(itemList);
                    if (itemList.size() <= 1) {
                        sumRL.setVisibility(View.GONE);
                    } else {
                        sumRL.setVisibility(View.VISIBLE);
                        Double totalPrice = 0.0;
                        // Summing recordChildList gives the same total as itemList, because
                        // itemList was just refilled from it.
                        for (ReportItemTypeRes p : recordChildList) {
                            if (p.getItemPrice() != null) {
                                totalPrice += p.getItemPrice();
                            }
                        }
                        sumPriceTV.setText("￥" + StringUtils.formatDecimal(totalPrice, 2));
                    }
                }
            }
            // Runs even when data is null, since the check depends only on current state.
            checkDataCanSubmit();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // A confirmed report closes this screen as well.
            finish();
        }
    }

    @Override
    public void onUserLogout() {
        // Calls the base class finish directly to leave on logout.
        super.finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
