/*
 * Holds a success flag, an optional SignListResponse payload and a tag string, set at construction
 * with no setters.
 */
package com.mivavia.event.home;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.home.SignListResponse;

public class SignListResponseEvent extends BaseEvent{

    private SignListResponse response;
    private String tag;

    public SignListResponseEvent(boolean isSuccess, SignListResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * No payload is stored here, so getResponse returns null for this form.
     */
    public SignListResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public SignListResponse getResponse() {
        return response;
    }
}
