/*
 * Part of the backend stand-in (see BackendServer): calls and the group consultation room. Video
 * rooms are made on request (a room number and its channel key). A consultation's room is built
 * from the consultations that ReferralPart keeps: its doctors (the one who started it first), its
 * patient, its IM team and its report or opinion once written. The group videos and phone
 * conferences started in a room are kept: who was invited, who is in the video, what each doctor did.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class CallsPart implements BackendServer.Part {
	/** The video rooms made so far, by room number. */
	private final Map<String, JSONObject> rooms = new LinkedHashMap<String, JSONObject>();
	/** The phone conferences started, by session id. */
	private final Map<String, JSONObject> conferences = new LinkedHashMap<String, JSONObject>();
	private long nextRoom = 880001;

	@Override
	public String answer(String path, JSONObject p, JSONObject user) throws IOException {
		switch (path) {
			case "/rest/90090/110": // a video room for a call with a patient, a colleague or a consultation's doctors
			case "/med/40500/340": // the same for an online clinic order
			case "/referral/70030/500": // a consultation's room
			case "/referral/70030/800": // a group video started in a consultation room
			case "/referral/70030/810": // the consultation's doctors, those in the video not selectable
			case "/referral/70030/820": // more doctors invited into the video
			case "/referral/70030/830": // what the doctor did with the video (0 refused, 1 joined, 2 left)
			case "/referral/70030/840": // a phone conference with the chosen doctors
				if (user == null) return BackendServer.fail(BackendServer.SESSION_LOST, "登录已失效，请重新登录");
				break;
			default:
				return null;
		}
		switch (path) {
			case "/referral/70030/500": {
				JSONObject room = consultationRoom(p.getLong("ctId"), user);
				return room == null ? BackendServer.fail("1", "会诊不存在") : BackendServer.ok(room);
			}
			case "/referral/70030/800": {
				JSONObject room = rooms.get(p.getString("roomNo"));
				JSONObject cons = consultationRoom(p.getLong("orderId"), user);
				if (room == null || cons == null) return BackendServer.fail("1", "视频房间不存在");
				room.put("orderId", p.getLong("orderId"));
				JSONArray in = new JSONArray();
				in.add(user.getLong("docId"));
				in.addAll(ids(p));
				room.put("inVideo", in);
				JSONObject video = new JSONObject();
				video.put("key", room.getString("key"));
				video.put("roomNo", room.getString("roomNo"));
				video.put("uid", uid(user.getLong("docId")));
				video.put("consDoctors", cons.getJSONArray("participators"));
				video.put("participators", doctors(cons, in));
				return BackendServer.ok(video);
			}
			case "/referral/70030/810": {
				JSONObject room = rooms.get(p.getString("roomNo"));
				JSONObject cons = consultationRoom(p.getLong("orderId"), user);
				if (room == null || cons == null) return BackendServer.fail("1", "视频房间不存在");
				JSONArray others = new JSONArray();
				for (Object d : cons.getJSONArray("participators")) {
					JSONObject doc = (JSONObject) d;
					if (!doc.getLong("docId").equals(user.getLong("docId"))) {
						doc.put("selectable", !inVideo(room).contains(doc.getLong("docId")));
						others.add(doc);
					}
				}
				return BackendServer.ok(others);
			}
			case "/referral/70030/820": {
				JSONObject room = rooms.get(p.getString("roomNo"));
				if (room == null) return BackendServer.fail("1", "视频房间不存在");
				inVideo(room).addAll(ids(p));
				return BackendServer.ok(true);
			}
			case "/referral/70030/830": { // also for a video another doctor started (its room made before this start)
				JSONObject room = rooms.computeIfAbsent(p.getString("roomNo"), no -> new JSONObject());
				JSONObject actions = room.getJSONObject("actions");
				if (actions == null) room.put("actions", actions = new JSONObject());
				actions.put(user.getString("docId"), p.getInteger("action"));
				if (p.getIntValue("action") != 1) inVideo(room).remove(user.getLong("docId"));
				return BackendServer.ok(true);
			}
			case "/referral/70030/840": {
				JSONObject cons = consultationRoom(p.getLong("ctId"), user);
				if (cons == null) return BackendServer.fail("1", "会诊不存在");
				if (ids(p).isEmpty()) return BackendServer.fail("1", "请选择专家");
				JSONObject conference = new JSONObject();
				conference.put("sessionId", "tc" + (conferences.size() + 1));
				conference.put("maxDur", "60");
				conference.put("ctId", p.getLong("ctId"));
				conference.put("doctors", doctors(cons, ids(p)));
				conferences.put(conference.getString("sessionId"), conference);
				return BackendServer.ok(conference);
			}
			default: {
				JSONObject room = new JSONObject();
				room.put("roomNo", String.valueOf(nextRoom++));
				room.put("key", UUID.randomUUID().toString().replace("-", ""));
				room.put("docId", user.getLong("docId"));
				room.put("patId", p.getLong("patId"));
				room.put("toDocId", p.getLong("toDocId"));
				rooms.put(room.getString("roomNo"), room);
				return BackendServer.ok(room);
			}
		}
	}

	/** The room of a consultation the doctor started (no ctrId) or is invited to (its ctrId), as ReferralPart keeps it, or null. */
	private JSONObject consultationRoom(Long ctId, JSONObject user) throws IOException {
		JSONObject ct = ReferralPart.consultation(ctId);
		if (ct == null) return null;
		JSONObject me = (JSONObject) BackendServer.record("/med/40050/110");
		boolean mine = ct.get("ctrId") == null;
		JSONArray docs = new JSONArray();
		JSONObject creator = mine ? doctor(user.getLong("docId"), user.getString("docName"), me.getString("hosName"), me.getString("mediLevelName"))
				: doctor(ct.getLong("docId"), ct.getString("docName"), ct.getString("hosName"), null);
		creator.put("creatorFlag", "Y");
		docs.add(creator);
		if (!mine) docs.add(doctor(user.getLong("docId"), user.getString("docName"), me.getString("hosName"), me.getString("mediLevelName")));
		JSONArray to = ct.getJSONArray("toDoctors");
		for (int j = 0; to != null && j < to.size(); j++) {
			JSONObject d = to.getJSONObject(j);
			docs.add(doctor(d.getLong("docId"), d.getString("docName"), d.getString("hosName"), d.getString("mediLevelName")));
		}
		JSONObject room = new JSONObject();
		room.put("imChatroomId", ct.getString("imChatroomId") == null ? "room" + ctId : ct.getString("imChatroomId"));
		room.put("participators", docs);
		for (String key : new String[]{"patName", "patSex", "patAge", "patAgeDesc", "diagnosis", "purpose", "ctrId"}) room.put(key, ct.get(key));
		room.put("creatorFlag", mine ? "Y" : "N");
		// a report or opinion written is opened read-only (the report by its crId, the opinion by the ctrId)
		JSONObject written = ct.getJSONObject(mine ? "report" : "opinion");
		room.put(mine ? "consReportStatus" : "consOpinionStatus", written == null ? 1 : 2);
		if (mine && written != null) room.put("crId", written.getLong("crId"));
		room.put("ctStatus", ct.getIntValue("status") == (mine ? 2 : 6) ? 1 : 2); // going on: started (out) or accepted (in)
		room.put("startTime", ct.getString("activeTime"));
		return room;
	}

	private static JSONObject doctor(Long docId, String name, String hosName, String level) {
		JSONObject doc = new JSONObject();
		doc.put("docId", docId);
		doc.put("docName", name);
		doc.put("hosName", hosName);
		doc.put("docMidiLevel", level);
		doc.put("creatorFlag", "N");
		doc.put("accId", "doc" + docId);
		doc.put("uid", uid(docId));
		return doc;
	}

	/** A doctor's number in the video channels: the doctor id's digits. */
	private static int uid(Long docId) {
		return docId.intValue();
	}

	/** Copies of the consultation's doctors whose ids are in the list (copies: an answer names each object once). */
	private static JSONArray doctors(JSONObject cons, JSONArray ids) {
		JSONArray found = new JSONArray();
		for (Object d : cons.getJSONArray("participators")) {
			if (ids.contains(((JSONObject) d).getLong("docId"))) found.add(((JSONObject) d).clone());
		}
		return found;
	}

	/** The doctor ids a request names (as numbers). */
	private static JSONArray ids(JSONObject p) {
		JSONArray ids = new JSONArray();
		JSONArray sent = p.getJSONArray("docIds");
		for (int i = 0; sent != null && i < sent.size(); i++) ids.add(sent.getLong(i));
		return ids;
	}

	private static JSONArray inVideo(JSONObject room) {
		JSONArray in = room.getJSONArray("inVideo");
		if (in == null) room.put("inVideo", in = new JSONArray());
		return in;
	}
}
