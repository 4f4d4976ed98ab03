/*
 * Builds and sends the patient-record calls for one service group: visit-record lists and pages,
 * medical document details, examination and lab report pages and details, prescription lists, and
 * record data looked up by business item. Each static method follows the same path. It resolves an
 * endpoint URL from group code "40110" and a sub-code, copies its arguments into a RequestParams2
 * under fixed key names, and posts them through CloudUtil.ajaxPost with the header and security
 * config from BaseRequestManager. No state is kept between calls. The result reaches the caller
 * only through the listener, wrapped in a new CommonCallBack, alongside the reply class given for
 * that endpoint.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.patient.PatMedicalRecordListVO;
import com.wellebex.bridge.response.patient.PatPrpRecordListRes;
import com.wellebex.bridge.response.patient.PatRecordDetailVO;
import com.wellebex.bridge.response.patient.PatReportRecordListVo;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * Has no fields, so it needs no instance and nothing links one call to another.
 */
public class PatRecordRequest extends BaseRequestManager {

    /**
     * 40110.100_获取就诊记录列表
     */
    public static void getMedicalRecordList(Context context, Long hosId, Long patId, final Integer pageNum, final Integer pageSize, IHttpRequestListener<PatMedicalRecordListVO> mIHttpRequestListener) {
        // Group and sub-code are both string literals, so a mistyped pair compiles and silently
        // targets a different endpoint.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "100");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        // Paging values are passed through as given; this method does no null or range handling,
        // so paging limits are left to the caller and the server.
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        // The reply class passed here should stay consistent with the listener's type parameter,
        // since both describe the same reply and nothing in this method ties them together.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatMedicalRecordListVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.110_获取病历文书详情
     */
    public static void getEmrRecordDetail(Context context, Long hosId, Long patId, String accessEmrId, Long pcId, String accessVisitId, IHttpRequestListener<PatRecordDetailVO> mIHttpRequestListener) {
        // Takes the same arguments and reply type as getEmrDetail below; sub-code 110 here versus
        // 130 there is the only difference.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "110");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        // accessEmrId and accessVisitId are Strings while hosId, patId and pcId are Long, so the
        // body mixes value types.
        requestParams.put("accessEmrId", accessEmrId);
        requestParams.put("pcId", pcId);
        requestParams.put("accessVisitId", accessVisitId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatRecordDetailVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.120_获取患者分页信息
     */
    public static void getMedicalRecordPage(Context context, Long hosId, Long patId, final Integer pageNum, final Integer pageSize, IHttpRequestListener<PatMedicalRecordListVO> mIHttpRequestListener) {
        // Parameters, keys and reply type are identical to getMedicalRecordList; only sub-code 120
        // differs, so a key change in one method is not carried to the other.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "120");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatMedicalRecordListVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.130_获取病案文书详情
     */
    public static void getEmrDetail(Context context, Long hosId, Long patId, String accessEmrId, Long pcId, String accessVisitId, IHttpRequestListener<PatRecordDetailVO> mIHttpRequestListener) {
        // Same body as getEmrRecordDetail, posted to sub-code 130.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "130");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("accessEmrId", accessEmrId);
        requestParams.put("pcId", pcId);
        requestParams.put("accessVisitId", accessVisitId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatRecordDetailVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.200_获取检查分页
     */
    public static void getReportPage(Context context, Long hosId, Long patId, String accessPatId, final Integer pageNum, final Integer pageSize, IHttpRequestListener<PatReportRecordListVo> mIHttpRequestListener) {
        // Unlike the visit-record pages, the report pages also send the String accessPatId next to
        // the numeric patId.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "200");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("accessPatId", accessPatId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatReportRecordListVo.class, getBaseSecurityConfig());
    }

    /**
     * 40110.210_获取检查报告详情
     */
    public static void getSheetDetail(Context context, Long hosId, Long patId, String sheetId, Long pcId, String fb1, IHttpRequestListener<PatRecordDetailVO> mIHttpRequestListener) {
        // Shares its argument list and reply type with getSheetRecordDetail; sub-code 210 here
        // versus 310 there is the only difference.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "210");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("sheetId", sheetId);
        requestParams.put("pcId", pcId);
        // fb1 is forwarded under its own key without any change.
        requestParams.put("fb1", fb1);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatRecordDetailVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.300_获取检验报告分页
     */
    public static void getReportRecordList(Context context, Long hosId, Long patId, String accessPatId, final Integer pageNum, final Integer pageSize, IHttpRequestListener<PatReportRecordListVo> mIHttpRequestListener) {
        // Same keys and reply type as getReportPage, posted to sub-code 300.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "300");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("accessPatId", accessPatId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatReportRecordListVo.class, getBaseSecurityConfig());
    }

    /**
     * 40110.310_获取检验报告详情
     */
    public static void getSheetRecordDetail(Context context, Long hosId, Long patId, String sheetId, Long pcId, String fb1, IHttpRequestListener<PatRecordDetailVO> mIHttpRequestListener) {
        // Same body as getSheetDetail, posted to sub-code 310.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "310");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("sheetId", sheetId);
        requestParams.put("pcId", pcId);
        requestParams.put("fb1", fb1);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatRecordDetailVO.class, getBaseSecurityConfig());
    }

    /**
     * 40110.400_获取处方记录列表
     */
    public static void getPrpRecordList(Context context, Long hosId, Long patId, Long bizId, String bizType, String startDate, String endDate, final Integer pageNum, final Integer pageSize, IHttpRequestListener<PatPrpRecordListRes> mIHttpRequestListener) {
        // This is the only call in this class that filters by a date range. startDate and endDate
        // are sent as the caller's Strings, with no parsing or format check here.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "400");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("bizId", bizId);
        requestParams.put("bizType", bizType);
        requestParams.put("startDate", startDate);
        requestParams.put("endDate", endDate);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        // The reply type here is PatPrpRecordListRes rather than the VO types used by the other
        // list calls in this class.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatPrpRecordListRes.class, getBaseSecurityConfig());
    }
    /**
     * 40110.420_根据业务获取对应病历数据
     */
    public static void getBizRecordDetail(Context context, Long hosId, Long patId, Long bizId, String bizType, String accessSheetId, IHttpRequestListener<PatRecordDetailVO> mIHttpRequestListener) {
        // Looks a record up by business item (bizId plus bizType) and accessSheetId rather than by
        // document or sheet id. It still expects the same PatRecordDetailVO reply as the document
        // and report detail calls.
        String url = WellebexUrlManager.getHsytMedBusUrl("40110", "420");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("hosId", hosId);
        requestParams.put("patId", patId);
        requestParams.put("bizId", bizId);
        requestParams.put("bizType", bizType);
        requestParams.put("accessSheetId", accessSheetId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatRecordDetailVO.class, getBaseSecurityConfig());
    }

}
