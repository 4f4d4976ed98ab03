/*
 * Wraps report, diagnosis, examination-sheet and medical-record endpoints as static calls. Each
 * one builds a URL, fills a RequestParams2 body where needed and posts it asynchronously. Every
 * method calls CloudUtil.ajaxPost with the authenticated REST header and the base security config,
 * and wraps the caller's listener in a CommonCallBack. The class argument names the response type
 * to parse, or is null where the listener is typed to Boolean. URLs come from getHsytMedBusUrl or
 * getRestBusUrl, each given a service code and an operation code. The methods share no state and
 * need no call order.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.report.CheckReportDetailRes;
import com.wellebex.bridge.response.report.DeptTypeRes;
import com.wellebex.bridge.response.report.LatelyReportDetail;
import com.wellebex.bridge.response.report.ReportDetailRes;
import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.response.report.ReportListVO;
import com.wellebex.bridge.response.report.ReportSearchListRes;
import com.wellebex.bridge.response.report.ReportTypeRes;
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

public class ReportRequest extends BaseRequestManager {
    /**
     * Posts a report for an existing order. orderId goes out as osId and the patient's reason as
     * patTell, so the wire keys differ from the parameter names.
     */
    public static void submitReportWithItems(Context context, Long orderId, String patReason, List<ConsDiagnoseVo> diagnoses, List<ReportItemTypeRes> items, IHttpRequestListener<ReportTypeRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","160");
        RequestParams2 params = new RequestParams2();
        params.put("osId", orderId);
        params.put("patTell", patReason);

        // When isListEmpty reports the list empty, the diagnoses key is left out of the body
        // instead of being sent as an empty array. Otherwise each entry's toJson result is
        // appended in list order.
        if (!InputValidator.isListEmpty(diagnoses)) {
            JSONArray listJson = new JSONArray();
            for (ConsDiagnoseVo consDiagnoseVo : diagnoses) {
                listJson.put(consDiagnoseVo.toJson());
            }
            params.put("diagnoses", listJson);
        }
        // Items follow the same rule as diagnoses: left out when empty, otherwise one JSON object
        // per entry in list order.
        if (!InputValidator.isListEmpty(items)) {
            JSONArray listJson = new JSONArray();
            for (ReportItemTypeRes reportItemTypeRes : items) {
                listJson.put(reportItemTypeRes.toJson());
            }
            params.put("items", listJson);
        }
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), ReportTypeRes.class,getBaseSecurityConfig());

    }

    /**
     * The free-text search goes out under the key searchKey, and matches are parsed as
     * ConsDiagnoseVo.
     */
    public static void searchDiagnose(Context context,String searchInfo,IHttpRequestListener<ConsDiagnoseVo> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40520","220");
        RequestParams2 params = new RequestParams2();
        params.put("searchKey", searchInfo);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), ConsDiagnoseVo.class,getBaseSecurityConfig());

    }

    /**
     * Passes null as the response class, so ajaxPost is given no type to parse the reply into,
     * while the listener is typed to Boolean.
     */
    public static void checkOsState(Context context,Long orderId,IHttpRequestListener<Boolean> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","170");
        RequestParams2 params = new RequestParams2();
        params.put("osId", orderId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), null,getBaseSecurityConfig());

    }

    /**
     * Builds a report tied to a consultation instead of an order. The consultation id goes out as
     * bizId, and bizType tells the server which kind of consultation it is.
     */
    public static void submitConsReport(Context context,String consType,Long consultId,Long patId,Long pcId,String yzType,String patTell,
                                        List<ConsDiagnoseVo> diagnoses,List<ReportItemTypeRes> items,
                                        IHttpRequestListener<ReportTypeRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","130");
        RequestParams2 params = new RequestParams2();
        String bizType;
        // Only an exact match with the Olt code name selects the OLT biz code. Any other consType
        // falls to CONS, including null, because equals is called on the constant. For example, an
        // empty string sends CONS's code.
        if(UserEnums.ConsType.Olt.getCodeName().equals(consType)){
            bizType= MessageEnums.MessageBizType.OLT.getCode();
        }else{
            bizType = MessageEnums.MessageBizType.CONS.getCode();
        }
        params.put("bizType", bizType);
        params.put("bizId", consultId);
        params.put("patId", patId);
        params.put("pcId", pcId);
        params.put("yzType", yzType);
        params.put("patTell", patTell);

        // Diagnoses and items are serialized exactly as in submitReportWithItems, and empty lists
        // are left out of the body.
        if (!InputValidator.isListEmpty(diagnoses)) {
            JSONArray listJson = new JSONArray();
            for (ConsDiagnoseVo consDiagnoseVo : diagnoses) {
                listJson.put(consDiagnoseVo.toJson());
            }
            params.put("diagnoses", listJson);
        }
        if (!InputValidator.isListEmpty(items)) {
            JSONArray listJson = new JSONArray();
            for (ReportItemTypeRes reportItemTypeRes : items) {
                listJson.put(reportItemTypeRes.toJson());
            }
            params.put("items", listJson);
        }
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), ReportTypeRes.class,getBaseSecurityConfig());

    }

    /**
     * searchInfo is sent as itemName and is scoped by yzType.
     */
    public static void searchReportItems(Context context, String yzType,String searchInfo,
                                         IHttpRequestListener<ReportSearchListRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","200");
        RequestParams2 params = new RequestParams2();
        params.put("yzType", yzType);
        params.put("itemName", searchInfo);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), ReportSearchListRes.class,getBaseSecurityConfig());
    }

    /**
     * The parameter names differ from the wire keys: itemType is sent as deptTypeNo and itemNo as
     * deptNo. Renaming either side must keep this mapping.
     */
    public static void queryReportTypes(Context context, String yzType,String itemType,String itemNo,IHttpRequestListener<ReportTypeRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","110");
        RequestParams2 params = new RequestParams2();
        params.put("yzType", yzType);
        params.put("deptTypeNo",itemType);
        params.put("deptNo", itemNo);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), ReportTypeRes.class,getBaseSecurityConfig());
    }

    /**
     * Takes only yzType, and the result is parsed as DeptTypeRes.
     */
    public static void queryDeptTypes(Context context,String yzType,IHttpRequestListener<DeptTypeRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","100");
        RequestParams2 params = new RequestParams2();
        params.put("yzType", yzType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(listener), DeptTypeRes.class,getBaseSecurityConfig());

    }

    public static void queryDiagnoseList(Context context,IHttpRequestListener<ConsDiagnoseVo> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40520","210");
        // Uses the ajaxPost overload that takes no RequestParams2, so no body parameters are built
        // for this call.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(listener), ConsDiagnoseVo.class,getBaseSecurityConfig());

    }

    public static void submitSheet(Context context,String sheetId,Long hospitalId,Long patId,Integer sheetType,
                                   IHttpRequestListener<Boolean> listener){
        // Sheet operations go to getRestBusUrl instead of getHsytMedBusUrl. hospitalId is sent as
        // hosId. As in checkOsState, null is passed as the response class for a Boolean listener.
        String url = WellebexUrlManager.getRestBusUrl("90110","120");
        RequestParams2 params = new RequestParams2();
        params.put("sheetId", sheetId);
        params.put("hosId",hospitalId);
        params.put("patId", patId);
        params.put("sheetType",sheetType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                null,getBaseSecurityConfig());
    }

    /**
     * Takes an IHttpRequestTimeListener, yet wraps it in the same CommonCallBack as the plain
     * listeners.
     */
    public static void querySheetDetail(Context context, Integer sheetSrcType, Integer sheetType, Long ytSheetId,Long patId, Long hosId, String sheetId,
                                        IHttpRequestTimeListener<ReportDetailRes> listener){
        String url = WellebexUrlManager.getRestBusUrl("90110","140");
        RequestParams2 params = new RequestParams2();
        // sheetSrcType is sent under the key moduleSrcType. The String sheetId and the Long
        // ytSheetId both go out as separate keys.
        params.put("moduleSrcType", sheetSrcType);
        params.put("sheetType",sheetType);
        params.put("ytSheetId",ytSheetId);
        params.put("patId", patId);
        params.put("hosId", hosId);
        params.put("sheetId", sheetId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                ReportDetailRes.class,getBaseSecurityConfig());
    }

    public static void queryImageReport(Context context, String reportId,IHttpRequestTimeListener<ReportDetailRes> listener){
        String url = WellebexUrlManager.getRestBusUrl("90110","180");
        RequestParams2 params = new RequestParams2();
        // The reportId argument is sent under the key imgId.
        params.put("imgId", reportId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                ReportDetailRes.class,getBaseSecurityConfig());
    }

    public static void queryEmrReportDetail(Context context,Long patId,String accessEmrId,String accessVisitId,int diseaseCaseType,IHttpRequestTimeListener<ReportDetailRes> listener){
        // resCode picks the endpoint from the case type. CHUYUAN selects "220", while MENZHENG and
        // any other value keep the default "210". For example, MENZHENG's code yields
        // getRestBusUrl("90110","210").
        String resCode = "210";
        // diseaseCaseType is matched by value against each enum constant's getCode, so callers
        // pass the raw code.
        if (diseaseCaseType==ReportEnums.DiseaseCaseType.CHUYUAN.getCode()){
            resCode = "220";
        }else if(diseaseCaseType==ReportEnums.DiseaseCaseType.MENZHENG.getCode()){
            resCode = "210";
        }
        String url = WellebexUrlManager.getRestBusUrl("90110",resCode);
        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("accessEmrId",accessEmrId);
        params.put("accessVisitId",accessVisitId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                ReportDetailRes.class,getBaseSecurityConfig());
    }

    public static void queryLatelyReport(Context context,String consType,Long bizId,
                                            IHttpRequestListener<LatelyReportDetail> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","180");
        RequestParams2 params = new RequestParams2();
        String bizType;
        // Applies the same consType-to-bizType rule as submitConsReport, so a null or unmatched
        // consType gives CONS. The two copies of the rule must change together.
        if(UserEnums.ConsType.Olt.getCodeName().equals(consType)){
            bizType= MessageEnums.MessageBizType.OLT.getCode();
        }else{
            bizType = MessageEnums.MessageBizType.CONS.getCode();
        }
        params.put("bizType", bizType);
        params.put("bizId",bizId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                LatelyReportDetail.class,getBaseSecurityConfig());

    }

    public static void queryReportList(Context context,Integer pageSize,Integer pageNum,
                                       IHttpRequestListener<ReportListVO> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","140");
        RequestParams2 params = new RequestParams2();
        // Paging values are forwarded as given, with no defaults or range checks here.
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                ReportListVO.class,getBaseSecurityConfig());
    }

    public static void queryCheckReportDetail(Context context,Long reportId,
                                              IHttpRequestListener<CheckReportDetailRes> listener){
        String url = WellebexUrlManager.getHsytMedBusUrl("40530","150");
        RequestParams2 params = new RequestParams2();
        // reportId goes out under osId, the key that submitReportWithItems and checkOsState use
        // for their orderId.
        params.put("osId",reportId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener),
                CheckReportDetailRes.class,getBaseSecurityConfig());
    }
}
