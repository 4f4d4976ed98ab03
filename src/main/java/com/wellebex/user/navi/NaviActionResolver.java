/*
 * Finds the native action for a navigation name by matching it against entries read from the asset
 * wellebex_user_navi_action.json. Entries are loaded into a static list on first use. Each match
 * is stored in a static cache keyed by the exact name passed in, so later calls return the same
 * map without rescanning.
 */
package com.wellebex.user.navi;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.main.entity.config.NaviConfigLocalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据 wellebex_user_navi_action.json 解析导航名称对应的 action
 */
public class NaviActionResolver {

    private static List<NaviConfigLocalEntity> entities;

    private static Map<String, Map<String, String>> cache;

    /**
     * Lines are joined without separators before parsing. A read failure returns null, which
     * resolveAction treats as empty, so loading is retried on the next call.
     */
    private static List<NaviConfigLocalEntity> loadEntities(Context context) {
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("wellebex_user_navi_action.json")));
            String line;
            StringBuffer buffer = new StringBuffer();
            while ((line = bf.readLine()) != null) {
                buffer.append(line);
            }
            String str = buffer.toString().trim();
            return JSON.parseArray(str, NaviConfigLocalEntity.class);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(bf);
        }

    }


    public static Map<String, String> resolveAction(Context context, String name) {

        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }

        if (InputValidator.isListEmpty(entities)) {
            entities = loadEntities(context);

            if (InputValidator.isListEmpty(entities)) {
                return null;
            }
        }

        // A freshly created cache falls through to the scan below. An existing cache answers only
        // names that have matched before.
        if (cache == null) {
            cache = new HashMap<>();
        } else if (cache.containsKey(name)) {
            return cache.get(name);
        }

        // Each entry's naviCode names a string resource, and its text must equal name, ignoring
        // case. A code with no such resource makes getString throw, and that entry is skipped. The
        // first match wins.
        for (NaviConfigLocalEntity entity : entities) {
            try {
                int strId = context.getResources().getIdentifier(entity.getNaviCode(),
                        "string", context.getPackageName());
                String inName = context.getResources().getString(strId);
                if (inName.equalsIgnoreCase(name)) {
                    String nativeAction = context.getPackageName() + entity.getNativeAction();

                    // The key "a" holds the package name followed by nativeAction, "c" holds
                    // consType, and "s" holds needSetTag as the text "true" or "false".
                    Map<String, String> matchCache = new HashMap<>();
                    matchCache.put("a", nativeAction);
                    matchCache.put("c", entity.getConsType());
                    matchCache.put("s", String.valueOf(entity.isNeedSetTag()));

                    cache.put(name, matchCache);
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }

        // Misses are never cached, so a name that matches nothing returns null and is rescanned on
        // every call. The cache key is the caller's exact text, so spellings that differ only in
        // case get separate entries.
        return cache.get(name);
    }

}
