/*
 * Carries a ShareXCListResponse result: the success flag goes to BaseEvent, the tag is kept as
 * given, and the response is set only by the three-argument constructor.
 */
package com.mivavia.event.share;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.share.ShareXCListResponse;

public class ShareXCListResponseEvent extends BaseEvent {
    private ShareXCListResponse response;
    private String tag;
    public ShareXCListResponseEvent(boolean success,ShareXCListResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public ShareXCListResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public ShareXCListResponse getResponse() {
        return response;
    }
}
