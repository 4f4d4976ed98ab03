package com.wellebex.multimedia.entity.im;

public class GoodsOrderMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
