/*
 * Carries a MyScoreResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.MyScoreResponse;

public class MyScoreResponseEvent extends BaseEvent {
    private MyScoreResponse response;
    private String tag;
    public MyScoreResponseEvent(boolean success,MyScoreResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public MyScoreResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public MyScoreResponse getResponse() {
        return response;
    }
}
