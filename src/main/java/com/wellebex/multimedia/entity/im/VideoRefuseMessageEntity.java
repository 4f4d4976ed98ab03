/*
 * Chat message entity carrying one roomNo string. toJsonString writes event and classType plus a
 * data object holding roomNo.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public class VideoRefuseMessageEntity extends BaseCustomMessageEntity implements java.io.Serializable {

	private static final long serialVersionUID = 5012659753168247050L;
	
	private String roomNo;

	/**
	 * @return the roomNo
	 */
	public String getRoomNo() {
		return roomNo;
	}

	/**
	 * @param roomNo the roomNo to set
	 */
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		
		RequestParams2 dataMap = new RequestParams2();
		// A null roomNo is passed straight to RequestParams2.put, so RequestParams2 decides how
		// null is handled.
		dataMap.put("roomNo", roomNo);
		
		map.put("data", dataMap);
		
		return map.toString();
	}
	
}
