/*
 * Stand-in state for the prescription endpoints of the app's backend (part of the backend
 * stand-in): what a screen sends comes back in later answers. Prescriptions sent (90120/301) show
 * in the lists (430/450/410) and details (440/460/420), can be withdrawn (001), voided (930) and
 * given a supplementary reason (303); templates are listed, read, saved and deleted
 * (330/320/350/340); the doctor's drawn signature is kept (90050/230); the pharmacist reviews the
 * prescriptions waiting for review (90370/100/110/120), and the doctor's screens follow the result.
 * Medical records are read and saved (40520/120/130), a new one for the consultation's patient.
 * The first prescriptions and templates are those of the records.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PrescriptionPart implements BackendServer.Part {
	private final Map<Long, JSONObject> prescriptions = new java.util.concurrent.ConcurrentSkipListMap<Long, JSONObject>();
	private final Map<String, JSONObject> templates = new java.util.concurrent.ConcurrentSkipListMap<String, JSONObject>();
	private final Map<Long, String> signatures = new ConcurrentHashMap<Long, String>();
	/** The drugs the records name, by drugCode: what a sent line (code, dosage, usage) is completed with. */
	private final Map<String, JSONObject> drugs = new ConcurrentHashMap<String, JSONObject>();
	/** The drugs the pharmacy has (the catalogue's, not lacking). */
	private final java.util.Set<String> stock = ConcurrentHashMap.newKeySet();
	/** Saved medical records by "bizType/bizId". */
	private final Map<String, JSONObject> records = new java.util.concurrent.ConcurrentSkipListMap<String, JSONObject>();
	private final AtomicLong nextId = new AtomicLong(900001);

	PrescriptionPart() throws IOException {
		JSONArray list = list(BackendServer.record("/rest/90120/430"));
		for (int i = 0; i < list.size(); i++) {
			prescriptions.put(list.getJSONObject(i).getLong("pscriptId"), list.getJSONObject(i));
			if (list.getJSONObject(i).getIntValue("reviewStatus") == 0) list.getJSONObject(i).put("reviewExpireTime", inFiveMinutes());
		}
		list = list(BackendServer.record("/rest/90120/330"));
		for (int i = 0; i < list.size(); i++) {
			templates.put(list.getJSONObject(i).getString("pscriptId"), list.getJSONObject(i));
		}
		for (String catalogue : new String[] {"/rest/90120/200", "/rest/90120/201", "/rest/90120/800"}) {
			JSONArray drugList = list(BackendServer.record(catalogue));
			addDrugs(drugList);
			for (int i = 0; i < drugList.size(); i++) {
				if (drugList.getJSONObject(i).getIntValue("lackStatus") != 1) stock.add(drugList.getJSONObject(i).getString("drugCode"));
			}
		}
		for (JSONObject pr : prescriptions.values()) addDrugs(pr.getJSONArray("detailList"));
		for (JSONObject t : templates.values()) addDrugs(t.getJSONArray("detailList"));
	}

	private void addDrugs(JSONArray list) {
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.getJSONObject(i).getString("drugCode") != null) drugs.putIfAbsent(list.getJSONObject(i).getString("drugCode"), list.getJSONObject(i));
		}
	}

	/** The sent lines, each completed with what the catalogue holds of its drug. */
	private JSONArray lines(Object sent) {
		JSONArray out = new JSONArray();
		for (Object o : array(sent)) {
			JSONObject line = o instanceof JSONObject ? (JSONObject) o : JSON.parseObject(String.valueOf(o));
			JSONObject full = drugs.containsKey(line.getString("drugCode")) ? (JSONObject) drugs.get(line.getString("drugCode")).clone() : new JSONObject();
			full.putAll(line);
			if (line.get("totalDosage") != null) full.put("minPackNum", line.get("totalDosage"));
			if (full.get("minPackUnit") == null) full.put("minPackUnit", full.get("drugPackingUnit"));
			if (line.get("oneDosage") != null) {
				full.put("usageDesc", "每次" + line.get("oneDosage") + full.getString("drugDosageUnit") + "，" + full.getString("frequencyCode")
						+ "，" + line.getIntValue("useDay") + "天");
			}
			// the rational-use check's verdict on this line
			full.put("sysReviewStatus", line.getIntValue("useDay") > 7 ? 1 : 0);
			full.put("sysReviewNote", line.getIntValue("useDay") > 7 ? "用药天数超过7天" : "");
			out.add(full);
		}
		return out;
	}

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		if (path.startsWith("/drugs/") && path.endsWith("/direction.html")) { // the insert page of a catalogue drug
			JSONObject drug = drugs.get(path.split("/")[2]);
			return drug == null ? BackendServer.fail("1207", "暂无该药品说明书") : BackendServer.ok("<html><body><h3>" + drug.getString("drugTradeName")
					+ "说明书</h3><p>通用名称：" + drug.getString("drugChemName") + "</p><p>规格：" + drug.getString("drugSpec")
					+ "</p><p>生产企业：" + drug.getString("drugManufaturer") + "</p></body></html>");
		}
		switch (path) {
			case "/rest/90120/100": return BackendServer.ok(matching(list(BackendServer.record(path)), p.getString("searchKey"), "icdName"));
			case "/rest/90120/200": return BackendServer.ok(matching(list(BackendServer.record(path)), p.getString("searchKey"), "drugChemName", "drugTradeName"));
			case "/rest/90120/302": return rationalUse(p);
			case "/rest/90120/504": return BackendServer.ok(matching(list(BackendServer.record(path)), p.getString("queryKey"), "dfName", "dfCode"));
			case "/rest/90120/505": return BackendServer.ok(matching(list(BackendServer.record(path)), p.getString("queryKey"), "drugUsageName", "drugUsageCode"));
			case "/rest/90040/140": { // ID-card recognition: only a photo that was sent is read
				if (p.getString("imgBase64") == null || p.getString("imgBase64").isEmpty()) return BackendServer.fail("1204", "未能识别身份证");
				return null;
			}
			case "/rest/90120/301": return submit(p, user);
			case "/rest/90120/211": { // a catalogue drug's package insert page
				if (!drugs.containsKey(p.getString("drugCode"))) return BackendServer.fail("1207", "暂无该药品说明书");
				JSONObject d = new JSONObject();
				d.put("directionUrl", "http://127.0.0.1:18080/drugs/" + p.getString("drugCode") + "/direction.html");
				return BackendServer.ok(d);
			}
			case "/rest/90120/600": { // a diagnosis of the doctor's own naming: it gets a code of its own
				JSONObject d = new JSONObject();
				d.put("icdCode", "ZDY" + nextId.getAndIncrement());
				d.put("icdName", p.getString("icdName"));
				return BackendServer.ok(d);
			}
			case "/rest/90120/360": { // a drug the pharmacy lacks, registered by the doctor
				if (p.getString("drugName") == null) return BackendServer.fail("1208", "请填写药品名称");
				return BackendServer.ok(null);
			}
			case "/med/40520/120": { // a consultation's medical record: the saved one, or a new one for its patient
				JSONObject rec = records.get(p.getString("bizType") + "/" + p.getString("bizId"));
				if (rec == null) rec = PatientPart.medicalRecord(p.getLong("bizId"));
				// another part's record (a pre-consultation one) is asked by its ctId
				if (p.getString("bizId") == null || p.getString("ctId") != null && !p.getString("ctId").equals(rec.getString("ctId"))) return null;
				return BackendServer.ok(rec);
			}
			case "/med/40520/130": {
				String key = p.getString("bizType") + "/" + p.getString("bizId");
				JSONObject rec = records.containsKey(key) ? records.get(key) : PatientPart.medicalRecord(p.getLong("bizId"));
				for (String f : new String[] {"patTell", "presentHistory", "pastHistory", "allergic", "treatmentSuggestion"}) rec.put(f, p.getString(f));
				rec.put("additionalImgs", array(p.get("additionalImgs")));
				JSONArray diagnoses = array(p.get("diagnoses"));
				rec.put("diagnoses", diagnoses);
				records.put(key, rec);
				return BackendServer.ok(true);
			}
			case "/med/40520/220": return BackendServer.ok(matching(list(BackendServer.record(path)), p.getString("searchKey"), "diagResult"));
			case "/rest/90120/710": { // the catalogue's directory of drugs (type 0) or goods (1)
				JSONArray rows = list(BackendServer.record(path)), out = new JSONArray();
				for (int i = 0; i < rows.size(); i++) {
					if (rows.getJSONObject(i).getIntValue("type") == (p.getIntValue("type") == 0 ? 0 : 1)) out.add(rows.get(i));
				}
				return BackendServer.ok(out);
			}
			case "/rest/90120/800": { // the catalogue's drugs of one directory entry, a page
				JSONArray rows = new JSONArray();
				for (JSONObject d : drugs.values()) {
					if (d.getString("drugTypeCode") != null && d.getString("drugTypeCode").equals(p.getString("drugTypeCode"))) rows.add(d);
				}
				int size = p.getInteger("pageSize") == null ? 20 : p.getInteger("pageSize");
				int num = p.getInteger("pageNum") == null ? 1 : p.getInteger("pageNum");
				JSONObject d = new JSONObject();
				d.put("total", rows.size());
				d.put("list", new JSONArray(rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size))));
				return BackendServer.ok(d);
			}
			case "/rest/90120/900": { // a drug or goods order (type 1): its lines from the catalogue
				JSONArray items = lines(p.get("items"));
				if (items.isEmpty()) return BackendServer.fail("1203", "请添加药品");
				JSONObject q = (JSONObject) p.clone();
				q.put("items", items);
				q.put("lastSysReviewResult", 0);
				JSONObject reply = JSON.parseObject(submit(q, user));
				prescriptions.get(reply.getJSONObject("data").getLong("pscriptId")).put("goods", p.getIntValue("type") == 1 ? 1 : 0);
				return reply.toJSONString();
			}
			case "/rest/90120/910": {
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.ok(null);
				JSONObject d = new JSONObject();
				d.put("pscriptId", pr.getLong("pscriptId"));
				d.put("patId", pr.getLong("patId"));
				d.put("patName", pr.getString("patName"));
				JSONArray items = new JSONArray();
				for (Object o : pr.getJSONArray("detailList")) {
					JSONObject line = (JSONObject) ((JSONObject) o).clone();
					line.put("medChemName", line.get("drugChemName"));
					line.put("medName", line.get("drugTradeName"));
					line.put("medSpecificaions", line.get("drugSpec"));
					items.add(line);
				}
				d.put("items", items);
				return BackendServer.ok(d);
			}
			case "/rest/90120/202": { // stock check of a prescription's drugs: those the pharmacy lacks
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				JSONArray lacking = new JSONArray();
				for (Object o : pr.getJSONArray("detailList")) {
					JSONObject line = (JSONObject) o;
					if (!stock.contains(line.getString("drugCode"))) {
						JSONObject d = new JSONObject();
						d.put("drugCode", line.getString("drugCode"));
						d.put("drugChemName", line.getString("drugChemName"));
						d.put("drugTradeName", line.getString("drugTradeName"));
						lacking.add(d);
					}
				}
				return BackendServer.ok(lacking);
			}
			case "/rest/90120/480": { // the prescription slip as a page: of a sent prescription, or of what the screen sends
				JSONObject pr = p.getLong("pscriptId") == null ? null : prescriptions.get(p.getLong("pscriptId"));
				String name = pr == null ? p.getString("patName") : pr.getString("patName");
				String result = pr == null ? join(array(p.get("results"))) : pr.getString("result");
				JSONArray items = pr == null ? lines(p.get("items")) : pr.getJSONArray("detailList");
				StringBuilder html = new StringBuilder("<html><body><h3>处方笺</h3><p>患者：").append(name)
						.append("</p><p>诊断：").append(result).append("</p><ul>");
				for (int i = 0; i < items.size(); i++) {
					JSONObject it = items.getJSONObject(i);
					html.append("<li>").append(it.getString("drugChemName")).append(" ").append(it.getString("drugSpec"))
							.append(" ×").append(it.getString("minPackNum")).append("</li>");
				}
				JSONObject d = new JSONObject();
				d.put("html", html.append("</ul></body></html>").toString());
				return BackendServer.ok(d);
			}
			case "/rest/90120/305": { // what the doctor sends the patient: the prescription's pay page
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				JSONObject d = new JSONObject();
				d.put("shareTitle", pr.getString("patName") + "的处方");
				d.put("shareContent", "诊断：" + pr.getString("result") + "，请尽快支付");
				d.put("shareUrl", "http://127.0.0.1:18080/pay/" + pr.getLong("pscriptId"));
				return BackendServer.ok(d);
			}
			case "/rest/90120/306": { // the pay link by SMS to the patient's phone
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null || pr.getString("patPhoneNo") == null) return BackendServer.fail("1206", "患者手机号为空");
				pr.put("smsSent", pr.getIntValue("smsSent") + 1);
				JSONObject d = new JSONObject();
				d.put("sendStatus", 1);
				return BackendServer.ok(d);
			}
			case "/rest/90370/100": { // state 1: waiting for review, 2: reviewed
				JSONArray rows = new JSONArray();
				for (JSONObject pr : prescriptions.values()) {
					boolean waiting = pr.getIntValue("reviewStatus") == 0 || pr.getIntValue("reviewStatus") == 7;
					if (pr.get("reviewStatus") != null && waiting == (p.getIntValue("state") != 2)) rows.add(0, pr);
				}
				JSONObject d = new JSONObject();
				d.put("total", rows.size());
				d.put("list", rows);
				return BackendServer.ok(d);
			}
			case "/rest/90370/110": {
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.ok(null);
				JSONObject d = (JSONObject) pr.clone();
				JSONObject doc = new JSONObject();
				doc.put("name", user == null ? null : user.getString("docName"));
				doc.put("deptName", "全科");
				doc.put("hosName", "互联网医院");
				d.put("docInfo", doc);
				d.put("version", pr.getIntValue("version"));
				d.put("reviewLogs", pr.getJSONArray("reviewLogs") == null ? new JSONArray() : pr.getJSONArray("reviewLogs"));
				return BackendServer.ok(d);
			}
			case "/rest/90370/120": { // reviewResult 2: passed, 1: rejected with the reasons given
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				if (p.getIntValue("version") != pr.getIntValue("version")) return BackendServer.fail("1205", "处方已被修改，请刷新后审核");
				boolean pass = p.getIntValue("reviewResult") == 2;
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				pr.put("reviewStatus", pass ? 2 : 1);
				pr.put("reviewStatusDesc", pass ? "审核通过" : "审核不通过");
				pr.put("reviewRejectReason", pass ? null : p.getString("rejectReason"));
				pr.put("reviewPhaName", user == null ? null : user.getString("docName"));
				pr.put("pStatus", pass ? 2 : 5);
				pr.put("pStatusDesc", pass ? "待支付" : "审核不通过");
				pr.put("version", pr.getIntValue("version") + 1);
				JSONObject result = new JSONObject();
				result.put("reviewStatus", pass ? 2 : 1);
				result.put("reviewStatusDesc", pr.getString("reviewStatusDesc"));
				result.put("rejectReason", pr.getString("reviewRejectReason"));
				result.put("reviewTime", now);
				result.put("pharmacistName", pr.getString("reviewPhaName"));
				pr.put("phaReviewResult", result);
				JSONArray logs = pr.getJSONArray("reviewLogs") == null ? new JSONArray() : pr.getJSONArray("reviewLogs");
				logs.add(result);
				pr.put("reviewLogs", logs);
				return BackendServer.ok(result);
			}
			case "/rest/90120/430": case "/rest/90120/450": return page(p, "/rest/90120/450".equals(path) ? 1 : 0, null);
			case "/rest/90120/410": return page(p, null, p.getLong("patId"));
			case "/rest/90120/440": case "/rest/90120/460": return BackendServer.ok(prescriptions.get(p.getLong("pscriptId")));
			case "/rest/90120/420": {
				for (JSONObject pr : prescriptions.values()) {
					if (String.valueOf(pr.get("batchNo")).equals(String.valueOf(p.get("batchNo")))) return BackendServer.ok(pr);
				}
				return BackendServer.ok(null);
			}
			case "/rest/90120/001": { // withdrawn: the prescription can be modified or voided
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				pr.put("withdrawn", 1);
				return BackendServer.ok(true);
			}
			case "/rest/90120/930": {
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				pr.put("abolition", 1);
				pr.put("pStatus", 4);
				pr.put("pStatusDesc", "已作废");
				return BackendServer.ok(true);
			}
			case "/rest/90120/303": {
				JSONObject pr = prescriptions.get(p.getLong("pscriptId"));
				if (pr == null) return BackendServer.fail("1201", "处方不存在");
				pr.put("supplementReason", p.getString("remark"));
				pr.put("reviewStatus", 0);
				pr.put("reviewStatusDesc", "审核中");
				pr.put("reviewExpireTime", inFiveMinutes());
				pr.put("version", pr.getIntValue("version") + 1);
				return BackendServer.ok(true);
			}
			case "/rest/90120/330": return BackendServer.ok(new JSONArray(new java.util.ArrayList<Object>(templates.values())));
			case "/rest/90120/320": {
				JSONObject t = templates.get(p.getString("pscriptId"));
				if (t == null) t = prescriptions.get(p.getLong("pscriptId"));
				return BackendServer.ok(t);
			}
			case "/rest/90120/340": return templates.remove(p.getString("pscriptId")) == null
					? BackendServer.fail("1202", "模板不存在") : BackendServer.ok(null);
			case "/rest/90120/350": {
				String id = p.getString("pscriptId") == null ? String.valueOf(nextId.getAndIncrement()) : p.getString("pscriptId");
				JSONObject t = new JSONObject();
				t.put("pscriptId", id);
				t.put("templateName", p.getString("templateName"));
				t.put("medicalOrder", p.getString("medicalOrder"));
				t.put("results", array(p.get("results")));
				t.put("icdCodes", array(p.get("icdCodes")));
				t.put("result", join(array(p.get("results"))));
				t.put("detailList", lines(p.get("items")));
				templates.put(id, t);
				JSONObject d = new JSONObject();
				d.put("pscriptId", Long.valueOf(id));
				return BackendServer.ok(d);
			}
			case "/rest/90050/230": case "/rest/90050/240": { // the doctor's signature: kept when sent, read back by docId
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				if (p.getString("docSignature") != null) signatures.put(user.getLong("docId"), p.getString("docSignature"));
				JSONObject d = new JSONObject();
				d.put("docId", user.getLong("docId"));
				d.put("docName", user.getString("docName"));
				d.put("docSignature", signatures.get(user.getLong("docId")));
				return BackendServer.ok(d);
			}
		}
		return null;
	}

	/** A new prescription from what the confirm screen sent; it waits for the pharmacist's review. */
	private String submit(JSONObject p, JSONObject user) {
		JSONArray items = lines(p.get("items"));
		if (items.isEmpty()) return BackendServer.fail("1203", "请添加药品");
		long id = nextId.getAndIncrement();
		JSONObject pr = new JSONObject();
		pr.put("pscriptId", id);
		pr.put("accPscriptId", "RX" + id);
		pr.put("batchNo", id);
		pr.put("accessVisitId", p.getString("accessVisitId") == null ? "AV" + id : p.getString("accessVisitId"));
		pr.put("patId", p.getLong("patId"));
		pr.put("patName", p.getString("patName"));
		pr.put("patPhoneNo", p.getString("patPhoneNo"));
		pr.put("patSex", p.getInteger("patSex"));
		pr.put("patAgeDesc", p.getString("patAgeDesc"));
		pr.put("pscriptClass", p.getString("pscriptClass"));
		pr.put("results", array(p.get("results")));
		pr.put("icdCodes", array(p.get("icdCodes")));
		pr.put("result", join(array(p.get("results"))));
		pr.put("medicalOrder", p.getString("medicalOrder"));
		pr.put("prescriptionFee", p.getDouble("prescriptionFee"));
		pr.put("detailList", items);
		pr.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		pr.put("docName", user == null ? null : user.getString("docName"));
		pr.put("hosName", "互联网医院");
		pr.put("sectName", "全科");
		pr.put("abolition", 0);
		pr.put("payStatus", 0);
		pr.put("pStatus", 1);
		pr.put("pStatusDesc", "待审核");
		// a prescription that passed the rational-use check is approved; one with problems waits for the pharmacist
		boolean checked = p.getInteger("lastSysReviewResult") != null && p.getIntValue("lastSysReviewResult") == 0;
		pr.put("reviewStatus", checked ? 2 : 0);
		pr.put("reviewStatusDesc", checked ? "审核通过" : "审核中");
		pr.put("pStatusDesc", checked ? "待支付" : "待审核");
		pr.put("reviewExpireTime", inFiveMinutes());
		pr.put("version", 1);
		pr.put("sign", "weixin://wxpay/bizpayurl?pr=" + id);
		pr.put("alipaySign", "https://qr.alipay.com/" + id);
		prescriptions.put(id, pr);
		JSONObject d = new JSONObject();
		for (String k : new String[] {"pscriptId", "patId", "patName", "accessVisitId", "batchNo", "reviewStatus", "result", "reviewExpireTime", "sign", "alipaySign"}) {
			d.put(k, pr.get(k));
		}
		JSONArray ids = new JSONArray();
		ids.add(id);
		d.put("pscriptIds", ids);
		return BackendServer.ok(d);
	}

	/** The rows whose named fields contain the key (all rows when no key is given). */
	private static JSONArray matching(JSONArray rows, String key, String... fields) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			boolean hit = key == null || key.trim().isEmpty();
			for (String f : fields) hit = hit || rows.getJSONObject(i).getString(f) != null && rows.getJSONObject(i).getString(f).contains(key.trim());
			if (hit) out.add(rows.get(i));
		}
		return out;
	}

	/** The rational-use check: the same drug twice, or a drug for more than 7 days, is a problem to confirm. */
	private String rationalUse(JSONObject p) {
		JSONArray items = lines(p.get("items"));
		JSONArray problems = new JSONArray();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (int i = 0; i < items.size(); i++) {
			JSONObject it = items.getJSONObject(i);
			String name = it.getString("drugChemName") == null ? it.getString("drugCode") : it.getString("drugChemName");
			if (!seen.add(String.valueOf(it.getString("drugCode")))) problems.add(problem(name, "重复用药", "严重", 2));
			if (it.getIntValue("useDay") > 7) problems.add(problem(name, "用药天数超过7天", "警示", 1));
		}
		JSONObject d = new JSONObject();
		d.put("sysReviewId", nextId.getAndIncrement());
		d.put("sysReviewResult", problems.isEmpty() ? 0 : 1);
		d.put("rationalUseInfos", problems);
		return BackendServer.ok(d);
	}

	private static JSONObject problem(String drug, String message, String severity, int value) {
		JSONObject o = new JSONObject();
		o.put("drugName", drug);
		o.put("message", message);
		o.put("severity", severity);
		o.put("severityValue", value);
		return o;
	}

	/** One page of the prescriptions, newest first: of a patient, or (state 0/1) not finished or finished. */
	private String page(JSONObject p, Integer goods, Long patId) {
		Integer state = p.getInteger("state");
		JSONArray all = new JSONArray();
		for (JSONObject pr : prescriptions.values()) {
			boolean finished = pr.getIntValue("abolition") == 1 || pr.getIntValue("payStatus") == 2;
			if ((patId == null || patId.equals(pr.getLong("patId")))
					&& (state == null || (state == 1) == finished)
					&& (goods == null || goods == pr.getIntValue("goods"))) {
				all.add(0, pr);
			}
		}
		int size = p.getInteger("pageSize") == null ? 20 : p.getInteger("pageSize");
		int num = p.getInteger("pageNum") == null ? 1 : p.getInteger("pageNum");
		JSONObject d = new JSONObject();
		d.put("total", all.size());
		d.put("list", new JSONArray(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
		return BackendServer.ok(d);
	}

	private static String inFiveMinutes() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 300000L));
	}

	private static JSONArray list(Object record) {
		if (record instanceof JSONArray) return (JSONArray) record;
		if (record instanceof JSONObject && ((JSONObject) record).getJSONArray("list") != null) return ((JSONObject) record).getJSONArray("list");
		return new JSONArray();
	}

	private static JSONArray array(Object value) {
		if (value instanceof JSONArray) return (JSONArray) value;
		if (value instanceof String && ((String) value).startsWith("[")) return JSON.parseArray((String) value);
		return new JSONArray();
	}

	private static String join(JSONArray values) {
		StringBuilder sb = new StringBuilder();
		for (Object v : values) sb.append(sb.length() == 0 ? "" : "，").append(v);
		return sb.toString();
	}
}
