/*
 * Shows a payment QR code for an order ticket passed in the launching intent, then moves the user
 * on once payment is done. Start-up reads the ticket, the caller code and the showBottom flag. It
 * then shows an empty view, fetches pay info when the ticket has an order id, or fills the page
 * straight from the ticket. Picking Alipay or WeChat finds that channel's signed payload and hands
 * it to QrCodeTask, whose callback sets the image. A LongIntHolder event swaps the code for the
 * result layout, and the back and next-step handlers finish the screen. The screen registers with
 * EventBus and the user manager in initLayout, unregisters both in onDestroy, and closes on
 * logout.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.PayChannelEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.bridge.event.ReferralPayCloseEvent;
import com.wellebex.bridge.event.PayCodeFinishEvent;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ReferralRequest2;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.groupconsultation.PayInfoRes;
import com.wellebex.bridge.response.groupconsultation.PayInfoVoRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.PayUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.qrcode.QrCodeTask;
import com.wellebex.referral.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 支付二维码
 */
public class ReferralPayCodeActivity extends WellebexBaseActivity implements IUserStatusListener, QrCodeTask.QrTaskListener {


    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private View payCodeLayout;// 二维码布局
    @InjectView
    private TextView payCodeStatusText;// 支付状态
    @InjectView
    private TextView payCodeMoneyText;// 需支付或已支付金额
    @InjectView
    private TextView payCodeBottomText;// 二维码底部方式提示
    @InjectView
    private ImageView payCodeImage;// 二维码

    @InjectView
    private TextView payCodeNoticeText;// 病人须知

    @InjectView
    private View alipayLayout;// 支付宝支付
    @InjectView
    private View wechatLayout;// 微信支付
    @InjectView
    private ImageView alipayFlagImage;
    @InjectView
    private ImageView wechatFlagImage;

    @InjectView
    private View payCodeResultLayout;// 支付结果布局
    @InjectView
    private TextView payCodeResultText;// 支付结果提示

    @InjectView
    private TextView payCodeNextStepText;// 页面下一步

    /**
     * Ticket from the intent or saved state; null leads to the empty view, and later handlers read
     * it without a null check.
     */
    private OrderTicketRes orderTicketRes;
    /**
     * Pay info from loadPayInfo; it stays null when the ticket has no order id, and createQrCode
     * then draws nothing.
     */
    private PayInfoVoRes payInfoVoRes;

    //区分转诊和会诊的标示
    private int caller;
    //转诊类型
    private int referralType;

    /**
     * Defaults to true unless the intent says otherwise. It decides whether the next-step button
     * shows, which result text is used, whether a hint follows "not paid", and what back does.
     */
    private boolean showBottom = true;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_pay_code;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);

        // Keys match those written in onSaveInstanceState; 1002 is the fallback caller, as in
        // getBundleData.
        orderTicketRes = savedInstanceState.getParcelable("orderTicket");
        caller = savedInstanceState.getInt("source", 1002);
        referralType = savedInstanceState.getInt("referralType", BridgeContants.ReferralType.UNKNOWN.getValue());

    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);

        // Both registrations are undone in onDestroy; the EventBus one lets onEventMainThread
        // receive LongIntHolder.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);

        // The intent extras overwrite any values restored in initBundle whenever an intent is
        // present.
        getBundleData();
        initWholeView();
        initViewListener();

        // With a ticket but no order id, the page is filled from the ticket alone, with no QR
        // code.
        if (orderTicketRes == null) {
            setViewByStatus(EMPTY_VIEW);
        } else if (orderTicketRes.getOrderId() != null) {
            getPayInfoHttp();
        } else {
            setViewData();
        }
    }

    /**
     * Shows progress, loads pay info for the ticket's order, and on success fills the page. On
     * failure it shows the fail view, whose click calls this method again, so retries can repeat.
     */
    private void getPayInfoHttp() {
        startProgress();
        ReferralRequest2.loadPayInfo(this, orderTicketRes.getOrderId(), null, new IHttpRequestListener<PayInfoVoRes>() {
            @Override
            public void onSuccess(PayInfoVoRes entity, List<PayInfoVoRes> arrayList, String msg) {
                endProgress();
                // A null body or an empty payInfos list counts as empty, since createQrCode needs
                // at least one entry.
                if (null == entity || InputValidator.isListEmpty(entity.getPayInfos())) {
                    setViewByStatus(EMPTY_VIEW);
                } else {
                    payInfoVoRes = entity;
                    setViewData();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(final View v) {
                        getPayInfoHttp();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters in reverse order of registration before the base teardown.
        EventBus.getDefault().unregister(this);
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    protected void backConfirmEvent() {
        // Caller 1002 and caller 2001 differ only in the event posted or the list opened. Any
        // other caller skips both branches and just posts PayCodeFinishEvent and finishes.
        if (caller == 1002) {
            // Without the bottom button, a close event is posted and the method returns early, so
            // PayCodeFinishEvent is not posted.
            if (!showBottom) {
                EventBus.getDefault().post(new ReferralPayCloseEvent());
                finish();
                return;
            } else {
                // With the bottom button, the list opens and control falls through to post
                // PayCodeFinishEvent and finish.
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val());

            }

        } else if (caller == 2001) {
            if (!showBottom) {
                FlagSet flagSet = new FlagSet();
                flagSet.setSecond(true);
                EventBus.getDefault().post(flagSet);
                finish();
                return;
            } else {
                openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val());

            }
        }
        EventBus.getDefault().post(new PayCodeFinishEvent());
        finish();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The same three keys are read back in initBundle; showBottom is not saved.
        outState.putParcelable("orderTicket", orderTicketRes);
        outState.putInt("source", caller);
        outState.putInt("referralType", referralType);

        super.onSaveInstanceState(outState);
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {

            // Missing extras fall back to caller 1002, an UNKNOWN referral type and showBottom
            // true.
            caller = intent.getIntExtra("source", 1002);
            referralType = intent.getIntExtra("referralType", BridgeContants.ReferralType.UNKNOWN.getValue());
            orderTicketRes = intent.getParcelableExtra("orderTicket");
            showBottom = intent.getBooleanExtra("showBottom", true);

        }

    }

    private void initViewListener() {
        payCodeNoticeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                getNoticeHttp();
            }
        });
        // Caller 1002 sends rtId and referralType, and caller 2001 sends only ctId. The screen
        // finishes after the chosen screen opens, or with no new screen for other callers.
        payCodeNextStepText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                RequestParams2 requestParams2 = new RequestParams2();
                if (caller == 1002) {
                    requestParams2.put("rtId", orderTicketRes.getRtId());
                    requestParams2.put("referralType", referralType);
                    openNewActivity(ReferralActionContants.ACTION_REFERRAL_MEDICAL_RECORD.val(), requestParams2);
                } else if (caller == 2001) {
                    requestParams2.put("ctId", orderTicketRes.getCtId());
                    openNewActivity(ReferralActionContants.ACTION_GROUP_CONSULT_MEDICAL_RECORD.val(), requestParams2);

                }

                finish();

            }
        });
        // The visible flag image marks the chosen channel. Each tap starts a new QrCodeTask, even
        // for the channel already shown.
        alipayLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(final View v) {

                alipayFlagImage.setVisibility(View.VISIBLE);
                wechatFlagImage.setVisibility(View.GONE);
                createQrCode(PayChannelEnums.ALIPAY);
            }
        });
        wechatLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                alipayFlagImage.setVisibility(View.GONE);
                wechatFlagImage.setVisibility(View.VISIBLE);
                createQrCode(PayChannelEnums.WECHAT);

            }
        });
    }

    private void getNoticeHttp() {
        showProgressDialog(this);
        // The notice key depends on caller: 1002 gets the _REF key, and every other caller gets
        // the _CONS key.
        AppSystemRequestManager.loadSysParam(this, false, (caller == 1002) ? "REFERRAL_PAT_NOTICE_REF" : "REFERRAL_PAT_NOTICE_CONS", null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes entity, List<SysParamRes> arrayList, String msg) {
                cancelProgressDialog();
                // The article title reuses the notice text set in setViewData. A null body or a
                // failed request only closes the dialog.
                if (entity != null) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("articleTitle", payCodeNoticeText.getText().toString());
                    requestParams2.put("articleUrl", entity.getParamValue());
                    openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), requestParams2);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Fills the page from the ticket. A zero pre-charge or no channels shows the free-payment
     * result; otherwise Alipay is preselected and its code is drawn. The status line and caller
     * texts come next.
     */
    private void setViewData() {
        setViewByStatus(SUCCESS_VIEW);

        // The result text set here is replaced by the free-payment hint when the block below takes
        // the free path.
        payCodeNextStepText.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        payCodeResultText.setText(!showBottom ? R.string.wellebex_pay_success_hint : R.string.wellebex_pay_success_and_continue_hint);
        payCodeMoneyText.setText(getString(R.string.wellebex_common_money_perffix_china_hint) + orderTicketRes.getPreChargeAmount());


        // && binds tighter than ||, so this reads as (amount non-null and equal to a boxed 0.0) or
        // channels empty. For example, an amount of 0.0 with two channels still counts as free.
        if (orderTicketRes.getPreChargeAmount() != null && orderTicketRes.getPreChargeAmount().equals(0.0) || InputValidator.isListEmpty(orderTicketRes.getChannels())) {
            payCodeLayout.setVisibility(View.GONE);
            payCodeBottomText.setVisibility(View.GONE);
            payCodeResultLayout.setVisibility(View.VISIBLE);
            payCodeResultText.setText(R.string.wellebex_payment_free_hint);
        } else {
            // Alipay is the default channel whenever a code is to be shown.
            alipayFlagImage.setVisibility(View.VISIBLE);
            wechatFlagImage.setVisibility(View.GONE);
            createQrCode(PayChannelEnums.ALIPAY);
        }

        // The status name comes from PayUtils. When the status is NOT_PAY and the bottom button
        // shows, a hint is appended that the user may go on to the next step.
        if (null != orderTicketRes.getPayStatus()) {
            String statusText = PayUtils.PayStatusEnum.getPayStatusName(orderTicketRes.getPayStatus());

            if (orderTicketRes.getPayStatus() == PayUtils.PayStatusEnum.NOT_PAY.getPayStatusCode() && showBottom) {
                statusText += getString(R.string.wellebex_referral_could_next_step_hint);
            }

            payCodeStatusText.setText(statusText);
        } else {
            payCodeStatusText.setVisibility(View.GONE);
        }

        if (caller == 1002) {
            payCodeNoticeText.setText(R.string.wellebex_referral_patient_notice_hint);
            payCodeBottomText.setText(R.string.wellebex_pay_code_bottom_referral_tip_hint);
        } else if (caller == 2001) {
            payCodeNoticeText.setText(R.string.wellebex_group_consult_patient_notice_hint);
            payCodeBottomText.setText(R.string.wellebex_pay_code_bottom_cons_tip_hint);
        }

    }

    /**
     * Scans payInfos for the first entry whose channel equals the enum value and whose sign is
     * non-empty, then stops. No match leaves the current image as it is.
     */
    private void createQrCode(PayChannelEnums channel) {

        // 未加载支付信息时无法生成二维码
        if (channel == null || payInfoVoRes == null) {
            return;
        }
        for (PayInfoRes payInfoRes : payInfoVoRes.getPayInfos()) {
            if (null != payInfoRes.getChannel() && payInfoRes.getChannel() == channel.getValue() && !TextUtils.isEmpty(payInfoRes.getSign())) {
                //生成二维码
                int width = (int) getResources().getDimension(R.dimen.wellebex_referral_pay_code_size);
                int height = (int) getResources().getDimension(R.dimen.wellebex_referral_pay_code_size);
                // Width and height come from the same dimension, so the code is square. The result
                // arrives in onQrTaskSuccess through this activity as listener.
                new QrCodeTask(this, this, payInfoRes.getSign(), SystemEnums.QRCodeTypeEnum.QR.getCodeType(), width, height, 0).execute(0);
                break;
            }
        }

    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // Logout closes the page; login needs no action.
        finish();
    }

    /**
     * 支付完成后显示支付结果
     */
    public void onEventMainThread(LongIntHolder holder) {

        // Counts 1002 and 2001 both swap the code for the result layout. Any other count only
        // hides the bottom tip.
        if (holder == null) {
            return;
        }
        if (holder.getCount() == 1002) {
            payCodeLayout.setVisibility(View.GONE);
            payCodeResultLayout.setVisibility(View.VISIBLE);

        } else if (holder.getCount() == 2001) {
            payCodeLayout.setVisibility(View.GONE);
            payCodeResultLayout.setVisibility(View.VISIBLE);
        }

        payCodeBottomText.setVisibility(View.GONE);

    }

    @Override
    public void onQrTaskStart() {

    }

    @Override
    public void onQrTaskSuccess(Bitmap bitmap) {
        try {
            // Errors from setting the bitmap are logged rather than thrown; the start and fail
            // callbacks do nothing.
            payCodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }

    }


    @Override
    public void onQrTaskFail() {

    }

}
