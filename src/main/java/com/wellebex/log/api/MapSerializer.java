package com.wellebex.log.api;

import java.util.Map;

/**
 * Implementations return null on failure; LogReporter then drops the data.
 */
public interface MapSerializer {

    /**
     * 输入k-v，转化为任意字符串，供上传使用
     * @param map
     * @return null表示转化失败，可以自定义序列化方式
     */
    public String serialize(Map<String, Object> map);
}
