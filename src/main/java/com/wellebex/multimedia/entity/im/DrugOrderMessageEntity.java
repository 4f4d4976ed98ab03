package com.wellebex.multimedia.entity.im;

public class DrugOrderMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
