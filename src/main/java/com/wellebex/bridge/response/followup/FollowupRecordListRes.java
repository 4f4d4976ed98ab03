package com.wellebex.bridge.response.followup;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 随访记录分页列表
 */
public class FollowupRecordListRes extends BasePageRes<FollowupRecordRes> {
}
