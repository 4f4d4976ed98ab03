/*
 * Parcelable description of a referral target: a hospital, a main department, up to two assisting
 * departments, separate arrays of doctor ids and names, a section type and a checked flag. Most
 * fields go through writeValue or writeString so nulls survive, but sectType is a primitive
 * written with writeInt and checked is packed into one byte. The doctor id array gets its own
 * encoding, a count followed by a primitive long array, and the Parcel constructor mirrors every
 * step in the same order.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralTransfer implements Parcelable {

    private Long toHosId;
    private String toHosName;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the boxed ids around it.
     */
    private int sectType;
    private Long toSectId;//	主科科室id
    private String toSectName;//	主科科室名称
    private Long toConsSectId1;//	协科科室id-1
    private String toConsSectName1;//	协科科室名称-1
    private Long toConsSectId2;//	协科科室id-2
    private String toConsSectName2;//	协科科室名称-2
    private Long[] toDocId;
    private String[] toDocName;
    private boolean checked;//	是否选中

    public int getSectType() {
        return sectType;
    }

    public Long getToConsSectId1() {
        return toConsSectId1;
    }

    public Long getToConsSectId2() {
        return toConsSectId2;
    }

    public String getToConsSectName1() {
        return toConsSectName1;
    }

    public String getToConsSectName2() {
        return toConsSectName2;
    }

    public Long[] getToDocId() {
        return toDocId;
    }

    public String[] getToDocName() {
        return toDocName;
    }

    public Long getToHosId() {
        return toHosId;
    }

    public String getToHosName() {
        return toHosName;
    }

    public Long getToSectId() {
        return toSectId;
    }

    public String getToSectName() {
        return toSectName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSectType(int sectType) {
        this.sectType = sectType;
    }

    public void setToConsSectId1(Long toConsSectId1) {
        this.toConsSectId1 = toConsSectId1;
    }

    public void setToConsSectId2(Long toConsSectId2) {
        this.toConsSectId2 = toConsSectId2;
    }

    public void setToConsSectName1(String toConsSectName1) {
        this.toConsSectName1 = toConsSectName1;
    }

    public void setToConsSectName2(String toConsSectName2) {
        this.toConsSectName2 = toConsSectName2;
    }

    public void setToDocId(Long[] toDocId) {
        this.toDocId = toDocId;
    }

    public void setToDocName(String[] toDocName) {
        this.toDocName = toDocName;
    }

    public void setToHosId(Long toHosId) {
        this.toHosId = toHosId;
    }

    public void setToHosName(String toHosName) {
        this.toHosName = toHosName;
    }

    public void setToSectId(Long toSectId) {
        this.toSectId = toSectId;
    }

    public void setToSectName(String toSectName) {
        this.toSectName = toSectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.toHosId);
        dest.writeString(this.toHosName);
        dest.writeInt(this.sectType);
        dest.writeValue(this.toSectId);
        dest.writeString(this.toSectName);
        dest.writeValue(this.toConsSectId1);
        dest.writeString(this.toConsSectName1);
        dest.writeValue(this.toConsSectId2);
        dest.writeString(this.toConsSectName2);
        // A Long[] cannot go to writeLongArray directly, so each element is unboxed into a long[]
        // first. Null and empty arrays both take the else branch and write only a 0 count, which
        // the reader turns into null; three ids write 3, then the three longs.
        if (toDocId != null && toDocId.length > 0) {
            // This count lets the reader size its buffer before calling readLongArray.
            dest.writeInt(toDocId.length);
            long longs[] = new long[toDocId.length];
            for (int i = 0; i < toDocId.length; i++) {
                longs[i] = toDocId[i];
            }
            dest.writeLongArray(longs);
        } else {
            dest.writeInt(0);
        }
        // writeValue tags the String[] so that readValue can return a String[], or null, on the
        // other side.
        dest.writeValue(this.toDocName);
        // Stored as 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ReferralTransfer() {
    }

    protected ReferralTransfer(Parcel in) {
        this.toHosId = (Long) in.readValue(Long.class.getClassLoader());
        this.toHosName = in.readString();
        this.sectType = in.readInt();
        this.toSectId = (Long) in.readValue(Long.class.getClassLoader());
        this.toSectName = in.readString();
        this.toConsSectId1 = (Long) in.readValue(Long.class.getClassLoader());
        this.toConsSectName1 = in.readString();
        this.toConsSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        this.toConsSectName2 = in.readString();
        int dlen = in.readInt();
        if (dlen > 0) {
            long longs[] = new long[dlen];
            // readLongArray fills the preallocated buffer and expects the length stored in the
            // parcel to equal dlen.
            in.readLongArray(longs);
            this.toDocId = new Long[dlen];
            for (int i = 0; i < dlen; i++) {
                // Each primitive long is boxed back to Long so the field keeps its Long[] type.
                this.toDocId[i] = (Long) longs[i];
            }
        }
        this.toDocName = (String[]) in.readValue(String.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ReferralTransfer> CREATOR = new Parcelable.Creator<ReferralTransfer>() {
        @Override
        public ReferralTransfer createFromParcel(Parcel source) {
            return new ReferralTransfer(source);
        }

        @Override
        public ReferralTransfer[] newArray(int size) {
            return new ReferralTransfer[size];
        }
    };
}
