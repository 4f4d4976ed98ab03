package com.wellebex.bridge.response.notice;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 公告分页列表
 */
public class NoticeListRes extends BasePageRes<NoticeRes> {
}
