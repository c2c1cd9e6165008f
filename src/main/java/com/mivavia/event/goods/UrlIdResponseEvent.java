/*
 * Carries a success flag, an optional UrlIdResponse payload and a tag string taken from the
 * constructor.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.UrlIdResponse;

public class UrlIdResponseEvent extends BaseEvent {
    /**
     * This field is public, so unlike the tag it can also be read or replaced directly without
     * going through getResponse.
     */
    public UrlIdResponse response;
    private String tag;

    public UrlIdResponseEvent(boolean isSuccess, UrlIdResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Payload-free form, so response stays null.
     */
    public UrlIdResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public UrlIdResponse getResponse() {
        return response;
    }
}
