/*
 * Carries the result of a hot-search list request: the success flag goes to BaseEvent, the tag is
 * kept as given, and a HotSearchListResponse is stored when one is supplied.
 */
package com.mivavia.event.search;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.search.HotSearchListResponse;

public class GetHotSearchListResponseEvent extends BaseEvent {
    private HotSearchListResponse response;
    private String tag;
    /**
     * With this constructor the response stays null, so getResponse returns null.
     */
    public GetHotSearchListResponseEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public GetHotSearchListResponseEvent(boolean success,HotSearchListResponse response,String tag){
        super(success);
        this.tag=tag;
        this.response=response;
    }

    public String getTag() {
        return tag;
    }

    public HotSearchListResponse getResponse() {
        return response;
    }
}
