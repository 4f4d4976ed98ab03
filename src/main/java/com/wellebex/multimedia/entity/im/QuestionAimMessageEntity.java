package com.wellebex.multimedia.entity.im;

public class QuestionAimMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
