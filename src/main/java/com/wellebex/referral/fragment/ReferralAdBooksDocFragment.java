/*
 * Shows the doctors of one hospital department or consultation section, under a title built from
 * the hospital and section names. getBundleData must run first because initViewData uses its
 * fields to choose reqSectId and the title. initViewData then wires a PageLoader, a
 * PagedListAdapter and the list view, and asks the list to load automatically. loadData, the
 * loader's callback, requests doctors for hosId and reqSectId and installs the result as one page.
 * Tapping a doctor opens the doctor detail screen with only that doctor's id and name.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;
import com.wellebex.referral.viewholder.AdbookDocHolder;

import java.util.List;

/**
 * 查询结果列表
 */
public class ReferralAdBooksDocFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener {

    @InjectView
    private TextView docTvHosSect;

    @InjectView
    private TextView docTvSelNum;

    @InjectView
    private RefreshAndMoreListView docLvList;

    // 医院ID
    private Long hosId;
    private String hosName;
    private int source;
    // 分类类型
    private int sectType;
    // 分类ID
    private Long sectId;
    // 分类名称
    private String sectName;
    // 父分类ID
    private Long parentId;
    // 父分类名称
    private String parentName;
    // 子分类ID
    private Long childId;
    // 子分类名称
    private String childName;

    /**
     * The id sent to the doctor query: sectId for a hospital department, and parentId or childId
     * for a consultation section. It stays null for any other section type.
     */
    private Long reqSectId;

    private PageLoader<ReferralDocRes> pagedListDataModel;
    private PagedListAdapter<ReferralDocRes> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_doc_list_a1;
    }

    @Override
    protected void initLayout() {
        // 获取传递数据
        getBundleData();
        // 默认隐藏已选
        docTvSelNum.setVisibility(View.GONE);
        // 填充科室名称字段
        initViewData();
    }

    // 填充默认数据
    private void initViewData() {

        // Examples: hospital "H" with department "S" gives "H-S". A consultation section with
        // parent "P" and child "C" gives "H-P-C". An empty hospital name makes the title start
        // with "-".
        StringBuffer showName = new StringBuffer();
        if (!StringUtils.isEmpty(hosName)) {
            showName.append(hosName);
        }
        // 医院科室
        if (sectType == BridgeContants.SectType.HOS_SECT.getValue() && !StringUtils.isEmpty(sectName)) {
            reqSectId = sectId;
            showName.append("-");
            showName.append(sectName);
        } else if (sectType == BridgeContants.SectType.CONSULT_SECT.getValue()) {
            // 为子分类获取 子分类的ID
            if (childId <= 0) {
                // A childId of 0 or less, including the -666 default when the key is absent, means
                // only a parent section was chosen, so the parent id is queried.
                reqSectId = parentId;
                showName.append("-");
                showName.append(parentName);
            } else {
                // A positive childId queries the child section, and the title shows both the
                // parent and child names.
                reqSectId = childId;
                showName.append("-");
                showName.append(parentName);
                showName.append("-");
                showName.append(childName);
            }
        }
        docTvHosSect.setText(showName.toString());

        // 加载列表数据
        pagedListDataModel = new PageLoader<>(1000);
        pagedListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<ReferralDocRes>() {

            @Override
            public ViewHolder<ReferralDocRes> createViewHolder(int position) {
                return new AdbookDocHolder();
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        docLvList.setPagedListDataModel(pagedListDataModel);
        docLvList.setAdapter(mAdapter);
        docLvList.setOnItemClickListener(itemClickListener);
        docLvList.autoLoadData();
    }

    // 获取传递数据
    public void getBundleData() {
        // Missing numeric keys default to -666, and a missing sectType defaults to hospital
        // department. Without a bundle, the boxed ids stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getInt("source", -666);
            hosId = bundle.getLong("hosId", -666l);
            hosName = bundle.getString("hosName");
            sectType = bundle.getInt("sectType",
                    BridgeContants.SectType.HOS_SECT.getValue());
            sectId = bundle.getLong("sectId", -666l);
            sectName = bundle.getString("sectName");
            parentId = bundle.getLong("parentId", -666l);
            parentName = bundle.getString("parentName");
            childId = bundle.getLong("childId", -666l);
            childName = bundle.getString("childName");
        }
    }

    @Override
    public void loadData(int pageStart, int pageSize, final boolean isRefresh) {
        // Every call sends the same hospital and section ids; pageStart and pageSize are not
        // passed on.
        ReferralRequestManager.loadReferralDocs(mParent, hosId, reqSectId, 1, null,
                new IHttpRequestListener<ReferralDocRes>() {
                    @Override
                    public void onSuccess(ReferralDocRes bean, List<ReferralDocRes> dataList, String flag) {
                        if (!InputValidator.isListEmpty(dataList)) {
                            pagedListDataModel.setPageData(dataList, dataList.size(), isRefresh);
                        } else {
                            pagedListDataModel.rollback();
                        }
                        // Selects the last row's index before redrawing; an empty list gives -1.
                        mAdapter.setSelectedPosition(pagedListDataModel.getPagedList().getCount() - 1);
                        mAdapter.notifyDataSetChanged();
                        docLvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String flag, String errorNo) {
                        pagedListDataModel.rollback();
                        mAdapter.setSelectedPosition(pagedListDataModel.getPagedList().getCount() - 1);
                        mAdapter.notifyDataSetChanged();
                        docLvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                    }
                });
    }

    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps on rows whose item is not a ReferralDocRes are ignored.
            if (parent.getItemAtPosition(position) != null && parent.getItemAtPosition(
                    position) instanceof ReferralDocRes) {
                ReferralDocRes docBean = (ReferralDocRes) parent.getItemAtPosition(position);
                RequestParams2 param2 = new RequestParams2();
                param2.put("docId", docBean.getDocId());
                param2.put("docName", docBean.getDocName());
                mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), param2);
            }
        }
    };
}
