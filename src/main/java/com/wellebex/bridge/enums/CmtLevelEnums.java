package com.wellebex.bridge.enums;

/**
 * 评价级别，名称即请求参数 cmtLevel 的取值
 */
public enum CmtLevelEnums {
    POSITIVE; // 好评

    public String getName() {
        return name();
    }
}
