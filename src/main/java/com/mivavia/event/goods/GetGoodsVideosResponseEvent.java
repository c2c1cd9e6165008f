package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GoodsVideoListResponse;

/**
 * Bus event for a goods video list request: a success flag, the GoodsVideoListResponse when given,
 * and a tag that lets subscribers tell which request it answers.
 */
public class GetGoodsVideosResponseEvent extends BaseEvent {
    private GoodsVideoListResponse response;
    private String tag;

    public GetGoodsVideosResponseEvent(boolean success, GoodsVideoListResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess before reading it.
     */
    public GetGoodsVideosResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GoodsVideoListResponse getResponse() {
        return response;
    }
}
