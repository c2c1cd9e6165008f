/*
 * Nests the ranking under yesterday. A YesterdayBean holds the update time text and a list of
 * RanksBean items, each with a rank number, nickname, avatar, and stocks and score as doubles.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * The gold-bean ranking (Stocks/ranking) as of yesterday.
 */
public class StocksRankResponse {
    /**
     * Stays null unless filled; getYesterday then returns null, so callers check it before calling
     * getRanks.
     */
    private YesterdayBean yesterday;

    public YesterdayBean getYesterday() {
        return yesterday;
    }

    public static class YesterdayBean {
        private String updatedTimeStr;
        private List<RanksBean> ranks;

        public String getUpdatedTimeStr() {
            return updatedTimeStr;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public static class RanksBean {
            /**
             * The rank is stored with each entry, not worked out from its position in the list.
             */
            private int rank;
            private String nickName;
            private String avatar;
            private double stocks;
            private double score;

            public int getRank() {
                return rank;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public double getStocks() {
                return stocks;
            }

            public double getScore() {
                return score;
            }
        }
    }
}
