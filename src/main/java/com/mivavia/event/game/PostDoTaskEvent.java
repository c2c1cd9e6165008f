package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;

/**
 * Bus event that carries only a success flag, with no response or tag.
 */
public class PostDoTaskEvent extends BaseEvent {
    public PostDoTaskEvent(boolean success) {
        super(success);
    }
}
