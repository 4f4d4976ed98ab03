/*
 * Shows a paged list of doctors for a consultation, filtered by hospitals and sections the user
 * picks in child activities (request codes 16 and 17). Intent extras are copied into fields and
 * ReferralSession before the views are set up, because bizType decides which controls are enabled
 * and which query runs. The PageLoader calls loadData, and the shared HTTP listener writes each
 * page into the loader's list, which the adapter reads. In group-consult mode a doctor detail
 * result (code 18) is relayed to this activity's caller. The activity finishes on logout, on
 * ConsultCloseEvent, or on a FlagSet whose third flag is set.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.event.ConsultCloseEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest;
import com.wellebex.bridge.response.doctor.DocVoListRes;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralSectionEntity;
import com.wellebex.referral.session.ReferralSession;
import com.wellebex.referral.viewholder.ConsultationDoctorViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：会诊预约医生列表
 */
public class ConsultationDocListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private View consTipRL;
    @InjectView
    private View consultAllowanceLayout;
    @InjectView
    private TextView consultHosText;
    @InjectView
    private TextView consultSectText;
    @InjectView
    private RefreshAndMoreListView consultDocListView;
    @InjectView
    private TextView consTipCloseTV;
    @InjectView
    private TextView consultAllowanceText;

    /**
     * Sent to the hospital picker so it can show the current choice, then replaced by the picker's
     * result.
     */
    private ArrayList<ReferralTransfer> selHosList;
    private List<ReferralSectionEntity> selectSectionList; // 选中科室实体列表
    private PagedListAdapter<DocVoRes> mAdapter;
    /**
     * Decides whether doctor detail is opened for a result (code 18) so the chosen doctors can be
     * relayed back.
     */
    private boolean isGroupConsultStart; //标记是否是从多点会诊位发起流程启动的本页面，true：是；false：否
    /**
     * Stays null until a hospital is picked, so the first query passes null hospital ids.
     */
    private List<Long> hosIdList; //选中的医院id列表
    /**
     * Stays null until sections are picked. Otherwise it is rebuilt from selectSectionList on each
     * section result.
     */
    private List<Long> conSectId2List;//会诊科室Id
    /**
     * Doctors already chosen by the caller. filterSelectedDoctor removes them from every loaded
     * page.
     */
    private ArrayList<DocVoRes> intentDocList; // 传进来的已选医生列表
    private String hosName;   // 所选医院getIntent传入
    private BizTypeEnums bizType;
    private boolean doctorSelf;
    private PageLoader<DocVoRes> pageListDataModel;
    /**
     * Set by loadData and read by the asynchronous callback to tell a refresh from an appended
     * page. Because it is shared, the callback sees the value from the latest loadData call.
     */
    private boolean isRefresh;
    private int PAGE_SIZE; //每页显示条数
    /**
     * ctId and ctrId default to -666 when the extras are missing, and they stay 0 when there is no
     * intent.
     */
    private long ctId;
    private long ctrId;   //就诊id
    /**
     * 点击医生列表项
     */
    private SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object itemObject = adapterView.getItemAtPosition(position);
            // Null and non-doctor rows are ignored.
            if (itemObject != null && itemObject instanceof DocVoRes) {
                DocVoRes item = (DocVoRes) itemObject;
                RequestParams2 params = new RequestParams2();
                // These parameters carry the flow context, mode, bizType and ids to the detail
                // screen.
                params.put("docId", item.getDocId());
                params.put("docName", item.getDocName());
                params.put("fromGroupConsultStart", isGroupConsultStart);
                params.put("bizType", bizType);
                params.put("ctId", ctId);
                params.put("ctrId", ctrId);
                if (isGroupConsultStart) {
                    openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(), 18, params);
                } else {
                    openNewActivity(ReferralActionContants.ACTION_REFERRAL_DOCTOR_DETAIL.val(),
                            params);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_consultation_doc_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        getBundleData();
        initViewOnClickListener();
        initListAdapter();
        initViewData();
    }


    /**
     * The session setters run even without an intent, storing the fields' defaults (false, null,
     * 0).
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            isGroupConsultStart = intent.getBooleanExtra("fromGroupConsultStart", false);
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            doctorSelf = intent.getBooleanExtra("doctorHimself", false);
            hosName = intent.getStringExtra("hosName");
            intentDocList = intent.getParcelableArrayListExtra("doctorList");
            ctId = intent.getLongExtra("ctId", -666);
            ctrId = intent.getLongExtra("ctrId", -666);
        }
        ReferralSession.getInstance().setUrgent(doctorSelf);
        ReferralSession.getInstance().setHospitalName(hosName);
        ReferralSession.getInstance().setTicketId(ctId);
        ReferralSession.getInstance().setVisitId(ctrId);
    }


    /**
     * 功能：初始化预约允许金额数据
     */
    private void getReferralAllowanceConsHttp() {
        // The value is shown only when it is non-empty and parses to a positive number. For
        // example "50" makes the layout visible with "50", while "0" leaves the visibility as it
        // was. The text is shown exactly as received.
        AppSystemRequestManager.loadSysParam(this, false, "REFERRAL_ALLOWANCE_CONS",
                null, new IHttpRequestListener<SysParamRes>() {

                    @Override
                    public void onSuccess(SysParamRes res, List<SysParamRes> pageTotalInfo, String errCode) {
                        if (res != null && !TextUtils.isEmpty(res.getParamValue()) && Double.valueOf(res.getParamValue()) > 0) {
                            consultAllowanceText.setText(res.getParamValue());
                            consultAllowanceLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String errMsg, String errCode) {
                        consultAllowanceLayout.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * 初始化view绑定事件
     */
    private void initViewOnClickListener() {
        consultHosText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent data = new Intent(ReferralActionContants.ACTION_REFERRAL_HOS_LIST.val());
                data.setPackage(getPackageName());
                // The current hospital selection goes along, and the picker's answer comes back
                // under request code 16.
                data.putExtra("source", 2001);
                data.putParcelableArrayListExtra("referralTransfer", selHosList);
                startActivityForResult(data, 16);//拿到用户选择的医院
            }
        });

        consultSectText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                openNewActivityForResult(ReferralActionContants.ACTION_REFERRAL_CONSUL_SECTION_LIST.val(), 17);
            }
        });

        consTipCloseTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                consTipRL.setVisibility(View.GONE);
            }
        });
    }

    private void initListAdapter() {
        // The page size comes from resources. The same PageLoader instance backs the adapter and
        // the list view.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_app_list_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<DocVoRes>() {
            @Override
            public ViewHolder<DocVoRes> createViewHolder(int position) {
                return new ConsultationDoctorViewHolder();
            }
        });
        // The adapter and the loader share one paged list, so setPageData and the filtering show
        // up after notifyDataSetChanged.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        consultDocListView.setPagedListDataModel(pageListDataModel);
        consultDocListView.setAdapter(mAdapter);
        consultDocListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        // Inviting into an existing consultation fixes the hospital, so hospital picking is
        // disabled and the allowance is not fetched.
        if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) { //邀请医生加入会诊时屏蔽会诊院区选择
            consultHosText.setEnabled(false);
            consultHosText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        } else { //其他情况获取会诊补贴配置并隐藏提示
            getReferralAllowanceConsHttp();
            consTipRL.setVisibility(View.GONE);
        }
        // Falls back to the hint text when no hospital name was passed.
        consultHosText.setText(TextUtils.isEmpty(hosName) ? getString(R.string.wellebex_referral_hospital_hint) : hosName);
        // Requests the first page through the list view.
        consultDocListView.autoLoadData();
    }


    @Override
    public void loadData(int pageSize, int currentPage, boolean isRefresh) {
        this.isRefresh = isRefresh;
        // The invite flow queries by consultation id and ignores the hospital selection. Other
        // flows query by hospital ids. Both pass the section ids, which may be null or empty.
        if (BizTypeEnums.INVITE_DOC_TO_GROUP_CONS == bizType) {
            ReferralRequest.fetchDocVoListByCtId(this, ctId, conSectId2List, currentPage, pageSize,
                    IDocListHttpListener);
        } else {
            ReferralRequest.fetchDocVoList(this, hosIdList, conSectId2List, currentPage, pageSize,
                    IDocListHttpListener);
        }
    }

    IHttpRequestTimeListener<DocVoListRes> IDocListHttpListener = new IHttpRequestTimeListener<DocVoListRes>() {
        @Override
        public void onSuccess(DocVoListRes res, List<DocVoListRes> pageTotalInfo, String errCode, String errMsg, String time) {
            if (res != null) {
                // Filtering runs after the page is stored, so already-chosen doctors are removed
                // from the merged list. A page can then show fewer rows than PAGE_SIZE while the
                // server total stays unchanged.
                pageListDataModel.setPageData(res.getList(), res.getTotal(), isRefresh);
                filterSelectedDoctor();
            } else {
                // A null response is stored as an empty page with total 0, so the list view can
                // show its empty state.
                pageListDataModel.setPageData(null, 0, isRefresh);
            }
            mAdapter.notifyDataSetChanged();
            consultDocListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
        }

        @Override
        public void onFail(String errMsg, String errCode) {
            // Undoes the loader's pending page state before the view is told that loading ended.
            pageListDataModel.rollback();
            mAdapter.notifyDataSetChanged();
            consultDocListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
        }
    };

    /**
     * 过滤已经选中的主会诊医生
     */
    private void filterSelectedDoctor() {
        // Scans the whole loaded list, not just the newest page, comparing docId with equals, so
        // loaded doctors need a non-null docId. For example, loaded [d1, d2, d3] with intent list
        // [d2] leaves [d1, d3].
        List<DocVoRes> list = mAdapter.getPagedList().getDataList();
        // Nothing to filter when either list is empty or null.
        if (InputValidator.isListEmpty(list) || InputValidator.isListEmpty(intentDocList)) {
            return;
        }
        Iterator<DocVoRes> iterator = list.iterator();
        while (iterator.hasNext()) {
            DocVoRes vo = iterator.next();
            for (DocVoRes intentVo : intentDocList) {
                if (vo.getDocId().equals(intentVo.getDocId())) {
                    iterator.remove();
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the previous selections
        // remain.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 17) {  //选择会诊科室
                selectSectionList = data.getParcelableArrayListExtra("consultSectionList");
                updateConsultSectText();
            } else if (requestCode == 16) { // 选择会诊院区
                selHosList = data.getParcelableArrayListExtra("referralTransfer");
                updateConsultHosText();
            } else if (requestCode == 18) { // 群体会诊选择医生刷新所选医生
                ArrayList<DocVoRes> docVoList = data.getParcelableArrayListExtra("doctorList");
                Intent showDocList = new Intent();
                showDocList.putParcelableArrayListExtra("doctorList", docVoList);
                setResult(RESULT_OK, showDocList);
                finish();
            }
        }
    }


    /**
     * 功能：更新会诊科室显示
     */
    private void updateConsultSectText() {
        // The id list is cleared before it is rebuilt, so ids from an earlier selection never
        // carry over.
        if (conSectId2List == null) {
            conSectId2List = new ArrayList<Long>();
        }
        conSectId2List.clear();
        if (!InputValidator.isListEmpty(selectSectionList)) {
            StringBuffer selectText = new StringBuffer();
            for (int i = 0; i < selectSectionList.size(); i++) {
                // A separator follows every name, and the substring below drops the last
                // character. This assumes the separator string is one character long: names A and
                // B give "A", separator, "B".
                selectText.append(selectSectionList.get(i).getChildSectionName()).append(getString(R.string.wellebex_common_china_stop_hint));
                conSectId2List.add(selectSectionList.get(i).getChildSectionId());
            }
            consultSectText.setText(selectText.toString().substring(0, selectText.length() - 1));
        } else {
            // With no sections picked the ids are empty and the label reads 不限, and the reload
            // below still runs.
            consultSectText.setText("不限");
        }
        consultDocListView.autoLoadData();
    }

    /**
     * 功能：更新会诊医院显示
     */
    private void updateConsultHosText() {
        // An empty hospital result changes nothing: the old ids and text stay and no reload
        // happens.
        if (!InputValidator.isListEmpty(selHosList)) {
            if (hosIdList == null) {
                hosIdList = new ArrayList<Long>();
            }
            hosIdList.clear();
            StringBuffer selectText = new StringBuffer();
            for (int i = 0; i < selHosList.size(); i++) {
                // Here the separator goes only between names, so nothing has to be trimmed off the
                // end.
                if (i != 0) {
                    selectText.append(getString(R.string.wellebex_common_china_stop_hint));
                }
                selectText.append(selHosList.get(i).getToHosName());
                hosIdList.add(selHosList.get(i).getToHosId());
            }
            consultHosText.setText(selectText.toString().trim());
            consultDocListView.autoLoadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Under EventBus's onEventMainThread naming, this handler runs on the main thread.
     */
    public void onEventMainThread(ConsultCloseEvent event) {
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    public void onEventMainThread(FlagSet flagSet) {
        // Only the third flag of FlagSet closes this screen.
        if (flagSet.getThird()) {
            finish();
        }
    }
}
