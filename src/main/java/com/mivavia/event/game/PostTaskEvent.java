package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;

/**
 * The tag is the task's position in the task list, -1 for the growth task.
 */
public class PostTaskEvent extends BaseEvent {
    private int tag;

    public PostTaskEvent(boolean success, int tag) {
        super(success);
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
