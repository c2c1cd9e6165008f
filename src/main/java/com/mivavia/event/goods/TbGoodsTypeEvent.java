/*
 * Carries a success flag, an optional TbGoodsType payload and a tag string, all set at
 * construction and read only through getters.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.TbGoodsType;

public class TbGoodsTypeEvent extends BaseEvent {
    private TbGoodsType response;
    private String tag;

    public TbGoodsTypeEvent(boolean isSuccess, TbGoodsType response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Response is left null here, so getResponse yields null.
     */
    public TbGoodsTypeEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public TbGoodsType getResponse() {
        return response;
    }
}
