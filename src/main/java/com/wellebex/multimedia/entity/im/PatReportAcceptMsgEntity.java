/*
 * Serializes the outcome of a patient report order, together with the doctor's session switch and
 * a renewal flag, under data beside the inherited event and classType.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.util.json.JsonMap;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

public class PatReportAcceptMsgEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -7480521442533506266L;
	/**
	 * This private field backs the overridden getOrderId and setOrderId, so those methods and
	 * toJsonString all use it rather than any inherited orderId state.
	 */
	private String orderId;          //订单ID
	private Integer status;          //病历状态，2是接单，3是拒单
	private Integer sessionSwitch;   //医生是否开启会话
	/**
	 * Because this is a Boolean, it has three states: true, false, and null when unset.
	 */
	private Boolean photoTextStatus; //图文订单是否允许续单
	@Override
	public String getOrderId() {
		return orderId;
	}
	public Boolean getPhotoTextStatus() {
		return photoTextStatus;
	}
	public Integer getSessionSwitch() {
		return sessionSwitch;
	}
	public Integer getStatus() {
		return status;
	}
	@Override
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPhotoTextStatus(Boolean photoTextStatus) {
		this.photoTextStatus = photoTextStatus;
	}
	public void setSessionSwitch(Integer sessionSwitch) {
		this.sessionSwitch = sessionSwitch;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	@Override
    public String toJsonString() {
        JsonMap json = new JsonMap();
        json.put("event", this.event);
        json.put("classType", this.classType);
        // status and sessionSwitch are written as the numbers given; nothing here limits status to
        // particular codes.
        JsonMap dataJson = new JsonMap();
        dataJson.put("orderId", this.orderId);
        dataJson.put("status", this.status);
        dataJson.put("sessionSwitch", this.sessionSwitch);
        dataJson.put("photoTextStatus", this.photoTextStatus);
        json.put("data", dataJson);
        return json.toString();
    }

}
