/*
 * Represents a second-level consultation department, an id and a name, nested under
 * ConsultSectionParentRes. It is Parcelable so the parent can carry its list of children through a
 * Parcel.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultSectionChildRes implements Parcelable {
    private Long conSectId2;
    private String conSectName2;

    public ConsultSectionChildRes() {
    }

    public Long getConSectId2() {
        return conSectId2;
    }

    public String getConSectName2() {
        return conSectName2;
    }

    public void setConSectId2(Long conSectId2) {
        this.conSectId2 = conSectId2;
    }

    public void setConSectName2(String conSectName2) {
        this.conSectName2 = conSectName2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes through writeValue so a null id is preserved; the Parcel constructor reads
        // the id and then the name, matching this order.
        dest.writeValue(this.conSectId2);
        dest.writeString(this.conSectName2);
    }

    /**
     * Called through CREATOR, both directly and when the parent's readList rebuilds each child via
     * the class loader it is given.
     */
    protected ConsultSectionChildRes(Parcel in) {
        this.conSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        this.conSectName2 = in.readString();
    }

    public static final Parcelable.Creator<ConsultSectionChildRes> CREATOR = new Parcelable.Creator<ConsultSectionChildRes>() {
        @Override
        public ConsultSectionChildRes createFromParcel(Parcel source) {
            return new ConsultSectionChildRes(source);
        }

        @Override
        public ConsultSectionChildRes[] newArray(int size) {
            return new ConsultSectionChildRes[size];
        }
    };
}
