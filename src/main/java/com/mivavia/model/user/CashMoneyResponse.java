/*
 * Describes one cash-out option by an int id, with money and goldCoin kept as strings, plus
 * canCash and isSelect flags and a reason string. No value is derived from another, so reason and
 * canCash are set independently.
 */
package com.mivavia.model.user;

public class CashMoneyResponse {
	private int id;
	private String money;
	private String goldCoin;
	private boolean canCash;
	/**
	 * Because this boolean field is named isSelect, its accessors are isSelect and setSelect,
	 * which bean tools read as a property called select.
	 */
	private boolean isSelect;
	private String reason;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getGoldCoin() {
		return goldCoin;
	}
	public void setGoldCoin(String goldCoin) {
		this.goldCoin = goldCoin;
	}
	public boolean isCanCash() {
		return canCash;
	}
	public void setCanCash(boolean canCash) {
		this.canCash = canCash;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
}
