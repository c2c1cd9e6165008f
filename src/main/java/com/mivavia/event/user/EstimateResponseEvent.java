/*
 * Carries an EstimateResponse result with a tag and the success flag given to BaseEvent. The
 * response is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.EstimateResponse;

public class EstimateResponseEvent extends BaseEvent {
    private EstimateResponse response;
    private  String tag;

    /**
     * The response stays null here, so getResponse returns null.
     */
    public EstimateResponseEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    public EstimateResponseEvent(boolean success, EstimateResponse response, String tag) {
        super(success);
        this.tag = tag;
        this.response=response;
    }

    public String getTag() {
        return tag;
    }

    public EstimateResponse getResponse() {
        return response;
    }
}
