/*
 * Second step of signing-password recovery: collects the code sent to the number from the "phone"
 * extra and checks it with the server. On entry it either resumes a countdown from the send time
 * cached by the previous screen or sends a fresh code. While the SmsCountDownTimer runs, both
 * resend controls are locked. The user can switch to voice codes, which changes the resend label
 * and the request type. A verified code is forwarded with the number and isForgetPwd=true to the
 * password-setting screen, and this screen finishes.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.request.CaSignRequest;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.R;

import java.util.List;

public class UserCASignForgetSendSmsActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RoundCornerButton userBtnNext;
    @InjectView
    private TextView userTvRegVoiceCode;
    @InjectView
    private TextView userTvHotLineTip;
    @InjectView
    private TextView userTvTip;
    @InjectView
    private TextView userTVSendSms;
    @InjectView
    private CustomEditText userCeSmsCode;

    private int callerCode;
    private String phoneNumber;
    private SmsCountDownTimer smsTimer;
    /**
     * Once the voice button sets it, it stays true for the life of the screen, so every later
     * resend asks for type 1 and the labels show the redial text.
     */
    private boolean isVoiceState = false;
    /**
     * Filled by checkValidity with the trimmed input; checkSmsCodeHttp and the next screen use
     * this value, so validation must run first.
     */
    private String smsCode;


    /**
     * Only success advances: the verified code, the number and the flag go to the password screen,
     * which sends the code again with the new password.
     */
    private void checkSmsCodeHttp() {
        CaSignRequest.verifyPhoneCode(this, phoneNumber, smsCode, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String message) {
                RequestParams2 params = new RequestParams2();
                params.put("isForgetPwd", true);
                params.put("verifyCode", smsCode);
                params.put("phone", phoneNumber);
                openNewActivity(UserActionContants.ACTION_USER_CASIGN_PWD_SET.val(), params);
                finish();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * 校验短信验证码合法性
     */
    private boolean checkValidity() {
        // Only emptiness is checked here; whether the code is correct is left to the server call.
        boolean result = true;
        smsCode = userCeSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            result = false;
            ToastHelper.show(this, getString(R.string.wellebex_user_smscode_empty_hint));
        }
        return result;
    }

    /**
     * 根据type(0普通短信，1语音)获取验证码
     */
    private void getSmsCodeHttp(int type) {
        // Controls are locked and the countdown started before the request goes out, so repeated
        // taps cannot fire several sends. The request's outcome does not change this state.
        userTVSendSms.setEnabled(false);
        voiceCodeSetEnabled(false);
        spanSmsTip();
        // 61000 ms with 1000 ms ticks, the same window initSmsBtn passes to remainingDelay.
        smsTimer = new SmsCountDownTimer(61000L, 1000L);
        smsTimer.start();
        CaSignRequest.requestVerifyCode(this, phoneNumber,type, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String message) {

            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * The number from the previous screen; it feeds the tip text and both requests, and it is null
     * if the extra is missing.
     */
    private void initBundleData() {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phone");

    }

    /**
     * With no cached send time, or when remainingDelay returns 0, a normal SMS code is sent now.
     * Otherwise controls are locked and the countdown restarts from the remaining time, without a
     * new request.
     */
    private void initSmsBtn() {
        long sendTime = CacheHelper.getLong("getSmsCodeTime");
        if (sendTime != 0) {
            long remainingTime = CalendarDate.remainingDelay(sendTime, 61000);
            if (remainingTime == 0) {
                getSmsCodeHttp(0);
            } else {
                spanSmsTip();
                userTVSendSms.setEnabled(false);
                voiceCodeSetEnabled(false);
                smsTimer = new SmsCountDownTimer(remainingTime, 1000);
                smsTimer.start();
            }
        } else {
            getSmsCodeHttp(0);
        }
    }

    private void initViewListener() {
        userBtnNext.setOnClickListener(viewOnclickListener);
        userTVSendSms.setOnClickListener(viewOnclickListener);
        userTvRegVoiceCode.setOnClickListener(viewOnclickListener);
        userCeSmsCode.requestFocus();
        initSmsBtn();
    }

    /**
     * 提示文案第 9 位之后显示为黑色
     */
    private void spanSmsTip() {
        // The tip is built from a string resource with phoneNumber filled in. If the text is
        // shorter than the span start, setSpan throws and the catch only logs it, leaving the tip
        // unchanged.
        try {
            String str = getString(R.string.wellebex_user_reg_sms_tip,
                    phoneNumber);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 9,
                    str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan((float) 1), 9,
                    str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userTvTip.setText(spannableString);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * 根据type设置语音验证码的状态
     * @param type 是否可点击
     */
    private void voiceCodeSetEnabled(boolean type) {
        // Uses setClickable rather than setEnabled, so the look of the voice button is switched
        // here by hand with colour and background resources.
        if (type) {
            userTvRegVoiceCode.setClickable(true);
            userTvRegVoiceCode.setTextColor(getResources().getColor(
                    R.color.wellebex_app_color_primary));
            userTvRegVoiceCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.wellebex_shape_corner_all_stroke_primary_solid_trans));
        } else {
            userTvRegVoiceCode.setClickable(false);
            userTvRegVoiceCode.setTextColor(getResources().getColor(
                    R.color.wellebex_app_color_26_black));
            userTvRegVoiceCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.wellebex_shape_corner_all_stroke_gray_solid_trans));
        }
    }

    /**
     * An inner, non-static class, so its callbacks update this activity's views directly.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            userTVSendSms.setEnabled(true);
            voiceCodeSetEnabled(true);
            // In SMS mode the end of the countdown also drops the cached time and phone keys, so a
            // later visit sends a new code at once. In voice mode the keys stay.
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
                // The label adds whole seconds left: 45500 ms remaining shows as 45.
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_redial) + millisUntilFinished / 1000);
            } else {
                userTVSendSms.setText(getString(R.string.wellebex_user_reg_send_sms) + millisUntilFinished / 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the running countdown so its callbacks stop once the activity is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One listener serves all three clickable views and dispatches by view id.
     */
    private SafeClickListener viewOnclickListener = new SafeClickListener() {

        @Override
        public void onSingleClick(View view) {
            if (view.getId() == R.id.userBtnNext) {
                if (checkValidity()) {
                    checkSmsCodeHttp();
                }
            } else if (view.getId() == R.id.userTVSendSms) {
                // Resend repeats the current channel: type 1 after the voice button has been used,
                // type 0 before.
                if (isVoiceState) {
                    getSmsCodeHttp(1);
                } else {
                    getSmsCodeHttp(0);
                }
            } else if (view.getId() == R.id.userTvRegVoiceCode) {
                // Switching to voice is one-way and sends a voice code at once.
                isVoiceState = true;
                getSmsCodeHttp(1);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_acsign_forget_sendsms;
    }

    @Override
    protected void initLayout() {
        // initBundleData must run before initViewListener, because the first code request and the
        // tip both need phoneNumber.
        setToolBar(wellebexToolBar);
        initBundleData();
        initViewListener();
    }
}
