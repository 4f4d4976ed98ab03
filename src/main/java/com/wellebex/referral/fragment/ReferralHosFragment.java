/*
 * Shows the hospitals of one hospital group at a time, split into area sections, and lets the user
 * switch groups through a drop-down. initLayout reads source and referralType from the arguments,
 * builds the adapter, and fetches the groups through one of two requests chosen by source. A
 * successful response goes to setViewData, which flattens every group into hosGroupMap and
 * popMenuList and shows group 0. The checked state of each row is recomputed from the hosting
 * ReferralHosListActivity's selected list whenever a group is shown, so the activity owns the
 * selection and this fragment only mirrors it. With source 1001, tapping a row opens a section
 * list and the bottom selection bar stays hidden.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralAreaGroupRes;
import com.wellebex.bridge.response.referral.ReferralHosGroupRes;
import com.wellebex.bridge.response.referral.ReferralHosRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.activity.ReferralHosListActivity;
import com.wellebex.referral.adapter.ReferralHosGroupAdapter;
import com.wellebex.referral.listener.HosSelectListener;
import com.wellebex.referral.entity.ReferralAdBooksHosLocalRes;
import com.wellebex.referral.view.ReferralHosGroupSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊医院列表
 */
public class ReferralHosFragment extends WellebexBaseFragment {

    @InjectView
    private ListView hosListView;
    @InjectView
    private TextView hosListSelectText;
    @InjectView
    private TextView hosGroupNameText;
    @InjectView
    private TextView hosListClearText;
    @InjectView
    private RelativeLayout hosListBottomLayout;

    /**
     * Read from the arguments, with -1 when absent; it is sent as the referral type only when
     * source is neither 1001 nor 2001.
     */
    private int referralType;

    //入口来源，1001：转诊医院直接进入，2001：集团会诊
    private int source;

    /**
     * Created on the first tap of the group name and then reused, so it keeps the popMenuList
     * instance it was given at that moment.
     */
    private ReferralHosGroupSpinner hosListSpinner;

    @InjectView
    private FrameLayout hosGroupRootView;

    /**
     * Flattened rows per group, keyed by group index 0..n-1 in response order; resetAllDataList
     * depends on these keys being contiguous from zero because it looks them up by loop position.
     */
    private SparseArray<List<ReferralAdBooksHosLocalRes>> hosGroupMap = new SparseArray<>();
    /**
     * One menu entry per group, in the same order as the hosGroupMap keys; getAdapterDataList
     * appends to it on each successful load.
     */
    private List<PopMenuEntity> popMenuList = new ArrayList<>();
    private ReferralHosGroupAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_hos_group_list;
    }

    @Override
    protected void initLayout() {
        // Order matters: views must be injected before initViewData touches them, and source must
        // be read before initViewData picks the adapter mode and the request.
        initWholeView();
        getBundleData();
        initViewData();
    }

    /**
     * ListView 点击事件监听
     */
    SafeItemClickListener itemOnClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getAdapter().getItem(position);
            if (item != null && item instanceof ReferralAdBooksHosLocalRes) {
                ReferralAdBooksHosLocalRes hosItem = (ReferralAdBooksHosLocalRes) item;


                if (hosItem.getHosId() == null) {
                    return;
                }
                // The section list is always opened with source 1001, since this listener is
                // attached only when source is 1001.
                RequestParams2 params = new RequestParams2();
                params.put("source", 1001);
                params.put("hosId", hosItem.getHosId());
                params.put("hosName", hosItem.getHosName());
                mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_SECTION_LIST.val(), params);

            }
        }
    };

    private void getBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give -1 for both; a source of -1 then falls into the last branch of
            // initViewData and requests hospital type 1 with referralType -1.
            source = bundle.getInt("source", -1);
            referralType = bundle.getInt("referralType", -1);
        }
    }

    private void initViewData() {

        // The group name and bottom bar stay hidden until setViewData has data, so an empty or
        // failed load shows neither.
        hosGroupNameText.setVisibility(View.GONE);
        hosListBottomLayout.setVisibility(View.GONE);


        //不显示底部的 已选择和 清空

        if (mParent instanceof HosSelectListener) {
            // The adapter gets the parent as its selection callback only when the parent
            // implements HosSelectListener; otherwise it is built with null.
            mAdapter = new ReferralHosGroupAdapter((HosSelectListener) mParent, source);
        } else {
            mAdapter = new ReferralHosGroupAdapter(null, source);
        }
        hosListView.setAdapter(mAdapter);

        // Item clicks are wired only for direct entry; for other sources the listener is never set
        // here.
        if (source == 1001) {
            hosListView.setOnItemClickListener(itemOnClickListener);
        }


        /**
         * 设置无数据时候展示内容
         */
        View emptyView = mParent.getLayoutInflater().inflate(R.layout.wellebex_fragment_emptyview, null);
        ((ViewGroup) hosListView.getParent()).addView(emptyView);
        // The empty view is added to the ListView's parent so that setEmptyView can switch
        // visibility between the two.
        hosListView.setEmptyView(emptyView);

        // Clearing first asks the activity to drop its selection, then unchecks the cached rows of
        // every group, not just the one shown, so a group switched to later shows nothing checked;
        // mParent must be a ReferralHosListActivity here and in setViewData and checkDataList, or
        // the cast throws ClassCastException.
        hosListClearText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                ((ReferralHosListActivity) mParent).clearHosList();
                resetAllDataList();
                mAdapter.notifyDataSetChanged();
            }
        });
        // 2001 loads the group consultation groups; 1001 requests hospital type 0 with no referral
        // type; any other value, including a missing -1, requests type 1 filtered by referralType.
        if (source == 2001) {
            getGroupConsultHosListHttp();
        } else if (source == 1001) {
            getReferralHosListHttp(0, null);
        } else{
            getReferralHosListHttp(1, referralType);
        }
    }

    /**
     * 获取转诊医院列表
     */
    final void getReferralHosListHttp(final Integer hospitalType, final Integer referralType) {
        startProgress();

        ReferralRequest2.loadHospitalGroups(mParent, hospitalType, referralType, new IHttpRequestListener<ReferralHosGroupRes>() {
            @Override
            public void onSuccess(ReferralHosGroupRes entity, List<ReferralHosGroupRes> dataList, String responseTime) {
                endProgress();
                // A null or empty list shows the empty view without calling setViewData, so the
                // group header and bottom bar stay hidden.
                if (InputValidator.isListEmpty(dataList)) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData(dataList);
                }

            }

            @Override
            public void onFail(String responseCode, String msg) {
                endProgress();
                // The fail view's click handler re-runs this request with the captured arguments,
                // so a retry asks for the same hospital type and referral type.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getReferralHosListHttp(hospitalType, referralType);
                    }
                });
            }
        });
    }

    /**
     * 集团会诊列表
     */
    private void getGroupConsultHosListHttp() {
        startProgress();
        // Success and failure are handled as in getReferralHosListHttp, but through the group
        // consultation request; its extra callback arguments are ignored.
        ReferralRequest.fetchReferralHosGroups(mParent, new IHttpRequestTimeListener<ReferralHosGroupRes>() {

            @Override
            public void onSuccess(ReferralHosGroupRes curEntity, List<ReferralHosGroupRes> dataList, String responseTime, String transFlag, String extra) {
                endProgress();
                if (InputValidator.isListEmpty(dataList)) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData(dataList);
                }
            }

            @Override
            public void onFail(String responseCode, String msg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getGroupConsultHosListHttp();
                    }
                });
            }
        });
    }

    /**
     * 清空时重置所有分组数据的选中标记
     */
    private void resetAllDataList() {
        // hosGroupMap.get(i) is a key lookup, which matches the loop position only because the
        // keys are 0..n-1.
        for (int i = 0; i < hosGroupMap.size(); i++) {
            List<ReferralAdBooksHosLocalRes> subLists = hosGroupMap.get(i);
            for (ReferralAdBooksHosLocalRes dataEntity : subLists) {
                dataEntity.setChecked(false);
            }
        }
    }

    /**
     * 给adapter设置第一个分组的数据
     *
     * @param dataList 上个接口返回的数据
     */
    final void setViewData(List<ReferralHosGroupRes> dataList) {
        hosGroupNameText.setVisibility(View.VISIBLE);
        // The bottom bar holding the selected count and the clear action is shown only outside
        // direct entry (source 1001).
        if (source != 1001) {
            hosListBottomLayout.setVisibility(View.VISIBLE);
        }
        // With a single group there is no arrow and no click handler, so the drop-down can't be
        // opened.
        if (dataList.size() > 1) {
            hosGroupNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
            hosGroupNameText.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    showHosListPopwindow(hosGroupRootView, hosGroupNameText, 0, 0);
                }
            });
        }
        ReferralHosGroupRes curEntity = dataList.get(0);

        // The header is the group name plus the member count in parentheses when the count is
        // present; for example, name A and count 12 give "A (12)", and a null count gives just
        // "A".
        StringBuffer hosGroupBuffer = new StringBuffer(curEntity.getGroupName());
        if (curEntity.getMemberCount() != null) {
            hosGroupBuffer.append(" (").append(curEntity.getMemberCount()).append(")");
        }
        hosGroupNameText.setText(hosGroupBuffer.toString().trim());

        List<ReferralHosRes> calList = ((ReferralHosListActivity) mParent).getHosList();
        // The selected count comes from the activity's list and is 0 when that list is null or
        // empty.
        int calCount = InputValidator.isListEmpty(calList) ? 0 : calList.size();
        hosListSelectText.setText(getString(R.string.wellebex_referral_has_select_hos_hint, calCount));

        // Builds rows for every group, then shows group 0; its checked flags are synced to the
        // activity's selection before the adapter gets them.
        List<ReferralAdBooksHosLocalRes> adList = this.getAdapterDataList(dataList, 0);
        checkDataList(adList);
        mAdapter.setItems(adList);
    }

    /**
     * 设置hosListPopWin数据
     * 同时根据item的点击事件设置医院列表
     */
    private void showHosListPopwindow(ViewGroup rootPathLayout, final View parentView, int x, int y) {
        if (hosListSpinner == null) {
            hosListSpinner = new ReferralHosGroupSpinner(mParent);
            hosListSpinner.setDataList(popMenuList);
            hosListSpinner.setAttachView(rootPathLayout, parentView);
            // The listener maps the chosen entry back to its group through getLogoResId(), which
            // serves as the key into hosGroupMap, re-syncs the checked flags for that group and
            // updates the header.
            hosListSpinner.setOnSelectedListener(new ReferralHosGroupSpinner.HosGroupItemSelectedListener() {
                @Override
                public void onItemSelected(PopMenuEntity menuEntity) {
                    List<ReferralAdBooksHosLocalRes> subData = hosGroupMap.get(menuEntity.getLogoResId()); //返回的是真个分组下面的List数据，分组
                    checkDataList(subData);
                    mAdapter.setItems(subData);

                    StringBuffer hosGroupBuffer = new StringBuffer(menuEntity.getLogoName());
                    hosGroupBuffer.append(" (").append(menuEntity.getMemberCount()).append(")");
                    hosGroupNameText.setText(hosGroupBuffer.toString().trim());
                }
            });
        }
        hosListSpinner.showPopupMenu(x, y);
    }

    /**
     * 将接口返回的数据转换成需要给adapter相对应的数据
     * 每个医院分组生成一个列表：片区名称作为标题项，其后是该片区下的医院，存入hosGroupMap，
     * 同时为每个分组生成一个弹出菜单项
     *
     * @param dataList    接口返回的数据
     * @param selectIndex 需要返回的分组下标
     * @return 符合adapter需求的数据
     */

    private List<ReferralAdBooksHosLocalRes> getAdapterDataList(List<ReferralHosGroupRes> dataList,
                                                                          int selectIndex) {

        // Each group becomes one flat list: for each area, a title row with an empty hospital id
        // and the area name, then one row per hospital. For example, area A with hospitals h1 and
        // h2 plus area B with none give [A, h1, h2, B]. A group with no areas gets an empty list
        // but still a menu entry.
        for (int i = 0; i < dataList.size(); i++) {
            List<ReferralAdBooksHosLocalRes> subDataList = new ArrayList<>();
            ReferralHosGroupRes curEntity = dataList.get(i);
            PopMenuEntity popEntity = new PopMenuEntity(i, curEntity.getGroupName(), curEntity.getMemberCount());
            popMenuList.add(popEntity);
            List<ReferralAreaGroupRes> areaEntityList = curEntity.getAreaGroups();
            if (!InputValidator.isListEmpty(areaEntityList)) {
                /* 片区地址列表原始数据
                */
                for (int j = 0; j < areaEntityList.size(); j++) {
                    ReferralAreaGroupRes cityEntity = areaEntityList.get(j);
                    ReferralAdBooksHosLocalRes areaTitleEntity = new ReferralAdBooksHosLocalRes(
                            "",
                            cityEntity.getAreaName()
                    );
                    subDataList.add(areaTitleEntity);
                    if (!InputValidator.isListEmpty(cityEntity.getHospitals())) {
                        for (ReferralHosRes hosEntity : cityEntity.getHospitals()) {
                            ReferralAdBooksHosLocalRes subEntity = new ReferralAdBooksHosLocalRes(
                                    hosEntity.getHosId(),
                                    hosEntity.getHosName()
                            );
                            subDataList.add(subEntity);
                        }
                    }
                }
            }
            hosGroupMap.put(i, subDataList);

        }
        // Returns the list for selectIndex, or null when that key has no entry, as when dataList
        // is empty.
        return hosGroupMap.get(selectIndex);
    }

    /**
     * Each row is first unchecked, then checked if its hospital id equals the id of any entry in
     * the activity's selected list. With no selection, all rows end unchecked, and a null or empty
     * dataList is left as it is. Title rows are compared too, by their empty id.
     */
    private void checkDataList(List<ReferralAdBooksHosLocalRes> dataList) {
        List<ReferralHosRes> selectList = ((ReferralHosListActivity) mParent).getHosList();
        if (!InputValidator.isListEmpty(dataList)) {
            for (ReferralAdBooksHosLocalRes dataItem : dataList) {
                dataItem.setChecked(false);
                if (!InputValidator.isListEmpty(selectList)) {
                    for (ReferralHosRes selectItem : selectList) {
                        if (selectItem.getHosId().equals(dataItem.getHosId())) {
                            dataItem.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    public void setSelectedHosText(List<ReferralTransfer> selectedHosList) {
        // Only the selected-count text is updated, from the list's size rather than from checked
        // rows; a null list leaves the text unchanged.
        if (selectedHosList != null) {
            this.hosListSelectText.setText(getString(R.string.wellebex_referral_has_select_hos_hint,
                    selectedHosList.size()));
        }
    }
}
