/*
 * Reports an SMS-code request result with only a tag beside the success flag given to BaseEvent.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;

public class GetSmsCodeEvent extends BaseEvent {
    private String tag;
    public GetSmsCodeEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }
}
