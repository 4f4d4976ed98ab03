/*
 * Shows a hospital picker as a text view with an arrow that opens a full-width popup list of
 * hospitals for the cached area code. The popup, its list, the PageLoader and the adapter are
 * built once, on the first click. The loader then calls back into loadData, which requests a page
 * from DoctorRequestManager and passes the result back into the loader, with an extra "all" row at
 * the top of a refreshed page. Tapping a row reports it to the OnSelectedListener, marks it
 * selected in the adapter and closes the popup. setContext must be called before the first click,
 * because requests and row holders use that activity.
 */
package com.wellebex.doctor.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocHospitalVoListRes;
import com.wellebex.bridge.response.doctor.DocHospitalVoRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.doctor.viewholder.DoctorHosSelectViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

// 复合下拉组件
public class DoctorHosSelectSpinner extends TextView implements PageLoader.DataLoadListener {

    /**
     * Supplied through setContext and passed to every request and every row holder, so it must be
     * set before the popup is first opened.
     */
    private WellebexBaseActivity activity;
    /**
     * Created lazily on the first click and reused afterwards, so the list and its loaded pages
     * survive between openings.
     */
    private PopupWindow popupWindow = null;
    private PageLoader<DocHospitalVoRes> pagedDataModel;
    private PagedListAdapter<DocHospitalVoRes> adapter;
    private RefreshAndMoreListView listView;
    /**
     * Read from an integer resource when the list is built and handed to the PageLoader as its
     * page size.
     */
    private int pageSize;
    /**
     * Read from CacheHelper once, in setupViews, and sent with every hospital request; a later
     * change to the cached value does not reach this instance.
     */
    private String areaCode;
    private LinearLayout popContainer;
    private OnSelectedListener selectedListener;

    public DoctorHosSelectSpinner(Context context) {
        super(context);
    }

    public DoctorHosSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs only from onFinishInflate, so a spinner created in code through a constructor gets
     * neither the down arrow nor the click handler.
     */
    private void setupViews() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
        areaCode = CacheHelper.getString(SystemEnums.ParamCode.SELECT_HOS_AREACODE.getParamCode());
        setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                initPopupWindow();
            }
        });
    }

    /**
     * Must run after getPopWindowContainer has assigned listView. Registers this view as the
     * loader's DataLoadListener and shares the loader's paged list with the adapter, so pages
     * stored by setPageData appear once notifyDataSetChanged is called.
     */
    private void initListView() {
        pageSize = getResources().getInteger(R.integer.wellebex_doctor_hos_config_page_size);
        pagedDataModel = new PageLoader<DocHospitalVoRes>(pageSize);
        pagedDataModel.setListener(this);
        adapter = new PagedListAdapter<DocHospitalVoRes>();
        adapter.setHolderCreator(new ViewHolderCreator<DocHospitalVoRes>() {
            @Override
            public ViewHolder<DocHospitalVoRes> createViewHolder(int position) {
                return new DoctorHosSelectViewHolder(activity, getImageOption());
            }
        });
        adapter.setPagedList(pagedDataModel.getPagedList());
        listView.setPagedListDataModel(pagedDataModel);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private DisplayImageOptions getImageOption() {
        return DisplayOptionsFactory.createOptions(R.drawable.wellebex_doctor_default_hospital);
    }

    /**
     * Builds the popup content: a full-size tinted layer whose own clicks close the popup, holding
     * the inflated list layout. It also creates the list machinery and starts the first load, so
     * it runs once, from the first initPopupWindow call.
     */
    private LinearLayout getPopWindowContainer() {
        popContainer = new LinearLayout(getContext());
        popContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        popContainer.setBackgroundColor(getContext().getResources().getColor(R.color.wellebex_app_color_20_black));
        popContainer.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSingleClick(View v) {
                dismissPopupWindow();
            }
        });

        View popWindowView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_hos_pop_list, null,
                false);
        listView = (RefreshAndMoreListView) popWindowView.findViewById(R.id.hosRefreshListView);

        // The list is sized to the display width from getWindowWidth; the popup itself is
        // WRAP_CONTENT, so this content decides how wide the popup is.
        popContainer.addView(popWindowView,
                new LinearLayout.LayoutParams(getWindowWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
        initListView();
        listView.autoLoadData();
        return popContainer;
    }

    private int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * On a refresh (the first page), inserts a placeholder hospital that carries only the "all"
     * string at index 0. It goes into the response's own list, or into a new list when isListEmpty
     * reports that list empty. Later pages are returned unchanged. Example: a refresh with three
     * hospitals yields four rows, with "all" first.
     */
    public List<DocHospitalVoRes> getDataList(DocHospitalVoListRes res, boolean refresh) {
        if (refresh) {
            DocHospitalVoRes allObj = new DocHospitalVoRes();
            allObj.setName(getContext().getString(R.string.wellebex_doctor_all_hint));
            List<DocHospitalVoRes> dataList = res.getList();
            if (InputValidator.isListEmpty(dataList)) {
                dataList = new ArrayList<DocHospitalVoRes>();
                dataList.add(allObj);
            } else {
                dataList.add(0, allObj);
            }
            return dataList;
        }
        return res.getList();
    }

    /**
     * Creates the popup on first use with an empty ColorDrawable background, focus and outside
     * touches enabled, so touches outside can close it. Each call shows the popup 2 dp below this
     * view if it is not already showing and flips the arrow up; the dismiss listener flips it back
     * down.
     */
    protected void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popContainer = getPopWindowContainer();
            popupWindow.setContentView(popContainer);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_down_arrow, 0);
                }
            });
        }

        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(this, 0, AndroidUtils.dpToPx(2.0F));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wellebex_common_up_arrow, 0);
        }
    }

    /**
     * Positions here include the "all" row, so position 0 is the placeholder with only a name set.
     * The selection is stored in the adapter only when a listener is registered; the popup closes
     * on every tap either way.
     */
    SafeItemClickListener itemClickListener = new SafeItemClickListener() {

        @Override
        public void onSingleItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            Object item = parent.getItemAtPosition(position);
            if (item != null && (item instanceof DocHospitalVoRes)) {
                if (selectedListener != null) {
                    selectedListener.onItemSelected((DocHospitalVoRes) item, position);
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
            dismissPopupWindow();
        }
    };

    public interface OnSelectedListener {
        void onItemSelected(DocHospitalVoRes selected, int position);
    }

    /**
     * Called by the PageLoader with the start index and count of the next page; refresh marks the
     * first page. A null response or a failure rolls the loader back. Both paths end by passing
     * the loader's empty and end flags to loadMoreFinish.
     */
    @Override
    public void loadData(int startIndex, int maxResult, final boolean refresh) {
        DoctorRequestManager.getHospitalList(activity, areaCode, true, startIndex, maxResult,
                new IHttpRequestListener<DocHospitalVoListRes>() {

                    @Override
                    public void onSuccess(DocHospitalVoListRes res, List<DocHospitalVoListRes> list, String tag) {
                        if (res != null) {
                            List<DocHospitalVoRes> retList = getDataList(res, refresh);
                            // The total is raised by one for the prepended "all" row: a server
                            // total of 25 becomes 26, so the loader reaches its end after 25
                            // hospitals plus the placeholder.
                            pagedDataModel.setPageData(retList, res.getTotal() + 1, refresh);
                            adapter.notifyDataSetChanged();
                        } else {
                            pagedDataModel.rollback();
                        }
                        listView.loadMoreFinish(pagedDataModel.isEmpty(), pagedDataModel.isEnd());
                    }

                    @Override
                    public void onFail(String code, String error) {
                        pagedDataModel.rollback();
                        listView.loadMoreFinish(pagedDataModel.isEmpty(), pagedDataModel.isEnd());
                    }
                });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    public void setContext(WellebexBaseActivity activity) {
        this.activity = activity;
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
