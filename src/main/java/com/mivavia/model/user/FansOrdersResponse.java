/*
 * Carries a page of fan orders. Each OrdersBean has the real order id, the fan's name and avatar,
 * the payment time, the price, the reward as text, and three int codes (bountyType, type and
 * status) whose meanings are noted on those fields.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the fans' orders (Orders/fans).
 */
public class FansOrdersResponse {
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String realOrderId;
        private String nickName;
        private String avatar;
        private String paymentTime;
        /**
         * A double, so sums taken over many orders can build up rounding error.
         */
        private double price;
        /**
         * The reward amount as text; bountyType tells in which unit it is paid.
         */
        private String score;
        /**
         * 10: the reward is paid in gold beans, otherwise in gold.
         */
        private int bountyType;
        /**
         * 0 Taobao, 1 PDD, 2/11/12 JD, 3 Meituan, 4 Ele.me.
         */
        private int type;
        /**
         * 0 ordered, 1 confirmed, 2 paid out, 9 invalid.
         */
        private int status;

        public String getRealOrderId() {
            return realOrderId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public double getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public int getBountyType() {
            return bountyType;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
