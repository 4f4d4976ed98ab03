/*
 * Carries one diagnosis as a code and a result text, plus an added flag that callers can toggle.
 * The object crosses Android components as a Parcelable, and toJson turns it into a JSONObject
 * that holds only the code and the result.
 */
package com.wellebex.bridge.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ConsDiagnoseVo implements Parcelable {


    /**
     * 诊断编码
     */
    private String diagCode;
    /**
     * 诊断名称
     */
    private String diagResult;

    /**
     * 是否已添加
     */
    private boolean isAdded;


    public ConsDiagnoseVo() {
    }
    public String getDiagCode() {
        return diagCode;
    }

    public String getDiagResult() {
        return diagResult;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setDiagCode(String diagCode) {
        this.diagCode = diagCode;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    /**
     * Builds a new object on each call with the keys diagCode and diagResult, and leaves isAdded
     * out. With org.json, putting a null value removes that key. Any exception from put is caught
     * and dropped, so the caller may get back an object with fewer keys.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("diagCode", diagCode);
            jsonObject.put("diagResult", diagResult);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diagCode);
        dest.writeString(this.diagResult);
        // The flag is written as one byte, 1 for true and 0 for false, after the two strings. The
        // Parcel constructor reads them back in this same order and treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isAdded ? 1 : 0));
    }

    protected ConsDiagnoseVo(Parcel in) {
        this.diagCode = in.readString();
        this.diagResult = in.readString();
        this.isAdded = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConsDiagnoseVo> CREATOR = new Creator<ConsDiagnoseVo>() {
        @Override
        public ConsDiagnoseVo createFromParcel(Parcel source) {
            return new ConsDiagnoseVo(source);
        }

        @Override
        public ConsDiagnoseVo[] newArray(int size) {
            return new ConsDiagnoseVo[size];
        }
    };
}
