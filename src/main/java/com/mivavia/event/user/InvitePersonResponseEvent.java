/*
 * Carries an InvitePersonResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.InvitePersonResponse;

public class InvitePersonResponseEvent extends BaseEvent {
    private InvitePersonResponse response;
    private String tag;
    public InvitePersonResponseEvent(boolean success,InvitePersonResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The response stays null here, so getResponse returns null.
     */
    public InvitePersonResponseEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public InvitePersonResponse getResponse() {
        return response;
    }
}
