/*
 * Carries a general notice text and a display-type string as a custom message, which toJsonString
 * serialises into data beside the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * <p>
 * 通用提示
 */
public class CommonNoticeMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = -4174821478558946455L;

    private String notification;

    /**
     * 显示类型.
     */
    private String showType;

    public CommonNoticeMessageEntity() {
    }

    /**
     * Sets only the text; showType stays null until setShowType is called.
     */
    public CommonNoticeMessageEntity(String notification) {
        this.notification = notification;
    }

    public String getNotification() {
        return notification;
    }

    public String getShowType() {
        return showType;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        // The payload has exactly two keys, notification and showType, named after the fields.
        RequestParams2 data = new RequestParams2();
        data.put("notification", notification);
        data.put("showType", showType);
        result.put("data", data);
        return result.toString();
    }
}
