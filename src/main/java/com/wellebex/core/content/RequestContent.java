package com.wellebex.core.content;

import com.wellebex.json.RequestParams2;

/**
 * 请求内容：JSON请求参数，put/get 不抛异常（同 RequestParams2）
 */
public class RequestContent extends RequestParams2 {
}
