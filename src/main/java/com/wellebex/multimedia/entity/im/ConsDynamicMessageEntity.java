/*
 * Carries a consultation status update with a title, a description, a direction code, an order id
 * and a status-change id. Like the assistant message, it offers two forms. toJson gives a flat
 * RequestParams2 with classType and the fields but no event. toJsonString gives the nested string,
 * with event and classType at the top level and the fields under data.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 咨询动态
 */
public class ConsDynamicMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 7842349575546132863L;

    /** 动态标题 */
    private String            title;

    /** 动态描述 */
    private String            abstractxt;

    /** 咨询方向 */
    private Integer           consDirection;

    /** 订单id */
    private Long              ctId;

    /** 咨询状态变化表id */
    private Long              ctrId;

    public String getAbstractxt() {
        return abstractxt;
    }

    public Integer getConsDirection() {
        return consDirection;
    }

    public Long getCtId() {
        return ctId;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public String getTitle() {
        return title;
    }

    public void setAbstractxt(String abstractxt) {
        this.abstractxt = abstractxt;
    }

    public void setConsDirection(Integer consDirection) {
        this.consDirection = consDirection;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the builder so callers can embed it in a larger structure; event is not included
     * here.
     */
    public RequestParams2 toJson() {
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        result.put("title", title);
        result.put("abstractxt", abstractxt);
        result.put("consDirection", consDirection);
        result.put("ctId", ctId);
        result.put("ctrId", ctrId);
        return result;
    }

    @Override
    public String toJsonString() {
        // classType is put before event here, the reverse of the other entities; the set of
        // top-level keys is the same.
        RequestParams2 result = new RequestParams2();
        result.put("classType", classType);
        result.put("event", event);
        // The payload keys match toJson, one level down.
        RequestParams2 data = new RequestParams2();
        data.put("title", title);
        data.put("abstractxt", abstractxt);
        data.put("consDirection", consDirection);
        data.put("ctId", ctId);
        data.put("ctrId", ctrId);
        result.put("data", data);
        return result.toString();
    }
}
