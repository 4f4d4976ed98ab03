/*
 * Shows a web page named by the "articleUrl" extra. Tapping the apply text requests a
 * configuration string from the server and shows it in a dialog that the user must confirm.
 * initLayout registers for user status and loads the page; onDestroy unregisters and destroys the
 * web view; logout closes the screen.
 */
package com.wellebex.doctor.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.doctor.R;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import java.util.List;

public class DoctorTableCardApplyActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomWebView contentWebView;
    @InjectView
    private TextView applyText;

    private String picUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_doctor_table_card_apply;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // The extra must be read before initViewData, which loads picUrl into the web view.
        getBundleData();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        // The web view is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        contentWebView.onDestroy();
        super.onDestroy();
    }

    /**
     * 获取传递过来的数据
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent == null) {return;}
        // Null when the extra is missing; it is passed to loadNorUrl as is.
        picUrl = intent.getStringExtra("articleUrl");
    }

    /**
     * 初始化view的数据
     */
    private void initViewData() {

        applyText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                getDoctorTableCardApplyHttp();
            }
        });
        contentWebView.loadNorUrl(picUrl);
    }

    /**
     * 申请桌牌请求
     */
    private void getDoctorTableCardApplyHttp() {

        // The progress dialog is cancelled in both callbacks, so a failed request also clears it;
        // a failure shows nothing else.
        showProgressDialog(this);
        DoctorRequestManager.getConfigString(this, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String s, List<String> resList, String tag) {
                cancelProgressDialog();
                // An empty or null reply only hides the progress dialog.
                if (!TextUtils.isEmpty(s)) {
                    showApplyResultDialog(s);
                }
            }

            @Override
            public void onFail(String error, String tag) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Kept in a field so a reply that arrives while the dialog is open does not stack a second
     * dialog.
     */
    private MaterialDialog applyResultDialog;

    /**
     * 展示申请桌牌结果
     *
     * @param result
     */
    private void showApplyResultDialog(String result) {
        // Rebuilt whenever it is not showing so it carries the latest reply; the isShowing check keeps repeated replies from showing it twice.
        if (applyResultDialog == null || !applyResultDialog.isShowing()) {
            // cancelable(false) means only the positive button closes it, through the callback
            // below.
            applyResultDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .contentGravity(GravityEnum.CENTER)
                    .content(result)
                    .cancelable(false)
                    .positiveText(R.string.wellebex_common_sure_hint)
                    .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog materialDialog) {
                            applyResultDialog.dismiss();
                        }
                    }).build();
        }
        // Shows the dialog only when it is not already visible.
        if (!applyResultDialog.isShowing()) {
            applyResultDialog.show();
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logout ends the screen, with any open dialog.
        finish();
    }
}
