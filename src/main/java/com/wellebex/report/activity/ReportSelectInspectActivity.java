/*
 * Shows one tab and one fragment page per department type that the server returns for the given
 * order type, and lets the user pick items while this activity holds the shared selection list.
 * initLayout registers on EventBus, reads the order type and the list from the intent, sets up the
 * toolbar and click handlers, then asks for department types. Only a non-empty reply builds the
 * pager and the tab strip. setSelectedView keeps the tab, the overlay image and the pages in step
 * by posting a ReportSelectEvent with the current tab and list. The selected-items and search
 * screens return a new list through onActivityResult, and finish hands the list back to the
 * caller.
 */
package com.wellebex.report.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.ReportEnums.YZType;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.response.report.DeptTypeRes;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.PopupWindowUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.report.R;
import com.wellebex.report.dept.DeptTypePopup;
import com.wellebex.report.event.ReportSelectEvent;
import com.wellebex.report.event.SelectionChangedEvent;
import com.wellebex.report.fragment.ReportSelectInspectFragment;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按科室类型分页选择检验、检查项目界面
 *
 */
public class ReportSelectInspectActivity extends WellebexBaseActivity{

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView addHintTV;

    @InjectView
    private TextView sureTV;

    @InjectView
    private RelativeLayout topRL;

    @InjectView
    private PagerSlidingTabStrip deptPSTS;

    @InjectView
    private ImageView transparentIV;

    @InjectView
    private ImageView selectedIV;

    @InjectView
    private TextView inspectTypeTV;

    @InjectView
    private JazzyViewPager contentJVP;

    /**
     * Order type read from the intent under the YZType class name; it picks the label wording and
     * is passed on to the request, the search screen and each page.
     */
    private String yzType;

    /**
     * Shared selection list; the count label leaves out index 0, and the same reference goes to
     * the pages, the sub-screens and the caller. It is replaced as a whole when a sub-screen
     * returns.
     */
    private ArrayList<ReportItemTypeRes> selectedList;

    /**
     * Department types from the server; its size sets the page count, the offscreen limit and
     * which tab counts as the last.
     */
    private List<DeptTypeRes> deptResList;

    private ListDataAdapter<DeptTypeRes> deptAdapter;

    /**
     * Built on first open and reused afterwards, so it keeps the department list it was built
     * with.
     */
    private DeptTypePopup deptDialog;

    /**
     * Page last selected; it is sent with every ReportSelectEvent, including the one posted after
     * a sub-screen returns.
     */
    private int currentTab;

    /**
     * Returns true whenever an intent is present; missing extras leave the fields null.
     */
    private boolean getBundleData(){
        Intent intent = getIntent();
        if(intent != null){
            yzType = intent.getStringExtra(ReportEnums.YZType.class.getName());
            selectedList = intent.getParcelableArrayListExtra("recordChildList");
            return true;
        }
        return false;
    }

    /**
     * Shows a progress dialog and dismisses it on either outcome. On failure or an empty reply
     * initAdapter never runs, so no pages or tabs appear.
     */
    private void getDeptListHttp(){
        showProgressDialog(this);

        ReportRequest.queryDeptTypes(this, yzType, new IHttpRequestListener<DeptTypeRes>() {
            @Override
            public void onSuccess(DeptTypeRes response, List<DeptTypeRes> result, String rawResult) {
                cancelProgressDialog();

                deptResList = result;

                if(!InputValidator.isListEmpty(deptResList)){
                    initAdapter();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                cancelProgressDialog();
            }
        });
    }

    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_search);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);

        setAddItemLabel();
    }

    /**
     * Call only once deptResList holds at least one entry, because the adapter, the offscreen
     * limit and setSelectedView all read it.
     */
    private void initAdapter(){
        contentJVP.setFadeEnabled(true);
        contentJVP.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        contentJVP.setPageMargin(0);
        contentJVP.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // Keeps every page alive; with 6 department types all 6 fragments and their state survive
        // swiping.
        contentJVP.setOffscreenPageLimit(deptResList.size());
        deptPSTS.setViewPager(contentJVP);
        // The listener is set on the tab strip, which forwards the pager's page changes, so both
        // swipes and tab taps reach setSelectedView.
        deptPSTS.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedView(position);
            }
        });
        deptPSTS.setTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));

        // Runs after setViewPager, because the tab views must already be in the container.
        setTabSpacing();

        // Selects page 0 directly, so the overlay state and the first ReportSelectEvent are set
        // without waiting for a page change.
        setSelectedView(0);
    }

    private void initListener(){
        addHintTV.setOnClickListener(clickListener);
        sureTV.setOnClickListener(clickListener);
        selectedIV.setOnClickListener(clickListener);
    }

    /**
     * The inspect label is used only when yzType equals the INSPECT value; any other value, or
     * null, gets the check label.
     */
    private void setAddItemLabel() {
        int formatStr = R.string.hs_report_add_check_num_label;
        if(YZType.INSPECT.getValue().equals(yzType)){
            formatStr = R.string.hs_report_add_inspect_num_label;
        }

        // Shows size minus one: a list of 4 entries reads 3, so the entry at index 0 is not
        // counted.
        String numberLabel = getString(formatStr, selectedList.size() - 1);

        addHintTV.setText(Html.fromHtml("<u>" + numberLabel + "</u>"));
    }

    /**
     * Makes each tab as wide as its text instead of sharing the width by weight. Every tab gets
     * the large left margin and all but the last get the small right margin; nothing happens if
     * the strip has no tab container.
     */
    private void setTabSpacing(){
        LinearLayout llContainer = deptPSTS.getTabsContainer();
        if(llContainer == null){
            return;
        }
        int childCount = llContainer.getChildCount();
        int marginHorizontalLarge = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_large_spacing);
        int marginHorizontalSmall = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_spacing);
        for (int i = 0; i < childCount; i++) {
            View tabItem = llContainer.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabItem.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.weight = 0f;
            params.leftMargin = marginHorizontalLarge;
            params.rightMargin = i == childCount - 1 ? 0 : marginHorizontalSmall;
            tabItem.setLayoutParams(params);
        }
    }

    /**
     * Reached from swipes, tab taps, the dropdown and initAdapter. With 5 departments, index 4
     * hides the transparent image and indexes 0 to 3 show it.
     */
    private void setSelectedView(int index){
        currentTab = index;
        deptPSTS.setCurrentItem(index);
        if(index == deptResList.size() - 1){
            transparentIV.setVisibility(View.GONE);
        } else {
            transparentIV.setVisibility(View.VISIBLE);
        }

        // The event carries the tab index and the shared list reference for the pages to react to.
        EventBus.getDefault().post(new ReportSelectEvent(currentTab, selectedList));
    }


    /**
     * Always sets RESULT_OK with the current list, whichever path calls finish.
     */
    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("recordChildList", selectedList);
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_report_activity_select_inspect;
    }

    @Override
    protected void initLayout() {
        // Registered before any request so that onEventMainThread receives SelectionChangedEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        setToolBar(wellebexToolBar);

        if(getBundleData()){
            initViewData();
            initListener();

            getDeptListHttp();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 5: 已选项目界面返回, 2: 搜索界面返回
        if (Activity.RESULT_OK == resultCode && (requestCode == 5 || requestCode == 2) && intent != null) {
            // Takes the list returned by the sub-screen, then refreshes the label and posts the
            // new list so the pages can update against it.
            selectedList = intent.getParcelableArrayListExtra("recordChildList");

            setAddItemLabel();

            EventBus.getDefault().post(new ReportSelectEvent(currentTab, selectedList));
        }
    }

    /** 选中条目改变事件 */
    public void onEventMainThread(SelectionChangedEvent event) {
        // Recomputes the count label from the current selectedList.
        setAddItemLabel();
    }

    /**
     * Tells the clicked views apart by identity. The count label opens the selected-items screen
     * with request code 5 only when the list has entries past index 0.
     */
    SafeClickListener clickListener = new SafeClickListener(){
        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
        @Override
        public void onSingleClick(View widget) {
            if(widget == addHintTV){
                if(selectedList.size() <= 1){
                    return;
                }

                RequestParams2 params = new RequestParams2();
                params.put("recordChildList", selectedList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_ITEM_SELECTED.val(), 5, params);
            } else if(widget == sureTV){
                finish();
            } else if(widget == selectedIV){
                // The image's tag records the open state: a null or false tag opens the dropdown
                // and shows the type label. The dismiss listener, or the else branch, resets the
                // tag to false and hides the label.
                if(selectedIV.getTag() == null || !(boolean) selectedIV.getTag() ){
                    selectedIV.setTag(true);
                    inspectTypeTV.setVisibility(View.VISIBLE);
                    if(deptDialog == null){
                        deptDialog = new DeptTypePopup(ReportSelectInspectActivity.this, deptResList, new DeptTypePopup.OnDeptSelectedListener() {
                            @Override
                            public void onDeptSelected(int index) {
                                setSelectedView(index);
                            }
                        });
                        deptDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                selectedIV.setTag(false);
                                inspectTypeTV.setVisibility(View.GONE);
                            }
                        });
                    }
                    PopupWindowUtils.showAsDropDown(deptDialog, topRL);
                } else {
                    selectedIV.setTag(false);
                    inspectTypeTV.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Opens the search screen with request code 2, passing the order type and the current list;
     * onActivityResult takes the list it returns.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if(menuItem.getItemId() == R.id.toolbarSearchBtn){
                RequestParams2 params = new RequestParams2();
                params.put(ReportEnums.YZType.class.getName(), yzType);
                params.put("recordChildList", selectedList);
                openNewActivityForResult(ReportActionContants.ACTION_REPORT_SEARCH.val(), 2, params);
            }
            return false;
        }
    };

    /**
     * 科室类型分页适配器
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }

        /**
         * Registers each page object with the pager under its position so that findViewFromObject
         * in destroyItem can find its view later.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            contentJVP.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the container without calling the superclass method.
            container.removeView(contentJVP.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            // The page count follows deptResList as it is at each call.
            return deptResList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its fragment manager has no fragment for
            // the position yet, so the arguments reflect the state at first creation.
            Fragment fragment = new ReportSelectInspectFragment();
            Bundle bundle = new Bundle();
            // Each page gets its department type number under "deptTypeId", plus the order type,
            // the selection list as they are at creation time and its tab position.
            bundle.putString("deptTypeId", deptResList.get(position).getDeptTypeNo());
            bundle.putString(ReportEnums.YZType.class.getName(), yzType);
            bundle.putParcelableArrayList("recordChildList", selectedList);
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The pager may wrap a page view in an OutlineContainer; in that case the fragment's
            // view is compared with the container's first child.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment)obj).getView();
            } else {
                return ((Fragment)obj).getView() == view;
            }
        }

        @Override
        public String getPageTitle(int pos) {
            return deptResList.get(pos).getDeptTypeName();
        }
    }
}
