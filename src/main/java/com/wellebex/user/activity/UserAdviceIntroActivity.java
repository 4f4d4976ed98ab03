/*
 * Shows the introduction page for one consultation type, taken from the consType intent extra,
 * along with an optional adviceName that overrides the title. The title and bottom button text
 * come from NavigationHelper, and the page URL comes from DoctorRequestManager.getConsBiz and is
 * loaded into the web view. The bottom button either opens the personalized-service screen or the
 * advice settings screen, which receives the loaded consultation data tagged with consType. The
 * screen registers with the user manager and EventBus for its lifetime, and closes on logout or
 * when a save-success event arrives.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.util.NavigationHelper;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

public class UserAdviceIntroActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Read from the intent. Drives the titles, the request and the branch taken by the bottom
     * button.
     */
    private String consType;

    @InjectView()
    private CustomWebView adviceWebView;

    @InjectView()
    private TextView adviceOpenText;    //底部按钮文本

    @InjectView()
    private FrameLayout adviceIntroGroupView;

    @InjectView()
    private Toolbar wellebexToolBar;

    /**
     * Null until the request succeeds. If the button is tapped before then, a fresh object is
     * built so the settings screen still gets one.
     */
    private DocConsBizRes docConsBizRes;

    private String adviceName;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_advice_introduce;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Both registrations are undone in onDestroy; without that, this activity would keep
        // receiving callbacks after it is gone.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        // getBundleData must run first, because initViewData reads consType and adviceName.
        getBundleData();
        initViewData();
    }


    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        // The web view is destroyed before super.onDestroy.
        adviceWebView.onDestroy();
        super.onDestroy();
    }

    /**
     * 接收数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            consType = intent.getStringExtra("consType");
            adviceName = intent.getStringExtra("adviceName");
        }
    }


    /**
     * 初始化界面数据
     */
    private void initViewData() {
        // The map supplies the "title" and "bottom" texts. If it is null, both keep their layout
        // values.
        Map<String, String> titleMap = NavigationHelper.getConsTypeTitles(this, consType);
        if (titleMap != null) {
            if (StringUtils.isBlank(adviceName)) {
                setTitle(titleMap.get("title"));
            } else {
                setTitle(adviceName);
            }
            adviceOpenText.setText(titleMap.get("bottom"));
        }

        adviceOpenText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Compared case-insensitively on the code name. A null consType fails the match
                // and takes the settings branch.
                if (UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equalsIgnoreCase(consType)) {
                    openNewActivity(UserActionContants.ACTION_USER_INDIVIDUALITY.val());
                } else {
                    if (docConsBizRes == null) {
                        docConsBizRes = new DocConsBizRes();
                    }
                    // consType is set on every tap, so the settings screen gets the type even when
                    // the object was just created.
                    docConsBizRes.setConsType(consType);
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.put("consRes", docConsBizRes);
                    requestParams.put("adviceName", adviceName);
                    openNewActivity(UserActionContants.ACTION_USER_ADVICE_SETTING.val(), requestParams);
                }
            }
        });
        // The request is sent after the button listener is in place, so the button works while the
        // page loads.
        getDocConsInfoHttp();
    }


    /**
     * ================================网络请求=====================================
     */

    /**
     * 获取咨询信息
     */
    private void getDocConsInfoHttp() {
        showProgressDialog(this);
        DoctorRequestManager.getConsBiz(this, consType, new IHttpRequestListener<DocConsBizRes>() {
            @Override
            public void onSuccess(DocConsBizRes consBizRes, List<DocConsBizRes> list, String msg) {
                cancelProgressDialog();
                setViewData(consBizRes);
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 设置界面数据
     */
    private void setViewData(DocConsBizRes docConsBizRes) {
        this.docConsBizRes = docConsBizRes;
        // The web view loads only when the intro URL is non-empty; otherwise it stays blank.
        if (!TextUtils.isEmpty(this.docConsBizRes.getOpenIntrUrl())) {
            adviceWebView.loadNorUrl(docConsBizRes.getOpenIntrUrl());
        }
    }


    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logging out closes this screen.
        finish();
    }


    /**
     * ====================================EventBus===============================
     */
    public void onEventMainThread(UserConsBizEvent event) {
        // A save-success event from the settings screen also closes this intro, so the user does
        // not return to it after saving.
        if (UserConsBizEvent.ConsBizEvent.SAVE_SUCCESS == event.getEvent()) {
            finish();
        }
    }
}
