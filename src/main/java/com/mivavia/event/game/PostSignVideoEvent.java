/*
 * Bus event with a success flag and a caller tag but no response body.
 */
package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;

public class PostSignVideoEvent extends BaseEvent {
    private String tag;

    public PostSignVideoEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
