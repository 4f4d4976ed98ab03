/*
 * Stand-in for the patient endpoints of the app's backend (part of backend.BackendServer). Kept
 * for one start, so that what a screen sends comes back in the answers that follow:
 * - the doctor's patients (records/rest/90130/120.json) and the other patients the server knows
 *   (records/med/40130/220.json "patients"): remark, new flag, unbind, bind;
 * - the profile (40130/220) built from the patient, the menu grid and visits of that record;
 * - a patient's hospital records and report sheets (records/med/40110/100, 120, 200, 300.json and
 *   the consultation's sheets, records/med/40130/200.json) and their details (40110/110, 130, 210,
 *   310.json, by accessEmrId or sheetId), each row filed under its patId;
 * - tag groups (records/med/40140/110.json, each with the patIds of its members);
 * - online medical records (records/med/40520/110.json) by patient and show type;
 * - recent consulters (records/med/40130/100.json) marked as the doctor's patients or not;
 * - online treatment orders (records/med/40510/110.json) and consultation orders
 *   (records/rest/90180/200.json): accepted orders go into consultation, refused ones end;
 * - inpatients (records/med/40180/100.json) with their remarks;
 * - revisit reminders sent from the chat (90340), read back by id;
 * - education articles (records/rest/90250/100.json), removable;
 * - health-archive requests (records/rest/90130/190.json): accepting one binds the patient;
 * - group messages sent to tags or patients (40150/100), shown first in the group list (40150/110,
 *   followed by records/med/40150/110.json when there is one), with their recipients (40150/120).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PatientPart implements BackendServer.Part {
	private JSONArray patients, others, tags, treatments, consultations, inpatients, articles, reports;
	private JSONObject profile;
	private final JSONArray groupMessages = new JSONArray(), reminds = new JSONArray();
	private long nextId = 1000;

	private void load() throws IOException {
		if (patients == null) {
			patients = copy(BackendServer.record("/rest/90130/120"));
			Object rec = BackendServer.record("/med/40130/220");
			profile = rec instanceof JSONObject ? (JSONObject) JSON.parse(JSON.toJSONString(rec)) : new JSONObject();
			others = profile.getJSONArray("patients") == null ? new JSONArray() : profile.getJSONArray("patients");
			tags = copy(BackendServer.record("/med/40140/110"));
			treatments = copy(BackendServer.record("/med/40510/110"));
			consultations = copy(BackendServer.record("/rest/90180/200"));
			inpatients = copy(BackendServer.record("/med/40180/100"));
			articles = copy(BackendServer.record("/rest/90250/100"));
			reports = copy(BackendServer.record("/rest/90130/190"));
		}
	}

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		load();
		switch (path) {
			case "/rest/90130/120": { // the doctor's patients, a page at a time, by search key or tag
				String key = p.getString("searchKey");
				Long tagId = p.getLong("tagId");
				List<Object> found = new ArrayList<Object>();
				for (Object o : patients) {
					JSONObject pat = (JSONObject) o;
					if ((key == null || key.isEmpty() || pat.getString("patName").contains(key))
							&& (tagId == null || tagIdsOf(pat.getLong("patId")).contains(tagId))) {
						JSONObject row = (JSONObject) pat.clone();
						row.put("tagNames", tagNamesOf(pat.getLong("patId")));
						found.add(row);
					}
				}
				return BackendServer.ok(page(found, p));
			}
			case "/rest/90130/210": { // a new patient seen: no longer new
				JSONObject pat = byRelation(p.getLong("relationId"));
				if (pat == null) return BackendServer.fail("2001", "患者关系不存在");
				pat.put("patFlag", false);
				return BackendServer.ok("OK");
			}
			case "/rest/90130/150": { // the doctor's remark
				JSONObject pat = byRelation(p.getLong("relationId"));
				if (pat == null) return BackendServer.fail("2001", "患者关系不存在");
				pat.put("docRemark", p.getString("docRemark"));
				return BackendServer.ok(true);
			}
			case "/rest/90130/140": { // unbind: the patient leaves the doctor's patients
				JSONObject pat = byRelation(p.getLong("relationId"));
				if (pat == null) return BackendServer.fail("2001", "患者关系不存在");
				patients.remove(pat);
				pat.remove("relationId");
				others.add(pat);
				return BackendServer.ok(true);
			}
			case "/rest/90130/110": { // bind a patient the doctor has seen as one of the doctor's patients
				JSONObject pat = byPatId(p.getLong("patId"));
				if (pat == null) return BackendServer.fail("2002", "患者不存在");
				bind(pat);
				return BackendServer.ok(true);
			}
			case "/med/40130/220": { // the profile: by relation (MYP) or by patient
				JSONObject pat = "MYP".equals(p.getString("bizType")) ? byRelation(p.getLong("bizId")) : null;
				if (pat == null) pat = byPatId(p.getLong("patId")); // a relation of another part (the chat's): the patient
				if (pat == null && (pat = patient(p.getLong("patId"))) != null) pat.remove("patAge"); // else as the consultations name the patient (their age as text: patAgeStr)
				if (pat == null) return BackendServer.fail("2002", "患者不存在");
				JSONObject d = (JSONObject) pat.clone();
				d.put("tagList", patientTags(pat.getLong("patId"), false));
				d.put("patBlockMenus", profile.getJSONArray("patBlockMenus"));
				d.put("patMedicalRecords", visitsOf(pat.getLong("patId")));
				return BackendServer.ok(d);
			}
			case "/med/40130/230": { // visits, a page at a time
				return BackendServer.ok(page(visitsOf(p.getLong("patId")), p));
			}
			case "/med/40140/110": { // tag groups, with the patients in no group when asked
				List<Object> list = new ArrayList<Object>();
				for (int i = tags.size() - 1; i >= 0; i--) list.add(tagVo(tags.getJSONObject(i)));
				if (Boolean.TRUE.equals(p.getBoolean("includeNoGroup"))) {
					JSONObject none = new JSONObject();
					none.put("tagId", -1);
					none.put("tagName", "未分组");
					none.put("patNum", members(-1L).size());
					list.add(none);
				}
				return BackendServer.ok(page(list, p));
			}
			case "/med/40140/120": // a tag's members (-1: the patients in no tag)
				return BackendServer.ok(members(p.getLong("tagId")));
			case "/med/40140/130": { // a new tag with its members
				String name = p.getString("tagName");
				if (name == null || name.trim().isEmpty()) return BackendServer.fail("2003", "请输入标签名称");
				if (tagNamed(name) != null) return BackendServer.fail("2004", "标签名称已存在");
				JSONObject tag = newTag(name);
				addAll(tag, p.getJSONArray("patIds"));
				return BackendServer.ok(tagVo(tag));
			}
			case "/med/40140/140": case "/med/40140/150": { // add or remove a tag's members
				JSONObject tag = tagById(p.getLong("tagId"));
				if (tag == null) return BackendServer.fail("2005", "标签不存在");
				if (path.endsWith("140")) addAll(tag, p.getJSONArray("patIds"));
				else removeAll(tag, longs(p.getJSONArray("patIds")));
				return BackendServer.ok(true);
			}
			case "/med/40140/160": // every tag, status: whether the patient is in it
				return BackendServer.ok(patientTags(p.getLong("patId"), true));
			case "/med/40140/170": { // the patient's tags changed: new names, added and removed tags
				Long patId = p.getLong("patId");
				if (byPatId(patId) == null) return BackendServer.fail("2002", "患者不存在");
				JSONArray one = new JSONArray();
				one.add(patId);
				for (Object name : nonNull(p.getJSONArray("addTagNames"))) {
					JSONObject tag = tagNamed((String) name);
					addAll(tag == null ? newTag((String) name) : tag, one);
				}
				for (Long id : longs(p.getJSONArray("addTagIds"))) {
					if (tagById(id) != null) addAll(tagById(id), one);
				}
				for (Long id : longs(p.getJSONArray("removeTagIds"))) {
					if (tagById(id) != null) removeAll(tagById(id), java.util.Collections.singletonList(patId));
				}
				return BackendServer.ok(patientTags(patId, true));
			}
			case "/med/40150/100": { // a group message to the members of tags and to patients
				String content = p.getString("content");
				if (content == null || content.isEmpty()) return BackendServer.fail("2006", "请输入消息内容");
				Set<String> names = new LinkedHashSet<String>();
				JSONArray to = new JSONArray(); // the recipients: the tags' names, then the patients'
				for (Long id : longs(p.getJSONArray("tagIds"))) {
					for (Object m : members(id)) names.add(((JSONObject) m).getString("patName"));
					JSONObject tag = tagById(id);
					if (tag != null) to.add(tag.getString("tagName"));
				}
				for (Long id : longs(p.getJSONArray("relationIds"))) {
					JSONObject pat = byRelation(id);
					if (pat != null) {
						names.add(pat.getString("patName"));
						to.add(pat.getString("patName"));
					}
				}
				if (names.isEmpty()) return BackendServer.fail("2007", "请选择发送对象");
				JSONObject msg = new JSONObject();
				msg.put("msgId", ++nextId);
				msg.put("content", content);
				msg.put("describe", String.join("、", names));
				msg.put("tags", to);
				msg.put("createTime", System.currentTimeMillis());
				groupMessages.add(0, msg);
				return BackendServer.ok(true);
			}
			case "/med/40150/110": case "/med/40150/120": { // the group messages (those sent in this start first); one's recipients (its "tags") by msgId
				List<Object> all = new ArrayList<Object>(groupMessages);
				Object rec = BackendServer.record("/med/40150/110");
				if (rec instanceof JSONObject && ((JSONObject) rec).getJSONArray("list") != null) rec = ((JSONObject) rec).getJSONArray("list");
				if (rec instanceof JSONArray) all.addAll((JSONArray) rec);
				if (path.endsWith("110")) return BackendServer.ok(page(all, p));
				for (Object o : all) {
					if (((JSONObject) o).getLong("msgId").equals(p.getLong("msgId"))) {
						JSONArray tags = new JSONArray();
						for (Object name : nonNull(((JSONObject) o).getJSONArray("tags"))) tags.add(new JSONObject().fluentPut("tagName", name));
						return BackendServer.ok(tags);
					}
				}
				return BackendServer.fail("2016", "群发消息不存在");
			}
			case "/med/40520/110": { // online medical records of a patient, by show type
				List<Object> list = new ArrayList<Object>();
				for (Object o : copy(BackendServer.record(path))) {
					JSONObject r = (JSONObject) o;
					if ((p.getLong("patId") == null || p.getLong("patId").equals(r.getLong("patId")))
							&& (p.getInteger("showType") == null || p.getInteger("showType").equals(r.getInteger("showType")))) list.add(r);
				}
				return BackendServer.ok(page(list, p));
			}
			case "/med/40110/100": case "/med/40110/120": case "/med/40110/200": case "/med/40110/300": // the patient's EMRs, stays, exam and lab sheets
				return BackendServer.ok(page(ofPatient(BackendServer.record(path), p.getLong("patId")), p));
			case "/med/40110/110": case "/med/40110/130": case "/med/40110/210": case "/med/40110/310": { // an EMR's, a stay's or a sheet's detail, of the patient
				String key = path.startsWith("/med/40110/1") ? "accessEmrId" : "sheetId";
				for (Object o : ofPatient(BackendServer.record(path), p.getLong("patId"))) {
					if (((JSONObject) o).getString(key).equals(p.getString(key))) return BackendServer.ok(o);
				}
				return BackendServer.fail("2017", "记录不存在");
			}
			case "/med/40130/200": { // a consultation's patient (the request's, else the consultation's) with the report sheets filed under the patient
				JSONObject cons = consultation(p.getLong("bizId"));
				JSONObject pat = byPatId(p.getLong("patId") != null ? p.getLong("patId") : cons == null ? null : cons.getLong("patId"));
				if (pat == null) return BackendServer.fail("2002", "患者不存在");
				JSONObject d = (JSONObject) pat.clone();
				d.put("sheets", ofPatient(BackendServer.record(path), pat.getLong("patId")));
				return BackendServer.ok(d);
			}
			case "/med/40510/110": { // online treatment orders by type and status
				List<Object> list = new ArrayList<Object>();
				for (Object o : treatments) {
					JSONObject order = (JSONObject) o;
					if ((p.getString("consType") == null || p.getString("consType").equals(order.getString("consType")))
							&& (p.getString("consStatus") == null || p.getString("consStatus").equalsIgnoreCase(order.getString("consStatus")))) list.add(order);
				}
				return BackendServer.ok(page(list, p));
			}
			case "/rest/90180/200": { // consultation orders by types, status, illness degree and section
				JSONArray types = p.getJSONArray("consTypes");
				List<Object> list = new ArrayList<Object>();
				for (Object o : consultations) {
					JSONObject order = (JSONObject) o;
					if ((types == null || types.isEmpty() || types.contains(order.getString("consType")))
							&& (p.getString("consStatus") == null || p.getString("consStatus").equalsIgnoreCase(order.getString("consStatus")))
							&& (p.getInteger("degree") == null || p.getInteger("degree").equals(order.getInteger("degree")))
							&& (p.getLong("conSectId") == null || p.getLong("conSectId").equals(order.getLong("conSectId")))
							&& (p.getLong("pId") == null || p.getLong("pId").equals(order.getLong("pId")))) list.add(order);
				}
				return BackendServer.ok(page(list, p));
			}
			case "/med/40510/120": case "/rest/90180/201": { // an order's detail
				JSONObject order = order(path, p.getLong("consId"));
				return order == null ? null : BackendServer.ok(order);
			}
			case "/med/40510/130": case "/rest/90180/202": { // accept: a new order goes into consultation
				JSONObject order = order(path, p.getLong("consId"));
				if (order == null) return null; // not one of this part's orders: another part may hold it
				if (!"NEW".equalsIgnoreCase(order.getString("consStatus"))) return BackendServer.fail("2009", "该订单已被接诊或已结束");
				order.put("consStatus", "CONSULTING");
				return BackendServer.ok(true);
			}
			case "/med/40510/140": case "/rest/90180/203": { // end (refuse a new order) with the reason's code
				JSONObject order = order(path, p.getLong("consId"));
				if (order == null) return null; // not one of this part's orders: another part may hold it
				if ("END".equalsIgnoreCase(order.getString("consStatus"))) return BackendServer.fail("2009", "该订单已结束");
				order.put("consStatus", "END");
				order.put("endType", p.getString("endType"));
				return BackendServer.ok(true);
			}
			case "/med/40180/100": // the doctor's inpatients
				return BackendServer.ok(inpatients);
			case "/med/40180/110": case "/med/40180/120": { // an inpatient's remark, read and saved
				JSONObject pat = null;
				for (Object o : inpatients) {
					if (((JSONObject) o).getString("accZyId").equals(p.getString("accZyId"))) pat = (JSONObject) o;
				}
				if (pat == null) return BackendServer.fail("2010", "住院记录不存在");
				if (path.endsWith("120")) {
					pat.put("remark", p.getString("remark"));
					return BackendServer.ok(true);
				}
				JSONObject d = new JSONObject();
				d.put("remark", pat.getString("remark"));
				return BackendServer.ok(d);
			}
			case "/med/40130/100": { // the doctor's recent consulters, marked when already the doctor's patients
				List<Object> list = new ArrayList<Object>();
				for (Object o : copy(BackendServer.record(path))) {
					JSONObject row = (JSONObject) o;
					JSONObject pat = byPatId(row.getLong("patId"));
					if (pat == null) continue;
					for (String k : new String[]{"usId", "patName", "patSex", "patAge", "patAgeStr", "patHeadPhoto"}) row.put(k, pat.get(k));
					row.put("isMyPat", pat.getLong("relationId") != null);
					list.add(row);
				}
				return BackendServer.ok(page(list, p));
			}
			case "/rest/90340/110": { // a revisit reminder for the patient of an order
				if (p.getString("bizTime") == null || p.getString("bizTime").isEmpty()) return BackendServer.fail("2011", "请选择复诊时间");
				JSONObject pat = byPatId(p.getLong("patId"));
				JSONObject remind = (JSONObject) p.clone();
				remind.put("remindId", ++nextId);
				remind.put("remindTitle", "复诊提醒");
				remind.put("docName", user == null ? null : user.getString("docName"));
				if (pat != null) {
					remind.put("patName", pat.getString("patName"));
					remind.put("patSex", pat.getInteger("patSex"));
					remind.put("patAge", pat.getString("patAgeStr"));
				}
				reminds.add(remind);
				return BackendServer.ok(remind);
			}
			case "/rest/90340/120": { // a reminder as sent
				for (Object o : reminds) {
					if (((JSONObject) o).getLong("remindId").equals(p.getLong("remindId"))) return BackendServer.ok(o);
				}
				return BackendServer.fail("2012", "复诊提醒不存在");
			}
			case "/rest/90250/100": // the doctor's education articles, a page at a time
				return BackendServer.ok(page(new ArrayList<Object>(articles), p));
			case "/rest/90250/101": { // an article removed from them
				Long id = p.getLong("articleId");
				if (!articles.removeIf(o -> ((JSONObject) o).getLong("articleId").equals(id))) return BackendServer.fail("2013", "文章不存在");
				return BackendServer.ok(true);
			}
			case "/rest/90130/190": // health-archive requests sent to the doctor
				return BackendServer.ok(page(new ArrayList<Object>(reports), p));
			case "/rest/90130/160": case "/rest/90130/170": { // a request's detail; accepted (the patient bound) or ignored
				JSONObject report = null;
				for (Object o : reports) {
					if (((JSONObject) o).getLong("priId").equals(p.getLong("priId"))) report = (JSONObject) o;
				}
				if (report == null) return BackendServer.fail("2014", "健康档案申请不存在");
				if (path.endsWith("160")) return BackendServer.ok(report);
				String status = p.getString("status");
				if (!"ADDED".equals(status) && !"IGNORE".equals(status)) return BackendServer.fail("2015", "状态不正确");
				report.put("status", status);
				JSONObject d = new JSONObject();
				if ("ADDED".equals(status)) {
					JSONObject pat = byPatId(report.getLong("patId"));
					if (pat != null) bind(pat);
					report.put("relationId", pat == null ? null : pat.getLong("relationId"));
					report.put("sessionStatus", p.getInteger("sessionStatus"));
					d.put("relationId", report.getLong("relationId"));
				}
				return BackendServer.ok(d);
			}
			default:
				return null;
		}
	}

	/** The patient becomes one of the doctor's patients (new), unless already one. */
	private void bind(JSONObject pat) {
		if (pat.getLong("relationId") == null) {
			others.remove(pat);
			pat.put("relationId", ++nextId);
			pat.put("patFlag", true);
			patients.add(pat);
		}
	}

	/** An online treatment order (40510) or a consultation order (90180) by id. */
	private JSONObject order(String path, Long consId) {
		for (Object o : path.startsWith("/med/40510") ? treatments : consultations) {
			if (consId != null && consId.equals(((JSONObject) o).getLong("consId"))) return (JSONObject) o;
		}
		return null;
	}

	JSONObject byRelation(Long relationId) throws IOException {
		load();
		for (Object o : patients) {
			if (relationId != null && relationId.equals(((JSONObject) o).getLong("relationId"))) return (JSONObject) o;
		}
		return null;
	}

	/** A patient by id: one of the doctor's, else one the server knows. */
	JSONObject byPatId(Long patId) throws IOException {
		load();
		for (JSONArray list : new JSONArray[]{patients, others}) {
			for (Object o : list) {
				if (patId != null && patId.equals(((JSONObject) o).getLong("patId"))) return (JSONObject) o;
			}
		}
		return null;
	}

	/** The rows of a record filed under the patient. */
	private static List<Object> ofPatient(Object record, Long patId) {
		List<Object> list = new ArrayList<Object>();
		for (Object o : copy(record)) {
			if (((JSONObject) o).getLong("patId").equals(patId)) list.add(o);
		}
		return list;
	}

	/** The consultations and orders of every part's records that name their patient, by id (an online clinic order by regId). */
	private static final String[] CONSULTATIONS = {"/rest/90180/201", "/med/40510/120", "/med/40510/110", "/rest/90180/200", "/med/40500/330"};

	/** The consultation or order of that id as the records give it (with its patId, patName, patSex, age), or null. */
	static JSONObject consultation(Long consId) throws IOException {
		for (String path : CONSULTATIONS) {
			for (Object o : copy(BackendServer.record(path))) {
				JSONObject cons = (JSONObject) o;
				if (consId != null && consId.equals(cons.getLong(path.endsWith("330") ? "regId" : "consId"))) return cons;
			}
		}
		return null;
	}

	/** The patient of that id as the records name it (the doctor's, the others the server knows, the consultations', the follow-up tasks'), with patAgeStr, or null. */
	static JSONObject patient(Long patId) throws IOException {
		JSONArray all = copy(BackendServer.record("/rest/90130/120"));
		all.addAll(copy(((JSONObject) BackendServer.record("/med/40130/220")).getJSONArray("patients")));
		for (String path : CONSULTATIONS) all.addAll(copy(BackendServer.record(path)));
		all.addAll(copy(BackendServer.record("/rest/90040/130")));
		for (Object o : all) {
			JSONObject pat = (JSONObject) o;
			String age = pat.getString("patAge");
			if (patId == null || !patId.equals(pat.getLong("patId"))) continue;
			if (pat.getString("patAgeStr") == null && age != null) pat.put("patAgeStr", age.endsWith("岁") ? age : age + "岁");
			return pat;
		}
		return null;
	}

	/** A new medical record (the blank of records/med/40520/120.json) with the name, sex, age and complaint of the consultation's patient. */
	static JSONObject medicalRecord(Long consId) throws IOException {
		JSONObject rec = (JSONObject) BackendServer.record("/med/40520/120"), cons = consultation(consId);
		if (cons != null) {
			rec.put("patName", cons.getString("patName"));
			rec.put("patSex", cons.getString("patSex"));
			rec.put("patAge", cons.getString(cons.containsKey("patAgeStr") ? "patAgeStr" : "patAge"));
			rec.put("patTell", cons.getString("patWords"));
		}
		return rec;
	}

	private List<Object> visitsOf(Long patId) {
		List<Object> list = new ArrayList<Object>();
		JSONArray all = profile.getJSONArray("patMedicalRecords");
		for (int i = 0; all != null && i < all.size(); i++) {
			if (all.getJSONObject(i).getLong("patId").equals(patId)) list.add(all.getJSONObject(i));
		}
		return list;
	}

	private Set<Long> tagIdsOf(Long patId) {
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Object o : tags) {
			if (longs(((JSONObject) o).getJSONArray("patIds")).contains(patId)) ids.add(((JSONObject) o).getLong("tagId"));
		}
		return ids;
	}

	private JSONArray tagNamesOf(Long patId) {
		JSONArray names = new JSONArray();
		for (Long id : tagIdsOf(patId)) names.add(tagById(id).getString("tagName"));
		return names;
	}

	/** Every tag with status (whether the patient is in it), or only the patient's tags. */
	private JSONArray patientTags(Long patId, boolean all) {
		Set<Long> mine = tagIdsOf(patId);
		JSONArray list = new JSONArray();
		for (Object o : tags) {
			JSONObject vo = tagVo((JSONObject) o);
			vo.put("status", mine.contains(vo.getLong("tagId")));
			if (all || vo.getBooleanValue("status")) list.add(vo);
		}
		return list;
	}

	/** The doctor's patients in the tag, as the member rows; -1: those in no tag. */
	private JSONArray members(Long tagId) {
		JSONObject tag = tagById(tagId);
		JSONArray list = new JSONArray();
		for (Object o : patients) {
			JSONObject pat = (JSONObject) o;
			Long patId = pat.getLong("patId");
			if (tag != null ? longs(tag.getJSONArray("patIds")).contains(patId) : tagId != null && tagId == -1 && tagIdsOf(patId).isEmpty()) {
				JSONObject m = new JSONObject();
				for (String k : new String[]{"relationId", "patId", "patName", "patHeadPhoto", "patAge", "patAgeStr", "patSex"}) m.put(k, pat.get(k));
				list.add(m);
			}
		}
		return list;
	}

	private JSONObject tagVo(JSONObject tag) {
		JSONObject vo = new JSONObject();
		vo.put("tagId", tag.getLong("tagId"));
		vo.put("tagName", tag.getString("tagName"));
		vo.put("patNum", members(tag.getLong("tagId")).size());
		return vo;
	}

	private JSONObject tagById(Long tagId) {
		for (Object o : tags) {
			if (tagId != null && tagId.equals(((JSONObject) o).getLong("tagId"))) return (JSONObject) o;
		}
		return null;
	}

	private JSONObject tagNamed(String name) {
		for (Object o : tags) {
			if (((JSONObject) o).getString("tagName").equals(name.trim())) return (JSONObject) o;
		}
		return null;
	}

	private JSONObject newTag(String name) {
		JSONObject tag = new JSONObject();
		tag.put("tagId", ++nextId);
		tag.put("tagName", name.trim());
		tag.put("patIds", new JSONArray());
		tags.add(tag);
		return tag;
	}

	private static void addAll(JSONObject tag, JSONArray patIds) {
		JSONArray members = tag.getJSONArray("patIds");
		for (Long id : longs(patIds)) {
			if (!longs(members).contains(id)) members.add(id);
		}
	}

	private static void removeAll(JSONObject tag, List<Long> patIds) {
		tag.getJSONArray("patIds").removeIf(o -> patIds.contains(((Number) o).longValue()));
	}

	private static List<Long> longs(JSONArray array) {
		List<Long> list = new ArrayList<Long>();
		for (Object o : nonNull(array)) list.add(((Number) o).longValue());
		return list;
	}

	private static JSONArray nonNull(JSONArray array) {
		return array == null ? new JSONArray() : array;
	}

	/** One page of the list: pageNum (from 1) and pageSize of the request, with the total. */
	static JSONObject page(List<Object> all, JSONObject p) {
		int size = p.getInteger("pageSize") == null ? 20 : p.getInteger("pageSize");
		int num = p.getInteger("pageNum") == null ? 1 : p.getInteger("pageNum");
		int from = Math.min(all.size(), Math.max(0, num - 1) * size);
		JSONObject d = new JSONObject();
		d.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
		d.put("total", all.size());
		return d;
	}

	/** A deep copy of a record, so that changes stay in this start. */
	static JSONArray copy(Object record) {
		return record == null ? new JSONArray() : JSON.parseArray(JSON.toJSONString(record));
	}
}
