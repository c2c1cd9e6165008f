/*
 * Carries a MainFansResponse result with no tag. The response is set only by the two-argument
 * constructor; after the one-argument form, getResponse returns null.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.MainFansResponse;

public class GetMainFansEvent extends BaseEvent {
    private MainFansResponse response;
    public GetMainFansEvent(boolean success) {
        super(success);
    }

    public GetMainFansEvent(boolean success, MainFansResponse response) {
        super(success);
        this.response=response;
    }

    public MainFansResponse getResponse() {
        return response;
    }
}
