package com.wellebex.netbus.v1.manager;

/**
 * 错误事件处理工具类
 */

public class HsSessionManager extends ErrorCodeDispatcher {

}
