/*
 * Lets the user pick doctors from a paged list filtered by a department spinner, and returns the
 * picks to the calling screen. initLayout reads the extras, wires a PageLoader to the list view
 * and adapter, then hooks the spinner and confirm button and starts the first load. PageLoader
 * calls back into loadData, which turns the chosen department level into the request ids. Replies
 * pass through scanDataList so rows already in intentDocList appear checked. intentDocList is the
 * shared selection state; every row toggle updates it, and the confirm button returns its checked
 * entries.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocVoListRes;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.identity.DocSectRes;
import com.wellebex.bridge.response.identity.DocSectTypeRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;
import com.wellebex.doctor.listener.ItemListener;
import com.wellebex.doctor.listener.DocClickListener;
import com.wellebex.doctor.entity.DocVoResBean;
import com.wellebex.doctor.view.DocNewSecSelectSpinner;
import com.wellebex.doctor.viewholder.DocSelectViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生--选择医生列表页界面
 */
public class DoctorSelectListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener {

    @InjectView
    private Button docSelSureBtn;
    @InjectView
    private TextView docSelMaxText;
    @InjectView
    private DocNewSecSelectSpinner docSecSpinner;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;
    @InjectView
    private Toolbar wellebexToolBar;

    private String sectTypeId;                                    //科室分类id
    /**
     * Department id used as the second filter; loadData clears it when the chosen level is 1 and
     * sends it as conSectId instead.
     */
    private Long sectId                = null;                    //科室id
    /**
     * Set from sectId for a level-1 choice and kept across later page loads; set to null when a
     * level-2 department is chosen.
     */
    private Long conSectId             = null;                    //会诊科室二级条件科室id
    /**
     * Level reported by the spinner; while null, loadData sends both ids unchanged, so the first
     * load uses only hosId.
     */
    private Integer sectType;                                     //科室等级
    private DocSectTypeRes parentSect;                            //科室分类
    /**
     * Selection passed in by the caller and updated on each row toggle; button state and the
     * returned result come from this list, not from the adapter rows.
     */
    private List<DocVoResBean> intentDocList;                     //传递过来的list
    private int docMaxLimit;                                      //选择医生的最大数量
    private Long hosId;                                           //医院id
    private PagedListAdapter<DocVoRes> mAdapter;                  //列表适配器
    private int PAGE_SIZE;                                        //页码大小
    private PageLoader<DocVoRes> pageListDataModel;               //页码模型

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_select_list;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Registration is paired with unRegister in onDestroy.
        WellebexUserManager.getInstance().register(this);
        // Extras must be read first, because initListAdapter passes hosId to the spinner;
        // initViewData runs last because it starts the first load.
        getBundleData();
        initListAdapter();
        initViewData();
    }

    /**
     * 获取传递过来的数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent == null) {return;}

        // Null when the extra is absent; every later read goes through isListEmpty or is preceded
        // by the lazy creation in the click listener.
        intentDocList = (List<DocVoResBean>) intent.getSerializableExtra("doctorList");
        docMaxLimit = intent.getIntExtra("docMaxLimit", 5);
        long id = intent.getLongExtra("hosId", -1);
        // A missing extra gives the default -1, which becomes null; for example 12 stays 12 but 0
        // or -1 both become null.
        hosId = (id > 0) ? id : null;
    }

    /**
     * 初始化listview的adapter
     */
    private void initListAdapter() {
        PAGE_SIZE = getResources().getInteger(R.integer.wellebex_doctor_config_page_size);
        pageListDataModel = new PageLoader<>(PAGE_SIZE);
        pageListDataModel.setListener(this);
        mAdapter = new PagedListAdapter<>();
        // Each row holder gets viewHolderListener, so a checkbox toggle in any row reaches the
        // activity's selection list.
        mAdapter.setHolderCreator(v -> new DocSelectViewHolder(DoctorSelectListActivity.this, getImageOption(), viewHolderListener));
        mAdapter.setPagedList(pageListDataModel.getPagedList());
        docRefreshListView.setPagedListDataModel(pageListDataModel);
        docRefreshListView.setAdapter(mAdapter);

        docSecSpinner.setInitPosition(hosId);
    }

    /**
     * adapter的监听
     */
    DocClickListener viewHolderListener = new DocClickListener() {

        @Override
        public void onDocClick(DocVoRes docSchedule, View adjustView) {
            if (!InputValidator.isListEmpty(intentDocList)) {
                boolean exist = false;
                for (DocVoResBean bean : intentDocList) {
                    // The doctor is matched by id, and the stored entry's checked flag is set to
                    // follow the row.
                    if (bean.getDocId() == docSchedule.getDocId()) {
                        exist = true;
                        bean.setChecked(docSchedule.isChecked() ? 1 : 0);
                        break;
                    }
                }
                // A checked doctor not yet stored is added, and an unchecked stored doctor is
                // removed. For example, unchecking doctor 4 first sets its flag to 0 and then
                // drops it.
                if (!exist && docSchedule.isChecked()) {
                    addIntentDocList(docSchedule);
                } else if (exist && !docSchedule.isChecked()) {
                    removeIntentDocList(docSchedule);
                }
            } else {
                // The list is created on the first toggle when nothing was passed in, so
                // addIntentDocList always has a list to add to.
                intentDocList = new ArrayList<>();
                if (docSchedule.isChecked()) {
                    addIntentDocList(docSchedule);
                }
            }
            refreshSureBtnState();
        }
    };

    /**
     * 获取医生头像的图片显示配置
     */
    private DisplayImageOptions getImageOption() {
        return DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
    }

    /**
     * 初始化页面view的显示
     */
    private void initViewData() {

        refreshSureBtnState();

        docSecSpinner.setOnItemClickListener(new ItemListener() {
            @Override
            public void onItemClick(AdapterView<?> spinnerView, View selectedView, int docPosition, long parentPosition, int levelPosition) {
                if (spinnerView.getItemAtPosition(docPosition) != null && spinnerView.getItemAtPosition(docPosition) instanceof DocSectRes) {
                    DocSectRes item = (DocSectRes) spinnerView.getItemAtPosition(docPosition);
                    if (item != null) {
                        // Only records the level and id here; loadData decides which of sectId and
                        // conSectId is sent.
                        sectType = levelPosition;
                        sectId = item.getSectId();
                        docSecSpinner.setText(!StringUtils.isBlank(item.getSectName()) ? item.getSectName() : "");
                        // Reloads from the first page with the new department filter.
                        docRefreshListView.autoLoadData();
                    }
                }
            }

            @Override
            public void onItemChange(Object item, int spinnerPosition) {
                // Only remembers the department category and does not reload the list.
                if (item != null && item instanceof DocSectTypeRes) {
                    parentSect = (DocSectTypeRes) item;
                    if (parentSect != null) {
                        sectTypeId = parentSect.getSectTypeId();
                    }
                }
            }
        });


        docSelSureBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                getSelectDocList();
            }
        });

        // First load, using hosId and no department.
        docRefreshListView.autoLoadData();
    }

    /**
     * 更新确定按钮的文字以及状态
     */
    private void refreshSureBtnState() {
        int selectedSize = 0;
        // The count shown is every entry in the list, while getSelectDocList keeps only those with
        // checked == 1. For example, 3 entries give the hint formatted with 3.
        if (InputValidator.isListEmpty(intentDocList)) {
            docSelSureBtn.setEnabled(false);
        } else {
            selectedSize = intentDocList.size();
            docSelSureBtn.setEnabled(selectedSize > 0);
        }
        docSelMaxText.setText(getString(R.string.wellebex_doctor_select_left_hint, selectedSize));
    }

    /**
     * 获取被选中的数据
     */
    private void getSelectDocList() {
        // Only entries flagged 1 are returned; other entries stay out of the result.
        List<DocVoResBean> selectedList = new ArrayList<>();
        if (!InputValidator.isListEmpty(intentDocList)) {
            for (DocVoResBean bean : intentDocList) {
                if (bean.isChecked() == 1) {
                    selectedList.add(bean);
                }
            }
        }

        if (InputValidator.isListEmpty(selectedList)) {
            ToastHelper.show(this, R.string.wellebex_doctor_select_empty_hint);
        } else if (selectedList.size() > docMaxLimit) {
            ToastHelper.show(this, getString(R.string.wellebex_doctor_select_max_hint, docMaxLimit));
        } else {
            Intent mIntent = new Intent();
            // Restricts the result intent to this app's own package.
            mIntent.setPackage(getPackageName());
            // The cast holds because selectedList is built as an ArrayList of DocVoResBean.
            mIntent.putParcelableArrayListExtra("doctorList", (ArrayList<? extends Parcelable>) selectedList);
            setResult(18, mIntent);
            finish();
        }
    }

    @Override
    public void loadData(int offset, int pageSize, boolean isRefresh) {

        // The spinner is disabled while a request runs, so the filter cannot change mid-load; both
        // callbacks enable it again.
        setSpinnerEnable(false);
        // Level 2 sends sectId alone. Level 1 moves the id to conSectId: choosing id 7 at level 1
        // loads with conSectId 7 and sectId null, and the next page still finds conSectId 7.
        if (sectType != null) {
            if (2 == sectType) {
                conSectId = null;
                sectId = sectId;
            } else if (1 == sectType) {
                // 翻页时sectId已被清空，保留上次的会诊科室id
                if (sectId != null) {
                    conSectId = sectId;
                }
                sectId = null;
            }
        }

        // offset and pageSize come from PageLoader, which sizes pages with PAGE_SIZE.
        DoctorRequestManager.getDocList(this, hosId, conSectId, sectId, offset, pageSize, new IHttpRequestListener<DocVoListRes>() {
            @Override
            public void onSuccess(DocVoListRes docScheduleHosListRes, List<DocVoListRes> resList, String tag) {
                if (docScheduleHosListRes == null) {
                    // A null reply is handled like a failure: the page is rolled back so the same
                    // offset can be loaded again.
                    pageListDataModel.rollback();
                    docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                } else {
                    // scanDataList marks the selected rows before storing the page.
                    scanDataList(docScheduleHosListRes.getList(), docScheduleHosListRes.getTotal(), isRefresh);
                }
                setSpinnerEnable(true);
            }

            @Override
            public void onFail(String error, String tag) {
                // Rolling back keeps the loader's offset on the failed page, and loadMoreFinish
                // stops the list's loading indicator.
                pageListDataModel.rollback();
                docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
                setSpinnerEnable(true);
            }
        });
    }

    /**
     * 将已经选择的医生在新加载的数据中标记为选中
     *
     * @param dataList
     */
    private void scanDataList(@NonNull List<DocVoRes> dataList, int totalNum, boolean isRefresh) {

        // Compares each stored doctor with each loaded row; a row is checked only when its id
        // matches a stored entry flagged 1.
        if ((!InputValidator.isListEmpty(intentDocList)) && (!InputValidator.isListEmpty(dataList))) {
            for (DocVoResBean bean : intentDocList) {
                for (DocVoRes dataBean : dataList) {
                    if (dataBean.getDocId() != null && (bean.getDocId() == dataBean.getDocId()) && (bean.isChecked() == 1)) {
                        dataBean.setChecked(true);
                    }
                }
            }
        }

        // The page is stored first, then the adapter is notified, and only then does the list view
        // read isEmpty and isEnd, so it sees the new page.
        pageListDataModel.setPageData(dataList, totalNum, isRefresh);
        mAdapter.notifyDataSetChanged();
        docRefreshListView.loadMoreFinish(pageListDataModel.isEmpty(), pageListDataModel.isEnd());
    }

    /**
     * Caller must make sure intentDocList is non-null. A null doctor id is stored as 0, and the
     * new entry is stored as checked.
     */
    private void addIntentDocList(DocVoRes docSchedule) {
        if (docSchedule == null) {return;}
        DocVoResBean saveBean = new DocVoResBean();
        saveBean.setDocId(docSchedule.getDocId() != null ? docSchedule.getDocId() : 0);
        saveBean.setDocName(docSchedule.getDocName());
        saveBean.setHeadPhoto(docSchedule.getHeadPhoto());
        saveBean.setMediLevelName(docSchedule.getMediLevelName());
        saveBean.setChecked(1);
        intentDocList.add(saveBean);
    }

    /**
     * Removes only the first entry with a matching id and returns at once, so the loop never
     * continues over the changed list.
     */
    private void removeIntentDocList(DocVoRes docSchedule) {
        if (docSchedule == null || InputValidator.isListEmpty(intentDocList)) {return;}
        for (DocVoResBean saveBean : intentDocList) {
            if (saveBean.getDocId() == docSchedule.getDocId()) {
                intentDocList.remove(saveBean);
                return;
            }
        }
    }

    /**
     * 设置科室筛选框是否可用
     *
     * @param isEnable
     */
    private void setSpinnerEnable(boolean isEnable) {
        docSecSpinner.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no user status callbacks arrive after destroy.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen without returning a result.
        finish();
    }
}
