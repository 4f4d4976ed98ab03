/*
 * Wraps one page of PatMedicalRecordVO entries with its page number, total count and a
 * has-next-page flag, all set by the caller.
 */
package com.wellebex.bridge.response.patient;

import java.util.List;

public class PatMedicalRecordListVO {

    private List<PatMedicalRecordVO> list;
    private Integer                  pageNum;
    private Long                     total;
    /**
     * A primitive boolean, so it reads false until set. No page size is stored, so it cannot be
     * recomputed from pageNum and total and must be set alongside them.
     */
    private boolean                  hasNextPage;

    public List<PatMedicalRecordVO> getList() {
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

    public void setList(List<PatMedicalRecordVO> list) {
        this.list = list;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
