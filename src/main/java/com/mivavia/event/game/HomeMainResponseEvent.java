/*
 * Bus event carrying a success flag and, when the first constructor is used, the HomeMainResponse.
 */
package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.HomeMainResponse;

public class HomeMainResponseEvent extends BaseEvent {
    private HomeMainResponse response;

    public HomeMainResponseEvent(boolean success, HomeMainResponse response) {
        super(success);
        this.response = response;
    }

    /**
     * Used without a response, so getResponse then returns null.
     */
    public HomeMainResponseEvent(boolean success) {
        super(success);
    }

    public HomeMainResponse getResponse() {
        return response;
    }
}
