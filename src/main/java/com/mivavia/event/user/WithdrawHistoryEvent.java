/*
 * Wraps an optional withdraw-history response in a BaseEvent, passing sticky to the superclass.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.WithdrawHistoryResponse;

public class WithdrawHistoryEvent extends BaseEvent {
    private WithdrawHistoryResponse response;
    /**
     * Leaves response null, so getResponse returns null for these events.
     */
    public WithdrawHistoryEvent(boolean sticky) {
        super(sticky);
    }
    public WithdrawHistoryEvent(boolean sticky, WithdrawHistoryResponse response) {
        super(sticky);
        this.response = response;
    }

    public WithdrawHistoryResponse getResponse() {
        return response;
    }
}
