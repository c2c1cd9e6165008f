package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.GetFriendTextResponse;

/**
 * Bus event for a share-text request: a success flag, the GetFriendTextResponse when given, and a
 * tag that lets subscribers tell which request it answers.
 */
public class GetFriendTextResponseEvent extends BaseEvent {
    private GetFriendTextResponse response;
    private String tag;

    public GetFriendTextResponseEvent(boolean success, GetFriendTextResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess before reading it.
     */
    public GetFriendTextResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public GetFriendTextResponse getResponse() {
        return response;
    }
}
