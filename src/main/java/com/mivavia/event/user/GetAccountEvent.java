/*
 * Carries an AccountResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.AccountResponse;

public class GetAccountEvent extends BaseEvent{
    private AccountResponse response;
    private String tag;
    /**
     * The response stays null here, so getResponse returns null.
     */
    public GetAccountEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public GetAccountEvent(boolean success,AccountResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }

    public AccountResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
