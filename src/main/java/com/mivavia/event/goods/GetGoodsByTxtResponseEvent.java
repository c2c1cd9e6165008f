package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetGoodsByTxtResponse;

/**
 * Bus event for a goods-by-text request: a success flag, the GetGoodsByTxtResponse when given, and
 * a tag that lets subscribers tell which request it answers.
 */
public class GetGoodsByTxtResponseEvent extends BaseEvent {
    private GetGoodsByTxtResponse response;
    private String tag;

    public GetGoodsByTxtResponseEvent(boolean success, GetGoodsByTxtResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess before reading it.
     */
    public GetGoodsByTxtResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetGoodsByTxtResponse getResponse() {
        return response;
    }
}
