package com.wellebex.multimedia.entity.im;

public class SubjectMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
