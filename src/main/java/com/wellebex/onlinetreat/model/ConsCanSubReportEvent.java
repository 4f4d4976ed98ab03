package com.wellebex.onlinetreat.model;

/**
 * 事件：会诊中：可提交报告
 */
public class ConsCanSubReportEvent {
}
