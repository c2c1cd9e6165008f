/*
 * Carries only the success flag, passed straight to BaseEvent, with no tag or payload.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;

public class PostStocksGiveEvent extends BaseEvent {
    public PostStocksGiveEvent(boolean success) {
        super(success);
    }
}
