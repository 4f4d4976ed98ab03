/*
 * Wraps a set of consultation and referral endpoints as static fire-and-forget calls: each method
 * resolves a URL from WellebexUrlManager.getReferralRestBusUrl with the fixed first argument
 * "70030" and a per-call code, fills a RequestParams2 (or passes null or the caller's JSONObject),
 * and posts it through CloudUtil.ajaxPost. Every call sends the header from
 * getRestRequestHeader(true) and the config from getBaseSecurityConfig(), and wraps the caller's
 * listener in a new CommonCallBack, so results arrive only through that listener. No state is kept
 * between calls, so methods may be called in any order. List arguments become JSONArray values.
 * Some methods leave the key out for an empty list; others always send an array, possibly empty.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.doctor.DocVoListRes;
import com.wellebex.bridge.response.doctor.DocVoRes;
import com.wellebex.bridge.response.groupconsultation.AllowModifyOpinionRes;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.response.groupconsultation.ConsultOpinionRes;
import com.wellebex.bridge.response.groupconsultation.ConsultReportDetailRes;
import com.wellebex.bridge.response.groupconsultation.ConsultSectionParentRes;
import com.wellebex.bridge.response.groupconsultation.ConsultationRoomRes;
import com.wellebex.bridge.response.groupconsultation.GroupConsulListRes;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.response.groupconsultation.OrderTicketRes;
import com.wellebex.bridge.response.groupconsultation.StartGroupVideoRes;
import com.wellebex.bridge.response.groupconsultation.TeleconferenceRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralConsListRes;
import com.wellebex.bridge.response.referral.ReferralDynamicRes;
import com.wellebex.bridge.response.referral.ReferralHosGroupRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static request builders and adds no fields, so it relies on BaseRequestManager for
 * getRestRequestHeader and getBaseSecurityConfig.
 */
public class ReferralRequest extends BaseRequestManager{

    /*
     * 请求申请会诊列表
     */
    public static void queryReferralConsList(Context context, Long patId, Integer pageNum, Integer pageSize, IHttpRequestListener<ReferralConsListRes> requestListener) {
        // The second argument is the only part of the URL that changes between methods in this
        // class; reusing a code here would send this request to another method's endpoint.
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "860");

        RequestParams2 params = new RequestParams2();
        // The three values are put as given, so a null patId, pageNum or pageSize is handed to
        // RequestParams2 unchanged.
        params.put("patId", patId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // The result is parsed as ReferralConsListRes and delivered to requestListener through
        // CommonCallBack; the method returns before the response arrives.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListener), ReferralConsListRes.class, getBaseSecurityConfig());
    }


    /**
     * 获取会诊科室
     */
    public static void queryConsultSectionParents(Context context, final IHttpRequestTimeListener<ConsultSectionParentRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "120");
        // Sends null in place of a parameter object, so the request carries no body fields; only
        // the URL and headers select the data.
        CloudUtil.ajaxPost(url, null, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ConsultSectionParentRes.class, getBaseSecurityConfig());

    }


    /**
     * 会诊详情
     */
    public static void fetchGroupConsultDetail(Context context, Long ctId, Long ctrId, final IHttpRequestListener<GroupConsultDetailRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "410");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);

        // Both ctId and ctrId are sent; fetchGroupConsultByCtId below reaches a different code
        // with ctId alone but parses into the same GroupConsultDetailRes type.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), GroupConsultDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据ctId获取会诊详情
     */
    public static void fetchGroupConsultByCtId(Context context, Long ctId, final IHttpRequestListener<GroupConsultDetailRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "310");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        // Same response type as fetchGroupConsultDetail, so one listener type can serve both
        // lookups.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), GroupConsultDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 会诊报告详情
     */
    public static void fetchConsultReportDetail(Context context, Long crId, final IHttpRequestListener<ConsultReportDetailRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "330");

        RequestParams2 params = new RequestParams2();
        params.put("crId", crId);

        // The single crId key picks the report; the reply is parsed as ConsultReportDetailRes.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ConsultReportDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 检查会诊医生状态
     */
    public static void checkConsultDoctorState(Context context, Long ctId, Long ctrId, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "250");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);

        // Boolean.class is passed as the response type, so the listener receives a Boolean rather
        // than a custom response object.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 专家回复意见
     */
    public static void fetchConsultOpinion(Context context, Long ctrId, final IHttpRequestListener<ConsultOpinionRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "450");

        RequestParams2 params = new RequestParams2();
        params.put("ctrId", ctrId);

        // Only ctrId is sent, with no ctId, unlike checkConsultDoctorState which sends both.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ConsultOpinionRes.class, getBaseSecurityConfig());
    }

    /**
     * 修改会诊意见按钮判断
     */
    public static void fetchAllowModifyOpinion(Context context, Long ctId, final IHttpRequestListener<AllowModifyOpinionRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "441");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        // Parses into AllowModifyOpinionRes; ctId alone selects the record.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), AllowModifyOpinionRes.class, getBaseSecurityConfig());
    }

    /**
     * 邀请专家医生列表
     */
    public static void fetchDocVoList(Context context, List<Long> hosIds, List<Long> sectionIds, Integer pageNum, Integer pageSize, final IHttpRequestTimeListener<DocVoListRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "100");

        // Paging values go in first; the filter arrays below are added only when their lists have
        // entries.
        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // When isListEmpty reports hosIds empty, no hosIds key is sent at all, rather than an
        // empty array; for example hosIds of [3, 7] is sent as "hosIds": [3, 7].
        if(!InputValidator.isListEmpty(hosIds)){
            JSONArray arr = new JSONArray();
            for(Long hosId : hosIds){
                arr.put(hosId);
            }
            params.put("hosIds", arr);
        }

        // The sectionIds argument is sent under the key conSectId2, so the server-side name
        // differs from the Java parameter name.
        if(!InputValidator.isListEmpty(sectionIds)){
            JSONArray arr = new JSONArray();
            for(Long sectId : sectionIds){
                arr.put(sectId);
            }
            params.put("conSectId2", arr);
        }

        // Uses an IHttpRequestTimeListener, which is still wrapped by the same CommonCallBack
        // constructor as the plain listeners.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), DocVoListRes.class, getBaseSecurityConfig());

    }

    /**
     * 会诊列表
     */
    public static void fetchGroupConsulList(Context context, Integer pageNum, Integer pageSize, final IHttpRequestListener<GroupConsulListRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "300");

        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // Same response type and paging keys as fetchGroupConsulPage, but code "300" instead of
        // "400", so the two reach different endpoints.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), GroupConsulListRes.class, getBaseSecurityConfig());
    }

    /**
     * 更新诊断
     */
    public static void saveConsultDiagnosis(Context context, Long ctId, List<PrescriptionDiagnosisListRes> diagnosis, final IHttpRequestListener<String> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "220");


        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        // The diagnosis key is left out entirely when the list is empty, unlike
        // updateConsultContent and updateConsultOpinion, which always send an array.
        if(!InputValidator.isListEmpty(diagnosis)) {
            JSONArray arr = new JSONArray();

            for (PrescriptionDiagnosisListRes item : diagnosis) {
                // Each diagnosis becomes a JSONObject with just icdCode and icdName; any other
                // fields of PrescriptionDiagnosisListRes are not sent.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("icdCode", item.getIcdCode());
                    obj.put("icdName", item.getIcdName());
                    arr.put(obj);
                }catch (Exception e){
                    // An exception while building one entry is logged and that entry is left out;
                    // the loop continues, so the remaining diagnoses are still sent.
                    AppManager.getInstance().getLogger().logException(e);
                }
            }

            params.put("diagnosis", arr);
        }

        // Passes null as the response class, so no typed parse target is given to ajaxPost even
        // though the listener is declared for String.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 按照ctId获取邀请专家医生列表
     */
    public static void fetchDocVoListByCtId(Context context, Long ctId, List<Long> sectionIds, Integer pageNum, Integer pageSize, final IHttpRequestTimeListener<DocVoListRes> httpRequestListener) {
        // Like fetchDocVoList but scoped by ctId and with no hospital filter; it uses code "130".
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "130");


        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // ctId is sent even if null; only the section filter below is conditional.
        params.put("ctId", ctId);

        if(!InputValidator.isListEmpty(sectionIds)){
            JSONArray arr = new JSONArray();
            for(Long sectionId : sectionIds){
                arr.put(sectionId);
            }
            // As in fetchDocVoList, an empty sectionIds list sends no conSectId2 key.
            params.put("conSectId2", arr);
        }

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), DocVoListRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取会诊动态
     */
    public static void fetchReferralDynamic(Context context, Long ctId, final IHttpRequestListener<ReferralDynamicRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "600");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ReferralDynamicRes.class, getBaseSecurityConfig());
    }

    /**
     * 开启视频通话
     */
    public static void startGroupVideo(Context context, String roomNo, Long orderId, List<ConsDocRes> docIds, final IHttpRequestListener<StartGroupVideoRes> httpRequestListener) {
        // Starts a room session for roomNo and orderId with the chosen doctors.
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "800");

        RequestParams2 params = new RequestParams2();
        params.put("roomNo", roomNo);
        params.put("orderId", orderId);
        // The array is created before the empty check, so docIds is always present in the body, as
        // [] when the list is empty.
        JSONArray array = new JSONArray();

        if(!InputValidator.isListEmpty(docIds)){
           for(ConsDocRes docVoRes : docIds){
               // Only getDocId is read from each ConsDocRes, so the array holds bare ids in list
               // order; duplicates in the list are sent as duplicates.
               array.put(docVoRes.getDocId());
           }
        }

        params.put("docIds", array);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), StartGroupVideoRes.class, getBaseSecurityConfig());
    }

    /**
     * 邀请专家-选择医院 列表
     */
    public static void fetchReferralHosGroups(Context context, final IHttpRequestTimeListener<ReferralHosGroupRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "110");
        // No parameters are needed; the reply lists hospital groups parsed as ReferralHosGroupRes.
        CloudUtil.ajaxPost(url, null, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ReferralHosGroupRes.class, getBaseSecurityConfig());
    }

    /**
     * 申请会诊
     */
    public static void createOrderTicket(Context context, Integer isInvitePat, List<Long> docIds, Long patId, String patName, Integer patSex, String patPheNo, Integer patAge, final IHttpRequestTimeListener<OrderTicketRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "200");

        RequestParams2 params = new RequestParams2();
        // isInvitePat is sent as given; its values are not checked here.
        params.put("isInvitePat", isInvitePat);

        if(!InputValidator.isListEmpty(docIds)){
            JSONArray arr = new JSONArray();
            for(Long docId : docIds){
                arr.put(docId);
            }
            // docIds is omitted when empty here, while inviteDoctors and the room methods send an
            // empty array instead.
            params.put("docIds", arr);
        }

        params.put("patId", patId);
        params.put("patName", patName);
        params.put("patSex", patSex);
        // The patPheNo argument is sent under the key patPhoneNo, so renaming the Java parameter
        // does not change the wire name.
        params.put("patPhoneNo", patPheNo);
        params.put("patAge", patAge);

        // The reply is parsed as OrderTicketRes, the same type fetchOrderTicket uses.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), OrderTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 更新会诊单字段
     */
    public static void updateConsultField(Context context, Long ctId, String fieldName, String fieldValue, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "210");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        // fieldName and fieldValue are passed through as strings, so which field is changed is
        // decided by the caller; nothing here restricts the names.
        params.put("fieldName", fieldName);
        params.put("fieldValue", fieldValue);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 获取转诊凭证
     */
    public static void fetchReferralTicket(Context context, JSONObject reqParams, final IHttpRequestListener<ReferralTicketRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "240");
        // The caller's JSONObject is posted as the body untouched, so the caller must supply every
        // key this endpoint needs.
        CloudUtil.ajaxPost(url, reqParams, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ReferralTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取预约凭证
     */
    public static void fetchOrderTicket(Context context, Long ctId, String validity, final IHttpRequestListener<OrderTicketRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "260");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        // validity is sent as a String exactly as supplied; no format is enforced here.
        params.put("validity", validity);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), OrderTicketRes.class, getBaseSecurityConfig());
    }

    /**
     * 更新会诊申请单
     */
    public static void updateConsultContent(Context context, Long ctId, String content, List<PrescriptionDiagnosisListRes> diagnosis, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "320");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("content", content);

        // Built outside the emptiness check, so diagnosis is always sent, as [] when there are
        // none.
        JSONArray arr = new JSONArray();

        if(!InputValidator.isListEmpty(diagnosis)) {
            for (PrescriptionDiagnosisListRes item : diagnosis) {
                // Each diagnosis is wrapped in its own RequestParams2 with icdCode and icdName and
                // put into the array; unlike saveConsultDiagnosis there is no try/catch around
                // this.
                RequestParams2 rp = new RequestParams2();
                rp.put("icdCode", item.getIcdCode());
                rp.put("icdName", item.getIcdName());
                arr.put(rp);
            }
        }

        params.put("diagnosis", arr);

        // No response class is given; the Boolean listener is driven by CommonCallBack alone.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 会诊列表
     */
    public static void fetchGroupConsulPage(Context context, Integer pageNum, Integer pageSize, final IHttpRequestListener<GroupConsulListRes> httpRequestListener) {
        // Shares keys and GroupConsulListRes with fetchGroupConsulList; only the code "400"
        // differs.
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "400");

        RequestParams2 params = new RequestParams2();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), GroupConsulListRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据会诊工单编号获取会诊房间信息
     */
    public static void fetchConsultationRoom(Context context, Long ctId, final IHttpRequestTimeListener<ConsultationRoomRes> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "500");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        // Looks up the room for one ctId and parses it as ConsultationRoomRes.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), ConsultationRoomRes.class, getBaseSecurityConfig());
    }


    /**
     * 更新会诊意见
     */
    public static void updateConsultOpinion(Context context, Long ctId, Long ctrId, String opinion, List<PrescriptionDiagnosisListRes> diagnosis, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "440");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        params.put("opinion", opinion);
        // The array is always sent, even when empty, so sending no diagnoses replaces them with an
        // empty list rather than leaving the field out.
        JSONArray arr = new JSONArray();

        if(!InputValidator.isListEmpty(diagnosis)){

            for(PrescriptionDiagnosisListRes item : diagnosis){
                RequestParams2 p = new RequestParams2();
                p.put("icdCode", item.getIcdCode());
                p.put("icdName", item.getIcdName());
                arr.put(p);
            }
        }

        // Added after ctId, ctrId and opinion; the key order in the body follows the put order.
        params.put("diagnosis", arr);

        // Like updateConsultContent, it passes no response class to ajaxPost.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 拒绝会诊
     */
    public static void refuseConsult(Context context, Long ctId, Long ctrId, String refuseReason, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "420");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        params.put("refuseReason", refuseReason);

        // refuseReason is sent as given, null or empty included; ctId and ctrId identify which
        // consultation and participant refuse.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 接受会诊
     */
    public static void acceptConsult(Context context, Long ctId, Long ctrId, final IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "430");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);

        // Takes the same ctId and ctrId pair as refuseConsult but uses code "430" and sends no
        // reason.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, getBaseSecurityConfig());
    }


    /**
     * 会诊房间内-根据房间号和会诊单编号获取会诊医生
     */
    public static void fetchConsDoc(Context context, String roomNo, Long orderId, final IHttpRequestListener<ConsDocRes> requestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "810");
        RequestParams2 params = new RequestParams2();
        // roomNo and orderId together identify the room; the reply is a single ConsDocRes.
        params.put("roomNo", roomNo);
        params.put("orderId", orderId);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListener), ConsDocRes.class, getBaseSecurityConfig());
    }

    /**
     * 更新会诊专家
     */
    public static void updateConsDocs(Context context, String roomNo, Long orderId, List<ConsDocRes> docIds, final IHttpRequestListener<Boolean> requestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "820");

        RequestParams2 params = new RequestParams2();
        params.put("roomNo", roomNo);
        params.put("orderId", orderId);
        // Always sent, so an empty docIds list posts docIds as [], which differs from leaving the
        // key out.
        JSONArray arr = new JSONArray();

        if(!InputValidator.isListEmpty(docIds)){
            for(ConsDocRes docVo : docIds){
                // Only the doc id is taken from each entry, as in startGroupVideo.
                arr.put(docVo.getDocId());
            }
        }

        // Added last, after roomNo and orderId.
        params.put("docIds", arr);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListener), null, getBaseSecurityConfig());
    }

    /**
     * 更新会诊房间动作
     */
    public static void updateRoomAction(Context context, String roomNo, Long orderId, Integer action, final IHttpRequestListener<Boolean> requestListner) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "830");

        RequestParams2 params = new RequestParams2();
        params.put("roomNo", roomNo);
        params.put("orderId", orderId);
        // action is an Integer sent as given; its allowed values are not checked here.
        params.put("action", action);

        // Uses code "830" with no response class, so the listener learns only what CommonCallBack
        // passes on.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListner), null, getBaseSecurityConfig());
    }

    /**
     * 开启视频会议
     */
    public static void startTeleconference(Context context, Long ctId, List<ConsDocRes> docIds, final IHttpRequestListener<TeleconferenceRes> requestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "840");
        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);

        // Same id extraction as startGroupVideo, but keyed by ctId rather than roomNo and orderId,
        // and it uses code "840".
        JSONArray arr = new JSONArray();

        if(!InputValidator.isListEmpty(docIds)) {
            for (ConsDocRes docVo : docIds) {
                arr.put(docVo.getDocId());
            }
        }

        // docIds is always present, as [] when no doctors are given.
        params.put("docIds", arr);

        // The reply is parsed as TeleconferenceRes.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListener), TeleconferenceRes.class, getBaseSecurityConfig());

    }

    /**
     * 邀请专家
     */
    public static void inviteDoctors(Context context, Long ctId, String inviteDesc, List<DocVoRes> docIds, final IHttpRequestTimeListener<Boolean> requestListener) {
        String url = WellebexUrlManager.getReferralRestBusUrl("70030", "270");

        RequestParams2 params = new RequestParams2();
        params.put("ctId", ctId);
        params.put("inviteDesc", inviteDesc);
        // docIds here are DocVoRes entries, not ConsDocRes, but only getDocId is read from each,
        // giving the same id array shape as the room methods.
        JSONArray arr = new JSONArray();
        if(!InputValidator.isListEmpty(docIds)) {
            for (DocVoRes docVo : docIds) {
                arr.put(docVo.getDocId());
            }
        }

        // Sent even when empty, next to ctId and inviteDesc.
        params.put("docIds", arr);

        // The listener is an IHttpRequestTimeListener typed for Boolean, and no response class is
        // passed to ajaxPost.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(requestListener), null, getBaseSecurityConfig());
    }

}
