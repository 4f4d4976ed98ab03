/*
 * Base screen that shows one article in a web-view fragment, with a toolbar for navigation and
 * sharing and an optional privacy-revoke button. Launch extras or a restored bundle supply the
 * article id, title and URL. When a URL is present, initViewData builds the toolbar and
 * reflectively adds the fragment named by a string resource, passing it the web-client names that
 * subclasses return. Back presses first walk the fragment's web history. EventBus events from the
 * JS bridge start sharing or registration, and photo activity results go back to a stored JS
 * callback as Base64 JSON, after which that callback is cleared.
 */
package com.wellebex.article.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.article.R;
import com.wellebex.article.uri.ArticlePhotoEvent;
import com.wellebex.article.callback.ArticlePhotoCallback;
import com.wellebex.article.callback.WebViewProvider;
import com.wellebex.article.util.ArticleFileUtils;
import com.wellebex.article.web.entity.response.JsPhotoResultEntity;
import com.wellebex.article.web.entity.response.JsResultEntity;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.SystemEnums.AppShareEnum;
import com.wellebex.bridge.enums.UserEnums.UserBizType;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.event.StringHolder;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.menu.MenuShareRes;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.umeng.share.ShareResultListener;
import com.wellebex.umeng.manager.ShareContentManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情 基类
 *
 */
public abstract class ArticleDetailActivity extends WellebexBaseActivity implements ShareResultListener, ArticlePhotoCallback {
    /**
     * articleId defaults to 0 when the extra is absent and is sent as the key when loading share
     * info; articlePhotoPath is only set through setArticlePhotoCallBack.
     */
    private long articleId;
    private String articleTitle, articleUrl, articlePhotoPath;
    private boolean manShareEnabled;
    /*是否显示撤销授权按钮*/
    private boolean isShowCompleteBtn = false;

    /**
     * Obtained lazily in initFragment on first use.
     */
    private FragmentManager fragmentManager;
    /**
     * Set only when the created fragment implements WebViewProvider and null otherwise; every
     * back-navigation path checks it before touching the web view.
     */
    private WebViewProvider articleWebViewListener = null;
    /**
     * Created on the first share and kept for later shares and for forwarding activity results.
     */
    private ShareContentManager shareContentManager;// 分享操作管理类
    /**
     * Cached after the first successful load so later share taps reuse it without another request;
     * null means not loaded yet or the load returned nothing.
     */
    private MenuShareRes shareInfo;// 分享信息Bean

    @InjectView
    private FrameLayout articleContainer;
    @InjectView
    private TextView cancleRescissionTV; //撤销

    @InjectView
    protected Toolbar wellebexToolBar;
    /**
     * JS callback waiting for a photo result; onActivityResult answers it once and then clears it
     * together with articlePhotoPath.
     */
    private WellebexCallBackFunction articlePhotoCallBack;

    // Toolbar右侧自定义菜单
    protected abstract void setCustomToolBarMeun();

    /**
     * 设置文章内容可以被分享
     *
     * @return true 可以被分享
     * false 不可以被分享
     */
    protected abstract boolean isShareEnabled();

    /**
     * WebViewClient
     */
    protected abstract String getWebViewClient();

    /**
     * WebChromeClient
     */
    protected abstract String getWebChromeClient();

    /**
     * 注册WebViewJavascript，JS调用的API
     */
    protected abstract String getJavascriptInterface();

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_article_detail_a1;
    }

    @Override
    protected void initBundle(Bundle extras) {
        // Reads the same keys that onSaveInstanceState writes, so a restored screen gets back its
        // id, title and URL.
        articleId = extras.getLong("articleId", 0);
        articleTitle = extras.getString("articleTitle");
        articleUrl = extras.getString("articleUrl");

        setTitle(articleTitle);

        // Without a URL nothing is built here, so no fragment is added.
        if (!StringUtils.isEmpty(articleUrl)) {
            initViewData();
        }
    }

    @Override
    protected void initLayout() {
        statusBarHeight = 0;
        setToolBar(wellebexToolBar);

        // Registered before the early return, so JS bridge events arrive even on the no-data
        // screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Stops when the launch intent is missing or has no URL; if the intent existed,
        // getInitData has already shown the no-data view.
        if (!getInitData()) {
            return;
        }

        initViewData();
    }

    private boolean getInitData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to 0, null or false.
            articleId = intent.getLongExtra("articleId", 0);
            articleTitle = intent.getStringExtra("articleTitle");
            articleUrl = intent.getStringExtra("articleUrl");
            isShowCompleteBtn = intent.getBooleanExtra("isShowCompleteBtn", false);
            manShareEnabled = intent.getBooleanExtra("shareEnabled", false);
            setTitle(articleTitle);

            // An empty URL inflates the no-data layout straight into the article container instead
            // of the web fragment.
            if (StringUtils.isEmpty(articleUrl)) {
                getLayoutInflater().inflate(R.layout.wellebex_view_no_data_a1, articleContainer);
                return false;
            }
            return true;
        }
        return false;
    }

    private void initViewData() {
        resetNavigationOnClick();
        // Only turns the revoke button on; its starting visibility comes from the layout.
        if (isShowCompleteBtn) {
            cancleRescissionTV.setVisibility(View.VISIBLE);
        }

        // 是否开启分享功能
        if (isShareEnabled()) {
            // 添加右侧分享菜单
            wellebexToolBar.inflateMenu(R.menu.wellebex_menu_share);
            // Shares go through menuItemOnCLickListener, which requires a real login first;
            // subclasses that disable sharing supply their own menu instead.
            wellebexToolBar.setOnMenuItemClickListener(menuItemOnCLickListener);

        } else {
            setCustomToolBarMeun();
        }

        // The fragment receives the URL and the three names returned by the subclass hooks as
        // string arguments.
        Bundle bundle = new Bundle();
        bundle.putString("articleUrl", articleUrl);
        bundle.putString("articleWebViewClient", getWebViewClient());
        bundle.putString("articleWebChromeClient", getWebChromeClient());
        bundle.putString("articleJavascriptInterface", getJavascriptInterface());
        // The fragment class name is itself a string resource, resolved in initFragment.
        initFragment(R.id.articleContainer, R.string.wellebex_article_detail_fragment, bundle);
        cancleRescissionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-button confirmation; only the positive choice revokes.
                DialogUtils.showDoubleButtonDialog(ArticleDetailActivity.this, getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_title_lable), getResources()
                                .getString(R.string.hs_user_privacy_policy_cancle_dialog_content_lable),
                        getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_cancle_lable), getResources().getString(R.string.hs_user_privacy_policy_cancle_dialog_cancle_prision_lable), new ToggleListener() {
                            @Override
                            public void onToggle(boolean isOk) {
                                // On confirm the cached flag isShowUserPrivateInfo is written as
                                // false before the activity manager's exit is called, so the flag
                                // is stored first.
                                if (isOk) {
                                    //撤销隐私授权
                                    CacheHelper.put("isShowUserPrivateInfo", false);
                                    ActivityManager.getActivityManager().exit();
                                }
                            }
                        }, R.color.wellebex_app_color_87_black, R.color.wellebex_app_color_54_black);
            }
        });
    }

    private void initFragment(@IdRes int containerViewId, @StringRes int strFragemntName, Bundle bundle) {
        try {
            // Class.forName loads the class whose fully qualified name the resource holds, and
            // newInstance calls its public no-argument constructor; a missing class, a
            // non-Fragment class or an absent constructor throws and lands in the catch.
            String fragmentName = getResources().getString(strFragemntName);
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            Fragment fragment = (Fragment) Class.forName(fragmentName).newInstance();
            // Keeping the fragment as a WebViewProvider is what lets back navigation reach its web
            // view.
            if (fragment instanceof WebViewProvider) {
                articleWebViewListener = (WebViewProvider) fragment;
            }
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss lets the commit run even after state has been saved, at the
            // cost that this change may be lost on restore.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are only logged; the container then stays empty and articleWebViewListener
            // keeps its previous value.
            AppManager.getInstance().getLogger().error(e);
        }
    }

    /* 判断是否可以返回 */
    private boolean isWebViewCanGoBack() {
        // False when there is no provider, no web view or no history, so callers fall back to
        // finishing or to the default key handling.
        return articleWebViewListener != null && articleWebViewListener.getCustomWebView() != null && articleWebViewListener.getCustomWebView().canGoBack();
    }

    private void resetNavigationOnClick() {
        wellebexToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backOperation is an inherited mode: Click walks the web history before
                // finishing, and Confirm hands over to backConfirmEvent; any other value does
                // nothing on tap.
                if (backOperation == BackAwayContants.Click) {
                    if (isWebViewCanGoBack()) {
                        articleWebViewListener.getCustomWebView().goBack();
                    } else {
                        ArticleDetailActivity.this.finish();
                    }
                } else if (backOperation == BackAwayContants.Confirm) {
                    backConfirmEvent();
                }
            }
        });
    }

    /**
     * Shown when a logged-in user triggers registration from JS; confirming logs out first.
     */
    private void showLoginedDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(R.string.wellebex_common_dialog_logined_hint);
        builder.negativeText(R.string.wellebex_common_cancel_hint);
        builder.positiveText(R.string.wellebex_common_sure_hint);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            // The positive button logs the user out; the next screen opens only after the logout
            // request succeeds.
            @Override
            public void onPositive(MaterialDialog dialog) {
                //退出当前用户,并且跳转到忘记密码界面
                userLogout();
            }
        });
        builder.show();
    }

    /**
     * 右侧分享按钮
     */
    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the share item is handled; the listener returns false in every branch.
            if (menuItem.getItemId() == R.id.toolbarShareBtn) {
                //判断用户是否登录
                if (!WellebexUserManager.isUserRealLogined()) {
                    openLoginActivity();
                    return false;
                }

                //开始分享获取分享内容
                startShare();
            }

            return false;
        }
    };

    /**
     * Lazily builds the share manager; the first share fetches share info for articleId and builds
     * the custom board, while later shares just reopen the board with the cached info.
     */
    private void startShare() {

        if (shareContentManager == null) {
            shareContentManager = new ShareContentManager(this);
            shareContentManager.setContentViewType(ShareContentManager.ContentViewType.Ver);
        }

        // While shareInfo is null, each call fetches again, so a failed or empty load is retried
        // on the next tap.
        if (shareInfo == null) {
            showProgressDialog(this);
            AppSystemRequestManager.loadShareInfo(this, AppShareEnum.Article, articleId, new IHttpRequestListener<MenuShareRes>() {
                @Override
                public void onSuccess(MenuShareRes shareRes, List<MenuShareRes> dataList, String requestUrl) {
                    cancelProgressDialog();
                    shareInfo = shareRes;
                    if (shareInfo != null) {
                        // shareWithImageUrl gets the title, content, link and share code from the
                        // response.
                        shareContentManager.shareWithImageUrl(shareInfo.getShareTitle(),shareInfo.getShareContent(),shareInfo.getShareUrl(),shareInfo.getShareCode());
                        // An empty platform array is set and a custom view supplies the buttons
                        // instead; their clicks are routed by viewOnClickListener.
                        shareContentManager.setPlatforms(new SHARE_MEDIA[0]);
                        View customView = getLayoutInflater().inflate(R.layout.wellebex_dialog_share_a1, null);
                        // The board is PixValue.width() wide, and its height wraps its content.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PixValue.width(), LinearLayout.LayoutParams.WRAP_CONTENT);
                        customView.setLayoutParams(layoutParams);
                        // These fields are reassigned each time the board is built, and
                        // viewOnClickListener compares clicked views against them by identity.
                        tableTvWxCircle = (TextView) customView.findViewById(R.id.tableTvWxCircle);
                        tableTvWxCircle.setOnClickListener(viewOnClickListener);
                        tableTvWxFriend = (TextView) customView.findViewById(R.id.tableTvWxFriend);
                        tableTvWxFriend.setOnClickListener(viewOnClickListener);
                        tableTvQQ = (TextView) customView.findViewById(R.id.tableTvQQ);
                        tableTvQQ.setOnClickListener(viewOnClickListener);
                        tableTvSms = (TextView) customView.findViewById(R.id.tableTvSms);
                        tableTvSms.setOnClickListener(viewOnClickListener);
                        tableTvCopy = (TextView) customView.findViewById(R.id.tableTvCopy);
                        tableTvCopy.setOnClickListener(viewOnClickListener);
                        shareContentManager.setCustomView(customView);
                        shareContentManager.showShareBoard();
                    } else {
                        // A success with no body is reported by a toast, and shareInfo stays null.
                        ToastHelper.show(ArticleDetailActivity.this, R.string.wellebex_article_share_content_fail_toast);
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    // A failure only dismisses the progress dialog and shows no message.
                    cancelProgressDialog();
                }
            });
        } else {
            shareContentManager.showShareBoard();
        }
    }

    /**
     * Dismisses the progress dialog in both outcomes; local user info is cleared only after the
     * server reports success.
     */
    private void userLogout() {
        showProgressDialog(this);
        //用户注销操作
        UserRequestManager.userLogout(this, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                cancelProgressDialog();
                WellebexUserManager.clearUserInfo();
                //跳转重置密码界面
                RequestParams2 paramsRegister = new RequestParams2();
                // userBizType carries the Register code to the forget-password action.
                paramsRegister.put("userBizType", UserBizType.Register.getCode());
                openNewActivity(UserActionContants.ACTION_USER_FORGET.val(), paramsRegister);
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 分享面板按钮点击监听
     */
    SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            // Four buttons hand a platform to the share manager's item listener; the copy button
            // puts the share URL on the clipboard and closes the board itself.
            if (view == tableTvWxFriend) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN);
            } else if (view == tableTvWxCircle) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (view == tableTvQQ) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.QQ);
            } else if (view == tableTvSms) {
                shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.SMS);
            } else if (view == tableTvCopy) {
                CommonUtils.copyToClipboard(shareInfo.getShareUrl(), ArticleDetailActivity.this);
                shareContentManager.dismissDialog();
            }
        }
    };

    /**
     * Filled from the share board view in startShare; null until the board is first built.
     */
    private TextView tableTvWxFriend, tableTvWxCircle, tableTvQQ, tableTvSms, tableTvCopy;


    // 处理JS桥接事件
    public void onEventMainThread(StringHolder s) {
        // EventBus calls this on the main thread for each StringHolder posted while the activity
        // is registered; the value names a bridge handler and is matched ignoring case.
        String eventMsg = s.getValue();
        // A null value is ignored.
        if (eventMsg == null) {
            return;
        }
        //JS调用设置页面
        if ("CallConfigBridgeHandler".equalsIgnoreCase(eventMsg)) {
            // 不做处理
        } else if ("CallShareBridgeHandler".equalsIgnoreCase(eventMsg)) {
            // Same login gate as the toolbar share button.
            if (WellebexUserManager.isUserRealLogined()) {
                startShare();
            } else {
                openLoginActivity();
            }
        } else if ("CallRegisterBridgeHandler".equalsIgnoreCase(eventMsg)) {
            // A logged-in user is asked to log out first; others go straight to the
            // forget-password screen with the Register type.
            if (WellebexUserManager.isUserRealLogined()) {
                showLoginedDialog();
            } else {
                //跳转重置密码界面
                RequestParams2 paramsRegister = new RequestParams2();
                paramsRegister.put("userBizType", UserBizType.Register.getCode());
                openNewActivity(UserActionContants.ACTION_USER_FORGET.val(), paramsRegister);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the keys that initBundle reads back.
        outState.putLong("articleId", articleId);
        outState.putString("articleTitle", articleTitle);
        outState.putString("articleUrl", articleUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initLayout, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Forwards only the returned Uri as an ArticlePhotoEvent, or null when there is no result
        // intent; the result code is not checked.
        if (requestCode == 666) {
            EventBus.getDefault().post(new ArticlePhotoEvent(data == null ? null : data.getData()));
        } else if (requestCode == 3002 || requestCode == 3003) {

            // For the two photo codes, any result other than RESULT_OK answers the JS callback
            // with failure if one is set, clears it and returns before super.onActivityResult.
            if (resultCode != RESULT_OK) {// 用户取消

                if (this.articlePhotoCallBack != null) {
                    this.articlePhotoCallBack.onCallBack(new JsResultEntity(false, "用户主动取消").toJsonString());
                }

                // 清除回调
                setArticlePhotoCallBack(null, null);

                return;
            }

            // 3002 uses the path stored earlier by setArticlePhotoCallBack, while 3003 resolves a
            // path from the returned Uri via ArticleFileUtils, or null when there is no intent.
            final String photoPath = requestCode == 3002 ? this.articlePhotoPath : (data == null ? null : ArticleFileUtils.getFilePathFromUri(this, data.getData()));

            // 将图片加载进来
            ImageLoader.getInstance().loadImage("file://" + photoPath, new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build(), new SimpleImageLoadingListener() {

                // ImageLoader loads the file asynchronously with RGB_565 decoding and power-of-two
                // downsampling; each outcome below answers the JS callback at most once and then
                // clears it.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                    // Cancellation is reported with the same failure message as a load failure.
                    if (ArticleDetailActivity.this.articlePhotoCallBack != null) {
                        ArticleDetailActivity.this.articlePhotoCallBack.onCallBack(new JsResultEntity(false, "图片加载失败").toJsonString());
                    }

                    // 清除回调
                    setArticlePhotoCallBack(null, null);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    try {
                        // PNG is lossless, so the quality value 100 has no effect on the bytes;
                        // length is the PNG byte count as a double, for example 20480.0 for a 20
                        // KB result.
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // 压缩
                        loadedImage.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos);
                        // 获取二进制流
                        byte[] byteArray = baos.toByteArray();
                        // 回调结果
                        double length = byteArray.length;
                        String fileName = null;
                        try {
                            fileName = imageUri.substring(imageUri.lastIndexOf("/") + 1, imageUri.length());
                        } catch (Exception e) {
                            // DO NOTHING
                        }
                        // 删除可能存在的换行
                        String base64EncodeStr = Base64.encodeToString(byteArray, 0).replaceAll("\\n", "");
                        // Flag 0 is Base64.DEFAULT, which inserts line breaks; they are stripped
                        // above before the data goes into the single-photo list sent to JS.
                        List<JsPhotoResultEntity> photoList = new ArrayList<JsPhotoResultEntity>();
                        photoList.add(new JsPhotoResultEntity(fileName, base64EncodeStr, length));
                        // A success sends one JsPhotoResultEntity; the finally block clears the
                        // callback after both success and exception.
                        if (ArticleDetailActivity.this.articlePhotoCallBack != null) {
                            ArticleDetailActivity.this.articlePhotoCallBack.onCallBack(new JsResultEntity(true, null, photoList).toJsonString());
                        }

                    } catch (Exception e) {
                        // Any exception while encoding is returned to JS as a failure carrying its
                        // message.
                        if (ArticleDetailActivity.this.articlePhotoCallBack != null) {
                            ArticleDetailActivity.this.articlePhotoCallBack.onCallBack(new JsResultEntity(false, e.getMessage()).toJsonString());
                        }
                    } finally {

                        // 清除回调
                        setArticlePhotoCallBack(null, null);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    if (ArticleDetailActivity.this.articlePhotoCallBack != null) {
                        ArticleDetailActivity.this.articlePhotoCallBack.onCallBack(new JsResultEntity(false, "图片加载失败").toJsonString());
                    }

                    // 清除回调
                    setArticlePhotoCallBack(null, null);
                }
            });

        } else if (shareContentManager != null) {
            // Other request codes go to the share manager, but only once a share has created it.
            shareContentManager.forwardActivityResult(requestCode, resultCode, data);
        }

        // Reached on every path except the cancelled photo result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*物理按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down action is intercepted, and only while the web view has history;
        // it is consumed by going back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isWebViewCanGoBack()) { //说明有webview可以回退，并且处理了回退事件
                articleWebViewListener.getCustomWebView().goBack();
                return true;
            }
        }

        // Otherwise the base class handles the key.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Share outcomes are received but trigger nothing here.
     */
    @Override
    public void onShareFail(SHARE_MEDIA share_media) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onShareSuccess(SHARE_MEDIA share_media) {

    }

    // 系统权限授权请求结果回调
    private PermissionUtils.PermissionResultListener mPermissionGrant;

    /**
     * Whatever is set here is passed to PermissionUtils on the next permission result; it stays
     * null if this is never called.
     */
    public void setmPermissionGrant(PermissionUtils.PermissionResultListener mPermissionGrant) {
        this.mPermissionGrant = mPermissionGrant;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates the result unchanged, together with the listener from setmPermissionGrant.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    public void setArticlePhotoCallBack(WellebexCallBackFunction articlePhotoCallBack, String articlePhotoPath) {
        // Passing two nulls, as onActivityResult does after every answer, clears both the callback
        // and the stored photo path.
        this.articlePhotoCallBack = articlePhotoCallBack;
        this.articlePhotoPath = articlePhotoPath;
    }
}
