/*
 * Single-method callback receiving the toggled doctor and the clicked view.
 */
package com.wellebex.doctor.listener;

import android.view.View;

import com.wellebex.bridge.response.doctor.DocVoRes;

/**
 * 医生列表中勾选/取消勾选医生，doc 已带上新的选中状态
 */
public interface DocClickListener {

    void onDocClick(DocVoRes doc, View view);
}
