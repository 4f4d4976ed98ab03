/*
 * Shows a looping, auto-advancing banner pager with one dot indicator per banner. On layout it
 * first shows banners cached by BannerConfigStore, or else local pictures named in a string array,
 * then requests fresh banners over the network, rebuilds the pager from the reply and saves it for
 * next time. Timing runs through mHandler: message 1 arms the timer, each message 0 moves one page
 * on and queues the next, onPause and onDestroy clear the queue and the running flag, and onResume
 * re-arms it. mCurrentPosition and mIndicatorImages are shared by the handler, the page listener
 * and the setup methods.
 */
package com.wellebex.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.main.BannerInfoRes;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.main.R;
import com.wellebex.main.adapter.BannerPagerAdatper;
import com.wellebex.main.config.BannerConfigStore;
import com.wellebex.main.entity.db.BannerItemDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.ui.loopviewpager.InfiniteLoopViewPager;
import com.wellebex.ui.loopviewpager.LoopPagerAdapter;
import com.wellebex.ui.loopviewpager.LoopPagerState;
import com.wellebex.ui.loopviewpager.MyViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends WellebexBaseFragment {

    /**
     * Delay in milliseconds between automatic page moves; being static, it is set by whichever
     * instance last ran initViewData and shared by all.
     */
    private static int bannerInterval;
    @InjectView
    private InfiniteLoopViewPager bannerViewPager;
    @InjectView
    private LinearLayout bannerIndicator;

    /**
     * Created together with both adapters in initBannerAdapter, so it stays null until the first
     * banner set is shown; its running and paused flags decide whether the handler keeps
     * rescheduling.
     */
    private LoopPagerState loopPagerObject;
    private BannerPagerAdatper bannerPagerAdapter;
    private LoopPagerAdapter pagerAdapter;
    /**
     * One dot per banner; its length is the modulus that maps the pager's ever-growing position
     * back to a banner index.
     */
    private ImageView[] mIndicatorImages;
    private int mCurrentPosition = 0;

    Handler mHandler = new BnnaerHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_main_banner;
    }

    @Override
    protected void initLayout() {
        // Cached or local banners are shown first, so something is on screen while the request is
        // in flight.
        initViewData();
        getBannerHttp();
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages and clearing running stops the auto-scroll chain; without it a
        // delayed message 0 could still fire after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (loopPagerObject != null) {
            loopPagerObject.running = false;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same stop as in onDestroy, so the pager does not advance while paused.
        mHandler.removeCallbacksAndMessages(null);
        if (loopPagerObject != null) {
            loopPagerObject.running = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // pagerAdapter is only set together with loopPagerObject, so this check also guards the
        // dereference below; message 1 restarts the timer without moving a page.
        if (pagerAdapter != null) {
            loopPagerObject.running = true;
            mHandler.sendEmptyMessage(1);
        }
        super.onResume();
    }

    /**
     * 获取 Banner 图片,从网络获取
     */
    private void getBannerHttp() {
        final String params = mParent.getResources().getString(R.string.wellebex_main_banner_params);
        AppSystemRequestManager.loadBanner(mParent, params, new IHttpRequestListener<BannerInfoRes>() {
            @Override
            public void onSuccess(BannerInfoRes res, List<BannerInfoRes> resultList, String response) {
                // A non-empty reply replaces both the cache and the shown banners; null entries
                // are dropped during the copy.
                if (!InputValidator.isListEmpty(resultList)) {
                    List<BannerItemDB> bannerList = new ArrayList<>();
                    for (int i = 0; i < resultList.size(); i++) {
                        BannerInfoRes bannerInfoRes = resultList.get(i);
                        if (bannerInfoRes != null) {
                            bannerList.add(new BannerItemDB(bannerInfoRes));
                        }
                    }
                    BannerConfigStore.saveBanners(bannerList);
                    initBanner(null, bannerList);
                } else {
                    // An empty reply clears the cache and falls back to the local picture array;
                    // the catch covers a missing array resource and only logs a warning.
                    BannerConfigStore.saveBanners(null);
                    try {
                        String[] banners = getResources().getStringArray(R.array.wellebex_main_banner_pics);
                        if (banners != null && banners.length > 0) {
                            initBanner(banners, null);
                        } else {
                            AppManager.getInstance().getLogger().warn("未设置banner图片");
                        }
                    } catch (Exception e) {
                        AppManager.getInstance().getLogger().warn("未设置banner图片");
                    }
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // On failure nothing changes, so whatever initViewData showed stays on screen.
                AppManager.getInstance().getLogger().error("加载banner图片失败");
            }
        });
    }

    /**
     * 根据网络数据或本地图片初始化 banner 及指示器
     */
    private void initBanner(String[] bannerPath, List<BannerItemDB> bannerList){
        // One of the two arguments is expected; bannerList wins when both are given, and with
        // neither nothing is touched.
        if (bannerPath == null && bannerList == null) {
            return;
        }
        // Old dots are removed and the position reset before the new set is built, so the dot
        // count follows the latest data.
        bannerIndicator.removeAllViews();
        mCurrentPosition = 0;
        if (bannerList != null) {
            mIndicatorImages = new ImageView[bannerList.size()];
            for (int i = 0; i < bannerList.size(); i++) {
                initIndicator(i);
            }
            initBannerAdapter(null, bannerList);
        } else {
            // Each local entry is a drawable name, passed to getResourcesId with the type drawable
            // to get the id the adapter shows.
            mIndicatorImages = new ImageView[bannerPath.length];
            List<Integer> bannerIds = new ArrayList<>();
            for (int i = 0; i < bannerPath.length; i++) {
                bannerIds.add(getResourcesId(bannerPath[i], "drawable"));
                initIndicator(i);
            }
            initBannerAdapter(bannerIds, null);
        }
    }

    private void initBannerAdapter(List<Integer> bannerIds, List<BannerItemDB> bannerList) {
        // The pager objects are built and wired only once; later calls just refresh the data and
        // click handler on the same adapters.
        if (loopPagerObject == null || pagerAdapter == null || bannerPagerAdapter == null) {
            loopPagerObject = LoopPagerState.create();
            bannerPagerAdapter = new BannerPagerAdatper();
            pagerAdapter = new LoopPagerAdapter(bannerPagerAdapter);
            bannerViewPager.setInfinateAdapter(mHandler, pagerAdapter);
            bannerViewPager.setOnPageChangeListener(bannerChangedListener);
        }
        if (bannerList != null) {
            bannerPagerAdapter.refreshInfos(bannerList);
            bannerPagerAdapter.setItemClickListener(new BannerPagerAdatper.OnBannerClickListener() {
                @Override
                public void onBannerClick(BannerItemDB bannerItemDB) {
                    // Link type 2 with a non-empty link opens the article screen with id, title
                    // and URL; type 1 opens the doctor card screen with the link alone, even if it
                    // is empty; any other type does nothing.
                    if (bannerItemDB != null && bannerItemDB.getLinkType() != null) {
                        if (bannerItemDB.getLinkType() == 2 && !StringUtils.isEmpty(bannerItemDB.getLink())) {
                            RequestParams2 params = new RequestParams2();
                            params.put("articleId", bannerItemDB.getArchiveId());
                            params.put("articleTitle", bannerItemDB.getTitle());
                            params.put("articleUrl", bannerItemDB.getLink());
                            mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_BANNER.val(), params);
                        } else if(bannerItemDB.getLinkType() == 1) {
                            RequestParams2 params = new RequestParams2();
                            params.put("articleUrl", bannerItemDB.getLink());
                            mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_TABLE_CARD_APPLY.val(), params);
                        }
                    }

                }
            });
        } else if(bannerIds != null){
            bannerPagerAdapter.refreshIds(bannerIds);
            // Local pictures get no click handler.
            bannerPagerAdapter.setItemClickListener(null);
        }
        pagerAdapter.notifyDataChanged();
        setBannerIndicator(mCurrentPosition);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator(int position){
        // The array slot must already exist, so initBanner allocates mIndicatorImages before
        // calling this; each dot gets 10 px margins on both sides and starts unselected.
        ImageView imageView = new ImageView(mParent);
        mIndicatorImages[position] = imageView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 10;
        params.leftMargin = 10;
        imageView.setBackgroundResource(R.drawable.wellebex_main_banner_indicator_normal);
        bannerIndicator.addView(imageView, params);
    }

    /**
     * 初始化用户操作 banner 改变监听
     */
    MyViewPager.PageChangeListener bannerChangedListener = new MyViewPager.PageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The infinite pager reports raw positions; with 3 banners, position 7 gives 7 % 3 =
            // 1, the second dot.
            mCurrentPosition = position % mIndicatorImages.length;
            setBannerIndicator(mCurrentPosition);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 初始化控件状态数据
     */
    private void initViewData(){
        // 初始化轮播轮询时间
        try {
            // A missing integer resource falls back to 5000 ms.
            bannerInterval = getResources().getInteger(R.integer.wellebex_banner_interval_time);
        } catch (Exception e) {
            bannerInterval = 5000;
        }
        // 获取本地保存banner封装类
        List<BannerItemDB> bannerList = BannerConfigStore.loadBanners();
        // With no cached banners the local picture array is shown, and with no pictures only a
        // warning is logged.
        if (InputValidator.isListEmpty(bannerList)) {
            String[] bannerPaths = getResources().getStringArray(R.array.wellebex_main_banner_pics);
            if (bannerPaths != null && bannerPaths.length > 0) {
                initBanner(bannerPaths, null);
            } else {
                AppManager.getInstance().getLogger().warn("未设置banner图片");
            }
        } else {
            initBanner(null, bannerList);
        }

    }

    /**
     * 设置轮播指示器
     */
    private void setBannerIndicator(int position){
        // Exactly the dot at position gets the selected background and all others the normal one;
        // a position outside the array leaves every dot normal.
        for(int i = 0; i < mIndicatorImages.length; i++){
            if(i == position){
                mIndicatorImages[i].setBackgroundResource(R.drawable.wellebex_main_banner_indicator_selected);
            }else{
                mIndicatorImages[i].setBackgroundResource(R.drawable.wellebex_main_banner_indicator_normal);
            }
        }
    }

    /**
     * 用于接收Banner控制消息
     */
    static class BnnaerHandler extends Handler {
        /**
         * Holds the fragment weakly, so queued messages do not keep a destroyed fragment
         * reachable; a cleared reference or a fragment being removed ends handling.
         */
        WeakReference<BannerFragment> fragmentRef;

        BnnaerHandler(BannerFragment bannerFragment) {
            fragmentRef = new WeakReference<BannerFragment>(bannerFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerFragment bannerFragment = fragmentRef.get();
            if (bannerFragment == null || bannerFragment.isRemoving()) {
                AppManager.getInstance().getLogger().info("Fragment已经销毁");
                return;
            }
            switch (msg.what) {
                case 0:
                    // Moves one page forward with animation and derives the dot from the new item;
                    // for example item 12 with 3 banners becomes 13, and 13 % 3 = 1.
                    bannerFragment.bannerViewPager.setCurrentItem(bannerFragment.bannerViewPager.getCurrentItem() + 1, true);
                    bannerFragment.mCurrentPosition = bannerFragment.bannerViewPager.getCurrentItem() % bannerFragment.mIndicatorImages.length;
                    bannerFragment.setBannerIndicator(bannerFragment.mCurrentPosition);
                    // The next tick is queued only while running and not paused, so clearing
                    // running ends the chain after the current message.
                    if (bannerFragment.loopPagerObject.running && !bannerFragment.loopPagerObject.paused) {
                        this.sendEmptyMessageDelayed(0, bannerInterval);
                    }
                    break;
                case 1:
                    // Arms the timer without moving a page, so the first move comes one interval
                    // later.
                    if (bannerFragment.loopPagerObject.running && !bannerFragment.loopPagerObject.paused) {
                        this.sendEmptyMessageDelayed(0, bannerInterval);
                    }
                    break;
            }
        }
    }

}
