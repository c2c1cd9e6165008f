/*
 * Carries a DividendsResponse result with no tag. The response is set only by the two-argument
 * constructor; after the one-argument form, getResponse returns null.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.DividendsResponse;

public class DividendsResponseEvent extends BaseEvent {
    private DividendsResponse response;
    public DividendsResponseEvent(boolean success) {
        super(success);
    }

    public DividendsResponseEvent(boolean success, DividendsResponse response) {
        super(success);
        this.response = response;
    }

    public DividendsResponse getResponse() {
        return response;
    }
}
