/*
 * Password login screen. On open it disables the submit button, fills the account field from the
 * launching intent or from private preferences, and requests the about info that fills the
 * agreement and support texts. A shared text watcher enables the button only when both fields are
 * non-empty and the account passes the phone check. On tap, checkValidity reads the fields again
 * and checks the network before singleLoginHttp requests tokens. After the tokens are stored and
 * DocInfoManager.loadDocAndUser runs, the screen waits for EventBus events: an ImLoginEvent starts
 * the IM login, which opens the main screen, and an audit-success holder reloads the data.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ImLoginEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;
import com.wellebex.user.enums.AcResultEnum;
import com.wellebex.user.event.AuditStatusHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 用户手机号 || 登录账号 密码登录页面
 *
 */
public class UserPasswordLoginActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomEditText userCeAccount;

    @InjectView
    private CustomEditText userPasswordEditText;

    @InjectView
    private RoundCornerButton beginUseBtn;

    @InjectView
    private TextView userForgetPasswordText;

    @InjectView
    private TextView userAgreementText;

    @InjectView
    private TextView userExplainText;

    /**
     * The trimmed field values. The text watcher refreshes them on every edit and checkValidity
     * refreshes them again, so singleLoginHttp sends what is currently typed.
     */
    private String userPassword;

    private String userAccount;

    private AboutMsgRes aboutMsgRes;

    /**
     * Built only when a token response arrives and read again by the audit-success handler, so it
     * is null until a login has reached that point.
     */
    private UserInfoEntity userInfoEntity;

    private String accessToken;

    private String refreshToken;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_password_login;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Needed for the onEventMainThread handlers below to receive events. It is balanced by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initViewData();
        initViewOnClickListener();
    }

    private void initViewData() {
        // The watcher is attached only later, in initViewOnClickListener, so the prefill below
        // does not re-evaluate the button. The button stays off until the user edits a field.
        beginUseBtn.setEnabled(false);
        try{
            Intent intent = getIntent();
            String userPhone = null;
            if(intent!=null){
                userPhone = intent.getStringExtra("userLoginName");
            }
            // Falls back to the stored phone when the extra is missing or empty. If neither source
            // has a value, userPhone stays null.
            if(TextUtils.isEmpty(userPhone)){
                SharedPreferences sharedPreferences = getSharedPreferences("wellebexUser",MODE_PRIVATE);//私有数据
                userPhone = sharedPreferences.getString("wellebexUserPhone",null);
            }

            userCeAccount.setText(userPhone);
        }catch (Exception e){
            AppManager.getInstance().getLogger().log(e);
        }
        // Hidden until setViewData fills them from the about response. If that request fails or
        // returns null, they stay hidden. INVISIBLE keeps their layout space.
        userAgreementText.setVisibility(View.INVISIBLE);
        userExplainText.setVisibility(View.INVISIBLE);
        getProdInfoHttp();
    }

    private void initViewOnClickListener() {
        beginUseBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                CommonUtils.hideSoftInput(UserPasswordLoginActivity.this);
                if(checkValidity()){
                    singleLoginHttp();
                }
            }
        });
        userCeAccount.addTextChangedListener(textWatcher);
        userPasswordEditText.addTextChangedListener(textWatcher);
        userAgreementText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                RequestParams2 requestParams = new RequestParams2();
                requestParams.put("userBizType", UserEnums.UserBizType.Agreement.getCode());
                openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(),requestParams);
            }
        });
        userForgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestParams2 requestParams = new RequestParams2();
                requestParams.put("userBizType", UserEnums.UserBizType.Forget.getCode());
                openNewActivity(UserActionContants.ACTION_USER_FORGET.val(),requestParams);
            }
        });
    }

    private void setViewData() {
        String protocolRes = aboutMsgRes.getProtocol();
        // Replaces a null protocol with an empty string so SpannableString and lastIndexOf always
        // get a string.
        if (protocolRes == null) {
            protocolRes = "";
        }
        SpannableString spannableString = new SpannableString(protocolRes);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_primary));
        // Colours from the last 《 to the end. For "Read 《Terms》" the index is 5, so "《Terms》" is
        // highlighted. With no 《, the text is left uncoloured.
        int spanStart = protocolRes.lastIndexOf("《");
        if (spanStart >= 0) {
            spannableString.setSpan(colorSpan,spanStart,protocolRes.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        userAgreementText.setText(spannableString);
        userAgreementText.setVisibility(View.VISIBLE);
        userExplainText.setText(aboutMsgRes.getSupport());
        userExplainText.setVisibility(View.VISIBLE);
        // Stores the product code that the QR code screen later passes to its request.
        DocInfoManager.getInstance().setRefUserPrdCode(aboutMsgRes.getRefUserPrdCode());
    }

    private void getProdInfoHttp() {
        showProgressDialog(this);
        AppSystemRequestManager.loadAboutMsg(this,new IHttpRequestListener<AboutMsgRes>() {

            @Override
            public void onSuccess(AboutMsgRes o, List<AboutMsgRes> aboutMsgRes, String serverTime) {
                cancelProgressDialog();
                // A null body only closes the dialog and leaves the texts hidden.
                if(o!=null){
                    UserPasswordLoginActivity.this.aboutMsgRes = o;
                    setViewData();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
            }
        });
    }


    /**
     * 单点登录接口
     */
    private void singleLoginHttp() {
        // On token success this dialog is not closed here. It stays up through the data load until
        // the IM login callback or a failure closes it.
        showProgressDialog(this,getString(R.string.wellebex_user_net_request_hint));
        UserRequestManager.getPasswordAccessTokenRes(this,userAccount,userPassword,new IHttpRequestListener<UserAccessTokenRes>() {
            @Override
            public void onSuccess(UserAccessTokenRes userAccessTokenRes, List<UserAccessTokenRes> lists, String msg) {
                // A success callback with no body is treated as a failed login.
                if (userAccessTokenRes == null) {
                    cancelProgressDialog();
                    ToastHelper.show(UserPasswordLoginActivity.this, R.string.wellebex_user_login_fail_hint);
                    return;
                }
                //添加用户信息
                accessToken = userAccessTokenRes.getAccess_token();
                refreshToken = userAccessTokenRes.getRefresh_token();
                // Tokens are stored globally before the doc and user data load starts.
                WellebexUserManager.setUserToken(accessToken, refreshToken);

                userInfoEntity = new UserInfoEntity();
                userInfoEntity.setToken(accessToken);
                userInfoEntity.setRefreshToken(refreshToken);
                userInfoEntity.setPhoneNo(userAccount);
                // The first argument is true here and false in the audit-success handler.
                DocInfoManager.getInstance().loadDocAndUser(true,UserPasswordLoginActivity.this,userInfoEntity);
            }

            @Override
            public void onFail(String code, String msg) {
                // Failure only closes the dialog; no message is shown from this handler.
                cancelProgressDialog();
            }
        });
    }

    /**
     * Shared by both fields, so an edit in either one re-checks both values.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            userAccount = userCeAccount.getText().toString().trim();
            userPassword = userPasswordEditText.getText().toString().trim();
            // The button stays disabled if either field is empty, or if the account fails the
            // phone check, whatever the password is.
            if(StringUtils.isEmpty(userAccount)||StringUtils.isEmpty(userPassword)||!InputValidator.isPhoneNumber(userAccount)){
                beginUseBtn.setEnabled(false);
            }else{
                beginUseBtn.setEnabled(true);
            }
        }
    };

    /**
     * 检查是否合法
     */
    private boolean checkValidity(){
        // Reads the fields again rather than relying on the watcher's last values.
        userAccount = userCeAccount.getText().toString().trim();
        userPassword = userPasswordEditText.getText().toString().trim();
        // Checks run in order: phone format, then blank password, then network. The first failure
        // shows a toast and returns false. The two field checks also move focus to the offending
        // field.
        if(!InputValidator.isPhoneNumber(userAccount)){//验证手机号格式
            ToastHelper.show(UserPasswordLoginActivity.this,getString(R.string.wellebex_user_phone_error_hint));
            userCeAccount.requestFocus();
            return false;
        }else if(StringUtils.isBlank(userPassword)){
            ToastHelper.show(UserPasswordLoginActivity.this,getString(R.string.wellebex_user_login_password_input_hint));
            userPasswordEditText.requestFocus();
            return false;
        }else if(!AndroidUtils.isNetworkConnected(this)){
            ToastHelper.show(UserPasswordLoginActivity.this,getString(R.string.wellebex_user_no_net_hint));
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation on every finish, including the one after a successful login.
        overridePendingTransition(R.anim.wellebex_anim_stick, R.anim.wellebex_anim_slide_bottom_out);
    }

    /**
     * IM登录
     * @param imServerAddress IM服务地址
     * @param imLoginToken IM登录Token
     */
    private void loginImServer(String imServerAddress, String imLoginToken) {
        ChatManager.getInstance().loginWithCredentials(imServerAddress, imLoginToken, new ResultCallback() {
            @Override
            public void onResult(boolean success, String message) {
                // Closes the dialog that singleLoginHttp left open.
                cancelProgressDialog();
                if (success) { //登录成功
                    // Opens the main screen before finishing, so the login screen leaves the back
                    // stack only after it.
                    openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
                    finish();
                } else{ //登录失败
                    //提示登录失败
                    String appendMessage = TextUtils.isEmpty(message) ? getString(R.string.wellebex_user_login_fail_hint) : message;
                    ToastHelper.show(UserPasswordLoginActivity.this, appendMessage);
                }
            }
        });
    }

    // IM登录
    public void onEventMainThread(final ImLoginEvent event) {
        if (event != null) {
            // Passes the event's account and token on to loginImServer.
            loginImServer(event.getAccount(), event.getToken());
        }
    }

    //审核通过
    public void onEventMainThread(AuditStatusHolder holder){
        // Any status other than AUDIT_SUCESS is ignored.
        if(holder.getAuditStatus() == AcResultEnum.AUDIT_SUCESS){
            DocInfoManager.getInstance().loadDocAndUser(false,UserPasswordLoginActivity.this,userInfoEntity);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
