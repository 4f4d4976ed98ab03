/*
 * Wraps the doctor-side server calls. Each static method builds one POST request and returns
 * nothing, so its outcome reaches the caller only through the listener it passes in. Every method
 * follows the same path: it picks an endpoint URL from two string codes with one of two
 * WellebexUrlManager builders and copies its arguments into a RequestParams2 under fixed keys. It
 * then hands the URL, the params, the header from getRestRequestHeader(true), the context, a
 * CommonCallBack wrapping the listener, a response class and getBaseSecurityConfig() to
 * CloudUtil.ajaxPost. The class declares no fields, so no call depends on an earlier one having
 * run.
 */
package com.wellebex.bridge.request;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.doctor.ConsPriceSetVo;
import com.wellebex.bridge.response.doctor.DctRewardAccountListRes;
import com.wellebex.bridge.response.doctor.DctRewardPoolRes;
import com.wellebex.bridge.response.doctor.DocBaseInfoRes;
import com.wellebex.bridge.response.doctor.DocCommentListRes;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.bridge.response.doctor.DocDetailInfoRes;
import com.wellebex.bridge.response.doctor.DocHeadPhotoRes;
import com.wellebex.bridge.response.doctor.DocHospitalVoListRes;
import com.wellebex.bridge.response.doctor.DocIncomeRes;
import com.wellebex.bridge.response.doctor.DocInviteRecordRes;
import com.wellebex.bridge.response.doctor.DocQrCodeRes;
import com.wellebex.bridge.response.doctor.DocRevisitRes;
import com.wellebex.bridge.response.doctor.DocTriageRes;
import com.wellebex.bridge.response.doctor.DocVo;
import com.wellebex.bridge.response.doctor.DocVoListRes;
import com.wellebex.bridge.response.doctor.InsVo;
import com.wellebex.bridge.response.doctor.OpmDocPscriptBiz;
import com.wellebex.bridge.response.menu.MenuShareRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;

/**
 * 医生接口
 */
public class DoctorRequestManager extends BaseRequestManager {

    /**
     * 获取医生基本信息
     * @param context
     * @param isInterceptMsg
     * @param iHttpRequestListener
     */
    public static void getDocBaseInfo(Context context, boolean isInterceptMsg, IHttpRequestListener<DocBaseInfoRes> iHttpRequestListener) {
        // The endpoint comes from the med-bus builder with the codes "40050" and "110". Changing
        // either code changes the target URL, but the reply is still parsed as DocBaseInfoRes.
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "110");

        RequestParams2 params = new RequestParams2();
        // isInterceptMsg is only sent as a request parameter, and nothing in this method branches
        // on it.
        params.put("isInterceptMsg",isInterceptMsg);

        // CommonCallBack is constructed raw, without type arguments, so the compiler will not
        // catch a mismatch between DocBaseInfoRes.class and the listener's type parameter; keep
        // the two in step by hand in every method here.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocBaseInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取医生收益信息
     * @param context
     * @param isInterceptMsg
     * @param iHttpRequestListener
     */
    public static void getDocIncome(Context context, boolean isInterceptMsg, IHttpRequestListener<DocIncomeRes> iHttpRequestListener) {
        // This has the same shape as getDocBaseInfo and differs only in the code "150" and the
        // DocIncomeRes response class.
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "150");

        RequestParams2 params = new RequestParams2();
        params.put("isInterceptMsg",isInterceptMsg);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocIncomeRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取医生详细信息
     * @param context
     * @param iHttpRequestListener
     */
    public static void getDocDetailInfo(Context context, IHttpRequestListener<DocDetailInfoRes> iHttpRequestListener) {
        // No parameters are sent, so the call below uses the ajaxPost overload that takes no
        // RequestParams2 argument.
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "120");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocDetailInfoRes.class, getBaseSecurityConfig());
    }
    

    /**
     * 修改医生简介
     *
     * @param context              the context
     * @param resume               the resume
     * @param iHttpRequestListener the httpRequestListener
     */
    public static void updateDocResume(Context context, String resume, IHttpRequestListener<Boolean> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "160");

        RequestParams2 params = new RequestParams2();
        // The resume text is put as given, with no trimming or empty check, so an empty string or
        // null goes to params.put unchanged.
        params.put("resume", resume);

        // This passes null in place of a response class. Every method here whose listener is typed
        // Boolean follows the same pattern.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 修改用户头像
     *
     * @param context
     * @param headPhoto
     * @param iHttpRequestListener
     */
    public static void updateHeadPhoto(Context context, String headPhoto, IHttpRequestListener<DocHeadPhotoRes> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "170");

        RequestParams2 params = new RequestParams2();
        // Unlike updateDocResume, this profile update returns a parsed DocHeadPhotoRes rather than
        // a Boolean.
        params.put("headPhoto", headPhoto);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocHeadPhotoRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据销售码查询医生信息
     *
     * @param context
     * @param docSignature
     * @param iHttpRequestListener
     */
    public static void getDocBySignature(Context context, String docSignature, IHttpRequestListener<DocVo> iHttpRequestListener) {
        // This lookup goes through the rest-bus builder, not the med-bus one used by the profile
        // calls above. getDocById reaches the same DocVo type through the code "240", using a
        // numeric docId instead of a signature.
        String url = WellebexUrlManager.getRestBusUrl("90050", "230");

        RequestParams2 params = new RequestParams2();
        params.put("docSignature", docSignature);

        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocVo.class, getBaseSecurityConfig());
    }
    
    /**
     * 获取保险信息
     *
     * @param context              the context
     * @param iHttpRequestListener the httpRequestListener
     */
    public static void getInsVo(Context context, IHttpRequestListener<InsVo> iHttpRequestListener) {
        // getInsVoList uses the same "90330" group with the code "100" and also parses into InsVo,
        // so the two calls differ only in their endpoint.
        String url = WellebexUrlManager.getRestBusUrl("90330", "120");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), InsVo.class, getBaseSecurityConfig());
    }
    
    /**
     * 获医生二维码
     * @param context
     * @param iHttpRequestListener
     */
    public static void getDocQrCode(Context context, String refUserPrdCode,IHttpRequestListener<DocQrCodeRes> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "190");

        RequestParams2 params = new RequestParams2();
        // refUserPrdCode is sent even when it is null or empty, because the method does no check
        // of its own.
        params.put("refUserPrdCode", refUserPrdCode);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocQrCodeRes.class, getBaseSecurityConfig());
    }


    /**
     * 保存医生咨询业务信息
     * @param context
     * @param consType	 咨询类型   图文:GRAPHIC  语音:SPEECH  视频:VIDEO
     * @param dcbStatus  保存状态   开启/关闭    OPENED/CLOSED
     * @param consPrice  咨询价格   30.0
     * @param firstConsFreeFlag  图文首次咨询免费设置   0 不免费   1 免费
     * @param freePresentChatFlag  首次收费是否赠送如愿聊 0 不赠送 1赠送
     * @param iHttpRequestListener
     */
    public static void saveConsSetting(Context context, String consType, String dcbStatus, String consPrice, Integer firstConsFreeFlag, Integer freePresentChatFlag, IHttpRequestListener<Boolean> iHttpRequestListener) {
        // Both this save and updateConsStatus send consType and dcbStatus. This one also sends the
        // price and both flags, to the code "120", while the status-only update goes to "170".
        String url = WellebexUrlManager.getHsytMedBusUrl("40060", "120");

        RequestParams2 params = new RequestParams2();
        params.put("consType", consType);
        params.put("dcbStatus", dcbStatus);
        // consPrice travels as a String, whereas updateDocPrice sends its price as a Double, so
        // callers here format the number themselves.
        params.put("consPrice", consPrice);
        // Both flags are boxed Integers put as given, so values other than 0 and 1, or null, are
        // not rejected here.
        params.put("firstConsFreeFlag", firstConsFreeFlag);
        params.put("freePresentChatFlag", freePresentChatFlag);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), null, getBaseSecurityConfig());
    }
    /**
     * 获取大V奖金池余额
     *
     * @param context
     * @param iHttpRequestListener
     */
    public static void getRewardPool(Context context, IHttpRequestListener<DctRewardPoolRes> iHttpRequestListener) {
        // getRewardAccountList reads from the same "90320" group with the code "200" and pages its
        // entries, while this call takes no arguments.
        String url = WellebexUrlManager.getRestBusUrl("90320", "100");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DctRewardPoolRes.class, getBaseSecurityConfig());
    }
    
    /**
     * 获取医生管理业务数据对象
     *
     * @param context
     * @param iHttpRequestListener
     */
    public static void getDocPscriptBiz(Context context, IHttpRequestListener<OpmDocPscriptBiz> iHttpRequestListener) {
        // updateDocPrice writes to the same "90060" group and returns the same OpmDocPscriptBiz
        // type that this call reads.
        String url = WellebexUrlManager.getRestBusUrl("90060", "310");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), OpmDocPscriptBiz.class, getBaseSecurityConfig());
    }
    /**
     * 获取Menu类型下的分享信息
     *
     * @param context
     * @param iHttpRequestListener
     */
    public static void getMenuShare(Context context, IHttpRequestListener<MenuShareRes> iHttpRequestListener) {
        // MenuShareRes is the only response class used here that comes from the menu package
        // rather than the doctor package.
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "210");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), MenuShareRes.class, getBaseSecurityConfig());
    }
     /**
     * 获取字符串类型的返回数据
     *
     * @param context
     * @param iHttpRequestListener
     */
    public static void getConfigString(Context context, IHttpRequestListener<String> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40050", "250");

        // Passing String.class makes the listener receive the reply as a String rather than as a
        // parsed response object.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), String.class, getBaseSecurityConfig());
    }



    /**
     * 医生详情
     * @param context
     * @param docId
     * @param iHttpRequestListener
     */
    public static void getDocById(Context context, Long docId, IHttpRequestListener<DocVo> iHttpRequestListener) {
        String url = WellebexUrlManager.getRestBusUrl("90050", "240");
        RequestParams2 params = new RequestParams2();
        // docId is a boxed Long and goes out unchecked, so a null id is passed straight to
        // params.put.
        params.put("docId", docId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocVo.class, getBaseSecurityConfig());
    }
    /**
     * 医生分诊
     * @param context
     * @param triageId
     * @param iHttpRequestListener
     */
    public static void getDocTriage(Context context, Long triageId, IHttpRequestListener<DocTriageRes> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40510", "203");

        RequestParams2 params = new RequestParams2();
        // Like the other ids in this class, triageId is sent as a Long with no validation.
        params.put("triageId", triageId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocTriageRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取当前咨询类型的价格设置
     * @param context
     * @param consType	 咨询类型   图文:GRAPHIC  语音:SPEECH  视频:VIDEO
     * @param iHttpRequestListener
     */
    public static void getConsPriceSet(Context context, String consType, IHttpRequestListener<ConsPriceSetVo> iHttpRequestListener) {
        // getConsPriceSet and getConsBiz share the "40060" group and the consType argument. They
        // differ only in the codes "141" and "140" and in the response class.
        String url = WellebexUrlManager.getHsytMedBusUrl("40060", "141");

        RequestParams2 params = new RequestParams2();
        params.put("consType", consType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), ConsPriceSetVo.class, getBaseSecurityConfig());
    }
    /**
     * 获取当前咨询类型的业务信息
     * @param context
     * @param consType	 咨询类型   图文:GRAPHIC  语音:SPEECH  视频:VIDEO
     * @param iHttpRequestListener
     */
    public static void getConsBiz(Context context,String consType, IHttpRequestListener<DocConsBizRes> iHttpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40060", "140");

        RequestParams2 params = new RequestParams2();
        params.put("consType",consType );
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocConsBizRes.class, getBaseSecurityConfig());
    }

    /**
     * 修改当前咨询业务状态
     * @param context
     * @param consType	 咨询类型   图文:GRAPHIC  语音:SPEECH  视频:VIDEO
     * @param dcbStatus	 保存状态   开启/关闭    OPENED/CLOSED
     * @param iHttpRequestListener
     */
    public static void updateConsStatus(Context context,String consType,String dcbStatus, IHttpRequestListener<Boolean> iHttpRequestListener) {
        // This is a status-only counterpart to saveConsSetting; it sends just consType and
        // dcbStatus to the code "170".
        String url = WellebexUrlManager.getHsytMedBusUrl("40060", "170");

        RequestParams2 params = new RequestParams2();
        params.put("consType",consType );
        params.put("dcbStatus",dcbStatus );
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), null, getBaseSecurityConfig());
    }
    
    /**
     * 根据地区编码查询医院列表
     * @param context
     * @param areaCode  地区编码
     * @param needFilter  是否过滤可服务医院
     * @param pageSize  数据行数
     * @param pageNum  页码
     * @param iHttpRequestListener
     */
    public static void getHospitalList(Context context,String areaCode,Boolean needFilter,Integer pageSize,Integer pageNum, IHttpRequestListener<DocHospitalVoListRes> iHttpRequestListener) {
        // The hospital list uses the rest-bus builder. needFilter, pageSize and pageNum are boxed
        // and put as passed, with no defaults filled in for null.
        String url = WellebexUrlManager.getRestBusUrl("90030", "110");

        RequestParams2 params = new RequestParams2();
        params.put("areaCode",areaCode );
        params.put("needFilter",needFilter );
        params.put("pageSize",pageSize );
        params.put("pageNum",pageNum );
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocHospitalVoListRes.class, getBaseSecurityConfig());
    }   
    /**
     * 提交咨询单
     * @param context
     * @param consId  咨询类型
     * @param summary  症状描述
     * @param disease  诊断结果
     * @param pastHistory 病史记录
     * @param picList  图片
     * @param docList  指定的医生
     * @param degree  希望咨询医生级别
     * @param iHttpRequestListener
     */
    public static void submitConsultation(Context context, Long consId, String summary, String disease, 
    		String pastHistory, List<String> picList, List<Long> docList, Integer degree,
    		IHttpRequestListener<Boolean> iHttpRequestListener) {
        // submitConsultation, getDocList and getDocTriage share the "40510" group, using the codes
        // "201", "202" and "203".
        String url = WellebexUrlManager.getHsytMedBusUrl("40510", "201");

        RequestParams2 params = new RequestParams2();
        params.put("consId", consId);
        params.put("summary", summary);
        params.put("disease", disease);
        params.put("pastHistory", pastHistory);
        // The pictures are copied into a JSONArray so the list goes out as a single array value.
        // The loop keeps their order and drops any entry that TextUtils.isEmpty treats as empty,
        // meaning null or "". For example, ["a.jpg", "", null, "b.jpg"] becomes ["a.jpg",
        // "b.jpg"].
        JSONArray picArray = new JSONArray();
        // picList itself must not be null, because an enhanced for loop over null throws
        // NullPointerException before the request is sent. An empty list yields an empty array.
        for(String s : picList) {
        	if(TextUtils.isEmpty(s))
        		continue;
        	picArray.put(s);
        }
        params.put("picList", picArray);
        // Doctor ids get the same treatment, with a null check in place of isEmpty, and duplicates
        // are kept. For example, [12, null, 7, 12] becomes [12, 7, 12]. docList must also be
        // non-null for the same reason as picList.
        JSONArray docArray = new JSONArray();
        for (Long id : docList) {
        	if(id==null) {
        		continue;
        	}
        	docArray.put(id);
        }
        params.put("docList", docArray);
        // degree is put last, after both arrays. It is a boxed Integer and is sent as given.
        params.put("degree", degree);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), null, getBaseSecurityConfig());
    }

    /**
     * 分诊查询医生
     * @param context
     * @param hosId  医院id
     * @param conSectId  咨询科室编码
     * @param sectId  科室编码
     * @param pageSize  数据行数
     * @param pageNum  页码
     * @param iHttpRequestListener
     */
    public static void getDocList(Context context, Long hosId, Long conSectId, Long sectId, 
    		Integer pageSize, Integer pageNum, IHttpRequestListener<DocVoListRes> iHttpRequestListener) {
        // hosId, conSectId and sectId are all forwarded, nulls included, so this method does not
        // decide which filter applies.
        String url = WellebexUrlManager.getHsytMedBusUrl("40510", "202");

        RequestParams2 params = new RequestParams2();
        params.put("hosId", hosId);
        params.put("conSectId", conSectId);
        params.put("sectId", sectId);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocVoListRes.class, getBaseSecurityConfig());
    }
    
    /**
     * 获取医生评价列表
     * @param context
     * @param yunId  云端id
     * @param hosId  医院id
     * @param docId  医生id
     * @param cmtLevel 评价级别
     * @param pageSize  数据行数
     * @param pageNum  页码
     * @param iHttpRequestListener
     */
    public static void getDocCommentList(Context context, Long yunId, Long hosId, Long docId, 
    		String cmtLevel, Integer pageSize, Integer pageNum, IHttpRequestListener<DocCommentListRes> iHttpRequestListener) {
        // The comment list uses the rest-bus builder. cmtLevel is its only String filter and is
        // sent as given alongside the three Long ids.
        String url = WellebexUrlManager.getRestBusUrl("90180", "212");

        RequestParams2 params = new RequestParams2();
        params.put("yunId", yunId);
        params.put("hosId", hosId);
        params.put("docId", docId);
        params.put("cmtLevel", cmtLevel);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocCommentListRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取推荐人记录列表
     * @param context
     * @param docId  医生id
     * @param iHttpRequestListener
     */
    public static void getInviteRecords(Context context, Long docId, IHttpRequestListener<DocInviteRecordRes> iHttpRequestListener) {
        // docId is the sole parameter; unlike getRewardAccountList, no paging arguments are sent.
        String url = WellebexUrlManager.getRestBusUrl("90220", "100");

        RequestParams2 params = new RequestParams2();
        params.put("docId", docId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocInviteRecordRes.class, getBaseSecurityConfig());
    }

    /**
     * 截访设置
     * @param context
     * @param dcbId  业务id
     * @param dcbStatus  业务状态
     * @param revisitSetList  截访列表
     * @param iHttpRequestListener
     */
    public static void updateRevisitSet(Context context, String dcbId, String dcbStatus, JSONArray revisitSetList, 
    		IHttpRequestListener<DocRevisitRes> iHttpRequestListener) {
        // revisitSetList is a JSONArray that the caller has already built, and it is put whole, so
        // this method never inspects or reshapes its elements.
        String url = WellebexUrlManager.getRestBusUrl("90060", "220");

        RequestParams2 params = new RequestParams2();
        params.put("dcbId", dcbId);
        params.put("dcbStatus", dcbStatus);
        params.put("revisitSetList", revisitSetList);
        // The update parses its reply into DocRevisitRes, the same type getRevisit reads, so both
        // calls hand their listeners the same response shape.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocRevisitRes.class, getBaseSecurityConfig());
    }
    
    /**
     * 获取截访设置
     * @param context
     * @param dcbId  业务id
     * @param docId  医生id
     * @param iHttpRequestListener
     */
    public static void getRevisit(Context context, String dcbId, Long docId, IHttpRequestListener<DocRevisitRes> iHttpRequestListener) {
        // Here, as in updateRevisitSet, dcbId is a String, while docId stays a Long.
        String url = WellebexUrlManager.getRestBusUrl("90060", "230");

        RequestParams2 params = new RequestParams2();
        params.put("dcbId", dcbId);
        params.put("docId", docId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DocRevisitRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取医生转入转出记录
     * @param context
     * @param pageSize  数据行数
     * @param pageNum  页码
     * @param iHttpRequestListener
     */
    public static void getRewardAccountList(Context context, Integer pageSize, Integer pageNum, 
    		IHttpRequestListener<DctRewardAccountListRes> iHttpRequestListener) {
        // pageSize and pageNum are the only parameters, and both are boxed and sent as passed.
        String url = WellebexUrlManager.getRestBusUrl("90320", "200");

        RequestParams2 params = new RequestParams2();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), DctRewardAccountListRes.class, getBaseSecurityConfig());
    }

    /**
     * 保险列表查询
     * @param context
     * @param iHttpRequestListener
     */
    public static void getInsVoList(Context context, IHttpRequestListener<InsVo> iHttpRequestListener) {
        // This uses the same URL group as getInsVo, with the code "100", and sends no parameters.
        String url = WellebexUrlManager.getRestBusUrl("90330", "100");

        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), InsVo.class, getBaseSecurityConfig());
    }

    /**
     * 注册-医生信息审核
     * @param context
     * @param docName  医生名字
     * @param phoneNo  电话号码
     * @param hosName  医院名称
     * @param sectName  科室名称
     * @param mediLevelName 职位名称
     * @param idCardNo  身份证号
     * @param iHttpRequestListener
     */
    public static void registerDoctor(Context context, String docName, String phoneNo, String hosName, String sectName, 
    		String mediLevelName, String idCardNo, IHttpRequestListener<Boolean> iHttpRequestListener) {
        // Registration sits in the "90330" group beside the two insurance reads, under the code
        // "110".
        String url = WellebexUrlManager.getRestBusUrl("90330", "110");

        RequestParams2 params = new RequestParams2();
        params.put("docName", docName);
        params.put("phoneNo", phoneNo);
        params.put("hosName", hosName);
        params.put("sectName", sectName);
        params.put("mediLevelName", mediLevelName);
        // idCardNo and phoneNo go into params like any other field; this method applies no format
        // check to either.
        params.put("idCardNo", idCardNo);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), null, getBaseSecurityConfig());
    }
    
    /**
     * 修改医生价格、状态
     * @param context
     * @param status  状态
     * @param price  价格
     * @param iHttpRequestListener
     */
    public static void updateDocPrice(Context context, Integer status, Double price, 
    		IHttpRequestListener<OpmDocPscriptBiz> iHttpRequestListener) {
        // status and price are boxed and put as given. The reply is the same OpmDocPscriptBiz that
        // getDocPscriptBiz returns.
        String url = WellebexUrlManager.getRestBusUrl("90060", "300");

        RequestParams2 params = new RequestParams2();
        params.put("status", status);
        params.put("price", price);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context, new CommonCallBack(iHttpRequestListener), OpmDocPscriptBiz.class, getBaseSecurityConfig());
    }
    
}
