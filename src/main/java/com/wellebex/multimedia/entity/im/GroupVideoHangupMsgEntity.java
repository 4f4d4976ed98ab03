/*
 * Builds the hang-up notice for a group video call. The setters fill roomNo, key and currentDoc,
 * and toJsonString nests them under data beside the inherited event and classType. currentDoc has
 * to be set before serializing.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.Sender;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class GroupVideoHangupMsgEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -1028230385593515557L;
	private Sender currentDoc;//取消视频请求的医生
	private String key;//群组视频秘钥
	private String roomNo;//群组视频会话流水号

	public Sender getCurrentDoc() {
		return currentDoc;
	}

	public String getKey() {
		return key;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setCurrentDoc(Sender currentDoc) {
		this.currentDoc = currentDoc;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	@Override
	public String toJsonString() {
		JsonMap json = new JsonMap();
		json.put("event", this.event);
		json.put("classType", this.classType);
		JsonMap dataJson = new JsonMap();
		dataJson.put("roomNo", this.roomNo);
		dataJson.put("key", this.key);
		// toJson() is called on currentDoc directly, so a null currentDoc makes toJsonString throw
		// NullPointerException.
		dataJson.put("currentDoc", this.currentDoc.toJson());
		json.put("data", dataJson);
		// The regex \\\\ in Java source matches one literal backslash, so every backslash in the
		// finished text is removed; for example a\b becomes ab.
		return json.toString().replaceAll("\\\\","");
	}
}
