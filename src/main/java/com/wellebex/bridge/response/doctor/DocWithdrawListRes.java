/*
 * Holds one page of withdrawal records as a list of DocWithdrawRes, plus the page number and the
 * total row count. total is stored independently, so it need not equal the list size.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 医生提现列表
 */

public class DocWithdrawListRes {
    /**提现列表*/
    private List<DocWithdrawRes> list;
    /**页码*/
    private Integer pageNum;
    /**总条数*/
    private Integer total;

    public List<DocWithdrawRes> getList() {
        return list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getTotal() {
        return total;
    }

    public void setList(List<DocWithdrawRes> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
