/*
 * Part of the backend stand-in: the home screen's and the security checks' endpoints. The
 * doctor's consulting status is kept on the account (the doctor's base info shows it back); the
 * upgrade check answers the newest release newer than the app's version, from
 * records/rest/90010/110.json and what publish() adds, and serves its APK; a request that
 * require() put a security check on is refused with that check's code until the check's
 * submission comes in (device id, face verification, or real name followed by face verification);
 * a face submission passes only when faceVerdict(true) was set, as the provider's verdict.
 * Pages of the hospital's web site (/web/...) are answered as a plain HTML page naming the page and
 * the parameters it was opened with.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HomePart implements BackendServer.Part {

	/** Security check codes, as the app's ErrorCodeDispatcher reads them. */
	public static final String DEVICE_CHECK = "610011111100002", FACE_CHECK = "610011111100008",
			REAL_NAME_CHECK = "611011111100012", SECURITY_NOTICE = "610011111100003";

	/** path -> the check it waits for; from a test, as the server's security policy. */
	private static final Map<String, String> checks = new ConcurrentHashMap<String, String>();
	private static final JSONArray published = new JSONArray();
	/** The face verification provider's verdict on the doctor's face; not passed unless set. */
	private static volatile boolean facePasses;

	public HomePart() {
		checks.clear();
		published.clear();
		facePasses = false;
	}

	/** Sets the verdict the face verification provider gives on every later face submission. */
	public static void faceVerdict(boolean passes) {
		facePasses = passes;
	}

	/** From now on the path is refused with the check's code until the check is passed. */
	public static void require(String path, String check) {
		checks.put(path, check);
	}

	/** A new release: {curUpVersion, isUp (1 forced), type, remark}; its path is made here. */
	public static void publish(JSONObject release) {
		release.put("path", "http://127.0.0.1:18080/download/doctor-" + release.getString("curUpVersion") + ".apk");
		published.add(release);
	}

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		String check = checks.get(path);
		if (check != null && user != null) {
			return BackendServer.fail(check, notice(check));
		}
		switch (path) {
			case "/med/40060/170": // the doctor stops or opens consulting: kept for the base info
				if (user != null && p.getString("dcbStatus") != null) user.put("dcbStatus", p.getString("dcbStatus"));
				return null;
			case "/rest/90010/110":
				return BackendServer.ok(newestAfter(p.getString("curUpVersion")));
			case "/udb/10007/101": // the user's info; the real name and ID card are kept
				if (user != null && p.getString("realName") != null) {
					user.put("realName", p.getString("realName"));
					user.put("idCardNo", p.getString("idCardNo"));
				}
				return null;
			case "/security/19500/006": case "/security/19500/002": { // face verification starts
				JSONObject d = new JSONObject();
				d.put("token", UUID.randomUUID().toString().replace("-", ""));
				if (p.getString("metainfo") != null) d.put("zimId", UUID.randomUUID().toString().replace("-", ""));
				if (user != null) user.put("faceToken", d.getString("token"));
				return BackendServer.ok(d);
			}
			case "/security/19500/001": // a check's submission
				return user == null ? null : submit(p, user);
		}
		if (path.startsWith("/web/") && !path.endsWith(".png") && BackendServer.record(path) == null) {
			return page(path.substring(path.lastIndexOf('/') + 1), p);
		}
		if (path.startsWith("/download/")) {
			for (int i = 0; i < published.size(); i++) {
				if (published.getJSONObject(i).getString("path").endsWith(path)) {
					return "stand-in APK of version " + published.getJSONObject(i).getString("curUpVersion");
				}
			}
		}
		return null;
	}

	/** A web page of the hospital's site: its name and the parameters it was opened with. */
	private static String page(String name, JSONObject p) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(name)
				.append("</title></head><body><h3>").append(name).append("</h3>");
		for (Map.Entry<String, Object> e : p.entrySet()) {
			html.append("<p>").append(e.getKey()).append(": ").append(e.getValue()).append("</p>");
		}
		return html.append("</body></html>").toString();
	}

	private static String submit(JSONObject p, JSONObject user) {
		String type = String.valueOf(p.getString("type"));
		JSONObject content = JSON.parseObject(p.getString("verifyContent"));
		if (type.endsWith("DEVICE")) {
			if (content == null || content.getString("apdidToken") == null) return BackendServer.fail("1010", "设备信息无效");
			lift(DEVICE_CHECK);
		} else if (type.endsWith("FACE")) {
			if (user.remove("faceToken") == null) return BackendServer.fail("1011", "请先进行人脸识别");
			if (!facePasses) return BackendServer.fail("1012", "人脸识别未通过");
			lift(FACE_CHECK);
			if (user.getString("realName") != null) lift(REAL_NAME_CHECK);
		}
		return BackendServer.ok(null);
	}

	private static void lift(String check) {
		checks.values().removeIf(check::equals);
	}

	/** The notice the app's security screens show: title, subject, attempts left. */
	private static String notice(String check) {
		JSONObject m = new JSONObject(true);
		if (DEVICE_CHECK.equals(check)) {
			m.put("title", "设备安全检测");
		} else if (REAL_NAME_CHECK.equals(check)) {
			m.put("title", "实名认证");
			m.put("subject", "请%s本人进行人脸识别，完成实名认证");
		} else if (FACE_CHECK.equals(check)) {
			m.put("title", "人脸识别认证");
			m.put("subject", "为保障账号安全，请本人进行人脸识别");
			m.put("time", 3);
		} else {
			m.put("title", "安全验证");
			m.put("subject", "当前操作存在风险，请联系客服处理");
		}
		return m.toJSONString();
	}

	/** The newest release (records, then published ones) newer than the version, or null. */
	private static JSONObject newestAfter(String version) throws IOException {
		JSONArray all = new JSONArray();
		Object rec = BackendServer.record("/rest/90010/110");
		if (rec instanceof JSONArray) all.addAll((JSONArray) rec);
		all.addAll(published);
		JSONObject newest = null;
		for (int i = 0; i < all.size(); i++) {
			JSONObject r = all.getJSONObject(i);
			if (compare(r.getString("curUpVersion"), newest == null ? version : newest.getString("curUpVersion")) > 0) newest = r;
		}
		return newest;
	}

	/** Compares dotted versions number by number; a missing version is the oldest. */
	static int compare(String a, String b) {
		if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) return d;
		}
		return 0;
	}
}
