/*
 * Marker message type with no fields of its own; the class alone identifies the message.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 提示完善患者资料
 */
public class ConsummatePatMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
