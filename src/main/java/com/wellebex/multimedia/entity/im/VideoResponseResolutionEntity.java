/*
 * Chat message entity pairing a resolution type with a boolean result, and either constructor may
 * set result. toJsonString writes event and classType plus a data object holding only result.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.contants.MultimediaVideoResolutionType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public class VideoResponseResolutionEntity extends BaseCustomMessageEntity implements java.io.Serializable {

	private static final long serialVersionUID = 1416058861691669494L;

	/**
	 * Reachable only through its getter and setter; toJsonString does not write it.
	 */
	private MultimediaVideoResolutionType resolutionType;
	
	private boolean result;

	/**
	 * Leaves result false and resolutionType null until the setters are called.
	 */
	public VideoResponseResolutionEntity() {
	}

	public VideoResponseResolutionEntity(boolean result) {
		this.result = result;
	}

	public MultimediaVideoResolutionType getResolutionType() {
		return resolutionType;
	}

	public boolean isResult() {
		return result;
	}

	public void setResolutionType(MultimediaVideoResolutionType resolutionType) {
		this.resolutionType = resolutionType;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
	
	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		
		RequestParams2 dataMap = new RequestParams2();
		dataMap.put("result", result);
		
		map.put("data", dataMap);
		
		return map.toString();
	}
}
