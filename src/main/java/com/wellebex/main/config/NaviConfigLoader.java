/*
 * Maps a navigation title to its local action parameters, which are declared in a bundled JSON
 * asset. The asset is parsed lazily into a static list on first use. Each title is resolved by
 * comparing it, ignoring case, with the string resource named by each entry's navi code. Matches
 * are cached in a static map so later lookups skip the scan; titles with no match are not cached
 * and are scanned again on every call.
 */
package com.wellebex.main.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.util.InputValidator;
import com.wellebex.main.entity.config.NaviConfigLocalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviConfigLoader {
    /**
     * 所有导航的action声明
     */
    private static List<NaviConfigLocalEntity> localConfigs;
    /**
     * 缓存
     */
    private static Map<String, Map<String, String>> naviActionCache;

    private static List<NaviConfigLocalEntity> loadLocalConfigs(Context context) {
        BufferedReader bufReader = null;
        try {
            AssetManager assetMag = context.getAssets();
            bufReader = new BufferedReader(new InputStreamReader(assetMag.open("wellebex_main_navi_action.json")));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // Lines are joined without separators, which leaves the JSON intact because line
                // breaks there are only whitespace.
                buffer.append(line);
            }
            return JSON.parseArray(buffer.toString().trim(), NaviConfigLocalEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取导航对应的业务参数
     * 参数说明：
     * key    value
     * a      包名加原生action
     * c      消息类型
     * n      New提示文字
     *
     * @param title 标题
     */
    public static Map<String, String> getNaviAction(Context context, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return null;
        }

        // A failed or empty load leaves the list empty, so the next call tries to load again.
        if (InputValidator.isListEmpty(localConfigs)) {
            localConfigs = loadLocalConfigs(context);
            if (InputValidator.isListEmpty(localConfigs)) {
                return null;
            }
        }

        /**
         * 查找缓存
         */
        if (naviActionCache == null) {
            naviActionCache = new HashMap<String, Map<String, String>>();
        } else {
            // Only a map created on an earlier call is searched, since a map created just now is
            // empty.
            if (naviActionCache.containsKey(title)) {
                return naviActionCache.get(title);
            }
        }

        for (NaviConfigLocalEntity localConfig : localConfigs) {
            try {
                // An unknown navi code resolves to id 0, and getString then throws; the catch
                // skips that entry and the scan moves on.
                int res = context.getResources().getIdentifier(localConfig.getNaviCode(), "string", context.getPackageName());
                if (context.getResources().getString(res).equalsIgnoreCase(title)) {
                    // The action is the package name followed by the entry's native action, e.g.
                    // package "a.b" with ".OPEN" gives "a.b.OPEN".
                    String action = context.getPackageName() + localConfig.getNativeAction();
                    Map<String, String> navi = new HashMap<String, String>();
                    navi.put("a", action);
                    navi.put("c", localConfig.getConsType());

                    // The "n" key is present only when the entry names a new-text string resource.
                    if (!TextUtils.isEmpty(localConfig.getNewText())) {
                        res = context.getResources().getIdentifier(localConfig.getNewText(), "string", context.getPackageName());
                        String n = context.getResources().getString(res);
                        navi.put("n", n);
                    }
                    naviActionCache.put(title, navi);
                    // The first matching entry wins, and later entries are not checked.
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returns null when no entry matched the title.
        return naviActionCache.get(title);
    }
}
