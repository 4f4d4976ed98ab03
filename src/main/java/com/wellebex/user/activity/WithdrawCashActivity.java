/*
 * Lets a signed-in user withdraw their balance to either a bound WeChat account or the first bound
 * bank card. initLayout fills the toolbar, registers for login status, hides both payout rows and
 * starts the income, hotline and tip requests; onResume fetches the bound cards each time the
 * screen returns to the front. The income and card requests share the getIncomeFinish and
 * getBankFinish flags, so one progress dialog closes only after both have finished. The chosen
 * payout target is held in weChatId or recordId, and the withdraw button checks the amount and the
 * ticked checkbox before applyWithdraw is sent. WeChat is bound through UMeng OAuth, whose openid
 * goes to the server, and unbinding clears the local ids and the OAuth record.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.request.DoctorWalletRequest;
import com.wellebex.bridge.response.doctor.DocBindCardRes;
import com.wellebex.bridge.response.doctor.DocIncomeRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.user.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

/**
 * 描述 ：我要提现页面
 */
public class WithdrawCashActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView balanceTV;
    @InjectView
    private CustomEditText howMuchCashOutET;
    @InjectView
    private TextView withdrawTV;
    @InjectView
    private ImageView weixinRightArrow;
    @InjectView
    private CheckBox weixinCheckBox;
    @InjectView
    private TextView weixinTitleTV;
    @InjectView
    private TextView unbindWeixinTV;
    @InjectView
    private ImageView bankRightArrow;
    @InjectView
    private CheckBox bankCheckBox;
    @InjectView
    private TextView bankCardNoTV;
    @InjectView
    private TextView bankCardTitleTV;
    @InjectView
    private TextView addBankTitleTV;
    @InjectView
    private View bankLayout;
    @InjectView
    private View weixinLayout;
    @InjectView
    private TextView unbindBankTV;
    @InjectView
    private TextView hotlineTV;
    @InjectView
    private TextView withdrawTipTV;

    /**
     * Passed to showDialogConfirm; only UNBIND_TYPE_BANK is compared there, so any other value
     * unbinds WeChat.
     */
    private static final int UNBIND_TYPE_WEIXIN = 2;
    private static final int UNBIND_TYPE_BANK = 1;

    /**
     * Replaced by every card fetch; only element 0 is ever read.
     */
    private List<DocBindCardRes> bankCardList;
    private String bankCardNo;
    /**
     * Record id of the first bound card, or null when there is none or after unbinding; it both
     * allows a withdraw and is the id sent for a bank payout.
     */
    private Long recordId;
    /**
     * Set from the income response, from the bind response's record id, or to null on unbind; null
     * means WeChat is not bound.
     */
    private Long weChatId;
    /**
     * Set to true by either callback of its request and never set back to false, so later card
     * fetches from onResume close the dialog as soon as they finish.
     */
    private boolean getIncomeFinish;
    private boolean getBankFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_withdraw_cash;
    }

    @Override
    protected void initLayout() {
        // Registering before the requests start means a logout during loading still closes the
        // screen.
        initToolBar();
        WellebexUserManager.getInstance().register(this);
        initViewData();
        initViewListener();
        getMyIncomeHttp(); //获取收入信息接口
        getHotLineHttp(); //获取客服热线接口
        getWithdrawTip();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout so the manager stops calling back into a
        // destroyed activity.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on the first resume too, so the cards load once at start and again whenever the
        // user returns, for example from the bind-card screen.
        getBankInfoHttp(); //获取银行卡信息
        super.onResume();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Closes the screen when the user logs out.
        finish();
    }

    private void initViewData() {
        // INVISIBLE keeps the rows' space while they wait for the income and card responses, which
        // make them VISIBLE.
        weixinLayout.setVisibility(View.INVISIBLE);
        bankLayout.setVisibility(View.INVISIBLE);
        unbindWeixinTV.setVisibility(View.INVISIBLE);
        unbindBankTV.setVisibility(View.GONE);
    }

    //    点击事件
    private SafeClickListener viewOnClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // A withdraw needs at least one payout id; after that the amount must lie in the
            // inclusive range 2 to 10000, so "1.5" is rejected and "10000" goes on to
            // checkWithdrawValidity.
            if (v == (withdrawTV)) {
                if (recordId == null && weChatId == null) {
                    ToastHelper.show(WithdrawCashActivity.this, getString(R.string.wellebex_user_withdraw_no_cashway_hint));
                } else {
                    String drawAmount = howMuchCashOutET.getText().toString();
                    if (TextUtils.isEmpty(drawAmount)) {
                        ToastHelper.show(WithdrawCashActivity.this, getString(R.string.wellebex_user_withdraw_empty_hint));
                    } else if (Double.parseDouble(drawAmount) < 2) {
                        ToastHelper.show(WithdrawCashActivity.this, "单笔最少提现2元");
                    } else if (Double.parseDouble(drawAmount) > 10000) {
                        ToastHelper.show(WithdrawCashActivity.this, "单笔最多提现10000元");
                    } else {
                        checkWithdrawValidity();
                    }
                }
            } else if (v == (bankLayout)) {
                // bankLayout is enabled only when no card is bound, so this click always leads to
                // binding one; onResume then fetches the new card.
                openNewActivity(UserActionContants.ACTION_USER_BIND_BANK_CARD.val());
            } else if (v == (weixinLayout)) {
                // weixinLayout is enabled only while weChatId is null, so this starts a fresh
                // WeChat binding.
                doWeChatOauthVerify();
            } else if (v == (unbindBankTV)) {
                // Each unbind asks for confirmation first and passes its type so the dialog knows
                // which request to send.
                showDialogConfirm(getString(R.string.wellebex_unbind_bank_card_ask_hint), UNBIND_TYPE_BANK);
            } else if (v == (unbindWeixinTV)) {
                showDialogConfirm(getString(R.string.wellebex_unbind_weixin_ask_hint), UNBIND_TYPE_WEIXIN);
            }
        }
    };

    private void initViewListener() {
        //限制只能输入金额的位数
        howMuchCashOutET.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Deletions arrive with an empty source; accepting them keeps backspace
                    // working.
                    if ("".equals(source.toString())) {
                        return null;
                    }
                    String dValue = dest.toString();
                    // Rejects a second decimal point.
                    if (dValue.contains(".") && source.toString().contains(".")) {
                        return "";
                    }
                    // Rejects a leading 0 or a leading decimal point, so the amount always starts
                    // with 1 to 9.
                    if ((TextUtils.isEmpty(dValue)) && (source.toString().equals("0") || source.toString().equals("."))) {
                        return "";
                    }
                    // After a lone "1", a decimal point is rejected.
                    if ((!TextUtils.isEmpty(dValue)) && dValue.equals("1") && source.toString().equals(".")) {
                        return "";
                    }
                    // Once four integer digits are typed, only a decimal point, or a "0" after
                    // "1000", is accepted; "1000" then "0" gives "10000", while "1234" then "5" is
                    // refused.
                    if ((!TextUtils.isEmpty(dValue)) && dValue.length() >= 4 && !dValue.contains(".")) {
                        if (source.toString().equals(".")) {
                            return null;
                        } else if (dValue.equals("1000") && source.toString().equals("0")) {
                            return null;
                        } else {
                            return "";
                        }
                    }
                    // Caps the fraction at two digits. dest "12.3" gives fraction "3", so diff = 1
                    // + 1 - 2 = 0 and the input passes. dest "12.34" gives diff = 1, and a single
                    // typed character is cut to an empty subsequence. "12." splits to one part, so
                    // the first decimal digit passes.
                    String[] splitArray = dValue.split("\\.");
                    if (splitArray.length > 1) {
                        String dotValue = splitArray[1];
                        int diff = (dotValue.length() + 1) - 2;
                        if (diff > 0) {
                            return source.subSequence(start, end - diff);
                        }
                    }
                } catch (Exception e) {
                }
                // Reached when no rule applied or an exception was swallowed above; either way the
                // input is accepted.
                return null;
            }
        }
        });
        //提现点击事件
        withdrawTV.setOnClickListener(viewOnClickListener);
        //绑定微信点击事件
        weixinLayout.setOnClickListener(viewOnClickListener);
        //绑定银行卡点击事件
        bankLayout.setOnClickListener(viewOnClickListener);
        //解绑储蓄卡点击事件
        unbindBankTV.setOnClickListener(viewOnClickListener);
        //解绑微信点击事件
        unbindWeixinTV.setOnClickListener(viewOnClickListener);

        //只能选中其中一种提现方式（微信或银行卡）
        weixinCheckBox.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                bankCheckBox.setChecked(false);
            }
        });
        bankCheckBox.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                weixinCheckBox.setChecked(false);
            }
        });
    }


    private void getHotLineHttp() {
        // Loads the hotline system parameter; failures are ignored and the hotline text keeps its
        // layout default.
        AppSystemRequestManager.loadSysParam(this, false, SystemEnums.ParamCode.HOTLINE.getParamCode(),
                null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes data, List<SysParamRes> infos, String msg) {
                        if (data == null) {
                            return;
                        }
                        setHotLine(data);
                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {
                    }
                });
    }

    private void getWithdrawTip() {
        // Loads the withdrawal instructions parameter and renders its value as HTML; an empty or
        // failed result leaves the tip unchanged.
        AppSystemRequestManager.loadSysParam(this, false, "WITHDRAW_INTRO",
                null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes data, List<SysParamRes> infos, String msg) {
                        if (data != null && !TextUtils.isEmpty(data.getParamValue())) {
                            withdrawTipTV.setText(Html.fromHtml(data.getParamValue()));
                        }
                    }

                    @Override
                    public void onFail(String errorNo, String errorInfo) {

                    }
                });
    }

    private void setHotLine(SysParamRes sysParamRes) {
        // Builds "name：value", adding four spaces and the remark when a remark exists; with an
        // empty value nothing is shown or cached.
        if (!TextUtils.isEmpty(sysParamRes.getParamValue())) {
            StringBuffer contactPhoneSB = new StringBuffer();
            contactPhoneSB.append(sysParamRes.getParamName());
            contactPhoneSB.append("：");
            contactPhoneSB.append(sysParamRes.getParamValue());
            if (!TextUtils.isEmpty(sysParamRes.getParamRemark())) {
                contactPhoneSB.append("    ");
                contactPhoneSB.append(sysParamRes.getParamRemark());
            }
            hotlineTV.setText(contactPhoneSB.toString());
            // The same text is also stored in CacheHelper under the key "hotline".
            CacheHelper.put("hotline", contactPhoneSB.toString());
        }
    }

    /**
     * 获取个人收益信息
     */
    private void getMyIncomeHttp() {
        // Both this request and getBankInfoHttp show the progress dialog; whichever finishes
        // second closes it through the shared flags.
        showProgressDialog(this);
        DoctorRequestManager.getDocIncome(this, false, new IHttpRequestListener<DocIncomeRes>() {
            @Override
            public void onSuccess(DocIncomeRes data, List<DocIncomeRes> arrayData, String jsonArray) {
                getIncomeFinish = true;
                if (getBankFinish) {
                    cancelProgressDialog();
                }
                if (data == null) {
                    return;
                }
                // A null balance is shown as 0.00; the value is formatted by
                // CommonUtils.formatNumber and prefixed with the currency string.
                double balanceDou = data.getBalance() == null ? 0.00 : data.getBalance().doubleValue();
                String balance = CommonUtils.formatNumber(2, balanceDou);
                balanceTV.setText(getString(R.string.wellebex_common_money_perffix_china_hint) + balance);
                // The income response also carries the WeChat binding id, which decides how the
                // WeChat row is drawn.
                setWeixinView(data.getWeChatId());
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                getIncomeFinish = true;
                if (getBankFinish) {
                    cancelProgressDialog();
                }
            }
        });
    }

    /**
     * 获取银行卡信息
     */
    private void getBankInfoHttp() {
        showProgressDialog(this);
        DoctorWalletRequest.getBindCard(this, new IHttpRequestListener<DocBindCardRes>() {
            @Override
            public void onSuccess(DocBindCardRes data, List<DocBindCardRes> arrayData, String jsonArray) {
                getBankFinish = true;
                if (getIncomeFinish) {
                    cancelProgressDialog();
                }
                // Stores the whole list; InputValidator.isListEmpty chooses between the empty and
                // the bound layout.
                bankCardList = arrayData;
                boolean cardHasZero = InputValidator.isListEmpty(bankCardList);
                setBankView(cardHasZero);
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                getBankFinish = true;
                if (getIncomeFinish) {
                    cancelProgressDialog();
                }
            }
        });
    }

    /**
     * 设置银行卡相关的控件
     */
    private void setBankView(boolean noBankCard) {
        // With no card, the row is enabled as a bind link with an arrow. With a card, the row is
        // disabled and shows the first card's bank name, number, checkbox and unbind link.
        bankLayout.setVisibility(View.VISIBLE);
        addBankTitleTV.setText(noBankCard ? getString(R.string.wellebex_bind_bank_card_hint) :
                "持卡人:" + DocInfoManager.getInstance().getDocName());
        bankCardTitleTV.setVisibility(noBankCard ? View.GONE : View.VISIBLE);
        bankCardNoTV.setVisibility(noBankCard ? View.GONE : View.VISIBLE);
        bankCheckBox.setVisibility(noBankCard ? View.GONE : View.VISIBLE);
        bankRightArrow.setVisibility(noBankCard ? View.VISIBLE : View.INVISIBLE);
        unbindBankTV.setVisibility(noBankCard ? View.GONE : View.VISIBLE);
        bankLayout.setEnabled(noBankCard);
        // Only the first card is used, and its record id becomes the bank payout target.
        if (!noBankCard) { //设置第一张卡相关信息
            bankCardTitleTV.setText(bankCardList.get(0).getBankName());
            bankCardNo = bankCardList.get(0).getBankCardNo();
            bankCardNoTV.setText(bankCardNo);
            recordId = bankCardList.get(0).getRecordId();
        }
    }

    /**
     * 微信相关控件设置
     */
    private void setWeixinView(Long weChatId) {
        // Stores the id for the withdraw and unbind paths; passing null redraws the row as unbound
        // and enables it as a bind link.
        this.weChatId = weChatId;
        weixinLayout.setVisibility(View.VISIBLE);
        weixinCheckBox.setVisibility(weChatId == null ? View.GONE : View.VISIBLE);
        weixinTitleTV.setText(weChatId == null ? R.string.wellebex_bind_weixin_hint : R.string.wellebex_roll_out_by_weixin_hint);
        unbindWeixinTV.setVisibility(weChatId == null ? View.INVISIBLE : View.VISIBLE);
        weixinRightArrow.setVisibility(weChatId == null ? View.VISIBLE : View.INVISIBLE);
        weixinLayout.setEnabled(weChatId == null);
    }

    /**
     * 校验提现相关
     */
    private void checkWithdrawValidity() {
        // The text is trimmed here, and the range checks in the click handler have already passed.
        String withdrawAmount = howMuchCashOutET.getText().toString().trim();
        if (TextUtils.isEmpty(withdrawAmount)) {
            ToastHelper.show(this, getString(R.string.wellebex_user_withdraw_empty_hint));
        } else {
            // WeChat is checked first, so it would win if both boxes were ever ticked.
            if (weixinCheckBox.isChecked()) { //选中微信方式
                submitWithdrawHttp(Double.valueOf(withdrawAmount), weChatId);
            } else if (bankCheckBox.isChecked()) { //选中银行卡方式
                // Guards against a ticked bank box with no loaded card number.
                if (TextUtils.isEmpty(bankCardNo)) {
                    ToastHelper.show(WithdrawCashActivity.this, getString(R.string.wellebex_user_withdraw_cardno_empty_hint));
                    return;
                }
                submitWithdrawHttp(Double.valueOf(withdrawAmount), recordId);
            } else {
                ToastHelper.show(this, getString(R.string.wellebex_roll_out_way_empty_hint));
            }
        }
    }

    private void initToolBar() {
        setToolBar(wellebexToolBar);
        setTitle(R.string.wellebex_user_account_balance_hint);
    }

    /**
     * 弹出确认对话框
     */
    private void showDialogConfirm(String tipHint, final int unbindType) {
        // Only the positive button triggers a request; the negative button just closes the dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(tipHint);
        builder.negativeText(getString(R.string.wellebex_common_no_hint));
        builder.positiveText(getString(R.string.wellebex_common_yes_hint));
        builder.negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative));
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (unbindType == UNBIND_TYPE_BANK) {
                    unbindBankHttp(); //解绑银行卡
                } else {
                    unbindWeixinHttp(); //解绑微信
                }

            }
        });
        builder.show();
    }

    /**
     * 绑定微信接口
     */
    private void bindWeixinHttp(String weChatNo) {
        showProgressDialog(this);
        // Sends the OAuth openid as the WeChat account; the record id returned becomes weChatId.
        DoctorWalletRequest.bindWechat(this, null, weChatNo, new IHttpRequestListener<DocBindCardRes>() {
            @Override
            public void onSuccess(DocBindCardRes data, List<DocBindCardRes> arrayData, String jsonArray) {
                cancelProgressDialog();
                if (data != null) {
                    setWeixinView(data.getRecordId());
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 解绑微信接口
     */
    private void unbindWeixinHttp() {
        showProgressDialog(this);
        // The same cancelWithdraw request serves both unbinds, told apart only by the id passed.
        DoctorWalletRequest.cancelWithdraw(this, weChatId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> arrayData, String jsonArray) {
                cancelProgressDialog();
                // On success the checkbox, the stored id and the UMeng authorization are all
                // cleared, so the next bind asks the user to authorize again.
                weixinCheckBox.setChecked(false);
                setWeixinView(null);
                clearWeixinOauth();
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unbindBankHttp() {
        showProgressDialog(this);
        // Sends the card's recordId; the card list itself is not refetched until the next resume.
        DoctorWalletRequest.cancelWithdraw(this, recordId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> arrayData, String jsonArray) {
                cancelProgressDialog();
                // Clearing both ids means a withdraw is refused if WeChat is not bound either.
                recordId = null;
                bankCardNo = null;
                bankCheckBox.setChecked(false);
                setBankView(true);
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 提现申请
     */
    private void submitWithdrawHttp(Double cashOutAccount, Long recordId) {
        showProgressDialog(this);
        // Sends the amount with the chosen payout record id; on success it opens the result screen
        // and finishes this one, so Back does not return to it.
        DoctorWalletRequest.applyWithdraw(this, cashOutAccount, recordId, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> arrayData, String jsonArray) {
                cancelProgressDialog();
                openNewActivity(UserActionContants.ACTION_BIND_CARD_WITHDRAW_SUCCESS.val());
                finish();
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 微信验证信息
     */
    private void doWeChatOauthVerify() {
        // UMeng OAuth for WeChat; on success the "openid" entry of the result map is sent to
        // bindWeixinHttp, and a null map is ignored without a message.
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (data != null) {
                    String token = data.get("openid");
                    bindWeixinHttp(token);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastHelper.show(WithdrawCashActivity.this, "微信授权失败");
                // Failed or cancelled authorization is cleared so the next attempt starts fresh.
                clearWeixinOauth();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastHelper.show(WithdrawCashActivity.this, "用户取消授权");
                clearWeixinOauth();
            }
        });
    }

    /**
     * 清除授权信息
     */
    private void clearWeixinOauth() {
        // Removes the stored WeChat authorization; its result is not used.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }
}
