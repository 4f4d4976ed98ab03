/*
 * Builds a list of drug usage options, each a code and a display name, from the "drugUsages" array
 * of a parsed response. parseToList walks the array and hands each element to the JSONObject
 * constructor, which copies the two fields.
 */
package com.wellebex.bridge.response.prescription;

import com.wellebex.json.RequestParams2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescriptionDrugUsageRes {

    private String usageCode;// 用法编码
    private String usage;// 用法名称

    /**
     * A null array gives an empty list. Any exception, such as an element that is not a JSON
     * object failing the cast, ends the loop and returns only the entries added before it.
     */
    public static List<PrescriptionDrugUsageRes> parseToList(RequestParams2 responseParams) {
        List<PrescriptionDrugUsageRes> result = new ArrayList<>();
        try {
            JSONArray array = responseParams.getJSONArray("drugUsages");
            if (array != null) {
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = (JSONObject) array.opt(i);
                    PrescriptionDrugUsageRes res = new PrescriptionDrugUsageRes(object);
                    result.add(res);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public String getUsage() {
        return usage;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public PrescriptionDrugUsageRes() {
    }

    /**
     * Both reads share one try, so if "usageCode" is missing, getString throws and "usage" is
     * never read, leaving both fields null.
     */
    public PrescriptionDrugUsageRes(JSONObject object) {
        try {
            this.usageCode = object.getString("usageCode");
            this.usage = object.getString("usage");
        } catch (Exception e) {
        }
    }
}
