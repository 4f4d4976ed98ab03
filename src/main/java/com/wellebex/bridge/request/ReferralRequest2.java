/*
 * Builds and sends the POST requests for the referral and consultation features as static methods
 * with no shared state, so they can be called in any order. Each method resolves its URL from
 * WellebexUrlManager.getReferralRestBusUrl with a pair of string codes. It then packs its
 * arguments into a RequestParams2, or takes a JSONObject body the caller built, and hands
 * everything to CloudUtil.ajaxPost. Every call passes the same header from
 * getRestRequestHeader(true) and the inherited getBaseSecurityConfig(). Every method returns void,
 * so results reach the caller only through the listener, wrapped in a CommonCallBack. List
 * arguments are first turned into JSON arrays of objects.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.doctor.PrpDocBizRes;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.groupconsultation.PayInfoVoRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ForwardReferralTicketRes;
import com.wellebex.bridge.response.referral.ReferralConsListRes;
import com.wellebex.bridge.response.referral.ReferralCreateRes;
import com.wellebex.bridge.response.referral.ReferralDetailRes;
import com.wellebex.bridge.response.referral.ReferralDynamicListRes;
import com.wellebex.bridge.response.referral.ReferralEntryRes;
import com.wellebex.bridge.response.referral.ReferralHosGroupRes;
import com.wellebex.bridge.response.referral.ReferralListRes;
import com.wellebex.bridge.response.referral.ReferralSectionTypeRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static request methods and declares no fields. It extends BaseRequestManager so that
 * getRestRequestHeader and getBaseSecurityConfig are available to every call.
 */
public class ReferralRequest2 extends BaseRequestManager {
    /**
     * 就诊人电子病历列表
     */
    public static void loadConsultationList(Context context, Long patId,
        Integer pageNum, Integer pageSize, IHttpRequestListener<ReferralConsListRes> listener) {
        // The code pair picks the endpoint, and both codes matter. The second code alone does not
        // identify a call: "170" pairs with "70010" in refuseReferral and with "70020" in
        // loadDoctorBizInfo.
        String RequestUrl_loadConsultationList = WellebexUrlManager
            .getReferralRestBusUrl("70010", "290");
        RequestParams2 params = new RequestParams2();
        // patId and the paging values are put as given, with no null or range check before
        // sending.
        params.put("patId", patId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // ReferralConsListRes.class tells ajaxPost what type to parse the reply into. That parsed
        // reply is what the wrapped listener receives.
        CloudUtil.ajaxPost(RequestUrl_loadConsultationList,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            ReferralConsListRes.class,
            getBaseSecurityConfig());
    }

    /**
     * 获取病例列表
     */
    public static void loadReferralList(Context context, Integer pageNum,
        Integer pageSize, IHttpRequestTimeListener<ReferralListRes> listener) {
        // Takes the same arguments and reply type as loadReferralListByPage, but uses the second
        // code "100" instead of "150". Swapping one method for the other changes which endpoint is
        // hit.
        String RequestUrl_loadReferralList = WellebexUrlManager
            .getReferralRestBusUrl("70010",
                "100");
        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        CloudUtil.ajaxPost(RequestUrl_loadReferralList,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            ReferralListRes.class,
            getBaseSecurityConfig());
    }

    /**
     * 获取病例详情(转诊、会诊通用)
     */
    public static void loadReferralDetail(Context context, Long rtId,
        IHttpRequestListener<ReferralDetailRes> listener) {
        // Only rtId identifies the record here. loadReferralDetailByRecord also sends rrId and
        // uses code "180" with a time-aware listener.
        String RequestUrl_loadReferralDetail = WellebexUrlManager
            .getReferralRestBusUrl("70010",
                "110");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);

        CloudUtil.ajaxPost(RequestUrl_loadReferralDetail,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            ReferralDetailRes.class,
            getBaseSecurityConfig());
    }

    /**
     * 提交转诊、会诊（创建者）
     */
    public static void submitTransfer(Context context, Long rtId, List<ReferralTransfer> referralTransfer,
        IHttpRequestListener<String> listener) {
        String RequestUrl_submitTransfer = WellebexUrlManager
            .getReferralRestBusUrl("70010",
                "141");
        RequestParams2 params = new RequestParams2();

        params.put("rtId", rtId);
        if (!InputValidator.isListEmpty(referralTransfer)) {
            JSONArray jsonArray = new JSONArray();
            for (ReferralTransfer item : referralTransfer) {
                // The try wraps one item at a time. jsonArray.put is the last step inside it, so
                // an item that throws is logged and dropped while the remaining items are still
                // added.
                try {
                    // 创建JSONObject，对应这样的元素：{"hosId":111,"sectId":22,"toDocs":[{"docId":10},{"docId":10}]}
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("hosId", item.getToHosId());
                    jsonObject.put("sectId", item.getToSectId());
                    if (item.getToDocId() != null && item.getToDocId().length > 0) {
                        // 创建JSONArray，对应这样的元素：[{"docId":10},{"docId":10}]
                        JSONArray toDocsArray = new JSONArray();
                        // Every id is wrapped in its own object rather than placed as a bare
                        // number. Two ids 10 and 12 therefore become two {"docId":...} entries, in
                        // array order.
                        for (Long docId : item.getToDocId()) {
                            // 单个的JSONObject，对应{"docId":10}
                            JSONObject docObject = new JSONObject();
                            docObject.put("docId", docId);
                            toDocsArray.put(docObject);
                        }
                        jsonObject.put("toDocs", toDocsArray);
                    }
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
            // The array is still put when every item failed, in which case it is sent empty.
            params.put("toDoctors", jsonArray);
        }

        // No reply class is given here, and the listener is typed String rather than a response
        // class.
        CloudUtil.ajaxPost(RequestUrl_submitTransfer,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            null,
            getBaseSecurityConfig());
    }

    /**
     * 编辑诊断（创建者）
     */
    public static void submitDiagnosis(Context context, Long rtId,
        List<PrescriptionDiagnosisListRes> diag,
        IHttpRequestListener<String> listener) {
        String RequestUrl_submitDiagnosis = WellebexUrlManager
            .getReferralRestBusUrl("70010",
                "144");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        // An empty or null diagnosis list leaves the "diagnosis" key out. submitOpinion differs:
        // it always sends the key, even with an empty array.
        if (!InputValidator.isListEmpty(diag)) {
            JSONArray jsonArray = new JSONArray();
            for (PrescriptionDiagnosisListRes item : diag) {
                // Same per-item try as in submitTransfer. An entry whose put throws is logged and
                // skipped, and the rest are kept.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("icdCode", item.getIcdCode());
                    jsonObject.put("icdName", item.getIcdName());
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
            params.put("diagnosis", jsonArray);
        }

        CloudUtil.ajaxPost(RequestUrl_submitDiagnosis,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            null,
            getBaseSecurityConfig());
    }

    /**
     * 创建病历
     */
    public static void createReferral(Context context, JSONObject params,
        IHttpRequestListener<ReferralCreateRes> listener) {
        // The caller supplies the whole body. No field is added or checked here, so the JSONObject
        // goes to ajaxPost unchanged.
        String RequestUrl_createReferral = WellebexUrlManager
            .getReferralRestBusUrl("70010", "130");

        // The JSONObject is passed straight through. submitOrder and submitOrderTicket instead
        // convert their bodies with CommonUtils.jsonToMap first.
        CloudUtil.ajaxPost(RequestUrl_createReferral,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            ReferralCreateRes.class,
            getBaseSecurityConfig());
    }

    /**
     * 取消病历
     */
    public static void withdrawReferral(Context context, Long rtId,
        IHttpRequestListener<String> listener) {
        // Sends only rtId. Like other calls with no response class, the listener is typed String.
        String RequestUrl_withdrawReferral = WellebexUrlManager
            .getReferralRestBusUrl("70010", "120");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);

        CloudUtil.ajaxPost(RequestUrl_withdrawReferral,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            null,
            getBaseSecurityConfig());
    }

    /**
     * 获取医生转诊、会诊相关信息
     */
    public static void loadDoctorBizInfo(Context context, Long docId,
        IHttpRequestListener<PrpDocBizRes> listener) {
        // Uses first code "70020", as do the other doctor-setting and lookup calls such as
        // updateDoctorSettings and loadReferralEntry.
        String RequestUrl_loadDoctorBizInfo = WellebexUrlManager
            .getReferralRestBusUrl("70020", "170");
        RequestParams2 params = new RequestParams2();
        params.put("docId", docId);

        CloudUtil.ajaxPost(RequestUrl_loadDoctorBizInfo,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            PrpDocBizRes.class,
            getBaseSecurityConfig());
    }

    /**
     * 编辑/提交就诊人信息（创建者）
     */
    public static void updatePatientInfo(Context context, Long rtId, String patName, String patIdCardNo,
        Integer patSex, String patPhoneNo, Integer patPayType, String medInsCardNo, String patAddr,
        Integer patAge, IHttpRequestListener<Boolean> listener) {
        String RequestUrl_updatePatientInfo = WellebexUrlManager
            .getReferralRestBusUrl("70010", "142");
        // Every patient field is put on each call, whether or not the caller changed it. Callers
        // editing one field must still pass the other values they want kept.
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("patName", patName);
        params.put("patIdCardNo", patIdCardNo);
        params.put("patSex", patSex);
        params.put("patPhoneNo", patPhoneNo);
        params.put("patPayType", patPayType);
        params.put("medInsCardNo", medInsCardNo);
        params.put("patAddr", patAddr);
        params.put("patAge", patAge);

        // The reply is parsed as a Boolean.class and delivered to a Boolean listener.
        CloudUtil.ajaxPost(RequestUrl_updatePatientInfo,
            params,
            BaseRequestManager.getRestRequestHeader(true),
            context,
            new CommonCallBack(listener),
            Boolean.class,
            getBaseSecurityConfig());
    }

    /**
     * 加载支付信息
     *
     * @param context  请求上下文
     * @param orderId  支付流水号
     * @param channels 支付渠道，空时不传
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void loadPayInfo(Context context, Long orderId, List<Integer> channels,
        IHttpRequestListener<PayInfoVoRes> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "260");
        RequestParams2 params = new RequestParams2();
        params.put("orderId", orderId);
        // Matches the documented rule that channels are omitted when empty. A null or empty list
        // sends only orderId.
        if (!InputValidator.isListEmpty(channels)) {
            JSONArray jsonArray = new JSONArray();
            for (Integer channel : channels) {
                // Null entries are skipped one by one, so [1, null, 3] is sent as [1,3]. A list of
                // only nulls still passes the empty check above, so "channels" goes out as an
                // empty array.
                if (channel != null) {
                    jsonArray.put(channel);
                }
            }
            params.put("channels", jsonArray);
        }

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), PayInfoVoRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交转诊单/转诊申请
     */
    public static void forwardReferralTicket(Context context, JSONObject params,
        IHttpRequestListener<ForwardReferralTicketRes> listener) {
        // Like createReferral, the caller's JSONObject is the whole body and is passed through
        // unchanged.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "270");

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ForwardReferralTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交转诊单/订诊申请
     */
    public static void submitOrderTicket(Context context, JSONObject jsonBody,
        IHttpRequestListener<OrderTicketRes> listener) {
        // This code pair "70010","230" is also used by updateOrderCondition. There the body is
        // built from rtId and the condition fields instead of a caller JSONObject.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "230");

        // The body is converted to a map with CommonUtils.jsonToMap before posting, so ajaxPost
        // receives a Map instead of the JSONObject itself.
        CloudUtil.ajaxPost(url, CommonUtils.jsonToMap(jsonBody), BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), OrderTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 移除会诊记录(仅会诊申请人)
     *
     * @param context  请求上下文
     * @param rtId     转诊id
     * @param rtrId    转诊申请id
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void removeReferralRecord(Context context, Long rtId, Long rtrId,
        IHttpRequestListener<String> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "143");
        // Both rtId and rrId are sent. rtId names the ticket and rrId the record inside it that is
        // removed.
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("rtrId", rtrId);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 提交资料（创建者）
     *
     * @param context      请求上下文
     * @param rtId         转诊id
     * @param refResources 资料列表
     * @param listener     请求监听器，请求的json转化为对应Rest类
     */
    public static void submitReferralResources(Context context, Long rtId,
        List<ReferralTicketRes> refResources, IHttpRequestListener<ReferralTicketRes> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "145");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        // Empty or null resource lists leave out the "refResources" key. Only resUrl and resType
        // are copied from each entry; other fields of ReferralTicketRes are not sent.
        if (!InputValidator.isListEmpty(refResources)) {
            JSONArray jsonArray = new JSONArray();
            for (ReferralTicketRes refResource : refResources) {
                // Each resource gets its own try, so a failing entry is logged and dropped without
                // stopping the loop.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("resUrl", refResource.getResUrl());
                    jsonObject.put("resType", refResource.getResType());
                    jsonArray.put(jsonObject);
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
            params.put("refResources", jsonArray);
        }

        // The reply is parsed as ReferralTicketRes, the same type used for the input list.
        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取病例列表.(分页版)
     *
     * @param context  请求上下文
     * @param pageNum  从第几页显示
     * @param pageSize 每页显示几条记录
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void loadReferralListByPage(Context context, Integer pageNum, Integer pageSize,
        IHttpRequestTimeListener<ReferralListRes> listener) {

        // Same parameters and reply type as loadReferralList, but sent to the "150" endpoint.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "150");
        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralListRes.class, getBaseSecurityConfig());
    }

    /**
     * 接收者提交接诊相关信息
     *
     * @param context              请求上下文
     * @param rtId                 转诊ticket Id
     * @param rrId                 转诊申请单记录id
     * @param rcptAdmissionDate    入院日期
     * @param rcptRegistrationPlace 登记地点
     * @param rcptAttendingDocName 接诊医生姓名
     * @param rcptContacts         接收入院的联系人姓名
     * @param rcptContactsPhoneNo  接收入院的联系人电话号码
     * @param rcptTips             温馨提示
     * @param rcptAgreement        协议同意
     * @param listener             请求监听器，请求的json转化为对应Rest类
     */
    public static void submitReceptionInfo(Context context, Long rtId, Long rrId,
        String rcptAdmissionDate, String rcptRegistrationPlace, String rcptAttendingDocName,
        String rcptContacts, String rcptContactsPhoneNo, String rcptTips,
        String rcptAgreement, IHttpRequestListener<Boolean> listener) {

        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "160");
        // All reception fields are sent as strings, including the admission date and agreement
        // flag. No format or null check is applied, so the caller must supply them in whatever
        // form the server expects.
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("rrId", rrId);
        params.put("rcptAdmissionDate", rcptAdmissionDate);
        params.put("rcptRegistrationPlace", rcptRegistrationPlace);
        params.put("rcptAttendingDocName", rcptAttendingDocName);
        params.put("rcptContacts", rcptContacts);
        params.put("rcptContactsPhoneNo", rcptContactsPhoneNo);
        params.put("rcptTips", rcptTips);
        params.put("rcptAgreement", rcptAgreement);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 拒绝转诊申请
     *
     * @param context      请求上下文
     * @param rtId         电子病历id
     * @param rrId         申请记录id
     * @param refuseReason 拒绝原因
     * @param otherReason  其他原因
     * @param listener     请求监听器，请求的json转化为对应Rest类
     */
    public static void refuseReferral(Context context, Long rtId, Long rrId, String refuseReason,
        String otherReason, IHttpRequestListener<Boolean> listener) {

        // Both refuseReason and otherReason are always put. The caller decides which is filled;
        // nothing here enforces that one is present.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "170");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("rrId", rrId);
        params.put("refuseReason", refuseReason);
        params.put("otherReason", otherReason);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 获取病例详情（转诊、会诊通用）
     *
     * @param context  请求上下文
     * @param rtId     病例id
     * @param rrId     病例申请id
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void loadReferralDetailByRecord(Context context, Long rtId, Long rrId,
        IHttpRequestTimeListener<ReferralDetailRes> listener) {
        // Unlike loadReferralDetail, this adds rrId and reports through an
        // IHttpRequestTimeListener.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "180");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("rrId", rrId);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载转诊、会诊动态（带分页）
     *
     * @param context  请求上下文
     * @param rtId     病例id
     * @param type     记录所属类型
     * @param pageNum  从第几页显示
     * @param pageSize 每页显示几条记录
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void loadReferralDynamics(Context context, Long rtId, Integer type, Integer pageNum,
        Integer pageSize, IHttpRequestListener<ReferralDynamicListRes> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "191");
        // type selects which kind of records are listed. It is sent with the paging values exactly
        // as passed.
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralDynamicListRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取转诊、会诊入口信息状态
     *
     * @param context  请求上下文
     * @param prdCode  产品代码
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void loadReferralEntry(Context context, String prdCode,
        IHttpRequestListener<ReferralEntryRes> listener) {
        // Sends only prdCode. The first code "70020" marks this as one of the doctor and entry
        // lookups.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70020", "100");
        RequestParams2 params = new RequestParams2();
        params.put("prdCode", prdCode);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralEntryRes.class, getBaseSecurityConfig());
    }

    /**
     * 修改病例单个字段的值(创建者)
     *
     * @param context    请求上下文
     * @param rtId       病例id
     * @param fieldName  属性名
     * @param fieldValue 属性值
     * @param listener   请求监听器，请求的json转化为对应Rest类
     */
    public static void updateReferralField(Context context, Long rtId, String fieldName,
        String fieldValue, IHttpRequestListener<Boolean> listener) {
        // Edits one field per call by name. Because fieldValue is a String, numbers or dates must
        // already be formatted by the caller.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "140");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("fieldName", fieldName);
        params.put("fieldValue", fieldValue);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 更新医生转诊、会诊设置
     *
     * @param context         请求上下文
     * @param enableReferral  转诊功能是否启用
     * @param enableConsult   会诊功能是否启用
     * @param chargeAsConsult 会诊收费方式
     * @param serviceFee      收费金额
     * @param sectId          科室id
     * @param listener        请求监听器，请求的json转化为对应Rest类
     */
    public static void updateDoctorSettings(Context context, Integer enableReferral, Integer enableConsult,
        Integer chargeAsConsult, Double serviceFee, Long sectId, IHttpRequestListener<PrpDocBizRes> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70020", "180");
        // All five settings are put together on every call. serviceFee travels as a Double, and
        // the flags as Integers rather than booleans.
        RequestParams2 params = new RequestParams2();
        params.put("enableReferral", enableReferral);
        params.put("enableConsult", enableConsult);
        params.put("chargeAsConsult", chargeAsConsult);
        params.put("serviceFee", serviceFee);
        params.put("sectId", sectId);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), PrpDocBizRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取科室服务大类
     */
    public static void loadSectionTypes(Context context, Long hosId,
        IHttpRequestTimeListener<ReferralSectionTypeRes> listener) {
        // Only hosId is sent, under first code "70010". loadSectionTypesByQuery uses "70020" and
        // adds queryType, while parsing into the same ReferralSectionTypeRes.
        String url = WellebexUrlManager.getReferralRestBusUrl("70010",
            "210");
        RequestParams2 params = new RequestParams2();
        params.put("hosId", hosId);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralSectionTypeRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据医院ID和转诊医院类型获取医院下科室列表
     *
     * @param context   请求上下文
     * @param hosId     医院id
     * @param queryType 转诊科室类型
     * @param listener  请求监听器，请求的json转化为对应Rest类
     */
    public static void loadSectionTypesByQuery(Context context, Long hosId, Integer queryType,
        IHttpRequestTimeListener<ReferralSectionTypeRes> listener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70020",
            "200");
        RequestParams2 params = new RequestParams2();
        params.put("hosId", hosId);
        params.put("queryType", queryType);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralSectionTypeRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交转诊单/订诊申请
     *
     * @param context  请求上下文
     * @param jsonBody 请求实体
     * @param listener 请求监听器，请求的json转化为对应Rest类
     */
    public static void submitOrder(Context context, JSONObject jsonBody,
        IHttpRequestListener<OrderTicketRes> listener) {
        // Uses the "220" endpoint; otherwise this is built like submitOrderTicket, including the
        // jsonToMap conversion of the body.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "220");
        CloudUtil.ajaxPost(url, CommonUtils.jsonToMap(jsonBody), BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), OrderTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 编辑病例条件(会诊)
     */
    public static void updateOrderCondition(Context context, Long rtId, String validity,
        String ill_stability, String critically, IHttpRequestListener<OrderTicketRes> listener) {
        // Shares the "70010","230" pair with submitOrderTicket but sends fixed condition fields
        // instead of a caller-built body.
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70010", "230");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("validity", validity);
        // The keys differ from the parameter names: ill_stability goes out as "illStability" and
        // critically as "criticality". Renaming the parameters does not change what is sent.
        params.put("illStability", ill_stability);
        params.put("criticality", critically);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), OrderTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取转诊/订诊医院分组列表
     *
     * @param context      请求上下文
     * @param queryType    查询类型
     * @param referralType 转诊类型
     * @param listener     请求监听器，请求的json转化为对应Rest类
     */
    public static void loadHospitalGroups(Context context, Integer queryType, Integer referralType,
        IHttpRequestListener<ReferralHosGroupRes> listener) {
        String url = WellebexUrlManager
            .getReferralRestBusUrl("70020", "190");
        RequestParams2 params = new RequestParams2();
        // queryType and referralType are forwarded unchecked; the server interprets their values.
        params.put("queryType", queryType);
        params.put("referralType", referralType);

        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), ReferralHosGroupRes.class, getBaseSecurityConfig());
    }

    /**
     * 接诊医生提交参加会诊的意见
     *
     * @param context   请求上下文
     * @param rtId      转诊id
     * @param rrId      转诊申请患者记录id
     * @param opinion   建议
     * @param diagnosis 提交意见后的诊断
     * @param listener  请求监听器，请求的json转化为对应Rest类
     */
    public static void submitOpinion(Context context, Long rtId, Long rrId, String opinion,
        List<PrescriptionDiagnosisListRes> diagnosis, IHttpRequestListener<Map<String, Boolean>> listener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70010",
            "240");
        RequestParams2 params = new RequestParams2();
        params.put("rtId", rtId);
        params.put("rrId", rrId);
        params.put("opinion", opinion);
        // 诊断
        JSONArray jsonArray = new JSONArray();
        if (!InputValidator.isListEmpty(diagnosis)) {
            for (PrescriptionDiagnosisListRes res : diagnosis) {
                // Each diagnosis entry is a RequestParams2 holding icdCode and icdName, rather
                // than a JSONObject as in submitDiagnosis. No per-item try surrounds it.
                RequestParams2 requestParams2 = new RequestParams2();
                requestParams2.put("icdCode", res.getIcdCode());
                requestParams2.put("icdName", res.getIcdName());
                jsonArray.put(requestParams2);
            }
        }
        params.put("diagnosis", jsonArray);

        // No reply class is given, even though the listener is typed Map<String, Boolean>.
        CloudUtil.ajaxPost(url, params, BaseRequestManager.getRestRequestHeader(true), context,
            new CommonCallBack(listener), null, getBaseSecurityConfig());
    }
}
