/*
 * Shows a strip of seven day cells and, under it, a list of patients with follow-up tasks on the
 * selected day. onResume asks the list view to reload, which reaches loadData through the
 * PageLoader listener; loadData fetches the week plan, keeps it in mDataList and fills the day
 * cells through setWeekData. Selection follows view focus: when a cell gains focus its index is
 * stored in focusdIndex, it is restyled, and refreshList loads that day's tasks from mDataList
 * into the shared page loader. Tapping a patient row fetches that patient's consultation detail
 * and opens the doctor chat with its relation id, and logging out closes the screen.
 */
package com.wellebex.followup.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.followup.FollowupWeekPlanPatRes;
import com.wellebex.bridge.response.followup.FollowupWeekPlanRes;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.followup.R;
import com.wellebex.followup.viewholder.WeekPlanViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访任务页面
 */

public class FollowUpTaskActivity extends WellebexBaseActivity implements AdapterView.OnItemClickListener, IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    LinearLayout weekLayout;

    @InjectView
    protected RefreshAndMoreListView refreshListView;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Read from the "docId" extra, with -666 when the extra is absent.
     */
    private Long docId;
    /**
     * Replaced wholesale by each successful week load; entry i is shown in day cell i and supplies
     * that cell's task list.
     */
    private List<FollowupWeekPlanRes> mDataList = new ArrayList<>();
    /**
     * Holds the seven inflated day cells in display order, so an index into it matches the index
     * into mDataList.
     */
    private List<View> weekViewList = new ArrayList<View>();
    /**
     * -1 until a cell gains focus or a load finds the entry flagged as today; it survives reloads,
     * so a reload stays on the day last selected.
     */
    private int focusdIndex = -1;
    /**
     * Passed to the PageLoader; loadData ignores page index and size and always fetches the whole
     * week, and refreshList hands over a day's full task list at once.
     */
    protected int PAGE_SIZE = 1000;

    //dataModel
    protected PageLoader<FollowupWeekPlanPatRes> pagedListDataModel;
    //ListViewAdapter
    protected PagedListAdapter<FollowupWeekPlanPatRes> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_followup_activity_task;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        getIntentData();
        initEmptyView();
        initViewData();
        // initWeekLayout runs before the adapter exists, which works because cells only gain focus
        // after setWeekData, i.e. after a load has completed.
        initAdapter();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            docId = intent.getLongExtra("docId", -666);
        }
    }

    /**
     * 初始化emptyView界面
     */
    private void initEmptyView() {
        initWholeView(R.id.refreshListView, null, 0,
                getString(R.string.wellebex_followup_task_empty_hint),
                R.drawable.wellebex_emptyview_img, true, -1);
        LinearLayout ll = (LinearLayout) findViewById(R.id.wellebexEmptyLayout);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        setTitle(R.string.wellebex_followup_task_title);
        refreshListView.setOnItemClickListener(this);
        initWeekLayout();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // The activity is the loader's listener, so list refreshes and autoLoadData end up in
        // loadData.
        pagedListDataModel = new PageLoader<>(PAGE_SIZE);
        pagedListDataModel.setListener(this);
        adapter = new PagedListAdapter<>();
        adapter.setHolderCreator(new ViewHolderCreator<FollowupWeekPlanPatRes>() {
            @Override
            public ViewHolder<FollowupWeekPlanPatRes> createViewHolder(int position) {
                return new WeekPlanViewHolder(FollowUpTaskActivity.this);
            }
        });

        // The adapter and the loader share one paged list, so setPageData in refreshList shows up
        // once notifyDataSetChanged is called.
        adapter.setPagedList(pagedListDataModel.getPagedList());
        refreshListView.setPagedListDataModel(pagedListDataModel);
        refreshListView.setAdapter(adapter);
        refreshListView.setOnItemClickListener(this);
    }

    /**
     * 初始化周模块界面
     */
    public void initWeekLayout() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Creates seven cells, each with layout weight 1, so they share the strip's width evenly.
        for (int i = 0; i < 7; i++) {
            View weekView = mInflater.inflate(R.layout.wellebex_followup_item_week, null);
            weekView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final TextView weekDayText = (TextView) weekView.findViewById(R.id.weekDayTV);
            final TextView monthDayText = (TextView) weekView.findViewById(R.id.monthDayTV);
            final TextView numberText = (TextView) weekView.findViewById(R.id.numberTV);
            // A final copy of the loop index is captured, so each focus listener knows its own
            // cell's position.
            final int position = i;
            // Gaining focus stores the index, restyles and reloads the list; losing focus only
            // restyles, so the cell that holds focus is the one drawn as selected.
            weekView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        focusdIndex = position;
                        onViewSelected(weekDayText, monthDayText, numberText);
                        refreshList(focusdIndex);
                    } else {
                        onViewUnSelected(weekDayText, monthDayText, numberText);
                    }
                }
            });
            weekLayout.addView(weekView);
            weekViewList.add(weekView);
        }
    }

    /**
     * 设置选中视图相关内容
     *
     * @param weekView
     */
    private void onViewSelected(View weekView) {
        final TextView weekDayText = (TextView) weekView.findViewById(R.id.weekDayTV);
        final TextView monthDayText = (TextView) weekView.findViewById(R.id.monthDayTV);
        final TextView numberText = (TextView) weekView.findViewById(R.id.numberTV);
        weekDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        monthDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        numberText.setTextColor(Color.WHITE);
        // A cell with no tasks has empty number text, so it gets no focused circle and keeps no
        // background.
        if (!TextUtils.isEmpty(numberText.getText())) {
            numberText.setBackground(getResources().getDrawable(R.drawable.wellebex_followup_shape_circle_week_focused));
        }
    }

    /**
     * 设置选中视图相关内容
     *
     * @param weekDayText
     * @param monthDayText
     * @param numberText
     */
    private void onViewSelected(TextView weekDayText, TextView monthDayText, TextView numberText) {
        weekDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        monthDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        numberText.setTextColor(Color.WHITE);
        if (!TextUtils.isEmpty(numberText.getText())) {
            numberText.setBackground(getResources().getDrawable(R.drawable.wellebex_followup_shape_circle_week_focused));
        }
    }

    /**
     * 设置未选中视图相关内容
     *
     * @param weekDayText
     * @param monthDayText
     * @param numberText
     */
    private void onViewUnSelected(TextView weekDayText, TextView monthDayText, TextView numberText) {
        weekDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        monthDayText.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));
        numberText.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        //有内容才显示圆
        if (!TextUtils.isEmpty(numberText.getText())) {
            numberText.setBackground(getResources().getDrawable(R.drawable.wellebex_followup_shape_circle_week_not_focused));
        }
    }

    /**
     * 刷新list
     *
     * @param position
     */
    private void refreshList(int position) {
        // The list is cleared first; if no week data has loaded, it stays empty and the empty view
        // is shown.
        adapter.clearItems();
        if (!InputValidator.isListEmpty(mDataList)) {
            // The position is a cell index, so mDataList needs an entry at every index that can
            // gain focus.
            FollowupWeekPlanRes bean = mDataList.get(position);
            if (null != bean && !InputValidator.isListEmpty(bean.getPatTasks())) {
                // The day's tasks are given as the whole page, with the total equal to their
                // count.
                pagedListDataModel.setPageData(bean.getPatTasks(), bean.getPatTasks().size(), false);
            } else {
                pagedListDataModel.setPageData(null, 0, false);
            }
        }
        adapter.notifyDataSetChanged();
        refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
        // Picks the empty view or the list according to whether the focused day has any tasks.
        setViewByStatus(adapter.getPagedList().isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
    }

    /**
     * 设置7天相关数据
     *
     * @param weekList
     */
    private void setWeekData(List<FollowupWeekPlanRes> weekList) {
        // With no cells or no data the method returns, and the cells keep their previous labels
        // and counts.
        if (InputValidator.isListEmpty(weekViewList) || InputValidator.isListEmpty(weekList)) {
            return;
        }
        // Loops over the seven cells and reads weekList.get(i) for each, so the response must hold
        // at least seven entries.
        for (int i = 0; i < weekViewList.size(); i++) {
            View weekView = weekViewList.get(i);
            TextView weekDayText = (TextView) weekView.findViewById(R.id.weekDayTV);
            TextView monthDayText = (TextView) weekView.findViewById(R.id.monthDayTV);
            TextView numberText = (TextView) weekView.findViewById(R.id.numberTV);
            FollowupWeekPlanRes bean = weekList.get(i);
            weekDayText.setText(bean.getDayOfWeek());
            monthDayText.setText(bean.getDayOfMonth().toString());
            // The number text shows the task count with the unfocused circle, or is cleared with
            // no background for a day without tasks.
            if (!InputValidator.isListEmpty(bean.getPatTasks())) {
                numberText.setText(String.valueOf(bean.getPatTasks().size()));
                numberText.setBackground(getResources().getDrawable(R.drawable.wellebex_followup_shape_circle_week_not_focused));
            } else {
                numberText.setText("");
                numberText.setBackground(null);
            }
            // Today is chosen only when nothing is selected yet: a first load with today at entry
            // 3 sets focusdIndex to 3, while later loads keep the user's day.
            if (focusdIndex == -1 && bean.getIsToday().intValue() == 1) {
                focusdIndex = i;
            }
        }

        // A cell that already has focus does not fire onFocusChange again, so it is restyled and
        // its list refreshed here; otherwise requestFocus triggers the listener, which does both.
        if (weekViewList.get(focusdIndex).isFocused()) {
            onViewSelected(weekViewList.get(focusdIndex));
            refreshList(focusdIndex);
        } else {
            weekViewList.get(focusdIndex).requestFocus();
        }
    }

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isLoadMore) {
        // The request takes no paging arguments; every load returns the whole week.
        FollowupRequestManager.getWeekFollowupPlan(this, new IHttpRequestListener<FollowupWeekPlanRes>() {
            @Override
            public void onSuccess(FollowupWeekPlanRes consListRes, List<FollowupWeekPlanRes> list, String hintMsg) {
                // The week comes from the list argument; the single response object is not read.
                mDataList = list;
                setWeekData(list);
            }

            @Override
            public void onFail(String error, String hint) {
                // On failure the loader is rolled back and rebound, loading is marked finished,
                // and the fail view retries through autoLoadData, which calls loadData again.
                pagedListDataModel.rollback();
                adapter.setPagedList(pagedListDataModel.getPagedList());
                refreshListView.loadMoreFinish(pagedListDataModel.isEmpty(), pagedListDataModel.isEnd());
                View failView = setViewByStatus(FAIL_VIEW);
                if (null != failView) {
                    failView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshListView.autoLoadData();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose item is a FollowupWeekPlanPatRes open a chat; anything else is ignored.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof FollowupWeekPlanPatRes) {
            FollowupWeekPlanPatRes bean = (FollowupWeekPlanPatRes) item;
            //需要根据pat获取consid
            getPatDetailHttp(bean.getPatId());
        }
    }

    /**
     * 获取患者的在线咨询的会话Id
     *
     * @param patientId
     */
    private void getPatDetailHttp(long patientId) {
        PatientRequest.getConsDetail(this, patientId, null, null, null, new IHttpRequestListener<PatDetailRes>() {
            @Override
            public void onSuccess(PatDetailRes patDetailRes, List<PatDetailRes> list, String hintMsg) {
                if (patDetailRes == null) {
                    return;
                }
                // A detail without a relation id shows the patient-deleted hint instead of opening
                // the chat.
                Long relationId = patDetailRes.getRelationId();

                if (null != relationId) {
                    RequestParams2 param = new RequestParams2();
                    param.put("consId", String.valueOf(relationId));
                    param.put("isFromPatFrom", true);
                    // The chat screen is opened with the same consId and isFromPatFrom parameters
                    // that the plan-setting screen uses, but this screen stays open.
                    openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), param);
                } else
                    ToastHelper.show(FollowUpTaskActivity.this, R.string.wellebex_followup_task_patient_deleted);
            }

            @Override
            public void onFail(String annotationCode, String hintMsg) {
                // A failed lookup only ends the progress indicator and shows no message.
                endProgress();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the chat or the plan screen refreshes the
        // week counts and the selected day's list.
        refreshListView.autoLoadData();
    }
}
