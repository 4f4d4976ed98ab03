/*
 * Scheduling message naming a doctor and a department. Its own toJsonString nests those two values
 * under a data key, next to the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 坐诊排班：医生和科室
 */
public class SchedulingMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String docName;
    private String sectName;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    @Override
    public String toJsonString() {
        // The output shape is {event, classType, data:{docName, sectName}}, so a receiver must
        // read the names from inside data, not from the top level.
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);
        RequestParams2 data = new RequestParams2();
        data.put("docName", docName);
        data.put("sectName", sectName);
        result.put("data", data);
        return result.toString();
    }
}
