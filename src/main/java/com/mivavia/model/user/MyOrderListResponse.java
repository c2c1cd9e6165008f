/*
 * Carries a page of the user's own orders. Each OrdersBean describes one order: goods id, name,
 * image and quantity, price, the reward as text, payment and earning times, and the platform and
 * status codes noted on their fields.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the user's orders (Orders).
 */
public class MyOrderListResponse {
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        /**
         * realOrderId is the order's own id text, separate from goodsId.
         */
        private String realOrderId;
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        /**
         * goodsNum is the item count; price is a double, and the class computes no line total from
         * the two.
         */
        private int goodsNum;
        private double price;
        private String score;
        private String paymentTime;
        /**
         * Kept as text like paymentTime, so the two times can only be compared after parsing.
         */
        private String earningTime;
        /**
         * 0 Taobao, 1 PDD, 2/11/12 JD, 3 Meituan, 4 Ele.me.
         */
        private int type;
        /**
         * 0 paid, 1 settling, 2 paid out, 9 invalid.
         */
        private int status;

        public String getRealOrderId() {
            return realOrderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public double getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getEarningTime() {
            return earningTime;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
