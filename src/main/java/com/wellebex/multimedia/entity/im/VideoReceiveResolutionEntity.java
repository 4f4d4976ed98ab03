/*
 * Chat message entity holding a single int resolution. toJsonString writes it under data, next to
 * the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public class VideoReceiveResolutionEntity extends BaseCustomMessageEntity implements java.io.Serializable {

	private static final long serialVersionUID = -4249752311386956037L;

	private int resolution;

	public int getResolution() {
		return resolution;
	}


	public void setResolution(int resolution) {
		this.resolution = resolution;
	}
	
	
	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		
		RequestParams2 dataMap = new RequestParams2();
		// Written as the raw int, so without a setter call the payload carries 0.
		dataMap.put("resolution", resolution);
		
		map.put("data", dataMap);
		
		return map.toString();
	}
}
