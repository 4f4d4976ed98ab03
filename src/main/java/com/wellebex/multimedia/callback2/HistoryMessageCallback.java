/*
 * Delivers loaded history messages along with the isNext flag and a time value.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;

import java.util.List;

public interface HistoryMessageCallback {

    void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> list, boolean isNext, long time);


}
