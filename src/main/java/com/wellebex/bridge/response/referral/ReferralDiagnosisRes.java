/*
 * Gives referral responses a diagnosis type of their own that adds nothing to
 * PrescriptionDiagnosisListRes and passes any Parcel straight to the parent constructor.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;

public class ReferralDiagnosisRes extends PrescriptionDiagnosisListRes {
    public ReferralDiagnosisRes() {
    }

    protected ReferralDiagnosisRes(Parcel in) {
        super(in);
    }

    /**
     * Typed for the parent class, yet createFromParcel and newArray build ReferralDiagnosisRes
     * objects and arrays.
     */
    public static final Parcelable.Creator<PrescriptionDiagnosisListRes> CREATOR = new Parcelable.Creator<PrescriptionDiagnosisListRes>() {
        public PrescriptionDiagnosisListRes createFromParcel(Parcel in) {
            return new ReferralDiagnosisRes(in);
        }

        public PrescriptionDiagnosisListRes[] newArray(int size) {
            return new ReferralDiagnosisRes[size];
        }
    };
}
