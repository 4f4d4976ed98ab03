/*
 * Lets the user pick a hospital and returns the tapped one to the caller as a result. At start it
 * loads the cities under a province code read from the cache, selects the first city, loads that
 * city's areas, then pages in hospitals. That startup chain (getCityListHttp, getAreaListHttp with
 * loading true, then autoLoadData) alone drives the progress and status views. Later city picks
 * reload the areas quietly, and closing the picker reloads the hospitals. selectedCity and
 * selectedArea are shared by the picker listeners and loadData, which turns them into the code
 * sent with each page request.
 */
package com.wellebex.user.activity;

import com.wellebex.bridge.enums.SystemEnums;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.PageSizeConstants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.enums.SystemEnums.ParamCode;
import com.wellebex.bridge.request.UserIdentityRequestManager;
import com.wellebex.bridge.response.identity.CityRes;
import com.wellebex.bridge.response.identity.HosListRes;
import com.wellebex.bridge.response.identity.HosRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.user.R;
import com.wellebex.user.adapter.CityListAdapter;
import com.wellebex.user.adapter.CityTextAdapter;
import com.wellebex.user.listener.ItemSelectListener;
import com.wellebex.user.view.UserSelCityAreaSpinner;
import com.wellebex.user.viewholder.UserHosListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 身份信息初始化-选择所在医院Activity
 *
 */
public class UserSelHosActivity extends WellebexBaseActivity implements PageLoader.DataLoadListener {
    // 省份区域code
    private String provienceCode;
    // 城市
    @InjectView
    UserSelCityAreaSpinner areaSpinner;
    // 城市
    @InjectView
    TextView citySpinner;
    /**
     * Cities of the province, installed as the picker's main adapter and rebuilt on each
     * successful city load.
     */
    CityListAdapter cityAdapter;
    /**
     * City whose code filters hospitals when no area is chosen; set to the first city on load and
     * replaced on each city pick.
     */
    CityRes selectedCity;
    // 区域
    private CityTextAdapter areaAdapter;
    /**
     * Null means the whole city: it is cleared on every city pick and when the leading placeholder
     * row is picked.
     */
    private CityRes selectedArea;
    // 医院id
    private Long selectedHosId;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView hosListLv;
    /**
     * Holds the paged hospital rows and page state; loadData feeds each response into it and rolls
     * it back on failure.
     */
    private PageLoader<HosRes> pagedListDataModel;
    private PagedListAdapter<HosRes> mAdapter;
    /**
     * Handles picks in the two-level picker; the hospital list is not reloaded here but when the
     * picker is dismissed.
     */
    private ItemSelectListener spinnerItemClickListener = new ItemSelectListener() {
        @Override
        public void onAreaItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getItemAtPosition(position) instanceof CityRes) {
                CityRes item = (CityRes) parent.getItemAtPosition(position);
                // Row 0 is the placeholder added in getAreaListHttp, so picking it clears the area
                // filter and hospitals are then queried by city code.
                if (position == 0) {
                    selectedArea = null;
                } else {
                    selectedArea = item;
                }
                areaAdapter.setSelectedPosition(position);
                // The label shows the picked row's name even for the placeholder, whose name is
                // the area hint string.
                areaSpinner.setText(StringUtils.isEmpty(item.getDictName()) ? "" : item.getDictName()
                        .trim());
            }
        }

        @Override
        public void onCityItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getItemAtPosition(position) instanceof CityRes) {
                CityRes item = (CityRes) parent.getItemAtPosition(position);
                selectedCity = item;
                // Any earlier area belongs to the old city, so it is dropped before the new area
                // list arrives.
                selectedArea = null;
                cityAdapter.setSelectedPosition(position);
                citySpinner
                        .setText(StringUtils.isEmpty(selectedCity.getDictName()) ? "" : selectedCity
                                .getDictName().trim());
                // With loading false the area list is replaced quietly, with no progress, status
                // view or hospital reload.
                getAreaListHttp(item.getDictCode(), false);
            }
        }
    };

    /**
     * Loads the areas under a city and rebuilds the area adapter with a placeholder row first.
     * When loading is true it is the last step of the startup chain, so it also closes the
     * progress, sets the status view and starts the first hospital page.
     */
    final void getAreaListHttp(String code, final boolean loading) {
        String areaCode = null;
        try {
            if (!StringUtils.isEmpty(code)) {
                // E.g. "123456" is sent as "1234". A code shorter than four characters throws
                // here; the exception is swallowed and the request goes out with a null code.
                areaCode = code.substring(0, 4);//取前四位
            }
        } catch (Exception e) {
        }
        UserIdentityRequestManager.loadCityList(UserSelHosActivity.this, areaCode,
                UserIdentityRequestManager.LevelEnum.LEVEL_AREA, new IHttpRequestListener<CityRes>() {
                    @Override
                    public void onSuccess(CityRes res, List<CityRes> list, String msg) {
                        if (loading) {
                            endProgress();
                        }
                        if (!InputValidator.isListEmpty(list)) {
                            if (loading) {
                                setViewByStatus(SUCCESS_VIEW);
                            }

                            List<CityRes> temp = new ArrayList<CityRes>();
                            CityRes all = new CityRes();
                            // Placeholder standing for all areas; its position 0 is what
                            // onAreaItemClick treats as no area.
                            all.setDictCode("-1");
                            all.setDictName(getResources().getString(R.string.wellebex_user_area_hint));
                            temp.add(all);
                            temp.addAll(list);
                            areaAdapter = new CityTextAdapter(temp);
                            areaSpinner.setChildAdapter(areaAdapter);
                            if (loading) {
                                // The first hospital page is requested only once the areas are in
                                // place, so loadData already sees the city set by getCityListHttp.
                                hosListLv.autoLoadData();
                            }
                        } else {
                            // An empty adapter still replaces the old city's areas, so none of
                            // them can be picked under the new city.
                            areaAdapter = new CityTextAdapter(new ArrayList<CityRes>());
                            areaSpinner.setChildAdapter(areaAdapter);
                            if (loading) {
                                setViewByStatus(EMPTY_VIEW);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastHelper.show(UserSelHosActivity.this, msg);
                        areaAdapter = new CityTextAdapter(new ArrayList<CityRes>());
                        areaSpinner.setChildAdapter(areaAdapter);
                        if (loading) {
                            endProgress();
                            setViewByStatus(FAIL_VIEW).setOnClickListener(
                                    new SafeClickListener() {
                                        @Override
                                        public void onSingleClick(View v) {
                                            // Retry restarts the whole chain from the province's
                                            // cities, not just the area request.
                                            getCityListHttp(provienceCode);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Closing the picker reloads the hospital list with whatever city and area are selected at
     * that moment.
     */
    private UserSelCityAreaSpinner.DismissListener dismissListener = new UserSelCityAreaSpinner.DismissListener() {
        @Override
        public void onDismiss() {
            hosListLv.autoLoadData();
        }
    };

    /**
     * Wires the pager, adapter and listeners; it must run before getCityListHttp, whose callbacks
     * use hosListLv and areaSpinner.
     */
    private void initViewListener() {
        // 初始化数据加载器
        pagedListDataModel = new PageLoader<HosRes>(PageSizeConstants.pageSize);
        pagedListDataModel.setListener(UserSelHosActivity.this);

        // 初始化Adapter
        mAdapter = new PagedListAdapter<HosRes>();
        mAdapter.setHolderCreator(new ViewHolderCreator<HosRes>() {
            @Override
            public ViewHolder<HosRes> createViewHolder(int position) {
                return new UserHosListViewHolder(UserSelHosActivity.this);
            }
        });
        // Adapter and loader share one paged list, so data set on the loader is what the adapter
        // shows after notifyDataSetChanged.
        mAdapter.setPagedList(pagedListDataModel.getPagedList());

        hosListLv.setPagedListDataModel(pagedListDataModel);
        hosListLv.setAdapter(mAdapter);
        hosListLv.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position) instanceof HosRes) {
                    HosRes hosRes = (HosRes) parent.getItemAtPosition(position);
                    Intent intent = new Intent();
                    // Hands the picked id and name back to the caller and closes the screen.
                    intent.putExtra("hosId", hosRes.getHosId());
                    intent.putExtra("hosName", hosRes.getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // 城市和地区绑定选择事件
        areaSpinner.setOnItemClickListener(spinnerItemClickListener);
        areaSpinner.setOnDismissListener(dismissListener);
        citySpinner.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The city label only opens the shared picker; the picks themselves arrive through
                // spinnerItemClickListener.
                areaSpinner.performClick();
            }
        });

    }

    /** 获取地区列表 */
    public void getCityListHttp(final String provinceCode) {
        // On the startup path this progress is ended in getAreaListHttp; it is ended here only
        // when the city list is empty or fails.
        startProgress();
        UserIdentityRequestManager.loadCityList(UserSelHosActivity.this, provinceCode,
                UserIdentityRequestManager.LevelEnum.LEVEL_CITY, new IHttpRequestListener<CityRes>() {
                    @Override
                    public void onSuccess(CityRes res, List<CityRes> list, String msg) {
                        if (!InputValidator.isListEmpty(list)) {
                            cityAdapter = new CityListAdapter(list);
                            areaSpinner.setAdapter(cityAdapter);
                            // The first city is preselected so that the first hospital page has a
                            // code to filter by.
                            cityAdapter.setSelectedPosition(0);
                            selectedCity = list.get(0);
                            citySpinner.setText(StringUtils.isEmpty(list.get(0).getDictName()) ? ""
                                    : list.get(0).getDictName().trim());
                            getAreaListHttp(list.get(0).getDictCode(), true);
                        } else {
                            endProgress();
                            setViewByStatus(EMPTY_VIEW);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        endProgress();
                        ToastHelper.show(UserSelHosActivity.this, msg);
                        setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                getCityListHttp(provinceCode);
                            }
                        });
                    }
                });
    }

    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 means there is no hospital to highlight.
            selectedHosId = intent.getLongExtra("hosId", -1L);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_hos_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        initWholeView();
        getIntentData();

        // Province code read from CacheHelper under the SELECT_HOS_AREACODE param key; it roots
        // the city request and every retry.
        provienceCode = CacheHelper.getString(SystemEnums.ParamCode.SELECT_HOS_AREACODE.getParamCode());

        // Listeners and pager must exist before the city request, since its callbacks end in
        // hosListLv.autoLoadData.
        initViewListener();
        getCityListHttp(provienceCode);
    }

    /**
     * Called by the pager for each page. The code sent is the picked area's full code, else the
     * city code's first four characters, else null; e.g. city "123456" with no area sends "1234".
     * A short or null city code throws inside the try, which leaves the code null.
     */
    @Override
    public void loadData(int pageNum, int pageSize, final boolean isRefresh) {
        String areaCode = null;
        try {
            if (selectedArea != null) {
                areaCode = selectedArea.getDictCode();
            } else if (selectedCity != null) {
                areaCode = selectedCity.getDictCode().substring(0, 4);
            }
        } catch (Exception e) {
        }
        UserIdentityRequestManager.loadHospitalList(UserSelHosActivity.this, areaCode, pageNum,
                pageSize, new IHttpRequestListener<HosListRes>() {
                    @Override
                    public void onSuccess(HosListRes res, List<HosListRes> list, String msg) {
                        if (res != null && !InputValidator.isListEmpty(res.getList())) {
                            pagedListDataModel
                                    .setPageData(res.getList(), res.getTotal(), isRefresh);
                            // Highlights the row whose hosId equals the one passed in, counted in
                            // the whole list. The loop does not break, so if several rows match,
                            // the last one wins.
                            if (selectedHosId != -1L) {
                                // Offset of this page within the whole list: e.g. 30 rows after a
                                // 10-row page gives 20, so a match at index 3 highlights row 23.
                                int pageStart = pagedListDataModel.getPagedList().getSize() - res.getList().size();
                                for (int index = 0; index < res.getList().size(); index++) {
                                    if (selectedHosId.equals(res.getList().get(index).getHosId())) {
                                        mAdapter.setSelectedPosition(pageStart + index);
                                    }
                                }
                            }
                        } else {
                            // A missing or empty page is still passed to the loader with total 0
                            // before loadMoreFinish reads its empty and end flags.
                            pagedListDataModel.setPageData(null, 0, isRefresh);
                        }

                        mAdapter.notifyDataSetChanged();
                        // Ends the list view's refresh or load-more state, passing the loader's
                        // empty and end flags.
                        hosListLv.loadMoreFinish(pagedListDataModel.isEmpty(),
                                pagedListDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On failure the loader is rolled back, then the list view is told the
                        // request finished, as in onSuccess.
                        pagedListDataModel.rollback();
                        mAdapter.notifyDataSetChanged();
                        hosListLv.loadMoreFinish(pagedListDataModel.isEmpty(),
                                pagedListDataModel.isEnd());
                    }
                });
    }
}
