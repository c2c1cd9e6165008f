/*
 * Holds a success flag, an optional MallOrderListResponse payload and a tag string, set in the
 * constructor and read only through getters.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.MallOrderListResponse;

public class MallOrderListResponseEvent extends BaseEvent {

    private MallOrderListResponse response;
    private String tag;

    public MallOrderListResponseEvent(boolean isSuccess, MallOrderListResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * No payload is set, so getResponse returns null for events built this way.
     */
    public MallOrderListResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public MallOrderListResponse getResponse() {
        return response;
    }
}
