/*
 * Groups hospitals under one administrative area name and is Parcelable, so it can pass between
 * Android components. writeToParcel writes the name and then the hospital list, and the Parcel
 * constructor reads them back in that same order. Changing one order without the other corrupts
 * the read.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 医院列表按行政区信息请求 REST 的响应实体
 * 
 */
public class ReferralAreaGroupRes implements Parcelable{
	/**
	 * 行政区名称
	 */
	private String areaName;

	/**
	 * 行政区内的医院列表
	 */
	private List<ReferralHosRes> hospitals;
	
	public String getAreaName() {
		return areaName;
	}

	public List<ReferralHosRes> getHospitals() {
		return hospitals;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setHospitals(List<ReferralHosRes> hospitals) {
		this.hospitals = hospitals;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.areaName);
		// writeTypedList accepts a null list and writes a marker, which createTypedArrayList turns
		// back into null.
		out.writeTypedList(this.hospitals);
	}

	/**
	 * The Parcelable contract requires this field, and Android looks it up by this exact name.
	 */
	public static final Parcelable.Creator<ReferralAreaGroupRes> CREATOR = new Parcelable.Creator<ReferralAreaGroupRes>() {
		public ReferralAreaGroupRes createFromParcel(Parcel in) {
			return new ReferralAreaGroupRes(in);
		}

		public ReferralAreaGroupRes[] newArray(int size) {
			return new ReferralAreaGroupRes[size];
		}
	};

	protected ReferralAreaGroupRes(Parcel in) {
		this.areaName = in.readString();
		// Each element is rebuilt through ReferralHosRes.CREATOR, so the list comes back as new
		// objects rather than the instances that were written.
		this.hospitals = in.createTypedArrayList(ReferralHosRes.CREATOR);
	}
	
	public ReferralAreaGroupRes() {
	}
}
