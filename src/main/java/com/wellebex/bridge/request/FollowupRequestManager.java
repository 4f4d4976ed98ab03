/*
 * Sends follow-up requests about patients to a REST bus, one static method per operation, and
 * keeps no state between calls. Each method resolves an endpoint URL from a fixed pair of codes,
 * puts its arguments into a RequestParams2 under fixed keys, and posts it through
 * CloudUtil.ajaxPost with the header from getRestRequestHeader(true) and the base security config.
 * The methods return nothing: the outcome reaches the caller only through the listener, which is
 * wrapped in a CommonCallBack and typed by the response class passed alongside it.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.followup.CurrentDayVisitVo;
import com.wellebex.bridge.response.followup.FollowupGetPlanRes;
import com.wellebex.bridge.response.followup.FollowupRecordListRes;
import com.wellebex.bridge.response.followup.FollowupSetPlanRes;
import com.wellebex.bridge.response.followup.FollowupWeekPlanRes;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

/**
 * Adds only static helpers to BaseRequestManager, whose header and security-config getters are
 * used by every call here.
 */
public class FollowupRequestManager extends BaseRequestManager {

    /**
     * 随访列表查询
     *
     * @param context
     * @param listener
     */
    public static void getFollowupRecordList(Context context,Long patId, Integer pageSize, Integer pageNum,
                                             IHttpRequestListener<FollowupRecordListRes> listener) {
        // Every method in this class uses the same first code, and the second code alone selects
        // the endpoint, so changing it redirects just this call.
        String url = WellebexUrlManager.getRestBusUrl("90380", "166");
        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // The paging values are sent exactly as the caller gives them, and nothing here checks
        // their range or fills in defaults.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), FollowupRecordListRes.class, getBaseSecurityConfig());
    }

    /**
     * 查询随访历史
     *
     * @param context
     * @param listener
     */
    public static void getFollowupRecordHistory(Context context,Long patId, Integer pageSize, Integer pageNum,
            IHttpRequestListener<FollowupRecordListRes> listener) {
        // Sends the same three keys as getFollowupRecordList and parses into the same
        // FollowupRecordListRes, differing only in its endpoint code, so a change to the paging
        // keys must be made in both methods.
        String url = WellebexUrlManager.getRestBusUrl("90380", "100");
        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), FollowupRecordListRes.class, getBaseSecurityConfig());
    }

    /**
     * 查询单个患者随访计划
     *
     * @param context
     * @param dvppId
     * @param listener
     */
    public static void getFollowupPlanById(Context context, Long dvppId,
            IHttpRequestListener<FollowupGetPlanRes> listener) {
        // Asks for a plan by its id, dvppId, whereas getFollowupPlanByPatient asks by patId; both
        // parse the reply into FollowupGetPlanRes.
        String url = WellebexUrlManager.getRestBusUrl("90380", "132");
        RequestParams2 params = new RequestParams2();
        params.put("dvppId", dvppId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), FollowupGetPlanRes.class, getBaseSecurityConfig());
    }

    /**
     * 设置患者的随访计划
     *
     * @param context
     * @param patId
     * @param visitFrequency
     * @param visitNum
     * @param visitType
     * @param listener
     */
    public static void setFollowupPlan(Context context,Long patId, Integer visitFrequency, Integer visitNum,
            Integer visitType, IHttpRequestListener<FollowupSetPlanRes> listener) {
        String url = WellebexUrlManager.getRestBusUrl("90380", "130");
        RequestParams2 params = new RequestParams2();
        // These four keys must match the names the endpoint reads, and the three visit values are
        // passed as raw Integers with no range check here.
        params.put("patId", patId);
        params.put("visitFrequency", visitFrequency);
        params.put("visitNum", visitNum);
        params.put("visitType", visitType);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), FollowupSetPlanRes.class, getBaseSecurityConfig());
    }

    /**
     * 查询患者的随访计划
     *
     * @param context
     * @param patId
     * @param listener
     */
    public static void getFollowupPlanByPatient(Context context, Long patId,
            IHttpRequestListener<FollowupGetPlanRes> listener) {
        String url = WellebexUrlManager.getRestBusUrl("90380", "150");
        RequestParams2 params = new RequestParams2();
        params.put("patId", patId);
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listener), FollowupGetPlanRes.class, getBaseSecurityConfig());
    }

    /**
     * 查询当日随访
     *
     * @param context
     * @param listener
     */
    public static void getCurrentDayVisit(Context context,
            IHttpRequestListener<CurrentDayVisitVo> listener) {
        // Uses the ajaxPost overload that takes no RequestParams2, so the request carries only the
        // header and the security config.
        String url = WellebexUrlManager.getRestBusUrl("90380", "170");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context,
                new CommonCallBack(listener), CurrentDayVisitVo.class, getBaseSecurityConfig());
    }

    public static void cancelFollowupPlan(Context context,Long dvppId,IHttpRequestListener<Boolean> listenere){
        // Cancels by the same plan id, dvppId, that getFollowupPlanById uses for its query.
        String url = WellebexUrlManager.getRestBusUrl("90380", "131");
        RequestParams2 params=new RequestParams2();
        params.put("dvppId",dvppId);
        // Unlike the other methods, this one passes null instead of a response class, which leaves
        // CommonCallBack and ajaxPost to turn the reply into the Boolean the listener expects.
        CloudUtil.ajaxPost(url, params, getRestRequestHeader(true), context,
                new CommonCallBack(listenere), null, getBaseSecurityConfig());
    }

    public static void getWeekFollowupPlan(Context context,
                                         IHttpRequestListener<FollowupWeekPlanRes> listenere) {
        // Like getCurrentDayVisit, this sends no parameters, and it parses the reply into
        // FollowupWeekPlanRes.
        String url = WellebexUrlManager.getRestBusUrl("90380", "140");
        CloudUtil.ajaxPost(url, getRestRequestHeader(true), context,
                new CommonCallBack(listenere), FollowupWeekPlanRes.class, getBaseSecurityConfig());
    }
}
