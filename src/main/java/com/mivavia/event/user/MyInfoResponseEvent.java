/*
 * Carries a MyInfoResponse result with a tag and the success flag given to BaseEvent. The response
 * is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.MyInfoResponse;

public class MyInfoResponseEvent extends BaseEvent {
    private MyInfoResponse response;
    private String tag;
    public MyInfoResponseEvent(boolean success,MyInfoResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public MyInfoResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public MyInfoResponse getResponse() {
        return response;
    }
}
