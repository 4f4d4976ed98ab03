/*
 * Runs the app's main screen: a bottom bar of tabs built from a parsed tab configuration, where
 * each tab lazily creates its fragment by class name and shows it in the content frame. Tab
 * clicks, saved-state restore, activity results and a back-to-main event all go through
 * setSelectedBaseInfo and then setSelectedTab. Together these keep the toolbar alpha, title, top
 * buttons, tab selection and visible fragment in step with currentSelectedPosition. Three parallel
 * lists, filled during tab setup and indexed by tab position, are shared by these methods. The
 * activity also reacts to user, IM and EventBus events to refresh unread badges or close itself,
 * and issues requests for doctor info, consultation status, privacy consent and pending counts.
 */
package com.wellebex.main.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.callback.ActionListener;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.db.entity.ContactResDB;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.BackToMainEvent;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.MainFinishEvent;
import com.wellebex.bridge.event.MessageRefreshEvent;
import com.wellebex.bridge.event.WebLayoutHolder;
import com.wellebex.bridge.manager.AVChatHelper;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.EmrRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.response.doctor.DocBaseInfoRes;
import com.wellebex.bridge.response.emr.EmrPendingCountRes;
import com.wellebex.bridge.response.followup.CurrentDayVisitVo;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.main.R;
import com.wellebex.main.config.BottomBarTabParser;
import com.wellebex.main.config.DynamicConfig;
import com.wellebex.main.entity.config.BottomBarTabConfigEntity;
import com.wellebex.main.navi.NaviHelper;
import com.wellebex.main.view.BottomBarTab;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.ImLoginCallback;
import com.wellebex.app.AppManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the user-status, IM-login and permission-result callbacks. A user or IM logout ends
 * the session, and the storage permission result leads on to the upgrade check.
 */
public class MainActivity extends WellebexBaseActivity implements IUserStatusListener, ImLoginCallback, ActivityCompat.OnRequestPermissionsResultCallback
{
    // 底部菜单父布局
    @InjectView
    private LinearLayout mainBarGroup;
    /**
     * Root view handed to subscribers in a WebLayoutHolder event each time the window gains focus.
     */
    @InjectView
    private FrameLayout mainGroupView;
    // Activity Toolbar控件
    @InjectView
    private Toolbar wellebexToolBar;
    // 主界面顶部按钮布局
    @InjectView
    private RelativeLayout mainTopBtnLayout;
    // 主页二维码按钮控件
    @InjectView
    private TextView mainBarCodeBtn;
    // 主页停诊开关按钮控件
    @InjectView
    private CustomSwitchButton mainVisitBtn;
    // 菜单Item按钮控件
    private ActionMenuItemView menuBtn;
    // 消息标记
    private BadgeView messageBadge;
    /**
     * Badge on the tab whose code is 2, shown when the stored notify content has a positive num.
     * It is created only if such a tab exists, so it can stay null, and refreshPatMessageBadge
     * then does nothing.
     */
    private BadgeView patMessageBadge;
    // 按钮状态下文信息维护
    private static final String CURRENT_POSITION = "currentPosition";
    private static final String IS_SHOW_TOOLBAR = "isShowToolBar";
    private static final String IS_CAN_SILDE = "isCanSlide";
    private static final String TOOLBAR_TITLE = "toolBarTitle";
    /**
     * Last alpha passed to setToolBarAlpha. For tabs whose code is not 3, setSelectedBaseInfo
     * reapplies it before setting the new alpha.
     */
    private float alphaTmp;

    /**
     * Fetched lazily on the first setSelectedFragment call and reused afterwards.
     */
    private FragmentManager fragmentManager;

    // Fragment管理队列
    private List<String> fragmentClassList;
    /**
     * Parallel to fragmentClassList by tab position; holds each tab's login flag from its
     * configuration entry.
     */
    private List<Boolean> fragmentLoginPowerList;
    /**
     * Parallel to fragmentClassList by tab position. Code 3 decides the toolbar alpha in
     * setSelectedBaseInfo, and codes 0 and 2 choose which tabs get badges during setup.
     */
    private List<Integer> fragmentTabCodeList;

    /**
     * Used to clear every notification on resume, and to clear the call-notification ids from
     * AVChatHelper on finish and destroy.
     */
    private NotificationManager notificationManager;

    /**
     * These four fields describe the selected tab; onSaveInstanceState writes them and initBundle
     * reads them back.
     */
    private boolean isShowToolBar;
    private boolean isCanSlide;
    private int currentSelectedPosition;
    private int toolBarTitle;

    @Override
    protected int getLayoutId()
    {
        return R.layout.wellebex_activity_main_a1;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState)
    {
        // A missing key falls back to position 0, toolbar shown, slide allowed and title 0. The
        // two calls below do nothing unless position is below the tab bar's current child count,
        // so a restore only takes effect once tabs exist.
        int position = savedInstanceState.getInt(CURRENT_POSITION, 0);
        isShowToolBar = savedInstanceState.getBoolean(IS_SHOW_TOOLBAR, true);
        isCanSlide = savedInstanceState.getBoolean(IS_CAN_SILDE, true);
        toolBarTitle = savedInstanceState.getInt(TOOLBAR_TITLE, 0);
        setSelectedBaseInfo(position);
        setSelectedTab(position);
    }

    @Override
    protected void initLayout()
    {
        // initViewData then builds tabs, listeners registration and requests, and initViewListener
        // wires the visit switch and the QR button.
        setToolBar(wellebexToolBar);
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        initViewData();
        initViewListener();
        NaviHelper.requestLoginCount();
    }

    /**
     * 初始化控件展示数据
     */
    private void initViewData()
    {
        // Copies the top button layout's current params and adds a top margin equal to
        // statusBarHeight, so the buttons sit below the status bar. For example, a status bar of
        // 72 px gives a 72 px top margin.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(mainTopBtnLayout.getLayoutParams());
        params.setMargins(0, statusBarHeight, 0, 0);
        mainTopBtnLayout.setLayoutParams(params);

        // 注册User事件监听
        WellebexUserManager.getInstance().register(this);
        // The IM listener added here is removed in both finish and onDestroy.
        ChatManager.getInstance().addIMListener(this);
        // Registration lets the onEventMainThread methods below receive events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        // hide the navigation button
        wellebexToolBar.setNavigationIcon(null);
        // The inflated add-patient item is kept in menuBtn, which setTitleBarMenu hides on every
        // tab selection.
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_pat_add);
        menuBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarPatAddBtn);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                // The add-patient item opens the QR code screen with the ADD_PATIENT type, the
                // same target as mainBarCodeBtn. Returning false leaves the click unconsumed.
                if (item.getItemId() == R.id.toolbarPatAddBtn)
                {
                    RequestParams2 params = new RequestParams2();
                    params.put("qrCodeType", BridgeContants.UserQRCodeBizType.ADD_PATIENT.getCode());
                    openNewActivity(UserActionContants.ACTION_USER_QR_CODE.val(), params);
                }
                return false;
            }
        });

        // Debug模式时绑定调试功能
        if (AppManager.getInstance().isDebug())
        {
            CommonUtils.bindDebugModeClick(this, wellebexToolBar);
        }

        // 设置退出模式
        setBackAwayMode(BackAwayContants.Minimize);

        // 检测是否展示二维码控件
        showQrCodeView();

        // 检测是否展示停诊控件
        showStopReg();

        // 初始化医生停诊看诊按钮状态
        NaviHelper.initSwitchButton(this, mainVisitBtn);

        // fragment管理初始化
        initBottomBarTabConfig();

        // 获取产品标识
        if (TextUtils.isEmpty(DocInfoManager.getInstance().getRefUserPrdCode()))
        {
            // Only asks the server when no product code is stored yet; the success handler stores
            // it.
            getProdInfoHttp();
        }

        //获取读写器SD卡权限
        getReadWriteSDPermission();

        //获取医生基本信息
        getDoctorBaseInfoHttp();

        // 判断是否显示用户隐私政策弹框
        checkIsShowUserPrivateDialog();

    }

    /**
     * 加载TabBar配置
     */
    private void initBottomBarTabConfig()
    {
        List<BottomBarTabConfigEntity> tabConfigList = BottomBarTabParser.loadBottomBarTabs(this);
        if (!InputValidator.isListEmpty(tabConfigList))
        {
            // Integer division splits the screen width evenly. For example, 1080 px and 4 tabs
            // gives 270 px each, while 7 tabs give 154 px each and leave 2 px unused.
            int tabWidth = PixValue.width() / tabConfigList.size();
            fragmentClassList = new ArrayList<>();
            fragmentLoginPowerList = new ArrayList<>();
            fragmentTabCodeList = new ArrayList<>();
            for (int index = 0; index < tabConfigList.size(); index++)
            {
                BottomBarTabConfigEntity tabEntity = tabConfigList.get(index);
                // 初始化默认位置数据
                if (index == 0 || tabEntity.isSelected())
                {
                    // Index 0 always seeds these defaults and each later tab marked selected
                    // overwrites them, so the last marked tab wins. For example, with tabs 0 to 3
                    // and tabs 1 and 3 marked, the start position ends as 3.
                    toolBarTitle = tabEntity.getToolBarTitle();
                    isShowToolBar = tabEntity.isShowToolBar();
                    isCanSlide = tabEntity.isCanSlide();
                    currentSelectedPosition = index;
                }
                // 加载Frgment管理信息
                fragmentClassList.add(index, tabEntity.getFragmentClass());
                // All three lists are filled at the same index as the child added to mainBarGroup
                // below. Position i therefore means the same tab in every list and in the bar.
                fragmentLoginPowerList.add(index, tabEntity.isNeedLogined());
                fragmentTabCodeList.add(index, tabEntity.getTabCode());
                // start init fragment custom view
                BottomBarTab customView = new BottomBarTab(this);
                customView.setText(tabEntity.getTabName());
                customView.setDrawableResource(tabEntity.getTabLogo());
                customView.setWidth(tabWidth);
                // Each listener keeps its own index and configuration entry, so a click can
                // reapply that tab's toolbar settings without looking them up.
                customView.setOnClickListener(new TabClickListener(index, tabEntity));
                // Badges anchor to the tab view's first child, so a tab view without children gets
                // no badge even if its code matches.
                if (tabEntity.getTabCode() == 0 && customView.getChildCount() > 0)
                {
                    messageBadge = new BadgeView(this, customView.getChildAt(0));
                    messageBadge.setWidth(10, true);
                    messageBadge.setHeight(10, true);
                    messageBadge.hide();
                    messageBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                }
                else if (tabEntity.getTabCode() == 2 && customView.getChildCount() > 0)//我的患者
                {
                    patMessageBadge = new BadgeView(this, customView.getChildAt(0));
                    patMessageBadge.setWidth(10, true);
                    patMessageBadge.setHeight(10, true);
                    patMessageBadge.hide();
                }
                // Children are added in configuration order, which keeps child index equal to list
                // index.
                mainBarGroup.addView(customView);
            }

            // Applies the chosen default only after every tab is added, because both methods check
            // the position against the bar's child count.
            setSelectedBaseInfo(currentSelectedPosition);
            setSelectedTab(currentSelectedPosition);
        }
        else
        {
            // With no configuration the three lists stay unset and no tab or fragment is created.
            AppManager.getInstance().getLogger().error("未设置BarTab信息");
        }
        // Runs whether or not tabs were built. Each refresh skips a null badge, and
        // refreshMessageBadge still updates the desktop badge.
        refreshMessageBadge();
        refreshPatMessageBadge();
    }

    private void getDoctorBaseInfoHttp()
    {
        // On success a non-null body is stored through DocInfoManager; a failure is ignored and
        // leaves any stored info as it was.
        DoctorRequestManager.getDocBaseInfo(this, false, new IHttpRequestListener<DocBaseInfoRes>()
        {
            @Override
            public void onSuccess(DocBaseInfoRes body, List<DocBaseInfoRes> bodyList, String message)
            {
                if (body != null)
                {
                    DocInfoManager.saveDocInfo(body);
                }
            }

            @Override
            public void onFail(String code, String message)
            {

            }
        });
    }

    /**
     * 初始化控件事件监听
     */
    private void initViewListener()
    {
        // 停诊看诊按钮状态切换事件监听
        mainVisitBtn.getToggleBackground()
                .setTextSize(0, getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text));

        // Every change of the switch, including one made by the user, starts a status request. The
        // switch is then redrawn from the stored status whichever way the request ends.
        mainVisitBtn.setDelegate(new CustomSwitchButton.Delegate()
        {
            @Override
            public void onCheckedChanged(CompoundButton customSwitchButton, boolean isSelected)
            {
                getDcbStatusHttp();
            }
        });

        // 头部二维码添加按钮事件监听
        mainBarCodeBtn.setOnClickListener(new SafeClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                // Opens the same QR code screen with the same ADD_PATIENT type as the toolbar menu
                // item.
                RequestParams2 params = new RequestParams2();
                params.put("qrCodeType", BridgeContants.UserQRCodeBizType.ADD_PATIENT.getCode());
                MainActivity.this.openNewActivity(UserActionContants.ACTION_USER_QR_CODE.val(), params);
            }
        });

    }

    /**
     * 获取产品标识
     */
    private void getProdInfoHttp()
    {
        // A null body or a failure leaves the product code empty, so the request is made again the
        // next time initViewData runs.
        AppSystemRequestManager.loadAboutMsg(MainActivity.this, new IHttpRequestListener<AboutMsgRes>()
        {
            @Override
            public void onSuccess(AboutMsgRes body, List<AboutMsgRes> bodyList, String message)
            {
                if (body != null)
                {
                    // 保存产品标识
                    DocInfoManager.getInstance().setRefUserPrdCode(body.getRefUserPrdCode());
                }
            }

            @Override
            public void onFail(String code, String message)
            {

            }
        });
    }

    /**
     * 医生停诊/开诊状态切换http请求事件
     */
    private void getDcbStatusHttp()
    {
        // The dialog is shown before the request and cancelled in both callbacks, so it cannot
        // outlive the request.
        showProgressDialog(this);
        // The new status is worked out before the request and stored only on success. On failure
        // the stored status is left unchanged and the switch is set back to it.
        final String dcbStatus = NaviHelper.getToggledDcbStatus();
        DoctorRequestManager.updateConsStatus(this, null, dcbStatus,
                new IHttpRequestListener<Boolean>()
                {
                    @Override
                    public void onSuccess(Boolean body, List<Boolean> bodyList,
                                          String message)
                    {
                        cancelProgressDialog();
                        // 保存状态信息到内存
                        DocInfoManager.getInstance().setDcbStatus(dcbStatus);
                        // Redraws the switch from the newly stored status.
                        NaviHelper.initSwitchButton(MainActivity.this, mainVisitBtn);
                    }

                    @Override
                    public void onFail(String code, String message)
                    {
                        cancelProgressDialog();
                        // Redraws the switch from the unchanged stored status, which undoes the
                        // user's toggle on screen.
                        NaviHelper.initSwitchButton(MainActivity.this, mainVisitBtn);
                    }
                });
    }

    /**
     * 隐私政策http请求事件
     */
    private void getPrivacyPolictUrl()
    {
        // Reached from the privacy dialog's action link. It opens the article screen with the
        // policy URL, a fixed title and the complete button hidden, and does nothing if the value
        // is empty.
        AppSystemRequestManager.loadSysParam(MainActivity.this, false, "CUE_PRIVACY_POLICY_URL", null, new IHttpRequestListener<SysParamRes>()
        {
            @Override
            public void onSuccess(SysParamRes body, List<SysParamRes> bodyList, String message)
            {
                if (body != null && !TextUtils.isEmpty(body.getParamValue()))
                {
                    RequestParams2 params2 = new RequestParams2();
                    params2.put("articleUrl", body.getParamValue());
                    params2.put("isShowCompleteBtn", false);
                    params2.put("articleTitle", "用户隐私政策");
                    openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params2);
                }
            }

            @Override
            public void onFail(String code, String message)
            {

            }
        });
    }

    /**
     * 需要检查更新信息时的取数据http请求
     */
    private void getUpdateInfoHttp()
    {
        // Shows the update intro dialog only when the parameter has a non-empty value; a failure
        // is ignored.
        AppSystemRequestManager.loadSysParam(MainActivity.this,
                true, "UPDATE_VER_CONTENT", null, new IHttpRequestListener<SysParamRes>()
                {
                    @Override
                    public void onSuccess(SysParamRes body, List<SysParamRes> bodyList, String message)
                    {
                        if (body != null && !TextUtils.isEmpty(body.getParamValue()))
                        {
                            DialogUtils.showUpdateIntroDialog(MainActivity.this, body.getParamValue());
                        }
                    }

                    @Override
                    public void onFail(String code, String message)
                    {

                    }
                });
    }

    /**
     * 点击底部Tab按钮事件监听类
     */
    private class TabClickListener extends SafeClickListener
    {
        /**
         * Tab index this listener selects; it is compared with currentSelectedPosition on each
         * click.
         */
        private int position;
        private BottomBarTabConfigEntity tabEntity;

        public TabClickListener(int position, BottomBarTabConfigEntity tabEntity)
        {
            this.position = position;
            this.tabEntity = tabEntity;
        }

        @Override
        public void onSingleClick(View v)
        {
            // 点击的不是同一个菜单时切换fragment，否则不处理
            if (position != currentSelectedPosition)
            {
                // These fields are copied before the calls below because setSelectedBaseInfo reads
                // toolBarTitle when it sets the title.
                toolBarTitle = tabEntity.getToolBarTitle();
                isShowToolBar = tabEntity.isShowToolBar();
                isCanSlide = tabEntity.isCanSlide();
                setSelectedBaseInfo(position);
                setSelectedTab(position);
                // Drops any click handler on the title view left by the previous tab.
                toolBarTitleView.setOnClickListener(null);
            }
            else
            {
                // A click on the tab already shown changes nothing.
                AppManager.getInstance().getLogger().info("点击的是同一个Tab");
            }
        }
    }

    /**
     * 根据选中的tab设置标题栏透明度、顶部按钮及标题
     */
    private void setSelectedBaseInfo(int position)
    {
        // The bound is the bar's child count, not a list size; positions outside it leave
        // everything unchanged.
        if (position >= 0 && position < mainBarGroup.getChildCount())
        {
            int tabCode = fragmentTabCodeList.get(position);
            // The alpha is set in two steps that end at fixed values. For a tab other than code 3,
            // alphaTmp is reapplied and then setToolBarAlpha(1.0) leaves the toolbar opaque. For
            // code 3 the toolbar ends at alpha 0, with alphaTmp 0 too.
            if (tabCode != 3)
            {
                com.nineoldandroids.view.ViewHelper.setAlpha(wellebexToolBar, alphaTmp);
            }
            else
            {
                com.nineoldandroids.view.ViewHelper.setAlpha(wellebexToolBar, 1.0F);
            }
            if (tabCode == 3)
            {
                setToolBarAlpha(0.0F);
            }
            else
            {
                setToolBarAlpha(1.0F);
            }
            // 仅第一个tab显示顶部按钮布局
            if (position == 0)
            {
                mainTopBtnLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                mainTopBtnLayout.setVisibility(View.GONE);
            }
            // Only position 1 gets a title, taken from toolBarTitle; every other tab shows an
            // empty title.
            if (position == 1)
            {
                setTitle(toolBarTitle);
            }
            else
            {
                setTitle("");
            }
        }
    }

    /**
     * 点击底部tab按钮时调用该方法
     */
    private void setSelectedTab(int position)
    {
        if (position >= 0 && position < mainBarGroup.getChildCount())
        {
            // 设置tab默认选择项
            for (int index = 0; index < mainBarGroup.getChildCount(); index++)
            {
                // Exactly one child ends selected, so the tab drawn as active always matches
                // position.
                if (index == position)
                {
                    mainBarGroup.getChildAt(index).setSelected(true);
                }
                else
                {
                    mainBarGroup.getChildAt(index).setSelected(false);
                }
            }
            // 切换fragment
            setSelectedFragment(position);
            // 设置标题栏菜单
            setTitleBarMenu(position);
        }
    }

    /**
     * 设置标题栏菜单
     */
    private void setTitleBarMenu(int position)
    {
        // The menu button is hidden whatever the position is.
        menuBtn.setVisibility(View.GONE);
    }

    /**
     * fragmet切换
     */
    private void setSelectedFragment(int newPosition)
    {
        // Fragments are tagged with their position as text, for example "2", so a fragment added
        // earlier is found again and reused rather than created twice.
        String newTag = String.valueOf(newPosition);
        // 获取现有tag
        if (fragmentManager == null)
        {
            fragmentManager = getSupportFragmentManager();
        }

        Fragment fragment = fragmentManager.findFragmentByTag(newTag);
        // lazy方式加载fragment
        if (fragment == null)
        {
            try
            {
                // The class named in the configuration must be a Fragment with a public
                // no-argument constructor. On failure the exception is logged and the method
                // returns below, leaving currentSelectedPosition unchanged.
                fragment = (Fragment) Class.forName(fragmentClassList.get(newPosition)).newInstance();
            }
            catch (Exception e)
            {
                AppManager.getInstance().getLogger().exception(e);
            }
        }
        if (fragment == null)
        {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 页签切换操作
        if (newPosition != currentSelectedPosition)
        {
            // fragment切换
            Fragment oldFragment =
                    fragmentManager.findFragmentByTag(String.valueOf(currentSelectedPosition));
            // The fade animations apply only when switching between different tabs.
            transaction.setCustomAnimations(R.anim.wellebex_anim_fade_in, R.anim.wellebex_anim_fade_out);
            // 隐藏上一个正显示的fragment
            if (oldFragment != null)
            {
                // The previous fragment is found by its position tag; if it was never added, there
                // is nothing to hide.
                transaction.hide(oldFragment);
            }

            // 显示将要显示的fragment
            if (fragment.isAdded())
            {
                transaction.show(fragment);
            }
            else
            {
                // Adding with the tag makes the fragment findable on later switches.
                transaction.add(R.id.mainContentFrame, fragment, newTag);
            }
        }
        else
        {
            // 仅做fragment的显示和隐藏
            List<Fragment> fragmentList = fragmentManager.getFragments();
            // This branch covers selecting the current position again, as during setup or restore.
            // Every known fragment is hidden except the one whose tag matches the target's tag.
            if (!InputValidator.isListEmpty(fragmentList))
            {
                for (Fragment tFragment : fragmentList)
                {
                    if (tFragment.getTag().equalsIgnoreCase(fragment.getTag()))
                    {
                        transaction.show(tFragment);
                    }
                    else
                    {
                        transaction.hide(tFragment);
                    }
                }
            }
            else
            {
                if (fragment.isAdded())
                {
                    transaction.show(fragment);
                }
                else
                {
                    // With no fragments yet, the target replaces whatever the content frame holds
                    // and gets its tag.
                    transaction.replace(R.id.mainContentFrame, fragment, newTag);
                }
            }
        }
        // Committing while allowing state loss lets the switch run even after state is saved, but
        // such a change may not survive a restore.
        transaction.commitAllowingStateLoss();

        // Updated last, because the branch above compares the new position with the previous one.
        currentSelectedPosition = newPosition;
    }

    @Override
    public void onResume()
    {
        // Runs on every resume, before the IM check and the counts.
        new DynamicConfig(this).refreshConfig();
        // getInstance is called only for its effect; its return value is not used before the
        // static isDisconnected check.
        ChatManager.getInstance();
        // Logs in to IM again whenever the connection is reported down on resume.
        if (ChatManager.isDisconnected())
        {
            CommonUtils.loginIM(this);
        }

        // 清空所有通知信息
        if (notificationManager != null)
        {
            // Clears every notification of the app each time the screen comes back to the front.
            notificationManager.cancelAll();
        }
        //待审核数量
        getEmrPendingCount();
        //随访任务数量
        if (getResources().getBoolean(R.bool.wellebex_isphar_app))
        {
            getFollowUpNum();
        }
        // The superclass resume runs after the requests above have been started.
        super.onResume();
    }

    private void checkUpdateInfo()
    {
        // The cache key joins this class's key with "update". The update text is requested only
        // while that flag is false.
        if (!CacheHelper.getBoolean(CommonUtils.buildClassKey(this) + "update"))
        {
            getUpdateInfoHttp();
        }
    }

    private void checkIsShowUserPrivateDialog()
    {
        // The flag is set only when the user accepts, so the dialog comes back each time this
        // method runs until then.
        if (!CacheHelper.getBoolean("isShowUserPrivateInfo"))
        {
            AppSystemRequestManager.loadSysParam(MainActivity.this, false, "CUE_PRIVACY_POLICY", null, new IHttpRequestListener<SysParamRes>()
            {
                @Override
                public void onSuccess(SysParamRes body, List<SysParamRes> bodyList, String message)
                {
                    // An empty policy text means no dialog is shown.
                    if (body != null && !TextUtils.isEmpty(body.getParamValue()))
                    {
                        DialogUtils.showPrivacyPolicyDialog(MainActivity.this, body.getParamValue(), new ToggleListener()
                        {
                            @Override
                            public void onToggle(boolean isSelected)
                            {
                                if (isSelected)
                                {
                                    // 选中：记录已同意隐私政策
                                    CacheHelper.put("isShowUserPrivateInfo", true);
                                }
                                else
                                {
                                    // 不选中：提示是否退出应用
                                    DialogUtils.showDoubleButtonDialog(MainActivity.this, getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_title_lable),
                                            getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_content_lable),
                                            getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_cancle_lable),
                                            getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_sure_lable),
                                            new ToggleListener()
                                            {
                                                @Override
                                                public void onToggle(boolean isSelected)
                                                {
                                                    if (isSelected)
                                                    {
                                                        // Confirming the exit dialog closes the app through
                                                        // ActivityManager; cancelling leaves the flag unset.
                                                        ActivityManager.getActivityManager().exit();
                                                    }
                                                }
                                            },
                                            R.color.wellebex_app_color_87_black,
                                            R.color.wellebex_app_color_54_black);
                                }
                            }
                        }, new ActionListener()
                        {
                            @Override
                            public void onAction()
                            {
                                // The dialog's action opens the full policy page loaded by
                                // getPrivacyPolictUrl.
                                getPrivacyPolictUrl();
                            }
                        });
                    }
                }

                @Override
                public void onFail(String code, String message)
                {

                }
            });
        }
    }

    /**
     * 展示医生停诊状态提醒信息
     */
    private void showDcbStatusStopDialog()
    {
        // Shows the reminder only when the stored status equals the STOPPED status, compared
        // ignoring case; an empty status shows nothing.
        String dcbStatus = DocInfoManager.getInstance().getDcbStatus();
        if (!TextUtils.isEmpty(dcbStatus)
                && UserEnums.DcbStatus.STOPPED.getStatus().equalsIgnoreCase(dcbStatus))
        {
            NaviHelper.showConfirmDialog(this, getString(R.string.wellebex_main_dcbstatus_stop_hint));
        }
    }

    /**
     * 显示二维码菜单列表
     */
    private void showQrCodePopupWindow(ViewGroup rootView, View relyView, int offsetX, int offsetY)
    {
        PopMenuSpinner spinner = new PopMenuSpinner(this);
        List<PopMenuEntity> optionList = new ArrayList<>();
        optionList.add(new PopMenuEntity(R.drawable.wellebex_main_qrcode_menu_pat,
                getString(R.string.wellebex_main_qrcode_menu_pat_hint)));
        optionList.add(new PopMenuEntity(R.drawable.wellebex_main_qrcode_menu_scan,
                getString(R.string.wellebex_main_qrcode_menu_me_hint)));
        spinner.setDataList(optionList);
        spinner.setAttachView(rootView, relyView);
        spinner.setOnSelectedListener(new PopMenuSpinner.OnMenuItemSelectedListener()
        {
            @Override
            public void onItemSelected(PopMenuEntity entity)
            {
                RequestParams2 params2 = new RequestParams2();
                // The selected entry is matched by its display text. An entry matching neither
                // string opens the QR code screen with no qrCodeType set.
                if (getString(R.string.wellebex_main_qrcode_menu_pat_hint).equalsIgnoreCase(
                        entity.getLogoName()))
                {
                    // 跳转添加患者界面
                    params2.put("qrCodeType", BridgeContants.UserQRCodeBizType.ADD_PATIENT.getCode());
                }
                else if (getString(R.string.wellebex_main_qrcode_menu_me_hint).equalsIgnoreCase(
                        entity.getLogoName()))
                {
                    // 跳转被关注界面
                    params2.put("qrCodeType",
                            BridgeContants.UserQRCodeBizType.ATTENTION_TO_ME.getCode());
                }
                openNewActivity(UserActionContants.ACTION_USER_QR_CODE.val(), params2);
            }
        });
        // The offsets are passed straight to the spinner, which sets the menu position.
        spinner.showPopupMenu(offsetX, offsetY);
    }

    private void showQrCodeView()
    {
        // A boolean resource decides whether the QR button is shown.
        boolean isShownQrCode = this.getResources().getBoolean(R.bool.wellebex_app_bar_code);
        mainBarCodeBtn.setVisibility(isShownQrCode ? View.VISIBLE : View.GONE);
    }

    private void showStopReg()
    {
        // In the pharmacy build the visit switch is always shown; otherwise a separate boolean
        // resource decides.
        boolean isPharApp = this.getResources().getBoolean(R.bool.wellebex_isphar_app);
        if (isPharApp)
        {
            mainVisitBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            boolean isShownStopReg = this.getResources().getBoolean(R.bool.wellebex_app_stop_reg_btn);
            mainVisitBtn.setVisibility(isShownStopReg ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1666 with RESULT_OK and a currentPosition extra switches
        // tabs. The click goes through TabClickListener, so reselecting the current tab does
        // nothing.
        if (requestCode == 1666
                && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                if (data.hasExtra("currentPosition"))
                {
                    int position = data.getIntExtra("currentPosition", -1);
                    // getChildAt returns null for an index out of range, so a stale or bad
                    // position is ignored.
                    if (position != -1 && mainBarGroup != null
                            && mainBarGroup.getChildAt(position) != null)
                    {
                        mainBarGroup.getChildAt(position).performClick();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // fragments stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saves the selected tab and its toolbar settings under the keys initBundle reads back.
        outState.putInt(CURRENT_POSITION, currentSelectedPosition);
        outState.putBoolean(IS_SHOW_TOOLBAR, isShowToolBar);
        outState.putBoolean(IS_CAN_SILDE, isCanSlide);
        outState.putInt(TOOLBAR_TITLE, toolBarTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy()
    {
        // These unregister the listeners added in initViewData. The IM listener is removed in
        // finish too, and here also when this activity is destroyed without finishing.
        WellebexUserManager.getInstance().unRegister(this);
        ChatManager.getInstance().removeIMListener(this);
        EventBus.getDefault().unregister(this);

        // Cancels each call notification id kept by AVChatHelper; null ids are skipped and an
        // empty list cancels nothing.
        List<Integer> idList = AVChatHelper.getInstance().getIds();
        if (notificationManager != null && !InputValidator.isListEmpty(idList))
        {
            for (Integer id : idList)
            {
                if (id != null)
                {
                    notificationManager.cancel(id);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish()
    {
        // MainFinishEvent is posted only when this activity finishes; the IM listener is removed
        // here and again in onDestroy. Notifications are cancelled both here and in onDestroy, so
        // either path clears them.
        ChatManager.getInstance().removeIMListener(this);
        EventBus.getDefault().post(new MainFinishEvent());
        List<Integer> idList = AVChatHelper.getInstance().getIds();
        if (notificationManager != null && !InputValidator.isListEmpty(idList))
        {
            for (Integer id : idList)
            {
                if (id != null)
                {
                    notificationManager.cancel(id);
                }
            }
        }
        // The superclass finish runs after the event is posted and the notifications are cleared.
        super.finish();
    }

    @Override
    public void onUserLogout()
    {
        // A user logout closes this screen through finish, which also posts MainFinishEvent.
        this.finish();
    }

    @Override
    public void onUserLogin()
    {
    }

    @Override
    public void onIMLogin()
    {
    }

    @Override
    public void onIMLogout()
    {
        // Losing the IM login logs the user out of the app.
        CommonUtils.logout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (hasFocus)
        {
            // Posted on every focus gain, so subscribers get the root view again after dialogs or
            // other windows close.
            EventBus.getDefault().post(new WebLayoutHolder(mainGroupView, true));
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 控制toolbar的透明度
     */
    public void setToolBarAlpha(float alpha)
    {
        // Stores the value so setSelectedBaseInfo can reapply it later; it also serves callers
        // outside this class.
        alphaTmp = alpha;
        com.nineoldandroids.view.ViewHelper.setAlpha(wellebexToolBar, alpha);
    }

    public void onEventMainThread(ClassTypeEvent event)
    {
        // MYP_NOTIFY refreshes the patient badge; any other class type, or a null event, refreshes
        // the message badge. This includes the EMR and follow-up events posted by this activity
        // itself.
        if (event != null && event.getClassType() == MessageClassType.MYP_NOTIFY)
        {
            refreshPatMessageBadge();
        }
        else
        {
            refreshMessageBadge();
        }
    }

    public void onEventMainThread(MessageRefreshEvent event)
    {
        // Any message refresh event recounts unread messages.
        refreshMessageBadge();
    }

    /**
     * 刷新消息角标
     */
    private void refreshMessageBadge()
    {
        if (messageBadge != null)
        {
            // Shows the dot for any positive unread count, for example 3, and hides it at 0; the
            // count itself is not displayed.
            int messageCount = MessageDao.countUnreadMessages();
            if (messageCount > 0)
            {
                messageBadge.show();
            }
            else
            {
                messageBadge.hide();
            }
        }
        // The desktop badge is updated even when the tab badge does not exist.
        MessageUtils.updateDeskBadge(this);
    }

    /**
     * 刷新我的患者角标
     */
    private void refreshPatMessageBadge()
    {
        if (patMessageBadge != null)
        {
            // Reads the notify contact's content as parameters and takes its num. For example,
            // content with num 2 shows the badge, and num 0, blank content, a missing contact or a
            // parse error hides it.
            ContactResDB contact = MessageDao.getContactByRole(MessageClassType.MYP_NOTIFY.getClassType());
            if (contact == null || StringUtils.isBlank(contact.getContent()))
            {
                patMessageBadge.hide();
                return;
            }
            try
            {
                int num = new RequestParams2(contact.getContent()).getInt("num");
                if (num > 0)
                {
                    patMessageBadge.show();
                }
                else
                {
                    patMessageBadge.hide();
                }
            }
            catch (Exception e)
            {
                patMessageBadge.hide();
            }
        }

    }

    public void onEventMainThread(BackToMainEvent event)
    {
        if (mainBarGroup != null)//点击首页
        {
            // Selects the first tab through its click listener, then passes this activity's name
            // string to ActivityManager.only.
            mainBarGroup.getChildAt(0).performClick();
            ActivityManager.getActivityManager().only(getResources().getString(R.string.wellebex_activity_main));
        }
    }

    private void getEmrPendingCount()
    {
        EmrRequestManager.getEmrPendingCount(this, new IHttpRequestListener<EmrPendingCountRes>()
        {
            @Override
            public void onSuccess(EmrPendingCountRes body, List<EmrPendingCountRes> bodyList, String message)
            {
                if (body != null)
                {
                    // Caches the pending count and then posts an event, so subscribers read the
                    // new value from the cache.
                    CacheHelper.put("emrPendingCount", body.getPendingCount().intValue());
                    EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.EMR_PENDING_COUNT));
                }
            }

            @Override
            public void onFail(String code, String message)
            {

            }
        });
    }

    private void getFollowUpNum()
    {
        FollowupRequestManager.getCurrentDayVisit(this, new IHttpRequestListener<CurrentDayVisitVo>()
        {

            @Override
            public void onSuccess(CurrentDayVisitVo body, List<CurrentDayVisitVo> bodyList,
                                  String message)
            {
                if (body != null)
                {
                    // Caches today's visit task count before posting FOLLOW_UP, the same
                    // cache-then-notify order as the EMR count.
                    CacheHelper.put("followUpNum", body.getVisitTaskNum().intValue());
                    EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.FOLLOW_UP));
                }
            }

            @Override
            public void onFail(String code, String message)
            {

            }
        });
    }

    /**
     * 获取SD卡读写权限
     */
    public void getReadWriteSDPermission()
    {
        // Request code 1101 is matched by the listener below to decide what follows the result.
        PermissionUtils.requestPermissions(this, 1101, mPermissionGrant,
                PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    //权限使用回调处理
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // Passes results to PermissionUtils with the same listener used for the request.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults,
                mPermissionGrant);
    }

    // 处理请求权限结果
    private PermissionUtils.PermissionResultListener mPermissionGrant =
            new PermissionUtils.PermissionResultListener()
            {

                @Override
                public void onPermissionIsNull(int requestCode)
                {

                }

                @Override
                public void onPermissionGranted(int requestCode, boolean isAllGranted)
                {
                    // Once storage permission is granted for request 1101, the app checks for an
                    // upgrade; other codes are ignored.
                    if (requestCode == 1101)
                    {
                        CommonUtils.checkUpgrade(MainActivity.this);
                    }
                }

                @Override
                public void onPermissionDenied(int requestCode, List<String> deniedPermssions)
                {
                    // An empty denied list means nothing to report.
                    if (InputValidator.isListEmpty(deniedPermssions))
                    {
                        return;
                    }

                    if (requestCode == 1101)
                    {
                        // For request 1101, denied permissions lead to the app settings screen.
                        // The same code and listener are passed so that a later grant still
                        // triggers the upgrade check.
                        PermissionUtils.openAppSettings(MainActivity.this,
                                PermissionUtils.describePermissionNames(deniedPermssions), 1101,
                                mPermissionGrant);
                    }
                }
            };
}
