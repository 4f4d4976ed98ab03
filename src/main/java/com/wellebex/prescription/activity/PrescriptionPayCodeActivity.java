/*
 * Shows a payment QR code for one prescription or several, lets the user switch between two pay
 * codes, and offers to send the prescription to a patient by share link or SMS. initLayout reads
 * the intent extras, wires the tab and send listeners, and then renders the first code through
 * QrCodeTask, whose callbacks switch between the success and empty views. The send dialog's result
 * picks a route: the share route fetches share content from the server before sharing, and the SMS
 * route is limited to one successful send per calendar day per pscriptId, tracked in CacheHelper.
 * A LongIntHolder event matching pscriptId or any entry of pscriptIds opens the pay-success action
 * and closes this screen. Registration with the user manager and EventBus in initLayout is undone
 * in onDestroy.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.analytics.BuriedPointReporter;
import com.wellebex.bridge.analytics.ClickEvent;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.SystemEnums.QRCodeTypeEnum;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionSMSSendResult;
import com.wellebex.bridge.response.prescription.PrescriptionShareVO;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.prescription.dialog.ShareDialog;
import com.wellebex.qrcode.QrCodeTask;
import com.wellebex.umeng.manager.ShareContentManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 处方支付码页面
 */
public class PrescriptionPayCodeActivity extends WellebexBaseActivity implements IUserStatusListener, QrCodeTask.QrTaskListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView payCodeImageView;
    @InjectView
    private TextView sendPrescriptionToPatientTV;
    @InjectView
    private TextView payCodeTipText;
    @InjectView
    private LinearLayout weinxinPayLayout;
    @InjectView
    private TextView weinxinPayTv;
    @InjectView
    private LinearLayout alipayPayLayout;
    @InjectView
    private TextView alipayPayTv;

    /**
     * Defaults to -1 when the extra is missing. Used as the id for the share and SMS requests, as
     * the cache key for the last SMS day, and for matching payment events.
     */
    private long pscriptId;
    /**
     * Content of the default (first tab) pay code. It is saved in onSaveInstanceState and read
     * back in initBundle, but getBundleData reassigns it from the intent, even when that extra is
     * absent and yields null.
     */
    private String qrCodeStr;
    private String alipayQrcodeStr;
    /**
     * May be null. Any id listed here also counts as this screen's prescription when a payment
     * event arrives.
     */
    private long[] pscriptIds;
    /**
     * Null when the extra is absent, which falls into the drug wording branches below.
     */
    private BizTypeEnums bizType;

    private ShareContentManager shareContentManager;
    private UMShareListener umShareListener;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_pay_code;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        qrCodeStr = savedInstanceState.getString("qrCode");
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Both registrations happen before any content is built, and onDestroy undoes them in the
        // same pairing.
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        getBundleData();
        initWholeView();
        // Builds the first tab's code. This matches the initial tab highlight set in
        // getBundleData.
        createQrCode(qrCodeStr);
    }


    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onQrTaskStart() {
    }

    @Override
    public void onQrTaskSuccess(Bitmap qrCodeMap) {
        // Balances the startProgress call made in createQrCode before the task was started.
        endProgress();
        try {
            setViewByStatus(SUCCESS_VIEW);
            payCodeImageView.setImageBitmap(qrCodeMap);
        } catch (Exception e) {
            // If showing the bitmap throws, the error is logged and the empty view replaces the
            // success view.
            AppManager.getInstance().getLogger().logException(e);
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @Override
    public void onQrTaskFail() {
        endProgress();
        setViewByStatus(EMPTY_VIEW);
    }


    private void createQrCode(final String payCodeStr) {
        // Progress starts before the empty check, so each path ends it exactly once: here on empty
        // input, or in a task callback otherwise.
        startProgress();
        if (TextUtils.isEmpty(payCodeStr)) {
            endProgress();
            setViewByStatus(EMPTY_VIEW);
            return;
        }
        // The dimension is converted to pixels and truncated to int. The same resource is used for
        // both sides, so the code is square.
        int width = (int) getResources().getDimension(R.dimen.wellebex_prescription_pay_code_size);
        int height = (int) getResources().getDimension(R.dimen.wellebex_prescription_pay_code_size);
        // The task reports back through onQrTaskSuccess or onQrTaskFail on this activity.
        new QrCodeTask(this, this, payCodeStr, QRCodeTypeEnum.QR.getCodeType(), width, height, 0)
                .execute(0);
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            pscriptId = intent.getLongExtra("pscriptId", -1);
            pscriptIds = intent.getLongArrayExtra("pscriptIds");
            qrCodeStr = intent.getStringExtra("qrCode");
            alipayQrcodeStr = intent.getStringExtra("alipayqrCode");
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
        }
        // Only the two FAST_GOODS values get the goods wording. Any other value, including null,
        // gets the drug wording.
        if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI || bizType == BizTypeEnums.FAST_GOODS_FROM_IM) {
            setTitle(R.string.wellebex_pay_code_for_goods_title);
            payCodeTipText.setText(R.string.wellebex_pay_for_goods_with_wechat_hint);
        } else {
            setTitle(R.string.wellebex_pay_code_for_drug_title);
            payCodeTipText.setText(R.string.wellebex_pay_for_drug_with_wechat_hint);
        }
        // The first tab is highlighted on its TextView, while the second tab is highlighted on its
        // LinearLayout. For that reason, each click handler clears the other tab's highlight on
        // that specific view.
        weinxinPayTv.setBackgroundResource(R.drawable.wellebex_prescription_paycode_bg);
        alipayPayLayout.setBackgroundResource(0);

        weinxinPayTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {

                if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI || bizType == BizTypeEnums.FAST_GOODS_FROM_IM) {
                    payCodeTipText.setText(R.string.wellebex_pay_for_goods_with_wechat_hint);
                } else {
                    payCodeTipText.setText(R.string.wellebex_pay_for_drug_with_wechat_hint);
                }
                weinxinPayTv.setBackgroundResource(R.drawable.wellebex_prescription_paycode_bg);
                alipayPayLayout.setBackgroundResource(0);
                // Clears the old code so the previous tab's image is not shown while the new one
                // is being built.
                payCodeImageView.setImageBitmap(null);
                createQrCode(qrCodeStr);
            }
        });
        alipayPayTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (bizType == BizTypeEnums.FAST_GOODS_FROM_NAVI || bizType == BizTypeEnums.FAST_GOODS_FROM_IM) {
                    payCodeTipText.setText(R.string.wellebex_pay_for_goods_with_alipay_hint);
                } else {
                    payCodeTipText.setText(R.string.wellebex_pay_for_drug_with_alipay_hint);
                }
                alipayPayLayout.setBackgroundResource(R.drawable.wellebex_prescription_paycode_bg);
                weinxinPayTv.setBackgroundResource(0);
                payCodeImageView.setImageBitmap(null);
                // If the alipay code is null or empty, createQrCode shows the empty view and
                // starts no task.
                createQrCode(alipayQrcodeStr);
            }
        });
        sendPrescriptionToPatientTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_TO_PAT"));
                // The user's choice comes back through shareDialogListener.onResult.
                ShareDialog.showShareDialog(PrescriptionPayCodeActivity.this, shareDialogListener);
            }
        });
    }

    ResultListener shareDialogListener = new ResultListener() {
        @Override
        public void onResult(String actionCode, int result) {
            // A result of 0 takes the share route. Any other value takes the SMS route.
            if (result == 0) {
                // The install check runs before any network request, so no share content is
                // fetched when the target app is missing.
                if (!UMShareAPI.get(PrescriptionPayCodeActivity.this).isInstall(PrescriptionPayCodeActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ToastHelper.show(PrescriptionPayCodeActivity.this, "未检测到设备安装微信");
                    return;
                }
                getShareContent();
                BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_VIA_WX"));
            } else {
                // The day is formatted as an 8-digit yyyyMMdd integer. Year, month and day are
                // ordered from most to least significant, so numeric comparison follows calendar
                // order.
                Date currentTime = new Date(System.currentTimeMillis());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                Integer today = Integer.parseInt(formatter.format(currentTime).toString());
                // Reads the day of the last successful send, which sendSMSAgain stores under the
                // pscriptId string key.
                Integer sendDate = CacheHelper.getInt(String.valueOf(pscriptId));
                // An SMS is sent only when today is strictly later than the stored day. A second
                // attempt on the same day only shows the limit toast.
                if (today > sendDate) {
                    sendSMSAgain();
                    BuriedPointReporter.report(ClickEvent.buildDefault().setBpCode("PS_SHARE_SEND_VIA_SMS"));
                } else {
                    ToastHelper.show(PrescriptionPayCodeActivity.this, getResources().getString(R.string.wellebex_prescription_share_send_limt));
                }
            }
        }
    };

    private void getShareContent() {
        PrescriptionRequest.getPrescriptionShare(this, pscriptId, new IHttpRequestListener<PrescriptionShareVO>() {
            @Override
            public void onSuccess(PrescriptionShareVO reponse, List<PrescriptionShareVO> responseList, String additional) {
                // A null response produces no share and no message.
                if (reponse != null) {
                    String renderTitle = reponse.getShareTitle();
                    String renderContent = reponse.getShareContent();
                    String renderUrl = reponse.getShareUrl();
                    String renderLogoUrl = reponse.getLogo();
                    // The logo URL becomes the image used as the link thumbnail, or as the only
                    // media when there is no share URL.
                    UMImage umImage = new UMImage(PrescriptionPayCodeActivity.this, renderLogoUrl);
                    UMShareAPI.get(PrescriptionPayCodeActivity.this)
                            .doShare(PrescriptionPayCodeActivity.this,
                                    setShareAction(renderTitle, renderContent, renderUrl, umImage, SHARE_MEDIA.WEIXIN),
                                    getUmShareListener());
                }
            }

            @Override
            public void onFail(String code, String msg) {
                ToastHelper.show(PrescriptionPayCodeActivity.this, getResources().getString(R.string.umeng_socialize_share_fail));
            }
        });
    }

    private void sendSMSAgain() {
        PrescriptionRequest.sendPrescriptionSms(this, pscriptId, new IHttpRequestListener<PrescriptionSMSSendResult>() {
            @Override
            public void onSuccess(PrescriptionSMSSendResult reponse, List<PrescriptionSMSSendResult> responseList, String additional) {
                // The day is recorded only when sendStatus is 1. Any other status, or onFail,
                // leaves the cache unchanged, so another attempt is still allowed that day.
                if (reponse != null && reponse.getSendStatus() == 1) {
                    Date currentTime = new Date(System.currentTimeMillis());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Integer today = Integer.parseInt(formatter.format(currentTime).toString());
                    CacheHelper.put(String.valueOf(pscriptId), today);
                    ToastHelper.show(PrescriptionPayCodeActivity.this, "【已发送】");
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    private ShareAction setShareAction(String title, String content, String url, UMImage imageUrl, SHARE_MEDIA shareType) {
        ShareAction shareAction = new ShareAction(this);
        // An empty URL shares just the image. Otherwise a web link is shared with its title,
        // thumbnail and description.
        if (TextUtils.isEmpty(url)) {
            shareAction.setPlatform(shareType).withMedia(imageUrl);
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(imageUrl);
            umWeb.setDescription(content);
            shareAction.setPlatform(shareType).withMedia(umWeb);
        }
        return shareAction;
    }

    /**
     * 分享后回调
     */
    public UMShareListener getUmShareListener() {
        // Created lazily once and reused for every share from this activity.
        if (umShareListener == null) {
            umShareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastHelper.show(PrescriptionPayCodeActivity.this, getResources().getString(R.string.umeng_socialize_share_success));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    ToastHelper.show(PrescriptionPayCodeActivity.this, getResources().getString(R.string.umeng_socialize_share_fail));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastHelper.show(PrescriptionPayCodeActivity.this, getResources().getString(R.string.umeng_socialize_share_cancel));
                }
            };
        }
        return umShareListener;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the first tab's code is saved. Ids, bizType and the alipay code are read from the
        // intent again on recreation.
        outState.putString("qrCode", qrCodeStr);
        super.onSaveInstanceState(outState);
    }


    public void onEventMainThread(LongIntHolder longIntHolder) {
        // The serial is boxed, so a null serial is ignored instead of failing on unboxing.
        if (longIntHolder.getSerial() != null) {
            boolean isCurrent = false;
            long serial = longIntHolder.getSerial();
            // The serial is checked against the single id, then against the array. A match in
            // either marks the event as belonging to this screen.
            if (serial == pscriptId) {
                isCurrent = true;
            }
            if (pscriptIds != null) {
                for (int i = 0; i < pscriptIds.length; ++i) {
                    if (serial == pscriptIds[i]) {
                        isCurrent = true;
                        break;
                    }
                }
            }
            if (isCurrent) {
                // The success action is opened before finishing, so going back does not return to
                // a code that has already been paid.
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_SUCCESS.val());
                finish();
            }
        }


    }


}
