/*
 * Describes the destination side of a referral: the reason, the time, the target doctor and
 * department, and a numeric workflow status paired with a text description. Fields are set and
 * read through plain accessors. Nothing here ties the status code to its description, so a caller
 * that sets one must set the other itself.
 */
package com.wellebex.bridge.response.referral;

public class ForwardToInfoRes {
	/**
	 * 转诊原因
	 */
	private String forwardReason;

	/**
	 * 转诊时间
	 */
	private String forwardTime;

	/**
	 * 转诊事件流程的状态
	 */
	private Integer fwdRequestStatus;

	/**
	 * This is the display text for fwdRequestStatus, stored on its own and never derived from the
	 * code in this class.
	 */
	private String fwdRequestStatusDesc;

	/**
	 * 转诊医生
	 */
	private String toDocName;

	/**
	 * 转诊科室
	 */
	private String toSectName;


	 public String getForwardReason (){
		 return this.forwardReason;
	 }

	 /**
	  * Returns the time exactly as the string that was stored; it is not parsed here.
	  */
	 public String getForwardTime (){
		 return this.forwardTime;
	 }

	 public Integer getFwdRequestStatus (){
		 return this.fwdRequestStatus;
	 }

	 public String getFwdRequestStatusDesc (){
		 return this.fwdRequestStatusDesc;
	 }

	 public String getToDocName (){
		 return this.toDocName;
	 }

	 public String getToSectName (){
		 return this.toSectName;
	 }

	 public void setForwardReason (String forwardReason){
		 this.forwardReason=forwardReason;
	 }

	 public void setForwardTime (String forwardTime){
		 this.forwardTime=forwardTime;
	 }

	 public void setFwdRequestStatus (Integer fwdRequestStatus){
		 this.fwdRequestStatus=fwdRequestStatus;
	 }

	 public void setFwdRequestStatusDesc (String fwdRequestStatusDesc){
		 this.fwdRequestStatusDesc=fwdRequestStatusDesc;
	 }

	 public void setToDocName (String toDocName){
		 this.toDocName=toDocName;
	 }

	 public void setToSectName (String toSectName){
		 this.toSectName=toSectName;
	 }

	 
}
