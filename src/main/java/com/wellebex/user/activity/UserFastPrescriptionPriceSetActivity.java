/*
 * Loads the doctor's quick follow-up prescription service from the server, shows its name, price
 * and on/off status, and lets the user change the status with a toggle and the price through a
 * dialog. Data flows from initLayout to getDocFastPrePriceDetail, and then into initViewData once
 * the request succeeds. The price chosen in the dialog comes back through onAdd. fastPreActive and
 * fastPrePrice hold the pending settings. Nothing is sent until backConfirmEvent calls
 * saveFastPrescriptionSetting, which closes the screen only when the update succeeds.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.dialog.FastPrescriptionAddPriceDialog;
import com.wellebex.bridge.request.DoctorRequestManager;
import com.wellebex.bridge.response.doctor.OpmDocPscriptBiz;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.chatwidget.listener.ChatClickListener;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.R;

import java.util.List;

/**
 * Desc:设置快速咨询（复诊续方）的价格
 */
public class UserFastPrescriptionPriceSetActivity extends WellebexBaseActivity implements FastPrescriptionAddPriceDialog.OnAddListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ToggleButton fastPrescriptionToggleButton;
    @InjectView
    private TextView fastPrescriptionNameText;
    @InjectView
    private TextView fastPrescriptionPriceSetTV;
    @InjectView
    private TextView fastPrescriptionPriceSetHintTV;
    @InjectView
    private RelativeLayout fastPrePriceRL;

    /**
     * 1 means the service is on and the price row is visible; any other value means off. It starts
     * as the intent extra (default 0), and the server status replaces it once loaded.
     */
    private int fastPreActive;
    /**
     * String form of the price, taken from the server value or from the dialog, and parsed back to
     * a double on save. Null until one of those sets it.
     */
    private String fastPrePrice;
    private FastPrescriptionAddPriceDialog addDialog;

    @Override
    protected void backConfirmEvent() {
        // The check is on the displayed label, which gets text only from a non-null server price
        // or from onAdd, so a missing price blocks saving even when the toggle is off.
        if(!TextUtils.isEmpty(fastPrescriptionPriceSetTV.getText())){
            saveFastPrescriptionSetting();
        }else{
            ToastHelper.show(this,"请设置价格");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_fast_prescription_price_set;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        setBackAwayMode(BackAwayContants.Confirm);
        // Runs before the request so fastPreActive holds the intent value until the server
        // response arrives.
        getBundleData();
        getDocFastPrePriceDetail();
    }

    private void getBundleData(){
        Intent intent = getIntent();
        fastPreActive = intent.getIntExtra("fastPreActive",0);
    }

    private void getDocFastPrePriceDetail(){
        // The progress dialog is cancelled in both callbacks.
        showProgressDialog(this);
        DoctorRequestManager.getDocPscriptBiz(this, new IHttpRequestListener<OpmDocPscriptBiz>() {

            @Override
            public void onSuccess(OpmDocPscriptBiz bean, List<OpmDocPscriptBiz> list, String msg) {
                // The views and all click listeners are set up only here. On failure a message is
                // shown and the screen closes.
                initViewData(bean);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, String mesType) {
                cancelProgressDialog();
                // The toast shows mesType, not msg.
                ToastHelper.show(UserFastPrescriptionPriceSetActivity.this, mesType);
                finish();
            }
        });
    }

    private void initViewData( final OpmDocPscriptBiz docPscriptBiz){
        // When the server has no price, the label stays empty and fastPrePrice stays null, so
        // back-confirm asks for a price.
        if(docPscriptBiz.getPrice() != null){
            fastPrescriptionPriceSetTV.setText("￥"+CommonUtils.formatNumber(2,docPscriptBiz.getPrice()));
            fastPrePrice = String.valueOf(docPscriptBiz.getPrice());
        }
        fastPrescriptionNameText.setText(docPscriptBiz.getServiceName());
        // The server status overrides whatever the intent supplied.
        fastPreActive = docPscriptBiz.getStatus();
        addDialog = new FastPrescriptionAddPriceDialog(this);
        addDialog.setListener(this);
        if(fastPreActive == 1){
            fastPrePriceRL.setVisibility(View.VISIBLE);
            fastPrescriptionToggleButton.setToggleOn();
        }else{
            fastPrescriptionToggleButton.setToggleOff();
            fastPrePriceRL.setVisibility(View.GONE);
        }

        fastPrescriptionToggleButton.setOnClickListener(new ChatClickListener() {
            @Override
            public void onViewClick(View view) {
                // Flipping only changes local state and the price row's visibility; the server
                // sees it only on save.
                if(fastPrescriptionToggleButton.isToggleOn()){
                    fastPreActive = 0;
                    fastPrescriptionToggleButton.setToggleOff();
                    fastPrePriceRL.setVisibility(View.GONE);

                }else{
                    fastPreActive = 1;
                    fastPrePriceRL.setVisibility(View.VISIBLE);
                    fastPrescriptionToggleButton.setToggleOn();
                }
            }
        });

        fastPrescriptionNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("articleTitle",getString(R.string.wellebex_user_service_intro_hint));
                // The service introduction opens in the article module under a fixed title string.
                params.put("articleUrl",docPscriptBiz.getIntro());
                openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(),params);
            }
        });
        fastPrePriceRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Normally already created in initViewData; recreated here if missing so the click
                // always has a dialog to show.
                if(addDialog == null){
                    addDialog = new FastPrescriptionAddPriceDialog(UserFastPrescriptionPriceSetActivity.this);
                    addDialog.setListener(UserFastPrescriptionPriceSetActivity.this);
                }
                addDialog.show();
            }
        });
    }

    private void saveFastPrescriptionSetting(){
        showProgressDialog(this);
        // Status and price are sent together in a single update.
        DoctorRequestManager.updateDocPrice(this, Integer.valueOf(fastPreActive), Double.valueOf(fastPrePrice), new IHttpRequestListener<OpmDocPscriptBiz>() {

            @Override
            public void onSuccess(OpmDocPscriptBiz Bean, List<OpmDocPscriptBiz> list, String msg) {
                cancelProgressDialog();
                // On failure the progress dialog is cancelled but no message is shown, and the
                // screen stays open for another attempt.
                finish();
            }

            @Override
            public void onFail(String msg, String mesType) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void onAdd(String price, boolean isconfirmed) {
        if(addDialog != null)addDialog.dismiss();
        fastPrePrice = price;
        fastPrescriptionPriceSetTV.setText("￥"+price);
    }
}
