/*
 * Carries a page of orders. Each OrdersBean holds the order id, goods title and image, price,
 * status code, creation time text, and the express company and tracking number. All fields are
 * read-only.
 */
package com.mivavia.model.mall;

import java.util.List;

/**
 * One page of mall orders (Goods/orders).
 */
public class MallOrderListResponse {
    /**
     * Stays null until something fills it, since the class has no setter or constructor for it;
     * getOrders returns it as is.
     */
    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String orderId;
        private String goodsTitle;
        private String image;
        private double price;
        /**
         * 0 unpaid, 1 paid, 2 shipped, 3 received, 9 closed.
         */
        private int status;
        private String createdTime;
        private String express;
        private String expressNo;

        public String getOrderId() {
            return orderId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getExpress() {
            return express;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
