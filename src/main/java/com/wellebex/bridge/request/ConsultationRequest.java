/*
 * Each static method builds a parameter map for one consultation call, resolves its endpoint from
 * a pair of code strings through WellebexUrlManager, and posts it with CloudUtil.ajaxPost. Every
 * call sends the request header and security config from BaseRequestManager. The caller's listener
 * is wrapped in a CommonCallBack, and results come back through it. Methods that expect a body
 * pass a response class for parsing, while action-style calls pass null instead. The class holds
 * no fields, so methods share no state and can be called in any order; only sendImOrderTimes and
 * getPatientPreviewDetail use getHsytMedBusUrl instead of getRestBusUrl.
 */
package com.wellebex.bridge.request;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.consult.ConsulationOrderListRes;
import com.wellebex.bridge.response.consult.ConsulationRecordRes;
import com.wellebex.bridge.response.consult.OrderChatRecordRes;
import com.wellebex.bridge.response.consult.SupplementQuestionRes;
import com.wellebex.bridge.response.patient.PatPreviewDetailVO;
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

/**
 * 会诊相关接口请求
 */
public class ConsultationRequest extends BaseRequestManager {
    /**
     * 查询会诊单详情
     */
    public static void getConsultationDetail(Context context, Long consId, String consType, IHttpRequestListener<ConsulationDetailRes> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90070", "130");
        RequestParams2 reqParams = new RequestParams2();
        // The consId argument is sent under the key patId here, while the other consultation calls
        // send it as consId, so the server reads this value as patId.
        reqParams.put("patId", consId);
        reqParams.put("consType", consType);
        // ConsulationDetailRes.class is handed to ajaxPost as the response type, and the parsed
        // result is delivered to the listener through CommonCallBack.
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), ConsulationDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 拦截消息
     */
    public static void interceptMessages(Context context, Long consId, String consType, IHttpRequestListener<Boolean> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90070", "140");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        reqParams.put("consType", consType);
        // The flag is hard-coded to true, so this method can only switch message interception on,
        // never off.
        reqParams.put("isInterceptMsg", true);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }


    /**
     * 查询会诊单列表
     */
    public static void getConsultationOrderList(Context context, String dcbId, List<String> consTypes, String consStatus,
                                                Integer receiveFlag, Long patId, Long pId, Long conSectId,
                                                Long csSectId, Integer degree, Integer pageSize, Integer pageNum,
                                                IHttpRequestListener<ConsulationOrderListRes> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "200");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("dcbId", dcbId);

        // consTypes must be non-null because it is iterated directly; null and empty entries are
        // skipped, since TextUtils.isEmpty is true for both, so a list of "A", "" and null sends
        // the array ["A"].
        JSONArray jsonArray = new JSONArray();
        for (String consType : consTypes) {
            if (!TextUtils.isEmpty(consType)) {
                jsonArray.put(consType);
            }
        }

        reqParams.put("consTypes", jsonArray);
        reqParams.put("consStatus", consStatus);
        // The remaining filters and the paging values pageSize and pageNum are passed through as
        // given, with no defaults or range checks applied here.
        reqParams.put("receiveFlag", receiveFlag);
        reqParams.put("patId", patId);
        reqParams.put("pId", pId);
        reqParams.put("conSectId", conSectId);
        reqParams.put("csSectId", csSectId);
        reqParams.put("degree", degree);
        reqParams.put("pageSize", pageSize);
        reqParams.put("pageNum", pageNum);

        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), ConsulationOrderListRes.class, getBaseSecurityConfig());
    }

    /**
     * 会诊发送消息
     */
    public static void sendMessage(Context context, Long consId, String msgType, Long patId, IHttpRequestListener<Boolean> listener) {
        String url = WellebexUrlManager.getRestBusUrl("90070", "150");
        RequestParams2 params = new RequestParams2();
        params.put("consId", consId);
        params.put("msgType", msgType);
        params.put("patId", patId);
        // No response class is given, so the listener receives only the call outcome as a Boolean
        // result rather than a parsed body.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 是否确认接诊
     */
    public static void confirmConsultation(Context context, Long consId, String consType, IHttpRequestTimeListener<Boolean> listener) {
        // This call takes an IHttpRequestTimeListener rather than an IHttpRequestListener, but it
        // is wrapped by the same CommonCallBack as the others.
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "202");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        reqParams.put("consType", consType);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 上传会诊图片
     */
    public static void submitConsultationUrls(Context context, Long consId, List<String> urls, IHttpRequestListener<Boolean> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "001");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        // When InputValidator.isListEmpty reports the list empty, the urls key is left out
        // entirely rather than sent as an empty array, so the request carries only consId.
        if (!InputValidator.isListEmpty(urls)) {
            JSONArray jsonArray = new JSONArray();
            for (String url : urls) {
                jsonArray.put(url);
            }
            reqParams.put("urls", jsonArray);
        }
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 上传会诊图片-自定义接口号
     */
    public static void uploadImageUrls(Context context, Long consId, List<String> urls, IHttpRequestListener<Boolean> listener) {
        // The body matches submitConsultationUrls line for line; the only difference is the
        // interface code "000" instead of "001".
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "000");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        if (!InputValidator.isListEmpty(urls)) {
            JSONArray jsonArray = new JSONArray();
            for (String url : urls) {
                jsonArray.put(url);
            }
            reqParams.put("urls", jsonArray);
        }
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 上传聊天记录
     */
    public static void uploadChatRecords(Context context, Long consId, List<ConsulationRecordRes> chatRecords, IHttpRequestListener<java.lang.Boolean> listener) {
        // Despite its name, this variable holds the resolved endpoint URL for interface "206".
        String iatBusDcbId = WellebexUrlManager.getRestBusUrl("90180", "206");
        RequestParams2 reqParams = new RequestParams2();

        reqParams.put("consId", consId);
        if (!InputValidator.isListEmpty(chatRecords)) {
            JSONArray jsonArray = new JSONArray();
            for (ConsulationRecordRes chatRecord : chatRecords) {
                // Each record is serialized with its own toJson, so every element of chatRecords
                // must be non-null; the resulting array is sent under orderChatMsg.
                jsonArray.put(chatRecord.toJson());
            }
            reqParams.put("orderChatMsg", jsonArray);
        }

        CloudUtil.ajaxPost(iatBusDcbId, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }


    /**
     * 关闭会诊单
     */
    public static void closeConsultation(Context context, Long consId, IHttpRequestListener<Boolean> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "215");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }


    /**
     * 查询会诊单详情
     */
    public static void queryConsultationDetail(Context context, Long consId, String consType, IHttpRequestTimeListener<ConsulationDetailRes> listener) {
        // This call differs from getConsultationDetail in three ways: it uses endpoint 90180/201
        // instead of 90070/130, it sends the id under consId, and it reports through a time
        // listener.
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "201");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        reqParams.put("consType", consType);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), ConsulationDetailRes.class, getBaseSecurityConfig());
    }


    /**
     * 结束会诊单
     */
    public static void endConsultation(Context context, Long consId, String endType, String consType, IHttpRequestListener<Boolean> listener) {
        // This shares interface "203" with endConsultationWithReason; the two requests differ only
        // in whether a reason key is sent.
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "203");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        reqParams.put("endType", endType);
        reqParams.put("consType", consType);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 结束会诊单
     */
    public static void endConsultationWithReason(Context context, Long consId, String endType, String consType, String reason, IHttpRequestListener<Boolean> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "203");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        reqParams.put("endType", endType);
        reqParams.put("consType", consType);
        // The reason is added on top of the same three fields that endConsultation sends.
        reqParams.put("reason", reason);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 拿取会诊单聊天记录
     */
    public static void getOrderChatRecord(Context context, Long consId, Integer recordType, IHttpRequestListener<OrderChatRecordRes> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "214");
        RequestParams2 reqParams = new RequestParams2();
        reqParams.put("consId", consId);
        // recordType is forwarded unchanged, and the parsed OrderChatRecordRes arrives through the
        // listener.
        reqParams.put("recordType", recordType);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), OrderChatRecordRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取会诊补充问卷
     */
    public static void getSupplementQuestion(Context context, Long consId, IHttpRequestListener<SupplementQuestionRes> listener) {
        String restBusUrl = WellebexUrlManager.getRestBusUrl("90180", "216");
        RequestParams2 reqParams = new RequestParams2();
        // The consId parameter is sent under the key questionId, so the caller must pass the
        // questionnaire id the server expects in that slot.
        reqParams.put("questionId", consId);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), SupplementQuestionRes.class, getBaseSecurityConfig());
    }


    /**
     * 发送订单时间
     */
    public static void sendImOrderTimes(Context context, Map<String, String> consIdimOrderTimes, String consType,
                                        IHttpRequestListener<Boolean> listener) {
        String restBusUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "180");
        RequestParams2 reqParams = new RequestParams2();
        JSONArray jsonArray = new JSONArray();
        // Each map entry becomes one list item whose key is the consId and whose value is the
        // imOrderTime, and every item gets the same consType. For example, a map of "12" to "t1"
        // and "15" to "t2" yields two items, both with the given consType. Items follow the map's
        // iteration order, and an empty map sends an empty imOrderList.
        for (Map.Entry<String, String> entry : consIdimOrderTimes.entrySet()) {
            RequestParams2 item = new RequestParams2();
            item.put("consId", entry.getKey());
            item.put("imOrderTime", entry.getValue());
            item.put("consType", consType);
            jsonArray.put(item);
        }
        reqParams.put("imOrderList", jsonArray);
        CloudUtil.ajaxPost(restBusUrl, reqParams, getRestRequestHeader(true), context, new CommonCallBack(listener), null, getBaseSecurityConfig());
    }

    /**
     * 根据请求类型查询患者上下文信息
     */
    public static void getPatientPreviewDetail(Context context, String consType, Long id, String patId, IHttpRequestListener<PatPreviewDetailVO> listener) {
        String restBusUrl = WellebexUrlManager.getHsytMedBusUrl("40510", "205");
        // The Olt code name is the receiver of equals, so a null consType does not throw and
        // simply falls through to the CONS code. Any consType other than the Olt code name, such
        // as the code name of another ConsType value, likewise maps to the CONS biz type.
        String type = UserEnums.ConsType.Olt.getCodeName().equals(consType) ? MessageEnums.MessageBizType.OLT.getCode() : MessageEnums.MessageBizType.CONS.getCode();
        RequestParams2 params = new RequestParams2();
        params.put("bizType", type);
        params.put("bizId", id);
        // The patient id string is sent as subBizType, while the id argument becomes bizId.
        params.put("subBizType", patId);
        CloudUtil.ajaxPost(restBusUrl, params, getRestRequestHeader(true), context, new CommonCallBack(listener), PatPreviewDetailVO.class, getBaseSecurityConfig());
    }


}
