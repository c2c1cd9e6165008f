/*
 * Holds a success flag, an optional MallGoodsListResponse payload and a tag string, all fixed once
 * the event is built.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.MallGoodsListResponse;

public class MallGoodsListResponseEvent extends BaseEvent {

    private MallGoodsListResponse response;
    private String tag;

    public MallGoodsListResponseEvent(boolean isSuccess, MallGoodsListResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Payload-free form: response stays null, and getResponse returns null.
     */
    public MallGoodsListResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public MallGoodsListResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
