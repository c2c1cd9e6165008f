/*
 * Holds a success flag, a tag string and an optional MallGoodsDetailResponse payload; the two
 * constructors differ only in whether the payload is set.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.MallGoodsDetailResponse;

public class MallGoodsDetailResponseEvent extends BaseEvent{

    private String tag;
    private MallGoodsDetailResponse response;

    /**
     * Response stays null in this form, so getResponse returns null.
     */
    public MallGoodsDetailResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public MallGoodsDetailResponseEvent(boolean isSuccess, MallGoodsDetailResponse response, String tag) {
        super(isSuccess);
        this.tag = tag;
        this.response = response;
    }

    public String getTag() {
        return tag;
    }

    public MallGoodsDetailResponse getResponse() {
        return response;
    }
}
