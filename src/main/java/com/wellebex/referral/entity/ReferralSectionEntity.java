/*
 * Holds one referral department entry, a parent section paired with a child section, plus a doctor
 * count and a checked flag. It travels between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is the hook the
 * platform calls to rebuild instances.
 */
package com.wellebex.referral.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 转诊科室实体类
 *
 **/
public class ReferralSectionEntity implements Parcelable
{
	private Long parentSectionId;
	private String parentSectionName;
	private Long childSectionId;
	private String childSectionName;
	/**
	 * Boxed Integer, so the count can be null when it was never set.
	 */
	private Integer docNum;
	/**
	 * Selection state for list display; it is carried through the Parcel like the data fields.
	 */
	private boolean isChecked;

	public ReferralSectionEntity()
	{

	}

	public Long getChildSectionId()
	{
		return childSectionId;
	}

	public String getChildSectionName()
	{
		return childSectionName;
	}

	public Integer getDocNum()
	{
		return docNum;
	}

	public Long getParentSectionId()
	{
		return parentSectionId;
	}

	public String getParentSectionName()
	{
		return parentSectionName;
	}

	public boolean isChecked()
	{
		return isChecked;
	}

	public void setChecked(boolean checked)
	{
		isChecked = checked;
	}

	public void setChildSectionId(Long childSectionId)
	{
		this.childSectionId = childSectionId;
	}

	public void setChildSectionName(String childSectionName)
	{
		this.childSectionName = childSectionName;
	}

	public void setDocNum(Integer docNum)
	{
		this.docNum = docNum;
	}

	public void setParentSectionId(Long parentSectionId)
	{
		this.parentSectionId = parentSectionId;
	}

	public void setParentSectionName(String parentSectionName)
	{
		this.parentSectionName = parentSectionName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The boxed ids and count use writeValue, which also records a type tag, so null values
		// survive the round trip.
		dest.writeValue(this.parentSectionId);
		dest.writeString(this.parentSectionName);
		dest.writeValue(this.childSectionId);
		dest.writeString(this.childSectionName);
		dest.writeValue(this.docNum);
		// Parcel has no plain boolean write here, so the flag is stored as 1 or 0.
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. A field added to only one side
	 * would shift every later read.
	 */
	protected ReferralSectionEntity(Parcel in)
	{
		this.parentSectionId = (Long) in.readValue(Long.class.getClassLoader());
		this.parentSectionName = in.readString();
		this.childSectionId = (Long) in.readValue(Long.class.getClassLoader());
		this.childSectionName = in.readString();
		this.docNum = (Integer) in.readValue(Integer.class.getClassLoader());
		// Any nonzero byte reads back as true, which matches the 1 written for a checked entry.
		this.isChecked = in.readByte() != 0;
	}

	public static final Parcelable.Creator<ReferralSectionEntity> CREATOR = new Parcelable.Creator<ReferralSectionEntity>()
	{
		@Override
		public ReferralSectionEntity createFromParcel(Parcel source)
		{
			return new ReferralSectionEntity(source);
		}

		@Override
		public ReferralSectionEntity[] newArray(int size)
		{
			return new ReferralSectionEntity[size];
		}
	};
}
