package com.wellebex.bridge.response.patient;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 患教文章分页列表
 */
public class PatArticleListRes extends BasePageRes<PatArticleRes> {
}
