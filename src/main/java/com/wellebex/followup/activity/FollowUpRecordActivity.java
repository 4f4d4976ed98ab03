/*
 * Shows one patient's follow-up records and the state of the patient's current follow-up plan, and
 * opens the screens for viewing or setting a plan, writing a record and reading a record.
 * initLayout wires the views, registers for login status, reads the ids and loads the system
 * parameter holding both H5 base URLs; the list adapter and paging model are only built once that
 * call succeeds. Each onResume fetches the current plan and reloads the list, and the list calls
 * back into loadData. The plan fields and hasFollowUpPlan are shared state: getCurrentFollowUpPlan
 * fills them, finishFollowUpPlan clears the flag, and the button handlers and refreshViewStatus
 * read them.
 */
package com.wellebex.followup.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.FollowUpActionContants;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.response.followup.FollowupGetPlanRes;
import com.wellebex.bridge.response.followup.FollowupRecordListRes;
import com.wellebex.bridge.response.followup.FollowupRecordRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.app.AppManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.followup.R;
import com.wellebex.followup.dialog.FollowUpFinishDialog;
import com.wellebex.followup.viewholder.RecordListViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.json.RequestParams2;

import java.util.List;
import java.util.Map;

/**
 * 随访记录列表页面
 *
 */
public class FollowUpRecordActivity extends WellebexBaseActivity implements AdapterView.OnItemClickListener, IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private TextView setPlanBtn;

    @InjectView
    private TextView writeRecordBtn;

    @InjectView
    protected RefreshAndMoreListView refreshListView;

    @InjectView
    protected Toolbar wellebexToolBar;

    /**
     * 随访H5界面
     */
    private String detailH5Url;

    /**
     * Base URL of the page for writing a new record, taken from the system parameter's remark in
     * requestH5Url; detailH5Url comes from the same parameter's value.
     */
    private String submitH5Url;


    /**
     * 最新随访计划的相关数据
     */
    private Integer planFrequency;
    private Integer planTimes;
    private Integer planType;
    /**
     * Id of the current plan and the only value sent when the plan is ended; ending a plan resets
     * hasFollowUpPlan but leaves this and the other plan fields at their last values.
     */
    private Long dvppId;
    private String planCreateTime;

    /**
     * 是否存在随访计划
     */
    private boolean hasFollowUpPlan;

    protected PageLoader<FollowupRecordRes> pagedListDataModel;

    protected PagedListAdapter<FollowupRecordRes> adapter;

    /**
     * Set to 1000 in initAdapter and zero before it.
     */
    protected int PAGE_SIZE;

    /**
     * Read from the intent extras, -1 when an extra is missing; patId is sent with every plan,
     * record and H5 request.
     */
    protected long patId;

    /**
     * Comes from the app's shared preferences rather than the intent, -1 when absent.
     */
    protected long docId;

    protected long hosId;

    /**
     * Read from the "consId" extra and sent back as "consId" only when a new plan is being set.
     */
    protected long relationId;

    /**
     * Toolbar finish item, visible only while refreshViewStatus sees a plan.
     */
    private ActionMenuItemView actionMenuItemView;

    /**
     * 随访类型弹框
     */
    private SingleWheelDialog typeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_followup_activity_record;
    }

    /**
     * The ids must be read before requestH5Url and onResume send requests, and registering here
     * pairs with the unRegister in onDestroy.
     */
    @Override
    protected void initLayout() {
        initViews();
        WellebexUserManager.getInstance().register(this);
        getBundleData();
        initEmptyView();

        requestH5Url();
    }

    /**
     * Called from every successful requestH5Url, so the list is wired only after the URLs are
     * known.
     */
    private void initAdapter() {
        // A divider view is added as list header when the load-more view is a ListView, which
        // shifts item positions by one in onItemClick.
        View topListDividerlView = LayoutInflater.from(this).inflate(R.layout.wellebex_include_middle_divider_horizontal, null, false);
        AbsListView loadMoreView = refreshListView.getLoadMoreView();
        if (loadMoreView != null && loadMoreView instanceof ListView) {
            ListView listView = (ListView) refreshListView.getLoadMoreView();
            listView.addHeaderView(topListDividerlView);
        }

        PAGE_SIZE = 1000;
        pagedListDataModel = new PageLoader<FollowupRecordRes>(PAGE_SIZE);
        pagedListDataModel.setListener(this);

        adapter = new PagedListAdapter<FollowupRecordRes>();
        // The position is ignored; every row gets a RecordListViewHolder bound to this activity.
        adapter.setHolderCreator(new ViewHolderCreator<FollowupRecordRes>() {
            @Override
            public ViewHolder<FollowupRecordRes> createViewHolder(int position) {
                return new RecordListViewHolder(FollowUpRecordActivity.this);
            }
        });
        // The adapter and the paging model share one paged list, which loadData and its failure
        // path hand over again after each change.
        adapter.setPagedList(pagedListDataModel.getPagedList());

        refreshListView.setPagedListDataModel(pagedListDataModel);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnItemClickListener(this);
    }

    private void initEmptyView() {
        // Puts the empty-state hint and image over the list view; setViewByStatus later switches
        // between it and the list.
        initWholeView(R.id.refreshListView, null, 0, getString(R.string.wellebex_followup_record_empty_hint), R.drawable.wellebex_emptyview_img, true, -1);
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.wellebexEmptyLayout);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void initViews() {
        //设置toolbar
        setToolBar(wellebexToolBar);
        //设置标题
        setTitle(R.string.wellebex_followup_record_title);
        // The finish item starts INVISIBLE, keeping its toolbar space, until a plan is found.
        wellebexToolBar.inflateMenu(R.menu.wellebex_followup_menu_finish);
        //得到menu
        actionMenuItemView = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarFinishBtn);
        actionMenuItemView.setVisibility(View.INVISIBLE);
        //监听点击事件
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.toolbarFinishBtn) {
                    //点击菜单按钮
                    showConfirmDialog();
                }
                return false;
            }
        });
        refreshListView.setOnItemClickListener(this);

        setPlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a plan the button opens the plan viewer with only patId; without one it
                // opens plan setup, which also needs consId.
                if (hasFollowUpPlan) {  //存在计划
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("patId", patId);
                    openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_CHECK_PLAN.val(), requestParams2);
                } else {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("patId", patId);
                    requestParams2.put("consId", relationId);
                    openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_SET_PLAN.val(), requestParams2);
                }
            }
        });

        writeRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a plan the record type is the plan's visit type; without one the user first
                // picks a type from the server's list.
                if (hasFollowUpPlan) {
                    //打开H5界面，随访单
                    openFollowUpH5Activity(planType.toString());
                } else {
                    //获取随访类型
                    getFollowUpTypes();
                }
            }
        });
    }

    /**
     * 从intent中获取相关参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            relationId = intent.getLongExtra("consId", -1);
            patId = intent.getLongExtra("patId", -1);
            hosId = intent.getLongExtra("hosId", -1);

            // docId is only read when the intent is present, so it stays 0 otherwise.
            SharedPreferences sp = AppManager.getInstance().getApplication().getSharedPreferences("wellebexDoc", Context.MODE_PRIVATE);
            if (sp != null) {
                docId = sp.getLong("wellebexDocId", -1);
            }
        }
    }

    /**
     * 获取最新的随访计划
     */
    private void getCurrentFollowUpPlan() {
        // A null response means the patient has no plan; on failure the flag and views keep their
        // previous state.
        showProgressDialog(this);
        FollowupRequestManager.getFollowupPlanByPatient(this, patId, new IHttpRequestListener<FollowupGetPlanRes>() {
            @Override
            public void onSuccess(FollowupGetPlanRes followupGetPlanRes, List<FollowupGetPlanRes> list, String s) {
                cancelProgressDialog();
                if (followupGetPlanRes == null) {
                    //不存在随访计划
                    hasFollowUpPlan = false;
                } else {   //存在随访计划
                    hasFollowUpPlan = true;

                    planFrequency = followupGetPlanRes.getVisitFrequency();
                    planTimes = followupGetPlanRes.getVisitNum();
                    planType = followupGetPlanRes.getVisitType();
                    planCreateTime = followupGetPlanRes.getCreateTime();
                    dvppId = followupGetPlanRes.getDvppId();
                }
                refreshViewStatus();
            }

            @Override
            public void onFail(String s, String s2) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取随访的类型
     */
    private void getFollowUpTypes() {
        startProgress();

        // Loads the visit-type enum map; a null map does nothing, and an empty one stops in
        // chooseFollowUpType.
        AppSystemRequestManager.loadEnumMap(this, SystemEnums.EnumType.PHA_DOC_VISIT_TYPE.getEnumType(), new IHttpRequestListener<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String s) {
                endProgress();
                if (map != null) {
                    List<SysParamEntity> typeList = CommonUtils.toSysParamList(map);
                    chooseFollowUpType(typeList);
                }
            }

            @Override
            public void onFail(String s, String s2) {
                endProgress();
            }
        });
    }

    /**
     * 选择随访类型
     */
    private void chooseFollowUpType(List<SysParamEntity> dataList) {
        if (InputValidator.isListEmpty(dataList)) {
            return;
        }

        // The dialog is built once from the first list it receives; later calls show that same
        // dialog.
        if (typeDialog == null) {
            String dialogTitle = this.getResources().getString(R.string.wellebex_followup_choose_type_title);
            typeDialog = new SingleWheelDialog(this, dialogTitle, dataList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity data) {
                    if (typeDialog != null) {
                        typeDialog.cancel();
                    }

                    // The chosen entry's enum code becomes the visitType query value.
                    openFollowUpH5Activity(data.getEnumCode());

                    return false;
                }
            });
            // The wheel starts on the first entry.
            typeDialog.setIndex(0);
        }
        if (!typeDialog.isShowing()) {
            typeDialog.show();
        }
    }

    /**
     * 打开H5界面，添加随访记录
     */
    private void openFollowUpH5Activity(String type) {
        // With submitH5Url B, docId 7, patId 42 and type "2" this builds
        // "B?docId=7&patId=42&visitType=2", opened in the article module with the drug follow-up
        // title.
        String fullUrl = String.format("%s?docId=%d&patId=%d&visitType=%s", submitH5Url, docId, patId, type);

        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put("articleTitle", getString(R.string.wellebex_followup_use_drug_title));
        requestParams2.put("articleUrl", fullUrl);
        openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), requestParams2);
    }

    /**
     * 刷新页面状态
     */
    private void refreshViewStatus() {
        // Switches the plan button between view and set labels and shows the finish item only when
        // a plan exists.
        if (hasFollowUpPlan) {
            setPlanBtn.setText(R.string.wellebex_followup_check_plan_hint);

            actionMenuItemView.setVisibility(View.VISIBLE);
        } else {
            setPlanBtn.setText(R.string.wellebex_followup_set_plan_hint);

            actionMenuItemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 使随访计划失效
     */
    private void finishFollowUpPlan() {
        showProgressDialog(this);
        // On success the flag is cleared locally without fetching the plan again; on failure
        // nothing changes.
        FollowupRequestManager.cancelFollowupPlan(this, dvppId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                cancelProgressDialog();
                hasFollowUpPlan = false;
                refreshViewStatus();
            }

            @Override
            public void onFail(String s, String s2) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void loadData(int command, final int page, final boolean isForward) {
        // The page argument is not used: each call asks for page 1 with size 10000, so one
        // response carries the whole history.
        FollowupRequestManager.getFollowupRecordHistory(this, patId, 10000, 1, new IHttpRequestListener<FollowupRecordListRes>() {
            @Override
            public void onSuccess(FollowupRecordListRes detailListRes, List<FollowupRecordListRes> list, String s) {
                if (detailListRes != null && !InputValidator.isListEmpty(detailListRes.getList())) {
                    pagedListDataModel.setPageData(detailListRes.getList(), detailListRes.getTotal(), isForward);
                } else {
                    // A null response or an empty list is stored as no rows with total 0, so the
                    // model reports empty and the empty view is shown.
                    pagedListDataModel.setPageData(null, 0, isForward);
                }

                adapter.setPagedList(pagedListDataModel.getPagedList());
                adapter.notifyDataSetChanged();

                // Tells the list view whether more pages may follow, based on the model's empty
                // and end flags.
                refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());

                //数据为空展示空视图
                setViewByStatus(pagedListDataModel.isEmpty() ? WellebexBaseActivity.EMPTY_VIEW : WellebexBaseActivity.SUCCESS_VIEW);
            }

            @Override
            public void onFail(String s, String s2) {
                // On failure the model is rolled back before the adapter gets its list again, and
                // the fail view retries through autoLoadData, which ends up in loadData.
                pagedListDataModel.rollback();
                adapter.setPagedList(pagedListDataModel.getPagedList());

                refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                View view = setViewByStatus(WellebexBaseActivity.FAIL_VIEW);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshListView.autoLoadData();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops login status callbacks before the activity is torn down.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes this screen; logging in needs no action.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition counts the header divider, so clicking it returns a non-record and the
        // instanceof check ignores it.
        Object item = adapterView.getItemAtPosition(position);
        if (item instanceof FollowupRecordRes) {
            FollowupRecordRes recordRes = (FollowupRecordRes) item;
            // For record id 5 and detail base D this opens "D?dvprId=5".
            String fullUrl = String.format("%s?dvprId=%d", detailH5Url, recordRes.getDvprId());
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("articleTitle", getString(R.string.wellebex_followup_detail_title));
            requestParams2.put("articleUrl", fullUrl);
            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), requestParams2);
        }
    }

    private void requestH5Url() {
        startProgress();
        // The parameter's value becomes the record detail URL and its remark the new record URL.
        AppSystemRequestManager.loadSysParam(this, true, SystemEnums.ParamCode.PHA_DOC_VISIT_PAT_URL.getParamCode(), null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String s) {
                endProgress();
                setViewByStatus(WellebexBaseActivity.SUCCESS_VIEW);
                //获取到URL = sysParamRes.getParamValue()  ， 再加上参数进行请求
                if (sysParamRes != null) {
                    detailH5Url = sysParamRes.getParamValue();
                    submitH5Url = sysParamRes.getParamRemark();
                }
                // Runs even when the response is null, leaving both URLs null.
                initAdapter();
            }

            @Override
            public void onFail(String s, String s2) {
                endProgress();
                View view = setViewByStatus(WellebexBaseActivity.FAIL_VIEW);
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the fail view repeats the whole URL request.
                            requestH5Url();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return from the plan, record or article screens, so
        // plan state and records stay current.
        getCurrentFollowUpPlan();
        refreshListView.autoLoadData();
    }

    private void showConfirmDialog() {
        // A new dialog is built on each tap; only confirm ends the plan, after the dialog is
        // dismissed.
        FollowUpFinishDialog dialog = new FollowUpFinishDialog(this);
        dialog.setTitle(getResources().getString(R.string.wellebex_followup_dialog_finish_title));
        dialog.setContent(getResources().getString(R.string.wellebex_followup_dialog_finish_content));
        dialog.setCancelListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                finishFollowUpPlan();
            }
        });
        dialog.show();
    }
}
