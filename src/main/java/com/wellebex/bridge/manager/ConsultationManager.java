/*
 * Eagerly created singleton that holds a single shared list of prescription entries. Every getter,
 * whatever its name, returns that same list reference, so adding to or removing from it through
 * one getter is visible through all of them. Both setters replace the reference for all later
 * calls, but a list a caller obtained earlier stays the old object. Setting null makes every
 * getter return null.
 */
package com.wellebex.bridge.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 从开诊断、开处方页返回聊天时暂存的处方数据。诊断页、处方页和聊天页共用一个列表：
 * 每个问诊一条 PrescriptionInfo（prescriptionId 为问诊id），聊天页据此显示“返回处方”，
 * 处方开完或作废时移除。各页面以不同的方法名取同一个列表。
 */
public class ConsultationManager {
    private static final ConsultationManager instance = new ConsultationManager();

    private List<PrescriptionInfo> prescriptionInfos = new ArrayList<>();

    public static ConsultationManager getInstance() {
        return instance;
    }

    public List<PrescriptionInfo> getPrescriptionInfos() {
        return prescriptionInfos;
    }

    public void setPrescriptionInfos(List<PrescriptionInfo> prescriptionInfos) {
        this.prescriptionInfos = prescriptionInfos;
    }

    public List<PrescriptionInfo> getInfoList() {
        return prescriptionInfos;
    }

    public void setInfoList(List<PrescriptionInfo> infoList) {
        this.prescriptionInfos = infoList;
    }

    public List<PrescriptionInfo> getPrescriptionList() {
        return prescriptionInfos;
    }

    public List<PrescriptionInfo> getCacheList() {
        return prescriptionInfos;
    }

    public List<PrescriptionInfo> getPrescriptionTasks() {
        return prescriptionInfos;
    }
}
