package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.RedRainResponse;

/**
 * Bus event carrying a success flag and, when the first constructor is used, the RedRainResponse.
 */
public class RedRainResponseEvent extends BaseEvent {
    private RedRainResponse response;

    public RedRainResponseEvent(boolean success, RedRainResponse response) {
        super(success);
        this.response = response;
    }

    /**
     * Used without a response, so getResponse returns null.
     */
    public RedRainResponseEvent(boolean success) {
        super(success);
    }

    public RedRainResponse getResponse() {
        return response;
    }
}
