/*
 * Shows the home screen's navigation entries as a paged grid of two rows by four columns, with a
 * dot indicator. A built-in default pager is shown first. On resume, while a refresh is pending,
 * the entries are loaded over HTTP and the pages are rebuilt from the result, or the default pager
 * comes back if the request fails. A save-success event marks a refresh as pending. Tapping an
 * entry resolves its action and opens either that screen or an intro screen, depending on whether
 * the entry is active.
 */
package com.wellebex.user.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.user.R;
import com.wellebex.user.adapter.NaviAdapter;
import com.wellebex.user.adapter.UserNaviPagerAdapter;
import com.wellebex.user.navi.NaviActionResolver;
import com.wellebex.user.util.NavigationHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *功能介绍：首页轮播条目
 */
public class UserNaviFragment extends WellebexBaseFragment{

    /**
     * These are static but not final, so MAX_ITEM_PER_PAGE is computed once at class load (4 * 2 =
     * 8) and does not follow later changes to NAVI_COLUMNS.
     */
    private static int NAVI_COLUMNS = 4;
    private static int MAX_ITEM_PER_PAGE = NAVI_COLUMNS * 2;

    @InjectView
    private CirclePageIndicator naviIndicator;
    @InjectView
    private JazzyViewPager naviViewPager;
    private ImageView naviLogo;
    private TextView naviName;
    private TextView naviMsgTag;
    private ImageView naviSetTag;

    private DisplayImageOptions imageOption; //图片默认显示

    private List<NaviConfigRes> naviConfigList;//导航信息配置列表
    /**
     * Starts true so the first onResume loads the config; after that only a save-success event
     * sets it again.
     */
    private boolean needRefresh = true;

    /**
     * Builds the launch parameters for a tapped entry and picks the target screen; nothing opens
     * when the resolver returns null.
     */
    private void doNaviOnClick(NaviConfigRes item){
        Map<String, String> args = NaviActionResolver.resolveAction(mParent, item.getAppCode());
        if (args == null) {
            return;
        }
        String action = args.get("a");//请求的activity
        String consType = args.get("c");//请求的咨询类型
        // A null or non-1 active flag leaves the status at STOPPED, which sends the user to the
        // intro screen instead of the resolved action.
        String dcbStatus = UserEnums.DcbStatus.STOPPED.getStatus();
        if (item.getActive()!=null&&item.getActive()==1) {
            dcbStatus = UserEnums.DcbStatus.NORMAL.getStatus();
        }
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("consType", consType);
        requestParams.put("adviceName", item.getTitle());
        requestParams.put("DcbStatus", dcbStatus);
        // Only the consult type is filled in on this object; it travels in the parameters under
        // "consRes".
        DocConsBizRes docConsBiz = new DocConsBizRes();
        docConsBiz.setConsType(consType);
        requestParams.put("consRes", docConsBiz);
        if (UserEnums.DcbStatus.NORMAL.getStatus().equalsIgnoreCase(dcbStatus)) {
            mParent.openNewActivity(action, requestParams);
        } else {
            mParent.openNewActivity(UserActionContants.ACTION_USER_ADVICE_INTRO.val(), requestParams);
        }

    }
    private void getNaviConfigHttp() {
        AppSystemRequestManager.loadNaviConfig(mParent, new IHttpRequestListener<NaviConfigRes>() {

            @Override
            public void onSuccess(NaviConfigRes info, List<NaviConfigRes> list, String msg) {
                // An empty or null list is ignored by updateNaviPager, so the pager keeps what it
                // showed before.
                updateNaviPager(list);
            }

            @Override
            public void onFail(String code, String msg) {
                setDefaultNaviPager();
            }
        });
    }

    private void initViewData() {
        imageOption = DisplayOptionsFactory.createOptions(R.drawable.wellebex_user_navi_default);
        // Hidden until updateNaviPager builds more than one page.
        naviIndicator.setVisibility(View.GONE);
        // 设置默认的轮播列表
        setDefaultNaviPager();
    }

    private void setDefaultNaviPager() {
        NavigationHelper.setupNaviPager(mParent, NAVI_COLUMNS, imageOption, naviViewPager, naviIndicator);
    }

    private void updateNaviPager(List<NaviConfigRes> naviConfigList) {
        // With no entries, both the current pager and the stored list stay unchanged.
        if (InputValidator.isListEmpty(naviConfigList)) {
            return;
        }
        // Kept in a field because each page's click listener maps its position back into this
        // list.
        this.naviConfigList = naviConfigList;
        int naviCount = naviConfigList.size();
        int tvHeight = 0;
        // Up to four entries fit one row (85dp); more need two rows (170dp). A page never holds
        // more than two rows, so 170dp also covers 9 or more entries.
        if (naviCount <= NAVI_COLUMNS) {
            tvHeight = AndroidUtils.dpToPx(85) * 1;//设置轮播一行的高度
        } else {
            tvHeight = AndroidUtils.dpToPx(170);//设置轮播两行的高度
        }

        naviViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tvHeight));

        List<View> pagerItemList = new ArrayList<>();

        int pageCount = 0;
        // Ceiling division by 8: for example, 8 entries give 1 page, 9 give 2 and 16 give 2.
        if ((naviCount % MAX_ITEM_PER_PAGE) == 0) {
            pageCount = naviCount / MAX_ITEM_PER_PAGE;//轮播页面数量
        } else {
            pageCount = naviCount / MAX_ITEM_PER_PAGE + 1;
        }

        for (int i = 0; i < pageCount; i++) {

            GridView options = new GridView(mParent);

            int singlePageEndCount = 0;
            // The last page is cut at the list size. With 10 entries, page 0 takes items 0 to 8
            // and page 1 takes items 8 to 10.
            if ((i + 1) * MAX_ITEM_PER_PAGE >= naviConfigList.size()) {
                singlePageEndCount = naviConfigList.size();
            } else {
                singlePageEndCount = (i + 1) * MAX_ITEM_PER_PAGE;
            }
            NaviAdapter adapter = new NaviAdapter(mParent, this.naviConfigList.subList(i * MAX_ITEM_PER_PAGE,
                singlePageEndCount));
            // The full list size is passed to the adapter only when there is a single page.
            if (pageCount == 1) {
                adapter.setItemCount(naviConfigList.size());
            }
            options.setAdapter(adapter);
            // A final copy of the loop index is kept so the listener can turn a page-local
            // position into a list index.
            final int currentPage = i;
            options.setOnItemClickListener(new SafeItemClickListener() {

                @Override
                public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Skips a tap whose position maps past the end of the list.
                    if (position + currentPage * MAX_ITEM_PER_PAGE >= UserNaviFragment.this.naviConfigList.size()) {
                        return;
                    }
                    // With 10 entries, position 1 on page 1 maps to index 1 + 1 * 8 = 9.
                    NaviConfigRes item = UserNaviFragment.this.naviConfigList.get(position + currentPage * MAX_ITEM_PER_PAGE);

                    doNaviOnClick(item);
                }

            });

            options.setNumColumns(NAVI_COLUMNS);
            options.setBackgroundColor(Color.TRANSPARENT);
            options.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            options.setCacheColorHint(0);
            options.setSelector(new ColorDrawable(Color.TRANSPARENT));
            options.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            options.setGravity(Gravity.CENTER);
            pagerItemList.add(options);

            // This runs inside the loop, so the pager and indicator are rebound on every pass with
            // the pages built so far; after the last pass the adapter holds all pageCount pages.
            naviViewPager.removeAllViews();
            naviViewPager.setFadeEnabled(true);
            naviViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
            naviViewPager.setPageMargin(30);
            naviViewPager.setAdapter(new UserNaviPagerAdapter(pagerItemList));
            // Setting the limit to the page count keeps every page's grid alive.
            naviViewPager.setOffscreenPageLimit(pageCount);
            naviIndicator.setViewPager(naviViewPager);
            naviIndicator.setCurrentItem(0);
        }

        // 轮播图多于一页时才显示小点点
        if (pageCount > 1) {
            naviIndicator.setVisibility(View.VISIBLE);
        } else {
            naviIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_navi;
    }

    @Override
    protected void initLayout() {
        // Registered here and unregistered in onDestroy, so save events reach this fragment for as
        // long as it exists.
        EventBus.getDefault().register(this);
        initViewData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(UserConsBizEvent consBizEvent) {
        UserConsBizEvent.ConsBizEvent event = consBizEvent.getEvent();
        // Only SAVE_SUCCESS sets the flag. The reload itself waits for the next onResume.
        if (event == UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS) {
            needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        if (needRefresh) {
            // The flag is cleared before the request starts, so repeated resumes do not request
            // again until another save event arrives.
            needRefresh = false;
            getNaviConfigHttp();
        }
        super.onResume();
    }

}
