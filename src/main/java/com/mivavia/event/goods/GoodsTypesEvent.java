package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GoodsTypes;

/**
 * Bus event for a goods category request: a success flag, the GoodsTypes list when given, and a
 * tag that lets subscribers tell which request it answers.
 */
public class GoodsTypesEvent extends BaseEvent {
    private GoodsTypes response;
    private String tag;

    public GoodsTypesEvent(boolean success, GoodsTypes response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getGoodsTypes returns null.
     */
    public GoodsTypesEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GoodsTypes getGoodsTypes() {
        return response;
    }
}
