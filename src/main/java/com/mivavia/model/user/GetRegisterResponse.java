/*
 * Pairs a registerOver flag with an int fanId, which read false and 0 until they are set.
 */
package com.mivavia.model.user;

public class GetRegisterResponse {
	private boolean registerOver;
	private int fanId;
	
	public boolean isRegisterOver() {
		return registerOver;
	}
	public void setRegisterOver(boolean registerOver) {
		this.registerOver = registerOver;
	}
	public int getFanId() {
		return fanId;
	}
	public void setFanId(int fanId) {
		this.fanId = fanId;
	}
	
}
