/*
 * Drives the phone-verification step of a register or forgot-password flow. On start it either
 * resumes a countdown left from an earlier send to the same phone or requests a new SMS code, then
 * lets the user enter the code and have the server check it. A successful SMS or voice-code
 * request starts a SmsCountDownTimer that keeps the send and voice controls disabled until it
 * finishes. The cache entries "getSmsCodeTime" and "getSmsCodePhoneNumber" carry the last send
 * across fragment instances, and a new request, a check, a failed check and an SMS countdown
 * ending each remove both. A successful check hands phone, code and business type to the host
 * activity through RegisterEventListener.
 */
package com.wellebex.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserCenterRequestManager;
import com.wellebex.netbus.v1.response.user.UserVoiceHotlineRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;
import com.wellebex.user.listener.RegisterEventListener;

import java.util.List;

/**
 * 发送短信和校验页面
 */
public class UserSendSmsFragment extends WellebexBaseFragment {

    @InjectView
    private CustomEditText userCeSmsCode;
    @InjectView
    private TextView userTVSendSms;
    @InjectView
    private TextView userTvRegVoiceCode;
    @InjectView
    private TextView userTvTip;
    /**
     * 底部显示热线提示
     */
    @InjectView
    private TextView userTvHotLineTip;
    @InjectView
    private TextView userBtnNext;

    /**
     * Set by checkValidity from the trimmed input and forwarded to the next page in goNextPage.
     */
    private String smsCode;
    private String phoneNumber;
    /**
     * Business type from the arguments, compared with the UserEnums.UserBizType Register and
     * Forget codes to choose which request endpoints are called.
     */
    private int callerCode;

    /**
     * Holds the latest timer so onDestroy can cancel it and stop ticks from touching views after
     * the fragment is gone.
     */
    private SmsCountDownTimer countDownTimer = null;
    //语音状态
    private boolean isVoiceState = false;

    /**
     * 页面控件的点击监听
     */
    private SafeClickListener viewOnclickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View widget) {
            // Next runs the local empty check first, so the server is only asked to verify a
            // non-empty code.
            if (widget.getId() == R.id.userBtnNext) {
                if (checkValidity()) {
                    checkSmsCodeHttp();
                }
            } else if (widget.getId() == R.id.userTVSendSms) {
                // isVoiceState becomes true after the first successful voice request and is never
                // set back to false here, so from then on the send button also requests voice
                // codes.
                if (isVoiceState) {
                    getVoiceCode();
                } else {
                    getSmsCodeHttp();
                }
            } else if (widget.getId() == R.id.userTvRegVoiceCode) {
                getVoiceCode();
            }
        }
    };

    /**
     * 发送短信验证码结果回调接口
     */
    IHttpRequestListener<Boolean> getSmsCodeListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean entity, List<Boolean> list, String method) {
            mParent.cancelProgressDialog();
            //缓存当前时间
            CacheHelper.put("getSmsCodeTime", System.currentTimeMillis());
            // The send time cached just above and this phone let initSmsBtn resume the countdown
            // when the page starts again for the same number within 61 seconds.
            CacheHelper.put("getSmsCodePhoneNumber", phoneNumber);
            userTVSendSms.setEnabled(false);
            voiceCodeSetEnabled(false);
            spanSmsTip();
            // 61000 ms with 1000 ms ticks gives about 60 visible seconds; onTick shows
            // millisUntilFinished / 1000, so 45800 ms remaining shows 45.
            countDownTimer = new SmsCountDownTimer(61000, 1000);
            countDownTimer.start();
        }

        @Override
        public void onFail(String method, String errorString) {
            mParent.cancelProgressDialog();
            // When the server gives no message, a generic send-failed text is shown instead.
            String share = errorString;
            if (StringUtils.isEmpty(errorString)) {
                share = getString(R.string.wellebex_user_send_smscode_fail_hint);
            }
            ToastHelper.show(mParent, share);
            // Re-enables both send paths so the user can retry at once.
            userTVSendSms.setEnabled(true);
            voiceCodeSetEnabled(true);
            spanSmsTip();
        }
    };

    /**
     * 校验短信验证码接口结果回调接口
     */
    IHttpRequestListener<Boolean> checkSmsCodeListener = new IHttpRequestListener<Boolean>() {
        @Override
        public void onSuccess(Boolean entity, List<Boolean> list, String method) {
            mParent.cancelProgressDialog();
            //跳转设置密码的页面
            goNextPage();
        }

        @Override
        public void onFail(String method, String errorString) {
            mParent.cancelProgressDialog();
            if (!StringUtils.isEmpty(errorString)) {
                ToastHelper.show(mParent, errorString);
            }
            // Clearing the cache after a failed check makes a restarted page request a fresh code
            // rather than resume the old countdown.
            CacheHelper.remove("getSmsCodeTime");
            CacheHelper.remove("getSmsCodePhoneNumber");
        }
    };

    /**
     * 获取语音接口回调
     */
    private IHttpRequestListener<Boolean> getVoiceCodeResultListener = new IHttpRequestListener<Boolean>() {

        @Override
        public void onSuccess(Boolean entity, List<Boolean> list,
                              String method) {
            mParent.cancelProgressDialog();
            //首次进入语音状态时隐藏短信提示
            if (!isVoiceState) {
                // Only the first successful voice request hides the SMS tip; later ones leave it
                // hidden.
                isVoiceState = true;
                userTvTip.setVisibility(View.GONE);
            }
            //获取底部的电话提示信息
            UserCenterRequestManager.getVoiceHotlineRes(mParent, getVoiceContactListener);
            // Unlike the SMS path, no send time is cached here, so a voice countdown is not
            // resumed when the page starts again.
            userTVSendSms.setEnabled(false);
            voiceCodeSetEnabled(false);
            countDownTimer = new SmsCountDownTimer(61000, 1000);
            countDownTimer.start();
        }

        @Override
        public void onFail(String method, String errorString) {
            mParent.cancelProgressDialog();
        }
    };

    IHttpRequestListener<UserVoiceHotlineRes> getVoiceContactListener = new IHttpRequestListener<UserVoiceHotlineRes>() {
        @Override
        public void onSuccess(UserVoiceHotlineRes entity, List<UserVoiceHotlineRes> list, String method) {
            // A null entity leaves the hotline tip untouched.
            if (entity != null) {
                String voiceNumber = entity.getVoiceDisplayPhoneNo();
                userTvHotLineTip.setVisibility(View.VISIBLE);
                try {
                    if (!StringUtils.isBlank(voiceNumber)) {
                        String contactStr = getString(R.string.wellebex_user_reg_hot_line_tip, voiceNumber);
                        SpannableString spanString = new SpannableString(contactStr);
                        // The black span starts one character after the start of the last
                        // occurrence of the sub_start string and ends at the last occurrence of
                        // sub_end. If sub_start is absent the start becomes 0; if sub_end is
                        // absent the end is -1, setSpan throws, and the catch below only logs it,
                        // leaving the tip text unchanged.
                        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), contactStr.lastIndexOf(
                                getString(R.string.wellebex_user_reg_hot_line_sub_start)) + 1, contactStr.lastIndexOf(
                                getString(R.string.wellebex_user_reg_hot_line_sub_end)),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        userTvHotLineTip.setText(spanString);
                    } else {
                        // With a blank number the tip is still shown, formatted with an empty
                        // string and without the span.
                        String contactStr = getString(R.string.wellebex_user_reg_hot_line_tip, "");
                        userTvHotLineTip.setText(contactStr);
                    }
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
        }

        @Override
        public void onFail(String method, String errorString) {
            AppManager.getInstance().getLogger().logError(errorString);
        }
    };

    /**
     * 输入验证码时，动态改变按钮的状态
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field and trims it, so input of only spaces keeps Next disabled.
            String smsCodeText = userCeSmsCode.getText().toString().trim();

            if (TextUtils.isEmpty(smsCodeText)) {
                userBtnNext.setEnabled(false);
            } else {
                userBtnNext.setEnabled(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_user_send_sms_a1;
    }

    @Override
    protected void initLayout() {
        // Without a phone number in the arguments no listener is attached and no code is
        // requested.
        if (getBundleData()) {
            userBtnNext.setOnClickListener(viewOnclickListener);
            userTVSendSms.setOnClickListener(viewOnclickListener);
            userTvRegVoiceCode.setOnClickListener(viewOnclickListener);
            userCeSmsCode.requestFocus();
            userCeSmsCode.addTextChangedListener(textWatcher);
            // Flag value 8 is the paint's underline flag. It is added to the paint's existing
            // flags, so the voice-code link is drawn underlined.
            userTvRegVoiceCode.getPaint().setFlags(userTvRegVoiceCode.getPaint().getFlags() | 8);

            //设置按钮的状态
            userBtnNext.setEnabled(false);

            //判断缓存倒计时结束时间来初始化控件
            initSmsBtn();
        }
    }

    /**
     * 判断缓存倒计时结束时间来初始化控件
     */
    private void initSmsBtn() {
        long lastTimeStamp = CacheHelper.getLong("getSmsCodeTime");

        // Resuming needs both a stored send time and a cached phone equal to this one; otherwise a
        // new code is requested. phoneNumber is non-empty here because initLayout only calls this
        // after getBundleData succeeded.
        if (lastTimeStamp != 0 && phoneNumber.equals(CacheHelper.getString("getSmsCodePhoneNumber"))) {
            // A returned 0 is treated as the 61000 ms window having passed, so a new code is
            // requested; any other value becomes the length of the resumed timer.
            long delayMillis = CalendarDate.remainingDelay(lastTimeStamp, 61000);
            if (delayMillis != 0) {
                spanSmsTip();
                userTVSendSms.setEnabled(false);
                voiceCodeSetEnabled(false);
                countDownTimer = new SmsCountDownTimer(delayMillis, 1000);
                countDownTimer.start();
            } else {
                getSmsCodeHttp();
            }
        } else {
            getSmsCodeHttp();
        }
    }

    /**
     * 本地校验
     */
    private boolean checkValidity() {
        boolean flag = true;

        smsCode = userCeSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            flag = false;
            ToastHelper.show(mParent, getString(R.string.wellebex_user_smscode_empty_hint));
        }

        return flag;
    }

    /**
     * 请求接口校验短信验证码
     */
    private void checkSmsCodeHttp() {
        // The cache is cleared before verifying, so leaving during the check does not resume the
        // countdown.
        CacheHelper.remove("getSmsCodePhoneNumber");
        CacheHelper.remove("getSmsCodeTime");
        mParent.showProgressDialog(mParent, getString(R.string.wellebex_user_net_request_hint));
        UserCenterRequestManager.checkForPswSmsRes(mParent, phoneNumber, smsCode, checkSmsCodeListener);
    }

    /**
     * 获取上个页面传递的参数
     */
    private boolean getBundleData() {
        boolean flag = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phone");
            // A missing business type defaults to Register.
            callerCode = bundle.getInt("userBizType", UserEnums.UserBizType.Register.getCode());
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            flag = false;
        }
        return flag;
    }

    /**
     * 请求接口获取短信验证码
     */
    private void getSmsCodeHttp() {
        CacheHelper.remove("getSmsCodePhoneNumber");
        CacheHelper.remove("getSmsCodeTime");
        mParent.showProgressDialog(mParent, getString(R.string.wellebex_user_net_request_hint));
        // Only the Register and Forget codes send a request; Register passes true to the
        // first-login endpoint.
        if (callerCode == UserEnums.UserBizType.Register.getCode()) {
            // 注册
            UserCenterRequestManager.getForPswSmsForFirstLoginRes(mParent, phoneNumber, true, getSmsCodeListener);
        } else if (callerCode == UserEnums.UserBizType.Forget.getCode()) {
            UserCenterRequestManager.getForPswSmsRes(mParent, phoneNumber, getSmsCodeListener);
        }
    }

    /**
     * 获取语音提示
     */
    private void getVoiceCode() {
        // Unlike getSmsCodeHttp, this does not clear the cached send time and phone.
        mParent.showProgressDialog(mParent);
        if (callerCode == UserEnums.UserBizType.Register.getCode()) {
            // 注册
            UserCenterRequestManager.getForPswVoiceForFirstLoginRes(mParent, phoneNumber,
                    getVoiceCodeResultListener);
        } else if (callerCode == UserEnums.UserBizType.Forget.getCode()) {
            UserCenterRequestManager.findBackPasswordVoiceCodeRes(mParent, phoneNumber,
                    getVoiceCodeResultListener);
        }
    }

    /**
     * 跳转到设置密码的页面
     */
    private void goNextPage() {
        // If the host activity does not implement RegisterEventListener, nothing happens after a
        // successful check.
        if (mParent instanceof RegisterEventListener) {
            // Uses the same keys that UserSetPasswordFragment.getBundleData reads: "phone",
            // "smsCode" and "userBizType".
            Bundle bundle = new Bundle();
            bundle.putInt("userBizType", callerCode);
            bundle.putString("phone", phoneNumber);
            bundle.putString("smsCode", smsCode);
            ((RegisterEventListener) mParent).onDoRegisterEvent(bundle);
        }
    }

    /**
     * Inner class, so its callbacks can update the fragment's views and cache: onTick labels the
     * send button with the remaining whole seconds and onFinish restores the enabled state.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            userTVSendSms.setEnabled(true);
            voiceCodeSetEnabled(true);
            // In voice state the label becomes the redial text and the cache is kept; only the SMS
            // state clears the cache when the window ends.
            if (isVoiceState) {
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_redial));
            } else {
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_send_sms));
                CacheHelper.remove("getSmsCodeTime");
                CacheHelper.remove("getSmsCodePhoneNumber");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isVoiceState) {
                // Integer division truncates, so 59999 ms shows 59.
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_redial) + millisUntilFinished / 1000);
            } else {
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_send_sms) + millisUntilFinished / 1000);
            }
        }
    }

    /**
     * 为获取短信验证码的提示设置文本颜色
     */
    private void spanSmsTip() {
        try {
            String tipText = getString(R.string.wellebex_user_reg_sms_tip, phoneNumber);

            SpannableString spanString = new SpannableString(tipText);
            // Black colour and a size factor of 1.0, which leaves the size unchanged, apply from
            // index 9 to the end of the formatted text. A text shorter than 9 characters makes
            // setSpan throw, which is caught and logged.
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 9, tipText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(1.0f), 9, tipText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            userTvTip.setText(spanString);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * 对语音提示文本设置是否可点击
     */
    private void voiceCodeSetEnabled(boolean flag) {
        // Clickability and colour change together, so the voice link looks disabled whenever it
        // cannot be clicked.
        if (flag) {
            userTvRegVoiceCode.setClickable(true);
            userTvRegVoiceCode.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        } else {
            userTvRegVoiceCode.setClickable(false);
            userTvRegVoiceCode.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating views after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
