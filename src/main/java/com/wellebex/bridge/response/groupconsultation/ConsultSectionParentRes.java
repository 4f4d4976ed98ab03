/*
 * Represents a first-level consultation department with its id, name and list of second-level
 * departments. writeToParcel writes the id, the name and then the child list, and the Parcel
 * constructor reads them back in that order. writeList records each child's class name with its
 * data, so on reading each child is rebuilt through ConsultSectionChildRes.CREATOR.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询出会诊科室(1级)
 */

public class ConsultSectionParentRes implements Parcelable {

    private Long conSectId1;
    private String conSectName1;

    private List<ConsultSectionChildRes> childSect;

    public ConsultSectionParentRes() {
    }

    public List<ConsultSectionChildRes> getChildSect() {
        return childSect;
    }

    public Long getConSectId1() {
        return conSectId1;
    }

    public String getConSectName1() {
        return conSectName1;
    }


    public void setChildSect(List<ConsultSectionChildRes> childSect) {
        this.childSect = childSect;
    }

    public void setConSectId1(Long conSectId1) {
        this.conSectId1 = conSectId1;
    }

    public void setConSectName1(String conSectName1) {
        this.conSectName1 = conSectName1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conSectId1);
        dest.writeString(this.conSectName1);
        // writeList stores each child as a generic value, which takes more space than
        // writeTypedList but needs no CREATOR argument when reading.
        dest.writeList(this.childSect);
    }

    protected ConsultSectionParentRes(Parcel in) {
        this.conSectId1 = (Long) in.readValue(Long.class.getClassLoader());
        this.conSectName1 = in.readString();
        // A new ArrayList is created before readList fills it, so after unparceling childSect is a
        // non-null ArrayList.
        this.childSect = new ArrayList<ConsultSectionChildRes>();
        // The class loader must be able to find ConsultSectionChildRes, or its CREATOR cannot be
        // resolved and reading fails.
        in.readList(this.childSect, ConsultSectionChildRes.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConsultSectionParentRes> CREATOR = new Parcelable.Creator<ConsultSectionParentRes>() {
        @Override
        public ConsultSectionParentRes createFromParcel(Parcel source) {
            return new ConsultSectionParentRes(source);
        }

        @Override
        public ConsultSectionParentRes[] newArray(int size) {
            return new ConsultSectionParentRes[size];
        }
    };
}
