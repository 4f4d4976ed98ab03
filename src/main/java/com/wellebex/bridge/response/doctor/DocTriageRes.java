/*
 * Holds the triage details of a case: disease, past history, summary text, a severity degree as an
 * Integer and a list of medical record image strings.
 */
package com.wellebex.bridge.response.doctor;

import java.util.ArrayList;

/**
 * 分诊实体
 */
public class DocTriageRes {

    private String disease;//疾病
    private String pastHistory;//既往史
    private String summary;//特征
    private Integer degree;//病情严重程度
    private ArrayList<String> picList;//病历资料图片

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    /**
     * picList is declared as ArrayList rather than List, so the setter accepts only that concrete
     * class, and the getter hands back the stored reference itself.
     */
    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
