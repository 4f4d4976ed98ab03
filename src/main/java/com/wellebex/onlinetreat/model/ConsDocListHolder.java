/*
 * Holds a doctor list passed as an event; the field is final, but the list is stored and returned
 * as is, so both sides see any change to it.
 */
package com.wellebex.onlinetreat.model;

import com.wellebex.bridge.response.groupconsultation.ConsDocRes;

import java.util.ArrayList;

/**
 * 事件：新邀请加入群视频的医生
 */
public class ConsDocListHolder {

    private final ArrayList<ConsDocRes> docs;

    public ConsDocListHolder(ArrayList<ConsDocRes> docs) {
        this.docs = docs;
    }

    public ArrayList<ConsDocRes> getDocs() {
        return docs;
    }
}
