/*
 * Carries the withdrawal total as text and a page of RecordBean items. Each item has an account
 * type and account, a double amount, a creation time text, a status code and a remark.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the user's withdrawals (fans/Withdraw) and their total.
 */
public class WithdrawHistoryResponse {
    private String totalAmount;
    private List<RecordBean> record;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        /**
         * 0 WeChat, 1 Alipay.
         */
        private int accountType;
        /**
         * The account text that goes with the accountType above.
         */
        private String account;
        private double amount;
        private String createdTime;
        /**
         * 0 pending, 1 paid, 2 refused (remark gives the reason).
         */
        private int status;
        /**
         * Plain text read through getRemark; it stays null when not filled.
         */
        private String remark;

        public int getAccountType() {
            return accountType;
        }

        public String getAccount() {
            return account;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
