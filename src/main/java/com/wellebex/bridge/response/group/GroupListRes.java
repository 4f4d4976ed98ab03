package com.wellebex.bridge.response.group;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 群组分页列表
 */
public class GroupListRes extends BasePageRes<GroupRes> {
}
