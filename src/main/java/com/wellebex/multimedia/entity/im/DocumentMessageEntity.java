package com.wellebex.multimedia.entity.im;

public class DocumentMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
