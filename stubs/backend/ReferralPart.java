/*
 * Stand-in for the backend's referral and group-consultation services (server root /referral):
 * the lists that depend on what was asked for are filtered from the records, and the referrals
 * and consultations the doctor starts or answers are kept, so the lists and detail pages show back
 * what the screens sent. A new consultation report goes to the consultation's IM team as the
 * server's message.
 */
package backend;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReferralPart implements BackendServer.Part {
	/** The referrals the doctor started, by rtId, oldest first. */
	private final Map<Long, JSONObject> referrals = new LinkedHashMap<Long, JSONObject>();
	/** The referrals sent to the doctor, by rrId (the doctor's request record), oldest first. */
	private final Map<Long, JSONObject> incoming = new LinkedHashMap<Long, JSONObject>();
	/** The group consultations the doctor started, by ctId, and those they are invited to, by ctrId. */
	private final Map<Long, JSONObject> consults = new LinkedHashMap<Long, JSONObject>();
	private final Map<Long, JSONObject> invited = new LinkedHashMap<Long, JSONObject>();
	private long nextId = 5001;
	/** The last started stand-in, whose consultations the rooms (CallsPart) are built from. */
	private static volatile ReferralPart current;

	/**
	 * Starts with the referrals of records/referral/referrals.json ("out": the doctor's own); those
	 * still waiting were sent as the stand-in starts.
	 */
	public ReferralPart() throws IOException {
		current = this;
		String started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		JSONObject seeds = (JSONObject) BackendServer.record("/referral/referrals");
		JSONArray out = seeds == null ? null : seeds.getJSONArray("out");
		for (int i = 0; out != null && i < out.size(); i++) {
			JSONObject ref = out.getJSONObject(i);
			ref.put("toSummary", summary(ref.getJSONArray("toDoctors")));
			describe(ref);
			if (ref.getIntValue("status") <= 0) {
				sent(ref, started);
			}
			dynamic(ref, ref.getString("docName"), "发起转诊", ref.getString("createTime"));
			referrals.put(ref.getLong("rtId"), ref);
		}
		JSONArray in = seeds == null ? null : seeds.getJSONArray("in");
		for (int i = 0; in != null && i < in.size(); i++) {
			JSONObject ref = in.getJSONObject(i);
			describe(ref);
			if (ref.getIntValue("reqStatus") == 0) {
				sent(ref, started);
			}
			dynamic(ref, ref.getString("docName"), "发起转诊", ref.getString("createTime"));
			incoming.put(ref.getLong("rrId"), ref);
		}
		JSONObject cts = (JSONObject) BackendServer.record("/referral/consults");
		for (int i = 0; cts != null && cts.getJSONArray("out") != null && i < cts.getJSONArray("out").size(); i++) {
			JSONObject ct = cts.getJSONArray("out").getJSONObject(i);
			ct.put("toSummary", consultSummary(ct));
			expiring(ct);
			consultDynamic(ct, ct.getString("docName"), "发起会诊", ct.getString("createTime"));
			consults.put(ct.getLong("ctId"), ct);
		}
		for (int i = 0; cts != null && cts.getJSONArray("in") != null && i < cts.getJSONArray("in").size(); i++) {
			JSONObject ct = cts.getJSONArray("in").getJSONObject(i);
			expiring(ct);
			consultDynamic(ct, ct.getString("docName"), "邀请您参加会诊", ct.getString("createTime"));
			invited.put(ct.getLong("ctrId"), ct);
		}
	}

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		if (!path.startsWith("/referral/")) {
			return null;
		}
		if (user == null) {
			return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
		}
		switch (path) {
			case "/referral/70020/140": // a hospital's section's doctors
				return BackendServer.ok(filter(BackendServer.record(path), p, "sectId", "hosId"));
			case "/referral/70020/200": // a hospital's sections
				return BackendServer.ok(sections(p));
			case "/referral/70020/150": { // a doctor's page
				JSONArray found = filter(BackendServer.record(path), p, "docId");
				return found.isEmpty() ? BackendServer.fail("2007", "医生不存在") : BackendServer.ok(found.get(0));
			}
			case "/referral/70010/220": // a new referral: target doctors and patient
				return BackendServer.ok(ticket(createReferral(p, user)));
			case "/referral/70010/260": { // the pay signs of an order
				JSONObject ref = byOrder(p.getLong("orderId"));
				if (ref == null) return BackendServer.fail("2001", "订单不存在");
				JSONObject d = new JSONObject(true);
				d.put("orderId", ref.getLong("orderId"));
				JSONArray infos = new JSONArray();
				infos.add(payInfo(1, "https://qr.alipay.com/pay?orderId=" + ref.getLong("orderId") + "&amount=" + ref.getDouble("preChargeAmount")));
				infos.add(payInfo(2, "weixin://wxpay/bizpayurl?orderId=" + ref.getLong("orderId") + "&amount=" + ref.getDouble("preChargeAmount")));
				d.put("payInfos", infos);
				return BackendServer.ok(d);
			}
			case "/referral/70010/100": { // the doctor's referrals, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ref : referrals.values()) rows.add(0, ref);
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70010/110": { // one referral
				JSONObject ref = referrals.get(p.getLong("rtId"));
				return ref == null ? BackendServer.fail("2002", "转诊单不存在") : BackendServer.ok(ref);
			}
			case "/referral/70010/120": { // withdraw
				JSONObject ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				if (ref.getIntValue("status") > 0) return BackendServer.fail("2004", "转诊单已结束，不能撤回");
				ref.put("status", 2);
				ref.put("statusDesc", "已取消");
				dynamic(ref, user.getString("docName"), "撤回了转诊单", null);
				return BackendServer.ok(null);
			}
			case "/referral/70010/144": { // the diagnoses
				JSONObject ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				ref.put("diagnosis", p.getJSONArray("diagnosis") == null ? new JSONArray() : p.getJSONArray("diagnosis"));
				return BackendServer.ok(null);
			}
			case "/referral/70010/191": { // what happened to a referral, newest first
				JSONObject ref = referrals.get(p.getLong("rtId"));
				for (JSONObject r : incoming.values()) if (ref == null && r.getLong("rtId").equals(p.getLong("rtId"))) ref = r;
				JSONArray rows = new JSONArray();
				if (ref != null) for (Object d : ref.getJSONArray("dynamics")) rows.add(0, d);
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70010/150": { // the referrals sent to the doctor, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ref : incoming.values()) rows.add(0, ref);
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70010/180": { // one of them
				JSONObject ref = incoming.get(p.getLong("rrId"));
				return ref == null ? BackendServer.fail("2002", "转诊单不存在") : BackendServer.ok(ref);
			}
			case "/referral/70010/160": { // accepted: when and where the patient is received
				JSONObject ref = waiting(p);
				if (ref == null) return BackendServer.fail("2005", "转诊单已处理");
				for (String key : new String[]{"rcptAdmissionDate", "rcptRegistrationPlace", "rcptAttendingDocName", "rcptContacts", "rcptContactsPhoneNo", "rcptTips", "rcptAgreement"}) {
					ref.put(key, p.get(key));
				}
				ref.put("acceptDocId", user.getLong("docId"));
				answered(ref, user, 1, "已接收", "接收了转诊");
				return BackendServer.ok(true);
			}
			case "/referral/70010/170": { // refused, with the reason
				JSONObject ref = waiting(p);
				if (ref == null) return BackendServer.fail("2005", "转诊单已处理");
				ref.put("refuseReason", p.getString("refuseReason"));
				ref.put("refuseReasonDesc", enumText("PRP_REFUSE_REASON", p.getString("refuseReason")));
				ref.put("otherReason", p.getString("otherReason"));
				answered(ref, user, 3, "已拒绝", "拒绝了转诊");
				return BackendServer.ok(true);
			}
			case "/referral/70010/142": { // the patient's details
				JSONObject ref = null;
				for (JSONObject r : incoming.values()) if (r.getLong("rtId").equals(p.getLong("rtId"))) ref = r;
				if (ref == null) ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				for (String key : new String[]{"patName", "patIdCardNo", "patSex", "patPhoneNo", "patPayType", "medInsCardNo", "patAge"}) {
					if (p.containsKey(key)) ref.put(key, p.get(key));
				}
				if (p.containsKey("patAddr")) ref.put("patAddress", p.get("patAddr"));
				if (p.getInteger("patAge") != null) ref.put("patAgeDesc", p.getInteger("patAge") + "岁");
				describe(ref);
				return BackendServer.ok(true);
			}
			case "/referral/70010/270": { // forwarded to a doctor of the same hospital
				JSONObject ref = waiting(p);
				if (ref == null) return BackendServer.fail("2005", "转诊单已处理");
				JSONObject to = p.getJSONObject("forwardTo");
				JSONObject doc = to == null || to.getJSONObject("toDoc") == null ? null : doctor(to.getJSONObject("toDoc").getLong("docId"));
				if (doc == null) return BackendServer.fail("2006", "请选择转发的医生");
				String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				JSONObject forward = new JSONObject(true);
				forward.put("forwardReason", p.getString("forwardReason"));
				forward.put("forwardTime", now);
				forward.put("toDocName", doc.getString("docName"));
				forward.put("toSectName", sectionName(to.getLong("sectId") != null ? to.getLong("sectId") : to.getLong("consSectId")));
				forward.put("fwdRequestStatus", 0);
				forward.put("fwdRequestStatusDesc", "待接收");
				ref.put("forwardTo", forward);
				answered(ref, user, 2, "已转发", "转发给" + doc.getString("docName"));
				JSONObject d = new JSONObject(true);
				d.put("rtId", ref.getLong("rtId"));
				d.put("rtNo", ref.getString("rtNo"));
				d.put("forwardTime", now);
				d.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 48 * 3600 * 1000L)));
				return BackendServer.ok(d);
			}
			case "/referral/70010/290": { // a patient's referrals, sent and received, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ref : referrals.values()) if (samePatient(ref, p)) rows.add(0, record(ref, ref.getJSONArray("toDoctors")));
				for (JSONObject ref : incoming.values()) if (samePatient(ref, p)) rows.add(0, record(ref, null));
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70010/140": { // one text field of a referral
				JSONObject ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				ref.put(p.getString("fieldName"), p.getString("fieldValue"));
				describe(ref);
				return BackendServer.ok(true);
			}
			case "/referral/70010/145": { // attach uploaded pictures: each gets an id
				JSONObject ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				JSONArray kept = resources(ref);
				JSONArray sent = p.getJSONArray("refResources");
				for (int i = 0; sent != null && i < sent.size(); i++) {
					JSONObject res = sent.getJSONObject(i);
					if (find(kept, "resUrl", res.getString("resUrl")) == null) {
						JSONObject r = new JSONObject(true);
						r.put("rtrId", nextId++);
						r.put("rtId", ref.getLong("rtId"));
						r.put("resUrl", res.getString("resUrl"));
						r.put("resType", res.getInteger("resType"));
						kept.add(r);
					}
				}
				return BackendServer.ok(kept);
			}
			case "/referral/70010/143": { // remove an attached picture
				JSONObject ref = referrals.get(p.getLong("rtId"));
				JSONObject res = ref == null ? null : find(resources(ref), "rtrId", p.getString("rtrId"));
				if (res == null) return BackendServer.fail("2003", "资料不存在");
				resources(ref).remove(res);
				return BackendServer.ok(null);
			}
			case "/referral/70010/230": { // the medical record, and the referral goes out
				JSONObject ref = referrals.get(p.getLong("rtId"));
				if (ref == null) return BackendServer.fail("2002", "转诊单不存在");
				for (String key : new String[]{"diagnosis", "treatSummary", "treatPlan", "referralReason", "criticality", "remark", "validity", "illStability", "conditionDesc"}) {
					if (p.containsKey(key)) ref.put(key, p.get(key));
				}
				boolean unpaid = Integer.valueOf(0).equals(ref.getInteger("payStatus"));
				ref.put("status", unpaid ? -1 : 0);
				ref.put("statusDesc", unpaid ? "待支付" : "进行中");
				describe(ref);
				expires(ref);
				dynamic(ref, user.getString("docName"), "提交了转诊单", null);
				return BackendServer.ok(ticket(ref));
			}
			default:
				return path.startsWith("/referral/70030/") ? consult(path, p, user) : null;
		}
	}

	/** Group consultations (service 70030). */
	private String consult(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/referral/70030/110": // the hospitals that take part in consultations
			case "/referral/70030/120": // consultation sections
				return BackendServer.ok(BackendServer.record(path));
			case "/referral/70030/100": { // experts, by hospitals and sections chosen
				JSONArray out = new JSONArray();
				for (Object d : (JSONArray) BackendServer.record(path)) {
					JSONObject doc = (JSONObject) d;
					if (among(p.getJSONArray("hosIds"), doc.get("hosId")) && among(p.getJSONArray("conSectId2"), doc.get("conSectId2"))) out.add(doc);
				}
				return BackendServer.ok(page(out, p));
			}
			case "/referral/70030/130": { // experts that can still be invited to a consultation
				JSONObject ct = consultById(p.getLong("ctId"));
				JSONArray out = new JSONArray();
				for (Object d : (JSONArray) BackendServer.record("/referral/70030/100")) {
					JSONObject doc = (JSONObject) d;
					if ((ct == null || find(ct.getJSONArray("toDoctors"), "docId", doc.getString("docId")) == null)
							&& among(p.getJSONArray("conSectId2"), doc.get("conSectId2"))) out.add(doc);
				}
				return BackendServer.ok(page(out, p));
			}
			case "/referral/70030/200": // a new consultation: experts and patient
				return BackendServer.ok(consultTicket(createConsult(p, user)));
			case "/referral/70030/210": { // one text field
				JSONObject ct = consults.get(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				String field = p.getString("fieldName");
				ct.put("ctPurpose".equals(field) ? "purpose" : field, p.getString("fieldValue"));
				return BackendServer.ok(true);
			}
			case "/referral/70030/220": { // the diagnoses
				JSONObject ct = consults.get(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				ct.put("diagnosis", p.getJSONArray("diagnosis") == null ? new JSONArray() : p.getJSONArray("diagnosis"));
				return BackendServer.ok(null);
			}
			case "/referral/70030/240": { // attach uploaded pictures: each gets an id
				JSONObject ct = consults.get(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				if (ct.getJSONArray("medicalRecords") == null) ct.put("medicalRecords", new JSONArray());
				JSONArray kept = ct.getJSONArray("medicalRecords");
				JSONArray sent = p.getJSONArray("refResources");
				for (int i = 0; sent != null && i < sent.size(); i++) {
					if (find(kept, "resUrl", sent.getJSONObject(i).getString("resUrl")) == null) {
						JSONObject r = new JSONObject(true);
						r.put("ctrId", nextId++);
						r.put("ctId", ct.getLong("ctId"));
						r.put("resUrl", sent.getJSONObject(i).getString("resUrl"));
						r.put("resType", sent.getJSONObject(i).getInteger("resType"));
						kept.add(r);
					}
				}
				return BackendServer.ok(kept);
			}
			case "/referral/70030/250": { // remove an attached picture
				JSONObject ct = consults.get(p.getLong("ctId"));
				JSONObject res = ct == null ? null : find(ct.getJSONArray("medicalRecords"), "ctrId", p.getString("ctrId"));
				if (res == null) return BackendServer.fail("3002", "资料不存在");
				ct.getJSONArray("medicalRecords").remove(res);
				return BackendServer.ok(true);
			}
			case "/referral/70030/260": { // submitted with its validity
				JSONObject ct = consults.get(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				String validity = p.getString("validity");
				ct.put("validity", validity);
				ct.put("validityDesc", enumText("PRP_CONS_EXPIRE_TIME", validity));
				long expire = System.currentTimeMillis() + (validity == null ? 48 : Long.parseLong(validity)) * 3600 * 1000L;
				ct.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expire)));
				boolean unpaid = Integer.valueOf(0).equals(ct.getInteger("payStatus"));
				ct.put("status", unpaid ? 1 : 2);
				ct.put("statusDesc", unpaid ? "待支付" : "进行中");
				expiring(ct);
				consultDynamic(ct, user.getString("docName"), "提交了会诊单", null);
				return BackendServer.ok(consultTicket(ct));
			}
			case "/referral/70030/300": { // the doctor's consultations, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ct : consults.values()) rows.add(0, ct);
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70030/310": { // one of them
				JSONObject ct = consults.get(p.getLong("ctId"));
				return ct == null ? BackendServer.fail("3001", "会诊单不存在") : BackendServer.ok(ct);
			}
			case "/referral/70030/400": { // consultations the doctor is invited to, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ct : invited.values()) rows.add(0, ct);
				return BackendServer.ok(page(rows, p));
			}
			case "/referral/70030/410": { // one of them
				JSONObject ct = invited.get(p.getLong("ctrId"));
				return ct == null ? BackendServer.fail("3001", "会诊单不存在") : BackendServer.ok(ct);
			}
			case "/referral/70030/420": // refused, with the reason
			case "/referral/70030/430": { // accepted: the doctor joins the consultation room
				JSONObject ct = invited.get(p.getLong("ctrId"));
				if (ct == null || ct.getIntValue("status") != 2) return BackendServer.fail("3003", "会诊单已处理");
				boolean accept = path.endsWith("430");
				ct.put("status", accept ? 6 : 4);
				ct.put("statusDesc", accept ? "已接单" : "已拒绝");
				if (accept) ct.put("imChatroomId", "room" + ct.getLong("ctId"));
				else ct.put("refuseReason", p.getString("refuseReason"));
				consultDynamic(ct, user.getString("docName"), accept ? "接受了会诊" : "拒绝了会诊", null);
				return BackendServer.ok(true);
			}
			case "/referral/70030/270": { // more experts invited, with the reason
				JSONObject ct = consultById(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				JSONArray ids = p.getJSONArray("docIds");
				for (int i = 0; ids != null && i < ids.size(); i++) {
					Object id = ids.get(i) instanceof JSONObject ? ((JSONObject) ids.get(i)).get("docId") : ids.get(i);
					JSONObject doc = find((JSONArray) BackendServer.record("/referral/70030/100"), "docId", String.valueOf(id));
					if (doc != null && find(ct.getJSONArray("toDoctors"), "docId", String.valueOf(id)) == null) {
						if (ct.getJSONArray("toDoctors") == null) ct.put("toDoctors", new JSONArray());
						ct.getJSONArray("toDoctors").add(expert(doc));
						consultDynamic(ct, user.getString("docName"), "邀请" + doc.getString("docName") + "参加会诊：" + p.getString("inviteDesc"), null);
					}
				}
				ct.put("inviteDocId", user.getLong("docId"));
				ct.put("inviteDocName", user.getString("docName"));
				ct.put("inviteDesc", p.getString("inviteDesc"));
				return BackendServer.ok(true);
			}
			case "/referral/70030/320": { // the consultation report, by the doctor who started it
				JSONObject ct = consults.get(p.getLong("ctId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				JSONObject report = new JSONObject(true);
				report.put("crId", ct.getLong("ctId"));
				report.put("ctId", ct.getLong("ctId"));
				report.put("content", p.getString("content"));
				report.put("diagnosis", p.getJSONArray("diagnosis"));
				ct.put("report", report);
				ct.put("status", 3);
				ct.put("statusDesc", "会诊成功");
				consultDynamic(ct, user.getString("docName"), "提交了会诊报告", null);
				toTeam(ct.getLong("ctId"), user.getString("imAccid"), 752, report);
				return BackendServer.ok(null);
			}
			case "/referral/70030/330": { // a report
				JSONObject ct = consults.get(p.getLong("crId"));
				return ct == null || ct.getJSONObject("report") == null ? BackendServer.fail("3004", "会诊报告不存在") : BackendServer.ok(ct.getJSONObject("report"));
			}
			case "/referral/70030/440": { // the invited expert's opinion
				JSONObject ct = invited.get(p.getLong("ctrId"));
				if (ct == null) return BackendServer.fail("3001", "会诊单不存在");
				JSONObject opinion = new JSONObject(true);
				opinion.put("ctId", ct.getLong("ctId"));
				opinion.put("ctrId", ct.getLong("ctrId"));
				opinion.put("opinion", p.getString("opinion"));
				opinion.put("diagnosis", p.getJSONArray("diagnosis"));
				ct.put("opinion", opinion);
				consultDynamic(ct, user.getString("docName"), "提交了会诊意见", null);
				return BackendServer.ok(null);
			}
			case "/referral/70030/450": { // an opinion
				JSONObject ct = invited.get(p.getLong("ctrId"));
				return ct == null || ct.getJSONObject("opinion") == null ? BackendServer.fail("3005", "会诊意见不存在") : BackendServer.ok(ct.getJSONObject("opinion"));
			}
			case "/referral/70030/441": { // an opinion can be changed until the report is written
				JSONObject ct = null;
				for (JSONObject c : invited.values()) if (c.getLong("ctId").equals(p.getLong("ctId"))) ct = c;
				JSONObject d = new JSONObject(true);
				d.put("allowModifyOpinion", ct != null && ct.getIntValue("status") == 6 ? 1 : 0);
				return BackendServer.ok(d);
			}
			case "/referral/70030/600": { // what happened to a consultation, newest first
				JSONObject ct = consultById(p.getLong("ctId"));
				JSONArray rows = new JSONArray();
				if (ct != null) for (Object d : ct.getJSONArray("dynamics")) rows.add(0, d);
				return BackendServer.ok(rows);
			}
			case "/referral/70030/860": { // a patient's consultations, newest first
				JSONArray rows = new JSONArray();
				for (JSONObject ct : consults.values()) {
					if (samePatient(ct, p)) {
						JSONObject row = record(ct, null);
						row.put("inOutFlag", 0);
						JSONArray docs = ct.getJSONArray("toDoctors");
						if (docs != null && !docs.isEmpty()) {
							row.put("docName", docs.getJSONObject(0).getString("docName"));
							row.put("hosName", docs.getJSONObject(0).getString("hosName"));
							row.put("sectName", docs.getJSONObject(0).getString("sectName"));
							row.put("participantNo", docs.size());
						}
						rows.add(0, row);
					}
				}
				return BackendServer.ok(page(rows, p));
			}
			default:
				return null;
		}
	}

	/** A consultation from the start screens: the chosen experts, charged their fees together, and the patient. */
	private JSONObject createConsult(JSONObject p, JSONObject user) throws IOException {
		long ctId = nextId++;
		JSONObject ct = new JSONObject(true);
		ct.put("ctId", ctId);
		ct.put("ctNo", "CT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ctId);
		ct.put("status", 0);
		ct.put("statusDesc", "待提交");
		JSONObject me = (JSONObject) BackendServer.record("/med/40050/110");
		ct.put("docId", user.getLong("docId"));
		ct.put("docName", user.getString("docName"));
		ct.put("hosName", me == null ? null : me.getString("hosName"));
		ct.put("sectName", me == null ? null : me.getString("sectName"));
		for (String key : new String[]{"patId", "patName", "patSex", "patPhoneNo", "patAge"}) ct.put(key, p.get(key));
		ct.put("patAgeDesc", p.getString("patAge") == null ? null : p.getString("patAge") + "岁");
		JSONArray docs = new JSONArray();
		double fee = 0;
		JSONArray ids = p.getJSONArray("docIds");
		for (int i = 0; ids != null && i < ids.size(); i++) {
			JSONObject doc = find((JSONArray) BackendServer.record("/referral/70030/100"), "docId", ids.getString(i));
			if (doc != null) {
				docs.add(expert(doc));
				fee += doc.getDoubleValue("conFee");
			}
		}
		ct.put("toDoctors", docs);
		ct.put("toSummary", consultSummary(ct));
		ct.put("ticketType", docs.size() == 1 ? 1 : 0);
		ct.put("orderId", 90000 + ctId);
		ct.put("preChargeAmount", fee);
		ct.put("payStatus", 0);
		ct.put("payStatusDesc", "未支付");
		JSONArray channels = new JSONArray();
		channels.add(1);
		channels.add(2);
		ct.put("channels", channels);
		ct.put("diagnosis", new JSONArray());
		ct.put("medicalRecords", new JSONArray());
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		ct.put("createTime", now);
		ct.put("activeTime", now);
		ct.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 48 * 3600 * 1000L)));
		expiring(ct);
		consultDynamic(ct, user.getString("docName"), "发起会诊", now);
		consults.put(ctId, ct);
		return ct;
	}

	private static JSONObject consultTicket(JSONObject ct) {
		JSONObject t = new JSONObject(true);
		for (String key : new String[]{"ctId", "ctNo", "createTime", "expireTime", "activeTime", "payStatus", "orderId", "preChargeAmount", "channels"}) {
			t.put(key, ct.get(key));
		}
		return t;
	}

	/** An expert as a consultation lists them. */
	private static JSONObject expert(JSONObject doc) {
		JSONObject e = new JSONObject(true);
		for (String key : new String[]{"docId", "docName", "headPhoto", "hosId", "hosName", "sectId", "sectName", "conFee", "mediLevelName"}) {
			e.put(key, doc.get(key));
		}
		return e;
	}

	private static String consultSummary(JSONObject ct) {
		StringBuilder sb = new StringBuilder();
		JSONArray docs = ct.getJSONArray("toDoctors");
		for (int i = 0; docs != null && i < docs.size(); i++) {
			sb.append(i > 0 ? "；" : "").append(docs.getJSONObject(i).getString("hosName")).append("-").append(docs.getJSONObject(i).getString("docName"));
		}
		return sb.toString();
	}

	/** A consultation still open counts down to its expiry. */
	private static void expiring(JSONObject ct) {
		int status = ct.getIntValue("status");
		if (status == 1 || status == 2 || status == 6) {
			ct.put("expireTimeStamp", System.currentTimeMillis() + 48 * 3600 * 1000L);
		}
	}

	/** The server's IM message (CONS, that event) to a consultation's team, on the main thread as the IM SDK delivers. */
	private static void toTeam(Long ctId, String from, int event, JSONObject data) {
		JSONObject msg = new JSONObject(true);
		msg.put("event", event);
		msg.put("classType", "CONS");
		msg.put("data", data);
		Map<String, Object> ext = new HashMap<String, Object>();
		ext.put("classType", "CONS");
		ext.put("orderId", String.valueOf(ctId));
		new Handler(Looper.getMainLooper()).post(() -> {
			MsgService im = NIMClient.getService(MsgService.class);
			im.deliverMessage("room" + ctId, SessionTypeEnum.Team, from, null, im.parseAttachment(msg.toJSONString()), ext);
		});
	}

	/** A consultation the doctor started or is invited to, as kept now, or null. */
	static JSONObject consultation(Long ctId) {
		return current.consultById(ctId);
	}

	private JSONObject consultById(Long ctId) {
		if (ctId == null) return null;
		if (consults.containsKey(ctId)) return consults.get(ctId);
		for (JSONObject ct : invited.values()) if (ctId.equals(ct.getLong("ctId"))) return ct;
		return null;
	}

	/** Whether a value is in a list of the request; an absent or empty list takes every value. */
	private static boolean among(JSONArray list, Object value) {
		if (list == null || list.isEmpty()) return true;
		for (Object v : list) if (String.valueOf(v).equals(String.valueOf(value))) return true;
		return false;
	}

	private static void consultDynamic(JSONObject ct, String who, String what, String time) {
		if (ct.getJSONArray("dynamics") == null) ct.put("dynamics", new JSONArray());
		JSONObject d = new JSONObject(true);
		d.put("rtId", ct.getLong("ctId"));
		d.put("operatorTitle", who);
		d.put("operationDesc", what);
		d.put("createTime", time != null ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		ct.getJSONArray("dynamics").add(d);
	}

	/** The pictures attached to a referral (medical records, test and inspection reports, other). */
	private static JSONArray resources(JSONObject ref) {
		if (ref.getJSONArray("medicalRecords") == null) ref.put("medicalRecords", new JSONArray());
		return ref.getJSONArray("medicalRecords");
	}

	private static JSONObject find(JSONArray rows, String key, String value) {
		for (int i = 0; rows != null && i < rows.size(); i++) {
			if (String.valueOf(rows.getJSONObject(i).get(key)).equals(value)) return rows.getJSONObject(i);
		}
		return null;
	}

	/** The texts of a referral's coded fields, from the server's dictionaries. */
	private static void describe(JSONObject ref) throws IOException {
		Integer type = ref.getInteger("referralType");
		ref.put("referralTypeDesc", type == null ? null : type == 0 ? "上转" : type == 1 ? "平转" : "下转");
		ref.put("criticalityDesc", enumText("PRP_CRITICALITY", ref.getString("criticality")));
		ref.put("illStabilityDesc", enumText("PRP_ILL_STABILITY", ref.getString("illStability")));
		ref.put("referralReasonDesc", enumText("PRP_REF_REASON", ref.getString("referralReason")));
		ref.put("validityDesc", enumText("PRP_TKT_EXPIRE_TIME", ref.getString("validity")));
		ref.put("patPayTypeDesc", enumText("PRP_PAT_PAY_TYPE", ref.getString("patPayType")));
	}

	private static String enumText(String type, String code) throws IOException {
		Object texts = code == null ? null : BackendServer.record("/med/40010/160/" + type);
		return texts instanceof JSONObject ? ((JSONObject) texts).getString(code) : null;
	}

	/**
	 * A referral from the start screens' request: the target hospitals, sections and doctors by
	 * name from the directory records, the patient as sent. Up and middle referrals are charged the
	 * highest fee of the chosen doctors and wait for payment; downward ones are free.
	 */
	private JSONObject createReferral(JSONObject p, JSONObject user) throws IOException {
		long rtId = nextId++;
		JSONObject ref = new JSONObject(true);
		ref.put("rtId", rtId);
		ref.put("rtNo", "RT" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + rtId);
		ref.put("inOutFlag", 0);
		ref.put("status", -2);
		ref.put("statusDesc", "待提交");
		ref.put("createDocId", user.getLong("docId"));
		ref.put("docName", user.getString("docName"));
		int type = p.getIntValue("referralType");
		ref.put("referralType", type);
		JSONObject pat = p.getJSONObject("patInfo");
		if (pat != null) {
			ref.putAll(pat);
			ref.put("patAgeDesc", pat.getString("patAge") == null ? null : pat.getString("patAge") + "岁");
		}
		JSONArray toDoctors = new JSONArray();
		double fee = 0;
		JSONArray targets = p.getJSONArray("toDoctors");
		for (int i = 0; targets != null && i < targets.size(); i++) {
			JSONObject t = targets.getJSONObject(i);
			JSONObject info = new JSONObject(true);
			info.put("hosId", t.getLong("hosId"));
			info.put("hosName", hospitalName(t.getLong("hosId")));
			Long sectId = t.getLong("sectId") != null ? t.getLong("sectId") : t.getLong("consSectId");
			info.put("sectId", sectId);
			info.put("sectName", sectionName(sectId));
			JSONArray docs = new JSONArray();
			JSONArray ids = t.getJSONArray("toDocs");
			for (int j = 0; ids != null && j < ids.size(); j++) {
				JSONObject doc = doctor(ids.getJSONObject(j).getLong("docId"));
				if (doc != null) {
					docs.add(doc);
					fee = Math.max(fee, doc.getDoubleValue("conFee"));
				}
			}
			info.put("toDocs", docs);
			toDoctors.add(info);
		}
		ref.put("toDoctors", toDoctors);
		ref.put("toSummary", summary(toDoctors));
		describe(ref);
		ref.put("ticketType", 0);
		if (type != 2) {
			ref.put("orderId", 90000 + rtId);
			ref.put("preChargeAmount", fee);
			ref.put("payStatus", 0);
			ref.put("payStatusDesc", "未支付");
			JSONArray channels = new JSONArray();
			channels.add(1);
			channels.add(2);
			ref.put("channels", channels);
		}
		Date now = new Date();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ref.put("createTime", f.format(now));
		ref.put("createTimeStamp", now.getTime());
		ref.put("activeTime", f.format(now));
		dynamic(ref, user.getString("docName"), "发起转诊", null);
		referrals.put(rtId, ref);
		return ref;
	}

	/** A sample referral sent at that time: it runs out its validity after. */
	private static void sent(JSONObject ref, String time) {
		ref.put("createTime", time);
		ref.put("activeTime", time);
		expires(ref);
	}

	/** A referral runs out its validity (hours) after it was sent (activeTime). */
	private static void expires(JSONObject ref) {
		long end = ref.getDate("activeTime").getTime() + ref.getLongValue("validity") * 3600 * 1000L;
		ref.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
		ref.put("expireTimeStamp", end);
	}

	private static boolean samePatient(JSONObject ref, JSONObject p) {
		return p.getLong("patId") != null && p.getLong("patId").equals(ref.getLong("patId"));
	}

	/**
	 * A row of a patient's history: the doctor on the other side (the first target of a referral
	 * the doctor sent, the sender of one received) and how many doctors took part.
	 */
	private static JSONObject record(JSONObject ref, JSONArray targets) {
		JSONObject row = new JSONObject(true);
		for (String key : new String[]{"rtId", "rrId", "ctId", "ctrId", "inOutFlag", "status", "statusDesc", "referralType", "referralTypeDesc",
				"patId", "patName", "patSex", "patAge", "patAgeDesc", "diagnosis", "createTime", "toSummary"}) {
			row.put(key, ref.get(key));
		}
		row.put("docName", ref.getString("docName"));
		row.put("hosName", ref.getString("hosName"));
		row.put("sectName", ref.getString("sectName"));
		row.put("participantNo", 1);
		if (targets != null && !targets.isEmpty()) {
			JSONObject first = targets.getJSONObject(0);
			JSONArray docs = first.getJSONArray("toDocs");
			row.put("hosName", first.getString("hosName"));
			row.put("sectName", first.getString("sectName"));
			row.put("docName", docs == null || docs.isEmpty() ? null : docs.getJSONObject(0).getString("docName"));
			int count = 0;
			for (int i = 0; i < targets.size(); i++) {
				count += targets.getJSONObject(i).getJSONArray("toDocs") == null ? 0 : targets.getJSONObject(i).getJSONArray("toDocs").size();
			}
			row.put("participantNo", count);
		}
		return row;
	}

	/** A referral sent to the doctor (by rrId) that waits for an answer, or null. */
	private JSONObject waiting(JSONObject p) {
		JSONObject ref = incoming.get(p.getLong("rrId"));
		return ref != null && ref.getIntValue("reqStatus") == 0 ? ref : null;
	}

	/** The doctor's answer to a referral sent to them. */
	private static void answered(JSONObject ref, JSONObject user, int reqStatus, String desc, String what) {
		ref.put("reqStatus", reqStatus);
		ref.put("reqStatusDesc", desc);
		ref.remove("expireTimeStamp");
		dynamic(ref, user.getString("docName"), what, null);
	}

	/** Notes an event on a referral's timeline, by the signed-in doctor. */
	private static void dynamic(JSONObject ref, String who, String what, String time) {
		if (ref.getJSONArray("dynamics") == null) ref.put("dynamics", new JSONArray());
		JSONObject d = new JSONObject(true);
		d.put("rtId", ref.getLong("rtId"));
		d.put("operatorTitle", who);
		d.put("operationDesc", what);
		d.put("createTime", time != null ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		ref.getJSONArray("dynamics").add(d);
	}

	/** One page of rows (pageNum from 1, pageSize; all rows when either is missing), with the total. */
	private static JSONObject page(JSONArray rows, JSONObject p) {
		JSONObject page = new JSONObject(true);
		Integer num = p.getInteger("pageNum"), size = p.getInteger("pageSize");
		JSONArray list = rows;
		if (num != null && size != null && num > 0 && size > 0) {
			list = new JSONArray();
			for (int i = (num - 1) * size; i < rows.size() && i < num * size; i++) list.add(rows.get(i));
		}
		page.put("list", list);
		page.put("total", rows.size());
		return page;
	}

	/** What the start screens get back of a referral: its ids, times and what is to be paid. */
	private static JSONObject ticket(JSONObject ref) {
		JSONObject t = new JSONObject(true);
		for (String key : new String[]{"rtId", "rtNo", "createTime", "expireTime", "activeTime", "payStatus", "orderId", "preChargeAmount", "channels"}) {
			t.put(key, ref.get(key));
		}
		return t;
	}

	private JSONObject byOrder(Long orderId) {
		for (JSONObject ref : referrals.values()) {
			if (orderId != null && orderId.equals(ref.getLong("orderId"))) return ref;
		}
		for (JSONObject ct : consults.values()) {
			if (orderId != null && orderId.equals(ct.getLong("orderId"))) return ct;
		}
		return null;
	}

	private static JSONObject payInfo(int channel, String sign) {
		JSONObject info = new JSONObject(true);
		info.put("channel", channel);
		info.put("sign", sign);
		return info;
	}

	/** "Hospital-section-doctor, doctor; ..." of the targets. */
	private static String summary(JSONArray toDoctors) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < toDoctors.size(); i++) {
			JSONObject t = toDoctors.getJSONObject(i);
			if (sb.length() > 0) sb.append("；");
			sb.append(t.getString("hosName")).append("-").append(t.getString("sectName")).append("-");
			JSONArray docs = t.getJSONArray("toDocs");
			for (int j = 0; j < docs.size(); j++) {
				sb.append(j > 0 ? "、" : "").append(docs.getJSONObject(j).getString("docName"));
			}
		}
		return sb.toString();
	}

	private static String hospitalName(Long hosId) throws IOException {
		Object groups = BackendServer.record("/referral/70020/190");
		for (Object g : (JSONArray) groups) {
			for (Object a : ((JSONObject) g).getJSONArray("areaGroups")) {
				for (Object h : ((JSONObject) a).getJSONArray("hospitals")) {
					if (((JSONObject) h).getLong("hosId").equals(hosId)) return ((JSONObject) h).getString("hosName");
				}
			}
		}
		return null;
	}

	private static String sectionName(Long sectId) throws IOException {
		JSONObject types = (JSONObject) BackendServer.record("/referral/70020/200");
		for (Object g : types.getJSONArray("sectionGroups")) {
			for (Object s : ((JSONObject) g).getJSONArray("sections")) {
				if (((JSONObject) s).getLong("sectId").equals(sectId)) return ((JSONObject) s).getString("sectName");
			}
		}
		return null;
	}

	/** The sections of records/referral/70020/200.json that the hospital's doctors (140) work in, each with their number. */
	private static JSONObject sections(JSONObject p) throws IOException {
		JSONObject types = (JSONObject) BackendServer.record("/referral/70020/200");
		JSONArray doctors = filter(BackendServer.record("/referral/70020/140"), p, "hosId");
		for (Iterator<Object> g = types.getJSONArray("sectionGroups").iterator(); g.hasNext(); ) {
			JSONArray sections = ((JSONObject) g.next()).getJSONArray("sections");
			for (Iterator<Object> s = sections.iterator(); s.hasNext(); ) {
				JSONObject section = (JSONObject) s.next();
				section.put("prDocCount", filter(doctors, section, "sectId").size());
				if (section.getIntValue("prDocCount") == 0) s.remove();
			}
			if (sections.isEmpty()) g.remove();
		}
		return types;
	}

	private static JSONObject doctor(Long docId) throws IOException {
		for (Object d : (JSONArray) BackendServer.record("/referral/70020/140")) {
			if (((JSONObject) d).getLong("docId").equals(docId)) return (JSONObject) ((JSONObject) d).clone();
		}
		return null;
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
