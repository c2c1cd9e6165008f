/*
 * Pairs two DayBean values, today and yesterday, each with the user's own order count and bounty
 * and the fans' order count and bounty.
 */
package com.mivavia.model.user;

/**
 * Estimated earnings of today and yesterday (Orders/estimated).
 */
public class EstimateResponse {
    private DayBean today;
    private DayBean yesterday;

    public DayBean getToday() {
        return today;
    }

    public DayBean getYesterday() {
        return yesterday;
    }

    public static class DayBean {
        /**
         * All four fields are int, so bounties carry no fraction here; a day that is never filled
         * leaves its DayBean null.
         */
        private int orders;
        private int orderBounty;
        private int fansOrders;
        private int fansOrderBounty;

        public int getOrders() {
            return orders;
        }

        public int getOrderBounty() {
            return orderBounty;
        }

        public int getFansOrders() {
            return fansOrders;
        }

        public int getFansOrderBounty() {
            return fansOrderBounty;
        }
    }
}
