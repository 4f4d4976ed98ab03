/*
 * Maps a menu label to a navigation command. It parses a JSON array of config entries from an
 * asset and compares each entry's naviCode string resource with the label, ignoring case. A match
 * yields "a" (the action), "c" (the consType) and, when newText is set, "n". Configs and results
 * live in static fields shared by all callers.
 */
package com.wellebex.patient.navi;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.patient.entity.PatientNaviConfigEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviActionResolver {
	private static List<PatientNaviConfigEntity> navConfigs;
	
	private static List<PatientNaviConfigEntity> loadNaviConfig(Context context) {
		BufferedReader bf = null;
		try {
			AssetManager assetManager = context.getAssets();
			bf = new BufferedReader(new InputStreamReader(assetManager.open("wellebex_patient_navi_action.json")));
			StringBuffer buf = new StringBuffer();
			String line = null;
			// Lines are joined with nothing between them before parsing.
			while((line = bf.readLine()) != null) {
				buf.append(line);	
			}
			List<PatientNaviConfigEntity> configs = JSON.parseArray(buf.toString().trim(), PatientNaviConfigEntity.class);
			return configs;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(bf);
		}
		// On a read failure this returns null, so getNaviAction returns null and tries loading the
		// asset again on its next call.
		return null;
	}
	
	private static Map<String,Map<String,String>> actionCache;
	
	/**
	 * 通过文字标签获取导航指令
	 * @param context
	 * @param itemName
	 * @return 导航指令
	 */
	public static Map<String,String> getNaviAction(Context context, String itemName){
		if(context == null || TextUtils.isEmpty(itemName)) {
			return null;
		}
		
		if(InputValidator.isListEmpty(navConfigs)) {
			navConfigs = loadNaviConfig(context);
			if(InputValidator.isListEmpty(navConfigs)) {
				return null;
			}
		}
		
		if(actionCache == null) {
			actionCache = new HashMap<String, Map<String,String>>();
		}
		else if(actionCache.containsKey(itemName)) {
			return actionCache.get(itemName);
		}
		
		for(PatientNaviConfigEntity nav : navConfigs) {
			try {
				// An unknown name gives id 0, and getString then throws, so the catch skips that
				// entry.
				int resId = context.getResources().getIdentifier(nav.getNaviCode(), "string", context.getPackageName());
				if(context.getResources().getString(resId).equalsIgnoreCase(itemName)) {
					// The package name and nativeAction are joined with nothing between them.
					String aciton = context.getPackageName()+nav.getNativeAction();
					
					Map<String,String> result = new HashMap<String, String>();
					result.put("a", aciton);
					result.put("c", nav.getConsType());
					if(!TextUtils.isEmpty(nav.getNewText())) {
						resId = context.getResources().getIdentifier(nav.getNewText(), "string", context.getPackageName());
						result.put("n", context.getResources().getString(resId));
					}
					
					actionCache.put(itemName, result);
					break;
				}
			} catch (Exception e) {
				continue;
			}
		}
		
		// This is null when no entry matched. Misses are not cached, so the same label rescans the
		// configs next time.
		return actionCache.get(itemName);
	}
}
