package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;

/**
 * The tag is the gold amount that was posted, which the success dialog shows.
 */
public class PostRedRainHttpEvent extends BaseEvent {
    private int tag;

    public PostRedRainHttpEvent(boolean success, int tag) {
        super(success);
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
