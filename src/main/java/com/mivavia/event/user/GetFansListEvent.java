/*
 * Carries a FansListResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.FansListResponse;

public class GetFansListEvent extends BaseEvent {
    private FansListResponse response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public GetFansListEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public GetFansListEvent(boolean success,FansListResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public FansListResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
