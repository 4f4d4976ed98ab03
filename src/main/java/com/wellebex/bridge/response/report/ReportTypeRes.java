/*
 * Dictionary entry for a report category that carries its cate, its cateNo and the items in that
 * category.
 */
package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.base.DictionaryBaseRes;

import java.util.List;

public class ReportTypeRes extends DictionaryBaseRes {

    private String cate;
    private String cateNo;
    private List<ReportItemTypeRes> items;

    /**
     * Both getKey and getValue return cate, so cateNo plays no part in the key, and two entries
     * with the same cate yield the same key.
     */
    @Override
    public String getKey() {
        return this.cate;
    }

    @Override
    public String getValue() {
        return this.cate;
    }

    public String getCate() {
        return this.cate;
    }

    public String getCateNo() {
        return this.cateNo;
    }

    public List<ReportItemTypeRes> getItems() {
        return this.items;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCateNo(String cateNo) {
        this.cateNo = cateNo;
    }

    public void setItems(List<ReportItemTypeRes> items) {
        this.items = items;
    }
}
