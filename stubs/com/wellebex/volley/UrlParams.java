// Stand-in for the repackaged Volley copy, handing on to com.android.volley.
package com.wellebex.volley;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** String parameters of a request; toString() gives them URL-encoded as a query string. */
public class UrlParams {

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
        }
        return result.toString();
    }
}
