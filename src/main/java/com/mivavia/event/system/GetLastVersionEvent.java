/*
 * Carries a latest-version lookup result with no tag. The GetLastVersionResponse is set only by
 * the two-argument constructor; after the one-argument form, getResponse returns null.
 */
package com.mivavia.event.system;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.system.GetLastVersionResponse;

public class GetLastVersionEvent extends BaseEvent {
    private GetLastVersionResponse response;

    public GetLastVersionEvent(boolean success) {
        super(success);
    }

    public GetLastVersionEvent(boolean success,GetLastVersionResponse response) {
        super(success);
        this.response=response;
    }

    public GetLastVersionResponse getResponse() {
        return response;
    }
}
