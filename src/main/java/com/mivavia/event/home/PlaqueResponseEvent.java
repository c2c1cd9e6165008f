/*
 * Holds a success flag, an optional PlaqueResponse payload and a tag string, all fixed once the
 * event is built.
 */
package com.mivavia.event.home;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.home.PlaqueResponse;

public class PlaqueResponseEvent extends BaseEvent {

    private PlaqueResponse response;
    private String tag;

    public PlaqueResponseEvent(boolean isSuccess, PlaqueResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Builds the event without a payload, so readers of getResponse must allow for null.
     */
    public PlaqueResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public PlaqueResponse getResponse() {
        return response;
    }
}
