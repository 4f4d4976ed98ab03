/*
 * Lists the departments of one hospital and opens the doctor list for the tapped department. The
 * arguments supply the hospital, a source code, the rtId and rrId values that are passed on, an
 * optional referral transfer and an optional preloaded department list. A PageLoader backs the
 * PagedListAdapter. If a preloaded list exists, it is installed as a single page; otherwise the
 * loader is rolled back. Later loads go through loadData, which requests the hospital's department
 * types and keeps only the first group. Each click forwards the stored fields plus the tapped
 * department.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.bridge.response.referral.ReferralSectionTypeRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.ReferralSectionListViewHolder;

import java.util.List;

/**
 * 所有医院科室分类
 */
public class HosSectionFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    @InjectView
    private LinearLayout tranferSectionSelectHintLL;

    @InjectView
    private RefreshAndMoreListView hosSectListView;

    // 加载数据列表
    private List<ReferralSectionRes> sectionList;

    private long hosId;
    private String hosName;
    /**
     * Compared with 1009 to decide whether the transfer hint row is shown.
     */
    private int source;
    private ReferralTransfer referralTransfer;
    private PagedListAdapter<ReferralSectionRes> mAdapter;
    private PageLoader<ReferralSectionRes> pagedListDataModel;
    // 转诊单tid
    private Long rtId;

    // 申请单rrid
    private Long rrId;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_hos_section_list;

    }

    @Override
    protected void initLayout() {
        // 获取传递数据
        getBundleData();
        // 初始化默认数据
        initViewData();
    }

    // 获取传递数据
    private void getBundleData() {
        // Without a bundle, the fields keep their defaults (0 or null). With a bundle, missing
        // numeric keys become -666. rtId and rrId are boxed from getLong, so they are never null
        // when a bundle exists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getInt("source", -666);
            hosId = bundle.getLong("hosId", -666l);
            hosName = bundle.getString("hosName");
            referralTransfer = bundle.getParcelable("referralTransfer");
            sectionList = bundle.getParcelableArrayList("hosSectionList");
            rtId = bundle.getLong("rtId", -666l);
            rrId = bundle.getLong("rrId", -666l);
        }
    }

    // 初始化默认数据
    private void initViewData() {
        pagedListDataModel = new PageLoader<>(1000);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<ReferralSectionRes>() {

            @Override
            public ViewHolder<ReferralSectionRes> createViewHolder(int position) {
                return new ReferralSectionListViewHolder(mParent);
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        hosSectListView.setPagedListDataModel(pagedListDataModel);
        hosSectListView.setAdapter(mAdapter);
        hosSectListView.setOnItemClickListener(itemClickListener);
        // A null or empty preloaded list rolls the loader back. Otherwise the whole list becomes
        // one page whose total equals its size, with the same true flag that a refresh passes.
        if (InputValidator.isListEmpty(sectionList)) {
            pagedListDataModel.rollback();
        } else {
            pagedListDataModel.setPageData(sectionList, sectionList.size(), true);
        }
        mAdapter.notifyDataSetChanged();
        // Selects the last row's index; with no rows this is 0 - 1 = -1.
        mAdapter.setSelectedPosition(pagedListDataModel.getPagedList().getCount() - 1);
        // Reports the loader's empty and end state so the list view's load-more footer matches the
        // data.
        hosSectListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());

        // 当前来源为转诊医院科室
        if (source == 1009) {
            tranferSectionSelectHintLL.setVisibility(View.VISIBLE);
        } else {
            tranferSectionSelectHintLL.setVisibility(View.GONE);
        }
    }

    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent.getItemAtPosition(position);
            // Taps on rows whose item is not a ReferralSectionRes do nothing.
            if (item != null && item instanceof ReferralSectionRes) {
                ReferralSectionRes sectionRes = (ReferralSectionRes) item;
                RequestParams2 param2 = new RequestParams2();
                param2.put("source", source);
                param2.put("hosId", hosId);
                param2.put("hosName", hosName);
                param2.put("sectType", BridgeContants.SectType.HOS_SECT.getValue());
                param2.put("sectId", sectionRes.getSectId());
                param2.put("sectName", sectionRes.getSectName());
                param2.put("rtId", rtId);
                param2.put("rrId", rrId);
                // 转诊流程
                if (referralTransfer != null && referralTransfer.getToSectId() != null && referralTransfer.getToSectId()
                        .equals(sectionRes.getSectId())) {
                    // The transfer is forwarded only when its target department equals the tapped
                    // one. For example, with toSectId 12, tapping department 12 forwards it and
                    // tapping 15 does not.
                    param2.put("referralTransfer", referralTransfer);
                }
                mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_LIST.val(), param2);
            }
        }
    };

    /**
     * Ignores pageStart and pageSize. The sections of the first section group replace sectionList
     * and go in as one page. A null bean, no groups, or an empty first group rolls the loader back
     * instead.
     */
    @Override
    public void loadData(int pageStart, int pageSize, final boolean isRefresh) {
        ReferralRequest2.loadSectionTypes(mParent, hosId, new IHttpRequestTimeListener<ReferralSectionTypeRes>() {
            @Override
            public void onSuccess(ReferralSectionTypeRes bean, List<ReferralSectionTypeRes> dataList, String flag, String desc,
                                  String errorNo) {
                if (bean != null && !InputValidator.isListEmpty(bean.getSectionGroups())
                        && !InputValidator.isListEmpty(bean.getSectionGroups().get(0).getSections())) {
                    sectionList = bean.getSectionGroups().get(0).getSections();
                    pagedListDataModel.setPageData(sectionList, sectionList.size(), isRefresh);
                } else {
                    pagedListDataModel.rollback();
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.setSelectedPosition(pagedListDataModel.getPagedList().getCount() - 1);
                hosSectListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }

            @Override
            public void onFail(String flag, String errorNo) {
                // A failure rolls back and then refreshes the list exactly as the success path
                // does.
                pagedListDataModel.rollback();
                mAdapter.notifyDataSetChanged();
                mAdapter.setSelectedPosition(pagedListDataModel.getPagedList().getCount() - 1);
                hosSectListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
            }
        });
    }
}
