/*
 * Carries a share-goods list result: the success flag goes to BaseEvent, the tag is kept as given,
 * and the ShareGoodsListResponse is set only by the three-argument constructor.
 */
package com.mivavia.event.share;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.share.ShareGoodsListResponse;

public class ShareGoodsListResponseEvent extends BaseEvent {
    private ShareGoodsListResponse response;
    private String tag;
    public ShareGoodsListResponseEvent(boolean success,ShareGoodsListResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public ShareGoodsListResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public ShareGoodsListResponse getResponse() {
        return response;
    }
}
