/*
 * Carries a success flag, an optional PddGoodsType payload and a tag string, all fixed at
 * construction and read back only through getters.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.PddGoodsType;

public class PddGoodsTypeEvent extends BaseEvent {
    private PddGoodsType response;
    private String tag;

    public PddGoodsTypeEvent(boolean isSuccess, PddGoodsType response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * This form has no payload, so response stays null and callers reading getResponse must handle
     * null.
     */
    public PddGoodsTypeEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public PddGoodsType getResponse() {
        return response;
    }
}
