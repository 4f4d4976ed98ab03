/*
 * Shows doctor QR codes in a swiping pager and lets the user share a link. initLayout registers
 * for login-status callbacks, reads qrCodeType, and sets the title and indicator. It then requests
 * the QR data using the product code held by DocInfoManager. The pager and share menu are built
 * only after that request succeeds; on failure, a tap on the failure view retries. Each page is a
 * fragment created by reflection from a class name in a string resource. The share action fetches
 * share info once, builds a board with three custom buttons, and reuses both afterwards.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocQrCodeRes;
import com.wellebex.bridge.response.menu.MenuShareRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.indicator.CirclePageIndicator;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.umeng.manager.ShareContentManager;
import com.wellebex.user.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 二维码
 *
 */
public class UserQRCodeActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private JazzyViewPager qrViewPager;

    @InjectView
    private CirclePageIndicator qrIndicator;

    @InjectView
    private Toolbar wellebexToolBar;

    private DocQrCodeRes docQrCodeRes;

    /**
     * Stays -1 when the intent carries no qrCodeType, and that value selects multi-page mode.
     */
    private int qrCodeType;

    private TextView tableTvWxCircle;

    private TextView tableTvWxFriend;

    private TextView tableTvQQ;

    /**
     * Derived from qrCodeType. With no extra, -1 gives 3 pages and a visible indicator. Any other
     * type gives 1 page with the indicator hidden.
     */
    private int pages;

    private ShareContentManager shareContentManager;

    private MenuShareRes shareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_qr_code;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView();
        // Must run before initViewData, which reads qrCodeType to set the page count and title.
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            qrCodeType = intent.getIntExtra("qrCodeType", -1);
        }
    }

    private void initViewData() {
        pages = (qrCodeType == -1) ? 3 : 1;
        // The ATTENTION_TO_ME type gets the add-me title. Every other value, -1 included, gets the
        // add-patient title.
        if(qrCodeType== BridgeContants.UserQRCodeBizType.ATTENTION_TO_ME.getCode()){
            setTitle(getString(R.string.wellebex_user_add_me_hint));
        }else{
            setTitle(getString(R.string.wellebex_user_add_pat_hint));
        }
        qrIndicator.setVisibility(qrCodeType == -1 ? View.VISIBLE : View.GONE);
        getQRCodeHttp();
    }

    private Fragment getFragment() {
        try {
            // The class must have a public no-argument constructor. On any failure the exception
            // is logged and null is returned.
            return (Fragment) Class.forName(getString(R.string.wellebex_fragment_user_qr)).newInstance();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().log(e);
        }
        return null;
    }

    private class QrCodePagerAdapter extends FragmentPagerAdapter {

        public QrCodePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getFragment();

            // Every page gets its position, the type and the whole QR response, so the fragment
            // decides what to show from these.
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", position);
            bundle.putInt("qrCodeType", qrCodeType);
            bundle.putParcelable("qrCodeRes", docQrCodeRes);

            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records each page object by position in JazzyViewPager. The pager uses this mapping
            // for its transitions and for lookups in destroyItem.
            Object obj = super.instantiateItem(container, position);
            qrViewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view found through the position mapping set in instantiateItem.
            container.removeView(qrViewPager.findViewFromObject(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // JazzyViewPager may wrap a page in an OutlineContainer. In that case the wrapper's
            // first child is compared with the fragment's view.
            if (view instanceof OutlineContainer && object != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();
            } else if (object != null) {
                return ((Fragment) object).getView() == view;
            }
            return false;
        }
    }

    /**
     * 二维码
     */
    private void getQRCodeHttp() {
        startProgress();
        DoctorRequestManager.getDocQrCode(this, DocInfoManager.getInstance().getRefUserPrdCode(), new IHttpRequestListener<DocQrCodeRes>() {
            @Override
            public void onSuccess(DocQrCodeRes o, List<DocQrCodeRes> docQrCodeRes, String serverTime) {
                endProgress();
                // Shows the content view before the data is bound.
                setViewByStatus(SUCCESS_VIEW);
                setViewData(o);
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        getQRCodeHttp();
                    }
                });
            }
        });
    }

    private void setViewData(DocQrCodeRes o) {
        this.docQrCodeRes = o;
        // The share menu appears only once QR data has loaded.
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_share);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.toolbarShareBtn) {
                    startShare();
                }
                return false;
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        qrViewPager.setFadeEnabled(true);
        qrViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        qrViewPager.setPageMargin(30);
        QrCodePagerAdapter qrCodePagerAdapter = new QrCodePagerAdapter(getSupportFragmentManager());
        qrViewPager.setAdapter(qrCodePagerAdapter);
        // The limit equals the page count. With 3 pages, each page's neighbours on both sides stay
        // within the limit, so no page is torn down while swiping.
        qrViewPager.setOffscreenPageLimit(pages);

        qrIndicator.setViewPager(qrViewPager);
        qrIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows the add-patient title and any other page shows the add-me title.
                setTitle(getString(i == 0 ? R.string.wellebex_user_add_pat_hint : R.string.wellebex_user_add_me_hint));
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        qrIndicator.setCurrentItem(0);
    }

    private void startShare(){
        // Created once and kept for later taps.
        if(shareContentManager==null){
            shareContentManager = new ShareContentManager(UserQRCodeActivity.this);
            shareContentManager.setContentViewType(ShareContentManager.ContentViewType.Ver);
        }
        // Fetched only while shareInfo is null. A failed request, or a null body, leaves it null,
        // so the next tap fetches again.
        if(shareInfo==null) {
            showProgressDialog(UserQRCodeActivity.this);
            DoctorRequestManager.getMenuShare(UserQRCodeActivity.this, new IHttpRequestListener<MenuShareRes>() {
                @Override
                public void onSuccess(MenuShareRes o, List<MenuShareRes> menuShareRes, String serverTime) {
                    cancelProgressDialog();
                    shareInfo = o;
                    if (shareInfo != null) {
                        // The URL is appended directly after the content, with no separator.
                        String shareText = shareInfo.getShareContent() + shareInfo.getShareUrl();
                        shareContentManager.shareWithImageUrl(shareInfo.getShareTitle(), shareText, shareInfo.getShareUrl(), shareInfo.getLogo());
                        // An empty platform array is passed; the three platform buttons come from
                        // the custom view built below.
                        shareContentManager.setPlatforms(new SHARE_MEDIA[0]);
                        View view = getLayoutInflater().inflate(R.layout.wellebex_dialog_user_share,null);
                        view.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width(), LinearLayout.LayoutParams.WRAP_CONTENT));
                        tableTvWxCircle = (TextView) view.findViewById(R.id.tableTvWxCircle);
                        tableTvWxCircle.setOnClickListener(viewOnClickListener);
                        tableTvWxFriend = (TextView) view.findViewById(R.id.tableTvWxFriend);
                        tableTvWxFriend.setOnClickListener(viewOnClickListener);
                        tableTvQQ = (TextView) view.findViewById(R.id.tableTvQQ);
                        tableTvQQ.setOnClickListener(viewOnClickListener);
                        shareContentManager.setCustomView(view);
                        shareContentManager.showShareBoard();
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    cancelProgressDialog();
                }
            });
        }else{
            // Later taps reuse the already configured board and content without a new request.
            shareContentManager.showShareBoard();
        }
    }

    SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // Maps each custom button to the manager's item listener: friend to WEIXIN, circle to
            // WEIXIN_CIRCLE, and QQ to QQ.
            if (view == tableTvWxFriend) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN);
            } else if (view == tableTvWxCircle) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (view == tableTvQQ) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.QQ);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Balances the register call in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes the screen.
        finish();
    }
}
