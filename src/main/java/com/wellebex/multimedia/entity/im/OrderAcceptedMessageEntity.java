/*
 * Serializes an order-accepted message whose data holds only consId, beside the inherited event
 * and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class OrderAcceptedMessageEntity extends BaseCustomMessageEntity implements Serializable{

    private static final long serialVersionUID = 9004761319170399784L;
    private Long consId;

    public Long getConsId() {
        return consId;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    @Override
    public String toJsonString() {
        JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        JsonMap dataJson = new JsonMap();
        // consId is a Long, so an unset id is passed to JsonMap as null rather than being left out
        // here.
        dataJson.put("consId", this.consId);
        json.put("data", dataJson);
        return json.toString();
    }

}
