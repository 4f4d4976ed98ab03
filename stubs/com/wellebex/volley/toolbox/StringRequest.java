// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.wellebex.volley.Response;
import com.wellebex.volley.UrlParams;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * String request on the served Volley Request. Method codes are Volley's (0 GET, 1 POST, 2 PUT,
 * 3 DELETE). The body is the given string, else the parameters form-encoded; for GET and DELETE the
 * parameters go into the query string. Listeners get the response headers too.
 */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;
    private HashMap<String, String> headers;
    private String contentType;
    private boolean checkSSL = true;
    private UrlParams params;
    private String body;
    private String hostName;
    private Map<String, String> responseHeaders;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, null);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Request headers; entries with a null value are left out. */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /** Content-Type of the body. */
    public void setBodyContentType(String contentType) {
        this.contentType = contentType;
    }

    /** With false, an https request trusts any certificate and host name. */
    public void setCheckSSL(boolean checkSSL) {
        this.checkSSL = checkSSL;
    }

    public void setParams(UrlParams params) {
        this.params = params;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** "host:port" of the URL before DNS rewriting: sent as Host and checked by the SSL factory. */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public boolean isCheckSSL() {
        return checkSSL;
    }

    public String getHostName() {
        return hostName;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        String query = params == null ? "" : params.toString();
        if ((getMethod() == Method.GET || getMethod() == Method.DELETE) && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> result = new HashMap<String, String>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        if (hostName != null) {
            result.put("Host", hostName);
        }
        return result;
    }

    @Override
    public String getBodyContentType() {
        return contentType != null ? contentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        String data = body != null ? body : params != null ? params.toString() : null;
        return data == null ? null : data.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        responseHeaders = response.headers;
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data, Charset.forName("UTF-8"));
        }
        return com.android.volley.Response.success(parsed, null);
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response, responseHeaders);
        }
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error, error.networkResponse != null ? error.networkResponse.headers : null);
        }
    }
}
