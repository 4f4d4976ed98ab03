package com.wellebex.bridge.utils;

/**
 * 问诊列表用到的本地消息库操作，与 MessageDao 相同（继承其静态方法）
 */
public class ConsultDbUtils extends MessageDao {
}
