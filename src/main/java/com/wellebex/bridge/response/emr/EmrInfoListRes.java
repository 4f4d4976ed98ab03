package com.wellebex.bridge.response.emr;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 电子病历分页列表
 */
public class EmrInfoListRes extends BasePageRes<EmrInfoRes> {
}
