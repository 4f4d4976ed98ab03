package com.wellebex.multimedia.entity.im;

public class TriageDetailMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
