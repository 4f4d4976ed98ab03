package com.wellebex.multimedia.entity.im;

public class DeleteOrResetPatMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
