package com.wellebex.multimedia.entity.im;

public class TrainingCourseMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
