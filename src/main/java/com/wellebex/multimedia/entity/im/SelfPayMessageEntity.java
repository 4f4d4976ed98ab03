/*
 * Self-pay message marker that adds no fields of its own beyond the inherited base entity state.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 自费消息
 */
public class SelfPayMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
