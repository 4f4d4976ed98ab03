/*
 * Custom message for the patient's place in the queue.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 排队状态，rangeCount 小于 0 表示开始诊疗
 */
public class QueueStatusMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so it reads 0 when unset. 0 is not negative, so it does not count as
     * treatment started; for example, -1 does and 3 does not.
     */
    private int rangeCount;

    public int getRangeCount() {
        return rangeCount;
    }

    public void setRangeCount(int rangeCount) {
        this.rangeCount = rangeCount;
    }
}
