/*
 * Write-only holder for one withdrawal request: each of the four setters stores its argument
 * unchanged, with no check on the amount or on either source id.
 */
package com.mivavia.model.user;

/**
 * A withdrawal: accountType 0 WeChat, 1 Alipay.
 */
public class WithdrawRequest {
    /**
     * Kept as given, with no rounding and no sign check.
     */
    private double amount;
    private int accountType;
    private int withdrawAliSource;
    private int withdrawWeChatSource;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setWithdrawAliSource(int withdrawAliSource) {
        this.withdrawAliSource = withdrawAliSource;
    }

    public void setWithdrawWeChatSource(int withdrawWeChatSource) {
        this.withdrawWeChatSource = withdrawWeChatSource;
    }
}
