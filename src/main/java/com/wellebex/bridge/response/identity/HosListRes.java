package com.wellebex.bridge.response.identity;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 医院分页列表
 */
public class HosListRes extends BasePageRes<HosRes> {
}
