package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetPddShopLink;

/**
 * Bus event for a PDD shop link request: a success flag, the GetPddShopLink result when given, and
 * a tag that lets subscribers tell which request it answers.
 */
public class GetPddShopLinkEvent extends BaseEvent {
    private GetPddShopLink response;
    private String tag;

    public GetPddShopLinkEvent(boolean success, GetPddShopLink response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getGetPddShopLink returns null.
     */
    public GetPddShopLinkEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetPddShopLink getGetPddShopLink() {
        return response;
    }
}
