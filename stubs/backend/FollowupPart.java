/*
 * Stand-in logic of the backend for the follow-up and report parts' endpoints: the week of
 * follow-up tasks around today's date, follow-up plans set and ended by the doctor, visit records
 * by patient, exam/lab items by department and name, the doctor's exam/lab orders (submitted,
 * modified and voided, then listed and shown as they were left), and report sheets and EMRs looked
 * up by the ids the screen sends.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class FollowupPart implements BackendServer.Part {
	private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	/** Follow-up plans by dvppId: the records' and the ones the doctor set, with their state. */
	private final Map<Long, JSONObject> plans = new ConcurrentHashMap<Long, JSONObject>();
	/** Exam/lab orders by osId: the records' and the ones the doctor submitted. */
	private final Map<Long, JSONObject> orders = new ConcurrentHashMap<Long, JSONObject>();
	private final AtomicLong nextPlan = new AtomicLong(6300), nextOrder = new AtomicLong(5400);
	private boolean loaded;

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		load();
		switch (path) {
			case "/rest/90380/140": // the doctor's follow-up tasks, Monday to Sunday of this week
				return BackendServer.ok(week());
			case "/med/40530/180": { // a consultation's latest report (its complaint and diagnoses), if it has one
				for (Object o : records(path)) {
					if (((JSONObject) o).getLong("bizId").equals(p.getLong("bizId"))) return BackendServer.ok(o);
				}
				return BackendServer.ok(null);
			}
			case "/rest/90040/130": { // a patient's consultation detail (its relation) by patId
				for (Object o : records(path)) {
					if (((JSONObject) o).getLong("patId").equals(p.getLong("patId"))) return BackendServer.ok(o);
				}
				return BackendServer.ok(null);
			}
			case "/rest/90380/130": { // a new plan for the patient; it replaces the one in force
				if (p.getLong("patId") == null || p.getInteger("visitFrequency") == null || p.getInteger("visitNum") == null || p.getInteger("visitType") == null)
					return BackendServer.fail("3801", "随访计划信息不完整");
				for (JSONObject plan : plans.values()) {
					if (plan.getLong("patId").equals(p.getLong("patId"))) plan.put("active", false);
				}
				JSONObject plan = new JSONObject();
				plan.put("dvppId", nextPlan.incrementAndGet());
				plan.put("patId", p.getLong("patId"));
				for (String key : new String[]{"visitFrequency", "visitNum", "visitType"}) plan.put(key, p.getInteger(key));
				plan.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				plan.put("active", true);
				plans.put(plan.getLong("dvppId"), plan);
				JSONObject d = new JSONObject();
				d.put("dvppId", plan.getLong("dvppId"));
				return BackendServer.ok(d);
			}
			case "/rest/90380/132": { // a plan by its id, ended or not
				JSONObject plan = p.getLong("dvppId") == null ? null : plans.get(p.getLong("dvppId"));
				return BackendServer.ok(plan);
			}
			case "/rest/90380/150": { // the plan in force for the patient, or none
				for (JSONObject plan : plans.values()) {
					if (plan.getBooleanValue("active") && plan.getLong("patId").equals(p.getLong("patId"))) return BackendServer.ok(plan);
				}
				return BackendServer.ok(null);
			}
			case "/rest/90380/131": { // the doctor ends a plan
				JSONObject plan = p.getLong("dvppId") == null ? null : plans.get(p.getLong("dvppId"));
				if (plan == null || !plan.getBooleanValue("active")) return BackendServer.fail("3802", "该随访计划已失效");
				plan.put("active", false);
				return BackendServer.ok(true);
			}
			case "/rest/90380/100": case "/rest/90380/166": { // a patient's visit records, newest first
				JSONArray list = new JSONArray();
				for (Object o : records("/rest/90380/100")) {
					if (((JSONObject) o).getLong("patId").equals(p.getLong("patId"))) list.add(o);
				}
				return page(list, p);
			}
			case "/med/40530/100": // departments of the exam (JC) or lab (JY) catalogue
				return BackendServer.ok(matching(records(path), "yzType", p.getString("yzType")));
			case "/med/40530/110": { // a department's item categories
				JSONArray list = new JSONArray();
				for (Object o : records(path)) {
					JSONObject cate = (JSONObject) o;
					if (cate.getString("yzType").equals(p.getString("yzType")) && cate.getString("deptNo").equals(p.getString("deptNo"))) list.add(cate);
				}
				return BackendServer.ok(list);
			}
			case "/med/40530/200": { // items whose name holds the text, by department
				String name = p.getString("itemName") == null ? "" : p.getString("itemName");
				Map<String, JSONObject> depts = new java.util.LinkedHashMap<String, JSONObject>();
				for (Object o : records("/med/40530/110")) {
					JSONObject cate = (JSONObject) o;
					if (!cate.getString("yzType").equals(p.getString("yzType"))) continue;
					for (Object i : cate.getJSONArray("items")) {
						JSONObject item = (JSONObject) i;
						if (!item.getString("itemName").contains(name)) continue;
						JSONObject dept = depts.get(cate.getString("deptNo"));
						if (dept == null) {
							dept = new JSONObject();
							dept.put("deptNo", cate.getString("deptNo"));
							dept.put("deptName", item.getString("deptName"));
							dept.put("items", new JSONArray());
							depts.put(cate.getString("deptNo"), dept);
						}
						dept.getJSONArray("items").add(item);
					}
				}
				return BackendServer.ok(new JSONArray(new ArrayList<Object>(depts.values())));
			}
			case "/med/40530/130": { // a new order from the confirm screen
				String invalid = invalid(p);
				if (invalid != null) return BackendServer.fail("4531", invalid);
				JSONObject order = new JSONObject();
				order.put("osId", nextOrder.incrementAndGet());
				for (String key : new String[]{"bizType", "bizId", "patId", "pcId", "yzType", "patTell"}) order.put(key, p.get(key));
				order.put("diagnoses", p.getJSONArray("diagnoses"));
				order.put("items", p.getJSONArray("items"));
				JSONObject pat = PatientPart.patient(p.getLong("patId")); // the patient as every part names him
				if (pat != null) {
					order.put("patName", pat.getString("patName"));
					order.put("sex", pat.getInteger("patSex"));
					order.put("age", pat.getString("patAgeStr"));
				}
				order.put("sheetStatus", 1);
				order.put("createTime", System.currentTimeMillis() / 1000);
				orders.put(order.getLong("osId"), order);
				JSONObject d = new JSONObject();
				d.put("osId", order.getLong("osId"));
				return BackendServer.ok(d);
			}
			case "/med/40530/140": { // the doctor's orders, newest first
				List<JSONObject> all = new ArrayList<JSONObject>(orders.values());
				all.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
				return page(new JSONArray(new ArrayList<Object>(all)), p);
			}
			case "/med/40530/150": { // an order's detail, with its total
				JSONObject order = p.getLong("osId") == null ? null : orders.get(p.getLong("osId"));
				if (order == null) return BackendServer.ok(null);
				double total = 0;
				for (Object i : order.getJSONArray("items")) total += ((JSONObject) i).getDoubleValue("itemPrice");
				JSONObject d = (JSONObject) order.clone();
				d.put("totalFee", total);
				return BackendServer.ok(d);
			}
			case "/med/40530/160": { // an order modified while it is open
				JSONObject order = p.getLong("osId") == null ? null : orders.get(p.getLong("osId"));
				if (order == null || order.getIntValue("sheetStatus") != 1) return BackendServer.fail("4532", "该申请单不可修改");
				String invalid = invalid(p);
				if (invalid != null) return BackendServer.fail("4531", invalid);
				order.put("patTell", p.getString("patTell"));
				order.put("diagnoses", p.getJSONArray("diagnoses"));
				order.put("items", p.getJSONArray("items"));
				return BackendServer.ok(null);
			}
			case "/med/40530/170": { // an open order voided
				JSONObject order = p.getLong("osId") == null ? null : orders.get(p.getLong("osId"));
				if (order == null || order.getIntValue("sheetStatus") != 1) return BackendServer.fail("4533", "该申请单不可作废");
				order.put("sheetStatus", -1);
				return BackendServer.ok(true);
			}
			case "/rest/90110/140": { // a report sheet by its id and type
				for (Object o : records(path)) {
					JSONObject sheet = (JSONObject) o;
					if (sheet.getString("sheetId").equals(p.getString("sheetId")) && sheet.getInteger("sheetType").equals(p.getInteger("sheetType"))) return BackendServer.ok(sheet);
				}
				return BackendServer.ok(null);
			}
			case "/rest/90110/180": // an image report of the hospital's cloud disk
				return BackendServer.ok(first(records(path), "imgId", p.getString("imgId")));
			case "/rest/90110/210": // an outpatient EMR
				return BackendServer.ok(first(records(path), "accessEmrId", p.getString("accessEmrId")));
			case "/rest/90110/220": // a discharge record of a hospital stay
				return BackendServer.ok(first(records(path), "accessVisitId", p.getString("accessVisitId")));
			default:
				return null;
		}
	}

	/** Why an order can't be taken, or null: it needs a diagnosis, a complaint and 1 to 20 items. */
	private static String invalid(JSONObject p) {
		if (p.getJSONArray("diagnoses") == null || p.getJSONArray("diagnoses").isEmpty()) return "请添加诊断";
		if (p.getString("patTell") == null || p.getString("patTell").trim().isEmpty()) return "请填写主诉";
		JSONArray items = p.getJSONArray("items");
		if (items == null || items.isEmpty()) return "请添加项目";
		if (items.size() > 20) return "最多只能添加20项";
		return null;
	}

	/** The plans and orders of the records, once per start. */
	private synchronized void load() throws IOException {
		if (loaded) return;
		loaded = true;
		for (Object o : records("/rest/90380/150")) {
			JSONObject plan = (JSONObject) o;
			plans.put(plan.getLong("dvppId"), plan);
		}
		for (Object o : records("/med/40530/140")) {
			JSONObject order = (JSONObject) o;
			orders.put(order.getLong("osId"), order);
		}
	}

	/** Monday to Sunday of the current week; each task of the records falls on today + its dayOffset. */
	private static JSONArray week() throws IOException {
		LocalDate today = LocalDate.now();
		LocalDate monday = today.with(DayOfWeek.MONDAY);
		JSONArray days = new JSONArray();
		for (int i = 0; i < 7; i++) {
			LocalDate date = monday.plusDays(i);
			JSONObject day = new JSONObject();
			day.put("dayOfWeek", WEEK_DAYS[i]);
			day.put("dayOfMonth", date.getDayOfMonth());
			day.put("isToday", date.equals(today) ? 1 : 0);
			JSONArray tasks = new JSONArray();
			for (Object o : records("/rest/90380/140")) {
				JSONObject task = (JSONObject) o;
				if (today.plusDays(task.getIntValue("dayOffset")).equals(date)) {
					JSONObject t = (JSONObject) task.clone();
					t.remove("dayOffset");
					tasks.add(t);
				}
			}
			day.put("patTasks", tasks);
			days.add(day);
		}
		return days;
	}

	private static JSONArray matching(JSONArray all, String key, String value) {
		JSONArray list = new JSONArray();
		for (Object o : all) {
			if (String.valueOf(((JSONObject) o).get(key)).equals(value)) list.add(o);
		}
		return list;
	}

	private static JSONObject first(JSONArray all, String key, String value) {
		JSONArray list = matching(all, key, value);
		return list.isEmpty() ? null : list.getJSONObject(0);
	}

	/** A fresh copy of the records' list, so that kept changes never reach the files' data. */
	private static JSONArray records(String path) throws IOException {
		Object rec = BackendServer.record(path);
		return rec instanceof JSONArray ? JSON.parseArray(((JSONArray) rec).toJSONString()) : new JSONArray();
	}

	/** The page the request asks for (pageNum from 1, pageSize) with the total count. */
	private static String page(JSONArray all, JSONObject p) {
		int size = p.getInteger("pageSize") == null ? Math.max(1, all.size()) : Math.max(1, p.getInteger("pageSize"));
		int num = p.getInteger("pageNum") == null ? 1 : Math.max(1, p.getInteger("pageNum"));
		JSONObject d = new JSONObject();
		d.put("total", all.size());
		d.put("list", new JSONArray(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
		return BackendServer.ok(d);
	}
}
