/*
 * Refreshes a single system parameter, the prescript switch, from the server at most once per half
 * hour. The last sync time is stored as a row in the config-time table, keyed by parameter code.
 * refreshConfig reads that time and sends a request only when it is at least 30 minutes old. On
 * success the stored parameter row is replaced and the sync time updated; on failure only the
 * error is logged, so the next call tries again.
 */
package com.wellebex.main.config;

import android.content.Context;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.entity.db.DynamicConfigTimeDB;
import com.wellebex.bridge.entity.db.SysEnumDB;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.db.sqlite.WhereBuilder;
import com.wellebex.core.util.InputValidator;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

public class DynamicConfig {
    private Context context;

    public DynamicConfig(Context context) {
        this.context = context;
    }

    public void refreshConfig() {
        Selector selector = Selector.from(DynamicConfigTimeDB.class);
        selector.select("*");
        List<DynamicConfigTimeDB> arr = AppManager.getInstance().getDefaultDb().findAll(selector);
        // Stays 0 when no row matches, so the elapsed time is huge and the first run always syncs.
        long result = 0;
        if (!InputValidator.isListEmpty(arr)) {
            for (int i = 0; i < arr.size(); i++) {
                // If several rows share the key, the last one in the result wins.
                if (arr.get(i).getKey().equals(SystemEnums.ParamCode.PRESCRIPT_SWITCH.getParamCode())) {
                    result = arr.get(i).getTime();
                }
            }
        }

        refreshIfExpired(result);
    }

    private void refreshIfExpired(long time) {
        // Example: a sync saved 10 minutes ago gives 600000 ms, which is below 1800000, so nothing
        // is requested.
        if (System.currentTimeMillis() - time < 1000 * 60 * 30) { //当前同步时间在30分钟之内不发起同步
            return;
        }
        AppSystemRequestManager.loadSysParam(context, false, SystemEnums.ParamCode.PRESCRIPT_SWITCH.getParamCode(), null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes result, List<SysParamRes> rs_array, String json) {
                if (result != null) {
                    // Deleting by parameter code before saving keeps a single row for this code.
                    AppManager.getInstance().getDefaultDb().delete(SysEnumDB.class, WhereBuilder.b("paramCode", "=", SystemEnums.ParamCode.PRESCRIPT_SWITCH.getParamCode()));
                    SysEnumDB sysEnumDB = new SysEnumDB(result);
                    AppManager.getInstance().getDefaultDb().save(sysEnumDB);
                    // The time is written only after the parameter is stored; a null result leaves
                    // the old time, so the next call requests again.
                    saveSyncTime(SystemEnums.ParamCode.PRESCRIPT_SWITCH.getParamCode());
                }
            }

            @Override
            public void onFail(String error_no, String error_info) {
                AppManager.getInstance().getLogger().logError(error_info);
            }
        });
    }

    private void saveSyncTime(String key) {
        Selector selector1 = Selector.from(DynamicConfigTimeDB.class);
        selector1.select("*").where("key", "=", key);
        DynamicConfigTimeDB dynamicConfigTimeDB = (DynamicConfigTimeDB) AppManager.getInstance().getDefaultDb().findFirst(selector1);
        // Inserts a time row the first time this key is synced and updates the existing row after
        // that.
        if (dynamicConfigTimeDB == null) {
            dynamicConfigTimeDB = new DynamicConfigTimeDB();
            dynamicConfigTimeDB.setKey(key);
            dynamicConfigTimeDB.setTime(System.currentTimeMillis());
            AppManager.getInstance().getDefaultDb().save(dynamicConfigTimeDB);
        } else {
            dynamicConfigTimeDB.setTime(System.currentTimeMillis());
            AppManager.getInstance().getDefaultDb().update(dynamicConfigTimeDB);
        }
    }
}
