/*
 * Shows the final screen after a referral or group-consultation order is submitted. All four step
 * indicators are lit, and a status message, order number, creation time and remaining validity are
 * filled from the OrderTicketRes passed in. initLayout registers the screen as a user-status
 * listener, reads the launch extras, fills the views and then wires the two buttons. initBundle
 * reads back the three values that onSaveInstanceState writes under the keys orderTicket, source
 * and referralType. The caller code, 1002 or 2001, chooses the string resources, the order-number
 * field and the detail or list screen opened, and a logout closes the screen.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.BridgeContants.ReferralType;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.event.GoHomeEvent;
import com.wellebex.bridge.event.ReferralDetailOpenEvent;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;

import de.greenrobot.event.EventBus;

/**
 * 转诊订单完成页
 */
public class ReferralSubmitOverActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView referralStepOneImage;
    @InjectView
    private ImageView referralStepTwoImage;
    @InjectView
    private ImageView referralStepThreeImage;
    @InjectView
    private ImageView referralStepFourImage;
    @InjectView
    private TextView referralStepOneText;
    @InjectView
    private TextView referralStepTwoText;
    @InjectView
    private TextView referralStepThreeText;
    @InjectView
    private TextView referralStepFourText;
    @InjectView
    private TextView orderStatusText;
    @InjectView
    private View orderInfoLayout;
    @InjectView
    private TextView orderIdText;
    @InjectView
    private TextView orderCreateTimeText;
    @InjectView
    private TextView ordereExpireTimeText;
    @InjectView
    private TextView getReferralDetailText;
    @InjectView
    private TextView goHomeText;

    private OrderTicketRes orderTicket;
    /**
     * Read from the "source" extra with 1002 as default; only 1002 and 2001 are handled. Any other
     * value leaves the step and detail texts as the layout has them, shows only the success line,
     * and makes both buttons just finish.
     */
    private int caller;
    /**
     * String format ids chosen in initViewData and used by setOrderInfo, so they must be assigned
     * before setOrderInfo runs; every branch that calls it sets them first.
     */
    private int orderResId;
    private int expireResId;
    private int referralType;

    /**
     * If there is no intent, the fields keep whatever values they already hold, such as those set
     * by initBundle.
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            referralType = intent.getIntExtra("referralType", ReferralType.UNKNOWN.getValue());
            caller = intent.getIntExtra("source", 1002);
            orderTicket = intent.getParcelableExtra("orderTicket");
        }
    }

    /**
     * Builds the status message as one HTML string: a size-16 success line, then lines that depend
     * on the branch, converted at the end by Html.fromHtml. Each branch also picks the step labels
     * and the order-number and expiry formats.
     */
    private void initViewData() {
        referralStepOneImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepTwoImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepThreeImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);
        referralStepFourImage.setBackgroundResource(R.drawable.wellebex_referral_step_on);

        StringBuffer txtBuffer = new StringBuffer("<font color=\"#DE000000\" size=\"16\">");
        txtBuffer.append(getString(R.string.wellebex_referral_submit_success_hint));
        txtBuffer.append("</font>");
        txtBuffer.append("<br>");

        if (caller == 1002) {
            referralStepOneText.setText(R.string.wellebex_referral_sel_hint);
            getReferralDetailText.setText(R.string.wellebex_referral_get_detail_hint);
            orderResId = R.string.wellebex_referral_order_id_hint;
            expireResId = R.string.wellebex_referral_order_expire_time_hint;

            // Down referrals always show the order info without checking payment; other referral
            // types depend on payStatus.
            if (referralType == ReferralType.DOWN.getValue()) {
                setOrderInfo();
                txtBuffer.append("<font color=\"#DE000000\" size=\"14\">");
                txtBuffer.append(getString(R.string.wellebex_referral_status_down_hint));
                txtBuffer.append("</font>");
                txtBuffer.append("<br>");
                referralStepTwoText.setText(R.string.wellebex_referral_patient_info_hint);
            } else {
                // payStatus is boxed, so the null check keeps an unset status from being unboxed;
                // any value other than 1, including null, takes the unpaid branch.
                if (orderTicket.getPayStatus() != null && orderTicket.getPayStatus() == 1) {// 已付款
                    setOrderInfo();
                    txtBuffer.append("<font color=\"#DE000000\" size=\"14\">");
                    txtBuffer.append(getString(R.string.wellebex_referral_status_up_payed_hint));
                    txtBuffer.append("</font>");
                    referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
                } else {// 未付款
                    // Unpaid orders hide the whole order block, so setOrderInfo is skipped and its
                    // text views are never filled.
                    orderInfoLayout.setVisibility(View.GONE);
                    txtBuffer.append("<font color=\"#DE000000\" size=\"14\">");
                    txtBuffer.append(getString(R.string.wellebex_referral_status_up_not_pay_hint));
                    txtBuffer.append("</font>");
                    txtBuffer.append("<br>");
                    txtBuffer.append("<font color=\"#FF2500\" size=\"14\">");
                    txtBuffer.append(getString(R.string.wellebex_referral_status_up_not_pay_warning_hint));
                    txtBuffer.append("</font>");
                    referralStepTwoText.setText(R.string.wellebex_referral_patient_pay_hint);
                }
            }
        } else if (caller == 2001) {

            referralStepOneText.setText(R.string.wellebex_referral_select_expert_doctor_hint);
            getReferralDetailText.setText(R.string.wellebex_group_consult_get_detail_hint);
            orderResId = R.string.wellebex_group_consult_order_id_hint;
            expireResId = R.string.wellebex_group_consult_order_expire_time_hint;

            if (orderTicket.getPayStatus() != null && orderTicket.getPayStatus() == 1) {// 已付款
                setOrderInfo();
                txtBuffer.append("<font color=\"#DE000000\" size=\"14\">");
                txtBuffer.append(getString(R.string.wellebex_group_consult_status_payed_hint));
                txtBuffer.append("</font>");
            } else {// 未付款
                orderInfoLayout.setVisibility(View.GONE);
                txtBuffer.append("<font color=\"#DE000000\" size=\"14\">");
                txtBuffer.append(getString(R.string.wellebex_group_consult_status_not_pay_hint));
                txtBuffer.append("</font>");
                txtBuffer.append("<br>");
                txtBuffer.append("<font color=\"#FF2500\" size=\"14\">");
                txtBuffer.append(getString(R.string.wellebex_consult_status_not_pay_warning_hint));
                txtBuffer.append("</font>");
            }
        }

        Spanned htmlText = Html.fromHtml(txtBuffer.toString().trim());
        orderStatusText.setText(htmlText);
    }

    /**
     * Both buttons post an EventBus event before finishing, for any subscriber to handle.
     */
    private void initViewListener() {
        goHomeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                EventBus.getDefault().post(new GoHomeEvent());
                finish();
            }
        });

        getReferralDetailText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View view) {
                RequestParams2 requestParams2 = new RequestParams2();
                // The detail screen gets the referral id under rtId for 1002 and the consultation
                // id under ctId for 2001; other callers open nothing but still post the event and
                // finish.
                if (caller == 1002) {
                    requestParams2.put("rtId", orderTicket.getRtId());
                    openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_DETAIL.val(), requestParams2);
                } else if (caller == 2001) {
                    requestParams2.put("ctId", orderTicket.getCtId());
                    openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), requestParams2);
                }
                EventBus.getDefault().post(new ReferralDetailOpenEvent());
                finish();
            }
        });
    }

    /**
     * A null or empty activeTime or expireTime leaves that text view as the layout had it.
     */
    private void setOrderInfo() {
        // Every caller other than 1002 uses the consultation number, and orderResId must already
        // hold the matching format.
        String orderNo = caller == 1002 ? orderTicket.getRtNo() :
                orderTicket.getCtNo();
        orderIdText.setText(getString(orderResId, orderNo));

        if (!TextUtils.isEmpty(orderTicket.getActiveTime())) {
            orderCreateTimeText.setText(getString(R.string.wellebex_referral_order_create_time_hint, orderTicket.getActiveTime()));
        }

        if (!TextUtils.isEmpty(orderTicket.getExpireTime())) {
            // Remaining time is expiry minus now in milliseconds; an expiry already past gives a
            // negative value, which is passed to formatLeftTime unchanged.
            long leftTime = CalendarDate.parse(orderTicket.getExpireTime()).getTimeMillis() -
                    System.currentTimeMillis();
            String value = CommonUtils.formatLeftTime(leftTime);
            if (!TextUtils.isEmpty(value)) {
                // Both checks drop a fixed two-character prefix with substring(2), so only the
                // rest goes into the expiry format; for example, a five-character result with
                // either prefix becomes three characters.
                if (value.startsWith("剩余")) {
                    value = value.substring(2, value.length());
                } else if (value.startsWith("少于")) {
                    value = value.substring(2, value.length());
                }
                ordereExpireTimeText.setText(getString(expireResId, value));
            }
        }
    }

    /**
     * Back opens the matching order list for 1002 or 2001 and then finishes; other callers just
     * finish.
     */
    @Override
    protected void backConfirmEvent() {
        if (caller == 1002) {
            openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val());
        } else if (caller == 2001) {
            openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val());
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_submit_over;
    }

    /**
     * Uses the same keys and defaults as getBundleData; the bundle is dereferenced directly, so it
     * must not be null here.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        orderTicket = bundle.getParcelable("orderTicket");
        caller = bundle.getInt("source", 1002);
        referralType = bundle.getInt("referralType", ReferralType.UNKNOWN.getValue());
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        // Unregistered in onDestroy, so the manager holds this screen only while it exists;
        // onUserLogout then closes it.
        WellebexUserManager.getInstance().register(this);

        // Order matters: initViewData branches on caller and referralType and calls setOrderInfo,
        // so the extras must be read first.
        getBundleData();
        initViewData();
        initViewListener();
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("orderTicket", orderTicket);
        outState.putInt("source", caller);
        outState.putInt("referralType", referralType);
        super.onSaveInstanceState(outState);
    }

    /**
     * A login needs no action on this screen.
     */
    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        finish();
    }
}
