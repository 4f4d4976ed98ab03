/*
 * Shows the review outcome of one prescription and keeps it current while review is pending. The
 * prescription id from the launching intent drives getPrescriptionDetail, whose response decides
 * which of the three action buttons are visible and what the status and reason texts say. While
 * the review status is 0 or 7, the request reschedules itself on reTryHandler every six seconds,
 * and a separate countdown on handler lowers recLen once per second; onDestroy tears both down.
 * The buttons read the last loaded detail in dataOlt to reopen the prescription list in modify
 * mode, collect an extra reason through a dialog, or open the payment screen.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.prescription.R;
import com.wellebex.prescription.dialog.ReasonsForSupplementaryDrugUseDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 开处方结果页
 */

public class PrescriptionSendResultActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView prescriptionReviewStatusTV;
    @InjectView
    private TextView prescriptionReviewReasionTV;
    @InjectView
    private TextView modifyPrescaiptionTV; //修改处方 审核不通过
    @InjectView
    private TextView nextStepTV; //拍照取药、二次购药
    @InjectView
    private TextView patPayTV;//待缴费 跳转支付
    private Long pscriptId;  // 处方ID
    /**
     * Launch origin from the intent, -666 when absent; only 2002 makes the pay button visible, and
     * only in the default status branch.
     */
    private int source;
    /**
     * Drives polling; set to null in onDestroy so a response that arrives afterwards schedules no
     * further poll.
     */
    private Handler reTryHandler = new Handler();
    private static final int RETRY_TIME_interval = 6000; //轮询时间：6秒/次;
    /**
     * Seconds left in the review countdown; 300 is only the starting value and is replaced by the
     * server-derived remaining time when the countdown starts.
     */
    private int recLen = 300; // 5分钟
    private ReasonsForSupplementaryDrugUseDialog mDailog;
    /**
     * Keeps repeated polls from restarting the countdown: cleared when it starts, and set back to
     * true in every non-reviewing status so a later reviewing state starts a fresh one.
     */
    private boolean firstStartTimer = true;
    /**
     * Latest detail response; the click handlers read patient, prescription and payment fields
     * from it.
     */
    private OltPrescriptionOIVo dataOlt;
    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_send_result;
    }

    /**
     * Returns true only when the intent carries a pscriptId, with -1 marking it absent; initLayout
     * then skips both loading and listener setup.
     */
    private boolean getBundleData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            source = intent.getIntExtra("source", -666);
            pscriptId = intent.getLongExtra("pscriptId",-1);
            if(pscriptId!=-1) {
                return true;
            }
        }
        return false;

    }

    private void initViewListener(){
        mDailog = new ReasonsForSupplementaryDrugUseDialog(this);
        // A reason confirmed in the dialog goes to setAddDrugReasion, which saves it and reloads
        // the detail.
        mDailog.setListener(new ReasonsForSupplementaryDrugUseDialog.ReasonListener() {
            @Override
            public void onReasonEntered(String reason) {
            setAddDrugReasion(reason);
            }
        });
        // Reopens the prescription list in modify mode with the patient's details and this
        // prescription id, then finishes this screen.
        modifyPrescaiptionTV.setOnClickListener(new View.OnClickListener() { //补开处方
            @Override
            public void onClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("patId", dataOlt.getPatId());//患者id
                params.put("patName",dataOlt.getPatName());//患者名称
                params.put("age",dataOlt.getPatAgeDesc());//患者年龄
                params.put("sex",dataOlt.getPatSex());//患者性别
                params.put("phone",dataOlt.getPatPhoneNo());//患者电话
                params.put("modifyFlag",true);//补开处方标志
                params.put("pscriptId",dataOlt.getPscriptId()+"");//处方id
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LIST.val(),params);
                finish();
            }
        });
        nextStepTV.setOnClickListener(new View.OnClickListener() { //二次购药
            @Override
            public void onClick(View v) {

                if(mDailog==null){
                    mDailog = new ReasonsForSupplementaryDrugUseDialog(PrescriptionSendResultActivity.this);
                }
                mDailog.show();
            }
        });

        patPayTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both payment codes and the prescription id to the payment screen, then
                // finishes this one.
                Intent intent=new Intent(PrescriptionActionContants.ACTION_PRESCRIPTION_PAY_CODE.val());
                intent.putExtra("qrCode",dataOlt.getSign());
                intent.putExtra("alipayqrCode",dataOlt.getAlipaySign());
                intent.putExtra("pscriptId",dataOlt.getPscriptId());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 追加开方理由
     */
    private void setAddDrugReasion(String reason) {
        // Saves the reason as the prescription remark; on success the detail is reloaded so the
        // buttons match the new review status, and on failure only the progress dialog is
        // dismissed.
        showProgressDialog(this);
        PrescriptionRequest.updatePrescriptionRemark(this, pscriptId, reason, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                getPrescriptionDetail();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取处方详情
     */
    public void getPrescriptionDetail(){
        startProgress();
        PrescriptionRequest.getOltPrescriptionWithTimeout(this, UserEnums.ConsType.FAST_PRP.getCodeName(),pscriptId, new IHttpRequestTimeListener<OltPrescriptionOIVo>() {
            @Override
            public void onSuccess(OltPrescriptionOIVo oltPrescriptionOIVo, List<OltPrescriptionOIVo> list, String s, String s1, String serverTime) {
                endProgress();
                if(oltPrescriptionOIVo !=null) {
                    dataOlt = oltPrescriptionOIVo;
                    Integer type = oltPrescriptionOIVo.getReviewStatus();
                    // Each branch sets all three buttons' visibility, so a status change between
                    // polls leaves no button from the previous state showing.
                    switch (type) {
                        case 1: //审核不通过
                            // Rejected: stops any running countdown, offers both modify and
                            // supplementary-reason actions, and prefixes the rejection reason with
                            // 原因： only when it is non-empty.
                            firstStartTimer = true;
                            handler.removeCallbacks(runnable);
                            modifyPrescaiptionTV.setVisibility(View.VISIBLE);
                            nextStepTV.setVisibility(View.VISIBLE);
                            patPayTV.setVisibility(View.GONE);
                            prescriptionReviewStatusTV.setText(oltPrescriptionOIVo.getReviewStatusDesc());
                            String reasonStr = "";
                            if (!TextUtils.isEmpty(oltPrescriptionOIVo.getReviewRejectReason())) {
                                reasonStr = "原因：" + oltPrescriptionOIVo.getReviewRejectReason();
                            }
                            prescriptionReviewReasionTV.setText(reasonStr);
                            prescriptionReviewReasionTV.setVisibility(View.VISIBLE);
                            break;
                        // Same as status 1 except the supplementary-reason button stays hidden.
                        case 8:
                            firstStartTimer = true;
                            handler.removeCallbacks(runnable);
                            modifyPrescaiptionTV.setVisibility(View.VISIBLE);
                            nextStepTV.setVisibility(View.GONE);
                            patPayTV.setVisibility(View.GONE);
                            prescriptionReviewStatusTV.setText(oltPrescriptionOIVo.getReviewStatusDesc());
                            String reasionStr1 = "";
                            if (!TextUtils.isEmpty(oltPrescriptionOIVo.getReviewRejectReason())) {
                                reasionStr1 = "原因：" + oltPrescriptionOIVo.getReviewRejectReason();
                            }
                            prescriptionReviewReasionTV.setText(reasionStr1);
                            prescriptionReviewReasionTV.setVisibility(View.VISIBLE);
                            break;
                        case 0: //审核中
                        case 7:
                            modifyPrescaiptionTV.setVisibility(View.GONE);
                            nextStepTV.setVisibility(View.GONE);
                            patPayTV.setVisibility(View.GONE);
                            prescriptionReviewStatusTV.setText("处方审核中");
                            // Remaining seconds are the expiry time minus the response's
                            // serverTime rather than the device clock, both as yyyy-MM-dd
                            // HH:mm:ss; for example, server 10:00:00 and expiry 10:05:00 give 300.
                            // If either string fails to parse, the value stays 60. With no expiry
                            // time, no countdown starts.
                            String reviewExpireTime = oltPrescriptionOIVo.getReviewExpireTime();
                            if (!TextUtils.isEmpty(reviewExpireTime)) {
                                String second = "60";
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date cd = df.parse(serverTime);
                                    second = String.valueOf((df.parse(reviewExpireTime).getTime() - cd.getTime()) / 1000);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Only the first reviewing response starts the countdown, and
                                // later polls leave it running. A negative remaining time puts
                                // recLen below zero, so the first tick changes nothing and the
                                // chain stops.
                                if (firstStartTimer) {
                                    firstStartTimer = false;
                                    recLen = Integer.parseInt(second);
                                    prescriptionReviewReasionTV.setVisibility(View.VISIBLE);
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                            break;
                        default: //其余状态
                            // Any other status stops the countdown and hides modify and reason
                            // actions; unlike statuses 1 and 8, the reject reason is shown without
                            // the 原因： prefix.
                            firstStartTimer = true;
                            handler.removeCallbacks(runnable);
                            modifyPrescaiptionTV.setVisibility(View.GONE);
                            nextStepTV.setVisibility(View.GONE);
                            if (source == 2002) {
                                patPayTV.setVisibility(View.VISIBLE);
                            } else {
                                patPayTV.setVisibility(View.GONE);
                            }
                            prescriptionReviewStatusTV.setText(oltPrescriptionOIVo.getReviewStatusDesc());
                            prescriptionReviewReasionTV.setText(oltPrescriptionOIVo.getReviewRejectReason());
                            prescriptionReviewReasionTV.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Only reviewing statuses reschedule, one new request six seconds after each
                    // response. A failed request reaches onFail, which schedules nothing, so
                    // polling ends there.
                    if((type == 0||type==7) && reTryHandler != null){
                        reTryHandler.postDelayed(
                        new Runnable() {

                            @Override
                            public void run() {
                                // 重复执行的代码...
                                getPrescriptionDetail();
                            }
                        }, RETRY_TIME_interval);
                    }
                }
            }

            @Override
            public void onFail(String s, String s1) {
                endProgress();
            }
        });
    }

    /**
     * Countdown tick: while recLen is above zero, each run lowers it by one, reposts itself a
     * second later and rewrites the text; at zero the text is hidden. For example, recLen 3 shows
     * 2, 1 and 0, then one last run does nothing and ends the chain.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (recLen > 0) {
                recLen--;
                handler.postDelayed(this, 1000);
                if(recLen==0){
                    prescriptionReviewReasionTV.setVisibility(View.GONE);
                }
                prescriptionReviewReasionTV.setText(String.format(getResources().getString(R.string.hs_prescription_review_used_time), String.valueOf(recLen)));
            }
        }
    };


    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Listeners are attached only when an id was supplied, because every click handler depends
        // on the loaded detail.
        if(getBundleData()) {
            getPrescriptionDetail();
            initViewListener();
        }



    }

    @Override
    public void onDestroy() {
        // Removing every pending poll and nulling the handler stops the self-rescheduling loop;
        // the countdown runnable is removed separately from its own handler.
        if(reTryHandler!=null) {
            reTryHandler.removeCallbacksAndMessages(null);
            reTryHandler = null;
        }
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
