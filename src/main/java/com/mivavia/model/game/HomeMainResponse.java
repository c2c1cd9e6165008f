package com.mivavia.model.game;

import java.util.List;

/**
 * Home page of the game (Main): the user's gold, level, the thresholds of the next levels, the
 * three ad slots and the scrolling headlines.
 */
public class HomeMainResponse {
    private int score;
    private int level;
    private int v1Score;
    private int v2Score;
    private List<AdsBean> ads;
    private List<HeadersBean> headers;

    public int getScore() {
        return score;
    }

    public int getLevel() {
        return level;
    }

    public int getV1Score() {
        return v1Score;
    }

    public int getV2Score() {
        return v2Score;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<HeadersBean> getHeaders() {
        return headers;
    }

    public static class AdsBean {
        private String id;
        /**
         * 0 can be watched, 1 waiting (nextSeconds left), 2 hidden.
         */
        private int status;
        private int amountNew;
        private int nextSeconds;
        /**
         * 0 Pangle (CSJ), 1 GDT, 2 Baidu.
         */
        private int adType;
        private String androidCode;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getAmountNew() {
            return amountNew;
        }

        public int getNextSeconds() {
            return nextSeconds;
        }

        public int getAdType() {
            return adType;
        }

        public String getAndroidCode() {
            return androidCode;
        }
    }

    public static class HeadersBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
