/*
 * Holds the parsed JSON payload of the native-page bridge call: a module string and a map of
 * string parameters, set by the JSON parser. getModule reduces the module to a NativeModule value.
 */
package com.wellebex.article.web.entity.request;

import java.util.Map;

/**
 * Native 实体
 */
public class JsNativeEntity {
    private String module;
    private Map<String, String> param;

    public enum NativeModule {
        WEB
    }

    /**
     * Only the exact string "web" maps to WEB. Anything else, including null, returns null, and
     * the handler rejects the call.
     */
    public NativeModule getModule() {
        if (module != null && "web".equals(module)) {
            return NativeModule.WEB;
        }
        return null;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }
}
