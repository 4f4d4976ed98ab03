/*
 * Custom message for a drug order. It carries only the prescription id; the other data is
 * inherited.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 患者挂药(药品医嘱)消息
 */
public class DrugOrderMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null. The same field name is used by the goods order and pay
     * success messages.
     */
    private Long pscriptId;

    public Long getPscriptId() {
        return pscriptId;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }
}
