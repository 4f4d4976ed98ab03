/*
 * Reply to a request to end a consultation, holding one boolean result. Because it is a primitive,
 * an unset result reads as false, meaning not agreed.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 结束问诊的回复：result 为是否同意
 */
public class TreatmentEndingResponseEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
