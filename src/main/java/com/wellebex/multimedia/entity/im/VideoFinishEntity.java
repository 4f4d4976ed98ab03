/*
 * Chat message entity carrying one int duration. toJsonString writes event and classType at the
 * top level and nests duration under data.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public class VideoFinishEntity extends BaseCustomMessageEntity implements java.io.Serializable{

	private static final long serialVersionUID = -8412186194523036971L;

	/**
	 * Defaults to 0 when never set, and that 0 is then written to the payload.
	 */
	private int duration;

	public int getDuration() {
		return duration;
	}


	public void setDuration(int duration) {
		this.duration = duration;
	}


	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		
		RequestParams2 dataMap = new RequestParams2();
		dataMap.put("duration", duration);
		
		map.put("data", dataMap);
		
		return map.toString();
	}
}
