package com.wellebex.multimedia.entity.im;

public class QuestionnaireMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
