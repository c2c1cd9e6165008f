/*
 * Carries a MyOrderListResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.MyOrderListResponse;

public class MyOrderListResponseEvent extends BaseEvent {
    private MyOrderListResponse response;
    private String tag;
    public MyOrderListResponseEvent(boolean success,MyOrderListResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public MyOrderListResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public MyOrderListResponse getResponse() {
        return response;
    }
}
