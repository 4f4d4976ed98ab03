/*
 * Wraps the online prescription, drug catalogue, diagnosis and medical record calls as static
 * methods, each of which builds an endpoint URL from a fixed pair of codes, fills a RequestParams2
 * body from its arguments and posts it through CloudUtil.ajaxPost. Most endpoints come from
 * getRestBusUrl under the 90120 group; the record and record-diagnosis calls use getHsytMedBusUrl
 * under 40520. Every post sends the header from getRestRequestHeader(true) and the config from
 * getBaseSecurityConfig(), both inherited from BaseRequestManager, and wraps the caller's listener
 * in a new CommonCallBack together with the class the reply is parsed into. The class keeps no
 * fields and every method returns void, so callers get results only through their listener. List
 * arguments are copied into JSONArray values and are left out of the body entirely when
 * InputValidator.isListEmpty reports them empty.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.enums.UserEnums.ConsType;
import com.wellebex.bridge.response.drug.DrugFrequencyVo;
import com.wellebex.bridge.response.drug.DrugInfoVo;
import com.wellebex.bridge.response.drug.DrugUsageVo;
import com.wellebex.bridge.response.prescription.CheckPreDrugVO;
import com.wellebex.bridge.response.prescription.ConsDiagnoseVo;
import com.wellebex.bridge.response.prescription.DrugDirectionVO;
import com.wellebex.bridge.response.prescription.MedicalRecordCompletSucessVO;
import com.wellebex.bridge.response.prescription.MedicalRecordDetailVO;
import com.wellebex.bridge.response.prescription.MedicalRecordListVO;
import com.wellebex.bridge.response.prescription.NetTreatmentCanPrescriptionRes;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVoList;
import com.wellebex.bridge.response.prescription.OltPrescriptionPicVo;
import com.wellebex.bridge.response.prescription.PrescriptionDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugSearchRes;
import com.wellebex.bridge.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.bridge.response.prescription.PrescriptionPreviewDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionSMSSendResult;
import com.wellebex.bridge.response.prescription.PrescriptionSaveRes;
import com.wellebex.bridge.response.prescription.PrescriptionShareVO;
import com.wellebex.bridge.response.prescription.PrescriptionSummaryRes;
import com.wellebex.bridge.response.prescription.PrescriptionTemplateRes;
import com.wellebex.bridge.response.prescription.PrescriptionVoListRes;
import com.wellebex.bridge.response.prescription.PscriptVo;
import com.wellebex.bridge.response.prescription.RationalUseSummaryRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;

/**
 * 线上处方相关请求
 */
public class PrescriptionRequest extends BaseRequestManager {
    /**
     * 药品查询
     */
    public static void searchPrescriptionDrugs(Context context, String searchKey, Integer type, IHttpRequestListener<PrescriptionDrugsListRes> request) {
        // The second URL code picks the operation inside the 90120 group; here 200 is the keyword
        // drug search, and 201 (listDrugsByType) and 202 (checkPreDrug) sit next to it.
        String url = WellebexUrlManager.getRestBusUrl("90120", "200");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("searchKey", searchKey);
        addParams.put("type", type);
        // filterLack is always 0 here, whatever the caller passes, and listDrugsByType sends the
        // same fixed value, so both drug listings change together if this ever has to differ.
        addParams.put("filterLack", 0);
        // The header flag true and the security config are the same in every call of this class,
        // so changing either in BaseRequestManager affects all of them at once.
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDrugsListRes.class, getBaseSecurityConfig());
    }
    /**
     * 用法搜索
     */
    public static void getDrugUsage(Context context, Integer page_size, String key_word, IHttpRequestListener<DrugUsageVo> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "505");
        RequestParams2 addParams = new RequestParams2();
        // page_size is sent as querySize and key_word as queryKey, the same key pair that
        // listDrugFrequency sends to 504.
        addParams.put("querySize", page_size);
        addParams.put("queryKey", key_word);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), DrugUsageVo.class, getBaseSecurityConfig());
    }


    /**
     * Fetches one prescription by its Long id from 90120/910 and parses the reply into PscriptVo;
     * no other field is sent.
     */
    public static void getPscript(Context context, Long pscriptId, IHttpRequestListener<PscriptVo> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "910");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PscriptVo.class, getBaseSecurityConfig());
    }

    /**
     * 诊断搜索
     */
    public static void searchDiagnosis(Context context, String searchKey, IHttpRequestListener<PrescriptionDiagnosisListRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "100");
        RequestParams2 addParams = new RequestParams2();
        // searchKey is the only body field; searchConsDiagnosis sends the same key to the 40520
        // group instead.
        addParams.put("searchKey", searchKey);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDiagnosisListRes.class, getBaseSecurityConfig());
    }

    /**
     * 病历诊断搜索
     */
    public static void searchConsDiagnosis(Context context, String searchKey, IHttpRequestListener<ConsDiagnoseVo> request) {
        // Built by getHsytMedBusUrl rather than getRestBusUrl, so this call and the other 40520
        // calls get their URL from a different factory method than the prescription calls.
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "220");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("searchKey", searchKey);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), ConsDiagnoseVo.class, getBaseSecurityConfig());
    }

    /**
     * 获取病历完成度
     */
    public static void getMedicalRecordCompletion(Context context, Long recipeId, IHttpRequestListener<MedicalRecordCompletSucessVO> request) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "140");
        RequestParams2 addParams = new RequestParams2();
        // The recipeId argument is sent under the key bizId, the same key getMedicalRecordDetail,
        // saveMedicalRecord and checkNetTreatmentPrescribable send to the 40520 group.
        addParams.put("bizId", recipeId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), MedicalRecordCompletSucessVO.class, getBaseSecurityConfig());
    }



    /**
     * 发送处方短信
     */
    public static void sendPrescriptionSms(Context context, Long pscriptId, IHttpRequestListener<PrescriptionSMSSendResult> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "306");
        RequestParams2 addParams = new RequestParams2();
        // Only the prescription id is sent to 306; the reply is parsed into
        // PrescriptionSMSSendResult.
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionSMSSendResult.class, getBaseSecurityConfig());
    }

    /**
     * 处方详情
     * @param pscriptId 处方id
     */
    public static void getPrescriptionDetail(Context context, String pscriptId, IHttpRequestListener<PrescriptionDetailRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "320");
        RequestParams2 addParams = new RequestParams2();
        // The id arrives as a String here and is put into the body unchanged, so a caller holding
        // a Long id must convert it first; getPscript and deletePrescription take a Long instead.
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDetailRes.class, getBaseSecurityConfig());
    }
    /**
     * 获取处方分享信息
     */
    public static void getPrescriptionShare(Context context, Long pscriptId, IHttpRequestListener<PrescriptionShareVO> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "305");
        RequestParams2 addParams = new RequestParams2();
        // Same single-field body as sendPrescriptionSms and deletePrescription; only the second
        // URL code (305) and the reply class differ.
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionShareVO.class, getBaseSecurityConfig());
    }

    /**
     * 删除处方
     */
    public static void deletePrescription(Context context, Long pscriptId, IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "001");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptId);
        // The reply class is null here, as in every Boolean-listener call of this class except
        // saveMedicalRecord, which passes Boolean.class.
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }

    /**
     * 药品目录
     */
    public static void getDrugDirectory(Context context, Integer type, IHttpRequestListener<PrescriptionDrugDirectoryRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "710");
        RequestParams2 addParams = new RequestParams2();
        // type is the only body field and is passed through unchanged; searchPrescriptionDrugs,
        // listDrugsByType and searchDrugsByCategory send the same key.
        addParams.put("type", type);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDrugDirectoryRes.class, getBaseSecurityConfig());
    }

    /**
     * Submits a full prescription to 90120/301 with patient data, the reasons and results lists,
     * the caller-built items array and the last system review values, and parses the reply into
     * PrescriptionSummaryRes. Scalar arguments are put in as given with no checks, and the two
     * lists are sent only when non-empty.
     */
    public static void submitPrescription(Context context, 
                                          Long usId,
                                          String imPatType,
                                          Long patId,
                                          String patName,
                                          String patPhoneNo, 
                                          String patBirthday, 
                                          String patAgeDesc,
                                          Integer patSex,
                                          String templateName, 
                                          String pscriptClass,
                                          List<String> reasons,
                                          List<String> results,
                                          String accessVisitId,
                                          Long pscriptId,
                                          JSONArray items,
                                          String medicalOrder,
                                          Long lastSysReviewId,
                                          Integer lastSysReviewResult,
                                          Double prescriptionFee,
                                          String preDocSupply,
                                          IHttpRequestListener<PrescriptionSummaryRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "301");
        RequestParams2 addParams = new RequestParams2();
        addParams.put( "usId",    usId);
        // The imPatType argument is sent under the key imBizType, the key submitPrescriptionForm
        // uses for its own imBizType argument.
        addParams.put( "imBizType",    imPatType);
        addParams.put( "patId",    patId);
        addParams.put( "patName",    patName);
        addParams.put( "patPhoneNo",    patPhoneNo);
        addParams.put( "patBirthday",    patBirthday);
        addParams.put( "patAgeDesc",    patAgeDesc);
        addParams.put( "patSex",    patSex);
        addParams.put( "templateName",    templateName);
        addParams.put( "pscriptClass",     pscriptClass);
        // prescriptionFee and preDocSupply are sent only by this method; submitPrescriptionForm
        // and checkRationalUse do not send them.
        addParams.put( "prescriptionFee",     prescriptionFee);
        addParams.put( "preDocSupply",     preDocSupply);
        // The reasons list is sent under the key results, the same mapping used in
        // savePrescriptionDraft, getPrescriptionPreview and checkRationalUse; when isListEmpty is
        // true the key is left out rather than sent as an empty array.
        if (!InputValidator.isListEmpty(reasons)) {
            JSONArray jsonArr = new JSONArray();
            // Strings are appended in list order and duplicates are kept, so the array mirrors the
            // caller's list exactly.
            for(String reason: reasons) {
                jsonArr.put(reason);
            }
            addParams.put("results", jsonArr);
        }
        // The results list is sent as icdCodes and, like reasons, is omitted when empty; for
        // example reasons ["a"] with an empty results list sends results=["a"] and no icdCodes
        // key.
        if (!InputValidator.isListEmpty(results)) {
            JSONArray diagJsonArr = new JSONArray();
            for(String diag: results) {
                diagJsonArr.put(diag);
            }
            addParams.put("icdCodes", diagJsonArr);
        }
        addParams.put("accessVisitId", accessVisitId);
        addParams.put("pscriptId",        pscriptId);
        // items is the caller-built JSONArray, put in as one value with no checks or copying in
        // this method.
        addParams.put("items",    items);
        addParams.put("medicalOrder",    medicalOrder);
        // lastSysReviewId and lastSysReviewResult are forwarded as given; checkRationalUse, which
        // posts to 302, does not send them.
        addParams.put("lastSysReviewId",    lastSysReviewId);
        addParams.put("lastSysReviewResult",    lastSysReviewResult);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionSummaryRes.class, getBaseSecurityConfig());
    }

    /**
     * Lists drugs of one type from 90120/201 with the same fixed filterLack of 0 as
     * searchPrescriptionDrugs, but without a search key.
     */
    public static void listDrugsByType(Context context, Integer type, IHttpRequestListener<PrescriptionDrugsListRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "201");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("type", type);
        addParams.put("filterLack", 0);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDrugsListRes.class, getBaseSecurityConfig());
    }

    /**
     *  显示线上问诊处方
     */
    public static void getOltPrescriptionPic(Context context, Long consId, IHttpRequestListener<OltPrescriptionPicVo> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "920");
        RequestParams2 addParams = new RequestParams2();
        // The lookup key is consId rather than a prescription id; the reply is parsed into
        // OltPrescriptionPicVo.
        addParams.put("consId", consId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), OltPrescriptionPicVo.class, getBaseSecurityConfig());
    }

    /**
     * Fetches prescription detail for one accessVisitId and batchNo pair from 90120/420;
     * getPrescriptionDetailByPatient sends the same pair plus patId to 400 and parses into the
     * same PrescriptionDetailRes.
     */
    public static void getPrescriptionDetailByBatch(Context context, String accessVisitId, Long batchNo, IHttpRequestListener<PrescriptionDetailRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "420");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("accessVisitId", accessVisitId);
        addParams.put("batchNo", batchNo);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 诊断列表
     */
    public static void listDiagnoses(Context context, IHttpRequestListener<PrescriptionDiagnosisListRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "120");
        // No RequestParams2 is built; this uses the ajaxPost overload without a params argument,
        // as listPrescriptionTemplates and listConsDiagnoses do.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(request),  PrescriptionDiagnosisListRes.class, getBaseSecurityConfig());
    }

    /**
     *将处方绑定到某一诊断下
     */
    public static void bindPrescriptionToBatch(Context context,
                                               String accessVisitId,
                                               Long batchNo,
                                               Long pscriptId,
                                               IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "930");
        RequestParams2 addParams = new RequestParams2();
        // Sends the same accessVisitId and batchNo pair as getPrescriptionDetailByBatch together
        // with the pscriptId to bind; the reply class is null.
        addParams.put("accessVisitId", accessVisitId);
        addParams.put("batchNo", batchNo);
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }

    /**
     * 处方列表
     */
    public static void listOltPrescriptions(Context context, String binType, Integer state, Integer pageSize, Integer pageNum, IHttpRequestListener<OltPrescriptionOIVoList> request) {
        String bizType;
        // FAST_GOODS lists come from 450 and any other binType, null included, from 430, since
        // binType is only the argument of equals; for example binType equal to
        // ConsType.FAST_GOODS.getCodeName() gives 90120/450.
        if(ConsType.FAST_GOODS.getCodeName().equals(binType)) {
            bizType = "450";
        } else {
            bizType = "430";
        }
        String url = WellebexUrlManager.getRestBusUrl("90120", bizType);
        RequestParams2 addParams = new RequestParams2();
        // state is sent alongside the paging fields; listOltPrescriptionsPaged is the same call
        // with the same endpoint choice but without state.
        addParams.put("state", state);
        addParams.put("pageSize", pageSize);
        addParams.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), OltPrescriptionOIVoList.class, getBaseSecurityConfig());
    }

    /**
     * 处方模板列表
     */
    public static void listPrescriptionTemplates(Context context, IHttpRequestListener<PrescriptionTemplateRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "330");
        // Takes nothing beyond the listener and calls the ajaxPost overload without a
        // RequestParams2, like listDiagnoses.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionTemplateRes.class, getBaseSecurityConfig());
    }

    /**
     * 自定义药品
     */
    public static void addCustomDrug(Context context,
                                     String drugName,
                                     String drugManufaturer,
                                     String daily_use_number,
                                     IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "360");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("drugName", drugName);
        // The key keeps the spelling drugManufaturer exactly, and the daily_use_number argument
        // goes out as dailyUseNum; both must match the names the 360 endpoint reads.
        addParams.put("drugManufaturer", drugManufaturer);
        addParams.put("dailyUseNum", daily_use_number);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }

    /**
     * 获取指定就诊流水某一就诊下的处方列表
     */
    public static void getPrescriptionDetailByPatient(Context context, String accessVisitId,
                                                      Long batchNo, Long patId,
                                                      IHttpRequestListener<PrescriptionDetailRes> request) {
        // Same accessVisitId and batchNo pair as getPrescriptionDetailByBatch, plus patId, posted
        // to 400 instead of 420.
        String url = WellebexUrlManager.getRestBusUrl("90120", "400");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("accessVisitId", accessVisitId);
        addParams.put("batchNo", batchNo);
        addParams.put("patId", patId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 药品用法
     */
    public static void getDrugDirection(Context context, String drugCode, IHttpRequestListener<DrugDirectionVO> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "211");
        RequestParams2 addParams = new RequestParams2();
        // drugCode is the only body field; the reply is parsed into DrugDirectionVO.
        addParams.put("drugCode", drugCode);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), DrugDirectionVO.class, getBaseSecurityConfig());
    }


    /**
     * 获取电子病历
     */
    public static void getMedicalRecordDetail(Context context, Long ctid, String bizType, Long bizId,
                                              IHttpRequestListener<MedicalRecordDetailVO> request) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "120");
        RequestParams2 addParams = new RequestParams2();
        // The ctid argument is sent under the key ctId, the same ctId, bizType and bizId triple
        // that checkNetTreatmentPrescribable sends.
        addParams.put("ctId", ctid);
        addParams.put("bizType", bizType);
        addParams.put("bizId", bizId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), MedicalRecordDetailVO.class, getBaseSecurityConfig());
    }

    /**
     * 获取药品信息列表
     */
    public static void listDrugInfo(Context context, Integer size, IHttpRequestListener<DrugInfoVo> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "503");
        RequestParams2 addParams = new RequestParams2();
        // Only querySize is sent; listDrugFrequency and getDrugUsage send querySize together with
        // a queryKey.
        addParams.put("querySize", size);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), DrugInfoVo.class, getBaseSecurityConfig());
    }

    /**
     * 获取频率信息列表
     */
    public static void listDrugFrequency(Context context, Integer querySize, String queryKey,
                                         IHttpRequestListener<DrugFrequencyVo> request) {
        // Posts to 504, between 503 (listDrugInfo) and 505 (getDrugUsage), all of which use the
        // querySize field name.
        String url = WellebexUrlManager.getRestBusUrl("90120", "504");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("querySize", querySize);
        addParams.put("queryKey", queryKey);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), DrugFrequencyVo.class, getBaseSecurityConfig());
    }

    /**
     * 搜索ICD诊断
     */
    public static void searchIcd(Context context, String icdCode, String pyCode, String icdName,
                                 IHttpRequestListener<PrescriptionDiagnosisListRes> request) {
        // All three search arguments go into one body for 90120/600, and the reply shares
        // PrescriptionDiagnosisListRes with searchDiagnosis and listDiagnoses.
        String url = WellebexUrlManager.getRestBusUrl("90120", "600");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("icdName", icdCode);
        addParams.put("icdPinyin", pyCode);
        addParams.put("icdWb", icdName);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDiagnosisListRes.class, getBaseSecurityConfig());
    }

    /**
     * 通过分类搜索药品
     */
    public static void searchDrugsByCategory(Context context, String drugTypeCode, Integer type, Integer pageNo, Integer pageSize,
                                              IHttpRequestListener<PrescriptionDrugSearchRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "800");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("drugTypeCode", drugTypeCode);
        addParams.put("type", type);
        // The pageNo argument is sent under pageNum, the key every other paged call in this class
        // uses.
        addParams.put("pageNum", pageNo);
        addParams.put("pageSize", pageSize);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionDrugSearchRes.class, getBaseSecurityConfig());
    }



    /**
     * Posts a shorter prescription form to 90120/900 than submitPrescription: state goes out as
     * type and the Integer pscriptClass as psType, and no lists, fee or review values are sent.
     * The reply is parsed into the same PrescriptionSummaryRes as submitPrescription.
     */
    public static void submitPrescriptionForm(Context context, Integer state, Integer pscriptClass, String patName, String patPhoneNo,
                                              Long patId, Long usId, String accessVisitId, String imBizType, JSONArray items,
                                              IHttpRequestListener<PrescriptionSummaryRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "900");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("type", state);
        addParams.put("psType", pscriptClass);
        addParams.put("patName", patName);
        addParams.put("patPhoneNo", patPhoneNo);
        addParams.put("patId", patId);
        addParams.put("usId", usId);
        addParams.put("accessVisitId", accessVisitId);
        addParams.put("items", items);
        addParams.put("imBizType", imBizType);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionSummaryRes.class, getBaseSecurityConfig());
    }

    /**
     * Pages through a patient's prescriptions at 90120/410; the page and size arguments become
     * pageNum and pageSize, and the reply is parsed into PrescriptionVoListRes.
     */
    public static void listPrescriptionsByPatient(Context context, Long patId, Integer page, Integer size,
                                                  IHttpRequestListener<PrescriptionVoListRes> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "410");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("patId", patId);
        addParams.put("pageNum", page);
        addParams.put("pageSize", size);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionVoListRes.class, getBaseSecurityConfig());
    }

    /**
     * Picks 450 or 430 by the same FAST_GOODS test as listOltPrescriptions and sends only pageSize
     * and pageNum, with no state field.
     */
    public static void listOltPrescriptionsPaged(Context context, String binType, Integer pageSize, Integer pageNum, IHttpRequestListener<OltPrescriptionOIVoList> request) {
        String bizType;
        if(ConsType.FAST_GOODS.getCodeName().equals(binType)) {
            bizType = "450";
        } else {
            bizType = "430";
        }
        String url = WellebexUrlManager.getRestBusUrl("90120", bizType);
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pageSize", pageSize);
        addParams.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), OltPrescriptionOIVoList.class, getBaseSecurityConfig());
    }

    /**
     * 另存为模板
     */
    public static void saveAsTemplate(Context context, String pscriptId, String templateName,
                                      IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "310");
        RequestParams2 addParams = new RequestParams2();
        // pscriptId is a String here, as in finishPrescription and getPrescriptionDetail, and is
        // sent unchanged next to the new template name.
        addParams.put("pscriptId", pscriptId);
        addParams.put("templateName", templateName);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }

    /**
     * 完结处方
     */
    public static void finishPrescription(Context context, String pscriptId,
                                          IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "340");
        RequestParams2 addParams = new RequestParams2();
        // Only the id is sent to 340, and the reply class is null.
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }

    /**
     * 获取处方
     */
    public static void getOltPrescription(Context context, String bizType, Long pscriptType,
                                          IHttpRequestListener<OltPrescriptionOIVo> request) {
        String url;
        // This test uses FAST_PRP, while the list calls test FAST_GOODS; FAST_PRP gives 440 and
        // any other bizType, null included, gives 460.
        if(ConsType.FAST_PRP.getCodeName().equals(bizType)) {
            url = WellebexUrlManager.getRestBusUrl("90120", "440");
        } else {
            url = WellebexUrlManager.getRestBusUrl("90120", "460");
        }
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptType);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context,
                new CommonCallBack(request), OltPrescriptionOIVo.class, getBaseSecurityConfig());
    }

    /**
     * 获取处方
     */
    public static void getOltPrescriptionWithTimeout(Context context, String bizType, Long pscriptType,
                                                     IHttpRequestTimeListener<OltPrescriptionOIVo> request) {
        // Same endpoint choice and body as getOltPrescription; only the listener type differs, an
        // IHttpRequestTimeListener that is wrapped in a CommonCallBack in the same way.
        String url;
        if(ConsType.FAST_PRP.getCodeName().equals(bizType)) {
            url = WellebexUrlManager.getRestBusUrl("90120", "440");
        } else {
            url = WellebexUrlManager.getRestBusUrl("90120", "460");
        }
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptType);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context,
                new CommonCallBack(request), OltPrescriptionOIVo.class, getBaseSecurityConfig());
    }

    /**
     * 保存处方
     */
    public static void savePrescriptionDraft(Context context, Long pscriptId, String templateName,
                                             List<String> reasons,
                                             List<String> results,
                                             JSONArray items,
                                             String medicalOrder,
                                             IHttpRequestListener<PrescriptionSaveRes> request) {
        // The draft save at 350 sends no patient, visit or review fields: only the id, template
        // name, order text, the two lists and the items.
        String url = WellebexUrlManager.getRestBusUrl("90120", "350");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptId);
        addParams.put("templateName", templateName);
        addParams.put("medicalOrder", medicalOrder);

        // Reasons again go out under results and are omitted when empty.
        if (!InputValidator.isListEmpty(reasons)) {
            JSONArray jsonArr = new JSONArray();
            for(String reason: reasons) {
                jsonArr.put(reason);
            }
            addParams.put("results", jsonArr);
        }


        // results become icdCodes, omitted when empty, matching submitPrescription.
        if (!InputValidator.isListEmpty(results)) {
            JSONArray diagJsonArr = new JSONArray();
            for(String result: results) {
                diagJsonArr.put(result);
            }
            addParams.put("icdCodes", diagJsonArr);
        }


        addParams.put("items", items);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionSaveRes.class, getBaseSecurityConfig());
    }

    /**
     * 处方预览
     */
    public static void getPrescriptionPreview(Context context, String pscriptClass, Long pscriptId,
                                              String patName, String patPhoneNo, String patAgeDesc, String patSexDesc,
                                              List<String> reasons,
                                              JSONArray items, IHttpRequestListener<PrescriptionPreviewDetailRes> request) {
        // The preview sends patSexDesc as a String where submitPrescription and checkRationalUse
        // send the Integer patSex.
        String url = WellebexUrlManager.getRestBusUrl("90120", "480");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptClass", pscriptClass);
        addParams.put("pscriptId", pscriptId);
        addParams.put("patName", patName);
        addParams.put("patPhoneNo", patPhoneNo);
        addParams.put("patAgeDesc", patAgeDesc);
        addParams.put("patSexDesc", patSexDesc);

        // Only reasons are sent, under results; this method takes no results list, so icdCodes is
        // never set.
        if (!InputValidator.isListEmpty(reasons)) {
            JSONArray jsonArr = new JSONArray();
            for(String reason: reasons) {
                jsonArr.put(reason);
            }
            addParams.put("results", jsonArr);
        }


        addParams.put("items", items);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), PrescriptionPreviewDetailRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取诊断列表
     */
    public static void listConsDiagnoses(Context context, IHttpRequestListener<ConsDiagnoseVo> request) {
        // Body-less call to 40520/210; searchConsDiagnosis queries the same group at 220 with a
        // searchKey.
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "210");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(request),  ConsDiagnoseVo.class, getBaseSecurityConfig());
    }

    /**
     * 合理用药
     * @param usId     为 0 或 -666 时不传
     * @param patId    为 0 或 -666 时不传
     */
    public static void checkRationalUse(Context context, Long usId, String depName, Long patId,
                                        String patName, String patPhoneNo, String patBirthday, String patAgeDesc,
                                        Integer patSex,
                                        String templateName, String pscriptClass, List<String> reasons,
                                        List<String> results, String accessVisitId,
                                        JSONArray items, IHttpRequestListener<RationalUseSummaryRes> request) {
        // Runs the rational-use check at 90120/302 with the same patient, template, list and item
        // fields as submitPrescription, adds depName, and leaves out pscriptId, medicalOrder, fee,
        // supply and the review values.
        String url = WellebexUrlManager.getRestBusUrl("90120", "302");
        RequestParams2 addParams = new RequestParams2();
        // The comparison unboxes the Long, so usId must not be null or a NullPointerException is
        // thrown before any request is made. Example: usId 42 is sent, while 0 or -666 leave the
        // key out.
        if(usId!=0 && usId!=-666){
            addParams.put("usId", usId);
        }
        // patId follows the same rule and the same non-null precondition as usId.
        if(patId!=0 && patId!=-666){
        addParams.put("patId", patId);
        }
        addParams.put("depName", depName);
        addParams.put("patName", patName);
        addParams.put("patPhoneNo", patPhoneNo);
        addParams.put("patBirthday", patBirthday);
        addParams.put("patAgeDesc", patAgeDesc);
        addParams.put("patSex", patSex);
        addParams.put("templateName", templateName);
        addParams.put("pscriptClass", pscriptClass);

        // Reasons are sent under results only when non-empty, as in submitPrescription.
        if (!InputValidator.isListEmpty(reasons)) {
            JSONArray jsonArr = new JSONArray();
            for(String reason: reasons) {
                jsonArr.put(reason);
            }
            addParams.put("results", jsonArr);
        }

        // results become icdCodes only when non-empty.
        if (!InputValidator.isListEmpty(results)) {
            JSONArray resultJsonArr = new JSONArray();
            for(String result: results) {
                resultJsonArr.put(result);
            }
            addParams.put("icdCodes", resultJsonArr);
        }

        addParams.put("accessVisitId", accessVisitId);
        addParams.put("items", items);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), RationalUseSummaryRes.class, getBaseSecurityConfig());
    }

    /**
     * 补充处方备注
     */
    public static void updatePrescriptionRemark(Context context, Long pscriptId, String medicalOrder, IHttpRequestListener<Boolean> request) {
        String url = WellebexUrlManager.getRestBusUrl("90120", "303");
        RequestParams2 params = new RequestParams2();
        params.put("pscriptId", pscriptId);
        // The medicalOrder argument is sent under the key remark, while submitPrescription and
        // savePrescriptionDraft send their order text as medicalOrder.
        params.put("remark", medicalOrder);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(request), null, getBaseSecurityConfig());
    }
    /**
     * 查看病历列表
     */
    public static void listMedicalRecords(Context context, Long recipeId , Integer showType , Integer pageSize, Integer pageNum, IHttpRequestListener<MedicalRecordListVO> request ) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "110");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("patId", recipeId);
        // showType and the paging values are passed through unchanged with the key names the other
        // paged calls use.
        addParams.put("showType",showType);
        addParams.put("pageSize",pageSize);
        addParams.put("pageNum",pageNum);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), MedicalRecordListVO.class, getBaseSecurityConfig());
    }

    /**
     * 保存病历
     */
    public static void saveMedicalRecord(Context context, String bizType, Long bizId, Long ctId,
                                         String patTell, String presentHistory, List<String> additionalImgs,
                                         List<ConsDiagnoseVo> diagnoses ,String pastHistory,String allergic,
                                         String treatmentSuggestion,
                                         IHttpRequestListener<Boolean> request) {
        // Saves the record to 40520/130; the text fields are sent as given, and the two lists
        // below are added only when non-empty.
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "130");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("bizType", bizType);
        addParams.put("bizId", bizId);
        addParams.put("ctId",ctId);
        addParams.put("patTell",patTell);
        addParams.put("presentHistory",presentHistory);
        addParams.put("pastHistory", pastHistory);
        addParams.put("allergic", allergic);
        addParams.put("treatmentSuggestion", treatmentSuggestion);

        // Image entries are copied as strings in list order into additionalImgs.
        if (!InputValidator.isListEmpty(additionalImgs)) {
            JSONArray jsonArr = new JSONArray();
            for(String additional: additionalImgs) {
                jsonArr.put(additional);
            }
            addParams.put("additionalImgs", jsonArr);
        }

        // Each ConsDiagnoseVo becomes its own RequestParams2 holding only diagCode and diagResult,
        // so other fields of the element are not sent; a null element throws when its getters are
        // called.
        if (!InputValidator.isListEmpty(diagnoses)) {
            JSONArray diagJsonArr = new JSONArray();
            for(int i =0 ;i<diagnoses.size();i++) {
                RequestParams2 params = new RequestParams2();
                params.put("diagCode",diagnoses.get(i).getDiagCode());
                params.put("diagResult",diagnoses.get(i).getDiagResult());
               diagJsonArr.put(params);
            }
            addParams.put("diagnoses", diagJsonArr);
        }

        // Unlike the other Boolean-listener calls in this class, this one passes Boolean.class as
        // the reply type.
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), Boolean.class, getBaseSecurityConfig());
    }

    /**
     * 判断就诊流水是否可开处方
     */
    public static void checkNetTreatmentPrescribable(Context context, Long ctId, String bizType, Long bizId,
                                                     IHttpRequestListener<NetTreatmentCanPrescriptionRes> request) {
        // Sends the same ctId, bizType and bizId triple as getMedicalRecordDetail; the reply is
        // parsed into NetTreatmentCanPrescriptionRes.
        String url = WellebexUrlManager.getHsytMedBusUrl("40520", "150");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("ctId", ctId);
        addParams.put("bizType", bizType);
        addParams.put("bizId", bizId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), NetTreatmentCanPrescriptionRes.class, getBaseSecurityConfig());
    }

    /**
     * 处方药品检查
     */
    public static void checkPreDrug(Context context, Long pscriptId,
                                    IHttpRequestListener<CheckPreDrugVO> request) {
        // Checks the drugs of one prescription by id alone at 90120/202, next to the 200 and 201
        // drug-list codes.
        String url = WellebexUrlManager.getRestBusUrl("90120", "202");
        RequestParams2 addParams = new RequestParams2();
        addParams.put("pscriptId", pscriptId);
        CloudUtil.ajaxPost(url, addParams, getRestRequestHeader(true), context, new CommonCallBack(request), CheckPreDrugVO.class, getBaseSecurityConfig());
    }
}
