/*
 * Collects the outcome of one request: an error code in kind, a message, the parsed result, raw
 * response text and JSON, headers, URL, a time string, network status and a context. Every field
 * is plain get/set with no checks; kind starts at ERROR_CODE_NONE and the rest start null. These
 * codes are strings, unlike SessionManager's int ERROR_CODE_NONE, so kind is compared with equals,
 * e.g. "-2".equals(getKind()) for a timeout.
 */
package com.wellebex.net.param;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class ResponseEntity
{
    
    /** 请求正常 */
    public static final String ERROR_CODE_NONE = "0";
    
    /** 网络错误 */
    public static final String ERROR_CODE_NET = "-1";
    
    /** 网络超时 */
    public static final String ERROR_CODE_TIME_OUT = "-2";
    
    /**
     * 返回错误码
     */
    private String kind = ERROR_CODE_NONE;
    
    /**
     * 返回错误信息
     */
    private String message;
    
    /**
     * 返回结果数据
     */
    private Object result;
    
    /**
     * 响应数据
     */
    private JSONObject jsonData;
    
    /**
     * 请求地址
     */
    private String url;
    
    /**
     * 当前时间
     */
    private String nowTime;
    
    /**
     * 请求响应数据
     */
    private String responseString;
    
    /**
     * 网络状态
     */
    public enum ResponseStatus
    {
        /** 获取服务端的返回结果 */
        RES_SUCCESS,
        
        /** 其他情况，请求失败 */
        RES_FAIL,
        
        /** 请求超时 */
        TIME_OUT
    }
    
    /** 网络状态 */
    private ResponseStatus responseStatus;
    
    /**
     * 请求响应头数据
     */
    private Map<String, String> headerInfo;
    
    /**
     * 上下文
     */
    private Context context;
    
    public Context getContext()
    {
        return context;
    }
    
    /**
     * Null until setHeaderInfo is called; the map is stored as given.
     */
    public Map<String, String> getHeaderInfo()
    {
        return headerInfo;
    }
    
    public JSONObject getJsonData()
    {
        return jsonData;
    }
    
    /**
     * Returns "0" until setKind is called; ERROR_CODE_NET and ERROR_CODE_TIME_OUT supply "-1" and
     * "-2", but any string can be stored.
     */
    public String getKind()
    {
        return kind;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    /**
     * Reads the responseStatus field despite its name; null until setNetStatus is called.
     */
    public ResponseStatus getNetStatus()
    {
        return responseStatus;
    }
    
    public String getNowTime()
    {
        return nowTime;
    }
    
    public String getResponseString()
    {
        return responseString;
    }
    
    /**
     * Typed as Object, so callers cast to the type they expect; null until set.
     */
    public Object getResult()
    {
        return result;
    }
    
    public String getUrl()
    {
        return url;
    }
    
    public void setContext(Context context)
    {
        this.context = context;
    }
    
    public void setHeaderInfo(Map<String, String> headerInfo)
    {
        this.headerInfo = headerInfo;
    }
    
    public void setJsonData(JSONObject jsonData)
    {
        this.jsonData = jsonData;
    }
    
    public void setKind(String kind)
    {
        this.kind = kind;
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public void setNetStatus(ResponseStatus responseStatus)
    {
        this.responseStatus = responseStatus;
    }
    
    public void setNowTime(String nowTime)
    {
        this.nowTime = nowTime;
    }
    
    public void setResponseString(String responseString)
    {
        this.responseString = responseString;
    }
    
    public void setResult(Object result)
    {
        this.result = result;
    }
    
    public void setUrl(String url)
    {
        this.url = url;
    }
    
}
