/*
 * Describes a group video invitation with the initiator, the participants, the doctor lists, the
 * IM chat room and the room number and key. toJsonString packs all seven values under data beside
 * the inherited event and classType. Unlike the hang-up, refuse and overtime messages, it puts
 * Sender objects and lists in as they are and does not strip backslashes.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.Sender;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;
import java.util.List;

public class GroupVideoInMsgEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -8553287938975798637L;
	private List<Sender> consDoctors;//群组中随访医生信息
	private Sender currentDoc;//当前视频连接的医生
	private String imChatRoomId;//接受小往消息的im群组id
	private String key;//群组视频秘钥
	private List<Sender> participators;//群组视频参与人，包括其他医生以及（病患）发起人
	private String roomNo;//群组视频会话流水号
	private Sender sender;//群组视频发起人
	public List<Sender> getConsDoctors() {
		return consDoctors;
	}
	public Sender getCurrentDoc() {
		return currentDoc;
	}
	public String getImChatRoomId() {
		return imChatRoomId;
	}
	public String getKey() {
		return key;
	}
	public List<Sender> getParticipators() {
		return participators;
	}
	public String getRoomNo() {
		return roomNo;
	}
	public Sender getSender() {
		return sender;
	}
	public void setConsDoctors(List<Sender> consDoctors) {
		this.consDoctors = consDoctors;
	}
	public void setCurrentDoc(Sender currentDoc) {
		this.currentDoc = currentDoc;
	}
	public void setImChatRoomId(String imChatRoomId) {
		this.imChatRoomId = imChatRoomId;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setParticipators(List<Sender> participators) {
		this.participators = participators;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	public void setSender(Sender sender) {
		this.sender = sender;
	}
	@Override
	public String toJsonString(){
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        // The Sender values and the two lists go into JsonMap as objects rather than through
        // Sender.toJson(), so JsonMap decides how they render. No method is called on them, so
        // nulls do not throw here.
        JsonMap dataJson = new JsonMap();
        dataJson.put("roomNo", this.roomNo);
        dataJson.put("key", this.key);
        dataJson.put("imChatRoomId", this.imChatRoomId);
        dataJson.put("sender", this.sender);
        dataJson.put("participators", this.participators);
        dataJson.put("consDoctors", this.consDoctors);
        dataJson.put("currentDoc", this.currentDoc);
        json.put("data", dataJson);
        // No backslash stripping is applied, unlike the messages that embed currentDoc.toJson().
        return json.toString();
	}
}
