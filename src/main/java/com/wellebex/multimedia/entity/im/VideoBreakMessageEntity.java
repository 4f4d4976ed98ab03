/*
 * Video hang-up message carrying a room number. Its toJsonString nests roomNo under data, next to
 * the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 视频挂断(5006)
 */
public class VideoBreakMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String roomNo;

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    @Override
    public String toJsonString() {
        // Produces {event, classType, data:{roomNo}}; roomNo has only a setter, so this method is
        // the only place its value is read.
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);
        RequestParams2 data = new RequestParams2();
        data.put("roomNo", roomNo);
        result.put("data", data);
        return result.toString();
    }
}
