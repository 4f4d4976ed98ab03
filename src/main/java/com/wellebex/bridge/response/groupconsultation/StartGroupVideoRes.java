/*
 * Holds a key, room number and Integer uid plus two lists of ConsDocRes, set and read through
 * plain accessors with no checks. The getters return the stored list references, so edits through
 * them change this object. Unlike the payment classes beside it, it is not Parcelable.
 */
package com.wellebex.bridge.response.groupconsultation;

import java.util.List;

public class StartGroupVideoRes {
    private String key;
    private String roomNo;
    private Integer uid;
    private List<ConsDocRes> consDoctors;
    private List<ConsDocRes> participators;

    public List<ConsDocRes> getConsDoctors() {
        return consDoctors;
    }

    public String getKey() {
        return key;
    }

    public List<ConsDocRes> getParticipators() {
        return participators;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public Integer getUid() {
        return uid;
    }

    public void setConsDoctors(List<ConsDocRes> consDoctors) {
        this.consDoctors = consDoctors;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParticipators(List<ConsDocRes> participators) {
        this.participators = participators;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }
}
