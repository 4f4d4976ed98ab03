package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 文本消息
 */
public class MultimediaChatTextEntity extends BaseCustomMessageEntity {
}
