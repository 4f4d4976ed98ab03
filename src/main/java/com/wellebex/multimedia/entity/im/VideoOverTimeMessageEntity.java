/*
 * Chat message entity with no payload of its own. Its toJsonString writes only the inherited event
 * and classType fields, with no data object.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public class VideoOverTimeMessageEntity extends BaseCustomMessageEntity implements java.io.Serializable{

	private static final long serialVersionUID = -3664090330960244852L;

	@Override
	public String toJsonString() {
		RequestParams2 map = new RequestParams2();
		map.put("event", event);
		map.put("classType", classType);
		return map.toString();
	}
}
