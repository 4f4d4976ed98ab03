package com.wellebex.bridge.response.tag;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 标签分页列表
 */
public class TagVoListRes extends BasePageRes<TagVoRes> {
}
