package com.wellebex.onlinetreat.model;

/**
 * 事件：会诊报告已重置
 */
public class ConsReportResetEvent {
}
