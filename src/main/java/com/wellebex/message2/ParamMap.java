/*
 * Builds a string-keyed parameter map by chaining calls, and skips entries that have a blank key
 * or a null value.
 */
package com.wellebex.message2;

import java.util.HashMap;
import java.util.Map;

public class ParamMap{


    private Map<String, Object> params;

    public ParamMap put(String key, Object value) {
        // For example, put("  ", 1) and put("id", null) are both ignored and return this
        // unchanged.
        if (key != null && key.trim().length() != 0 && value != null) {
            if (params == null) {
                params = new HashMap<String, Object>();
            }
            params.put(key, value);
        }
        return this;
    }


    /**
     * Returns null until a put is accepted; otherwise returns the live map itself.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
