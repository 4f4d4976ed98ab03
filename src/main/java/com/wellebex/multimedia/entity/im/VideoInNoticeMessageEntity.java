package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * Custom message for an incoming video call. All six string fields go together under "data", and
 * each stays null until its setter is called.
 */
public class VideoInNoticeMessageEntity extends BaseCustomMessageEntity implements java.io.Serializable {

	private static final long serialVersionUID = -8771579105772518186L;

	private String roomNo;
	private String key;
	private String headPhoto;
	private String docName;
	private String mediLevelName;
	private String hosName;


	/**
	 * @return the docName
	 */
	public String getDocName() {
		return docName;
	}


	/**
	 * @return the headPhoto
	 */
	public String getHeadPhoto() {
		return headPhoto;
	}


	/**
	 * @return the hosName
	 */
	public String getHosName() {
		return hosName;
	}


	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}


	/**
	 * @return the mediLevelName
	 */
	public String getMediLevelName() {
		return mediLevelName;
	}


	/**
	 * @return the roomNo
	 */
	public String getRoomNo() {
		return roomNo;
	}


	/**
	 * @param docName the docName to set
	 */
	public void setDocName(String docName) {
		this.docName = docName;
	}


	/**
	 * @param headPhoto the headPhoto to set
	 */
	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}


	/**
	 * @param hosName the hosName to set
	 */
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}


	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}


	/**
	 * @param mediLevelName the mediLevelName to set
	 */
	public void setMediLevelName(String mediLevelName) {
		this.mediLevelName = mediLevelName;
	}


	/**
	 * @param roomNo the roomNo to set
	 */
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}


	/**
	 * Writes event and classType plus the nested data map. Other base fields, such as msgId, time
	 * and sessionId, are not included.
	 */
	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		
		// These key names are what the receiving side sees. Renaming a Java field does not rename
		// its key here.
		RequestParams2 dataMap = new RequestParams2();
		dataMap.put("roomNo", roomNo);
		dataMap.put("key", key);
		dataMap.put("headPhoto", headPhoto);
		dataMap.put("docName", docName);
		dataMap.put("mediLevelName", mediLevelName);
		dataMap.put("hosName", hosName);
		
		map.put("data", dataMap);
		
		return map.toString();
	}
}
