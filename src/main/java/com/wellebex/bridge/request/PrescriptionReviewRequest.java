/*
 * Client side of prescription review: listing prescriptions filtered by a state value, fetching
 * one prescription's detail, and submitting a review verdict. Each static method builds its URL
 * with getRestBusUrl under the shared first code "90370" and a distinct second code. It then puts
 * its arguments into a RequestParams2 under fixed key names and posts through CloudUtil.ajaxPost
 * with the inherited header and security config. The listener is wrapped in a CommonCallBack.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewDetailRes;
import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewListRes;
import com.wellebex.bridge.response.prescriptionreview.ReviewResult;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * 处方审核
 */
public class PrescriptionReviewRequest extends BaseRequestManager {


    /**
     * 审核处方流水列表查询
     * @param activity
     * @param state
     * @param pageSize
     * @param pageNum
     * @param listener
     */

    public static void getPrescriptionReviewList(final Context activity, Integer state, Integer pageSize, Integer pageNum,
                                                 IHttpRequestListener<PrescriptionReviewListRes> listener){
        // state filters the list, and the paging arguments follow it in size-then-number order,
        // the same order as DoctorWalletRequest.getIncomeDetailList.
        String url = WellebexUrlManager.getRestBusUrl("90370", "100");
        RequestParams2 params = new RequestParams2();
        params.put("state",state);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                PrescriptionReviewListRes.class, getBaseSecurityConfig());
    }



    /**
     * 获取处方详情
     * @param activity
     * @param pscriptId
     * @param listener
     */
    public static void getPrescriptionReviewDetail(final Context activity, Long pscriptId,
            IHttpRequestTimeListener<PrescriptionReviewDetailRes> listener){
        String url = WellebexUrlManager.getRestBusUrl("90370", "110");
        RequestParams2 params = new RequestParams2();
        params.put("pscriptId",pscriptId);
        // The detail call takes an IHttpRequestTimeListener rather than an IHttpRequestListener,
        // yet it is wrapped by the same CommonCallBack constructor as the other calls.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                PrescriptionReviewDetailRes.class, getBaseSecurityConfig());
    }


    /**
     * 提交处方审核意见
     * @param activity
     * @param pscriptId
     * @param reviewResult
     * @param rejectReason
     * @param remark
     * @param version
     * @param allowDoubleSign
     * @param listener
     */
    public static void submitReview(final Context activity, Long pscriptId, Integer reviewResult, String rejectReason,
                                    String remark, Integer version, Integer allowDoubleSign,
                                    IHttpRequestListener<ReviewResult> listener){
        String url = WellebexUrlManager.getRestBusUrl("90370", "120");
        RequestParams2 params = new RequestParams2();
        // All six review fields are put on every call, so version and allowDoubleSign travel with
        // the verdict, and the server's reply is typed as ReviewResult.
        params.put("pscriptId", pscriptId);
        params.put("reviewResult", reviewResult);
        params.put("rejectReason", rejectReason);
        params.put("remark", remark);
        params.put("version", version);
        params.put("allowDoubleSign", allowDoubleSign);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), activity, new CommonCallBack(listener),
                ReviewResult.class, getBaseSecurityConfig());
    }
}
