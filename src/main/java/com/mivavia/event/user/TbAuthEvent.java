/*
 * Carries no data beyond the sticky flag it passes to BaseEvent.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;

public class TbAuthEvent extends BaseEvent{
    public TbAuthEvent(boolean sticky) {
        super(sticky);
    }
}
