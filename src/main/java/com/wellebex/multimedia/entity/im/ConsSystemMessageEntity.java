/*
 * Carries a system notice as two strings, toMe and toOther, plus the id of the doctor who
 * performed the action, all nested under data by toJsonString beside the inherited event and
 * classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 公共--系统消息
 */
public class ConsSystemMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = -2053723199270575682L;

    private String            toMe;

    private String            toOther;

    /**
     * 操作医生ID
     */
    private Long              operDocId;

    /**
     * Boxed Long, so a notice with no acting doctor can leave this null.
     */
    public Long getOperDocId() {
        return operDocId;
    }

    public String getToMe() {
        return toMe;
    }

    public String getToOther() {
        return toOther;
    }

    public void setOperDocId(Long operDocId) {
        this.operDocId = operDocId;
    }

    public void setToMe(String toMe) {
        this.toMe = toMe;
    }

    public void setToOther(String toOther) {
        this.toOther = toOther;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // operDocId is written first; because it is a boxed Long, an unset operator is passed to
        // put as null.
        RequestParams2 data = new RequestParams2();
        data.put("operDocId", operDocId);
        data.put("toMe", toMe);
        data.put("toOther", toOther);
        result.put("data", data);
        return result.toString();
    }

}
