/*
 * Returns the created referral ticket's id, number, creation time and expiry time, and is
 * Parcelable for passing between Android components. writeToParcel writes rtId, rtNo, createTime
 * and expireTime in that order, and the Parcel constructor reads them back in the same order.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralCreateRes implements Parcelable{
	private String createTime;

	private String expireTime;

	private Long rtId;

	private String rtNo;


	 public String getCreateTime (){
		 return this.createTime;
	 }

	 public String getExpireTime (){
		 return this.expireTime;
	 }

	 public Long getRtId (){
		 return this.rtId;
	 }

	 public String getRtNo (){
		 return this.rtNo;
	 }

	 public void setCreateTime (String createTime){
		 this.createTime=createTime;
	 }

	 public void setExpireTime (String expireTime){
		 this.expireTime=expireTime;
	 }

	 public void setRtId (Long rtId){
		 this.rtId=rtId;
	 }

	 public void setRtNo (String rtNo){
		 this.rtNo=rtNo;
	 }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue is used because rtId is a boxed Long that may be null. It writes a type tag
		// with the value, so a null id survives the round trip.
		dest.writeValue(this.rtId);
		dest.writeString(this.rtNo);
		dest.writeString(this.createTime);
		dest.writeString(this.expireTime);
	}

	public static final Parcelable.Creator<ReferralCreateRes> CREATOR = new Parcelable.Creator<ReferralCreateRes>() {
		public ReferralCreateRes createFromParcel(Parcel source) {
			return new ReferralCreateRes(source);
		}

		public ReferralCreateRes[] newArray(int size) {
			return new ReferralCreateRes[size];
		}
	};

	protected ReferralCreateRes(Parcel in) {
		// Reads back the tagged value and casts it to Long, so a null rtId comes back as null.
		this.rtId = (Long) in.readValue(Long.class.getClassLoader());
		this.rtNo = in.readString();
		this.createTime = in.readString();
		this.expireTime = in.readString();
	}
	
	public ReferralCreateRes(){
		
	}
}
