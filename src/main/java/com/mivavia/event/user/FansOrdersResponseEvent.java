/*
 * Carries a FansOrdersResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.FansOrdersResponse;

public class FansOrdersResponseEvent extends BaseEvent {
    private FansOrdersResponse response;
    private String tag;
    public FansOrdersResponseEvent(boolean success,FansOrdersResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public FansOrdersResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public FansOrdersResponse getResponse() {
        return response;
    }
}
