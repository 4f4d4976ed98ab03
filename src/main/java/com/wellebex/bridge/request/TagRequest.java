/*
 * Sends the patient tag calls: paged tag listing, tag detail, creating a tag with patients, and
 * changing or reading one patient's tags. It also binds patients to a tag, removes them, and saves
 * doctor tags. Every method is static and keeps no state. Each builds a URL with getHsytMedBusUrl
 * from a group code ("40140", or "40150" for saveDocTags) and its own code, then fills a
 * RequestParams2 body. It posts that with CloudUtil.ajaxPost, the rest header, a CommonCallBack
 * around the listener and the base security config. Patient ID lists arrive as ready JSONArrays,
 * except in updatePatientTags, where Java lists are converted here.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.tag.TagDetailRes;
import com.wellebex.bridge.response.tag.TagVoListRes;
import com.wellebex.bridge.response.tag.TagVoRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 标签管理请求类
 * 处理患者标签相关的API请求，包括标签列表查询、标签详情、标签增删改查等功能
 */
public class TagRequest extends BaseRequestManager {

    /**
     * 获取患者标签列表
     * @param context 上下文
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param includeNoGroup 是否包含未分组标签
     * @param httpRequestListener 请求回调
     */
    public static void getTagList(Context context, Integer pageNum, Integer pageSize, Boolean includeNoGroup, IHttpRequestListener<TagVoListRes> httpRequestListener) {
        // includeNoGroup is a boxed Boolean sent as given, beside the paging pair.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "110");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);
        requestParams.put("includeNoGroup", includeNoGroup);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), TagVoListRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取标签详情
     * @param context 上下文
     * @param tagId 标签ID
     * @param httpRequestListener 请求回调
     */
    public static void getTagDetail(Context context, Long tagId, IHttpRequestListener<TagDetailRes> httpRequestListener) {
        // Only tagId is sent, and the reply is parsed into TagDetailRes.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "120");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("tagId", tagId);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), TagDetailRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 创建标签并绑定患者
     * @param context 上下文
     * @param tagName 标签名称
     * @param patIds 患者ID列表
     * @param httpRequestListener 请求回调
     */
    public static void createTag(Context context, String tagName, JSONArray patIds, IHttpRequestListener<TagVoRes> httpRequestListener) {
        // patIds goes into the body as the caller's JSONArray. This method neither builds nor
        // checks it.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "130");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("tagName", tagName);
        requestParams.put("patIds", patIds);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), TagVoRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 更新患者标签
     * @param context 上下文
     * @param patId 患者ID
     * @param addTagNames 添加标签名称列表
     * @param removeTagIds 移除标签ID列表
     * @param addTagIds 添加标签ID列表
     * @param httpRequestListener 请求回调
     */
    public static void updatePatientTags(Context context, Long patId, List<String> addTagNames, List<Long> removeTagIds, List<Long> addTagIds, IHttpRequestListener<TagVoRes> httpRequestListener) {
        // patId is always put in the body. Each of the three lists below is added only when it has
        // entries, so the body carries keys just for the changes requested.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "170");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", patId);

        try {
            // Example: addTagNames ["a","b"], an empty removeTagIds and a null addTagIds give a
            // body of patId plus addTagNames ["a","b"], with no other list keys.
            if (!InputValidator.isListEmpty(addTagNames)) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < addTagNames.size(); i++) {
                    // put(index, value) is the JSONArray form that declares JSONException, which
                    // is why this block sits in a try. Writing at index i keeps the array order
                    // equal to the list order.
                    jsonArray.put(i, addTagNames.get(i));
                }
                requestParams.put("addTagNames", jsonArray);
            }

            if (!InputValidator.isListEmpty(removeTagIds)) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < removeTagIds.size(); i++) {
                    jsonArray.put(i, removeTagIds.get(i));
                }
                requestParams.put("removeTagIds", jsonArray);
            }

            if (!InputValidator.isListEmpty(addTagIds)) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < addTagIds.size(); i++) {
                    jsonArray.put(i, addTagIds.get(i));
                }
                requestParams.put("addTagIds", jsonArray);
            }
        } catch (JSONException e) {
            // A JSONException is only logged. The request below still goes out with whatever lists
            // were added before the failure, and the listener is not told of the error.
            AppManager.getInstance().getLogger().logException(e);
        }

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), TagVoRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 获取患者标签
     * @param context 上下文
     * @param patId 患者ID
     * @param httpRequestListener 请求回调
     */
    public static void getPatientTags(Context context, Long patId, IHttpRequestListener<TagVoRes> httpRequestListener) {
        // Only patId is sent, and the reply uses TagVoRes, the same type updatePatientTags
        // returns.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "160");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("patId", patId);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), TagVoRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 从标签中移除患者
     * @param context 上下文
     * @param tagId 标签ID
     * @param patIds 患者ID列表
     * @param httpRequestListener 请求回调
     */
    public static void removePatientsFromTag(Context context, Long tagId, JSONArray patIds, IHttpRequestListener<Boolean> httpRequestListener) {
        // The body has the same shape as in bindPatientsToTag, tagId plus patIds. Only the call
        // code differs ("150" here, "140" there), so keep the two codes distinct when editing
        // either method.
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "150");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("tagId", tagId);
        requestParams.put("patIds", patIds);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 患者绑定标签
     * @param context 上下文
     * @param tagId 标签ID
     * @param patIds 患者ID列表
     * @param httpRequestListener 请求回调
     */
    public static void bindPatientsToTag(Context context, Long tagId, JSONArray patIds, IHttpRequestListener<Boolean> httpRequestListener) {
        String url = WellebexUrlManager.getHsytMedBusUrl("40140", "140");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("tagId", tagId);
        requestParams.put("patIds", patIds);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 保存医生标签
     * @param context 上下文
     * @param content 内容
     * @param tagIds 标签ID列表
     * @param relationIds 关联ID列表
     * @param docAccid 医生账号
     * @param httpRequestListener 请求回调
     */
    public static void saveDocTags(Context context, String content, JSONArray tagIds, JSONArray relationIds, String docAccid, IHttpRequestListener<Boolean> httpRequestListener) {
        // This is the only call here under group code "40150". content, both ID arrays and
        // docAccid are sent as given, and the reply is parsed as Boolean.
        String url = WellebexUrlManager.getHsytMedBusUrl("40150", "100");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("content", content);
        requestParams.put("tagIds", tagIds);
        requestParams.put("relationIds", relationIds);
        requestParams.put("docAccid", docAccid);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), Boolean.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
