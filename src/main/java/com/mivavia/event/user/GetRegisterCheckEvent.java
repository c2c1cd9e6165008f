/*
 * Carries a GetRegisterCheckResponse result with a tag and the success flag given to BaseEvent.
 * The response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.GetRegisterCheckResponse;

public class GetRegisterCheckEvent extends BaseEvent{
    private GetRegisterCheckResponse response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public GetRegisterCheckEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;;
    }

    public GetRegisterCheckEvent(boolean success,GetRegisterCheckResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public GetRegisterCheckResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }

}
