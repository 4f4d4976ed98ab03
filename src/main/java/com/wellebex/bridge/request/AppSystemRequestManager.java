/*
 * Sends one POST per static method for app-wide settings and content, and returns each result
 * through an IHttpRequestListener instead of a return value. Every method builds its endpoint by
 * giving two code strings to a WellebexUrlManager builder and fills a RequestParams2 with the
 * request fields. It then calls CloudUtil.ajaxPost with the header from
 * getRestRequestHeader(true), a CommonCallBack wrapping the caller's listener, the class the
 * result should be delivered as, and getBaseSecurityConfig(). The class holds no state of its own;
 * some calls read hosId and docId from the DocInfoManager singleton when they run.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.response.main.BannerInfoRes;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.response.menu.MenuShareRes;
import com.wellebex.bridge.response.menu.UpgradeMsgRes;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.Map;

import com.wellebex.json.RequestParams2;

/**
 * All methods are static and share only the header and security helpers inherited from
 * BaseRequestManager, so calls can be made in any order without setup on this class.
 */
public class AppSystemRequestManager extends BaseRequestManager {

    /**
     * 获取分享相关信息
     *
     * @param mContext
     * @param shareType
     * @param archiveId
     * @param requestCallBack
     */
    public static void loadShareInfo(Context mContext, SystemEnums.AppShareEnum shareType, Long archiveId, IHttpRequestListener<MenuShareRes> requestCallBack) {
        // This endpoint comes from getRestBusUrl, while others here use getHsytMedBusUrl; moving a
        // call to another builder changes the host or path family, not just the code pair.
        String url = WellebexUrlManager.getRestBusUrl("90050", "200");
        RequestParams2 params = new RequestParams2();
        // shareType is dereferenced here, so a null enum throws a NullPointerException before any
        // request is built or sent.
        params.put("shareType", shareType.getShareType());
        params.put("archiveId", archiveId);
        // The listener never receives raw data directly: CommonCallBack sits between ajaxPost and
        // requestCallBack, and MenuShareRes.class is the type it expects the result in.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack), MenuShareRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载底部菜单
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadNaviConfig(Context mContext, IHttpRequestListener<NaviConfigRes> requestCallBack) {
        String url = WellebexUrlManager.getRestBusUrl("90010", "190");
        RequestParams2 params = new RequestParams2();
        // Both ids are read from DocInfoManager at the moment of the call, so a request made
        // before that manager holds the current doctor sends whatever it holds then.
        params.put("hosId", DocInfoManager.getInstance().getHosId());
        params.put("docId", DocInfoManager.getInstance().getDocId());
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                NaviConfigRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载功能模块下级底部菜单
     *
     * @param mContext
     * @param module
     * @param requestCallBack
     */
    public static void loadModuleNaviConfig(Context mContext, String module, IHttpRequestListener<NaviConfigRes> requestCallBack) {
        // Uses the same hosId and docId as loadNaviConfig but a different URL builder and code
        // pair, and adds the module field to pick the sub-menu.
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "180");
        RequestParams2 params = new RequestParams2();
        params.put("module", module);
        params.put("hosId", DocInfoManager.getInstance().getHosId());
        params.put("docId", DocInfoManager.getInstance().getDocId());
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                NaviConfigRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载枚举表
     *
     * @param mContext
     * @param enumType
     * @param requestCallBack
     */
    public static void loadEnumMap(Context mContext, String enumType, IHttpRequestListener<Map<String, String>> requestCallBack) {
        // loadEnumText posts to this same endpoint with the same single field; the two methods
        // differ only in the result class handed to ajaxPost.
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "160");
        RequestParams2 params = new RequestParams2();
        params.put("enumType", enumType);
        // The raw Map.class is passed while the listener is typed Map<String, String>, so the key
        // and value types depend on how the result is filled in.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                Map.class, getBaseSecurityConfig());
    }

    /**
     * 加载枚举字符串
     *
     * @param mContext
     * @param enumType
     * @param requestCallBack
     */
    public static void loadEnumText(Context mContext, String enumType, IHttpRequestListener<String> requestCallBack) {
        // Same endpoint and field as loadEnumMap, but asks for the result as a String, which lets
        // a caller take the unparsed text.
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "160");
        RequestParams2 params = new RequestParams2();
        params.put("enumType", enumType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                String.class, getBaseSecurityConfig());
    }

    /**
     * 加载升级消息
     *
     * @param mContext
     * @param curUpVersion
     * @param requestCallBack
     */
    public static void loadUpgradeMsg(Context mContext, String curUpVersion, boolean isInterceptMsg,
                                      IHttpRequestListener<UpgradeMsgRes> requestCallBack) {
        String url = WellebexUrlManager.getRestBusUrl("90010", "110");
        RequestParams2 params = new RequestParams2();
        params.put("curUpVersion", curUpVersion);
        // terminalType is always sent as the constant 1, whatever the caller passes.
        params.put("terminalType", 1);
        // The flag is added only when true; with false the key is left out of the body entirely
        // rather than being sent as false.
        if (isInterceptMsg) {
            params.put("isInterceptMsg", isInterceptMsg);
        }
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                UpgradeMsgRes.class, getBaseSecurityConfig());
    }

    /**
     * 加载会诊页面IM按钮描述
     *
     * @param mContext
     * @param bizType
     * @param requestCallBack
     */
    public static void loadImButton(Context mContext, String bizType, IHttpRequestListener<ImButtonRes> requestCallBack) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "210");
        RequestParams2 params = new RequestParams2();
        params.put("bizType", bizType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                ImButtonRes.class, getBaseSecurityConfig());
    }

    /**
     * 获取关于消息
     *
     * @param mContext
     * @param requestCallBack
     */
    public static void loadAboutMsg(Context mContext, IHttpRequestListener<AboutMsgRes> requestCallBack) {
        String url = WellebexUrlManager.getRestBusUrl("90010", "120");
        // Uses the ajaxPost overload without a RequestParams2, since this request carries no body
        // fields.
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                AboutMsgRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据参数代码获取系统参数值
     *
     * @param mContext
     * @param isInterceptMsg    是否拦截信息
     * @param paramCode         系统参数
     * @param hosId
     * @param requestCallBack
     */
    public static void loadSysParam(Context mContext, boolean isInterceptMsg, String paramCode, Long hosId,
                                    IHttpRequestListener<SysParamRes> requestCallBack) {
        // Delegates with filtered set to false, so hosId is always put into the body here, even
        // when the caller passes null.
        loadSysParamFiltered(mContext, isInterceptMsg, paramCode, hosId, false, requestCallBack);
    }

    /**
     * 根据参数代码获取系统参数的值
     */
    public static void getSysParamValue(Context mContext, String paramCode, final IHttpRequestListener<String> requestCallBack) {
        // Reuses the system-parameter request with no interception, no hospital id and filtering
        // on, and adapts the SysParamRes answer to a plain String listener.
        loadSysParamFiltered(mContext, false, paramCode, null, true, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes res, java.util.List<SysParamRes> list, String msg) {
                // A null SysParamRes becomes a null value instead of an exception; the list
                // argument is always passed on as null and the message is forwarded unchanged.
                requestCallBack.onSuccess(res == null ? null : res.getParamValue(), null, msg);
            }

            @Override
            public void onFail(String errCode, String msg) {
                // Failures pass straight through with the same error code and message.
                requestCallBack.onFail(errCode, msg);
            }
        });
    }

    /**
     * 根据参数代码获取系统参数值，filtered 为 true 时不传 hosId
     */
    public static void loadSysParamFiltered(Context mContext, boolean isInterceptMsg, String paramCode, Long hosId, boolean filtered,
                                            IHttpRequestListener<SysParamRes> requestCallBack) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "150");
        RequestParams2 params = new RequestParams2();
        // Unlike loadUpgradeMsg, the interception flag is sent whether it is true or false.
        params.put("isInterceptMsg", isInterceptMsg);
        // Example: getSysParamValue passes filtered as true, so the body holds only isInterceptMsg
        // and paramCode; loadSysParam passes false, so hosId is added as well.
        if (!filtered) {
            params.put("hosId", hosId);
        }
        params.put("paramCode", paramCode);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                SysParamRes.class, getBaseSecurityConfig());
    }

    /**
     * 根据参数代码获取医院配置参数值
     *
     * @param mContext
     * @param paramCode
     * @param requestCallBack
     */
    public static void loadHospitalSysParam(Context mContext, String paramCode, Long hosId,
                                            IHttpRequestListener<SysParamRes> requestCallBack) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40010", "230");
        RequestParams2 params = new RequestParams2();
        // The hospital id sent here is taken from the shared DocInfoManager instance.
        params.put("hosId", DocInfoManager.getInstance().getHosId());
        params.put("paramCode", paramCode);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack),
                SysParamRes.class, getBaseSecurityConfig());
    }


    /**
     * 获取首页or工作台Banner信息
     *
     * @param mContext
     * @param bannerName
     * @param requestCallBack
     */
    public static void loadBanner(Context mContext, String bannerName,
                                  IHttpRequestListener<BannerInfoRes> requestCallBack) {
        // bannerName alone selects which banner set the server returns.
        String url = WellebexUrlManager.getRestBusUrl("90010", "170");
        RequestParams2 params = new RequestParams2();
        params.put("bannerName", bannerName);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), mContext, new CommonCallBack(requestCallBack)
                , BannerInfoRes.class, getBaseSecurityConfig());
    }
}
