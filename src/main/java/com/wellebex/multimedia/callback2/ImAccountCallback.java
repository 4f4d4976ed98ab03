/*
 * Receives the IM account; the fallback in AccountCallback passes null here.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.IMAccountEntity;

/**
 * IM 账号信息回调
 */
public interface ImAccountCallback {

    void onAccount(IMAccountEntity imAccountEntity);

}
