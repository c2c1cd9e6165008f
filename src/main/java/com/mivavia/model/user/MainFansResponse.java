/*
 * Holds a fan summary in two halves: the fan's own id, normal and direct fan counts, amount,
 * WeChat number and goldSeller flag, and a parallel set of inviter-prefixed fields describing the
 * inviter. Each field has a plain getter and setter, and no field is computed from another, so
 * counts, amounts and flags are exactly what the filler supplied. Int fields default to 0,
 * booleans to false and strings to null, so a missing inviter shows up as zeros and nulls rather
 * than as an absent object.
 */
package com.mivavia.model.user;

public class MainFansResponse {
	private int fanId;
	private int normalFansNum;
	private int directlyFansNum;
	/**
	 * amount is a double while the matching inviterAmount is a String, so comparing or adding the
	 * two first needs inviterAmount parsed, which fails on null or non-numeric text.
	 */
	private double amount;
	private String inviterAmount;
	private int inviterNormalFansNum;
	private int inviterDirectlyFansNum;
	private String inviterNickName;
	private String inviterWeChatNo;
	/**
	 * inviterId reads 0 when never set, which cannot be told apart from a real id of 0.
	 */
	private int inviterId;
	private String inviterMobile;
	private String inviterAvatar;
	private int inviterLevel;
	/**
	 * registrationTime stays a raw String; no parsing or format check happens here, so date
	 * handling is left to the code that reads it.
	 */
	private String registrationTime;
	private String inviterQQNo;
	private String inviterInvitationCode;
	private String weChatNo;
	private boolean goldSeller;

	/**
	 * The inviterKuaiFan and inviterGoldSeller flags default to false and use the usual isX and
	 * setX accessor pair, with names kept exactly as the fields spell them.
	 */
	private boolean inviterKuaiFan;
	private boolean inviterGoldSeller;

	public boolean isInviterGoldSeller() {
		return inviterGoldSeller;
	}

	public void setInviterGoldSeller(boolean inviterGoldSeller) {
		this.inviterGoldSeller = inviterGoldSeller;
	}

	public boolean isInviterKuaiFan() {
		return inviterKuaiFan;
	}

	public void setInviterKuaiFan(boolean inviterKuaiFan) {
		this.inviterKuaiFan = inviterKuaiFan;
	}

	public boolean isGoldSeller() {
		return goldSeller;
	}
	public void setGoldSeller(boolean goldSeller) {
		this.goldSeller = goldSeller;
	}
	public String getWeChatNo() {
		return weChatNo;
	}
	public void setWeChatNo(String weChatNo) {
		this.weChatNo = weChatNo;
	}
	public String getInviterInvitationCode() {
		return inviterInvitationCode;
	}
	public void setInviterInvitationCode(String inviterInvitationCode) {
		this.inviterInvitationCode = inviterInvitationCode;
	}
	public String getInviterQQNo() {
		return inviterQQNo;
	}
	public void setInviterQQNo(String inviterQQNo) {
		this.inviterQQNo = inviterQQNo;
	}
	public int getFanId() {
		return fanId;
	}
	public void setFanId(int fanId) {
		this.fanId = fanId;
	}
	public int getNormalFansNum() {
		return normalFansNum;
	}
	public void setNormalFansNum(int normalFansNum) {
		this.normalFansNum = normalFansNum;
	}
	public int getDirectlyFansNum() {
		return directlyFansNum;
	}
	public void setDirectlyFansNum(int directlyFansNum) {
		this.directlyFansNum = directlyFansNum;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public int getInviterNormalFansNum() {
		return inviterNormalFansNum;
	}
	public void setInviterNormalFansNum(int inviterNormalFansNum) {
		this.inviterNormalFansNum = inviterNormalFansNum;
	}
	public int getInviterDirectlyFansNum() {
		return inviterDirectlyFansNum;
	}
	public void setInviterDirectlyFansNum(int inviterDirectlyFansNum) {
		this.inviterDirectlyFansNum = inviterDirectlyFansNum;
	}

	public String getInviterAmount() {
		return inviterAmount;
	}

	public void setInviterAmount(String inviterAmount) {
		this.inviterAmount = inviterAmount;
	}

	public String getInviterNickName() {
		return inviterNickName;
	}
	public void setInviterNickName(String inviterNickName) {
		this.inviterNickName = inviterNickName;
	}
	public String getInviterWeChatNo() {
		return inviterWeChatNo;
	}
	public void setInviterWeChatNo(String inviterWeChatNo) {
		this.inviterWeChatNo = inviterWeChatNo;
	}
	public int getInviterId() {
		return inviterId;
	}
	public void setInviterId(int inviterId) {
		this.inviterId = inviterId;
	}
	public String getInviterMobile() {
		return inviterMobile;
	}
	public void setInviterMobile(String inviterMobile) {
		this.inviterMobile = inviterMobile;
	}
	public String getInviterAvatar() {
		return inviterAvatar;
	}
	public void setInviterAvatar(String inviterAvatar) {
		this.inviterAvatar = inviterAvatar;
	}
	public int getInviterLevel() {
		return inviterLevel;
	}
	public void setInviterLevel(int inviterLevel) {
		this.inviterLevel = inviterLevel;
	}
	public String getRegistrationTime() {
		return registrationTime;
	}
	public void setRegistrationTime(String registrationTime) {
		this.registrationTime = registrationTime;
	}
}
