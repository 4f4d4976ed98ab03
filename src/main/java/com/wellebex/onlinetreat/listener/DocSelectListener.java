/*
 * Single callback receiving the ConsDocRes whose selection changed.
 */
package com.wellebex.onlinetreat.listener;

import com.wellebex.bridge.response.groupconsultation.ConsDocRes;

/**
 * 会诊医生列表中选中/取消医生
 */
public interface DocSelectListener {

    void onDocSelected(ConsDocRes doc);
}
