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
	private final Map<String, JSONObject> consultations = new LinkedHashMap<String, JSONObject>();

	ChatPart() throws IOException {
		for (Object item : list("/rest/90180/201")) {
			JSONObject cons = (JSONObject) item;
			consultations.put(cons.getString("consId"), cons);
		}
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
			case "/rest/90180/201": // a consultation's detail
				return BackendServer.ok(consultations.get(p.getString("consId")));
			default:
				return null;
		}
	}

	private static JSONArray list(String path) throws IOException {
		Object data = BackendServer.record(path);
		return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
	}
}
