/*
 * Lets the user pick a drug or goods item, either from a recently used list or by typing a
 * keyword, and hands the chosen item back to the caller as a "drugUsageData" result. Startup reads
 * the intent extras, wires up the views, and then loads the recent list unless isShowUsedDrug is
 * set. Typing swaps the recent list for live search results. Picking an item either opens a usage
 * screen for a result (codes 66 or 65) or builds the result directly; onActivityResult forwards
 * whatever the usage or catalog screen returns. The activity is registered as a user-status
 * listener for its whole life and closes on logout.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.adapter.RecentUsedDrugListAdapter;
import com.wellebex.prescription.adapter.DrugsListAdapter;
import com.wellebex.prescription.listener.DrugActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the DrugActionListener of DrugsListAdapter (set in initViewData), so add, lack
 * and look taps on search rows arrive at the methods below.
 */
public class PrescriptionSearchDrugsActivity extends WellebexBaseActivity implements IUserStatusListener, DrugActionListener{
    @InjectView
    private EditText drugETv;
    @InjectView
    private ImageView clearIV;
    @InjectView
    private ListView drugsLv;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RecyclerView drugListRV;
    @InjectView
    private RelativeLayout searchTitleLayout;
    @InjectView
    private RelativeLayout searchTitleRL;
    @InjectView
    private SwipeRefreshLayout drugListSRL;
    @InjectView
    private TextView recentUsedTV;
    @InjectView
    private TextView searchByCatalogTV;

    /**
     * Holds the current search results. A non-empty response replaces this reference with the
     * response list. An empty one clears the list and leaves a single placeholder whose drugId is
     * -1.
     */
    private List<PrescriptionDrugsListRes> drugsList = new ArrayList<>();
    /**
     * The item last chosen for adding. addPrescriptionDrugsResultActivity's direct branch reads
     * it, and the request-66 result reads it to fill a blank drug code, so it must be assigned
     * before either runs.
     */
    private PrescriptionDrugsListRes selDrug;
    private LinearLayoutManager mLayoutManager;
    private RecentUsedDrugListAdapter mRecentAdapter;
    private DrugsListAdapter mAdapter;
    // 添加药品时是否先进入用法页面
    private boolean addDrugWithUsage = true;
    private BizTypeEnums bizType;
    /**
     * Passed both to DrugsListAdapter and to the catalog screen opened from searchByCatalogTV.
     */
    private boolean drugLookFlag = false;
    /**
     * When true, the screen is search-only: the recent list is not fetched and the title row is
     * hidden. isShowLockDrugReg is copied from it and passed to the search adapter.
     */
    private Boolean isShowUsedDrug=false;
    private Boolean isShowLockDrugReg=false;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_search_drugs;
    }

    @Override
    protected void initLayout() {
        //注册
        WellebexUserManager.getInstance().register(this);
        // Must run before initViewData, because the search hint and the adapter constructor read
        // bizType, drugLookFlag and isShowLockDrugReg.
        getBundleData();
        initViewData();
        setToolBar(wellebexToolBar);
        if(!isShowUsedDrug){
            // Runs after initViewData because its success callback writes into mRecentAdapter,
            // which is created there.
            getRecentUsedDrugsHttp();
            setTitle("添加药品");
        }else{
            setTitle("搜索药品");
            searchTitleRL.setVisibility(View.GONE);
        }
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if(intent != null){
            isShowUsedDrug  = intent.getBooleanExtra("isShowUsedDrug",false);
            isShowLockDrugReg = isShowUsedDrug;
            addDrugWithUsage = intent.getBooleanExtra("addDrugWithUsage", true);
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            drugLookFlag = intent.getBooleanExtra("drugLookFlag", false);
        }
        // Falls back to FAST_PRP_FROM_IM when there is no intent or no "bizType" extra, so later
        // comparisons never see null.
        bizType = bizType == null ?  BizTypeEnums.FAST_PRP_FROM_IM : bizType;
    }

    /**
     * Shows progress, then asks PrescriptionRequest.listDrugsByType for the recent list with type
     * 2. An empty result hides both drugsLv and the recent-list label rather than showing an empty
     * list. A failure shows the fail view, and tapping it repeats this same request.
     */
    private void getRecentUsedDrugsHttp() {
        startProgress();
        IHttpRequestListener<PrescriptionDrugsListRes> listener = new IHttpRequestListener<PrescriptionDrugsListRes>() {
            @Override
            public void onSuccess(PrescriptionDrugsListRes t, List<PrescriptionDrugsListRes> list,
                                  String msg) {
                endProgress();
                setViewByStatus(SUCCESS_VIEW);
                if (!InputValidator.isListEmpty(list)) {
                    mRecentAdapter.refreshDataList(list);
                } else {
                    drugsLv.setVisibility(View.GONE);
                    recentUsedTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getRecentUsedDrugsHttp();
                    }
                });
            }
        };

        PrescriptionRequest.listDrugsByType(this, 2, listener);
    }

    private void initViewData() {
        // 点击清除按钮，清除内容
        clearIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text also fires afterTextChanged, which restores the recent-list
                // view.
                drugETv.setText("");
            }
        });

        // 统一设置hint
        drugETv.setHint((bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) ?
                R.string.wellebex_prescription_drug_search_hint: R.string.wellebex_prescription_search_goods_hint);

        // 搜索输入监听
        drugETv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Runs on every edit. An empty or whitespace-only keyword shows the recent-list
                // container, empties the search adapter and hides the search list. Any other
                // keyword hides the recent container and starts one search request per edit.
                String keyWord = drugETv.getText().toString().trim();
                if (StringUtils.isEmpty(keyWord)) {
                    drugListSRL.setVisibility(View.VISIBLE);
                    mAdapter.setDrugs(new ArrayList<PrescriptionDrugsListRes>());
                    drugsLv.setVisibility(View.GONE);
                } else {
                    drugListSRL.setVisibility(View.GONE);
                    searchDrugs(keyWord);
                }
            }
        });

        // Created after the text watcher is attached but before any text can be entered, so the
        // mAdapter reference in afterTextChanged is set by the time it fires.
        mAdapter = new DrugsListAdapter(this, drugLookFlag, isShowLockDrugReg);
        mAdapter.setListener(this);
        drugsLv.setAdapter(mAdapter);


        drugListSRL.setColorSchemeColors(getResources().getColor(R.color.wellebex_app_color_primary));
        // Converts 24dp to pixels for the refresh spinner's end offset; at a display density of
        // 2.0 this gives 48 px.
        drugListSRL.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Pull-to-refresh is disabled, so the layout only acts as a container whose visibility is
        // toggled by the text watcher.
        drugListSRL.setEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecentAdapter = new RecentUsedDrugListAdapter(this);
        mRecentAdapter.setOnItemClickListener(itemOnClickListener);
        mRecentAdapter.setOnItemAddListener(itemAddListener);
        drugListRV.setLayoutManager(mLayoutManager);
        drugListRV.setAdapter(mRecentAdapter);

        drugsLv.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PrescriptionDrugsListRes drugsListRes = (PrescriptionDrugsListRes) adapterView.getItemAtPosition(position);
                // Skips the no-result placeholder (drugId -1). Goods biz types select and add the
                // item; every other type only opens the drug instruction detail for its code.
                if (drugsListRes != null && drugsListRes.getDrugId() != -1L) {
                    if (bizType == BizTypeEnums.FAST_GOODS_FROM_IM || bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI) {
                        selDrug = drugsListRes;
                        addPrescriptionDrugsResultActivity(drugsListRes);
                    } else {
                        RequestParams2 params = new RequestParams2();
                        params.put("drugCode", drugsListRes.getDrugCode());
                        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
                    }
                }
            }
        });

        searchByCatalogTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("drugLookFlag",drugLookFlag);
                // Uses request code 65, the same code as adding from the recent list, so
                // onActivityResult forwards the catalog's result unchanged.
                openNewActivityForResult(PrescriptionActionContants.ACTION_ADD_DRUGS_OR_GOODS.val(),65,params);
            }
        });
    }


    /**
     * A response is applied only if the keyword still equals the field's trimmed text. For
     * example, typing "ab" then "abc" sends two requests; if the "ab" response arrives after the
     * field reads "abc", it is dropped. Failures are ignored, so the list keeps its previous
     * results.
     */
    private void searchDrugs(final String keyWord) {
        IHttpRequestListener<PrescriptionDrugsListRes> listener = new IHttpRequestListener<PrescriptionDrugsListRes>() {
            @Override
            public void onSuccess(PrescriptionDrugsListRes t, List<PrescriptionDrugsListRes> res, String msg) {
                // Ignores a response for a keyword that no longer matches the field.
                if (!keyWord.equals(drugETv.getText().toString().trim())) {
                    return;
                }
                if (!InputValidator.isListEmpty(res)) {
                    drugsList = res;
                } else {
                    drugsList.clear();
                    // The placeholder carries only drugId -1, which the list's item click handler
                    // checks for and ignores.
                    PrescriptionDrugsListRes placeholder = new PrescriptionDrugsListRes();
                    placeholder.setDrugId(-1L);
                    drugsList.add(placeholder);
                }
                mAdapter.setDrugs(drugsList);
                drugsLv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String code, String msg) {
            }
        };

        PrescriptionRequest.searchPrescriptionDrugs(this, keyWord, 2,
                listener);
    }


    /**
     * When usage entry is on and the item has a type, opens the usage screen with request 66 and
     * the item as "drugData". Otherwise it builds the result from the field this.selDrug rather
     * than the parameter, with a pack count of 1 and the item's default frequency, usage and
     * remark codes, returns it as RESULT_OK and finishes. Both call sites assign the field first.
     */
    private void addPrescriptionDrugsResultActivity(PrescriptionDrugsListRes selDrug) {
        if (addDrugWithUsage && selDrug.getType() != null) {
            Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
            intent.putExtra("drugData", selDrug);
            startActivityForResult(intent,66);
        } else {
            PrescriptionDrugUsageBackRes backRes = new PrescriptionDrugUsageBackRes();
            backRes.setDrugCode(this.selDrug.getDrugCode());
            backRes.setDrugName(this.selDrug.getDrugChemName());
            backRes.setDrusSpec(this.selDrug.getDrugSpec());
            backRes.setPackNum(1);
            backRes.setDrugPackingUnit(this.selDrug.getDrugPackingUnit());
            backRes.setDrugManufaturer(this.selDrug.getDrugManufaturer());
            backRes.setType(this.selDrug.getType());
            backRes.setDefaultFrequencyCode(this.selDrug.getDefaultFrequencyCode());
            backRes.setDefaultUsageCode(this.selDrug.getDefaultUsageCode());
            backRes.setDefaultRemarkCode(this.selDrug.getDefaultRemarkCode());
            Intent intent = new Intent();
            intent.putExtra("drugUsageData", backRes);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Adding from the recent list always goes through the usage screen with request 65. If an item
     * has a null type, nothing happens.
     */
    RecentUsedDrugListAdapter.OnItemAddListener itemAddListener = new RecentUsedDrugListAdapter.OnItemAddListener() {
        @Override
        public void addListener(int pos, PrescriptionDrugsListRes selDrug) {
            Intent addIntent = null;
            if (selDrug.getType() != null) {
                addIntent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
                addIntent.putExtra("drugData", selDrug);
                startActivityForResult(addIntent, 65);
            }
        }
    };

    /**
     * Tapping a recent row only shows the instruction detail for its drug code; it does not select
     * the row.
     */
    RecentUsedDrugListAdapter.OnRecentItemClickListener itemOnClickListener = new RecentUsedDrugListAdapter
            .OnRecentItemClickListener() {
        @Override
        public void onItemClick(int pos, PrescriptionDrugsListRes drug) {
            RequestParams2 params = new RequestParams2();
            params.put("drugCode",drug.getDrugCode());
            openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
        }
    };

    /**
     * Search-list add callback. It stores the item before delegating, because the direct-result
     * branch reads the field.
     */
    @Override
    public void addListener(int position, PrescriptionDrugsListRes selDrug) {
        this.selDrug = selDrug;
        addPrescriptionDrugsResultActivity(selDrug);
    }

    /**
     * 跳转缺药登记
     */
    @Override
    public void lackListener() {
        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LACK_DRUG_REGISTER.val());
    }

    /**
     * Opens the same instruction-detail screen as a list tap, keyed by drug code.
     */
    @Override
    public void lookListener(int position, PrescriptionDrugsListRes drug) {
        RequestParams2 params = new RequestParams2();
        params.put("drugCode",drug.getDrugCode());
        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
    }


    /**
     * Acts only on RESULT_OK with data present. With request 66, a blank drug code in the returned
     * usage is filled from selDrug before it is passed back. With request 65 (the recent add or
     * the catalog), the usage is passed back as is. If "drugUsageData" is missing, the activity
     * stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 66) {
                PrescriptionDrugUsageBackRes backRes = data.getParcelableExtra("drugUsageData");
                if (backRes != null) {
                    if(StringUtils.isEmpty(backRes.getDrugCode())){
                        backRes.setDrugCode(selDrug.getDrugCode());
                    }
                    Intent backIntent = new Intent();
                    backIntent.putExtra("drugUsageData", backRes);
                    setResult(RESULT_OK, backIntent);
                    finish();
                }
            } else if (requestCode == 65) {
                PrescriptionDrugUsageBackRes backRes = data.getParcelableExtra("drugUsageData");
                if (backRes != null) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra("drugUsageData", backRes);
                    setResult(RESULT_OK, backIntent);
                    finish();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        //注销
        WellebexUserManager.getInstance().unRegister(this);
        // Unregisters before super.onDestroy so the manager stops calling onUserLogout on this
        // activity once it is destroyed.
        super.onDestroy();
    }
    /**
     * 退出登录
     */
    @Override
    public void onUserLogout() {
        // Closing on logout discards any selection in progress without setting a result.
        finish();
    }

    /**
     * 登录成功
     */
    @Override
    public void onUserLogin() {
    }
}
