/*
 * Loads referral cities from the server and shows them as one flat list, each city row followed by
 * its hospital rows, then opens the section list for a tapped hospital. initLayout binds the list
 * view and attaches the adapter and click listener before it starts the request, so the success
 * callback can fill mAdapter. A non-empty response shows the content view and an empty one shows
 * the empty view. A failure shows the fail view, and a click on it repeats the request. The
 * progress indicator started before the request is ended in both callbacks.
 */
package com.wellebex.referral.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.referral.ReferralCityRes;
import com.wellebex.bridge.response.referral.ReferralHosRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;
import com.wellebex.referral.adapter.ReferralAdBooksHosAdapter;
import com.wellebex.referral.entity.ReferralAdBooksHosLocalRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊-预约挂号业务选择医院页面
 */

public class ReferralAdBooksHosFragment extends WellebexBaseFragment {

    /**
     * Created in initViewData; it receives the whole flattened list at once from the success
     * callback.
     */
    private ReferralAdBooksHosAdapter mAdapter;

    @InjectView
    private ListView hosLvList;

    /**
     * Acts only on rows of type ReferralAdBooksHosLocalRes; any other item from the adapter is
     * ignored.
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {

            Object item = parent.getItemAtPosition(position);
            if (item != null && item instanceof  ReferralAdBooksHosLocalRes) {
                ReferralAdBooksHosLocalRes hosRes = (ReferralAdBooksHosLocalRes) item;
                // Rows with a null hosId open nothing; otherwise source 1001 and the hospital id
                // and name are passed to the section list action.
                if (hosRes.getHosId() != null) {
                    RequestParams2 params = new RequestParams2();
                    //来源
                    params.put("source", 1001);
                    params.put("hosId", hosRes.getHosId());
                    params.put("hosName", hosRes.getHosName());
                    mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_SECTION_LIST.val(), params);
                }
            }
        }
    };


    @Override
    protected void initLayout() {
        initWholeView(R.id.hosLvList);
        // Must run before getHosListHttp, because the success callback writes into mAdapter.
        initViewData();
        getHosListHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_hos_list_a1;
    }

    private void initViewData() {
        mAdapter = new ReferralAdBooksHosAdapter();
        hosLvList.setAdapter(mAdapter);
        hosLvList.setOnItemClickListener(itemClickListener);
    }

    /**
     * 获取医院列表数据
     */
    public void getHosListHttp() {
        startProgress();
        ReferralRequestManager.loadReferralCities(mParent, new IHttpRequestListener<ReferralCityRes>() {
            @Override
            public void onSuccess(ReferralCityRes res, List<ReferralCityRes> resList, String message) {
                endProgress();

                if (!InputValidator.isListEmpty(resList)) {
                    setViewByStatus(SUCCESS_VIEW);

                    // Flattens cities in response order: one row built from the city's code and
                    // name, then one row per hospital tagged with that city's code and name. Two
                    // cities with two and zero hospitals give 1 + 2 + 1 = 4 rows.
                    List<ReferralAdBooksHosLocalRes> hosResList = new ArrayList<>();
                    for (ReferralCityRes cityRes : resList) {
                        hosResList.add(new ReferralAdBooksHosLocalRes(cityRes.getCityCode(), cityRes.getCityName()));
                        if (!InputValidator.isListEmpty(cityRes.getHoses())) {
                            for (ReferralHosRes hosRes : cityRes.getHoses()) {
                                ReferralAdBooksHosLocalRes localRes = new ReferralAdBooksHosLocalRes(hosRes.getHosId(), hosRes.getHosName());
                                localRes.setCityCode(cityRes.getCityCode());
                                localRes.setCityName(cityRes.getCityName());
                                hosResList.add(localRes);
                            }
                        }
                    }
                    mAdapter.setItems(hosResList);
                }else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
                endProgress();

                // Each failure sets a new click listener on the fail view; a click restarts
                // progress and the whole request.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getHosListHttp();
                    }
                });
            }
        });
    }
}
