/*
 * Generic page wrapper. Both list and total are nullable, and total is a boxed Integer, so check
 * for null before unboxing.
 */
package com.wellebex.bridge.response.base;

import java.util.List;

/**
 * 分页列表返回：当前页数据和总条数。各 *ListRes 以元素类型继承它。
 */
public class BasePageRes<T> {
    private List<T> list;
    private Integer total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
