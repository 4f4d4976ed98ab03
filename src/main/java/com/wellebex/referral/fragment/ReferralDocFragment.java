/*
 * Lists the doctors of a hospital section for selection, with a header naming the hospital and
 * section path and a hint or selected count below it. initLayout reads the arguments, builds the
 * header, picks reqSectId, then sets up the paged list, whose auto load calls loadData through the
 * PageLoader listener. loadData fetches the doctors in one request, checks those already chosen in
 * the host activity's ReferralTransfer and, for source 1009, drops chosen ones that are not
 * selectable. Taps reach onItemSelected: source 1002 forwards every pick, while 1009 keeps one
 * checked row using lastPosition. Several steps cast mParent to ReferralDocListActivity.
 */
package com.wellebex.referral.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.referral.ReferralDocRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.referral.R;
import com.wellebex.referral.activity.ReferralDocListActivity;
import com.wellebex.referral.listener.DocSelectListener;
import com.wellebex.referral.viewholder.ReferralDocHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * #说明：转诊-科室/亚专科/专病专家列表页面
 */

public class ReferralDocFragment extends WellebexBaseFragment implements PageLoader.DataLoadListener, ReferralDocHolder.Callback {

    @InjectView
    private TextView docTvHosSect;
    @InjectView
    private TextView docTvSelNum;
    @InjectView
    private RefreshAndMoreListView docLvList;
    //选择上一次选中的项
    private int lastPosition = -1;

    //获取页面的传值
    private Long rtId;
    //医院ID
    private Long hosId;
    private String hosName;
    //科室ID类型
    private int sectType;
    //科室ID
    private Long sectId;
    private String sectName;
    private Long parentId;
    private String parentName;
    /**
     * childId defaults to -666 when absent; any value at or below zero makes the consultation
     * branch fall back to the parent level.
     */
    private Long childId;
    private String childName;

    //加载数据的实际科室ID
    private Long reqSectId;

    //资源来源：进入列表的来源
    private int source;

    /**
     * Owns the paged list shared with the adapter; loadData fills it and onItemSelected flips
     * check states on its items.
     */
    private PageLoader<ReferralDocRes> pagedListDataModel;
    private PagedListAdapter<ReferralDocRes> mAdapter;
    private View emptyView;

    /**
     * Replaced by each non-empty response; preselected doctors are marked on this list, and under
     * source 1009 removed from it, before it is handed to the page loader.
     */
    private List<ReferralDocRes> docDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_referral_doc_list_a1;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
        initListView();
    }

    /**
     * Builds the header from hosName plus section names joined by '-', and sets reqSectId for
     * loadData. For HOS_SECT with hospital H and section S the header is H-S and sectId is
     * requested. For CONSULT_SECT with childId -666 it is H-P using parentId; otherwise it is
     * H-P-C using childId. Any other sectType, or an empty sectName, leaves reqSectId unset.
     */
    private void initViewData() {
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(hosName)) {
            sb.append(hosName);
        }
        //医院科室/会诊亚专科
        if (sectType == BridgeContants.SectType.HOS_SECT.getValue()) {
            if (!StringUtils.isEmpty(sectName)) {
                reqSectId = sectId;
                sb.append("-").append(sectName);
            }
        } else if (sectType == BridgeContants.SectType.CONSULT_SECT.getValue()) {
            //专病专家计数ID:childId 如无，则取父级科目ID:parentId
            if (childId <= 0) {
                reqSectId = parentId;
                sb.append("-").append(parentName);
            } else {
                reqSectId = childId;
                sb.append("-").append(parentName).append("-").append(childName);
            }
        }
        docTvHosSect.setText(sb.toString());
        // Source 1002 shows the activity's selected count with part of the text coloured, using
        // fixed offsets into the formatted string. Source 1009 shows a fixed hint; other sources
        // leave the text view as laid out.
        if (1002 == source) {
            String verify = getString(R.string.wellebex_referral_doc_sel_count, ((ReferralDocListActivity) mParent).getSelectDocNum());
            SpannableString spVerify = new SpannableString(verify);
            spVerify.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_primary))
                    , 3, verify.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            docTvSelNum.setText(spVerify);
        } else if (1009 == source) {
            docTvSelNum.setText(mParent.getResources().getString(R.string.wellebex_referral_doc_select_limit_hint));
        }
    }

    private void initListView() {
        //对象创建
        pagedListDataModel = new PageLoader<>(1000);
        // The fragment is both the loader's listener, which receives loadData calls, and each
        // holder's callback for taps and detail requests.
        pagedListDataModel.setListener(ReferralDocFragment.this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<ReferralDocRes>() {
            @Override
            public ViewHolder<ReferralDocRes> createViewHolder(int viewType) {
                return new ReferralDocHolder(ReferralDocFragment.this, source);
            }
        });
        mAdapter.setPagedList(pagedListDataModel.getPagedList());
        docLvList.setPagedListDataModel(pagedListDataModel);
        docLvList.setAdapter(mAdapter);
        emptyView = mParent.getLayoutInflater().inflate(R.layout.wellebex_view_referral_doctor_empty, null);
        // Kept invisible until loadData gets an empty result, so it does not show before the first
        // response.
        emptyView.setVisibility(View.INVISIBLE);
        docLvList.setEmptyView(emptyView, null);
        // Triggers the first loadData call; pull-to-refresh is turned off after every response.
        docLvList.autoLoadData();
    }

    /**
     * 获取页面的传值
     */
    public void getBundleData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // loadData turns an rtId of -1 into a null request argument; sectType defaults to
            // HOS_SECT. Without arguments every field keeps its initial value.
            rtId = bundle.getLong("rtId", -1L);
            source = bundle.getInt("source", -666);
            hosId = bundle.getLong("hosId", -666L);
            hosName = bundle.getString("hosName");
            sectType = bundle.getInt("sectType", BridgeContants.SectType.HOS_SECT.getValue());
            sectId = bundle.getLong("sectId", -666L);
            sectName = bundle.getString("sectName");
            parentId = bundle.getLong("parentId", -666L);
            parentName = bundle.getString("parentName");
            childId = bundle.getLong("childId", -666L);
            childName = bundle.getString("childName");
        }
    }


    @Override
    public void gotoDocDetail(int position, ReferralDocRes docRes) {
        RequestParams2 params = new RequestParams2();
        params.put("docId", docRes.getDocId());
        params.put("docName", docRes.getDocName());
        mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), params);
    }

    @Override
    public void loadData(int pageNo, int pageSize, boolean isLoadMore) {
        // Page number and size are not sent: the request carries the hospital, reqSectId, the
        // fixed value 2 and rtId (null when -1), and the whole response becomes one page.
        ReferralRequestManager.loadReferralDocs(mParent, hosId, reqSectId, 2, -1 == rtId ? null : rtId, new IHttpRequestListener<ReferralDocRes>() {
            @Override
            public void onSuccess(ReferralDocRes dataRes, List<ReferralDocRes> resList, String message) {
                if (!InputValidator.isListEmpty(resList)) {
                    docDataList = resList;
                    ReferralTransfer referralTransfer = ((ReferralDocListActivity) mParent).getReferralTransfer();
                    if (referralTransfer != null) {
                        Long[] docIds = referralTransfer.getToDocId();
                        if (null != docIds && docIds.length > 0)
                        {
                            // Each doctor is compared with every preselected id until the first
                            // match; a match is checked and, under 1009, removed if not
                            // selectable. Removing through the iterator keeps the loop valid. Ids
                            // [5, 9] against doctors 3, 5, 9 check 5 and 9; if 9 is not selectable
                            // under 1009 the list becomes 3, 5.
                            Iterator<ReferralDocRes> iterator = docDataList.iterator();
                            while (iterator.hasNext()) {
                                ReferralDocRes docRes = iterator.next();
                                for (int i = 0; i < docIds.length; i++) {
                                    if (docRes.getDocId().equals(docIds[i])) {
                                        docRes.setChecked(true);
                                        if (source == 1009) {
                                            if (!docRes.isSelectable()) {
                                                iterator.remove();
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The list size is given as the total, then the activity shows its complete
                    // menu.
                    pagedListDataModel.setPageData(docDataList, docDataList.size(), isLoadMore);
                    ((ReferralDocListActivity) mParent).setCompleteMenu();
                } else {
                    // An empty result reverts the loader's page state, hides the count, switches
                    // the activity to its cancel menu and shows the empty view.
                    pagedListDataModel.rollback();
                    docTvSelNum.setVisibility(View.GONE);
                    ((ReferralDocListActivity) mParent).setCancelMenu();
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Both outcomes refresh the adapter and rebind it to the loader's current paged
                // list before the empty and end state are reported to the list view.
                mAdapter.notifyDataSetChanged();
                mAdapter.setPagedList(pagedListDataModel.getPagedList());
                docLvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());

                //下拉刷新禁用
                docLvList.setRefreshEnable(false);
            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
                // On failure the page data is cleared and reverted, the count hidden and the
                // cancel menu shown, while the empty view stays as it was.
                pagedListDataModel.setPageData(null, 0, isLoadMore);
                pagedListDataModel.rollback();
                mAdapter.notifyDataSetChanged();
                docLvList.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());

                docTvSelNum.setVisibility(View.GONE);
                ((ReferralDocListActivity) mParent).setCancelMenu();

                //下拉刷新禁用
                docLvList.setRefreshEnable(false);
            }
        });
    }

    /**
     * 获取医生列表
     */
    public List<ReferralDocRes> getDocList() {
        // Returns the adapter's live list, the same objects whose check states onItemSelected
        // changes.
        return mAdapter.getPagedList().getList();
    }


    @Override
    public void onItemSelected(int postion, ReferralDocRes dataRes) {
        //转诊
        if (1002 == source) {
            // Under source 1002 every tap is forwarded, repeats included, and the count text is
            // rebuilt with the same span rule as the header.
            if (mParent instanceof DocSelectListener) {
                ((DocSelectListener) mParent).onSelectDoc(dataRes);
            }
            String verify = getString(R.string.wellebex_referral_doc_sel_count, ((ReferralDocListActivity) mParent).getSelectDocNum());
            SpannableString spVerify = new SpannableString(verify);
            spVerify.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_primary)), 3, verify.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            docTvSelNum.setText(spVerify);
        } else if (1009 == source) {//转移
            //判断当前ischecked是选中还是反选
            if (-1 == lastPosition) {  //第一次选择
                // The first tap clears every check, including those set from the transfer in
                // loadData, then checks the tapped row.
                for (ReferralDocRes doc : pagedListDataModel.getPagedList().getList()) {
                    doc.setChecked(false);
                }
                pagedListDataModel.getPagedList().getList().get(postion).setChecked(true);
                mAdapter.notifyDataSetChanged();
            } else if (-1 != lastPosition) { //非第一次选择
                // A different row moves the check and the same row toggles it: tapping row 2, then
                // 4, then 4 again unchecks 2, checks 4, then unchecks 4.
                if (lastPosition != postion) {
                    pagedListDataModel.getPagedList().getList().get(lastPosition).setChecked(false);
                    pagedListDataModel.getPagedList().getList().get(postion).setChecked(true);
                } else {
                    //同一个选择进行取反
                    if (pagedListDataModel.getPagedList().getList().get(lastPosition).isChecked()) {
                        pagedListDataModel.getPagedList().getList().get(lastPosition).setChecked(false);
                    } else {
                        pagedListDataModel.getPagedList().getList().get(lastPosition).setChecked(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            // Stored so the next tap can tell a new row from a repeat.
            lastPosition = postion;
            // The activity receives the tapped doctor when its row ends up checked and null when
            // it was unchecked.
            if (pagedListDataModel.getPagedList().getList().get(postion).isChecked()) {
                if (mParent instanceof DocSelectListener) {
                    ((DocSelectListener) mParent).onSelectDoc(dataRes);
                }
            } else {
                if (mParent instanceof DocSelectListener) {
                    ((DocSelectListener) mParent).onSelectDoc(null);
                }
            }

        }
    }
}
