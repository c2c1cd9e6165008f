/*
 * Wraps a stock-ranking response and a string tag in a BaseEvent, with sticky passed to the
 * superclass and both fields exposed through getters.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.StocksRankResponse;

public class StocksRankResponseEvent extends BaseEvent{
    private StocksRankResponse response;
    private String tag;
    public StocksRankResponseEvent(boolean sticky, StocksRankResponse response, String tag) {
        super(sticky);
        this.response = response;
        this.tag = tag;
    }
    /**
     * Sets only the tag, so getResponse returns null for events built through this constructor.
     */
    public StocksRankResponseEvent(boolean sticky,String tag) {
        super(sticky);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public StocksRankResponse getResponse() {
        return response;
    }
}
