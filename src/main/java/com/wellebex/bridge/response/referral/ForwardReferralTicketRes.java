/*
 * Carries the result of forwarding a referral ticket: its numeric id, its ticket number, and two
 * times kept as strings. Values are set and read through plain accessors, with no parsing or
 * checks.
 */
package com.wellebex.bridge.response.referral;

public class ForwardReferralTicketRes {
	private String expireTime;

	private String forwardTime;

	/**
	 * This is a boxed Long, so it stays null until a value is set.
	 */
	private Long rtId;

	private String rtNo;


	 public String getExpireTime (){
		 return this.expireTime;
	 }

	 public String getForwardTime (){
		 return this.forwardTime;
	 }

	 public Long getRtId (){
		 return this.rtId;
	 }

	 public String getRtNo (){
		 return this.rtNo;
	 }

	 public void setExpireTime (String expireTime){
		 this.expireTime=expireTime;
	 }

	 public void setForwardTime (String forwardTime){
		 this.forwardTime=forwardTime;
	 }

	 public void setRtId (Long rtId){
		 this.rtId=rtId;
	 }

	 public void setRtNo (String rtNo){
		 this.rtNo=rtNo;
	 }

	 
}
