package com.wellebex.multimedia.entity.im;

public class TriageMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
