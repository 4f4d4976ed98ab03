/*
 * Holds one security question and its id, and implements Parcelable so instances can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same order,
 * id then text, or the two strings swap.
 */
package com.wellebex.netbus.v1.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密保问题
 */
public class SecurityQuestionRes implements Parcelable {

	private String questionId;
	
	private String question;

	/**
	 * 获取密保问题
	 */
	public String getQuestion() {
		return question;
	}

	/**
	 * 获取密保问题ID
	 */
	public String getQuestionId() {
		return questionId;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(questionId);
		dest.writeString(question);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them.
	 */
	public SecurityQuestionRes(Parcel in) {
		questionId = in.readString();
		question = in.readString();
	}

	/**
	 * 用户问题Parcelable实现
	 */
	public static final Parcelable.Creator<SecurityQuestionRes> CREATOR = new Parcelable.Creator<SecurityQuestionRes>() {
		@Override
		public SecurityQuestionRes createFromParcel(Parcel in) {
			return new SecurityQuestionRes(in);
		}

		@Override
		public SecurityQuestionRes[] newArray(int size) {
			return new SecurityQuestionRes[size];
		}
	};
	
	/**
	 * Leaves both fields null, for filling in through the setters.
	 */
	public SecurityQuestionRes() {
		
	}
}
