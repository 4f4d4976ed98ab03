/*
 * Part of the backend stand-in (see BackendServer): the consultation chat. Keeps the records the
 * chat reads by one key (consultations, orders, stored patients, triages …), the IM accounts of
 * patients and colleagues (records/med/40350/100.json) and the doctor's common phrases, so what the
 * chat sends (an ending, a refusal, a phrase, a new order of phrases) comes back in later answers.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class ChatPart implements BackendServer.Part {
	/** The records the chat reads by one parameter: path, the parameter (and the record's field), the records' file if not the path's. */
	private static final String[][] KEYED = {
			{"/rest/90180/201", "consId"}, // consultation
			{"/med/40510/120", "consId"}, // internet treatment
			{"/med/40500/330", "regId"}, // online clinic order
			{"/rest/90130/130", "relationId"}, // the doctor's stored patient
			{"/referral/70020/150", "docId"}, // a colleague
			{"/med/40520/140", "bizId"}, // whether a consultation's medical record is written
			{"/med/40520/150", "bizId"}, // whether a consultation can be prescribed for
			{"/med/40510/203", "triageId"}, // a triage
			{"/rest/90180/214", "consId"}, // an earlier consultation's chat record
			{"/rest/90180/216", "questionId"}, // a supplementary question
			{"/med/40520/120", "ctId", "/med/40520/120/pre"}, // a pre-consultation record (the prescription part has the path's own record)
			{"/rest/90040/130", "orderId"}, // a consultation's patient, as the order shows it
	};
	private final Map<String, Map<String, JSONObject>> keyed = new LinkedHashMap<String, Map<String, JSONObject>>();
	/** The doctor's common phrases, in their order. */
	private final JSONArray phrases = new JSONArray();
	private long nextPhraseId = 939001;

	ChatPart() throws IOException {
		for (String[] k : KEYED) {
			Map<String, JSONObject> byKey = new LinkedHashMap<String, JSONObject>();
			for (Object item : list(k.length > 2 ? k[2] : k[0])) {
				byKey.put(((JSONObject) item).getString(k[1]), (JSONObject) item);
			}
			keyed.put(k[0], byKey);
		}
		Object page = BackendServer.record("/med/40160/110");
		if (page instanceof JSONObject && ((JSONObject) page).getJSONArray("list") != null) {
			phrases.addAll(((JSONObject) page).getJSONArray("list"));
		}
	}

	/** The record of that path whose key field is the request's parameter, or null. */
	private JSONObject find(String path, JSONObject p) {
		return keyed.get(path).get(p.getString(keyOf(path)));
	}

	private static String keyOf(String path) {
		for (String[] k : KEYED) {
			if (k[0].equals(path)) {
				return k[1];
			}
		}
		return null;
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
			case "/med/40010/210": // the chat's function buttons by kind: records/med/40010/210/<bizType>.json
				return BackendServer.ok(BackendServer.record(path + "/" + p.getString("bizType")));
			case "/rest/90180/200": { // a patient's consultations of some kinds and state (END: any ended one)
				if (p.getLong("patId") == null) return null;
				JSONArray types = p.getJSONArray("consTypes"), page = new JSONArray();
				String state = p.getString("consStatus");
				for (JSONObject cons : keyed.get("/rest/90180/201").values()) {
					String status = cons.getString("consStatus");
					boolean ended = "FINISH".equals(status) || "EXC_CLOSE".equals(status) || "EXPIRED".equals(status);
					if (p.getLong("patId").equals(cons.getLong("patId")) && (types == null || types.isEmpty() || types.contains(cons.getString("consType")))
							&& (state == null || state.equals(status) || "END".equals(state) && ended)) {
						page.add(cons);
					}
				}
				JSONObject result = new JSONObject();
				result.put("list", page);
				result.put("total", page.size());
				return BackendServer.ok(result);
			}
			case "/rest/90180/202": { // the doctor takes a new consultation
				JSONObject cons = find("/rest/90180/201", p);
				if (cons == null) return BackendServer.fail("1", "问诊不存在");
				cons.put("consStatus", "CONSULTING");
				return BackendServer.ok(true);
			}
			case "/rest/90180/203": { // end a consultation; with a reason the doctor refuses it
				JSONObject cons = find("/rest/90180/201", p);
				if (cons == null) return BackendServer.fail("1", "问诊不存在");
				boolean refused = p.getString("reason") != null;
				cons.put("consStatus", refused ? "EXC_CLOSE" : "FINISH");
				cons.put("finishTime", now());
				cons.put("excMsgTitle", refused ? "医生已退诊" : "问诊已结束");
				cons.put("excMsg", refused ? p.getString("reason") : null);
				return BackendServer.ok(true);
			}
			case "/med/40510/140": { // the doctor asks to end an internet treatment: it ends once the patient agrees
				JSONObject cons = find("/med/40510/120", p);
				if (cons == null) return BackendServer.fail("1", "诊疗不存在");
				cons.put("endType", p.getString("endType"));
				return BackendServer.ok(true);
			}
			case "/med/40500/310": { // end an online clinic order; with an end type the doctor refuses it
				JSONObject order = find("/med/40500/330", p);
				if (order == null) return BackendServer.fail("1", "订单不存在");
				order.put("status", p.getString("endType") == null ? 2 : 3);
				order.put("endTime", now());
				return BackendServer.ok(true);
			}
			case "/rest/90130/180": { // the session switch of a stored patient
				JSONObject stored = find("/rest/90130/130", p);
				if (stored == null) return BackendServer.fail("1", "患者不存在");
				stored.put("sessionSwitch", p.getInteger("status"));
				return BackendServer.ok(true);
			}
			case "/rest/90130/200": { // messages given to the patient: the consultation's count goes up by the set number
				JSONObject cons = keyed.get("/rest/90180/201").get(p.getString("bizId"));
				if (cons == null) return BackendServer.fail("1", "问诊不存在");
				int gift = 0;
				for (Object item : list("/med/40010/150")) {
					if ("PHOTO_TEXT_PRESENT_MSG_NUM".equals(((JSONObject) item).getString("paramCode"))) {
						gift = ((JSONObject) item).getIntValue("paramValue");
					}
				}
				cons.put("remainMsgCount", cons.getIntValue("remainMsgCount") + gift);
				return BackendServer.ok(String.valueOf(gift));
			}
			case "/med/40160/110": { // the common phrases, a page of them (pages from 1)
				int size = p.getIntValue("pageSize"), from = (Math.max(p.getIntValue("pageNum"), 1) - 1) * size;
				JSONObject page = JSON.parseObject(phrasePage()).getJSONObject("data");
				page.put("list", new JSONArray(phrases.subList(Math.min(from, phrases.size()), Math.min(from + size, phrases.size()))));
				return BackendServer.ok(page);
			}
			case "/med/40160/120": { // add a common phrase
				JSONObject phrase = new JSONObject();
				phrase.put("chatId", nextPhraseId++);
				phrase.put("chatValue", p.getString("chatValue"));
				phrases.add(phrase);
				return phrasePage();
			}
			case "/med/40160/130": // change a common phrase
				for (Object item : phrases) {
					if (((JSONObject) item).getLongValue("chatId") == p.getLongValue("chatId")) {
						((JSONObject) item).put("chatValue", p.getString("chatValue"));
					}
				}
				return BackendServer.ok(true);
			case "/med/40160/140": // remove a common phrase
				for (int i = 0; i < phrases.size(); i++) {
					if (phrases.getJSONObject(i).getLongValue("chatId") == p.getLongValue("chatId")) {
						phrases.remove(i);
					}
				}
				return phrasePage();
			case "/med/40160/150": { // the phrases in a new order: chatNo by chatId
				final Map<Long, Integer> order = new java.util.HashMap<Long, Integer>();
				JSONArray sorts = p.getJSONArray("list");
				for (int i = 0; sorts != null && i < sorts.size(); i++) {
					order.put(sorts.getJSONObject(i).getLong("chatId"), sorts.getJSONObject(i).getInteger("chatNo"));
				}
				phrases.sort(new java.util.Comparator<Object>() {
					@Override
					public int compare(Object a, Object b) {
						return Integer.compare(order.getOrDefault(((JSONObject) a).getLong("chatId"), Integer.MAX_VALUE),
								order.getOrDefault(((JSONObject) b).getLong("chatId"), Integer.MAX_VALUE));
					}
				});
				return phrasePage();
			}
			default: // a keyed record; a request without the key is left to the other parts and the records
				return keyed.containsKey(path) && p.get(keyOf(path)) != null ? BackendServer.ok(find(path, p)) : null;
		}
	}

	/** All phrases as one page, each with its place in the order. */
	private String phrasePage() {
		for (int i = 0; i < phrases.size(); i++) {
			phrases.getJSONObject(i).put("chatSeq", i);
		}
		JSONObject page = new JSONObject();
		page.put("list", phrases);
		page.put("total", phrases.size());
		return BackendServer.ok(page);
	}

	private static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}

	private static JSONArray list(String path) throws IOException {
		Object data = BackendServer.record(path);
		return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
	}
}
