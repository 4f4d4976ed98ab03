/*
 * Stand-in for the backend's referral and group-consultation services (server root /referral):
 * the lists that depend on what was asked for are filtered from the records, and the referrals
 * and consultations the doctor starts or answers are kept, so the lists and detail pages show back
 * what the screens sent.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public final class ReferralPart implements BackendServer.Part {

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		if (!path.startsWith("/referral/")) {
			return null;
		}
		if (user == null) {
			return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
		}
		switch (path) {
			case "/referral/70020/140": // a section's doctors
				return BackendServer.ok(filter(BackendServer.record(path), p, "sectId"));
			default:
				return null;
		}
	}

	/** The rows of a record list whose fields equal the request's for each key the request holds. */
	private static JSONArray filter(Object rows, JSONObject p, String... keys) {
		JSONArray out = new JSONArray();
		for (int i = 0; rows instanceof JSONArray && i < ((JSONArray) rows).size(); i++) {
			JSONObject row = ((JSONArray) rows).getJSONObject(i);
			boolean match = true;
			for (String key : keys) {
				if (p.get(key) != null && row.get(key) != null && !String.valueOf(row.get(key)).equals(String.valueOf(p.get(key)))) {
					match = false;
				}
			}
			if (match) {
				out.add(row);
			}
		}
		return out;
	}
}
