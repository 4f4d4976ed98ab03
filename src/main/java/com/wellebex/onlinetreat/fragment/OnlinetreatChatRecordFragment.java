/*
 * Shows a list of medical-record entries for one patient and opens a detail screen for the tapped
 * entry. initLayout reads the fragment arguments first. A list passed in the arguments is shown
 * directly; otherwise EmrRequestManager fetches one, and the success callback fills the list view.
 * patId from the arguments is reused by the click handler, so getBundleData must run before any
 * tap is handled.
 */
package com.wellebex.onlinetreat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.EmrRequestManager;
import com.wellebex.bridge.response.emr.EmrInfoListRes;
import com.wellebex.bridge.response.emr.EmrInfoRes;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.viewholder.RecordViewHolder;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

@Deprecated
public class OnlinetreatChatRecordFragment extends WellebexBaseFragment {
    @InjectView
    private FixedListView recordLv;
    /**
     * Records handed over through the "emrList" argument. When this is empty, the records are
     * requested from the server instead.
     */
    private List<EmrInfoRes> recordList;
    private ListDataAdapter<EmrInfoRes> recordAdapter;
    private Long patId;
    private Long hosId;
    private Integer emrType;

    @Override
    protected void initLayout() {
        // Without arguments nothing is loaded and the list view stays blank.
        if (getBundleData()) {
            if (InputValidator.isListEmpty(recordList)) {
                getRecordListRes();
            } else {
                initListView(recordList);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_onlinetreat_record_list_a1;
    }

    /**
     * 获取传入参数
     */
    private boolean getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            recordList = bundle.getParcelableArrayList("emrList");
            // Bundle.getLong and getInt return 0 for a missing key, so an absent patId, hosId or
            // emrType becomes 0 rather than null.
            patId = bundle.getLong("patId");
            hosId = bundle.getLong("hosId");
            emrType = bundle.getInt("emrType");
            return true;
        }
        return false;
    }

    /**
     * 请求就诊记录
     */
    private void getRecordListRes() {
        // The hospital-id position is passed as null, so the hosId argument does not take part in
        // this query, while emrType from the arguments is forwarded. A failure is ignored and
        // leaves the list empty.
        EmrRequestManager.getEmrInfoList(mParent, patId, null, emrType, 10000, 1, new IHttpRequestListener<EmrInfoListRes>() {
            @Override
            public void onSuccess(EmrInfoListRes resData, List<EmrInfoListRes> resDataList, String msg) {
                // A null response or an empty list leaves the view untouched, so this path never
                // installs an empty adapter.
                if (null != resData && !InputValidator.isListEmpty(resData.getList())) {
                    initListView(resData.getList());
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * 初始化就诊记录
     */
    private void initListView(List<EmrInfoRes> recordList) {
        // A fresh adapter is built on each call, and every row uses a RecordViewHolder.
        recordAdapter = new ListDataAdapter<>();
        recordAdapter.setHolderCreator(new ViewHolderCreator<EmrInfoRes>() {
            @Override
            public ViewHolder<EmrInfoRes> createViewHolder(int viewType) {
                return new RecordViewHolder(false);
            }
        });
        // The adapter is attached before its items are set; setItems then supplies the rows.
        recordLv.setAdapter(recordAdapter);
        recordAdapter.setItems(recordList);
        recordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The instanceof test is also false for a null item, so such a row is ignored.
                if (parent.getItemAtPosition(position) instanceof EmrInfoRes) {
                    EmrInfoRes emrInfoRes = (EmrInfoRes) parent.getItemAtPosition(position);
                    Integer type = emrInfoRes.getEmrType();
                    RequestParams2 params = new RequestParams2();
                    // patId comes from the fragment arguments, while hosId and the visit ids come
                    // from the tapped record. The detail screen therefore uses the record's own
                    // hospital.
                    params.put("patId", patId);
                    params.put("hosId", emrInfoRes.getHosId());
                    params.put("accessEmrId", emrInfoRes.getAccessEmrId());
                    params.put("accessVisitId", emrInfoRes.getAccessVisitId());
                    params.put("EmrFb1", emrInfoRes.getFb1());
                    // Type 0 opens the outpatient screen and type 1 the inpatient screen. Any
                    // other type falls through both branches, and the tap does nothing.
                    if (type.intValue() == 0) {
                        // 门诊就诊信息
                        mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_OUTPATIENT_RECORD.val(), params);

                    } else if (type.intValue() == 1) {
                        // 住院记录
                        mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_INHOSPITAL_RECORD.val(), params);
                    }
                }
            }
        });
    }
}
