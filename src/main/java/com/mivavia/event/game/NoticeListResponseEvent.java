package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.NoticeListResponse;

/**
 * Bus event for a notice page request: a success flag, the NoticeListResponse when one was given,
 * and a tag that lets subscribers tell which request it answers.
 */
public class NoticeListResponseEvent extends BaseEvent {
    private NoticeListResponse response;
    private String tag;

    public NoticeListResponseEvent(boolean success, NoticeListResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null; check isSuccess first.
     */
    public NoticeListResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public NoticeListResponse getResponse() {
        return response;
    }
}
