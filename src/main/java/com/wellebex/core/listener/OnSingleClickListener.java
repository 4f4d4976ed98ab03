package com.wellebex.core.listener;

/** 同SafeClickListener：500毫秒内的连续点击只响应一次 */
public abstract class OnSingleClickListener extends SafeClickListener {
}
