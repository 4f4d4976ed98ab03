package com.wellebex.multimedia.listener;

import com.wellebex.multimedia.callback2.ResultCallback;

/**
 * IM 登录结果回调
 */
public interface ImLoginCallback extends ResultCallback {
}
