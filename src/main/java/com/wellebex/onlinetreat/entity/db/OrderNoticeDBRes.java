/*
 * Holds one stored order notice: an integer local key marked as the @Id column, and the order id
 * it refers to.
 */
package com.wellebex.onlinetreat.entity.db;

import com.wellebex.core.db.annotation.Id;

public class OrderNoticeDBRes {
	@Id
	private int localId;
	private long orderId;
	
	public int getLocalId() {
		return localId;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setLocalId(int localId) {
		this.localId = localId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

}
