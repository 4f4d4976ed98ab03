/*
 * Locally stored system parameter, saved as a code and value pair under an @Id local key.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.db.annotation.Id;

/**
 * 本地缓存的系统参数
 */
public class SysEnumDB {
    @Id
    private int localId;
    private String paramCode;
    private String paramValue;

    public SysEnumDB() {
    }

    /**
     * Copies only the code and value from the server response, and leaves localId at 0.
     */
    public SysEnumDB(SysParamRes res) {
        this.paramCode = res.getParamCode();
        this.paramValue = res.getParamValue();
    }

    public String getParamValue() {
        return paramValue;
    }
}
