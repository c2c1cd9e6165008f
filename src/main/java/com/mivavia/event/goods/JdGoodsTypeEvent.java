/*
 * Carries a success flag, an optional JdGoodsType payload and a tag string, all fixed at
 * construction and exposed only through getters.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.JdGoodsType;

public class JdGoodsTypeEvent extends BaseEvent {
    private JdGoodsType response;
    private String tag;

    public JdGoodsTypeEvent(boolean isSuccess, JdGoodsType response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Leaves response null, so getResponse returns null for events built with this constructor.
     */
    public JdGoodsTypeEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public JdGoodsType getResponse() {
        return response;
    }
}
