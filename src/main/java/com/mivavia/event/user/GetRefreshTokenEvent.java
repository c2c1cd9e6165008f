/*
 * Carries a refresh-token result as a GetTokenResponse with a tag and the success flag given to
 * BaseEvent. The response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.GetTokenResponse;

public class GetRefreshTokenEvent extends BaseEvent{
    private GetTokenResponse response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public GetRefreshTokenEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public GetRefreshTokenEvent(boolean success,GetTokenResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public GetTokenResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
