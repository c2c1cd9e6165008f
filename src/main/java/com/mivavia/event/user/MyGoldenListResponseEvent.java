/*
 * Carries a MyGoldenListResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.MyGoldenListResponse;

public class MyGoldenListResponseEvent extends BaseEvent{
    private MyGoldenListResponse response;
    private String tag;
    public MyGoldenListResponseEvent(boolean success,MyGoldenListResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public MyGoldenListResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public MyGoldenListResponse getResponse() {
        return response;
    }
}
