/*
 * Tells a group-video screen whether it starts a call or answers one.
 */
package com.wellebex.avchat.constant;

/**
 * 群视频界面的进入方式：发起、接听
 */
public enum GroupBizTypeEnums {
    GROUP_CALL, GROUP_ANSWER
}
