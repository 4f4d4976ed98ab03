package com.wellebex.bridge.response.doctor;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 收入明细分页列表
 */
public class DocIncomeDetailListRes extends BasePageRes<DocIncomeDetailRes> {
}
