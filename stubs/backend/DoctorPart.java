/*
 * Stand-in logic of the backend for the doctor part's endpoints: list queries filtered and paged
 * by what the screen asks for, and the doctor's own submissions kept, so that later answers show
 * them (collaboration settings, the insurance form and whether it can still be received, prescriptions
 * rejected from the review queue).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class DoctorPart implements BackendServer.Part {
	/** Consultations rejected with a reason, by consId: the reason given. */
	private final Map<Long, String> rejected = new ConcurrentHashMap<Long, String>();
	/** Collaboration settings saved by each doctor, by docId. */
	private final Map<Long, JSONObject> settings = new ConcurrentHashMap<Long, JSONObject>();
	/** The insurance form each doctor registered, by docId. */
	private final Map<Long, JSONObject> insurance = new ConcurrentHashMap<Long, JSONObject>();
	private static final Set<Integer> ENDED = Set.of(0, 2, 6);

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/rest/90180/200": { // consultation queue: the prescription-review (MEDICINE) queue only
				JSONArray types = p.getJSONArray("consTypes");
				if (types == null || types.size() != 1 || !"MEDICINE".equals(types.getString(0))) return null;
				JSONArray list = new JSONArray();
				for (Object o : records("/rest/90180/200-review")) {
					JSONObject c = (JSONObject) o;
					if (!rejected.containsKey(c.getLong("consId")) && c.getString("consStatus").equalsIgnoreCase(p.getString("consStatus"))) list.add(c);
				}
				return page(list, p);
			}
			case "/rest/90180/203": { // a prescription rejected with its reason leaves the queue
				if (!"MEDICINE".equals(p.getString("consType")) || !"REJECT".equals(p.getString("endType"))) return null;
				String reason = p.getString("reason");
				if (reason == null || reason.trim().length() < 10) return BackendServer.fail("2031", "请填写不少于10个字的原因");
				rejected.put(p.getLong("consId"), reason.trim());
				return BackendServer.ok(null);
			}
			case "/rest/90180/212": { // comments of the requested level
				JSONArray list = new JSONArray();
				for (Object o : records(path)) {
					JSONObject c = (JSONObject) o;
					if (p.getString("cmtLevel") == null || p.getString("cmtLevel").equals(c.getString("cmtLevel"))) list.add(c);
				}
				return page(list, p);
			}
			case "/med/40500/100": { // internet-clinic orders: status 5 asks for those not ended, any other for that status
				Integer status = p.getInteger("status");
				JSONArray list = new JSONArray();
				for (Object o : records(path)) {
					Integer s = ((JSONObject) o).getInteger("status");
					if (status == null || (status == 5 ? !ENDED.contains(s) : status.equals(s))) list.add(o);
				}
				return page(list, p);
			}
			case "/med/40500/200": { // order history: the ended orders
				JSONArray list = new JSONArray();
				for (Object o : records("/med/40500/100")) {
					if (ENDED.contains(((JSONObject) o).getInteger("status"))) list.add(o);
				}
				return page(list, p);
			}
			case "/med/40510/202": { // doctors to triage to, by department
				Long sectId = p.getLong("sectId"), conSectId = p.getLong("conSectId");
				JSONArray list = new JSONArray();
				for (Object o : records(path)) {
					Long s = ((JSONObject) o).getLong("sectId");
					if ((sectId == null || sectId.equals(s)) && (conSectId == null || conSectId.equals(s))) list.add(o);
				}
				return page(list, p);
			}
			case "/med/40510/201": { // a triage submitted to colleagues
				if (p.getJSONArray("docList") == null || p.getJSONArray("docList").isEmpty()) return BackendServer.fail("2011", "请选择分诊医生");
				return BackendServer.ok(true);
			}
			case "/referral/70020/170": { // collaboration settings: the saved ones, else the record
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				JSONObject saved = settings.get(user.getLong("docId"));
				return BackendServer.ok(saved != null ? saved : BackendServer.record(path));
			}
			case "/referral/70020/180": {
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				JSONObject s = settings.containsKey(user.getLong("docId")) ? settings.get(user.getLong("docId")) : (JSONObject) BackendServer.record("/referral/70020/170");
				for (String key : new String[]{"enableReferral", "enableConsult", "chargeAsConsult", "serviceFee", "sectId"}) s.put(key, p.get(key));
				for (Object o : records("/referral/70020/130")) {
					if (((JSONObject) o).getLong("sectId").equals(p.getLong("sectId"))) s.put("sectName", ((JSONObject) o).getString("sectName"));
				}
				settings.put(user.getLong("docId"), s);
				return BackendServer.ok(s);
			}
			case "/rest/90330/100": { // the insurance can be received until the doctor has registered the form
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				JSONObject d = new JSONObject();
				d.put("result", !insurance.containsKey(user.getLong("docId")));
				return BackendServer.ok(d);
			}
			case "/rest/90330/110": { // the practising-doctor insurance form
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				JSONObject form = new JSONObject();
				for (String key : new String[]{"docName", "phoneNo", "hosName", "sectName", "mediLevelName", "idCardNo"}) form.put(key, p.getString(key));
				form.put("result", true);
				insurance.put(user.getLong("docId"), form);
				return BackendServer.ok(true);
			}
			case "/rest/90330/120": {
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				return BackendServer.ok(insurance.get(user.getLong("docId")));
			}
			default:
				return null;
		}
	}

	private static JSONArray records(String path) throws IOException {
		Object rec = BackendServer.record(path);
		return rec instanceof JSONArray ? (JSONArray) rec : new JSONArray();
	}

	/** The page the request asks for (pageNum from 1, pageSize) with the total count. */
	private static String page(JSONArray all, JSONObject p) {
		int size = p.getInteger("pageSize") == null ? all.size() : Math.max(1, p.getInteger("pageSize"));
		int num = p.getInteger("pageNum") == null ? 1 : Math.max(1, p.getInteger("pageNum"));
		JSONObject d = new JSONObject();
		d.put("total", all.size());
		d.put("list", new JSONArray(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
		return BackendServer.ok(d);
	}
}
