/*
 * Holds a success flag, an optional GetSysAddressList payload and a tag string, fixed at
 * construction and read through getters.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.GetSysAddressList;

public class GetSysAddressListEvent extends BaseEvent {

    private GetSysAddressList response;
    private String tag;


    public GetSysAddressListEvent(boolean isSuccess,GetSysAddressList response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Without a payload, getResponse returns null for this event.
     */
    public GetSysAddressListEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public GetSysAddressList getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
