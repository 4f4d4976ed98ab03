/*
 * Shows a paged list of drugs for one category and returns a chosen drug, with its usage, to the
 * caller. initLayout reads the intent extras and, only when a category code is present, wires a
 * PageLoader, adapter and list view; the list view then drives loadData page by page through
 * searchDrugsByCategory. Tapping an in-stock goods row, or a row's add button, records the drug in
 * selDrug and opens the usage screen with request code 66. Look actions and all other taps open
 * the instruction detail page. A RESULT_OK reply from the usage screen gets selDrug's code stamped
 * on it and is passed back as this activity's result. selDrug survives recreation through saved
 * instance state, and logout closes the screen.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.PageSizeConstants;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugSearchRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.listener.DrugActionListener;
import com.wellebex.prescription.viewholder.PrescriptionDrugsViewHolder;
import com.wellebex.json.RequestParams2;

import java.util.List;

/**
 * Acts as the user-status listener (logout closes it), the PageLoader's data source, and the
 * DrugActionListener for buttons inside each row.
 */
public class PrescriptionDrugListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener, DrugActionListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RefreshAndMoreListView drugListView;

    @Override
    public void onUserLogin() {
        // do nothing
    }

    @Override
    public void onUserLogout() {
        // Logout closes the list; login needs no handling because the screen is already open.
        finish();
    }

    /**
     * 药品类型
     */
    private int type;

    /**
     * 药品类型code
     */
    private String drugTypeCode;

    /**
     * 业务类型
     */
    private BizTypeEnums bizType;

    /**
     * 列表显示信息
     */
    private PageLoader<PrescriptionDrugsListRes> pagedListDataModel;

    /**
     * Given the loader's paged list at setup, and given it again after every load.
     */
    private PagedListAdapter<PrescriptionDrugsListRes> mAdapter;

    /**
     * 是添加
     */
    private boolean addDrugWithUsage = true;

    /**
     * The drug whose usage screen was last opened; onActivityResult reads its code, so it is set
     * before each launch and restored after recreation.
     */
    private PrescriptionDrugsListRes selDrug;

    /**
     * 是看药
     */
    private boolean drugLookFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_drug_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        if (getIntentData()) {
            initViewData();
        }
    }

    /**
     * Defaults when extras are absent: type 0, addDrugWithUsage true, drugLookFlag false. The
     * title is chosen with the look flag first, then prescription business types versus goods
     * types. Returns false for a null or empty drugTypeCode, in which case initViewData never runs
     * and nothing loads.
     */
    public boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("drugType", 0);
            drugTypeCode = intent.getStringExtra("drugTypeCode");
            addDrugWithUsage = intent.getBooleanExtra("addDrugWithUsage", true);
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            drugLookFlag = intent.getBooleanExtra("drugLookFlag", false);
        }
        // bizType is still null here if the intent is null or lacks the extra, so it falls back to
        // the IM prescription flow.
        bizType = bizType == null ? BizTypeEnums.FAST_PRP_FROM_IM : bizType;
        if (drugLookFlag) {
            setTitle(R.string.wellebex_prescription_look_drugs_name);
        } else {
            if (bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) {
                setTitle(R.string.wellebex_prescription_add_drugs_title_name);
            } else {
                setTitle(R.string.wellebex_prescription_add_goods_name);
            }
        }
        return !TextUtils.isEmpty(drugTypeCode);
    }

    private void initViewData() {
        // Pages are requested with the shared page size; the loader calls back into loadData
        // through setListener.
        pagedListDataModel = new PageLoader<PrescriptionDrugsListRes>(PageSizeConstants.pageSize);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<PrescriptionDrugsListRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<PrescriptionDrugsListRes>() {
            @Override
            public ViewHolder<PrescriptionDrugsListRes> createViewHolder(int position) {
                // The activity is passed twice: once as the context and once as the
                // DrugActionListener, so the row's add and look buttons reach addListener and
                // lookListener. drugLookFlag is passed so the holder can render look mode.
                return new PrescriptionDrugsViewHolder(PrescriptionDrugListActivity.this, PrescriptionDrugListActivity.this, drugLookFlag);
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        drugListView.setPagedListDataModel(pagedListDataModel);
        drugListView.setAdapter(mAdapter);
        // Starts the first page request, which arrives in loadData.
        drugListView.autoLoadData();
        drugListView.setOnItemClickListener(new SafeItemClickListener() {

            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only goods business types with no lack status (null or 0) go to the usage
                // screen. For example, FAST_GOODS_FROM_IM with lack status 1, or any prescription
                // type whatever its status, falls through to the instruction page.
                PrescriptionDrugsListRes drugsListRes = (PrescriptionDrugsListRes) parent.getItemAtPosition(position);
                // 商品类业务且缺货状态为空或0时，进入用法添加页面
                if ((bizType == BizTypeEnums.FAST_GOODS_FROM_IM || bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI)
                        && (drugsListRes.getLackStatus() == null || drugsListRes.getLackStatus() == 0)) {
                    selDrug = drugsListRes;
                    addPrescriptionDrugsResultActivity(selDrug);

                } else {// 其他情况，走到药品说明书
                    // The instruction page is keyed only by drugCode.
                    RequestParams2 params = new RequestParams2();
                    params.put("drugCode", drugsListRes.getDrugCode());
                    openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
                }
            }

        });
    }

    /**
     * Called by the PageLoader with the page size, the page number and whether this is a refresh.
     * A null body or an empty list is stored as no data with total 0; otherwise the list and
     * server total are stored. Both branches then refresh the adapter and tell the list view
     * whether the data is empty and whether the last page was reached, which ends its loading
     * state.
     */
    @Override
    public void loadData(final int pageSize, int pageNum, final boolean isRefresh) {
        PrescriptionRequest.searchDrugsByCategory(PrescriptionDrugListActivity.this, drugTypeCode, type,
                pageNum, pageSize, new IHttpRequestListener<PrescriptionDrugSearchRes>() {

                    @Override
                    public void onSuccess(PrescriptionDrugSearchRes body, List<PrescriptionDrugSearchRes> errorData, String msg) {
                        if (body == null || InputValidator.isListEmpty(body.getList())) {
                            pagedListDataModel.setPageData(null, 0, isRefresh);
                        } else {
                            pagedListDataModel.setPageData(body.getList(), body.getTotal(), isRefresh);
                        }
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setPagedList(pagedListDataModel.getPagedList());
                        drugListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The loader is rolled back rather than given data, then the view is
                        // finished the same way as on success, so the list does not stay in a
                        // loading state.
                        pagedListDataModel.rollback();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setPagedList(pagedListDataModel.getPagedList());
                        drugListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                    }

                });

    }

    /**
     * Row add button: unlike a row tap, it skips the business-type and lack-status check.
     */
    @Override
    public void addListener(int position, PrescriptionDrugsListRes drugRes) {
        selDrug = drugRes;
        addPrescriptionDrugsResultActivity(drugRes);
    }

    /**
     * Row look button: opens the same instruction page as the row-tap fallback.
     */
    @Override
    public void lookListener(int position, PrescriptionDrugsListRes drugRes) {
        RequestParams2 params = new RequestParams2();
        params.put("drugCode", drugRes.getDrugCode());
        openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_DRUG_INSTRUCTION_DETAIL.val(), params);
    }

    private void addPrescriptionDrugsResultActivity(PrescriptionDrugsListRes drugRes) {
        // When addDrugWithUsage is false, nothing opens, though selDrug has already been set by
        // the caller.
        if (addDrugWithUsage) {
            // Request code 66 must match the check in onActivityResult.
            Intent intent = new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_USAGE.val());
            intent.putExtra("drugData", drugRes);
            // 跳到添加药品用法界面
            this.startActivityForResult(intent, 66);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as cancel, no data, another request code or a null
        // drugUsageData, leaves this screen open.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 66) {
                PrescriptionDrugUsageBackRes backRes = data.getParcelableExtra("drugUsageData");
                if (backRes != null) {
                    // Relies on selDrug being set before the launch or restored from saved state.
                    backRes.setDrugCode(selDrug.getDrugCode());
                    Intent intent = new Intent();
                    intent.putExtra("drugUsageData", backRes);
                    setResult(RESULT_OK, intent);
                    this.finish();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so onActivityResult still has the drug if the activity is recreated while the usage
        // screen is open.
        outState.putParcelable("selDrug", selDrug);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selDrug = savedInstanceState.getParcelable("selDrug");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void lackListener() {
        // do not use
    }
}
