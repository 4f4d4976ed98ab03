/*
 * Part of the backend stand-in (see BackendServer): calls. Video rooms are made on request (a room
 * number and its channel key), kept with who asked for them and for whom.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class CallsPart implements BackendServer.Part {
	/** The video rooms made so far, by room number. */
	private final Map<String, JSONObject> rooms = new LinkedHashMap<String, JSONObject>();
	private long nextRoom = 880001;

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/rest/90090/110": // a video room for a call with a patient or a colleague
			case "/med/40500/340": { // the same for an online clinic order
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				if (p.getLong("patId") == null && p.getLong("toDocId") == null) return BackendServer.fail("1", "缺少通话对象");
				return BackendServer.ok(room(user, p));
			}
			default:
				return null;
		}
	}

	private JSONObject room(JSONObject user, JSONObject p) {
		JSONObject room = new JSONObject();
		room.put("roomNo", String.valueOf(nextRoom++));
		room.put("key", UUID.randomUUID().toString().replace("-", ""));
		room.put("docId", user.getLong("docId"));
		room.put("patId", p.getLong("patId"));
		room.put("toDocId", p.getLong("toDocId"));
		rooms.put(room.getString("roomNo"), room);
		return room;
	}
}
