/*
 * Carries a user's account and payment-binding state as plain fields, each with a getter and
 * setter and no logic between them. The boolean flags start false and the strings start null until
 * a setter or a field-based mapper fills them, so an unset value cannot be told apart from an
 * explicit false or a missing string.
 */
package com.mivavia.model.user;

public class AccountResponse {
    private String mobile;
    /**
     * The weChat and alipay flags are separate from the weChatNo, alipay_Id and alipayName
     * strings, so a flag and its matching text are set independently and nothing here keeps them
     * consistent.
     */
    private boolean weChat;
    private boolean alipay;
    /**
     * The underscore in alipay_Id carries into the accessor names, and a field-based JSON mapper
     * binds this field by that exact name, so renaming it changes which key it reads.
     */
    private String alipay_Id;
    private String alipayName;
    private String weChatNo;
    private String identityCard;
    private boolean paymentPassword;
    private boolean withdraw1RMB;
    /**
     * Because the field keeps its is prefix, the accessors become isIsWechatWithdrawAuth and
     * setIsWechatWithdrawAuth, which bean introspection reads as a property named
     * isWechatWithdrawAuth.
     */
    private boolean isWechatWithdrawAuth;
    private String lastWechatWithDrawName;//授权过 记录最近授权提现的微信号
    private boolean isAliWithdrawAuth;
    private String lastAliWithDrawName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isWeChat() {
        return weChat;
    }

    public void setWeChat(boolean weChat) {
        this.weChat = weChat;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public String getAlipay_Id() {
        return alipay_Id;
    }

    public void setAlipay_Id(String alipay_Id) {
        this.alipay_Id = alipay_Id;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public boolean isPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(boolean paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public boolean isWithdraw1RMB() {
        return withdraw1RMB;
    }

    public void setWithdraw1RMB(boolean withdraw1RMB) {
        this.withdraw1RMB = withdraw1RMB;
    }

    public boolean isIsWechatWithdrawAuth() {
        return isWechatWithdrawAuth;
    }

    public void setIsWechatWithdrawAuth(boolean isWechatWithdrawAuth) {
        this.isWechatWithdrawAuth = isWechatWithdrawAuth;
    }

    public String getLastWechatWithDrawName() {
        return lastWechatWithDrawName;
    }

    public void setLastWechatWithDrawName(String lastWechatWithDrawName) {
        this.lastWechatWithDrawName = lastWechatWithDrawName;
    }

    public boolean isIsAliWithdrawAuth() {
        return isAliWithdrawAuth;
    }

    /**
     * The parameter drops the is prefix, so the bare assignment reaches the field without a this
     * qualifier.
     */
    public void setIsAliWithdrawAuth(boolean aliWithdrawAuth) {
        isAliWithdrawAuth = aliWithdrawAuth;
    }

    public String getLastAliWithDrawName() {
        return lastAliWithDrawName;
    }

    public void setLastAliWithDrawName(String lastAliWithDrawName) {
        this.lastAliWithDrawName = lastAliWithDrawName;
    }
}
