/*
 * Holds two consultation counts, cnt and totalCnt, tagged with a docId32 and a statYm string;
 * nothing here relates the two counts to each other.
 */
package com.wellebex.bridge.response.doctor;

public class DocConsCountRes {
    private Integer cnt;// "cnt"本月咨询次数
    private String docId32;// "docId32"医生ID
    /**
     * Kept as an unparsed String; its format is not checked here.
     */
    private String statYm;// "statYm"统计年月
    private Integer totalCnt;// "totalCnt"累计咨询次数

    public Integer getCnt() {
        return cnt;
    }

    public String getDocId32() {
        return docId32;
    }

    public String getStatYm() {
        return statYm;
    }

    public Integer getTotalCnt() {
        return totalCnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public void setStatYm(String statYm) {
        this.statYm = statYm;
    }

    public void setTotalCnt(Integer totalCnt) {
        this.totalCnt = totalCnt;
    }
}
