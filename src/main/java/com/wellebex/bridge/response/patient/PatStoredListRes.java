package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 我的患者分页列表
 */
public class PatStoredListRes extends BasePageRes<PatStoredRes> {
}
