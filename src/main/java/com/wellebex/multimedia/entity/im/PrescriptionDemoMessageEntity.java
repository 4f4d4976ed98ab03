/*
 * Marker message type with no fields; the class alone identifies it.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 电子处方(图片)预览
 */
public class PrescriptionDemoMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
