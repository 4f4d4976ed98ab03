/*
 * Carries a consultation opinion, free text plus a list of PrescriptionDiagnosisListRes diagnoses,
 * and can be passed between components as a Parcelable. writeToParcel writes the opinion string
 * first and the diagnosis list second, and the Parcel constructor reads them back in that same
 * order.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

/**
 * 会诊意见
 */
public class ConsOpinionVO implements Parcelable {
    private String opinion;                                      //意见
    private List<PrescriptionDiagnosisListRes> consDiagnosis;    //会诊诊断

    public ConsOpinionVO() {
    }

    public List<PrescriptionDiagnosisListRes> getConsDiagnosis() {
        return consDiagnosis;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setConsDiagnosis(List<PrescriptionDiagnosisListRes> consDiagnosis) {
        this.consDiagnosis = consDiagnosis;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.opinion);
        // writeTypedList writes each diagnosis through its own writeToParcel, so the element type
        // must itself be Parcelable.
        dest.writeTypedList(this.consDiagnosis);
    }

    protected ConsOpinionVO(Parcel in) {
        this.opinion = in.readString();
        // Rebuilds the list with the element type's CREATOR, giving an ArrayList of new diagnosis
        // objects rather than the originals.
        this.consDiagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
    }

    public static final Parcelable.Creator<ConsOpinionVO> CREATOR = new Parcelable.Creator<ConsOpinionVO>() {
        @Override
        public ConsOpinionVO createFromParcel(Parcel source) {
            return new ConsOpinionVO(source);
        }

        @Override
        public ConsOpinionVO[] newArray(int size) {
            return new ConsOpinionVO[size];
        }
    };
}
