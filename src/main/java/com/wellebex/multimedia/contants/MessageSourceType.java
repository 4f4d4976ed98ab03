/*
 * Enum with exactly three constants and no fields or methods.
 */
package com.wellebex.multimedia.contants;

/**
 * 消息显示位置：左侧(对方)、右侧(自己)、居中(系统)
 */
public enum MessageSourceType {
    LEFT, RIGHT, CENTER
}
