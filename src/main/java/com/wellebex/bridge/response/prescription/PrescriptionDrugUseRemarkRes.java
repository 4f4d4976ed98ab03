/*
 * Builds a list of drug use remark options, each a code and a text, from the "drugUseRemarks"
 * array of a parsed response. parseToList walks the array and hands each element to the JSONObject
 * constructor. A null array gives an empty list, and any exception stops parsing and keeps the
 * entries built before it.
 */
package com.wellebex.bridge.response.prescription;

import com.wellebex.json.RequestParams2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescriptionDrugUseRemarkRes {

    private String useRemarkCode;// 使用说明编码
    private String useRemark;// 使用说明名称

    public static List<PrescriptionDrugUseRemarkRes> parseToList(RequestParams2 responseParams) {
        List<PrescriptionDrugUseRemarkRes> result = new ArrayList<>();
        try {
            JSONArray array = responseParams.getJSONArray("drugUseRemarks");
            if (array != null) {
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = (JSONObject) array.opt(i);
                    PrescriptionDrugUseRemarkRes res = new PrescriptionDrugUseRemarkRes(object);
                    result.add(res);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public String getUseRemarkCode() {
        return useRemarkCode;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public void setUseRemarkCode(String useRemarkCode) {
        this.useRemarkCode = useRemarkCode;
    }

    public PrescriptionDrugUseRemarkRes() {
    }

    /**
     * Both reads share one try, so a missing "useRemarkCode" also skips "useRemark" and leaves
     * both fields null. A missing "useRemark" alone keeps the code already read.
     */
    public PrescriptionDrugUseRemarkRes(JSONObject object) {
        try {
            this.useRemarkCode = object.getString("useRemarkCode");
            this.useRemark = object.getString("useRemark");
        } catch (Exception e) {
        }
    }
}
