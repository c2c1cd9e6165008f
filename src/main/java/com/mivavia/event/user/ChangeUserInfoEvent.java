/*
 * Carries a ChangeUserInfo result with a tag and the success flag given to BaseEvent. The response
 * is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.ChangeUserInfo;

public class ChangeUserInfoEvent extends BaseEvent {
    private ChangeUserInfo response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public ChangeUserInfoEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public ChangeUserInfoEvent(boolean success,ChangeUserInfo response,String tag){
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public ChangeUserInfo getResponse() {
        return response;
    }
}
