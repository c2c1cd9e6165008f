package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.PddPromotionUrlResponse;

/**
 * Bus event for a PDD promotion link request: a success flag, the PddPromotionUrlResponse with its
 * mobile and short URLs when given, and a caller tag.
 */
public class GetPddPromotionUrlEvent extends BaseEvent {
    private PddPromotionUrlResponse response;
    private String tag;

    public GetPddPromotionUrlEvent(boolean success, PddPromotionUrlResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess first.
     */
    public GetPddPromotionUrlEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public PddPromotionUrlResponse getResponse() {
        return response;
    }
}
