package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 聊天列表中的时间分隔条
 */
public class MultimediaChatTimeEntity extends BaseCustomMessageEntity {
}
