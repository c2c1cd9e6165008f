/*
 * Holds a success flag, an optional AddressListResponse payload and a tag string; the two
 * constructors differ only in whether the payload is set.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.AddressListResponse;

public class AddressListResponseEvent extends BaseEvent {

    private AddressListResponse response;
    private String tag;

    public AddressListResponseEvent(boolean isSuccess, AddressListResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Leaves response null, so getResponse returns null here.
     */
    public AddressListResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public AddressListResponse getResponse() {
        return response;
    }
}
