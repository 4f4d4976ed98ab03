/*
 * Request to start or end a consultation; it carries no fields of its own, only the inherited base
 * state.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 请求开始/结束问诊
 */
public class TreatmentEndingMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
