/*
 * Shows an existing prescription or goods order as a read-only list. It reads an id and bizType
 * from the Intent, fetches the order, and fills in the patient name and the line items. The
 * request drives the base class status views: empty for a null result, fail with tap-to-retry, and
 * success once the data is shown. The screen registers with the user manager so a logout closes
 * it.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionMedDetailDto;
import com.wellebex.bridge.response.prescription.PscriptVo;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.viewholder.DrugOrderListViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * 处方单列表
 */
public class DrugOrderListActivity extends WellebexBaseActivity implements IUserStatusListener {


    /**
     * Holds the last loaded order. It is replaced on each successful fetch.
     */
    private PscriptVo pscriptVo;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView patientNameText;
    @InjectView
    private ListView drugListView;

    private long pscriptId;
    private BizTypeEnums bizType;
    private ListDataAdapter<OltPrescriptionMedDetailDto> mAdapter;

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The order id is read from the "consId" extra, and it defaults to 0 when missing.
            pscriptId = intent.getLongExtra("consId", 0);
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
        }
        // The fallback keeps bizType non-null so the title check always has a value to compare.
        bizType = bizType == null ? BizTypeEnums.FAST_PRP_FROM_IM : bizType;
    }

    private void getDrugOrderHttp() {
        startProgress();
        PrescriptionRequest.getPscript(this, pscriptId, new IHttpRequestListener<PscriptVo>() {
            @Override
            public void onSuccess(PscriptVo result, List<PscriptVo> resultList, String msg) {
                endProgress();
                if (result != null) {
                    setViewData(result);
                } else {
                    // A successful response with no body shows the empty view instead of an empty
                    // list.
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String code, String message) {
                endProgress();
                // Tapping the fail view sends the same request again, which restarts the progress
                // indicator.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getDrugOrderHttp();
                    }
                });
            }
        });
    }

    private void initViewData() {
        // Prescription modes get the drug order title, and all other modes get the goods title.
        setTitle(bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI ? R.string.wellebex_prescription_drug_order_name : R.string.wellebex_prescription_goods_order_name);

        // The adapter is set up before the request starts, so setViewData can always call
        // mAdapter.setItems.
        setDrugListAdapter();
        getDrugOrderHttp();

    }


    private void setDrugListAdapter() {
        mAdapter = new ListDataAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<OltPrescriptionMedDetailDto>() {
            @Override
            public ViewHolder<OltPrescriptionMedDetailDto> createViewHolder(int viewType) {
                return new DrugOrderListViewHolder();
            }
        });
        drugListView.setAdapter(mAdapter);
    }

    private void setViewData(PscriptVo vo) {
        this.pscriptVo = vo;
        // Switches to the success view before filling in the name and items.
        setViewByStatus(SUCCESS_VIEW);
        patientNameText.setText(pscriptVo.getPatName());
        mAdapter.setItems(pscriptVo.getItems());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_drug_order_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // This runs before initViewData starts the request whose callbacks call setViewByStatus.
        initWholeView();
        getBundleData();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        // This unregistration matches the register call in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen.
        super.finish();
    }

    @Override
    public void onUserLogin() {
    }
}
