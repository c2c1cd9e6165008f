/*
 * Holds a success flag, an optional PddIsBiJiaResponse payload and a tag string; the two
 * constructors differ only in whether the payload is set.
 */
package com.mivavia.event.goods;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goods.PddIsBiJiaResponse;

public class PddIsBiJiaResponseEvent extends BaseEvent {

    private PddIsBiJiaResponse response;
    private String tag;

    /**
     * Without a payload, getResponse on this event returns null.
     */
    public PddIsBiJiaResponseEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public PddIsBiJiaResponseEvent(boolean isSuccess, PddIsBiJiaResponse response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    public PddIsBiJiaResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }
}
