/*
 * Carries only a success flag and a tag string; it has no payload.
 */
package com.mivavia.event.home;

import com.mivavia.event.BaseEvent;

public class SignedEvent extends BaseEvent{
    private String tag;
    public SignedEvent(boolean isSuccess,String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag(){
        return tag;
    }
}
