/*
 * Part of the backend stand-in (see BackendServer): the consultation chat. Keeps the
 * consultations of records/rest/90180/201.json by consId, and the IM accounts of patients and
 * colleagues (records/med/40350/100.json), so what the chat sends (an ending, a phrase) comes back.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class ChatPart implements BackendServer.Part {
	/** The records the chat reads by one parameter: path, the parameter (and the record's field). */
	private static final String[][] KEYED = {
			{"/rest/90180/201", "consId"}, // consultation
			{"/med/40510/120", "consId"}, // internet treatment
			{"/med/40500/330", "regId"}, // online clinic order
			{"/rest/90130/130", "relationId"}, // the doctor's stored patient
			{"/referral/70020/150", "docId"}, // a colleague
	};
	private final Map<String, Map<String, JSONObject>> keyed = new LinkedHashMap<String, Map<String, JSONObject>>();

	ChatPart() throws IOException {
		for (String[] k : KEYED) {
			Map<String, JSONObject> byKey = new LinkedHashMap<String, JSONObject>();
			for (Object item : list(k[0])) {
				byKey.put(((JSONObject) item).getString(k[1]), (JSONObject) item);
			}
			keyed.put(k[0], byKey);
		}
	}

	/** The record of that path whose key field is the request's parameter, or null. */
	private JSONObject find(String path, JSONObject p) {
		for (String[] k : KEYED) {
			if (k[0].equals(path)) {
				return keyed.get(path).get(p.getString(k[1]));
			}
		}
		return null;
	}

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/med/40350/100": { // another user's IM account, by usId or docId
				for (Object item : list(path)) {
					JSONObject account = (JSONObject) item;
					if (p.getLong("usId") != null ? p.getLong("usId").equals(account.getLong("usId"))
							: p.getLong("docId") != null && p.getLong("docId").equals(account.getLong("docId"))) {
						return BackendServer.ok(account);
					}
				}
				return BackendServer.ok(null);
			}
			case "/med/40010/210": // the chat's function buttons by kind: records/med/40010/210/<bizType>.json
				return BackendServer.ok(BackendServer.record(path + "/" + p.getString("bizType")));
			default:
				return keyed.containsKey(path) ? BackendServer.ok(find(path, p)) : null;
		}
	}

	private static JSONArray list(String path) throws IOException {
		Object data = BackendServer.record(path);
		return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
	}
}
