/*
 * Static entry point that turns ajaxGet, ajaxPost, ajaxPut and ajaxDelete calls into requests on
 * one shared request queue and reports outcomes to an IHttpResponseListener. The public overloads
 * fill a RequestEntity with the method, headers and result class, plus optional params and, for
 * POST, a DataSecurityFactory built from a SecurityConfig. They then call ajax, which goes to
 * dispatchRequest, or to dispatchRequestWithFlag when a retry flag is given. The dispatchers fail
 * at once on a dead context, no network or a bad URL, may hand off to the security intercept, and
 * otherwise pick a sender by method. All senders end in sendVolleyRequest, and early failures pass
 * through deliverResponseSecured, which parses, lets the session manager intercept, then calls the
 * listener.
 */
package com.wellebex.net.util;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.wellebex.net.R;
import com.wellebex.net.factory.AesDataSecurityFactory;
import com.wellebex.net.factory.Base64DataSecurityFacyory;
import com.wellebex.net.factory.DesDataSecurityFactory;
import com.wellebex.net.factory.WellebexDNSParseFactory;
import com.wellebex.net.factory.WellebexSSLSocketFactory;
import com.wellebex.net.factory.RsaDataSecurityFactory;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.intercept.WellebexSecurityIntercept;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.RequestParams;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.param.SecurityConfig;
import com.wellebex.net.parser.JsonParser;
import com.wellebex.volley.Response;
import com.wellebex.volley.toolbox.StringRequest;
import com.wellebex.volley.toolbox.Volley;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudUtil {

    /**
     * Reserved JSON key for the POST JSON and PUT routes. When a request object contains it, only
     * the text of the value under this key is sent as the body, not the whole object.
     */
    public static final String APP_JSON_CONTROL_PARAM_KEY = "appJsonControlParamKey";
    private static final String TAG = "CloudUtil";
    /**
     * Localized network error text. It is set together with the queue when the queue is first
     * created and stays null before that.
     */
    static String netErrorMessage;
    /** Volley请求队列 */
    private static RequestQueue requestQueue;

    /**
     * 获取请求队列
     * 
     * @param context
     * @return
     */
    private static RequestQueue getRequestQueue(Context context) {
        // The queue is built once and reused for every later call, whatever context those callers
        // pass. The DNS rewriter and SSL socket factory are therefore fixed at first use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, null, new DnsUrlRewriter(),
                    WellebexSSLSocketFactory.getWellebexSSLSocketFactory(context));

            // Loaded from the context of the first call only.
            netErrorMessage = context.getString(R.string.hundusn_app_net_error_toast);
        }
        return requestQueue;
    }

    /**
     * 发送Ajax请求
     * 
     * @param context 上下文
     * @param url 请求地址
     * @param hostName 主机名
     * @param requestType 请求类型
     * @param params 普通参数
     * @param jsonString json参数
     * @param contentType type类型
     * @param header 请求头
     * @param responseListener 结果监听
     * @param errorListener 错误监听
     */
    private static void sendRequest(Context context, String url, String hostName, int requestType, RequestParams params,
            String jsonString, String contentType, HashMap<String, String> header, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener, boolean flag) {
        // Every path through this method sends with checkSSL true; only the GET route can turn
        // certificate checking off.
        sendVolleyRequest(context, url, true, hostName, requestType, params, jsonString, contentType, header,
                responseListener, errorListener, flag);
    }

    /**
     * 发送普通参数请求
     * 
     * @param context 上下文
     * @param url 请求地址
     * @param hostName 主机名
     * @param params 普通参数
     * @param contentType type类型
     * @param header 请求头
     * @param responseListener 结果监听
     * @param errorListener 错误监听
     */
    private static void sendParamsRequest(Context context, String url, String hostName, RequestParams params,
            String contentType, HashMap<String, String> header, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener, boolean flag) {
        // Method code 1 is the one used for POST; form params are sent and the JSON body is left
        // null.
        sendRequest(context, url, hostName, 1, params, null, contentType, header, responseListener, errorListener,
                flag);
    }

    /**
     * 发送加密的Json post参数
     * 
     * @param context 上下文 @param url 请求地址 @param hostName 主机名 @param
     *        jsonObject 请求参数 @param contentType type类型 @param header 请求头
     *        @param securityFactory 加密实现类实例 @param responseListener 结果监听 @param
     *        errorListener 错误监听
     */
    private static void sendEncryptedJsonRequest(Context context, String url, String hostName,
            JSONObject jsonObject, String contentType, HashMap<String, String> header,
            DataSecurityFactory securityFactory, Response.Listener<String> responseListener, Response.ErrorListener errorListener,
            boolean flag) {
        // A null object becomes empty, so the body is "{}" rather than absent.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        String data = null;
        try {
            // Example: {"appJsonControlParamKey":[1,2],"a":3} sends "[1,2]" and drops "a"; without
            // the key the whole object's text is sent.
            if (jsonObject != null && jsonObject.has(APP_JSON_CONTROL_PARAM_KEY)) {
                data = jsonObject.get(APP_JSON_CONTROL_PARAM_KEY).toString();
            } else {
                data = jsonObject.toString();
            }

            // Encryption happens only when a factory was supplied and its encrypt flag is set. A
            // factory set up only for response decryption leaves the body in plain text.
            if (securityFactory != null && securityFactory.isEncryptEnable()) {
                data = securityFactory.encryptData(data);
            }

            // If encryptData gives null, the request still goes out, with an empty body.
            if (data == null) {
                data = "";
            }
            // The second to last argument is the retry flag, so JSON POST honours the caller's
            // choice.
            sendRequest(context, url, hostName, 1, null, data, contentType, header, responseListener,
                    errorListener, flag);
        } catch (Exception e) {
            // If reading the object or encrypting throws, execution ends here, before sendRequest,
            // so nothing is queued and neither listener is called.
            e.getMessage();
        }
    }

    /**
     * 发送DELETE请求
     * 
     * @param context 上下文
     * @param url 请求地址
     * @param hostName 主机名
     * @param jsonObject 请求参数
     * @param contentType Type类型
     * @param header 请求头
     * @param responseListener 结果监听
     * @param errorListener 错误监听
     */
    private static void sendJsonPostRequest(Context context, String url, String hostName,
            JSONObject jsonObject, String contentType, HashMap<String, String> header,
            Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        // Method code 3 is what the DELETE route uses. The JSON object is flattened into form
        // params, and retry is always on.
        sendRequest(context, url, hostName, 3, RequestParamUtil.jsonToParams(jsonObject), null, contentType, header,
                responseListener, errorListener, true);
    }

    /**
     * 发送json get 请求
     * 
     * @param context 上下文
     * @param url 请求地址
     * @param hostName 主机名
     * @param jsonObject 请求参数
     * @param contentType Type类型
     * @param header 请求头
     * @param checkSSL 是否检验SSL证书
     * @param responseListener 结果监听
     * @param errorListener 错误监听
     */
    private static void sendJsonGetRequest(Context context, String url, String hostName, JSONObject jsonObject,
            String contentType, HashMap<String, String> header, boolean checkSSL,
            Response.Listener<String> responseListener,
            Response.ErrorListener errorListener) {
        // The JSON fields become RequestParams through jsonToParams, with method code 0. The
        // caller's checkSSL is passed through and retry is always on.
        sendVolleyRequest(context, url, checkSSL, hostName, 0, RequestParamUtil.jsonToParams(jsonObject)
                , null, contentType, header, responseListener, errorListener, true);
    }

    /**
     * 发送Volley Ajax请求
     * 
     * @param context 上下文
     * @param url 地址
     * @param checkSSL 是否检验证书
     * @param hostName 主机名
     * @param requestType 请求类型（GET,POST,PUT etc）
     * @param params 普通参数
     * @param jsonData json请求参数
     * @param contentType type类型
     * @param header 请求头
     * @param responseListener 结果监听
     * @param errorListener 错误监听
     */
    private static void sendVolleyRequest(Context context, String url, boolean checkSSL, String hostName,
            int requestType, RequestParams params, String jsonData, String contentType,
            HashMap<String, String> header, Response.Listener<String> responseListener,
            Response.ErrorListener errorListener, boolean flag) {
        StringRequest request = new StringRequest(requestType, url, responseListener, errorListener);
        request.setHeaders(header);
        // Caching is off, so a repeated call to the same URL goes to the network again.
        request.setShouldCache(false);
        request.setBodyContentType(contentType);
        request.setCheckSSL(checkSSL);
        // 5xx server responses are not retried; the retry policy below covers failures such as
        // timeouts.
        request.setShouldRetryServerErrors(false);
        // Tagging with the context is what lets cancelRequest(context) drop every request queued
        // for that context.
        request.setTag(context);

        // 超时30秒，flag为true时重试一次
        if (flag) {
            // DefaultRetryPolicy adds timeout times multiplier after each failure. With 1.0 the
            // first attempt waits 30 s and the single retry 60 s, about 90 s in all before the
            // error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        } else {
            // No retry: a single 30 s attempt.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        // 请求的参数
        request.setParams(params);

        // The body is null for GET, DELETE and form POST. For JSON POST it holds the JSON text,
        // encrypted or not, and for PUT the JSON text.
        request.setBody(jsonData);

        // 主机名
        request.setHostName(hostName);

        // 请求队列
        RequestQueue requestQueue = getRequestQueue(context);

        requestQueue.add(request);
    }

    /** 分发Ajax请求 */
    private static void dispatchRequest(String url, JSONObject jsonObject,
            com.wellebex.net.param.RequestEntity requestEntity, Context context,
            IHttpResponseListener IHttpListener, DataSecurityFactory dataSecurityFactory) {
        // A null context or a finishing Activity fails at once with a null message. The listener
        // still gets a RES_FAIL entity through deliverResponse.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, null, null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }
        /* 检测网络 */
        if (!NetStatusUtil.isNetworkAvailable(context)) {
            // This failure's message is the same localized network error string that
            // netErrorMessage holds.
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, context.getString(R.string.hundusn_app_net_error_toast), null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }
        URL url1 = URLUtil.getUrl(url);
        // A null result from URLUtil.getUrl fails the request with an address error message before
        // any listener wrapper is built.
        if (url1 == null) {
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, "请求地址错误", null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }

        String hostName = null;
        if (WellebexDNSParseFactory.isDNSParseOn(context)) {// 如果开启了DNS解析
            hostName = url1.getAuthority();// 主机名:端口
        }

        // When the intercept takes this factory, it receives every argument and this method queues
        // nothing itself.
        if (WellebexSecurityIntercept.getInstace().needOperation(dataSecurityFactory)) {
            WellebexSecurityIntercept.getInstace().operation(url, jsonObject, requestEntity, context,
                    IHttpListener, dataSecurityFactory);
            return;
        }

        // Both wrappers keep the url, request object, caller listener and RequestEntity; only the
        // success wrapper also gets the factory.
        CloudSuccessListener rListener = new CloudSuccessListener(context, url, jsonObject, IHttpListener,
                requestEntity, dataSecurityFactory);
        CloudErrorListener rError = new CloudErrorListener(context, url, jsonObject, IHttpListener, requestEntity);

        // 对json请求统一增加一参数安全校验码safeUniqueCode
        if (jsonObject != null) {
            try {
                // The code is added only when absent, so a caller-supplied code is kept, and the
                // caller's JSONObject is changed in place. The value is epoch milliseconds
                // followed by a random UUID, and the same string goes into the safe_uniquecode
                // header. It is added before sending, so on the JSON POST route it is part of the
                // body that may be encrypted.
                if (jsonObject.opt("safeUniqueCode") == null) {
                    String uniqueStr = System.currentTimeMillis() + UUID.randomUUID().toString();
                    jsonObject.put("safeUniqueCode", uniqueStr);
                    requestEntity.addHeadInfo("safe_uniquecode", uniqueStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the POST route looks at the entity's params. GET, DELETE and PUT build their data
        // from the JSON object alone.
        switch (requestEntity.getRequestType()) {
            case GET:
                sendJsonGetRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(),
                        requestEntity.isCheckSSL(),
                        rListener, rError);
                break;
            case POST:
                // Non-null params, as set by ajaxPostFile, make this a form POST with no
                // encryption. Otherwise the JSON object is sent, encrypted when the factory
                // enables it.
                if (requestEntity.getParams() != null) {
                    sendParamsRequest(context, url, hostName, requestEntity.getParams(), requestEntity.getContentType(),
                            requestEntity.getHeader(), rListener, rError, true);
                } else {
                    sendEncryptedJsonRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                            requestEntity.getHeader(), dataSecurityFactory, rListener, rError, true);
                }
                break;
            case DELETE:
                sendJsonPostRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(), rListener, rError);
                break;
            case PUT:
                sendJsonPutRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(), rListener, rError);
                break;
            default:
                break;
        }
    }

    /** 分发Ajax请求 */
    private static void dispatchRequestWithFlag(String url, JSONObject jsonObject,
            com.wellebex.net.param.RequestEntity requestEntity, Context context,
            IHttpResponseListener IHttpListener, DataSecurityFactory dataSecurityFactory, boolean defaultRetry) {
        // The checks, intercept and routing match dispatchRequest, but this method uses the Secure
        // and Alt listener wrappers and adds no safeUniqueCode. defaultRetry applies only to POST;
        // GET, DELETE and PUT still retry once.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, null, null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }
        /* 检测网络 */
        if (!NetStatusUtil.isNetworkAvailable(context)) {
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, context.getString(R.string.hundusn_app_net_error_toast), null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }
        URL url1 = URLUtil.getUrl(url);
        if (url1 == null) {
            ResponseEntity responseEntity = buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context,
                    jsonObject, "请求地址错误", null, null);
            deliverResponse(responseEntity, IHttpListener, requestEntity);
            return;
        }

        String hostName = null;
        if (WellebexDNSParseFactory.isDNSParseOn(context)) {// 如果开启了DNS解析
            hostName = url1.getAuthority();// 主机名:端口
        }

        if (WellebexSecurityIntercept.getInstace().needOperation(dataSecurityFactory)) {
            WellebexSecurityIntercept.getInstace().operation(url, jsonObject, requestEntity, context,
                    IHttpListener, dataSecurityFactory);
            return;
        }

        // These wrappers take the same arguments as the ones dispatchRequest builds.
        CloudSuccessListenerSecure rListener = new CloudSuccessListenerSecure(context, url, jsonObject, IHttpListener,
                requestEntity, dataSecurityFactory);
        CloudErrorListenerAlt rError = new CloudErrorListenerAlt(context, url, jsonObject, IHttpListener,
                requestEntity);

        switch (requestEntity.getRequestType()) {
            case GET:
                sendJsonGetRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(),
                        requestEntity.isCheckSSL(),
                        rListener, rError);
                break;
            case POST:
                if (requestEntity.getParams() != null) {
                    // defaultRetry false here gives one 30 s attempt with no retry.
                    sendParamsRequest(context, url, hostName, requestEntity.getParams(), requestEntity.getContentType(),
                            requestEntity.getHeader(), rListener, rError, defaultRetry);
                } else {
                    sendEncryptedJsonRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                            requestEntity.getHeader(), dataSecurityFactory, rListener, rError, defaultRetry);
                }
                break;
            case DELETE:
                sendJsonPostRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(), rListener, rError);
                break;
            case PUT:
                sendJsonPutRequest(context, url, hostName, jsonObject, requestEntity.getContentType(),
                        requestEntity.getHeader(), rListener, rError);
                break;
            default:
                break;
        }
    }

    public static void ajax(String url, JSONObject jsonObject, com.wellebex.net.param.RequestEntity requestEntity,
            Context context, IHttpResponseListener IHttpListener) {
        // Without a factory, requests go unencrypted and the intercept check receives null.
        ajax(url, jsonObject, requestEntity, context, IHttpListener, (DataSecurityFactory) null);
    }

    public static void ajax(String url, JSONObject jsonObject, com.wellebex.net.param.RequestEntity requestEntity,
            Context context, IHttpResponseListener IHttpListener, DataSecurityFactory dataSecurityFactory) {
        dispatchRequest(url, jsonObject, requestEntity, context, IHttpListener, dataSecurityFactory);
    }

    public static void ajax(String url, JSONObject jsonObject, com.wellebex.net.param.RequestEntity requestEntity,
            Context context, IHttpResponseListener IHttpListener, DataSecurityFactory dataSecurityFactory
            , boolean defaultRetry) {
        // Every ajax overload that takes a retry flag ends here rather than in dispatchRequest.
        dispatchRequestWithFlag(url, jsonObject, requestEntity, context, IHttpListener, dataSecurityFactory, defaultRetry);
    }

    public static void ajax(String url, JSONObject jsonObject, com.wellebex.net.param.RequestEntity requestEntity,
            Context context, IHttpResponseListener IHttpListener, boolean defaultRetry) {
        ajax(url, jsonObject, requestEntity, context, IHttpListener, (DataSecurityFactory) null,
                defaultRetry);
    }

    public static void ajaxDelete(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz) {
        // Null headers. With a null JSON object, DELETE gets null params and no body.
        ajaxDelete(url, null, context, IHttpListener, clz);
    }

    public static void ajaxDelete(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.DELETE);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);

        // The JSON object is null, so no safeUniqueCode is added.
        ajax(url, null, requestEntity, context, IHttpListener);
    }

    public static void ajaxGet(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz) {
        ajaxGet(url, null, null, context, IHttpListener, clz);
    }

    public static void ajaxGet(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        ajaxGet(url, null, header, context, IHttpListener, clz);
    }

    public static void ajaxGet(String url, JSONObject jsonObject, Context context, IHttpResponseListener IHttpListener,
            Class<?> clz) {
        ajaxGet(url, jsonObject, null, context, IHttpListener, clz);
    }

    public static void ajaxGet(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        // Certificate checking defaults to on.
        ajaxGet(url, jsonObject, header, true, context, IHttpListener, clz);
    }

    public static void ajaxGet(String url, JSONObject jsonObject, HashMap<String, String> header,
            boolean checkSSL, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.GET);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);
        // Only the GET route carries this flag into the request.
        requestEntity.setCheckSSL(checkSSL);

        ajax(url, jsonObject, requestEntity, context, IHttpListener);
    }

    public static void ajaxPost(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz) {
        // Null body and headers, with no factory.
        ajaxPost(url, null, null, context, IHttpListener, clz);
    }

    public static void ajaxPost(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz,
            SecurityConfig securityConfig) {
        // The shorter POST overloads all fill null for the missing body or headers and end in one
        // of the three full overloads below.
        ajaxPost(url, null, null, context, IHttpListener, clz, securityConfig);
    }

    public static void ajaxPost(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz,
            SecurityConfig securityConfig, boolean defaultRetry) {
        ajaxPost(url, null, null, context, IHttpListener, clz, securityConfig, defaultRetry);
    }

    public static void ajaxPost(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz,
            boolean defaultRetry) {
        ajaxPost(url, null, null, context, IHttpListener, clz, defaultRetry);
    }

    public static void ajaxPost(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        ajaxPost(url, null, header, context, IHttpListener, clz);
    }

    public static void ajaxPost(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, SecurityConfig securityConfig) {
        ajaxPost(url, null, header, context, IHttpListener, clz, securityConfig);
    }

    public static void ajaxPost(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, SecurityConfig securityConfig,
            boolean defaultRetry) {
        ajaxPost(url, null, header, context, IHttpListener, clz, securityConfig, defaultRetry);
    }

    public static void ajaxPost(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, boolean defaultRetry) {
        ajaxPost(url, null, header, context, IHttpListener, clz, defaultRetry);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, Context context,
            IHttpResponseListener IHttpListener,
            Class<?> clz) {
        ajaxPost(url, jsonObject, null, context, IHttpListener, clz);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, Context context,
            IHttpResponseListener IHttpListener,
            Class<?> clz, SecurityConfig securityConfig) {
        ajaxPost(url, jsonObject, null, context, IHttpListener, clz, securityConfig);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, Context context,
            IHttpResponseListener IHttpListener,
            Class<?> clz, SecurityConfig securityConfig, boolean defaultRetry) {
        ajaxPost(url, jsonObject, null, context, IHttpListener, clz, securityConfig,
                defaultRetry);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, Context context,
            IHttpResponseListener IHttpListener,
            Class<?> clz, boolean defaultRetry) {
        ajaxPost(url, jsonObject, null, context, IHttpListener, clz, defaultRetry);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.POST);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);

        // No SecurityConfig here, so no factory and the request is sent unencrypted.
        ajax(url, jsonObject, requestEntity, context, IHttpListener);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, SecurityConfig securityConfig) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.POST);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);
        // The debug flag is copied even when no factory ends up being built.
        if (securityConfig != null) {
            requestEntity.setDebug(securityConfig.isDebug());
        }
        DataSecurityFactory dataSecurityFactory = null;
        // A factory exists only if an algorithm other than NONE is chosen and at least one
        // direction is enabled. For example, AES with both flags false builds nothing, and the
        // body goes out in plain text.
        if (securityConfig != null && securityConfig.getAlgorithm() != SecurityConfig.SecurityAlgorithm.NONE
                && (securityConfig.isDecryptResponse() || securityConfig.isEncryptRequest())) {
            SecurityConfig.SecurityAlgorithm algorithm = securityConfig.getAlgorithm();
            switch (algorithm) {
                case DES:
                    // DES and AES need a key. With a null key nothing is sent and the listener
                    // gets a failure.
                    if (securityConfig.getKey() == null) { deliverResponse(buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context, jsonObject, null, null, null), IHttpListener, requestEntity); return; }
                    dataSecurityFactory = new DesDataSecurityFactory(securityConfig.getKey(), context);
                    break;
                case BASE64:
                    // BASE64 and RSA are built without reading the config's key.
                    dataSecurityFactory = new Base64DataSecurityFacyory();
                    break;
                case AES:
                    if (securityConfig.getKey() == null) { deliverResponse(buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context, jsonObject, null, null, null), IHttpListener, requestEntity); return; }
                    dataSecurityFactory = new AesDataSecurityFactory(securityConfig.getKey());
                    break;
                case RSA:
                    dataSecurityFactory = new RsaDataSecurityFactory();
                    break;
                default:
                    break;
            }
        }
        if (dataSecurityFactory != null) {
            // securityConfig cannot be null here, because a factory is only built inside the check
            // above. Example: encryptRequest true and decryptResponse false turn encryption on and
            // decryption off.
            dataSecurityFactory.setEncryptEnable(securityConfig.isEncryptRequest());
            dataSecurityFactory.setDecryptionEnable(securityConfig.isDecryptResponse());
            dataSecurityFactory.setDecryptionAll(securityConfig.isDecryptionAll());
        }
        ajax(url, jsonObject, requestEntity, context, IHttpListener, dataSecurityFactory);
    }

    /**
     * Builds the factory the same way as the overload above, then takes the retry-flag path.
     */
    public static void ajaxPost(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, SecurityConfig securityConfig,
            boolean defaultRetry) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.POST);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);
        if (securityConfig != null) {
            requestEntity.setDebug(securityConfig.isDebug());
        }
        DataSecurityFactory dataSecurityFactory = null;
        if (securityConfig != null && securityConfig.getAlgorithm() != SecurityConfig.SecurityAlgorithm.NONE
                && (securityConfig.isDecryptResponse() || securityConfig.isEncryptRequest())) {
            SecurityConfig.SecurityAlgorithm algorithm = securityConfig.getAlgorithm();
            switch (algorithm) {
                case DES:
                    if (securityConfig.getKey() == null) { deliverResponse(buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context, jsonObject, null, null, null), IHttpListener, requestEntity); return; }
                    dataSecurityFactory = new DesDataSecurityFactory(securityConfig.getKey(), context);
                    break;
                case BASE64:
                    dataSecurityFactory = new Base64DataSecurityFacyory();
                    break;
                case AES:
                    if (securityConfig.getKey() == null) { deliverResponse(buildResponseEntity(ResponseEntity.ResponseStatus.RES_FAIL, url, context, jsonObject, null, null, null), IHttpListener, requestEntity); return; }
                    dataSecurityFactory = new AesDataSecurityFactory(securityConfig.getKey());
                    break;
                case RSA:
                    dataSecurityFactory = new RsaDataSecurityFactory();
                    break;
                default:
                    break;
            }
        }
        if (dataSecurityFactory != null) {
            dataSecurityFactory.setEncryptEnable(securityConfig.isEncryptRequest());
            dataSecurityFactory.setDecryptionEnable(securityConfig.isDecryptResponse());
            dataSecurityFactory.setDecryptionAll(securityConfig.isDecryptionAll());
        }
        // This call goes to dispatchRequestWithFlag, so the Secure and Alt wrappers handle the
        // result.
        ajax(url, jsonObject, requestEntity, context, IHttpListener, dataSecurityFactory, defaultRetry);
    }

    public static void ajaxPost(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz, boolean defaultRetry) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.POST);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);

        // No factory; the flag still selects dispatchRequestWithFlag.
        ajax(url, jsonObject, requestEntity, context, IHttpListener, defaultRetry);
    }

    public static void ajaxPostFile(String url, RequestParams params, Context context,
            IHttpResponseListener IHttpListener, HashMap<String, String> header, Class<?> clz) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.POST);
        requestEntity.setHeader(header);
        // Setting params sends the POST route down the form-data branch. The JSON object is null,
        // so no safeUniqueCode is added.
        requestEntity.setParams(params);
        requestEntity.setClassBean(clz);

        ajax(url, null, requestEntity, context, IHttpListener);
    }

    public static void ajaxPut(String url, Context context, IHttpResponseListener IHttpListener, Class<?> clz) {
        ajaxPut(url, null, null, context, IHttpListener, clz);
    }

    public static void ajaxPut(String url, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        ajaxPut(url, null, header, context, IHttpListener, clz);
    }

    public static void ajaxPut(String url, JSONObject jsonObject, Context context, IHttpResponseListener IHttpListener,
            Class<?> clz) {
        ajaxPut(url, jsonObject, null, context, IHttpListener, clz);
    }

    public static void ajaxPut(String url, JSONObject jsonObject, HashMap<String, String> header, Context context,
            IHttpResponseListener IHttpListener, Class<?> clz) {
        com.wellebex.net.param.RequestEntity requestEntity = new com.wellebex.net.param.RequestEntity();
        requestEntity.setRequestType(RequestEntity.RequestType.PUT);
        requestEntity.setHeader(header);
        requestEntity.setClassBean(clz);

        // PUT bodies are never encrypted, since no factory is passed.
        ajax(url, jsonObject, requestEntity, context, IHttpListener);
    }

    /**
     * Every early failure in this class is built here. kind is "-1" for RES_FAIL and "-2" for
     * TIME_OUT, and left unset for other statuses.
     */
    static ResponseEntity buildResponseEntity(ResponseEntity.ResponseStatus responseStatus, String url,
            Context context, JSONObject jsonObject, String message, String resStr, Map<String, String> headerMap) {
        ResponseEntity result = new ResponseEntity();
        result.setNetStatus(responseStatus);

        if (responseStatus == ResponseEntity.ResponseStatus.RES_FAIL) {
            result.setKind("-1");
        } else if (responseStatus == ResponseEntity.ResponseStatus.TIME_OUT) {
            result.setKind("-2");
        }
        result.setUrl(url);
        result.setContext(context);
        result.setJsonData(jsonObject);
        result.setMessage(message);
        result.setResponseString(resStr);
        result.setHeaderInfo(headerMap);
        return result;
    }

    /**
     * Reads the control key and turns null into "{}" as the JSON POST path does, but never
     * encrypts. Method code 2 is the PUT route, and retry is always on.
     */
    private static void sendJsonPutRequest(Context context, String url, String hostName, JSONObject jsonObject, String contentType, HashMap<String, String> header, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        String data = null;
        try {
            data = jsonObject.has(APP_JSON_CONTROL_PARAM_KEY) ?
                    jsonObject.get(APP_JSON_CONTROL_PARAM_KEY).toString() : jsonObject.toString();

            // A null object was already replaced above, so data is never null here.
            sendRequest(context, url, hostName, 2, null, data,
                    contentType, header, responseListener, errorListener,
                    true);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 通知调用者请求成功与否
     *
     * @param responseEntity   返回实体
     * @param IHttpListener    监听
     * @param requestEntity    请求实体
     */
    static void deliverResponse(ResponseEntity responseEntity, IHttpResponseListener IHttpListener,
                                com.wellebex.net.param.RequestEntity requestEntity) {
        // Without a factory, the parser and session manager receive null.
        deliverResponseSecured(responseEntity, IHttpListener, requestEntity, null);
    }

    static void deliverResponseSecured(ResponseEntity responseEntity, IHttpResponseListener IHttpListener,
                                       RequestEntity requestEntity, DataSecurityFactory dataSecurityFactory) {
        // Parsing fills the entity before the session manager inspects it.
        JsonParser.getInstace(responseEntity.getContext()).parserJson(responseEntity, requestEntity, dataSecurityFactory);
        int operation = SessionManager.getInstance(responseEntity.getContext()).needOperation(responseEntity);

        // A nonzero code means session handling may apply. If operation returns true, it has taken
        // over, and the caller's listener is not called here.
        if (operation != 0 && SessionManager.getInstance(responseEntity.getContext()).operation(
                responseEntity, IHttpListener, requestEntity, dataSecurityFactory, operation)) {
            return;
        }

        // Otherwise the net status decides between onResSuccess and onResFail.
        ContextUtil.httpInject(responseEntity, IHttpListener);
    }


    /**
     * 取消request队列中的请求
     *
     * @param context
     */
    public static void cancelRequest(Context context) {
        // Cancels only requests that sendVolleyRequest tagged with this context. If nothing has
        // been sent yet, the call first builds the queue.
        getRequestQueue(context).cancelAll(context);
    }

}
