/*
 * Bus event that carries only a success flag, with no response or tag.
 */
package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;

public class FansLevelUpEvent extends BaseEvent {
    public FansLevelUpEvent(boolean success) {
        super(success);
    }
}
