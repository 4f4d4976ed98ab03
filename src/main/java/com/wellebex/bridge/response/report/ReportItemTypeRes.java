/*
 * Report item that Android can pass between components as a Parcelable and that can turn itself
 * into a JSONObject. writeToParcel and the protected Parcel constructor must handle fields in the
 * same order, and the platform calls CREATOR to rebuild instances. The boxed itemPrice and
 * lineCount are written after a marker byte so that null survives the round trip. isSelected and
 * labelTxt are not parcelled, so after a round trip they come back as false and null.
 */
package com.wellebex.bridge.response.report;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ReportItemTypeRes implements Parcelable {

    /**
     * The Parcelable contract requires this static field; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ReportItemTypeRes> CREATOR = new Creator<ReportItemTypeRes>() {
        @Override
        public ReportItemTypeRes createFromParcel(Parcel parcel) {
            return new ReportItemTypeRes(parcel);
        }

        @Override
        public ReportItemTypeRes[] newArray(int size) {
            return new ReportItemTypeRes[size];
        }
    };

    private String cate;
    private String cateNo;
    private String deptName;
    private String deptNo;
    private String hisItemType;
    private String hisSpecimenCode;
    /**
     * A primitive boolean, so it defaults to false, unlike the boxed fields, which default to
     * null.
     */
    private boolean isSelected;
    private String itemName;
    private Double itemPrice;
    private String itemTitle;
    private String itemType;
    private String labelTxt;
    private Integer lineCount;
    private String note;
    private String searchItemName;
    private String specimenName;

    /**
     * Leaves every object field null and isSelected false, for callers that fill the item through
     * setters.
     */
    public ReportItemTypeRes() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getCate() {
        return this.cate;
    }

    public String getCateNo() {
        return this.cateNo;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getDeptNo() {
        return this.deptNo;
    }

    public String getHisItemType() {
        return this.hisItemType;
    }

    public String getHisSpecimenCode() {
        return this.hisSpecimenCode;
    }

    public String getItemName() {
        return this.itemName;
    }

    public Double getItemPrice() {
        return this.itemPrice;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getLabelTxt() {
        return this.labelTxt;
    }

    public Integer getLineCount() {
        return this.lineCount;
    }

    public String getNote() {
        return this.note;
    }

    public String getSearchItemName() {
        return this.searchItemName;
    }

    public String getSpecimenName() {
        return this.specimenName;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCateNo(String cateNo) {
        this.cateNo = cateNo;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public void setHisItemType(String hisItemType) {
        this.hisItemType = hisItemType;
    }

    public void setHisSpecimenCode(String hisSpecimenCode) {
        this.hisSpecimenCode = hisSpecimenCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLabelTxt(String labelTxt) {
        this.labelTxt = labelTxt;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSearchItemName(String searchItemName) {
        this.searchItemName = searchItemName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSpecimenName(String specimenName) {
        this.specimenName = specimenName;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject.put drops the key when the value is null, so unset fields are left
        // out rather than written as null. A NaN or infinite itemPrice makes put throw; the catch
        // swallows it and returns the keys added so far, so note, hisSpecimenCode, specimenName,
        // cate and cateNo would be missing.
        try {
            jsonObject.put("deptNo", this.deptNo);
            jsonObject.put("deptName", this.deptName);
            jsonObject.put("itemType", this.itemType);
            jsonObject.put("hisItemType", this.hisItemType);
            // the search name is sent under the "itemName" key
            jsonObject.put("itemName", this.searchItemName);
            jsonObject.put("itemPrice", this.itemPrice);
            jsonObject.put("note", this.note);
            jsonObject.put("hisSpecimenCode", this.hisSpecimenCode);
            jsonObject.put("specimenName", this.specimenName);
            jsonObject.put("cate", this.cate);
            jsonObject.put("cateNo", this.cateNo);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * The write order here is the read order in the Parcel constructor; adding or reordering a
     * field without the same change there shifts every later read onto the wrong values.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.deptNo);
        parcel.writeString(this.deptName);
        parcel.writeString(this.itemType);
        parcel.writeString(this.hisItemType);
        parcel.writeString(this.itemName);
        // Marker 0 means null and nothing follows; marker 1 is followed by the double. For
        // example, a price of 12.5 writes 1 and then 12.5, while null writes only 0.
        if (this.itemPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.itemPrice.doubleValue());
        }
        parcel.writeString(this.note);
        parcel.writeString(this.hisSpecimenCode);
        parcel.writeString(this.specimenName);
        parcel.writeString(this.cate);
        parcel.writeString(this.cateNo);
        parcel.writeString(this.searchItemName);
        parcel.writeString(this.itemTitle);
        // Same marker scheme for lineCount: 0 alone for null, or 1 followed by the int.
        if (this.lineCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.lineCount.intValue());
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them.
     */
    protected ReportItemTypeRes(Parcel parcel) {
        this.deptNo = parcel.readString();
        this.deptName = parcel.readString();
        this.itemType = parcel.readString();
        this.hisItemType = parcel.readString();
        this.itemName = parcel.readString();
        // A 0 marker restores null and skips reading a double, which keeps the reads that follow
        // aligned.
        if (parcel.readByte() == (byte) 0) {
            this.itemPrice = null;
        } else {
            this.itemPrice = Double.valueOf(parcel.readDouble());
        }
        this.note = parcel.readString();
        this.hisSpecimenCode = parcel.readString();
        this.specimenName = parcel.readString();
        this.cate = parcel.readString();
        this.cateNo = parcel.readString();
        this.searchItemName = parcel.readString();
        this.itemTitle = parcel.readString();
        if (parcel.readByte() == (byte) 0) {
            this.lineCount = null;
        } else {
            this.lineCount = Integer.valueOf(parcel.readInt());
        }
    }
}
