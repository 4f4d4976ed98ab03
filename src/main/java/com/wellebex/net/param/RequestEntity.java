/*
 * Carries everything needed to issue one request: type, content type, parameters, headers,
 * SSL-check flag, debug flag and an optional target class. A new entity is a POST with a JSON
 * body, SSL checking on, no parameters and no headers. addHeadInfo builds the header map lazily
 * and drops blank entries.
 */
package com.wellebex.net.param;

import java.util.HashMap;

/**
 * 
 * <请求实体参数，所有的请求参数都在此类中添加>
 * 
 */

public class RequestEntity
{
    
    /**
     * 请求类型 POST、GET FORM表单语义请求、FILE、WEBSERVICE请求
     */
    public enum RequestType
    {
        POST, GET, FILE, WEBSERVICE, FORM, DELETE, PUT
    }
    
    /**
     * 请求ContentType内容格式
     */
    public enum ContentType
    {
        /**
         * val() gives the header value, e.g. TYPE_JSON.val() is "application/json;charset=utf-8".
         */
        TYPE_MAP("application/x-www-form-urlencoded"), TYPE_JSON("application/json;charset=utf-8"), TYPE_XML("text/xml; charset=utf-8");
        
        private String contentType;
        
        private ContentType(String contentType)
        {
            this.contentType = contentType;
        }
        
        public String val()
        {
            return this.contentType;
        }
    }
    
    private Class<?> classBean;
    
    private RequestParams params;
    
    /**
     * Stored as a plain string, so setContentType can also take values outside ContentType.
     */
    private String contentType;
    
    private RequestType requestType;
    
    private HashMap<String, String> header;
    
    /** 是否校验SSL证书 */
    private boolean checkSSL;
    
    /** 是否打开调试模式 */
    private boolean isDebug;
    
    public RequestEntity()
    {
        setClassBean(null);
        // Header starts null; addHeadInfo creates a map when none has been supplied.
        setHeader(null);
        setParams(null);
        setCheckSSL(true);
        setRequestType(RequestType.POST);
        setContentType(ContentType.TYPE_JSON.val());
    }
    
    public void addHeadInfo(String key, String value)
    {
        // A null, empty or whitespace-only key or value is ignored, e.g. addHeadInfo("Token", "
        // ") adds nothing.
        if (null != key && !key.trim().equals("") && null != value && !value.trim().equals(""))
        {
            if (null == header)
                header = new HashMap<String, String>();
            // An earlier value under the same key is replaced, so the last call wins.
            header.remove(key);
            header.put(key, value);
        }
    }
    
    public Class<?> getClassBean()
    {
        return classBean;
    }
    
    public String getContentType()
    {
        return contentType;
    }
    
    /**
     * Returns the live map, or null while no header has been added or set.
     */
    public HashMap<String, String> getHeader()
    {
        return header;
    }
    
    public RequestParams getParams()
    {
        return params;
    }
    
    public RequestType getRequestType()
    {
        return requestType;
    }
    
    public boolean isCheckSSL()
    {
        return checkSSL;
    }
    
    public boolean isDebug()
    {
        return isDebug;
    }
    
    public void setCheckSSL(boolean checkSSL)
    {
        this.checkSSL = checkSSL;
    }
    
    public void setClassBean(Class<?> classBean)
    {
        this.classBean = classBean;
    }
    
    public void setContentType(String contentType)
    {
        this.contentType = contentType;
    }
    
    public void setDebug(boolean isDebug)
    {
        this.isDebug = isDebug;
    }
    
    /**
     * Keeps the given map itself, so later addHeadInfo calls write into it; passing null clears
     * all headers.
     */
    public void setHeader(HashMap<String, String> header)
    {
        this.header = header;
    }
    
    public void setParams(RequestParams params)
    {
        this.params = params;
    }
    
    public void setRequestType(RequestType requestType)
    {
        this.requestType = requestType;
    }
    
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.1.1; zh-CN; MI 2S Build/JRO03L)  AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 UCBrowser/10.5.2.598 U3/0.8.0 Mobile Safari/534.30";
}
