/*
 * Carries a fanId and an int stock count for a gift request; neither is checked here, so zero or
 * negative counts pass through.
 */
package com.mivavia.model.user;

//赠送申请
public class PostStocksGive {
	private int fanId;
	private int stocks;//赠送的股数
	
	public int getFanId() {
		return fanId;
	}
	public void setFanId(int fanId) {
		this.fanId = fanId;
	}
	public int getStocks() {
		return stocks;
	}
	public void setStocks(int stocks) {
		this.stocks = stocks;
	}
}
