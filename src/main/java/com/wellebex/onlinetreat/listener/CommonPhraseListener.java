/*
 * Callbacks for editing or deleting a common phrase, each given the row position and the phrase.
 */
package com.wellebex.onlinetreat.listener;

import com.wellebex.bridge.response.commonphrase.CommonPhraseRes;

/**
 * 常用语列表项的编辑、删除
 */
public interface CommonPhraseListener {

    void onPhraseEdit(int position, CommonPhraseRes res);

    void onPhraseDelete(int position, CommonPhraseRes res);
}
