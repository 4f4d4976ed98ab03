/*
 * Data holder for one function entry, which the adapter reads. It carries an int id, a display
 * name, an icon address and a flag for the new marker.
 */
package com.wellebex.ui.chatwidget.entity;

/**
 * 聊天的一项功能：编号、名称、图标地址以及是否显示“新”标记。
 */
public class ChatFunctionRes {

	private int funId;

	private String funName;

	/** 图标地址，交给ImageLoader加载 */
	private String funPicName;

	/**
	 * This defaults to false, so the marker stays hidden unless the flag is set.
	 */
	private boolean newFlag;

	public int getFunId() {
		return funId;
	}

	public void setFunId(int funId) {
		this.funId = funId;
	}

	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}

	public String getFunPicName() {
		return funPicName;
	}

	public void setFunPicName(String funPicName) {
		this.funPicName = funPicName;
	}

	public boolean isNewFlag() {
		return newFlag;
	}

	public void setNewFlag(boolean newFlag) {
		this.newFlag = newFlag;
	}
}
