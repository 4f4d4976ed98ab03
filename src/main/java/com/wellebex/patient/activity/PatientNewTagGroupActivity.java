/*
 * Shows the user's tag groups as a paged list fetched through TagRequest, and opens the tag-member
 * screen either for a tapped tag (its name and id are passed) or for a new tag. A new tag is
 * refused once the loaded list reaches a configured maximum. initLayout registers for user-status
 * and EventBus events, then builds the adapter and click handlers. PageLoader calls back loadData
 * for each page, and the response is written into the paged list that the adapter also reads.
 * Toggle or Flag events set needRefresh, and onResume reloads the list once while that flag is
 * set; logout closes the screen.
 */
package com.wellebex.patient.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.request.TagRequest;
import com.wellebex.bridge.response.tag.TagVoListRes;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.flag.Flag;
import com.wellebex.patient.flag.Toggle;
import com.wellebex.patient.viewholder.PatientNewTagGroupViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 创建自定义标签
 */
public class PatientNewTagGroupActivity extends WellebexBaseActivity implements IUserStatusListener,
        PageLoader.DataLoadListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View patNewTagLayout;
    @InjectView
    private RefreshAndMoreListView patTagListView;
    private PagedListAdapter<TagVoRes> mAdapter;
    private PageLoader<TagVoRes> pageListDataModel;
    private int PAGE_SIZE;
    private int TAG_GROUP_MAX;
    /**
     * Starts true so the first onResume performs the initial load; the two event handlers set it
     * again so that a later resume reloads the list.
     */
    private boolean needRefresh = true;

    private void initListAdapter() {
        // The header is added only when the load-more view is a ListView, so item positions then
        // include the header row; the instanceof check in the click handler skips any position
        // whose item is not a TagVoRes.
        View headView = LayoutInflater.from(this).inflate(
                R.layout.wellebex_include_patient_thick_divide_horizontal, null, false);
        AbsListView listView = patTagListView.getLoadMoreView();
        if (listView != null && listView instanceof ListView) {
            ((ListView) listView).addHeaderView(headView);
        }

        // Both values come from integer resources and must be read here, before the PageLoader is
        // built with PAGE_SIZE and before the add-tag handler compares against TAG_GROUP_MAX.
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_patient_tag_group_config_page_size);
        TAG_GROUP_MAX = getResources().getInteger(R.integer.wellebex_patient_tag_group_max_num);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        mAdapter.setHolderCreator(new ViewHolderCreator<TagVoRes>() {
            @Override
            public ViewHolder<TagVoRes> createViewHolder(int i) {
                return new PatientNewTagGroupViewHolder(PatientNewTagGroupActivity.this);
            }
        });
        // The adapter and the loader share one paged list, so data stored by setPageData in
        // loadData shows up after notifyDataSetChanged without copying.
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        patTagListView.setPagedListDataModel(pageListDataModel);
        patTagListView.setAdapter(mAdapter);
        patTagListView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object != null && object instanceof TagVoRes) {
                    RequestParams2 params = new RequestParams2();
                    TagVoRes tagGroup = (TagVoRes) object;
                    params.put("activityTitle", tagGroup.getTagName());
                    params.put("tagId", tagGroup.getTagId());
                    openNewActivity(PatientActionContants.ACTION_PATIENT_TAG_MEMBER.val(), params);
                }
            }
        });

    }

    private void initViewData() {
        patNewTagLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Counts only the rows already loaded into the paged list; for example, with a
                // maximum of 20, a page size of 10 and one page loaded, 10 < 20 and the screen
                // opens.
                if (mAdapter.getPagedList().getDataList().size() >= TAG_GROUP_MAX) {
                    //标签数量已达上限
                    ToastHelper.show(PatientNewTagGroupActivity.this, R.string.wellebex_pat_tag_group_limit_hint);
                    return;
                }
                RequestParams2 params = new RequestParams2();
                params.put("activityTitle", getString(R.string.wellebex_patient_tag_title_name));
                // Unlike an item click, no tagId is passed, so the member screen receives only a
                // title.
                openNewActivity(PatientActionContants.ACTION_PATIENT_TAG_MEMBER.val(), params);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_patient_new_tag_group;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        initListAdapter();
        initViewData();
    }

    @Override
    public void loadData(int pageSize, int pageNo, final boolean isRefresh) {
        // Note the argument order: pageNo is passed before pageSize, the reverse of this method's
        // parameters.
        TagRequest.getTagList(this, pageNo, pageSize, false, new IHttpRequestListener<TagVoListRes>() {

            @Override
            public void onSuccess(TagVoListRes response, List<TagVoListRes> t1, String code) {
                // A null or empty response stores no data with total 0 and refresh set to true,
                // whatever isRefresh was.
                if (response == null || InputValidator.isListEmpty(response.getList())) {
                    pageListDataModel.setPageData(null, 0, true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<TagVoRes> list = response.getList();
                    pageListDataModel.setPageData(list, response.getTotal(), isRefresh);
                    mAdapter.notifyDataSetChanged();
                }

                // Runs on both branches so the list view learns whether to show its empty state
                // and whether more pages remain.
                patTagListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }

            @Override
            public void onFail(String code, String msg) {
                // The loader is rolled back first, so loadMoreFinish reads its state after the
                // rollback.
                pageListDataModel.rollback();
                patTagListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initLayout, so no user-status or bus callback reaches
        // the destroyed activity.
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    /**
     * EventBus dispatches this by parameter type on the main thread; only an enabled toggle marks
     * the list stale, and the reload itself waits for onResume.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(Toggle toggle) {
        if (toggle.getEnabled()) {
            needRefresh = true;
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Flag flag) {
        // Same rule as the Toggle handler: only a checked flag marks the list for reload.
        if (flag.getChecked()) {
            needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        if (needRefresh) {
            // Cleared before loading so that each event causes one reload, not one on every
            // resume.
            needRefresh = false;
            patTagListView.autoLoadData();
        }
        super.onResume();
    }
}
