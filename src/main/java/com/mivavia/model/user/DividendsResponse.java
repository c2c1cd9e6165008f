/*
 * Carries the dividend total and a page of records, each with an event time text and a score. The
 * total and the scores are kept as text, so they need parsing before any arithmetic.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the dividend records (Stocks/bounty/record) and their total.
 */
public class DividendsResponse {
    private String total;
    private List<RecordBean> record;

    public String getTotal() {
        return total;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String eventTimeStr;
        private String score;

        public String getEventTimeStr() {
            return eventTimeStr;
        }

        public String getScore() {
            return score;
        }
    }
}
