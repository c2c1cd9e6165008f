/*
 * Bus event for a Taobao goods list request: a success flag, the parsed list response and a tag
 * that lets subscribers tell which request it answers.
 */
package com.mivavia.event;

import com.mivavia.model.search.GetTbGoodsListResponse;

public class GetTbListEvent extends BaseEvent {
    private GetTbGoodsListResponse response;
    private String tag;

    public GetTbListEvent(boolean success, GetTbGoodsListResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getGetTbGoodsListResponse returns null.
     */
    public GetTbListEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetTbGoodsListResponse getGetTbGoodsListResponse() {
        return response;
    }
}
