/*
 * Course message marker for the referral home page, adding no fields beyond the inherited base
 * state.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 名医转诊首页课程消息
 */
public class TrainingCourseMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
