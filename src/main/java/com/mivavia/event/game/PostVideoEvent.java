package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.WatchAdResponse;

/**
 * Bus event for a watched-ad request: a success flag, the WatchAdResponse with the earned score
 * when given, and a tag that lets subscribers tell which request it answers.
 */
public class PostVideoEvent extends BaseEvent {
    private WatchAdResponse response;
    private String tag;

    public PostVideoEvent(boolean success, WatchAdResponse response, String tag) {
        super(success);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Used without a response, so getResponse returns null.
     */
    public PostVideoEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public WatchAdResponse getResponse() {
        return response;
    }
}
