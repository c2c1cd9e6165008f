package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetJdToPromote;

/**
 * Bus event for a JD promotion request: a success flag, the GetJdToPromote result when given, and
 * a tag that lets subscribers tell which request it answers.
 */
public class GetJdToPromoteEvent extends BaseEvent {
    private GetJdToPromote response;
    private String tag;

    public GetJdToPromoteEvent(boolean success, GetJdToPromote response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null.
     */
    public GetJdToPromoteEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetJdToPromote getResponse() {
        return response;
    }
}
