/*
 * Custom reminder message whose only field decides whether it is shown.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 发现中心提醒消息，没有类型时不显示
 */
public class DiscoverMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so a missing type is null, not 0. Null is the "no type, do not show" case.
     */
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
