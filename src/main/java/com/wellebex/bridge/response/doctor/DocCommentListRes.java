package com.wellebex.bridge.response.doctor;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 医生评价分页列表
 */
public class DocCommentListRes extends BasePageRes<DocCommentRes> {
}
