/*
 * Carries a page of gold-bean records; each RecordBean has an event text, an event time text and
 * an increment stored as a double.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the gold-bean records (Stocks/record).
 */
public class MyGoldenListResponse {
    private List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String event;
        private String eventTime;
        /**
         * A signed double, so a negative value such as -5.0 would record a decrease.
         */
        private double increment;

        public String getEvent() {
            return event;
        }

        public String getEventTime() {
            return eventTime;
        }

        public double getIncrement() {
            return increment;
        }
    }
}
