/*
 * Collects a phone number and requests an SMS code for either registration or password reset, then
 * hands the number to the hosting activity for the code-check step. Arguments choose the business
 * type, a prefilled phone and whether the agreement link shows. A text watcher keeps the next
 * button enabled only while the input is a valid phone number. Tapping next checks the number and
 * connectivity, then either reuses the last number cached in CacheHelper or sends a new SMS
 * request whose callbacks update that cache. The agreement link opens the registration protocol
 * page, fetching its URL first when none is known.
 */
package com.wellebex.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserCenterRequestManager;
import com.wellebex.netbus.v1.response.user.UserRegProRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.wellebex.user.listener.RegisterEventListener;

import java.util.List;

/**
 * 手机输入
 */

public class UserInputPhoneFragment extends WellebexBaseFragment {

    @InjectView
    private CustomEditText userCeAccount;
    @InjectView
    private TextView userBtnNext, userTvAgreement;
    /**
     * Business type from the arguments. It decides which SMS request is sent and whether failures
     * get a dialog, and it is passed on to the next step.
     */
    private int callerCode;
    /**
     * Registration protocol URL, taken from the cache or from the latest successful protocol
     * request. Blank means it must still be fetched.
     */
    private String regProtocol;
    private boolean showAgreement = true;
    private String userAccount;//手机号
    /**
     * Shared callback for both SMS requests. On success it records the send time and phone number
     * in CacheHelper, which sendSmsCode later compares against to skip a repeat request.
     */
    IHttpRequestListener<Boolean> iHttpRequestListener = new IHttpRequestListener<Boolean>() {

        @Override
        public void onSuccess(Boolean data, List<Boolean> pageDataList, String tag) {
            mParent.cancelProgressDialog();
            CacheHelper.put("getSmsCodeTime", System.currentTimeMillis());
            CacheHelper.put("getSmsCodePhoneNumber", userAccount);
            openCheckCode();
        }

        @Override
        public void onFail(String errorNo, String errorMsg) {
            mParent.cancelProgressDialog();
            // A failed send clears the cached number, so the next tap sends a new request instead
            // of going straight to the code-check step.
            CacheHelper.remove("getSmsCodeTime");
            CacheHelper.remove("getSmsCodePhoneNumber");
            // The three listed error numbers are shown as a toast. Any other error gets a dialog
            // only in the register flow; in the forget-password flow nothing happens beyond
            // closing the progress dialog.
            if ("0".equals(errorNo) || "-1".equals(errorNo) || "600010000100035".equals(errorNo)) {
                ToastHelper.show(mParent, errorMsg);
            } else {
                if (callerCode == UserEnums.UserBizType.Register.getCode()) {

                    new MaterialDialog.Builder(mParent)
                            .theme(Theme.LIGHT)
                            .content(errorMsg)
                            .positiveText(android.R.string.ok)
                            .positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive)).show();
                }

            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps userAccount in step with the trimmed input as it is typed.
            userAccount = userCeAccount.getText().toString().trim();
            if (InputValidator.isPhoneNumber(userAccount)) {
                userBtnNext.setEnabled(true);
            } else {
                userBtnNext.setEnabled(false);
            }
        }
    };

    @Override
    protected void initLayout() {
        // Arguments are read first, because initViewData uses the prefilled phone and the click
        // setup uses showAgreement.
        getBundleData();
        initViewOnClickListener();
        initViewData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_input_phone_a1;
    }

    /**
     * 校验相关信息
     */
    private void checkValidity() {
        // Reads the field again instead of relying on the watcher, then checks the format before
        // connectivity. Either failure stops before any request is made.
        userAccount = userCeAccount.getText().toString().trim();

        if (!InputValidator.isPhoneNumber(userAccount)) {
            ToastHelper.show(mParent, getString(R.string.wellebex_user_phone_error_hint));
            userCeAccount.requestFocus();
            return;
        }
        //检查网络
        if (!AndroidUtils.isNetworkConnected(mParent)) {
            //无网络提示
            ToastHelper.show(mParent, getString(R.string.wellebex_user_no_net_hint));
            return;
        }
        sendSmsCode();

    }

    private void getBundleData() {
        Bundle args = getArguments();
        if (args != null) {
            // These defaults apply only when a bundle is present. Without one the fields keep
            // their initial values, so callerCode stays 0.
            showAgreement = args.getBoolean("showAgreement", true);
            callerCode = args.getInt("userBizType", UserEnums.UserBizType.Register.getCode());
            userAccount = args.getString("phone");
        }
    }

    /**
     * 请求短信验证码
     */
    private void getSmsCodeHttp() {
        // Clears the cached number and time before sending, so only a successful response from
        // this request puts them back.
        CacheHelper.remove("getSmsCodePhoneNumber");
        CacheHelper.remove("getSmsCodeTime");

        mParent.showProgressDialog(mParent, getString(R.string.wellebex_user_net_request_hint));

        // Only Register and Forget send a request. Any other business type just closes the
        // progress dialog.
        if (callerCode == UserEnums.UserBizType.Register.getCode()) {//注册
            UserCenterRequestManager.getForPswSmsForFirstLoginRes(mParent, userAccount, true, iHttpRequestListener);
        } else if (callerCode == UserEnums.UserBizType.Forget.getCode()) {//忘记密码
            UserCenterRequestManager.getForPswSmsRes(mParent, userAccount, iHttpRequestListener);
        } else {
            mParent.cancelProgressDialog();
        }
    }

    /**
     * 初始化View 数据
     */
    private void initViewData() {
        // Any non-empty prefilled phone enables next, and its format is still checked in
        // checkValidity when tapped.
        boolean hasPhone = !TextUtils.isEmpty(userAccount);
        if (hasPhone) {
            userCeAccount.setText(userAccount);
            userBtnNext.setEnabled(true);
        } else {
            userBtnNext.setEnabled(false);
        }
        userCeAccount.requestFocus();

        String contentStr = userTvAgreement.getText().toString();
        SpannableString sp = new SpannableString(contentStr);
        // Colors the text from the last 《 to the end, the bracketed agreement title, in the
        // primary color.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_primary)), contentStr.lastIndexOf("《"), contentStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        userTvAgreement.setText(sp);

        // A cached protocol URL triggers a silent refresh, which updates the cache and regProtocol
        // without any dialog or toast.
        regProtocol = CacheHelper.getString("userRegProtocol");
        if (!StringUtils.isBlank(regProtocol)) {
            updateRegPotocol(true);
        }

    }

    private void initViewOnClickListener() {
        userBtnNext.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkValidity();
            }
        });

        userTvAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {

                // With a known URL the page opens directly. Otherwise a non-silent fetch shows
                // progress and opens the page once a URL arrives.
                if (!StringUtils.isBlank(regProtocol)) {
                    openRegPotocolActivity(regProtocol);
                } else {
                    // 获取注册协议地址
                    updateRegPotocol(false);
                }

            }
        });
        userTvAgreement.setVisibility(showAgreement ? View.VISIBLE : View.GONE);
        userCeAccount.addTextChangedListener(textWatcher);
    }

    private void openCheckCode() {
        // The next step runs only when the host activity implements RegisterEventListener;
        // otherwise the tap has no visible effect.
        if (!(mParent instanceof RegisterEventListener)) {
            return;
        }
        // Uses the same keys that getBundleData reads, so the next fragment can take the business
        // type and phone from this bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("userBizType", callerCode);
        bundle.putString("phone", userAccount);
        ((RegisterEventListener) mParent).onDoRegisterEvent(bundle);
    }

    private void openRegPotocolActivity(String regProtocol) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("articleTitle", getString(R.string.wellebex_user_register_protocol_title_name));
        requestParams.put("articleUrl", regProtocol);
        mParent.openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), requestParams);
    }

    private void sendSmsCode() {

        String lastPhoneNumber = CacheHelper.getString("getSmsCodePhoneNumber");
        // Example: if an SMS was sent to a number and the user comes back and taps next with that
        // same number, no new request is made and the code-check step opens again. The comparison
        // ignores letter case and does not look at the cached send time.
        if (!TextUtils.isEmpty(lastPhoneNumber) && lastPhoneNumber.equalsIgnoreCase(userAccount)) {
            openCheckCode();
        } else {
            getSmsCodeHttp();
        }
    }

    private void updateRegPotocol(final boolean silent) {
        // silent suppresses the progress dialog, the no-protocol toast and opening the page. On
        // success the URL is still cached and stored in regProtocol.
        if (!silent) {
            mParent.showProgressDialog(mParent);
        }
        IHttpRequestListener<UserRegProRes> iHttpRequestListener = new IHttpRequestListener<UserRegProRes>() {

            @Override
            public void onSuccess(UserRegProRes data, List<UserRegProRes> pageDataList, String tag) {
                if (!silent) {
                    mParent.cancelProgressDialog();
                }
                if (data != null && !StringUtils.isBlank(data.getUrl())) {
                    CacheHelper.put("userRegProtocol", data.getUrl());
                    regProtocol = data.getUrl();
                    if (!silent) {
                        openRegPotocolActivity(data.getUrl());
                    }
                } else {
                    if (!silent) {
                        ToastHelper.show(mParent, R.string.wellebex_user_reg_no_protocol_toast);
                    }
                }

            }

            @Override
            public void onFail(String errorNo, String errorMsg) {
                // A failure only closes the dialog, and regProtocol keeps its previous value.
                if (!silent) {
                    mParent.cancelProgressDialog();
                }
            }

        };
        UserCenterRequestManager.getUserRegisterProRes(mParent, iHttpRequestListener);
    }


}
