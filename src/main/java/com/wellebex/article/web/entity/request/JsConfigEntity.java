/*
 * Holds the parsed JSON payload of the config bridge call: a module string and a map of integer
 * parameters, filled through the setters. getModule turns the raw string into a NativeModule, and
 * ActivityEnum lists the codes the handler compares against the "activity" parameter.
 */
package com.wellebex.article.web.entity.request;

import java.util.Map;

/**
 * Config 实体
 */
public class JsConfigEntity {
    private String module;
    private Map<String, Integer> param;

    public enum NativeModule {
        ACTIVITY
    }

    /**
     * Only the exact string "config" maps to ACTIVITY. Null, any other value or a different case
     * returns null, which the config handler rejects as a wrong module.
     */
    public NativeModule getModule() {
        if (module != null && "config".equals(module)) {
            return NativeModule.ACTIVITY;
        }
        return null;
    }

    public Map<String, Integer> getParam() {
        return param;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setParam(Map<String, Integer> param) {
        this.param = param;
    }

    public enum ActivityEnum {
        /**
         * Coupon's code 0 is the "activity" value that makes the config handler post its event.
         */
        Coupon(0);

        private int code;

        ActivityEnum(int c) {
            code = c;
        }

        public int getCode() {
            return code;
        }
    }
}
