/*
 * Builds a list of dosing frequency options from the "drugFrequencys" array of a parsed response.
 * Each entry holds a frequency code and name, how many times it runs, the interval between runs
 * and the number of days. parseToList walks the array and hands each element to the JSONObject
 * constructor, which copies the five fields.
 */
package com.wellebex.bridge.response.prescription;

import com.wellebex.json.RequestParams2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescriptionDrugUseFrequencyRes {

    private String dfCode;// 执行频次编码
    private String dfName;// 执行频次名称
    private Integer dfExecuteNum;// 频次执行次数
    private String dfExecuteTime;// 执行间隔时间
    private Integer dfDayNum;// 持续天数

    /**
     * A null array gives an empty list. An exception from the cast or from getJSONArray ends
     * parsing and returns the entries built so far, so one bad element drops itself and everything
     * after it.
     */
    public static List<PrescriptionDrugUseFrequencyRes> parseToList(RequestParams2 responseParams) {
        List<PrescriptionDrugUseFrequencyRes> result = new ArrayList<>();
        try {
            JSONArray array = responseParams.getJSONArray("drugFrequencys");
            if (array != null) {
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = (JSONObject) array.opt(i);
                    PrescriptionDrugUseFrequencyRes res = new PrescriptionDrugUseFrequencyRes(object);
                    result.add(res);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public String getDfCode() {
        return dfCode;
    }

    public Integer getDfDayNum() {
        return dfDayNum;
    }

    public Integer getDfExecuteNum() {
        return dfExecuteNum;
    }

    public String getDfExecuteTime() {
        return dfExecuteTime;
    }

    public String getDfName() {
        return dfName;
    }

    public void setDfCode(String dfCode) {
        this.dfCode = dfCode;
    }

    public void setDfDayNum(Integer dfDayNum) {
        this.dfDayNum = dfDayNum;
    }

    public void setDfExecuteNum(Integer dfExecuteNum) {
        this.dfExecuteNum = dfExecuteNum;
    }

    public void setDfExecuteTime(String dfExecuteTime) {
        this.dfExecuteTime = dfExecuteTime;
    }

    public void setDfName(String dfName) {
        this.dfName = dfName;
    }

    public PrescriptionDrugUseFrequencyRes() {
    }

    /**
     * Each field is read in its own try, so a missing or wrongly typed key leaves only that field
     * null while the others are still filled. For example, an object lacking "dfDayNum" still gets
     * dfCode, dfName, dfExecuteNum and dfExecuteTime. The Integer fields stay null rather than 0
     * when getInt throws.
     */
    public PrescriptionDrugUseFrequencyRes(JSONObject object) {
        try {
            this.dfCode = object.getString("dfCode");
        } catch (Exception e) {
        }
        try {
            this.dfName = object.getString("dfName");
        } catch (Exception e) {
        }
        try {
            this.dfExecuteNum = object.getInt("dfExecuteNum");
        } catch (Exception e) {
        }
        try {
            this.dfExecuteTime = object.getString("dfExecuteTime");
        } catch (Exception e) {
        }
        try {
            this.dfDayNum = object.getInt("dfDayNum");
        } catch (Exception e) {
        }
    }
}
