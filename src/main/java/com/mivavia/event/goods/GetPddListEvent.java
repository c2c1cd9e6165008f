package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.PddGoodsListResponse;

/**
 * Bus event for a PDD goods page request: a success flag, the PddGoodsListResponse when given, and
 * a tag that lets subscribers tell which request it answers.
 */
public class GetPddListEvent extends BaseEvent {
    private PddGoodsListResponse response;
    private String tag;

    public GetPddListEvent(boolean success, PddGoodsListResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null.
     */
    public GetPddListEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public PddGoodsListResponse getResponse() {
        return response;
    }
}
