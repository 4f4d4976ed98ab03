/*
 * Stand-in for the message endpoints of the app's backend (part of backend.BackendServer). Kept
 * for one start, so that what a screen sends comes back in the answers that follow:
 * - the doctor's notices (records/rest/90280/102.json to begin with): published (90280/100),
 *   deleted (90280/101) and listed newest first, page by page (90280/102).
 * The group messages and their recipients (40150/110, 120) are the patient part's.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

final class MessagesPart implements BackendServer.Part {
	private JSONArray notices;
	private long nextNoticeId = 9000;

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/rest/90280/100": { // publish a notice
				String notice = p.getString("notice");
				if (notice == null || notice.trim().isEmpty()) return BackendServer.fail("2801", "请输入通知内容");
				JSONObject n = new JSONObject();
				n.put("noticeId", ++nextNoticeId);
				n.put("notice", notice);
				n.put("docId", user == null ? null : user.getLong("docId"));
				n.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				notices().add(0, n);
				return BackendServer.ok(null);
			}
			case "/rest/90280/101": { // delete a notice
				Long id = p.getLong("noticeId");
				for (Iterator<Object> it = notices().iterator(); it.hasNext(); ) {
					if (id != null && id.equals(((JSONObject) it.next()).getLong("noticeId"))) {
						it.remove();
						return BackendServer.ok(null);
					}
				}
				return BackendServer.fail("2802", "通知不存在或已删除");
			}
			case "/rest/90280/102": // the notices, newest first
				return BackendServer.ok(page(notices(), p));
			default:
				return null;
		}
	}

	private JSONArray notices() throws IOException {
		if (notices == null) {
			Object rec = BackendServer.record("/rest/90280/102");
			notices = rec == null ? new JSONArray() : JSON.parseArray(JSON.toJSONString(rec));
		}
		return notices;
	}

	private static JSONObject page(List<Object> all, JSONObject p) {
		int size = p.getInteger("pageSize") == null ? 15 : p.getInteger("pageSize");
		int num = p.getInteger("pageNum") == null ? 1 : p.getInteger("pageNum");
		int from = Math.min(all.size(), Math.max(0, num - 1) * size);
		JSONObject d = new JSONObject();
		d.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
		d.put("total", all.size());
		return d;
	}
}
