/*
 * Carries one dosing-frequency entry and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor form a pair: they must write and read the
 * same fields in the same order. The two nullable Integers use a presence byte so that null
 * survives the round trip.
 */
package com.wellebex.bridge.response.drug;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频次信息
 */
public class DrugFrequencyVo implements Parcelable {
    private String dfCode;//频次编码
    private String dfName;//频次名称
    private Integer dfExecuteNum;//执行次数
    private String dfExecuteTime;//执行时间(用"#"隔开)
    private Integer dfDayNum;//周期（天）
    private String dfPinyin;//拼音码
    private String dfWb;//五笔码
    private String dfLatin;//英文缩写

    public DrugFrequencyVo() {
        super();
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

    public String getDfLatin() {
        return dfLatin;
    }

    public String getDfName() {
        return dfName;
    }

    public String getDfPinyin() {
        return dfPinyin;
    }

    public String getDfWb() {
        return dfWb;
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

    public void setDfLatin(String dfLatin) {
        this.dfLatin = dfLatin;
    }

    public void setDfName(String dfName) {
        this.dfName = dfName;
    }

    public void setDfPinyin(String dfPinyin) {
        this.dfPinyin = dfPinyin;
    }

    public void setDfWb(String dfWb) {
        this.dfWb = dfWb;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order on the wire is code, name, execute count, execute time, day count, pinyin, wb,
        // latin. The Parcel constructor reads the same sequence, so changing one side alone shifts
        // every later read.
        dest.writeString(this.dfCode);
        dest.writeString(this.dfName);
        // A null Integer cannot go through writeInt, because unboxing it would throw. So a 0 byte
        // marks null, and a 1 byte is followed by the int. For dfExecuteNum = 3 the parcel gets
        // byte 1 then int 3; for null it gets only byte 0.
        if (this.dfExecuteNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.dfExecuteNum);
        }
        dest.writeString(this.dfExecuteTime);
        if (this.dfDayNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.dfDayNum);
        }
        dest.writeString(this.dfPinyin);
        dest.writeString(this.dfWb);
        dest.writeString(this.dfLatin);
    }

    protected DrugFrequencyVo(Parcel in) {
        this.dfCode = in.readString();
        this.dfName = in.readString();
        // Reading marker 0 skips readInt, matching the writer, which wrote no int for null.
        if (in.readByte() == 0) {
            this.dfExecuteNum = null;
        } else {
            this.dfExecuteNum = in.readInt();
        }
        this.dfExecuteTime = in.readString();
        if (in.readByte() == 0) {
            this.dfDayNum = null;
        } else {
            this.dfDayNum = in.readInt();
        }
        this.dfPinyin = in.readString();
        this.dfWb = in.readString();
        this.dfLatin = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<DrugFrequencyVo> CREATOR = new Creator<DrugFrequencyVo>() {
        @Override
        public DrugFrequencyVo createFromParcel(Parcel source) {
            return new DrugFrequencyVo(source);
        }

        @Override
        public DrugFrequencyVo[] newArray(int size) {
            return new DrugFrequencyVo[size];
        }
    };
}
