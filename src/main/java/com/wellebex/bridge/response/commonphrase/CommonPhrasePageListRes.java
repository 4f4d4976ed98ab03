package com.wellebex.bridge.response.commonphrase;

import com.wellebex.bridge.response.base.BasePageRes;

/**
 * 常用语分页列表
 */
public class CommonPhrasePageListRes extends BasePageRes<CommonPhraseRes> {
}
