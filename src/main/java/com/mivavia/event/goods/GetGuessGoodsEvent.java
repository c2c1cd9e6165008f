package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.search.GetTbGoodsListResponse;

/**
 * Bus event for a guessed-goods request; it reuses the Taobao list model GetTbGoodsListResponse
 * and has a tag that lets subscribers tell which request it answers.
 */
public class GetGuessGoodsEvent extends BaseEvent {
    private GetTbGoodsListResponse response;
    private String tag;

    public GetGuessGoodsEvent(boolean success, GetTbGoodsListResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess first.
     */
    public GetGuessGoodsEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetTbGoodsListResponse getResponse() {
        return response;
    }
}
