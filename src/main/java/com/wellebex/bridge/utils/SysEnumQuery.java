/*
 * Loads SysEnumDB rows from the app's default database, filtered by parameter code when one is
 * given.
 */
package com.wellebex.bridge.utils;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.entity.db.SysEnumDB;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.core.db.sqlite.Selector;

import java.util.List;

/**
 * 系统参数查询
 *
 */
public class SysEnumQuery {

    /**
     * 通过参数名字参数查询到系统参数
     * @param SysEnumKey
     * @return
     */
    public static List<SysEnumDB> querySysEnums(SystemEnums.ParamCode SysEnumKey) {
        Selector selector = Selector.from(SysEnumDB.class);
        // A null key adds no filter, so every stored row is returned.
        if (SysEnumKey != null) {
            selector.where("paramCode", "=", SysEnumKey.getParamCode());
        }
        try {
            return AppManager.getInstance().getDefaultDb().findAll(selector);
        } catch (Exception e) {
            // Any database failure yields null rather than an empty list, so callers must check
            // for null.
            return null;
        }
    }
}
