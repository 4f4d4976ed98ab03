/*
 * Serializes a map to a JSON string with fastjson, returning null when serialization throws.
 */
package com.wellebex.log.impl;

import com.alibaba.fastjson.JSON;
import com.wellebex.log.api.MapSerializer;

import java.util.Map;

public class JsonSerializer implements MapSerializer {

    @Override
    public String serialize(Map<String, Object> content) {
        String ret = null;
        try {
            ret = JSON.toJSONString(content);
        } catch (Exception e) {
            //怕了
        }

        return ret;
    }
}
