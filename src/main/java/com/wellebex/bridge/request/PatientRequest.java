/*
 * Sends patient-related calls: consultation session pages, patient details by consultation or
 * business item, history and report lists, managed-patient relations (list, detail, unbind,
 * remark, status), article favourites, inpatient remarks and identity-card recognition. Requests
 * use two URL families: getHsytMedBusUrl for groups 40130 and 40180, and getRestBusUrl for groups
 * 90040, 90130 and 90250. Most methods fill a RequestParams2 and post it through
 * CloudUtil.ajaxPost with the inherited header and security config. Results return only through
 * the listener wrapped in a CommonCallBack. getPatDetail and getConsDetail hold the logic: both
 * turn a consultation type into a bizType code, and getConsDetail also picks the endpoint from it.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.patient.InHosPatRes;
import com.wellebex.bridge.response.patient.InpatientRemarkRes;
import com.wellebex.bridge.response.patient.MyPatReportInfoListRes;
import com.wellebex.bridge.response.patient.MyPatReportInfoVo;
import com.wellebex.bridge.response.patient.PatArticleListRes;
import com.wellebex.bridge.response.patient.PatConsultPagedRes;
import com.wellebex.bridge.response.patient.PatDetailRes;
import com.wellebex.bridge.response.patient.PatMedicalRecordListRes;
import com.wellebex.bridge.response.patient.PatModeRes;
import com.wellebex.bridge.response.patient.PatReportResponseRes;
import com.wellebex.bridge.response.patient.PatStoredListRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.response.prescription.PrescriptionPatientInfoRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * Every method is static and keeps no state, so nothing in this class ties one call to another.
 */
public class PatientRequest extends BaseRequestManager{

    /**
     * 40130.100_获取会话列表
     */
    public static void getConsultPage(Context context,  Integer pageNum, Integer pageSize, IHttpRequestListener<PatConsultPagedRes> mIHttpRequestListener){
        // Sends only paging values, with no patient or hospital id in the body.
        String url = WellebexUrlManager.getHsytMedBusUrl("40130", "100");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatConsultPagedRes.class, getBaseSecurityConfig());
    }

    /**
     * 40130.220_根据业务来源与业务主键查询患者信息
     */
    public static void getPatDetail( Context context,  Long patId,String consType, Long bizId, IHttpRequestListener<PatDetailRes> mIHttpRequestListener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40130", "220");
        RequestParams2 requestParams = new RequestParams2();
        // patId is always sent; bizId and bizType are added only together, so a null bizId yields
        // a body holding patId alone.
        requestParams.put("patId", patId);
        if (bizId != null) {
            requestParams.put("bizId", bizId);
            // The checks run in order and the first match wins. The Olt code name gives OLT, the
            // PRP_REFERRAL or PRP_CONS code gives that same code, the PAT_MANAGEMENT code name
            // gives MYP, and anything else gives CONS. The middle two compare consType against
            // MessageBizType codes, not ConsType code names. For example, consType equal to
            // PAT_MANAGEMENT's code name fails the first three tests and resolves to MYP. Each
            // test calls equals on the constant, so a null consType throws nothing and falls
            // through to CONS.
            String bizType = UserEnums.ConsType.Olt.getCodeName().equals(consType)
                    ? MessageEnums.MessageBizType.OLT.getCode()
                    : MessageEnums.MessageBizType.PRP_REFERRAL.getCode().equals(consType)
                    ? MessageEnums.MessageBizType.PRP_REFERRAL.getCode()
                    : MessageEnums.MessageBizType.PRP_CONS.getCode().equals(consType)
                    ? MessageEnums.MessageBizType.PRP_CONS.getCode()
                    : UserEnums.ConsType.PAT_MANAGEMENT.getCodeName().equals(consType)
                    ? MessageEnums.MessageBizType.MYP.getCode() : MessageEnums.MessageBizType.CONS.getCode();
            requestParams.put("bizType", bizType);
        }
        // Posts to 40130.220 with PatDetailRes as the reply type whether or not the business
        // fields were added.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据咨询编号等参数查询患者诊疗相关信息
     */
    public static void getConsDetail(Context context, Long patId, String consType, Long hosId, Long orderId, IHttpRequestListener<PatDetailRes> mIHttpRequestListener) {
        // Both branches below send patId and hosId, so these are filled before the endpoint is
        // chosen.
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", patId);
        requestParams.put("hosId", hosId);
        String url;
        // Five consultation types (INTERNET_TREATMENT, Olt, PHA_PHOTO_TEXT, REVISIT,
        // TRIAGE_CONSULT) take the business-item route. Every other value takes the else branch,
        // including null, since equals is called on the constants.
        if (UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType) ||
                UserEnums.ConsType.Olt.getCodeName().equals(consType) ||
                UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(consType) ||
                UserEnums.ConsType.REVISIT.getCodeName().equals(consType) ||
                UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)) {
            // In this branch orderId goes under the key bizId and consType itself is not sent; the
            // type reaches the service only as bizType.
            requestParams.put("bizId", orderId);
            // Only two outcomes here: Olt maps to OLT and the other four types map to CONS, so
            // REVISIT, for example, yields CONS.
            String bizType = UserEnums.ConsType.Olt.getCodeName().equals(consType)
                    ? MessageEnums.MessageBizType.OLT.getCode() : MessageEnums.MessageBizType.CONS.getCode();
            requestParams.put("bizType", bizType);
            url = WellebexUrlManager.getHsytMedBusUrl("40130", "200");
        } else {
            // Here orderId keeps its own key and consType is forwarded raw, because this route
            // sends no bizType.
            requestParams.put("orderId", orderId);
            requestParams.put("consType", consType);
            // This branch changes the URL family as well as the code, using getRestBusUrl instead
            // of getHsytMedBusUrl.
            url = WellebexUrlManager.getRestBusUrl("90040", "130");
        }
        // The reply type is PatDetailRes on both routes, so the listener gets the same shape
        // whichever endpoint answered.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据患者id和关联信息获取患者历史就诊信息
     */
    public static void getPatMedicalRecords(Context context, Long patId, Long bizId, String bizType, Integer pageSize, Integer pageNum, IHttpRequestListener<PatMedicalRecordListRes> mIHttpRequestListener) {
        // Unlike getPatDetail, this method sends bizId and bizType as given, with no null check
        // and no mapping from a consultation type.
        String url = WellebexUrlManager.getHsytMedBusUrl("40130", "230");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", patId);
        requestParams.put("bizId", bizId);
        requestParams.put("bizType", bizType);
        // pageSize precedes pageNum in this signature, the reverse of getConsultPage and
        // getStoredList. Both are Integer, so swapped call arguments still compile.
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatMedicalRecordListRes.class, getBaseSecurityConfig());
    }

    /**
     * 90130.160_获取我的申请报告人的基本信息
     */
    public static void getMyReportInfo(Context context, Long priId, IHttpRequestListener<MyPatReportInfoVo> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "160");
        RequestParams2 requestParams = new RequestParams2();
        // Takes a single priId, the same key getReportResponses sends.
        requestParams.put("priId", priId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), MyPatReportInfoVo.class, getBaseSecurityConfig());
    }

    /**
     * 90130.110_判断用户名下的就诊人是否绑定了指定服务提供方
     */
    public static void isPatientBound(Context context, Long usId, Long patId, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "110");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("usId", usId);
        requestParams.put("patId", patId);
        // Passes null in place of a reply class, as do all Boolean-typed calls in this class
        // (unbindRelation, updateDocRemark, updateRelationStatus, removeArticle,
        // saveInpatientRemark).
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 90130.120_分页获取名下所有就诊人
     */
    public static void getStoredList(Context context, final Integer pageNum, final Integer pageSize, Long tagId, String searchKey, IHttpRequestListener<PatStoredListRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "120");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        // tagId and searchKey are put without any null check, unlike bizId in getPatDetail, so a
        // null here is handed to RequestParams2 as is.
        requestParams.put("tagId", tagId);
        requestParams.put("searchKey", searchKey);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatStoredListRes.class, getBaseSecurityConfig());
    }

    /**
     * 90130.130_获取就诊人关系详情
     */
    public static void getStoredDetail(Context context, Long relationId, IHttpRequestListener<PatStoredRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "130");
        RequestParams2 requestParams = new RequestParams2();
        // This call and the other 90130 relation calls (unbind, remark, status, string lookup) are
        // keyed by relationId rather than patId.
        requestParams.put("relationId", relationId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatStoredRes.class, getBaseSecurityConfig());
    }

    /**
     * 90130.140_解绑就诊人关系
     */
    public static void unbindRelation(Context context, Long relationId, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "140");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("relationId", relationId);
        // Sends relationId alone; the outcome reaches a Boolean listener and no reply class is
        // passed.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 90130.150_更新就诊人的医生备注
     */
    public static void updateDocRemark(Context context, Long relationId, String docRemark, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "150");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("relationId", relationId);
        // docRemark is sent as given, with no length or emptiness check here.
        requestParams.put("docRemark", docRemark);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 90130.170_获取检查人就诊人收到的该接口就诊人的报告单信息
     *
     * @param status                  不传递或者为空表示获取全部状态下的报告；其他的代表获取对应审核状态的报告
     * @param sessionStatus           0：进行中；1：已结束
     */
    public static void getReportResponses(Context context, Long priId, String status, Integer sessionStatus, IHttpRequestListener<PatReportResponseRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "170");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("priId", priId);
        // Both filters are put without checks; a sessionStatus outside 0 or 1 is not rejected
        // here.
        requestParams.put("status", status);
        requestParams.put("sessionStatus", sessionStatus);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatReportResponseRes.class, getBaseSecurityConfig());
    }

    /**
     * 90130.180_更新就诊人状态
     */
    public static void updateRelationStatus(Context context, Long relationId, Integer status, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "180");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("relationId", relationId);
        // status is an Integer here, unlike the String status filter sent by getReportResponses.
        requestParams.put("status", status);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 90130.190_获取检查人就诊人收到的所有报告单信息
     */
    public static void getMyReportInfoList(Context context, Integer pageSize, Integer pageNum, IHttpRequestListener<MyPatReportInfoListRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "190");
        RequestParams2 requestParams = new RequestParams2();
        // pageSize comes before pageNum, matching getArticleList but not getConsultPage; both are
        // Integer, so swapped arguments still compile.
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), MyPatReportInfoListRes.class, getBaseSecurityConfig());
    }

    /**
     * 90130.210_根据关系id获取字符串结果
     */
    public static void getRelationString(Context context, Long relationId, IHttpRequestListener<String> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "210");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("relationId", relationId);
        // This is the only call in this class that passes String.class as the reply type, so its
        // listener is typed String.
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), String.class, getBaseSecurityConfig());
    }

    /**
     * 90130.220_是否绑定管理人标志Flag
     */
    public static void getPatModes(Context context, IHttpRequestListener<PatModeRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90130", "220");
        // Passes null as the params argument rather than an empty RequestParams2, since this call
        // builds no fields.
        CloudUtil.ajaxPost(url, null, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatModeRes.class, getBaseSecurityConfig());
    }

    /**
     * 90250.100_获取患者文章收藏分页
     */
    public static void getArticleList(Context context, Integer pageSize, Integer pageNum, IHttpRequestListener<PatArticleListRes> mIHttpRequestListener) {
        // Reads favourites from group 90250; removeArticle deletes from the same group.
        String url = WellebexUrlManager.getRestBusUrl("90250", "100");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("pageSize", pageSize);
        requestParams.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PatArticleListRes.class, getBaseSecurityConfig());
    }

    /**
     * 90250.101_删除患者文章收藏
     */
    public static void removeArticle(Context context, Long articleId, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90250", "101");
        RequestParams2 requestParams = new RequestParams2();
        // Deletion is keyed only by articleId; no patient or relation id is sent.
        requestParams.put("articleId", articleId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 40180.100_获取住院患者信息
     */
    public static void getInHospitalPatient(Context context, IHttpRequestListener<InHosPatRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40180", "100");
        // Uses the ajaxPost overload that takes no params argument, unlike getPatModes which
        // passes null. Neither sends fields of its own.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), InHosPatRes.class, getBaseSecurityConfig());
    }

    /**
     * 40180.110_获取住院流程备注
     */
    public static void getInpatientRemark(Context context, String accZyId, IHttpRequestListener<InpatientRemarkRes> mIHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40180", "110");
        RequestParams2 requestParams = new RequestParams2();
        // accZyId is the same String key that saveInpatientRemark sends, so a remark is read and
        // saved under one value.
        requestParams.put("accZyId", accZyId);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), InpatientRemarkRes.class, getBaseSecurityConfig());
    }

    /**
     * 40180.120_保存住院流程备注
     */
    public static void saveInpatientRemark(Context context, String accZyId, String remark, IHttpRequestListener<Boolean> mIHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40180", "120");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("accZyId", accZyId);
        // remark is sent as given with no length check; the outcome reaches a Boolean listener and
        // no reply class is passed.
        requestParams.put("remark", remark);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), null, getBaseSecurityConfig());
    }
    /**
     * 90040.140_识别身份证信息
     */
    public static void recognizeIdCard(Context context, String idCardType, String imgBase64, String side, IHttpRequestListener<PrescriptionPatientInfoRes> mIHttpRequestListener) {
        // Sits in group 90040 alongside the 130 route of getConsDetail, and expects a
        // PrescriptionPatientInfoRes reply.
        String url = WellebexUrlManager.getRestBusUrl("90040", "140");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("idCardType", idCardType);
        // imgBase64 carries the whole encoded image inside the request parameters, so the body
        // grows with the image. idCardType and side are forwarded without checks.
        requestParams.put("imgBase64", imgBase64);
        requestParams.put("side", side);
        CloudUtil.ajaxPost(url, requestParams, getRestRequestHeader(true), context, new CommonCallBack(mIHttpRequestListener), PrescriptionPatientInfoRes.class, getBaseSecurityConfig());
    }
}
