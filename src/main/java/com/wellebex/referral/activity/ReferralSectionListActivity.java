/*
 * Shows the departments of one hospital within a referral flow. initLayout reads the extras in
 * getBundleData and, when a hospital id was passed, sets the title by source and requests section
 * types with a query type derived from source. A non-empty response is packed with the referral
 * context into a bundle and handed to a fragment whose class name comes from a string resource.
 * The screen closes itself when a ReferralForm event is posted or the user logs out. hosId and
 * hosName are also kept in the instance-state bundle.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.referral.ReferralSectionTypeRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.event.ReferralForm;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊 医院科室列表
 */
public class ReferralSectionListActivity extends WellebexBaseActivity implements
        IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView secTvhosName;
    /**
     * Drives both the title (1009 gets its own) and the query type sent to the server.
     */
    private int source;
    private long hosId;
    private String hosName;
    private FragmentManager fragmentManager;


    /**
     * These four values are not used here; they are only forwarded to the fragment.
     */
    private int referralType;
    private ReferralTransfer referralTransfer;
    private Long rtId;
    private Long rrId;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_section_list_a1;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reads back what onSaveInstanceState stored; -666 means no hospital id was saved.
        hosId = bundle.getLong("hosId", -666L);
        hosName = bundle.getString("hosName");
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Needed for onEventMainThread; both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        initWholeView();
        if (getBundleData()) {
            initViewData();
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    private void initFragment(int containerViewId, int fragmentId, Bundle data) {
        try {
            // The string resource holds a fully qualified fragment class name, loaded reflectively
            // and built through its no-argument constructor.
            String fragmentIdStr = getResources().getString(fragmentId);
            if (null == fragmentManager)
                fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment newFragment = (Fragment) Class.forName(fragmentIdStr).newInstance();
            newFragment.setArguments(data);
            // The instance was just created, so it is not yet added and replace puts it into the
            // container in place of any current fragment.
            if (newFragment.isAdded()) {
                ft.show(newFragment);
            } else {
                ft.replace(containerViewId, newFragment);
            }
            // Allowing state loss avoids an IllegalStateException when the network callback
            // commits after the state has been saved.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure, such as an unknown class name, is only logged and the container keeps
            // its previous content.
            AppManager.getInstance().getLogger().error(e);
        }
    }

    /**
     * 初始化View显示数据
     */
    private void initViewData() {
        if (source == 1009) {
            setTitle("\u8f6c\u53d1\u8f6c\u8bca");
        } else {
            setTitle(R.string.wellebex_referral_sel_sect_name);
        }

        secTvhosName.setText(hosName);
        //加载科室列表
        getReferralSectionListHttp();
    }

    /**
     * 显示科室列表
     */
    private void setViewData(ReferralSectionTypeRes res) {
        // sectType is unboxed by putInt below, so a null value returns early, leaving the success
        // view without a fragment.
        if (res.getSectType() == null) {
            return;
        }
        //fragment
        Bundle fgBundle = new Bundle();
        fgBundle.putLong("hosId", hosId);
        fgBundle.putString("hosName", hosName);
        fgBundle.putInt("source", source);
        fgBundle.putInt("referralType", referralType);
        fgBundle.putParcelable("referralTransfer", referralTransfer);
        // rtId and rrId are unboxed here, so they must be non-null.
        fgBundle.putLong("rtId", rtId);
        fgBundle.putLong("rrId", rrId);
        fgBundle.putInt("sectType", res.getSectType());
        fgBundle.putParcelableArrayList("consultSectionList", (ArrayList<? extends Parcelable>) res.getSectionGroups());
        initFragment(R.id.hosFrameLayout, R.string.wellebex_referral_consult_section_list_fragment, fgBundle);
    }

    /**
     * Returns true only when hosId was passed; other missing ints fall back to -666, while strings
     * and the parcelable stay null. Example: hosId 12 without source gives true, source -666, the
     * resource title and a null query type.
     */
    public boolean getBundleData() {
        boolean result = false;
        Intent intent = getIntent();
        if (null != intent) {
            //-666 表示未传值
            source = intent.getIntExtra("source",
                    -666);
            hosId = intent.getLongExtra("hosId", -666L);
            hosName = intent.getStringExtra("hosName");

            referralType = intent.getIntExtra("referralType", -666);
            referralTransfer = intent.getParcelableExtra("referralTransfer");

            rtId = intent.getLongExtra("rtId", -666L);
            rrId = intent.getLongExtra("rrId", -666L);
        }
        if (-666L != hosId) {
            result = true;
        }
        return result;
    }

    /**
     * EventBus invokes this on the main thread for each posted ReferralForm, closing the list.
     */
    public void onEventMainThread(ReferralForm event) {
        finish();
    }

    /**
     * 调用加载科室列表
     */
    private void getReferralSectionListHttp() {
        startProgress();
        //按来源决定查询类型，其他来源不传
        Integer queryType = null;
        // 1001 maps to 0, 1002 and 1009 map to 1, and any other source sends null.
        if (source == 1001) {
            queryType = 0;
        } else if (source == 1002
                || source == 1009) {
            queryType = 1;
        }

        ReferralRequest2.loadSectionTypesByQuery(this, hosId, queryType, new IHttpRequestTimeListener<ReferralSectionTypeRes>() {
            @Override
            public void onSuccess(ReferralSectionTypeRes res, List<ReferralSectionTypeRes> list, String msg, String time, String usrId) {
                endProgress();

                // A null response or one without section groups shows the empty view instead of a
                // fragment.
                if (res != null && !InputValidator.isListEmpty(res.getSectionGroups())) {
                    setViewByStatus(SUCCESS_VIEW);
                    setViewData(res);
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String s, String s2) {
                endProgress();
                // The fail view's click repeats the same request with the same query type.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        //重新拉取数据
                        getReferralSectionListHttp();
                    }
                });
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so initBundle can read hosId and hosName when the activity is
        // recreated.
        outState.putLong("hosId", hosId);
        outState.putString("hosName", hosName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the list; login needs no action.
        finish();
    }

}
