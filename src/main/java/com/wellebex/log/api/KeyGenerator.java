/*
 * Defines how storage file names are built from a prefix and an app name, and how they are split
 * back into parts.
 */
package com.wellebex.log.api;

public interface KeyGenerator {

    //获取前缀，为了方便分组上传，做个渠道规范
    public String getPrefix(String content);

    //自定义一个key，设置文件名和key的关系规则，提前约定好
    public String createKey(String prefix, String appName);

    public void setDivisor(int divisor);

    public String getMiddle(String content);
}
