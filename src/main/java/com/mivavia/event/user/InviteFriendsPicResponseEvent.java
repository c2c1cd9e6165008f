/*
 * Carries an InviteFriendsPicResponse result with a tag and the success flag given to BaseEvent.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.InviteFriendsPicResponse;

public class InviteFriendsPicResponseEvent extends BaseEvent {
    private InviteFriendsPicResponse response;
    private String tag;
    public InviteFriendsPicResponseEvent(boolean success,InviteFriendsPicResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * This constructor has no response parameter, so the assignment reads the field itself. The
     * response keeps its default null, and getResponse returns null.
     */
    public InviteFriendsPicResponseEvent(boolean success,String tag){
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public InviteFriendsPicResponse getResponse() {
        return response;
    }
}
