/*
 * Sends the common-phrase calls: paged listing, keyword search, editing, fetching by phrase ID and
 * reordering. Each static method builds a URL with getHsytMedBusUrl from group code "40160" and
 * its own code, then fills a RequestParams2 body. It posts that through CloudUtil.ajaxPost with
 * the rest header, a CommonCallBack around the listener and the base security config. No state is
 * kept between calls. Only sortCommonPhrases reshapes its input, turning a list of EditChatSortDto
 * into a JSON array.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.bridge.response.commonphrase.EditChatSortDto;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.v1.manager.WellebexUrlManager;
import com.wellebex.netbus.v1.request.base.BaseRequestManager;

import java.util.List;

import org.json.JSONArray;

/**
 * 常用语请求类
 * 处理常用语相关的API请求，包括常用语列表查询、搜索、编辑、排序等功能
 */
public class CommonPhraseRequest extends BaseRequestManager {
    /**
     * 获取常用语列表
     * @param context 上下文
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param httpRequestListener 请求回调
     */
    public static void getCommonPhrases(Context context, Integer pageNum, Integer pageSize, IHttpRequestListener<CommonPhrasePageListRes> httpRequestListener) {
        // Unlike the CA calls, this uses the HsytMed URL builder. pageNum and pageSize are sent as
        // given, with no default or range check.
        String url = WellebexUrlManager.getHsytMedBusUrl("40160", "110");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CommonPhrasePageListRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 搜索常用语
     * @param context 上下文
     * @param chatValue 搜索关键词
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param httpRequestListener 请求回调
     */
    public static void searchCommonPhrases(Context context, String chatValue, Integer pageNum, Integer pageSize, IHttpRequestListener<CommonPhrasePageListRes> httpRequestListener) {
        // chatValue carries the search keyword. The same paging pair goes with it, so the reply is
        // again parsed as a CommonPhrasePageListRes page.
        String url = WellebexUrlManager.getHsytMedBusUrl("40160", "120");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("chatValue", chatValue);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CommonPhrasePageListRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 更新常用语
     * @param context 上下文
     * @param chatValue 常用语内容
     * @param chatSeq 序列号
     * @param chatId 常用语ID
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param httpRequestListener 请求回调
     */
    public static void updateCommonPhrase(Context context, String chatValue, Integer chatSeq, Long chatId, Integer pageNum, Integer pageSize, IHttpRequestListener<Boolean> httpRequestListener) {
        // Besides the phrase fields chatValue, chatSeq and chatId, the edit also carries the
        // paging pair.
        String url = WellebexUrlManager.getHsytMedBusUrl("40160", "130");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("chatValue", chatValue);
        requestParams.put("chatSeq", chatSeq);
        requestParams.put("chatId", chatId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), null, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 根据常用语id获取常用语列表
     * @param context 上下文
     * @param chatValue 常用语内容
     * @param chatId 常用语ID
     * @param pageNum 页码
     * @param pageSize 页大小
     * @param httpRequestListener 请求回调
     */
    public static void getPhrasesByChatId(Context context, String chatValue, Long chatId, Integer pageNum, Integer pageSize, IHttpRequestListener<CommonPhrasePageListRes> httpRequestListener) {
        // Both chatValue and chatId are sent together with paging, and the reply is parsed as a
        // page of phrases.
        String url = WellebexUrlManager.getHsytMedBusUrl("40160", "140");
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("chatValue", chatValue);
        requestParams.put("chatId", chatId);
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", pageSize);

        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CommonPhrasePageListRes.class, BaseRequestManager.getBaseSecurityConfig());
    }

    /**
     * 对常用语进行排序
     * @param context 上下文
     * @param chatSorts 排序信息列表
     * @param httpRequestListener 请求回调
     */
    public static void sortCommonPhrases(Context context, List<EditChatSortDto> chatSorts, IHttpRequestListener<CommonPhrasePageListRes> httpRequestListener) {
        // When InputValidator.isListEmpty judges chatSorts empty, the body gets no list key at
        // all. The request is still sent in that case.
        String url = WellebexUrlManager.getHsytMedBusUrl("40160", "150");
        RequestParams2 requestParams = new RequestParams2();
        if (!InputValidator.isListEmpty(chatSorts)) {
            JSONArray jsonArray = new JSONArray();
            // The JSON array follows the order of chatSorts. Example: DTOs (chatNo 1, chatId 10)
            // and (chatNo 2, chatId 20) become list [{chatNo:1,chatId:10},{chatNo:2,chatId:20}].
            for (int i = 0; i < chatSorts.size(); i++) {
                // Only chatNo and chatId are copied from each DTO, each into a fresh
                // RequestParams2 object.
                RequestParams2 chatSort = new RequestParams2();
                chatSort.put("chatNo", chatSorts.get(i).getChatNo());
                chatSort.put("chatId", chatSorts.get(i).getChatId());
                jsonArray.put(chatSort);
            }
            requestParams.put("list", jsonArray);
        }

        // The reply is parsed as CommonPhrasePageListRes, the same page type the listing calls
        // use.
        CloudUtil.ajaxPost(url, requestParams, BaseRequestManager.getRestRequestHeader(true), context, new CommonCallBack(httpRequestListener), CommonPhrasePageListRes.class, BaseRequestManager.getBaseSecurityConfig());
    }
}
