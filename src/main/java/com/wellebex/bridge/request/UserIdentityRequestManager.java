/*
 * Sends the doctor identity and verification requests: address, hospital, title and section
 * lookups, submission of the doctor profile and ID documents, and reads of the verification result
 * and text. Each static method builds a getHsytMedBusUrl endpoint from a code pair, fills a
 * RequestParams2 from its arguments, and posts through CloudUtil.ajaxPost with the base-class
 * header and security config. The caller's listener is wrapped in a CommonCallBack. The nested
 * LevelEnum supplies the level code that loadCityList sends, so walking province, city and area
 * means calling loadCityList again with the deeper level and the chosen dictCode.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.response.identity.AcResultRes;
import com.wellebex.bridge.response.identity.CityRes;
import com.wellebex.bridge.response.identity.DocIdentityInfoRes;
import com.wellebex.bridge.response.identity.DocSectTypeConsRes;
import com.wellebex.bridge.response.identity.HosListRes;
import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import org.json.JSONArray;

import com.wellebex.json.RequestParams2;

/**
 * Has no instance state; all calls share only the helpers from BaseRequestManager.
 */
public class UserIdentityRequestManager extends BaseRequestManager {

    /**
     * 加载城市区域列表
     *
     * @param mContext
     * @param dictCode
     * @param currentLevel
     * @param requestCallBack
     */
    public static void loadCityList(Context mContext, String dictCode, LevelEnum currentLevel, IHttpRequestListener<CityRes> requestCallBack) {
        // Every endpoint in this class uses the same first code and differs in the second.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "100");
        RequestParams2 params = new RequestParams2();
        params.put("dictCode", dictCode);
        // A null level is sent as a null value rather than being left out; otherwise the enum's
        // code string ("0", "1" or "2") is sent.
        params.put("level", currentLevel == null ? null : currentLevel.getLevelCode());
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), CityRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载认证结果
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadAcResult(Context mContext, IHttpRequestListener<AcResultRes> requestCallBack) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "170");
        // No body fields are sent, so the server must work out whose result to return from the
        // request header.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), AcResultRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载医师认证信息
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadDocIdentityInfo(Context mContext, IHttpRequestListener<DocIdentityInfoRes> requestCallBack) {
        // Same no-body form as loadAcResult; the result type DocIdentityInfoRes is also what
        // submitDocIdentity delivers.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "140");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), DocIdentityInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载医院列表
     *
     * @param mContext
     * @param areaCode
     * @param requestCallBack
     */
    public static void loadHospitalList(Context mContext, String areaCode, Integer pageSize, Integer pageNum, IHttpRequestListener<HosListRes> requestCallBack) {
        // Paging fields are passed through as given; the method neither checks nor defaults
        // pageSize and pageNum.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "110");
        RequestParams2 params = new RequestParams2();
        params.put("areaCode", areaCode);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), HosListRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载医院开通会诊的职称列表
     *
     * @param mContext
     * @param hosId
     * @param needFilter
     * @param requestCallBack
     */
    public static void loadDocSectTypes(Context mContext, Long hosId, Boolean needFilter, IHttpRequestListener<DocSectTypeConsRes> requestCallBack) {
        // Both fields are sent as given, including a null needFilter or hosId.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "191");
        RequestParams2 params = new RequestParams2();
        params.put("needFilter", needFilter);
        params.put("hosId", hosId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), DocSectTypeConsRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载科室列表
     *
     * @param mContext
     * @param parentSectId
     * @param productId
     * @param needFilter
     * @param requestCallBack
     */
    public static void loadSections(Context mContext, Long parentSectId, String productId, Boolean needFilter, IHttpRequestListener<SectionRes> requestCallBack) {
        // The caller's parentSectId goes out under the key "pId", so renaming either side breaks
        // the match with the server field.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "120");
        RequestParams2 params = new RequestParams2();
        params.put("pId", parentSectId);
        params.put("productId", productId);
        params.put("needFilter", needFilter);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), SectionRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交医生身份信息
     *
     * @param mContext
     * @param acId
     * @param headPhoto
     * @param name
     * @param hosId
     * @param consParentSectId
     * @param consSonSectId
     * @param mediLevel
     * @param sectPhoneAreaNo
     * @param sectPhoneNo
     * @param goodAtLabels
     * @param resume
     * @param invitationCode
     * @param requestCallBack
     */
    public static void submitDocIdentity(Context mContext, Long acId, String headPhoto, String name, Long hosId, Long consParentSectId, Long consSonSectId, Integer mediLevel, String sectPhoneAreaNo, String sectPhoneNo, JSONArray goodAtLabels, String resume, String invitationCode, IHttpRequestListener<DocIdentityInfoRes> requestCallBack) {
        // Every argument is put into the body, whether null or not, so an empty field still
        // reaches the server as a key.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "130");
        RequestParams2 params = new RequestParams2();
        params.put("acId", acId);
        params.put("headPhoto", headPhoto);
        params.put("name", name);
        params.put("hosId", hosId);
        params.put("consParentSectId", consParentSectId);
        params.put("consSonSectId", consSonSectId);
        params.put("mediLevel", mediLevel);
        params.put("sectPhoneAreaNo", sectPhoneAreaNo);
        params.put("sectPhoneNo", sectPhoneNo);
        // The JSONArray argument is sent under the singular key "goodAtLabel", not goodAtLabels.
        params.put("goodAtLabel", goodAtLabels);
        params.put("resume", resume);
        params.put("invitationCode", invitationCode);
        // The listener receives a DocIdentityInfoRes, the same type loadDocIdentityInfo returns.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), DocIdentityInfoRes.class, getBaseSecurityConfig());
    }

    /**
     * 提交身份认证信息
     *
     * @param mContext
     * @param acId
     * @param physicianLicence
     * @param idCardPositive
     * @param idCardOpposite
     * @param requestCallBack
     */
    public static void submitIdCardVerify(Context mContext, Long acId, String physicianLicence, String idCardPositive, String idCardOpposite, IHttpRequestListener<Boolean> requestCallBack) {
        // Sends the licence and both ID-card sides together with acId in one request.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "150");
        RequestParams2 params = new RequestParams2();
        params.put("acId", acId);
        params.put("physicianLicence", physicianLicence);
        params.put("idCardPositive", idCardPositive);
        params.put("idCardOpposite", idCardOpposite);
        // null is passed as the result class even though the listener is typed Boolean.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), null, getBaseSecurityConfig());
    }

    /**
     * 图片识别结果
     * @param mContext
     * @param photoType
     * @param physicianLicence
     * @param requestCallBack
     */
    public static void verifyPhotoUpload(Context mContext,String photoType,String physicianLicence, IHttpRequestListener<Boolean> requestCallBack){
        // Posts one photo type and the licence value to its own endpoint, separate from the full
        // submission in submitIdCardVerify.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "151");
        RequestParams2 params = new RequestParams2();
        params.put("photoType", photoType);
        params.put("physicianLicence", physicianLicence);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), null, getBaseSecurityConfig());
    }

    /**
     * 认证描述文字
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadIdentityText(Context mContext, IHttpRequestListener<String> requestCallBack) {
        // Asks for the result as a String, with no body fields.
        String url = WellebexUrlManager.getHsytMedBusUrl("40030", "160");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), String.class, getBaseSecurityConfig());
    }

    /**
     * 地址选择层级
     */
    public enum LevelEnum {
        /**
         * 省/直辖市
         */
        LEVEL_PROVIENCE("0"),
        /**
         * 市/自治州
         */
        LEVEL_CITY("1"),
        /**
         * 区/县
         */
        LEVEL_AREA("2");

        /**
         * Holds the code string that loadCityList sends as the "level" field.
         */
        private String levelCode;

        /**
         * Each constant passes its fixed code here once, when the enum is loaded.
         */
        LevelEnum(String code) {
            this.levelCode = code;
        }

        /**
         * Returns the code given to the constant's constructor; loadCityList is the only caller
         * shown.
         */
        public String getLevelCode() {
            return levelCode;
        }
    }
}
