package com.wellebex.bridge.response.groupconsultation;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 会诊分页列表
 */
public class GroupConsulListRes extends BasePageRes<GroupConsultDetailRes> {
}
