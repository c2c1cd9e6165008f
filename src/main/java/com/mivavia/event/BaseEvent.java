package com.mivavia.event;

/**
 * Base of the bus events: carries whether the request or action behind the event succeeded.
 */
public class BaseEvent {
    private boolean success;

    public BaseEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
