/*
 * Carries a ShareZWListResponse result: the success flag goes to BaseEvent, the tag is kept as
 * given, and the response is set only by the three-argument constructor.
 */
package com.mivavia.event.share;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.share.ShareZWListResponse;

public class ShareZWListResponseEvent extends BaseEvent {
    private ShareZWListResponse response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public ShareZWListResponseEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public ShareZWListResponseEvent(boolean success,ShareZWListResponse response,String tag){
        super(success);
        this.tag=tag;
        this.response=response;
    }

    public String getTag() {
        return tag;
    }

    public ShareZWListResponse getResponse() {
        return response;
    }
}
