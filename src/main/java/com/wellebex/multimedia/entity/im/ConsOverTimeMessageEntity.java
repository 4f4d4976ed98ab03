/*
 * Carries a doctor-side consultation-timeout notice as two strings, toMe and toOther, which
 * toJsonString nests under data beside the inherited event and classType. It has the same shape as
 * the can-rate notice entity, and only the class differs.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 医生B端:咨询超时提示
 */
public class ConsOverTimeMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 2131275140940142669L;

    private String            toMe;

    private String            toOther;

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
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // No ids or times travel with this message; the payload is only the two strings.
        RequestParams2 data = new RequestParams2();
        data.put("toMe", toMe);
        data.put("toOther", toOther);
        result.put("data", data);
        return result.toString();
    }

}
