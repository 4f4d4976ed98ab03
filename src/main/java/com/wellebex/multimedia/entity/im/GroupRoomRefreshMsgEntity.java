/*
 * Carries a group room refresh notice as a custom IM message; toJsonString puts the inherited
 * event and classType at the top level and the two text fields toMe and toOther in a nested data
 * object.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class GroupRoomRefreshMsgEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = 148319756878542080L;
	private String toMe;
	private String toOther;
	public String getToMe() {
		return toMe;
	}
	public String getToOther() {
		return toOther;
	}
	public void setToMe(String toMe) {
		this.toMe = toMe;
	}
	public void setToOther(String toOther) {
		this.toOther = toOther;
	}
	@Override
	public String toJsonString() {
		// Keys are added as event, classType, then data. A null toMe or toOther is passed to
		// JsonMap unchanged.
		JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        dataJson.put("toMe", toMe);
        dataJson.put("toOther", toOther);
        json.put("data", dataJson);
        return json.toString();
	}

}
