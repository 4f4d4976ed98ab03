/*
 * Pairs a consultation business event with a String key, both fixed at construction. The event is
 * one of SAVE, SAVE_SUCCESS, SAVE_FAIL or READY.
 */
package com.wellebex.bridge.event;

/**
 * 
 * @Description: 用户会诊通知事件
 */
public class UserConsBizEvent {
	private ConsBizEvent event;
	private String key;

	public enum ConsBizEvent {
		SAVE, SAVE_SUCCESS, SAVE_FAIL, READY;
	}

	public UserConsBizEvent(ConsBizEvent event, String key) {
		super();
		this.event = event;
		this.key = key;
	}

	public ConsBizEvent getEvent() {
		return event;
	}

	public String getKey() {
		return key;
	}

}
