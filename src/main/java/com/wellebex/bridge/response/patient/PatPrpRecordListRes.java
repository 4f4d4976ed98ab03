/*
 * Wraps one page of PatPrpRecordRes items with pageNum, total and hasNextPage, in the same shape
 * as PatMedicalRecordListVO.
 */
package com.wellebex.bridge.response.patient;

import java.util.List;

public class PatPrpRecordListRes {
    private List<PatPrpRecordRes> list;
    private Integer pageNum;
    private Long total;
    /**
     * Defaults to false as a primitive. Callers set it themselves, since no page size is kept to
     * derive it.
     */
    private boolean hasNextPage;

    public List<PatPrpRecordRes> getList() {
        return list;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Long getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<PatPrpRecordRes> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
